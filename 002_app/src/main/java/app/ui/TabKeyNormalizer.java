/*
 * Maps a tab key to a canonical name. It tests the key with v.LJIJI against four keys in a fixed
 * order and returns the replacement for the first match.
 */
package app.ui;

import kotlin.text.v;

public final class TabKeyNormalizer {
    public static String normalizeTabKey(String str) {
        if (!v.LJIJI(str, "recent", false)) {
            if (!v.LJIJI(str, "following", false)) {
                if (!v.LJIJI(str, "friends", false)) {
                    if (!v.LJIJI(str, "search", false)) {
                        // A key that matches none of the four is returned unchanged.
                        return str;
                    }
                    return "search_name";
                }
                return "friends";
            }
            return "following";
        }
        return "recent_chats";
    }
}
