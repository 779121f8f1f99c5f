/*
 * Singleton that holds a fixed set of three page-source names used for source checks.
 */
package app.ui;

import java.util.Set;

public final class HomepageSourceFilter {
    public static final HomepageSourceFilter INSTANCE = new HomepageSourceFilter();
    public static final Set<String> ALLOWED_SOURCES = ArrayUtils.toSet(new String[]{"personal_homepage", "others_homepage", "favorite_song"});
}
