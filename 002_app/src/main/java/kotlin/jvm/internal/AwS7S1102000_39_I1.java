/*
 * Runs a camera event as a no-argument callback. It captures an event type, a parameter and a
 * message together with either a camera controller or an event holder. Body 0 forwards the event
 * to the controller's state callback and then reacts to a few event types. Bodies 1 and 2 pass the
 * same three values to the holder's listener through two different methods. The constructor must
 * match the body, because body 0 casts controller to VECameraController and the others cast it to
 * CameraEventHolder.
 */
package kotlin.jvm.internal;

import app.ui.CameraEventHolder;
import app.ui.CameraEventListener;
import app.ui.CameraIsoCallback;
import app.ui.CameraPreviewListener;
import app.ui.CameraZoomMarker;
import app.ui.ControllerCallback;
import app.ui.Function3;
import app.ui.LambdaBase;

import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ugc.asve.recorder.camera.VECameraController;
import com.ss.android.vesdk.VECameraCapture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS7S1102000_39_I1 extends LambdaBase implements Function0 {
    // Selects which body invoke runs.
    public final int dispatchIndex;
    /**
     * Holds a CameraEventHolder or a VECameraController, depending on which constructor ran.
     */
    public Object controller;
    public int eventType;
    public int eventParam;
    public String message;

    public AwS7S1102000_39_I1(CameraEventHolder holder, int eventType, int eventParam, String message, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.controller = holder;
        this.eventType = eventType;
        this.eventParam = eventParam;
        this.message = message;
    }

    public AwS7S1102000_39_I1(VECameraController controller, int eventType, int eventParam, String message, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.controller = controller;
        this.eventType = eventType;
        this.eventParam = eventParam;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.dispatchIndex) {
            case 0: return AwS7S1102000_39_I1.dispatchCameraEvent(this);
            case 1: return AwS7S1102000_39_I1.notifyListenerPrimary(this);
            case 2: return AwS7S1102000_39_I1.notifyListenerSecondary(this);
        }
        return null;
    }

    /**
     * When a state callback is set, it receives every event before the type-specific handling,
     * including types that the switch ignores.
     */
    public static final Object dispatchCameraEvent(AwS7S1102000_39_I1 lambda) {
        VECameraController cameraController = (VECameraController)lambda.controller;
        int eventType = lambda.eventType;
        int eventParam = lambda.eventParam;
        String message = lambda.message;
        Function3 callback = cameraController.stateCallback;
        if (callback != null) {
            callback.invoke(eventType, eventParam, message);
        }
        // Only types 0, 2, 4 and 5 get further handling; any other type only reaches the state
        // callback.
        switch (eventType) {
            case 5: {
                ControllerCallback controllerCallback = cameraController.controllerCallback;
                if (controllerCallback != null) {
                    controllerCallback.onCameraReleased();
                }
                break;
            }
            case 4: {
                ControllerCallback controllerCallback = cameraController.controllerCallback;
                if (controllerCallback != null) {
                    controllerCallback.onPreviewStopped();
                }
                break;
            }
            // On type 2 the controller is told the camera opened and its monitor records success;
            // after that, the zoom callback is attached to the underlying capture.
            case 2: {
                cameraController.onCameraOpened();
                cameraController.getCameraMonitor().onCameraOpenSuccess();
                VECameraCapture veCameraCapture = cameraController.cameraCapture;
                new CameraZoomMarker();
                TECameraCapture teCameraCapture = veCameraCapture.teCameraCapture;
                // A null underlying capture skips only the zoom hookup; the open handling above
                // has already run.
                if (teCameraCapture == null) break;
                teCameraCapture.setSATZoomCallback(veCameraCapture.satZoomCallback);
                break;
            }
            // On type 0 the controller callback is told first, then each preview listener in list
            // order, and then the ISO range is requested with a callback bound to this controller.
            case 0: {
                ControllerCallback controllerCallback = cameraController.controllerCallback;
                if (controllerCallback != null) {
                    controllerCallback.onPreviewStarted();
                }
                for (CameraPreviewListener cameraPreviewListener : cameraController.previewListeners) {
                    cameraPreviewListener.onPreviewStarted();
                }
                VECameraCapture veCameraCapture = cameraController.cameraCapture;
                CameraIsoCallback isoCallback = new CameraIsoCallback(cameraController);
                veCameraCapture.teCameraCapture.getISORange(isoCallback);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the holder has no listener; otherwise it passes the type, the parameter
     * and the message unchanged.
     */
    public static final Object notifyListenerPrimary(AwS7S1102000_39_I1 lambda) {
        CameraEventListener cameraEventListener = ((CameraEventHolder)lambda.controller).listener;
        if (cameraEventListener != null) {
            cameraEventListener.onPrimaryEvent(lambda.eventType, lambda.eventParam, lambda.message);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as the primary path but calls onSecondaryEvent.
     */
    public static final Object notifyListenerSecondary(AwS7S1102000_39_I1 lambda) {
        CameraEventListener cameraEventListener = ((CameraEventHolder)lambda.controller).listener;
        if (cameraEventListener != null) {
            cameraEventListener.onSecondaryEvent(lambda.eventType, lambda.eventParam, lambda.message);
        }
        return Unit.INSTANCE;
    }
}
