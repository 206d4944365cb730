package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/** Object stream that only restores persisted events and the java.* types they hold. */
public final class SafeObjectInputStream extends ObjectInputStream {
    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!name.equals(PersistedEvents.class.getName()) && !name.startsWith("java.")) {
            throw new InvalidClassException(name, "not allowed in persisted events");
        }
        return super.resolveClass(desc);
    }
}
