package lookup;

/** Public-suffix rule source. */
public enum DomainKind {
    ICANN,
    PRIVATE
}
