package Y

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.BehaviorLayoutParams
import app.ui.BridgeCallbacks
import app.ui.BridgeHost
import app.ui.CheckBalanceCallback
import app.ui.CheckBalanceHandler
import app.ui.CheckBalanceParams
import app.ui.ContainerLayout
import app.ui.DynamicMapConfig
import app.ui.ExceptionFilter
import app.ui.IntRef
import app.ui.ListUtils3
import app.ui.MapController
import app.ui.MapViewHost
import app.ui.MinisCheckBalanceMethod
import app.ui.MinisOpenBalanceMethod
import app.ui.MinisPayMethod
import app.ui.MinisRechargeMethod
import app.ui.MinisSendLogMethod
import app.ui.MinisSession
import app.ui.OpenBalanceCallback
import app.ui.OpenBalanceHandler
import app.ui.OpenBalanceParams
import app.ui.PayCallback
import app.ui.PayHandler
import app.ui.PayParams
import app.ui.PoiCardView
import app.ui.RechargeCallback
import app.ui.RechargeHandler
import app.ui.RechargeParams
import app.ui.SendLogBridgeContext
import app.ui.SendLogBridgeMethod
import app.ui.SendLogCallback
import app.ui.SendLogParams
import app.ui.StatusView
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.ui.CommerceAiPdpFragment
import com.ss.android.ugc.aweme.poi.PoiAnchorCardCarouselLabel
import com.ss.android.ugc.aweme.poi.PoiAnchorCardSecondLineCarousel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS216S0300000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class ARunnableS10S0500000_25_I1(
    @JvmField var holder: Any?,
    @JvmField var container: Any?,
    @JvmField var data: Any?,
    @JvmField var callback: Any?,
    @JvmField var aux: Any?,
    @JvmField val pos: Int
) : Runnable {
    override fun run() {
        when(pos) {
            0 -> { TraceLogger.beginSection("MinisSendLogMethodNative@f54b.handle${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val params = SendLogParams(t.container as JSONObject)
                val bridgeMethod = SendLogBridgeMethod()
                bridgeMethod.setBridgeContext(SendLogBridgeContext(t.data as Activity, t.callback as BridgeHost))
                val sendLogCallback = SendLogCallback(t.holder as MinisSendLogMethod, t.aux as Number)
                try {
                    bridgeMethod.handle(params, sendLogCallback)
                } catch (e: Exception) {
                    BridgeCallbacks.reply(sendLogCallback, 0, "", null, 4)
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("MinisSendLogMethodNative@f54b.handle${'$'}1")}
            1 -> { TraceLogger.beginSection("LynxMapView@6fbb.tryShowDynamicMap${'$'}3${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                @Suppress("UNCHECKED_CAST")
                (t.holder as MapViewHost).showDynamicMap(t.container as MapController, t.data as DynamicMapConfig, t.callback as Function0<Unit>, t.aux as Function0<Unit>)
                (t.container as MapController).setListener(AwS528S0100000_25_I1(t.holder as MapViewHost, 2018))
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("LynxMapView@6fbb.tryShowDynamicMap${'$'}3${'$'}1")}
            2 -> { TraceLogger.beginSection("MinisRechargeMethodNative@494f.handle${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val rechargeMethod = t.holder as MinisRechargeMethod
                if (rechargeMethod.isDispatchAllowed(t.container as Number, "recharge_ui_dispatch")) {
                    val params = RechargeParams(t.data as JSONObject)
                    // the session's container wins over the method's default one
                    val minisContainer = rechargeMethod.getSession(t.container as Number)?.container ?: rechargeMethod.defaultContainer
                    val session = t.aux as MinisSession
                    RechargeHandler(if (minisContainer != null) t.callback as Activity else null, minisContainer, rechargeMethod.getEnvironment(), session,
                        AwS216S0300000_25_I1(rechargeMethod, session, t.container as Number, 51),
                        AwS216S0300000_25_I1(rechargeMethod, t.aux as MinisSession, t.container as Number, 52))
                        .handle(params, RechargeCallback(rechargeMethod, t.container as Number))
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("MinisRechargeMethodNative@494f.handle${'$'}1")}
            3 -> { TraceLogger.beginSection("MinisPayMethodNative@e754.handle${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val payMethod = t.holder as MinisPayMethod
                if (payMethod.isDispatchAllowed(t.container as Number, "payment_ui_dispatch")) {
                    val params = PayParams(t.data as JSONObject)
                    val minisContainer = payMethod.getSession(t.container as Number)?.container ?: payMethod.defaultContainer
                    val session = t.aux as MinisSession
                    PayHandler(if (minisContainer != null) t.callback as Activity else null, minisContainer, payMethod.getEnvironment(), session,
                        AwS216S0300000_25_I1(payMethod, session, t.container as Number, 53),
                        AwS216S0300000_25_I1(payMethod, t.aux as MinisSession, t.container as Number, 54))
                        .handle(params, PayCallback(payMethod, t.container as Number))
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("MinisPayMethodNative@e754.handle${'$'}1")}
            4 -> { TraceLogger.beginSection("MinisCheckBalanceMethodNative@1873.handle${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val checkBalanceMethod = t.holder as MinisCheckBalanceMethod
                if (checkBalanceMethod.isDispatchAllowed(t.container as Number, "check_balance_ui_dispatch")) {
                    val params = CheckBalanceParams(t.data as JSONObject)
                    val minisContainer = checkBalanceMethod.getSession(t.container as Number)?.container ?: checkBalanceMethod.defaultContainer
                    val session = t.aux as MinisSession
                    CheckBalanceHandler(if (minisContainer != null) t.callback as Activity else null, minisContainer, checkBalanceMethod.getEnvironment(), session,
                        AwS216S0300000_25_I1(checkBalanceMethod, session, t.container as Number, 55),
                        AwS216S0300000_25_I1(checkBalanceMethod, t.aux as MinisSession, t.container as Number, 56))
                        .handle(params, CheckBalanceCallback(checkBalanceMethod, t.container as Number))
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("MinisCheckBalanceMethodNative@1873.handle${'$'}1")}
            5 -> { TraceLogger.beginSection("MinisOpenBalanceMethodNative@964d.handle${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val openBalanceMethod = t.holder as MinisOpenBalanceMethod
                if (openBalanceMethod.isDispatchAllowed(t.container as Number, "open_balance_ui_dispatch")) {
                    val params = OpenBalanceParams(t.data as JSONObject)
                    val activity = if (openBalanceMethod.defaultContainer != null) t.callback as Activity else null
                    val session = t.aux as MinisSession
                    OpenBalanceHandler(activity, session,
                        AwS216S0300000_25_I1(openBalanceMethod, session, t.container as Number, 57))
                        .handle(params, OpenBalanceCallback(t.holder as MinisOpenBalanceMethod, t.container as Number))
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("MinisOpenBalanceMethodNative@964d.handle${'$'}1")}
            6 -> { TraceLogger.beginSection("PoiCardView@aafa.startCarouselAnimation${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val secondLineCarousel = ListProtector.get(t.holder as List<*>, (t.container as IntRef).element++) as PoiAnchorCardSecondLineCarousel
                val cardView = t.data as PoiCardView
                cardView.bindCarouselItem(secondLineCarousel, t.callback as SmartImageView, t.aux as LinearLayout)
                val labels: List<PoiAnchorCardCarouselLabel>? = secondLineCarousel.labels
                val remark = (if (labels == null) null else ListUtils3.joinToString(labels, "", null, null, 0, null, AFwS194S0000000_25_I1.`get$arr$`(888), 30)) ?: ""
                @Suppress("UNCHECKED_CAST")
                val shownLabels = cardView.shownLabels as ArrayList<String>
                if (remark.length > 0 && !shownLabels.contains(remark)) shownLabels.add(remark)
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("PoiCardView@aafa.startCarouselAnimation${'$'}1")}
            7 -> { TraceLogger.beginSection("CommerceAiPdpFragment@c1d1.setupLoadingAndVisibility${'$'}1");try{
                val t = this as ARunnableS10S0500000_25_I1
                val loadingContainer = t.holder as View
                if (loadingContainer.parent != null) {
                    val overlay = t.data as FrameLayout
                    with(t.container as CommerceAiPdpFragment) {
                        loadingOverlay = overlay
                        // find the nearest enclosing container layout
                        var parent = loadingContainer.parent
                        while (parent != null) {
                            if (parent is ContainerLayout) {
                                containerLayout = parent
                                break
                            }
                            parent = parent.parent
                        }
                        val targetView = containerLayout ?: return@with
                        targetView.findViewById<View>(R.id.g1i)?.elevation = 0f
                        overlay.elevation = 1.0f
                        val maybeContainer = overlay.parent
                        if (maybeContainer is ViewGroup) {
                            ViewUtils.removeViewFrom(overlay, maybeContainer)
                        }
                        val layoutParams = BehaviorLayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { gravity = Gravity.BOTTOM }
                        targetView.addView(overlay, layoutParams)
                        overlay.bringToFront()
                    }
                    ViewUtils.setStatusViewVisibility(t.callback as StatusView, View.GONE)
                    ViewUtils.setRecyclerViewVisibility(t.aux as RecyclerView, View.VISIBLE)
                    ViewUtils.applyVisibility(View.VISIBLE, t.data as FrameLayout)
                }
            }catch(_t: Throwable){if(!ExceptionFilter.isIgnorable(_t))throw _t};TraceLogger.endSection("CommerceAiPdpFragment@c1d1.setupLoadingAndVisibility${'$'}1")}
        }
    }
    override fun toString(): String {
        return "${pos}_${super.toString()}"
    }
}
