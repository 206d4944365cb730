package p1;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the voice recorder device helper: b(path) starts a recording into the file, stop()
 * ends it. The stand-in device captures silence: a WAV header and zeroed 8 kHz mono samples for
 * the time recorded.
 */
public final class f_2 {
    private String path;
    private long startedAt;

    public f_2(h_2 owner) {
    }

    public void b(String path) throws IOException {
        if (this.path != null) {
            throw new IllegalStateException("already recording");
        }
        new FileOutputStream(path).close();
        this.path = path;
        this.startedAt = System.currentTimeMillis();
    }

    /** Ends the recording and returns its length in milliseconds (0 when none was running). */
    public long stop() throws IOException {
        if (path == null) {
            return 0;
        }
        long millis = System.currentTimeMillis() - startedAt;
        int samples = (int) (millis * 8);
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            byte[] silence = new byte[samples];
            java.util.Arrays.fill(silence, (byte) 0x80);
            out.write(silence);
        }
        path = null;
        return millis;
    }
}
