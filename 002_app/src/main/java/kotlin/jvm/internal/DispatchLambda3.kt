/*
 * Implements many unrelated one-argument callbacks in a single Function1, choosing the behaviour
 * in invoke from the integer kind fixed at construction. The callbacks cover opening routes from
 * popups and reporting stats, wiring dialog buttons, filling parameter maps, forwarding alert
 * button actions, launching coroutine jobs, handling fetched resource results, building log
 * messages and returning copied state objects. Every constructor stores the same three fields, and
 * the overloads only fix the static type of target, so each caller must pass a kind whose branch
 * casts target and p1 to the types it supplied. Some branches build further instances with other
 * kinds, for example 1 creating 0 and 30 creating 29, to chain callbacks.
 */
package kotlin.jvm.internal

import android.graphics.Bitmap
import android.net.Uri
import app.callbacks.LiveDialogAction
import app.callbacks.PostRunnable
import app.callbacks.StringRunnable
import app.ui.ActionHandlerHolder
import app.ui.ActionParams2
import app.ui.AlertBridgeMethod
import app.ui.AppCoroutineScope
import app.ui.BaseBridgeMethod
import app.ui.BindTracker
import app.ui.BioTracker
import app.ui.BridgeContext
import app.ui.CacheEntry13
import app.ui.CacheValue2
import app.ui.CoroutineLauncher
import app.ui.DialogBuilder4
import app.ui.Dispatchers2
import app.ui.DynamicPatchValidator
import app.ui.EcPopupWidget
import app.ui.EcStatsParams
import app.ui.EffectState10
import app.ui.ErrorLogger6
import app.ui.ErrorReporter12
import app.ui.ErrorReporter19
import app.ui.EventReporterKey
import app.ui.FetchResult
import app.ui.FileResult
import app.ui.GeckoResult
import app.ui.LambdaBase
import app.ui.LayoutPhase
import app.ui.LivePopupWidget
import app.ui.LiveStatsParams
import app.ui.Logger5
import app.ui.MainThreadHelper
import app.ui.NamedHandler
import app.ui.PageContainer
import app.ui.PipoEventJob
import app.ui.PreloadState
import app.ui.RadiusProvider
import app.ui.RenderSession2
import app.ui.ResourceHolder
import app.ui.ResultTracker
import app.ui.SearchFlags2
import app.ui.SparkEventJob1
import app.ui.SparkEventJob2
import app.ui.SparkEventJob3
import app.ui.SparkEventJob4
import app.ui.SparkEventJob5
import app.ui.SpecState
import app.ui.StringBuilderUtils.newBuilder
import app.ui.StringBuilderUtils.toMessage
import app.ui.SuccessResult
import app.ui.TryUnitChain
import app.ui.UploadResult2
import app.ui.UriParser2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.UploadImageResponseData
import com.ss.android.ugc.aweme.search.lynx.core.communicate.jsbridge.bullet.OpenAlertMethod
import org.json.JSONObject
import kotlin.text.Charsets
import kotlin.text.b0

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] and [text]
 * are the values captured by the selected callback.
 */
