/*
 * On each invoke, returns the TokenCert that TokenCert.Companion.with gives for the fixed token
 * covering the camera and audio permission request made on entering record.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

import kotlin.jvm.functions.Function0;

public final class CameraAudioTokenCertProvider extends LambdaBase implements Function0<TokenCert> {
    @Override
    public final Object invoke() {
        return TokenCert.Companion.with("bpea-tools_request_camera_audio_permission_optimize_enter_record");
    }

    public CameraAudioTokenCertProvider() {
        super(0);
    }
}
