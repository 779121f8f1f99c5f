/*
 * Binds the single system notification channel row: a fixed background and title, plus a switch
 * that shows the channel's subscription and reports changes through ChannelSwitchListener.
 * updateSwitch uses the switch accessory cached in onCreateItemView, while binding reads it from
 * the holder again.
 */
package com.ss.android.ugc.aweme.notification.vh

import app.ui.AccessoryHolder
import common.ChannelItem
import common.ChannelSwitchListener
import app.ui.SwitchAccessory
import common.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import android.view.View
import android.view.ViewGroup
import online.lihon.tiktok.R

/**
 *  系统通知渠道设置，Cell View
 */
class SystemNotificationChannelSettingCell: PowerCell<ChannelItem>() {

    var holder: AccessoryHolder? = null
    var switchAccessory: SwitchAccessory? = null


    override fun onBindItemView(item: ChannelItem) {
        super.onBindItemView(item)
        val context = context ?: return
        this.itemView.background = context.getDrawable(R.drawable.ai_)
        // The title comes from a string resource, not from the item.
        holder?.setTitle(context.getString(R.string.q49))
        (holder?.accessory as? SwitchAccessory)?.run {
            // The listener is cleared first, so setting the checked state during a rebind does not
            // trigger the old listener; a null setting shows the switch unchecked.
            setOnCheckedChangeListener(null)
            setChecked(item.setting?.isSubscribe == true)
            setOnCheckedChangeListener(ChannelSwitchListener(this@SystemNotificationChannelSettingCell, item, this))
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflaterView = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.abq, parent, false)
        holder = (inflaterView.findViewById<AccessoryHolder>(R.id.txCell)).also { originHolder ->
            switchAccessory = originHolder?.accessory as? SwitchAccessory
        }
        return inflaterView
    }

    fun updateSwitch(item: ChannelItem) {
        switchAccessory?.setChecked(item.setting?.isSubscribe ?: false)
        switchAccessory?.setLoading(false)
    }
}
