package k5;

import java.util.concurrent.ThreadLocalRandom;

/** Kotlin runtime default random source (minified Random.Default). */
public final class e_2 extends d_2 {
    public static final d_2 a = new e_2();

    @Override
    public int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
