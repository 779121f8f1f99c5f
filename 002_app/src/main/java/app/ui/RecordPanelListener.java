package app.ui;

import camera.CameraMode;

/**
 * Listener for a record panel being hidden or its camera mode changing.
 */
public interface RecordPanelListener {
    void onHide();

    void onStateChanged(CameraMode state);
}
