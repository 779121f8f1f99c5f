/*
 * Top guide tip inflated from a single layout whose child views are found on attach. Every bind
 * cancels any pending hide and clears the tip text. For the match-item-guide and virtual-ticket
 * types it then shows the view, reports the visibility change, sets the text, posts hideRunnable
 * one second later, and sizes and fills the icon. For match-item guides, the icon comes from the
 * first true rule in an ordered chain of card-label and live-setting checks. setIconSize converts
 * dp sizes and reapplies layout params only when the size actually changes. Detaching cancels the
 * pending runnable and resets the tip view.
 */
package app.ui

import Y.ARunnableS108S0100000_12_I1

import android.content.Context
import android.text.Spannable
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFanHammerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchItemExtraTimeEnable
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchItemSpecialEffectGuideEnable
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

class MatchTopGuideView(context: Context) : FrameLayout(context), GuideTipBinder {

    var iconView: AppCompatImageView? = null
    var tipGuideView: PunishTextView? = null
    var closeIconView: LiveIconView? = null
    var backgroundView: View? = null
    /**
     * This is kept as one instance so that bind and onDetachedFromWindow can remove exactly the
     * runnable that was posted.
     */
    val hideRunnable = ARunnableS108S0100000_12_I1(this, 74)

    init {
        val inflater = ViewUtils.getLayoutInflater(context)
        ViewUtils.inflateLayout(inflater, R.layout.ha5, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconView = findViewById(R.id.m_o)
        // The style and touch setting are applied on each attach, because the view reference is
        // looked up again each time.
        tipGuideView = findViewById<PunishTextView?>(R.id.tv_tip_guide)?.apply {
            textHelper.applyStyle(R.style.a9m)
            setConsumeTouchEvent(false)
        }
        closeIconView = findViewById(R.id.m7f)
        backgroundView = findViewById(R.id.lxd)
    }

    override fun onDetachedFromWindow() {
        tipGuideView?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
        tipGuideView?.reset()
        super.onDetachedFromWindow()
    }

    override fun bind(
        model: BottomMessageModel,
        bindCallback: () -> Unit
    ) {
        // The label is read once and drives the icon choice in the match-item branch.
        val cardLabel = model.label
        // Cancelling the earlier hide and clearing the text first keeps a rebind from inheriting
        // the previous tip's timer or text.
        tipGuideView?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
        tipGuideView?.reset()
        tipGuideView?.setText("")
        when (model.type) {
            // Only the text clearing above applies; visibility and the icon stay as the last bind
            // left them.
            BottomTypeDefault -> {}
            BottomTypeMatchItemGuide -> {
                // The previous visibility is captured so that VisibilityTracker receives both the
                // old and the new value.
                val preVisibility = visibility
                visibility = View.VISIBLE
                VisibilityTracker.onVisibilityChanged(preVisibility, View.VISIBLE, this)

                setGuideText(model.text)
                tipGuideView?.let { HandlerHook.viewPostDelay(it, hideRunnable, 1000L) }

                when {
                    // Branches are tried top to bottom, and the first true one wins. "music" loads
                    // regardless of settings. A "top2" label with the top2 setting off but the
                    // special-effect guide on falls through to the hammer icon. Whenever the
                    // special-effect guide is on, the extra-time branch is never reached.
                    cardLabel == "music" -> {
                        setIconSize(36f, 40f)
                        ImageLoader2.loadImage(
                            iconView,
                            "tiktok_live_interaction_demand_28",
                            "ttlive_match_item_music_card_guide.png"
                        )
                    }

                    LiveMatchFanHammerSetting.isEnabled() && cardLabel == "fan_hammer" -> {
                        // The fan-hammer icon is the only one sized as a 28 dp square; the others
                        // use 36 by 40 dp.
                        setIconSize(28f, 28f)
                        ImageLoader2.loadImage(
                            iconView,
                            "tiktok_live_interaction_demand_1",
                            "ttlive_match_item_fans_hammer_card_guide.png"
                        )
                    }

                    LiveMatchTop2Top3CardSettings.value && cardLabel == "top2" -> {
                        setIconSize(36f, 40f)
                        ImageLoader2.loadImage(
                            iconView,
                            "tiktok_live_interaction_demand_1",
                            "ttlive_match_item_top2_card_guide.png"
                        )
                    }

                    LiveMatchItemSpecialEffectGuideEnable.enable() -> {
                        setIconSize(36f, 40f)
                        ImageLoader2.loadImage(
                            iconView,
                            "tiktok_live_interaction_demand_1",
                            "ttlive_match_item_hammer_card_guide.png"
                        )
                    }

                    LiveMatchItemExtraTimeEnable.value -> {
                        setIconSize(36f, 40f)
                        ImageLoader2.loadImage(
                            iconView,
                            "tiktok_live_interaction_demand_1",
                            "ttlive_match_item_extra_card_guide.png"
                        )
                    }

                    else -> {
                        // The fallback loads the generic card icon from a bucket resolved by
                        // ResourceConfig.
                        setIconSize(36f, 40f)
                        ImageLoader2.loadImage(
                            iconView,
                            ResourceConfig.resolveBucket(
                                "tiktok_live_watch_resource",
                                "tiktok_live_interaction_demand_1"
                            ),
                            "ttlive_match_item_card_guide_icon.png"
                        )
                    }
                }
                closeIconView?.let { ViewUtils.setIconViewVisibility(it, View.VISIBLE) }
            }

            // No handling here; this view keeps its current state for card guides.
            BottomTypeCardGuide -> {

            }

            is VirtualTicketGuideState,
            is BottomTypeVirtualTicketOnboarding -> {
                // The outer case already guarantees one of the two subtypes, so the else arm only
                // completes the when and would end bind before anything is drawn.
                val leftIconRes: Int = when (model.type) {
                    is VirtualTicketGuideState -> model.type.leftIconRes
                    is BottomTypeVirtualTicketOnboarding -> model.type.leftIconRes
                    else -> return
                }

                val preVisibility = visibility
                visibility = View.VISIBLE
                VisibilityTracker.onVisibilityChanged(preVisibility, View.VISIBLE, this)

                setGuideText(model.text)
                tipGuideView?.let { HandlerHook.viewPostDelay(it, hideRunnable, 1000L) }

                // Virtual-ticket tips always use a 24 dp square icon, whether or not it is shown.
                setIconSize(24f, 24f)
                // A leftIconRes of 0 means no icon: the drawable is cleared and the view is gone,
                // so an icon from an earlier bind does not linger.
                if (leftIconRes != 0) {
                    iconView?.let { ViewUtils.setImageViewVisibility(it, View.VISIBLE) }
                    iconView?.setImageResource(leftIconRes)
                } else {
                    iconView?.setImageDrawable(null)
                    iconView?.let { ViewUtils.setImageViewVisibility(it, View.GONE) }
                }

                closeIconView?.let { ViewUtils.setIconViewVisibility(it, View.VISIBLE) }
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
     * The method returns quietly when there is no icon view or no layout params yet. Pixel sizes
     * are truncated by toInt. Comparing first skips reapplying params when, for example, two
     * consecutive binds both request 36 by 40 dp.
     */
    fun setIconSize(width: Float, height: Float) {
        val iView = iconView ?: return
        val layoutParams = iView.layoutParams ?: return
        val targetWidth = ResUtils.dp2px(width).toInt()
        val targetHeight = ResUtils.dp2px(height).toInt()
        if (layoutParams.width != targetWidth || layoutParams.height != targetHeight) {
            layoutParams.width = targetWidth
            layoutParams.height = targetHeight
            ViewUtils.applyLayoutParams(iView, layoutParams)
        }
    }

    /**
     * Spannable text goes through setSpan to keep its spans; other text becomes a String, with
     * null mapped to an empty string.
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
