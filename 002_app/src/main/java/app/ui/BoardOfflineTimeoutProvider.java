/*
 * Supplies a timeout value: 5000 normally, or Long.MAX_VALUE when the host app context reports
 * offline and a debugger is attached.
 */
package app.ui;

import android.os.Debug;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class BoardOfflineTimeoutProvider extends _02pH implements Function0 {
    public final BoardsDisplayView presenter;

    public BoardOfflineTimeoutProvider(BoardsDisplayView boardsDisplayView) {
        super(0);
        this.presenter = boardsDisplayView;
    }

    @Override
    public final Object invoke() {
        // No timeout while debugging an offline build.
        boolean isOffline = ServiceRegistry.getService(IHostAppContext.class).isOffline();
        // Both conditions must hold; offline without a debugger, or a debugger while online, still
        // gives 5000.
        if (isOffline && Debug.isDebuggerConnected()) {
            return Long.MAX_VALUE;
        }
        return 5000L;
    }
}
