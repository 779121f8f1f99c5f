/*
 * Keeps the editor's text stickers and caption entries, routes touch gestures to them, turns them
 * into normalised interaction and caption structs, and renders them to output through asynchronous
 * tasks. Three collections carry the state. stickerList holds the on-screen sticker views, and
 * every gesture loop asks index 0 first. captionViewList holds caption views. captionDataList
 * holds caption data that is laid out as playback reaches it. Most public setters do no work
 * themselves: they cast a read-only LiveEvent field back to MutableLiveEvent and set the argument,
 * so the effect lives in whatever observes that event. Geometry is divided by the video size, or
 * by the screen size before one is known, and rounded to four decimals before it goes into
 * structs.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.LiveStateHolder
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.sticker.data.CaptionStruct
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp
import com.ss.android.ugc.aweme.sticker.data.TextStickerInfo
import com.ss.android.ugc.aweme.sticker.data.Utterance
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.gesture.MoveGestureDetector

/**
 * sceneHost may be null, and then show and hide do nothing. contextProvider is invoked, and
 * buildFlag is read, only when the scene helper is first built; buildFlag becomes the helper's
 * presetEnabled. The component is itself the controller and API object handed out by
 * getController, getApiComponent and getTextStickerApi.
 */
class EditTextStickerComponent(
    private val diContainer: DiContainer,
    private val sceneHost: ParentScene?,
    private val containerId: Int,
    private val stickerConfig: TextStickerConfig,
    private val sceneType: Int,
    private var buildFlag: Boolean,
    private val contextProvider: Function0<TextStickerEnvironment>,
    private val textStickerDelegate: TextStickerDelegate,
    private val ttsVoiceModel: TTSVoiceModel,
    private val onDestroy: Function0<Unit>,
    private val flagB: Int,
) : BaseComponent(), TextStickerApiComponent, TextStickerController, StickerGestureListener {

    /**
     * roundValue goes through BigDecimal with four decimals and HALF_UP, so 0.123456f becomes
     * 0.1235. A NaN or infinite input makes the BigDecimal constructor throw
     * NumberFormatException, which toRelativePoint catches.
     */
    companion object {
        // Rounds normalised values before they are written into sticker structs
        fun roundValue(value: Float): Float =
            BigDecimal(value.toDouble()).setScale(4, RoundingMode.HALF_UP).toFloat()
    }

    // Negative values make the helpers below come from lazy delegates instead of nullable caches
    private var lazyMode: Int = LazyInitSetting.mode

    /**
     * Alpha LiveData used by getAlphaLiveData when lazyMode is zero or positive. It is created on
     * the first call and reused after that.
     */
    private var featureEnabledCache: MutableLiveData<Pair<Float, Boolean>>? = null
    /**
     * Filled by getCaptionViewFactory and getInlineTextRenderer on their first call when lazyMode
     * is not negative. When lazyMode is negative, the Lazy fields cacheB and textStickerCache take
     * their place.
     */
    private var captionViewFactoryCache: CaptionViewFactory? = null
    private var inlineTextRendererCache: InlineTextRenderer? = null
    /**
     * Filled by getSceneHelper on first use when lazyMode is not negative. Later calls return the
     * same helper.
     */
    private var sceneHelper: TextStickerSceneHelper? = null
    /**
     * Receives added, removed, cleared, selected and touched notifications from the list methods
     * below. While null, none are sent.
     */
    private var stickerListener: StickerListListener? = null
    /**
     * Told onCaptionsSynced at the end of syncInlineCaptions, and edit start and end through
     * notifyEditStart and notifyEditEnd. Null means no call is made.
     */
    private var callback: TextStickerCallback? = null
    private var captionEdited: Boolean = false
    private var isEditingFlag: Boolean = false
    private var inEditMode: Boolean = false
    private var showHelpBoxState: Boolean = false
    private var lifecycleHelper: TextStickerLifecycle? = null
    /**
     * When true, restorePosition treats a caption's x and y as fractions and scales them to the
     * display size; when false it leaves them untouched.
     */
    private var isCaptionDataChanged: Boolean = false
    private var currentTextSticker: TextStickerData? = null
    /**
     * Optional external LiveData mirrored by setEditing. isTextEditing reads it and reports false
     * while it is null or holds null.
     */
    private var textLiveDataBacking: MutableLiveData<Boolean>? = null
    /**
     * Stored by setLockEnabled and copied onto every sticker present at that moment.
     */
    private var lockEnabled: Boolean = false
    /**
     * Set from outside and cleared at the start of every onDown. onFling consumes it once,
     * reporting the fling as handled and resetting it.
     */
    private var skipNextKeyboardCallback: Boolean = false
    /**
     * First size given to setVideoSize; later sizes do not replace it. While null, toRelativePoint
     * and getDisplaySize fall back to the screen size.
     */
    private var videoSize: Pair<Int, Int>? = null
    private var textWatcher: TextWatcher? = null

    /**
     * Built only when lazyMode is negative. The block runs on first access from getSceneHelper,
     * after construction has finished, so sceneCloseSource is initialised by then even though it
     * is declared further down. The helper is wired exactly as in the non-lazy branch of
     * getSceneHelper.
     */
    private var sceneHelperCache: Lazy<TextStickerSceneHelper>? = if (lazyMode < 0) lazy {
        TextStickerSceneHelper(
            getDiContainer(),
            stickerConfig,
            sceneType, contextProvider.invoke(), textStickerDelegate, ttsVoiceModel, onDestroy, sceneCloseSource
        ).apply {
            stickerPanelApi = diContainer.get(StickerPanelApi::class.java, null)
            inputApi = diContainer.get(TextStickerInputApi::class.java, null)
            inputPanel = diContainer.get(TextInputPanel::class.java, null)
            presetEnabled = buildFlag
        }
    } else null

    /**
     * Holds whether text is being edited. setEditing casts it to MutableLiveState, so it must stay
     * a mutable holder.
     */
    private val editingState: LiveState<Boolean> = LiveStateHolder(false)
    /**
     * Every event here is created as MutableLiveEvent but typed as LiveEvent. The setter methods
     * cast the getter result back to MutableLiveEvent, so changing a field's concrete type would
     * make its setter throw ClassCastException.
     */
    private val scaleBeginEvent: LiveEvent<TextStickerView> = MutableLiveEvent()
    private val interactionEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val captionLayoutEvent: LiveEvent<Pair<TextStickerData, Boolean>> = MutableLiveEvent()
    private val clickListenerEvent: LiveEvent<View.OnClickListener> = MutableLiveEvent()
    private val infoStickerEvent: LiveEvent<InfoStickerModel> = MutableLiveEvent()
    private val editPanelEvent = MutableLiveEvent<Boolean>()
    private val editRequestEvent: LiveEvent<StickerEditRequest> = MutableLiveEvent()
    private val listListenerEvent: LiveEvent<StickerListListener> = MutableLiveEvent()
    private val stickerPairCallbackEvent: LiveEvent<Function2<TextStickerView, TextStickerView, Unit>> =
        MutableLiveEvent()
    private val textEditEvent: LiveEvent<TextEditEvent> = MutableLiveEvent()
    private val stickerCallbackEvent: LiveEvent<Function1<TextStickerView, Unit>> = MutableLiveEvent()
    private val stickerActionEvent: LiveEvent<Function1<TextStickerView, Unit>> = MutableLiveEvent()
    private val selectionEvent: LiveEvent<TextStickerSelection> = MutableLiveEvent()
    private val resetEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val videoSizeEvent: LiveEvent<Pair<Int, Int>> = MutableLiveEvent()
    private val stickerSelectEvent: LiveEvent<TextStickerView> = MutableLiveEvent()
    private val stickerEditEvent: LiveEvent<Pair<TextStickerView, Int?>> = MutableLiveEvent()
    private val stickerUpdateEvent: LiveEvent<TextStickerView> = MutableLiveEvent()
    private val editStartEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val deleteEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val inputVisibleEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val editEndEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val lockEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val stickerRemoveEvent: LiveEvent<TextStickerView> = MutableLiveEvent()
    private val stickerMoveEvent: LiveEvent<TextStickerView> = MutableLiveEvent()
    private val refreshEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val textDataChangeEvent: LiveEvent<TextStickerData> = MutableLiveEvent()
    private val textInputEvent: LiveEvent<String> = MutableLiveEvent()
    private val keyboardEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val deleteAreaEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val textReplaceEvent: LiveEvent<Pair<TextStickerData, String>> = MutableLiveEvent()
    private val textDataUpdateEvent: LiveEvent<TextStickerData> = MutableLiveEvent()
    private val highlightEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val visibilityEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val textWatcherEvent: LiveEvent<TextWatcher> = MutableLiveEvent()
    private val textWrapEvent: LiveEvent<List<TextStickerTextWrap>> = MutableLiveEvent()
    private val stickerEditEndEvent: LiveEvent<TextStickerView> = MutableLiveEvent()
    private val colorChangeEvent: LiveEvent<Int> = MutableLiveEvent()
    private val cancelEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val doneEvent: LiveEvent<Unit> = MutableLiveEvent()
    /**
     * stickerFocusSource and stickerFocusEvent are the same object. focusSticker writes through
     * the mutable reference, and getStickerFocusEvent hands out the read-only one.
     */
    private val stickerFocusSource = MutableLiveEvent<TextStickerView>()
    private val stickerFocusEvent: LiveEvent<TextStickerView> = stickerFocusSource
    private val undoEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val redoEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val clearEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val dismissEvent: LiveEvent<Unit> = MutableLiveEvent()
    private val fontChangeEvent: LiveEvent<Int> = MutableLiveEvent()
    private val alignChangeEvent: LiveEvent<Int> = MutableLiveEvent()
    private val bgModeChangeEvent: LiveEvent<Int> = MutableLiveEvent()
    private val textStyleEvent: LiveEvent<Pair<String, Int>> = MutableLiveEvent()
    private val readTextEvent: LiveEvent<Boolean> = MutableLiveEvent()
    private val captionViewEvent: LiveEvent<TextStickerData> = MutableLiveEvent()
    private val toastEvent: LiveEvent<String> = MutableLiveEvent()
    /**
     * Passed to the scene helper when it is built. onCreate observes it and hides the scene when
     * it fires, and sceneCloseEvent exposes the same object read-only.
     */
    private val sceneCloseSource = MutableLiveEvent<Unit>()
    private val sceneCloseEvent: LiveEvent<Unit> = sceneCloseSource
    /**
     * Holds the data of the sticker last released in onUp, written through setCurrentTextData and
     * read through getCurrentTextData.
     */
    private val dataLiveData = MutableLiveData<TextStickerData>()
    private val pairLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * Created only when lazyMode is negative; featureEnabledCache serves the same role otherwise.
     */
    private var alphaLiveDataCache: Lazy<MutableLiveData<Pair<Float, Boolean>>>? =
        if (lazyMode < 0) lazy { MutableLiveData<Pair<Float, Boolean>>() } else null
    /**
     * Caption data with no view of its own. onPlayPositionChanged sets addToLayout once playback
     * enters an entry's time range. Several readers consider only entries whose flag is still
     * false.
     */
    private val captionDataList: MutableList<TextStickerData> = ArrayList()
    /**
     * Caption views are compiled after all stickers and appended to the utterance list after
     * inline caption stickers. addAllCaptionViews empties this list before emitting captions
     * again.
     */
    private val captionViewList: MutableList<TextStickerView> = ArrayList()
    /**
     * A CopyOnWriteArrayList, so every loop iterates a snapshot and adding or removing stickers
     * during a loop does not raise ConcurrentModificationException. addSticker and bringToFront
     * insert at index 0, and the gesture loops stop at the first sticker that handles an event.
     * The newest or last brought-forward sticker therefore wins.
     */
    private val stickerList: MutableList<TextStickerView> = CopyOnWriteArrayList()
    /**
     * Gates every gesture callback except onSingleTapConfirmed, onScroll and onFling. It is set
     * through applyStickerEditEnabled, which also pushes it to each sticker.
     */
    private var editEnabled: Boolean = true
    /**
     * Last values pushed to text stickers and to inline captions. Only stickers already in
     * stickerList at the time of the call receive them, because addSticker does not apply them.
     */
    private var textStickerEditEnabled: Boolean = true
    private var inlineCaptionEditEnabled: Boolean = true
    private val followStateEvent = MutableLiveEvent<Boolean>()
    private val captionUpdateEvent = MutableLiveEvent<Unit>()
    /**
     * Replaced wholesale by setSignalEvent, so observers of the previous object stop seeing new
     * values.
     */
    private var signalEvent = MutableLiveEvent<Unit>()
    /**
     * Lazy renderer and factory, created only when lazyMode is negative. The matching getters
     * dereference them with !!.
     */
    private var textStickerCache: Lazy<InlineTextRenderer>? =
        if (lazyMode < 0) lazy { InlineTextRenderer() } else null
    private var cacheB: Lazy<CaptionViewFactory>? =
        if (lazyMode < 0) lazy { CaptionViewFactory() } else null
    private val captionChangedEvent = MutableLiveEvent<Unit>()
    private val keyboardStateEvent = MutableLiveEvent<Pair<Boolean, Boolean>>()
    private val deleteHintEvent = MutableLiveEvent<Boolean>()
    private val editFinishedEvent = MutableLiveEvent<Unit>()
    /**
     * Set together by setSelectionState: whether a sticker is selected, and which one.
     */
    private val selectionState = LiveStateHolder<Boolean>(false)
    private val selectedStickerState = LiveStateHolder<TextStickerView>(null)

    override fun getCaptionChangedEvent(): MutableLiveEvent<Unit> = captionChangedEvent
    override fun getFollowStateEvent(): MutableLiveEvent<Boolean> = followStateEvent
    override fun getDeleteHintEvent(): MutableLiveEvent<Boolean> = deleteHintEvent
    override fun getEditFinishedEvent(): MutableLiveEvent<Unit> = editFinishedEvent
    override fun getSignalEvent(): MutableLiveEvent<Unit> = signalEvent
    fun getCaptionUpdateEvent(): MutableLiveEvent<Unit> = captionUpdateEvent
    override fun getEditPanelEvent(): MutableLiveEvent<Boolean> = editPanelEvent
    override fun getKeyboardStateEvent(): MutableLiveEvent<Pair<Boolean, Boolean>> = keyboardStateEvent
    override fun getTextInputEvent(): LiveEvent<String> = textInputEvent
    override fun getBgModeChangeEvent(): LiveEvent<Int> = bgModeChangeEvent
    override fun getLifecycleHelper(): TextStickerLifecycle? = lifecycleHelper
    /**
     * Builds one type 18 interaction struct per text sticker that is not excluded from
     * interaction. Each struct gets a single track entry whose position and size come from
     * toRelativePoint as fractions of the display. It also gets the sticker's first text, a layer
     * index and sticker id from the matching entry in list, and colour, size and alignment info. A
     * sticker with no matching list entry keeps the struct's default index and attr.
     */
    override fun getInteractStickerStructs(
        context: Context?,
        list: List<StickerItemModel>,
        gson: Gson
    ): List<InteractStickerStruct> {
        // Capacity is the text sticker count, an upper bound on the result size since excluded
        // stickers are skipped.
        val stickerList = ArrayList<InteractStickerStruct>(
            getTextStickerCount()
        )
        // getStickers returns stickerList itself. filter copies the matching views into a new list
        // before the loop starts.
        val textStickerList = getStickers().filter { TextStickerTypes.isTextSticker(it) }

        for (stickerHandle in textStickerList) {
            if (!stickerHandle.isExcludedFromInteract) {
                val textWrapList = stickerHandle.textWrapList

                val interactSticker = InteractStickerStruct()
                interactSticker.type = 18
                val interactTimeList = LinkedList<NormalTrackTimeStamp>()

                val interactTime = NormalTrackTimeStamp()
                interactTime.rotation = roundValue(stickerHandle.stickerRotate)
                // A scale of exactly 0 is treated as unset and replaced by the data's scale. In
                // that case requireNotNull throws IllegalArgumentException if the view has no
                // data.
                interactTime.scale = if (stickerHandle.stickerScale == 0f) {
                    requireNotNull(stickerHandle.data).scale
                } else {
                    stickerHandle.stickerScale
                }
                var point: PointF
                // Position uses textMiddleLineCenterY rather than centerY. Example: centerX 540 on
                // a 1080-wide video gives x 0.5.
                point = PointF(
                    stickerHandle.centerX,
                    stickerHandle.textMiddleLineCenterY
                )
                point = toRelativePoint(point, context)

                interactTime.x = point.x
                interactTime.y = point.y
                // Size goes through the same division: a 540 by 192 content view on a 1080 by 1920
                // video becomes 0.5 by 0.1.
                point = toRelativePoint(
                    PointF(
                        stickerHandle.contentViewWidth,
                        stickerHandle.contentViewHeight
                    ), context
                )

                interactTime.width = point.x
                interactTime.height = point.y
                interactTime.startTime = stickerHandle.startTimeOrDefault(-1)
                interactTime.endTime = stickerHandle.endTimeOrDefault(-1)
                interactTimeList.add(interactTime)

                InteractStickerUtils.setTrackList(interactSticker, interactTimeList)
                // An empty textWrapList throws IndexOutOfBoundsException here. The exception is
                // reported, and the struct is still built and added without text.
                try {
                    interactSticker.setTextStruct(textWrapList[0].text)
                } catch (e: Exception) {
                    AppServices.getExceptionReporter().report(e)
                }

                // Copies layerWeight and stickerId from the first entry whose viewHash equals this
                // view's hashCode. The id goes into attr as JSON under the key text_sticker_id.
                for (index in list.indices) {
                    if (ListProtector.get(list, index).viewHash != stickerHandle.hashCode()) {
                        continue
                    }
                    interactSticker.index = ListProtector.get(list, index).layerWeight
                    val map = HashMap<String, Any?>()
                    map["text_sticker_id"] = ListProtector.get(list, index).stickerId
                    interactSticker.attr = GsonProtectorUtils.toJson(AppServices.getGson(), map)
                    break
                }

                // When text and background colours are equal, start becomes black and end keeps
                // -1. Otherwise end becomes the background colour. Example: white text on red
                // gives start white and end red.
                var startColor = stickerHandle.textColor
                val stickerBgColor = stickerHandle.bgColor
                var endColor = -1
                if (startColor == stickerBgColor) {
                    startColor = Color.BLACK
                } else {
                    endColor = stickerBgColor
                }

                // %08x prints all 32 bits as lowercase hex, alpha first. Color.BLACK becomes
                // #ff000000 and -1 becomes #ffffffff.
                var formatStartColor = String.format("%08x", startColor)
                formatStartColor = "#$formatStartColor"

                var formatEndColor = String.format("%08x", endColor)

                formatEndColor = "#$formatEndColor"

                // Alignment 1 maps to 1 and 3 maps to 2; any other value, including 2, maps to 0.
                // buildUtterance computes the same mapping.
                val richTextAlignment: Int =
                    when (stickerHandle.transform.alignment) {
                        1 -> 1
                        3 -> 2
                        else -> 0
                    }

                // The text info size uses the origin width and height, also converted to display
                // fractions.
                val point1 = PointF(
                    stickerHandle.originWidth,
                    stickerHandle.originHeight
                )
                val point2 = toRelativePoint(point1, context)
                // The end colour string is passed before the start colour string.
                val richTextInfo = TextStickerInfo(formatEndColor, formatStartColor, "", point2.x, point2.y, 28, richTextAlignment)
                interactSticker.setTextInfo(richTextInfo)
                stickerList.add(interactSticker)
            }
        }
        return stickerList
    }

    /**
     * Help boxes of selected stickers are hidden before any rendering task starts.
     */
    override fun compileAll(
        params: TextStickerCompileParams,
        group: ViewGroup,
        present: Boolean
    ): Task<List<TextStickerCompileResult>> {
        hideHelpBoxes()
        // The concurrent path is taken only when the setting allows it and present is false; every
        // other case goes through compileSequentially.
        if (StickerCompileSetting.isConcurrentEnabled() && !present) {
            return compileWithRenderer(params, group)
        }
        return compileSequentially(params, group)
    }

    /**
     * After creation, every value set on sceneCloseSource, which the scene helper receives at
     * construction, hides the scene through hide.
     */
    override fun onCreate() {
        super.onCreate()
        sceneCloseSource.observe(this) { hide() }
    }

    /**
     * Builds one type 20 struct that holds every inline caption sticker and every caption view as
     * an utterance. The single track entry comes from the first inline caption in stickerList, or
     * else from the first caption view. When neither exists, no track list is set.
     */
    override fun getInlineCaptionStruct(
        context: Context?,
        list: List<StickerItemModel>,
        gson: Gson
    ): InteractStickerStruct {
        val struct = InteractStickerStruct()
        struct.type = 20
        val list2: MutableList<Utterance> = ArrayList()
        var textStickerHandle = stickerList.firstOrNull { TextStickerTypes.isInlineCaption(it) }
        // Caption views are used for the track only when stickerList has no inline caption.
        if (textStickerHandle == null && captionViewList.size > 0) {
            textStickerHandle = ListProtector.get(captionViewList, 0)
        }

        if (textStickerHandle != null) {
            val list3 = LinkedList<NormalTrackTimeStamp>()
            val normalTrackTimeStamp = NormalTrackTimeStamp()

            // Same rule as in getInteractStickerStructs: a stickerScale of 0 falls back to the
            // data's scale and requires data.
            normalTrackTimeStamp.rotation = roundValue(textStickerHandle.stickerRotate)
            EditorLog.i("EditTextStickerComponent -> getInlineCaptionStructList -> textStickerView.stickerScale = ${textStickerHandle.stickerScale}")
            normalTrackTimeStamp.scale =
                if (textStickerHandle.stickerScale == 0f) {
                    requireNotNull(textStickerHandle.data).scale
                } else {
                    textStickerHandle.stickerScale
                }

            var point = PointF(
                textStickerHandle.centerX,
                textStickerHandle.textMiddleLineCenterY
            )
            point = toRelativePoint(point, context)

            normalTrackTimeStamp.x = point.x
            normalTrackTimeStamp.y = point.y
            point = toRelativePoint(
                PointF(
                    textStickerHandle.contentViewWidth,
                    textStickerHandle.contentViewHeight
                ), context
            )

            normalTrackTimeStamp.width = point.x
            normalTrackTimeStamp.height = point.y
            list3.add(normalTrackTimeStamp)
            InteractStickerUtils.setTrackList(struct, list3)
        }
        // Inline caption stickers come before caption views, each group in list order. Each
        // buildUtterance call also overwrites the struct's text, so the last item's first text
        // remains.
        for (item in stickerList.filter { TextStickerTypes.isInlineCaption(it) }) {
            list2.add(buildUtterance(context, struct, item))
        }
        for (item2 in captionViewList) {
            list2.add(buildUtterance(context, struct, item2))
        }

        EditorLog.i("EditTextStickerComponent -> getInlineCaptionStructList = captionList.size = ${list2.size}")
        // The caption struct is always placed at LEFT_BOTTOM, whatever the stickers' positions.
        val value = CaptionPosition.LEFT_BOTTOM.value
        struct.setCaptionStruct(CaptionStruct(null, list2, value, null, null, 0L, null, null, null))
        return struct
    }

    /**
     * Returns one utterance holding the sticker's times, its first text, its background and text
     * colours as #aarrggbb strings, its origin size as display fractions and an alignment code.
     * Setting the struct's text is a side effect, and a failure there is reported rather than
     * thrown.
     */
    private fun buildUtterance(context: Context?, struct: InteractStickerStruct, sticker: TextStickerView): Utterance {
        val textWrapList = sticker.textWrapList
        try {
            struct.setTextStruct(textWrapList[0].text)
        } catch (e: Exception) {
            AppServices.getExceptionReporter().report(e)
        }
        // Yields 1 for alignment 1, 2 for alignment 3 and 0 otherwise. Example: align 3 sets 2,
        // then both tests in the inner condition are false, so 2 stays. Align 2 sets 2 and is then
        // reset to 0.
        var alignment = 1
        val textColor = "#" + String.format("%08x", sticker.textColor)
        val bgColor = "#${String.format("%08x", sticker.bgColor)}"
        val align = sticker.transform.alignment
        if (align != 1) {
            alignment = 2
            if (align == 2 || align != 3) {
                alignment = 0
            }
        }
        // Width and height here are the origin size, not the content view size used for the track.
        val point = toRelativePoint(PointF(sticker.originWidth, sticker.originHeight), context)
        val x = point.x
        val y = point.y
        return Utterance(
            sticker.startTimeOrDefault(-1), sticker.endTimeOrDefault(-1),
            ListProtector.get(textWrapList, 0).text, bgColor, textColor, x, y, 22, alignment, "", false
        )
    }

    /**
     * Divides a pixel point by the display size and rounds each part to four decimals. The size is
     * videoSize if set, otherwise the screen size for context. Example: (540, 960) with a 1080 by
     * 1920 video gives (0.5, 0.5).
     */
    private fun toRelativePoint(point: PointF, context: Context?): PointF {
        val result = PointF()
        val size = videoSize
        var width: Int
        var height: Int
        if (size != null) {
            width = size.first
            height = size.second
        } else if (context != null) {
            width = ScreenUtils.getScreenWidth(context)
            height = ScreenUtils.getScreenHeight(context)
        } else {
            width = 0
            height = 0
        }
        // If either dimension is still 0, the application context's screen size replaces both.
        // This covers a null context and a video size with a zero side.
        if (height == 0 || width == 0) {
            width = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
            height = ScreenUtils.getScreenHeight(AppContextHolder.getContext())
        }
        // If a divisor is still 0, the quotient is infinite or NaN and BigDecimal throws
        // NumberFormatException. The values are logged, and the point is returned as the (0, 0)
        // PointF() starts with.
        return try {
            result.set(roundValue(point.x * 1.0f / width), roundValue(point.y * 1.0f / height))
            result
        } catch (e: Exception) {
            val message = "x: ${point.x}, y: ${point.y}, videoW: $width, videoH: $height"
            CrashLog.log("EditTextStickerComponent: $message")
            result
        }
    }

    /**
     * Makes every other inline caption sticker take the released caption's centre, scale, rotation
     * and edit centre, so all captions stay together.
     */
    private fun syncInlineCaptions(source: TextStickerView) {
        for (target in stickerList.filter { TextStickerTypes.isInlineCaption(it) && it != source }) {
            target.centerX = source.centerX
            target.centerY = source.centerY
            val targetTransform = target.transform
            val sourceTransform = source.transform
            targetTransform.scale = sourceTransform.scale
            targetTransform.rotation = sourceTransform.rotation
            targetTransform.editCenter = sourceTransform.editCenter
        }
        // Every caption data entry is updated, whatever its addToLayout flag. The edit centre is
        // truncated to whole pixels, so (120.7, 300.2) becomes (120, 300).
        for (data in captionDataList) {
            data.x = source.centerX
            data.y = source.centerY
            data.scale = source.transform.scale
            data.rotation = source.transform.rotation
            val center = source.transform.editCenter
            data.editCenterPoint = Point(center.x.toInt(), center.y.toInt())
        }
        // The follow-state event is set to false only after all captions have moved, and then the
        // callback is told.
        getFollowStateEvent().setValue(false)
        callback?.onCaptionsSynced()
    }

    fun isEditEnabled(): Boolean = editEnabled

    /**
     * Only emits on captionViewEvent; this method does not touch captionViewList.
     */
    override fun addCaptionView(data: TextStickerData) {
        (getCaptionViewEvent() as MutableLiveEvent<TextStickerData>).setValue(data)
    }

    /**
     * Starts one background task per sticker and per caption view and returns a task that gathers
     * all their results. Nothing starts when outputDir is null or empty, and whenAll is then given
     * an empty list.
     */
    private fun compileWithRenderer(
        compileSource: TextStickerCompileParams,
        target: ViewGroup
    ): Task<List<TextStickerCompileResult>> {
        val tasks = ArrayList<Task<TextStickerCompileResult>>()
        val text = compileSource.outputDir
        // The bitmap and all tasks are created only on this branch, so an empty outputDir also
        // skips Bitmap creation.
        if (!text.isNullOrEmpty()) {
            val maxIndex = IntRef()
            for (handle in stickerList) {
                // indexOfChild gives the view's position in target, or -1 if it is not a child.
                // The sticker's output path is built from that index.
                val index = target.indexOfChild(handle)
                val render = getInlineTextRenderer().buildOutputPath(index, compileSource.outputDir)
                tasks.add(Task.call(StickerCompileCallable(handle, render, index), Task.BACKGROUND_EXECUTOR, null))
                // maxIndex ends at the larger of its start value and every sticker's child index,
                // so caption outputs are numbered after the stickers. Example: stickers at
                // children 1 and 3 give captions 4, 5 and so on.
                maxIndex.element = Math.max(maxIndex.element, index)
            }

            // One ARGB_8888 bitmap the size of target, with the display density, is shared by
            // every caption task. Bitmap.createBitmap throws IllegalArgumentException if target
            // has zero width or height, for example before layout.
            val bitmap = Bitmap.createBitmap(
                target.width,
                target.height,
                Bitmap.Config.ARGB_8888
            )
            bitmap.density = AppServices.application.resources.displayMetrics.densityDpi

            for (handle in captionViewList) {
                // Incremented before each caption's path is built, so no two captions share an
                // index.
                maxIndex.element++
                val renderer: StickerRenderer = getCaptionViewFactory()
                val dir = compileSource.outputDir
                val render = renderer.buildOutputPath(maxIndex.element, dir)
                tasks.add(Task.call(CaptionCompileCallable(bitmap, target, handle, render, maxIndex), Task.BACKGROUND_EXECUTOR, null))
            }
            return Task.whenAll(tasks)
        }
        return Task.whenAll(tasks)
    }

    /**
     * Renders every sticker, then every caption view, with the video and canvas sizes from params.
     * Each result is wrapped in CompileResultHandler, and all tasks are gathered with whenAll.
     */
    override fun compileSequentially(
        compileSource: TextStickerCompileParams,
        target: ViewGroup
    ): Task<List<TextStickerCompileResult>> {
        val tasks = ArrayList<Task<TextStickerCompileResult>>()
        EditorLog.i(
            "EditTextStickerComponent -> compile -> _stickerList.size = ${stickerList.size}"
        )

        // maxIndex ends at the highest child index among stickers. It stays -1 when there are no
        // stickers or none are children of target.
        var maxIndex = -1
        for (handle in stickerList) {
            if (target.indexOfChild(handle) > maxIndex) {
                maxIndex = target.indexOfChild(handle)
            }
            tasks.add(
                getInlineTextRenderer()
                    .render(
                        handle,
                        target,
                        compileSource.outputDir,
                        compileSource.videoWidth,
                        compileSource.videoHeight,
                        compileSource.canvasWidth,
                        compileSource.canvasHeight
                    )
                    .continueWith(CompileResultHandler(handle, 10))
            )
        }

        EditorLog.i(
            "EditTextStickerComponent -> _captionViewList.size = ${captionViewList.size}"
        )
        // Caption numbering starts from the stickers' highest index: stickers at children 2 and 5
        // give startIndex 5. It is set before any caption renders.
        getCaptionViewFactory().startIndex = maxIndex
        for (handle in captionViewList) {
            tasks.add(
                getCaptionViewFactory()
                    .render(
                        handle,
                        target,
                        compileSource.outputDir,
                        compileSource.videoWidth,
                        compileSource.videoHeight,
                        compileSource.canvasWidth,
                        compileSource.canvasHeight
                    )
                    .continueWith(CompileResultHandler(handle, 11))
            )
        }

        return Task.whenAll(tasks)
    }

    /**
     * Renders stickers only, not caption views, passing 0 for every video and canvas size, after
     * hiding selected help boxes.
     */
    fun compileStickers(outputDir: String, target: ViewGroup): Task<List<TextStickerCompileResult>> {
        hideHelpBoxes()
        val tasks = ArrayList<Task<TextStickerCompileResult>>()
        for (handle in stickerList) {
            tasks.add(
                getInlineTextRenderer()
                    .render(handle, target, outputDir, 0, 0, 0, 0)
                    .continueWith(CompileResultHandler(handle, 9))
            )
        }
        return Task.whenAll(tasks)
    }

    /**
     * When lazyMode is negative, returns the lazy instance; otherwise returns a cached one created
     * on the first call. The !! relies on lazyMode still being negative as it was at construction,
     * since cacheB is null otherwise.
     */
    private fun getCaptionViewFactory(): CaptionViewFactory {
        if (lazyMode < 0) {
            return cacheB!!.value
        }
        var targetValue = this.captionViewFactoryCache
        if (targetValue == null) {
            targetValue = CaptionViewFactory()
            this.captionViewFactoryCache = targetValue
        }
        return targetValue
    }

    /**
     * Same two modes as getCaptionViewFactory. textStickerCache exists only when lazyMode was
     * negative at construction.
     */
    private fun getInlineTextRenderer(): InlineTextRenderer {
        if (lazyMode < 0) {
            return textStickerCache!!.value
        }
        var targetValue = this.inlineTextRendererCache
        if (targetValue == null) {
            targetValue = InlineTextRenderer()
            this.inlineTextRendererCache = targetValue
        }
        return targetValue
    }

    override fun getStickerCallbackEvent(): LiveEvent<Function1<TextStickerView, Unit>> = stickerCallbackEvent
    override fun getStickerPairCallbackEvent(): LiveEvent<Function2<TextStickerView, TextStickerView, Unit>> =
        stickerPairCallbackEvent
    override fun getStickerActionEvent(): LiveEvent<Function1<TextStickerView, Unit>> = stickerActionEvent
    override fun getDeleteEvent(): LiveEvent<Unit> = deleteEvent
    override fun getColorChangeEvent(): LiveEvent<Int> = colorChangeEvent
    override fun getLockEvent(): LiveEvent<Boolean> = lockEvent
    override fun getClickListenerEvent(): LiveEvent<View.OnClickListener> = clickListenerEvent
    override fun getSceneCloseEvent(): LiveEvent<Unit> = sceneCloseEvent
    override fun getVideoSizeEvent(): LiveEvent<Pair<Int, Int>> = videoSizeEvent
    override fun getInputVisibleEvent(): LiveEvent<Boolean> = inputVisibleEvent
    override fun getTextDataUpdateEvent(): LiveEvent<TextStickerData> = textDataUpdateEvent
    override fun getStickerEditEvent(): LiveEvent<Pair<TextStickerView, Int?>> = stickerEditEvent
    /**
     * Like most setters below, this only sets the value on its event; nothing in this component
     * changes, and any effect happens in the event's observers.
     */
    override fun inputText(text: String) {
        (getTextInputEvent() as MutableLiveEvent<String>).setValue(text)
    }

    override fun editSticker(stickerHandle: TextStickerView, editType: Int?) {
        (getStickerEditEvent() as MutableLiveEvent<Pair<TextStickerView, Int?>>).setValue(Pair(stickerHandle, editType))
    }

    override fun replaceText(data: TextStickerData, text: String) {
        (getTextReplaceEvent() as MutableLiveEvent<Pair<TextStickerData, String>>).setValue(Pair(data, text))
    }

    override fun changeTextData(data: TextStickerData) {
        (getTextDataChangeEvent() as MutableLiveEvent<TextStickerData>).setValue(data)
    }

    override fun updateTextData(param: TextStickerData) {
        (getTextDataUpdateEvent() as MutableLiveEvent<TextStickerData>).setValue(param)
    }

    override fun moveSticker(param: TextStickerView) {
        (getStickerMoveEvent() as MutableLiveEvent<TextStickerView>).setValue(param)
    }

    override fun finishStickerEdit(param: TextStickerView) {
        (getStickerEditEndEvent() as MutableLiveEvent<TextStickerView>).setValue(param)
    }

    override fun getEditEndEvent(): LiveEvent<Unit> = editEndEvent
    override fun requestRemoveSticker(sticker: TextStickerView) {
        (getStickerRemoveEvent() as MutableLiveEvent<TextStickerView>).setValue(sticker)
    }

    override fun updateSticker(param: TextStickerView) {
        (getStickerUpdateEvent() as MutableLiveEvent<TextStickerView>).setValue(param)
    }

    override fun setOnStickerClickListener(listener: View.OnClickListener) {
        (getClickListenerEvent() as MutableLiveEvent<View.OnClickListener>).setValue(listener)
    }

    override fun undo() {
        (getUndoEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun getStickerFocusEvent(): LiveEvent<TextStickerView> = stickerFocusEvent
    override fun startEdit() {
        (getEditStartEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun endEdit() {
        (getEditEndEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun setKeyboardShown(shown: Boolean) {
        (getKeyboardEvent() as MutableLiveEvent<Boolean>).setValue(shown)
    }

    override fun changeFont(font: Int) {
        (getFontChangeEvent() as MutableLiveEvent<Int>).setValue(font)
    }

    override fun getEditRequestEvent(): LiveEvent<StickerEditRequest> = editRequestEvent
    override fun getInfoStickerEvent(): LiveEvent<InfoStickerModel> = infoStickerEvent
    override fun getDismissEvent(): LiveEvent<Unit> = dismissEvent
    override fun getResetEvent(): LiveEvent<Unit> = resetEvent
    override fun getAlignChangeEvent(): LiveEvent<Int> = alignChangeEvent
    override fun dismiss() {
        (getDismissEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun getTextStyleEvent(): LiveEvent<Pair<String, Int>> = textStyleEvent
    /**
     * Sets alpha 1 or 0 on text stickers only, passing the visible flag as updateAlpha's second
     * argument. Caption data keeps its stored alpha.
     */
    override fun setTextStickersVisible(visible: Boolean) {
        val alpha = if (visible) 1.0f else 0.0f
        for (textStickerHandle in stickerList.filter { TextStickerTypes.isTextSticker(it) }) {
            textStickerHandle.updateAlpha(alpha, visible)
        }
    }

    override fun applyTextStyle(command: Pair<String, Int>) {
        (getTextStyleEvent() as MutableLiveEvent<Pair<String, Int>>).setValue(command)
    }

    override fun getStickerUpdateEvent(): LiveEvent<TextStickerView> = stickerUpdateEvent

    /**
     * Posts an interaction event, then records each sticker's current selection in
     * transform.wasSelected and hides the help box of each selected one. Returns true if at least
     * one sticker was selected. It uses postValue where most methods here use setValue.
     */
    override fun hideHelpBoxes(): Boolean {
        (getInteractionEvent() as MutableLiveEvent<Unit>).postValue(Unit)
        var hasActive = false

        for (stickerHandle in stickerList) {
            stickerHandle.transform.wasSelected = stickerHandle.gestureState.selected
            if (stickerHandle.transform.wasSelected) {
                stickerHandle.setShowHelpBox(false)
                hasActive = true
            }
        }

        return hasActive
    }

    /**
     * Goes through getAlphaLiveData, so the LiveData is created on demand before the value is set.
     */
    override fun changeAlpha(
        alpha: Float,
        animate: Boolean
    ) {
        (this.getAlphaLiveData() as MutableLiveData<Pair<Float, Boolean>>).setValue(Pair(alpha, animate))
    }

    override fun setLifecycleHelper(helper: TextStickerLifecycle?) {
        lifecycleHelper = helper
    }

    override fun getTextWatcher(): TextWatcher? = textWatcher

    override fun isInEditMode(): Boolean = inEditMode

    override fun setShowHelpBoxState(state: Boolean) {
        showHelpBoxState = state
    }

    override fun getKeyboardEvent(): LiveEvent<Boolean> = keyboardEvent
    override fun setStickerCallback(
        callback: Function1<TextStickerView, Unit>
    ) {
        (getStickerCallbackEvent() as MutableLiveEvent<Function1<TextStickerView, Unit>>).setValue(callback)
    }

    override fun setStickerAction(action: Function1<TextStickerView, Unit>) {
        (getStickerActionEvent() as MutableLiveEvent<Function1<TextStickerView, Unit>>).setValue(action)
    }

    override fun changeAlign(align: Int) {
        (getAlignChangeEvent() as MutableLiveEvent<Int>).setValue(align)
    }

    /**
     * Does nothing without a host, or when the helper was never added. The check still builds the
     * scene helper if it does not exist yet.
     */
    override fun hide() {
        val host = sceneHost ?: return
        if (host.isAdded(getSceneHelper())) {
            host.hide(getSceneHelper())
        }
    }

    /**
     * Adds the helper to containerId under the tag EditTextStickerScene only on the first call,
     * then shows it on every call.
     */
    override fun show() {
        val host = sceneHost ?: return
        if (!host.isAdded(getSceneHelper())) {
            host.add(containerId, getSceneHelper(), "EditTextStickerScene")
        }
        host.show(getSceneHelper())
    }

    override fun getFontChangeEvent(): LiveEvent<Int> = fontChangeEvent
    override fun selectSticker(sticker: TextStickerView) {
        (getStickerSelectEvent() as MutableLiveEvent<TextStickerView>).setValue(sticker)
    }

    /**
     * Both states are written on each call, so a null info clears the selected sticker even when
     * enableBoolean is true.
     */
    override fun setSelectionState(enableBoolean: Boolean, info: TextStickerView?) {
        selectionState.setValue(enableBoolean)
        selectedStickerState.setValue(info)
    }

    override fun setEditingFlag(a: Boolean) {
        isEditingFlag = a
    }

    override fun setSignalEvent(data: MutableLiveEvent<Unit>) {
        signalEvent = data
    }

    override fun getListListenerEvent(): LiveEvent<StickerListListener> = listListenerEvent
    override fun isShowHelpBoxState(): Boolean = showHelpBoxState
    override fun setStickersVisible(visible: Boolean) {
        (getVisibilityEvent() as MutableLiveEvent<Boolean>).setValue(visible)
    }

    override fun getSelectionState(): LiveState<Boolean> = selectionState
    override fun getSelectedStickerState(): LiveState<TextStickerView> = selectedStickerState
    override fun getTextPair(): LiveData<Pair<String, String>> = pairLiveData
    override fun isLockEnabled(): Boolean = lockEnabled
    override fun setCaptionDataChanged(changed: Boolean) {
        isCaptionDataChanged = changed
    }

    fun setSkipNextKeyboardCallback(status: Boolean) {
        skipNextKeyboardCallback = status
    }

    fun shouldSkipNextKeyboardCallback(): Boolean = skipNextKeyboardCallback

    override fun setStickerListener(listener: StickerListListener?) {
        stickerListener = listener
    }

    override fun addCaptionToLayout(
        dataRef: TextStickerData,
        isHighlight: Boolean
    ) {
        (getCaptionLayoutEvent() as MutableLiveEvent<Pair<TextStickerData, Boolean>>).setValue(Pair(dataRef, isHighlight))
    }

    override fun setCallback(callback: TextStickerCallback?) {
        this.callback = callback
    }

    override fun getApiComponent(): ApiComponent {
        getTextStickerApi()
        return this
    }

    /**
     * Empties captionViewList, then emits captionViewEvent once for each caption data entry not
     * yet laid out. afterNum is computed only for the log line.
     */
    override fun addAllCaptionViews() {
        val afterNum = getCaptionDataList().filter { !it.addToLayout }
        EditorLog.i("EditTextStickerComponent -> addAllCaptionView -> _captionDataList.size = ${afterNum.size}")
        this.captionViewList.clear()
        for (caption in getCaptionDataList().filter { !it.addToLayout }) {
            this.addCaptionView(caption)
        }
    }

    /**
     * Joins each sticker's text with commas in stickerList order. A sticker without data
     * contributes only its comma, so texts A, none and C give A,,C. The size is read again on each
     * pass.
     */
    override fun getTextContent(): String {
        val result = StringBuilder()
        var index = 0

        while (true) {
            if (index >= getStickers().size) {
                return result.toString()
            }

            ListProtector.get(getStickers(), index).toTextStickerData()
            val data = ListProtector.get(getStickers(), index).data
            if (data != null) {
                result.append(TextStickerUtils.joinText(data.textWrapList))
            }

            // No comma follows the last sticker, and an empty list returns an empty string at
            // once.
            if (index != getStickers().size - 1) {
                result.append(",")
            }

            ++index
        }
    }

    override fun setHighlighted(isHighlight: Boolean) {
        (getHighlightEvent() as MutableLiveEvent<Boolean>).setValue(isHighlight)
    }

    override fun addInfoSticker(model: InfoStickerModel) {
        (getInfoStickerEvent() as MutableLiveEvent<InfoStickerModel>).setValue(model)
    }

    override fun refresh() {
        (getRefreshEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    /**
     * The mirror LiveData is written only when its value differs, so its observers are not
     * notified with an unchanged value.
     */
    override fun setEditing(editing: Boolean) {
        (getEditingState() as MutableLiveState<Boolean>).setValue(editing)
        val data = textLiveDataBacking
        if (data != null && data.value != editing) {
            data.value = editing
        }
    }

    override fun setTextLiveData(data: MutableLiveData<Boolean>?) {
        textLiveDataBacking = data
    }

    /**
     * False when no LiveData was given or when it holds null.
     */
    override fun isTextEditing(): Boolean {
        return textLiveDataBacking?.value ?: false
    }

    override fun updateTextWrap(data: List<TextStickerTextWrap>) {
        (getTextWrapEvent() as MutableLiveEvent<List<TextStickerTextWrap>>).setValue(data)
    }

    fun setCurrentTextData(data: TextStickerData) {
        dataLiveData.setValue(data)
    }

    override fun getCurrentTextData(): LiveData<TextStickerData> = dataLiveData
    /**
     * Applies to every sticker, then stores the same alpha and animate pair on each caption data
     * entry.
     */
    override fun setStickerAlpha(alpha: Float, animate: Boolean) {
        for (stickerHandle in stickerList) {
            stickerHandle.updateAlpha(alpha, animate)
        }
        for (caption in captionDataList) {
            caption.alpha = TextStickerData.Pair(alpha, animate)
        }
    }

    /**
     * Builds the scene helper if needed and reads the point from its input panel.
     */
    override fun getEditInputCenterPoint(): Point? = getSceneHelper().inputPanel.editInputScreenCenterPoint
    override fun getInteractionEvent(): LiveEvent<Unit> = interactionEvent
    /**
     * Captions whose inclusive time range contains position and are not yet laid out get
     * addToLayout set and are emitted with highlight on. Because the flag is set first, each
     * caption is emitted once. Example: a caption spanning 1000 to 3000 is emitted at 2000 and
     * skipped at 2500. Every sticker then receives the position and refreshes its visibility.
     */
    override fun onPlayPositionChanged(position: Long) {
        val captionNeedLayout = captionDataList.filter {
            position in it.startTime..it.endTime && !it.addToLayout
        }

        for (stamp in captionNeedLayout) {
            stamp.addToLayout = true
            addCaptionToLayout(stamp, true)
        }

        for (handle in stickerList) {
            handle.setPlayPosition(position)
            handle.refreshVisibility()
        }
    }

    override fun setTextPair(name: String, value: String) {
        LiveDataUtils.setValue(pairLiveData, Pair(name, value))
    }

    /**
     * Checks stickers only; caption data and caption views are not consulted.
     */
    override fun hasReadTextAudio(): Boolean {
        return stickerList.any {
            it.data?.hasReadTextAudio == true
        }
    }

    /**
     * Combines inline caption stickers' data with caption data not yet laid out. Returns null
     * instead of an empty list.
     */
    override fun getSortedTextData(): ArrayList<TextStickerData>? {
        val result = ArrayList<TextStickerData>()
        result.addAll(
            getStickers()
                .filter { TextStickerTypes.isInlineCaption(it) }
                .map { it.toTextStickerData() }
        )
        result.addAll(getCaptionDataList().filter { !it.addToLayout })
        // sortBy is stable, so entries with equal start times keep stickers ahead of caption data.
        if (result.size > 1) {
            result.sortBy { it.startTime }
        }

        return result.takeUnless { it.isEmpty() }
    }

    /**
     * Unlike toRelativePoint, returns (0, 0) when there is neither a video size nor a context,
     * with no application context fallback.
     */
    override fun getDisplaySize(context: Context?): Pair<Float, Float> {
        var width = 0f
        var height = 0f
        val size = videoSize
        if (size != null) {
            width = size.first.toFloat()
            height = size.second.toFloat()
        } else if (context != null) {
            width = ScreenUtils.getScreenWidth(context).toFloat()
            height = ScreenUtils.getScreenHeight(context).toFloat()
        }

        return Pair(width, height)
    }

    /**
     * Stores only the first size, but the event fires on every call. Observers can therefore see
     * sizes that never reach videoSize.
     */
    override fun setVideoSize(size: Pair<Int, Int>) {
        if (videoSize == null) {
            videoSize = size
        }
        (getVideoSizeEvent() as MutableLiveEvent<Pair<Int, Int>>).setValue(size)
    }

    /**
     * EMPHASIZED gives alpha 1. NORMAL restores the first value of the alpha pair stored in the
     * sticker's data, or 1 when none is stored. IGNORED applies a fixed lower alpha. Every change
     * is animated, and caption data only records the state.
     */
    override fun applyHighlightState(intensity: HighlightState) {
        for (item in stickerList) {
            item.updateAlpha(
                when (intensity) {
                    HighlightState.EMPHASIZED -> 1f
                    HighlightState.NORMAL -> {
                        val alpha = item.data?.alpha
                        if (alpha != null) (alpha.first as Number).toFloat() else 1f
                    }
                    HighlightState.IGNORED -> 0.3137255f
                },
                true
            )
        }
        for (item in captionDataList) {
            item.highlightState = intensity
        }
    }

    override fun setInEditMode(inEditMode: Boolean) {
        this.inEditMode = inEditMode
    }

    override fun getToastEvent(): LiveEvent<String> = toastEvent
    override fun dispatchTextEditEvent(event: TextEditEvent) {
        (getTextEditEvent() as MutableLiveEvent<TextEditEvent>).setValue(event)
    }

    override fun setStickerPairCallback(
        callback: Function2<TextStickerView, TextStickerView, Unit>
    ) {
        (getStickerPairCallbackEvent() as MutableLiveEvent<Function2<TextStickerView, TextStickerView, Unit>>).setValue(callback)
    }

    override fun setTextStickerEditEnabled(enabled: Boolean) {
        applyEditEnabled(enabled)
    }

    override fun getStickerEditEndEvent(): LiveEvent<TextStickerView> = stickerEditEndEvent

    /**
     * Sets the event before storing the flag, then applies it to every sticker present now.
     * addSticker does not apply it to stickers added later.
     */
    override fun setLockEnabled(enabled: Boolean) {
        (getLockEvent() as MutableLiveEvent<Boolean>).setValue(enabled)
        lockEnabled = enabled

        for (handle in stickerList) {
            handle.locked = lockEnabled
        }
    }

    override fun getCaptionDataList(): List<TextStickerData> = captionDataList
    override fun getScaleBeginEvent(): LiveEvent<TextStickerView> = scaleBeginEvent
    override fun setCaptionEdited(flag: Boolean) {
        captionEdited = flag
    }

    override fun isCaptionEdited(): Boolean = captionEdited

    override fun getRedoEvent(): LiveEvent<Unit> = redoEvent
    /**
     * Counts only text stickers, so inline captions and other sticker kinds are excluded.
     */
    override fun getTextStickerCount(): Int {
        return stickerList.count { TextStickerTypes.isTextSticker(it) }
    }

    override fun getStickerMoveEvent(): LiveEvent<TextStickerView> = stickerMoveEvent
    /**
     * Same two modes as the other lazy getters. alphaLiveDataCache exists only when lazyMode was
     * negative at construction.
     */
    override fun getAlphaLiveData(): LiveData<Pair<Float, Boolean>> {
        if (lazyMode < 0) {
            return alphaLiveDataCache!!.value
        }

        var targetLD = featureEnabledCache
        if (targetLD == null) {
            targetLD = MutableLiveData<Pair<Float, Boolean>>()
            this.featureEnabledCache = targetLD
        }

        return targetLD
    }

    override fun getCaptionViewEvent(): LiveEvent<TextStickerData> = captionViewEvent

    override fun showToast(text: String) {
        (getToastEvent() as MutableLiveEvent<String>).setValue(text)
    }

    /**
     * A CopyOnWriteArrayList iterator walks a snapshot and throws UnsupportedOperationException on
     * remove, set or add.
     */
    override fun stickerIterator(): Iterator<TextStickerView> {
        return stickerList.listIterator()
    }

    override fun getStickerList(): List<TextStickerView> = stickerList
    override fun requestEdit(request: StickerEditRequest) {
        (getEditRequestEvent() as MutableLiveEvent<StickerEditRequest>).setValue(request)
    }

    override fun isStickerListEmpty(): Boolean = stickerList.isEmpty()
    override fun getUndoEvent(): LiveEvent<Unit> = undoEvent
    override fun setReadText(p: Boolean) {
        (getReadTextEvent() as MutableLiveEvent<Boolean>).setValue(p)
    }

    override fun dispatchTextWatcher(watcher: TextWatcher) {
        (getTextWatcherEvent() as MutableLiveEvent<TextWatcher>).setValue(watcher)
    }

    override fun getDoneEvent(): LiveEvent<Unit> = doneEvent
    override fun done() {
        (getDoneEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    /**
     * Unlike clearStickers, this clears without notifying stickerListener.
     */
    override fun clearStickerList() {
        stickerList.clear()
    }

    override fun clear() {
        (getClearEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun getEditStartEvent(): LiveEvent<Unit> = editStartEvent
    /**
     * Pushes the flag to inline caption stickers only; other stickers keep their edit state.
     */
    fun applyInlineCaptionEditEnabled(enabled: Boolean) {
        inlineCaptionEditEnabled = enabled
        for (item in stickerList.filter { TextStickerTypes.isInlineCaption(it) }) {
            item.setEnableEdit(inlineCaptionEditEnabled)
        }
    }

    /**
     * Scales a stored fraction back to pixels using getDisplaySize, which may be (0, 0) without a
     * context or video size. Example: x 0.5 on a 1080-wide display becomes 540.
     */
    override fun restorePosition(data: TextStickerData) {
        if (isCaptionDataChanged) {
            data.x = data.x * getDisplaySize(ComponentContexts.getContext(this)).first
            data.y = data.y * getDisplaySize(ComponentContexts.getContext(this)).second
        }
    }

    /**
     * The first sticker that accepts the rotation ends the loop, so stickers after it are not
     * asked.
     */
    override fun onRotation(detector: RotateGestureDetector): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onRotation(detector)) {
                return true
            }
        }

        return false
    }

    /**
     * Copies font size, background mode, colour, alignment and font type from viewRef to every
     * other inline caption sticker and to caption data not yet laid out. It then rebuilds each
     * one's text wrap from the updated values. Nothing happens when viewRef is null or yields no
     * data.
     */
    override fun syncInlineCaptionStyle(viewRef: TextStickerView?, context: Context) {
        if (viewRef != null) {
            val anchorTextData: TextStickerData? = viewRef.toTextStickerData()
            if (anchorTextData != null) {
                for (matchHandle in stickerList.filter {
                        TextStickerTypes.isInlineCaption(it) && it != viewRef
                    }) {
                    matchHandle.data?.fontSize = anchorTextData.fontSize
                    matchHandle.setFontSize(anchorTextData.fontSize)
                    matchHandle.applyStyle(
                        anchorTextData.bgMode,
                        anchorTextData.color,
                        anchorTextData.align,
                        anchorTextData.fontType
                    )
                    // Read after setFontSize and applyStyle, and then used to rebuild the text
                    // layout.
                    val matchData: TextStickerData = matchHandle.toTextStickerData()
                    val wrap = arrayListOf(
                        TextStickerUtils.toTextWrap(TextStickerUtils.buildText(matchData, context))
                    )
                    matchHandle.updateTextLayout(matchData.effectTextLayoutConfig, wrap)
                }
                // Caption data already laid out keeps its old style.
                for (caption in captionDataList.filter { !it.addToLayout }) {
                    caption.bgMode = anchorTextData.bgMode
                    caption.color = anchorTextData.color
                    caption.align = anchorTextData.align
                    caption.fontSize = anchorTextData.fontSize
                    caption.fontType = anchorTextData.fontType
                    val data = arrayListOf(
                        TextStickerUtils.toTextWrap(TextStickerUtils.buildText(caption, context))
                    )
                    caption.textWrapList = data
                }
            }
        }
    }

    private fun isCaptionDataEmpty(): Boolean = captionDataList.isEmpty()

    private fun getStickerListCopy(): List<TextStickerView> {
        val result = StickerListUtils.arrange(StickerArrangeRule.DEFAULT, stickerList)
        return result
    }

    override fun setCurrentTextSticker(handle: TextStickerData?) {
        currentTextSticker = handle
    }

    override fun getCurrentTextSticker(): TextStickerData? = currentTextSticker

    override fun onRotationBegin(degrees: Float): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onRotationBegin(degrees)) {
                return true
            }
        }

        return false
    }

    /**
     * Returns the first excluded sticker in list order, or null if none is excluded.
     */
    override fun getExcludedSticker(): TextStickerView? {
        for (handle in stickerList) {
            if (handle.isExcludedFromInteract) {
                return handle
            }
        }

        return null
    }

    override fun updateSelection(selection: TextStickerSelection) {
        (getSelectionEvent() as MutableLiveEvent<TextStickerSelection>).setValue(selection)
    }

    private fun notifyListenerSelected(handle: TextStickerView) {
        stickerListener?.onStickerSelected(handle)
    }

    override fun setTextWatcher(watcher: TextWatcher?) {
        textWatcher = watcher
    }

    /**
     * Clears every sticker, then sends a single cleared notification.
     */
    override fun clearStickers() {
        stickerList.clear()
        notifyListenerCleared()
    }

    /**
     * Inserting at 0 makes the new sticker the first one asked by the gesture loops and the one
     * getFirstSticker returns.
     */
    override fun addSticker(handle: TextStickerView) {
        ListProtector.add(stickerList, 0, handle)
        notifyListenerAdded(handle)
    }

    /**
     * Removing before inserting at 0 keeps one entry per view. A view not yet in the list is
     * simply added. Either way, the listener hears onStickerSelected, not onStickerAdded.
     */
    override fun bringToFront(handle: TextStickerView) {
        stickerList.remove(handle)
        ListProtector.add(stickerList, 0, handle)
        notifyListenerSelected(handle)
    }

    /**
     * Appends with no listener notification; caption views are compiled and counted apart from
     * stickerList.
     */
    override fun addCaptionSticker(handle: TextStickerView) {
        captionViewList.add(handle)
    }

    override fun addCaptionData(data: TextStickerData) {
        captionDataList.add(data)
    }

    override fun clearCaptionData() {
        captionDataList.clear()
    }

    private fun notifyListenerAdded(handle: TextStickerView) {
        stickerListener?.onStickerAdded(handle)
    }

    private fun notifyListenerCleared() {
        stickerListener?.onStickersCleared()
    }

    /**
     * The listener is notified even when the view was not in the list.
     */
    override fun removeSticker(handle: TextStickerView) {
        stickerList.remove(handle)
        notifyListenerRemoved(handle)
    }

    private fun notifyListenerRemoved(handle: TextStickerView) {
        stickerListener?.onStickerRemoved(handle)
    }

    /**
     * Index 0 holds the sticker most recently added or brought to front.
     */
    override fun getFirstSticker(): TextStickerView? {
        val handle =
            if (!stickerList.isEmpty()) ListProtector.get(stickerList, 0)
            else null

        return handle
    }

    override fun getSelectionEvent(): LiveEvent<TextStickerSelection> = selectionEvent
    override fun onRotationEnd(degrees: Float): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onRotationEnd()) {
                return true
            }
        }

        return false
    }

    override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onMoveBegin(detector)) {
                (getInteractionEvent() as MutableLiveEvent<Unit>).setValue(Unit)
                return true
            }
        }

        return false
    }

    /**
     * Returns false while the container's StickerInteractionState reports an interaction.
     * Otherwise returns true if any sticker's gesture mode differs from 2, the mode onDown gives
     * every sticker. editEnabled is not checked here.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        val record = getDiContainer().findOrNull(null, StickerInteractionState::class.java) as StickerInteractionState?
        if (record != null && record.isInteracting()) {
            return false
        }

        for (handle in stickerList) {
            if (handle.gestureState.mode != 2) {
                return true
            }
        }

        return false
    }

    /**
     * Same mode test as onSingleTapConfirmed, without the interaction-state check.
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        for (stickerHandle in stickerList) {
            if (stickerHandle.gestureState.mode != 2) {
                return true
            }
        }

        return false
    }

    /**
     * The mode test runs first, so a sticker with a changed mode returns true before the skip flag
     * is looked at.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        for (stickerHandle in stickerList) {
            if (stickerHandle.gestureState.mode != 2) {
                return true
            }
        }

        // The skip flag covers one fling only: it is cleared as it is used.
        if (skipNextKeyboardCallback) {
            skipNextKeyboardCallback = false
            return true
        }

        return false
    }

    override fun getAllStickers(): List<TextStickerView> = getStickers()

    override fun getStickers(): List<TextStickerView> = stickerList

    /**
     * skipNextKeyboardCallback is cleared before the editEnabled check, so it resets even when
     * editing is off.
     */
    override fun onDown(event: MotionEvent): Boolean {
        skipNextKeyboardCallback = false

        if (!editEnabled) {
            return false
        }

        // Every sticker is reset to mode 2 before any is asked, so stickers after the one that
        // accepts the down still start from mode 2.
        for (handle in stickerList) {
            handle.gestureState.mode = 2
        }

        for (handle in stickerList) {
            if (handle.onDown(event)) {
                return true
            }
        }

        return false
    }

    /**
     * The first sticker that accepts the scale start is emitted on scaleBeginEvent.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onScaleBegin(detector)) {
                (getScaleBeginEvent() as MutableLiveEvent<TextStickerView>).setValue(handle)
                return true
            }
        }

        return false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onScale(detector)) {
                return true
            }
        }

        return false
    }

    /**
     * The first sticker that handles the up is the one acted on. An inline caption first pulls the
     * other captions along through syncInlineCaptions. Then the interaction event fires, the
     * sticker's data becomes the current text data, and the listener is told it was touched.
     */
    override fun onUp(event: MotionEvent): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.onUp(event)) {
                if (TextStickerTypes.isInlineCaption(handle)) {
                    syncInlineCaptions(handle)
                }

                (getInteractionEvent() as MutableLiveEvent<Unit>).setValue(Unit)
                setCurrentTextData(handle.toTextStickerData())
                notifyListenerTouched(handle)
                return true
            }
        }

        return false
    }

    private fun notifyListenerTouched(handle: TextStickerView) {
        stickerListener?.onStickerTouched(handle)
    }

    /**
     * Applies only to text stickers; editEnabled and the gesture gate are not changed.
     */
    private fun applyEditEnabled(enabled: Boolean) {
        EditorLog.i("EditStickerScene -> set enableEditTextSticker")
        textStickerEditEnabled = enabled
        for (handle in stickerList.filter { TextStickerTypes.isTextSticker(it) }) {
            EditorLog.i("EditStickerScene -> is Text Sticker, setEnableEdit = $textStickerEditEnabled")
            handle.setEnableEdit(textStickerEditEnabled)
        }
    }

    /**
     * Sets the gesture gate and pushes the flag to every sticker present now.
     */
    fun applyStickerEditEnabled(enabled: Boolean) {
        editEnabled = enabled
        for (handle in stickerList) {
            handle.setEnableEdit(editEnabled)
        }
    }

    override fun setEnable(enabled: Boolean) {
        applyStickerEditEnabled(enabled)
    }

    override fun getTextWrapEvent(): LiveEvent<List<TextStickerTextWrap>> = textWrapEvent
    /**
     * True when there is any sticker or any caption data; caption views alone do not count.
     */
    override fun hasStickerContent(): Boolean {
        return !isStickerListEmpty() || !isCaptionDataEmpty()
    }

    /**
     * Takes the bounds of each sticker's anglePointList and reports true as soon as a box crosses
     * the area's top or bottom. Stickers with a null or empty list are skipped. Example: an area
     * top of 100 and a box top of 80 gives true.
     */
    override fun isOutOfArea(recognitionArea: RectF): Boolean {
        for (item in stickerList) {
            val anglePointList = item.anglePointList
            if (anglePointList != null && anglePointList.size != 0) {
                val angleRect = StickerGeometry.getBounds(anglePointList)
                if (angleRect.top < recognitionArea.top ||
                    angleRect.bottom > recognitionArea.bottom
                ) {
                    return true
                }
                // Left and right overflow count only while the horizontal check setting is
                // enabled.
                if (StickerBoundsSetting.isHorizontalCheckEnabled() &&
                    (angleRect.left < recognitionArea.left ||
                        angleRect.right > recognitionArea.right)
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only stickers with an active gesture are updated: each recomputes isMoving from dx and dy
     * and passes the offset to its gesture state. The first sticker that is scaling, rotating,
     * moving or in mode 3 ends the loop with true. Stickers after it miss this move.
     */
    override fun onMove(detector: MoveGestureDetector, dx: Float, dy: Float): Boolean {
        if (!editEnabled) {
            return false
        }

        for (handle in stickerList) {
            if (handle.isGestureActive()) {
                handle.isMoving = handle.checkMoving(dx, dy)
                handle.gestureState.onMove(dx, dy)
                if (handle.isScaling ||
                    handle.isRotating ||
                    handle.isMoving ||
                    handle.gestureState.mode == 3
                ) {
                    return true
                }
            }
        }

        return false
    }

    override fun deleteSelected() {
        (getDeleteEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun cancel() {
        (getCancelEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun getCancelEvent(): LiveEvent<Unit> = cancelEvent
    override fun getClearEvent(): LiveEvent<Unit> = clearEvent
    override fun getStickerSelectEvent(): LiveEvent<TextStickerView> = stickerSelectEvent
    override fun getHighlightEvent(): LiveEvent<Boolean> = highlightEvent
    override fun getTextReplaceEvent(): LiveEvent<Pair<TextStickerData, String>> = textReplaceEvent
    override fun getTextWatcherEvent(): LiveEvent<TextWatcher> = textWatcherEvent
    override fun getStickerRemoveEvent(): LiveEvent<TextStickerView> = stickerRemoveEvent
    override fun getTextDataChangeEvent(): LiveEvent<TextStickerData> = textDataChangeEvent
    override fun getTextEditEvent(): LiveEvent<TextEditEvent> = textEditEvent
    override fun getCaptionLayoutEvent(): LiveEvent<Pair<TextStickerData, Boolean>> = captionLayoutEvent
    override fun getDeleteAreaEvent(): LiveEvent<Boolean> = deleteAreaEvent
    override fun getRefreshEvent(): LiveEvent<Unit> = refreshEvent

    override fun setInputVisible(visible: Boolean) {
        (getInputVisibleEvent() as MutableLiveEvent<Boolean>).setValue(visible)
    }

    override fun setInlineCaptionEditEnabled(enabled: Boolean) {
        applyInlineCaptionEditEnabled(enabled)
    }

    override fun getController(): TextStickerController = this

    override fun setDeleteAreaShown(state: Boolean) {
        (getDeleteAreaEvent() as MutableLiveEvent<Boolean>).setValue(state)
    }

    override fun reset() {
        (getResetEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    override fun changeColor(color: Int) {
        (getColorChangeEvent() as MutableLiveEvent<Int>).setValue(color)
    }

    override fun changeBgMode(mode: Int) {
        (getBgModeChangeEvent() as MutableLiveEvent<Int>).setValue(mode)
    }

    /**
     * Returns every sticker's data, then the data of each caption view that has any. Caption data
     * entries without a view are not included.
     */
    override fun getAllTextData(): List<TextStickerData> {
        val result = ArrayList<TextStickerData>()
        for (handle in stickerList) {
            val item = handle.toTextStickerData()
            result.add(item)
        }
        for (handle in captionViewList) {
            val data = handle.data
            if (data != null) {
                result.add(data)
            }
        }

        return result
    }

    fun getTextStickerApi(): TextStickerApiComponent = this

    override fun notifyEditStart() {
        callback?.onEditStart()
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun notifyEditEnd() {
        callback?.onEditEnd()
    }

    override fun getVisibilityEvent(): LiveEvent<Boolean> = visibilityEvent

    override fun redo() {
        (getRedoEvent() as MutableLiveEvent<Unit>).setValue(Unit)
    }

    /**
     * Sums, over every wrap of every sticker, the size of the second part of safeStrPair. Null
     * wraps add nothing, and an empty sticker list gives 0.
     */
    override fun getTextLength(): Int {
        if (stickerList.isEmpty()) {
            return 0
        }
        var totalLength = 0
        val size = stickerList.size
        for (i in 0 until size) {
            for (str in ListProtector.get(stickerList, i).textWrapList) {
                if (str != null) {
                    totalLength = totalLength + str.safeStrPair().second.size
                }
            }
        }
        return totalLength
    }

    override fun getEditingState(): LiveState<Boolean> = editingState
    override fun getReadTextEvent(): LiveEvent<Boolean> = readTextEvent

    fun isInlineCaptionEditEnabled(): Boolean = inlineCaptionEditEnabled
    override fun isEditingFlagSet(): Boolean = isEditingFlag

    override fun focusSticker(obj: TextStickerView) {
        stickerFocusSource.setValue(obj)
    }

    /**
     * Builds the helper once: from the lazy delegate when lazyMode is negative, otherwise on the
     * first call into sceneHelper. In both branches contextProvider is invoked only then. The
     * helper is given the sticker panel API, the input API and the input panel from the container,
     * and presetEnabled from buildFlag.
     */
    private fun getSceneHelper(): TextStickerSceneHelper {
        if (lazyMode < 0) {
            return sceneHelperCache!!.value
        }

        return sceneHelper ?: run {
            val scene = TextStickerSceneHelper(
                getDiContainer(),
                stickerConfig,
                sceneType, contextProvider.invoke(), textStickerDelegate, ttsVoiceModel, onDestroy, sceneCloseSource
            )
            scene.stickerPanelApi = scene.diContainer.get(StickerPanelApi::class.java, null)
            scene.inputApi = scene.diContainer.get(TextStickerInputApi::class.java, null)
            scene.inputPanel = scene.diContainer.get(TextInputPanel::class.java, null)
            scene.presetEnabled = buildFlag
            sceneHelper = scene
            scene
        }
    }
}
