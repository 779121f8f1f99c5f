/*
 * Feeds the recommendation grid from a diffed list of slots, each either a product card (view type
 * 0) or a loading placeholder (view type 1), and any other slot throws. View creation inflates the
 * layout for the type, tags the item view with its parent, and detaches the view if it is already
 * attached. Product binding fills the image, tag, title, promotion, prices and discount, and
 * routes clicks to onItemClick. Placeholders pulse only while their slot is animating.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import java.math.BigDecimal
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * Adapter for the recommendation grid.
 * Handles two types:
 * - ProductItem: product with image, tag, promotion and price
 * - AnimatableSlot: loading placeholder
 */
class RecommendationAdapter(
    val onItemClick: (UcpRecommendationItem) -> Unit
) : DiffListAdapter<SlotItem, RecyclerView.ViewHolder>(WaterfallDiffCallback()) {

    /**
     * These numbers must match onCreateViewHolder, which builds a loading holder for 1 and a
     * product holder for any other value.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ProductItem -> 0
        is AnimatableSlot -> 1
        else -> throw UnknownStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder = if (viewType == 1) {
            LoadingViewHolder(inflater.inflate(R.layout.idy, parent, false))
        } else {
            ProductViewHolder(this, inflater.inflate(R.layout.idx, parent, false))
        }

        // Record the parent on the item view
        try {
            // Any failure while getting or setting the parent tag is swallowed, so view creation
            // goes on.
            holder.itemView?.setTag(R.id.ex3, ParentTagProvider.get(parent))
        } catch (e: Throwable) {
            // Ignore tag setting errors
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())

        // A freshly inflated item view should have no parent; detach it if it has one
        try {
            if (holder.itemView.parent != null) {
                // If reading the setting throws, the flag counts as on, and an attached view is
                // logged and detached.
                val shouldCatch = try {
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true  // Default to true if settings not available
                }

                if (shouldCatch) {
                    val details = buildString {
                        append("onCreateViewHolder getParent() != null crash hook")
                        append(", holder ").append(holder.javaClass.name)
                        append(" parent ").append(parent.javaClass.name)
                        append(" viewType ").append(viewType)
                    }
                    CrashLog.record(details)

                    // A view that still has a parent cannot be added by the RecyclerView, so it is
                    // removed from that parent. Any exception in this block is logged and reported
                    // instead of thrown.
                    val parentView = holder.itemView.parent as ViewGroup?
                    parentView?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            CrashMonitor.report(e)
        }

        CrashContext.holderClassName = holder.javaClass.name

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType and onCreateViewHolder having paired this item with
        // the matching holder class.
        when (val item = getItem(position)) {
            is ProductItem -> bindProductItem(holder as ProductViewHolder, item)
            is AnimatableSlot -> bindSkeletonItem(holder as LoadingViewHolder, item)
            else -> throw UnknownStateException()
        }
    }

    private fun bindProductItem(holder: ProductViewHolder, item: ProductItem) {
        val product = item.product

        // Image is reloaded only when the url changes
        val imageUrl = product.imageUrl ?: ""
        // The url kept in the view's tag skips reloading when a holder is rebound to the same
        // image. A null url counts as empty.
        if ((holder.imageView.tag as? String) != imageUrl) {
            holder.imageView.tag = imageUrl
            if (imageUrl.isEmpty()) {
                holder.imageView.setBackgroundColor(0)
                ImageViews.reset(holder.imageView)
            } else {
                ProductImageLoader.get().load(imageUrl, holder.imageView, 0f, false, false, false, null)
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        val tagText = product.tag
        if (tagText.isNullOrEmpty()) {
            holder.tagContainer.visibility = View.GONE
        } else {
            holder.tagContainer.visibility = View.VISIBLE
            holder.tagText.text = tagText
        }

        holder.titleText.visibility = View.VISIBLE
        holder.titleText.text = product.title

        val promotionLabel = product.promotionLabel
        if (!promotionLabel.isNullOrEmpty()) {
            holder.promotionContainer.visibility = View.VISIBLE
            holder.promotionBadge.visibility = View.VISIBLE
            holder.promotionText.text = promotionLabel
            holder.flashSaleIcon.visibility =
                if (b0.LJJIJIIJI(promotionLabel, "Flash Sale", true)) View.VISIBLE else View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the empty promotion row's space in the card.
            holder.promotionContainer.visibility = View.INVISIBLE
            holder.promotionBadge.visibility = View.INVISIBLE
            holder.promotionText.text = ""
            holder.flashSaleIcon.visibility = View.GONE
        }

        // First non-blank compare-at currency of the variants, else USD
        val currencyCode = product.pdpSupplementData?.variants
            ?.firstNotNullOfOrNull { variant ->
                variant.compareAtPrice?.currencyCode?.takeIf { code -> !code.isBlank() }
            }
            ?: "USD"

        // Price text uses the current price, else the original price, else stays empty. For
        // example, a null current price and an original price of 19.5 formats 19.5 in the chosen
        // currency.
        var price = ""
        val currentPrice = product.currentPrice
        val formattedCurrent =
            if (currentPrice != null) PriceFormatter.format(BigDecimal.valueOf(currentPrice), currencyCode) else null
        if (formattedCurrent != null) {
            price = formattedCurrent
        } else {
            val originalPrice = product.originalPrice
            if (originalPrice != null) {
                price = PriceFormatter.format(BigDecimal.valueOf(originalPrice), currencyCode)
            }
        }

        // No comparison price or discount for prices of 1000 and above
        val highCurrent = product.currentPrice?.let { it >= 1000.0 } == true
        val highOriginal = product.originalPrice?.let { it >= 1000.0 } == true
        // Example: an original price of 1200 and a current price of 900 skips the comparison, even
        // though the current price is below 1000. A null price never counts as high.
        val comparison = if (!highCurrent && !highOriginal) {
            DiscountCalculator.compare(product.originalPrice, product.currentPrice, currencyCode)
        } else {
            PriceComparison(null, null)
        }
        val comparePrice = comparison.originalPrice?.let { PriceFormatter.format(it, currencyCode) }
        val discountLabel = comparison.discountLabel

        // A blank price hides all three price views, so the compare-at price and discount never
        // show on their own.
        if (price.isBlank()) {
            holder.priceText.visibility = View.GONE
            holder.originalPriceText.visibility = View.GONE
            holder.discountText.visibility = View.GONE
        } else {
            holder.priceText.visibility = View.VISIBLE
            PriceSpans.setPrice(
                holder.priceText, price, currencyCode, holder.itemView.context,
                1, R.attr.a2a, false, 92, 32, 92, 0.7f
            )
            // The compare-at price shows only when it differs from the displayed price string. If
            // the two match, the discount is hidden too.
            if (!comparePrice.isNullOrEmpty() && comparePrice != price) {
                PriceSpans.setComparePrice(
                    holder.originalPriceText, comparePrice, currencyCode, holder.itemView.context,
                    0, 91, 91, 91, 1.0f, 16
                )
                if (!discountLabel.isNullOrEmpty()) {
                    // A discount label X is shown as (X).
                    holder.discountText.text = "($discountLabel)"
                    holder.discountText.visibility = View.VISIBLE
                } else {
                    holder.discountText.visibility = View.GONE
                }
            } else {
                holder.originalPriceText.visibility = View.GONE
                holder.discountText.visibility = View.GONE
            }
        }

        // The listener is replaced on each bind, so a click always reports the product bound last
        // to this holder.
        holder.itemView.setOnClickListener {
            onItemClick(product)
        }

        holder.itemView.isClickable = true
    }

    private fun bindSkeletonItem(holder: LoadingViewHolder, item: AnimatableSlot) {
        // Each skeleton view first drops any running animation and returns to full opacity, so a
        // recycled holder whose slot is not animating stays still.
        holder.skeletonViews.forEach { view ->
            view.clearAnimation()
            view.alpha = 1f
            if (item.isAnimating) {
                // The pulse fades between 45% and full opacity over 900 ms, reversing and
                // repeating without end.
                val anim = AlphaAnimation(0.45f, 1f).apply {
                    duration = 900
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                }
                view.startAnimation(anim)
            }
        }
    }
}
