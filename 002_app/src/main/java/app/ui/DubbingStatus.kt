package app.ui

/**
 * Result of [DubbingStatusResolver.resolveDubbingStatus].
 *
 * @property targetLanguage  The user's selected target language code (e.g. "en").
 * @property hasDubbing      1 if the aweme's audio has any TTS infos, else 0.
 * @property isDubbed        1 if the displayed content is dubbed audio (accounts for
 *                           overwrite mode, auto-dubbing and feature flags), else 0.
 */
public data class DubbingStatus(
    val targetLanguage: String,
    val hasDubbing: Int,
    val isDubbed: Int,
)
