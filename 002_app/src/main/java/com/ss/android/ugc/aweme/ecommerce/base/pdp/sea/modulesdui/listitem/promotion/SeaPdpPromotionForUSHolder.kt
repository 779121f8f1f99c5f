/*
 * Shows a promotion entrance with a horizontal strip of related-product thumbnails, a button
 * label, an optional separator and a row click. onBind takes one of three paths. If
 * callPromotionInfo is true and the wrapper already holds loaded products, it updates the strip in
 * place or rebuilds it. If callPromotionInfo is true and only product IDs are known, it starts a
 * background fetch and shows one skeleton per ID. Otherwise it builds the strip straight from the
 * entrance's products. The recycledViews pool is shared by every path: children removed from the
 * strip go into it and new thumbnails are taken from it first.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.promotion

import X.AttrResolver
import X.BundleCallback2
import X.ConstraintLayoutParams
import X.CoroutineLauncher
import X.DimenUtils
import X.DispatcherHolder
import X.LayoutMarginUtils
import X.PdpDimens
import X.PdpTraceLogger
import X.PixelUtils
import X.PromotionEntranceClickData
import X.PromotionStateTracker
import X.RelateProductItemView
import X.ShowHideUtils
import X.ViewDetachHelper
import X.ViewProxy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RelateProduct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

import java.util.LinkedList

import online.lihon.tiktok.R

/**
 * 美区Promotion Entrance
 */
