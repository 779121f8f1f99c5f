/*
 * Callback for camera state errors and info events, each reported as integer codes.
 */
package app.ui;

public interface CameraStateListener {
    void onError(int status, int ret);

    void onInfo(int status, int ret, int extra, String message);
}
