/*
 * Shows a fanned stack of product thumbnail cards, built from the displayable products in the
 * enter params that come from the host's IEcPreviewViewAbility. onViewCreated hides the root when
 * there are no products or no container; otherwise it makes the root transparent and fills in the
 * title. onResume inflates the cards once and fades the root in. setCardHidden animates alpha for
 * callers that reach this assem through AbilityLocator after onParentSet registers it. enterParams
 * and products are resolved once, through Lazy instances or cached fields depending on lazyMode,
 * and cardAnimator holds the one alpha animation that each new fade cancels first.
 */
package com.ss.android.ugc.aweme.ecommerce.search.vision.record.product

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.BcmTracker
import app.ui.CardAnimatorListener
import app.ui.CircleOptions
import app.ui.DimenUtils
import app.ui.EmptyImageListener
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.ImageRoundingParams
import app.ui.InterpolatorFactory
import app.ui.MathUtils2
import app.ui.ProductClickListener
import app.ui.RtlUtils
import app.ui.ScaleType2
import app.ui.VisualSearchServiceHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.IEcPreviewViewAbility
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.product.api.IEcProductCardAbility
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoProduct
import kotlin.math.abs
import online.lihon.tiktok.R

class EcProductCardAssem : UISlotAssem(), IEcProductCardAbility, AbilityProvider {

    // ── State ──────────────────────────────────────────────────────────────────
    @JvmField
    var cachedEnterParams: PhotoSearchEnterParams? = null

    /**
     * Filled on the first read of products when lazyMode is not negative; an empty list is
     * non-null, so it is cached and the lookup is not repeated.
     */
    @JvmField
    var cachedProducts: List<VisualSearchTakePhotoProduct>? = null

    /**
     * Set only when products exist and the container is found; onResume returns early while it is
     * null, and onDestroy clears it.
     */
    @JvmField
    var cardContainer: FrameLayout? = null

    /**
     * The alpha animation currently running on the root view.
     */
    @JvmField
    var cardAnimator: Animator? = null

    /**
     * Last state requested through setCardHidden; a repeated call with the same value returns
     * without animating.
     */
    @JvmField
    var hidden: Boolean = false

    // A negative mode resolves the values through Lazy instances instead of the cached fields
    @JvmField
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Non-null exactly when lazyMode is negative, which is the only case where the enterParams
     * getter dereferences it with !!.
     */
    @JvmField
    val enterParamsLazy: Lazy<PhotoSearchEnterParams?>? =
        if (lazyMode < 0) lazy { obtainEnterParams() } else null

    @JvmField
    val productsLazy: Lazy<List<VisualSearchTakePhotoProduct>>? =
        if (lazyMode < 0) lazy { obtainProducts() } else null

    // ── ViewBinding ───────────────────────────────────────────────────────────
    override fun ur(): Int = R.layout.bto

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        val container = rootView.findViewById<FrameLayout>(R.id.gsk)
        // With no products or no container, the root becomes GONE and cardContainer stays null, so
        // onResume builds nothing.
        if (products.isEmpty() || container == null) {
            ViewUtils.setVisibility(View.GONE, LJJIZ())
            return
        }
        cardContainer = container
        // Starts fully transparent so that the fade in onResume, from 0 to 1, reveals the cards.
        ViewUtils.setAlpha(LJJIZ(), 0f)

