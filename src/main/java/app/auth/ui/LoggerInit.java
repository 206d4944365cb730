package app.auth.ui;

import runtime.ClassRefs;

public final class LoggerInit {
    static {
        ClassRefs.of(LoggerInit.class);
        // fails when the shared factory is missing
        ClassRefs.factory.getClass();
    }
}
