package streams;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import sockets.SocketWrapper;

/**
 * I/O library stand-in: a sink onto a socket. Built on an OutputStream it writes the bytes; built
 * on another writer it runs each call inside the socket's timeout (which closes the socket).
 */
public final class SocketWriter implements Sink {
    private final OutputStream out;
    private final SocketWriter inner;
    private final SocketWrapper timeout;

    public SocketWriter(OutputStream out, SocketWrapper timeout) {
        this.out = out;
        this.inner = null;
        this.timeout = timeout;
    }

    public SocketWriter(SocketWrapper timeout, SocketWriter inner) {
        this.out = null;
        this.inner = inner;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (inner == null) {
            timeout.throwIfReached();
            out.write(source.readByteArray(byteCount));
            return;
        }
        timeout.enter();
        try {
            inner.write(source, byteCount);
        } finally {
            if (timeout.exit()) {
                throw new IOException("timeout");
            }
        }
    }

    @Override
    public void flush() throws IOException {
        if (inner == null) {
            out.flush();
        } else {
            inner.flush();
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        if (inner == null) {
            out.close();
        } else {
            inner.close();
        }
    }
}
