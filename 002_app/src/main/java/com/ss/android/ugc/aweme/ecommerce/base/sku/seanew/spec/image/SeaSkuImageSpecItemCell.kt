/*
 * Draws one image spec value in a SpecDimens view. On every bind it sets text, sizes, selection
 * state and a click handler, and it logs a show event through the view model's selection holder.
 * The image is reloaded only when the value id differs from the one last loaded, or when the
 * previous model reports different contents. lastBoundKey and lastModel keep the previous bind's
 * state so that a recycled view can skip redundant image loads.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.image

import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import common.ActivityScope
import common.ButtonShowEvent
import app.ui.ClickLogType
import common.CustomScope
import common.DefaultScope
import common.DefaultStateFactory
import common.FragmentScope
import app.ui.SpecDimens
import common.SpecItemClickLambda
import common.SpecItemModel

class SeaSkuImageSpecItemCell : ECPowerCell<SpecItemModel>() {
    /**
     * Model from the previous bind, written at the end of onBindItemView and compared there with
     * the next model.
     */
    @JvmField
    var lastModel: SpecItemModel? = null

    /**
     * Resolved the same way as in SeaSkuImageSpecCell, with this item cell passed as the owner.
     */
    val skuSpecViewModel: SeaSkuSpecViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = SeaSkuSpecViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateReducer: (Any?) -> Any? = { it }
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SeaSkuImageSpecItemCell },
                { this@SeaSkuImageSpecItemCell },
                { this@SeaSkuImageSpecItemCell },
                stateReducer,
                { this@SeaSkuImageSpecItemCell },
                null,
                { this@SeaSkuImageSpecItemCell }
            )
            scope is CustomScope -> {
                val ownerFactory = { this@SeaSkuImageSpecItemCell }
                val hostFactory = { this@SeaSkuImageSpecItemCell }
                val viewModelClassFactory = { viewModelClass.java }
                val scopedOwner = lazy { scope.resolveOwner(ownerFactory) }
                AssemVMLazy(
                    viewModelClassFactory,
                    keyFactory,
                    DefaultStateFactory(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    hostFactory,
                    stateReducer,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value }
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SeaSkuImageSpecItemCell },
                { this@SeaSkuImageSpecItemCell },
                { this@SeaSkuImageSpecItemCell },
                stateReducer,
                { this@SeaSkuImageSpecItemCell },
                null,
                { this@SeaSkuImageSpecItemCell }
            )
            scope == FragmentScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SeaSkuImageSpecItemCell },
                { this@SeaSkuImageSpecItemCell },
                { this@SeaSkuImageSpecItemCell },
                stateReducer,
                null,
                null,
                { this@SeaSkuImageSpecItemCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * valueId of the value whose image was last loaded into this view.
     */
    @JvmField
    var lastBoundKey = ""

    /**
     * onBindItemView uses a safe cast, so it binds nothing if the view is ever not a SpecDimens.
     */
    override fun onCreateItemView(parent: ViewGroup): View = SpecDimens(parent.context)

    override fun onBindItemView(item: SpecItemModel) {
        super.onBindItemView(item)
        (itemView as? SpecDimens)?.run {
            val textColor = item.textColor

            applyState(item.selectState)
            setSpecTextMaxLines(item.specTextMaxLines)
            setSpecTextViewHeight(item.specTextViewHeight)
            // A null container height falls back to the text view height, and a null benefit
            // height becomes 0.
            setSpecTextContainerHeight(item.specTextContainerHeight ?: item.specTextViewHeight)
            setBenefitTextViewHeight(item.benefitTextViewHeight ?: 0)
            setTextMaxWidth(item.textMaxWidth)
            // A new SpecItemClickLambda is made on each bind, so clicks act on the current model
            // and not on a recycled one.
            bindContent(
                item.specText,
                item.benefitText,
                textColor,
                SpecItemClickLambda(item)
            )

            // Reload the image only when the value changed or its contents differ
            if (lastBoundKey != item.valueId) {
                lastBoundKey = item.valueId
                bindImage(item.image, item.imageWidth, item.imageHeight, textColor)
            } else {
                // With the same valueId, the image is reloaded only if a previous model exists and
                // reports different contents. A first bind whose id already matches reloads
                // nothing.
                val prev = lastModel
                if (prev != null && !prev.areContentsTheSame(item)) {
                    lastBoundKey = item.valueId
                    bindImage(item.image, item.imageWidth, item.imageHeight, textColor)
                }
            }

            // Nothing is logged while selectionHolder is null. The last argument joins skuId and
            // valueId, which ties each show event to one sku value.
            skuSpecViewModel.selectionHolder?.logEvent(
                "tiktokec_button_show",
                ButtonShowEvent(),
                { item },
                ClickLogType.LOG_WHEN_SHOW,
                itemView,
                "sku_button_show_${item.skuId}_${item.valueId}"
            )
            // Stored last so the comparison above always sees the previous bind's model.
            lastModel = item
        }
    }
}
