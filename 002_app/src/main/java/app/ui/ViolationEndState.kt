/*
 * Plays the pinned violation item's entry sequence, then hands off through depart(). animateIn
 * picks a text from the current state's restrictions and fades the area in while the glow pulses.
 * When that first set ends, it dims and recolours the text and fades the icon out, and only then
 * calls depart(). cancelPending sends a conflict-state notice through the data channel.
 * reportLivesdkEvents builds one icon event from the state's restrictions and violation types.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.CycleInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import online.lihon.tiktok.R

class ViolationEndState(view: View) : BaseCenterItem(ItemType5.PUNISH_END, 7, 0) {
    val violationArea: ConstraintLayout? = view.findViewById(R.id.violation_area)
    val violationText: StyledTextView? = view.findViewById(R.id.violation_text)
    val violationIcon: LiveIconView? = view.findViewById(R.id.violation_icon)
    val glowView: View? = view.findViewById(R.id.bt0)
    val bgView: View? = view.findViewById(R.id.kb4)
    val startColor: Int = ResourceUtils.getAttrColor(R.attr.eyd, view.context)
    val endColor: Int = ResourceUtils.getAttrColor(R.attr.cbf, view.context)

    override fun isPinned(): Boolean = true
    override fun getTypeCode(): Int = 38
    override fun getLegacyType(): Int = 1
    override fun getDisplayOrder(): Int = 73

    /**
     * Does nothing when there is no data channel.
     */
    override fun cancelPending() {
        val dc = getDataChannel() ?: return
        ServiceLocator7.getService(IBusinessAvoidConflictNotifyService::class.java)
            .notifyConflictState(dc, ChannelKey.LIVE_CENTER_VIOLATION, NotifyOptions(false, 2))
    }

    override fun getView(): View? = violationArea

    override fun animateIn() {
        // Durations drop to 0 when centre animations are disabled, but the fixed start delay below
        // does not.
        val dur = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 500L
        LiveCenterReporter.reportLiveCenterIconFrameCheck(getDataChannel(), "violation", "show")
        stateRef.get()?.let { reportLivesdkEvents(it, "show") }
        ViewUtils4.resetAnimation(violationText)
        ViewUtils4.resetAnimation(violationIcon)
        violationArea?.let { ViewUtils.setLayoutAlpha(it, 1f) }
        val state = stateRef.get()
        val restrictions = state?.restrictions
        // The second text is used only when a state exists and its restrictions map is present and
        // empty. A null state, a null map or any restriction selects the first text.
        if (state == null || restrictions == null || !restrictions.isEmpty()) {
            violationText?.setText(2131845476)
        } else {
            violationText?.setText(2131845475)
        }
        // Phase one: the area fades in over 500 ms alongside the glow. The set ends with its
        // longest child, the 2800 ms glow.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(violationArea, View.ALPHA, 0f, 1f).apply { duration = dur },
                ObjectAnimator.ofFloat(glowView, View.ALPHA, 0f, 1f).apply {
                    duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 2800L
                    // CycleInterpolator(2f) runs two sine cycles, so the glow pulses twice and
                    // ends at alpha 0.
                    interpolator = CycleInterpolator(2f)
                },
            )
            // Phase two starts only after phase one ends. It lasts 2250 + 500 = 2750 ms because of
            // the icon's start delay.
            doOnEnd {
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(violationText, View.ALPHA, 0.9f, 0.5f).apply { duration = dur },
                        ValueAnimator.ofArgb(startColor, endColor).apply {
                            addUpdateListener { violationText?.setTextColor(it.animatedValue as Int) }
                            duration = dur
                        },
                        ObjectAnimator.ofFloat(violationIcon, View.ALPHA, 1f, 0f).apply {
                            duration = dur
                            doOnEnd {
                                // The icon font and glyph are swapped only once the icon is fully
                                // transparent.
                                violationIcon?.setTextFont(LiveIconView.LiveIconFont.BYTE_COMMON_TTFONT_MONO)
                                violationIcon?.setIconOnly("Q")
                            }
                            // This delay applies even when animations are disabled, so the icon
                            // still waits 2.25 s.
                            startDelay = 2250L
                        },
                    )
                    // depart() runs only after all three phase-two animators finish.
                    doOnEnd { depart() }
                }.start()
            }
        }.start()
    }

    override fun animateOut(onDone: () -> Unit) {
        val dur = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        val animator = ObjectAnimator.ofFloat(violationArea, View.ALPHA, 1f, 0f)
        animator.setDuration(dur)
        // The two end listeners were added in this order, so the area is hidden before onDone
        // runs.
        animator.doOnEnd { violationArea?.let { ViewUtils.setLayoutVisibility(8, it) } }
        animator.doOnEnd { onDone() }
        ViewUtils.startAnimator(animator)
    }

    private fun reportLivesdkEvents(state: UiState, eventName: String) {
        val evt = EventFactory.create("livesdk_live_center_icon")
        evt.withDataChannel(getDataChannel())
        // addParam takes the value first and the key second. record_id is the JSON of the
        // restriction keys.
        evt.addParam(GsonProtectorUtils.toJson(GsonHolder3.gson, state.restrictions.keys), "record_id")
        evt.addParam(eventName, "action_type")
        evt.addParam("violation", "icon_type")
        evt.addParam(if (state.restrictions.isEmpty()) "normal" else "restriction", "restriction_status")
        evt.addParam(state.restrictions.size, "restriction_number")
        evt.addParam(if (state.restrictions.isEmpty()) "0" else "1", "is_violation")
        // Keeps only violation types whose key is also a restriction. For example, restrictions
        // {a, b} and types {a: x, c: y} yield violation_type ["x"].
        val map = state.violationTypes.filterKeys { state.restrictions.containsKey(it) }
        evt.addParam(GsonProtectorUtils.toJson(GsonHolder3.gson, map.values), "violation_type")
        val owner = ViewUtils4.getRoom(getDataChannel())?.owner
        // Sends a null id when no room or owner is found.
        evt.addParam(owner?.id, "violation_anchor_id")
        evt.report()
    }
}
