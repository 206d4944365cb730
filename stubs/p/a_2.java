package p;

/** Support-library stand-in (minified Function): maps an input to a value. */
public interface a_2 {
    Object apply(Object input);
}
