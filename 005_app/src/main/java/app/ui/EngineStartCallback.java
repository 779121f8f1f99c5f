/*
 * Camera listener that completes recorder setup once the engine reports it has started. On the
 * TE_RECORD_INFO_ENGINE_START code it sets a center-crop display fit and attaches the camera
 * capture to the recorder, and it ignores every other code. The shared AtomicReference holds
 * player state whose stopped flag lets a stopped session skip that setup.
 */
package app.ui;

import com.ss.android.vesdk.VECameraCapture;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VEInfo;
import com.ss.android.vesdk.VERecorder;

import java.util.concurrent.atomic.AtomicReference;

public final class EngineStartCallback implements CameraListener {
    public final AtomicReference<PlayerState16> stateRef;
    public final VERecorder recorder;
    public final VECameraCapture capture;

    public EngineStartCallback(AtomicReference<PlayerState16> atomicReference, VERecorder vERecorder, VECameraCapture vECameraCapture) {
        this.stateRef = atomicReference;
        this.recorder = vERecorder;
        this.capture = vECameraCapture;
    }

    @Override
    public final void onCallback(int i, int i2, float f, String str) {
        if (i == VEInfo.TE_RECORD_INFO_ENGINE_START) {
            PlayerState16 playerState16 = this.stateRef.get();
            // An empty reference counts as not stopped, so setup still runs.
            if (playerState16 == null || !playerState16.stopped) {
                VERecorder vERecorder = this.recorder;
                VEDisplaySettings.Builder builder = new VEDisplaySettings.Builder();
                builder.setFitMode(ScaleMode.SCALE_MODE_CENTER_CROP);
                vERecorder.setDisplaySettings(builder.build());
                this.recorder.attachCameraCapture(this.capture);
            }
        }
    }
}
