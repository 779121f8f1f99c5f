/*
 * Builds a non-draggable bottom sheet that lists the live stream's video qualities and reports how
 * the viewer used it. onViewCreated starts a new report session id, sends an exposure event, and
 * takes the quality list from the room's stream URL, optionally narrowed to the resolutions that
 * the current room info supports. It marks the entry whose key equals the player's current
 * resolution and records that key and level as both selected and initial. It then hands the items,
 * plus a lower-cased label-to-key map, to QualityListAdapter. onDestroy reads those fields and the
 * same session id to send a close event, so it depends on onViewCreated having run first.
 */
package com.bytedance.android.livesdk.definition.talent

import common.CollectionUtils
import app.ui.DataChannelProvider
import common.DensityUtils
import common.DimensionUtils
import common.EmptyCollection
import common.EnterRoomContextHolder
import common.EventBuilder
import app.ui.EventFactory
import app.ui.LivePlayer
import app.ui.LiveRoomInfo
import common.MapUtils
import common.QualityConfig
import common.QualityHelper
import common.QualityItem
import common.QualityListAdapter
import common.QualityReportSession
import common.RoomDataKey
import common.ServiceLocator
import common.ViewUtils
import listeners.CloseClickListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LiveShowResolutionSelectionSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveCoreSDKData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrl
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.AwS587S0100000_22_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class LiveTalentDefinitionSelectionDialog : LiveSheetFragment() {
    @JvmField
    var footerView: View? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var closeButton: View? = null

    /**
     * Key of the quality marked selected when the list is built; while it stays null, onDestroy
     * sends no close event.
     */
    @JvmField
    var selectedQuality: String? = null

    /**
     * Level of the quality that was playing when the sheet opened; -1 means no quality matched the
     * player's resolution.
     */
    @JvmField
    var initialLevel: Int = -1

    @JvmField
    var selectedLevel: Int = -1

    /**
     * Sent as close_method in the close event; it stays "click_outside" unless something else
     * replaces it before onDestroy.
     */
    @JvmField
    var closeMethod: String = "click_outside"

    override fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.hzk, group, false)
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        sheetOptions.setCustomHeight(0, null)
        sheetOptions.draggable = false
        sheetOptions.cancelable = true
        sheetOptions.cornerRadius = DensityUtils.dpToPx(DimensionUtils.dpToPx(12))
        return sheetOptions
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returns before building any event when no quality matched on open, so a sheet with no
        // matching quality reports nothing on close.
        val quality = selectedQuality ?: return
        val method = closeMethod
        val initial = initialLevel
        val selected = selectedLevel
        val event: EventBuilder = EventFactory.create("livesdk_manual_videoquality_event")
        // For example, initial level 2 and selected level 4 give delta 2 and "upgrade", while 4
        // and 2 give "downgrade"; equal levels, including an untouched selection, give
        // "no_change".
        val delta = selected - initial
        val qualityDelta = if (delta > 0) "upgrade" else if (delta < 0) "downgrade" else "no_change"
        // Reuses the session id generated in onViewCreated, so the exposure and close events of
        // one opening share the same id.
        event.addParam(QualityReportSession.sessionId, "manual_videoquality_sid")
        event.addParam("close_panel", "manual_videoquality_action_type")
        event.addParam(quality, "selected_quality")
        event.addParam(qualityDelta, "quality_delta")
        event.addParam(method, "close_method")
        event.commit()
        event.send()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val exposeEvent: EventBuilder = EventFactory.create("livesdk_manual_videoquality_event")
        exposeEvent.prepare()
        // A fresh random id for every opening; it is also copied into the performance context so
        // other reports can use the same session.
        QualityReportSession.sessionId = UUID.randomUUID().toString()
        val sessionId = QualityReportSession.sessionId
        ServiceLocator.getService(IPerformanceService::class.java).getPerformanceContext().manualQualitySessionId = sessionId
        exposeEvent.addParam(sessionId, "manual_videoquality_sid")
        exposeEvent.addParam("videoquality_entry_exposed", "manual_videoquality_action_type")
        exposeEvent.commit()
        exposeEvent.send()
        recyclerView = view.findViewById(R.id.ttlive_resolution_dialog_recyclerview) as RecyclerView?
        closeButton = view.findViewById(R.id.ttlive_resolution_dialog_close_btn)
        val footer: View? = view.findViewById(R.id.ttlive_resolution_dialog_footer)
        footerView = footer
        if (footer != null) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the footer shows only when the
            // setting says the choice persists across rooms.
            ViewUtils.setVisibility(if (LiveShowResolutionSelectionSetting.needPersistAcrossRooms()) 0 else 8, footer)
        }
        val closeView = closeButton
        if (closeView != null) {
            ViewUtils.bindClickListener(CloseClickListener(this, 43), closeView)
        }
        val channel: DataChannel? = DataChannelProvider.getDataChannel(this)
        val items = ArrayList<QualityItem>()
        // Prefers the room from this fragment's data channel and falls back to the global channel
        // when the local one is missing or holds no room.
        var room: Room? = if (channel != null) channel.getData(RoomChannel::class.java) as Room? else null
        if (room == null) {
            room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
        }
        val iterable: Iterable<LiveCoreSDKData.Quality>
        if (QualityConfig.isEnabled()) {
            // Only offer qualities that the current room info reports as supported
            val roomInfo: LiveRoomInfo? = QualityHelper.currentRoomInfo()
            val supportedKeys: List<String>? = roomInfo?.getSupportedResolutions()
            val streamUrl: StreamUrl? = room?.streamUrl
            val qualityList = streamUrl?.qualityList
            if (qualityList != null) {
                val filtered = ArrayList<LiveCoreSDKData.Quality>()
                iterable = filtered
                for (element in qualityList) {
                    val quality = element as LiveCoreSDKData.Quality
                    val sdkKey = quality.sdkKey
                    // Keeps a quality only when its key is non-null, passes the b0 check, and
                    // appears in the supported list; a null room info or null supported list lets
                    // nothing through, so the sheet is empty.
                    if (sdkKey != null && !b0.LJJJJIZL(sdkKey) && supportedKeys != null && supportedKeys.contains(quality.sdkKey)) {
                        filtered.add(quality)
                    }
                }
            } else {
                // With no room or no stream quality list, both branches fall back to an empty
                // collection, and the sheet shows no rows.
                iterable = EmptyCollection
            }
        } else {
            val streamUrl: StreamUrl? = room?.streamUrl
            val qualityList = streamUrl?.qualityList
            if (qualityList != null) {
                val filtered = ArrayList<LiveCoreSDKData.Quality>()
                iterable = filtered
                for (element in qualityList) {
                    val quality = element as LiveCoreSDKData.Quality
                    val sdkKey = quality.sdkKey
                    if (sdkKey != null && !b0.LJJJJIZL(sdkKey)) {
                        filtered.add(quality)
                    }
                }
            } else {
                iterable = EmptyCollection
            }
        }
        val warmUpPlayerTag: String? = EnterRoomContextHolder.instance.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
        var currentResolution = ""
        val playerTag = warmUpPlayerTag ?: ""
        // The player is looked up by the warm-up tag, or by an empty tag when that is null;
        // without a player or a resolution, currentResolution stays "" and normally no item is
        // selected.
        val player: LivePlayer? = ServiceLocator.getService(IPullStreamService::class.java).getPlayerManager().getPlayer(playerTag)
        if (player != null) {
            val resolution: String? = player.currentResolution
            if (resolution != null) {
                currentResolution = resolution
            }
        }
        val addResults = ArrayList<Boolean>(CollectionUtils.sizeOrDefault(iterable, 10))
        for (quality in iterable) {
            val item = QualityItem(quality)
            // Each matching item overwrites selectedQuality and both levels, so if several keys
            // matched, the last one wins; setting initialLevel equal to selectedLevel makes the
            // starting delta zero.
            item.selected = currentResolution == quality.sdkKey
            if (item.selected) {
                selectedQuality = quality.sdkKey
                selectedLevel = quality.level
                initialLevel = selectedLevel
            }
            addResults.add(items.add(item))
        }
        val capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(items, 10))
        // The map capacity never goes below 16, even for a short list.
        val mapCapacity = if (capacity < 16) 16 else capacity
        // Lower-cased label -> sdk key
        val labelToKey = LinkedHashMap<String?, String?>(mapCapacity)
        // Labels are lower-cased with Locale.ROOT so results do not depend on the device language;
        // two items whose labels differ only in case collapse to one entry that holds the later
        // key.
        for (item in items) {
            val label: String? = item.label
            val lowerLabel = label?.lowercase(Locale.ROOT)
            val sdkKey: String? = item.sdkKey
            val pair = Pair(lowerLabel, sdkKey)
            labelToKey.put(pair.first, pair.second)
        }
        // The adapter gets the list view, the items, the label map and a callback object bound to
        // this dialog.
        val adapter = QualityListAdapter(recyclerView, items, labelToKey, AwS587S0100000_22_I1(this, 12))
        val listView = recyclerView
        if (listView != null) {
            listView.adapter = adapter
        }
        val listView2 = recyclerView
        if (listView2 != null) {
            // The layout manager is attached after the adapter, and only when the list view was
            // found in the inflated layout.
            listView2.layoutManager = LinearLayoutManager(context)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LCAqICE6PCwjJ2EnHELIOSKSkpJzt9BCw6LBsyJCAiPQs2LiwiIDs6JysfLCM2KzElJiEXISQgJig="
    }
}
