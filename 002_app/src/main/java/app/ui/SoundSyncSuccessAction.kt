package app.ui

import Y.SortComparator
import blackslot.BlackSlotHelper
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToast
import com.ss.ugc.android.editor.core.listener.ActionMsg
import kotlin.jvm.internal.AFwS191S0000000_23_I1

class SoundSyncSuccessAction(
    private val musicController: EditProMusicController,
    private val editor: EditorContext
) : SyncCallback {

    override fun onSuccess() {
        val editorContext = this.editor
        if (!ConfigFetcher.fetch(AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true)) {
            BlackSlotHelper.fixBlackSlot(editorContext)
            val nleModel = EditPageUtils.getNleModel(editorContext)
            val audioTrack: NLETrack? = nleModel.tracks.find {
                SlotUtils.isAudioTrack(it)
            }
            if (audioTrack != null) {
                val nLETrackSlot = audioTrack.slots.iterator()
                while (nLETrackSlot.hasNext()) {
                    val nodes: NLETrackSlot = nLETrackSlot.next()
                    val asAbsoluteDiff: NLESegmentAudio? =
                        NLESegmentAudio.dynamicCast(nodes.mainSegment)
                    if (asAbsoluteDiff != null) {
                        // Clip end follows the slot duration scaled by the playback speed
                        asAbsoluteDiff.setTimeClipEnd((asAbsoluteDiff.getTimeClipStart() +
                            nodes.duration * asAbsoluteDiff.getSpeed()).toLong())
                        asAbsoluteDiff.setTimeClipEnd(
                            Math.min(
                                asAbsoluteDiff.getTimeClipEnd(),
                                asAbsoluteDiff.getResource().getDuration()
                            )
                        )
                    }
                }

            }
        }
        if (!BeatUtils.hasBlackSlot(EditPageUtils.getNleModel(editorContext))) {
            val nleModel2 = EditPageUtils.getNleModel(editorContext)
            val source = nleModel2?.tracks?.firstOrNull { SlotUtils.isAudioTrack(it) }
            val lastNode = source?.sortedSlots?.let { ListUtils3.firstNode(it) }
            lastNode?.removeExtraWithKey("audio_stick_points")
            val model = EditPageUtils.getNleModel(editorContext)
            val allInfo = mutableListOf<BeatItem>()
            val AICutCameraInfoList = model.tracks?.find {
                SlotUtils.isAudioTrack(it) || SlotUtils.isEffectTrack(
                    it
                )
            }?.sortedSlots?.let { ListUtils3.firstNode(it) }
            if (AICutCameraInfoList != null) {
                val AICutCameraInfo =
                    SlotUtils.getExtra(AICutCameraInfoList, "audio_stick_points", null)
                        ?: ""
                val AICutCameraInfo2 =
                    SlotUtils.getExtra(AICutCameraInfoList, "beats_source", null) ?: ""
                allInfo.addAll(
                    BeatUtils.parseBeats(
                        AICutCameraInfo,
                        AICutCameraInfo2
                    )
                )
            }
            ListUtils2.addOrdering(allInfo, true, AFwS191S0000000_23_I1.`get$arr$`(477))
            val result = ListUtils3.toList(allInfo)
            val t2 = ListUtils3.sortedWith(SortComparator(14), result)
            val joinBeats = BeatUtils.joinBeats(t2, AFwS191S0000000_23_I1.`get$arr$`(478))
            val join = BeatUtils.joinBeats(t2, AFwS191S0000000_23_I1.`get$arr$`(479))
            if (AICutCameraInfoList != null) {
                AICutCameraInfoList.setExtra("audio_stick_points", joinBeats)
                AICutCameraInfoList.setExtra("beats_source", join)
                AICutCameraInfoList.removeExtraWithKey("sound_sync_beats_count")
            }
        }
        val it = ActionMsg(ActionType8.CLOSE_MUSIC_SYNC.nameId, "", "", "", "")
        editorContext.player.skipNextSeek(true)
        EditPageUtils.dispatchAction(editorContext, ActionMsgFactory.create(it))
        editorContext.player.skipNextSeek(false)
        (this.musicController.toastLiveData.value as CreativeToast).show()
    }

    override fun onFailed() {
    }

}
