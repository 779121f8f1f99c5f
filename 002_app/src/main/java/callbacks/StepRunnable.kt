package callbacks

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.ui.Analytics3
import app.ui.BooleanRef
import app.ui.CardStyleUtils
import app.ui.CardThemeParser
import app.ui.CardView5
import app.ui.CashierVerifyTask
import app.ui.CheckoutStatus2
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DiscardPreloadCoroutine
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.ErrorStateFactory
import app.ui.EventLogger28
import app.ui.ExceptionFilter
import app.ui.FloatParser
import app.ui.HorizonCardHolder
import app.ui.HostActivity
import app.ui.HttpHeaders
import app.ui.OpenCaRequest
import app.ui.OpenCaRouteCallback
import app.ui.PaymentInfo2
import app.ui.PinResult
import app.ui.PopupBuilder3
import app.ui.PopupPosition
import app.ui.PreloadEntryRef
import app.ui.RegionSelector
import app.ui.ReplayEndEvent
import app.ui.ReplayErrorEvent
import app.ui.ReplayEvent
import app.ui.ReplayPlayEvent
import app.ui.ReplayPreloadManager
import app.ui.ReplayStatus
import app.ui.StringUtils11
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.WsConnectionHolder
import app.ui.WsPingStrategyImpl
import app.ui.WsSession
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.LottieDO
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveVideoReplayFragment
import java.util.regex.Pattern
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import org.json.JSONObject

