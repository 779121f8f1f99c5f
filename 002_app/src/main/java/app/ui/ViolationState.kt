/*
 * Drives the pinned violation item, which either shows a restriction count or plays a fade
 * sequence. bind fills the count text from the current state. animateIn feeds the state's notice
 * into a queue, and only the first queued entry updates the text. Exit depends on hasRestriction:
 * with restrictions present, the area simply fades out or the base delayed exit runs. Without
 * them, playAnimation dims the text and fades the icon before calling onDone. cancelPending
 * empties the queue and sends a conflict-state notice.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import java.util.LinkedList

import online.lihon.tiktok.R

class ViolationState(view: View) : BaseCenterItem(ItemType5.PUNISH, 7, 0) {
    /**
     * Each entry pairs a notice type with a restriction count. Only the count is read when a
     * notice is shown.
     */
    val pendingQueue = LinkedList<Pair<Int, Int>>()
    /**
     * Set by the first enqueue. After that, enqueue only appends.
     */
    var sending = false

    val bgView: View? = view.findViewById(R.id.bsz)
    val glowView: View? = view.findViewById(R.id.bt0)

    val violationArea: ConstraintLayout? = view.findViewById(R.id.violation_area)
    val violationIcon: LiveIconView? = view.findViewById(R.id.violation_icon)
    val violationText: StyledTextView? = view.findViewById(R.id.violation_text)
    val bottomView: View? = view.findViewById(R.id.kb4)
    val startColor: Int = ResourceUtils.getAttrColor(R.attr.eyd, view.context)
    val endColor: Int = ResourceUtils.getAttrColor(R.attr.cbf, view.context)

    override fun isPinned(): Boolean = true
    /**
     * Another ViolationState conflicts with this one, but a ViolationEndState does not.
     */
    override fun conflictsWith(other: BaseCenterItem): Boolean = other is ViolationState
    override fun getTypeCode(): Int = 38
    override fun getLegacyType(): Int = 2
    override fun getDisplayOrder(): Int = 73
    override fun getView(): View? = violationArea

    override fun bind(cz: ConstraintSetBuilder) {
        super.bind(cz)
        // A missing state or restrictions map counts as 0, which selects the formatted plural
        // text.
        val count = stateRef.get()?.restrictions?.size ?: 0
        violationText?.text = buildCountText(count)
        violationText?.let { ViewUtils.setTextAlpha(it, 1.0f) }
        violationIcon?.let { ViewUtils.setIconAlpha(it, 1f) }
    }

    override fun onSiblingChanged(other: BaseCenterItem) {
    }

    override fun animateIn() {
        flushPending()
    }

    override fun animateOut(onDone: () -> Unit) {
        // With restrictions present, the item fades out over 150 ms and is hidden. Otherwise the
        // longer playAnimation sequence runs before onDone.
        if (hasRestriction()) {
            val dur = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
            val animator = ObjectAnimator.ofFloat(violationArea, View.ALPHA, 1f, 0f)
            animator.setDuration(dur)
            animator.doOnEnd { violationArea?.let { ViewUtils.setLayoutVisibility(8, it) } }
            animator.doOnEnd { onDone() }
            ViewUtils.startAnimator(animator)
        } else {
            playAnimation(onDone)
        }
    }

    override fun animateOutDelayed(onDone: () -> Unit, depart: () -> Unit) {
        if (hasRestriction()) {
            super.animateOutDelayed(onDone, depart)
        } else {
            // depart is passed as onStart, so it is tied to the icon fade's start listener rather
            // than to the end of the set.
            playAnimation(onDone, depart)
        }
    }

    override fun cancelPending() {
        // The queue is cleared before the data-channel check, so it empties even when no notice is
        // sent.
        pendingQueue.clear()
        val dc = getDataChannel() ?: return
        ServiceLocator7.getService(IBusinessAvoidConflictNotifyService::class.java)
            .notifyConflictState(dc, ChannelKey.LIVE_CENTER_VIOLATION, NotifyOptions(false, 2))
    }

    /**
     * Returns false when there is no state or no restrictions map.
     */
    fun hasRestriction(): Boolean =
        stateRef.get()?.restrictions?.let { it.size > 0 } ?: false

    // Queues a notice; only one is shown at a time.
    fun enqueue(noticeType: Int, restrictionCount: Int) {
        // A show event is reported for every queued notice, including those that are never
        // displayed.
        reportEvent("show")
        pendingQueue.add(Pair(noticeType, restrictionCount))
        if (!sending) {
            // The queue was just appended to, so when idle the polled entry is the one added by
            // this call.
            val next = pendingQueue.poll() ?: return
            sending = true
            MainHandler2.postDelayed(Runnable {
                // Posted with zero delay, so the text changes on a later main-loop pass rather
                // than inside this call.
                violationText?.text = buildCountText(next.second)
            }, 0L)
        }
    }

    fun reportEvent(eventName: String) {
        LiveCenterReporter.reportLiveCenterIconFrameCheck(getDataChannel(), "violation", eventName)
        stateRef.get()?.let { reportLivesdkEvents(it, eventName) }
    }

    fun flushPending() {
        val state = stateRef.get() ?: return
        // Returns without queueing anything when no state is held.
        enqueue(state.noticeType, state.restrictions.size)
    }

    fun playAnimation(onDone: () -> Unit, onStart: (() -> Unit)? = null) {
        val dur = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 500L
        // Uses the same fixed text id that ViolationEndState shows for an empty restrictions map,
        // replacing any count text.
        violationText?.setText(2131845475)
        ViewUtils4.resetAnimation(violationText)
        ViewUtils4.resetAnimation(violationIcon)
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(violationText, View.ALPHA, 0.9f, 0.5f).apply { duration = dur },
                ValueAnimator.ofArgb(startColor, endColor).apply {
                    addUpdateListener { violationText?.setTextColor(it.animatedValue as Int) }
                    duration = dur
                },
                ObjectAnimator.ofFloat(violationIcon, View.ALPHA, 1f, 0f).apply {
                    duration = dur
                    doOnStart { onStart?.invoke() }
                    // The icon fade waits 2250 ms even when the durations are 0, so onDone fires
                    // no earlier than that.
                    startDelay = 2250L
                },
            )
            doOnEnd { onDone() }
            start()
        }
    }

    private fun reportLivesdkEvents(state: UiState, eventName: String) {
        val evt = EventFactory.create("livesdk_live_center_icon")
        evt.withDataChannel(getDataChannel())
        evt.addParam(GsonProtectorUtils.toJson(GsonHolder3.gson, state.restrictions.keys), "record_id")
        evt.addParam(eventName, "action_type")
        evt.addParam("violation", "icon_type")
        evt.addParam(
            if (state.restrictions.isEmpty()) "normal" else "restriction",
            "restriction_status"
        )
        evt.addParam(state.restrictions.size, "restriction_number")
        evt.addParam(if (state.restrictions.isEmpty()) "0" else "1", "is_violation")
        val map = state.violationTypes.filterKeys { state.restrictions.containsKey(it) }
        evt.addParam(GsonProtectorUtils.toJson(GsonHolder3.gson, map.values), "violation_type")
        val owner = ViewUtils4.getRoom(getDataChannel())?.owner
        evt.addParam(owner?.id, "violation_anchor_id")
        evt.report()
    }

    companion object {
        /**
         * A count of exactly 1 uses a fixed string, falling back to empty if it is null. Every
         * other count, 0 included, is formatted into the second string.
         */
        fun buildCountText(count: Int): String = when (count) {
            1 -> ResourceUtils.getString(2131845477) ?: ""
            else -> ResourceUtils.formatString(2131845474, count)
        }
    }
}
