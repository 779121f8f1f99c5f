package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Resolves the dubbing status of an [Aweme].
 *
 * See [DubbingStatus] for the packaged output.
 */
object DubbingStatusResolver {

    /**
     * Resolves the dubbing status for an [Aweme] by combining the TTS infos,
     * the overwrite mode and feature flags.
     *
     * Logic flow:
     *  1. Read the target language from the settings
     *  2. `hasDubbing` is 1 when the aweme's audio has any TTS infos
     *  3. Look for a TTS info in the target language
     *  4. Resolve `isDubbed` through the overwrite mode (read from the settings only
     *     while [TranslationExperiment] is enabled):
     *     - `NOT_OVERWRITTEN` -> 1 when [DubbedFallbackFlags] is enabled, auto-dubbing
     *       is not active for the aweme and a TTS info in the target language exists
     *     - `OVERRIDE_TO_ORIGINAL` -> 0
     *     - `OVERRIDE_TO_TRANSLATED` -> 1 when a TTS info in the target language exists
     */
    public fun resolveDubbingStatus(aweme: Aweme): DubbingStatus {
        val settings = AppSettingsHolder.instance
        val targetLang = settings.getTargetLanguage()

        // Step 1: Check if the aweme has TTS audio and if one matches the target language.
        val ttsList = aweme.audio?.ttsInfos
        // This ignores the target language. With TTS only in "fr" and target "en", hasDubbing is 1
        // and isDubbed is 0 in every mode.
        val hasDubbing = if (!ttsList.isNullOrEmpty()) 1 else 0
        // A null audio or null ttsInfos gives false.
        val hasTargetLanguageTts = aweme.audio?.ttsInfos?.any { it.languageCode == targetLang } == true

        // Step 2 + 3: Apply overwrite mode to determine isDubbed
        val aid = aweme.aid
        // While the experiment is off, per-aweme overrides are ignored and the fallback rule below
        // applies.
        val overwriteMode = if (TranslationExperiment.isEnabled()) settings.overwriteModeFor(aid) else TranslationOverwriteMode.NOT_OVERWRITTEN

        // There is no else branch, so any new overwrite mode must be handled here.
        val isDubbed = when (overwriteMode) {
            // NOT_OVERWRITTEN: dubbed only when the fallback flag is on, auto-dubbing
            // is not active and the target language TTS exists
            TranslationOverwriteMode.NOT_OVERWRITTEN -> {
                // The service is queried only when AutoDubbingFlags is on. A missing service
                // counts as not dubbing. Active auto-dubbing suppresses the fallback dubbed state.
                val autoDubbingOn = AutoDubbingFlags.isEnabled() && (AutoDubbingServiceProvider.getService()?.isDubbing(aweme) ?: false)
                if (DubbedFallbackFlags.isEnabled() && !autoDubbingOn && hasTargetLanguageTts) 1 else 0
            }
            // OVERRIDE_TO_ORIGINAL: show original (not dubbed)
            TranslationOverwriteMode.OVERRIDE_TO_ORIGINAL -> 0
            // OVERRIDE_TO_TRANSLATED: dubbed only if the target language TTS exists
            TranslationOverwriteMode.OVERRIDE_TO_TRANSLATED -> if (hasTargetLanguageTts) 1 else 0
        }

        return DubbingStatus(
            targetLanguage = targetLang,
            hasDubbing = hasDubbing,
            isDubbed = isDubbed,
        )
    }
}
