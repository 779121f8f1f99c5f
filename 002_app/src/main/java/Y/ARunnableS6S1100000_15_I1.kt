package Y

import app.ui.ActionDispatcher5
import app.ui.CardRegistry
import app.ui.CardRegistryHolder
import app.ui.ContextUtils
import app.ui.CspCheckoutCallbacks
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DrawableBuilder
import app.ui.EmptyStateHolder
import app.ui.EventItem
import app.ui.EventLogger15
import app.ui.EventReporter6
import app.ui.ExceptionFilter
import app.ui.HybridContext2
import app.ui.JsonRpcRequest
import app.ui.LockedKeySet
import app.ui.MapUtils
import app.ui.ObjectRef
import app.ui.PdpSheetState
import app.ui.StatusModel
import app.ui.ToastBuilder
import app.ui.ToastHelper10
import app.ui.TraceLogger
import app.ui.UcpSheetRegistry
import app.ui.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.BasePdpSheetFragment
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.feed.invitation.JoinGroupBottomButtonAssem
import com.ss.android.ugc.aweme.services.performance.ICreativePerformanceMonitorService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.CenterToastSetting
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene

import kotlin.jvm.internal.AFwS177S0000000_15_I1

import online.lihon.tiktok.R

class ARunnableS6S1100000_15_I1(
    @JvmField var `$receiver`: Any?,
    @JvmField var `$p0`: String?,
    @JvmField val index: Int
) : Runnable {

    companion object {
        @JvmStatic
        fun copyContent(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("CopyContentMethod@1223.handle\$1")
            try {
                val activity = ContextUtils.resolveActivity(A.`$receiver` as Context?)
                if (activity != null) {
                    val toastBuilder = ToastBuilder(activity)
                    toastBuilder.setText(A.`$p0`)
                    toastBuilder.show()
                }
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("CopyContentMethod@1223.handle\$1")
        }

        @JvmStatic
        fun acquireExpandedPlaybackBlocker(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("BasePdpSheetFragment@eed5.acquireExpandedPlaybackBlocker\$1")
            try {
                if ((A.`$receiver` as BasePdpSheetFragment).isExpanded && (A.`$receiver` as BasePdpSheetFragment).view?.parent != null && (A.`$receiver` as BasePdpSheetFragment).expandedPlaybackBlocker == null) {
                    (A.`$receiver` as BasePdpSheetFragment).expandedPlaybackBlocker = UcpSheetRegistry.acquire(
                        A.`$p0`,
                        BasePdpSheetFragment.sheetKey(A.`$receiver` as BasePdpSheetFragment),
                        PdpSheetState.EXPANDED_PDP_SHEET,
                        (A.`$receiver` as BasePdpSheetFragment).activity
                    )
                }
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("BasePdpSheetFragment@eed5.acquireExpandedPlaybackBlocker\$1")
        }

        @JvmStatic
        fun notifySaveDraftSuccess(A: ARunnableS6S1100000_15_I1) {
            val `this$0` = A.`$receiver` as VideoPublishContainerScene
            val msg = A.`$p0`
            TraceLogger.begin("VideoPublishContainerScene@d2f3.notifySaveDraftSuccess\$1L")
            val hostActivity = `this$0`.appCompatActivity
            val creativeToastBuilder = CreativeToastBuilder()
            creativeToastBuilder.isCenterToast(CenterToastSetting.isCenterToastEnabled())
            creativeToastBuilder.message(msg)
            creativeToastBuilder.acrossActivities(true)
            ToastHelper10.show(hostActivity, 2009, creativeToastBuilder)
            TraceLogger.end("VideoPublishContainerScene@d2f3.notifySaveDraftSuccess\$1L")
        }

        @JvmStatic
        fun realShowEmpty(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("DraftBoxEmptyComponent@7467.realShowEmpty\$1")
            try {
                A.showEmptyState()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("DraftBoxEmptyComponent@7467.realShowEmpty\$1")
        }

        @JvmStatic
        fun onCheckoutError(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("CartNativeCheckoutResultListener@1da9.onCheckoutError\$\$inlined\$runOnMain\$1")
            try {
                (A.`$receiver` as CspCheckoutCallbacks).callback.invoke(A.`$p0`)
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("CartNativeCheckoutResultListener@1da9.onCheckoutError\$\$inlined\$runOnMain\$1")
        }

        @JvmStatic
        fun onCheckoutFallBack(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("CartNativeCheckoutResultListener@1da9.onCheckoutFallBack\$\$inlined\$runOnMain\$1")
            try {
                (A.`$receiver` as CspCheckoutCallbacks).callback.invoke(A.`$p0`)
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("CartNativeCheckoutResultListener@1da9.onCheckoutFallBack\$\$inlined\$runOnMain\$1")
        }

        @JvmStatic
        fun showJoinGroupToast(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("JoinGroupBottomButtonAssem@7087.showToast\$1")
            try {
                val toastBuilder = ToastBuilder((A.`$receiver` as JoinGroupBottomButtonAssem).requireHostContext())
                toastBuilder.setText(A.`$p0`)
                toastBuilder.show()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("JoinGroupBottomButtonAssem@7087.showToast\$1")
        }

        @JvmStatic
        fun showDuplicateKeysDialogTask(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("MiniDramaLynxServiceImpl@6f89.showDuplicateKeysDialog\$1")
            try {
                A.showDuplicateKeysDialog()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("MiniDramaLynxServiceImpl@6f89.showDuplicateKeysDialog\$1")
        }

        @JvmStatic
        fun showErrorToast(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("AIPlaygroundBaseScene@969a.showErrorToastIfNeed\$1")
            try {
                val toastBuilder = ToastBuilder(A.`$receiver` as View)
                toastBuilder.setText(A.`$p0`)
                toastBuilder.setDuration(8000L)
                toastBuilder.config.params.cancelable = false
                toastBuilder.show()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("AIPlaygroundBaseScene@969a.showErrorToastIfNeed\$1")
        }

        @JvmStatic
        fun createContainer(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("PreloadManager@9c8d.createContainer\$2")
            try {
                CardRegistry.preload(
                    CardRegistryHolder,
                    A.`$p0`,
                    "tiktok_promote_spark_biz",
                    (A.`$receiver` as ObjectRef<HybridContext2>).element,
                    null,
                    true,
                    null,
                    40
                )
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("PreloadManager@9c8d.createContainer\$2")
        }

        @JvmStatic
        fun preloadPage(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("PreloadManager@9c8d.preloadPage\$2")
            try {
                CardRegistry.preload(
                    CardRegistryHolder,
                    A.`$p0`,
                    "tiktok_promote_spark_biz",
                    (A.`$receiver` as ObjectRef<HybridContext2>).element,
                    null,
                    true,
                    null,
                    40
                )
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("PreloadManager@9c8d.preloadPage\$2")
        }

        @JvmStatic
        fun scheduleTimeout(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("EcpInteractionGuard@7f56.scheduleTimeout\$timeoutRunnable\$1")
            try {
                A.cancelPendingTask()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("EcpInteractionGuard@7f56.scheduleTimeout\$timeoutRunnable\$1")
        }

        @JvmStatic
        fun mobEventWithPerformanceMonitor(A: ARunnableS6S1100000_15_I1) {
            TraceLogger.begin("CreativePerformanceManager@bba6.mobEventWithPerformanceMonitor\$1")
            try {
                A.reportPerformance()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isHandled(error)) throw error
            }
            TraceLogger.end("CreativePerformanceManager@bba6.mobEventWithPerformanceMonitor\$1")
        }
    }

    fun showEmptyState() {
        val receiver = `$receiver` as EmptyStateHolder
        val statusView = receiver.statusView
        if (statusView != null) {
            val statusModel = `$p0`
            val topGuideline = receiver.topGuideline
            var guidelineTop: Int? = null
            if (topGuideline != null) guidelineTop = topGuideline.top
            if (statusView != null && guidelineTop != null) {
                val lp = receiver.statusView?.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.topMargin = guidelineTop
                }
                receiver.statusView?.requestLayout()
            }
            ViewUtils.setVisibility(statusView, View.VISIBLE)
            val model = StatusModel()
            val builder = DrawableBuilder()
            builder.iconRes = R.drawable.nb
            val icon = builder.build(statusView.context)
            model.type = 2
            model.icon = icon
            model.title = statusView.context.getString(R.string.dcd)
            model.subtitle = statusModel
            statusView.setStatus(model)
        }
    }

    fun showDuplicateKeysDialog() {
        val builder = DialogBuilder3(`$receiver` as Context?)
        builder.setTitle("MiniDramaLynxService Warning")
        builder.setMessage(`$p0`)
        DialogHelper3.applyText(builder, AFwS177S0000000_15_I1.`get$arr$`(555))
        builder.cancelable = true
        DialogShower(builder)
            .show()
    }

    fun cancelPendingTask() {
        if (!LockedKeySet.isLocked(`$p0`)) return
        val set = ActionDispatcher5.pendingTasks
        val key = `$p0`
        synchronized(set) {
            set.remove(key)
        }
        ActionDispatcher5.dispatcher.cancel(`$receiver` as JsonRpcRequest)
    }

    fun reportPerformance() {
        var newItems: List<EventItem> = EventReporter6.eventItems
        val string = `$p0`
        val jSONObject = `$receiver` as MutableMap<String, Any?>
        val cpuRate = (EventLogger15.monitorService.value as ICreativePerformanceMonitorService).getCpuRate()
        val map1 = LinkedHashMap<String, String>(MapUtils.capacity(cpuRate.size))
        for (element in cpuRate.entries) {
            map1[element.key] = element.value.toString()
        }
        jSONObject.putAll(map1)
        val memory = (EventLogger15.monitorService.value as ICreativePerformanceMonitorService).getMemory()
        val map2 = LinkedHashMap<String, String>(MapUtils.capacity(memory.size))
        for (element in memory.entries) {
            map2[element.key] = element.value.toString()
        }
        jSONObject.putAll(map2)
        val service = EventLogger15.monitorService
        jSONObject["thermal"] = ((service.value as ICreativePerformanceMonitorService).getBatteryTemperature())
        jSONObject["battery_level"] = ((service.value as ICreativePerformanceMonitorService).getBatteryPercent())
        jSONObject["memory_rate"] = ((service.value as ICreativePerformanceMonitorService).getMemoryUsedRate())
        EventReporter6.report(string, jSONObject)
    }

    override fun run() {
        when (index) {
            0 -> copyContent(this)
            1 -> acquireExpandedPlaybackBlocker(this)
            2 -> notifySaveDraftSuccess(this)
            3 -> realShowEmpty(this)
            4 -> onCheckoutError(this)
            5 -> onCheckoutFallBack(this)
            6 -> showJoinGroupToast(this)
            7 -> showDuplicateKeysDialogTask(this)
            8 -> showErrorToast(this)
            9 -> createContainer(this)
            10 -> preloadPage(this)
            11 -> scheduleTimeout(this)
            12 -> mobEventWithPerformanceMonitor(this)
        }
    }

    override fun toString(): String {
        return "${index}_"+super.toString()
    }
}
