package Y1;

/** Image loading stand-in: makes a new pooled object when the pool is empty. */
public interface a_2 {
    Object create();
}
