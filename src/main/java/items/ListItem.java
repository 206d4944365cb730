/*
 * List entries that report whether they hold a simple value.
 */
package items;

public interface ListItem {
    boolean isSimpleValue();
}
