package P;

/** Support stand-in: a pool holding at most the given number of objects. */
public class e_2 implements c_2 {
    private final Object[] pool;
    private int size;

    public e_2(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    public synchronized Object h() {
        if (size == 0) {
            return null;
        }
        Object obj = pool[--size];
        pool[size] = null;
        return obj;
    }

    /** False when the pool is full; an object already in the pool throws. */
    @Override
    public synchronized boolean b(Object obj) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == obj) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == pool.length) {
            return false;
        }
        pool[size++] = obj;
        return true;
    }
}
