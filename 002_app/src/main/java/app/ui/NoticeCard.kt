/*
 * A base for top-notice center items that have no content view of their own. animateIn records the
 * show time, hides the entrance widget, posts a show event carrying this card, schedules the
 * auto-hide task and reports a show event. Closing goes through dismissWithReason, which sets the
 * dismissed flag, reports a click with the elapsed display time, then lets subclasses finish in
 * onDismissed. animateOut cancels the timer, reports a disappear only if no earlier dismissal
 * happened, and posts a dismiss event that carries the end callback.
 */
package app.ui

import Y.DelayedRunnable

import android.content.Context
import android.view.View

import com.bytedance.android.live.broadcast.api.LiveCenterTopNoticeDismissEvent
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.state.LiveCenterTopNoticeShowEvent

import kotlin.jvm.internal.AwS123S0201000_28_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1

/**
 * 置顶提示卡片基类
 * priority=9；展示时隐藏入口组件并定时自动隐藏；
 * 关闭时上报 click/disappear 事件（含展示时长）。
 */
abstract class NoticeCard(container: Int = 0) :
    BaseCenterItem(ItemType5.TOP_NOTICE, 8, 0) {

    /** 展示时刻（用于点击消失时上报总展示时长） */
    private var shownAtMillis: Long = 0L

    final override val priority: Int = 9

    // --- 抽象接口 ---
    abstract val noticeKey: String
    abstract val bizTypeName: String
    abstract val reportType: String
    abstract val isReportable: Boolean

    /**
     * Final and null, so no subclass can supply a content view.
     */
    final override fun getContentView(): View? = null

    override fun getSizeTier(): Int = 1

    /** 上报来源，子类可覆盖 */
    open val reportSource: String = ""

    open val reportParams: Map<String, String>? = null

    /** 运营位建议任务ID：有则在 animateIn 上报 show，无则跳过。 */
    open val suggestionId: String = ""

    override fun bind(cz: ConstraintSetBuilder) {}

    override fun animateIn() {
        // 无入场动画：直接显示
        shownAtMillis = System.currentTimeMillis()
        // 隐藏入口组件
        entranceWidget?.hide()
        // The payload is this card instance, so listeners receive the notice itself.
        dataChannel?.wI0(LiveCenterTopNoticeShowEvent::class.java, this)
        // 定时自动隐藏
        MainHandler2.postDelayed(autoHideTask, getAutoHideDelay())

        // 上报展示事件
        EventTracker11.reportCuesMsgShow(
            dataChannel,
            reportType,
            bizTypeName,
            reportSource,
            isReportable,
            reportParams
        )

        // 上报运营位建议任务 show 事件
        val suggestionId = suggestionId
        // An empty id or "0" means there is no suggestion task; any other id launches a show
        // report on the app coroutine scope.
        if (suggestionId.isNotEmpty() && suggestionId != "0") {
            CoroutineLauncher3.launch(AppCoroutineScope.scope, "report_suggestion_show_top_notice") {
                SuggestionTaskSchedulerAdapter.reportShow(suggestionId)
            }
        }
    }

    final override fun animateOut(onEnd: AwS123S0201000_28_I1) {
        // 先清除自动隐藏任务
        MainHandler2.removeCallbacks(autoHideTask)
        // 未经 dismissWithReason 关闭时，上报 disappear
        if (!dismissed) {
            // The context is null on this path, so onDismissed receives null. dismissed becomes
            // true, so a repeated animateOut does not report a second time.
            dismissWithReason(context = null, subType = EcClickData.SUB_TYPE_DISAPPEAR)
        }
        // 通知卡片已消失，并携带结束回调
        dataChannel?.wI0(LiveCenterTopNoticeDismissEvent::class.java, DismissEvent2(AwS424S0200000_28_I1(this, onEnd, 81)))
    }

    override fun canReplace(other: BaseCenterItem): Boolean {
        // Only a ViolationState item can replace a top notice.
        return other is ViolationState
    }

    /**
     * Unlike animateOut, this sends no report, and the dismiss event carries no end callback.
     */
    final override fun cancelPending() {
        // 清除自动隐藏定时器
        MainHandler2.removeCallbacks(autoHideTask)
        // 通知卡片已消失
        dataChannel?.wI0(LiveCenterTopNoticeDismissEvent::class.java, DismissEvent2(null))
    }

    /** 关闭后的回调，子类可覆盖 */
    open fun onDismissed(context: Context?, subType: EcClickData?) {}

    private val autoHideTask = DelayedRunnable(this, 219)
    /** 已关闭标记，防止 animateOut 重复上报 disappear */
    private var dismissed = false

    /**
     * 关闭入口：
     * 1. 上报 click 事件 (sub_type + show_duration)
     * 2. 调用 onDismissed 让子类做业务收尾
     */
    fun dismissWithReason(context: Context?, subType: EcClickData?) {
        // Set before reporting, so a later animateOut skips its own disappear report.
        dismissed = true
        // 上报 click 事件，sub_type 由调用方传入
        val showDuration = if (shownAtMillis == 0L) 0L
            else System.currentTimeMillis() - shownAtMillis
        // For example, shown at 1000 ms and closed at 4500 ms gives a showDuration of 3500. If
        // animateIn never ran, shownAtMillis is still 0 and 0 is reported. A null subType is
        // reported as an empty string.
        EventTracker11.reportCuesMsgClick(
            dataChannel,
            reportType,
            subType?.type ?: "",
            showDuration,
            bizTypeName,
            reportSource,
            isReportable,
            reportParams
        )
        // Runs after the click report, so subclass cleanup happens once the event has been sent.
        onDismissed(context, subType)
    }
}
