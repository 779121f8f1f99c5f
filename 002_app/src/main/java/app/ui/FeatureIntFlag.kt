/*
 * Reads an integer setting once, on first use, and reports the feature as enabled only when the
 * value is exactly 1.
 */
package app.ui

internal object FeatureIntFlag {

    private val flagValue by lazy {
        SettingServiceUtils.service().getIntValue(
            FeatureIntFlag::class.java,
            "tako_feature_flag_android_pb",
            0
        )
    }

    val isEnabled: Boolean
        get() = flagValue == 1

}
