/*
 * Reads an integer experiment setting through reflection. It looks up two classes by name, creates
 * a settings object and passes it with a key to a settings manager singleton. The flag counts as
 * enabled only when the value is 1.
 */
package app.ui

object ShareFlags {
    /**
     * The lazy block only defers the reflection until first read; isEnabled reads it as soon as
     * the object initialises, so any reflection or cast failure surfaces there.
     */
    val flagValue = lazy {
        val iESSettingsClass = Class.forName("com.ss.android.ugc.aweme.hybrid.IESSettingsUtil")
        val iESSettingsUtilClass = Class.forName("com.bytedance.ies.abmock.SettingsManager")

        val newInstanceMethod = iESSettingsClass.getMethod("newInstance")
        val iesSettings = newInstanceMethod.invoke(null)

        val instanceMethod = iESSettingsUtilClass.getMethod("getInstance")
        val settingsManager = instanceMethod.invoke(null)

        val getValueForSettingsParamIntMethod = iESSettingsUtilClass.getMethod(
            "getValueForSettingsParamInt",
            Any::class.java,
            String::class.java
        )

        getValueForSettingsParamIntMethod.invoke(settingsManager, iesSettings, "tiktok_quick_share_with_social_profile_online.debug") as Int
    }

    /**
     * Experiment flag.
     */
    val isEnabled = 1 == flagValue.value
}
