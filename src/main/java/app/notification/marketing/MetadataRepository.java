package app.notification.marketing;

/** Emoji metadata source handed to the emoji glyph checker. */
public final class MetadataRepository {
}
