package E1;

import java.util.ArrayList;

/** Image loading stand-in: an entry of a grouped linked map: key a, values b, next c, previous d. */
public final class c_2 {
    public final i a;
    public ArrayList b;
    public c_2 c;
    public c_2 d;

    public c_2(i key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
