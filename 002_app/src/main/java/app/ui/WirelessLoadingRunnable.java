/*
 * Runs the wireless cast fragment's loading step between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCastWirelessFragmentV2;

public final class WirelessLoadingRunnable implements Runnable {
    public final GameCastWirelessFragmentV2 fragment;

    public WirelessLoadingRunnable(GameCastWirelessFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceHelper.begin("GameCastWirelessFragmentV2@c496.loadingRunnable$1");
        try {
            this.fragment.handleLoading();
        } catch (Throwable th) {
            // Throwables that the exception filter accepts as handled are swallowed here; any
            // other is rethrown to whoever ran this runnable.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceHelper.end("GameCastWirelessFragmentV2@c496.loadingRunnable$1");
    }
}
