/*
 * Collects cloned text-to-speech audio tracks from a source publish model and later adds them to
 * an editor. copyTextSpeakTrack must run first to fill the list. addTracksToEditor then adds each
 * stored track only if a sticker from some registered source shares the uuid of the track's first
 * slot. Most other members do nothing or return fixed values, and clear empties the list.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class TextSpeakAudioTrackManager : TextSpeakTrackSource {
    private val tracks = mutableListOf<NLETrack>()

    override fun clear() {
        tracks.clear()
    }

    override fun trackType() = NLETrackType.AUDIO
    override fun textStickers(): List<TextStickerData>? = null
    override fun bindModel(model: VideoPublishEditModel, index: Int) {}
    override fun onPublishModelReady(model: VideoPublishEditModel) {}
    override fun isRefreshNeeded() = false
    override fun refresh(model: VideoPublishEditModel, nleModel: NLEModel, stickers: List<TextStickerData>, index: Int) {}
    override fun isSyncEnabled(): Boolean = false

    override fun setStickerItemCallback(cb: (StickerItemModel) -> Unit) {}
    override fun setEffectPointCallback(cb: (List<EffectPointModel>) -> Unit) {}
    override fun setTextStickerCallback(cb: (TextStickerData) -> Unit) {}

    override fun hasTracks() = tracks.isNotEmpty()

    override fun addTracksToEditor(nleEditor: NLEEditor) {
        tracks.forEach { track ->
            val trackId = track.slots?.firstOrNull()?.uuid ?: ""
            val allStickers = ArrayList<TextStickerData>()
            // This manager's own textStickers returns null, so it contributes no stickers.
            TextSpeakRegistry.trackSources.forEach { source ->
                if (source.textStickers() != null) {
                    allStickers.addAll(source.textStickers() ?: emptyList())
                }
            }
            val associatedStickers = allStickers.filter { it.nleUuid == trackId }
            // A track with no matching sticker is left out of the editor model.
            if (associatedStickers.isNotEmpty()) {
                nleEditor.model.apply { addTrack(track) }
            }

        }
    }

    override fun copyTextSpeakTrack(srcTrack: NLETrack, srcPublishModel: VideoPublishEditModel) {
        // Only tracks tagged TEXT_SPEAK under AudioTrackType are copied. A source model without a
        // main track also skips the copy.
        if (srcTrack.getExtra("AudioTrackType") == "TEXT_SPEAK") {
            srcPublishModel.nleModel?.mainTrack?.let { main ->
                val duration = main.slots?.fold(-2L) { total, slot -> total + (slot.endTime - slot.startTime) } ?: -2L
                tracks.add(
                    NLETrack.dynamicCast(srcTrack.deepClone()).apply {
                    if (trackType == NLETrackType.AUDIO && getExtra("AudioTrackType") == "TEXT_SPEAK") {
                        // Slots ending at -2 get the smaller of that duration and the audio
                        // segment's clip end. The clip end is taken as -2 when the cast yields
                        // null.
                        slots.filter { it.endTime == -2L }.forEach {
                            it.endTime =
                                duration.coerceAtMost(
                                    NLESegmentAudio.dynamicCast(it.mainSegment)?.timeClipEnd ?: -2L,
                                )
                        }
                    }
                })
            }
        }
    }

}
