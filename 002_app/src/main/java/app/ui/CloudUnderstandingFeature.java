/*
 * Setting the static override forces this feature off; otherwise a remote setting decides on each
 * call.
 */
package app.ui;

public final class CloudUnderstandingFeature {
    public static boolean enabledOverride;

    public static final boolean isEnabled() {
        return enabledOverride ? false : Settings3.get().getBoolean(31744, "enable_cloud_content_understanding", true, false);
    }
}
