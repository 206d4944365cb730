package E1;

/** Image loading stand-in: the byte array pool; this stand-in hands out new arrays and keeps none. */
public class f_2 {
    public byte[] c(int size) {
        return new byte[size];
    }
}
