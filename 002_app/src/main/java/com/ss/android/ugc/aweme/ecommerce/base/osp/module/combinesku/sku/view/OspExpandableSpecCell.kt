package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view

import common.ActivityScope
import common.AssemEventBinder
import common.AttrResolver
import common.CustomScope
import common.DefaultScope
import common.DensityUtils
import common.DimensionUtils
import common.DrawableUtils
import common.EmptyLazyProvider
import common.FragmentScope
import common.IconDrawableBuilder
import common.LazyFactory
import common.ListItem
import app.ui.OspExpandableSpecVO
import app.ui.PreloadHelper
import common.RichTextBinder
import app.ui.SpecSize
import common.SpecStateSelector
import app.ui.SpecVariation
import common.ViewUtils
import common.ViewVisibility

import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS297S0000000_40_I1
import ecommerce.clicklisteners.AjS303S0300000_40_I1

class OspExpandableSpecCell : ECPowerCell() {

    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val classKey = AwS543S0100000_40_I1(viewModelClass, 470)
        val defaultArgs = AFwS220S0000000_40_I1.`get$arr$`(102)
        if (scope == DefaultScope) {
            AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 462), classKey, AFwS166S0000000_40_I1.`get$arr$`(128),
                    AwS543S0100000_40_I1(this, 463), AwS543S0100000_40_I1(this, 465),
                    AObjectS105S0100000_40_I1(this, 147), defaultArgs, AwS543S0100000_40_I1(this, 467), null,
                    AwS543S0100000_40_I1(this, 468))
        } else if (scope is CustomScope) {
            val scopeOwner = AwS543S0100000_40_I1(this, 464)
            val scopeStore = AObjectS105S0100000_40_I1(this, 146)
            val classProducer = AwS543S0100000_40_I1(viewModelClass, 466)
            // The scope's owner is resolved once and shared by the producers below
            val scopeLazy = LazyFactory.create(AObjectS174S0200000_40_I1(scope, scopeOwner, 18))
            val ownerProducer = AObjectS105S0100000_40_I1(scopeLazy, 148)
            val storeProducer = AObjectS105S0100000_40_I1(scopeLazy, 149)
            val hostProducer = AObjectS105S0100000_40_I1(scopeLazy, 150)
            val fragmentProducer = AObjectS105S0100000_40_I1(scopeLazy, 151)
            val contextProducer = AObjectS105S0100000_40_I1(scopeLazy, 152)
            AssemVMLazy(classProducer, classKey, EmptyLazyProvider(), ownerProducer, storeProducer, scopeStore,
                    defaultArgs, hostProducer, fragmentProducer, contextProducer)
        } else if (scope == FragmentScope) {
            AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 469), classKey, AFwS166S0000000_40_I1.`get$arr$`(129),
                    AwS543S0100000_40_I1(this, 471), AwS543S0100000_40_I1(this, 472),
                    AObjectS105S0100000_40_I1(this, 153), defaultArgs, AwS543S0100000_40_I1(this, 473), null,
                    AwS543S0100000_40_I1(this, 474))
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(AwS543S0100000_40_I1(viewModelClass, 475), classKey, AFwS166S0000000_40_I1.`get$arr$`(130),
                    AwS543S0100000_40_I1(this, 476), AwS543S0100000_40_I1(this, 477),
                    AwS543S0100000_40_I1(this, 478), defaultArgs, null, null, AwS543S0100000_40_I1(this, 479))
        }
    }

    fun tintCellViews() {
        runCatching {
            val leftIcon: ImageView = itemView.findViewById<TuxIconView>(R.id.mu5)
            val leftIconColor = AttrResolver.resolveColor(R.attr.a2i, itemView.context)
            leftIcon.setColorFilter(leftIconColor ?: 0, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<TuxTextView>(R.id.mu8).setTextColorRes(R.attr.a2i)
            itemView.findViewById<TuxTextView>(R.id.mu7).setTextColorRes(R.attr.a2i)
            val blockIcon: ImageView = itemView.findViewById<TuxIconView>(R.id.c90)
            val blockIconColor = AttrResolver.resolveColor(R.attr.a2i, itemView.context)
            blockIcon.setColorFilter(blockIconColor ?: 0, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<TuxTextView>(R.id.c91).setTextColorRes(R.attr.a2i)
            val smallIcon: ImageView = itemView.findViewById<TuxIconView>(R.id.wqh)
            val smallIconColor = AttrResolver.resolveColor(R.attr.a2i, itemView.context)
            smallIcon.setColorFilter(smallIconColor ?: 0, PorterDuff.Mode.SRC_IN)
            itemView.findViewById<TuxTextView>(R.id.wqj).setTextColorRes(R.attr.a2i)
            itemView.findViewById<TuxTextView>(R.id.wqi).setTextColorRes(R.attr.a2i)
            val nmScTip: View = itemView.findViewById<LinearLayout>(R.id.mu4)
            // Dim the tip background to a third of its current alpha
            val alpha = nmScTip.background.alpha
            nmScTip.background.mutate().alpha = alpha / 3
            ViewUtils.bindClickListener(AjS297S0000000_40_I1(0), itemView)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AssemEventBinder.selectSubscribe(this, viewModel, SpecStateSelector, null, { _, _ ->
            if (isDisabled) {
                tintCellViews()
            }
        }, 6)
    }

    override fun onBindItemView(item: ListItem) {
        val listItem = item as OspExpandableSpecVO
        super.onBindItemView(listItem)
        val mainContainer = itemView.findViewById<FrameLayout>(R.id.mu6)
        if (listItem.expandState != SpecVariation.NOT_EXPANDABLE) {
            val specSelectionListener = listItem.selectionListener
            ViewUtils.bindClickListener(AjS303S0300000_40_I1(specSelectionListener, this, listItem, 2), itemView)
            specSelectionListener?.onCellBound(layoutPosition, this)
            val iconDrawableBuilder = IconDrawableBuilder()
            iconDrawableBuilder.iconRes = if (listItem.expandState == SpecVariation.MORE) R.raw.icon_chevron_down_thin else R.raw.icon_chevron_up_thin
            iconDrawableBuilder.tintColorRes = R.attr.a2a
            val tipLabel = if (listItem.expandState == SpecVariation.MORE) {
                itemView.context.getString(R.string.k90)
            } else {
                itemView.context.getString(R.string.k91)
            }
            val tipContainer: View
            val tipText: TextView?
            val tipIcon: TuxIconView
            when (listItem.size) {
                SpecSize.LARGE -> {
                    tipContainer = itemView.findViewById<View>(R.id.mu4)
                    tipText = itemView.findViewById<TextView>(R.id.mu8)
                    tipIcon = itemView.findViewById<TuxIconView>(R.id.mu5)
                    val cell = itemView.findViewById<TuxTextView>(R.id.mu7)
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.wqg))
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.c8z))
                    iconDrawableBuilder.height = DensityUtils.round(DimensionUtils.dpToPx(24))
                    iconDrawableBuilder.width = DensityUtils.round(DimensionUtils.dpToPx(24))
                    DrawableUtils.updateMargins(tipContainer, 0, 0, 0, 0, false, 16)
                    if (listItem.hasDisplayPrice) {
                        ViewUtils.setVisibility(cell, 4)
                        RichTextBinder.setPaddingTop(DensityUtils.round(DimensionUtils.dpToPx(8)), tipContainer)
                    }
                    val bindingState = listItem.bindingState.iconSize()
                    val intValue = (bindingState * (listItem.radioSize ?: 1.0f)).toInt()
                    val layoutParams = tipIcon.layoutParams
                    layoutParams.width = intValue
                    layoutParams.height = bindingState
                    ViewUtils.setIconLayoutParams(tipIcon, layoutParams)
                    val layoutParams2 = mainContainer.layoutParams
                    layoutParams2.width = listItem.bindingState.iconSize()
                    layoutParams2.height = listItem.bindingState.iconSize()
                    ViewUtils.setContainerLayoutParams(mainContainer, layoutParams2)
                }
                SpecSize.BLOCK -> {
                    tipContainer = itemView.findViewById<View>(R.id.c8z)
                    tipIcon = itemView.findViewById<TuxIconView>(R.id.c90)
                    val cell = itemView.findViewById<TuxTextView>(R.id.c91)
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.mu4))
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.wqg))
                    iconDrawableBuilder.height = DensityUtils.round(DimensionUtils.dpToPx(24))
                    iconDrawableBuilder.width = DensityUtils.round(DimensionUtils.dpToPx(24))
                    DrawableUtils.updateMargins(tipContainer, 0, 0, 0, 0, false, 16)
                    if (listItem.hasDisplayPrice) {
                        ViewUtils.setVisibility(cell, 4)
                    }
                    tipText = null
                }
                SpecSize.SMALL -> {
                    tipContainer = itemView.findViewById<View>(R.id.wqg)
                    tipText = itemView.findViewById<TextView>(R.id.wqj)
                    tipIcon = itemView.findViewById<TuxIconView>(R.id.wqh)
                    val cell = itemView.findViewById<TuxTextView>(R.id.wqi)
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.mu4))
                    ViewVisibility.hide(itemView.findViewById<View>(R.id.c8z))
                    DrawableUtils.updateMargins(tipContainer, 0, 0, 0, 0, false, 16)
                    if (listItem.hasDisplayPrice) {
                        ViewUtils.setVisibility(cell, 4)
                        DrawableUtils.updatePadding(tipContainer, DensityUtils.round(DimensionUtils.dpToPx(12)), DensityUtils.round(DimensionUtils.dpToPx(8)),
                                DensityUtils.round(DimensionUtils.dpToPx(12)), DensityUtils.round(DimensionUtils.dpToPx(6)), 16)
                    }
                }
            }
            tipContainer.setBackgroundResource(R.drawable.b64)
            tipText?.text = tipLabel
            tipIcon.setTuxIcon(iconDrawableBuilder)
            ViewVisibility.show(tipContainer)
            if (isDisabled) {
                tintCellViews()
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return PreloadHelper.inflate(parent.context, getLayoutId(), parent, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.aqo
    }
}
