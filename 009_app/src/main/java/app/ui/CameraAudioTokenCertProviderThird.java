/*
 * A third provider of the identical enter-record camera and audio TokenCert; each invoke asks
 * TokenCert.Companion.with for it and keeps no state.
 */
package app.ui;

import com.bytedance.bpea.cert.token.TokenCert;

import kotlin.jvm.functions.Function0;

public final class CameraAudioTokenCertProviderThird extends LambdaBase implements Function0<TokenCert> {
    @Override
    public final Object invoke() {
        return TokenCert.Companion.with("bpea-tools_request_camera_audio_permission_optimize_enter_record");
    }

    public CameraAudioTokenCertProviderThird() {
        super(0);
    }
}
