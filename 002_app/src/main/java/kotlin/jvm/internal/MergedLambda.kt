/*
 * Packs thirteen different one-argument callbacks into one class. Each constructor stores three
 * captured values in captured0 to captured2 and an index in kind, and invoke sends the argument to
 * the top-level handler for that index, which casts the slots back to the types the constructor
 * took. Handlers share state only through those slots (ref holders, counters, lists and view
 * models the creator also holds), so pairing a kind with the wrong constructor fails with a
 * ClassCastException only when invoked. Every handler returns Unit except the JSON one, which
 * returns a key=value string.
 */
package kotlin.jvm.internal

import app.ui.AbilityHost
import app.ui.ActionButton2
import app.ui.BackgroundBuilder
import app.ui.BotInstructionUpdate
import app.ui.ChunkPreloadCache
import app.ui.ColorSpec
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope
import app.ui.CoroutineScopeFactory
import app.ui.CutOptimizedVideoHandler
import app.ui.DialogState
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.FeedState
import app.ui.FloatRef
import app.ui.InstructionRequest
import app.ui.IntRef
import app.ui.IoDispatcher
import app.ui.LambdaBase
import app.ui.LogTag
import app.ui.Logger
import app.ui.LsVideoItem
import app.ui.LyricSession
import app.ui.LyricsRightsChecker
import app.ui.ObjectRef
import app.ui.PoiVideoItem
import app.ui.ScopeUtils
import app.ui.SectionType
import app.ui.SelectionState
import app.ui.ShowBitmapAction
import app.ui.SmartReplyService
import app.ui.StoryAddAction
import app.ui.ToastBuilder
import app.ui.UpdateInstructionTask
import app.ui.ViewStyleHelper

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit.InstructionEditVM
import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.poi.detail.innerfeed.LSInnerFeedVideoResponse
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Single-argument callback whose behaviour is selected by [kind]; the three captured
 * values hold whatever the selected callback needs.
 */
class MergedLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any? = null,
    @JvmField var captured2: Any? = null
) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Each constructor takes the kind as its last argument, and invoke looks only at kind. The
     * kind must therefore name a handler that expects these slot types in this order.
     */
    constructor(obj: ObjectRef, second: MutableList<PoiVideoItem>, third: PoiAiSummaryListSharedVM, i: Int) : this(i, obj, second, third)
    constructor(obj: ObjectRef, second: FeedState, third: MutableList<LsVideoItem>, i: Int) : this(i, obj, second, third)
    constructor(first: FloatRef, second: CutOptimizedVideoHandler, third: IntRef, i: Int) : this(i, first, second, third)
    constructor(first: LyricsRightsChecker, second: LyricSession, third: Function0<*>, i: Int) : this(i, first, second, third)
    constructor(first: View, second: AbilityHost, third: TakoMultipleSelectVM?, i: Int) : this(i, first, second, third)
    /**
     * Unlike the other constructors, this one reorders its arguments: the map goes to captured0,
     * the JSON object to captured1 and the cache to captured2, which is the layout handleJsonPair
     * reads.
     */
    constructor(first: JsonObject?, second: ChunkPreloadCache, third: Map<*, *>?, i: Int) : this(i, third, first, second)
    constructor(first: CoroutineScope, second: StoryHighlightsCreationVM, third: Context, i: Int) : this(i, first, second, third)
    constructor(first: AtomicInteger, second: Map<*, *>, third: Function1<Any?, Any?>?, i: Int) : this(i, first, second, third)
    constructor(first: ActionButton2, second: View, third: Context, i: Int) : this(i, first, second, third)
    constructor(first: ActionButton2, second: View, third: BottomSelectedMediaAssem, i: Int) : this(i, first, second, third)
    constructor(first: InstructionEditVM, second: View, third: CallbackLambda, i: Int) : this(i, first, second, third)

    /**
     * A kind outside 0 to 12 returns null and leaves the captured values untouched.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> handleSummaryVideos(this, p1)
        1 -> handleLiveVideos(this, p1)
        2 -> handleCutProgressReverse(this, p1)
        3 -> handleCutProgressMatting(this, p1)
        4 -> handleLyricsList(this, p1)
        5 -> handleBitmap(this, p1)
        6 -> handleJsonPair(this, p1)
        7 -> handleStoryTitle(this, p1)
        8 -> handleCounterCallback(this, p1)
        9 -> handleCounterCallbackValue(this, p1)
        10 -> handleButtonLoading(this, p1)
        11 -> handleBackground(this, p1)
        12 -> handleInstructionState(this, p1)
        else -> null
    }
}

/**
 * Stores the raw response in the shared ObjectRef first, so it is kept even when it holds no
 * videos. The handler then wraps each non-null aweme in a PoiVideoItem and appends a non-empty
 * result to both the captured list and the view model's summaryItems. A null videoInfoList stops
 * the work after the ref is set.
 */
