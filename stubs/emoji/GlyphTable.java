package emoji;

import java.nio.ByteBuffer;

/** Emoji library metadata table: a flat table at a position in a buffer, with a vtable of field offsets. */
public final class GlyphTable {
    public final ByteBuffer buffer;
    public final int position;

    public GlyphTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Offset of field slot vtableOffset from the table start, or 0 when the table lacks it. */
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
