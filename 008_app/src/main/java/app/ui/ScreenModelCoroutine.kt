/*
 * Plays the track named by the edit context's "audio_source" parameter. The parameter is converted
 * into an audio source and then into a music id. The current track is reused when it has that id
 * and its local file exists; otherwise the fetcher is asked for it. Whenever no model results,
 * audio is reset and a failure toast is shown.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import app.ui.FeatureUtils
import app.ui.MusicRepositoryHolder
import app.ui.ParamConverter
import common.StringUtils2
import common.ToastUtils

/** Plays the music of the applied template's audio source, fetching it when it is not the current local one. */
internal suspend fun screenModelCoroutine(fragment: TTNewCreatorFragment) {
    // With no edit context the function returns without resetting audio or showing a toast.
    val editContext = CKEffectEditorContext.getEditContext() ?: return

    val audioJson = editContext.getParam("audio_source")
    val parsed = if (audioJson != null) ParamConverter.convert(audioJson) else null
    val audioSource = if (parsed != null) FeatureUtils.getAudioSource(parsed) else null
    val appliedId = if (audioSource != null) FeatureUtils.getMusicId(audioSource) else null
    var playedModel: MusicModel? = null
    if (appliedId != null) {
        val repo = MusicRepositoryHolder.get()
        val currentModel = repo?.getCurrentMusic()
        val localPath = currentModel?.getLocalPath()
        // For example, applied id "m1" with current track "m1" at an existing path plays without
        // fetching, while current track "m2" triggers a fetch.
        if (appliedId == currentModel?.musicId && localPath != null && StringUtils2.exists(localPath)) {
            playedModel = currentModel
        } else {
            playedModel = MusicRepositoryHolder.get()?.getMusicFetcher()?.fetchMusic(appliedId)
        }
    }
    // Null here covers a missing parameter, a failed conversion, a missing id and a failed or
    // empty fetch alike.
    if (playedModel == null) {
        CKEffectEditorContext.resetAudio(editContext)
        val context = fragment.context
        if (context != null) {
            // The toast is skipped when the fragment has no context, but the audio reset above
            // still happens.
            ToastUtils.instance.showFailToast(context, context.getString(R.string.effect_music_not_available), true)
        }
        return
    }
    val player = MusicRepositoryHolder.get()
    player?.play(playedModel)
}
