package androidx.window.layout;

import java.util.List;

/** Stand-in for WindowLayoutInfo (minified): the display features of a window; equal when the features are. */
public final class B_2 {
    public final List<Object> a;

    public B_2(List<Object> displayFeatures) {
        this.a = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof B_2 && a.equals(((B_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "WindowLayoutInfo{ DisplayFeatures[" + a + "] }";
    }
}
