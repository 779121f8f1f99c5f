/*
 * Reads a long setting for delayed IM SDK initialization once, when the class loads, with -1 as
 * the fallback.
 */
package app.ui;

public final class ImDelayInitFlag {
    public static final long delayInitEnabled = SettingsManager2.getInstance().
            getLong(31744, -1L,
                    "im_delay_init_sdk_for_feed", true);
}
