package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Applies the original-sound/music exclusive setting from the tangram edit-flow config
 * to the volume API.
 */
object OriginalSoundPolicy {
    fun applyOriginalSoundExclusive(
        live: Boolean,
        model: VideoPublishEditModel,
        volumeV2Api: EditVolumeV2Api?
    ) {
        // Live edits, a missing tangram or config, and a null or false flag all leave the volume
        // untouched.
        if (live) return
        val tangram = model.creativeModel.tangramPersistenceModel ?: return
        val config = tangram.editFlowConfigModel ?: return
        if (config.originalSoundMusicExclusive != true) return
        volumeV2Api?.applyExclusive(
            false,
            true,
            true,
            true
        )
    }
}
