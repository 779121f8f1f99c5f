package Y

import X.AbilityLocator
import X.AdCardVisibilityEvent
import X.AdEventBuilder
import X.AppContextHolder3
import X.AwemeAdHelper
import X.AwemeAdUtils
import X.BackgroundExecutor2
import X.DensityUtils
import X.DialogUtils
import X.DynamicPopupDialog
import X.EventBuilderFactory
import X.EventBus4
import X.EventBus5
import X.EventTracker2
import X.ExceptionFilter
import X.FeedAdCardDelegate
import X.FeedDynamicPopupTask
import X.GeckoResourceRequest
import X.IdlePreloadManager
import X.InteractAreaHandle
import X.InteractRegion
import X.JsCallTask
import X.KitView
import X.KitViewHolder
import X.MetaReporter
import X.OecJsCallTask
import X.ParamBuilder
import X.PendingAnchorState
import X.PhotoCommentState
import X.PlaybackHolder
import X.PlayerSession
import X.PlayerState13
import X.PlayerUiStatus
import X.PopupHolder3
import X.PopupKey
import X.PopupKeys
import X.PreloadResult
import X.PreloadScene
import X.PreloadType
import X.ProtocolRegistry
import X.QuickEmojiListener
import X.SparkLogger
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewScroller
import X.ViewUtils
import android.content.Context
import android.content.MutableContextWrapper
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import com.bytedance.bdturing.methods.JsBridgeModule
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard
import com.ss.android.ugc.aweme.ad.preload.gecko.GeckoPreloadServiceImpl
import com.ss.android.ugc.aweme.api.component.caption.CommerceTransAndCaptionAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.DetailBottomFakeInput
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoAssem
import com.ss.android.ugc.aweme.comment.photocomment.util.PhotoDetailAnimProtocol
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import org.json.JSONObject
import java.util.Collections

/**
 * Runnable that dispatches on [`$arity`] to one of several small tasks,
 * each working on [target] with [stringArg].
 */
class ARunnableS28S1100000_37_I1 : Runnable {
    @JvmField
    val `$arity`: Int

    @JvmField
    var stringArg: String?

    @JvmField
    var target: Any?

    constructor(module: JsBridgeModule, s: String?, type: Int) {
        this.`$arity` = type
        this.stringArg = s
        this.target = module.webView
    }

    constructor(module: com.tts.oecverify.methods.JsBridgeModule, s: String?, type: Int) {
        this.`$arity` = type
        this.stringArg = s
        this.target = module.webView
    }

    constructor(obj: Any?, s: String?, type: Int) {
        this.`$arity` = type
        this.target = obj
        this.stringArg = s
    }

