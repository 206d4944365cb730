package calls;

/** HTTP call stand-in: the call a ResponseCallback hears about (every x6 call is one). */
public interface ApiCall {
}
