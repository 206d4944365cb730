package P1;

/** Image loading stand-in: an animated GIF drawable to its GIF bytes. */
public final class c_2 implements D1.r_2 {
    @Override
    public D1.C_2 o(D1.C_2 resource, B1.i options) {
        byte[] bytes = ((O1.b_2) resource.get()).a;
        return () -> bytes;
    }
}
