/*
 * A reusable search-result card slot binds a NimbleBindItem to a cover image, an optional blurred
 * background, a fixed-ratio frame and a play icon. The framework calls onViewCreated once to
 * attach the card view model and inject an ability delegate from createDelegate, which subclasses
 * supply. Each onBind(Any) call is cast to NimbleBindItem, and the typed onBind first applies the
 * template style, then the blurred background, then the cover. Subclasses override the typed
 * onBind and call super before adding their own views.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.base

import app.AbilityHost
import app.AbilityInjector
import app.AbilityLocator
import app.AssemBindable
import app.AssemVMModes
import app.AssemViewModelFactory
import app.ui.BlurPostprocessor
import app.CardBinder
import app.ContextGate
import app.DimensionUtils
import app.ImageLoader
import app.ImageScaleType
import app.NimbleBindItem
import app.NimbleLazyInitSetting
import app.PovCardVMArgs
import app.PowerItemHolder
import app.ui.SlotProvider
import app.StyleApplier
import app.TemplateStyles
import app.ui.UrlModelConverter
import app.ViewUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.SearchPovCardVM

import online.lihon.tiktok.R

abstract class SearchNimbleDocBaseAssem : ReusedUISlotAssem<SearchNimbleDocBaseAssem>(), AssemBindable {

    // A negative value makes the optional fields below lazy instead of cached on first use.
    val featureValue = NimbleLazyInitSetting.VALUE

    var abilityHost: AbilityHost? = null

    var coverView: SmartImageView? = null

    var videoPlayIcon: View? = null

    /**
     * The view model is built for this assem with the default owner, the search scope and a key of
     * the class name, and onViewCreated hands it to CardBinder.
     */
    private val povCardVM: SearchPovCardVM by run {
        val vmClass = SearchPovCardVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultOwner(this, vmClass),
            SAFHelper.assemVMScope(),
            AssemVMModes.DEFAULT,
            { vmClass.java.name },
            PovCardVMArgs,
            null,
            true
        )
    }

    /**
     * This is null unless the setting is negative, so callers must check it before reading value.
     */
    val lazyOptionalView: Lazy<View>? =
        if (featureValue < 0) lazy { contentView.findViewById<View>(R.id.optional_card_background_layout) } else null
    val lazyCoverImage by lazy { contentView.findViewById<SmartImageView>(R.id.cover_background) }
    val lazyFixedRatioFrame by lazy { contentView.findViewById<FixedRatioFrameLayout>(R.id.fixed_ratio_framelayout) }
    val lazyPlaceholder: Drawable by lazy { ColorDrawable(Color.TRANSPARENT) }
    val lazyAbilityHost: Lazy<AbilityHost>? =
        if (featureValue < 0) lazy { AbilityLocator.locate(this) } else null

    open fun onBind(item: NimbleBindItem) {
        item.template?.also { template ->
            StyleApplier.applyTo(TemplateStyles.resolve(template, true, lazyFixedRatioFrame.context), lazyFixedRatioFrame)
            template.config?.also { config ->
                (config.videoSizeRatio?.takeIf { it > 0 })?.also { ratio ->
                    lazyFixedRatioFrame.ratio = ratio
                    lazyFixedRatioFrame.ratioMode = 1
                }

                // A null flag counts as false here, so the icon is hidden unless the config sets
                // true.
                videoPlayIcon?.visibility = if (config.videoPlayIcon == true) View.VISIBLE else View.GONE
            }
        }
        item.template?.also { template ->
            template.config?.also { config ->
                // Non-aggregatable cards get a blurred copy of the cover as background
                if (config.aggregatable == false) {
                    item.aweme.video?.also { video ->
                        video.cover?.also { cover ->
                            ImageLoader.load(UrlModelConverter.toImageUrl(cover)).apply {
                                bitmapConfig = Bitmap.Config.ARGB_8888
                                // The blurred copy is decoded at this fixed size rather than the
                                // view's size.
                                width = 358
                                height = 201
                                postprocessor = BlurPostprocessor(25, 3, 0)
                                into(lazyCoverImage)
                                display()
                            }
                        } ?: kotlin.run {
                            lazyCoverImage.setController(null)
                        }
                    } ?: kotlin.run {
                        lazyCoverImage.setController(null)
                    }
                }
            }
        }
        coverView?.also {
            // For example, a non-photo item whose config has aggregatable set to false gets
            // CENTER_INSIDE over its blurred background. A photo-mode item, or one with
            // aggregatable null, gets FOCUS_CROP.
            val scaleType = if (!item.aweme.isPhotoMode() && item.template?.config?.aggregatable == false) {
                ImageScaleType.CENTER_INSIDE
            } else {
                ImageScaleType.FOCUS_CROP
            }
            it.setActualImageScaleType(scaleType)
            item.aweme.video?.also { video ->
                video.cover?.also { cover ->
                    ImageLoader.load(UrlModelConverter.toImageUrl(cover)).apply {
                        // The transparent drawable serves as both placeholder and failure image,
                        // so the blurred background shows through while loading or after an error.
                        placeholder(lazyPlaceholder)
                        failure(lazyPlaceholder)
                        into(it)
                        display()
                    }
                } ?: kotlin.run {
                    it.setController(null)
                }
            } ?: kotlin.run {
                it.setController(null)
            }
        }
    }

    abstract fun createDelegate(): SlotProvider

    final override fun wrapContext(context: Context): Context {
        return if (ContextGate.isEnabled()) getHostView().context else context
    }

    final override fun layoutResId(): Int = R.layout.f5i

    /**
     * Every item is accepted here, so the cast in onBind(Any) is the only type check, and a wrong
     * item type throws ClassCastException.
     */
    final override fun canBind(item: Any) = true

    override fun onBind(item: Any) {
        onBind(item as NimbleBindItem)
    }

    final override fun onRecycled() {
    }

    final override fun onPreBind(item: Any) {
    }

    final override fun onBindWithPayloads(bindItem: PowerItemHolder<*>, allVisibleChangePayloads: MutableList<Any>) {
        onBind(bindItem)
    }

    final override fun unBind() {
    }

    final override fun onViewCreated(view: View) {
        CardBinder.bind(this, null) { povCardVM }
        ViewUtils.setRoundOutline(contentView, DimensionUtils.dp2px(8))
        // An empty listener makes the card clickable, so it takes in taps without doing anything.
        contentView.setOnClickListener { }

        // The !! holds because lazyAbilityHost is non-null exactly when the setting is negative.
        // Otherwise the host is looked up once and cached in abilityHost.
        val host: AbilityHost = if (featureValue < 0) {
            lazyAbilityHost!!.value
        } else {
            abilityHost ?: AbilityLocator.locate(this).also { abilityHost = it }
        }
        AbilityInjector.inject(view, host) { createDelegate() }
    }
}
