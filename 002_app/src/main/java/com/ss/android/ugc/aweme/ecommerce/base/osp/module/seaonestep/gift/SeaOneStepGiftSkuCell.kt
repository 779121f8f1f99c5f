package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.gift

import app.lambda.CapturingFunction
import app.lambda.PairCapturingFunction
import app.ui.ActivityVMScope
import app.ui.CustomVMScope
import app.ui.DefaultArgumentsProvider
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentVMScope
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.MarginUtils
import app.ui.SkuItem
import app.ui.SkuPriceView
import app.ui.ViewExtensions
import app.ui.ViewUtils
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import online.lihon.tiktok.R

class SeaOneStepGiftSkuCell : ECPowerCell() {
    private val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val classProvider = AwS543S0100000_40_I1(viewModelClass, 706)
        val defaultFactory = AFwS220S0000000_40_I1.`get$arr$`(115)
        // The view model is resolved differently depending on the scope it is shared in
        when {
            scope == DefaultVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS543S0100000_40_I1(viewModelClass, 716), classProvider, AFwS166S0000000_40_I1.`get$arr$`(169),
                AwS543S0100000_40_I1(this, 699), AwS543S0100000_40_I1(this, 701),
                CapturingFunction(this, 251), defaultFactory, AwS543S0100000_40_I1(this, 703), null,
                AwS543S0100000_40_I1(this, 704)
            )
            scope is CustomVMScope -> {
                val ownerProvider = AwS543S0100000_40_I1(this, 700)
                val storeProvider = CapturingFunction(this, 250)
                val viewModelClassProvider = AwS543S0100000_40_I1(viewModelClass, 702)
                val scopeLazy = LazyFactory.create(PairCapturingFunction(scope, ownerProvider, 31))
                val first = CapturingFunction(scopeLazy, 252)
                val second = CapturingFunction(scopeLazy, 253)
                val third = CapturingFunction(scopeLazy, 254)
                val fourth = CapturingFunction(scopeLazy, 255)
                val fifth = CapturingFunction(scopeLazy, 256)
                AssemVMLazy<OrderSubmitAssemViewModel>(
                    viewModelClassProvider, classProvider, DefaultArgumentsProvider(), first, second, storeProvider,
                    defaultFactory, third, fourth, fifth
                )
            }
            scope == ActivityVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS543S0100000_40_I1(viewModelClass, 705), classProvider, AFwS166S0000000_40_I1.`get$arr$`(167),
                AwS543S0100000_40_I1(this, 707), AwS543S0100000_40_I1(this, 708),
                CapturingFunction(this, 257), defaultFactory, AwS543S0100000_40_I1(this, 709), null,
                AwS543S0100000_40_I1(this, 710)
            )
            scope == FragmentVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
                AwS543S0100000_40_I1(viewModelClass, 711), classProvider, AFwS166S0000000_40_I1.`get$arr$`(168),
                AwS543S0100000_40_I1(this, 712), AwS543S0100000_40_I1(this, 713),
                AwS543S0100000_40_I1(this, 714), defaultFactory, null, null, AwS543S0100000_40_I1(this, 715)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun getLayoutId(): Int = R.layout.awf

    override fun onBindItemView(listItem: ListItem2) {
        val item = listItem as SkuItem
        super.onBindItemView(item)
        val skuTag = item.skuTag
        val skuCardStyle = viewModel.billInfoData?.settings?.mainOrderSetting?.skuCardStyle ?: 0
        val coverView = itemView.findViewById<SmartImageView>(R.id.v82)
        val endorseView = itemView.findViewById<TextView>(R.id.v84)
        val priceView = itemView.findViewById<SkuPriceView>(R.id.v83)
        val priceTextView = itemView.findViewById<TextView>(R.id.v80)
        val originalPriceTextView = itemView.findViewById<TextView>(R.id.v7z)
        val quantityTextView = itemView.findViewById<TextView>(R.id.v7y)

        ViewExtensions.bindText(endorseView, skuTag.discountText, true)
        ViewUtils.setVisibility(if (skuTag.discountText.isNullOrEmpty()) View.GONE else View.VISIBLE, endorseView)
        MarginUtils.setTopMargin(
            DimenUtils.toPx(DpConverter.dp(if (endorseView.visibility == View.VISIBLE) 4 else 0)),
            priceView
        )
        priceView.setPrice(skuTag.priceValue, skuTag.priceUnit)
        ViewExtensions.bindText(priceTextView, skuTag.priceText, true)
        ViewExtensions.bindText(originalPriceTextView, skuTag.originalPriceText, true)
        originalPriceTextView.paint?.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
        val quantity = skuTag.quantity ?: 0
        ViewUtils.setVisibility(if (quantity > 0) View.VISIBLE else View.GONE, quantityTextView)
        quantityTextView.text = quantity.takeIf { it > 0 }?.let { "x $it" } ?: ""
        val coverUrl = skuTag.image?.toThumbFirstImageUrlModel() ?: return
        val request = ImageLoader.load(coverUrl)
        request.into(coverView)
        ViewUtils.display(request)
    }
}
