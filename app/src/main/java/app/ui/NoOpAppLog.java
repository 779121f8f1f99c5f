/*
 * Satisfies the SDK's IAppLog interface while discarding every debug, error and info message it
 * receives.
 */
package app.ui;

import com.bytedance.ttwebview_aab.utils.IAppLog;

public final class NoOpAppLog implements IAppLog {
    @Override
    public final void onLogDebug(String tag, String message) {
    }

    @Override
    public final void onLogError(String tag, String message) {
    }

    @Override
    public final void onLogInfo(String tag, String message) {
    }
}
