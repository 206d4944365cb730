/*
 * Parses two comma-separated permission strings into a granted list and a declined list, trimming
 * each entry.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/** Permissions the user granted and declined during a login. */
public final class PermissionSet {
    public final List<String> granted = new ArrayList<>();
    public final List<String> declined = new ArrayList<>();

    /** Reads comma-separated lists, e.g. "email,public_profile". */
    public PermissionSet(String grantedList, String declinedList) {
        split(grantedList, granted);
        split(declinedList, declined);
    }

    private static void split(String list, List<String> out) {
        if (list == null) {
            return;
        }
        // Blank entries are dropped, so " a, ,b" gives [a, b], and a null string leaves its list
        // empty.
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
    }
}