private fun handleSummaryVideos(i: MergedLambda, p1: Any?): Any? {
    val data = p1 as PoiDetailApi.PoiAiSummaryVideosInfo
    (i.captured0 as ObjectRef).element = data
    data.videoInfoList?.map {
        it.aweme
    }?.filterNotNull()?.map {
        PoiVideoItem(it)
    }?.let { items ->
        items.takeIf { it.isNotEmpty() }?.let {
            (i.captured1 as MutableList<PoiVideoItem>).addAll(it)
            (i.captured2 as PoiAiSummaryListSharedVM).summaryItems.addAll(it)
        }
        // Each wrapped aweme is pushed to the aweme service. When the service lookup yields null,
        // no update is made.
        items.forEach {
            (pluggableSpi(IAwemeService::class.java) as IAwemeService?)?.updateAweme(it.aweme)
        }
    }
    return Unit
}

/**
 * Keeps an aweme only when loadedAids.add returns true; a null aid is dropped. For example, with
 * aid a already loaded, the aids [a, b, a] keep only b. Survivors are appended to the captured
 * list and to the feed state's items.
 */
private fun handleLiveVideos(i: MergedLambda, p1: Any?): Any? {
    val response = p1 as LSInnerFeedVideoResponse
    (i.captured0 as ObjectRef).element = response
    // Only videos whose aid has not been seen before are added
    response.awemeList?.toMutableList()?.filter { awem ->
        awem.aid?.let { (i.captured1 as FeedState).loadedAids.add(it) } ?: false
    }?.map {
        LsVideoItem(it)
    }?.let { items ->
        items.takeIf { it.isNotEmpty() }?.let {
            (i.captured2 as MutableList<LsVideoItem>).addAll(it)
            (i.captured1 as FeedState).items.addAll(it)
        }
        items.forEach {
            (pluggableSpi(IAwemeService::class.java) as IAwemeService?)?.updateAweme(it.aweme)
        }
    }
    return Unit
}

/**
 * Turns an overall fraction into integer UI steps. FloatRef holds the exact amount reached so far
 * and IntRef holds the sum actually sent. For a total of 100 starting at 0/0, progress 0.337 gives
 * 33.7, sends 33 and stores 33.7 and 33. Progress 1 then sends 100 - 33 = 67, so truncation never
 * leaves the bar short, and both refs are set to the total.
 */
private fun handleCutProgressReverse(i: MergedLambda, p1: Any?): Any? {
    val progress = (p1 as Number).toFloat()
    val total = CutOptimizedVideoHandler.reverseProgressTotal
    val currentTotal = progress * total
    val uiProgress = (currentTotal - (i.captured0 as FloatRef).element).toInt()

    if (progress == 1f) {
        (i.captured1 as CutOptimizedVideoHandler).updateProgress(total - (i.captured2 as IntRef).element)
        CutOptimizedVideoHandler.reverseProgressTotal.also {
            (i.captured2 as IntRef).element = it
        }.also {
            (i.captured0 as FloatRef).element = it.toFloat()
        }
    } else {
        (i.captured1 as CutOptimizedVideoHandler).updateProgress(uiProgress)
        (i.captured2 as IntRef).element += uiProgress
        (i.captured0 as FloatRef).element = currentTotal
    }

    // The logged value is the truncated step computed before the branch, so at completion it is
    // not the remainder that was sent.
    Logger.log(LogTag.DEFAULT, "CutOptimizedVideoChosenHandler", "Template_Reverse ui progress=$uiProgress")
    return Unit
}

