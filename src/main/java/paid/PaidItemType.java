package paid;

/** Kinds of purchasable items; each keeps its paid statuses under its own preference key. */
public enum PaidItemType {
    COURSE
}
