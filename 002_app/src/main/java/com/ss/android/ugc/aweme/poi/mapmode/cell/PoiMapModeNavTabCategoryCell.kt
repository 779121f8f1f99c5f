package com.ss.android.ugc.aweme.poi.mapmode.cell

import android.view.View
import android.view.ViewGroup
import common.AttrResolver
import common.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import common.ErrorCategory
import common.ErrorReporter
import common.GlobalVMScope
import common.LazyFactory
import common.ListItem
import common.NavTabItem
import common.ParentVMScope
import common.SelectableView
import app.ui.SelectionStyle
import app.ui.SelectVariant
import common.StringBuilderUtils
import common.ViewUtils
import app.ui.WidthRule
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeNavTabVM
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R
import Y.ACListenerS152S0100000_25_I1
import Y.AObjectS160S0200000_25_I1
import Y.AObjectS90S0100000_25_I1

class PoiMapModeNavTabCategoryCell : PowerCell() {

    // Each view model delegate is built according to the VM scope it is requested with.
    val pageVM: PoiMapModePageVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = PoiMapModePageVM::class
        val keyLambda = AwS528S0100000_25_I1(vmClass, 845)
        val argsLambda = AFwS194S0000000_25_I1.`get$arr$`(303)
        when {
            scope == DefaultVMScope -> AssemVMLazy<PoiMapModePageVM>(
                AwS528S0100000_25_I1(vmClass, 837), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(248),
                AwS528S0100000_25_I1(this, 830), AwS528S0100000_25_I1(this, 838),
                AObjectS90S0100000_25_I1(this, 354), argsLambda, AwS528S0100000_25_I1(this, 841), null,
                AwS528S0100000_25_I1(this, 842)
            )
            scope is CustomVMScope -> {
                val ownerLambda = AwS528S0100000_25_I1(this, 827)
                val factoryLambda = AObjectS90S0100000_25_I1(this, 349)
                val customKeyLambda = AwS528S0100000_25_I1(vmClass, 831)
                val scopeOwner = LazyFactory.create(AObjectS160S0200000_25_I1(scope, ownerLambda, 19))
                AssemVMLazy<PoiMapModePageVM>(
                    customKeyLambda, keyLambda, DefaultViewModelFactory(),
                    AObjectS90S0100000_25_I1(scopeOwner, 351), AObjectS90S0100000_25_I1(scopeOwner, 352),
                    factoryLambda, argsLambda, AObjectS90S0100000_25_I1(scopeOwner, 353),
                    AObjectS90S0100000_25_I1(scopeOwner, 355), AObjectS90S0100000_25_I1(scopeOwner, 356)
                )
            }
            scope == ParentVMScope -> AssemVMLazy<PoiMapModePageVM>(
                AwS528S0100000_25_I1(vmClass, 843), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(247),
                AwS528S0100000_25_I1(this, 846), AwS528S0100000_25_I1(this, 847),
                AObjectS90S0100000_25_I1(this, 361), argsLambda, AwS528S0100000_25_I1(this, 848), null,
                AwS528S0100000_25_I1(this, 849)
            )
            scope == GlobalVMScope -> AssemVMLazy<PoiMapModePageVM>(
                AwS528S0100000_25_I1(vmClass, 850), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(249),
                AwS528S0100000_25_I1(this, 852), AwS528S0100000_25_I1(this, 854),
                AwS528S0100000_25_I1(this, 856), argsLambda, null, null, AwS528S0100000_25_I1(this, 858)
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Don't support this VMScope: ")
                        .append(scope).append(" there")
                )
            )
        }
    }

    private val navBarVM: PoiMapModeNavTabVM by run {
        val scope: Any = ParentVMScope
        val vmClass = PoiMapModeNavTabVM::class
        val keyLambda = AwS528S0100000_25_I1(vmClass, 860)
        val argsLambda = AFwS194S0000000_25_I1.`get$arr$`(302)
        when {
            scope == DefaultVMScope -> AssemVMLazy<PoiMapModeNavTabVM>(
                AwS528S0100000_25_I1(vmClass, 826), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(246),
                AwS528S0100000_25_I1(this, 829), AwS528S0100000_25_I1(this, 832),
                AObjectS90S0100000_25_I1(this, 350), argsLambda, AwS528S0100000_25_I1(this, 835), null,
                AwS528S0100000_25_I1(this, 839)
            )
            scope is CustomVMScope -> {
                val ownerLambda = AwS528S0100000_25_I1(this, 840)
                val factoryLambda = AObjectS90S0100000_25_I1(this, 357)
                val customKeyLambda = AwS528S0100000_25_I1(vmClass, 844)
                val scopeOwner = LazyFactory.create(AObjectS160S0200000_25_I1(scope, ownerLambda, 20))
                AssemVMLazy<PoiMapModeNavTabVM>(
                    customKeyLambda, keyLambda, DefaultViewModelFactory(),
                    AObjectS90S0100000_25_I1(scopeOwner, 358), AObjectS90S0100000_25_I1(scopeOwner, 359),
                    factoryLambda, argsLambda, AObjectS90S0100000_25_I1(scopeOwner, 360),
                    AObjectS90S0100000_25_I1(scopeOwner, 362), AObjectS90S0100000_25_I1(scopeOwner, 363)
                )
            }
            scope == ParentVMScope -> AssemVMLazy<PoiMapModeNavTabVM>(
                AwS528S0100000_25_I1(vmClass, 851), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(250),
                AwS528S0100000_25_I1(this, 853), AwS528S0100000_25_I1(this, 855),
                AObjectS90S0100000_25_I1(this, 364), argsLambda, AwS528S0100000_25_I1(this, 857), null,
                AwS528S0100000_25_I1(this, 859)
            )
            scope == GlobalVMScope -> AssemVMLazy<PoiMapModeNavTabVM>(
                AwS528S0100000_25_I1(vmClass, 825), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(245),
                AwS528S0100000_25_I1(this, 828), AwS528S0100000_25_I1(this, 833),
                AwS528S0100000_25_I1(this, 834), argsLambda, null, null, AwS528S0100000_25_I1(this, 836)
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Don't support this VMScope: ")
                        .append(scope).append(" there")
                )
            )
        }
    }

    var tabView: SelectableView? = null

    override fun onBindItemView(item: ListItem) {
        val navItem = item as NavTabItem
        tabView?.bindText(navItem.navTab.tabName ?: "", null, null)
        tabView?.setSelected(navItem.selected)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        try {
            tabView = itemView.findViewById(R.id.pst)
            tabView?.apply {
                setVariant(SelectVariant.CAPSULE)
                setWidthRule(WidthRule(0, 0, 7))
                setSelectionStyle(
                    SelectionStyle(
                        AttrResolver.resolveColor(R.attr.dk, context),
                        AttrResolver.resolveColor(R.attr.a1b, context),
                        AttrResolver.resolveColor(R.attr.a0q, context),
                        AttrResolver.resolveColor(R.attr.a2d, context)
                    )
                )
                setFont(62)
                ViewUtils.setOnClickListener(this, ACListenerS152S0100000_25_I1(this@PoiMapModeNavTabCategoryCell, 56))
                setSelected(false)
            }
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCategory.MAP_MODE_ERR, e)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.layoutInflater(parent.context)
        return ViewUtils.inflate(inflater, R.layout.eak, parent, false)
    }
}
