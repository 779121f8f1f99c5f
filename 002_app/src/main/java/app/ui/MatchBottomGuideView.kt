/*
 * Bottom guide tip that inflates one of two layouts, finds its child views on attach and redraws
 * them on each bind according to the model's type. Every bind first cancels any pending hide
 * runnable and clears the tip text. For the card-guide, envelope and blank types it then makes the
 * view visible, reports the change to VisibilityTracker, sets the text and posts hideRunnable on
 * the tip view one second later. The child references stay null until onAttachedToWindow runs, so
 * the null-safe calls skip them if bind comes earlier. Detaching cancels the pending runnable and
 * resets the tip view.
 */
package app.ui

import Y.ARunnableS108S0100000_12_I1

import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

/**
 * compact selects R.layout.ha2 instead of R.layout.ha4; any child id missing from the chosen
 * layout stays null, and its updates are skipped.
 */
class MatchBottomGuideView(context: Context, compact: Boolean) : FrameLayout(context), GuideTipBinder {

    var iconView: AppCompatImageView? = null
    var tipGuideView: PunishTextView? = null
    var closeIconView: LiveIconView? = null
    var backgroundView: View? = null
    var extraTextView: ActionButton? = null
    /**
     * A single instance is kept so that the runnable posted in bind can later be removed by
     * reference in bind and in onDetachedFromWindow.
     */
    val hideRunnable = ARunnableS108S0100000_12_I1(this, 73)

