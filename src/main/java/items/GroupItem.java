/*
 * A ListItem subtype that declares no members of its own.
 */
package items;

public interface GroupItem extends ListItem {
}
