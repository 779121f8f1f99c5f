/*
 * A banner view that shows a description, a left icon and a progress count for a gift goal.
 * setupLayout takes the description from TextDictionary by key and falls back to the banner's
 * default pattern. It then loads the icon at the icon view's current measured size and posts an
 * action to run after 500 ms. showProgress formats the count, colours the current value with a
 * theme-resolved colour, and sends a show event when the banner is expanded.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.android.livesdk.model.GiftPanelBanner
import java.util.Locale
import kotlin.jvm.internal.AwS387S0200000_22_I1
import online.lihon.tiktok.R

class GiftBannerView2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), BannerView {

    private val descriptionText: StyledTextView
    private val progressText: StyledTextView
    private val iconView: AlphaViewWrapper

    init {
        inflate(context, R.layout.gwt, this)
        descriptionText = findViewById<StyledTextView>(R.id.tvDescription)
        progressText = findViewById<StyledTextView>(R.id.tvProgress)
        iconView = findViewById<AlphaViewWrapper>(R.id.lti)
    }

    override fun isCollapsed(): Boolean = false

    fun setupLayout(liveGoalBanner: GiftPanelBanner?) {
        // A null or blank dictionary result falls back to defaultPattern. If there is no banner or
        // no pattern, the text is empty.
        val textStr = TextDictionary.getInstance().lookup(liveGoalBanner?.displayText?.key)
            .takeIf { it != null && ViewUtils4.isNotBlankText(it) }
          ?: liveGoalBanner?.displayText?.defaultPattern.orEmpty()

        // The text is only set when it differs from what is already displayed.
        if (textStr != descriptionText.getText()) {
            descriptionText.setText(textStr)
        }
        IconLoader.load(iconView, liveGoalBanner?.leftIcon, iconView.measuredWidth, iconView.measuredHeight)
        ViewUtils4.postDelayed(500L, this, AwS387S0200000_22_I1(liveGoalBanner, this, 22))
    }

    fun showProgress(current: Long, target: Long, isExpanded: Boolean) {
        // When DpConvertor() is true, the order becomes target/current. For current 3 and target
        // 10 this gives "10/3", with start 2+1=3 and end 4, so the span covers "3". Otherwise the
        // text is "3/10" and the span covers indices 0 to 1, which is again "3".
        val spannableString = if (ResourceUtils.DpConvertor()) {
            SpannableString(String.format(Locale.US, "%d/%d", target, current)).apply {
                // An unresolved attribute gives colour 0.
                val color = AttrResolver.resolveColor(R.attr.oa, context) ?: 0
                val span = ForegroundColorSpan(color)
                val start = target.toString().length + 1
                val end = this.toString().length
                // A failing setSpan is swallowed, so the text is still shown, just without the
                // colour.
                runCatching { setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        } else {
            SpannableString(String.format(Locale.US, "%d/%d", current, target)).apply {
                val color = AttrResolver.resolveColor(R.attr.oa, context) ?: 0
                val span = ForegroundColorSpan(color)
                val end = current.toString().length
                runCatching { setSpan(span, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }
        progressText.setText(spannableString)
        // The tracking event is sent only in the expanded state, and it carries the displayed
        // count text.
        if (isExpanded) {
            val str = spannableString.toString()
            val newTrackEvent = EventFactory.create("livesdk_gift_goal_gift_banner_show")
            newTrackEvent.addCommonParams()
            newTrackEvent.addDescription(str)
            newTrackEvent.send()
        }
    }
}
