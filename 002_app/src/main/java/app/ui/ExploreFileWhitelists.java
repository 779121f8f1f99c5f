/*
 * Holds two shared static string sets: path prefixes and file names.
 */
package app.ui;

public final class ExploreFileWhitelists {
    public static final AppsFlyerPathSet appsflyerPaths = new AppsFlyerPathSet();
    public static final GoogleCredentialFileSet googleFiles = new GoogleCredentialFileSet();
}
