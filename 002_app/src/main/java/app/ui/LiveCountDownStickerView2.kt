/*
 * Shows a countdown to the target time in a CountDownStickerStruct as three two-digit counters
 * with unit labels. attachView must run first: it inflates the layout, adds it to the parent and
 * caches the labels and counters. refreshCountDown and setDisplayMode write to those cached views
 * through safe calls, so before attachView they change nothing. refreshCountDown splits the
 * remaining milliseconds into units, picks a display mode and fills the counters. destroy cancels
 * a pending scheduled future if one is set.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import online.lihon.tiktok.R

/**
 * Renders a live-stream countdown card.
 *
 * Shows days, hours and minutes while at least one full day remains, otherwise
 * hours, minutes and seconds. The display is updated by [refreshCountDown].
 */
class LiveCountDownStickerView2(
    private val context: Context,
    private val commonParam: InteractStickerCommonParam,
) : StickerView2 {

    /**
     * Null until attachView runs; every write below uses a safe call, so an early refresh does not
     * touch any view.
     */
    private var rootLayout: LinearLayout? = null
    private var titleView: TextView? = null
    private var dayLabel: TextView? = null
    private var hourLabel: TextView? = null
    private var minuteLabel: TextView? = null
    private var dayCounter: DigitView? = null
    private var hourCounter: DigitView? = null
    private var minuteCounter: DigitView? = null

    private var countDownStruct: CountDownStickerStruct? = null
    private var timerExecutor: ScheduledExecutorService? = null
    private var timerFuture: ScheduledFuture<*>? = null
    var countDownListener: CountDownListener? = null

    /**
     * Read once from StickerInitConfig when the view is built; initDelegate below depends on its
     * sign.
     */
    val initFlag: Int = StickerInitConfig.flag

    // Only created when the flag is negative.
    private val initDelegate: Lazy<LiveCountDownStickerView2>? =
        if (initFlag < 0) lazy { this } else null

    /**
     * Recomputes remaining time and updates the digit views and labels accordingly.
     * Uses the days mode while at least one full day remains, otherwise the hours mode.
     */
    fun refreshCountDown() {
        // A null struct or millSecond gives 0, which shows all zeros in the hours mode. Example:
        // 90_061_000 ms left gives 1 day, then 3_661_000 left over, so 1 hour, 1 minute and 1
        // second.
        val remainingMs = countDownStruct?.millSecond?.let { it - System.currentTimeMillis() } ?: 0L
        val days = (remainingMs / DAY_MILLIS).toInt()
        val afterDays = remainingMs % DAY_MILLIS
        val hours = (afterDays / HOUR_MILLIS).toInt()
        val afterHours = afterDays % HOUR_MILLIS
        val minutes = (afterHours / MINUTE_MILLIS).toInt()
        val afterMinutes = afterHours % MINUTE_MILLIS
        val seconds = (afterMinutes / SECOND_MILLIS).toInt()

        // In the days mode the counters show days, hours and minutes; in the hours mode each
        // counter moves down one unit, so 3_661_000 ms shows 01, 01, 01 as hours, minutes and
        // seconds. Each value is split into tens and ones by /10 and %10.
        if (days >= 1) {
            setDisplayMode(DisplayMode.DaysMode)
            dayCounter?.setDigits(days / 10, days % 10)
            hourCounter?.setDigits(hours / 10, hours % 10)
            minuteCounter?.setDigits(minutes / 10, minutes % 10)
        } else {
            setDisplayMode(DisplayMode.HoursMode)
            dayCounter?.setDigits(hours / 10, hours % 10)
            hourCounter?.setDigits(minutes / 10, minutes % 10)
            minuteCounter?.setDigits(seconds / 10, seconds % 10)
        }
    }

    /**
     * Cancels any pending timer update.
     */
    override fun destroy() {
        // Cancels with interruption only when a future exists and is not already cancelled.
        timerFuture?.takeIf { !it.isCancelled }?.cancel(true)
    }

    /**
     * Inflates the countdown layout ([R.layout.d8e]) and adds it to [parent].
     */
    override fun attachView(parent: ViewGroup) {
        // Inflated without attaching (last argument false) and added explicitly at the end; the
        // cast throws if the layout root is not a LinearLayout.
        rootLayout = ViewUtils
            .inflate(ViewUtils.layoutInflater(context), R.layout.d8e, parent, false)
            .let { it as LinearLayout }

        rootLayout?.findViewById<View>(R.id.tv_countdown_live)
        titleView = rootLayout?.findViewById<TextView>(R.id.tv_live_title)
        dayLabel = rootLayout?.findViewById<TextView>(R.id.n9h)
        hourLabel = rootLayout?.findViewById<TextView>(R.id.p33)
        minuteLabel = rootLayout?.findViewById<TextView>(R.id.uop)
        dayCounter = rootLayout?.findViewById<DigitView>(R.id.fab)
        hourCounter = rootLayout?.findViewById<DigitView>(R.id.fac)
        minuteCounter = rootLayout?.findViewById<DigitView>(R.id.fad)

        // Both side text views get the same call with 37f.
        rootLayout?.findViewById<TuxTextView>(R.id.tv_right)?.LJJJJL(37f)
        rootLayout?.findViewById<TuxTextView>(R.id.tv_left)?.LJJJJL(37f)

        parent.addView(rootLayout)
    }

    /**
     * Switches the texts of the three unit labels between the days mode and the hours mode.
     */
    fun setDisplayMode(mode: DisplayMode) {
        // In the hours mode each resource moves one label to the left (the hour label's text in
        // the days mode becomes the day label's), matching the counter shift in refreshCountDown.
        when (mode) {
            DisplayMode.DaysMode -> {
                dayLabel?.setText(context.getString(2131829932))
                hourLabel?.setText(context.getString(2131829942))
                minuteLabel?.setText(context.getString(2131829943))
            }

            DisplayMode.HoursMode -> {
                dayLabel?.setText(context.getString(2131829942))
                hourLabel?.setText(context.getString(2131829943))
                minuteLabel?.setText(context.getString(2131829948))
            }
        }
    }

    /**
     * Empty, so no state from the holder is observed and the display changes only through
     * refreshCountDown.
     */
    override fun bind(
        state: StateHolder<LiveCountDownStickerModel>,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner,
    ) {
    }

    /**
     * Unit sizes in milliseconds, used by the division chain in refreshCountDown.
     */
    private companion object {
        const val DAY_MILLIS = 86_400_000L
        const val HOUR_MILLIS = 3_600_000L
        const val MINUTE_MILLIS = 60_000L
        const val SECOND_MILLIS = 1_000L
    }
}
