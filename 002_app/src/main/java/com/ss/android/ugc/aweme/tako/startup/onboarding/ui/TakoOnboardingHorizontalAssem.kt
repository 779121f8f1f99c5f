/*
 * Binds a HorizontalOnboardingState into a reusable onboarding card slot. onViewCreated runs
 * first: it caches the description, card and mic views in fields, sizes the card from the screen
 * width, and subscribes the slot to the view model's events. onBind then reads those fields to set
 * the highlighted text, load the theme-specific card image, build a rounded gradient background
 * and show or hide the mic image. At the end of onBind it resets the shared
 * TakoOnboardingViewModel and queues work for when the view model has loaded. A null view field is
 * skipped without error, so that part is simply left undrawn.
 */
package com.ss.android.ugc.aweme.tako.startup.onboarding.ui

import app.ui.ActualReceiver
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ConnectivityChecker
import app.ui.DescriptionTextView
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.DpConverter
import app.ui.HorizontalEventHandler
import app.ui.HorizontalOnboardingState
import app.ui.HorizontalViewModelConfig
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.MapUtils2
import app.ui.NoopComponentMarker
import app.ui.OnboardingConfigProvider
import app.ui.OnboardingImageHelper
import app.ui.OnboardingInfo2
import app.ui.OnboardingLayoutFactory
import app.ui.SlotItem
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewAlphaUtils
import app.ui.ViewUtils

import lambdas.ContentPostRunnable
import lambdas.HorizontalPostRunnable
import lambdas.HorizontalViewModelInitializer
import lambdas.OnboardingClickListener

import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel

import kotlin.Pair
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import online.lihon.tiktok.R

/**
 * Onboarding slot shown in the horizontal layout.
 */
class TakoOnboardingHorizontalAssem : ReusedUISlotAssem<ActualReceiver>(), AssemBindable {
    /**
     * The view model comes lazily from AssemVMFactory, keyed to this assem, so nothing is created
     * until onboardingVM is first read.
     */
    private val viewModelLazy = AssemVMFactory.create(this,AssemVMFactory.getVmKey(this, TakoOnboardingViewModel::class),NoopComponentMarker,DslBuilderHolder.defaultBuilder,HorizontalViewModelInitializer(TakoOnboardingViewModel::class, 452),HorizontalViewModelConfig,null,true
    )

    val onboardingVM: TakoOnboardingViewModel by viewModelLazy
    @JvmField
    var descriptionView: DescriptionTextView? = null
    @JvmField
    var cardImage: SmartImageView? = null
    @JvmField
    var micImage: SmartImageView? = null

    override fun getLayoutId(): Int = R.layout.fyc

    /**
     * Any id that is not a HorizontalOnboardingState throws a ClassCastException here, because
     * canBind accepts every item.
     */
    override fun onBind(id: Any) {
        val data = id as HorizontalOnboardingState

        // Apply text info with partial highlight
        val info = data.info
        info?.textInfo?.text?.let { text ->
            val highlightText = info.highlightText
            val highlightColor = info.highlightColor.resolve(context)
            val textView = descriptionView

            // Text is set only together with a highlight. If the highlight color does not resolve,
            // this block leaves the description text as it was.
            if (highlightColor != null) {
                // indexOf returns -1 when the highlight is absent, and the check below then skips
                // it. For text "Tap to start" with highlight "start", startIndex is 7 and endIndex
                // is 12, so the range 7 until 12 colors "start".
                val startIndex = text.indexOf(highlightText)
                val endIndex = startIndex + highlightText.length

                if (startIndex >= 0 && endIndex <= text.length) {
                    textView?.run { setText(text) }
                    descriptionView?.run {
                        highlights = listOf(Pair(
                            startIndex until endIndex,
                            highlightColor
                        ))
                        refresh()
                    }
                }
            }
        }

        // Dark mode selects darkImageUrl and light mode selects lightImageUrl. If the chosen URL
        // is null, no image is loaded and the card keeps its previous image.
        val isDarkMode = ConnectivityChecker.isDarkMode(this.context)
        // Apply card image based on theme
        val url = if (isDarkMode) {
            data.info?.textInfo?.darkImageUrl
        } else {
            data.info?.textInfo?.lightImageUrl
        }



        url?.let {
            ImageLoader.load(it).apply {

                // The image is resized only when the helper returns a size for this model in
                // HORIZONTAL mode. Otherwise the loader's default size is used.
                OnboardingImageHelper.getImageSize(model,OnboardingInfo2.HORIZONTAL)?.also {size->
                    resize(size)
                    }


                callback =   ImageLoadCallback14("tako_onboarding_image", MapUtils2.getEmptyMap(), cardImage, url, 16)
                into(cardImage)

                start()

            }

        }


        // The corner radius comes from the b2 dimension. It falls back to 16dp when the context or
        // resources are null, or when the dimension is missing.
        val radius =     try {
            context?.resources?.getDimension(R.dimen.b2)
                ?: DpConverter.dpToPx(16)
        } catch (_: Resources.NotFoundException) {
            DpConverter.dpToPx(16)
        }

        // The 0.5dp stroke is converted to pixels and rounded to an int. At a density of 2 this
        // gives 1px.
        val strokeW = DimenUtils.roundToInt(DpConverter.dpToPx(0.5))

        val shape = RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null, null
        )
        // Both gradient colors are read from the holder's current state rather than from data. An
        // unresolved color becomes 0, which is fully transparent.
        val highStartColor =
            (contentHolder?.state as HorizontalOnboardingState).info?.startColor?.resolve(context) ?: 0

