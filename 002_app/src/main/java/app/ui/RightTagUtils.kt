/*
 * Builds the text and the animations for the right-hand tag of a gift tray. A tag is described by
 * a list of RightTagStep values. resolveStepContent turns each step into a Spannable.
 * createSmallAnimation or createMediumAnimation then pick a show, bounce and hide timeline by how
 * many steps there are, and return it in an AnimationResult for the caller to start. Server-driven
 * tags go through buildRightTagSpannable, which can block up to three seconds on an image load, so
 * the suspend callers run it on Dispatchers.IO. bindRightTagView and loadRightTagContent set up a
 * tag view straight from a message, without a step list.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Holds no fields of its own; all state lives in the views, messages and animators passed in or
 * returned.
 */
object RightTagUtils {

    /**
     * Resolves every step's text first, suspending while server tags are built, then chooses by
     * count. No steps gives null. One step only sets the text and returns an AnimationResult built
     * with no arguments. Two steps return a fade-and-swap sequence. Three or more are logged and
     * give null.
     */
    suspend fun createSmallAnimation(
        flow: FlowCallback,
        view: StyledTextView,
        allStep: List<RightTagStep>
    ): AnimationResult? {
        // map keeps the step order, so in the two-step branch list[0] is shown first and list[1]
        // second.
        val list = allStep.map {
            StepText(it, resolveStepContent(it, flow))
        }
        if (list.isEmpty()) {
            return null
        }
        if (list.count() == 1) {
            view.text = list.single().text
            return AnimationResult()
        } else if (list.count() == 2) {
            val stepContent1 = list[0].text
            val stepContent2 = list[1].text

            // hide waits 1000 ms, then shrinks the view to 60% while fading it out over 125 ms.
            // Its listener sets the first text when it starts and the second when it ends, so the
            // swap happens while the view is transparent.
            val hide = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.6f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.6f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f)
            ).apply {
                startDelay = 1000
                duration = 125

                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationStart(animation: Animator) {
                        view.text = stepContent1
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.text = stepContent2
                    }
                })
            }

            // show reverses hide, growing from 60% back to full size and fading in over 125 ms. It
            // displays the second text that hide's end listener wrote.
            val show = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f, 1.0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
            ).apply {
                duration = 125
            }

            // parent gets no children here. The playable sequence is hideShow, which runs hide
            // then show, about 1250 ms in all (1000 delay + 125 + 125).
            val parent = AnimatorSet()

            val hideShow = AnimatorSet().apply {
                playSequentially(hide, show)
            }

            return AnimationResult(parent, hideShow)
        } else {
            // After the warning the method falls through to return null.
            Logger7.warn("AnimationUtilsV3", "Small tray right tag cant support more than two steps. steps=${list.size}")
        }

        return null
    }

    /**
     * Maps one step to its displayed text. The three server-driven steps (VAULT, DYNAMIC_TAG,
     * SPONSORED_VAULT) run buildRightTagSpannable on Dispatchers.IO because that call can wait on
     * an image load. The fixed labels read string resources on the caller's dispatcher. A null
     * flow yields a null message, which buildRightTagSpannable turns into an empty Spannable.
     */
    suspend fun resolveStepContent(step: RightTagStep, flow: FlowCallback?): Spannable {
        // content is a val-like var that every branch assigns; the when has to cover every
        // RightTagStep for this to compile.
        var content: Spannable
        when (step) {
            RightTagStep.FIRST_GIFT -> {
                var text = ResourceUtils.getString(R.string.live_gift_tray_first_send)
                logRightTagText(text)
                content = SpannableString.valueOf(text)
            }
            // SPONSORED shows the notice label, the same text getRightTagText uses for a plain
            // vault gift.
            RightTagStep.FOR_YOU -> content = createTextSpannable(true)
            RightTagStep.SPONSORED -> content = createNoticeSpannable(true)
            RightTagStep.VAULT -> content = withContext(Dispatchers.IO) {
                buildRightTagSpannable(flow?.message)
            }
            RightTagStep.DYNAMIC_TAG -> content = withContext(Dispatchers.IO) {
                buildRightTagSpannable(flow?.message)
            }
            RightTagStep.SPONSORED_VAULT -> content =
                withContext(Dispatchers.IO) {
                    buildRightTagSpannable(flow?.message)
                }
        }
        return content
    }

    /**
     * Prepares the companion views, schedules delayed visibility hooks and reports a title-label
     * event. It then builds a timeline chosen by step count: empty gives AnimationResult(null),
     * one step gives show, bounce and hide, two steps give show, swap, show and hide, and more
     * steps give a warning and AnimationResult(null). Views in willShow fade in as the tag leaves,
     * while views in willHide are removed at once.
     */
    suspend fun createMediumAnimation(
        flow: FlowCallback,
        view: StyledTextView,
        comboHit: CountdownTask?,
        giftIcon: View?,
        giftCount: StyledTextView?,
        allStep: List<RightTagStep>
    ): AnimationResult {
        // Both lists accept null entries. Each later loop checks for null before touching a view.
        val willShow = arrayListOf<View?>()
        val willHide = arrayListOf<View?>()

        // When a combo countdown is present, it always joins the views revealed later.
        if (comboHit != null) {
            willShow.add(comboHit)
        }
        // If this gift has a frequency-limit option, the gift icon and count are hidden instead of
        // revealed. Without one, the non-null views among them are revealed along with the combo
        // view.
        val option = GiftManager.LJ().getFreqLimitOption(flow.giftId)
        if (option != null) {
            willHide.addAll(listOf(giftIcon, giftCount))
        } else {
            willShow.addAll(listOf(giftIcon, giftCount).filterNotNull())
        }
        // Hiding happens before any step is resolved, so these views stay gone even when the
        // method returns early with AnimationResult(null).
        willHide.forEach {
            if (it != null) {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }

        // Step texts are resolved one after another. Server-driven steps suspend here on the IO
        // dispatcher.
        val list = allStep.map {
            val content = resolveStepContent(it, flow)
            StepText(it, content)
        }

        // With two steps, a SHOW_AND_FOR_YOU hook is posted on the view's handler after 3069 ms. A
        // view without a handler, such as one not attached to a window, gets no hook.
        if (list.count() == 2) {
            val handler = view.handler
            if (handler != null) {
                ViewUtils.postDelayed(3069L, handler, Runnable {
                    GoThroughService.getInstance().hookGoThrough(
                        GoThroughStrategy(
                            view,
                            AnimationUtilsV3.SHOW_AND_FOR_YOU,
                            newValue = View.VISIBLE
                        )
                    )
                })
            }
        } else if (list.count() == 1 && list[0].step == RightTagStep.FOR_YOU) {
            // A lone FOR_YOU step gets a background sized by the product of flow width and height.
            // setTransitionBackground puts it into the view_bg layer only if the current
            // background is a TransitionDrawable.
            val rightTagBg = TransitionUtils.createForYouBackground(flow.width * flow.height)
            setTransitionBackground(view, rightTagBg)
        } else {
            // This branch covers zero steps, one step other than FOR_YOU, and three or more steps.
            // A HIDE_RIGHT_TAG hook is posted after 1503 ms unless some step is SPONSORED or
            // SPONSORED_VAULT.
            val needCheck = list.any {
                it.step == RightTagStep.SPONSORED || it.step == RightTagStep.SPONSORED_VAULT
            }
            if (!needCheck) {
                val handler = view.handler
                if (handler != null) {
                    ViewUtils.postDelayed(1503L, handler, Runnable {
                        GoThroughService.getInstance().hookGoThrough(
                            GoThroughStrategy(
                                view,
                                AnimationUtilsV3.HIDE_RIGHT_TAG,
                                newValue = View.VISIBLE
                            )
                        )
                    })
                }
            }
        }

        // The title-label event is reported on every call where the flow is not hidden and has a
        // gift or gifter title, whatever the step count.
        val hasGiftTitle = GiftUtils.hasGiftTitle(flow)
        val hasGifterTitle = GiftUtils.hasGifterTitle(flow)
        if (!GiftUtils.isHidden(flow) && (hasGiftTitle || hasGifterTitle)) {
            val giftId = flow.giftId
            // The event stores the gifter flag as 1 or 0 rather than as a Boolean.
            val isTitleGifter = if (GiftUtils.isTitleGifter(flow.message)) 1 else 0
            val messageTime = flow.timestamp()
            val event = EventLog.create("livesdk_gift_title_label_show")
            event.prepare()
            GiftLogHelper.putMessageTime(event, messageTime)
            event.put(giftId, "gift_id")
            event.put("gift_tray", "label_type")
            event.put(isTitleGifter, "is_title_gifter")
            event.report()
        }

        if (list.isEmpty()) {
            return AnimationResult(null)
        } else if (list.count() == 1) {

            // Both branches of this when return, and together they name all six steps handled by
            // resolveStepContent, so every one-step case ends inside it.
            when (val step = list.single().step) {
                RightTagStep.FIRST_GIFT,
                RightTagStep.VAULT,
                RightTagStep.SPONSORED,
                RightTagStep.SPONSORED_VAULT,
                RightTagStep.DYNAMIC_TAG -> {
                    view.text = list.single().text

                    AnimationUtilsV3.resetRightTag(view)
                    // Revealed views are made visible but fully transparent, so their delayed
                    // alpha animators fade them in from zero.
                    willShow.forEach {
                        it?.let { view ->
                            ViewUtils.setViewAlpha(view, 0.0f)
                            ViewUtils.setVisibility(View.VISIBLE, view)
                        }
                    }

                    // Timeline for this branch, with all children started together: the fade-in
                    // runs 0 to 66 ms, the bounce runs from 33 ms to 333 ms in three 100 ms
                    // phases, the hide runs from 1333 ms to 1603 ms, and the revealed views fade
                    // from 1403 ms for 260 ms.
                    val show = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                        .setDuration(66)
                    show.interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)

                    val shrinkX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.3f, 0.83f)
                        .setDuration(100)
                    val shrinkY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.3f, 0.83f)
                        .setDuration(100)
                    val growX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.83f, 1.1f)
                        .setDuration(100)
                    val growY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.83f, 1.1f)
                        .setDuration(100)
                    val settleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.1f, 1.0f)
                        .setDuration(100)
                    val settleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.1f, 1.0f)
                        .setDuration(100)

                    // Each set pairs the X and Y animators so the tag scales evenly. A set's
                    // interpolator is applied to both of its children.
                    val shrink = AnimatorSet().apply {
                        interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)
                        playTogether(shrinkX, shrinkY)
                    }
                    val grow = AnimatorSet().apply {
                        interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)
                        playTogether(growX, growY)
                    }
                    val settle = AnimatorSet().apply {
                        interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)
                        playTogether(settleX, settleY)
                    }

                    // Runs shrink, grow and settle in order after 33 ms, scaling 1.3 down to 0.83,
                    // up to 1.1, and back to 1.0.
                    val showBounce = AnimatorSet().apply {
                        startDelay = 33
                        interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)
                        playSequentially(shrink, grow, settle)
                    }

                    // Shrinks the tag to half size while sliding it right by 51 dp times
                    // scaleFactor and up 6 dp. This is the same scale and vertical offset that
                    // bindRightTagView applies.
                    val hide = AnimatorSet().apply {
                        startDelay = 1333
                        val scaleX =
                            ObjectAnimator.ofFloat(
                                view,
                                View.SCALE_X,
                                1.0f, 0.5f
                            )
                                .setDuration(270)
                        scaleX.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)

                        val scaleY = ObjectAnimator.ofFloat(
                            view,
                            View.SCALE_Y,
                            1.0f, 0.5f
                        )
                            .setDuration(270)
                        scaleY.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                        // The dp value is cut to whole pixels before scaleFactor multiplies it.
                        // For example, 51 dp at density 2.625 is 133.875, which becomes 133 px and
                        // is then multiplied by scaleFactor.
                        val translationX = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_X,
                            0.0f, ResourceUtils.dp2px(51.0f).toInt().toFloat() * AnimationUtilsV3.scaleFactor
                        )
                            .setDuration(270)
                        translationX.interpolator =
                            BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)

                        val translationY = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_Y,
                            0.0f, -ResourceUtils.dp2px(6.0f).toInt().toFloat()
                        )
                            .setDuration(270)
                        translationY.interpolator =
                            BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)

                        // The SHOW_RIGHT_TAG hook is tied to this hide set's start, not to the
                        // parent set's start.
                        doOnStart {
                            GoThroughService.getInstance().hookGoThrough(
                                GoThroughStrategy(
                                    view,
                                    AnimationUtilsV3.SHOW_RIGHT_TAG,
                                    newValue = View.VISIBLE
                                )
                            )
                        }

                        playTogether(
                            scaleX,
                            scaleY,
                            translationX,
                            translationY
                        )
                    }

                    // createDelayedAnimator may return null for a view. Only non-null animators
                    // are collected.
                    val delayAnims = arrayListOf<ObjectAnimator>()
                    willShow.forEach {
                        if (it != null) {
                            val showAlpha = AnimationUtilsV3.createDelayedAnimator(it)
                            if (showAlpha != null) {
                                delayAnims.add(showAlpha)
                            }
                        }
                    }

                    val leftAnim = delayAnims.toTypedArray()

                    // Starts 70 ms into the 270 ms hide. The set's 260 ms duration is applied to
                    // every collected animator. With none collected, the set is still added to
                    // parent, but it animates nothing.
                    val delayAll = AnimatorSet().apply {
                        startDelay = 1403
                        if (leftAnim.isNotEmpty()) {
                            playTogether(*leftAnim)
                        }
                        duration = 260
                    }

                    // The four children start together, and their own start delays make up the
                    // timeline. The caller has to start the returned set.
                    val parent = AnimatorSet().apply {
                        playTogether(
                            show,
                            showBounce,
                            hide,
                            delayAll,
                        )
                    }

                    return AnimationResult(parent)
                }
                // Same shape as the branch above, with four differences: the bounce comes from
                // createBounce, the slide is 55 dp instead of 51 dp, the text is centered when the
                // hide starts, and a HIDE_FOR_YOU hook sets the view GONE at 1503 ms.
                RightTagStep.FOR_YOU -> {
                    view.text = list.single().text

                    AnimationUtilsV3.resetRightTag(view)
                    willShow.forEach {
                        it?.let { view ->
                            ViewUtils.setViewAlpha(view, 0.0f)
                            ViewUtils.setVisibility(View.VISIBLE, view)
                        }
                    }

                    val show = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                        .setDuration(66)
                    show.interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)

                    val showBounce = AnimationUtilsV3.createBounce(view).apply {
                        startDelay = 33
                    }

                    val hide = AnimatorSet().apply {
                        startDelay = 1333
                        val scaleX = ObjectAnimator.ofFloat(
                            view,
                            View.SCALE_X,
                            1.0f, 0.5f
                        )
                            .setDuration(270)
                        scaleX.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                        val scaleY = ObjectAnimator.ofFloat(
                            view,
                            View.SCALE_Y,
                            1.0f, 0.5f
                        )
                            .setDuration(270)
                        scaleY.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                        val translationX = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_X,
                            0.0f, ResourceUtils.dp2px(55.0f).toInt().toFloat() * AnimationUtilsV3.scaleFactor
                        )
                            .setDuration(270)
                        translationX.interpolator =
                            BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                        val translationY = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_Y,
                            0.0f, -ResourceUtils.dp2px(6.0f).toInt().toFloat()
                        )
                            .setDuration(270)
                        translationY.interpolator =
                            BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)

                        // Center alignment is set as the hide set starts, before the view shrinks
                        // and slides away.
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                            }
                        })

                        playTogether(
                            scaleX,
                            scaleY,
                            translationX,
                            translationY
                        )
                    }

                    val delayAnims = arrayListOf<ObjectAnimator>()
                    willShow.forEach {
                        if (it != null) {
                            val showAlpha = AnimationUtilsV3.createDelayedAnimator(it)
                            if (showAlpha != null) {
                                delayAnims.add(showAlpha)
                            }
                        }
                    }

                    val leftAnim = delayAnims.toTypedArray()

                    val delayAll = AnimatorSet().apply {
                        startDelay = 1403
                        if (leftAnim.isNotEmpty()) {
                            playTogether(*leftAnim)
                        }
                        duration = 260
                    }

                    // 1503 ms is 100 ms before this branch's hide ends (1333 + 270 = 1603). The
                    // hook is skipped when the view has no handler.
                    val handler = view.handler
                    if (handler != null) {
                        ViewUtils.postDelayed(1503L, handler, Runnable {
                            GoThroughService.getInstance().hookGoThrough(
                                GoThroughStrategy(
                                    view,
                                    AnimationUtilsV3.HIDE_FOR_YOU,
                                    newValue = View.GONE
                                )
                            )
                        })
                    }

                    val parent = AnimatorSet().apply {
                        playTogether(
                            show,
                            showBounce,
                            hide,
                            delayAll,
                        )
                    }
                    return AnimationResult(parent)
                }
            }
        } else if (list.count() == 2) {
            // Timeline: the first text bounces from 33 ms. At 1333 ms, scaleDown fades it and
            // shrinks it to 60% over 200 ms, then swaps in the second text and fires
            // SHOW_RIGHT_TAG. The second text fades in from 1533 ms and bounces from 1566 ms. The
            // final hide runs from 2899 ms to 3169 ms, and the revealed views fade from 2969 ms.
            val stepContent1 = list[0].text
            val stepContent2 = list[1].text

            // Only the first text is set now. scaleDown's end listener writes the second one.
            view.text = stepContent1

            AnimationUtilsV3.resetRightTag(view)
            willShow.forEach {
                it?.let { view ->
                    ViewUtils.setViewAlpha(view, 0.0f)
                    ViewUtils.setVisibility(View.VISIBLE, view)
                }
            }

            // Created but not added to the parent set below.
            val showModal = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                .setDuration(66)
                .apply {
                    startDelay = 20
                }

            showModal.interpolator = BezierInterpolator2(0f, 0f, 1f, 1f)

            val showBounce = AnimationUtilsV3.createBounce(view).apply {
                startDelay = 33
            }

            // A duration on the set applies 200 ms to each of its three children, so the fade ends
            // at 1533 ms.
            val scaleDown = AnimatorSet().apply {
                startDelay = 1333
                duration = 200

                val scaleX =
                    ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_X,
                        1.0f, 0.6f
                    )
                val scaleY =
                    ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_Y,
                        1.0f, 0.6f
                    )
                val alpha =
                    ObjectAnimator.ofFloat(
                        view,
                        View.ALPHA,
                        1.0f, 0.0f
                    )

                playTogether(
                    scaleX,
                    scaleY,
                    alpha
                )

                // The text is swapped when alpha has reached 0, so the change is not seen.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.text = stepContent2

                        GoThroughService.getInstance().hookGoThrough(
                            GoThroughStrategy(
                                view,
                                AnimationUtilsV3.SHOW_RIGHT_TAG,
                                newValue = View.VISIBLE
                            )
                        )
                    }
                })
            }

            // 1533 ms is exactly when scaleDown ends (1333 + 200), so the second text starts
            // fading back in right after the swap.
            val delayShow = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                .setDuration(66)
                .apply {
                    startDelay = 1533
                }

            val delayShowBounce = AnimationUtilsV3.createBounce(view).apply {
                startDelay = 1566
            }

            // The final hide uses the same half scale, 55 dp slide and 6 dp lift as the one-step
            // FOR_YOU branch, and ends near 3169 ms (2899 + 270).
            val delayAll = AnimatorSet().apply {
                startDelay = 2899
                val scaleX =
                    ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_X,
                        1.0f, 0.5f
                    ).setDuration(270)
                scaleX.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                val scaleY =
                    ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_Y,
                        1.0f, 0.5f
                    ).setDuration(270)
                scaleY.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                val translationX = ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_X,
                    0.0f, ResourceUtils.dp2px(55.0f).toInt().toFloat() * AnimationUtilsV3.scaleFactor
                )
                    .setDuration(270)
                translationX.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)
                val translationY =
                    ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_Y,
                        0.0f, -ResourceUtils.dp2px(6.0f).toInt().toFloat()
                    )
                        .setDuration(270)
                translationY.interpolator = BezierInterpolator2(0.650f, 0.000f, 0.350f, 1.000f)

                // newValue is left out here, so GoThroughStrategy's default value for it applies.
                doOnEnd {
                    GoThroughService.getInstance().hookGoThrough(
                        GoThroughStrategy(
                            view,
                            AnimationUtilsV3.HIDE_RIGHT_TAG
                        )
                    )
                }

                playTogether(
                    scaleX,
                    scaleY,
                    translationX,
                    translationY
                )
            }

            val delayAnims = arrayListOf<ObjectAnimator>()
            willShow.forEach {
                if (it != null) {
                    val showAlpha = AnimationUtilsV3.createDelayedAnimator(it)
                    if (showAlpha != null) {
                        delayAnims.add(showAlpha)
                    }
                }
            }

            val leftAnim2 = delayAnims.toTypedArray()

            // The revealed views start fading 70 ms after the final hide begins, the same offset
            // as in the one-step branches (1403 − 1333).
            val delayLeftAll = AnimatorSet().apply {
                startDelay = 2969
                if (leftAnim2.isNotEmpty()) {
                    playTogether(*leftAnim2)
                }
                duration = 260
            }

            // showModal is not among these children. The first text appears through the bounce
            // alone.
            val parent = AnimatorSet().apply {
                playTogether(
                    showBounce,
                    scaleDown,
                    delayShowBounce,
                    delayShow,
                    delayAll,
                    delayLeftAll,
                )
            }

            return AnimationResult(parent)
        } else {
            // After the warning the method falls through to return AnimationResult(null).
            Logger7.warn("AnimationUtilsV3", "Medium tray right tag cant support more than two steps. steps=${list.size}")
        }

        return AnimationResult(null)
    }

    /**
     * Writes the tag text into the view. Sponsored or dynamic-tag messages are built in a new
     * Main-dispatcher coroutine that runs buildRightTagSpannable on IO and sets the text back on
     * Main, so the view updates later. All other messages are resolved synchronously through
     * getRightTagText, with logging on.
     */
    fun loadRightTagContent(view: StyledTextView, flow: FlowCallback?, item: DataChannel?) {
        val callback = { spannable: CharSequence ->
            view.text = spannable
        }
        val message = flow?.message
        // isSponsored is called only with a non-null message, while isDynamicTag receives the
        // message even when it is null.
        if ((message != null && GiftUtils.isSponsored(message)) || GiftUtils.isDynamicTag(flow?.message)) {
            CoroutineScope(Dispatchers.Main).launch {
                callback.invoke(withContext(Dispatchers.IO) {
                    buildRightTagSpannable(flow?.message)
                })
            }
        } else {
            // Messages here failed both the sponsored and the dynamic-tag checks above, and those
            // are the conditions under which getRightTagText would call buildRightTagSpannable.
            callback.invoke(getRightTagText(flow?.message, item, true))
        }
    }

    /**
     * Returns at once if view is null or its context is null. Otherwise it loads the content, puts
     * the view in its start pose (half scale, opaque, 6 dp up, pivot at top-left), rebuilds the
     * background unless isStyled is set, and plays TagViewAnimator when enableAnim is true.
     */
    fun bindRightTagView(
        view: StyledTextView?,
        flow: FlowCallback?,
        item: DataChannel?,
        enableAnim: Boolean,
        isStyled: Boolean
    ) {

        if (view == null) return

        val context = view.getContext() ?: return

        loadRightTagContent(view, flow, item)
        ViewUtils.setScaleX(view, 0.5f)
        ViewUtils.setScaleY(view, 0.5f)
        ViewUtils.setAlpha(view, 1.0f)
        ViewUtils.setTranslationY(view, -ResourceUtils.dp2px(6.0f).toInt().toFloat())

        // When isStyled is true, the view keeps its current background.
        val isImpressionStyle = isStyled
        if (!isImpressionStyle) {
            view.background = TransitionUtils.create(context, flow)
        }

        // tx is 51 dp cut to whole pixels, the same offset used by the 51 dp hide in
        // createMediumAnimation.
        val tx = ResourceUtils.dp2px(51.0f).toInt()
        ViewUtils.setTranslationX(view, ScreenUtils.screenWidth().toFloat() * tx)
        // A pivot at (0, 0) makes the half scale shrink the view toward its top-left corner rather
        // than its center.
        view.pivotX = 0.0f
        view.pivotY = 0.0f
        if (enableAnim) {
            TagViewAnimator.play(view)
        }
    }

    /**
     * Returns the for-you label. logEnable only decides whether logRightTagText runs; the returned
     * text is the same either way.
     */
    fun createTextSpannable(logEnable: Boolean): Spannable {
        var string = ResourceUtils.getString(R.string.live_gift_tray_watch_for_you)
        if (logEnable) {
            logRightTagText(string)
        }
        return SpannableString.valueOf(string)
    }

    /**
     * Returns the sponsored label, which is used for SPONSORED steps and for plain vault gifts.
     * logEnable only gates logRightTagText.
     */
    fun createNoticeSpannable(logEnable: Boolean): Spannable {
        var string = ResourceUtils.getString(R.string.live_gift_tray_sponsored)
        if (logEnable) {
            logRightTagText(string)
        }
        return SpannableString.valueOf(string)
    }

    /**
     * Returns the right tag text for [giftMessage]: a Spannable, or an empty String when no tag applies.
     */
    fun getRightTagText(giftMessage: GiftMessage?, dataChannel: DataChannel?, isBrandGift: Boolean): CharSequence {
        // Checks run in priority order. First-send wins over everything. A vault gift that is also
        // sponsored uses the server tag, while a plain vault gift gets the sponsored label.
        // Sponsored or dynamic-tag messages use the server tag. Anything else shows the for-you
        // label only when isSpecialTag holds.
        if (giftMessage != null && giftMessage.isFirstSendGift) {
            var string = ResourceUtils.getString(R.string.live_gift_tray_first_send)
            if (isBrandGift) {
                logRightTagText(string)
            }
            return SpannableString.valueOf(string)
        } else if (GiftUtils.isVaultGift(giftMessage) && GiftUtils.isSponsored(giftMessage)) {
            return buildRightTagSpannable(giftMessage)
        } else if (GiftUtils.isVaultGift(giftMessage)) {
            return createNoticeSpannable(isBrandGift)
        } else if (GiftUtils.isSponsored(giftMessage)) {
            return buildRightTagSpannable(giftMessage)
        } else if (GiftUtils.isDynamicTag(giftMessage)) {
            return buildRightTagSpannable(giftMessage)
        } else if (!GiftUtils.isSpecialTag(dataChannel, giftMessage)) {
            return ""
        } else {
            return createTextSpannable(isBrandGift)
        }
    }

    /**
     * Picks the pattern: the dictionary entry for rightTag.key when the key is set and its lookup
     * is non-empty, else defaultPattern, else an empty string. It formats that pattern, then walks
     * the filled pieces with a running character offset, inserting each IMAGE piece at its offset.
     * It returns the image-bearing text if one was made, and the plain formatted text otherwise. A
     * missing message or rightTagText gives an empty Spannable.
     */
    fun buildRightTagSpannable(giftMessage: GiftMessage?): Spannable {
        val rightTag = giftMessage?.mTrayInfo?.rightTagText ?: return SpannableString.valueOf("")
        val pattern = if (rightTag.key == null || TextDictionary.getInstance().lookup(rightTag.key)
                .isNullOrEmpty()
        ) rightTag.defaultPattern ?: "" else TextDictionary.getInstance().lookup(
            rightTag.key
        )
        // formatPattern may return null, and content then falls back to an empty Spannable.
        var content = TextFormatter.formatPattern(pattern, rightTag, null) ?: SpannableString.valueOf("")
        val pieces = rightTag.pieces ?: emptyList<TextPiece>()
        val delegates = mutableListOf<CharSequence>()
        val positions = linkedMapOf<Int, TextPiece>()
        TextFormatter.fillPieces(pattern, pieces, delegates, positions, null)
        // index is where piece i starts, the sum of the lengths of earlier delegates. For example,
        // delegates of lengths 4 and 1 put the third piece at offset 5.
        var index = 0
        var result: Spannable? = null
        try {
            for (i in 0 until delegates.size) {
                var textPiece = positions[i]
                var charSequence = delegates[i]
                if (textPiece != null && textPiece.type == PieceType.IMAGE.pieceType) {
                    Logger7.info("RightTagViewUtils", "type == PieceType.IMAGE.pieceType")
                    result = insertImagePiece(
                        TextFormatter.formatPattern(pattern, rightTag, null),
                        textPiece,
                        index
                    )
                }
                index += charSequence.length
            }
        } catch (e: Exception) {
            // An exception anywhere in the walk, including during image insertion, drops any image
            // result and returns the plain formatted text.
            return content
        }
        Logger7.info("vaultEOY", result?.toString())
        return result ?: content
    }

    /**
     * Covers the single character at [index, index + 1) with an ImageSpan on a copy of the text.
     * An out-of-range index is logged and the text is returned without a span. The calling thread
     * blocks on a latch until the image loads, fails, or three seconds pass. After a failure or
     * timeout, the text comes back without the span. A null input gives null.
     */
    fun insertImagePiece(
        charSequence: Spannable?,
        textPiece: TextPiece,
        index: Int
    ): Spannable? {
        val content = charSequence ?: return null
        var result: Spannable? = content
        val next = index + 1
        // When index equals the length, a space is appended so the span has a character to cover.
        // For example, "abc" with index 3 becomes "abc ", and the span covers 3 to 4.
        if (index == content.length) {
            val builder = SpannableStringBuilder(content)
            builder.append(' ')
            result = builder
            Logger7.info(
                "RightTagViewUtils", "extends spannable (start: $index) ${result} ${content.length} -> ${builder.length}"
            )
        }
        // Rejects a negative index and any index whose next position passes the end. With length
        // 5, index 4 passes (next is 5), while index 5 passes only after the padding above.
        if (index < 0 || (result?.length ?: 0) < index || next > (result?.length ?: 0)) {
            Logger7.info("RightTagViewUtils", "out of bounds?")
        } else {
            var imageValue = textPiece.imageValue
            if (imageValue != null) {
                var imageModel = imageValue.imageModel
                if (imageModel != null) {
                    imageModel.urls.firstOrNull()?.let {
                        ServiceLocator.getService(IHostFrescoHelper::class.java)
                            .KD0(it)
                    }
                    // The latch lets this synchronous method wait for the callback. The success
                    // and failure callbacks each count it down once.
                    var countDownLatch = CountDownLatch(1)
                    // Wraps the current result in a new builder and spans [index, next) with the
                    // bitmap, aligned to the bottom. EXCLUSIVE_EXCLUSIVE keeps the span from
                    // growing when text is inserted at its edges.
                    val onLoaded = { bitmap: Bitmap ->
                        result =
                            SpannableStringBuilder(result).apply {
                                val element = ImageSpan(
                                    ApplicationUtils.getContext(),
                                    bitmap,
                                    ImageSpan.ALIGN_BOTTOM
                                )
                                setSpan(
                                    element,
                                    index,
                                    next,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        countDownLatch.countDown()
                    }
                    // A failed load releases the waiter and leaves result as it was.
                    val onFailed = {
                        countDownLatch.countDown()
                    }
                    ServiceLocator.getService(IHostFrescoHelper::class.java)
                        .c82(imageModel, ImageRequestCallback(onFailed, onLoaded))
                    // Waits at most three seconds for the image before returning.
                    try {
                        countDownLatch.await(3, TimeUnit.SECONDS)
                    } catch (e: InterruptedException) {
                        // An interrupt is logged and swallowed, and the method returns whatever
                        // result holds at that point.
                        Logger7.info("RightTagViewUtils", "countDownLatch.await(3, TimeUnit.SECONDS)")
                    }
                }
            }
        }
        return result
    }

    fun logRightTagText(charArray: CharSequence) {
        // The padded text is built but not used further.
        if (ResourceUtils.isRtl()) {
            // In right-to-left layouts the text is padded with a space on both sides; the
            // left-to-right branch below pads only the end.
            var builder = StringBuilder()
            builder.append(' ')
            builder.append(charArray)
            builder.append(' ')
        } else {
            var builder = StringBuilder()
            builder.append(charArray)
            builder.append(' ')
        }
    }

    /**
     * Replaces only the layer with id view_bg inside the view's TransitionDrawable, then redraws
     * it. A null view, or a background of any other type, is left unchanged.
     */
    fun setTransitionBackground(v: StyledTextView?, drawable: Drawable?) {
        var rtt = v?.getBackground()
        if (rtt is TransitionDrawable) {
            // TransitionDrawable is a subclass of LayerDrawable, so this cast succeeds whenever
            // the type check above passes.
            var ld = rtt as? LayerDrawable
            if (ld != null) {
                ld.setDrawableByLayerId(R.id.view_bg, drawable)
                ld.invalidateSelf()
            }
        }
    }

}
