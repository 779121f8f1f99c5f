package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.insurance

import adapters.ObjectAdapter155
import adapters.ObjectAdapter82
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callbacks.BindCallback
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitPageScope
import common.ActivityScope
import common.AttrResolver
import common.CellItem
import common.CellScope
import common.ClickOptions
import common.ClickUtils
import common.DefaultArgumentsFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import common.HostScope
import common.InsuranceRenderItem
import common.LazyFactory
import common.PageScope
import common.ParentScope
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ScopeRegistry
import common.TextHelper
import app.ui.ViewModelFactoryCache
import common.ViewUtils
import java.util.ArrayList
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1

class UsCombinedSkuInsuranceCell : ECPowerCell(), ScopeProvider {

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var priceOverlayView: TuxTextView? = null

    @JvmField
    var disclaimerArrow: TuxIconView? = null

    @JvmField
    var rowContainer: View? = null

    @JvmField
    var darkTextColors: ViewModelFactoryCache? = null

    @JvmField
    var cellScope: CellScope? = null

    @JvmField
    var scopeRegistry: ScopeRegistry? = null

    // Builds the view model lazy for the scope the cell is bound to.
    private val insuranceVM: UsCombinedSkuInsuranceViewModel by run {
        val scope: Any = HostScope
        val viewModelClass = UsCombinedSkuInsuranceViewModel::class
        val keyFactory = AwS519S0100000_16_I1(viewModelClass, 924)
        val argumentsFactory = AFwS179S0000000_16_I1.`get$arr$`(126)
        if (scope == HostScope) {
            AssemVMLazy<UsCombinedSkuInsuranceViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 934), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(155),
                AwS519S0100000_16_I1(this, 917), AwS519S0100000_16_I1(this, 919),
                ObjectAdapter82(this, 342), argumentsFactory, AwS519S0100000_16_I1(this, 921), null,
                AwS519S0100000_16_I1(this, 922),
            )
        } else if (scope is ParentScope) {
            val parentOwner = AwS519S0100000_16_I1(this, 918)
            val hostOwner = ObjectAdapter82(this, 341)
            val viewModelClassFactory = AwS519S0100000_16_I1(viewModelClass, 920)
            val lazyValue = LazyFactory.create(ObjectAdapter155(scope, parentOwner, 38))
            val storeOwner = ObjectAdapter82(lazyValue, 343)
            val lifecycleOwner = ObjectAdapter82(lazyValue, 344)
            val extrasFactory = ObjectAdapter82(lazyValue, 345)
            val factoryProducer = ObjectAdapter82(lazyValue, 346)
            val savedStateOwner = ObjectAdapter82(lazyValue, 347)
            AssemVMLazy<UsCombinedSkuInsuranceViewModel>(
                viewModelClassFactory, keyFactory, DefaultArgumentsFactory(), storeOwner, lifecycleOwner,
                hostOwner, argumentsFactory, extrasFactory, factoryProducer, savedStateOwner,
            )
        } else if (scope == PageScope) {
            AssemVMLazy<UsCombinedSkuInsuranceViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 923), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(153),
                AwS519S0100000_16_I1(this, 925), AwS519S0100000_16_I1(this, 926),
                ObjectAdapter82(this, 348), argumentsFactory, AwS519S0100000_16_I1(this, 927), null,
                AwS519S0100000_16_I1(this, 928),
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<UsCombinedSkuInsuranceViewModel>(
                AwS519S0100000_16_I1(viewModelClass, 929), keyFactory, AFwS137S0000000_16_I1.`get$arr$`(154),
                AwS519S0100000_16_I1(this, 930), AwS519S0100000_16_I1(this, 931),
                AwS519S0100000_16_I1(this, 932), argumentsFactory, null, null,
                AwS519S0100000_16_I1(this, 933),
            )
        }
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, OrderSubmitPageScope::class.java)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = darkTextColors
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = darkTextColors
            if (current != null) {
                return current
            }
            val created = ViewModelFactoryCache(
                arrayOf<Any>(UsCombinedSkuInsuranceViewModel::class.java, ObjectAdapter82(this, 1)),
                defaultFactory,
            )
            darkTextColors = created
            return created
        }
    }

    override fun getParentScopes(): List<Any> {
        val list = ArrayList<Any>()
        list.add(OrderSubmitPageScope::class.java)
        return list
    }

    override fun onBindItemView(cellItem: CellItem) {
        val item = cellItem as InsuranceRenderItem
        super.onBindItemView(item)
        val titleTv = titleView ?: return
        val priceTv = priceOverlayView ?: return
        val arrow = disclaimerArrow ?: return

        val resolvedHostBg = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2a, itemView.context) ?: 0
        val resolvedBodyText = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2d, itemView.context) ?: 0
        val strike = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2i, itemView.context) ?: resolvedBodyText

        titleTv.text = item.title
        titleTv.setTextColor(resolvedBodyText)

        var priceText: CharSequence = ""
        if (TextHelper.hasText(item.priceText)) {
            priceText = item.priceText ?: ""
        } else if (item.hasDiscount) {
            val brand = item.brand ?: ""
            val detail = item.detail ?: ""
            val originalPrice = item.originalPriceText ?: ""
            val builder = StringBuilder()
            builder.append(brand)
            if (!detail.isBlank()) {
                if (builder.length > 0) {
                    builder.append(" - ")
                }
                builder.append(detail)
            }
            if (!originalPrice.isBlank()) {
                if (builder.length > 0) {
                    builder.append(" ")
                }
                builder.append(originalPrice)
            }
            val combined = builder.toString()
            priceText = if (!combined.isBlank()) combined else item.fallbackPrice ?: ""
            if (!originalPrice.isBlank()) {
                val strikethroughIndex = priceText.indexOf(originalPrice)
                if (strikethroughIndex >= 0) {
                    val priceSpannable = SpannableString(priceText)
                    val strikethroughSpan = StrikethroughSpan()
                    val strikeEnd = priceSpannable.length
                    // Span failures are ignored; the text is shown without styling.
                    try {
                        priceSpannable.setSpan(strikethroughSpan, strikethroughIndex, strikeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                    val colorSpan = ForegroundColorSpan(strike)
                    val colorEnd = priceSpannable.length
                    try {
                        priceSpannable.setSpan(colorSpan, strikethroughIndex, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                    priceText = priceSpannable
                }
            }
        } else {
            priceText = item.fallbackPrice ?: ""
        }
        priceTv.text = priceText
        priceTv.setTextColor(if (TextHelper.hasText(item.priceText)) resolvedBodyText else resolvedHostBg)

        ViewUtils.setVisibility(arrow, if (item.visible) View.VISIBLE else View.GONE)
        arrow.setTintColor(resolvedBodyText)

        val row = rowContainer ?: itemView

        val viewModel = insuranceVM
        val node = viewModel.buildInsuranceNode(item)
        val nc = viewModel.getNodeClass()
        if (nc != null && nc.matches(item, node)) {
            UsCombinedSkuInsuranceViewModel.bindNode(row, node)
        }

        ClickUtils.setOnClick(
            row,
            ClickOptions(),
            AFwS137S0000000_16_I1.`get$arr$`(13),
            AwS207S0300000_16_I1(item, node, viewModel, 2),
        )
        ViewUtils.runOnView(BindCallback(this, row, item, 0), row)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val ctx = group.context

        val rowLayout = LinearLayout(ctx)
        rowContainer = rowLayout
        rowLayout.orientation = LinearLayout.VERTICAL
        ViewUtils.applyLayoutParams(
            rowLayout,
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        rowLayout.minimumHeight = DimenUtils.roundToPx(DpConverter.dpToPx(48 + 16))
        val padding14 = DimenUtils.roundToPx(DpConverter.dpToPx(14))
        val padding12 = DimenUtils.roundToPx(DpConverter.dpToPx(12))
        rowLayout.setPadding(padding14, padding12, padding12, padding12)
        rowLayout.setBackgroundResource(online.lihon.tiktok.R.drawable.b87)

        run {
            val content = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
            }

            val topRow = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            val titleTv = TuxTextView(ctx).apply {
                setTuxFont(71)
            }
            titleView = titleTv

            val priceTv = TuxTextView(ctx).apply {
                setTuxFont(43)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            priceOverlayView = priceTv

            content.addView(
                titleTv,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
            content.addView(
                topRow,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(4))
                },
            )
            topRow.addView(priceTv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

            val arrowTv = TuxIconView(ctx).apply {
                setIconRes(online.lihon.tiktok.R.raw.icon_chevron_right_slim_thin_ltr)
                importantForAccessibility =
                    android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            disclaimerArrow = arrowTv

            topRow.addView(
                arrowTv,
                LinearLayout.LayoutParams(
                    DimenUtils.roundToPx(DpConverter.dpToPx(8)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                ).apply {
                    marginStart = DimenUtils.roundToPx(DpConverter.dpToPx(8))
                },
            )

            rowLayout.addView(
                content,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
        }

        return rowLayout
    }
}
