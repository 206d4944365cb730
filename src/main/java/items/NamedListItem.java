/*
 * A ListItem that also reports a name through getName.
 */
package items;

public interface NamedListItem extends ListItem {
    String getName();
}