/**
 * Uses the same step-and-remainder scheme as handleCutProgressReverse, but against
 * mattingProgressTotal.
 */
private fun handleCutProgressMatting(i: MergedLambda, p1: Any?): Any? {
    val progress = (p1 as Number).toFloat()
    val total = CutOptimizedVideoHandler.mattingProgressTotal
    val currentTotal = progress * total
    val uiProgress = (currentTotal - (i.captured0 as FloatRef).element).toInt()

    if (progress == 1f) {
        (i.captured1 as CutOptimizedVideoHandler).updateProgress(total - (i.captured2 as IntRef).element)
        CutOptimizedVideoHandler.mattingProgressTotal.also {
            (i.captured2 as IntRef).element = it
        }.also {
            (i.captured0 as FloatRef).element = it.toFloat()
        }
    } else {
        (i.captured1 as CutOptimizedVideoHandler).updateProgress(uiProgress)
        (i.captured2 as IntRef).element += uiProgress
        (i.captured0 as FloatRef).element = currentTotal
    }

    // Logs the handler's progress after the update rather than the step just computed.
    Logger.log(LogTag.DEFAULT, "CutOptimizedVideoChosenHandler", "Template_Matting ui progress=${(i.captured1 as CutOptimizedVideoHandler).progress}")
    return Unit
}

/**
 * The list itself is not inspected here. It is handed, with the session and callback, to a
 * ResultLambda that the checker's subscription in its own scope will call.
 */
private fun handleLyricsList(i: MergedLambda, p1: Any?): Any? {
    val data = p1 as List<*>
    (i.captured0 as LyricsRightsChecker).subscribe(ScopeUtils.scopeOf(i.captured0 as LyricsRightsChecker), PropertyLambda.getArr(237), ResultLambda(data, i.captured0 as LyricsRightsChecker, i.captured1 as LyricSession, i.captured2 as Function0<*>, 1))
    return Unit
}

/**
 * The bitmap is shown by ShowBitmapAction in a coroutine on a fresh IO-dispatcher scope. The
 * selection view model, if present, is reset right after the launch without waiting for it.
 */
private fun handleBitmap(i: MergedLambda, p1: Any?): Any? {
    val bitmap = p1 as Bitmap
    val context = (i.captured0 as View).getContext()
    val view = i.captured0 as View
    val host = i.captured1 as AbilityHost
    val dispatcher = Dispatchers2.defaultDispatcher
    CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.dispatcher), null, null, ShowBitmapAction(host, view, context, bitmap, null), 3)
    (i.captured2 as TakoMultipleSelectVM?)?.resetState()
    return Unit
}

/**
 * Looks up the key in the map first and consults the JSON object only when the map has no non-null
 * value. A JSON string primitive is written unquoted and numbers and booleans via toString, so
 * {"w":12} gives "w=12". Non-primitive elements go through the cache's stringify.
 */
private fun handleJsonPair(i: MergedLambda, p1: Any?): Any? {
    val key = p1 as String
    val valueMap = i.captured0 as Map<String, String>?
    val valueFromMap = valueMap?.get(key)
    val value = if (valueFromMap != null) {
        valueFromMap
    } else {
        val json = i.captured1 as JsonObject?
        if (json != null) {
            val element = json[key]
            if (element == null) null else {
                val cache = i.captured2 as ChunkPreloadCache
                if (element is JsonPrimitive) {
                    val primitive = element.asJsonPrimitive
                    val value = primitive.value
                    when (value) {
                        is String -> primitive.asString
                        is Number -> primitive.asNumber.toString()
                        is Boolean -> primitive.asBoolean.toString()
                        else -> primitive.toString()
                    }
                } else cache.stringify(element)
            }
        } else null
    }

    // A key found in neither source produces the text null, for example "k=null".
    return "$key=$value"
}

/**
 * Only launches StoryAddAction with the title in the captured scope and returns at once, before
 * the add has run.
 */
private fun handleStoryTitle(i: MergedLambda, p1: Any?): Any? {
    val title = p1 as String
    CoroutineLauncher.launch(i.captured0 as CoroutineScope, null, null, StoryAddAction(i.captured1 as StoryHighlightsCreationVM, i.captured2 as Context, title, null), 3)
    return Unit
}

