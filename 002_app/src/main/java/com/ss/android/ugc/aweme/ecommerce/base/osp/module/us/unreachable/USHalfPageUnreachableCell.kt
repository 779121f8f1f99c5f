package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.unreachable

import X.HalfPageUnreachableItem
import X._00m8
import X._02pJ
import X._02qL
import X._02qU
import X._02qW
import X._04fQ
import X._04fe
import X._04fg
import X._05uU
import X._06S7
import X._08BQ
import X._0IL5
import X._0bqs
import X._0bwP
import X._1Qxd

import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS605S0100000_40_I1

import online.lihon.tiktok.R

class USHalfPageUnreachableCell : ECPowerCell() {
    companion object {
        @JvmField
        val viewModelProperties = arrayOf<_02qL<Any>>(
            (_02qU(USHalfPageUnreachableCell::class.java, "viewModel", "getViewModel()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/vm/OrderSubmitAssemViewModel;", 0) as _02qL<Any>)
        )
    }

    // The view model lazy is built according to the scope it is requested in
    @JvmField
    val viewModelLazy = run {
        val scope: Any = _04fe.LIZ
        val viewModelClass = _02qW.LIZ(OrderSubmitAssemViewModel::class.java)
        val keyProducer = AwS543S0100000_40_I1(viewModelClass, 895)
        val argumentsProducer = AFwS220S0000000_40_I1.`get$arr$`(125)
        if (scope == scope) {
            AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 905), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(197),
                AwS543S0100000_40_I1(this, 888), AwS543S0100000_40_I1(this, 890),
                AObjectS105S0100000_40_I1(this, 331), argumentsProducer, AwS543S0100000_40_I1(this, 892), null,
                AwS543S0100000_40_I1(this, 893)
            )
        } else if (scope is _04fg) {
            val ownerProducer = AwS543S0100000_40_I1(this, 889)
            val storeProducer = AObjectS105S0100000_40_I1(this, 330)
            val parentScope: _04fg = scope
            val classProducer = AwS543S0100000_40_I1(viewModelClass, 891)
            val parentLazy = _02pJ.LIZIZ(AObjectS174S0200000_40_I1(parentScope, ownerProducer, 41))
            val parentProducer1 = AObjectS105S0100000_40_I1(parentLazy, 332)
            val parentProducer2 = AObjectS105S0100000_40_I1(parentLazy, 333)
            val parentProducer3 = AObjectS105S0100000_40_I1(parentLazy, 334)
            val parentProducer4 = AObjectS105S0100000_40_I1(parentLazy, 335)
            val parentProducer5 = AObjectS105S0100000_40_I1(parentLazy, 336)
            AssemVMLazy(
                classProducer, keyProducer, _08BQ(), parentProducer1, parentProducer2, storeProducer,
                argumentsProducer, parentProducer3, parentProducer4, parentProducer5
            )
        } else if (scope == _04fQ.LIZ) {
            AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 894), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(198),
                AwS543S0100000_40_I1(this, 896), AwS543S0100000_40_I1(this, 897),
                AObjectS105S0100000_40_I1(this, 337), argumentsProducer, AwS543S0100000_40_I1(this, 898), null,
                AwS543S0100000_40_I1(this, 899)
            )
        } else {
            if (scope != _0IL5.LIZ) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 900), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(199),
                AwS543S0100000_40_I1(this, 901), AwS543S0100000_40_I1(this, 902),
                AwS543S0100000_40_I1(this, 903), argumentsProducer, null, null,
                AwS543S0100000_40_I1(this, 904)
            )
        }
    }

    @JvmField
    val cellLazy = _02pJ.LIZIZ(AwS543S0100000_40_I1(this, 887))

    fun getOrderSubmitViewModel(): OrderSubmitAssemViewModel =
        viewModelLazy.getValue(this, viewModelProperties[0])

    override fun onCreate() {
        super.onCreate()

        _06S7.LJIIJ(
            this,
            getOrderSubmitViewModel(),
            _1Qxd.LL,
            null,
            AwS605S0100000_40_I1(this, 58),
            6
        )
    }

    override fun onBindItemView(item: _05uU) {
        item as HalfPageUnreachableItem
        super.onBindItemView(item)
        val root = itemView

        root.findViewById<TextView>(R.id.us_half_page_order_submit_unavailable_title).text = item.titleText
        root.findViewById<TextView>(R.id.us_half_page_order_submit_unavailable_content).text = item.contentText

        _00m8.F7(_0bwP(this, item), root)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val context = group.context
        return _0bqs.LIZJ(
            context,
            getLayoutId(),
            group,
            false
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.b28
    }
}
