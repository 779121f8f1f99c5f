/*
 * Builds an onboarding page that pairs a looping top animation with a static picture, plus body
 * text, an action button and a close icon. The animation comes from OnboardingAnimationLoader. The
 * picture is fetched separately under the same onboarding resource key and is shown only on
 * success. Button and close clicks log a tracking event and then call the host callbacks set
 * through setClickConfig. setShowConfig supplies the callback that the posted button-show block
 * reads when it runs.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import X._01g8
import java.io.File
import online.lihon.tiktok.R

/**
 * 带图片的引导页
 */
class OnboardingImageView(
    context: Context,
    attributes: AttributeSet?
) : LinearLayout(context, attributes, 0) {

    private val rootView: View
    private val animationView: _01g8
    private val actionButton: ActionButton2
    private val clickConfig = DialogCallbacks()
    private val showConfig = DisclaimerCallbacks()
    private val content = BotTitleStrings()

    init {
        rootView = ViewUtils.inflate(
            R.layout.fwg,
            ViewUtils.inflaterFrom(context),
            this
        )
        orientation = VERTICAL

        animationView = rootView.findViewById(R.id.ofb)
        val imageView: SmartImageView = rootView.findViewById(R.id.ofe)
        rootView.findViewById<View>(R.id.ofg)
        actionButton = rootView.findViewById(R.id.eys)
        val bodyView = rootView.findViewById<TextView>(R.id.f4d)
        val closeIcon: TuxIconView = rootView.findViewById(R.id.bs3)

        // 背景色
        setBackgroundColor(ColorHelper.resolveAttrColor(R.attr.a0_))
        closeIcon.applyPadding(
            top = ScreenUtils.getStatusBarHeight(closeIcon.context),
        )

        // 顶部动画
        OnboardingAnimationLoader.load(animationView, false, this@OnboardingImageView.getContext(), true, null)
        // The picture follows the light or dark theme of the image view's context, chosen once at
        // construction.
        val filePath = if (DarkModeChecker.isDark(imageView.context)) {
            "tako_onboarding_dark.png"
        } else {
            "tako_onboarding_light.png"
        }
        // On failure the callback does nothing, so the image view keeps whatever the layout gives
        // it.
        TakoAbTest.loadResource(
            "tikbot_bot_onboarding_resource",
            "onboarding/$filePath",
            { isSuccess: Boolean, path: String ->
                if (isSuccess) {
                    imageView.setImageURI(Uri.fromFile(File(path)))
                }
            },
            false
        )

        // buttons
        actionButton.text = content.buttonText

        actionButton.setGradient(SuggestionGradient.colors())

        // 底边距 10dp
        ViewAlphaUtils.setBottomMargin(actionButton, 10.dpToPixels())

        // 按钮点击事件
        ViewUtils.onClick(actionButton) {
            // Logs the click with the SchemeLegal action before handing off to gotoChat.
            BotTrackHelper.onboardingStyleClick(clickName = BotAction.SchemeLegal.value)
            clickConfig.gotoChat.invoke()
        }
        HandlerHook.viewPost(actionButton) {
            showConfig.onButtonShow.invoke()
        }

        // 引导文案
        bodyView.text = content.bodyText
        // This is invoked once during init, so a later setClickConfig does not change this call.
        clickConfig.applyVisibility.invoke(bodyView, false)

        // Close icon
        ViewUtils.onIconClick(closeIcon) {
            // The close icon logs Dismiss and then calls gotoPrivacyPolicy.
            BotTrackHelper.onboardingStyleClick(clickName = BotAction.Dismiss.value)
            clickConfig.gotoPrivacyPolicy.invoke()
        }
    }

    /**
     * Stops the looping top animation when the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
    }

    fun setClickConfig(receiver: DialogCallbacks.() -> Unit) = clickConfig.receiver()

    fun setShowConfig(receiver: DisclaimerCallbacks.() -> Unit) = showConfig.receiver()
}
