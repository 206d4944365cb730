/*
 * Holds one Runnable handler for a list entry, fixed at construction.
 */
package items;

public final class ItemEntry {
    public final Runnable handler;

    public ItemEntry(Runnable handler) {
        this.handler = handler;
    }
}
