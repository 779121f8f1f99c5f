package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable

import X.UnreachableHeadItem
import X._00m8
import X._02pJ
import X._02qL
import X._02qW
import X._02vJ
import X._04fQ
import X._04fe
import X._04fg
import X._04lp
import X._05PB
import X._05uU
import X._08BQ
import X._0AlQ
import X._0IL5
import X._0KvG
import X._0bWc
import X._0bqs
import X._1NJv

import Y.AObjectS159S0200000_24_I1
import Y.AObjectS89S0100000_24_I1

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1

import online.lihon.tiktok.R

class USUnreachableHeadCell : ECPowerCell() {
    companion object {
        @JvmField
        val viewModelProperties2 = arrayOf<_02qL<Any>>(
            (_02vJ(USUnreachableHeadCell::class.java, "vm", "<v#0>", 0) as _02qL<Any>)
        )
    }

    @JvmField
    var viewModelInitialized = false

    override fun onBindItemView(item: _05uU) {
        item as UnreachableHeadItem
        val root = itemView
        val context = root.context

        if (item.showTitle) {
            context.resources.let { res ->
                root.findViewById<TuxTextView>(R.id.title).let { tv ->
                    _0AlQ.LJIIJJI(tv, item.titleText, res.getString(2131833571))
                    _05PB.LJIILL(0, tv)

                    item.titleFont?.let {
                        tv.setTuxFont(it)
                    }

                    item.titleColorRes?.let {
                        tv.setTextColorRes(it)
                    }
                }
            }
        } else {
            _0KvG.LIZ(root.findViewById<View>(R.id.title))
        }

        if (item.showImage) {
            val image = item.image
            image?.let { image ->
                image.toThumbFirstImageUrlModel()?.let { model ->
                    _05PB.LJIILL(0, root.findViewById<View>(R.id.wa9))
                    val request = _1NJv.LIZLLL(model)
                    request.LJJ(root.findViewById<View>(R.id.w_x) as _04lp)
                    _00m8.b3(request)
                    root.findViewById<ImageView>(R.id.w_x).setColorFilter(0x8000000)

                    root.findViewById<TextView>(R.id.wad).let { tv ->
                        _0AlQ.LJIIL(tv, item.imageText, true)
                    }
                }
            }
        } else {
            _0KvG.LIZ(root.findViewById<View>(R.id.wa9))
        }

        if (item.showExtraView) {
            _05PB.LJIILL(0, root.findViewById<View>(R.id.ga_))
        } else {
            _0KvG.LIZ(root.findViewById<View>(R.id.ga_))
        }

        if (!item.showDescription) {
            _00m8.LLLLLZL(
                root.findViewById<TuxTextView>(R.id.desc),
                8
            )
        } else {
            root.findViewById<TextView>(R.id.desc).let { tv ->
                _0AlQ.LJIIL(tv, item.description, true)
            }
        }

        // Report the expired items only on the first bind
        if (!viewModelInitialized) {
            viewModelInitialized = true
            val scope: Any = _04fe.LIZ
            val viewModelClass = _02qW.LIZ(OrderSubmitAssemViewModel::class.java)
            val keyProducer = AwS515S0100000_12_I1(viewModelClass, 228)
            val argumentsProducer = AFwS192S0000000_24_I1.`get$arr$`(769)
            val viewModelLazy = if (scope == scope) {
                AssemVMLazy(
                    AwS527S0100000_24_I1(viewModelClass, 1488), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(834),
                    AwS527S0100000_24_I1(this, 1490), AwS518S0100000_15_I1(this, 1505),
                    AObjectS89S0100000_24_I1(this, 809), argumentsProducer, AwS518S0100000_15_I1(this, 1506), null,
                    AwS518S0100000_15_I1(this, 1507)
                )
            } else if (scope is _04fg) {
                val ownerProducer = AwS527S0100000_24_I1(this, 1489)
                val storeProducer = AObjectS89S0100000_24_I1(this, 807)
                val parentScope: _04fg = scope
                val classProducer = AwS527S0100000_24_I1(viewModelClass, 1491)
                val parentLazy = _02pJ.LIZIZ(AObjectS159S0200000_24_I1(parentScope, ownerProducer, 28))
                val parentProducer1 = AObjectS89S0100000_24_I1(parentLazy, 812)
                val parentProducer2 = AObjectS89S0100000_24_I1(parentLazy, 813)
                val parentProducer3 = AObjectS89S0100000_24_I1(parentLazy, 814)
                val parentProducer4 = AObjectS89S0100000_24_I1(parentLazy, 815)
                val parentProducer5 = AObjectS89S0100000_24_I1(parentLazy, 816)
                AssemVMLazy(
                    classProducer, keyProducer, _08BQ(), parentProducer1, parentProducer2, storeProducer,
                    argumentsProducer, parentProducer3, parentProducer4, parentProducer5
                )
            } else if (scope == _04fQ.LIZ) {
                AssemVMLazy(
                    AwS527S0100000_24_I1(viewModelClass, 1494), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(836),
                    AwS527S0100000_24_I1(this, 1495), AwS518S0100000_15_I1(this, 1511),
                    AObjectS89S0100000_24_I1(this, 818), argumentsProducer, AwS518S0100000_15_I1(this, 1512), null,
                    AwS518S0100000_15_I1(this, 1514)
                )
            } else {
                if (scope != _0IL5.LIZ) {
                    throw IllegalArgumentException("Don't support this VMScope: $scope there")
                }
                AssemVMLazy(
                    AwS527S0100000_24_I1(viewModelClass, 1483), keyProducer, AFwS146S0000000_24_I1.`get$arr$`(832),
                    AwS525S0100000_22_I1(this, 728), AwS518S0100000_15_I1(this, 1499),
                    AwS518S0100000_15_I1(this, 1501), argumentsProducer, null, null,
                    AwS518S0100000_15_I1(this, 1502)
                )
            }
            _0bWc.LJJJZ(
                _0bWc.LIZ,
                "expired_items",
                viewModelLazy.getValue(null, viewModelProperties2[0]).getTrackParams(false).apply {
                    this["item_num"] = item.itemNum
                },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1048572
            )
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val context = group.context
        return _0bqs.LIZJ(
            context,
            R.layout.b4l,
            group,
            false
        )
    }
}
