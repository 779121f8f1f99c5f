/*
 * Returns, on each invoke, the EventFactory6 certificate for closing the camera on pause, tagged
 * with the page-invisible state.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.jvm.functions.Function0;

public final class CloseCameraOnPauseCert extends LambdaBase implements Function0<Cert> {
    @Override
    public final Object invoke() {
        return EventFactory6.INSTANCE.closeCameraCert(CameraCloseEvent.CLOSE_CAMERA_ON_PAUSE, PageVisibility.PAGE_INVISIBLE);
    }

    public CloseCameraOnPauseCert() {
        super(0);
    }
}