/**
 * Every call increments the shared counter, but only the call that brings it to the map's size
 * invokes the callback, passing that call's Boolean. Earlier results are dropped. With three
 * entries, the third call fires and a fourth call does not. With an empty map the counter starts
 * at 1 and never matches.
 */
private fun handleCounterCallback(i: MergedLambda, p1: Any?): Any? {
    val data = p1 as Boolean
    if ((i.captured0 as AtomicInteger).addAndGet(1) == (i.captured1 as Map<*, *>).size) {
        (i.captured2 as Function1<Any?, Any?>?)?.invoke(data)
    }
    return Unit
}

/**
 * Same counting rule as handleCounterCallback, but the argument is passed on uncast, so any value
 * type is accepted.
 */
private fun handleCounterCallbackValue(i: MergedLambda, p1: Any?): Any? {
    if ((i.captured0 as AtomicInteger).addAndGet(1) == (i.captured1 as Map<*, *>).size) {
        (i.captured2 as Function1<Any?, Any?>?)?.invoke(p1)
    }
    return Unit
}

/**
 * Loading is cleared and the view restyled on both outcomes.
 */
private fun handleButtonLoading(i: MergedLambda, p1: Any?): Any? {
    val success = p1 as Boolean
    (i.captured0 as ActionButton2).setLoading(false)
    val pageId = TuxSheet._pnsPageId
    ViewStyleHelper.applyColor(i.captured1 as View, ColorSpec.DEFAULT)
    // The failure toast appears only when the context resolves to an activity; otherwise a failure
    // shows nothing.
    if (!success) {
        ContextUtils.findActivity(i.captured2 as Context)?.let {
            val toast = ToastBuilder(it)
            toast.setMessage(2131835028)
            toast.show()
        }
    }
    return Unit
}

/**
 * Ignores its argument and rebuilds the button background from the current selection with a 10 dp
 * corner radius. A null selection state is styled the same as no selection.
 */
private fun handleBackground(i: MergedLambda, p1: Any?): Any? {
    val drawable = BackgroundBuilder()
    drawable.cornerRadius = DpConverter.dpToPx(10)
    val selection = (i.captured2 as BottomSelectedMediaAssem).selectedState.value as SelectionState?
    drawable.colorAttr = if (selection != null && selection.hasSelection) online.lihon.tiktok.R.attr.a0p else online.lihon.tiktok.R.attr.a0q
    (i.captured0 as ActionButton2).background = drawable.build((i.captured1 as View).context)
    return Unit
}

private fun handleInstructionState(i: MergedLambda, p1: Any?): Any? {
    val state = p1 as DialogState
    // Nothing happens while a submit is in progress or when both the original and the input text
    // are blank.
    if (!state.isSubmitting && (!state.originalText.isBlank() || !state.inputText.isBlank())) {
        val config = (i.captured0 as InstructionEditVM).uiState.value.config
        // An empty bot id only updates the dialog state through ActionLambda6, with no request
        // sent.
        if (config.botId.isEmpty()) {
            (i.captured0 as InstructionEditVM).setState(ActionLambda6(i.captured1 as View, 293))
        } else {
            (i.captured0 as InstructionEditVM).setState(SwitchLambda.getArr(273))
            val input = state.inputText
            // The input fills the first field for AI_CANNOT_REPLY and the second for
            // ASK_FOR_APPROVAL. Any other section type leaves both fields null.
            val updateData = BotInstructionUpdate(
                input.takeIf { config.sectionType == SectionType.AI_CANNOT_REPLY },
                input.takeIf { config.sectionType == SectionType.ASK_FOR_APPROVAL },
            )
            val service = SmartReplyService.instance
            val botId = config.botId
            // The request carries the callback, view, view model and input into the task, which
            // runs on a new scope built on the background dispatcher.
            val request = InstructionRequest(i.captured2 as Function0<*>, i.captured1 as View, i.captured0 as InstructionEditVM, input, null)
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.backgroundDispatcher), null, null, UpdateInstructionTask(request, botId, updateData, null), 3)
        }
    }
    return Unit
}
