/*
 * Holds the certificates looked up for the camera's first-open points and one lazily read integer
 * setting.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert

object FirstFrameConfig {
    @JvmField
    val UI_DRAWN_CERT: Cert = findCert("bpea-first_open_camera_for_ui_drawn", 1476788229)
    @JvmField
    val uiAnimationEndCert: Cert = findCert("bpea-first_open_camera_for_aniamtion_end", 1476788229)
    @JvmField
    val resumeDelayCert: Cert = findCert("bpea-fisrt_open_camera_on_resume_delay", 1476788229)

    /**
     * Read on first access with default 1; LazyThreadSafetyMode.NONE adds no synchronization.
     */
    private val configValue: Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) {
        SettingsManager2.getInstance().getInt(13302, 1, "camera_apply_outside_param", true)
    }

    @JvmStatic
    fun getConfigValue(): Int = configValue.value
}
