/*
 * Shows one switch setting row in a power list. onCreateItemView inflates the row and caches its
 * cell view and, when the accessory is a SwitchAccessory, the switch. onBindItemView stores the
 * item in boundItem, then writes the text, the enabled state, a rounded background with padding,
 * the switch state and the margins from it. onViewAttachedToWindow reads boundItem on each attach
 * and reports its setting through BulletinAutoShareDataManager, so a bind must come before any
 * report can happen.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting

import android.view.View
import android.view.ViewGroup
import app.ui.AccessoryHolder
import app.ui.AutoShareType
import app.ui.BulletinAutoShareDataManager
import app.ui.BulletinSettingType
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.IconResolver2
import app.ui.SwitchAccessory
import app.SwitchChangeListener
import app.ui.SwitchSettingItem
import app.ui.SwitchState
import app.ViewUtils
import app.setMargins
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class BulletinChildSwitchCell : PowerCell<SwitchSettingItem>() {

    var cellView: AccessoryHolder? = null
    var switchAccessory: SwitchAccessory? = null
    var boundItem: SwitchSettingItem? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(
            ViewUtils.getInflater(parent.context),
            R.layout.a8t,
            parent,
            false
        )
        cellView = view.findViewById(R.id.txCell)
        // The safe cast leaves switchAccessory null for other accessory types; every later use is
        // a safe call, so the row still binds without a switch.
        switchAccessory = cellView?.accessory as? SwitchAccessory
        return view
    }

    override fun onBindItemView(item: SwitchSettingItem) {
        super.onBindItemView(item)
        boundItem = item
        cellView?.title = item.title
        cellView?.subtitle = item.subtitle
        cellView?.cellEnabled = item.enabled

        cellView?.let {
            val flat = it.findViewById<View>(R.id.dtl)
            if (flat != null) {
                val builder = GradientDrawableBuilder()
                val switchItem = this.item
                // The highlight color attribute is used only when the cell's current item is
                // highlighted and the row is enabled; every other case gets the default attribute.
                builder.colorAttr = if (switchItem?.highlighted == true && it.cellEnabled) {
                    R.attr.a0z
                } else {
                    R.attr.a08
                }
                // Each radius is converted from dp; a null style leaves all four radii null on the
                // builder.
                builder.topLeftRadius = item.style?.let { s -> DpConverter.dpToPx(s.topLeftRadius) }
                builder.bottomLeftRadius = item.style?.let { s -> DpConverter.dpToPx(s.bottomLeftRadius) }
                builder.bottomLeftRadius2 = item.style?.let { s -> DpConverter.dpToPx(s.bottomLeftRadius2) }
                builder.bottomRightRadius = item.style?.let { s -> DpConverter.dpToPx(s.bottomRightRadius) }
                flat.background = builder.build(flat.context)
            }
        }

        cellView?.let {
            val flat = it.findViewById<View>(R.id.dtl)
            if (flat != null) {
                // Padding takes the raw style radii, and a null style becomes 0 for each corner.
                IconResolver2.applyRadiusPadding(flat, item.style?.topLeftRadius ?: 0, item.style?.bottomLeftRadius ?: 0, item.style?.bottomLeftRadius2 ?: 0, item.style?.bottomRightRadius ?: 0)
            }
        }

        switchAccessory?.setInteractive(false)
        when (item.switchState) {
            SwitchState.ON -> switchAccessory?.setChecked(true)
            SwitchState.OFF -> switchAccessory?.setChecked(false)
        }
        // This runs after the state switch, so a disabled row always shows unchecked, even when
        // its state is ON.
        if (cellView?.cellEnabled != true) {
            switchAccessory?.setChecked(false)
        }
        switchAccessory?.setOnCheckedChange(SwitchChangeListener(item, this))
        switchAccessory?.setChangeListener {
        }

        // Margins default to 0 when the style or a value is missing.
        itemView.setMargins(
            endMargin = item.style?.endMargin ?: 0,
            startMargin = item.style?.startMargin ?: 0
        )
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Any missing piece ends the report: no bound item, no target id, or a setting type with
        // no key.
        val currentItem = boundItem ?: return
        val targetId = currentItem.targetId ?: return
        val settingKey = getSettingKey(currentItem) ?: return
        // The reported value comes from the item's state, not from the switch's displayed state,
        // so a disabled row with state ON reports true.
        val isChecked = currentItem.switchState == SwitchState.ON
        BulletinAutoShareDataManager.reportAutoShare(
            null,
            targetId,
            settingKey,
            "bulletin_board_detail_page",
            isChecked
        )
    }

    companion object {
        /**
         * Maps the setting's type to the key reported for it.
         * Returns null for setting types that have no key.
         */
        @JvmStatic
        fun getSettingKey(setting: SwitchSettingItem): String? {
            // Branches are checked in order and the first equal type wins; for example, the posts
            // auto-share type maps to "post".
            return when {
                setting.settingType == AutoShareType.AUTO_SHARE_LIVE_ROOM_TO_BULLETIN_BOARD.type -> "live_card"
                setting.settingType == AutoShareType.AUTO_SHARE_LIVE_EVENT_TO_BULLETIN_BOARD.type -> "live_event"
                setting.settingType == AutoShareType.AUTO_SHARE_POSTS_TO_BULLETIN_BOARD.type -> "post"
                setting.settingType == BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_ALLOW_DOWNLOAD_VIDEO.type -> "allow_download"
                else -> null
            }
        }
    }
}
