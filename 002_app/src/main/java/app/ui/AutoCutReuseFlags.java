/*
 * Returns 0 for a logged-in account, and otherwise the reuse-music A/B setting with a default of
 * 0.
 */
package app.ui;

public final class AutoCutReuseFlags {
    public static final int isReuseMusicEnabled() {
        return (ServiceLocator5.getInstance().getAccountService().isLogin() ? 0 : SettingsManager2.getInstance().getAbTestValue(31744, 0, "studio_autocut_reuse_music_for_templates", true));
    }
}
