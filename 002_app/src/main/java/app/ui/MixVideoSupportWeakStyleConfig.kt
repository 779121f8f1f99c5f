/*
 * Exposes a weak-style flag whose lazy value is fixed at 1.
 */
package app.ui

@SettingKey("tako_mix_video_support_weak_style")
object MixVideoSupportWeakStyleConfig {
    val INSTANCE by lazy { 1 }

    fun isWeakStyleEnabled(): Boolean {
        return INSTANCE == 1
    }

}
