package m5;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin runtime char range (minified CharRange): iterates first..last. */
public final class c_2 implements Iterable<Character> {
    public final char first;
    public final char last;

    public c_2(char first, char last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Character> iterator() {
        return new Iterator<Character>() {
            private int next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public Character next() {
                if (next > last) {
                    throw new NoSuchElementException();
                }
                return (char) next++;
            }
        };
    }
}
