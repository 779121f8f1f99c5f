/*
 * Plays a floating emoji bubble over a shared container for each request and tracks how many
 * bubbles are on screen. playEmojiAnimation inflates a bubble into the container, centers it on
 * the source view with positionBubble, then runs a rise-and-settle animation. showCount rises by
 * one per bubble; the container is shown while the count is above zero, and emptied and hidden at
 * zero. isIdle and hasNoRunningAnimation both report showCount == 0, and the class registers
 * itself with AbilityLocator when its parent is set.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.DpConverter
import app.ui.ElasticInterpolator
import app.ui.EmojiAnimListener
import app.ui.EmojiLayoutListener
import app.ui.InterpolatorFactory
import app.ui.ViewHelper3
import app.ui.ViewVisibility

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAnimationAbility

import kotlin.jvm.internal.AwS518S0100000_15_I1

import online.lihon.tiktok.R

class BulletinEmojiAnimationAssem : UIContentAssem(), BulletinEmojiAnimationAbility,
    AbilityProvider {

    private val containerLazy = lazy(AwS518S0100000_15_I1(this, 303))

    /**
     * Bubbles currently counted as playing; every change should go through updateShowCount so the
     * container's visibility follows it.
     */
    var showCount = 0

    fun updateShowCount(count: Int) {
        showCount = count
        if (showCount > 0) (containerLazy.value as View?)?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
        else {
            (containerLazy.value as FrameLayout?)?.removeAllViews()
            (containerLazy.value as View?)?.let { ViewHelper3.hide(it) }
        }
    }

    override fun playEmojiAnimation(
        emoji: String,
        source: TuxTextView,
        anchorView: View,
        listener: AnimatorListenerAdapter
    ) {

        // Without a ViewGroup container, nothing is counted or added.
        val container = containerLazy.value as? ViewGroup ?: return
        updateShowCount(showCount + 1)
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.a7i, container, false).also { v ->
                container.addView(v)
            }
        // Forcing left-to-right layout and top-left gravity makes the translations set by
        // positionBubble measure from the container's top-left corner in every locale.
        view.layoutDirection = View.LAYOUT_DIRECTION_LTR

        view.layoutParams.let { params ->
            if (params is FrameLayout.LayoutParams)
                params.gravity = Gravity.LEFT or Gravity.TOP
        }
        positionBubble(source, view)
        val textView = view.findViewById<TextView>(R.id.d5e)
        textView?.text = emoji


        // The layout listener is handed to EmojiAnimListener along with the bubble and the
        // container.
        val imLayoutListener = EmojiLayoutListener(this, source, view)
        val vto = anchorView.viewTreeObserver
        vto.addOnGlobalLayoutListener(imLayoutListener)

        val alpha = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f).apply {
            duration = 50
            interpolator = InterpolatorFactory.fadeInterpolator()
        }

        val scale = ObjectAnimator.ofPropertyValuesHolder(
            textView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 2f)
        ).apply {
            duration = 300
            interpolator = InterpolatorFactory.scaleInterpolator()
        }

        val elastic = 1.871f
        val up = ObjectAnimator.ofFloat(
            textView,
            "translationY",
            0f,
            DpConverter.dp(-80).toFloat()
        ).apply {
            interpolator = ElasticInterpolator(elastic)
            duration = 477
        }

        // The fade (50 ms) and the rise (477 ms) start together. The scale-up waits for both the
        // fade and a 100 ms delay, so it runs from 100 to 400 ms, and the first phase ends at 477
        // ms.
        val up1 = AnimatorSet().apply {
            play(alpha).with(up)
            play(scale).after(alpha).after(100)
        }

        val down = ObjectAnimator.ofFloat(
            textView,
            "translationY",
            DpConverter.dp(-80).toFloat(),
            0f
        ).apply {
            interpolator = ElasticInterpolator(elastic)
            duration = 477
        }

        val down1 = ObjectAnimator.ofPropertyValuesHolder(
            textView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 2f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 2f, 1f)
        ).apply {
            duration = 300
            interpolator = InterpolatorFactory.scaleInterpolator()
        }

        // The drop back (477 ms) and the shrink to normal size (300 ms) run together, so the whole
        // sequence lasts about 954 ms.
        val up2 = AnimatorSet().apply {
            playTogether(down, down1)
        }

        val all = AnimatorSet().apply {
            playSequentially(up1, up2)
            addListener(EmojiAnimListener(listener, source, anchorView, imLayoutListener, container, view, this@BulletinEmojiAnimationAssem))
        }
        all.start()
    }

    override fun isIdle(): Boolean {
        return showCount == 0
    }

    fun positionBubble(source: View, bubble: View) {
        val container = (containerLazy.value as View?) ?: return

        val emojiTextView = bubble.findViewById<View>(R.id.d5e) ?: return

        // Before the first layout, the width and height are 0, so the measured size is used
        // instead, and failing that 19 dp.
        val w = if (emojiTextView.width > 0) {
            emojiTextView.width.toFloat()
        } else {
            emojiTextView.measuredWidth.let { if (it > 0) it.toFloat() else DpConverter.dp(19) }
        }
        val h = if (emojiTextView.height > 0) {
            emojiTextView.height.toFloat()
        } else {
            emojiTextView.measuredHeight.let { if (it > 0) it.toFloat() else DpConverter.dp(19) }
        }

        // The pivot sits at the center, so the 0.8-to-2 scaling grows around the emoji's middle.
        emojiTextView.pivotX = w / 2f
        emojiTextView.pivotY = h / 2f

        val startLoc = IntArray(2)
        source.getLocationInWindow(startLoc)
        val containerLoc = IntArray(2)
        container.getLocationInWindow(containerLoc)

        // Example: a source at window x 300 with width 40 and a container at x 20 give cx = 300;
        // with w = 50, the bubble gets translationX 275.
        val cx = (startLoc[0] - containerLoc[0]) + source.width / 2f
        val cy = (startLoc[1] - containerLoc[1]) + source.height / 2f

        bubble.translationX = cx - w / 2f
        bubble.translationY = cy - h / 2f
    }


    /**
     * Returns this ability only for a key with the matching hash; any other key yields null.
     */
    override fun provideAbility(key: String): Ability2? {
        // the ability key is matched by its hash only
        if (key.hashCode() != -1158351792) return null
        return this
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun hasNoRunningAnimation(): Boolean {
        return showCount == 0
    }
}
