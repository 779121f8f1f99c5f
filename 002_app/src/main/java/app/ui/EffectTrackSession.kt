package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

class EffectTrackSession(
    val activity: HostActivity,
    val editModel: VideoPublishEditModel,
    val workspace: EditorState4?,
    val slotHelper: TrackController?,
)
{
    var sessionCache: PermissionChecker3? = null
    var currentMusic: AVMusic? = null
    val featureFlag = FeatureFlags52.value

    val lazyValue = if (featureFlag < 0) {
        LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(889))
    } else {
        null
    }

    fun resolveSessionCache(): PermissionChecker3
    {
        if (featureFlag < 0) {
            return lazyValue!!.value as PermissionChecker3
        }

        var cache = sessionCache
        if (cache == null) {
            cache = PermissionChecker3()
            sessionCache = cache
        }

        return cache
    }

    fun markVideoAnims(effect: EffectModel, slots: Pair<NLETrackSlot, NLETrackSlot>?)
    {
        if (!CutSameFeature.isEnabled() || slots == null) {
            return
        }

        val frontSlot = slots.first ?: return
        val targetTag = effect.videoAnimType ?: return
        if (targetTag.isEmpty()) {
            return
        }

        val matchedAnims = frontSlot.videoAnims
            .orEmpty()
            .filter { TrackUtils.getAnimType(it) == targetTag }

        matchedAnims.forEach { it.setExtra("is_from_template", "true") }
        if (matchedAnims.isEmpty()) {
            return
        }

        workspace?.let { state ->
            NleModelExtractor.getEditorContext(state)?.let { result ->
                result.editor?.let { HistoryRecorder.commit(it, true, true) }
            }
        }
    }

    companion object
    {
        @JvmStatic
        fun refreshExtraEffectSlots(
            trackKey: String?,
            model: VideoPublishEditModel,
            controller: TrackController
        )
        {
            val modelProvider = AwS524S0100000_21_I1(controller, 1559)
            val before = NLEModel.dynamicCast((modelProvider.invoke() as NLENode).deepClone())
            (modelProvider.invoke() as NLEModel).mainTrack?.slots?.forEach { slot ->
                if (
                    TrackController.getSlotExtra(slot, "nleExtraEffectKey") == trackKey ||
                    TrackController.getEffectKey(slot) == trackKey
                ) {
                    controller.updateEditModelSlot(model, slot)
                    controller.updateNleModelSlot(before, slot)
                }
            }
        }

        @JvmStatic
        fun runIfMusicMatches(
            model: VideoPublishEditModel,
            controller: MusicControllerApi?,
            musicId: String?,
            function: () -> Unit
        )
        {
            if (musicId == null) {
                return
            }

            val selected = extractAVMusic(model.creativeModel.musicBuzModel) ?: return
            val targetId = selected.musicId ?: return
            if (musicId != targetId) {
                return
            }

            function()
            MusicBuzHelper.resetMusic(null, false, model.creativeModel.musicBuzModel)
            if (controller != null) {
                controller.updateOrigin(EditOriginHelper.currentOrigin())
            }
        }
    }
}
