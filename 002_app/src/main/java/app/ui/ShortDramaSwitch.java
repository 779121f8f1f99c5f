/*
 * Reads the mini_drama_lynx_service_for_iap flag from SettingsManager2 afresh on every
 * isLynxServiceEnabled call.
 */
package app.ui;

public final class ShortDramaSwitch {

    public static final ShortDramaSwitch INSTANCE = new ShortDramaSwitch();

    public static boolean isLynxServiceEnabled() {
        return SettingsManager2.getInstance().getBoolean(31744, "mini_drama_lynx_service_for_iap", true, false);
    }
}
