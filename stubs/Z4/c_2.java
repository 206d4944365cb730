package Z4;

/** Kotlin runtime continuation (minified): resumes a suspended call with its result. */
public interface c_2 {
    void resumeWith(Object result);
}
