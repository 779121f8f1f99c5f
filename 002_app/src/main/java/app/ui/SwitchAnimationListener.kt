package app.ui

import android.animation.ValueAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.Space
import com.bytedance.android.live.slot.SlotBarrageWidget
import com.bytedance.android.livesdk.broadcast.LiveCoverCameraTypeChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveCoverCameraFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.SyncKakaoFriendsFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS146S0000000_24_I1

/**
 * Animation lifecycle callbacks. A single class can host multiple callbacks by
 * dispatching on an internal [caseIndex].
 */
public class SwitchAnimationListener(
    public var target: Any,
    public val caseIndex: Int,
) : Animation.AnimationListener {

    private fun onAnimationStart0(animation: Animation?) {
        val layout = (target as LiveCoverCameraFragment).cameraSwitchLayout()
        if (layout != null) {
            ViewUtils.setViewAlpha(layout, 0.5f)
        }
    }

    private fun onAnimationEnd0(animation: Animation?) {
        val fragment = target as LiveCoverCameraFragment
        val layout = fragment.cameraSwitchLayout()
        if (layout != null) {
            ViewUtils.setViewAlpha(layout, 1.0f)
        }
        // Toggles between the two camera types
        fragment.dataChannel!!.put(LiveCoverCameraTypeChannel::class.java, 1 - fragment.cameraState!!.mode)
    }

    private fun onAnimationStart1(animation: Animation?) {
    }

    private fun onAnimationEnd2(animation: Animation?) {
        val controlPanelHolder = target as ControlPanelHolder
        controlPanelHolder.panel.setExpanded(false)
        val contentView = controlPanelHolder.panel.contentView
        val visibility = contentView.visibility
        contentView.visibility = 8
        ViewAnimator2.animateVisibility(visibility, 8, contentView)
    }

    private fun onAnimationEnd1(animation: Animation?) {
        val fragment = target as SyncKakaoFriendsFragment
        fragment.animating = false
        if (!fragment.animationEndHandled) {
            fragment.animationEndHandled = true
            fragment.onEnterAnimationEnd()
        }
    }

    private fun onAnimationRepeat2(animation: Animation?) {
    }

    private fun onAnimationStart3(animation: Animation?) {
    }

    private fun onAnimationEnd3(animation: Animation?) {
        val controller = target as DismissController
        controller.dismissing = true
        val anchorView = controller.anchorView
        if (anchorView != null) {
            HandlerHook.viewPostDelay(anchorView, controller.dismissRunnable, 3000L)
        }
    }

    private fun onAnimationStart4(animation: Animation?) {
        (target as DismissController).dismissing = false
    }

    private fun onAnimationEnd4(animation: Animation?) {
        (target as DismissController).setAutoDismiss(true)
    }

    private fun onAnimationRepeat4(animation: Animation?) {
    }

    private fun onAnimationStart5(animation: Animation?) {
    }

    private fun onAnimationEnd5(animation: Animation?) {
        val overlay = (target as PlayerController14).overlay
        if (overlay == null) {
            return
        }
        ViewUtils.setViewVisibility(0, overlay)
    }

    private fun onAnimationRepeat5(animation: Animation?) {
    }

    private fun onAnimationStart6(animation: Animation?) {
        val fragment = target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment
        val linearLayout = fragment.cameraSwitchLayoutLazy.value as LinearLayout?
        if (linearLayout == null) {
            return
        }
        ViewUtils.setViewAlpha(linearLayout, 0.5f)
    }

    private fun onAnimationEnd6(animation: Animation?) {
        val fragment = target as com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment
        val linearLayout = fragment.cameraSwitchLayoutLazy.value as LinearLayout?
        if (linearLayout != null) {
            ViewUtils.setViewAlpha(linearLayout, 1.0f)
        }
        val app = fragment.dataChannel
        if (app != null) {
            app.put(com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraTypeChannel::class.java, 1 - (fragment.cameraState?.mode ?: 0))
        }
    }

    private fun onAnimationRepeat6(animation: Animation?) {
    }

    private fun onAnimationStart7(animation: Animation?) {
    }

    private fun onAnimationEnd7(animation: Animation?) {
        val imageRequest = (target as BarrageAnimation).imageRequest
        imageRequest?.cancel()
        val barrageAnimation = target as BarrageAnimation
        val avatarLeft = barrageAnimation.avatarLeft()
        if (avatarLeft == null || avatarLeft.visibility != 8) {
            val avatarLeft2 = barrageAnimation.avatarLeft()
            if (avatarLeft2 != null) {
                ViewUtils.setAvatarVisibility(avatarLeft2, 0)
            }
            val avatarLeft3 = barrageAnimation.avatarLeft()
            if (avatarLeft3 != null) {
                ViewUtils.setAvatarAlpha(avatarLeft3, 1.0f)
            }
            val space = barrageAnimation.spaceLeftLazy.value as Space?
            if (space != null) {
                ViewUtils.setSpaceVisibility(space, 0)
            }
            val animationSet = AnimationSet(true)
            val moveX = (barrageAnimation.backgroundView()?.measuredWidth ?: 0) - (barrageAnimation.avatarLeft()?.measuredWidth ?: 0)
            val slideInAnim = TranslateAnimation(
                0.0f,
                (if (ResourceUtils.isRtl()) -1 else 1).toFloat() * moveX,
                0.0f,
                0.0f
            ).apply {
                duration = 1000L
                interpolator = CubicBezierInterpolator(0.48f, 0.04f, 0.52f, 0.96f)
            }
            val fadeInAnim = AlphaAnimation(0.0f, 1.0f).apply {
                duration = 150L
                interpolator = CubicBezierInterpolator(0.48f, 0.04f, 0.52f, 0.96f)
            }
            val fadeOutAnim = AlphaAnimation(1.0f, 0.0f).apply {
                duration = 150L
                startOffset = 1000 - 150L
                interpolator = CubicBezierInterpolator(0.48f, 0.04f, 0.52f, 0.96f)
            }
            slideInAnim.setAnimationListener(SwitchAnimationListener(barrageAnimation, 9))
            animationSet.addAnimation(slideInAnim)
            animationSet.addAnimation(fadeInAnim)
            animationSet.addAnimation(fadeOutAnim)
            val avatarLeft4 = barrageAnimation.avatarLeft()
            if (avatarLeft4 == null) {
                return
            }
            avatarLeft4.startAnimation(animationSet)
        }
    }

    private fun onAnimationRepeat7(animation: Animation?) {
    }

    private fun onAnimationStart8(animation: Animation?) {
    }

    private fun onAnimationEnd8(animation: Animation?) {
        val barrageAnimation = target as BarrageAnimation
        val avatarRight = barrageAnimation.avatarRight()
        if (avatarRight != null) {
            ViewUtils.setAvatarVisibility(avatarRight, 8)
        }
        val space = barrageAnimation.spaceRightLazy.value as Space?
        if (space != null) {
            ViewUtils.setSpaceVisibility(space, 8)
        }
    }

    private fun onAnimationEnd9(animation: Animation?) {
        val barrageAnimation = target as BarrageAnimation
        val avatarLeft = barrageAnimation.avatarLeft()
        if (avatarLeft != null) {
            ViewUtils.setAvatarVisibility(avatarLeft, 8)
        }
        val space = barrageAnimation.spaceLeftLazy.value as Space?
        if (space != null) {
            ViewUtils.setSpaceVisibility(space, 8)
        }
        val avatarRight2 = barrageAnimation.avatarRight()
        if (avatarRight2 != null) {
            ViewUtils.setAvatarVisibility(avatarRight2, 0)
        }
        val space2 = barrageAnimation.spaceRightLazy.value as Space?
        if (space2 != null) {
            ViewUtils.setSpaceVisibility(space2, 0)
        }
        val avatarRight3 = barrageAnimation.avatarRight()
        if (avatarRight3 != null) {
            ViewUtils.setAvatarAlpha(avatarRight3, 1.0f)
        }
        val animationSet = AnimationSet(true)
        val moveX = (barrageAnimation.backgroundView()?.measuredWidth ?: 0) - (barrageAnimation.avatarRight()?.measuredWidth ?: 0)
        val slideAnim = TranslateAnimation(
            0.0f,
            (if (ResourceUtils.isRtl()) 1 else -1).toFloat() * moveX,
            0.0f,
            0.0f
        ).apply {
            duration = 1000L
            interpolator = CubicBezierInterpolator(0.48f, 0.04f, 0.52f, 0.96f)
        }
        val fadeInAnim = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 150L
            interpolator = CubicBezierInterpolator(0.48f, 0.04f, 0.52f, 0.96f)
        }
        val fadeOutAnim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 150L
            startOffset = 1000 - 150L
            interpolator = CubicBezierInterpolator(0.48f, 0.04f, 0.52f, 0.96f)
        }
        animationSet.addAnimation(slideAnim)
        animationSet.addAnimation(fadeInAnim)
        animationSet.addAnimation(fadeOutAnim)
        animationSet.setAnimationListener(SwitchAnimationListener(barrageAnimation, 8))
        val avatarRight4 = barrageAnimation.avatarRight()
        if (avatarRight4 != null) {
            avatarRight4.startAnimation(animationSet)
        }
    }

    private fun onAnimationStart10(animation: Animation?) {
    }

    private fun onAnimationEnd10(animation: Animation?) {
        val barrageAnimation = target as BarrageAnimation
        if (barrageAnimation.host != null) {
            val contentLayout = barrageAnimation.contentLayout()
            if (contentLayout != null) {
                ViewUtils.setLayoutVisibility(8, contentLayout)
            }
            val backgroundView = barrageAnimation.backgroundView()
            if (backgroundView != null) {
                backgroundView.background = null
            }
            barrageAnimation.clearHost()
        }
        barrageAnimation.release()
        val frescoVViewStub = barrageAnimation.emoteRenderer
        if (frescoVViewStub != null) {
            (frescoVViewStub as SlotBarrageWidget).bindData(null)
        }
    }

    private fun onAnimationRepeat10(animation: Animation?) {
    }

    private fun onAnimationStart11(animation: Animation?) {
        val barrageMessageView = target as BarrageMessageView
        val avatar = barrageMessageView.avatar()
        if (avatar != null) {
            ViewUtils.setAvatarVisibility(avatar, 0)
        }
        val space = barrageMessageView.spaceLazy.value as Space?
        if (space != null) {
            ViewUtils.setSpaceVisibility(space, 0)
        }
        val avatar2 = barrageMessageView.avatar()
        if (avatar2 != null) {
            ViewUtils.setAvatarAlpha(avatar2, 1.0f)
        }
    }

    private fun onAnimationEnd11(animation: Animation?) {
        val barrageMessageView = target as BarrageMessageView
        val avatar = barrageMessageView.avatar()
        if (avatar != null) {
            ViewUtils.setAvatarVisibility(avatar, 8)
        }
        val space = barrageMessageView.spaceLazy.value as Space?
        if (space != null) {
            ViewUtils.setSpaceVisibility(space, 8)
        }
    }

    private fun onAnimationRepeat11(animation: Animation?) {
    }

    private fun onAnimationStart12(animation: Animation?) {
        (target as ValueAnimator).start()
    }

    private fun onAnimationEnd12(animation: Animation?) {
    }

    private fun onAnimationRepeat12(animation: Animation?) {
    }

    private fun onAnimationStart13(animation: Animation?) {
    }

    private fun onAnimationEnd13(animation: Animation?) {
        if (LiveFeatures.isEnabled()) {
            val liveStatePresenter = target as LiveStatePresenter
            if (liveStatePresenter.loaded) {
                return
            }
            liveStatePresenter.bridge.dispatch(AFwS146S0000000_24_I1.`get$arr$`(681))
        }
    }

    private fun onAnimationRepeat13(animation: Animation?) {
    }

    private fun onAnimationStart14(animation: Animation?) {
    }

    private fun onAnimationEnd14(animation: Animation?) {
        (target as Function0<*>).invoke()
    }

    override fun onAnimationStart(animation: Animation?) {
        when (caseIndex) {
            0 -> onAnimationStart0(animation)
            1 -> onAnimationStart1(animation)
            3 -> onAnimationStart3(animation)
            4 -> onAnimationStart4(animation)
            5 -> onAnimationStart5(animation)
            6 -> onAnimationStart6(animation)
            7 -> onAnimationStart7(animation)
            8 -> onAnimationStart8(animation)
            10 -> onAnimationStart10(animation)
            11 -> onAnimationStart11(animation)
            12 -> onAnimationStart12(animation)
            13 -> onAnimationStart13(animation)
            14 -> onAnimationStart14(animation)
            else -> { }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (caseIndex) {
            2 -> onAnimationRepeat2(animation)
            4 -> onAnimationRepeat4(animation)
            5 -> onAnimationRepeat5(animation)
            6 -> onAnimationRepeat6(animation)
            7 -> onAnimationRepeat7(animation)
            9 -> { }
            10 -> onAnimationRepeat10(animation)
            11 -> onAnimationRepeat11(animation)
            12 -> onAnimationRepeat12(animation)
            13 -> onAnimationRepeat13(animation)
            else -> { }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (caseIndex) {
            0 -> onAnimationEnd0(animation)
            1 -> onAnimationEnd1(animation)
            2 -> onAnimationEnd2(animation)
            3 -> onAnimationEnd3(animation)
            4 -> onAnimationEnd4(animation)
            5 -> onAnimationEnd5(animation)
            6 -> onAnimationEnd6(animation)
            7 -> onAnimationEnd7(animation)
            8 -> onAnimationEnd8(animation)
            9 -> onAnimationEnd9(animation)
            10 -> onAnimationEnd10(animation)
            11 -> onAnimationEnd11(animation)
            12 -> onAnimationEnd12(animation)
            13 -> onAnimationEnd13(animation)
            14 -> onAnimationEnd14(animation)
            else -> { }
        }
    }
}
