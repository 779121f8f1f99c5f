package Y

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import X.ErrorReportInfo
import X.ExceptionFilter
import X.ImageAdapter
import X.Insets2
import X.ItemAnimator
import X.KycErrorDispatcher
import X.MvpSeatView
import X.PanelStateController
import X.PaywallCardViewHolder
import X.PayMethodProvider
import X.PowerListView
import X.PromptException
import X.ResourceUtils
import X.RechargeTracker
import X.SeatColor
import X.TabItem3
import X.TabViewHolder2
import X.TextConfig3
import X.ToastUtils
import X.TraceLogger
import X.ViewUtils
import X.VisibilityAnimator
import X.WindowInsetsCompat
import X.WindowInsetsHelper
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.event.WalletRechargePanelRendered
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletNewRechargeLatencyTrackingEnabledSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.PickYourPlanPageFragment
import com.ss.android.ugc.aweme.series.vip.assem.SeriesVipSubscriptionAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.privilegepage.fragment.common.PrivilegeBottomSheetBehavior
import kotlin.Pair
import kotlin.jvm.internal.AFwS225S0000000_12_I1
import online.lihon.tiktok.R

/**
 * Shared [Runnable] for several posted UI tasks; [tag] selects the task.
 * Each task is traced, and a thrown error is rethrown unless
 * [ExceptionFilter] handles it.
 */
