/*
 * Receives the subscription debug sheet's outcome: success, close, or a submitted error choice.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public interface SubscriptionDebugCallback {
    void onSelectSuccess();
    void onClose();
    void onSubmit(M10nMockDebugErrorInfo info);
}
