/*
 * Binds a gift panel section header row. For a GameGiftItem it sets the series name and, depending
 * on sectionType, either a static end date or a ticking countdown, then colors the name. Every
 * bind first calls resetViews, which cancels the timer left from the previous item and hides the
 * countdown, so a recycled holder never keeps an old timer. startCountdown writes the first text
 * at once, then hands the holder, a formatter and a finish callback to GiftCountdownTimer. It
 * keeps the result in countDownTimer so it can be canceled later.
 */
package app.ui

import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.sticker.game.ViewerGameGiftStateChannel
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.Locale
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

// Renders the expandable section header: the series name and, for gift series and
// minute games, a countdown.
class GiftSeriesHeaderViewHolder(
    val rootView: View,
    val sectionType: GiftPanelSection
) : GiftPanelViewHolder(rootView) {
    val tag = "ExpandableSectionHeaderViewHolder"
    val seriesNameView: StyledTextView = rootView.findViewById(R.id.zyi)
    val countdownView: StyledTextView = rootView.findViewById(R.id.zyh)
    /**
     * Holds the single active timer so rebinds and restarts can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    override fun getLogTag(): String = tag

    override fun resetViews() {
        countDownTimer?.cancel()
        countDownTimer = null
        countdownView.text = ""
        ViewUtils.setVisibility(countdownView, View.GONE)
    }

    override fun bindGift(gift: GiftItem<out GiftPanelContent>, dataChannel: DataChannel?, position: Int) {
        resetViews()
        // When frame effects are enabled or the device runs Android 10 (API 29) or later, style
        // a9p is used; otherwise a98.
        if (FeatureFlags.isFrameEffectEnabled() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            seriesNameView.applyStyle(R.style.a9p)
        } else {
            seriesNameView.applyStyle(R.style.a98)
        }
        // Other item types return here with only the style applied, skipping the name, countdown
        // and color.
        if (gift !is GameGiftItem) return
        val operationGift = gift.listItem?.content as? Gift

        when (sectionType) {
            GiftPanelSection.GIFT_SERIES -> {
                val name = ResourceUtils.getString(R.string.gez, gift.count)
                bindSeriesName(name, operationGift?.seriesInfo, gift.count)
                // seconds is an absolute end time in epoch seconds, and nothing shows when it is
                // zero or already past. With more than a day left, only a static end date is
                // shown. For example, 30 h left shows a date, while 5 h left starts the ticking
                // countdown.
                if (gift.seconds > 0) {
                    val endTime = TimeUnit.SECONDS.toMillis(gift.seconds)
                    val countDown = endTime - Clock.now()
                    if (countDown > 0) {
                        ViewUtils.setVisibility(countdownView, View.VISIBLE)
                        if (countDown > TimeUnit.DAYS.toMillis(1)) {
                            val format = BDDateFormat(DATE_FORMAT_STYLE)
                            val dateStr = format.LIZIZ(TimeUnit.SECONDS.toMillis(gift.seconds), LocaleUtil.resolve(AppLocaleProvider.current()))
                            countdownView.text = ResourceUtils.getString(
                                R.string.h3g,
                                dateStr
                            )
                        } else {
                            startCountdown(
                                countDown,
                                ::showCountDownNormal,
                                ::showCountDown240Hours
                            )
                        }
                    }
                }
            }
            GiftPanelSection.MINUTE_GAME -> {
                val name = ResourceUtils.getString(R.string.hld, gift.count)
                bindSeriesName(name, operationGift?.seriesInfo, gift.count)
                // The minute-game countdown is always made visible, showing the ecd text with 60
                // until a started game state replaces it.
                countdownView.text = ResourceUtils.getString(R.string.ecd, 60)
                ViewUtils.setVisibility(countdownView, View.VISIBLE)
                
                // Only a STARTED snapshot with non-negative remaining time starts the timer, and a
                // past end time shows hlx. A null channel or any other state leaves the default
                // text.
                val state = dataChannel?.Rk0(ViewerGameGiftStateChannel::class.java) as GameGiftStateSnapshot?
                if (state != null && state.state == GameState.STARTED) {
                    val endTimeInSec = state.endTime
                    val nowTimeInSec = Clock.now() / 1000
                    val countDown = endTimeInSec - nowTimeInSec
                    if (countDown >= 0) {
                        // Remaining seconds become milliseconds, so 125 s left starts the timer at
                        // 125000 ms.
                        startCountdown(
                            countDown * 1000,
                            ::showCountDownNormal,
                            ::showMinuteGameCountDown240Hours
                        )
                    } else {
                        countdownView.text = ResourceUtils.getString(R.string.hlx)
                    }
                }
            }
        }

        applySeriesNameColor(operationGift?.seriesInfo)
    }

    /**
     * A non-empty server series name wins, with {s_num} replaced by count, e.g. "Set {s_num}" with
     * count 3 gives "Set 3"; otherwise the resource name is used.
     */
    fun bindSeriesName(name: CharSequence, seriesInfo: Gift.GiftSeriesInfo?, count: Int) {
        val finalName = seriesInfo?.seriesName?.takeIf { it.isNotEmpty() }?.replace(SERIES_NUM, "$count") ?: name
        seriesNameView.text = finalName
    }

    /**
     * Cancels any running timer before replacing it. It also writes the formatter's text for the
     * full duration right away, so the view is filled before the first tick.
     */
    fun startCountdown(count: Long, finish: () -> Unit, countDown: (Long) -> CharSequence) {
        countDownTimer?.cancel()
        val format = countDown(count)
        countdownView.text = format
        countDownTimer = GiftCountdownTimer(count, this, countDown, finish).start()
    }

    /**
     * A missing server color, or one that Color.parseColor rejects, falls back to the cbd theme
     * attribute. If that attribute resolves to nothing, the color set by an earlier bind stays.
     */
    private fun applySeriesNameColor(seriesInfo: Gift.GiftSeriesInfo?) {
        val color = seriesInfo?.seriesNameColor
        val finalColor = if (!color.isNullOrEmpty()) {
            runCatching { Color.parseColor(color) }.getOrNull()
        } else {
            null
        }

        if (finalColor != null) {
            seriesNameView.setTextColor(finalColor)
        } else {
            val resolved = AttrResolver.resolveAttrColor(R.attr.cbd, itemView.context) ?: return
            seriesNameView.setTextColor(resolved)
        }
    }

    /**
     * Returns the fixed hd1 text, or the placeholder if the lookup throws.
     */
    private fun showCountDownNormal(): String {
        return try {
            ResourceUtils.getString(R.string.hd1)
        } catch (_: Exception) {
            "--:--:--"
        }
    }

    /**
     * Splits milliseconds into unpadded hours and zero-padded minutes and seconds, e.g. 3,725,000
     * ms gives 1:02:05; hours are not capped at 24.
     */
    private fun showCountDown240Hours(countDown: Long): String {
        return try {
            val seconds = countDown / 1000
            val hour = (seconds / 3600).toInt()
            val min = ((seconds % 3600) / 60).toInt()
            val sec = ((seconds % 3600) % 60).toInt()
            String.format(Locale.US, READ_TIME_TEMPLATE, hour, min, sec)
        } catch (_: Exception) {
            "--:--:--"
        }
    }

    /**
     * Same split as showCountDown240Hours with an h/m/s layout, e.g. 3,725,000 ms gives 1h 2m 5s.
     */
    private fun showMinuteGameCountDown240Hours(countDown: Long): String {
        return try {
            val seconds = countDown / 1000
            val hour = (seconds / 3600).toInt()
            val min = ((seconds % 3600) / 60).toInt()
            val sec = ((seconds % 3600) % 60).toInt()
            String.format(Locale.US, "%dh %dm %ds", hour, min, sec)
        } catch (_: Exception) {
            "--:--:--"
        }
    }

    companion object {
        private const val SERIES_NUM = "{s_num}"
        private const val READ_TIME_TEMPLATE = "%d:%02d:%02d"
        private const val DATE_FORMAT_STYLE = "ll"
    }
}
