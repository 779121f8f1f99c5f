/*
 * Callbacks an error-selection page fires when the user closes it, goes back, or submits a chosen
 * error.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.debug.data.M10nMockDebugErrorInfo;

public interface ErrorSheetCallback {
    void onUserClose();
    void onUserBack();
    void onUserSubmit(M10nMockDebugErrorInfo info);
}
