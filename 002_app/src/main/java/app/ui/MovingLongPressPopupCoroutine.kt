/*
 * Shows a long-press popup in a suspend call. It waits for the emoji and action panels to be laid
 * out, positions the popup against the pressed item, then waits again for the mask and the popup.
 * After that it starts one combined entry animation. Panels are animated only when they are shown,
 * while the mask fade always runs, so the combined set is never empty. The call returns as soon as
 * the animation starts, and the set is stored on the popup as its current animator.
 */
package app.ui

import app.lambda.PairRefAnimatorListener
import app.lambda.SingleRefAnimatorListener
import app.lambda.TripleRefAnimatorListener
import app.lambda.ViewAnimatorListener

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig

import kotlin.jvm.internal.AwS422S0200000_26_I1

class MovingLongPressPopupCoroutine(
    private val config: LongPressConfig,
    private val popup: HapticView,
    private val actions: List<ActionEntry<*>>,
    private val onPopupShown: () -> Unit,
    private val placement: Placement,
) {
    /**
     * onPopupShown runs before any layout wait, so the callback fires before the panels are
     * measured.
     */
    suspend operator fun invoke() {
        val showEmojiPanel = config.reactionConfig.showEmojiPanel
        popup.log("popup: showPopup actions=${actions.size} showEmojiPanel=$showEmojiPanel attached=${popup.isAttachedToWindow} size=${popup.width}x${popup.height}")
        onPopupShown()

        // 等待表情面板完成布局
        if (showEmojiPanel) {
            popup.awaitLayout(popup.reactionSelectionPanel)
        }
        // 等待操作项面板完成布局
        if (actions.isNotEmpty()) {
            popup.awaitLayout(popup.actionPanel)
        }
        // Runs only after each shown panel has finished layout.
        popup.updatePosition(config.itemView, showEmojiPanel, config.movingLongPressPanelConfig, config.legacyConfig)

        // Second wait, after repositioning, so the mask and the popup itself are laid out before
        // any animation starts.
        listOf<View>(popup.maskViewContainer, popup).forEach { view -> popup.awaitLayout(view) }

        // 入场动画
        popup.log("popup: panels laid out, starting entry animation")
        // 创建入场动画集合
        val enterAnimatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        // 添加表情面板动画
        if (showEmojiPanel) {
            val emojiPanel: CardView = popup.reactionSelectionPanel
            val transformOriginUpdate = AwS422S0200000_26_I1(emojiPanel, placement, 57)
            val emojiAnimatorSet = AnimatorSet()
            // The panel fades in while growing from 80% to full size; the action panel below uses
            // the same values.
            emojiAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(emojiPanel, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(emojiPanel, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(emojiPanel, "scaleY", 0.8f, 1f)
            )
            emojiAnimatorSet.addListener(TripleRefAnimatorListener(emojiPanel, transformOriginUpdate, popup, 3))
            emojiAnimatorSet.addListener(SingleRefAnimatorListener(emojiPanel, 22))
            emojiAnimatorSet.interpolator = AnimationInterpolators.entryInterpolator()
            animatorList.add(emojiAnimatorSet)
        }
        // 添加操作项动画
        if (actions.isNotEmpty()) {
            val actionPanel: FrameLayout = popup.actionPanel
            val transformOriginUpdate = AwS422S0200000_26_I1(actionPanel, placement, 56)
            val actionAnimatorSet = AnimatorSet()
            actionAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(actionPanel, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(actionPanel, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(actionPanel, "scaleY", 0.8f, 1f)
            )
            actionAnimatorSet.addListener(PairRefAnimatorListener(actionPanel, transformOriginUpdate, 8))
            actionAnimatorSet.addListener(SingleRefAnimatorListener(actionPanel, 20))
            actionAnimatorSet.interpolator = AnimationInterpolators.entryInterpolator()
            animatorList.add(actionAnimatorSet)
        }
        // 添加遮罩淡入动画
        val maskViewContainer = popup.maskViewContainer
        // The mask stops at 0.85 alpha, so content under it stays partly visible.
        val maskAnimator: Animator = ObjectAnimator.ofFloat(maskViewContainer, "alpha", 0f, 0.85f)
        maskAnimator.addListener(ViewAnimatorListener(maskViewContainer, 3))
        animatorList.add(maskAnimator)

        enterAnimatorSet.addListener(SingleRefAnimatorListener(popup, 21))
        enterAnimatorSet.playTogether(animatorList)
        // A duration set on the outer set applies to every child animator, so each part runs 200
        // ms after a 200 ms delay, finishing 400 ms after start.
        enterAnimatorSet.duration = 200
        enterAnimatorSet.startDelay = 200
        enterAnimatorSet.start()
        // Registered after start, so the popup holds the running set.
        popup.setCurrentAnimator(enterAnimatorSet)
    }
}
