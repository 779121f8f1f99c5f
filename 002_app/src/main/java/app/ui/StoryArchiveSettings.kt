/*
 * Reads a boolean setting through reflection and wraps it in a lazy value.
 */
package app.ui

object StoryArchiveSettings {

    @JvmField
    val settingLazy = LazyFactory.create {
        // Gets the singleton from getInstance, calls the declared getSettings method on it, then
        // calls getBoolean with the key storyarchive_v2 and a default of false.
        try {
            val settingsClass = Class.forName("com.amazon.retaildatakit.utils.SettingsManager")
            val getMethod = settingsClass.getMethod("getInstance")
            val settingsManager = getMethod.invoke(null)

            val getSettingsMethod = settingsClass.getDeclaredMethod("getSettings")
            // Lets the call go through even when getSettings is not public.
            getSettingsMethod.isAccessible = true
            val settings = getSettingsMethod.invoke(settingsManager)
            if (settings != null) {
                val getMethod = settings.javaClass.getMethod("getBoolean", String::class.java, Boolean::class.java)
                getMethod.invoke(settings, "storyarchive_v2", false) as? Boolean ?: false
            } else {
                false
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing class or method, yields false. A null
            // settings object or a non-Boolean result also yields false.
            false
        }
    }

}