class SeaPdpPromotionForUSHolder(
    view: View,
) : PdpHolder(R.layout.axp, view, false) {
    /**
     * The view model is attached only on the first access, through getViewModel or click lambdas.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> = lazy { attachViewModel(SeaPdpViewModel::class) }
    /**
     * Views removed from the strip are appended here; removeFirstOrNull reuses the oldest first,
     * and views leave the pool only when reused.
     */
    val recycledViews = LinkedList<RelateProductItemView>()

    override fun onBind(model: Any?) {
        // The register routes BundleCallback2 items here, so any other type throws on this cast.
        val promotionEntranceVo = model as BundleCallback2
        val promotionEntrance = promotionEntranceVo.entrance
        // Comparing with true sends a null flag to the else branch, the same as false.
        if (promotionEntrance.callPromotionInfo == true) {
            val relateProducts = promotionEntranceVo.relateProducts
            if (relateProducts != null) {
                // An empty loaded list hides the whole section and returns before the button text,
                // separator and click are set.
                if (relateProducts.isEmpty()) {
                    ShowHideUtils.hide(itemView.findViewById<View>(R.id.u5v))
                    return
                }
                val childCount = itemView.findViewById<ViewGroup>(R.id.l0x).childCount
                // A count mismatch forces a full rebuild. For example, 3 skeletons but 2 loaded
                // products leads to bindRelateProducts with flag 2.
                if (childCount != relateProducts.size) {
                    bindRelateProducts(2, relateProducts)
                    return
                }
                PdpTraceLogger.trace(PdpTraceLogger.instance, "SeaPdpPromotionForUSHolder_updateRelatedProduct")
                // With equal counts each child is rebound in place to the product at the same
                // index; a product with no image leaves its child's old content and listener
                // untouched.
                for (i in 0 until childCount) {
                    val relateView = itemView.findViewById<ViewGroup>(R.id.l0x).getChildAt(i)
                    if (relateView is RelateProductItemView) {
                        val relateProduct = ListProtector.get(relateProducts, i)
                        relateProduct.images?.firstOrNull()?.also { image ->
                            relateView.bind(
                                itemView.context,
                                image,
                                relateProduct.price,
                            )
                            ViewProxy.setOnClickListener(
                                View.OnClickListener {
                                    getViewModel().clickPromotionEntrances(null, "relate_products")
                                },
                                relateView,
                            )
                        }
                    }
                }
                // Returning here also skips the button text, separator, row click and icon styling
                // below.
                return
            } else if (promotionEntrance.relateProducts != null) {
                // Null productIDs are dropped, so the number of skeletons can be smaller than the
                // entrance's product list.
                val productIds = promotionEntrance.relateProducts!!.mapNotNull { it.productID }
                val relateProductStore = getViewModel().relateProductStore
                // The fetch runs on the store's own scope with the background dispatcher, and bind
                // continues at once without waiting for it.
                CoroutineLauncher.launch(relateProductStore.scope, DispatcherHolder.background) {
                    relateProductStore.getAll(productIds)
                }
                val productsWaitingForLoading = productIds.size
                // Zero IDs, for example when every productID is null, hide the section; control
                // then falls through to the footer setup.
                if (productsWaitingForLoading == 0) {
                    ShowHideUtils.hide(itemView.findViewById<View>(R.id.u5v))
                } else {
                    PdpTraceLogger.trace(PdpTraceLogger.instance, "SeaPdpPromotionForUSHolder_bindSkeleton")
                    ShowHideUtils.show(itemView.findViewById<View>(R.id.u5v))
                    // Move the current item views into the recycle pool
                    if (itemView.findViewById<ViewGroup>(R.id.l0x).childCount > 0) {
                        val relateProductsGroup =
                            itemView.findViewById<ViewGroup>(R.id.l0x)
                        val recycledViews = this.recycledViews
                        // Always removing index 0 drains the group, because each removal shifts
                        // the remaining children down.
                        while (relateProductsGroup.childCount > 0) {
                            val itemView = relateProductsGroup.getChildAt(0)
                            ViewProxy.removeView(itemView, relateProductsGroup)
                            if (itemView is RelateProductItemView) {
                                recycledViews.add(itemView)
                            }
                        }
                    }
                    // One skeleton is added per ID. The first has no start margin and the rest get
                    // PdpDimens.itemSpacing, so 3 IDs give start margins of 0, spacing and
                    // spacing.
                    for (i in 0 until productsWaitingForLoading) {
                        val relateProductItemView =
                            recycledViews.removeFirstOrNull() ?: run {
                                val context = itemView.context
                                getViewModel()
                                RelateProductItemView(context)
                            }
                        val layoutParams: ViewGroup.MarginLayoutParams = ConstraintLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        if (i != 0) {
                            layoutParams.setMarginStart(PdpDimens.itemSpacing)
                        }
                        // A pooled view may still have a parent, and Android throws when adding a
                        // view that already has one, so it is detached first.
                        ViewDetachHelper.removeFromParent(relateProductItemView)
                        relateProductItemView.layoutParams = layoutParams
                        relateProductItemView.promotionProductImageSkeletonFromXml.setLoading(true)
                        relateProductItemView.priceTextSkeletonFromXml.setLoading(true)
                        itemView.findViewById<ViewGroup>(R.id.l0x)
                            .addView(relateProductItemView)
                    }
                }
            }
        } else {
            // Flag 1 marks this path in the trace name.
            bindRelateProducts(1, promotionEntranceVo.entrance.relateProducts)
        }
        itemView.findViewById<TextView>(R.id.t_z).text =
            promotionEntranceVo.entrance.buttonText
        val separator = itemView.findViewById<View>(R.id.t_x)
        ViewProxy.setVisibility(
            if (promotionEntranceVo.showBottomLine) View.VISIBLE else View.GONE,
            separator,
        )
        // Without a separator the row gets a 16dp bottom margin; when the separator is shown the
        // margin is not touched.
        if (!promotionEntranceVo.showBottomLine) {
            val bottomMargin = PixelUtils.toPixelSize(DimenUtils.dp(16))
            LayoutMarginUtils.setMarginBottom(bottomMargin, itemView)
        }

        // The row click sends a track through the view model with both the entrance and the whole
        // bound wrapper.
        val clickData = PromotionEntranceClickData(promotionEntranceVo.entrance)
        ViewProxy.setOnClickListener(
            View.OnClickListener {
                clickData.sendClickTrack(getViewModel(), promotionEntranceVo)
            },
            itemView,
        )
        PromotionStateTracker()

        // Font 42 is always applied; the text color changes only when attribute a2a resolves.
        itemView.findViewById<TuxTextView>(R.id.t_z).setTuxFont(42)
        AttrResolver.resolveColorOrNull(
            R.attr.a2a,
            itemView.context,
        )?.also { color ->
            itemView.findViewById<TextView>(R.id.t_z).setTextColor(color)
        }

        val textIcon = itemView.findViewById<TuxIconView>(R.id.bb3)
        textIcon?.also { icon ->
            val layoutParams = icon.layoutParams
            // Sets the icon to an 11dp square; the non-null assertions throw if the pixel
            // conversion returns null.
            layoutParams.width = PixelUtils.toPixelSize(DimenUtils.dp(11))!!
            layoutParams.height = PixelUtils.toPixelSize(DimenUtils.dp(11))!!
            ViewProxy.setLayoutParams(icon, layoutParams)
            textIcon.setTintColorRes(R.attr.a2i)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Rebuilds the strip from scratch; flag only changes the trace label. A null or empty list
     * hides the section. Otherwise the section is shown, current children go to the pool, and one
     * view is added per product that has a first image. Products without an image are skipped, but
     * the margin test uses the original index. So for images [none, yes, yes], both added views
     * get the start spacing.
     */
    fun bindRelateProducts(
        flag: Int,
        relateProducts: List<RelateProduct>?,
    ) {
        if (relateProducts.isNullOrEmpty()) {
            ShowHideUtils.hide(itemView.findViewById<View>(R.id.u5v))
            return
        }
        PdpTraceLogger.trace(PdpTraceLogger.instance, "SeaPdpPromotionForUSHolder_bindRelateProducts_$flag")
        ShowHideUtils.show(itemView.findViewById<View>(R.id.u5v))
        if (itemView.findViewById<ViewGroup>(R.id.l0x).childCount > 0) {
            val relateProductsGroup =
                itemView.findViewById<ViewGroup>(R.id.l0x)
            val recycledViews = recycledViews
            while (relateProductsGroup.childCount > 0) {
                val itemView = relateProductsGroup.getChildAt(0)
                ViewProxy.removeView(itemView, relateProductsGroup)
                if (itemView is RelateProductItemView) {
                    recycledViews.add(itemView)
                }
            }
        }
        relateProducts.forEachIndexed { index, relateProduct ->
            relateProduct.images?.firstOrNull()?.also { image ->
                val relateProductItemView =
                    recycledViews.removeFirstOrNull() ?: run {
                        val context = itemView.context
                        getViewModel()
                        RelateProductItemView(context)
                    }
                val layoutParams: ViewGroup.MarginLayoutParams = ConstraintLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                if (index != 0) {
                    layoutParams.setMarginStart(PdpDimens.itemSpacing)
                }
                ViewDetachHelper.removeFromParent(relateProductItemView)
                relateProductItemView.layoutParams = layoutParams
                relateProductItemView.bind(
                    itemView.context,
                    image,
                    relateProduct.price,
                )
                ViewProxy.setOnClickListener(
                    View.OnClickListener {
                        getViewModel().clickPromotionEntrances(null, "relate_products")
                    },
                    relateProductItemView,
                )
                itemView.findViewById<ViewGroup>(R.id.l0x)
                    .addView(relateProductItemView)
            }
        }
    }

    /**
     * Every call goes through the same lazy value, so the view model is attached only once per
     * holder.
     */
    fun getViewModel(): SeaPdpViewModel {
        return viewModelLazy.value
    }
}
