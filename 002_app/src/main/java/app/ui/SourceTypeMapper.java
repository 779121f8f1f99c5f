/*
 * Maps a source string to an int: live gives 1, video gives 2, show_window gives 3, and null or
 * any other string gives 0.
 */
package app.ui;

public final class SourceTypeMapper {

    public static int toSourceType(String str) {
        if (str != null) {
            // The hash only picks a branch and equals still decides, so another string with a
            // matching hash gives 0. Matching is case-sensitive, so LIVE gives 0.
            int hashCode = str.hashCode();
            if (hashCode != 3322092) {
                if (hashCode != 112202875) {
                    if (hashCode == 644224882 && str.equals("show_window")) {
                        return 3;
                    }
                } else if (str.equals("video")) {
                    return 2;
                }
            } else if (str.equals("live")) {
                return 1;
            }
        }
        return 0;
    }
}
