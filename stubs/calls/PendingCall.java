package calls;

/** HTTP call stand-in: a call not yet bound to a callback executor. */
public interface PendingCall extends x6.c_2 {
}
