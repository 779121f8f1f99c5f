/*
 * Shows one line of text in two stacked, identically styled TuxTextViews so it can cross-animate
 * between them. bindState does nothing unless the primary text, the secondary text or the
 * hasSecondary flag has changed. When something has changed, it either slides the primary line up
 * and out while the secondary slides up and fades in, or it cancels any animation, shows only the
 * primary text and reports it through the callback. The setter methods apply the same style or
 * text to both views so the two lines stay alike.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView

class TextSwitcherView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

  private val primaryView: TuxTextView
  private val secondaryView: TuxTextView

  init {
    primaryView = TuxTextView(context, attrs, 4, 0).apply {
      ViewUtils.setFrameLayoutParams(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.CENTER_VERTICAL
      })
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
    }

    secondaryView = TuxTextView(context, attrs, 4, 0).apply {
      ViewUtils.setFrameLayoutParams(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.CENTER_VERTICAL
      })
      maxLines = 1
      ellipsize = TextUtils.TruncateAt.END
      // The secondary view starts hidden and is made visible when a switch animation begins.
      ViewUtils.applyVisibility(this, View.INVISIBLE)
    }

    addView(primaryView)
    addView(secondaryView)

    clipToPadding = false
    // Children may draw outside the bounds so the sliding lines are not cut off during the
    // animation.
    clipChildren = false
  }

  private var primaryText: String? = null
  private var secondaryText: String? = null
  private var hasSecondaryText: Boolean = false
  private var switchAnimator: AnimatorSet? = null

  fun bindState(state: SessionState5, callback: (String) -> Unit) {
    // A null primary text becomes empty; on the first call primaryText is still null, so the
    // change check below passes.
    val newPrimaryText = state.primaryText ?: ""
    val newSecondaryText = state.secondaryText
    val newHasSecondaryText = state.hasSecondary

    if (newPrimaryText != primaryText || newSecondaryText != secondaryText || newHasSecondaryText != hasSecondaryText) {
      primaryText = newPrimaryText
      secondaryText = newSecondaryText
      hasSecondaryText = newHasSecondaryText

      // A null or empty secondary text counts as no secondary, even when hasSecondary is true.
      if (newHasSecondaryText && !newSecondaryText.isNullOrEmpty()) {
        // Any running switch is stopped and the primary view is reset to fully visible at rest, so
        // the new animation starts from a known state.
        switchAnimator?.cancel()
        switchAnimator = null

        primaryView.text = newPrimaryText
        ViewUtils.setViewAlpha(primaryView, 1f)
        ViewUtils.setViewTranslationY(primaryView, 0f)

        // The travel distance is this view's height, else the primary's measured height, else its
        // text size; before the first layout both heights are 0, so the lines slide by the text
        // size.
        val switchHeight = if (height > 0) height else primaryView.measuredHeight
        val switchAnimHeight = if (switchHeight > 0) switchHeight.toFloat() else primaryView.textSize

        secondaryView.text = newSecondaryText
        ViewUtils.applyVisibility(secondaryView, View.VISIBLE)
        ViewUtils.setViewAlpha(secondaryView, 0f)
        ViewUtils.setViewTranslationY(secondaryView, switchAnimHeight)

        val primaryMoveOut = ObjectAnimator.ofFloat(primaryView, TRANSLATION_Y, 0f, -switchAnimHeight)
        val primaryFadeOut = ObjectAnimator.ofFloat(primaryView, ALPHA, 1f, 0f)

        val secondaryMoveIn = ObjectAnimator.ofFloat(secondaryView, TRANSLATION_Y, switchAnimHeight, 0f)
        val secondaryFadeIn = ObjectAnimator.ofFloat(secondaryView, ALPHA, 0f, 1f)

        val animatorSet = AnimatorSet().apply {
          duration = 800L
          interpolator = InterpolatorFactory.fastOutSlowIn()
          playTogether(primaryMoveOut, primaryFadeOut, secondaryMoveIn, secondaryFadeIn)
          // The listener is given the new secondary text.
          addListener(SwitchAnimatorListener(this@TextSwitcherView, newSecondaryText))
        }
        switchAnimator = animatorSet
        animatorSet.start()

      } else {
        switchAnimator?.cancel()
        switchAnimator = null

        primaryView.text = newPrimaryText
        ViewUtils.setViewAlpha(primaryView, 1f)
        ViewUtils.setViewTranslationY(primaryView, 0f)

        ViewUtils.applyVisibility(secondaryView, View.INVISIBLE)
        ViewUtils.setViewAlpha(secondaryView, 0f)
        ViewUtils.setViewTranslationY(secondaryView, 0f)

        // The callback fires only in this branch, with the primary text; the animated branch hands
        // its text to the listener instead.
        callback(newPrimaryText)
      }
    }
  }

  fun setText(text: String) {
    primaryView.text = text
    secondaryView.text = text
  }

  fun setTextColorAttr(attrRes: Int) {
    // The attribute is resolved against the current theme; if it holds no colour, the primary
    // view's current colour is kept. The typed array is recycled even if reading fails.
    val typedArray = context.obtainStyledAttributes(intArrayOf(attrRes))
    try {
      val color = typedArray.getColor(0, primaryView.currentTextColor)
      primaryView.setTextColor(color)
      secondaryView.setTextColor(color)
    } finally {
      typedArray.recycle()
    }
  }

  fun setTextSizeSp(size: Float) {
    primaryView.setTextSize(size)
    secondaryView.setTextSize(size)
  }

  fun setTuxFont(fontResId: Int) {
    primaryView.setTuxFont(fontResId)
    secondaryView.setTuxFont(fontResId)
  }
}
