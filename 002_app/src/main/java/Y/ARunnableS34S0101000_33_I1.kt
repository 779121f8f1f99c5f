/*
 * Runs one of 21 deferred UI or ad actions on the main program's objects, chosen by caseId from 0
 * to 20; any other caseId does nothing. Each case casts the shared target field to the type it
 * needs and reads index as its position, progress value or pixel distance, so both must be set
 * before run(). Most cases are wrapped in TraceLogger begin/end labels and a try/catch that hands
 * throwables to ExceptionFilter and rethrows only those it does not handle. The longer cases are
 * split into helper methods that read the same two fields.
 */
package Y

import X.ActionWrapper
import X.AdEvent
import X.AdEventFactory
import X.AdLogConstants
import X.AnoleCtaPresenter
import X.BaseAdBottomLabelView
import X.CarouselTagModule
import X.CommerceAdHelper
import X.CommercializeServiceAccess
import X.CtaButtonState
import X.CtaColorChangeLogger
import X.CtaEventFactoryHolder
import X.DanmakuComponent
import X.DanmakuTimeUpdate
import X.DislikeItemAnimationListener
import X.EventBuilderFactory
import X.ExceptionFilter
import X.ForegroundVideoComponent
import X.GeckoCacheChecker
import X.GeckoLogger
import X.GeckoTaskConfigHolder
import X.HorizontalScrollParent
import X.ImageSelectPanel
import X.InterpolatorFactory
import X.JsonParamsEvent
import X.LogConfig2
import X.Logger14
import X.Logger30
import X.LyricIndexItem
import X.LyricListState
import X.LyricsPanelFragment
import X.MapUtils2
import X.NativeProgressBarComponent
import X.ParamsResolver
import X.ProgressInteractionEvent
import X.ResumeInteractionEvent
import X.SharePopupUtils
import X.TraceLogger
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyFrameBottomAssemAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingFragment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.dislike.core.ability.SearchDislikeAbilityImpl
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts.ImageShortcutsAssem
import com.ss.android.ugc.aweme.tako.detail.keyframe.ui.TakoDetailKeyFrameBottomAssemAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.ICommerceTaskSchedulerService
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel
import kotlin.jvm.internal.AwS116S0101000_33_I1
import org.json.JSONObject

/**
 * index and target are var, so a caller can refill them before each post; caseId is fixed at
 * construction and picks the branch in run(), so one instance always runs the same action.
 */
