/*
 * Drives one auction label group that holds a title, a countdown, a unit text and an icon. It
 * binds the default text and the icon, and it paints a rounded background. It then switches the
 * countdown between a running display and the default display. The isCountingDown flag records
 * which display is active. The first update that changes the display starts a DualTextAnimator
 * over the countdown and unit views, and later updates in the same display only replace the text.
 * Before bindLabel runs, addTimeHelper is null and the default text is empty.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class AuctionLabelController(group: ViewGroup) : BaseAuctionView<ViewGroup, AuctionLabelData>(group, "AuctionLabelCountdownController") {

    /**
     * Each view is looked up by id and may be null, and every use goes through a safe call or a
     * null check. A layout that lacks one of these views simply skips that part.
     */
    private val titleTextView: TuxTextView? = group.findViewById(R.id.hyh)
    private val countdownTextView: TuxTextView? = group.findViewById(R.id.zj1)
    private val unitTextView: TuxTextView? = group.findViewById(R.id.ziz)
    private val iconImageView: SmartImageView? = group.findViewById(R.id.c56)


    /**
     * This flag is true once the running display has been entered. It decides whether the next
     * update animates a switch between displays or only replaces the text.
     */
    private var isCountingDown = false

    /**
     * This holds the latest formatted time, and defaultCountdownText holds the label's fallback
     * text, which is "" when the data gives none.
     */
    private var currentCountdownText: String = ""
    private var defaultCountdownText: String = ""

    /**
     * A new helper wrapping the title view is created on every bindLabel call. The card views hand
     * it out from getCardInterface.
     */
    var addTimeHelper: ExtendTimeAnimationHelper? = null

    /**
     * Sets both countdown views to full opacity. It is used when the display returns to the
     * default text without an animation.
     */
    fun showCountdownViews() {
        countdownTextView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
        unitTextView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
    }

    /**
     * Builds a new drawable with 4dp corners on each call. A color is applied only when the string
     * is non-empty and IconResolver returns a non-null color; otherwise the builder's own default
     * is kept.
     */
    fun updateBackground(colorValue: String?) {
        val rootView = rootView
        val builder = GradientDrawableBuilder().apply {
            cornerRadius = DpConverter.toPx(4)
            if (colorValue != null && colorValue.isNotEmpty()) {
                IconResolver.resolveColor(context, colorValue)?.let { color = it }
            }
        }
        rootView.background = builder.build(context)
    }

    /**
     * Replaces addTimeHelper with a new instance, so a helper handed out earlier is no longer this
     * controller's field. It shows the default text at once, before any countdown update arrives.
     */
    fun bindLabel(data: AuctionLabelData) {
        addTimeHelper = ExtendTimeAnimationHelper(titleTextView)

        defaultCountdownText = data.defaultText ?: ""

        countdownTextView?.text = defaultCountdownText

        AuctionImageLoader.loadIcon(
            AuctionIconType.LIVE_SURPRISE_AUCTION_CARD_ICON,
            iconImageView,
            data.iconUrl
        )
    }

    /**
     * For example, calls (5000, true), (4000, true) and then (0, false) animate into the running
     * display, set the text directly, and then animate back to the default text.
     */
    fun updateCountdownDisplay(time: Long, isStart: Boolean) {
        if (isStart) {
            val newCountdownText = AuctionPriceFormatter.format(time)
            currentCountdownText = newCountdownText

            if (!isCountingDown) {
                val countdownView = countdownTextView
                val unitView = unitTextView

                if (countdownView != null && unitView != null) {
                    val updateCountdown: () -> Unit = { currentCountdownText }
                    val cancel: () -> Unit = { currentCountdownText }

                    DualTextAnimator.create(
                        textView = countdownView,
                        unitView = unitView,
                        updateTextAction = updateCountdown,
                        cancelAnimationAction = cancel
                    ).start()
                }
                // The flag is set even when a view is missing and no animation ran, so later ticks
                // take the direct text path.
                isCountingDown = true
            } else {
                countdownTextView?.text = newCountdownText
            }
        } else {
            if (isCountingDown) {
                val countdownView = countdownTextView
                val unitView = unitTextView

                if (countdownView != null && unitView != null) {
                    val showDefaultCountdown: () -> Unit = { defaultCountdownText }
                    val cancel: () -> Unit = { defaultCountdownText }

                    DualTextAnimator.create(
                        textView = countdownView,
                        unitView = unitView,
                        updateTextAction = showDefaultCountdown,
                        cancelAnimationAction = cancel
                    ).start()
                }
                isCountingDown = false
            } else {
                // Without a running countdown there is nothing to animate back from, so the views
                // are made opaque and the default text is written directly.
                showCountdownViews()
                countdownTextView?.text = defaultCountdownText
            }
        }
    }
}
