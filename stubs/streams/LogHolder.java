package streams;

import java.util.logging.Logger;

/** I/O library stand-in: the shared logger of the socket streams. */
public final class LogHolder {
    public static final Logger LOG = Logger.getLogger("streams");
}
