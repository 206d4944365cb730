package p5;

import java.util.ArrayList;
import java.util.List;

/** Kotlin runtime string helpers (minified StringsKt); bit 2 of mask leaves ignoreCase false. */
public final class i {
    /** indexOf(char, startIndex); bit 1 of mask starts at 0. */
    public static int J(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().indexOf(c, (mask & 2) != 0 ? 0 : startIndex);
    }

    /** lastIndexOf(char, startIndex); bit 1 of mask starts at the last index. */
    public static int O(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().lastIndexOf(c, (mask & 2) != 0 ? text.length() - 1 : startIndex);
    }

    /** split(delimiters, limit); bit 2 of mask means no limit. */
    public static List V(CharSequence text, String[] delimiters, int limit, int mask) {
        int max = (mask & 4) != 0 ? 0 : limit;
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (max == 0 || parts.size() < max - 1) {
            int at = -1;
            String found = null;
            for (String d : delimiters) {
                int index = d.isEmpty() ? -1 : s.indexOf(d, start);
                if (index >= 0 && (at < 0 || index < at)) {
                    at = index;
                    found = d;
                }
            }
            if (found == null) {
                break;
            }
            parts.add(s.substring(start, at));
            start = at + found.length();
        }
        parts.add(s.substring(start));
        return parts;
    }
}
