/*
 * Binds a CountdownModel to a sticker's icon and time text, and runs a ticking timer while the end
 * time is still ahead. bind uses the model's phase to choose one of two paths. One shows the
 * finished text and, for phase 1, asks the host rank sticker to refresh through tryRefresh. The
 * other computes the remaining time, formats it through updateTime and starts a TickCountDownTimer
 * whose listener gets this view. The bound flag limits timer setup to the first bind, and
 * onDestroy must run when the sticker goes away so the timer, the pending tick callback and
 * hostView are released.
 */
package app.ui

import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import runnables.TickRunnable
import online.lihon.tiktok.R

/**
 * Countdown part of a sticker: an icon and the remaining time, shown inside [rootView].
 */
open class CountdownStickerView(val rootView: View, val isStatic: Boolean, val isStatusMode: Boolean) : BindableSticker<CountdownModel> {
    /**
     * Cast to RankStickerWidget2 in tryRefresh; once onDestroy sets it to null, the finish
     * notification is skipped.
     */
    var hostView: BaseStickerView? = null
    val iconView: ImageView = rootView.findViewById(R.id.mli)
    val textContainer: LinearLayout = rootView.findViewById(R.id.fa0)
    val hintText: OutlineTextView2 = rootView.findViewById(R.id.z3y)
    val timeText: OutlineTextView2 = rootView.findViewById(R.id.z3q)
    /**
     * After the first bind sets this, later binds only update the icon and the phase-driven text
     * and never start another timer.
     */
    var bound = false
    var countdownModel: CountdownModel? = null
    var countdownTimer: TickCountDownTimer? = null
    /**
     * Removed from timeText's pending callbacks in onDestroy, so no tick runs after teardown.
     */
    val tickRunnable = TickRunnable(this, 229)
    val durationMs = 10000L

    init {
        AnimatorSet()
        val visibility = hintText.visibility
        // Setting the Android visibility to 8 (GONE) hides the hint at creation; the old value
        // goes to ViewVisibilityHook along with the new one.
        hintText.visibility = 8
        ViewVisibilityHook.onVisibilityChanged(visibility, 8, hintText)
        timeText.initTextStyle()
        val outlineWidth = CountdownConfig2.outlineWidth
        timeText.outlineEnabled = true
        timeText.outlineWidth = outlineWidth
        ViewUtils.setVisibility(0, iconView)
    }

    // Fills in sample content to measure the needed size, then clears it again
    override fun measure(): Pair<Int, Int> {
        val widthOffset = CountdownConfig2.widthOffset
        hintText.text = ""
        val time = ResourceUtils.getString(2131857700)
        timeText.text = time
        ViewUtils.setVisibility(0, iconView)
        CountdownUtils.resetLayout(textContainer)
        hintText.text = ""
        timeText.text = ""
        ViewUtils.setVisibility(8, iconView)
        // The result is the text container's measured size plus the configured width offset, so a
        // measured width of 100 and an offset of 12 give 112; the sample text is already cleared
        // by this point.
        return Pair(textContainer.measuredWidth + widthOffset, textContainer.measuredHeight)
    }

    open fun showIcon(countdownStatusCode: Int?) {
        ViewUtils.setVisibility(0, iconView)
        iconView.setImageResource(R.drawable.eq6)
    }

    fun showFinishedText() {
        val string = ResourceUtils.getString(2131857700)
        timeText.text = string
    }

    override fun bind(model: CountdownModel) {
        this.countdownModel = model
        val status = CountdownUtils.getStatus(model)
        // On a repeat bind, phase 1 shows the finished text and tries a refresh, phase 2 shows
        // only the finished text, and any other phase changes nothing but the icon.
        if (this.bound) {
            showIcon(status?.code ?: 0)
            val phase = model.phase
            if (phase != null) {
                when (phase.code) {
                    2 -> showFinishedText()
                    1 -> { showFinishedText(); tryRefresh(); return }
                }
            }
            return
        }
        this.bound = true
        showIcon(status?.code ?: 0)
        val phase = model.phase
        if (phase != null) {
            when (phase.code) {
                2 -> { showFinishedText(); return }
                1 -> { showFinishedText(); tryRefresh(); return }
            }
        }
        hintText.text = ""
        // The difference is scaled by 1000 and clamped at zero, so endTimeSec 100 with now 95
        // gives 5000, and a past end time gives 0.
        var remainingMs = (model.endTimeSec - Clock2.now()) * 1000L
        if (remainingMs < 0) remainingMs = 0L
        updateTime(this, remainingMs)
        // Static stickers and expired countdowns never get a timer; a zero remainder replaces the
        // formatted time with the finished text.
        if (this.isStatic || remainingMs <= 0) {
            if (remainingMs <= 0) {
                showFinishedText()
            }
        } else {
            this.countdownTimer = TickCountDownTimer(remainingMs).also {
                it.listener = CountdownTickListener(this)
                it.start()
            }
        }
    }

    // Tells the hosting rank sticker that the countdown is over, unless the model says otherwise
    fun tryRefresh(): Boolean {
        // Without a bound model nothing is notified and the result is false.
        val countdownModel = this.countdownModel ?: return false
        val statusCode = CountdownUtils.getStatus(countdownModel)?.code ?: 0

        if (isStatusMode) {
            val m = this.countdownModel
            // In status mode the host is told only when the model is not paused and the status
            // code is one of the four listed values; any other case falls through to false.
            if (m == null || m.pausedDuration <= 0L) {
                if (statusCode == 400 || statusCode == 300 || statusCode == 200 || statusCode == 100) {
                    hostView?.let { (it as RankStickerWidget2).onCountdownFinished() }
                    return true
                }
            }
        } else {
            val m = this.countdownModel
            var left = m?.remainingSec ?: 0L
            // A remaining time of 1 to 150 keeps waiting, so 120 returns false, while 0, a null
            // model or 200 notify the host and return true.
            if (left > 0 && left <= 150) return false
            hostView?.let { (it as RankStickerWidget2).onCountdownFinished() }
            return true
        }
        return false
    }

    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer?.listener = null
        countdownTimer = null
        HandlerHook.viewRemoveCallbacks(timeText, tickRunnable)
        hostView = null
    }

    companion object {
        fun updateTime(view: CountdownStickerView, remainingMs: Long) {
            val formatted = CountdownUtils.formatTime(remainingMs, false)
            // Writes only when the formatted string changes, so repeated ticks with the same text
            // do not reset the view.
            if (view.timeText.text != formatted) {
                view.timeText.text = formatted
            }
        }
    }
}
