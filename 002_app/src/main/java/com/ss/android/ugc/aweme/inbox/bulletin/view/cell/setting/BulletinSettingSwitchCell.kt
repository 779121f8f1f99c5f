package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R
import app.ui.AccessoryHolder
import app.ui.AssemVMFactory
import shared.AssemViewModelLazy
import app.ui.BulletinMuteEntry
import shared.CellSpacing
import app.ui.ChannelEventType
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import shared.SettingSwitchCheckListener
import shared.StringResources
import app.ui.SwitchAccessory
import shared.SwitchStatePayload
import shared.ViewCalls
import app.ui.ViewModelOwnerProvider
import shared.ViewModelStoreProvider
import shared.ViewSpacing

class BulletinSettingSwitchCell : PowerCell<BulletinMuteEntry>() {
    var accessoryHost: AccessoryHolder? = null
    var switchAccessory: SwitchAccessory? = null
    var item: BulletinMuteEntry? = null
    var paddings: CellSpacing? = null
    val viewModelLazy = AssemViewModelLazy(
        BulletinProfileViewModel::class,
        AwS518S0100000_15_I1(this, 741),
        AssemVMFactory(),
        ViewModelOwnerProvider.of(this),
        ViewModelStoreProvider.of(this),
        AFwS177S0000000_15_I1.`get$arr$`(269),
        null,
        null,
        null
    )

    override fun onCreateItemView(group: ViewGroup): View {
        val view = ViewCalls.inflate(ViewCalls.inflaterOf(group.context), R.layout.a8s, group, false)
        accessoryHost = view.findViewById(R.id.txCell)
        switchAccessory = accessoryHost?.accessory as? SwitchAccessory
        return view
    }

    public override fun onBindItemView(u: BulletinMuteEntry, list: List<Any>) {
        item = u
        paddings = item?.spacing
        if (list.isEmpty()) {
            accessoryHost?.findViewById<View>(R.id.dtl)?.let {
                it.background = GradientDrawableBuilder().apply {
                    color = R.attr.a08
                    topLeftRadius = paddings?.let { spacing -> DpConverter.toPx(spacing.left) }
                    bottomLeftRadius = paddings?.let { spacing -> DpConverter.toPx(spacing.top) }
                    bottomLeftRadius2 = paddings?.let { spacing -> DpConverter.toPx(spacing.right) }
                    bottomRightRadius = paddings?.let { spacing -> DpConverter.toPx(spacing.bottom) }
                }.build(it.context)
            }
            accessoryHost?.findViewById<View>(R.id.dtl)?.let {
                ViewSpacing.apply(it, paddings?.left ?: 0, paddings?.top ?: 0, paddings?.right ?: 0, paddings?.bottom ?: 0)
            }
            accessoryHost?.apply {
                val settingType = item?.function?.functionType
                setTitle(when {
                    settingType?.equals(ChannelEventType.PIN.getType()) == true -> StringResources.get(2131828441)
                    settingType?.equals(ChannelEventType.MUTE.getType()) == true -> StringResources.get(2131828492)
                    settingType?.equals(ChannelEventType.ARCHIVE.getType()) == true -> StringResources.get(2131830788)
                    else -> ""
                })
                updateSwitchState()
                switchAccessory?.setOnCheckedChangeListener(SettingSwitchCheckListener(this@BulletinSettingSwitchCell, this))
            }
        } else if (ListProtector.get(list, 0) is SwitchStatePayload) {
            updateSwitchState()
        }
    }

    // The switch is on unless the entry's action status is 0.
    fun updateSwitchState() {
        switchAccessory?.also { swithAccessory ->
            val function = item?.function
            swithAccessory.setChecked(!(function != null && function.actionStatus == 0))
        }
        switchAccessory?.setLoading(false)
    }
}