class ARunnableS34S0101000_33_I1(var index: Int, var target: Any?, private val caseId: Int) :
    Runnable {
    /**
     * Prefixes the case number so traces can tell instances apart, e.g. caseId 5 gives "5_"
     * followed by the default class name and hash.
     */
    override fun toString(): String {
        return "${caseId}_" + super.toString()
    }

    override fun run() {
        // The cast inside each case is the only type check on target, so a target of the wrong
        // type raises ClassCastException, which then goes to the ExceptionFilter path like any
        // other failure.
        when (caseId) {
            0 -> {
                TraceLogger.begin("TakoImageEditSelectAndPreviewView@a20f.onKeyBoardShowOrHide\$1")
                // When ExceptionFilter.handle returns true the throwable is swallowed and the
                // matching TraceLogger.end still runs; when it returns false the throwable
                // propagates and the end label below is skipped.
                try {
                    val imageSelectPanel =
                        target as ImageSelectPanel
                    // index is the item to select; the true flag is passed through unchanged to
                    // selectItem.
                    imageSelectPanel.selectItem(index, true)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("TakoImageEditSelectAndPreviewView@a20f.onKeyBoardShowOrHide\$1")
            }

            1 -> {
                TraceLogger.begin("AnoleCTAComponent@69db.registerChangeButtonColor\$1")
                try {
                    // Gets all its inputs from target (an AnoleCtaPresenter) and index (the play
                    // progress); see changeButtonColor.
                    changeButtonColor()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("AnoleCTAComponent@69db.registerChangeButtonColor\$1")
            }

            2 -> {
                TraceLogger.begin("CommerceCarouselTagAdapterModule@8c82.onHolderSelected\$1")
                try {
                    val carouselTagModule =
                        target as CarouselTagModule
                    // Cases 2 and 3 do the same thing, onTagSelected(index), and differ only in
                    // their trace label.
                    carouselTagModule.onTagSelected(index)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("CommerceCarouselTagAdapterModule@8c82.onHolderSelected\$1")
            }

            3 -> {
                TraceLogger.begin("CommerceCarouselTagAdapterModule@8c82.onPhotoHolderSelected\$2")
                try {
                    val carouselTagModule =
                        target as CarouselTagModule
                    carouselTagModule.onTagSelected(index)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("CommerceCarouselTagAdapterModule@8c82.onPhotoHolderSelected\$2")
            }

            4 -> {
                TraceLogger.begin("CommercePhotoModeAssem@4183.preloadLoadingFormatGecko\$1")
                try {
                    // Reads target as a CommercePhotoModeAssem and index as the value reported in
                    // the final ad bridge event.
                    preloadLoadingFormatGecko()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("CommercePhotoModeAssem@4183.preloadLoadingFormatGecko\$1")
            }

            5 -> {
                TraceLogger.begin("SearchDetailKeyFrameBottomAssemAssem@3c42.onViewCreated\$6\$1")
                try {
                    val searchDetailKeyFrameBottomAssemAssem =
                        target as SearchDetailKeyFrameBottomAssemAssem
                    val smoothScroller = searchDetailKeyFrameBottomAssemAssem.smoothScroller
                    if (smoothScroller != null) {
                        // The scroller's target must be set before startSmoothScroll, or the
                        // scroll would head for whatever index it held before.
                        smoothScroller.targetIndex = index
                    }
                    val layoutManager =
                        searchDetailKeyFrameBottomAssemAssem.recyclerView?.layoutManager
                    // If the layout manager is missing or is not a LinearLayoutManager, no scroll
                    // starts, but targetIndex has already been changed.
                    val linearLayoutManager =
                        (if (layoutManager is LinearLayoutManager) layoutManager else null)
                    linearLayoutManager?.startSmoothScroll((target as SearchDetailKeyFrameBottomAssemAssem).smoothScroller)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("SearchDetailKeyFrameBottomAssemAssem@3c42.onViewCreated\$6\$1")
            }

            6 -> {
                TraceLogger.begin("SearchImageLandingFragment@1947.updateCenterNarBar\$1")
                try {
                    (target as SearchImageLandingFragment).updateCenterNavBar(index)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("SearchImageLandingFragment@1947.updateCenterNarBar\$1")
            }

            7 -> {
                TraceLogger.begin("SearchDislikeAbilityImpl@9c2a.dislikeOuterStreamItemByAdapterPosition\$1\$1\$1")
                try {
                    // If the RecyclerView has no item animator, the listener is never attached and
                    // nothing happens for this position.
                    val itemAnimator = (target as SearchDislikeAbilityImpl).recyclerView.itemAnimator
                    // The listener gets both the dislike ability and the adapter position, so the
                    // dislike work for that item is tied to the animator call.
                    itemAnimator?.LJIJ(
                        DislikeItemAnimationListener(
                            target as SearchDislikeAbilityImpl,
                            index
                        )
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("SearchDislikeAbilityImpl@9c2a.dislikeOuterStreamItemByAdapterPosition\$1\$1\$1")
            }

            8 -> {
                TraceLogger.begin("ImageShortcutsAssem@5cda.updateSugItem\$1")
                try {
                    // Uses target as an ImageShortcutsAssem and index as an adapter position; see
                    // scrollItemIntoView.
                    scrollItemIntoView()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("ImageShortcutsAssem@5cda.updateSugItem\$1")
            }

            9 -> {
                TraceLogger.begin("TakoDetailKeyFrameBottomAssemAssem@9ac5.onViewCreated\$5\$2")
                try {
                    val takoDetailKeyFrameBottomAssemAssem =
                        target as TakoDetailKeyFrameBottomAssemAssem
                    // Here progressView is the scroller object: its targetIndex is set and it is
                    // then handed to startSmoothScroll, the same two steps as case 5.
                    val smoothScroller = takoDetailKeyFrameBottomAssemAssem.progressView
                    if (smoothScroller != null) {
                        smoothScroller.targetIndex = index
                    }
                    val layoutManager =
                        takoDetailKeyFrameBottomAssemAssem.recyclerView?.layoutManager
                    val linearLayoutManager =
                        (if (layoutManager is LinearLayoutManager) layoutManager else null)
                    linearLayoutManager?.startSmoothScroll((target as TakoDetailKeyFrameBottomAssemAssem).progressView)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("TakoDetailKeyFrameBottomAssemAssem@9ac5.onViewCreated\$5\$2")
            }

            10 -> {
                TraceLogger.begin("TakoMediaChooseView@829c.locateToPositionWithSnapBottom\$1\$1")
                try {
                    (target as TakoMediaChooseView).snapToPosition(index)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("TakoMediaChooseView@829c.locateToPositionWithSnapBottom\$1\$1")
            }

            11 -> {
                TraceLogger.begin("PreviewPhotoFragment@6965.onViewCreated\$8\$1")
                try {
                    (target as PreviewPhotoFragment).viewPager?.setCurrentItem(
                        index,
                        false
                    )
                    (target as PreviewPhotoFragment).positionRestored = true
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("PreviewPhotoFragment@6965.onViewCreated\$8\$1")
            }

            12 -> {
                TraceLogger.begin("AnoleDanmakuComponent@1929.mount\$facade\$1\$1\$1")
                try {
                    (target as DanmakuComponent).onEvent(DanmakuTimeUpdate(index))
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("AnoleDanmakuComponent@1929.mount\$facade\$1\$1\$1")
            }

            13 -> {
                TraceLogger.begin("TakoMultipleSelectUtil@65f7.syncShareBarScrollInset\$1")
                try {
                    // A RecyclerView with no parent is skipped, so a list that was detached before
                    // this ran is not scrolled.
                    if ((target as RecyclerView).parent != null) {
                        (target as RecyclerView).scrollBy(0, index)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("TakoMultipleSelectUtil@65f7.syncShareBarScrollInset\$1")
            }

            14 -> {
                TraceLogger.begin("TakoMultipleSelectUtil@65f7.syncShareBarScrollInset\$2")
                try {
                    if ((target as RecyclerView).parent != null) {
                        // Same detached check as case 13; index is passed as the second argument
                        // of scrollLastItemIntoView.
                        SharePopupUtils.scrollLastItemIntoView(
                            (target as RecyclerView),
                            index
                        )
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("TakoMultipleSelectUtil@65f7.syncShareBarScrollInset\$2")
            }

            // Unlike the other cases this one has no try/catch, so any throwable goes straight to
            // the caller, and the cast happens before the trace begins.
            15 -> (target as BaseAdBottomLabelView).run {
                TraceLogger.begin("BaseAdBottomLabelView@6b7.showAfterSeconds\$1L\$1L")
                // return here leaves run() itself, so the end label is written before it to keep
                // begin and end paired when aweme is null.
                if (this@run.aweme == null) {
                    TraceLogger.end("BaseAdBottomLabelView@6b7.showAfterSeconds\$1L\$1L")
                    return
                }
                CommercializeServiceAccess.getInstance()
                    .onButtonShow(this@run.hostContext, this@run.aweme)
                // button_show is sent first, then the othershow event with its extra fields.
                EventBuilderFactory.create(
                    "draw_ad",
                    "button_show",
                    this@run.aweme?.awemeRawAd
                ).send()
                EventBuilderFactory.create(
                    "draw_ad",
                    "othershow",
                    this@run.aweme?.awemeRawAd
                ).apply {
                    putExtra("button", "refer")
                    put(0, "is_lynx")
                    put(2, "button_type")
                    // Show time is the current progress minus the progress saved when showing
                    // started, e.g. index 5000 with showStartProgress 2000 gives 3000.
                    put(index - this@run.showStartProgress, "button_show_time")
                    put("normal", "show_type")
                }.send()
                (pluggableSpi<ICommerceService>())?.getFeedService()?.let { iFeedService ->
                    iFeedService.getCurrentAdBridge()?.notifyEvent("client_old_cta")
                }
                // The check keeps a second trigger from showing an already visible label again.
                if (!this@run.isLabelShown()) {
                    this@run.showLabel(1300L)
                }
                // The follow-up runnable is posted on this view and runs 300 ms later.
                HandlerHook.viewPostDelay(
                    this@run,
                    ARunnableS129S0100000_33_I1(this@run, 75),
                    300L
                )
                TraceLogger.end("BaseAdBottomLabelView@6b7.showAfterSeconds\$1L\$1L")
            }

            16 -> {
                TraceLogger.begin("AnoleNativeProgressBarComponent@218d.registerPlayback\$1\$1")
                try {
                    // Reads target as a NativeProgressBarComponent and index as the play index.
                    sendIndexSwitch()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("AnoleNativeProgressBarComponent@218d.registerPlayback\$1\$1")
            }

            17 -> {
                TraceLogger.begin("AnoleForegroundVideoComponent@dc8f.initProgressObserver\$1\$1\$1")
                try {
                    // Cases 17 and 18 send the same progress map to the same API and differ only
                    // in type string and event class.
                    sendInteractionBlockEvent()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("AnoleForegroundVideoComponent@dc8f.initProgressObserver\$1\$1\$1")
            }

            18 -> {
                TraceLogger.begin("AnoleForegroundVideoComponent@dc8f.initProgressObserver\$1\$2\$1")
                try {
                    sendInteractionResumeEvent()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("AnoleForegroundVideoComponent@dc8f.initProgressObserver\$1\$2\$1")
            }

            19 -> {
                TraceLogger.begin("RecordTeleprompterScene@be53.scrollToLyricPosition\$1")
                try {
                    (target as LyricsPanelFragment).run {
                        // Only a LinearLayoutManager can scroll with an offset; with any other
                        // manager nothing happens.
                        val layoutManager = recyclerView.layoutManager
                        val linearLayoutManager =
                            (if (layoutManager is LinearLayoutManager) layoutManager else null)
                        // The lyric line is placed a third of the list height from the top, e.g.
                        // height 900 puts item index at 300 px.
                        linearLayoutManager?.scrollToPositionWithOffset(
                            index,
                            recyclerView.height / 3
                        )
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("RecordTeleprompterScene@be53.scrollToLyricPosition\$1")
            }

            20 -> {
                TraceLogger.begin("RecordTeleprompterScene@be53.forceRestoreLyricPlaybackPosition\$1")
                try {
                    // Reads target as a LyricsPanelFragment and index as the playing lyric line
                    // number.
                    restoreLyricPlaybackPosition()
                } catch (t: Throwable) {
                    if (!ExceptionFilter.handle(t)) {
                        throw t
                    }
                }
                TraceLogger.end("RecordTeleprompterScene@be53.forceRestoreLyricPlaybackPosition\$1")
            }
        }
    }

    // Picks the exact line, else the last earlier line, else the first line
    private fun restoreLyricPlaybackPosition(): Unit {
        // The local target shadows the field, so everything below works on the cast fragment.
        val target = (target as LyricsPanelFragment)
        // adapter.value must hold a LyricListState; any other value throws ClassCastException,
        // which the caller's filter then sees.
        val value = target.adapter.value as LyricListState
        val playIndex = index
        val items = value.items
        // Positions are list positions in items, while lineIndex is the lyric line number;
        // non-lyric items are skipped by the type check.
        var itemPosition = items.indexOfFirst { it is LyricIndexItem && it.lineIndex == playIndex }
        val itemIndex = if (itemPosition != -1) {
            itemPosition
        } else {
            val items1 = value.items
            itemPosition = items1.indexOfLast { it is LyricIndexItem && it.lineIndex < playIndex }
            if (itemPosition != -1) {
                itemPosition
            } else {
                // With no lyric item at all this yields -1, and that -1 is what scrollToLyricIndex
                // receives.
                value.items.indexOfFirst { it is LyricIndexItem }
            }
        }
        // The true flag is passed through unchanged to scrollToLyricIndex.
        target.scrollToLyricIndex(itemIndex, true)
    }

    fun sendInteractionResumeEvent(): Unit {
        // Progress is sent as a string, so index 42 becomes "42".
        val map = MapUtils2.mapOf(
            Pair("progress", index.toString()),
            Pair("type", "3d_video_interaction_resume")
        )
        (target as ForegroundVideoComponent).aiLivePhotoApi.dispatch(
            ActionWrapper(
                ResumeInteractionEvent(
                    map
                )
            ), target as ForegroundVideoComponent
        )
    }

    fun sendInteractionBlockEvent(): Unit {
        // Same map layout as the resume event, only the type string differs.
        val map = MapUtils2.mapOf(
            Pair("progress", index.toString()),
            Pair("type", "3d_video_interaction_block")
        )
        (target as ForegroundVideoComponent).aiLivePhotoApi.dispatch(
            ActionWrapper(
                ProgressInteractionEvent(
                    map
                )
            ), target as ForegroundVideoComponent
        )
    }

    fun sendIndexSwitch() {
        (target as NativeProgressBarComponent).run {
            // Copied before the try so the same value is sent and logged.
            val playIndex = index
            try {
                val jSONObject = JSONObject()
                jSONObject.put("index", playIndex)
                // The event carries a single "index" key, e.g. {"index":3}.
                progressBridge.dispatchEvent(JsonParamsEvent(jSONObject))
                // With LogConfig2 enabled, the line is logged only in debug mode or when this tag
                // is enabled; with it disabled, Logger14 always logs it.
                if (LogConfig2.isEnabled()) {
                    val debugTag = LogConfig2.isTagEnabled("AnoleNativeProgressBarComponent")
                    if (Logger30.isDebug() || debugTag) {
                        Logger30.log(
                            6,
                            "AnoleNativeProgressBarComponent",
                            "sendIndexSwitch index=" + playIndex,
                            debugTag
                        )
                        // Nothing follows in the try, so this return ends the method just as
                        // falling through would.
                        return
                    }
                } else {
                    Logger14.log(
                        "AnoleNativeProgressBarComponent",
                        "sendIndexSwitch index=" + playIndex
                    )
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Each step of the chain stops on null: no list view, no view holder at index (e.g. not laid
     * out), and the method does nothing.
     */
    fun scrollItemIntoView() {
        (target as ImageShortcutsAssem).let { itemIndex ->
            itemIndex.shortcutListView?.findViewHolderForAdapterPosition(
                index
            )
        }?.let { viewHolder ->
            viewHolder.itemView
        }?.let { itemView ->
            var parent = itemView.parent
            // Walks up from the item's parent until it meets a HorizontalScrollParent, and stops
            // at the first ancestor that is not a View.
            while (true) {
                if (parent is View) {
                    val horizontalScrollParentView = parent
                    if (horizontalScrollParentView is HorizontalScrollParent) {
                        // The HorizontalScrollParent must also be a ViewGroup to convert
                        // coordinates; if it is not, the walk ends without scrolling.
                        val horizontalScrollGroup = parent as? ViewGroup ?: break
                        val rect = Rect()
                        // Starts from the item's own drawing rect and then converts it into the
                        // scroll parent's coordinates, so left and right can be compared with its
                        // width.
                        itemView.getDrawingRect(rect)
                        horizontalScrollGroup.offsetDescendantRectToMyCoords(itemView, rect)
                        // Left overflow wins when both sides overflow: with width 400 and rect
                        // -30..450 the group scrolls by -30.
                        if (rect.left < 0) {
                            horizontalScrollGroup.scrollBy(rect.left, 0)
                        } else if (rect.right > horizontalScrollGroup.width) {
                            horizontalScrollGroup.scrollBy(
                                rect.right - horizontalScrollGroup.width,
                                0
                            )
                        }
                        break
                    }
                    parent = (parent as View).parent
                } else {
                    break
                }
            }
        }
    }

    fun preloadLoadingFormatGecko(): Unit {
        val target: CommercePhotoModeAssem = this.target as CommercePhotoModeAssem
        try {
            // Only web ads go on; a null service or a false answer both end the method here.
            if ((pluggableSpi<IAdWebUIUtils>())?.isAwemeWebAd(target.aweme) != true) {
                return
            }
            val z =
                (pluggableSpi<IAdWebUIUtils>())?.isAwemeLandingPage(target.aweme) == true
            GeckoLogger.log(
                "preloadGecko: existedLoadingFormatGecko " + z
            )
            // When the ad is a landing page, no preload and no bridge event take place.
            if (z) {
                return
            }
            // The resource preload is skipped when the gecko task already ran or the resource is cached
            val skipPreload = if ((GeckoTaskConfigHolder.taskConfig.value as TaskConfigModel).enable == true) {
                // A null creativeId becomes an empty string before the scheduler is asked.
                pluggableSpi<ICommerceTaskSchedulerService>()?.isTaskExecuted(
                    target.aweme?.awemeRawAd?.creativeId?.toString()
                        ?: ""
                ) == true
            } else {
                GeckoCacheChecker.hasCache(target.aweme?.awemeRawAd?.creativeIdStr + "iab_loading_format")
            }
            // preloadTriggered is set even when aweme is null, so a later run makes no second
            // preload attempt for this assem.
            if (!skipPreload && !target.preloadTriggered) {
                target.aweme?.let {
                    ServiceManager.get()
                        .getService(ICommerceService::class.java).getAdServiceRegistry().lookup(
                            CommerceAdHelper::class.java
                        )?.preloadResource(it)
                    GeckoLogger.log("preloadGecko: preloadResourceOnSend")
                }
                target.preloadTriggered = true
            }
            // The bridge event below is sent whenever the method gets this far, whether or not a
            // preload happened in this run.
            val feedService = ServiceManager.get().getService(ICommerceService::class.java).getFeedService()
            val context = target.getAssemContext()
            // Both params reads require ParamsResolver to return VideoItemParams for this assem,
            // or the cast throws.
            val eventType = (ParamsResolver.getParams(target) as VideoItemParams).mEventType
            feedService.getAdBridge(
                context,
                (ParamsResolver.getParams(target) as VideoItemParams).aweme,
                eventType,
                true
            )?.let { adBridge ->
                adBridge.sendEvent(JsonParamsEvent(JSONObject().apply {
                    // index is reported under this key, e.g. index 1 gives
                    // {"executed_lf_gecko_immediately_task":1}.
                    put("executed_lf_gecko_immediately_task", index)
                }))
            }
        } catch (t: Throwable) {
            // The throwable is rethrown as it is, so run()'s ExceptionFilter decides whether it
            // escapes.
            throw t
        }
    }

    fun changeButtonColor() {
        val target: AnoleCtaPresenter = target as AnoleCtaPresenter
        val playProgress = index
        // The trigger is logged before any check, so every call leaves a trace even when it is
        // skipped.
        target.logStep(
            "registerChangeButtonColor_observer",
            "trigger playProgress=" + playProgress
        )
        target.logStep("changeButtonColor_enter", "playProgress=$playProgress")
        // The skip checks run in a fixed order and each one logs its reason and returns: already
        // changed, no button, download in progress, then missing colours.
        if (target.colorChanged) {
            target.logStep("changeButtonColor_skip", "already changed")
            return
        }
        if (target.buttonView == null) {
            target.logStep("changeButtonColor_skip", "buttonView is null")
            return
        }
        if (target.cipDownloader?.isDownloading() == true) {
            target.logStep("changeButtonColor_skip", "cip downloading")
            return
        }
        // Both colours must be present; either null ends the method before anything is animated or
        // changed.
        val initialBackgroundColor =
            target.ctaData?.initialBackgroundColor
                ?: run {
                    target.logStep("changeButtonColor_skip", "initialBackgroundColor is null")
                    return
                }
        val backgroundColor =
            target.ctaData?.backgroundColor
                ?: run {
                    target.logStep("changeButtonColor_skip", "backgroundColor is null")
                    return
                }
        // The colour is animated in ARGB space from the initial colour to the target over 300 ms;
        // the update listener gets the presenter and applies each frame.
        ValueAnimator.ofArgb(*intArrayOf(initialBackgroundColor, backgroundColor)).apply {
            addUpdateListener(AUListenerS265S0100000_33_I1(target, 1))
            duration = 300
            interpolator = InterpolatorFactory.defaultInterpolator()
        }.start()
        // The flag is set right after start, so a second progress trigger stops at the
        // colorChanged check and the animation runs once.
        target.colorChanged = true
        target.buttonState = CtaButtonState.HIGHLIGHTED
        target.logStep(
            "changeButtonColor_exit",
            "playProgress=" + playProgress + ",initialBackgroundColor=" + initialBackgroundColor + ",backgroundColor=" + backgroundColor
        )
        // colorChangeLogger.value must be a CtaColorChangeLogger, or the cast throws after the
        // animation has already started.
        val logger = target.colorChangeLogger.value as CtaColorChangeLogger
        val buttonType = target.ctaData?.ctaButtonData?.buttonType
        // A negative version uses the default event, otherwise the event is built once and cached
        val event: AdEvent = if (logger.eventVersion < 0) {
            logger.defaultEvent.value as AdEvent
        } else {
            // The event is built on the first call with a version of 0 or above and reused after
            // that; a non-null cachedEvent is returned as it is.
            logger.cachedEvent ?: run {
                val factory = CtaEventFactoryHolder.factory
                val eventTag = logger.eventTag
                val eventRefer = logger.eventRefer
                val created = AdEventFactory.create(
                    eventTag,
                    "button_color_change",
                    eventRefer,
                    arrayOf(
                        factory.combine(arrayOf(AdLogConstants.baseParam)),
                        factory.combine(AdLogConstants.extraParams)
                    )
                )
                logger.cachedEvent = created
                created
            }
        }
        // The progress and button type go to the logger with the event; buttonType may be null
        // when ctaData or its button data is missing.
        logger.logAd(event, AwS116S0101000_33_I1(playProgress, buttonType, 0))
    }
}
