/*
 * Flips the camera and records the click with the camera side that is active after the flip.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlipCameraAction extends LambdaBase implements Function0<Unit> {
    public final AigeHistoryPresenter presenter;

    public FlipCameraAction(AigeHistoryPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        AigeHistoryPresenter current = this.presenter;
        CameraPanel host = current.host;
        CameraHost dependency = host.dependency;
        // Computed before flipping: a front camera yields "back", the side being switched to.
        String direction = dependency.isFront() ? "back" : "front";
        SessionModel model = dependency.sessionModel;
        CameraConfig2 config = model.currentState();
        // With no current state or no camera controls nothing flips.
        if (config != null) {
            CameraControls cameraControls = config.cameraControls;
            if (cameraControls != null) {
                cameraControls.flip();
            }
        }
        // The event is tracked even when no flip took place.
        current.trackEvent("click_flip_camera", direction);
        return Unit.INSTANCE;
    }
}