class DispatchLambda3 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke and never changes, so an instance always runs the same
     * callback; any value outside 0..42 makes invoke return null without side effects.
     */
    @JvmField
    val kind: Int

    /**
     * Its meaning depends on kind: a route, a URL, a map key, an alert id, a template key or a
     * message fragment. It is read only inside invoke, and some branches pass it on to newly built
     * instances.
     */
    @JvmField
    var text: String?

    @JvmField
    var target: Any?

    constructor(target: BridgeContext?, text: String?, kind: Int) : super(1) {
        // Every constructor passes 1 to the base class for the single argument and assigns the
        // three fields; none reads another field, so the assignment order has no effect.
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(target: AlertBridgeMethod?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: LivePopupWidget?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: EcPopupWidget?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: GeckoResult?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: LayoutPhase?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: PageContainer?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: RadiusProvider?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: ActionHandlerHolder?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: BioTracker?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: ArtifactCleaner?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: SparkContext?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: TemplateItem?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: UploadImageResponseData?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(target: OpenAlertMethod?, text: String?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    /**
     * From here on the overloads take text first. Apart from the static type of target they behave
     * the same as the target-first ones.
     */
    constructor(text: String?, target: RenderSession2?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(text: String?, target: PreloadState?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(text: String?, target: ResourceHolder?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(text: String?, target: CacheEntry13?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(text: String?, target: CacheValue2?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(text: String?, target: ActionParams2?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    /**
     * Accepts a target of any type; the other overloads take precedence when a more specific
     * static type matches.
     */
    constructor(text: String?, target: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(text: String?, target: HashMap<*, *>?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    constructor(text: String?, target: Function1<*, *>?, kind: Int) : super(1) {
        this.kind = kind
        this.text = text
        this.target = target
    }

    constructor(text: String?, target: DispatchLambda3?, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
        this.text = text
    }

    /**
     * The casts on p1 and target are unchecked, so a kind paired with the wrong target or argument
     * type fails with ClassCastException at call time. Most branches return Unit, but 8 returns
     * the handler's result, 35 and 36 return copied state, and 40 and 41 return a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Confirm action of the live popup: opens the route in text through the widget's
        // container, posts an intrude event, then reports "go_update" stats, with the phase
        // "before_live" when avatarView is 0 and "during_live" otherwise.
        0 -> {
            val src = this.target as LivePopupWidget
            SmartRouter.buildRoute(src.diContainer, this.text).open()
            // The event centre lookup may be null, and any throwable from it is swallowed, so the
            // stats report below still runs.
            try {
                (pluggableSpi(IEventCenter::class.java) as IEventCenter?)
                    ?.let { center ->
                        center.postEvent("ec_content_popup_intrude_event", TryUnitChain.anyToMap(JSONObject()))
                    }
            } catch (e: Throwable) {
            }
            LiveStatsParams.report(
                src.liveRoomId(),
                if (src.avatarView == 0) "before_live" else "during_live",
                LivePopupWidget.popupStyle(),
                "go_update"
            )
            Unit
        }

        // Sets up the dialog passed as p1. The positive button gets a new instance of kind 0 with
        // the same target and text, so pressing it runs the branch above; the negative button gets
        // a LiveDialogAction.
        1 -> {
            val h = p1 as DialogBuilder4
            h.positiveButton(2131833434, DispatchLambda3(this.target as LivePopupWidget?, this.text, 0))
            h.negativeButton(2131833433, LiveDialogAction(this.target as LivePopupWidget?, 0))
            Unit
        }

        // Sets flags on the SearchFlags2 passed in: all three pre-layout flags only when target
        // equals PRE_LAYOUT, and both patch flags only when the validator accepts text.
        2 -> (p1 as SearchFlags2).run {
            if ((this@DispatchLambda3.target as LayoutPhase?) == LayoutPhase.PRE_LAYOUT) {
                enablePreLayout(true)
                preLayoutPending = true
                preLayoutForced = true
            }
            if (DynamicPatchValidator.isPatchEnabled(this@DispatchLambda3.text)) {
                patchEnabled = true
                patchApplied = true
            }
            if (DynamicPatchValidator.isPatchValid(this@DispatchLambda3.text)) {
            }
            Unit
        }

        // Tracks a "got_it" event for the tracker and text, then reports a "fail" result.
        3 -> {
            BioTracker.trackEvent(this.target as BioTracker?, this.text, "got_it")
            ResultTracker.report("fail", false)
            Unit
        }

        // Stores target under the key text in the caller's map, replacing any earlier value for
        // that key; HashMap also accepts a null key.
        4 -> {
            val payMap = p1 as HashMap<String?, Any?>
            payMap[this.text] = this.target
            Unit
        }

        // Branches 5, 6 and 7 differ only in the action name passed with the text: "confirm",
        // "center" or "cancel".
        5 -> {
            (this.target as OpenAlertMethod).onButtonAction("confirm", this.text)
            Unit
        }

        6 -> {
            (this.target as OpenAlertMethod).onButtonAction("center", this.text)
            Unit
        }

        7 -> {
            (this.target as OpenAlertMethod).onButtonAction("cancel", this.text)
            Unit
        }

        // Calls the two-argument handler held by target with p1 and text, and returns whatever it
        // returns.
        8 -> {
            val h = (this.target as ActionHandlerHolder).handler as Function2<Any?, Any?, Any?>
            h.invoke(p1, this.text)
        }

        // The target callback runs in both cases: with the string when it is non-empty, otherwise
        // with null after an error report. A null and an empty string are treated alike.
        9 -> {
            val s = p1 as String?
            if (s != null && s.length != 0) {
                (this.target as Function1<Any?, Any?>).invoke(s)
            } else {
                ErrorReporter19.report(EffectTemplateAction(this.text, 9))
                (this.target as Function1<Any?, Any?>).invoke(null)
            }
            Unit
        }

        // Builds a message such as "prepareContainer biz=<text> path=INDEPENDENT_RC", where the
        // path is "SHARED_RC(registry)" when the session uses the shared registry.
        10 -> {
            (if ((target as RenderSession2).usesSharedRegistry) "SHARED_RC(registry)" else "INDEPENDENT_RC")
                .let {
                    toMessage(newBuilder()
                        .append("prepareContainer biz=")
                        .append(text).append(" path=").append(it))
                }
            Unit
        }

        // Branches 11, 12 and 13 build messages of the same form from text and the params of
        // target, differing only in their prefix.
        11 -> {
            toMessage(newBuilder()
                .append("Handled action handler: ").append(text)
                .append(", params: ").append((target as ActionParams2).params))
            Unit
        }

        12 -> {
            toMessage(newBuilder()
                .append("Handled native bridge action: ").append(text)
                .append(", params: ").append((target as ActionParams2).params))
            Unit
        }

        13 -> {
            toMessage(newBuilder()
                .append("actionType: ").append(text)
                .append(", params: ").append((target as ActionParams2).params))
            Unit
        }

        // A null bitmap does nothing. Otherwise the crop action runs at once on the main thread,
        // or is posted to the main-thread handler, so it always runs on the main thread.
        14 -> {
            val bmp = p1 as Bitmap?
            if (bmp != null) {
                val action = CenterCropCenterOcClickAction(this.target as RadiusProvider?, bmp, this.text, 14)
                if (MainThreadHelper.isMainThread()) {
                    action.invoke()
                } else {
                    TryUnitChain.post(MainThreadHelper.handler, PostRunnable(action, 72))
                }
            }
            Unit
        }

        15 -> {
            val r = p1 as FileResult
            val path: String? =
                if (r.path != null) toMessage(newBuilder()
                    .append("file:/").append(r.path)) else this.text
            val src = this.target as PageContainer
            // The comparison must come before currentUrl is overwritten below, or changed would
            // always be false. pendingReload is only ever set here, never cleared, while
            // urlChanged and previousChanged both take the new value; reload runs in every case.
            val changed = path != src.currentUrl
            if (changed) src.pendingReload = true
            src.urlChanged = changed
            src.previousChanged = src.urlChanged
            src.currentUrl = path
            src.reload()
            Unit
        }

        // The same URL update as branch 15, using text directly as the new URL.
        16 -> {
            val src = this.target as PageContainer
            val changed = this.text != src.currentUrl
            if (changed) src.pendingReload = true
            src.urlChanged = changed
            src.previousChanged = src.urlChanged
            src.currentUrl = this.text
            src.reload()
            Unit
        }

        // Adds load-start fields to the lane parameters. pid falls back to "" when the cached
        // value is null, and pre_create is sent as 1 or 0.
        17 -> {
            val params = p1 as LaneParams
            params.plusAssign("step", "load_Start")
            params.plusAssign("timestamp", System.currentTimeMillis())
            params.plusAssign("current_url", this.text)
            params.plusAssign("pid", (this.target as PreloadState).featureEnabledCache ?: "")
            params.plusAssign("pre_create", if ((this.target as PreloadState).preCreate) 1 else 0)
            Unit
        }

        // Branches 18, 19, 20, 22 and 23 each launch a different event job in the scope derived
        // from the context, passing text and p1. A null p1 is allowed, but any non-JSONObject
        // value throws.
        18 -> {
            CoroutineLauncher.launch(
                UriParser2.scopeOf(this.target as SparkContext?),
                block = SparkEventJob1(text, null, p1 as JSONObject?)
            )
            Unit
        }

        19 -> {
            CoroutineLauncher.launch(
                UriParser2.scopeOf(this.target as SparkContext?),
                block = SparkEventJob3(text, null, p1 as JSONObject?)
            )
            Unit
        }

        20 -> {
            CoroutineLauncher.launch(
                UriParser2.scopeOf(this.target as SparkContext?),
                block = SparkEventJob4(text, null, p1 as JSONObject?)
            )
            Unit
        }

        // Logs the payload under its "biz" value and starts a background job on the IO dispatcher.
        // It then handles the trace link and finally the optional callback; the job is only
        // launched, so it may still be running when the callback is called.
        21 -> {
            val payload = p1 as JSONObject
            val url = this.text
            ErrorLogger6.log(payload.optString("biz"), null, payload)
            CoroutineLauncher.launch(
                AppCoroutineScope.featureEnabledCache,
                Dispatchers2.ioDispatcher,
                block = PipoEventJob(payload, null)
            )
            // Only for a "pipo_ttls" payload: parses the URL in text, reads its pay_request_id and
            // attaches the payload's router info to an already registered session for that id. A
            // URL that does not parse, a missing parameter or an unknown session each skips the
            // attach.
            if (payload.opt("bdhm_bid") == "pipo_ttls") {
                val uri: Uri? = UriParser2.parseOrNull(url, "ttls trace")
                if (uri != null) {
                    val reqId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                        uri, "pay_request_id")
                    if (reqId != null) {
                        val srcId = payload.optString("web_router_info")
                        val key = EventReporterKey(reqId)
                        BindTracker.sessions.get(key)?.let { tracker ->
                            tracker.attach(srcId)
                        }
                    }
                }
            }
            // A null target skips the callback; a throwable from it is logged and not rethrown.
            try {
                (this.target as Function1<Any?, Any?>?)?.invoke(payload)
            } catch (e: Throwable) {
                Logger5.log(e)
            }
            Unit
        }

        22 -> {
            CoroutineLauncher.launch(
                UriParser2.scopeOf(this.target as SparkContext?),
                block = SparkEventJob2(text, null, p1 as JSONObject?)
            )
            Unit
        }

        23 -> {
            CoroutineLauncher.launch(
                UriParser2.scopeOf(this.target as SparkContext?),
                block = SparkEventJob5(text, null, p1 as JSONObject?)
            )
            Unit
        }

        // Counterpart of branch 0 for the e-commerce popup; the source name comes from avatarView
        // through EcStatsParams.sourceName instead of a fixed two-way choice.
        24 -> {
            val src = this.target as EcPopupWidget
            SmartRouter.buildRoute(src.diContainer, this.text).open()
            try {
                (pluggableSpi(IEventCenter::class.java) as IEventCenter?)
                    ?.let { center ->
                        center.postEvent("ec_content_popup_intrude_event", TryUnitChain.anyToMap(JSONObject()))
                    }
            } catch (e: Throwable) {
            }
            EcStatsParams.report(
                src.ecRoomId(),
                EcStatsParams.sourceName(src.avatarView),
                EcPopupWidget.popupStyle(),
                "go_update"
            )
            Unit
        }

        // Counterpart of branch 1: the positive button runs kind 24, and the negative button uses
        // LiveDialogAction variant 1.
        25 -> {
            val h = p1 as DialogBuilder4
            h.positiveButton(2131833434, DispatchLambda3(this.target as EcPopupWidget?, this.text, 24))
            h.negativeButton(2131833433, LiveDialogAction(this.target as EcPopupWidget?, 1))
            Unit
        }

        // Builds the same message as branch 28 from the URL and the entry's load config.
        26 -> {
            toMessage(newBuilder()
                .append("fetch template begin: url:").append(text)
                .append(",load config :").append((target as CacheEntry13).loadConfig))
            Unit
        }

        // The protocol is read through a null-safe call, so a null target gives "null" in the
        // message instead of throwing.
        27 -> {
            toMessage(newBuilder()
                .append("doCreateTemplateViews url ").append(text)
                .append(" templates templateProtocol:")
                .append((target as CacheValue2?)?.protocol))
            Unit
        }

        28 -> {
            toMessage(newBuilder()
                .append("fetch template begin: url:").append(text)
                .append(",load config :").append((target as CacheEntry13).loadConfig))
            Unit
        }

        // Built by branch 30 as the failure report, with the failed result as target.
        29 -> {
            toMessage(newBuilder()
                .append("fetchResourceToLocalFile failed: url=").append(text)
                .append(", error=").append((target as GeckoResult).error))
            Unit
        }

        // Delivers a local file path to the target callback along one of three routes. On success
        // with a non-empty path it tracks the path and passes it on; on success with a null or
        // empty path it reports the failure and passes null. On failure it reports through a kind
        // 29 instance and passes null.
        30 -> {
            val result = p1 as GeckoResult
            val onResult = this.target as Function1<Any?, Any?>
            if (result.success) {
                val path = result.localPath
                if (path != null && path.length != 0) {
                    ErrorReporter19.track(DispatchCallback(text, path, 1))
                    onResult.invoke(path)
                } else {
                    ErrorReporter19.report(EffectTemplateAction(text, 17))
                    onResult.invoke(null)
                }
            } else {
                ErrorReporter19.report(DispatchLambda3(result, text, 29))
                onResult.invoke(null)
            }
            Unit
        }

        // Branches 31 and 33 build the same success message and differ only in a space before ",
        // gecko version". Branch 32 creates a kind 31 instance to log it.
        31 -> {
            toMessage(newBuilder()
                .append("fetch gecko success, from ").append((target as GeckoResult).from)
                .append(" , gecko version:").append((target as GeckoResult).version)
                .append(", fetcher:").append((target as GeckoResult).fetcher)
                .append(", url:").append(text))
            Unit
        }

        // Turns a fetch result into a FetchResult for the callback. The errorType tells the
        // outcomes apart: "read_content", "response_err" or, for any throwable,
        // "request_unknown_err".
        32 -> {
            val result = p1 as GeckoResult
            val onResult = this.target as Function1<Any?, Any?>
            try {
                if (result.success) {
                    ErrorReporter19.log(DispatchLambda3(result, text, 31))
                    val bytes = result.bytes
                    val content = bytes?.let { String(it, Charsets.UTF_8) }
                    // Content is null when the result has no bytes. That case, or a string the b0
                    // check accepts, goes to the "read_content" error, which includes the raw
                    // content.
                    if (content != null && !b0.LJJJJIZL(content)) {
                        onResult.invoke(FetchResult(content = content, geckoResult = result))
                    } else {
                        onResult.invoke(FetchResult(
                            errorMessage = toMessage(newBuilder()
                                .append("read content failed:").append(text)
                                .append(",jsonStr:").append(content)),
                            errorType = "read_content",
                            geckoResult = result))
                    }
                } else {
                    val msg = toMessage(newBuilder()
                        .append("doGetGeckoResourceAsync failed: ").append(result.error))
                    ErrorReporter19.warn(DispatchFunction1(msg, 5))
                    onResult.invoke(FetchResult(errorMessage = msg, errorType = "response_err", geckoResult = result))
                }
            } catch (e: Throwable) {
                // Also catches a throwable from onResult inside the try, in which case onResult is
                // called a second time with the error result.
                ErrorReporter19.warn(ErrorCallback(e, result, 62))
                ErrorReporter12.report(e, e.message)
                onResult.invoke(FetchResult(
                    errorMessage = toMessage(newBuilder().append("request failed:").append(text)),
                    throwable = e,
                    errorType = "request_unknown_err"))
            }
            Unit
        }

        33 -> {
            toMessage(newBuilder()
                .append("fetch gecko success, from ").append((target as GeckoResult).from)
                .append(", gecko version:").append((target as GeckoResult).version)
                .append(", fetcher:").append((target as GeckoResult).fetcher)
                .append(", url:").append(text))
            Unit
        }

        // Builds the failure message from the result's error, version and fetcher, and the URL.
        34 -> {
            toMessage(newBuilder()
                .append("fetch gecko failed:").append((target as GeckoResult).error)
                .append(", gecko version:").append((target as GeckoResult).version)
                .append(", fetcher:").append((target as GeckoResult).fetcher)
                .append(",url:").append(text))
            Unit
        }

        // Returns a copy of the state with the upload wrapped as a success and a 100 ms delay.
        // totalImageCount is read without a null check, so a null target throws here even though
        // UploadResult2 accepts null.
        35 -> {
            val state = p1 as EffectState10
            val uploadResult = SuccessResult(UploadResult2(target as UploadImageResponseData?, text))
            state.copy(
                totalImageCount = (target as UploadImageResponseData).totalImageCount,
                uploadResult = uploadResult,
                delayMillis = 100L)
        }

        // Returns a copy of the state that records the chosen template item and its key.
        36 -> (p1 as SpecState).copy(templateItem = target as TemplateItem?, templateKey = text)

        // Branches 37 and 38 send onAlertButtonClickAction with op_args "confirm" or "cancel" and
        // the alert id from text. A missing SDK context skips the send, and JSON exceptions are
        // swallowed.
        37 -> {
            val method: BaseBridgeMethod = this.target as AlertBridgeMethod
            val alertId = this.text
            try {
                val event = JSONObject()
                event.put("op_args", "confirm")
                event.put("alert_id", alertId)
                val context = method.IBridgeSdkContext
                context?.sendEvent("onAlertButtonClickAction", event)
            } catch (e: Exception) {
            }
            Unit
        }

        38 -> {
            val method: BaseBridgeMethod = this.target as AlertBridgeMethod
            val alertId = this.text
            try {
                val event = JSONObject()
                event.put("op_args", "cancel")
                event.put("alert_id", alertId)
                val context = method.IBridgeSdkContext
                context?.sendEvent("onAlertButtonClickAction", event)
            } catch (e: Exception) {
            }
            Unit
        }

        // Posts a StringRunnable carrying the view, the received string and text through
        // HandlerHook.viewPost.
        39 -> {
            val s = p1 as String?
            val view = this.target as ArtifactCleaner?
            HandlerHook.viewPost(view, StringRunnable(view, s, this.text, 6))
            Unit
        }

        // Branches 40 and 41 are the same predicate: true only when the handler's name equals text
        // and it is bound to the target context.
        40 -> (p1 as NamedHandler).let {
            it.getName() == this.text && it.isBoundTo(this.target as BridgeContext?)
        }

        41 -> (p1 as NamedHandler).let {
            it.getName() == this.text && it.isBoundTo(this.target as BridgeContext?)
        }

        // Fills the lane parameters for the address paste reminder. entrance_info and
        // previous_page are taken from the map in target and become null when the map or the key
        // is missing; action_type is text.
        42 -> (p1 as LaneParams).let {
            val dataMap = this.target as HashMap<String, Any?>?
            it.plusAssign("entrance_info", dataMap?.get("entrance_info"))
            it.plusAssign("page_name", "shipping_address")
            it.plusAssign("previous_page", dataMap?.get("previous_page"))
            it.plusAssign("popup_name", "address_text_paste_remind")
            it.plusAssign("action_type", this.text)
            Unit
        }

        else -> null
    }
}
