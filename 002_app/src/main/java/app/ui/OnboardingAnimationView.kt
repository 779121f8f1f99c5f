/*
 * Builds a full-screen onboarding page that plays two animations above body text, an action button
 * and a close icon. Both animations go through OnboardingAnimationLoader: the first loops, and the
 * second plays once in its bold variant. Host code supplies navigation and show callbacks through
 * setClickConfig and setShowConfig. The lambdas registered in init read those callbacks only when
 * they fire, so setting them after construction still affects clicks. Detaching the view cancels
 * whichever animation is still running.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import X._01g8
import online.lihon.tiktok.R

/**
 * 带两段动画的引导页
 */
class OnboardingAnimationView(
    context: Context,
    attributes: AttributeSet?
) : LinearLayout(context, attributes, 0) {

    private val rootView: View
    private val firstAnimationView: _01g8
    private val secondAnimationView: _01g8
    private val actionButton: ActionButton2
    /**
     * Holds the navigation callbacks. setClickConfig fills it, and the click handlers read it.
     */
    private val clickConfig = DialogCallbacks()
    private val showConfig = DisclaimerCallbacks()
    private val content = BotTitleStrings()

    init {
        rootView = ViewUtils.inflate(
            R.layout.fwj,
            ViewUtils.inflaterFrom(context),
            this
        )
        orientation = VERTICAL

        firstAnimationView = rootView.findViewById(R.id.ofb)
        secondAnimationView = rootView.findViewById(R.id.yse)
        actionButton = rootView.findViewById(R.id.eys)
        val bodyView = rootView.findViewById<TextView>(R.id.f4d)
        val closeIcon: TuxIconView = rootView.findViewById(R.id.bs3)

        // 背景色
        setBackgroundColor(ColorHelper.resolveAttrColor(R.attr.a0_))
        // Pads the close icon's top by the status bar height so that it sits below the status bar.
        closeIcon.applyPadding(
            top = ScreenUtils.getStatusBarHeight(closeIcon.context),
        )

        // 顶部动画
        OnboardingAnimationLoader.load(firstAnimationView, false, this@OnboardingAnimationView.getContext(), true, null)
        // When the one-shot animation ends, the listener sets this view visible and removes itself
        // from that animator.
        OnboardingAnimationLoader.load(
            secondAnimationView,
            isBoldLanding = true,
            context = secondAnimationView.context,
            repeatForever = false,
            listener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    secondAnimationView.visibility = View.VISIBLE
                    animation.removeListener(this)
                }
            }
        )

        // buttons
        actionButton.text = content.buttonText

        actionButton.setGradient(AnimationGradient.colors())

        // 底边距 10dp
        ViewAlphaUtils.setBottomMargin(actionButton, 10.dpToPixels())

        // 按钮点击事件
        ViewUtils.onClick(actionButton) {
            clickConfig.gotoChat.invoke()
        }
        HandlerHook.viewPost(actionButton) {
            showConfig.onButtonShow.invoke()
        }

        // 引导文案
        bodyView.text = content.bodyText
        // This runs during init, so it uses the applyVisibility that clickConfig holds at
        // construction, not one assigned later.
        clickConfig.applyVisibility.invoke(bodyView, false)

        // Close icon
        ViewUtils.onIconClick(closeIcon) {
            clickConfig.gotoPrivacyPolicy.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (firstAnimationView.isAnimating) {
            firstAnimationView.cancelAnimation()
        }
        if (secondAnimationView.isAnimating) {
            secondAnimationView.cancelAnimation()
        }
    }

    /**
     * Runs the lambda with clickConfig as its receiver, letting callers assign its callbacks in
     * place.
     */
    fun setClickConfig(receiver: DialogCallbacks.() -> Unit) = clickConfig.receiver()

    fun setShowConfig(receiver: DisclaimerCallbacks.() -> Unit) = showConfig.receiver()
}
