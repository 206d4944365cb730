package a0;

/** Stand-in for the preferences store's update step (minified): the transform to apply and the caller's continuation. */
public final class c_2 {
    public final g5.p_2 a;

    public c_2(g5.p_2 transform, Z4.c_2 continuation) {
        this.a = transform;
    }
}