        val titleTv = rootView.findViewById<TuxTextView>(R.id.gsl)
        if (titleTv != null) {
            val productTitle = enterParams?.ecomProductModel?.productCardTitle
            val hasTitle = !productTitle.isNullOrBlank()
            // A null or blank title makes the view INVISIBLE, not GONE, so it keeps its layout
            // space; a null title also sets empty text.
            ViewUtils.setViewVisibility(titleTv, if (hasTitle) View.VISIBLE else View.INVISIBLE)
            titleTv.text = productTitle ?: ""
            titleTv.setShadowLayer(DimenUtils.dp(1), DimenUtils.dp(0), DimenUtils.dp(1), 0x1F000000)
        }
    }

    override fun onResume() {
        super.onResume()
        val flipLayout = cardContainer ?: return
        // Only populate once
        if (flipLayout.childCount > 0 || products.isEmpty()) return

        val inflater: LayoutInflater = ViewUtils.getLayoutInflater(flipLayout.context)
        // In RTL the sign flips, so the card at index 0 lands on the right instead of the left.
        val direction = if (RtlUtils.isRtl(flipLayout.context)) -1f else 1f
        // Worked example: 3 products give center 1 and half 0, so offsets are -1, 0, 1; 4 products
        // give center 1.5 and half 0.5, so offsets are -1.5, -0.5, 0.5, 1.5.
        val center = (products.size - 1) / 2f
        val half = if (products.size % 2 == 0) 0.5f else 0f

        // Index 0 is added last, so FrameLayout draws it above the other cards.
        for (i in products.indices.reversed()) {
            val data = ListProtector.get(products, i)
            val itemView = ViewUtils.inflate(inflater, R.layout.btn, flipLayout, false)
            (itemView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER

            val offset = direction * (i - center)
            // 3 cards give yOffset 1, 0, 1 and 4 cards give 1, 0, 0, 1, each times 4dp, so the
            // outer cards sit lower.
            val yOffset = abs(offset) - half
            ViewUtils.setTranslationX(itemView, DimenUtils.dp(54) * offset)
            ViewUtils.setTranslationY(itemView, yOffset * DimenUtils.dp(4))
            // Rotation reaches ±6 degrees at the outermost cards, where offset equals ±center; a
            // single card has center 0, and this branch avoids dividing by it.
            ViewUtils.setRotation(itemView, if (center == 0f) 0f else 6f * (offset / center))
            // Only displaced cards get a hardware layer; the middle card of an odd count has
            // offset 0.
            if (offset != 0f) {
                itemView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
            flipLayout.addView(itemView)
            ViewUtils.setOnClickListener(ProductClickListener(this, data), itemView)
            val image = itemView.findViewById<SmartImageView>(R.id.gsg)
            if (image != null) {
                // Item background
                val bg = GradientDrawableBuilder().apply {
                    cornerRadius = DimenUtils.dp(12)
                    strokeAttr = R.attr.bw
                }.build(itemView.context)
                image.background = bg

                // Badge background
                val badge = itemView.findViewById<View>(R.id.gsi)
                if (badge != null) {
                    // createBackground may return null, and then the badge is hidden.
                    val badgeBg: Drawable? = VisualSearchServiceHolder.get().createBackground(
                        DimenUtils.dp(12),
                        DimenUtils.dp(2),
                        RtlUtils.isRtl(itemView.context),
                    )
                    badge.background = badgeBg
                    ViewUtils.setVisibility(if (badgeBg != null) View.VISIBLE else View.GONE, badge)
                }
                val icon = itemView.findViewById<TuxIconView>(R.id.gsj)
                icon?.setTintColor(0xFF8D8FA9.toInt())
                val imageUrl = data.imageUrl
                // With a null or blank URL no load is made, and the image keeps only its rounded
                // background.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    val request: ImageDisplayOptions = ImageLoader.load(imageUrl)
                    val circleOptions = CircleOptions()
                    circleOptions.cornerRadius = DimenUtils.dp(12)
                    val borderWidth = DimenUtils.dp(2)
                    circleOptions.borderColor = -1
                    circleOptions.borderWidth = borderWidth
                    request.rounding = ImageRoundingParams(circleOptions)
                    // The requested size is 62dp square, rounded to whole pixels.
                    val width = MathUtils2.round(DimenUtils.dp(62))
                    val height = MathUtils2.round(DimenUtils.dp(62))
                    request.width = width
                    request.height = height
                    request.tag("visual_search_take_photo_product_card")
                    request.into(image)
                    request.scaleType = ScaleType2.CENTER_CROP
                    request.display(EmptyImageListener())
                }
            }
        }

        val v = LJJIZ()
        // Cancels any earlier fade before cardAnimator is replaced.
        cardAnimator?.cancel()
        val fadeAnim = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f).apply {
            duration = 250L
            interpolator = InterpolatorFactory.create()
        }
        cardAnimator = fadeAnim
        ViewUtils.startAnimator(fadeAnim)

        // Track exposure
        products.forEach { product ->
            val params = enterParams
            val productId = product.productId
            BcmTracker.track("sales_banner_product_card_show", params) { event ->
                event.put("product_id", productId)
            }
        }
    }

    override fun onDestroy() {
        // Cancels the fade before the references are dropped.
        cardAnimator?.cancel()
        cardAnimator = null
        cardContainer = null
        super.onDestroy()
    }

    // ── IEcProductCardAbility ─────────────────────────────────────────────────
    override fun setCardHidden(hide: Boolean) {
        // Does nothing when there are no products or when the requested state already holds.
        if (products.isEmpty() || hidden == hide) return
        hidden = hide
        val v = LJJIZ()
        cardAnimator?.cancel()
        cardAnimator = null
        // Showing makes the root VISIBLE before the fade starts. Hiding leaves visibility to
        // CardAnimatorListener, which receives hide and the view.
        if (!hide) ViewUtils.setVisibility(View.VISIBLE, v)
        val animator = ObjectAnimator.ofFloat(v, View.ALPHA, v.alpha, if (hide) 0f else 1f).apply {
            // Hiding runs for 50 ms with a linear curve; showing runs for 250 ms. Both start from
            // the current alpha, so a reversed fade continues without a jump.
            duration = if (hide) 50L else 250L
            interpolator = if (hide) LinearInterpolator() else InterpolatorFactory.create()
            addListener(CardAnimatorListener(this@EcProductCardAssem, hide, v))
        }
        cardAnimator = animator
        ViewUtils.startAnimator(animator)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        // Registration lets other components reach this assem through AbilityLocator and
        // provideAbility.
        AbilityLocator.register(this)
    }

    // The ability key is matched by its hash code only
    override fun provideAbility(ability: String): Ability2? {
        // Any string with a different hash code gets null; every string that shares this hash code
        // gets this assem.
        if (ability.hashCode() != -2045677324) {
            return null
        }
        return this
    }

    // ── Lazy Backing Fields ────────────────────────────────────────────────
    val enterParams: PhotoSearchEnterParams?
        get() {
            // With a negative lazyMode only the Lazy is used, and cachedEnterParams is never
            // written.
            if (lazyMode < 0) {
                return enterParamsLazy!!.value
            }
            var params = cachedEnterParams
            // A null result is not cached, so obtainEnterParams runs again on every read until it
            // returns params.
            if (params == null) {
                params = obtainEnterParams()
                cachedEnterParams = params
            }
            return params
        }

    val products: List<VisualSearchTakePhotoProduct>
        get() {
            if (lazyMode < 0) {
                return productsLazy!!.value
            }
            var list = cachedProducts
            if (list == null) {
                list = obtainProducts()
                cachedProducts = list
            }
            return list
        }

    /**
     * Returns null when the host has no IEcPreviewViewAbility.
     */
    private fun obtainEnterParams(): PhotoSearchEnterParams? =
        AbilityLocator.find(AbilityLocator.findHost(this), IEcPreviewViewAbility::class.java, null)?.getEnterParams()

    /**
     * Reads through enterParams; missing params or a missing model give an empty list.
     */
    private fun obtainProducts(): List<VisualSearchTakePhotoProduct> =
        enterParams?.ecomProductModel?.getDisplayableProducts() ?: emptyList()
}
