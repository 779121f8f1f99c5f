/*
 * Implements NleEditorApi as a facade that hands almost every call to one of several operation
 * modules, each built from the shared EditorContext and created only on first use. The value
 * ServiceInitConfig.initMode is read once into animateProgress at construction and fixes how
 * modules are held for the whole life of the object: below zero through Kotlin lazy delegates,
 * otherwise through nullable cached fields that the accessor methods fill. The facade itself keeps
 * only the current NLEEditor, which updateEditor can swap and which obtainModel reads, giving it a
 * model when it has none. Construction loads the native library before that editor is created.
 */
package app.ui

import android.util.SizeF
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEHSLColorType
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.ies.nleeditor.NLE
import com.ss.ugc.android.editor.core.api.params.EditMedia
import com.ss.ugc.android.editor.core.api.params.MaskParam
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo
import com.ss.ugc.android.editor.core.listener.ActionMsg
import com.ss.ugc.android.editor.core.model.StrokeParams
import java.io.File
import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS214S0300000_23_I1
import kotlin.jvm.internal.AwS245S0300000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

/**
 * 对外门面：各接口转发给按需创建的子模块实现。
 */
class NleEditorFacade(val context: EditorContext) : NleEditorApi {

    /**
     * Cache for the track module when animateProgress is zero or above: trackOps() fills it on its
     * first call and returns it after that. When animateProgress is below zero it stays null for
     * the facade's whole life, because that branch never reads or writes it. Since it is a public
     * var, outside code can replace it, or set it back to null so that the next accessor call
     * builds a fresh TrackOps from context.
     */
    var trackOpsInstance: TrackOps? = null
    /**
     * Same caching rule as trackOpsInstance, filled by editorStateImpl().
     */
    var editorStateInstance: EditorStateHolder? = null
    /**
     * Same caching rule, filled by segmentOps().
     */
    var segmentOpsInstance: SegmentOps? = null
    /**
     * Same caching rule, filled by trackLinkOps().
     */
    var trackLinkOpsInstance: TrackLinkOps? = null
    /**
     * Same caching rule, filled by textOps().
     */
    var textOpsInstance: TextOps? = null
    /**
     * Same caching rule, filled by clipOps().
     */
    var clipOpsInstance: ClipOps? = null
    /**
     * Same caching rule, filled by stickerOps().
     */
    var stickerOpsInstance: StickerOps? = null
    /**
     * Same caching rule, filled by audioOps().
     */
    var audioOpsInstance: AudioOps? = null
    /**
     * Same caching rule, filled by slotHolder().
     */
    var slotHolderInstance: SlotHolder? = null
    /**
     * Same caching rule, filled by mediaOps().
     */
    var mediaOpsInstance: MediaOps? = null
    /**
     * Same caching rule, filled by mediaQueryOps().
     */
    var mediaQueryOpsInstance: MediaQueryOps? = null
    /**
     * No accessor method fills this one. addMattingSlot and copyMattingSlot fill it directly and
     * share it, so whichever of the two runs first creates the instance that the other reuses.
     */
    var aiMattingOpsInstance: AiMattingOps? = null
    /**
     * Same caching rule, filled by filterOps().
     */
    var filterOpsInstance: FilterOps? = null
    /**
     * Same caching rule, filled by maskOps().
     */
    var maskOpsInstance: MaskOps? = null

    // 小于 0 时子模块经 lazy 创建，否则按需创建并缓存到字段
    val animateProgress: Int = ServiceInitConfig.initMode

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So this block runs
     * after animateProgress is set and before the lazy holders and editor below, which puts the
     * library load ahead of EditorFactory.create(). Only the middle argument varies: it comes from
     * NleConfigProvider.isEnabled() at construction time.
     */
    init {
        NLE.loadNLELibrary(false, NleConfigProvider.isEnabled(), true)
    }

