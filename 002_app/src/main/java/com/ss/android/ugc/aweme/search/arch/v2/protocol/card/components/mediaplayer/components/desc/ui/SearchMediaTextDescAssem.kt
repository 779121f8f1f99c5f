/*
 * Renders one text line of a media card in one of three exclusive modes: a like count with a heart
 * icon, a creation time, or a styled banner label. The first true flag among like, description and
 * underline picks the mode. A UserDescVisibilityChangeMessage fades the line out when hidden and
 * restores it at once when visible. The one subscriber built in descLayerLazy is registered in ar
 * and unregistered in LJJI.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui

import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import app.ui.AnchorCardInfo2
import app.ui.AttrColorResolver
import app.ui.AttrResolver
import app.ui.CountFormatter3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBus6
import app.ui.EventSubscriber3
import app.ui.FeatureFlags52
import app.ui.LiveFeatureConfig
import app.ui.RtlUtils
import app.ui.SearchItem
import app.ui.SearchMediaPayload
import app.ui.SimpleEventSubscriber
import app.ui.SpanAppender
import app.ui.TextStyler
import app.ui.ThemedContext
import app.ui.TimeFormatter3
import app.ui.TuxIconParams
import app.ui.UserDescVisibilityChangeMessage
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.BaseSearchMediaOptionalAssem
import online.lihon.tiktok.R

class SearchMediaTextDescAssem : BaseSearchMediaOptionalAssem() {

    /**
     * If all three flags are false, the line has nothing to show and reports itself not visible.
     */
    override fun isVisible(data: AnchorCardInfo2): Boolean {
        val state = data.cardState.itemVisibility
        return state.hasLikeArea || state.hasDescArea || state.hasUnderLine
    }

    @JvmField
    var awemeService: IAwemeService? = null

    /**
     * Set in bindViews and null before that, so every write below uses a safe call.
     */
    @JvmField
    var descView: TuxTextView? = null

    /**
     * Read once per instance at construction, so a later flag change does not affect an existing
     * instance.
     */
    @JvmField
    val featureFlag: Int = FeatureFlags52.value

    @JvmField
    val descStyleLazy: Lazy<Any?>? = if (featureFlag < 0) {
        lazy<Any?> { null }
    } else {
        null
    }

    /**
     * Lazy, so ar and LJJI get the very same subscriber object; a fresh instance would let
     * unregister miss the one that was registered.
     */
    @JvmField
    val descLayerLazy: Lazy<EventSubscriber3> = lazy<EventSubscriber3> {
        SimpleEventSubscriber<UserDescVisibilityChangeMessage> {
            // A message that arrives before bindViews has run is ignored.
            val view = descView ?: return@SimpleEventSubscriber

            if (it.visible) {
                view.clearAnimation()
                view.alpha = 1f
                return@SimpleEventSubscriber
            }

            // Animates from the current alpha to 0 over 200 ms. The view keeps its layout space
            // and only turns transparent.
            ObjectAnimator.ofFloat(view, "alpha", 0f).apply {
                duration = 200
            }.start()
        }
    }

    override fun dr() = R.layout.f15

    override fun bindViews(contentView: View) {
        descView = contentView.findViewById(R.id.vbj)
    }

    /**
     * An empty payload list means a full rebind. A partial update rebinds only for the three
     * listed payloads, so [DIGG_STATE] redraws the heart and count, while any other payload leaves
     * the line as it is.
     */
    override fun shouldBind(payloads: List<Any>): Boolean {
        return payloads.isEmpty() ||
            payloads.contains(SearchMediaPayload.DESC_STYLE) ||
            payloads.contains(SearchMediaPayload.DIGG_STATE) ||
            payloads.contains(SearchMediaPayload.TEXT_DESC_AREA)
    }

    override fun LJJI() {
        EventBus6.instance.unregister(descLayerLazy.value)
    }

    override fun onBind(data: AnchorCardInfo2) {
        super.onBind(data)
        // Without a context nothing in this method is bound, although super.onBind has already
        // run.
        val context = getContext_2() ?: return

        val state = data.cardState.itemVisibility
        // When the user-description area is also shown, the line starts with a 4dp gap, a middle
        // dot and another 4dp gap, to separate it from that text.
        val useSpacer = state.hasUserDescArea

        // The style is applied before the mode is chosen, so it holds in all three modes.
        data.descStyle?.let {
            descView?.setTuxFont(it)
        }

        when {
            // Branch order is priority: if hasLikeArea and hasDescArea are both true, only the
            // like count is shown.
            state.hasLikeArea -> {
                bindLikeCount()
            }
            state.hasDescArea -> {
                descView?.let { view ->
                    val time = TimeFormatter3.format(data.aweme.createTime * 1000L, context)
                    val text = SpannableStringBuilder()
                    if (useSpacer) {
                        SpanAppender.appendSpacer(DimenUtils.roundToInt(DpConverter.dpToPx(4)), text)
                        text.append("·")
                        SpanAppender.appendSpacer(DimenUtils.roundToInt(DpConverter.dpToPx(4)), text)
                    }

                    text.append(time)

                    SpanAppender.appendSpacer(1, text)

                    view.text = text
                }
            }
            state.hasUnderLine -> {
                // The themed context is used only to resolve the text color; the background color
                // is resolved with the plain context.
                val themedContext = ThemedContext(context, R.style.y5)
                // A null bannerText shows an empty label rather than leaving the previous text.
                descView?.text = data.bannerText ?: ""

                TextStyler.applyCornerRadius(
                    descView,
                    DimenUtils.roundToInt(DpConverter.dpToPx(4)).toFloat(),
                    null,
                    null,
                    null,
                    null
                )

                descView?.let { view ->
                    RtlUtils.updatePaddingRelative(
                        view,
                        DimenUtils.roundToInt(DpConverter.dpToPx(4)),
                        DimenUtils.roundToInt(DpConverter.dpToPx(2)),
                        DimenUtils.roundToInt(DpConverter.dpToPx(4)),
                        DimenUtils.roundToInt(DpConverter.dpToPx(2)),
                        16
                    )
                }
                // If the color attribute does not resolve, a fixed color constant is used instead.
                data.textColorAttr?.let { colorAttr ->
                    descView?.setTextColor(AttrResolver.resolveColor(colorAttr, themedContext) ?: -16777216)
                }
                data.backgroundColorAttr?.let { colorAttr ->
                    descView?.setBackgroundColor(AttrColorResolver.getColor(colorAttr, context))
                }
            }
        }
    }

    /**
     * Reads the item from LLJJJIL instead of taking a parameter; in this class it is called only
     * from the like branch of onBind.
     */
    fun bindLikeCount() {
        val context = getContext_2() ?: return

        // With this config enabled, the line is hidden and no count is built.
        if (LiveFeatureConfig.isEnabled()) {
            descView?.let { ViewUtils.setVisibility(it, 8) }
            return
        }

        val useSpacer = (LLJJJIL?.item as AnchorCardInfo2).cardState.itemVisibility.hasUserDescArea
        // Only a userDigg of exactly 1 shows the filled heart and its tint; any other value shows
        // the outline.
        val isLiked = (LLJJJIL?.item as SearchItem).aweme.userDigg == 1

        descView?.let { view ->
            val statistics: AwemeStatistics? = (LLJJJIL?.item as SearchItem).aweme.statistics
            // Missing statistics count as 0 likes.
            val diggCount = CountFormatter3.format(statistics?.diggCount ?: 0L)

            val text = SpannableStringBuilder()
            if (useSpacer) {
                SpanAppender.appendSpacer(DimenUtils.roundToInt(DpConverter.dpToPx(4)), text)
                text.append("·")
                SpanAppender.appendSpacer(DimenUtils.roundToInt(DpConverter.dpToPx(4)), text)
            }

            // Placeholder character that the heart icon span replaces
            text.append(" ")

            // The icon is a 20dp square whose resource and tint depend on the liked state.
            val iconParams = TuxIconParams()
            iconParams.iconRes = if (isLiked) R.raw.icon_heart_small_fill else R.raw.icon_heart_small
            iconParams.tintColorAttr = if (isLiked) R.attr.a2k else R.attr.a00
            iconParams.iconWidth = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            iconParams.iconHeight = DimenUtils.roundToInt(DpConverter.dpToPx(20))
            val iconSpan = iconParams.buildSpan(2, context)
            // The span covers only the last character, which is the placeholder just appended.
            // Without the prefix the text is " ", so the span covers 0 to 1.
            val start = text.length - 1
            val end = text.length
            try {
                text.setSpan(iconSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
                // The icon is optional; the count is shown without it
            }

            // Puts a 2dp gap between the heart and the count.
            SpanAppender.appendSpacer(DimenUtils.roundToInt(DpConverter.dpToPx(2)), text)

            text.append(diggCount)

            SpanAppender.appendSpacer(1, text)

            view.text = text
        }
    }

    override fun ar(view: View) {
        // Registers the same lazily built subscriber that LJJI unregisters.
        EventBus6.instance.register(descLayerLazy.value)
    }
}
