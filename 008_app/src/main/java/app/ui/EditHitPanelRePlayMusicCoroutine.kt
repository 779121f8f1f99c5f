/*
 * Replays the current effect's music from its stored start time. It reads a music id from the
 * effect's audio source property, reuses the repository's current music when the ids match and its
 * local file exists, and otherwise asks the music loader. Without a usable music model the effect
 * is reset and a toast is shown; otherwise a callback is registered on an idle player before play
 * is requested.
 */
package app.ui

import android.widget.FrameLayout

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

import java.util.Collections

internal suspend fun TTEditHitPanelFragment.rePlayMusic() {
    TraceLogger.begin("TTEditHitPanelFragment@5674.rePlayMusic\$1")
    val editorContext = CKEffectEditorContext.getCurrentEffect()
    if (editorContext == null) {
        TraceLogger.end("TTEditHitPanelFragment@5674.rePlayMusic\$1")
        return
    }
    // Reuse the current music when it matches and its local file is usable, otherwise load it
    val musicModel = editorContext.findProperty("audio_source")
        ?.let { AudioPropertyCast.cast(it) }
        ?.let { FloatPropertyCast.getSource(it) }
        ?.let { FloatPropertyCast.getMusicId(it) }
        ?.let { musicId ->
            val currentMusic = MusicRepositoryHolder.getRepository()?.getCurrentMusic()
            if (currentMusic != null && musicId == currentMusic.musicId &&
                currentMusic.localPath?.let { StringUtils2.exists(it) } == true
            ) {
                currentMusic
            } else {
                MusicRepositoryHolder.getRepository()?.getMusicLoader()?.loadMusic(musicId)
            }
        }
    if (musicModel == null) {
        // A missing link anywhere in the property chain, or a load that returns null, ends here,
        // so the effect is reset instead of played.
        CKEffectEditorContext.resetEffect(editorContext)
        context?.let { context ->
            ToastUtils.instance.show(context, context.getString(2131821196), true)
        }
        TraceLogger.end("TTEditHitPanelFragment@5674.rePlayMusic\$1")
        return
    }
    // The callback is registered only while the player is idle and only when the editor's
    // container view is a FrameLayout.
    if (PlayerHolder3.getPlayer()?.getPlayState() == PlayState.IDLE) {
        val decorView = ActiveEditorHolder.getEditor()?.getContainerView()
        if (decorView is FrameLayout) {
            PlayerHolder3.getPlayer()?.registerCallback(EditHitPanelRePlayMusicCallback(decorView))
        }
    }
    // Start time is stored in seconds and played from milliseconds
    val startTime: Number = editorContext.findProperty("start_time")
        ?.let { NumberPropertyCast.cast(it) }
        ?.let { it.getValue() * 1000 }
        ?: 0.0
    // A start_time of 2.5 gives 2500.0, which toInt passes as 2500; a missing property plays from
    // 0.
    PlayerHolder3.getPlayer()?.play(
        EditHitPanelRePlayMusicRequest(
            EditHitPanelRePlayMusicParams(startTime.toInt()),
            musicModel.musicId,
            Collections.singletonList(musicModel.localPath)
        )
    )
    TraceLogger.end("TTEditHitPanelFragment@5674.rePlayMusic\$1")
}
