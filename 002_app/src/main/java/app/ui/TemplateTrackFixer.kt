/*
 * Normalizes the metadata of an editor model built from a template or a recording, so that later
 * editing finds consistent track and slot extras. execute fetches an edit model and an NLE model
 * from the copy task, then changes the NLE model in place through a fixed series of passes. Empty
 * template tracks are pruned first, then relative time is set and overlay and main-track slots are
 * tagged. Recorded dub slots are then moved onto recording audio tracks, and filter, adjust,
 * effect and text-sticker tracks are labelled. Later passes work on whatever track list the
 * earlier removals and additions leave, and nothing is returned.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLECurveSpeedType
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLESetting
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.capabilities.video.speed.common.SpeedViewModel
import record.BlackSlotHelper
import online.lihon.tiktok.R
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Use case with a Unit result; every change is made through the models that execute fetches.
 */
class TemplateTrackFixer(locator: ServiceLocator) : UseCase<Unit>() {

    /**
     * Resolved once when the object is built; each execute call edits the models this task
     * returns.
     */
    val dataCopyTask = locator.get(EditorProDataCopyTask::class.java)

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun isTemplateEdit(editModel: VideoPublishEditModel, nleModel: NLEModel): Boolean {
            val isStory = DraftUtil.isCutSame(nleModel) || DraftUtil.isAlgorithm(nleModel)
            val theme = AutoCutThemeHelper.resolveTheme(editModel.creativeModel)
            val isValidAutoCut =
                (editModel.creativeModel.autoCutModel.curSource != AutoCutSource.MIX_EDITING.ordinal) && theme != null &&
                    listOf(
                        TemplateType.DESIGNER_FIXED_TEMPLATE.value,
                        TemplateType.ALGORITHM_TEMPLATE.value,
                        TemplateType.CUT_SAME.value,
                        TemplateType.AIGT.value,
                        TemplateType.SGT.value
                    ).contains(editModel.creativeModel.autoCutModel.curTemplateType)
            return isStory || isValidAutoCut
        }
    }

    override suspend fun execute() {
        // All passes below change nleModel directly; editModel is only read, through
        // isTemplateEdit.
        val (editModel, nleModel) = dataCopyTask.fetchModels()

        // 移除多余轨道
        val emptyTracks = nleModel.tracks.toList()
            .filter { it.hasExtra("is_from_template") && it.slots.isNullOrEmpty() }
        // Only tracks marked is_from_template that hold no slots are removed; empty tracks without
        // that extra stay.
        emptyTracks.forEach { nleModel.removeTrack(it) }

        // 关闭绝对时间
        val shouldDisableAbsoluteTime = nleModel.mainTrack?.slots?.any { slot ->
            slot.videoEffects.any { !it.hasExtra("ep_magic_resource_id") }
        } ?: false
        // A single main-track slot with a video effect that lacks ep_magic_resource_id is enough
        // to switch the model to relative time. An existing setting object is updated and assigned
        // back so its other values stay; otherwise a new one is created.
        if (shouldDisableAbsoluteTime) {
            val setting = nleModel.setting
            if (setting != null) {
                setting.useRelativeTime = true
                nleModel.setting = setting
            } else {
                nleModel.setting = NLESetting().apply { useRelativeTime = true }
            }
        }

        // Only the first overlay track is tagged. A slot whose main segment is not a video
        // animation, or whose resource type is neither IN nor OUT, is labelled combo_video_anim.
        nleModel.tracks.firstOrNull { SlotUtils.isOverlayTrack(it) }?.sortedSlots
            ?.forEach { slot ->
                val animaitonType =
                    when (NLESegmentVideoAnimation.dynamicCast(slot.mainSegment)?.effectSDKVideoAnimation?.resourceType) {
                        NLEResType.ANIMATION_VIDEO_IN -> "in_video_anim"
                        NLEResType.ANIMATION_VIDEO_OUT -> "out_video_anim"
                        else -> "combo_video_anim"
                    }
                slot.setExtra("anim_type", animaitonType)
            }
        val mainTrack = nleModel.mainTrack
        // Starts true and becomes false once any main-track slot has audio enabled; the result is
        // written to the main track's is_maintrack_mute extra after the loop.
        var isMainMute = true
        val mainSlots = mainTrack?.sortedSlots
        if (mainTrack != null && mainSlots != null) {
            mainSlots.forEach { slot ->
                val segment = NLESegmentVideo.dynamicCast(slot.mainSegment)

                // A slot with audio disabled is turned into an audible slot with zero volume. Its
                // old volume is kept as a string in slot_mute_volume, so a volume of 1.0 is stored
                // as "1.0".
                if (segment?.enableAudio == true) {
                    isMainMute = false
                } else {
                    segment.enableAudio = true
                    val volume = segment.volume
                    segment.volume = 0f
                    slot.setExtra("slot_mute_volume", volume.toString())
                }

                // Template edits that don't need duration sync get the video resource duration
                // read again from the file. The value is converted from milliseconds to
                // microseconds, so 2500 ms becomes 2,500,000, and it is written only when it
                // differs.
                if (isTemplateEdit(editModel, nleModel) && DraftUtil.needsDurationSync(nleModel).not()) {
                    (slot.mainSegment)?.resource?.let { resource ->
                        if (resource.resourceType == NLEResType.VIDEO) {
                            val videoPath = resource.resourceFile

                            val mp = AudioDurationReader
                            ViewUtils.safeContext()
                            val info = mp.read(videoPath)
                            val duration = info.durationMs
                            if (resource.duration != TimeUnit.MILLISECONDS.toMicros(duration)) {
                                resource.duration = TimeUnit.MILLISECONDS.toMicros(duration)
                            }
                        }
                    }
                }

                // Speed slots are named from the speed resource whose id matches. With no match,
                // the first available resource is used, unless the segment is an ActionBeam curve
                // or carries an action beam. In that case the slot is left unnamed.
                if (SlotUtils.isSpeedSlot(slot)) {
                    val resId = SlotUtils.speedResourceId(slot)
                    val context: Context = ViewUtils.safeContext()

                    val speedResult =
                        SpeedResources.getResources(context).find { it.resourceId == resId }
                    if (speedResult != null) {
                        slot.setExtra("ep_curve_speed_name", speedResult.name)
                        slot.setExtra(
                            "ep_curve_speed_english_name",
                            SpeedViewModel.toEnglishName(speedResult)
                        )
                    } else {
                        val commonSpeedResult =
                            SpeedResources.getResources(context).firstOrNull()
                        if (commonSpeedResult != null &&
                            segment?.curveSpeedType != NLECurveSpeedType.ActionBeam &&
                            segment?.curveActionBeam == null
                        ) {
                            slot.setExtra("ep_curve_speed_name", commonSpeedResult.name)
                            slot.setExtra(
                                "ep_curve_speed_english_name",
                                SpeedViewModel.toEnglishName(commonSpeedResult)
                            )
                        }
                    }
                } else if (SlotUtils.isStaleSpeedSlot(slot)) {
                    slot.removeExtraWithKey("ep_curve_speed_resource_id")
                }

                // Animations are patched only when the slot has video animations and the source
                // track of the main track is not locked.
                if (!slot.videoAnims.isNullOrEmpty() && AudioUtils.isLocked(
                        SlotUtils.sourceTrackOf(
                            nleModel.mainTrack
                        )
                    ).not()
                ) {
                    AnimationPatcher.patch(nleModel, slot)
                }
                // The end transition's resource id is copied into a slot extra, so it can be read
                // without opening the transition.
                if (slot.endTransition != null) {
                    slot.setExtra(
                        "slot_extra_transition_resource_id",
                        ResourceIds2.idOf(slot.endTransition.effectSDKTransition)
                    )
                }
            }
        }

        // Runs after the main-track pass and removes at most one overlay track: the first one with
        // no slots.
        nleModel.tracks.firstOrNull { SlotUtils.isOverlayTrack(it) && it.slots.size < 1 }
            ?.let(nleModel::removeTrack)
        // Stored as the string "true" or "false".
        nleModel.mainTrack?.setExtra("is_maintrack_mute", isMainMute.toString())
        // Only the first dubbable track is checked, and only its first slot. Under the same
        // template condition as above, that slot's resource duration is resynced. A missing path
        // is passed as an empty string, and a null result from infoOf skips the update.
        nleModel.tracks?.firstOrNull { SlotUtils.isDubbable(it) }?.let {
            if (isTemplateEdit(editModel, nleModel) && DraftUtil.needsDurationSync(nleModel).not()) {
                it.sortedSlots.firstOrNull()?.let { firstSlot ->
                    val resource = firstSlot.mainSegment?.resource
                    val mp = AudioDurationReader
                    mp.infoOf(resource?.resourceFile ?: "")?.apply {
                        val newDuration = TimeUnit.MILLISECONDS.toMicros(this.durationMs.toLong())
                        if (resource?.duration != newDuration) {
                            resource?.duration = newDuration
                        }
                    }
                }
            }
        }
        // Every audio track is tagged, including ones the earlier passes did not touch.
        nleModel.tracks?.filter { SlotUtils.isAudio(it) }?.forEach {
            it.setExtra("track_type", "audio")
        }

        // The source track is the first one whose AudioTrackType is DUB. When the feature flag is
        // off and the draft is a record edit, a track whose biz_extra_type is record also
        // qualifies.
        val isRecord = DraftUtil.isRecordEdit(nleModel)
        val originRecordTrack = nleModel.tracks.firstOrNull {
            it.getExtra("AudioTrackType") == "DUB" || (!FeatureFlags11.instance.value && isRecord && "record" == it.getExtra(
                "biz_extra_type"
            ))
        }
        // Slots are moved only if no track counts as a recording track yet.
        if (originRecordTrack != null && nleModel.tracks.none {
                SlotUtils.isRecording(
                    it
                )
            }
        ) {
            originRecordTrack.sortedSlots?.forEach { slot ->
                slot?.let {
                    // The order is computed from the model's current state for each slot. Name,
                    // keepTone and order are set on the original before it is cloned, so the clone
                    // carries them too.
                    val order = BlackSlotHelper.orderOf(nleModel) + 1

                    it.mainSegment?.resource?.resourceName = "Record"
                    (it.mainSegment as? NLESegmentAudio)?.keepTone = true
                    it.setExtra("ep_slot_add_order", order.toString())

                    // The deep clone goes to the destination track; the original slot stays on its
                    // source track.
                    val slot = NLETrackSlot.dynamicCast(it.deepClone(true))
                    // Recording tracks, sorted by layer, are searched with the slot's start and
                    // end times. If a track is found it takes the clone, and the loop moves on to
                    // the next slot.
                    val matchTrack =
                        BlackSlotHelper.findMatchingTrack(
                            it.startTime to it.endTime,
                            ArrayList<NLETrack>().apply {
                                addAll(nleModel.tracks.filter {
                                    SlotUtils.isRecording(
                                        it
                                    )
                                }.sortedBy { it.layer })
                            }
                        )
                    if (matchTrack != null) {
                        matchTrack.addSlot(slot)
                        return@let
                    }
                    // Otherwise a new audio track is placed one layer above the highest layer
                    // track. With no layer tracks the fold starts at -1, so the new layer is 0;
                    // with layers 0 and 2 it is 3.
                    val recordingTrackHeight =
                        nleModel.tracks.filter {
                            SlotUtils.isLayerTrack(
                                it,
                                true
                            )
                        }.fold(-1) { acc, track -> max(track.layer, acc) }

                    val newTrack = NLETrack().apply {
                        this.setEnable(true)
                        this.setMainTrack(false)
                        this.layer = recordingTrackHeight + 1
                        this.extraTrackType = NLETrackType.AUDIO
                        this.setExtra("AudioTrackType", "AUDIO_RECORD")
                    }
                    nleModel.addTrack(newTrack)
                    // The track_type extra is set after the track has been added to the model.
                    newTrack.setExtra("track_type", "audio")
                    newTrack.addSlot(slot)
                }

            }
        }

        // handleFilterTrack
        SlotUtils.colorFilterTracks(nleModel).forEach {
            // Color filter tracks get fixed type extras. A slot keeps any global_filter_type it
            // already has, and each filter's resourceId is set again from ResourceIds2.
            it.setExtra("FilterTrackType", "COLOR")
            it.setExtra("track_type", "type_filter_filter")

            it.sortedSlots.forEach { slot ->
                if (!slot.hasExtra("global_filter_type")) {
                    slot.setExtra("global_filter_type", "color_filter")
                }
                val resourceId = ResourceIds2.idOf(SlotUtils.filterOf(slot)?.effectSDKFilter)
                SlotUtils.filterOf(slot)?.effectSDKFilter?.resourceId = resourceId
            }
        }
        // In record edits, template filter tracks without FilterTrackType become color filter
        // tracks, and each filter segment gets a localized resource name.
        if (DraftUtil.isRecordEdit(nleModel)) {
            val filterTrackNeedFix =
                nleModel.tracks.filter { track ->
                    NLETrackType.FILTER == track.trackType && "true" == track.getExtra(
                        "is_from_template"
                    ) && !track.hasExtra("FilterTrackType")
                }

            if (!filterTrackNeedFix.isNullOrEmpty()) {
                filterTrackNeedFix.forEach { track ->
                    track.setExtra("track_type", "type_filter_filter")
                    track.extraTrackType = NLETrackType.FILTER
                    track.slots.forEach { slot ->
                        val filter = NLESegmentFilter.dynamicCast(slot.mainSegment)
                        if (filter != null) {
                            filter.effectSDKFilter.resourceName = R.string.Gallery_Studio_Editv3_NewVersionColor.asString()
                        }
                        slot.setExtra("global_filter_type", "color_filter")
                    }
                    val filterType = "color_filter"
                    track.setExtra("biz_extra_type", filterType)
                    track.setExtra("FilterTrackType", "COLOR")
                    track.setExtra("track_type", "type_filter_filter")
                }
            }
        }

        // Main-track slots with a filter get their filter resourceId refreshed the same way as
        // color filter slots.
        nleModel.mainTrack?.sortedSlots?.forEach { slot ->
            val resourceId = ResourceIds2.idOf(SlotUtils.filterOf(slot)?.effectSDKFilter)
            SlotUtils.filterOf(slot)?.effectSDKFilter?.resourceId = resourceId
        }

        val adjustTracks = nleModel.tracks.filter { SlotUtils.isAdjustTrack(it) }

        // Adjust tracks are grouped by layer. In each group the first track with more than one
        // slot becomes the primary; with no such track, the first track does.
        val groupTrack = adjustTracks.groupBy { it.layer }.filter { it.value.isNotEmpty() }
        groupTrack.forEach { (_, validTracks) ->
            val first = validTracks.firstOrNull { it.slots.size > 1 } ?: validTracks.firstOrNull() ?: return@forEach
            first.setExtra("track_type", "type_filter_adjust")
            // For the other tracks in the group: a multi-slot track moves above the highest adjust
            // layer, and an empty one is removed. A single-slot track becomes a shadow of the
            // primary slot with the same start and end, or moves up if there is no such slot.
            validTracks.filter { it != first }.forEach { other ->
                if (other.slots.size > 1) {
                    // The highest layer is read again from the current tracks each time. With
                    // adjust layers 1, 1 and 3, the first track moved gets layer 4 and the next
                    // one gets 5.
                    nleModel.tracks.filter { SlotUtils.isAdjustTrack(it) }.maxOf { it.layer }.also {
                        other.layer = it + 1
                        other.setExtra("track_type", "type_filter_adjust")
                    }
                } else if (other.slots.isEmpty()) {
                    nleModel.removeTrack(other)
                } else {
                    val otherSlot = other.slots.firstOrNull()
                    if (otherSlot != null) {
                        val targetRange = otherSlot.startTime to otherSlot.endTime
                        val curTargetSlot =
                            first.slots.find { it.startTime == targetRange.first && it.endTime == targetRange.second }

                        if (curTargetSlot == null) {
                            nleModel.tracks.filter { SlotUtils.isAdjustTrack(it) }.maxOf { it.layer }.also {
                                other.layer = it + 1
                                other.setExtra("track_type", "type_filter_adjust")
                            }
                        } else {
                            // The shadow points to the primary slot by its uuid.
                            other.setExtra("global_adjust_shadow", curTargetSlot.uuid)
                            other.setExtra("track_type", "type_filter_adjust_shadow")
                        }
                    }
                }
            }
        }

        // 处理 smartMovie
        nleModel.tracks.forEach { track ->
            if (NleCanvasHelper.tagOf(track) == "smartmovie") {
                // A track tagged smartmovie is dropped once any of its slots has a mask as its
                // main segment.
                if (track.slots.any { NLESegmentMask.dynamicCast(it.mainSegment) != null }) {
                    nleModel.removeTrack(track)
                }
            }
        }

        // videoAnimations
        nleModel.tracks.filter { it.enable && it.trackType == NLETrackType.VIDEO }.forEach { track ->
            track.slots.forEach { slot ->
                if (SlotUtils.hasVideoAnims(slot)) {
                    // On enabled video tracks, each animation is sorted into in, out or combo. It
                    // then gets anim_type and its resource id, which is empty when the id is null,
                    // and is applied to the slot. An animation matching none of these is left
                    // unchanged.
                    slot.videoAnims.forEach { animation ->
                        val res = animation.segment?.effectSDKVideoAnimation?.resourceType
                        val resourceId = ResourceIds2.idOf(animation.segment?.effectSDKVideoAnimation)

                        if (SlotUtils.isInAnim(animation)) {
                            animation.setExtra("anim_type", "in_video_anim")
                            animation.setExtra("ep_anim_res_id", resourceId ?: "")
                            SlotUtils.applyAnimResource(slot, "in_video_anim", resourceId)
                        } else if (SlotUtils.isOutAnim(animation)) {
                            animation.setExtra("anim_type", "out_video_anim")
                            animation.setExtra("ep_anim_res_id", resourceId ?: "")
                            SlotUtils.applyAnimResource(slot, "out_video_anim", resourceId)
                        } else if (SlotUtils.isComboAnim(animation)) {
                            animation.setExtra("anim_type", "combo_video_anim")
                            animation.setExtra("ep_anim_res_id", resourceId ?: "")
                            SlotUtils.applyAnimResource(slot, "combo_video_anim", resourceId)
                        }
                    }
                }
            }
        }

        // handleEffectTrack

        nleModel.tracks.filter { track ->
            NLETrackType.EFFECT == track.extraTrackType && track.hasExtra("is_from_template") && "normal_effect" == track.getExtra(
                "biz_extra_type"
            )
        }.forEach { it.setExtra("EffectTrackType", "NORMAL") }

        // Record edits also convert template effect tracks that have no biz_extra_type into NORMAL
        // video effect tracks.
        if (DraftUtil.isRecordEdit(nleModel)) {
            val effectTracksNeedFix = nleModel.tracks.filter { track ->
                NLETrackType.EFFECT == track.trackType && "true" == track.getExtra(
                    "is_from_template"
                ) && !track.hasExtra("biz_extra_type")
            }.sortedByDescending { it.layer }

            // Z values continue from the highest transformZ among these tracks, or from 0. For
            // example, with an existing Z of 2 and two tracks without one, the higher layer gets 3
            // and the lower gets 4.
            var trackZ = effectTracksNeedFix.filter { it.hasTransformZ() }.maxOfOrNull { it.transformZ } ?: 0

            effectTracksNeedFix.forEach { track ->
                if (!track.hasTransformZ()) {
                    trackZ++
                    track.transformZ = trackZ
                }
                track.setExtra(
                    "EffectTrackType",
                    "NORMAL"
                )
                track.extraTrackType = NLETrackType.EFFECT
                track.setExtra("track_type", "video_effect")

                track.slots.forEach { slot ->
                    val effect = NLESegmentEffect.dynamicCast(slot.mainSegment)
                    // The effect name and the SDK resource name are both replaced with the same
                    // localized string.
                    effect?.effectName = R.string.ve_base_ve_creation_man_1399_choose_effect_effect.asString()
                    effect?.effectSDKEffect?.resourceName = R.string.ve_base_ve_creation_man_1399_choose_effect_effect.asString()
                }
            }
        }
        // Any track that holds at least one text sticker slot becomes a TEXT sticker track,
        // whatever its earlier type.
        val stickerTrackNeedFix = nleModel.tracks.filter { track ->
            track.slots.any { slot -> NLESegmentTextSticker.dynamicCast(slot.mainSegment) != null }
        }

        stickerTrackNeedFix.forEach { track ->
            track.extraTrackType = NLETrackType.STICKER
            track.setExtra("track_type", "sticker")
            track.setExtra("StickerTrackType", "TEXT")

            track.sortedSlots.forEach { slot ->
                val sticker = NLESegmentTextSticker.dynamicCast(slot.mainSegment)
                sticker?.let {
                    // SUBTITLE and AI_CAPTION slot types are kept; any other value, or no value,
                    // becomes TEXT_STICKER.
                    val isModelStickerNeedIgnoreSlotType = slot.getExtra(
                        "text_slot_type"
                    ) == "SUBTITLE" || slot.getExtra(
                        "text_slot_type"
                    ) == "AI_CAPTION"
                    if (!isModelStickerNeedIgnoreSlotType) {
                        slot.setExtra("text_slot_type", "TEXT_STICKER")
                    }
                    val text = it.content ?: ""
                    // The text extra is filled from the sticker content only when that content is
                    // not blank and the extra is missing or blank.
                    if (text.isNotBlank()) {
                        val stickerText = slot.getExtra("text")
                        if (stickerText.isNullOrBlank()) {
                            slot.setExtra("text", text)
                        }
                    }
                }
            }
        }
    }
}
