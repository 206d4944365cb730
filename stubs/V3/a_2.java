package V3;

/** Image loading stand-in: how a pool resets released objects; a is the kind (8 keeps lists as they are). */
public final class a_2 {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }
}
