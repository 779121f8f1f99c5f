/*
 * Shows a live-commerce atmosphere tag: an icon picked for dark or light mode, plus a styled text
 * label that is sized to fit a width budget. bindAnimationState does the setup. On the first call
 * it works out the width budget. On every call it loads the icon, styles and sizes the text, and
 * picks ellipsize or marquee mode. createTextScrollAnimator reads that mode, so it depends on
 * bindAnimationState having run first. atmosphereInfo is shared state: it is set on bind, cleared
 * when the tag is hidden, and read by getDuration.
 */
package app.ui

import app.anim.TextWidthUpdateListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.StaticAtmosphereInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlin.jvm.internal.AwS537S0100000_34_I1

class HotSaleTag(
    type: Int,
    viewGroup: ViewGroup
) : HotSaleBase(type, viewGroup), TagContract {
    val containerLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 918))
    val imageLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 914))
    val textLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 916))
    var firstLayout = true
    val defaultMaxWidth: Float = DimensionUtils.dpToPx(30).toFloat()
    /**
     * Starts at 54dp, but the first bindAnimationState call replaces it with a value derived from
     * the container width.
     */
    var textMaxWidth: Float = DimensionUtils.dpToPx(54).toFloat()
    val iconSize = RatioConverter.toPx(24)
    var atmosphereInfo: StaticAtmosphereInfo? = null
    var animationEnabled: Boolean = false
    override fun onRecycle() {
        // no-op
    }

    override fun bindAnimationState(
        baseDelay: Long,
        animators: MutableList<Animator>
    ): TagResult {
        val result = TagResult()
        val isShow = shouldShow()
        SearchLogger2.log("static tag show, isShow = $isShow")
        
        // Runs once per instance. Example: containerWidth 300px, padding 8+8, margins 4+4, and
        // defaultMaxWidth resolving to 60px give 300 − 24 − 60 = 216px.
        if (firstLayout) {
            firstLayout = false
            val container: View = getContainer()
            val paddingSum = container.paddingStart + container.paddingEnd
            val marginSum = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val marginSumEnd = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val calculatedWidth = paddingSum + marginSum + marginSumEnd
            textMaxWidth = containerWidth - calculatedWidth - defaultMaxWidth
            SearchLogger2.log("showHotSaleTag hotSaleTagTextMaxWidth = $textMaxWidth")
        }

        atmosphereInfo = atmosphereData as? StaticAtmosphereInfo
        
        // INVISIBLE keeps the container's layout space while the icon and text are replaced.
        ViewUtils.updateVisibility(View.INVISIBLE, getContainer())
        
        val iconImageView = imageLazy.value as SmartImageView
        val iconInfo = atmosphereInfo?.iconInfo
        // If the live service lookup returns null, the == true check is false, so the light icon
        // is used.
        val icon = if (pluggableSpi(ILiveOuterService::class.java)
                ?.isDarkMode(hostContext) == true
        ) {
            iconInfo?.darkIcon
        } else {
            iconInfo?.lightIcon
        }
        
        // With no icon for the current mode, no image request is made and the view keeps whatever
        // it already shows.
        icon?.let {
            val imageUrl = AuctionImageLoader.buildImageUrl(
                it.url,
                RatioConverter.toPx(16),
                RatioConverter.toPx(16),
                PdpTrackEnum.LIVE_POP_CARD_ATMOSPHERE
            )
            val request = ImageRequestFactory.load(imageUrl)
            request.into(iconImageView)
            ViewUtils.submitRequest(request)
        }
        
        // The trailing non-breaking space is part of the measured text. With no textInfo, the
        // label is just that single space.
        val text = StringBuilder()
            .append(atmosphereInfo?.textInfo?.text ?: "")
            .append('\u00a0')
            .toString()
        val textView = textLazy.value as TuxTextView
        
        atmosphereInfo?.textInfo?.let {
            it.textFont?.let { font ->
                textView.setTuxFont(TuxFontMapper.fontOf(font))
            }
            // A missing color is passed as an empty string. The color is applied only when parsing
            // yields a non-null value.
            TuxColorResolver.parseColor(textView.context, it.textColor ?: "")?.let { textColor ->
                textView.setTextColor(textColor)
            }
            if (it.isItalic == true) {
                textView.setTypeface(textView.typeface, Typeface.ITALIC)
            }
        }
        
        textView.text = text
        
        val tuxTextView = textLazy.value as TuxTextView
        val maxWidth = textMaxWidth
        
        // Largest size from 12 down to 9 whose text fits; 9 is used when none fits.
        val fontSize = run {
            val context = hostContext
            // Measuring uses a copy of the paint so the trial sizes do not change the view's own
            // paint.
            val paint = Paint(tuxTextView.paint)
            (12 downTo 9).forEach { fontSizeDp ->
                paint.textSize = TextSizeHelper.textSizePx(fontSizeDp, context)
                if (paint.measureText(text) <= maxWidth) {
                    return@run fontSizeDp.toFloat()
                }
            }
            9f
        }
        
        tuxTextView.LJJJJL(fontSize)
        
        // Measured with the view's paint after the font size is applied. This is true only when
        // even the smallest size still exceeds textMaxWidth.
        val isOverflowing = Paint(textView.paint)
            .measureText(text) > textMaxWidth
        
        // The chosen ellipsize mode is the flag createTextScrollAnimator checks: END means reveal
        // only, MARQUEE means reveal then scroll.
        if (!isOverflowing) {
            textView.setSingleLine(true)
            textView.setHorizontallyScrolling(false)
            textView.maxLines = 1
            textView.maxWidth = textMaxWidth.toInt()
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setMinTextSize(9f)
            textView.requestLayout()
        } else {
            textView.setSingleLine(false)
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            textView.setHorizontallyScrolling(true)
            textView.marqueeRepeatLimit = 0
        }
        
        getContainer().requestLayout()
        resetAnimation(0L)
        
        // Both flags are set regardless of isShow, which is only logged here.
        result.animated = true
        result.visible = true
        return result
    }

    fun getContainer(): LinearLayout = containerLazy.value as LinearLayout

    override val priority: Int
        get() = -1

    /**
     * All three conditions must hold. With animationEnabled false, this returns false without
     * consulting the container.
     */
    override fun shouldShow(): Boolean {
        return animationEnabled &&
                BaseAuctionView.isShowing(getContainer()) &&
                !isAtmosphereHidden()
    }

    /**
     * Clearing atmosphereInfo makes getDuration return 0 until the next bind.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (animationEnabled) {
            BaseAuctionView.setShowing(getContainer(), visible)
        }
        if (!visible) {
            atmosphereInfo = null
        }
    }

    override fun createEnterAnimator(): Animator {
        return TextSlideAnimators.enterAnimator(getContainer(), iconSize)
    }

    override fun createTextScrollAnimator(): Animator {
        val textView = textLazy.value as TuxTextView
        val container = getContainer()
        val animator = AnimatorSet()
        // The container is made visible at zero alpha so the reveal animator can fade it in.
        ViewUtils.setVisibilityOf(View.VISIBLE, container)
        ViewUtils.setAlphaOf(0f, container)
        val text = textView.text
        if (text != null) {
            // Fitting text only gets the reveal animation.
            if (textView.ellipsize != TextUtils.TruncateAt.MARQUEE) {
                animator.play(TextSlideAnimators.revealAnimator(container, iconSize, null, 12))
                return animator
            }
            val builder = animator.play(TextSlideAnimators.revealAnimator(container, iconSize, null, 12))
            // The text is doubled so that scrolling by one copy plus the gap loops seamlessly.
            val textWidth = textView.paint.measureText(
                "$text     "
            ).toInt()
            // After scrolling one copy plus the gap, the second copy sits where the first began.
            textView.text = "$text     $text"
            val translateXValue = if (ExperimentHelper.isRtl(hostContext)) {
                -textWidth
            } else {
                textWidth
            }
            val scrollAnimator = ValueAnimator.ofInt(0, translateXValue).apply {
                interpolator = LinearInterpolator()
                duration = (textWidth * 1.0f / this@HotSaleTag.scrollSpeed * 1000L).toLong()
                addUpdateListener(
                    TextWidthUpdateListener(
                        textView,
                        60
                    )
                )
                startDelay = 500L
            }
            // The scroll is sequenced after the reveal and also waits its own 500 ms start delay.
            builder.before(scrollAnimator)
        }
        return animator
    }

    override fun getDuration(): Long {
        // Returns 0 when no atmosphere info is bound or it carries no duration.
        return atmosphereInfo?.durationMs ?: 0L
    }
}
