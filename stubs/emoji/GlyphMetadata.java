package emoji;

/** Emoji library glyph metadata: its table entry and whether the paint can draw it (0 unknown, 1 no, 2 yes). */
public final class GlyphMetadata {
    public int glyphState;
    private final GlyphTable table;

    public GlyphMetadata(GlyphTable table) {
        this.table = table;
    }

    public GlyphTable table() {
        return table;
    }
}