    companion object {
        @JvmStatic
        fun `runAction0`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("CommentAccessibilityDelegate@2ec5.performAccessibilityAction\$1")
            try {
                (runnable.target as View).announceForAccessibility(runnable.stringArg)

                (runnable.target as View).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CommentAccessibilityDelegate@2ec5.performAccessibilityAction\$1")
        }

        @JvmStatic
        fun `runAction1`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("CommentAccessibilityDelegate@2ec5.performAccessibilityAction\$2")
            try {
                (runnable.target as View).announceForAccessibility(runnable.stringArg)

                (runnable.target as View).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CommentAccessibilityDelegate@2ec5.performAccessibilityAction\$2")
        }

        @JvmStatic
        fun `runAction10`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("JsBridgeModule@d3a5.callJsCode\$1")
            try {
                runnable.`callJsCodeOnWebView`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("JsBridgeModule@d3a5.callJsCode\$1")
        }

        @JvmStatic
        fun `runAction11`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("DetailBottomFakeInput@ad3e.onQuickEmojiClick\$1")
            try {
                val listener: QuickEmojiListener? = (runnable.target as DetailBottomFakeInput).quickEmojiListener
                if (listener != null) {
                    listener.onQuickEmojiClick(runnable.stringArg)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("DetailBottomFakeInput@ad3e.onQuickEmojiClick\$1")
        }

        @JvmStatic
        fun `runAction12`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("CommerceTransAndCaptionAssem@7e9.resetCaptionPositionIfNeed\$runnable\$1")
            try {
                val callback = AFwS215S0000000_37_I1.`get$arr$`(416)
                val ability: InteractAreaCommonAbility? = (runnable.target as CommerceTransAndCaptionAssem).interactAreaAbility()
                if (ability != null) {
                    val area: InteractAreaHandle? = ability.interactArea()
                    if (area != null) {
                        area.update(runnable.stringArg, InteractRegion(callback))
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CommerceTransAndCaptionAssem@7e9.resetCaptionPositionIfNeed\$runnable\$1")
        }

        @JvmStatic
        fun `runAction13`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("PlayerViewComponent@ca10.startPlay\$4")
            try {
                if ((runnable.target as PlaybackHolder).currentItemId == runnable.stringArg) {
                    val holder = runnable.target as PlaybackHolder
                    val session: PlayerSession? = holder.playSession
                    if ((if (session != null) session.player.state else null) == PlayerState13.PREPARED) {
                        holder.statusWidget().showStatus(PlayerUiStatus.LOADING)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("PlayerViewComponent@ca10.startPlay\$4")
        }

        @JvmStatic
        fun `runAction14`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("FeedDynamicPopupTask@29be.onCallClose\$1")
            try {
                val task: FeedDynamicPopupTask = runnable.target as FeedDynamicPopupTask
                task.closeReason = runnable.stringArg
                val dialog: DynamicPopupDialog? = task.popupDialog
                if (dialog != null) {
                    dialog.dismiss()
                    DialogUtils.release(dialog)
                }
                (runnable.target as FeedDynamicPopupTask).closeReason = null
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("FeedDynamicPopupTask@29be.onCallClose\$1")
        }

        @JvmStatic
        fun `runAction15`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("CommerceLandPageSSPContext@54b7.onPrefetchErrorStatus\$1")
            try {
                (runnable.target as MetaReporter).prefetchErrorIds.add(runnable.stringArg)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CommerceLandPageSSPContext@54b7.onPrefetchErrorStatus\$1")
        }

        @JvmStatic
        fun `runAction16`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("FeedPopupSparkManager@3661.destroy\$1")
            try {
                runnable.`destroyPopup`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("FeedPopupSparkManager@3661.destroy\$1")
        }

        @JvmStatic
        fun `runAction17`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("ProfileSidebarRedDotManagerKt@1041.revealIfPendingProfileSidebarAnchor\$1")
            try {
                if ((runnable.target as View).parent != null) {
                    val anchorKey: String? = runnable.stringArg
                    if (anchorKey == PendingAnchorState.currentAnchorKey()) {
                        if (runnable.stringArg == PendingAnchorState.pendingAnchorKey) {
                            PendingAnchorState.pendingAnchorKey = null
                        }
                        PendingAnchorState.hasPendingReveal = false
                        ViewScroller.reveal(runnable.target as View)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("ProfileSidebarRedDotManagerKt@1041.revealIfPendingProfileSidebarAnchor\$1")
        }

        @JvmStatic
        fun `runAction2`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("FeedAdCardDelegate@b34a.show\$showRunnable\$1\$1")
            try {
                runnable.`showAdCard`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("FeedAdCardDelegate@b34a.show\$showRunnable\$1\$1")
        }

        @JvmStatic
        fun `runAction3`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("CommentInnerPhotoAssem@eb60.hideHostUi\$1")
            try {
                runnable.`hideHostUi`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CommentInnerPhotoAssem@eb60.hideHostUi\$1")
        }

        @JvmStatic
        fun `runAction4`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("JsBridgeModule\$AndroidJsInterface@a998.callMethodParams\$1")
            try {
                val lq: JsCallTask = JsCallTask(
                        (runnable.target as JsBridgeModule.AndroidJsInterface).`this$0`, runnable.stringArg)
                (runnable.target as JsBridgeModule.AndroidJsInterface).executor.execute(
                        lq)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("JsBridgeModule\$AndroidJsInterface@a998.callMethodParams\$1")
        }

        @JvmStatic
        fun `runAction5`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("JsBridgeModule\$JS2NativeInterface@64ff._invokeMethod\$1")
            try {
                val lq: JsCallTask =
                        JsCallTask((runnable.target as JsBridgeModule.JS2NativeInterface).`this$0`, runnable.stringArg)
                (runnable.target as JsBridgeModule.JS2NativeInterface).executor.execute(
                        lq)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("JsBridgeModule\$JS2NativeInterface@64ff._invokeMethod\$1")
        }

        @JvmStatic
        fun `runAction6`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("JsBridgeModule@bce5.callJsCode\$1")
            try {
                runnable.`callJsCode`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("JsBridgeModule@bce5.callJsCode\$1")
        }

        @JvmStatic
        fun `runAction7`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("GeckoPreloadServiceImpl@c068.fetchMainJsGeckoResource\$1")
            try {
                val geckoPreloadServiceImpl: GeckoPreloadServiceImpl = runnable.target as GeckoPreloadServiceImpl
                if (!geckoPreloadServiceImpl.mainJsRequested) {
                    geckoPreloadServiceImpl.mainJsRequested = true
                    geckoPreloadServiceImpl.fetchResource(GeckoResourceRequest(runnable.stringArg,
                            "global", true, false, false))
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("GeckoPreloadServiceImpl@c068.fetchMainJsGeckoResource\$1")
        }

        @JvmStatic
        fun `runAction8`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("CommentInnerPhotoAssem@eb60.restoreHostUi\$1")
            try {
                runnable.`restoreHostUi`()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CommentInnerPhotoAssem@eb60.restoreHostUi\$1")
        }

        @JvmStatic
        fun `runAction9`(runnable: ARunnableS28S1100000_37_I1) {
            TraceLogger.beginSection("JsBridgeModule\$AndroidJsInterface@ff63.callMethodParams\$1")
            try {
                val n: OecJsCallTask = OecJsCallTask(
                        (runnable.target as com.tts.oecverify.methods.JsBridgeModule.AndroidJsInterface).`this$0`, runnable.stringArg)
                (runnable.target as com.tts.oecverify.methods.JsBridgeModule.AndroidJsInterface).executor.execute(
                        n)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("JsBridgeModule\$AndroidJsInterface@ff63.callMethodParams\$1")
        }
    }

    fun `hideHostUi`() {
        val state: PhotoCommentState? = (target as CommentInnerPhotoAssem).photoState()
        if ((if (state != null) state.zoomHostUiHiddenCid else null) != stringArg) {
            return
        }
        val protocols = ProtocolRegistry.query(
                AbilityLocator.locate(target as CommentInnerPhotoAssem), PhotoDetailAnimProtocol::class.java, false)
        if (protocols != null) {
            val cid: String? = stringArg
            for (protocol in protocols as List<PhotoDetailAnimProtocol>) {
                protocol.onHideHostUi(cid)
            }
        }
    }

    fun `callJsCode`() {
        (target as WebView).evaluateJavascript(
                StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("javascript:window.Native2JSBridge._handleMessageFromApp(").append(stringArg).append(")")), null)
        // The built text is not used further.
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("callJsCode ====== ").append(stringArg))
    }

    fun `restoreHostUi`() {
        val state: PhotoCommentState? = (target as CommentInnerPhotoAssem).photoState()
        if ((if (state != null) state.zoomHostUiHiddenCid else null) == stringArg) {
            val currentState: PhotoCommentState? = (target as CommentInnerPhotoAssem).photoState()
            if (currentState != null) {
                currentState.zoomHostUiHiddenCid = null
            }
        }
        val protocols = ProtocolRegistry.query(
                AbilityLocator.locate(target as CommentInnerPhotoAssem), PhotoDetailAnimProtocol::class.java, false)
        if (protocols != null) {
            val cid: String? = stringArg
            for (protocol in protocols as List<PhotoDetailAnimProtocol>) {
                protocol.onRestoreHostUi(cid)
            }
        }
    }

    fun `callJsCodeOnWebView`() {
        (target as WebView).evaluateJavascript(
                StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("javascript:window.Native2JSBridge._handleMessageFromApp(").append(stringArg).append(")")), null)
        // The built text is not used further.
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("callJsCode ====== ").append(stringArg))
    }

    fun `destroyPopup`() {
        val view: View? = (target as PopupHolder3).popupView
        val view2 = view ?: return
        (target as PopupHolder3).popupView = null
        val key: PopupKey? = PopupKeys.keyOf((target as PopupHolder3).popupData)
        if (key == null) {
            SparkLogger.info("removeManager: key is null")
        } else {
            val cache = PopupHolder3.managerCache
            synchronized(cache) {
                cache.remove(key)
            }
        }
        val context: Context? = view2.context
        if (context is MutableContextWrapper) {
            context.setBaseContext(AppContextHolder3.applicationContext())
        }
        EventBus5.unregister(
                "on_pop_appear_receive", (target as PopupHolder3).appearObserver)
        SparkLogger.info(
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("destroy: destroy, tag=").append(stringArg)
                        .append(", popupKey=").append((target as PopupHolder3).popupData.popupKey))
        )
        val tag: String? = stringArg
        val manager: PopupHolder3 = target as PopupHolder3
        BackgroundExecutor2.execute(
                ARunnableS27S1200000_37_I1(manager, tag, view2, 7))
    }

    override fun run() {
        when (`$arity`) {
            0 -> {
                `runAction0`(this)
            }
            1 -> {
                `runAction1`(this)
            }
            2 -> {
                `runAction2`(this)
            }
            3 -> {
                `runAction3`(this)
            }
            4 -> {
                `runAction4`(this)
            }
            5 -> {
                `runAction5`(this)
            }
            6 -> {
                `runAction6`(this)
            }
            7 -> {
                `runAction7`(this)
            }
            8 -> {
                `runAction8`(this)
            }
            9 -> {
                `runAction9`(this)
            }
            10 -> {
                `runAction10`(this)
            }
            11 -> {
                `runAction11`(this)
            }
            12 -> {
                `runAction12`(this)
            }
            13 -> {
                `runAction13`(this)
            }
            14 -> {
                `runAction14`(this)
            }
            15 -> {
                `runAction15`(this)
            }
            16 -> {
                `runAction16`(this)
            }
            17 -> {
                `runAction17`(this)
            }
        }
    }

    fun `showAdCard`() {
        val delegate: FeedAdCardDelegate = target as FeedAdCardDelegate
        delegate.shown = true
        EventBus4.post(
                AdCardVisibilityEvent(
                        true)
        )
        val card: FeedAdLynxCard? = delegate.lynxCard
        if (card != null) {
            card.onVisibilityChanged(
                    0)
        }
        val frameLayout: FrameLayout? = delegate.cardContainer
        if (frameLayout != null) {
            ViewUtils.setAlpha(
                    frameLayout, 0.0f)
            if (!delegate.visibilityLocked) {
                ViewUtils.setVisibility(
                        0,
                        frameLayout
                )
            }
            ViewUtils.setTranslationY(
                    frameLayout, DensityUtils.dp2px(
                    15.0)
            )
            frameLayout.animate().alpha(
                    1.0f
            ).translationY(
                    0.0f
            ).setInterpolator(
                    LinearInterpolator()
            ).setDuration(
                    290L
            ).start()
        }
        val shownCard: FeedAdLynxCard? = delegate.lynxCard
        if (shownCard != null) {
            val showType: String = stringArg ?: "normal"
            val jSONObject: JSONObject = JSONObject()
            jSONObject.put("appearCount", shownCard.appearCount)
            shownCard.dispatchEvent(
                    "event_card_show", jSONObject
            )
            val event: AdEventBuilder = EventBuilderFactory.createAdEvent(
                    "draw_ad", "othershow", shownCard.adData
            )
            event.appendExtra(
                    "card", "refer")
            event.appendParam(
                    AwemeAdHelper.getRoomId(shownCard.aweme), "room_id")
            event.appendParam(
                    AwemeAdHelper.getAnchorId(shownCard.aweme), "anchor_id")
            event.appendParam(
                    showType, "show_type")
            val preloadManager: IdlePreloadManager = IdlePreloadManager.instance
            event.appendParam(
                    if (preloadManager.isEnabled()) {
                        "1"
                    } else {
                        "0"
                    }, "use_idle_preload")
            if (preloadManager.isEnabled()) {
                val cardAweme: Aweme? = shownCard.aweme
                val result: PreloadResult? = preloadManager.getPreloadResult(
                        cardAweme?.aid,
                        PreloadType.CARD_OPERATION,
                        PreloadScene.FEED
                )
                event.appendParam(
                        if (result != null && result.isSuccess()) {
                            "1"
                        } else {
                            "0"
                        }, "idle_preload_status")
            }
            event.send()
            if (!(shownCard.originalShowTime == -100 && shownCard.realShowTime == -100)) {
                val paramBuilder: ParamBuilder = ParamBuilder()
                paramBuilder.putValue(
                        shownCard.originalShowTime,
                        "original_time"
                )
                paramBuilder.putValue(
                        shownCard.realShowTime,
                        "real_time"
                )
                paramBuilder.putValue(
                        3,
                        "tag"
                )
                paramBuilder.putEncoded(
                        "group_id", shownCard.aweme?.aid
                )
                paramBuilder.putEncoded(
                        "request_id", shownCard.aweme?.requestId
                )
                paramBuilder.putValue(
                        shownCard.adjusted, "is_adjusted"
                )
                EventTracker2.logEvent(
                        "ad_ui_adjust", paramBuilder.values
                )
            }
            val aweme: Aweme? = shownCard.aweme
            if (!(aweme == null || TextUtils.isEmpty(
                            AwemeAdUtils.getFeedbackEnterMethod(aweme)
                    ))) {
                val paramBuilder2: ParamBuilder = ParamBuilder()
                paramBuilder2.putEncoded(
                        "cid", shownCard.aweme?.commerceVideoAuthInfo?.creativeId
                )
                val enterAweme: Aweme? = shownCard.aweme
                paramBuilder2.putEncoded(
                        "enter_method", if (enterAweme == null) {
                    null
                } else {
                    AwemeAdUtils.getFeedbackEnterMethod(enterAweme)
                }
                )
                EventTracker2.logEvent(
                        "ad_feedback_other_show", paramBuilder2.values
                )
            }
            if (shownCard.adData == null) {
                EventTracker2.onEventV3(
                        "card_scoring_show")
            }
        }
        val delegateAweme: Aweme? = delegate.aweme
        val awemeLog: String?
        if (delegateAweme != null) {
            val trackId = ServiceManager.get().getService(IECommerceService::class.java).generateTrackId(delegateAweme)
            ServiceManager.get().getService(IECommerceService::class.java).reportAdVideoLog(delegateAweme, true, 3, trackId)
            awemeLog = ServiceManager.get().getService(IECommerceService::class.java).generateAdLynxLogExtra(delegateAweme, trackId)
        } else {
            awemeLog = ""
        }
        val logCard: FeedAdLynxCard? = delegate.lynxCard
        if (logCard != null) {
            val logObject: JSONObject = JSONObject()
            logObject.put("aweme_log", awemeLog)
            val container: KitViewHolder? = logCard.kitContainer
            if (container != null) {
                val kitView: KitView? = container.kitView
                if (kitView != null) {
                    kitView.sendEvent(
                            "sendAwemeLogEvent",
                            Collections.singletonList(logObject)
                    )
                }
            }
        }
    }

    override fun toString(): String {
        return `$arity`.toString() + "_" + super.toString()
    }
}
