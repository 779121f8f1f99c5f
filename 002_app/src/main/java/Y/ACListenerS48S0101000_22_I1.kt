/*
 * Handles clicks on list items for several live screens, where `kind` picks the behaviour,
 * `target` is cast to the adapter or state that kind needs and `position` is the clicked index.
 * Kind 0 selects the index in a holder's adapter, and kind 2 passes the index to a recharge
 * channel handler. Kind 1 builds an `EnterRoomConfig` for the room at that index, posts it as an
 * `EnterRoomEvent`, and then always records a tab tracking call. Kind 3 rebuilds a gift color list
 * with only the clicked color selected, notifies the adapter's click listener when the selection
 * changed, and stores the clicked item as the adapter's selection.
 */
package Y

import android.view.View
import app.AppContextHolder5
import app.CollectionUtils
import app.ui.EnterRoomConfigFactory
import app.ui.EnterRoomEvent
import app.EventBus7
import app.ui.GiftColorAdapter
import app.ui.GiftColorItem
import app.ui.ItemSelectorHolder
import app.ui.LiveTabTracker
import app.ui.RechargeAdapter
import app.ui.RoomListState
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.mt.protector.impl.collections.ListProtector

// Shared click listener: [kind] selects the action, [position] is the clicked index within [target].
class ACListenerS48S0101000_22_I1(
    @JvmField var target: Any?,
    @JvmField var position: Int,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ItemSelectorHolder).adapter.select(position)
            1 -> {
                val rooms = (target as RoomListState).rooms
                // When `rooms` is null or the lookup yields null, no config is built or posted,
                // but `LiveTabTracker.track` at the end still runs.
                val item = (if (rooms != null) ListProtector.get(rooms, position) else null) as Room?
                if (item != null) {
                    val config = EnterRoomConfig()
                    config.mLogData.logPb = item.log_pb
                    config.mLogData.requestId = item.requestId
                    val data = config.mRoomsData
                    data.enterFromMerge = "live_end"
                    data.enterMethod = "live_cover"
                    config.mLogData.liveEndExit = "auto_swipe"
                    val currentSession = AppContextHolder5.currentSession()
                    if (currentSession != null) {
                        val currentConfig = currentSession.mEnterRoomConfig
                        if (currentConfig != null) {
                            val fromNewStyle = currentConfig.mRoomsData.fromNewStyle
                            // Style fields are copied from the current session only when that
                            // session's config is new-style. For example, if the current session
                            // is new-style and the clicked room is official, `fromNewStyle`
                            // becomes false while the drawer style, source and feed URL are still
                            // copied.
                            if (fromNewStyle) {
                                if (item.isOfficial) {
                                    data.fromNewStyle = false
                                } else {
                                    data.fromNewStyle = true
                                }
                                data.fromDrawerStyle = currentConfig.mRoomsData.fromDrawerStyle
                                data.enterLiveSource = currentConfig.mRoomsData.enterFromLiveSource
                                data.windowMode = "full_screen"
                                data.feedUrl = currentConfig.mRoomsData.feedUrl
                            }
                        }
                    }
                    // These room fields are set after the session copy, and `applyRoomConfig` runs
                    // last, so it receives a config with every field above already filled in.
                    config.mRoomsData.roomId = item.id
                    config.mRoomsData.streamType = item.streamType
                    config.mLogData.userFrom = item.userFrom
                    config.mRoomsData.orientation = 1
                    EnterRoomConfigFactory.applyRoomConfig(item, config)
                    EventBus7.get().post(EnterRoomEvent(config, item.id))
                }
                LiveTabTracker.track(4)
            }
            2 -> {
                val adapter = target as RechargeAdapter
                // The handler receives the clicked index together with the view model's currently
                // selected channel.
                adapter.channelHandler.onChannelSelected(position, adapter.viewModel.selectedChannel)
            }
            3 -> {
                val adapter = target as GiftColorAdapter
                val item = adapter.getItem(position) as GiftColorItem
                val selectedItem = adapter.selectedItem
                // With no prior selection the old index is -1, so any non-negative clicked
                // position counts as moving forward. For example, old 2 and clicked 5 gives true,
                // while old 2 and clicked 1 gives false.
                val oldSelectedIndex = if (selectedItem != null) selectedItem.position else -1
                val newSelectedIndex = item.position
                val group = adapter.colorGroup
                val list = group.colors
                val newList = java.util.ArrayList<GiftColorItem?>(CollectionUtils.sizeOrDefault(list, 10))
                val it = list.iterator()
                while (it.hasNext()) {
                    val baseItem = it.next()
                    val info = baseItem.colorInfo
                    val colorId = info.colorId
                    val clickedColorId = item.colorInfo.colorId
                    // Entries are matched by `colorId`, not by position, so every entry sharing
                    // the clicked color's id is marked selected and all others are marked
                    // unselected.
                    val newItem = if (colorId == clickedColorId) {
                        GiftColorItem.withSelected(baseItem, true)
                    } else {
                        GiftColorItem.withSelected(baseItem, false)
                    }
                    newList.add(newItem)
                }
                adapter.updateItems(newList)
                val selectedItemAfter = adapter.selectedItem
                val selectedColorId = if (selectedItemAfter != null && selectedItemAfter.colorInfo != null) {
                    selectedItemAfter.colorInfo.colorId
                } else {
                    null
                }
                // The listener fires only when the adapter's selected item after `updateItems` is
                // missing or has a different `colorId`. Its third argument is the one-based
                // position, so position 0 is passed as 1.
                if (selectedColorId != item.colorInfo.colorId) {
                    adapter.clickListener.invoke(
                        item,
                        newSelectedIndex > oldSelectedIndex,
                        item.position + 1,
                    )
                }
                // The selection is assigned after the comparison above, so that check cannot see
                // the item being clicked now as already selected.
                adapter.selectedItem = item
            }
            else -> Unit
        }
    }
}
