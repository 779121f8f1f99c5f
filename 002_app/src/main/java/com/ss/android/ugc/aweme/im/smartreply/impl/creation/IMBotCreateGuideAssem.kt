/*
 * Builds the guide panel of the AI-bot creation flow. On bind it fills the guide texts and banner,
 * wires the close buttons to IMAIBotCreationVM, and subscribes to that view model's events. The
 * guide container is shown only when the state step is 1. Guide text is always written by
 * setDefaultGuideText and then setGuideText, both at bind and on each GuideTextEvent. The first
 * usable ProgressEvent starts a looping alpha-video player and sets alphaAttached, which onDestroy
 * reads to clear and detach the player before stopping it.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.creation

import app.ui.ActionButton2
import app.ui.AlphaPlayerView
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.ErrorEvent
import app.ui.GuideTextEvent
import app.ui.NoopComponentMarker
import app.ui.ProgressEvent
import app.ui.SmartReplyService
import app.ui.VmFactoryKey
import app.ui.bindAction
import app.ui.bindClick
import app.ui.hide
import app.ui.show
import app.ui.subscribe

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.live.alphaplayer.controller.PlayerController

import online.lihon.tiktok.R

class IMBotCreateGuideAssem : UISlotAssem() {

    val vmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.createKey(this, IMAIBotCreationVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { IMAIBotCreationVM::class.java.name },
        VmFactoryKey,
        null,
        true
    )
    /**
     * The view model is cast on each access, and the first read creates it through vmLazy.
     */
    val vm: IMAIBotCreationVM get() = vmLazy.value as IMAIBotCreationVM

    var bannerImage: ImageView? = null
    var alphaPlayerView: AlphaPlayerView? = null
    /**
     * This is set only after a controller is attached in the ProgressEvent handler. onDestroy
     * reads it to decide whether to detach.
     */
    var alphaAttached = false

    override fun getLayoutRes() = R.layout.ch0

    override fun onBindView() {
        super.onBindView()

        // The step is read once, at bind time. Step 1 shows this view and any other step hides it.
        rootView.findViewById<View>(R.id.jug)?.let {
            val step = vm.getState().step
            if (step == 1) show(it) else hide(it)
        }

        // Both branches reset the default text first. Only the body resource passed to
        // setGuideText depends on whether the panel is showing.
        if (SmartReplyService.isPanelShowing()) {
            setDefaultGuideText()
            setGuideText(2131847802)
        } else {
            setDefaultGuideText()
            setGuideText(2131850092)
        }

        rootView.findViewById<ImageView>(R.id.kyx)?.let { imageView ->
            imageView.setImageDrawable(
                DrawableBuilder().apply { iconRes = R.drawable.pb }.build(imageView.context)
            )
            bannerImage = imageView
        }

        //初始化alphaPlayerView
        val playerView = rootView.findViewById<AlphaPlayerView>(R.id.b0x)
        // This is stored even when the view is not found, so every later use goes through a safe
        // call.
        alphaPlayerView = playerView

        rootView.findViewById<TuxIconView>(R.id.e_p)?.let { lottieIconView ->
            lottieIconView.bindClick {
                vm.close()
            }
        }

        rootView.findViewById<ActionButton2>(R.id.dcw)?.let { imageView ->
            imageView.bindAction {
                vm.closePanle()
            }
            // The button is tinted in place only if the attribute resolves and the background is a
            // GradientDrawable. Otherwise the background is left unchanged.
            AttrResolver.resolveColor(R.attr.ca, imageView.context)?.let { color ->
                val drawable = imageView.background as? GradientDrawable
                if (drawable != null) {
                    drawable.setColor(color)
                }
            }
        }

        subscribe(vm, GuideTextEvent) { guideText ->
            setDefaultGuideText()
            setGuideText(guideText.guideText)
        }

        // Only INIT_ERROR shows a toast, and other error types are ignored here.
        subscribe(vm, ErrorEvent) { errorEvent ->
            if (errorEvent.errorType == IMAIBotErrorType.INIT_ERROR) {
                ImplBase.fakeToast(R.string.IM_OnboardingGuide_FailedToGenerateBot_Toast, 0)
            }
        }

        subscribe(vm, ProgressEvent) { progressState ->
            val isError = progressState.error
            // Error progress is skipped. A visible player view also returns early, so no second
            // controller is built in that case.
            if (isError) {
                return@subscribe
            }
            if (alphaPlayerView?.visibility == View.VISIBLE) {
                return@subscribe
            }
            val alphaPlayer = alphaPlayerView
            if (alphaPlayer != null) {
                alphaPlayer.scaleType = ImageView.ScaleType.FIT_CENTER
                val playerController = PlayerController(false)
                    .setPlayer(alphaPlayer)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                alphaPlayer.setPlayerController(playerController)
                // The controller is set on the view and attached before the flag is set and before
                // looping starts.
                playerController.attachAlphaView(alphaPlayer)
                alphaAttached = true
                playerController.loop()
            }
        }

    }

    /**
     * Fills the first title and body pair and its pen icon, all from fixed resources.
     */
    fun setDefaultGuideText() {
        rootView.findViewById<TextView>(R.id.xri)?.let { textView ->
            textView.text = textView.context.getString(2131850093)
        }
        rootView.findViewById<TextView>(R.id.fyc)?.let { textView ->
            textView.text =
                textView.context.getString(2131850091)
        }
        rootView.findViewById<TuxIconView>(R.id.n7p)?.let { imageView ->
            imageView.setIconRes(R.raw.icon_pen_star_fill)
        }
    }

    /**
     * Fills the second pair. The title and icon are fixed, and only the body text comes from
     * resId.
     */
    fun setGuideText(resId: Int) {
        rootView.findViewById<TextView>(R.id.xrj)?.let { textView ->
            textView.text = textView.context.getString(2131850094)
        }
        rootView.findViewById<TextView>(R.id.fye)?.let { textView ->
            textView.text = textView.context.getString(resId)
        }
        rootView.findViewById<TuxIconView>(R.id.n7q)?.let { imageView ->
            imageView.setIconRes(R.raw.icon_ai_bubble_fill)
        }
    }

    /**
     * Clear and detach run only when alphaAttached is set and then reset it. stop is called in
     * every case, after them.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (alphaAttached) {
            alphaPlayerView?.clear()
            alphaPlayerView?.let {
                it.playerController?.detachAlphaView(it)
            }
            alphaAttached = false
        }
        alphaPlayerView?.stop()
    }
}
