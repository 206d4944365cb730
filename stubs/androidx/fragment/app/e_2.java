package androidx.fragment.app;

/** Stand-in for a fragment view effect (minified): told once when its transition has finished. */
public class e_2 {
    private final Runnable onComplete;
    public boolean a;

    public e_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    /** Marks the effect complete and runs its completion once. */
    public void e() {
        if (!a) {
            a = true;
            onComplete.run();
        }
    }
}
