package streams;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import sockets.SocketWrapper;

/**
 * I/O library stand-in: a source from a socket. Kind 1 reads an InputStream (second field); kind 0
 * wraps another reader (second field) in the socket's timeout.
 */
public final class SocketReader implements Source {
    public final int kind;
    public final SocketWrapper timeout;
    public final Object inner;

    public SocketReader(int kind, SocketWrapper timeout, SocketReader inner) {
        this.kind = kind;
        this.timeout = timeout;
        this.inner = inner;
    }

    public SocketReader(int kind, InputStream in, SocketWrapper timeout) {
        this.kind = kind;
        this.timeout = timeout;
        this.inner = in;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (kind == 1) {
            timeout.throwIfReached();
            byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
            int read = ((InputStream) inner).read(bytes);
            if (read == -1) {
                return -1;
            }
            sink.write(bytes, 0, read);
            return read;
        }
        timeout.enter();
        try {
            return ((SocketReader) inner).read(sink, byteCount);
        } finally {
            if (timeout.exit()) {
                // This stub throws a plain IOException, whereas okio's socket timeout throws a
                // SocketTimeoutException, which timeout catch blocks can tell apart.
                throw new IOException("timeout");
            }
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        ((java.io.Closeable) inner).close();
    }
}
