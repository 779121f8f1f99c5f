/*
 * Turns the feed voice and floating host values into a show flag and a voice id for the top bar.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.aivideo.detail.ability.TakoAIVideoOverlayAbility
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoTopBarAssem

import kotlinx.coroutines.flow.combine

/** Combines both ability flows and forwards the voice controls visibility to the top bar. */
internal suspend fun observeVoiceControls(
    ability: TakoAIVideoOverlayAbility,
    assem: TakoAIVideoTopBarAssem,
) {
    combine(ability.feedVoiceFlow(), ability.floatingHostFlow()) { feedVoice, floatingHost ->
        val videoFilterPath = feedVoice?.bus_kit_common__enm_video_filter_path
        // Shows only for play_template or free_mode paths on an enabled host, and a null feedVoice
        // hides the controls.
        val shouldShow = floatingHost.isEnabled &&
            (videoFilterPath == "play_template" || videoFilterPath == "free_mode")
        // Takes the key of the first map entry, and an empty or null map gives a null id.
        val voiceId = feedVoice
            ?.unlimitedVisibleVoiceIds
            ?.entries
            ?.firstOrNull()
            ?.key
        shouldShow to voiceId
    }.collect { (shouldShow, voiceId) ->
        assem.updateVoiceControlsVisibility(voiceId, shouldShow)
    }
}
