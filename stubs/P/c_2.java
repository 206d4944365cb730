package P;

/** Support stand-in: an object pool: h() takes one (or null), b(obj) gives one back. */
public interface c_2 {
    Object h();

    boolean b(Object obj);
}
