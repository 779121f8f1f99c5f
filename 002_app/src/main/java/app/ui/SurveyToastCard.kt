/*
 * Toast-style survey card that shows a single line of text from the survey data, with no question
 * or options. The constructor inflates its layout with a themed context and gives the card a
 * rounded background. render sets the text and puts a click listener on the whole card, and
 * scheduleAutoDismiss queues a task on the card's handler five seconds later.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.tux.input.TuxTextView
import lambdas.CardClickListener
import lambdas.CardRunnable
import online.lihon.tiktok.R

class SurveyToastCard(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : SurveyBaseCard(context, attrs, defStyleAttr) {

    val promptTextLazy = lazy { findViewById<TuxTextView>(R.id.ia7) }
    private val promptText: TuxTextView get() = promptTextLazy.value

    init {
        val themedContext = ThemeUtils.getThemedContext(context, true)
        inflate(themedContext, R.layout.dlr, this)

        // Background: themed color + 12dp corners
        val bgColor = AttrResolver.resolveColor(R.attr.a23, ThemeUtils.getThemedContext(context, true))
        val gradient = GradientDrawable().apply {
            // If the theme attribute does not resolve, the drawable gets no fill color and only
            // the 12dp corner radius applies.
            if (bgColor != null) setColor(bgColor)
            cornerRadius = DpConverter.dpToPx(12).toFloat()
        }
        background = gradient
    }

    override fun scheduleAutoDismiss() {
        ViewUtils.postDelayed(5000L, uiHandler, CardRunnable(this, 211))
    }

    override fun onStateChange(state: Int) {
        // No state handling for this card
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // Fills the parent in both directions, inset 12dp at start and end and 8dp at the bottom.
        return ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            DimenUtils.dpToPxInt(12).let { m ->
                marginStart = m
                marginEnd = m
            }
            bottomMargin = DimenUtils.dpToPxInt(8)
        }
    }

    override fun render() {
        // Apply theme
        GestureViewTags.applyStyle(this, ThemeHolder2.toastCardStyle.value)

        // Set toast text
        promptText.text = surveyViewModel?.surveyData?.toastText

        // Card click
        val rawListener: View.OnClickListener = CardClickListener(this, 185)

        // The optional click guard wraps the raw listener, and tracking wraps the result, so
        // tracking is always the outermost wrapper whether or not the guard is on.
        val safeListener: View.OnClickListener = if (FeatureFlags8.isClickGuardEnabled) ClickGuardWrapper(rawListener) else rawListener
        val listener = TrackedClickListener(safeListener)

        // Offline mode
        if (AppContextHolder6.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }

        setOnClickListener(listener)
    }
}
