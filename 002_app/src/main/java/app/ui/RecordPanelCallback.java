/*
 * Forwards record panel events to a RecordSpeedController: hiding marks the panel invisible, and a
 * camera mode change updates the controller, then applies the mode to its short video context.
 */
package app.ui;

import camera.CameraMode;

public final class RecordPanelCallback implements RecordPanelListener {
    public final RecordSpeedController owner;

    public RecordPanelCallback(RecordSpeedController recordSpeedSceneComponent) {
        this.owner = recordSpeedSceneComponent;
    }

    @Override
    public final void onHide() {
        owner.setPanelVisible(false);
    }

    @Override
    public final void onStateChanged(CameraMode cameraMode) {
        owner.updateCameraMode(cameraMode);
        CameraModeHelper.applyCameraMode(owner.getShortVideoContext(), cameraMode);
    }
}
