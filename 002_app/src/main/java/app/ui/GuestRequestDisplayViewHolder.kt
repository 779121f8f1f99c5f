/*
 * Binds the layout-settings section of a list. All setup happens on the first bind. That bind
 * creates a GuestRequestSettingsStore, builds a LayoutSettingContract that reads, writes and saves
 * the store's cachedSettings through lambdas, finds the views and sets their initial state, logs a
 * page-show event, and wires row clicks to store actions. The store's cachedSettings is the one
 * working copy shared by the contract, the checkboxes and every action sent. Once
 * layoutSettingContract is set, later binds leave the views as they are.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getMultiGuestDataHolder
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import java.util.HashMap

class GuestRequestDisplayViewHolder(
    view: View,
    val dataChannel: DataChannel
) : BaseViewHolder8<LayoutItem>(view) {

    /**
     * These views and helpers stay null until the first bindItem fills them.
     */
    var showAllButton: View? = null
    var guestRequestRow: View? = null
    var guestRequestCheckbox: SwitchView? = null
    var defaultLayoutRow: View? = null
    var defaultLayoutCheckbox: SwitchView? = null
    var layoutSettingContract: LayoutSettingContract? = null
    var settingsStore: GuestRequestSettingsStore? = null

    fun bindItem(item: LayoutItem) {
        // The store is built from the first item's contextProvider; later items reuse it even if
        // their provider differs.
        if (settingsStore == null) {
            val store = GuestRequestSettingsStore(item.contextProvider)
            settingsStore = store
        }
        // This guard makes the rest of setup run once per holder, so listeners are not stacked on
        // rebind.
        if (layoutSettingContract == null) {
            val ctx = itemView.context
            // loadSettings also fills cachedSettings, which the contract lambdas below read and
            // write.
            val dynamicSettings = settingsStore?.loadSettings()
            // The lambdas route the contract's reads, writes and saves to the store, so edits made
            // in the contract show up in later actions.
            val contract = LayoutSettingContract(
                ctx,
                dataChannel,
                getMultiGuestDataHolder(),
                { settingsStore?.cachedSettings },
                { settingsStore?.cachedSettings = it },
                { settingsStore?.saveSettings() },
                null,
                "design_page"
            )
            layoutSettingContract = contract
            contract.initView(itemView, dynamicSettings, null)
            showAllButton = itemView.findViewById(R.id.tv_show_all)
            guestRequestRow = itemView.findViewById(R.id.myd)
            guestRequestCheckbox = itemView.findViewById(R.id.myc)
            defaultLayoutRow = itemView.findViewById(R.id.my9)
            defaultLayoutCheckbox = itemView.findViewById(R.id.my8)
            val showAllEnabled = AppConfigHelper.isShowAllEnabled()
            // The value passed is 0 when the flag is on and 8 otherwise. Only the enabled case
            // gets a click handler; otherwise any listener is cleared.
            showAllButton?.let { ViewUtils.setVisibility(if (showAllEnabled) 0 else 8, it) }
            if (showAllEnabled) {
                showAllButton?.let {
                    // Clicks within 500 ms are merged; each one sends action 15 with an empty
                    // callback.
                    ViewUtils4.setDebouncedClickListener(500L, it) {
                        settingsStore?.sendGuestRequestAction(15) {}
                    }
                }
            } else {
                showAllButton?.let { ViewUtils.setClickListener(null, it) }
            }
            // Cached settings win; the data holder's panel settings are used only when the cache
            // is null.
            val merged = settingsStore?.cachedSettings ?: getMultiGuestDataHolder()?.getPanelSettings()
            // A box is checked only when its field equals 3; with no settings both stay unchecked.
            guestRequestCheckbox?.setChecked(merged != null && merged.showAvailableSpot == 3)
            defaultLayoutCheckbox?.setChecked(merged != null && merged.saveAsDefaultLayout == 3)

            val prevGuestRequest = guestRequestRow?.let { ViewUtils4.isVisible(it) }
            // The event reports 1 only if the row is visible, settings exist and showAvailableSpot
            // is 3.
            val sendGuestRequest = ViewUtils4.isTrue(prevGuestRequest) &&
                merged != null &&
                merged.showAvailableSpot == 3

            HashMap<String, String>().apply {
                CommonParams.fill(null, this)
                put("guest_cnt", ChannelIdProvider.countGuests(ServiceLocator18.current()).toString())
                put("layout_id", LinkMicManager.getInstance().dataSource.layoutId())
                val layoutKey = LinkMicManager.getInstance().dataSource.layoutKey()
                put("layout_key", layoutKey)
                put("panel_layout_type", LinkMicManager.getInstance().dataSource.panelLayoutType.toString())
                // max_guest_num excludes one seat: seatCount 5 gives "4", seatCount 1 gives "0",
                // and seatCount 0 leaves the key out.
                var max = LinkMicManager.getInstance().dataSource.seatCount()
                if (max > 0) {
                    max--
                    put("max_guest_num", max.toString())
                }
                put("is_show_avaliable_spot", if (sendGuestRequest) "1" else "0")
                EventLogger11.log("livesdk_multi_anchor_design_page_show", this, null, true)
            }

            guestRequestRow?.let {
                ViewUtils4.setDebouncedClickListener(500L, it) {
                    // The checkbox is read at click time: checked sends 3, unchecked sends 2.
                    settingsStore?.sendGuestRequestAction(if (guestRequestCheckbox?.isChecked == true) 3 else 2) {}
                }
            }
            defaultLayoutRow?.let {
                ViewUtils4.setDebouncedClickListener(500L, it) {
                    settingsStore?.sendGuestRequestAction(11) {}
                }
            }
        }
    }

    override fun bind(position: Int, item: Any) {
        // The cast throws for any item that is not a LayoutItem.
        bindItem(item as LayoutItem)
    }
}
