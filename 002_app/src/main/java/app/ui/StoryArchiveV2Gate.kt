/*
 * Gate that reads the same storyarchive_v2 key by the same reflective path as
 * StoryArchiveSettings, but holds its own separate lazy value.
 */
package app.ui

/**
 * StoryArchive V2 gate, read once and cached.
 */
object StoryArchiveV2Gate {
    /**
     * The lookup chain is getInstance, then the declared getSettings, then getBoolean with a false
     * default.
     */
    @JvmField
    val enabledLazy = LazyFactory.create {
        try {
            val settingsClass = Class.forName("com.amazon.retaildatakit.utils.SettingsManager")
            val getMethod = settingsClass.getMethod("getInstance")
            val settingsManager = getMethod.invoke(null)

            val getSettingsMethod = settingsClass.getDeclaredMethod("getSettings")
            // Lets the call go through even when getSettings is not public.
            getSettingsMethod.isAccessible = true
            val settings = getSettingsMethod.invoke(settingsManager)

            if (settings != null) {
                val method = settings.javaClass.getMethod("getBoolean", String::class.java, Boolean::class.java)
                // as? turns a null or non-Boolean return into false.
                val result = (method.invoke(settings, "storyarchive_v2", false) as? Boolean) ?: false
                result
            } else {
                false
            }
        } catch (e: Exception) {
            // A missing class or method, or any other exception while reflecting, disables the
            // gate.
            false
        }
    }

    /**
     * List items read this on every diff check to choose between equals and reference identity.
     */
    val isEnabled: Boolean get() = enabledLazy.getValue()
}