    init {
        val inflater = ViewUtils.getLayoutInflater(context)
        // Passing true attaches the inflated children directly to this FrameLayout.
        ViewUtils.inflateLayout(
            inflater,
            if (compact) R.layout.ha2 else R.layout.ha4,
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconView = findViewById(R.id.m_o)
        tipGuideView = findViewById<PunishTextView?>(R.id.tv_tip_guide)?.also {
            it.textHelper.applyStyle(R.style.a9m)
            it.setConsumeTouchEvent(false)
        }
        closeIconView = findViewById(R.id.m7f)
        backgroundView = findViewById(R.id.lxd)
        extraTextView = findViewById(R.id.cxl)
    }

    override fun onDetachedFromWindow() {
        // The pending hide is cancelled before the reset so it does not run against a detached
        // view.
        tipGuideView?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
        tipGuideView?.reset()
        super.onDetachedFromWindow()
    }

    override fun bind(
        model: BottomMessageModel,
        bindCallback: () -> Unit
    ) {
        // Clearing the earlier pending hide and text first keeps a rebind from inheriting the
        // previous tip's timer or text.
        tipGuideView?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
        tipGuideView?.reset()
        tipGuideView?.setText("")
        when (model.type) {
            // These types only get the cleared text; visibility and icons stay as the last bind
            // left them.
            BottomTypeDefault,
            BottomTypeMatchItemGuide -> {

            }

            BottomTypeCardGuide -> {
                // The old visibility is captured before the change so that the tracker receives
                // both the old and the new value.
                val preVisibility = visibility
                visibility = VISIBLE
                VisibilityTracker.onVisibilityChanged(preVisibility, View.VISIBLE, this)

                setGuideText(model.text)
                // hideRunnable is scheduled 1000 ms later through the tip view, and the next bind
                // or detach cancels it.
                tipGuideView?.let { HandlerHook.viewPostDelay(it, hideRunnable, 1000L) }

                tipGuideView?.let { ViewUtils.setTipTextVisibility(it, View.VISIBLE) }

                // The bucket name comes from ResourceConfig.resolveBucket choosing between the two
                // given names.
                ImageLoader2.loadImage(
                    iconView,
                    ResourceConfig.resolveBucket(
                        "tiktok_live_watch_resource",
                        "tiktok_live_interaction_demand_1"
                    ),
                    "ttlive_match_item_card_guide_icon.png"
                )
                // The card guide shows the close icon and hides the action button; the envelope
                // branch does the opposite.
                closeIconView?.let { ViewUtils.setIconViewVisibility(it, View.VISIBLE) }
                extraTextView?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
            }

            is EnvelopeState -> {
                val preVisibility = visibility
                visibility = VISIBLE
                VisibilityTracker.onVisibilityChanged(preVisibility, View.VISIBLE, this)

                setGuideText(model.text)
                tipGuideView?.let { HandlerHook.viewPostDelay(it, hideRunnable, 1000L) }

                tipGuideView?.let { ViewUtils.setTipTextVisibility(it, View.VISIBLE) }

                // An explicit leftIcon wins. Otherwise the music-card icon is used when badgeText
                // is "music_item_effect_send_guide" or the id equals 110000. The id is cardId, or
                // the envelope id when action or cardId is null: for example, with a null action
                // and an envelopeId of 110000, the music icon loads. If neither matches, the icon
                // view is left as it was.
                if (model.leftIcon != null) {
                    iconView?.let { ViewUtils.setImageViewVisibility(it, View.VISIBLE) }
                    Logger13.info(
                        "MatchBottomGuideTipLayout",
                        "updateBottomConfig: leftIconRes is not null"
                    )
                    ImageLoader3.getInstance().load(model.leftIcon).into(iconView)
                } else if (model.action?.badgeText == "music_item_effect_send_guide"
                    || (model.action?.cardId ?: model.type.envelopeId) == 110000L
                ) {
                    iconView?.let { ViewUtils.setImageViewVisibility(it, View.VISIBLE) }
                    ImageLoader2.loadImage(
                        iconView,
                        "tiktok_live_interaction_demand_28",
                        "ttlive_match_item_music_card_guide.png"
                    )
                }

                // A non-empty actionUrl becomes the button text; otherwise the text comes from a
                // fixed string resource id.
                if (UiExt.hasText(model.action?.actionUrl)) {
                    extraTextView?.setText(model.action?.actionUrl)
                } else {
                    extraTextView?.setText(ResUtils.getString(2131843437))
                }
                closeIconView?.let { ViewUtils.setIconViewVisibility(it, View.GONE) }
                extraTextView?.let { ViewUtils.setButtonVisibility(it, View.VISIBLE) }
                // bindCallback is registered as the button's click handler through
                // UiExt.setThrottledClick with a 500 ms argument.
                extraTextView?.let { UiExt.setThrottledClick(500L, it) { bindCallback() } }
            }

            is BottomTypeBlank -> {
                val preVisibility = visibility
                visibility = View.VISIBLE
                VisibilityTracker.onVisibilityChanged(preVisibility, View.VISIBLE, this)

                setGuideText(model.text)
                tipGuideView?.let { HandlerHook.viewPostDelay(it, hideRunnable, 1000L) }

                tipGuideView?.let { ViewUtils.setTipTextVisibility(it, View.VISIBLE) }
                // The blank type forces a 24 dp square icon, truncated to whole pixels; no other
                // branch in this class resizes it back.
                val iconDimen = ResUtils.dp2px(24f).toInt()
                iconView?.let { UiExt.setViewSize(iconDimen, iconDimen, it) }

                ImageLoader2.loadImage(
                    iconView,
                    "tiktok_live_interaction_demand_1",
                    "ttlive_match_item_icy_clash_bottom_guide_icon.png"
                )
                closeIconView?.let { ViewUtils.setIconViewVisibility(it, View.VISIBLE) }
                extraTextView?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
            }

        }
    }

    /**
     * This does nothing until onAttachedToWindow has found backgroundView.
     */
    fun setBackgroundAlpha(alpha: Float) {
        backgroundView?.let { ViewUtils.setViewAlpha(it, alpha) }
    }

    /**
     * Spannable text goes through setSpan so its spans are kept; any other text is converted to a
     * String, and null becomes an empty string.
     */
    private fun setGuideText(text: CharSequence?) {
        val guideView = tipGuideView ?: return
        if (text is Spannable) {
            guideView.setSpan(text)
        } else {
            guideView.setText(text?.toString() ?: "")
        }
    }
}