    /**
     * Every lazy holder follows one rule: it exists only when animateProgress is below zero and is
     * null otherwise. That is why each accessor dereferences it with !! only inside the negative
     * branch. Each one wraps an AwS526S0100000_23_I1 built from this facade and its own integer.
     * lazy() with no mode argument synchronizes the first read, so the initializer runs once.
     * Because the value is typed Any?, each accessor casts it, and a value that does not implement
     * the expected interface throws ClassCastException at that cast.
     */
    val slotHolderLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1657)) else null

    /**
     * Read by segmentOps() in place of segmentOpsInstance.
     */
    val segmentOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1645)) else null

    /**
     * Read by mediaOps() in place of mediaOpsInstance.
     */
    val mediaOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1656)) else null

    /**
     * Read by audioOps() in place of audioOpsInstance.
     */
    val audioOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1658)) else null

    /**
     * Read by trackOps() in place of trackOpsInstance.
     */
    val trackOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1654)) else null

    /**
     * Read by stickerOps() in place of stickerOpsInstance.
     */
    val stickerOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1646)) else null

    val reservedOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1648)) else null

    /**
     * No accessor reads this holder. addMattingSlot and copyMattingSlot read it themselves and
     * cast the value to AiMattingOpsApi.
     */
    val aiMattingOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1655)) else null

    /**
     * Read by trackLinkOps() in place of trackLinkOpsInstance.
     */
    val trackLinkOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1651)) else null

    /**
     * Read by mediaQueryOps() and cast to MediaQuery3, not to an Api interface as the other
     * holders are.
     */
    val mediaQueryOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1644)) else null

    /**
     * Read by textOps() in place of textOpsInstance.
     */
    val textOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1647)) else null

    /**
     * Read by clipOps() in place of clipOpsInstance.
     */
    val clipOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1650)) else null

    /**
     * Read by filterOps() in place of filterOpsInstance.
     */
    val filterOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1653)) else null

    /**
     * Read by editorStateImpl() in place of editorStateInstance.
     */
    val editorStateLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1649)) else null

    /**
     * Read by maskOps() in place of maskOpsInstance.
     */
    val maskOpsLazy: Lazy<Any?>? =
        if (animateProgress < 0) lazy(AwS526S0100000_23_I1(this, 1652)) else null

    /**
     * This is the editor that currentEditor() returns. It is created at construction, after the
     * native library load, and replaced only through updateEditor, which leaves the module caches
     * and lazy holders untouched.
     */
    var editor: NLEEditor = EditorFactory.create()

    /**
     * Returns the current editor's model. If the editor holds none, it creates an empty NLEModel,
     * stores it on the editor and returns it, so repeated calls return the same instance until the
     * editor or its model changes. Because it goes through currentEditor() on each call, after
     * updateEditor it reads and fills the new editor's model instead.
     */
    override fun obtainModel(): NLEModel {
        if (currentEditor().model == null) {
            val model = NLEModel()
            currentEditor().model = model
            return model
        }
        return currentEditor().model
    }

    /**
     * Picks the holding mode on every call: below zero it returns the lazy value cast to
     * MediaQuery3, otherwise it returns the cached MediaQueryOps, building one from context on
     * first use. With initMode 0, for example, the first call creates and stores the instance and
     * later calls return that same object.
     */
    fun mediaQueryOps(): MediaQuery3 {
        if (animateProgress < 0) {
            return mediaQueryOpsLazy!!.value as MediaQuery3
        }
        var ops = mediaQueryOpsInstance
        if (ops == null) {
            ops = MediaQueryOps(context)
            mediaQueryOpsInstance = ops
        }
        return ops
    }

    /**
     * Same two-mode selection. Either branch yields a single SegmentOpsApi for the facade's
     * lifetime, unless segmentOpsInstance is reassigned from outside. This module receives adding,
     * timing, moving, removing, cloning and animating segments.
     */
    fun segmentOps(): SegmentOpsApi {
        if (animateProgress < 0) {
            return segmentOpsLazy!!.value as SegmentOpsApi
        }
        var ops = segmentOpsInstance
        if (ops == null) {
            ops = SegmentOps(context)
            segmentOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Every sticker forward below lands here, including range, scale, selection
     * and track refresh.
     */
    fun stickerOps(): StickerOpsApi {
        if (animateProgress < 0) {
            return stickerOpsLazy!!.value as StickerOpsApi
        }
        var ops = stickerOpsInstance
        if (ops == null) {
            ops = StickerOps(context)
            stickerOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Text effects, text content, text items, text style and retouchSegment route
     * here.
     */
    fun textOps(): TextOpsApi {
        if (animateProgress < 0) {
            return textOpsLazy!!.value as TextOpsApi
        }
        var ops = textOpsInstance
        if (ops == null) {
            ops = TextOps(context)
            textOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. This module receives the widest spread of forwards: slot values and pairs,
     * subtitle styles, chroma, colour pick, stroke, applying and updating AI matting, layers, slot
     * size, speed source, range splitting and slot state resets.
     */
    fun editorStateImpl(): EditorStateApi {
        if (animateProgress < 0) {
            return editorStateLazy!!.value as EditorStateApi
        }
        var holder = editorStateInstance
        if (holder == null) {
            holder = EditorStateHolder(context)
            editorStateInstance = holder
        }
        return holder
    }

    /**
     * Same selection. clipSlot, keyframe slots, keyframe nodes, keyframe updates and transition
     * slots route here.
     */
    fun clipOps(): ClipOpsApi {
        if (animateProgress < 0) {
            return clipOpsLazy!!.value as ClipOpsApi
        }
        var ops = clipOpsInstance
        if (ops == null) {
            ops = ClipOps(context)
            clipOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Moving a slot to another track, linked slots, linking slots and tracks, and
     * scaleSlot route here.
     */
    fun trackLinkOps(): TrackLinkOpsApi {
        if (animateProgress < 0) {
            return trackLinkOpsLazy!!.value as TrackLinkOpsApi
        }
        var ops = trackLinkOpsInstance
        if (ops == null) {
            ops = TrackLinkOps(context)
            trackLinkOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Every mask forward, including loading, reading, updating, committing and
     * resetting a mask, routes here.
     */
    fun maskOps(): MaskOpsApi {
        if (animateProgress < 0) {
            return maskOpsLazy!!.value as MaskOpsApi
        }
        var ops = maskOpsInstance
        if (ops == null) {
            ops = MaskOps(context)
            maskOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Despite the name, filter values, filter tracks and HSL reads go through
     * mediaQueryOps(). This module receives smart trim, its cancel, slot selection and
     * dispatchEvent.
     */
    fun filterOps(): FilterOpsApi {
        if (animateProgress < 0) {
            return filterOpsLazy!!.value as FilterOpsApi
        }
        var ops = filterOpsInstance
        if (ops == null) {
            ops = FilterOps(context)
            filterOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Applying, updating and resetting speed, plus applyTrackStyle, route here.
     */
    fun trackOps(): TrackOpsApi {
        if (animateProgress < 0) {
            return trackOpsLazy!!.value as TrackOpsApi
        }
        var ops = trackOpsInstance
        if (ops == null) {
            ops = TrackOps(context)
            trackOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. Importing, adding, replacing, trimming, resizing, adjusting and removing
     * media, plus mediaInfo, route here.
     */
    fun mediaOps(): MediaOpsApi {
        if (animateProgress < 0) {
            return mediaOpsLazy!!.value as MediaOpsApi
        }
        var ops = mediaOpsInstance
        if (ops == null) {
            ops = MediaOps(context)
            mediaOpsInstance = ops
        }
        return ops
    }

    /**
     * Same selection. This module answers currentSlot and previousSlot and handles selection by
     * position, seeking, binding, replacing, clearing and slot time updates.
     */
    fun slotHolder(): SlotHolderApi {
        if (animateProgress < 0) {
            return slotHolderLazy!!.value as SlotHolderApi
        }
        var holder = slotHolderInstance
        if (holder == null) {
            holder = SlotHolder(context)
            slotHolderInstance = holder
        }
        return holder
    }

    /**
     * Same selection. Muting, recording, splitting, reversing, volume and the other audio forwards
     * all reach this one instance.
     */
    fun audioOps(): AudioOpsApi {
        if (animateProgress < 0) {
            return audioOpsLazy!!.value as AudioOpsApi
        }
        var ops = audioOpsInstance
        if (ops == null) {
            ops = AudioOps(context)
            audioOpsInstance = ops
        }
        return ops
    }

    // Forward methods
    override fun clipSlot(slot: NLETrackSlot, commitMode: CommitMode): Pair<NLETrack, NLETrackSlot> = clipOps().clipSlot(slot, commitMode)
    /**
     * Each forward resolves its module through the accessor at call time. So the first call into a
     * module constructs it, and any exception thrown while building that module surfaces from the
     * forwarded call itself.
     */
    override fun addSegment(spec: TrackSlotSpec, commitMode: CommitMode, model: NLEModel): NLETrackSlot = segmentOps().addSegment(spec, commitMode, model)
    override fun updateSegmentTime(spec: SlotTimeSpec, commitMode: CommitMode) = segmentOps().updateSegmentTime(spec, commitMode)
    override fun removeSegment(spec: SlotRemoveSpec) = segmentOps().removeSegment(spec)
    /**
     * Returns the field directly. No null handling is needed because editor is declared non-null
     * and updateEditor only accepts a non-null NLEEditor.
     */
    override fun currentEditor(): NLEEditor = editor
    override fun moveSegment(spec: SlotMoveSpec, commitMode: CommitMode) = segmentOps().moveSegment(spec, commitMode)
    override fun updateSlotPair(slot: NLETrackSlot, otherSlot: NLETrackSlot, value: Float, commitMode: CommitMode) = editorStateImpl().updateSlotPair(slot, otherSlot, value, commitMode)
    override fun effectValues(slot: NLETrackSlot): Map<EffectType2, SlotValue> = mediaQueryOps().effectValues(slot)
    override fun applySpeed(slot: NLETrackSlot, speed: SpeedSpec, commitMode: CommitMode) = trackOps().applySpeed(slot, speed, commitMode)
    override fun updateSlotValue(slot: NLETrackSlot, value: Float) = editorStateImpl().updateSlotValue(slot, value)
    override fun bindSlot(model: NLEModel, slot: NLETrackSlot, editorContext: EditorContext) = slotHolder().bindSlot(model, slot, editorContext)
    override fun smartTrim(first: Float, second: Float, callback: SmartTrimEditorCallback) = filterOps().smartTrim(first, second, callback)
    override fun muteAudio(commitMode: CommitMode): Boolean = audioOps().muteAudio(commitMode)
    override fun importMedia(medias: List<EditMedia>, spec: MediaImportSpec, flag: Boolean, callback: (NLETrackSlot) -> Unit) = mediaOps().importMedia(medias, spec, flag, callback)
    override fun applyMask(slot: NLETrackSlot, param: MaskParam) = maskOps().applyMask(slot, param)
    override fun checkMediaList(list: List<Any>, callback: AwS214S0300000_23_I1): Boolean = mediaOps().checkMediaList(list, callback)
    override fun currentSlot(): NLETrackSlot = slotHolder().currentSlot()
    override fun unmuteAudio(commitMode: CommitMode): Boolean = audioOps().unmuteAudio(commitMode)
    override fun selectSlots(flag: Boolean, slots: ArrayList<Any>, callback: SlotSelectionCallback) = filterOps().selectSlots(flag, slots, callback)
    override fun resetAudio(commitMode: CommitMode): Boolean = audioOps().resetAudio(commitMode)
    override fun updateSlotTime(update: SlotTimeUpdate, commitMode: CommitMode) = slotHolder().updateSlotTime(update, CommitMode.COMMIT)
    override fun removeMediaSlot(track: NLETrack, slot: NLETrackSlot, isResetData: Boolean, isRemoveAudioMarker: Boolean) = mediaOps().removeMediaSlot(track, slot, isResetData, isRemoveAudioMarker)
    override fun updateSticker(slot: NLETrackSlot, commitMode: CommitMode, typeface: String) = stickerOps().updateSticker(slot, commitMode, typeface)
    override fun addAudioTrack(request: TrackRequest, commitMode: CommitMode, slot: NLETrackSlot?) = audioOps().addAudioTrack(request, commitMode, null)
    /**
     * Filter value changes go to the media query module, not to filterOps(). resetFilters,
     * findFilterSlot, obtainFilterTrack, applyFilterParams and applyParam take the same route.
     */
    override fun setFilterValue(filter: NLESegmentFilter, value: Float, type: EffectType2) = mediaQueryOps().setFilterValue(filter, value, type)
    override fun applyParam(spec: ParamSpec, commitMode: CommitMode): Boolean = mediaQueryOps().applyParam(spec, commitMode)
    override fun currentSubtitleStyle(): Pair<String, SubtitleStyle> = editorStateImpl().currentSubtitleStyle()
    override fun addKeyframeSlot(track: NLETrack, spec: KeyframeSpec, commitMode: CommitMode): NLETrackSlot = clipOps().addKeyframeSlot(track, spec, commitMode)
    override fun moveSlotToTrack(flag: Boolean, slot: NLETrackSlot, commitMode: CommitMode, model: NLEModel): Pair<NLETrack, NLETrackSlot> = trackLinkOps().moveSlotToTrack(flag, slot, commitMode, model)
    override fun removeMask(slot: NLETrackSlot, commitMode: CommitMode) = maskOps().removeMask(slot, commitMode)
    override fun updateStickerRange(slot: NLETrackSlot, commitMode: CommitMode, text: String): Pair<Long, Long> = stickerOps().updateStickerRange(slot, commitMode, text)
    override fun applyColorPick(slot: NLETrackSlot, position: Long, firstValue: Float, secondValue: Float, firstText: String, secondText: String, info: ColorPickerInfo, commitMode: CommitMode) = editorStateImpl().applyColorPick(slot, position, firstValue, secondValue, firstText, secondText, info, commitMode)
    override fun importItems(items: List<ImportItem>, spec: MediaImportSpec) = mediaOps().importItems(items, spec)
    override fun addLinkedSlot(track: NLETrack, spec: TransitionSpec, commitMode: CommitMode): NLETrackSlot = trackLinkOps().addLinkedSlot(track, spec, commitMode)
    override fun stickerRange(slot: NLETrackSlot): Pair<Long, Long> = stickerOps().stickerRange(slot)
    override fun selectSlotAt(position: Long) = slotHolder().selectSlotAt(position)
    override fun resetFilters() = mediaQueryOps().resetFilters()
    override fun addTransitionSlot(track: NLETrack, spec: TransitionSpec, commitMode: CommitMode): NLETrackSlot = clipOps().addTransitionSlot(track, spec, commitMode)

    override fun updateChromaChannel(slot: NLETrackSlot, commitMode: CommitMode, callback: (NLESegmentChromaChannel) -> Unit) = editorStateImpl().updateChromaChannel(slot, commitMode, callback)
    override fun selectSticker(id: Long) = stickerOps().selectSticker(id)
    override fun copySticker(slot: NLETrackSlot, commitMode: CommitMode): Pair<NLETrack, NLETrackSlot> = stickerOps().copySticker(slot, commitMode)
    override fun getMaskParam(slot: NLETrackSlot): MaskParam = maskOps().getMaskParam(slot)
    override fun cloneSegment(slot: NLETrackSlot, commitMode: CommitMode): NLETrackSlot = segmentOps().cloneSegment(slot, commitMode)
    override fun trimMedia(slot: NLETrackSlot, first: Long, second: Long, third: Long, commitMode: CommitMode) = mediaOps().trimMedia(slot, first, second, third, commitMode)
    override fun addAudioSlots(spec: SlotBatchSpec, commitMode: CommitMode, callback: (NLETrackSlot) -> Unit) = audioOps().addAudioSlots(spec, commitMode, callback)
    override fun findFilterSlot(position: Long): NLETrackSlot = mediaQueryOps().findFilterSlot(position)
    override fun stopAudio() = audioOps().stopAudio()
    override fun commitFilters(commitMode: CommitMode) = mediaQueryOps().commitFilters(CommitMode.COMMIT)
    override fun addKeyframeNode(slot: NLETrackSlot, spec: KeyframeSpec, commitMode: CommitMode): NLENode = clipOps().addKeyframeNode(slot, spec, commitMode)
    override fun reverseAudio(reverse: ReverseListener) = audioOps().reverseAudio(reverse)
    override fun applyTextEffect(slot: NLETrackSlot, spec: EffectSpec, commitMode: CommitMode) = textOps().applyTextEffect(slot, spec, commitMode)
    override fun updateMask(param: MaskParam, slot: NLETrackSlot, msg: ActionMsg, commitMode: CommitMode, function: (NLETrackSlot) -> SizeF) = maskOps().updateMask(param, slot, msg, commitMode, function)
    override fun updateText(slot: NLETrackSlot, commitMode: CommitMode, text: String) = textOps().updateText(slot, commitMode, text)
    override fun obtainFilterTrack(commitMode: CommitMode): NLETrack = mediaQueryOps().obtainFilterTrack(commitMode)
    override fun replaceMediaList(list: List<Any>, flag: Boolean?, callback: AwS245S0300000_23_I1): Boolean = mediaOps().replaceMediaList(list, flag, callback)
    override fun updateMediaRange(slot: NLETrackSlot, start: Long, end: Long, commitMode: CommitMode) = mediaOps().updateMediaRange(slot, start, end, commitMode)
    override fun removeSticker(slot: NLETrackSlot, commitMode: CommitMode) = stickerOps().removeSticker(slot, commitMode)
    override fun scaleSlot(scaleUp: Boolean, slot: NLETrackSlot, value: Float, canAddKeyFrame: Boolean, commitMode: CommitMode): Boolean = trackLinkOps().scaleSlot(scaleUp, slot, value, canAddKeyFrame, commitMode)
    override fun updateTextItems(slot: NLETrackSlot, descs: List<ItemDescriptor>, commitMode: CommitMode) = textOps().updateTextItems(slot, descs, commitMode)
    override fun addMedia(media: EditMedia, spec: MediaImportSpec, opts: MediaOptions, callback: (NLETrackSlot) -> Unit): NLETrackSlot = mediaOps().addMedia(media, spec, opts, callback)
    override fun replaceSlot(slot: NLETrackSlot, newSlot: NLETrackSlot) = slotHolder().replaceSlot(slot, newSlot)
    /**
     * Only swaps the editor reference. Modules that were already created keep whatever they took
     * from context, while the next currentEditor() or obtainModel() call works on the new editor.
     */
    override fun updateEditor(editor: NLEEditor) {
        this.editor = editor
    }
    override fun loadMaskParam(slot: NLETrackSlot, path: String): MaskParam = maskOps().loadMaskParam(slot, path)
    override fun applyTextStyle(slot: NLETrackSlot, effectId: String, index: Int, flag: Boolean, commitMode: CommitMode) = textOps().applyTextStyle(slot, effectId, index, flag, commitMode)
    override fun linkSlot(slot: NLETrackSlot, spec: TrackLinkSpec, commitMode: CommitMode, model: NLEModel, updateScale: Boolean): NLETrackSlot = trackLinkOps().linkSlot(slot, spec, commitMode, model, updateScale)
    override fun previousSlot(): NLETrackSlot = slotHolder().previousSlot()
    override fun resetSpeed(slot: NLETrackSlot, commitMode: CommitMode) = trackOps().resetSpeed(slot, commitMode)
    override fun resetSlotState(slot: NLETrackSlot, commitMode: CommitMode) = editorStateImpl().resetSlotState(slot, commitMode)
    override fun addSticker(query: SlotQuery): NLETrackSlot = stickerOps().addSticker(query)
    override fun clearSlot() = slotHolder().clearSlot()
    override fun commitAudio(commitMode: CommitMode): Boolean = audioOps().commitAudio(commitMode)
    override fun applySlotTime(update: SlotTimeUpdate, commitMode: CommitMode) = slotHolder().applySlotTime(update, commitMode)
    override fun recordAudio(commitMode: CommitMode, spec: RecordSpec): Boolean = audioOps().recordAudio(commitMode, spec)
    override fun applySubtitleStyle(slot: NLETrackSlot, text: String, style: SubtitleStyle, commitMode: CommitMode) = editorStateImpl().applySubtitleStyle(slot, text, style, commitMode)
    override fun applySlotOption(slot: NLETrackSlot, index: Int, text: String) = editorStateImpl().applySlotOption(slot, index, text)
    override fun setAudioFlags(first: Boolean, second: Boolean, commitMode: CommitMode) = audioOps().setAudioFlags(first, second, commitMode)
    override fun hasSticker(): Boolean = stickerOps().hasSticker()
    override fun insertSticker(query: SlotQuery, commitMode: CommitMode): NLETrackSlot = stickerOps().insertSticker(query, commitMode)
    override fun cancelSmartTrim() = filterOps().cancelSmartTrim()
    override fun resetMask(slot: NLETrackSlot) = maskOps().resetMask(slot)
    override fun applyLayer(layer: LayerSpec) = editorStateImpl().applyLayer(layer)
    override fun applyStroke(slot: NLETrackSlot, node: NLEResourceNode, params: StrokeParams, commitMode: CommitMode) = editorStateImpl().applyStroke(slot, node, params, commitMode)
    override fun resizeMedia(slot: NLETrackSlot, first: Int, second: Int, commitMode: CommitMode) = mediaOps().resizeMedia(slot, first, second, commitMode)
    override fun processAudio(first: AwS526S0100000_23_I1, second: AwS526S0100000_23_I1, function: Function2<*, *, *>, commitMode: CommitMode, callback: CallbackSpec): SlotResult = audioOps().processAudio(first, second, function, commitMode, callback)
    override fun updateStickerTime(position: Long) = stickerOps().updateStickerTime(position)
    override fun replaceSticker(slot: NLETrackSlot, query: SlotQuery, pos: Int, click: Boolean, commitMode: CommitMode): NLETrackSlot = stickerOps().replaceSticker(slot, query, pos, click, commitMode)
    override fun seekSlot(position: Long, commitMode: CommitMode) = slotHolder().seekSlot(position, commitMode)
    override fun updateSpeed(slot: NLETrackSlot, speed: SpeedSpec, commitMode: CommitMode) = trackOps().updateSpeed(slot, speed, commitMode)
    /**
     * Splitting a range goes to the editor state module and returns its two resulting slots,
     * whereas clipSlot goes to clipOps().
     */
    override fun splitRange(range: RangeSpec, commitMode: CommitMode): Pair<NLETrackSlot, NLETrackSlot> = editorStateImpl().splitRange(range, commitMode)
    override fun applyAiMatting(slot: NLETrackSlot, file: File, index: Int, autoCopy: Boolean, node: NLEResourceNode, params: StrokeParams, commitMode: CommitMode, callback: (NLEAIMatting) -> Unit) = editorStateImpl().applyAiMatting(slot, file, index, autoCopy, node, params, commitMode, callback)
    override fun clearSlotState(slot: NLETrackSlot, commitMode: CommitMode) = editorStateImpl().clearSlotState(slot, commitMode)
    override fun toggleSlotOption(flag: Boolean, slot: NLETrackSlot, index: Int, commitMode: CommitMode) = editorStateImpl().toggleSlotOption(flag, slot, index, commitMode)
    /**
     * Inlines the same two-mode selection the accessors use, because no aiMattingOps() method
     * exists. Below zero it reads aiMattingOpsLazy, otherwise it creates or reuses
     * aiMattingOpsInstance, then forwards to addMattingSlot on whichever instance it got.
     */
    override fun addMattingSlot(source: MediaSource, params: MediaParams, commitMode: CommitMode): NLETrackSlot {
        val value: AiMattingOpsApi
        if (animateProgress < 0) {
            value = aiMattingOpsLazy!!.value as AiMattingOpsApi
        } else {
            var ops = aiMattingOpsInstance
            if (ops == null) {
                ops = AiMattingOps(context)
                aiMattingOpsInstance = ops
            }
            value = ops
        }
        return value.addMattingSlot(source, params, commitMode)
    }
    /**
     * HSL values come back keyed by NLEHSLColorType from the media query module, just as
     * effectValues comes back keyed by EffectType2.
     */
    override fun hslValues(slot: NLETrackSlot): Map<NLEHSLColorType, SlotValue> = mediaQueryOps().hslValues(slot)
    override fun retouchSegment(segmentRef: SegmentRef, callback: RetouchProgressCallback) = textOps().retouchSegment(segmentRef, callback)
    override fun refreshStickerTrack(track: NLETrack) = stickerOps().refreshStickerTrack(track)
    override fun updateAiMatting(slot: NLETrackSlot, commitMode: CommitMode, callback: (NLEAIMatting) -> Unit) = editorStateImpl().updateAiMatting(slot, commitMode, callback)
    override fun updateKeyframe(slot: NLETrackSlot, spec: KeyframeSpec, commitMode: CommitMode) = clipOps().updateKeyframe(slot, spec, commitMode)
    override fun linkTrack(flag: Boolean, spec: TrackLinkSpec, track: NLETrack, commitMode: CommitMode, model: NLEModel): NLETrackSlot = trackLinkOps().linkTrack(flag, spec, track, commitMode, model)
    override fun moveSticker(first: Long, track: NLETrack, second: Long, slot: NLETrackSlot) = stickerOps().moveSticker(first, track, second, slot)
    override fun mediaInfo(slot: NLETrackSlot): SlotInfo = mediaOps().mediaInfo(slot)
    override fun applyKeyframe(slot: NLETrackSlot, spec: KeyframeSpec, commitMode: CommitMode): NLETrackSlot = clipOps().applyKeyframe(slot, spec, commitMode)
    override fun applySpeedSource(source: SpeedSource, commitMode: CommitMode) = editorStateImpl().applySpeedSource(source, commitMode)
    override fun commitMask(param: MaskParam, slot: NLETrackSlot, commitMode: CommitMode) = maskOps().commitMask(param, slot, commitMode)
    override fun stickerScale(): Float = stickerOps().stickerScale()
    override fun setSlotVolume(slot: NLETrackSlot, volume: Float, commitMode: CommitMode) = audioOps().setSlotVolume(slot, volume, commitMode)
    override fun applyFilterParams(filter: NLESegmentFilter, params: FilterParams) = mediaQueryOps().applyFilterParams(filter, params)
    override fun setSlotSize(slot: NLETrackSlot, pair: Pair<Int, Int>) = editorStateImpl().setSlotSize(slot, pair)
    override fun applySegmentAnimation(spec: TrackSlotSpec, commitMode: CommitMode): Triple<Boolean, Boolean, NLEVideoAnimation> = segmentOps().applySegmentAnimation(spec, commitMode)
    override fun currentVolume(): Float = audioOps().currentVolume()
    override fun addStickerToTrack(query: SlotQuery, track: NLETrack, commitMode: CommitMode): NLETrackSlot = stickerOps().addStickerToTrack(query, track, commitMode)
    override fun splitAudio(slot: NLETrackSlot, commitMode: CommitMode, flag: Boolean): Pair<NLETrack, NLETrackSlot> = audioOps().splitAudio(slot, commitMode, flag)
    /**
     * Repeats the selection in addMattingSlot. Any change to how the matting module is chosen has
     * to be made in both places, or the two methods could end up working on different matting
     * instances.
     */
    override fun copyMattingSlot(slot: NLETrackSlot, commitMode: CommitMode, model: NLEModel): Pair<NLETrack, NLETrackSlot> {
        val value: AiMattingOpsApi
        if (animateProgress < 0) {
            value = aiMattingOpsLazy!!.value as AiMattingOpsApi
        } else {
            var ops = aiMattingOpsInstance
            if (ops == null) {
                ops = AiMattingOps(context)
                aiMattingOpsInstance = ops
            }
            value = ops
        }
        return value.copyMattingSlot(slot, commitMode, model)
    }
    override fun editSticker(spec: SegmentEditSpec, slot: NLETrackSlot, commitMode: CommitMode, text: String) = stickerOps().editSticker(spec, slot, commitMode, text)
    override fun adjustMedia(slot: NLETrackSlot, first: Long, second: Long, index: Int, commitMode: CommitMode) = mediaOps().adjustMedia(slot, first, second, index, commitMode)
    /**
     * Events go to the filterOps() module, the same instance that handles smart trim and slot
     * selection.
     */
    override fun dispatchEvent(event: EditorEvent2) = filterOps().dispatchEvent(event)
    override fun applyTrackStyle(slot: NLETrackSlot, style: TrackStyleSpec, commitMode: CommitMode) = trackOps().applyTrackStyle(slot, style, commitMode)
    override fun replaceMedia(first: Int, second: Int, slot: NLETrackSlot, start: Long, end: Long, pos: Long, click: Boolean, commitMode: CommitMode) = mediaOps().replaceMedia(first, second, slot, start, end, pos, click, commitMode)
    /**
     * changeVolume sets a volume without naming a slot, while setSlotVolume targets one slot and
     * currentVolume reads a value back. All three reach the same audio module instance.
     */
    override fun changeVolume(volume: Float, commitMode: CommitMode) = audioOps().changeVolume(volume, commitMode)
}
