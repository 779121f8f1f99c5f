/*
 * Callbacks for a live task's lifecycle: enter, start, stop, success, error with details, and
 * release.
 */
package app.ui;

public interface AiLiveStateListener {
    void onEnter();
    void onError(AiLiveErrorInfo errorInfo);
    void onRelease();
    void onStart();
    void onStop();
    void onSuccess();
}
