/*
 * Runs analytics setup in a fixed order: the optional callback fires first, then a session hook is
 * added, the app count call is made, the setup object prepares, ad-id use is enabled and an
 * encrypt config is built from that setup object.
 */
package app.ui;

import com.ss.android.common.applog.AppLog;

public final class AppLogInitializer {
    public static final HookRegistry<AppLogHook> hooks = new HookRegistry<>();
    public static final ListenerHolder listenerHolder = new ListenerHolder();

    public static void initialize(AppLogSetup appLog, InitCallback callback) {
        if (callback != null) {
            callback.onInit();
        }
        AppLog.addSessionHook(SessionHookProvider.sessionHook);
        AppLog.addAppCount();
        appLog.prepare();
        AppLog.setUseGoogleAdId(true);
        AppLog.setLogEncryptConfig(new AppLogEncryptConfig(appLog));
    }
}
