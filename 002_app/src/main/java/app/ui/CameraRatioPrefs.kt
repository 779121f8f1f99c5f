/*
 * Reads the saved default camera ratio from the camera_ratio repo, which is opened lazily once;
 * code 1 gives 3:4, anything else 9:16.
 */
package app.ui

import com.bytedance.keva.Keva

object CameraRatioPrefs {
    @JvmField
    val cameraPrefsLazy: Lazy<Keva> = lazy { Keva.getRepo("camera_ratio") }

    @JvmStatic
    fun getDefaultRatio(): CameraRatio {
        return when (cameraPrefsLazy.value.getInt("default_camera_type", 2)) {
            2 -> CameraRatio.RATIO_9_16
            1 -> CameraRatio.RATIO_3_4
            else -> CameraRatio.RATIO_9_16
        }
    }
}
