package u;

import java.util.HashMap;

/** Collection stand-in: a hash map created with an initial capacity. */
public class e_2 extends HashMap {
    public e_2(int capacity) {
        super(capacity);
    }
}
