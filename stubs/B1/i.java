package B1;

/** Image loading stand-in: decode/transcode options; this stand-in has none to set. */
public final class i {
}
