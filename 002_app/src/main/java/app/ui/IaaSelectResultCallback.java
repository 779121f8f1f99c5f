/*
 * Receives the IAA debug sheet's outcome: success, close, or a submitted error choice.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public interface IaaSelectResultCallback {
    void onSelectSuccess();
    void onClose();
    void onSubmit(M10nMockDebugErrorInfo info);
}
