/*
 * Binds one waist banner row of a product detail list, using a themed WaistBannerView as the item
 * view and a SeaPdpViewModel fetched through ViewModelStores. In onCreate the holder subscribes to
 * the view model's flash sale countdown state and pushes each new state into the banner's label
 * holder; onDestroy unsubscribes the holder and cancels the countdown text. onBind reads a
 * WaistBannerHolderCallback payload and fills the banner in a fixed order: background image, price
 * and label, head text, tail component, tail click handling, layout type, and suffix icon width.
 * It then wires the deeplink click and tracker bindings. The view's currentImageUri and the
 * labelHolder fields keep state across binds, so the same background image is not loaded twice and
 * countdown data is reset before each restart.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimationConfig
import app.ui.BannerLayoutType
import app.ui.BtmTracker
import app.ui.ClassReferences
import app.ui.CollectionUtils
import app.ui.ColorResolver
import app.ui.DarkModeUtils
import app.ui.DimenUtils
import app.ui.EventCenterSubscriber
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.JediSubscribeHelper
import app.ui.LabelStyleHolder
import app.ui.LayoutUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MarginUtils
import app.ui.MathUtils
import app.ui.PriceClickAction
import app.ui.PriceData
import app.ui.ReminderClickAction
import app.ui.ScaleType
import app.ui.SchemaUtils
import app.ui.SeaFlashSaleCountDownProperty
import app.ui.SeaFlashSaleEvent
import app.ui.StringBuilderUtils
import app.ui.TextBinder
import app.ui.ViewCalls
import app.ui.ViewLayoutUtils
import app.ui.ViewModelStores
import app.ui.ViewSizeUtils
import app.ui.ViewVisibility
import app.ui.WaistBannerHolderCallback
import app.ui.WaistBannerSettings
import app.ui.WaistBannerView
import app.ui.WaistResumeAction
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import online.lihon.tiktok.R

/**
 * The themed WaistBannerView is handed to the base class as the item view; every later cast of
 * itemView uses as?, so if itemView were some other view those steps would simply do nothing.
 */
