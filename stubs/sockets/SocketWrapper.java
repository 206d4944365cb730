package sockets;

import java.io.IOException;
import java.net.Socket;

import okio.AsyncTimeout;

/** I/O stand-in: a timeout watching one socket; when it fires the socket is closed. kind 2: socket streams. */
public final class SocketWrapper extends AsyncTimeout {
    public final Socket socket;

    public SocketWrapper(Socket socket, int kind) {
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // The socket is being abandoned anyway.
        }
    }
}
