/*
 * Binds one notification category setting row in a list. The row's background comes from its place
 * in the group, and the row shows the setting's title, its icon if it has one, and a switch wired
 * to CategorySwitchListener. onCreateItemView caches the holder and its switch accessory, which
 * onBindItemView and updateSwitch then use; either may be null, and every use of them is
 * null-safe.
 */
package com.ss.android.ugc.aweme.notification.vh

import app.ui.AccessoryHolder
import common.CategoryItem
import common.CategorySwitchListener
import common.CategoryType
import app.ui.SwitchAccessory
import common.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS548S0100000_14_I1
import android.view.View
import android.view.ViewGroup
import online.lihon.tiktok.R

/**
 *  消息通知设置，分组消息设置，Cell View
 */
class SystemNotificationCategorySettingCell: PowerCell<CategoryItem>() {

    var holder: AccessoryHolder? = null
    var switchAccessory: SwitchAccessory? = null


    override fun onBindItemView(item: CategoryItem) {
        super.onBindItemView(item)
        val context = context ?: return
        // The background follows the row's place in its group, so a group of one row gets the ONLY
        // drawable; the when covers every position, so each one maps to a drawable.
        val backgroundRes = when(item.groupPosition) {
            CategoryType.FIRST -> R.drawable.aia
            CategoryType.LAST -> R.drawable.ai9
            CategoryType.MIDDLE -> R.drawable.ai8
            CategoryType.ONLY -> R.drawable.ai_
        }
        this.itemView.background = context.getDrawable(backgroundRes)
        holder?.setTitle(item.setting.labelTitle)
        val icon = item.setting.icon
        if (icon != null) {
            holder?.setIcon(AwS548S0100000_14_I1(icon, 68))
        }
        switchAccessory?.run {
            // The listener is cleared before updateSwitch sets the checked state, so rebinding a
            // recycled cell does not fire the previous item's listener.
            setOnCheckedChangeListener(null)
            updateSwitch(item)
            setOnCheckedChangeListener(CategorySwitchListener(this@SystemNotificationCategorySettingCell, item, this))
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflaterView = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.abq, parent, false)
        holder = (inflaterView.findViewById<AccessoryHolder>(R.id.txCell)).also { originHolder ->
            switchAccessory = originHolder?.accessory as? SwitchAccessory
        }
        return inflaterView
    }

    fun updateSwitch(item: CategoryItem) {
        // A missing setting shows the switch unchecked, and the loading state is always cleared.
        switchAccessory?.setChecked(item.setting?.isSubscribe ?: false)
        switchAccessory?.setLoading(false)
    }
}
