/*
 * Returns the certificate for opening the camera on entering the shoot page, scoped to the shoot
 * scene.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.jvm.functions.Function0;

public final class OpenCameraEnterShootCert extends LambdaBase implements Function0<Cert> {
    @Override
    public final Object invoke() {
        return EventFactory6.INSTANCE.startCert(EventType14.OPEN_CAMERA_ENTER_SHOOT, CertScene2.SHOOT);
    }

    public OpenCameraEnterShootCert() {
        super(0);
    }
}
