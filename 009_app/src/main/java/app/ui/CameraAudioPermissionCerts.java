/*
 * Supplies the permission certificates used around camera and audio operations, in one of two
 * modes fixed when the object is built. With a negative optimize flag, each getter returns the
 * value of a lazy holder built from a dedicated provider class. Otherwise each getter creates its
 * certificate through CertFactory or TokenCert on its first call, stores it in the matching field
 * and returns that stored instance on later calls.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.cert.token.TokenCert;

public final class CameraAudioPermissionCerts implements CertProvider {
    public Cert pauseCert;
    public Cert audioStartCert;
    public Cert openCameraCert;
    public TokenCert recordTokenCert;
    public Cert stopAudioCert;
    /**
     * Read once at construction, so an instance never changes mode. Because the lazy holders are
     * null in the non-negative mode, every getter must test this value before touching them.
     */
    public final int optimizeFlag = FeatureFlags.cameraAudioPermissionOptimize;
    // Lazy certs are only created when the flag is negative; otherwise the cached fields are used
    public final LazyValue sceneLazy = optimizeFlag < 0 ? LazyFactory.create(new SceneCertProvider()) : null;
    public final LazyValue fallbackLazy = optimizeFlag < 0 ? LazyFactory.create(new CameraAudioTokenCertProvider()) : null;
    public final LazyValue recordTokenLazy = optimizeFlag < 0 ? LazyFactory.create(new RecordTokenCertProvider()) : null;
    public final LazyValue openCameraLazy = optimizeFlag < 0 ? LazyFactory.create(new OpenCameraEnterShootCert()) : null;
    public final LazyValue pauseLazy = optimizeFlag < 0 ? LazyFactory.create(new CloseCameraOnPauseCert()) : null;
    public final LazyValue audioStartLazy = optimizeFlag < 0 ? LazyFactory.create(new AudioStartRecordInitCert()) : null;
    public final LazyValue stopAudioLazy = optimizeFlag < 0 ? LazyFactory.create(new StopAudioCaptureCert()) : null;

    @Override
    public final Cert getPrimaryCert() {
        if (optimizeFlag < 0) {
            return (Cert) this.stopAudioLazy.getValue();
        }
        Cert cert = this.stopAudioCert;
        if (cert == null) {
            // Primary cert: a release cert for stopping audio before capture stops, attributed to
            // a user operation.
            Cert certCreateCert = CertFactory.INSTANCE.createReleaseCert(RecordCameoAction.STOP_AUDIO_BEFORE_CAPTURE_STOP_CAPTURE, PageVisibility.USER_OPERATION);
            this.stopAudioCert = certCreateCert;
            return certCreateCert;
        }
        return cert;
    }

    @Override
    public final Cert getFallbackCert() {
        if (optimizeFlag < 0) {
            return (Cert) this.openCameraLazy.getValue();
        }
        Cert cert = this.openCameraCert;
        if (cert == null) {
            // Fallback cert: a request cert for opening the camera on entering the shoot scene.
            Cert certCreateCert = CertFactory.INSTANCE.createRequestCert(CertRequestPoint.OPEN_CAMERA_ENTER_SHOOT, CertScene.SHOOT);
            this.openCameraCert = certCreateCert;
            return certCreateCert;
        }
        return cert;
    }

    @Override
    public final Cert getAudioStartCert() {
        if (optimizeFlag < 0) {
            return (Cert) this.audioStartLazy.getValue();
        }
        Cert cert = this.audioStartCert;
        if (cert == null) {
            // The audio start request cert is created with a null scene.
            Cert certCreateCert = CertFactory.INSTANCE.createRequestCert(CertRequestPoint.AUDIO_START_RECORD_INIT, null);
            this.audioStartCert = certCreateCert;
            return certCreateCert;
        }
        return cert;
    }

    @Override
    public final Cert getPauseCert() {
        if (optimizeFlag < 0) {
            return (Cert) this.pauseLazy.getValue();
        }
        Cert cert = this.pauseCert;
        if (cert == null) {
            // Pause cert: a release cert for closing the camera, attributed to the page becoming
            // invisible.
            Cert certCreateCert = CertFactory.INSTANCE.createReleaseCert(RecordCameoPauseAction.CLOSE_CAMERA_ON_PAUSE, PageVisibility.PAGE_INVISIBLE);
            this.pauseCert = certCreateCert;
            return certCreateCert;
        }
        return cert;
    }

    @Override
    public final Cert getRecordTokenCert() {
        if (optimizeFlag < 0) {
            return (Cert) this.recordTokenLazy.getValue();
        }
        TokenCert tokenCert = this.recordTokenCert;
        if (tokenCert == null) {
            // Unlike the others, the record token cert is built from a fixed token string rather
            // than through CertFactory. It is cached in a TokenCert field but returned as a Cert.
            TokenCert tokenCert2 = TokenCert.Companion.with("bpea-tools_request_camera_audio_permission_optimize_enter_record");
            this.recordTokenCert = tokenCert2;
            return tokenCert2;
        }
        return tokenCert;
    }
}
