/*
 * Converts a lyric sticker between its app model (a base sticker plus a list of text stickers) and
 * an NLE track slot whose composite segment holds a nested NLEModel with one text sticker slot per
 * lyric line. applyLyricModel writes the model into an existing slot: the outer transform, extras
 * and keyframes first, then it prunes, reuses or creates the inner text tracks and slots, and
 * writes the resulting uuids and layers back into the models. buildLyricStickerModel reads the
 * same slot back by reversing those mappings. Times are scaled by 1000 on the way in and divided
 * by 1000 on the way out. Positions are divided by half the canvas size on the way in and
 * multiplied by it on the way out. The companion helpers do keyframe and word conversion and
 * resource deduplication for both directions.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLECommonKeyframe
import com.bytedance.ies.nle.editor_jni.NLEKeyframe
import com.bytedance.ies.nle.editor_jni.NLEKeyframeGraphType
import com.bytedance.ies.nle.editor_jni.NLEKeyframeType
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposite
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLEStyRecognizedWord
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecDouble
import com.bytedance.ies.nle.editor_jni.VecInt
import com.bytedance.ies.nle.editor_jni.VecString
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.sticker.data.Word
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.BezierControlPoint
import com.ss.android.ugc.aweme.tools.sticker.core.Keyframe
import com.ss.android.ugc.aweme.tools.sticker.core.KeyframeInfo
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.AtomAnimation
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.InitialTrimInfo
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.RichContentDependRes
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.StickerAnimation
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TimeRange
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TransformAnchor
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.vesdk.VESize
import kotlin.math.max
import kotlin.math.min

/**
 * 歌词贴纸模型与 NLE 轨道数据之间的相互转换。
 */
class LyricStickerConverter {