class SeaPdpWaistBannerViewHolder(group: ViewGroup) :
    AbsFullSpanVH(WaistBannerView(ContextThemeWrapper(group.context, R.style.y5))) {
    /**
     * Created in init with a LazyFactory lambda that looks the view model up in ViewModelStores
     * with this holder as owner; the viewModel getter only reads its value.
     */
    val viewModelLazy: LazyValue<SeaPdpViewModel>

    init {
        val viewModelClass = ClassReferences.of(SeaPdpViewModel::class.java)
        viewModelLazy = LazyFactory.create { ViewModelStores.get(this, viewModelClass, viewModelClass) }
    }

    val viewModel: SeaPdpViewModel
        get() = viewModelLazy.value

    /**
     * Subscribing here pairs with the unsubscribe in onDestroy; while subscribed, each
     * SeaFlashSaleCountDownProperty state is passed to labelHolder.updateCountdownTime, so the
     * countdown display follows the view model and not only onBind.
     */
    override fun onCreate() {
        super.onCreate()
        JediSubscribeHelper.subscribe(
            this,
            viewModel,
            SeaFlashSaleCountDownProperty,
            SeaFlashSaleEvent
        ) { state ->
            (itemView as? WaistBannerView)?.let { view ->
                view.labelHolder.updateCountdownTime(
                    state
                )
            }
        }
    }

    /**
     * Unsubscribing from EventCenterSubscriber and cancelling countdownText stop the countdown
     * work tied to this holder once it is destroyed.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        (itemView as? WaistBannerView)?.labelHolder?.countdownText?.cancel()
    }

    /**
     * Each resume dispatches a WaistResumeAction carrying the holder's currentItem.
     */
    override fun onResume() {
        dispatchEvent(WaistResumeAction(currentItem))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * The payload is cast without a check, so any data that is not a WaistBannerHolderCallback
     * throws ClassCastException before anything is bound.
     */
    override fun onBind(data: Any) {
        val payload = data as WaistBannerHolderCallback
        // One PageFinder is taken from itemView and shared by the tail schema, deeplink and
        // tracker callbacks below.
        val pageFinder = PageFinder.via(itemView)
        val view = itemView
        val waist = payload.waist
        val info = payload.info
        val trackId = payload.trackId
        (view as? WaistBannerView)?.apply {
            // startTime comes from the view model's rotationAnimator, is null when that is null,
            // and is used only by the countdown branch of the tail component.
            val countdownState = this@SeaPdpWaistBannerViewHolder.viewModel.rotationAnimator
            val startTime: Long? = countdownState?.startTime

            // The tail gets a tap callback only when the tail jump schema passes
            // SchemaUtils.isValid; a null callback makes the step after the tail branches clear
            // the tail click listeners.
            val tailSchemaCallback: (() -> Unit)? =
                if (SchemaUtils.isValid(waist?.tailComponent?.jumpSchema?.schema)) {
                    { SchemaUtils.openTailSchema(this@SeaPdpWaistBannerViewHolder, payload, pageFinder) }
                } else {
                    null
                }

            ViewVisibility.show(this)

            // Built from attribute R.attr.a0r, this drawable serves both as the placeholder while
            // a background image loads and as the plain background when the waist has no
            // background image.
            val defaultBackgroundBuilder = GradientDrawableBuilder()
            defaultBackgroundBuilder.colorAttr = R.attr.a0r
            val defaultBackgroundDrawable: Drawable = defaultBackgroundBuilder.build(context)

            waist?.background?.backgroundImg?.let { backgroundImg ->
                val iconMeta = if (DarkModeUtils.isDarkMode(context, null)) {
                    backgroundImg.iconDark
                } else {
                    backgroundImg.icon
                }
                if (iconMeta != null) {
                    val imageUri = iconMeta.uri
                    // The request is sent only when the URI differs from the last one loaded, so
                    // rebinding the same image does not reload it; a null icon or URI leaves the
                    // background and currentImageUri as they were.
                    if (imageUri != null && imageUri != currentImageUri) {
                        currentImageUri = imageUri
                        val request = ImageLoader.load(iconMeta)
                        request.scaleType = ScaleType.CENTER_CROP
                        request.placeholder(defaultBackgroundDrawable)
                        request.into(backgroundView)
                        // ARGB_8888 is set only when the setting is on, and always before the
                        // request is submitted.
                        if (WaistBannerSettings.useArgb8888.value) {
                            request.bitmapConfig = Bitmap.Config.ARGB_8888
                        }
                        ViewCalls.submit(request)
                    }
                }
            } ?: run {
                // Resetting currentImageUri to null makes the next bind that has an image load it
                // again, even if its URI matches the previous one.
                backgroundView.background = defaultBackgroundDrawable
                currentImageUri = null
            }

            // The second argument is true only when discountText has non-blank content.
            labelHolder.applyStyle(
                waist?.style,
                !info?.discountText.isNullOrBlank()
            )
            // Only the first label's text is used; no labels, or no info, give null.
            val labelText: String? = info?.labels?.let { CollectionUtils.firstOrNull(it) }?.text

            labelHolder.bindPriceData(
                PriceData(
                    info?.priceText,
                    info?.discountText,
                    info?.currencySymbol,
                    info?.originalPriceText,
                    info?.isDiscounted == true,
                    info?.priceSuffix
                )
            )

            // A blank label hides infoText, and that visibility later decides the tail text chain
            // style.
            if (!labelText.isNullOrBlank()) {
                labelHolder.infoText.setText(labelText)
                ViewVisibility.show(labelHolder.infoText)
            } else {
                ViewVisibility.hide(labelHolder.infoText)
            }

            val headComponent = waist?.headComponent
            val labelStyle = LabelStyleHolder.labelDefault
            val headRichText: ECRichText? = headComponent?.bannerTextECRichText
            // The head text is shown only for componentType 1 with rich text present; a null
            // component, any other type, or missing text hides it.
            if (headComponent == null ||
                headComponent.componentType != 1 ||
                headRichText == null
            ) {
                ViewVisibility.hide(labelHolder.headText)
            } else {
                TextBinder.bind(labelHolder.headText, headRichText, "UniversalWaistView", null)
                // topOffset is in dp and is converted to whole pixels, for example 4 dp at density
                // 2.0 gives a top margin of 8 px.
                headComponent.topOffset?.let {
                    MarginUtils.setTopMargin(MathUtils.round(DimenUtils.dpToPx(it)), labelHolder.headText)
                }
                ViewVisibility.show(labelHolder.headText)
            }

            val tailComponent = waist?.tailComponent
            if (tailComponent != null) {
                labelHolder.tailComponentType = tailComponent.componentType
                // Type 1 shows rich tail text with an optional icon, type 2 shows a countdown, and
                // any other type hides the tail text, tail icon and countdown.
                when (tailComponent.componentType) {
                    1 -> {
                        tailComponent.bannerTextECRichText?.let { richText ->
                            TextBinder.bind(labelHolder.tailText, richText, "UniversalWaistView", null)
                            ViewVisibility.show(labelHolder.tailText)

                            tailComponent.endSuffixIcon?.let { icon ->
                                val request = ImageLoader.load(icon.requireImageForEcDarkMode(labelHolder.context))
                                request.scaleType = ScaleType.FIT_CENTER
                                request.into(labelHolder.tailIconView)
                                request.submit()
                                labelHolder.tailIconView.apply {
                                    // The icon size is overridden only when both viewWidth and
                                    // viewHeight are given, each converted from dp to rounded
                                    // pixels; otherwise the current layout params stay.
                                    icon.viewWidth?.let { viewWidth ->
                                        icon.viewHeight?.let { viewHeight ->
                                            val params = layoutParams
                                            params.width = MathUtils.round(DimenUtils.dpToPx(viewWidth))
                                            params.height = MathUtils.round(DimenUtils.dpToPx(viewHeight))
                                            ViewCalls.setLayoutParams(this, params)
                                        }
                                    }
                                    ViewVisibility.show(this)
                                }
                            } ?: run {
                                ViewVisibility.hide(labelHolder.tailIconView)
                                ViewCalls.setImageClickListener(labelHolder.tailIconView, null)
                            }
                            // Deferred until after layout: the tail chain is packed when infoText
                            // is visible and spread when it is not.
                            LayoutUtils.runAfterLayout(labelHolder) {
                                labelHolder.tailText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    if (labelHolder.infoText.isVisible) {
                                        horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                                    } else {
                                        horizontalChainStyle = ConstraintSet.CHAIN_SPREAD
                                    }
                                }
                            }
                            ViewVisibility.hide(labelHolder.countdownText)
                            // The tail text listener cleared here can be set again by the tail
                            // schema step that runs after this branch.
                            ViewCalls.setTextClickListener(labelHolder.tailText, null)
                        } ?: run {
                            ViewVisibility.hide(labelHolder.tailText)
                            ViewVisibility.hide(labelHolder.tailIconView)
                            ViewVisibility.hide(labelHolder.countdownText)
                        }
                    }
                    2 -> {
                        // Countdown data is replaced and the elapsed time and timer are reset
                        // before starting, so nothing from an earlier bind carries into the new
                        // countdown.
                        labelHolder.countdown = tailComponent.bannerCountdown
                        labelHolder.countdownElapsed = 0L
                        labelHolder.countdownTimer = null

                        labelHolder.startCountdown(trackId, startTime, forceStart = true)
                        // The color is applied only if startCountdown left countdownText visible.
                        if (labelHolder.countdownText.visibility == View.VISIBLE) {
                            val countdownColor = if (DarkModeUtils.isDarkMode(labelHolder.context, null)) {
                                tailComponent.bannerCountdown?.countdownColor?.darkColor
                            } else {
                                tailComponent.bannerCountdown?.countdownColor?.color
                            }
                            if (!countdownColor.isNullOrBlank()) {
                                // A color that fails to parse leaves the countdown color unchanged
                                runCatching {
                                    ColorResolver.parse(
                                        if (!countdownColor.startsWith("#")) {
                                            StringBuilderUtils.release(
                                                StringBuilderUtils.acquire().append('#').append(countdownColor)
                                            )
                                        } else {
                                            countdownColor
                                        }
                                    )
                                }.getOrNull()?.let {
                                    labelHolder.countdownText.setTextColor(it)
                                }
                            }
                        }
                    }
                    else -> {
                        ViewVisibility.hide(labelHolder.tailText)
                        ViewVisibility.hide(labelHolder.tailIconView)
                        ViewVisibility.hide(labelHolder.countdownText)
                    }
                }
            } else {
                ViewVisibility.hide(labelHolder.tailText)
                ViewVisibility.hide(labelHolder.tailIconView)
                ViewVisibility.hide(labelHolder.countdownText)
            }

            // This runs after the tail branches, so a valid tail schema sets click listeners on
            // both the tail text and the tail icon, overriding the clearing done in the type 1
            // branch.
            if (tailSchemaCallback != null) {
                ViewCalls.setClickListener(View.OnClickListener { tailSchemaCallback() }, labelHolder.tailText)
                ViewCalls.setClickListener(View.OnClickListener { tailSchemaCallback() }, labelHolder.tailIconView)
            } else {
                ViewCalls.setImageClickListener(labelHolder.tailIconView, null)
                ViewCalls.setTextClickListener(labelHolder.tailText, null)
            }

            // Checked in order, so a head gives ONLY_HEAD even when a tail is also present; only
            // neither reaches BOTH_OR_NONE.
            val newType = when {
                labelHolder.hasHead() -> BannerLayoutType.ONLY_HEAD
                labelHolder.hasTail() -> BannerLayoutType.ONLY_TAIL
                else -> BannerLayoutType.BOTH_OR_NONE
            }
            // updateTitleMaxWidth is scheduled only when the layout type changes, while
            // refreshLayout is queued for pre-draw on every bind.
            if (labelHolder.layoutType != newType) {
                labelHolder.layoutType = newType
                LayoutUtils.runAfterLayout(labelHolder) {
                    labelHolder.updateTitleMaxWidth()
                }
            }
            LayoutUtils.runOnPreDraw(labelHolder) {
                labelHolder.refreshLayout()
            }

            val suffixImage = waist?.suffixIcon?.requireImageForEcDarkMode(context)
            if (suffixImage != null) {
                // A missing size counts as 0, which skips the ratio step.
                val iconWidth = suffixImage.width ?: 0
                val iconHeight = suffixImage.height ?: 0
                // Width follows the image's aspect ratio, capped at the maximum icon width
                val calculatedWidth =
                    if (iconWidth > 0 && iconHeight > 0) {
                        // Width is iconWidth / iconHeight × imageAspectRatio, truncated and capped
                        // at maxImageWidth; for example 300×100 gives 3 × imageAspectRatio before
                        // the cap.
                        var width = (iconWidth.toFloat() / iconHeight * WaistBannerView.imageAspectRatio).toInt()
                        if (width > WaistBannerView.maxImageWidth) {
                            width = WaistBannerView.maxImageWidth
                        }
                        suffixIconView.layoutParams.width = width
                        width
                    } else 0

                val request = ImageLoader.load(suffixImage)
                request.scaleType = ScaleType.FIT_CENTER
                request.into(suffixIconView)
                request.submit()
                ViewVisibility.show(suffixIconView)
                // A positive width is applied to labelHolder at once; otherwise the width is set
                // after layout from suffixIconView's measured width, and this branch yields Unit.
                val widthResult: Any? = if (calculatedWidth > 0) {
                    ViewSizeUtils.setWidth(calculatedWidth, labelHolder)
                } else {
                    ViewLayoutUtils.doOnLayout(this) {
                        ViewSizeUtils.setWidth(suffixIconView.measuredWidth, labelHolder)
                    }
                    Unit
                }
                // A null result from setWidth hides the suffix icon and applies fallbackWidth to
                // labelHolder.
                if (widthResult == null) {
                    ViewVisibility.hide(suffixIconView)
                    ViewSizeUtils.setWidth(WaistBannerView.fallbackWidth, labelHolder)
                }
            } else {
                // With no suffix image, the icon is hidden and labelHolder gets fallbackWidth.
                ViewVisibility.hide(suffixIconView)
                ViewSizeUtils.setWidth(WaistBannerView.fallbackWidth, labelHolder)
            }
        }

        // The whole row opens the deeplink on click only when showDeeplink is true and the
        // deeplink is not blank.
        if (payload.showDeeplink == true) {
            val deeplink = payload.deeplink
            if (!deeplink.isNullOrBlank()) {
                ViewCalls.setClickListener(View.OnClickListener {
                    SchemaUtils.openDeeplink(this, deeplink, payload, pageFinder)
                }, itemView)
            }
        }

        // The final lambda supplies waist's reminderResponseModel, or null when waist is null, for
        // the tracker bound to the whole item.
        BtmTracker.bind(itemView, ReminderClickAction(), { }, "c93481.d0", pageFinder) {
            waist?.reminderResponseModel
        }

        // The price view gets its own tracker binding only when info is present, with a
        // PriceClickAction built from this holder and info.
        if (info != null) {
            (itemView as? WaistBannerView)?.priceView?.let { priceView ->
                BtmTracker.bind(priceView, AnimationConfig(), { }, "c93481.d0", pageFinder) {
                    PriceClickAction(this, info)
                }
            }
        }
    }
}
