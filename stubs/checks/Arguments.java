package checks;

import kotlin.jvm.internal.Intrinsics;

/** Argument precondition: fails on a null argument, naming it (Kotlin's Intrinsics does the check). */
public final class Arguments {
    public static <T> T notNull(T value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
        return value;
    }
}