    /**
     * Mutates slot and its nested composite model in place, and also writes back into model: each
     * kept text sticker gets its slot uuid and its zIndex is set to the slot's transformZ. Because
     * of that, a second call finds the same slots by uuid instead of creating new ones.
     */
    fun applyLyricModel(
        canvasWidthInDesign: Int?,
        slot: NLETrackSlot,
        canvasSize: VESize,
        model: LyricStickerModel,
        exportMode: ExportMode,
    ) {
        // A positive design width rescales the canvas and keeps its aspect ratio. For example,
        // design width 720 on a 1080x1920 canvas gives 720x1280. A null or non-positive design
        // width uses canvasSize unchanged.
        val scaledCanvasSize = canvasWidthInDesign?.takeIf { it > 0 }
            ?.let { VESize(it, (it.toFloat() / canvasSize.width * canvasSize.height).toInt()) }
            ?: canvasSize

        // Both sizes are used as divisors in the transform math below, so a degenerate canvas
        // leaves the slot untouched.
        if (scaledCanvasSize.width <= 0 || scaledCanvasSize.height <= 0) {
            return
        }

        // Model times are multiplied by 1000 for the slot. For example, 1500 becomes 1,500,000.
        // buildLyricStickerModel divides by 1000 to reverse this.
        slot.startTime = model.baseStickerModel.startTime.toLong() * 1000L
        slot.endTime = model.baseStickerModel.endTime.toLong() * 1000L
        // Maps pixel offsets into units of half the canvas. With width 1080, translateX 270
        // becomes 0.5. Y is negated, so a positive translateY becomes a negative transformY.
        slot.transformX = 2 * model.baseStickerModel.translateX / scaledCanvasSize.width
        slot.transformY = -2 * model.baseStickerModel.translateY / scaledCanvasSize.height
        slot.scale = model.baseStickerModel.scale
        // Kotlin % keeps the sign of the dividend, so rotation 370 becomes -10, and -30 becomes
        // 30.
        slot.rotation = (-model.baseStickerModel.rotation) % 360
        slot.layer = model.baseStickerModel.zIndex

        val composite = NLESegmentComposite.dynamicCast(slot.mainSegment)
        // The clip window on the composite uses the same ×1000 scale as the slot times.
        composite.timeClipStart = model.realClipStart * 1000L
        composite.timeClipEnd = model.realClipEnd * 1000L
        val compositeNode = composite.compositeResource?.compositeNode
        compositeNode?.setName(model.musicName)

        // Extras are plain string keys that buildLyricStickerModel reads back under the same
        // names. Renaming a key on one side breaks the round trip.
        slot.setExtra("music_id", model.musicId)
        slot.setExtra("lyric_id", model.lyricId)
        slot.setExtra("lyric_style_urs", model.lyricStyleUrs)
        slot.setExtra("lyric_style_effect_id", model.lyricStyleEffectId)
        slot.setExtra("selected_from", model.selectedFrom)
        // Only the urs of each fallback font is stored. On load the paths are recovered by
        // matching these urs against the text segments' rich content resources.
        model.fallbackFonts?.let { fallbackFonts ->
            slot.setExtra(
                "fallback_fonts",
                JsonParser.toJson(fallbackFonts.map { it.urs })
            )
        }
        val recommendWidth = model.recommendWidth
        val recommendHeight = model.recommendHeight
        // recommend_size is stored as a two-element JSON list only when both dimensions exist. The
        // reader rejects any list whose size is not 2.
        if (recommendWidth != null && recommendHeight != null) {
            slot.setExtra("recommend_size", JsonParser.toJson(listOf(recommendWidth, recommendHeight)))
        }
        // The stored trim range is scaled by 1000 like the slot times, and buildLyricStickerModel
        // divides it back.
        model.initialTrimInfo?.let { info ->
            slot.setExtra(
                "initial_trim_range",
                JsonParser.toJson(
                    info.copy(
                        inTime = info.inTime * 1000L,
                        outTime = info.outTime * 1000L
                    )
                )
            )
        }

        // Keyframes of the outer lyric slot. An empty list leaves any existing keyframes on the
        // slot in place.
        applyKeyframeInfos(slot, model.baseStickerModel.keyframes)

        // The composite's node is treated as a nested NLEModel, and all text tracks and slots
        // below live inside it.
        val model2 = NLEModel.dynamicCast(compositeNode)
        val textStickers = model.textStickerModels
        val fallbackFonts = model.fallbackFonts
        // FULL keeps every text sticker. Any other mode keeps only stickers that overlap the
        // lyric's visible window. Both sides of each StickerWrapper are the same object here.
        val keptStickerModels = when (exportMode) {
            ExportMode.FULL -> textStickers.map { StickerWrapper(it, it) }
            else -> {
                val segmentStart = model.realClipStart
                // The window starts at realClipStart and is as long as the sticker's on-timeline
                // duration. For example, realClipStart 2000 with start 0 and end 5000 gives [2000,
                // 7000).
                val segmentEnd = model.realClipStart + (
                    model.baseStickerModel.endTime - model.baseStickerModel.startTime
                    ).toLong()

                // A zero or negative window length keeps no text stickers, so every existing text
                // slot is removed below.
                if (segmentEnd <= segmentStart) {
                    emptyList()
                } else {
                    // 只保留与歌词片段时间有交集的文字贴纸
                    textStickers.mapNotNull { sticker ->
                        val stickerStart = sticker.baseStickerModel.startTime.toLong()
                        val stickerEnd = sticker.baseStickerModel.endTime.toLong()
                        val clippedStart = max(stickerStart, segmentStart)
                        val clippedEnd = min(stickerEnd, segmentEnd)
                        // Overlap must be strictly positive. With the window [2000, 7000), a
                        // sticker at 6000–8000 is kept (clipped to 6000–7000), but one at
                        // 7000–9000 is dropped.
                        if (clippedEnd > clippedStart) {
                            StickerWrapper(sticker, sticker)
                        } else {
                            null
                        }
                    }
                }
            }
        }.sortedBy { it.prevModel.baseStickerModel.zIndex }

        // In CLIPPED mode the resources of all kept stickers and the fallback fonts are merged
        // into one list. The list is keyed by urs, or by path when urs is empty, so the first
        // occurrence wins and insertion order is kept. Sticker resources come before fonts.
        val globalDependRes = if (exportMode == ExportMode.CLIPPED) {
            LinkedHashMap<String, RichContentDependRes>().apply {
                keptStickerModels.forEach { wrapper ->
                    wrapper.newModel.compatModel.richContentDependRes?.forEach { res ->
                        addDependRes(this, res.urs, res.path)
                    }
                }
                fallbackFonts?.forEach { font ->
                    addDependRes(this, font.urs, font.path)
                }
            }.values.toList()
        } else {
            emptyList()
        }

        // Prunes slots in the nested model whose uuid matches no kept sticker, and drops any text
        // track left without slots. This runs before the loop so that reused slots are never
        // removed.
        RichTextUtils.getTextTracks(model2).forEach { textTrack ->
            val slotsToRemove = textTrack.slots?.filter { trackSlot ->
                keptStickerModels.none { it.newModel.uuid == trackSlot.uuid }
            }
            slotsToRemove?.forEach(textTrack::removeSlot)

            if (textTrack.slots.isNullOrEmpty()) {
                model2.removeTrack(textTrack)
            }
        }

        // For each kept sticker, in zIndex order, this reuses the slot with the same uuid if one
        // exists, or else builds a new slot and places it on a text track.
        keptStickerModels.forEachIndexed { index, stickerWrapper ->
            val newStickerModel = stickerWrapper.newModel
            val baseModel = newStickerModel.baseStickerModel
            var nleTrack: NLETrack? = NLETrack()
            // A new slot is cloned with the sticker's uuid, so the uuid written back at the end
            // stays the same as the model's.
            var nleTrackSlot = if (newStickerModel.uuid.isMeaningful()) {
                val trackSlot = NLETrackSlot.dynamicCast(
                    NLETrackSlot().deepCloneWithUUID(newStickerModel.uuid)
                )
                trackSlot
            } else {
                NLETrackSlot()
            }
            var isNewTrack = true
            var isNewSlot = true

            // Searches every track of the nested model for a slot with this uuid. A match marks
            // both the track and the slot as existing, so nothing is added again.
            if (newStickerModel.uuid.isMeaningful()) {
                for (track in model2.tracks) {
                    for (trackSlot in track.slots) {
                        if (trackSlot.uuid == newStickerModel.uuid) {
                            nleTrack = track
                            nleTrackSlot = trackSlot
                            isNewTrack = false
                            isNewSlot = false
                            break
                        }
                    }
                }
            }

            if (isNewTrack) {
                // When no existing slot was found, the track comes from RichTextUtils.getTextTrack
                // if it returns one. Otherwise the freshly created NLETrack is set up as a text
                // sticker track and added.
                val getTextTrack = RichTextUtils.getTextTrack(model2, nleTrackSlot, false)
                if (getTextTrack != null) {
                    nleTrack = getTextTrack
                } else {
                    nleTrack?.setEnable(true)
                    nleTrack?.setExtra("StickerTrackType", "TEXT")
                    nleTrack?.setExtra("track_type", "sticker")
                    nleTrack?.setExtraTrackType(NLETrackType.STICKER)
                    val nleTracks = RichTextUtils.getTextTracks(model2)
                    // A new track at layer 0 is placed above all current text tracks. With text
                    // track layers 1 and 3 it gets 4, and with no text tracks it gets
                    // DEFAULT_VALUE + 1 = 1.
                    if (nleTrack?.layer == 0) {
                        val max = nleTracks.map { it.layer }.maxOrNull()
                        nleTrack?.layer = (max ?: DEFAULT_VALUE) + 1
                    }
                    model2.addTrack(nleTrack)
                }
            }

            nleTrackSlot.setEnable(true)
            nleTrackSlot.startTime = baseModel.startTime.toLong() * 1000L
            nleTrackSlot.endTime = baseModel.endTime.toLong() * 1000L

            // A slot created above has no segment yet, so a text sticker segment is attached
            // before it is cast and filled.
            if (nleTrackSlot.mainSegment == null) {
                nleTrackSlot.mainSegment = NLESegmentTextSticker()
            }
            NLESegmentTextSticker.dynamicCast(nleTrackSlot.mainSegment)?.let { segment ->
                segment.setIsRichtext(true)
                segment.richContent = newStickerModel.richContent
                // Resources are cleared before being re-added, so repeated calls on a reused slot
                // do not pile up duplicates.
                segment.clearRichContentResource()

                when (exportMode) {
                    ExportMode.CLIPPED -> {
                        // 剪裁模式下公共资源只挂在第一个文字贴纸上
                        if (index == 0) {
                            globalDependRes.forEach { globalRes ->
                                addResource(segment, globalRes.urs, globalRes.path)
                            }
                        }
                    }
                    else -> {
                        // FULL mode attaches each sticker's own resources followed by every
                        // fallback font, so fonts are repeated on each segment.
                        newStickerModel.compatModel.richContentDependRes?.forEach { stickerRes ->
                            addResource(segment, stickerRes.urs, stickerRes.path)
                        }
                        fallbackFonts?.forEach { fallbackFont ->
                            addResource(segment, fallbackFont.urs, fallbackFont.path)
                        }
                    }
                }

                segment.setContent(newStickerModel.textStr)

                // Any previous animation is cleared first. If both in and out animations are set,
                // only the in animation is written, because the branches are exclusive.
                segment.clearStickerAnimation()
                newStickerModel.compatModel.stickerAnimation?.let {
                    var nleAnim: NLEStyStickerAnim
                    if (it.inAnim.isMeaningful()) {
                        val inDuration = it.inDuration
                        val loop = it.loop
                        val resourceNode = NLEResourceNode().also { resNode ->
                            resNode.setResourceId(it.inAnim)
                            resNode.setResourceFile(it.inAnimPath)
                            resNode.setResourceType(NLEResType.ANIMATION_TEXT)
                            resNode.setExtra("biz_res_id", it.inAnim)
                        }
                        nleAnim = NLEStyStickerAnim().also { anim -> anim.setInAnim(resourceNode) }
                        // A null duration becomes DEFAULT_VALUE (0), and a null loop flag becomes
                        // false.
                        nleAnim.setInDuration(inDuration?.toInt() ?: DEFAULT_VALUE)
                        nleAnim.setLoop(loop == true)
                        segment.setAnimation(nleAnim)
                    } else if (it.outAnim.isMeaningful()) {
                        val outDuration = it.outDuration
                        val loop = it.loop
                        val resourceNode = NLEResourceNode()
                        resourceNode.setResourceId(it.outAnim)
                        resourceNode.setResourceFile(it.outAnimPath)
                        resourceNode.setResourceType(NLEResType.ANIMATION_TEXT)
                        resourceNode.setExtra("biz_res_id", it.outAnim)
                        nleAnim = NLEStyStickerAnim()
                        nleAnim.setOutAnim(resourceNode)
                        nleAnim.setOutDuration(outDuration?.toInt() ?: DEFAULT_VALUE)
                        nleAnim.setLoop(loop == true)
                        segment.setAnimation(nleAnim)
                    }
                }

                // Each atom animation becomes its own NLEStyStickerAnim that is added to the
                // segment, separate from the in/out animation set above.
                newStickerModel.compatModel.atomAnimations?.forEach {
                    val resourceNode = NLEResourceNode()
                    resourceNode.setResourceId(it.urs)
                    resourceNode.setResourceFile(it.path)
                    resourceNode.setResourceType(NLEResType.ANIMATION_TEXT)
                    resourceNode.setExtra("biz_res_id", it.urs)
                    val nleAnim = NLEStyStickerAnim()
                    nleAnim.setAtomAnim(resourceNode)

                    // The start and end come from the time range. For example, start 200 with
                    // duration 500 gives end 700. A null range gives start 0 and end 0.
                    nleAnim.setAtomAnimStartTime((it.timerange?.start?.toInt()) ?: DEFAULT_VALUE)
                    nleAnim.setAtomAnimEndTime(
                        ((it.timerange?.start ?: 0L) + (it.timerange?.duration ?: 0L)).toInt()
                    )
                    nleAnim.setAnimParams(it.property)
                    segment.addStickerAnimation(nleAnim)
                }

                // Words are stored as parallel vectors: text, start and end times, and key flags 1
                // or 0. Index i in each vector describes the same word, and toWords reads them
                // back by index.
                if (newStickerModel.words.isNotEmpty()) {
                    val words = newStickerModel.words
                    val ss = VecString()
                    val ss1 = VecInt()
                    val ss2 = VecInt()
                    val ss3 = VecInt()
                    for (word: Word in words) {
                        ss.add(word.text)
                        ss1.add(word.startTime.toInt())
                        ss2.add(word.endTime.toInt())
                        ss3.add(if (word.isKey) 1 else 0)
                    }
                    val currentWord = NLEStyRecognizedWord().also {
                        it.setText(ss)
                        it.setStartTime(ss1)
                        it.setEndTime(ss2)
                    }
                    // The key flag vector is attached only when at least one word is a key.
                    // Otherwise isKey stays unset, and toWords then reads every word as not key.
                    for (word: Word in words) {
                        if (word.isKey) {
                            currentWord.isKey = ss3
                            break
                        }
                    }
                    segment.commonRecognizedWord = currentWord
                }
            }

            // Applied per text slot. An empty keyframe list keeps whatever keyframes the reused
            // slot already had.
            applyKeyframeInfos(nleTrackSlot, baseModel.keyframes)

            // Same mapping as the outer slot: pixels divided by half the scaled canvas, with Y
            // negated.
            nleTrackSlot.transformX = 2 * baseModel.translateX / scaledCanvasSize.width
            nleTrackSlot.transformY = baseModel.translateY * -2 / scaledCanvasSize.height

            val anchor = newStickerModel.compatModel.anchor
            val x: Float? = anchor?.x
            val y: Float? = newStickerModel.compatModel.anchor?.y
            // The anchor is written only when both coordinates are present. Otherwise a reused
            // slot keeps its previous anchor.
            if (x != null && y != null) {
                nleTrackSlot.anchorX = x
                nleTrackSlot.anchorY = y
            }

            // The slot's depth is one below its track's layer. For example, layer 4 gives
            // transformZ 3. A null track gives 0.
            nleTrackSlot.transformZ = nleTrack?.layer?.minus(1) ?: DEFAULT_VALUE
            nleTrackSlot.rotation = -baseModel.rotation % 360
            nleTrackSlot.scale = baseModel.scale

            // Writes the derived depth back into the caller's model. On load,
            // buildLyricStickerModel reads zIndex from transformZ.
            baseModel.zIndex = nleTrackSlot.transformZ

            // Only a newly built slot is added. A found slot is already in its track.
            if (isNewSlot) {
                nleTrack?.addSlot(nleTrackSlot)
            }
            // Both wrapper sides receive the slot uuid, so later calls match this slot in the
            // search above.
            newStickerModel.uuid = nleTrackSlot.uuid
            stickerWrapper.prevModel.uuid = nleTrackSlot.uuid
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyKeyframeInfos(
            slot: NLETrackSlot,
            frames: List<KeyframeInfo>,
        ) {
            // An empty list returns before removeAllSwingKeyframes, so existing keyframes are not
            // cleared in that case.
            if (frames.isEmpty()) {
                return
            }

            // Existing keyframes are replaced as a whole rather than merged with the new ones.
            slot.removeAllSwingKeyframes()
            frames.forEach {
                // The keyframe type is looked up by the stored name. toKeyframeInfos writes that
                // name from keyframeType.name, so the two functions must agree on it.
                val newKeyframe = NLEKeyframe.create(
                    NLEKeyframeType.valueOf(it.type.orEmpty()),
                    it.property
                )
                it.frames?.forEach { keyframe ->
                    if (newKeyframe != null) {
                        val commonKeyframe = NLECommonKeyframe()
                        // Bezier handles are optional. A missing time offset becomes 0, and
                        // missing control values become an empty vector.
                        keyframe.left?.let { leftItem ->
                            commonKeyframe.setLeftControlTime(leftItem.timeOffset ?: 0L)
                            commonKeyframe.setLeftControlValue(
                                VecDouble().apply {
                                    addAll(leftItem.controlValues.orEmpty())
                                }
                            )
                        }

                        keyframe.right?.let { rightItem ->
                            commonKeyframe.setRightControlTime(rightItem.timeOffset ?: 0L)
                            commonKeyframe.setRightControlValue(
                                VecDouble().apply {
                                    addAll(rightItem.controlValues.orEmpty())
                                }
                            )
                        }

                        commonKeyframe.setValue(
                            VecDouble().apply {
                                addAll(keyframe.value.orEmpty())
                            }
                        )

                        // A null time becomes offset 0, so several untimed frames share offset 0.
                        commonKeyframe.setTimeOffset(keyframe.time ?: 0L)

                        // graphType is stored as the enum's ordinal. Only a value equal to
                        // BEZIER's ordinal is applied, and any other value leaves the keyframe's
                        // default graph type.
                        keyframe.graphType?.let { graphType ->
                            if (graphType == NLEKeyframeGraphType.BEZIER.ordinal) {
                                commonKeyframe.setGraphType(NLEKeyframeGraphType.BEZIER)
                            }
                        }
                        newKeyframe.addKeyframe(commonKeyframe)
                    }
                }
                // A keyframe that could not be created is skipped, along with all its frames.
                newKeyframe?.let { frame -> slot.addSwingKeyframe(frame) }
            }
        }

        @JvmStatic
        fun toKeyframeInfos(slot: NLETrackSlot): List<KeyframeInfo> {
            if (slot.swingKeyframes.isEmpty()) {
                return emptyList()
            }
            // Inverse of applyKeyframeInfos: each swing keyframe becomes a KeyframeInfo holding
            // its type name, its property and one Keyframe per common keyframe.
            return slot.swingKeyframes.map { swingKeyframe ->
                KeyframeInfo(
                    type = swingKeyframe.keyframeType?.name.orEmpty(),
                    property = swingKeyframe.keyframeProperty.orEmpty(),
                    frames = swingKeyframe.keyframes.map {
                        // 优先使用控制点数值，为空时回退到旧的控制点结构
                        val leftValues = it.leftControlValue?.toList().orEmpty()
                        // The control value vector wins when it is non-empty. Otherwise the older
                        // leftControl object is used, and if that is also absent the handle is
                        // null.
                        val left = if (leftValues.isNotEmpty()) {
                            BezierControlPoint(it.leftControlTime, leftValues)
                        } else {
                            it.leftControl?.let { control ->
                                BezierControlPoint(control.time, control.value?.toList().orEmpty())
                            }
                        }
                        val rightValues = it.rightControlValue?.toList().orEmpty()
                        val right = if (rightValues.isNotEmpty()) {
                            BezierControlPoint(it.rightControlTime, rightValues)
                        } else {
                            it.rightControl?.let { control ->
                                BezierControlPoint(control.time, control.value?.toList().orEmpty())
                            }
                        }
                        Keyframe(
                            time = it.timeOffset,
                            value = it.value?.toList().orEmpty(),
                            graphType = it.graphType?.ordinal,
                            left = left,
                            right = right
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun toWords(word: NLEStyRecognizedWord): List<Word> {
            val text = word.text
            val startTimeArray = word.startTime
            val endTimeArray = word.endTime
            val isKeys = word.isKey

            // Only as many words are built as the shortest present vector allows. For example, 3
            // texts, 2 start times and a null end vector give 2 words. A null vector is ignored in
            // the count.
            val minCount = arrayOf(
                text?.size,
                startTimeArray?.size,
                endTimeArray?.size,
            ).filterNotNull().minOrNull()
            // If every vector is null, or any present vector is empty, the result is empty.
            return if (minCount == null || minCount == 0) {
                emptyList()
            } else {
                val result = ArrayList<Word>(minCount)
                for (i in 0 until minCount) {
                    // A missing vector falls back to 0 for times and to "" for text.
                    val startTime = (startTimeArray?.get(i) ?: 0).toLong()
                    val endTime = (endTimeArray?.get(i) ?: 0).toLong()
                    result.add(
                        Word(
                            endTime,
                            startTime,
                            text?.get(i) ?: "",
                            "",
                            false,
                            isKeys != null && isKeys.getOrNull(i) == 1
                        )
                    )
                }
                result
            }
        }

        @JvmStatic
        fun buildLyricStickerModel(
            nleSlot: NLETrackSlot,
            editSize: VESize,
            productVersion: Int,
        ): LyricStickerModel? {
            // Returns null without reading anything when the edit size is degenerate, because the
            // translations below scale by it.
            if (editSize.width <= 0 || editSize.height <= 0) {
                return null
            }
            // Returns null when the slot is not a composite segment, has no composite node, or
            // that node is not an NLEModel.
            val nleSegment = NLESegmentComposite.dynamicCast(nleSlot.mainSegment) ?: return null
            val compositeNode = nleSegment.compositeResource?.compositeNode ?: return null

            val nleModel = NLEModel.dynamicCast(compositeNode) ?: return null
            // Slot times are divided by 1000 with Long division before becoming floats, so
            // 1,500,999 becomes 1500.0. translateX reverses the apply mapping: transformX 0.5 with
            // width 1080 gives 270.
            val stickerModel = BaseStickerModel(
                stickerVersion = productVersion,
                stickerType = StickerType.LYRIC_STICKER,
                startTime = (nleSlot.startTime / 1000L).toFloat(),
                endTime = (nleSlot.endTime / 1000L).toFloat(),
                realStartTime = (nleSlot.startTime / 1000L).toFloat(),
                realEndTime = (nleSlot.endTime / 1000L).toFloat(),
                zIndex = nleSlot.layer,
                keyframes = toKeyframeInfos(nleSlot),
                translateX = nleSlot.transformX / 2 * editSize.width,
                translateY = -nleSlot.transformY / 2 * editSize.height,
                scale = nleSlot.scale,
                rotation = -nleSlot.rotation
            )

            // A missing extra, malformed JSON or a list whose size is not 2 all give null for both
            // recommended dimensions.
            val recommendSizeList = nleSlot.getExtra("recommend_size")?.let { jsonStr ->
                runCatching {
                    val type = object : TypeToken<List<Int?>>() {}.type
                    JsonParser.fromJsonList<Int?>(jsonStr, type)
                }.getOrNull()
            }?.takeIf { it.size == 2 }

            val recommendWidth = recommendSizeList?.get(0)
            val recommendHeight = recommendSizeList?.get(1)

            // Trim times are divided by 1000 to undo the scaling in applyLyricModel. A parse
            // failure gives null.
            val initialTrimInfo = nleSlot.getExtra("initial_trim_range")?.let { jsonStr ->
                runCatching {
                    JsonParser.fromJsonObject(jsonStr, InitialTrimInfo::class.java)
                }.getOrNull()?.let {
                    it.copy(
                        inTime = it.inTime / 1000L,
                        outTime = it.outTime / 1000L
                    )
                }
            }

            // Gathers rich content resources from every text sticker segment on sticker tracks.
            // These are used only to resolve fallback font paths from their urs.
            val stickerResources = nleModel.tracks
                .filter { NLETrackUtils.getTrackType(it) == NLETrackType.STICKER }
                .flatMap { it.slots.orEmpty() }
                .mapNotNull { NLESegmentTextSticker.dynamicCast(it.mainSegment) }
                .flatMap { it.richContentResources }

            val fallbackFonts = nleSlot.getExtra("fallback_fonts")?.let { jsonStr ->
                runCatching {
                    val type = object : TypeToken<List<String?>>() {}.type
                    JsonParser.fromJsonList<String?>(jsonStr, type)
                }.getOrNull()
            }?.let { ursList ->
                val textList = ArrayList<LyricFailbackFont>()
                // A font whose urs matches no resource, or whose file path fails isMeaningful, is
                // dropped. The list keeps the order of the stored urs.
                ursList.forEach { urs ->
                    val nleResNode = stickerResources.find { it.resourceId == urs }
                    val resourceFile = nleResNode?.resourceFile

                    if (resourceFile.isMeaningful()) {
                        textList.add(
                            LyricFailbackFont(
                                urs = urs,
                                path = resourceFile
                            )
                        )
                    }
                }
                textList
            }

            // The clip start is divided by 1000 and shifted back by the trim in-time. For example,
            // timeClipStart 3,000,000 with inTime 1000 gives 2000. Without a trim range the shift
            // is 0.
            val realClipStart = (NLESegmentComposite.dynamicCast(nleSlot.mainSegment)?.timeClipStart ?: 0L) / 1000L -
                (initialTrimInfo?.inTime ?: 0L)
            // When the segment cast gives null, the slot's length stands in for the clip end. The
            // same 1000 division and trim shift then apply.
            val realClipEnd = (NLESegmentComposite.dynamicCast(nleSlot.mainSegment)?.timeClipEnd
                ?: (nleSlot.endTime - nleSlot.startTime)) / 1000L - (initialTrimInfo?.inTime ?: 0L)

            // The model is created with an empty text sticker list, which is filled from
            // textStickerModels at the end.
            val lyricStickerModel = LyricStickerModel(
                stickerModel,
                nleSlot.uuid,
                realClipStart,
                realClipEnd,
                nleSlot.getExtra("music_id"),
                nleSlot.getExtra("lyric_id"),
                compositeNode.name,
                nleSlot.getExtra("lyric_style_urs"),
                nleSlot.getExtra("selected_from"),
                nleSlot.getExtra("lyric_style_effect_id"),
                recommendWidth,
                recommendHeight,
                initialTrimInfo,
                ArrayList<TextStickerModel>(),
                fallbackFonts,
                null
            )

            val textStickerModels = ArrayList<TextStickerModel>()

            // 收集所有文字贴纸的富文本资源，按 id（为空时按路径）去重
            val richContentMap = LinkedHashMap<String, NLEResourceNode>()
            nleModel.tracks
                .filter { NLETrackUtils.getTrackType(it) == NLETrackType.STICKER }
                .flatMap { it.slots.orEmpty() }
                .mapNotNull { NLESegmentTextSticker.dynamicCast(it.mainSegment) }
                .forEach { sticker ->
                    sticker.richContentResources?.forEach { node ->
                        val key = node.resourceId?.takeIf { it.isNotEmpty() }
                            ?: node.resourceFile?.takeIf { it.isNotEmpty() }
                            ?: return@forEach
                        putIfAbsent(richContentMap, key, node)
                    }
                }
            val allRichContentRes = richContentMap.values.toList()

            // Each text segment on a sticker track becomes a TextStickerModel. Slots whose main
            // segment is not a text sticker are skipped.
            nleModel.tracks
                .filter { NLETrackUtils.getTrackType(it) == NLETrackType.STICKER }
                .forEach { track ->
                    track.slots?.forEach { textSlot ->
                        val sticker = NLESegmentTextSticker.dynamicCast(textSlot.mainSegment) ?: return@forEach
                        val richContent = sticker.richContent ?: ""
                        // Plain text is parsed from the rich content JSON. A null rich content is
                        // parsed as "".
                        val textStr = NLETextRichContent.parse(richContent).richTextData.textStr
                        val textBaseModel = BaseStickerModel(
                            stickerType = StickerType.TEXT,
                            translateX = textSlot.transformX * editSize.width / 2,
                            translateY = -textSlot.transformY * editSize.height / 2,
                            scale = textSlot.scale,
                            rotation = -textSlot.rotation % 360,
                            startTime = (textSlot.startTime / 1000L).toFloat(),
                            endTime = (textSlot.endTime / 1000L).toFloat(),
                            realStartTime = (textSlot.startTime / 1000L).toFloat(),
                            realEndTime = (textSlot.endTime / 1000L).toFloat(),
                            zIndex = textSlot.transformZ,
                            keyframes = toKeyframeInfos(textSlot)
                        )

                        // 识别词优先取公共识别结果，没有时取动画上的识别结果
                        var words: List<Word>? = sticker.commonRecognizedWord?.let { toWords(it) }
                        // The search falls back to the main animation first and then each sticker
                        // animation in order. The first one with non-empty recognized words is
                        // used, and if none has words the result is an empty list.
                        if (words == null || words.isEmpty()) {
                            val anims = ArrayList<NLEStyStickerAnim>()
                            sticker.animation?.let { anims.add(it) }
                            sticker.stickerAnimations?.let { anims.addAll(it) }
                            words = emptyList()
                            for (anim in anims) {
                                val animWords = anim.recognizedWord?.let { toWords(it) }
                                if (animWords != null && animWords.isNotEmpty()) {
                                    words = animWords
                                    break
                                }
                            }
                        }

                        val stickerAnimations = sticker.stickerAnimations
                        // Only sticker animations that carry an atom resource are kept. Each
                        // stored start and end pair becomes a start and duration.
                        val atomAnimations: List<AtomAnimation> = if (stickerAnimations == null || stickerAnimations.isEmpty()) {
                            emptyList()
                        } else {
                            val result = ArrayList<AtomAnimation>()
                            for (anim in stickerAnimations) {
                                val atomAnim = anim.atomAnim ?: continue
                                val start = anim.atomAnimStartTime.toLong()
                                // A negative span is clamped to 0. For example, start 700 with end
                                // 500 gives duration 0.
                                val duration = (anim.atomAnimEndTime - start).coerceAtLeast(0L)
                                result.add(
                                    AtomAnimation(
                                        atomAnim.resourceId,
                                        atomAnim.resourceFile,
                                        TimeRange(start, duration),
                                        anim.animParams
                                    )
                                )
                            }
                            result
                        }

                        val animation = sticker.animation
                        val stickerAnimation = if (animation != null) {
                            val inAnim = animation.inAnim
                            val outAnim = animation.outAnim
                            // An animation with neither an in nor an out resource is dropped, so
                            // stickerAnimation stays null.
                            if (inAnim != null || outAnim != null) {
                                StickerAnimation(
                                    inAnim?.resourceId,
                                    inAnim?.resourceFile,
                                    animation.inDuration.toLong(),
                                    outAnim?.resourceId,
                                    outAnim?.resourceFile,
                                    animation.outDuration.toLong(),
                                    animation.loop
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                        val richContentResources = sticker.richContentResources
                        // A sticker without its own resources inherits every deduplicated resource
                        // in the nested model. This covers segments written in CLIPPED mode, where
                        // only the first segment carries the shared list.
                        val dependNodes: List<NLEResourceNode> =
                            if (richContentResources == null || richContentResources.isEmpty()) {
                                allRichContentRes
                            } else {
                                richContentResources
                            }
                        val dependRes: List<RichContentDependRes> = if (dependNodes.isEmpty()) {
                            emptyList()
                        } else {
                            dependNodes.map { RichContentDependRes(it.resourceId, it.resourceFile) }
                        }

                        val anchor = TransformAnchor(textSlot.anchorX, textSlot.anchorY)
                        val compatModel = TextStickerCompatModel(
                            atomAnimations = atomAnimations,
                            stickerAnimation = stickerAnimation,
                            richContentDependRes = dependRes,
                            anchor = anchor
                        )
                        // textStr is passed for two constructor parameters, and the slot uuid
                        // becomes the sticker uuid that applyLyricModel later matches against.
                        textStickerModels.add(
                            TextStickerModel(
                                textBaseModel,
                                textSlot.uuid,
                                richContent,
                                textStr,
                                textStr,
                                words = words,
                                compatModel = compatModel
                            )
                        )
                    }
                }
            lyricStickerModel.textStickerModels.addAll(textStickerModels)
            return lyricStickerModel
        }

        @JvmStatic
        fun addResource(target: NLESegmentTextSticker, ursRes: String?, pathRes: String?) {
            // The urs is stored as both the resource id and the biz_res_id extra. The reader
            // matches fallback fonts on that resource id.
            val resourceNode = NLEResourceNode()
            resourceNode.setResourceId(ursRes)
            resourceNode.setResourceFile(pathRes)
            resourceNode.setExtra("biz_res_id", ursRes)
            target.addRichContentResource(resourceNode)
        }

        @JvmStatic
        fun <K, V> putIfAbsent(target: MutableMap<K, V>, key: K, value: V) {
            // Inserts only when the key is missing or mapped to null, so an existing entry is
            // never overwritten.
            runCatching {
                if (target.get(key) == null) {
                    target.put(key, value)
                }
            }
        }

        @JvmStatic
        fun addDependRes(
            target: MutableMap<String, RichContentDependRes>,
            ursRes: String?,
            pathRes: String?,
        ) {
            // The dedupe key prefers the urs and falls back to the path. When both are null or
            // empty, nothing is added.
            val key = when {
                !ursRes.isNullOrEmpty() -> ursRes
                !pathRes.isNullOrEmpty() -> pathRes
                else -> return
            }
            // The stored entry keeps both the original urs and path, even when only one of them
            // formed the key.
            putIfAbsent(
                target,
                key,
                RichContentDependRes(ursRes, pathRes)
            )
        }
    }
}
