/*
 * Returns true only when the host app reports it is offline and the offline-mode setting is
 * switched on.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class OfflineModeChecker {

    public static final int DEFAULT_MODE = 0;

    public static boolean isOfflineAndEnabled() {
        boolean isOffline = ServiceLocator7.get(IHostAppContext.class).isOffline();
        return isOffline && LiveSettings5.offlineMode.get().booleanValue();
    }
}