        val highEndColor =
            (contentHolder?.state as HorizontalOnboardingState).info?.endColor?.resolve(context) ?: 0

        // The stops are 0, 0.4 and 1, with the start color repeated. The first 40% of the gradient
        // span therefore stays the start color, and CLAMP carries the end color beyond the span.
        val startGradientDrawable = ShapeDrawable(shape).apply {
            paint.shader = LinearGradient(
                0f, 0f, 0f, 1f,
                intArrayOf(highStartColor, highStartColor, highEndColor),
                floatArrayOf(0f, 0.4f, 1f),
                Shader.TileMode.CLAMP
            )

        }

        val strokeDrawable = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            cornerRadius = radius
            val strokeColor = context?.let {
                AttrResolver.resolveColor(R.attr.a0q, it)
            } ?: Color.TRANSPARENT
            setStroke(strokeW, strokeColor)
        }

        // Layers are drawn in array order, so the stroke outline is drawn on top of the gradient
        // fill.
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(startGradientDrawable, strokeDrawable))

        contentView.findViewById<View>(R.id.f5_).background = layerDrawable


        // Layout type 2 hides the mic image, and every other type shows it. Type 1 also binds the
        // image model created by the layout factory for type 2.
        val layoutType = data.layoutType
        if(layoutType != 2){
            micImage?.let {
                ViewUtils.setVisibility(
                    View.VISIBLE,
                    it
                )

            }
            if (layoutType==1){
                val layout = OnboardingLayoutFactory.create(2, context)
                micImage?.run {
                    ViewUtils.bindImageModel(this, layout.imageModel)
                }

            }
        }else{
            micImage?.let {
                ViewUtils.setVisibility(
                    View.GONE,
                    it
                )
            }
        }
        // When the config provides a shadow URL, it is loaded into the same micImage after any
        // image model bound above.
        val shadow =
            OnboardingConfigProvider.getConfig()?.shadow?.shadow
        // load mic image
        shadow?.let {

            ImageLoader.load(shadow).apply {
                into(micImage)
                start()
            }
        }






        // VM lifecycle
        HandlerHook.viewPost(hostView, HorizontalPostRunnable(this, 187))
        // reset runs synchronously between the two posts, so both posted runnables execute after
        // the reset and after onBind returns. runWhenLoaded then defers work that uses this
        // binding's data.
        onboardingVM.reset()
        HandlerHook.viewPost(contentView, ContentPostRunnable(this, 94))
        onboardingVM.runWhenLoaded(AwS524S0100000_21_I1(data, 1271))
    }

    override fun onViewCreated(view: View) {
        ViewAlphaUtils.applyTouchAlpha(view, null)
        // Find views
        val description: DescriptionTextView = view.findViewById(R.id.tv_description)

        description.run {
            // The arrow icon is a 12dp square. The same bounds are set on the built drawable so it
            // has a size when drawn beside the text.
            val iconParams = TuxIconParams().apply {
                iconRes = R.raw.icon_arrow_right_fill_ltr
                iconAttr = R.attr.a2a
                widthPx = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                heightPx = DimenUtils.roundToInt(DpConverter.dpToPx(12))
            }
            
            val iconDrawable = iconParams.build(context)
            iconDrawable.setBounds(0, 0, 
                DimenUtils.roundToInt(DpConverter.dpToPx(12)), 
                DimenUtils.roundToInt(DpConverter.dpToPx(12)))
            
            val spacing = DpConverter.dpToPx(3)
            
            this.iconDrawable = iconDrawable
            this.iconSpacing = spacing
            refresh()
        }
        descriptionView = description


        micImage = view.findViewById(R.id.mic)
        // The mic image starts dimmed to 30% opacity.
        ViewUtils.setAlpha(micImage, 0.3f)



        val card: SmartImageView = view.findViewById(R.id.m6z)

        card.let {

            // The card width is one third of the screen width after removing 16dp of spacing on
            // each side, and the height is 115/118 of that width. On a 1080px screen at density 3,
            // (1080 - 96) / 3 = 328 and 328 * 115 / 118 truncates to 319.
            val imageW = (it.context.resources.displayMetrics.widthPixels - horizontalSpacing * 2) / 3
            val imageH = imageW * 115L / 118L

            // The cast requires the inflated card to already have layout params. A null value
            // throws here.
            val layoutParams = it.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = imageW
            layoutParams.height = imageH.toInt()
            ViewUtils.setLayoutParams(it, layoutParams)

        }
        cardImage = card

        // Bind click listener
        ViewUtils.bindClickListener(OnboardingClickListener(this, 77), view)

      // Events from onboardingVM are routed through HorizontalEventHandler on the dispatcher from
      // provide(false). The subscription is made once per created view, not once per bind.
      SubscribeHelper.subscribe(this, onboardingVM, HorizontalEventHandler, DispatcherProvider.provide(false), AwS586S0100000_21_I1(this, 150), 4)

    }

    override fun onDetach() {
    }

    /**
     * Every item is accepted here, so the type check happens only through the cast in onBind.
     */
    override fun canBind(id: Any): Boolean = true

    /**
     * Payloads are ignored, so every partial update performs a full rebind.
     */
    override fun onBind(id: SlotItem, payloads: List<Any>) {
        onBind(id)
    }
    override fun onRecycle(id: Any) {}
    override fun unBind() {}

    companion object {
        /**
         * This is 16dp converted to pixels and computed once for the class. It is used as the side
         * margin in the card width calculation.
         */
        @JvmField
        val horizontalSpacing = DimenUtils.roundToInt(DpConverter.dpToPx(16))
    }
}
