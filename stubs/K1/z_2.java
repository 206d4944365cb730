/*
 * When a read passes the mark limit c, the buffer is dropped and the mark lost; within the limit,
 * a full buffer doubles, so reset can return to the mark.
 */
package K1;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Image loading stand-in: a buffered stream that can go back to its mark as long as no more than
 * c bytes (the mark limit) were read since; a is the buffer.
 */
public final class z_2 extends FilterInputStream {
    public volatile byte[] a;
    public int c;
    private int count;
    private int pos;
    private int markpos = -1;

    public z_2(InputStream in, E1.f_2 pool) {
        super(in);
        this.a = pool.c(65536);
    }

    @Override
    public synchronized void mark(int readLimit) {
        c = Math.max(c, readLimit);
        markpos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void reset() {
        if (markpos < 0) {
            throw new IllegalStateException("Mark has been invalidated, pos: " + pos + " markLimit: " + c);
        }
        pos = markpos;
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && !fill()) {
            return -1;
        }
        return a[pos++] & 0xff;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (pos >= count && !fill()) {
            return -1;
        }
        int n = Math.min(length, count - pos);
        System.arraycopy(a, pos, buffer, offset, n);
        pos += n;
        return n;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n && read() >= 0) {
            skipped++;
        }
        return skipped;
    }

    private boolean fill() throws IOException {
        if (markpos < 0 || pos - markpos >= c) {
            markpos = -1;
            pos = 0;
            count = 0;
        } else if (count == a.length) {
            a = Arrays.copyOf(a, a.length * 2);
        }
        int n = in.read(a, count, a.length - count);
        if (n <= 0) {
            return false;
        }
        count += n;
        return true;
    }
}
