package items;

public enum OutputFormat {
    COMPACT,
    INDENTED
}
