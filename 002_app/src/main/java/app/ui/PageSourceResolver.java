/*
 * Picks the page source label for a profile list from its type, falling back to the caller's value
 * or to a homepage label.
 */
package app.ui;

public final class PageSourceResolver {

    public static String resolvePageSource(int type, String originPageSource, boolean isSelf) {
        String pageSource = originPageSource;
        // Type 14 yields privacy_album only while PrivacyFlags.enabled is false; types 4 and 25
        // always override the given source. For example, type 3 with a null source and isSelf
        // false gives others_homepage.
        if (type == 14 && !PrivacyFlags.enabled) {
            pageSource = "privacy_album";
        } else if (type == 4 || type == 25) {
            pageSource = "collection_video";
        } else if (pageSource == null || pageSource.length() == 0) {
            pageSource = isSelf ? "personal_homepage" : "others_homepage";
        }
        return pageSource;
    }
}