open class StepRunnable(
    var i: Any?,
    var j: Any?,
    var k: Any?,
    val caseIndex: Int
) : Runnable {
    final override fun run() {
        when (caseIndex) {
            0 -> runOpenCaSync(this)
            1 -> runSyncLottieWidth(this)
            2 -> runHorizonImageBind(this)
            3 -> runFitImageWidth(this)
            4 -> runHandleTransferResult(this)
            5 -> runShowTooltip(this)
            6 -> runHandleReplayState(this)
            7 -> runBindRegionsView(this)
            8 -> runBindRegionsSticky(this)
            9 -> runHandleWsOpen(this)
            10 -> runFinishPinConfirm(this)
            else -> Unit
        }
    }

    override fun toString(): String = caseIndex.toString() + "_" + super.toString()

    fun openSyncRoute() {
        val params: HashMap<String, String> = LinkedHashMap()
        params["number_fetch_flag"] = "mismatch"
        val app = i as OpenCaRequest
        val openParams = app.paramsProvider.invoke()
        if (StringUtils11.hasText(openParams)) {
            val openParamsMap = Analytics3.parseParams(openParams)
            params.putAll(LinkedHashMap(openParamsMap))
        }
        val route =
            SmartRouter.buildRoute(j as HostActivity, "//pipo/wallet/openca_sync")
        route.withParam("step_name", "OPEN_CA_ACCOUNT_NEED_SYNC")
        route.withParam("scene", app.scene)
        route.withParam("need_get_user_placement", app.needGetUserPlacement)
        route.withAnimation(0, 0)
        route.withCallback(OpenCaRouteCallback(app, k as EventLogger28));
        route.open()
    }

    fun runOpenCaSync(step: StepRunnable) {
        TraceLogger.begin("OpenCANeedSyncStep@6eb6.execute\$1")
        try {
            step.openSyncRoute()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("OpenCANeedSyncStep@6eb6.execute\$1")
    }

    fun fitLottieWidth() {
        val parent = i as View
        if (parent.parent != null && parent.width > 0) {
            val parentW = parent.width

            val lottieCard = j as LottieDO
            val lo = lottieCard.width
            val px = CardStyleUtils.widthToPx(parent.context, lo)
            if (parentW < px) {
                val holder = k as CardView5
                val lottieView: View? = holder.lottieView
                val lp: ViewGroup.LayoutParams?
                if (lottieView != null) {
                    lp = lottieView.layoutParams
                    if (lp != null) {
                        lp.width = parent.width
                        lp.height =
                            (CardStyleUtils.heightToPx(parent.context, lottieCard.height) * (parent.width.toFloat() / CardStyleUtils.widthToPx(
                                parent.context,
                                lottieCard.width
                            ))).toInt()
                    }
                } else {
                    lp = null
                }
                val view = holder.lottieView
                if (view != null) {
                    ViewUtils.setLottieLayoutParams(view, lp)
                }
            }
        }
    }

    fun runSyncLottieWidth(step: StepRunnable) {
        TraceLogger.begin("LottieCard@c6e2.onBindView\$1")
        try {
            step.fitLottieWidth()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("LottieCard@c6e2.onBindView\$1")
    }

    fun finishPinConfirm() {
        val activity = i as HostActivity
        if (!activity.isFinishing) {
            val intent = Intent()
            intent.putExtra("KEY_PIN_CONFIRM_RESULT", j as PinResult)
            EditTextUtils.finishWithResult(
                102,
                intent,
                activity,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/B0jdsW6Xyl5+4GyywsM4ylUXCw/6SHxhI2j4Kaia2ZaLBf3A4jZBZ0L/pm++gREHS+r83oF3Z5emGHv9sAv+1gBgpMaL6Sbyp+jPi7NWEpgrJ0QA8yVKEUM4IT9JJTHGey4th5YH/OdxDMk87ZXUUp2DdFdXu3QijRSViOBlYt0whU23xj+4+5l1/EhQIf4kNiLSh9JTb", null)
            )
            activity.finish()
            if ((k as PinConfirmViewAssem).getConfirmData().flowTemplate == "flow_template_tiktok_pay_register" ||
                (k as PinConfirmViewAssem).getConfirmData().flowTemplate == "flow_template_tiktok_pay_register_and_kyc"
            ) {
                ViewUtils.overrideTransition(activity, 0, 0)
            }
        }
    }

    fun runFinishPinConfirm(step: StepRunnable) {
        TraceLogger.begin("PinConfirmViewAssem@886.initObserver\$2\$1\$1\$3")
        try {
            step.finishPinConfirm()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("PinConfirmViewAssem@886.initObserver\$2\$1\$1\$3")
    }

    fun runHorizonImageBind(item: StepRunnable) {
        TraceLogger.begin("HorizonLeftRightCard@c26d.createViewForItem\$2\$1\$1")
        try {
            val image = item.i as AppCompatImageView
            val imageData = item.j as ImageDO

            val binder = (item.k as HorizonCardHolder).trackingContext?.binder
            CardStyleUtils.bindImage(image, imageData, binder, true)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("HorizonLeftRightCard@c26d.createViewForItem\$2\$1\$1")
    }

    fun fitImageWidth() {
        val imageView0 = (i as AppCompatImageView).parent
        if (imageView0 !is View) return
        val parent = imageView0
        val width = parent.width
        if (width <= 0) return
        val view = j as View
        val lp = view.layoutParams ?: return
        val image = k as ImageDO
        if (image.sizeMode == "aspect_fill_width") {
            val w = image.width?.let { FloatParser.parseOrNull(it) } ?: return
            val h = image.height?.let { FloatParser.parseOrNull(it) } ?: return
            if (!(w <= 0.0f || h <= 0.0f)) {
                lp.width = width
                lp.height = (width * h / w).toInt()
                ViewUtils.applyImageLayoutParams(view as AppCompatImageView, lp)
            }
        } else {
            val cardWidth = CardStyleUtils.widthToPx(view.context, image.width)
            if (width < cardWidth) {
                lp.width = width
                lp.height = (CardStyleUtils.heightToPx(view.context, image.height) * (width.toFloat() / cardWidth)).toInt()
                ViewUtils.applyImageLayoutParams(view as AppCompatImageView, lp)
            }
        }
    }

    fun runFitImageWidth(step: StepRunnable) {
        TraceLogger.begin("ImageCard@69fc.onBindView\$1")
        try {
            step.fitImageWidth()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("ImageCard@69fc.onBindView\$1")
    }

    fun handleTransferResult() {
        val payInfo = i as PaymentInfo2
        when (payInfo.result) {
            CheckoutStatus2.SUCCESS -> {
                val loadingInProgress = j as BooleanRef
                loadingInProgress.element = true
                val assem = k as TTPayCashierAssem
                val blh = payInfo.resultData
                val page = assem.getPageArgs()
                val input = page?.cashierArgs
                if (input != null) {
                    val vm = assem.getViewModel()
                    if (!vm.verifying) {
                        vm.verifying = true
                        vm.setState(AFwS205S0000000_32_I1.`get$arr$`(59))
                        CoroutineLauncher.launch(
                            vm.assemVMScope,
                            null,
                            null,
                            CashierVerifyTask(input, blh, vm, null),
                            3
                        )
                    }
                } else {
                    assem.getViewModel().setError(ErrorStateFactory.create())
                }
            }

            else -> {
                (k as TTPayCashierAssem).getViewModel().setError(ErrorStateFactory.create())
                Unit
            }
        }
    }

    fun runHandleTransferResult(step: StepRunnable) {
        TraceLogger.begin("TTPayCashierAssem@a35a.continueTransferAfterVerify\$shouldKeepLoading\$1\$1\$1")
        try {
            step.handleTransferResult()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("TTPayCashierAssem@a35a.continueTransferAfterVerify\$shouldKeepLoading\$1\$1\$1")
    }

    fun showTooltip() {
        val anchorView = i as View
        if (anchorView.parent == null) return
        if (!anchorView.isAttachedToWindow) return
        val root = anchorView.rootView as? ViewGroup
        root?.let { container ->
            val cashierAssem = j as TTPayCashierAssem
            cashierAssem.clearScrollListener()

            val stellarData = k as StellarTooltipDO
            val themeId = stellarData.theme
            val themed = CardThemeParser.resolveTheme(anchorView.context, themeId)
            val stay = stellarData.autoDismiss
            val ms = if (stay != null && stay == 0 || stellarData.stayTime <= 0L) -1001L else stellarData.stayTime
            cashierAssem.tooltipAnchor = anchorView
            val builder = PopupBuilder3(themed)
            val config = builder.config
            config.anchorView = anchorView
            config.container = container
            config.position = PopupPosition.BOTTOM
            val tapBlankFlag = stellarData.tapBlankToDismiss
            val tapBlank = tapBlankFlag != null && tapBlankFlag == 1
            builder.config.dismissOnTapOutside = tapBlank
            builder.config.showArrow = true
            builder.config.margin = DimenUtils.roundToInt(8 * themed.resources.displayMetrics.density)
            val tap = stellarData.tapToDismiss
            if (tap != null && tap == 1) {
                builder.setOnClick(TooltipDismissListener(cashierAssem, 2), true)
            } else {
                builder.setOnClick(null, false)
            }
            val leadIcon = stellarData.leadIcon
            if (leadIcon != null) {
                builder.leadIconLoader = AwS566S0100000_32_I1(leadIcon, 26)
            }
            val bodyOffset = stellarData.bodyOffset
            if (bodyOffset != null) {
                builder.config.bodyOffset = DimenUtils.roundToInt(bodyOffset * themed.resources.displayMetrics.density)
            }
            val pointOffset = stellarData.pointOffset
            if (pointOffset != null) {
                builder.config.pointOffset = DimenUtils.roundToInt(pointOffset * themed.resources.displayMetrics.density)
            }
            builder.config.duration = ms
            builder.text = stellarData.text?.content ?: ""
            val dialog = builder.build()
            dialog.show()
            ViewUtils.addScrollListener(anchorView.viewTreeObserver, cashierAssem.scrollListener)
            cashierAssem.tooltip = dialog
        }
    }

    fun runShowTooltip(step: StepRunnable) {
        TraceLogger.begin("TTPayCashierAssem@a35a.showStellarTooltip\$1")
        try {
            step.showTooltip()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("TTPayCashierAssem@a35a.showStellarTooltip\$1")
    }

    fun handleReplayState() {
        val step = i as ECLiveVideoReplayFragment
        val current = step.preloadEntry
        val entry = j as PreloadEntryRef
        if (current === entry) {
            val event = k as ReplayEvent
            if (event is ReplayEndEvent) {
                val overlay = step.overlayLayout
                if (overlay != null) {
                    ViewHider.showImmediately(overlay)
                }
                step.onReplayEnd()
            } else if (event is ReplayPlayEvent) {
                step.replayPosition = event.videoPosition
                val info = entry.info
                step.entryIndex = info.index
                if (info.status == ReplayStatus.INVALID) {
                    if (current === entry) {
                        val cb = step.releaseCallback
                        if (cb != null) {
                            cb.invoke()
                        }
                        step.releaseCallback = null
                        step.preloadEntry = null
                    }
                    CoroutineLauncher.launch(
                        ReplayPreloadManager.scope,
                        null,
                        null,
                        DiscardPreloadCoroutine(entry, null),
                        3
                    )
                    step.usingPreload = false
                    step.entryIndex = -1
                    step.playReplay(event, null, null, false)
                } else {
                    step.playReplay(
                        event,
                        info.preloadedVideo,
                        entry,
                        entry.info.status == ReplayStatus.NORMAL
                    )
                }
            } else if (event is ReplayErrorEvent) {
                step.replayPosition = event.videoPosition
                step.entryIndex = entry.info.index
                step.showLoading(false)
                val err = event.callback
                if (err != null) {
                    val activity = step.activity
                    if (activity != null) {
                        val toast = ToastBuilder(activity)
                        toast.setMessage(err)
                        toast.show()
                    }
                }
                step.reportReplayError(event.lazyResult, event.duration)
                step.resetReplayView()

                val currentAfter = step.preloadEntry
                if (currentAfter === entry) {
                    val cb = step.releaseCallback
                    if (cb != null) {
                        cb.invoke()
                    }
                    step.releaseCallback = null
                    step.preloadEntry = null
                }
                CoroutineLauncher.launch(
                    ReplayPreloadManager.scope,
                    null,
                    null,
                    DiscardPreloadCoroutine(entry, null),
                    3
                )
                step.usingPreload = false
            }
        }
    }

    fun runHandleReplayState(step: StepRunnable) {
        TraceLogger.begin("ECLiveVideoReplayFragment@4d09.bindPreloadCache\$1\$1")
        try {
            step.handleReplayState()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("ECLiveVideoReplayFragment@4d09.bindPreloadCache\$1\$1")
    }

    fun runBindRegionsView(step: StepRunnable) {
        TraceLogger.begin("RegionSelectView@a25d.bindView\$5\$1")
        try {
            val regions_item = step.i as RegionSelector
            val reg_list = step.j as List<*>
            val fun_item = step.k as Function1<Any?, Any?>
            regions_item.bindRegions(reg_list, fun_item)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("RegionSelectView@a25d.bindView\$5\$1")
    }

    fun runBindRegionsSticky(step: StepRunnable) {
        TraceLogger.begin("RegionSelectView@a25d.bindStickyTitle\$5")
        try {
            val regions_sticky = step.i as RegionSelector
            val reg_list = step.j as List<*>
            val fun_sticky = step.k as Function1<Any?, Any?>
            regions_sticky.bindRegions(reg_list, fun_sticky)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("RegionSelectView@a25d.bindStickyTitle\$5")
    }

    fun handleWsOpen() {
        val wsClient = k as WsConnectionHolder
        val connection = wsClient.connection
        if (connection.session === (i as WsSession)) {
            connection.updateState(4)
            val current = wsClient.connection
            val reconnector = current.reconnector
            if (reconnector != null) {
                reconnector.cancel()
            }
            current.handler.removeMessages(1)
            val pingStrategy = wsClient.connection.pingStrategy
            val httpHeaders = j as HttpHeaders?
            val ping = pingStrategy as WsPingStrategyImpl
            val interval = ping.intervalHolder
            if (interval.intervalMs == -1L) {
                if (httpHeaders == null) {
                    interval.intervalMs = 270000L
                } else {
                    // "Handshake-Options" holds ";"-separated key=value pairs; ping-interval is given in seconds
                    val options = httpHeaders.header("Handshake-Options", null)
                    if (options != null) {
                        val parts = Pattern.compile(";").split(options)
                        var parsed = -1L
                        for (part in parts) {
                            if (!TextUtils.isEmpty(part)) {
                                val pair = Pattern.compile("=").split(part)
                                if ("ping-interval" == pair[0]) {
                                    val value = pair[1]
                                    parsed = 270000L
                                    try {
                                        parsed = CastLongProtector.parseLong(value) * 1000L
                                        break
                                    } catch (e: NumberFormatException) {
                                    }
                                }
                            }
                        }
                        if (parsed != -1L) {
                            ping.intervalHolder.intervalMs = parsed
                        } else {
                            ping.intervalHolder.intervalMs = 270000L
                        }
                    } else {
                        ping.intervalHolder.intervalMs = 270000L
                    }
                }
            }
            val delayMs = ping.intervalHolder.intervalMs
            ping.handler.removeCallbacks(ping.pingRunnable)
            ViewUtils.postDelayed(delayMs, ping.handler, ping.pingRunnable)
            val latest = wsClient.connection
            val status = latest.statusHolder
            if (status != null) {
                val response = j as HttpHeaders?
                val base = latest.baseInfo
                if (status.listener != null) {
                    val state = JSONObject()
                    try {
                        state.put("type", 1)
                        state.put("state", 4)
                        state.put("url", response!!.request.url().urlString)
                        state.put("channel_type", 2)
                        if (base != null) {
                            state.put("extra_info", ViewUtils.parseArgs(base))
                        }
                        status.listener?.onConnection(state)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun runHandleWsOpen(step: StepRunnable) {
        TraceLogger.begin("WsOkClient\$WsListener@cf21.onOpen\$1")
        try {
            step.handleWsOpen()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("WsOkClient\$WsListener@cf21.onOpen\$1")
    }
}
