package com.ss.android.ugc.aweme.tako.startup.onboarding.ui

import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ConnectivityChecker
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.DpConverter
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.LinkClickableSpan
import app.ui.MapUtils2
import app.ui.NoopComponentMarker
import app.ui.OnboardingImageHelper
import app.ui.OnboardingInfo2
import app.ui.RtlUtils
import app.ui.SlotItem
import app.ui.SubscribeHelper
import app.ui.TextColorSpan
import app.ui.ViewAlphaUtils
import app.ui.ViewUtils
import app.ui.VerticalEventHandler
import app.ui.VerticalOnboardingState
import app.ui.VerticalViewModelConfig

import lambdas.ContentPostRunnable
import lambdas.OnboardingClickListener
import lambdas.VerticalViewModelInitializer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel

import kotlin.jvm.internal.AFwS236S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

/**
 * Onboarding slot shown in the vertical layout.
 */
class TakoOnboardingVerticalAssem : ReusedUISlotAssem<TakoOnboardingVerticalAssem>(), AssemBindable {
    private val viewModelLazy = AssemVMFactory.create(this,AssemVMFactory.getVmKey(this, TakoOnboardingViewModel::class),NoopComponentMarker,DslBuilderHolder.defaultBuilder,VerticalViewModelInitializer(TakoOnboardingViewModel::class, 358),VerticalViewModelConfig,null,true
    )

    val onboardingVM: TakoOnboardingViewModel by viewModelLazy
    @JvmField
    var descriptionView: TuxTextView? = null
    @JvmField
    var imageView: SmartImageView? = null

    override fun getLayoutId(): Int = R.layout.fyg

    override fun onBind(id: Any) {
        val data = id as VerticalOnboardingState

        // Apply text info
        val info = data.info
        info?.textInfo?.text?.let { text ->
            val highlightText = info.highlightText
            highlightText?.let {
                info.highlightColor?.resolve(context)?.let { highlightColor->
                    val startIndex = text.indexOf(highlightText)
                    val endIndex = startIndex + highlightText.length

                    if (startIndex >= 0 && endIndex <= text.length) {
                        val spannedText = SpannableString(text)

                        val underlineSpan =
                            LinkClickableSpan(32, false)
                        runCatching {   spannedText.setSpan(
                            underlineSpan,
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )}


                       val vimColor=   TextColorSpan(highlightColor)
                        vimColor.textView = descriptionView
                        runCatching {   spannedText.setSpan(
                            vimColor,
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )}


                        descriptionView?.text = spannedText
                    }
                }
            }
        }

        // Apply image based on theme
        val url = if (ConnectivityChecker.isDarkMode(context)) {
            data.info?.textInfo?.darkImageUrl
        } else {
            data.info?.textInfo?.lightImageUrl
        }

        url?.let {
            ImageLoader.load(it).apply {

                OnboardingImageHelper.getImageSize(model, OnboardingInfo2.VERTICAL)?.let {size->

                    resize(size)

                }
                into(imageView)
                callback=    ImageLoadCallback14("tako_onboarding_image", MapUtils2.getEmptyMap(), imageView, url, 16)
                start()
            }


            context?.let {
                if(RtlUtils.isRtl(it)){
                    imageView?.run {   ViewUtils.setAspectRatio(this, -1f)}
                }

            }
        }


        // VM lifecycle
        onboardingVM.reset()

        HandlerHook.viewPost(contentView, ContentPostRunnable(this, 95))

        onboardingVM.runWhenLoaded(AwS524S0100000_21_I1(data, 1272))
    }

    override fun onViewCreated(view: View) {
        ViewAlphaUtils.applyTouchAlpha(view, null)
        // Find views
        descriptionView = view.findViewById(R.id.tv_description)
        imageView = view.findViewById(R.id.m_n)

        val indicatorView =
            view.findViewById<View>(R.id.lvt)

        indicatorView?.let { indicator ->

            val indicatorBackground =
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(
                        if (ConnectivityChecker.isDarkMode(context)) {
                            context?.let {
                                AttrResolver.resolveColor(R.attr.a29, it)
                            } ?: Color.TRANSPARENT
                        } else {
                            context?.let {
                                AttrResolver.resolveColor(R.attr.a0q, it)
                            } ?: Color.TRANSPARENT

                        }
                    )
                }


            indicator.background = indicatorBackground
        }

        // Rounded card background with a thin border
        val cardBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            val b2 =  context?.resources?.getDimension(R.dimen.b2)
                ?: 0f
            cornerRadius = b2

            if (ConnectivityChecker.isDarkMode(context)) {
                context?.let {
                    AttrResolver.resolveColor(R.attr.a06, it)
                }?.let {
                    setColor(it)
                }


                val n =     DimenUtils.roundToInt(DpConverter.dpToPx(0.5))

                context?.let {     AttrResolver.resolveColor(R.attr.a0q, it)}?.let {
                    setStroke(n, it)
                }
            } else {
              context?.let {   AttrResolver.resolveColor(R.attr.a08, it)}?.let {
                    setColor(it)
                }
              val strokeW = DimenUtils.roundToInt(DpConverter.dpToPx(0.5))
              context?.let {    AttrResolver.resolveColor(R.attr.a0p, it)}?.let {
                    setStroke(strokeW, it)
                }


            }
        }
        view.background = cardBackground


        // Bind click listener
        ViewUtils.bindClickListener(OnboardingClickListener(this, 78), view)

        SubscribeHelper.subscribe(
            this,
            onboardingVM,
            VerticalEventHandler,
            DispatcherProvider.provide(false),
            AFwS236S0000000_21_I1.`get$arr$`(28),
            4)

    }

    override fun onDetach() {
    }

    override fun canBind(id: Any): Boolean = true

    override fun onBind(id: SlotItem, payloads: List<Any>) {
        onBind(id)
    }

    override fun onRecycle(id: Any) {}
    override fun unBind() {}
}
