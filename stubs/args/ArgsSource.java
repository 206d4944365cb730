package args;

import java.util.UUID;

/** A pending dialog call; values() gives its call id. */
public interface ArgsSource {
    UUID values();
}
