/*
 * Looks up the bundle in ScopedLinkInjector by its string key and casts the result to
 * LinkMicAppBundle.
 */
package app.ui;

public final class LinkMicAppBundleProvider {
    public static LinkMicAppBundle getLinkMicAppBundle() {
        return (LinkMicAppBundle) ScopedLinkInjector.INSTANCE.getInstance("LINK_MIC_APP_BUNDLE_UTIL");
    }
}
