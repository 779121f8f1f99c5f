/*
 * Picks the certificate object each audio capture scene should use, and falls back to fixed
 * default certificates looked up by key. Callers store a certificate for each scene with setCert,
 * and they may set state before asking for AUDIO_STOP. getCert then returns the stored holder or
 * one chosen by state, and resets state to NONE after every stop lookup. That makes a SWITCH or
 * ERROR state affect only the next stop request. One shared instance is reached through
 * getInstance.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert

import java.util.EnumMap

/**
 * 证书注册中心
 * 管理所有场景的证书状态 , 统一处理各种场景切换时证书下发
 */
class CertRegistry private constructor() {

    /**
     * EnumMap holds at most one holder per scene, so a later setCert for the same scene replaces
     * the earlier one.
     */
    private val certs: MutableMap<CertScene, CertHolder> = EnumMap(CertScene::class.java)
    var state = CertState.NONE

    fun getCert(scene: CertScene): CertHolder {
        return when (scene) {
            CertScene.AUDIO_START -> {
                val certHolder = certs[scene]
                if (certHolder == null || CertValidator.isValid(certHolder.cert)) {
                    CertHolder(findCert("bpea-ttlh_start_audio_capture_default", 1476788497))
                } else {
                    certHolder
                }
            }

            CertScene.AUDIO_STOP -> {
                val certHolder = when (state) {
                    CertState.NONE -> {
                        certs[scene]
                    }

                    CertState.SWITCH -> {
                        CertHolder(findCert("bpea-ttls_switch_audio_capture_stop_release", 1476788483))
                    }

                    CertState.ERROR -> {
                        CertHolder(findCert("bpea-ttls_stop_audio_capture_with_error", 1476788485))
                    }
                }
                state = CertState.NONE
                if (certHolder == null || CertValidator.isValid(certHolder.cert)) {
                    CertHolder(findCert("bpea-ttlh_audio_capture_stop_release_default", 1476788485))
                } else {
                    certHolder
                }
            }
        }
    }

    /**
     * Values that are not a Cert, including null, are ignored and leave any previously stored
     * holder in place.
     */
    fun setCert(scene: CertScene, cert: Any?) {
        if (cert is Cert) {
            certs[scene] = CertHolder(cert)
        }
    }

    companion object {
        /**
         * The registry is built on the first getInstance call, and every later call returns that
         * same object.
         */
        private val instanceHolder = lazy {
            CertRegistry()
        }

        @JvmStatic
        fun getInstance(): CertRegistry = instanceHolder.value
    }
}
