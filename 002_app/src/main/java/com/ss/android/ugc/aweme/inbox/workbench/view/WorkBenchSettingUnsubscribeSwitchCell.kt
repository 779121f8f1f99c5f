package com.ss.android.ugc.aweme.inbox.workbench.view

import android.view.View
import android.view.ViewGroup
import app.ui.AccessoryHolder
import app.ui.CellViewUtils
import app.ui.CheckedChangeDispatcher
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.SettingSwitchItem
import app.ui.SwitchAccessory
import app.ui.SwitchStatePayload
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchSettingViewModel
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import lambdas.ObjectFunction
import lambdas.PairObjectFunction
import online.lihon.tiktok.R

/**
 * 取消订阅开关样式
 */
class WorkBenchSettingUnsubscribeSwitchCell : PowerCell<SettingSwitchItem>() {

    var accessoryHost: AccessoryHolder? = null
    var switchAccessory: SwitchAccessory? = null

    // Builds the view-model lazy matching the configured VM scope
    val vm: WorkBenchSettingViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = WorkBenchSettingViewModel::class
        val keyProducer = AwS543S0100000_40_I1(viewModelClass, 1634)
        val argumentsProducer = AFwS220S0000000_40_I1.`get$arr$`(190)
        when {
            scope == GlobalVMScope.INSTANCE -> AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1644), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(342),
                AwS543S0100000_40_I1(this, 1627), AwS543S0100000_40_I1(this, 1629),
                ObjectFunction(this, 606), argumentsProducer, AwS543S0100000_40_I1(this, 1631), null,
                AwS543S0100000_40_I1(this, 1632)
            )
            scope is CustomVMScope -> {
                val ownerProducer = AwS543S0100000_40_I1(this, 1628)
                val storeProducer = ObjectFunction(this, 605)
                val classProducer = AwS543S0100000_40_I1(viewModelClass, 1630)
                val scopedOwner = LazyFactory.create(PairObjectFunction(scope, ownerProducer, 74))
                AssemVMLazy(
                    classProducer, keyProducer, DefaultViewModelFactory(),
                    ObjectFunction(scopedOwner, 607), ObjectFunction(scopedOwner, 608), storeProducer,
                    argumentsProducer, ObjectFunction(scopedOwner, 609), ObjectFunction(scopedOwner, 610),
                    ObjectFunction(scopedOwner, 611)
                )
            }
            scope == DefaultVMScope.INSTANCE -> AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1633), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(343),
                AwS543S0100000_40_I1(this, 1635), AwS543S0100000_40_I1(this, 1636),
                ObjectFunction(this, 612), argumentsProducer, AwS543S0100000_40_I1(this, 1637), null,
                AwS543S0100000_40_I1(this, 1638)
            )
            scope == HostVMScope.INSTANCE -> AssemVMLazy(
                AwS543S0100000_40_I1(viewModelClass, 1639), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(344),
                AwS543S0100000_40_I1(this, 1640), AwS543S0100000_40_I1(this, 1641),
                AwS543S0100000_40_I1(this, 1642), argumentsProducer, null, null,
                AwS543S0100000_40_I1(this, 1643)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        // 把layout resource 变成 View Instance, 相当于新建一个view
        val v = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.ac7, parent, false)
        accessoryHost = v.findViewById<AccessoryHolder>(R.id.txCell)
        switchAccessory = (accessoryHost?.accessory as? SwitchAccessory)?.apply {
            //设置开关事件监听
            setOnCheckedChange(CheckedChangeDispatcher(this@WorkBenchSettingUnsubscribeSwitchCell, 1))
        }
        return v
    }

    override fun onBindItemView(item: SettingSwitchItem, list: List<Any?>) {
        super.onBindItemView(item, list)
        setItem(item)
        if (list.isEmpty()) {
            accessoryHost?.also {
                CellViewUtils.bind(it, item.cellAttributes)
                it.setTitle(item.title)
                syncSwitch()
            }
        } else {
            //data payload
            if (ListUtils.getOrNull(0, list) is SwitchStatePayload) {
                syncSwitch()
            }
        }
    }

    fun syncSwitch() {
        switchAccessory?.setChecked(item?.checked ?: false)
        switchAccessory?.setEnabled(false)
    }
}
