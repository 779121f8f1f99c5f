/*
 * Renders one onboarding grid card from a GridOnboardingState: a title with a trailing chevron
 * icon, an image fetched from one of two URLs, and a rounded vertical gradient background with a
 * thin stroke. onViewCreated must run before onBind. It sizes the image view from the screen
 * width, stores it in imageView, wires clicks to TakoOnboardingViewModel and subscribes to its
 * GridEvents. onBind then fills the views and loads the image into the stored imageView. After
 * each bind, the card's top and height are posted to the view model, and visibility is set once
 * the view model reports it has loaded.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.ui

import app.ui.ActualReceiver
import common.AssemBindable
import app.ui.AssemVMFactory
import common.AttrResolver
import app.ui.ConnectivityChecker
import common.DensityUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import common.DrawableUtils
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import common.GridDefaultState
import common.GridEvents
import app.ui.GridOnboardingState
import common.ImageLoadCallback
import common.ImageLoader
import common.ImageSizeResolver
import common.MapUtils
import common.OnboardingCardType
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewAlphaUtils
import app.ui.ViewHolder2
import common.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel

import online.lihon.tiktok.R

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

class TakoOnBoardingGridAssem : ReusedUISlotAssem<ActualReceiver>(), AssemBindable {

    var imageView: SmartImageView? = null

    /**
     * Created lazily through AssemVMFactory, with GridDefaultState as the initial state and the
     * view model's class name as its key.
     */
    val onboardingVM: TakoOnboardingViewModel by run {
        val vmClass = TakoOnboardingViewModel::class
        AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            DslBuilder,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            GridDefaultState,
            null,
            true
        )
    }

    override fun onAttach() {
    }

    override fun onStateChanged(state: Any?) {
    }

    override fun canBind(item: Any?): Boolean = true

    /**
     * Payloads are ignored, so every partial update repeats the full onBind.
     */
    override fun bindWithPayloads(holder: ViewHolder2, payloads: MutableList<Any>) {
        onBind(holder)
    }

    override fun layoutId(): Int {
        return R.layout.fyb
    }

    override fun onBind(item: Any) {
        item as GridOnboardingState

        val contentView = getContentView()

        contentView.findViewById<TuxTextView>(R.id.tv_description)?.let { tv ->
            tv.text = item.content?.text?.title
            // When textColor is null the text keeps its current color and the chevron gets a null
            // tint.
            item.content?.textColor?.resolve(tv.context)?.let(tv::setTextColor)
            val iconParams = TuxIconParams().apply {
                resId = R.raw.icon_chevron_right_fill_ltr
                tint = item.content?.textColor?.resolve(tv.context)
                width = DensityUtils.toPx(DpConverter.toDp(12))
                height = DensityUtils.toPx(DpConverter.toDp(12))
            }
            // The bounds repeat the 12dp size requested in iconParams.
            DrawableUtils.applyDrawable(tv, iconParams.build(tv.context).apply {
                setBounds(
                    0,
                    0,
                    DensityUtils.toPx(DpConverter.toDp(12)),
                    DensityUtils.toPx(DpConverter.toDp(12))
                )
            }, tv.context)
            tv.compoundDrawablePadding = DensityUtils.toPx(DpConverter.toDp(3))
        }

        // Picks darkUrl when ConnectivityChecker reports a connection and lightUrl otherwise; if
        // the chosen URL is null, no request is made and imageView keeps whatever it showed
        // before.
        val imgUri = if (ConnectivityChecker.isConnected(hostContext)) {
            item.content?.text?.darkUrl
        } else {
            item.content?.text?.lightUrl
        }
        if (imgUri != null) {
            val req = ImageLoader.load(imgUri)
            // If no size resolves for the GRID card type, the request keeps its default size.
            val size = ImageSizeResolver.resolve(req.model, OnboardingCardType.GRID)

            size?.let { it1 -> req.setSize(it1) }
            req.callback = ImageLoadCallback("tako_onboarding_image", MapUtils.newMap(), imageView, imgUri, 16)
            req.into(imageView)
            req.execute()
        }

        item.content?.let {
            val startColor = it.startColor?.resolve(hostContext)
            val endColor = it.endColor?.resolve(hostContext)

            // The background is replaced only when both colors resolve; otherwise the view keeps
            // its existing background.
            if (startColor != null && endColor != null) {
                GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    colors = intArrayOf(startColor, endColor)
                    cornerRadius = DensityUtils.toPx(DpConverter.toDp(20f)).toFloat()
                }.let { g ->

                    try {
                        if (hostContext != null) {
                            // Uses the stroke color from the theme attribute, or Color.GRAY if it
                            // can't be resolved; no stroke is drawn when hostContext is null.
                            val line = hostContext?.let { ctx -> AttrResolver.resolveColor(R.attr.a0q, ctx) } ?: Color.GRAY
                            g.setStroke(DensityUtils.toPx(DpConverter.toDp(0.5f)), line)
                        }
                    } catch (e: Exception) {
                        // If resolving the attribute throws, the same 0.5dp stroke is drawn in a
                        // fixed light gray.
                        g.setStroke(DensityUtils.toPx(DpConverter.toDp(0.5f)), 0xFFE0E0E0.toInt())
                    }

                    contentView.background = g
                }
            }
        }

        onboardingVM.reset()
        // Posting to the view delays reading top and height until after the pending layout pass,
        // when they hold real values instead of zero.
        HandlerHook.viewPost(contentView, Runnable {
            onboardingVM
                .onBoardingPageScrolled(
                    GridOnboardingViewEvent(contentView.top, contentView.height)
                )
        })

        // The card is shown only when content is non-null and its visible flag is true.
        onboardingVM.runWhenLoaded { visible(item.content?.visible == true) }
    }

    override fun onViewCreated(contentView: View) {
        ViewAlphaUtils.resetAlpha(contentView, null)

        // Example: with a 1080px screen, paddingPx 36 and gapPx 48, width = 1080 - 36 - 96 = 948,
        // maxWidth = 474, and height = 474 * 168 / 173 = 460 after integer division. Only the
        // height is overridden.
        contentView.findViewById<SmartImageView>(R.id.m6z).let { v ->
            val width = v.context.resources.displayMetrics.widthPixels -
                    paddingPx - gapPx * 2

            val maxWidth = width / 2
            // Keeps the image at a 173:168 aspect ratio
            val height = maxWidth * 168L / 173L
            val layoutParams = v.layoutParams
            layoutParams.height = height.toInt()
            ViewUtils.applyLayoutParams(
                v,
                layoutParams
            )
            imageView = v
        }

        ViewUtils.onClick({
            onboardingVM.click(Event2("click", OnBoardingInfo()))
        }, contentView)

        // Only OnboardingInfo events trigger getOnBoardingTrigger, carrying their sessionId and
        // synthesis; other values are ignored.
        SubscribeHelper.subscribe(this, onboardingVM, GridEvents, DispatcherProvider.of(false), {
            if (it is OnboardingInfo) {
                onboardingVM.getOnBoardingTrigger(
                    OnBoardingTriggerEvent(
                        sessionId = it.sessionId,
                        synthesis = it.synthesis
                    )
                )
            }
        }, 4)
    }

    override fun unBind() {

    }

    companion object {

        @JvmField
        val delayMs = 80L

        /**
         * Computed once, when the companion object is initialized, and used only for the
         * image-height calculation in onViewCreated.
         */
        @JvmField
        val paddingPx = DensityUtils.toPx(DpConverter.toDp(12))

        @JvmField
        val gapPx = DensityUtils.toPx(DpConverter.toDp(16))

    }
}
