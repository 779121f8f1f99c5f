package com.ss.android.ugc.aweme.poi.mapmode.cell

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import common.AttrResolver
import common.ClickUtils
import common.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import common.GlobalVMScope
import common.LandmarkCellItem
import common.LazyFactory
import common.ListItem
import common.ParentVMScope
import common.StringBuilderUtils
import common.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeFilterVM
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R
import Y.AObjectS160S0200000_25_I1
import Y.AObjectS90S0100000_25_I1

class PoiMapModeFilterLandmarkCell : PowerCell() {
    // Each view model delegate is built according to the VM scope it is requested with.
    private val pageVM: PoiMapModePageVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = PoiMapModePageVM::class
        val keyLambda = AwS528S0100000_25_I1(vmClass, 790)
        val argsLambda = AFwS194S0000000_25_I1.`get$arr$`(300)
        when {
            scope == DefaultVMScope -> AssemVMLazy<PoiMapModePageVM>(
                AwS528S0100000_25_I1(vmClass, 782), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(239),
                AwS528S0100000_25_I1(this, 775), AwS528S0100000_25_I1(this, 783),
                AObjectS90S0100000_25_I1(this, 330), argsLambda, AwS528S0100000_25_I1(this, 786), null,
                AwS528S0100000_25_I1(this, 787)
            )
            scope is CustomVMScope -> {
                val ownerLambda = AwS528S0100000_25_I1(this, 772)
                val factoryLambda = AObjectS90S0100000_25_I1(this, 325)
                val customKeyLambda = AwS528S0100000_25_I1(vmClass, 776)
                val scopeOwner = LazyFactory.create(AObjectS160S0200000_25_I1(scope, ownerLambda, 16))
                AssemVMLazy<PoiMapModePageVM>(
                    customKeyLambda, keyLambda, DefaultViewModelFactory(),
                    AObjectS90S0100000_25_I1(scopeOwner, 327), AObjectS90S0100000_25_I1(scopeOwner, 328),
                    factoryLambda, argsLambda, AObjectS90S0100000_25_I1(scopeOwner, 329),
                    AObjectS90S0100000_25_I1(scopeOwner, 331), AObjectS90S0100000_25_I1(scopeOwner, 332)
                )
            }
            scope == ParentVMScope -> AssemVMLazy<PoiMapModePageVM>(
                AwS528S0100000_25_I1(vmClass, 788), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(238),
                AwS528S0100000_25_I1(this, 791), AwS528S0100000_25_I1(this, 792),
                AObjectS90S0100000_25_I1(this, 337), argsLambda, AwS528S0100000_25_I1(this, 793), null,
                AwS528S0100000_25_I1(this, 794)
            )
            scope == GlobalVMScope -> AssemVMLazy<PoiMapModePageVM>(
                AwS528S0100000_25_I1(vmClass, 795), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(240),
                AwS528S0100000_25_I1(this, 797), AwS528S0100000_25_I1(this, 799),
                AwS528S0100000_25_I1(this, 801), argsLambda, null, null, AwS528S0100000_25_I1(this, 803)
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Don't support this VMScope: ")
                        .append(scope).append(" there")
                )
            )
        }
    }

    private val filteVM: PoiMapModeFilterVM by run {
        val scope: Any = ParentVMScope
        val vmClass = PoiMapModeFilterVM::class
        val keyLambda = AwS528S0100000_25_I1(vmClass, 805)
        val argsLambda = AFwS194S0000000_25_I1.`get$arr$`(299)
        when {
            scope == DefaultVMScope -> AssemVMLazy<PoiMapModeFilterVM>(
                AwS528S0100000_25_I1(vmClass, 771), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(237),
                AwS528S0100000_25_I1(this, 774), AwS528S0100000_25_I1(this, 777),
                AObjectS90S0100000_25_I1(this, 326), argsLambda, AwS528S0100000_25_I1(this, 780), null,
                AwS528S0100000_25_I1(this, 784)
            )
            scope is CustomVMScope -> {
                val ownerLambda = AwS528S0100000_25_I1(this, 785)
                val factoryLambda = AObjectS90S0100000_25_I1(this, 333)
                val customKeyLambda = AwS528S0100000_25_I1(vmClass, 789)
                val scopeOwner = LazyFactory.create(AObjectS160S0200000_25_I1(scope, ownerLambda, 17))
                AssemVMLazy<PoiMapModeFilterVM>(
                    customKeyLambda, keyLambda, DefaultViewModelFactory(),
                    AObjectS90S0100000_25_I1(scopeOwner, 334), AObjectS90S0100000_25_I1(scopeOwner, 335),
                    factoryLambda, argsLambda, AObjectS90S0100000_25_I1(scopeOwner, 336),
                    AObjectS90S0100000_25_I1(scopeOwner, 338), AObjectS90S0100000_25_I1(scopeOwner, 339)
                )
            }
            scope == ParentVMScope -> AssemVMLazy<PoiMapModeFilterVM>(
                AwS528S0100000_25_I1(vmClass, 796), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(241),
                AwS528S0100000_25_I1(this, 798), AwS528S0100000_25_I1(this, 800),
                AObjectS90S0100000_25_I1(this, 340), argsLambda, AwS528S0100000_25_I1(this, 802), null,
                AwS528S0100000_25_I1(this, 804)
            )
            scope == GlobalVMScope -> AssemVMLazy<PoiMapModeFilterVM>(
                AwS528S0100000_25_I1(vmClass, 770), keyLambda, AFwS147S0000000_25_I1.`get$arr$`(236),
                AwS528S0100000_25_I1(this, 773), AwS528S0100000_25_I1(this, 778),
                AwS528S0100000_25_I1(this, 779), argsLambda, null, null, AwS528S0100000_25_I1(this, 781)
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Don't support this VMScope: ")
                        .append(scope).append(" there")
                )
            )
        }
    }

    var rootLayout: LinearLayout? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null


    override fun onItemViewCreated() {
        super.onItemViewCreated()
        rootLayout = itemView.findViewById(R.id.ida)
        titleView = itemView.findViewById(R.id.idd)
        subtitleView = itemView.findViewById(R.id.idb)
        ClickUtils.bindClick(itemView, AwS559S0100000_25_I1(this, 319))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.layoutInflater(parent.context)
        return ViewUtils.inflate(inflater, R.layout.eaf, parent, false)
    }

    override fun onBindItemView(item: ListItem) {
        val cellItem = item as LandmarkCellItem
        val landmark = cellItem.landmark

        titleView?.text = landmark.name ?: ""
        subtitleView?.text = landmark.displayText ?: ""
        when {
            cellItem.selected && cellItem.highlighted -> {
                context?.let { ctx ->
                    AttrResolver.resolveColor(
                        R.attr.a0b,
                        ctx
                    )?.let { rootLayout?.setBackgroundColor(it) }
                    AttrResolver.resolveColor(
                        R.attr.a2a,
                        ctx
                    )?.let { titleView?.setTextColor(it) }
                }
            }
            cellItem.selected -> {
                context?.let { ctx ->
                    AttrResolver.resolveColor(
                        R.attr.a0_,
                        ctx
                    )?.let { rootLayout?.setBackgroundColor(it) }
                    AttrResolver.resolveColor(
                        R.attr.a2k,
                        ctx
                    )?.let { titleView?.setTextColor(it) }
                }
            }
            cellItem.highlighted -> {
                context?.let { ctx ->
                    AttrResolver.resolveColor(
                        R.attr.a0b,
                        ctx
                    )?.let { rootLayout?.setBackgroundColor(it) }
                    AttrResolver.resolveColor(
                        R.attr.a2a,
                        ctx
                    )?.let { titleView?.setTextColor(it) }
                }
            }
            else -> {
                context?.let { ctx ->
                    AttrResolver.resolveColor(
                        R.attr.a0_,
                        ctx
                    )?.let { rootLayout?.setBackgroundColor(it) }
                    AttrResolver.resolveColor(
                        R.attr.a2a,
                        ctx
                    )?.let { titleView?.setTextColor(it) }
                }
            }
        }
    }
}
