/*
 * Base for reused list-slot views that show one image-landing item. When the view is created, it
 * wires click, pinch and long-click handlers to the layout root and pinch image view, and
 * registers a callback with the page ability. On bind, it starts an image load for the item's
 * detail URL into the pinch view and shows or hides the title depending on whether there is a
 * description. Subclasses supply the views, the description text, how a cropped bitmap is shown,
 * and updateState. The page ability is found through AbilityLocator, either through a lazy factory
 * or a cached field, depending on a feature flag read once per instance.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image

import actions.CapturedAction
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import common.AbilityCallback
import common.AbilityLocator
import common.AssemBindable
import common.BackgroundBuilder
import common.CropUtils
import common.FeatureFlags
import common.ImageLandingItem
import common.ImageLoadCallback
import common.ImageLoader
import common.LazyFactory
import app.ui.LongClickDispatcher
import common.PinchImageView
import common.PinchListener
import common.PowerItemHolder
import common.ViewUtils
import online.lihon.tiktok.R

abstract class ImageLandingItemBaseAssem<T : ImageLandingItem> : ReusedUISlotAssem<ImageLandingItemBaseAssem<T>>(), AssemBindable {

    /**
     * Read once at construction; a negative value selects the lazy-factory lookup in
     * getPageAbility, any other value selects the cached-field lookup.
     */
    @JvmField
    val featureFlag = FeatureFlags.abilityLookupMode

    @JvmField
    val abilityLazy = if (featureFlag < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.getOwner(this), IImageLandingPageAbility::class.java, null)
    } else null

    @JvmField
    var cachedAbility: IImageLandingPageAbility? = null

    abstract fun showCroppedBitmap(bitmap: Bitmap, imageView: PinchImageView)

    abstract fun getPinchImageView(): PinchImageView?

    companion object {
        // Crops the bitmap to the aspect ratio of the target view; returns the original when no crop applies
        @JvmStatic
        fun cropBitmap(bitmap: Bitmap, imageView: PinchImageView): Bitmap {
            // The ratio is the view's width divided by its height, passed as the landscape or
            // portrait argument depending on orientation, e.g. a 1080x1920 view gives portrait
            // 0.5625 and landscape null; a square view counts as portrait.
            val size = Pair(bitmap.width, bitmap.height)

            // A view that has not been laid out yet has zero size, so the bitmap is returned
            // uncropped rather than dividing by zero.
            if (imageView.width <= 0 || imageView.height <= 0) {
                return bitmap
            }

            val landscape = imageView.width > imageView.height

            val portraitRatio = if (landscape) null else (imageView.width.toFloat() / imageView.height)
            val landscapeRatio = if (landscape) (imageView.width.toFloat() / imageView.height) else null
            val rect = CropUtils.cropRect(size, portraitRatio, landscapeRatio)
            // CropUtils yields no rectangle when no crop applies, and the original bitmap is
            // returned.
            if (rect == null) {
                return bitmap
            }
            val cropped = Bitmap.createBitmap(bitmap, rect.x, rect.y, rect.width, rect.height)
            return cropped ?: bitmap
        }
    }

    final override fun onStateChanged(state: Any?) {
    }

    abstract fun updateState()

    override fun onViewCreated(view: View) {
        // Each handler receives this assem; getPinchImageView is called once per listener, so it
        // is expected to return the same view each time.
        this.getLayoutRoot()?.let { layoutRoot -> ViewUtils.setOnClick(CapturedAction(this, 34, 42), layoutRoot) }
        this.getPinchImageView()?.setImagePinchListener(PinchListener(this))
        this.getPinchImageView()?.setOnLongClickListener(LongClickDispatcher(this, 19))
        this.getPageAbility()?.addCallback(AbilityCallback(this))
    }

    abstract fun getLayoutRoot(): ConstraintLayout?

    final override fun onRecycle() {
    }

    final override fun unBind() {
    }

    final override fun isBindable(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored; binding goes through the AssemBindable onBind(Any?), which casts the
     * item to T.
     */
    override fun bindItem(holder: PowerItemHolder, payloads: List<*>) {
        (this as AssemBindable).onBind(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBind(item: Any?) {
        // isBindable accepts any item, so this unchecked cast is the only point where the item's
        // type is narrowed.
        this.onBind(item as T)
    }

    @Suppress("UNCHECKED_CAST")
    open fun onBind(item: T) {
        // No request is made when the URL is null or there is no pinch view; the URL is passed
        // through CropUtils.cropUrl, and the callback gets this assem and the target view.
        item.imageData.detailPageImageUrl?.let { detailPageImageUrl ->
            this.getPinchImageView()?.let { imageView ->
                val request = ImageLoader.load(CropUtils.cropUrl(detailPageImageUrl))

                request.setContext(this.getContext_2())

                request.submit(ImageLoadCallback(this as ImageLandingItemBaseAssem<ImageLandingItem>, imageView))
            }
        }
        // Only null hides the title; an empty string still leaves the view visible with empty
        // text.
        val description = this.getDescriptionText()
        if (description != null) {
            this.getTitleView()?.let { titleView -> ViewUtils.setVisibility(titleView, View.VISIBLE) }
            this.getTitleView()?.text = description
        } else {
            this.getTitleView()?.let { titleView -> ViewUtils.setVisibility(titleView, View.GONE) }
        }
    }

    abstract fun getDescriptionText(): String?
    abstract fun getTitleView(): TuxTextView?

    fun applyDefaultImage() {
        // The placeholder is drawn only when both a context and the pinch view exist, but
        // updateState runs in every case.
        this.getContext_2()?.let { context ->
            this.getPinchImageView()?.let { imageView ->
                val builder = BackgroundBuilder().apply {
                    this.colorAttr = R.attr.bv
                }

                imageView.setImageDrawable(builder.build(context))
            }
        }

        this.updateState()
    }

    fun getPageAbility(): IImageLandingPageAbility? {
        return if (featureFlag < 0) {
            abilityLazy?.getValue() as IImageLandingPageAbility?
        } else {
            if (cachedAbility == null) {
                cachedAbility = AbilityLocator.locate(AbilityLocator.getOwner(this), IImageLandingPageAbility::class.java, null)
            }
            cachedAbility
        }
    }
}