open class RunnableDispatcher(
    /** Integer argument of the task (position, padding, error code, ...). */
    @JvmField var intValue: Int,

    /** First captured object of the task. */
    @JvmField var target: Any?,

    /** Second captured object of the task. */
    @JvmField var extra: Any?,

    @JvmField val tag: Int
) : Runnable {

    final override fun run() {
        when (tag) {
            0 -> runShowToast(this)
            1 -> runApplyMvpSeatStyle(this)
            2 -> runNotifyRechargeResult(this)
            3 -> runUpdateGravityPadding(this)
            4 -> runApplyTextShrink(this)
            5 -> runSettleToState(this)
            6 -> runScrollToTargetPosition(this)
            7 -> runBindFooterHeightToListPadding(this)
            8 -> runHandleImageSelected(this)
            9 -> runAddTab(this)
        }
    }

    /**
     * Shows the prompt of a [PromptException] (or the string resource
     * [intValue] otherwise) and reports the toast unless suppressed.
     */
    fun showToast() {
        val errorMessage = target as Throwable?
        val promptString = (errorMessage as? PromptException)
            ?.prompt
            ?.takeIf { it.length > 0 }
            ?: ResourceUtils.getString(intValue)
        ToastUtils.show(promptString)
        val info = extra as ErrorReportInfo
        if (!info.suppressed) {
            val message = info.error?.message ?: ""
            RechargeTracker.trackError(
                errorCode = info.errorCode,
                source = info.scene,
                eventName = "toast",
                labeledCode = info.typeCode,
                errixCode = info.subCode,
                externalCode = info.extraCode,
                errorMessage = message,
                plan = null
            )
        }
    }

    /**
     * Shows the seat ring image (picked by seat color and [intValue]),
     * the avatar view and the glow view if they are still hidden.
     */
    fun applyMvpSeatStyle() {
        val seatView = target as MvpSeatView
        val primaryView = seatView.ringView
        if (primaryView != null && primaryView.visibility == View.GONE) {
            if (seatView.ringView != null) {
                val seatColor = extra as SeatColor
                val colorRes = seatColor.let { color ->
                    if (color == SeatColor.DEFAULT) {
                        if (seatView.hasWinner) {
                            pick(
                                intValue,
                                1 to R.drawable.f37,
                                2 to R.drawable.f39,
                                R.drawable.f38
                            )
                        } else {
                            pick(
                                intValue,
                                1 to R.drawable.eyi,
                                2 to R.drawable.eyk,
                                R.drawable.eyj
                            )
                        }
                    } else {
                        when (color.colorName) {
                            "Orange" -> pick(
                                intValue,
                                1 to R.drawable.fit,
                                2 to R.drawable.fiv,
                                R.drawable.fiu
                            )
                            "Purple" -> pick(
                                intValue,
                                1 to R.drawable.fiw,
                                2 to R.drawable.fiy,
                                R.drawable.fix
                            )
                            "Red" -> pick(
                                intValue,
                                1 to R.drawable.fiz,
                                2 to R.drawable.fj1,
                                R.drawable.fj0
                            )
                            "Blue" -> pick(
                                intValue,
                                1 to R.drawable.fiq,
                                2 to R.drawable.fis,
                                R.drawable.fir
                            )
                            else -> 0
                        }
                    }
                }
                seatView.ringView?.setActualImageResource(colorRes)
            }
            seatView.ringView?.let { ViewUtils.setVisibility(it, 0) }
            seatView.ringView?.let { ViewUtils.setAlpha(it, 1.0f) }
        }

        val defaultView = seatView.avatarView
        if (defaultView != null && defaultView.visibility == View.GONE) {
            if (seatView.avatarView != null) {
                seatView.setRingColor(extra as SeatColor)
            }
            seatView.avatarView?.let {
                val currentVisibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityAnimator.onVisibilityChanged(currentVisibility, View.VISIBLE, it)
            }
        }
        seatView.glowView?.let { ViewUtils.setVisibility(it, 0) }
    }

    /**
     * For error code 302 shows the error dialog, then reports the
     * rendered recharge panel if latency tracking is enabled.
     */
    fun notifyRechargeResult() {
        if (intValue == 302) {
            val dialog = target as RechargeDialogNew
            val provider = dialog.viewModel
            if (!PayMethodProvider.isSupported()) {
                dialog.context?.let { context ->
                    val reportError = context.getString(2131845932)
                    val reportPlist = context.getString(2131845933)
                    val diamond: Diamond? = dialog.viewModel.balance.getValue()
                    val errorInfo = ErrorReportInfo(
                        provider.currentScene(),
                        diamond?.count ?: 0
                    )
                    context.let { ctx ->
                        KycErrorDispatcher.dispatch(
                            ctx,
                            reportError,
                            reportPlist,
                            "context",
                            "package",
                            302,
                            errorInfo,
                            2131838625,
                            AFwS225S0000000_12_I1.`get$arr$`(0)
                        )
                    }
                }
            }
        }
        if (LiveWalletNewRechargeLatencyTrackingEnabledSetting.getValue()) {
            val channel: DataChannel? = (target as RechargeDialogNew).channel
            channel?.notifyEvent(
                WalletRechargePanelRendered::class.java,
                Pair(false, extra as PanelStateController)
            )
        }
    }

    /**
     * Centers the footer vertically and drops its top/bottom padding
     * when the multiline badge text wraps; otherwise uses [intValue]
     * as top padding.
     */
    fun updateGravityPadding() {
        val theConfig = target as TextConfig3
        val cardViewHolder = extra as PaywallCardViewHolder
        val hasIcon = theConfig.multiline && cardViewHolder.badgeView.lineCount > 1
        (cardViewHolder.footerView as? LinearLayout)?.gravity =
            if (hasIcon) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
        val vh = cardViewHolder
        val effectiveTop = if (hasIcon) 0 else intValue
        val effectiveBottom = if (!hasIcon) vh.footerView.paddingBottom else 0
        vh.footerView.setPadding(
            vh.footerView.paddingStart,
            effectiveTop,
            vh.footerView.paddingEnd,
            effectiveBottom
        )
    }

    /**
     * Stores the footer height and the current inset value on the
     * assem, then applies the bottom padding.
     */
    fun updateFooterPadding() {
        if ((target as View).getParent() == null) return
        val height = (target as View).getHeight()
        if (height != (extra as SeriesVipSubscriptionAssem).bottomInset) {
            (extra as SeriesVipSubscriptionAssem).bottomInset = height
        }
        val wis: WindowInsetsCompat? =
            WindowInsetsHelper.resolve((extra as SeriesVipSubscriptionAssem).hostView())
        val gps: Insets2? = wis?.findInset(519)
        (extra as SeriesVipSubscriptionAssem).footerInset = if (wis == null) {
            (extra as SeriesVipSubscriptionAssem).footerInset
        } else if (gps != null) {
            gps.insetValue
        } else {
            (extra as SeriesVipSubscriptionAssem).footerInset
        }
        SeriesVipSubscriptionAssem.applyBottomPadding(extra as SeriesVipSubscriptionAssem, intValue)
    }

    /**
     * Returns `a.second` if [v] equals `a.first`, `b.second` if it
     * equals `b.first`, else [fallback].
     */
    private fun pick(
        v: Int,
        a: Pair<Int, Int>,
        b: Pair<Int, Int>,
        fallback: Int
    ): Int {
        return when (v) {
            a.first -> a.second
            b.first -> b.second
            else -> fallback
        }
    }

    override fun toString(): String = "${tag}_${super.toString()}"

    companion object {

        @JvmStatic
        fun runShowToast(runnable: RunnableDispatcher) {
            TraceLogger.begin("RechargeExceptionUtils@d8cf.handleToast\$1")
            try {
                runnable.showToast()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("RechargeExceptionUtils@d8cf.handleToast\$1")
        }

        @JvmStatic
        fun runApplyMvpSeatStyle(runnable: RunnableDispatcher) {
            TraceLogger.begin("TakeTheStageMvpSeatView@878.setMvpSeat\$2")
            try {
                runnable.applyMvpSeatStyle()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("TakeTheStageMvpSeatView@878.setMvpSeat\$2")
        }

        @JvmStatic
        fun runNotifyRechargeResult(runnable: RunnableDispatcher) {
            TraceLogger.begin("RechargeDialogNew@383d.onProductLoadError\$2")
            try {
                runnable.notifyRechargeResult()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("RechargeDialogNew@383d.onProductLoadError\$2")
        }

        @JvmStatic
        fun runUpdateGravityPadding(runnable: RunnableDispatcher) {
            TraceLogger.begin("EnigmaPaywallFragment@49a1.bindCard\$5")
            try {
                runnable.updateGravityPadding()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("EnigmaPaywallFragment@49a1.bindCard\$5")
        }

        @JvmStatic
        fun runApplyTextShrink(runnable: RunnableDispatcher) {
            TraceLogger.begin("PickYourPlanPageFragment@c526.computeAndApplyTextShrink\$2")
            try {
                @Suppress("UNCHECKED_CAST")
                (runnable.target as PickYourPlanPageFragment).applyTextShrink(
                    runnable.intValue + 1,
                    runnable.extra as () -> Unit
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("PickYourPlanPageFragment@c526.computeAndApplyTextShrink\$2")
        }

        @JvmStatic
        fun runSettleToState(runnable: RunnableDispatcher) {
            TraceLogger.begin("PrivilegeBottomSheetBehavior@77bc.settleToStatePendingLayout\$1")
            try {
                (runnable.target as PrivilegeBottomSheetBehavior<*>)
                    .settleToState(runnable.extra as View, runnable.intValue)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("PrivilegeBottomSheetBehavior@77bc.settleToStatePendingLayout\$1")
        }

        @JvmStatic
        fun runScrollToTargetPosition(runnable: RunnableDispatcher) {
            TraceLogger.begin("FeedSkylightRerankAssem@3a3b.scrollToTargetPosition\$1")
            try {
                val scrollTarget = runnable.target as PowerListView
                scrollTarget.itemAnimator = null
                (scrollTarget.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(runnable.intValue, 0)
                HandlerHook.viewPost(
                    scrollTarget,
                    RecyclerScrollTask(
                        scrollTarget,
                        runnable.extra as ItemAnimator,
                        27
                    )
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("FeedSkylightRerankAssem@3a3b.scrollToTargetPosition\$1")
        }

        @JvmStatic
        fun runBindFooterHeightToListPadding(runnable: RunnableDispatcher) {
            TraceLogger.begin("SeriesVipSubscriptionAssem@4337.bindFooterHeightToListPadding\$3")
            try {
                runnable.updateFooterPadding()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("SeriesVipSubscriptionAssem@4337.bindFooterHeightToListPadding\$3")
        }

        @JvmStatic
        fun runHandleImageSelected(runnable: RunnableDispatcher) {
            TraceLogger.begin("ImageChooseAdapter@8d6d.handleImageSelected\$1\$1")
            try {
                ViewUtils.updateVisibility(View.INVISIBLE, runnable.target as View)
                ViewUtils.updateAlpha(runnable.target as View, 1.0f)
                (runnable.extra as ImageAdapter).notifyItemChanged(runnable.intValue)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("ImageChooseAdapter@8d6d.handleImageSelected\$1\$1")
        }

        @JvmStatic
        fun runAddTab(runnable: RunnableDispatcher) {
            TraceLogger.begin("FlashPlanSelectTabItemViewHolder@3ad1.addTab\$2\$1")
            try {
                val width = (runnable.target as TabViewHolder2).container.width
                // A tab count of zero is treated as one.
                val divisor = if (runnable.intValue == 0) 1 else runnable.intValue
                (runnable.extra as TabItem3).tabView.minimumWidth = width / divisor
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("FlashPlanSelectTabItemViewHolder@3ad1.addTab\$2\$1")
        }
    }
}
