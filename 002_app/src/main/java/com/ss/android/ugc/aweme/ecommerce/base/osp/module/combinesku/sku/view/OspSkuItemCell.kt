/*
 * Binds one sale-property row of a combined SKU picker from a DiffItem3 into the spec view found
 * inside the item view. onBindItemView first sets margins, padding and a layout manager, then
 * turns each sale-property value into a SpecItem2 with an image, a stock-based enabled flag and a
 * selected flag. Those items become spec models that are handed to the recycler's state, and an
 * optional size guide view is attached beside the title. onCreate subscribes to the view model so
 * that later state changes reapply the text colour style, and bind applies the same style last, so
 * it overrides earlier colours and clicks.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view

import app.ui.ExtendedLayoutParams
import app.ui.ViewUtils
import app.ui.DimensionUtils
import app.ui.DensityUtils
import app.ui.ViewUtils2
import app.ui.AssemEventBinder
import app.ui.DimenUtils
import app.ui.ListLoadState
import app.ui.PaddingUtils
import app.ui.ViewVisibility
import app.ui.AggregateCellFactory
import app.ui.ImageUrlUtils
import app.ui.DiffItem3
import app.ui.SpacingItemDecoration
import app.ui.SpecVariation
import app.ui.OspExpandableSpecVO
import app.ui.OspImageSpecVO
import app.ui.OspImageWithTextSpecVO
import app.ui.OspTextSpecModel
import app.ui.OspSpecVO
import app.ui.SpecSelectionCallback
import app.ui.SpecSize
import app.ui.SpecBindingState
import app.ui.SpecItem2
import app.ui.SkuItemStateProperty

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.style.CombinedSkuExpandableFlowLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.style.CombinedSkuGridLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import online.lihon.tiktok.R

class OspSkuItemCell : ECPowerCell<DiffItem3>() {
    /**
     * One instance per cell, so every bind reads the same topMargin, textLayoutMargin and
     * expandableSpacing from it.
     */
    private val spacing: SpecBindingState = SpecBindingState()

    private val viewModel: OrderSubmitAssemViewModel by assemViewModel()

    override fun onCreate() {
        super.onCreate()
        // The callback restyles only when textColorStyleEnabled holds, so cells without that flag
        // ignore these state updates.
        AssemEventBinder.selectSubscribe(this, viewModel, SkuItemStateProperty.INSTANCE, null, {
            if (textColorStyleEnabled) {
                applyTextColorStyle()
            }
        }, 6)
    }

    /**
     * Returns quietly if the spec container is absent. Only the direct TuxTextView children of the
     * size guide container are recoloured. The closing no-op click replaces the openSizeGuide
     * listener that bind installs, so after this call a tap on the size guide does nothing.
     */
    fun applyTextColorStyle(){
        val container = itemView.findViewById<View>(R.id.wlh) ?: return
        container.findViewById<TuxTextView>(R.id.wy3).setTextColorRes(R.attr.a2i)
        container.findViewById<TuxTextView>(R.id.wy5).setTextColorRes(R.attr.a2i)
        val sizeGuideContainer = container.findViewById<ViewGroup>(R.id.iql)
        sizeGuideContainer.children.forEach {
            if (it is TuxTextView){
                it.setTextColorRes(R.attr.a2i)
            }
        }
        // Size guide clicks do nothing in this style
        ViewUtils.setOnClick({ }, sizeGuideContainer)

    }
    override fun onBindItemView(item: DiffItem3) {
        val specView = itemView.findViewById<SpecSelectionCallback>(R.id.wlh)
        specView?.apply {
            val lp = ExtendedLayoutParams(-1, -2).apply {
                topMargin = DensityUtils.roundToPx(DimensionUtils.dp(0))
            }
            val startPadding = spacing.topMargin
            val marginParams = recyclerView?.layoutParams as? ViewGroup.MarginLayoutParams
            marginParams?.topMargin = startPadding
            recyclerView?.let {
                ViewUtils.updateLayoutParams(it, marginParams)
            }
            setTextLayoutMargin(spacing.textLayoutMargin)
            // reset runs before the new layout params and padding are assigned, so the values
            // below are the ones left in place.
            ViewUtils2.reset(this)
            layoutParams = lp
            PaddingUtils.setPaddingStart(DensityUtils.roundToPx(DimensionUtils.dp(12)), this)
            PaddingUtils.setPaddingEnd(DensityUtils.roundToPx(DimensionUtils.dp(12)), this)

            // The cell is reused across binds, so earlier decorations are cleared first. Without
            // this, each bind through the grid branch would add one more SpacingItemDecoration and
            // the gaps would keep growing.
            while ((recyclerView?.itemDecorationCount ?: 0) > 0) {
                recyclerView?.removeItemDecorationAt(0)
            }
            // Rows with images use either a horizontal linear manager or a grid with 12dp spacing.
            // Rows without images get a fresh expandable flow manager on every bind, and it is
            // expandable unless expandEnabled is exactly false, so null counts as expandable.
            val manager: RecyclerView.LayoutManager = if (item.saleProp.hasImage == true) {
                if (item.useHorizontalLayout == true) {
                    linearLayoutManager ?: LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    val gridLayoutManager = layoutManager ?: CombinedSkuGridLayoutManager(context)
                    gridLayoutManager.spanSpacing = DimenUtils.dp(12)

                    val space = DimenUtils.dp(12)
                    recyclerView?.addItemDecoration(SpacingItemDecoration(space))
                    gridLayoutManager
                }
            } else {
                CombinedSkuExpandableFlowLayoutManager().also {
                    it.spacing = this@OspSkuItemCell.spacing.expandableSpacing
                    it.expandable = item.expandEnabled != false
                }
            }
            setLayoutManager(manager)
        }

        val position = item.propIndex
        val saleProp = item.saleProp
        val selectedExSpecIds = item.selectedPropValueIds?.toTypedArray()
        val skuItems = item.skuItems
        val skcInfo = item.skcInfo
        val viewAllFromLayoutManager = specView.viewAllFromLayoutManager
        val displayMode = item.displayMode

        var firstImage: Image? = null
        var hasDisplayPrice = false
        var isSkcProp = false

        // 4. skc/spu 数据转换
        val specItems = ArrayList<SpecItem2>()
        val salePropValueList = saleProp.salePropValueList
        // Conversion needs values and a selected-id entry at this row's index. For example,
        // position 1 with selected ids ["a"] fails the size check, so only the view-all item, if
        // any, is added.
        if (!salePropValueList.isNullOrEmpty() && selectedExSpecIds != null && selectedExSpecIds.size > position) {
            salePropValueList.forEachIndexed { propIndex, salePropValue ->
                val propValueId = salePropValue.propValueId
                val propValue = salePropValue.propValue
                // Values missing an id or text are skipped, so indexes in specItems can lag behind
                // propIndex. The SKC image lookup still uses the source index.
                if (propValueId == null || propValue == null) {
                    return@forEachIndexed
                }
                // 判断是否是SKC
                isSkcProp = skcInfo?.skcPropertyId == saleProp.propId
                // The first matching case wins. It takes the SKC colour block at the same index,
                // or the main SKU image for this value when displayMode is 2, the row is first and
                // the first SKU has an original image, or the value's own image when the row has
                // images, or else no image.
                val image: Image? = when {
                    isSkcProp -> {
                        skcInfo?.skcList?.getOrNull(propIndex)?.colorBlockImage
                    }
                    skuItems != null && skuItems.isNotEmpty() && skuItems[0].originalImage != null && displayMode == 2 && position == 0 -> {
                        val imgSpecIds = selectedExSpecIds.copyOf().let { if (it.isEmpty()) arrayOf("") else it }
                        imgSpecIds[position] = propValueId
                        ImageUrlUtils.getSkuMainImage(imgSpecIds, null, skuItems, true)
                    }
                    saleProp.hasImage == true -> {
                        salePropValue.image
                    }
                    else -> {
                        null
                    }
                }?.run {
                    copy(
                        width = width, height = height, mimetype = mimetype,
                        uri = uri, urls = urls, thumbUri = thumbUri, thumbUrls = thumbUrls,
                        removeGap = removeGap, localImageScene = localImageScene,
                        localThumbImageScene = localThumbImageScene,
                        sourceType = sourceType, viewHeight = viewHeight, viewWidth = viewWidth,
                    )
                }
                SpecItem2(
                    id = propValueId,
                    nameAlias = propValue,
                    displayPrice = salePropValue.propValueDisplayPrice,
                    image = image,
                    isSkcProp = isSkcProp,
                    propValueTag = salePropValue.salePropTag,
                ).apply {
                    // Keeps the first non-null image among the values, which becomes the view-all
                    // item's image.
                    if (firstImage == null) {
                        firstImage = image
                    }
                    // Builds the selection as it would be if this value were picked, using a copy
                    // so the shared array is not changed. For example, ["red","M"] at position 1
                    // with value "L" gives ["red","L"].
                    val tempSelectedPropIds = selectedExSpecIds.copyOf().let { if (it.isEmpty()) arrayOf("") else it }
                    tempSelectedPropIds[position] = propValueId
                    // An SKC value is enabled only if an SKC with the same id has stock above
                    // zero. No match means disabled.
                    isEnable = if (isSkcProp) {
                        // skc 判断库存
                        skcInfo?.skcList?.find { it.skcId == propValueId }?.run {
                            this.skcStock > 0
                        } == true
                    } else {
                        // sku 判断库存
                        skuItems?.takeIf { it.isNotEmpty() }?.let { list ->
                            val filteredSkuList = tempSelectedPropIds.fold(
                                initial = list
                            ) { currentList, selectedValue ->
                                // 空字符表示这个属性没有选中
                                if (selectedValue != "") {
                                    // 有选择则需要过滤
                                    currentList.filter { skuItem ->
                                        skuItem.skuSalePropList?.any { it.propValueId == selectedValue } == true
                                    }
                                } else {
                                    currentList
                                }
                            }
                            filteredSkuList.fold(initial = 0) { sum, element ->
                                val min = element.minBuyQuantity ?: 0
                                val stock = element.stockNum
                                if (stock != null && stock >= min) {
                                    sum + stock
                                } else {
                                    sum
                                }
                            } > 0
                        } == true
                    }
                    isSelected = selectedExSpecIds.getOrNull(position) == propValueId
                }.let(specItems::add)

                // Any priced value makes the view-all item reserve space for a price, so its
                // height matches the other items.
                if (salePropValue.propValueDisplayPrice != null) {
                    hasDisplayPrice = true
                }
            }
        }
        // A view-all item is appended only when the flag is non-null. True shows MORE and false
        // shows LESS.
        viewAllFromLayoutManager?.let {
            SpecItem2(
                id = "sku_view_all",
                nameAlias = "",
                displayPrice = null,
                image = firstImage,
                isSkcProp = isSkcProp,
                propValueTag = null,
            ).apply {
                specVariation = if (it) {
                    SpecVariation.MORE
                } else {
                    SpecVariation.LESS
                }
                needPlaceHolder = hasDisplayPrice
            }.let(specItems::add)
        }

        // A size guide is kept only when it is meant for this row's property id.
        val sizeGuide = item.sizeGuide.takeIf { it?.showSalePropId == item.saleProp.propId }
        val titleText = item.saleProp.propName
        val sizeGuideViewProvider: () -> View? = {
            getStyledTagSizeGuide(item)
        }

        val sizeGuideContainer = specView.findViewById<FrameLayout>(R.id.iql)
        val title = specView.findViewById<TextView>(R.id.wy3)
        val childTitle = specView.findViewById<TextView>(R.id.wy5)
        specView.specItems = specItems
        // focusIndex is reset to -1 and then set to the selected item's index. The subtitle falls
        // back to the resource string when nothing is selected, and the last selected item wins.
        specView.selectedIndex = item.propIndex
        specView.focusIndex = -1
        var bottomStr: String? = specView.context.getString(2131852615)
        specItems.forEachIndexed { index, specItem2 ->
            if (specItem2.isSelected) {
                specView.focusIndex = index
                bottomStr = specItem2.nameAlias
            }
        }
        title.text = titleText
        childTitle.text = bottomStr
        val sizeGuideView = sizeGuideViewProvider()
        // The view is shown only when both the provider's view and a matching guide exist. Old
        // children are removed first, so a reused cell does not stack guide views.
        if (sizeGuideView != null && sizeGuide != null) {
            ViewVisibility.visible(sizeGuideContainer)
            if (sizeGuideContainer.childCount != 0) {
                ViewUtils.removeAllViews(sizeGuideContainer)
            }
            sizeGuideContainer.addView(sizeGuideView)
            specView.bottomCallback?.onSizeGuideViewAdded(sizeGuideContainer)
            ViewUtils.setOnClick({ specView.openSizeGuide(sizeGuide) }, sizeGuideContainer)
        } else {
            ViewVisibility.gone(sizeGuideContainer)
        }

        // 5. spec 相关数据绑定
        val focusIndex = specView.focusIndex
        // LIZLLL is set to BUFFER before the models are passed to LJIILL below.
        specView.recyclerView?.state?.LIZLLL = ListLoadState.BUFFER
        specView.specItems?.let { list ->
            val models = list.mapIndexed { index, spec ->
                val image = spec.image
                // Items whose variation is not NOT_EXPANDABLE become expandable models. Their size
                // is BLOCK for SKC rows, LARGE with an image and SMALL otherwise. SKC items with
                // an image render image-only, other items with images render image with text, and
                // the rest render as text.
                val model: OspSpecVO = when {
                    spec.specVariation != SpecVariation.NOT_EXPANDABLE -> {
                        OspExpandableSpecVO(
                            spec.nameAlias,
                            spec.specVariation,
                            if (spec.isSkcProp) SpecSize.BLOCK else if (image != null) {
                                SpecSize.LARGE
                            } else {
                                SpecSize.SMALL
                            },
                            image?.radio,
                            spec.displayPrice != null || spec.needPlaceHolder,
                        )
                    }
                    spec.isSkcProp && image != null -> {
                        OspImageSpecVO(
                            image,
                            spec.displayPrice,
                            spec.isEnable,
                            index == focusIndex,
                            spec.propValueTag,
                        )
                    }
                    image != null -> {
                        OspImageWithTextSpecVO(
                            image,
                            spec.nameAlias,
                            spec.displayPrice,
                            spec.isEnable,
                            index == focusIndex,
                            spec.propValueTag,
                        )
                    }
                    else -> {
                        OspTextSpecModel(
                            spec.nameAlias,
                            spec.displayPrice,
                            spec.isEnable,
                            index == focusIndex,
                            spec.propValueTag,
                            spec.richText,
                        )
                    }
                }
                // Every model is bound to the spec view and its spacing state before it is
                // returned in the list.
                model.bindWithView(specView)
                model.bindSpecState(specView.spacingState)
                model
            }
            // focusIndex is captured before submission. The runnable scrolls to the selected item
            // only when one exists, so -1 means no scroll.
            specView.recyclerView?.state?.LJIILL(models, Runnable {
                if (focusIndex >= 0) {
                    specView.recyclerView?.scrollToPosition(focusIndex)
                }
            })
        }
        // spec item 点击事件
        item.clickListener?.let { clickListener ->
            specView.clickListener = clickListener
        }
        // Runs last so its colours and its no-op size guide click override what this bind set
        // above.
        if (textColorStyleEnabled){
            applyTextColorStyle()
        }

    }
    /**
     * Inflates layoutId with attachToRoot false, leaving it to the list to attach the view.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return AggregateCellFactory.inflate(parent.context, layoutId, parent, false)
    }

    override val layoutId: Int = R.layout.aqm

}
