package app.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** App events kept on disk between launches, per access-token/app key. */
public final class PersistedEvents implements Serializable {
    private static final long serialVersionUID = 20160629001L;
    public final HashMap<String, ArrayList<String>> events = new HashMap<>();
}
