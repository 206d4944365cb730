package p1;

/** Voice-recorder stand-in (minified): marks an owner that the recorder helper reports to. */
public interface h_2 {
}
