/*
 * Builds a PanelState synchronously from a room, a data channel and raw gift pages, and returns
 * null when the room is missing or there are no pages. Game-gift flags read from the channel go
 * into a GiftSelectionIds. The pages are assembled by an assembler created from the same channel,
 * and a default tab and default gift are then picked from the assembled pages and written back
 * onto that GiftSelectionIds. The companion helper copies frequently used and favourite gift ids
 * from one page into a GiftSelectionIds.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Gift panel builder — constructs PanelState from loaded gift pages.
 */
class GiftPanelBuilder(
    private val room: Room?,
    private val channel: DataChannel?,
    private val pages: List<GiftPage>?
) {
    /**
     * Created once per builder from the channel, which may be null; every build() call reuses it.
     */
    private val assembler = AssemblerFactory(channel).create()
    private val pageSelector = GiftDefaultTabResolver()
    private val giftRanker = GiftDefaultSelector()
    private val roomGiftSource = RoomGiftSource(room)

    /**
     * 构建面板结果
     */
    fun build(event: GiftEvent?): PanelState? {
        if (room == null || pages.isNullOrEmpty()) {
            return null  // 数据不完整，无法构建
        }

        // Without a channel these fall back to false, 0 and -1.
        val isGameGiftStarted = channel?.isGameGiftStarted() ?: false
        val minuteGameId = channel?.getMinuteGameId() ?: 0L
        val channelGiftId = channel?.getGiftId() ?: -1L

        val selectionIds = GiftSelectionIds(isGameGiftStarted, minuteGameId, channelGiftId)

        val isAnchor = ViewUtils.isAnchorChannel(channel)
        // Room was checked at the top, so this never throws; it only yields a non-null local.
        val requiredRoom = requireNotNull(room) { "Room is required" }
        val giftConfig = GiftConfigHolder.getInstance()
        // Icon entrances are reported as the gift guide bubble when the setting is on
        val enterFrom = event?.enterFrom?.let { tag ->
            if (GiftGuideBubbleSetting.enabled && "icon" == tag) "gift_guide_bubble" else tag
        } ?: giftConfig.defaultGiftTag
        // A DEFAULT target yields a null trigger tab type, leaving the tab choice to the tab
        // resolver.
        val triggerTabType = event?.tabTarget
            ?.takeIf { it != GiftTabTarget.DEFAULT }
            ?.let { GiftTabTargetMapper.toTabType(it) }
        val triggerGiftId = event?.giftId
        val openParams = OpenPanelParams(
            roomId = requiredRoom.id,
            anchorId = requiredRoom.getOwnerUserId(),
            enterFrom = enterFrom,
            isAnchor = isAnchor,
            triggerGiftId = triggerGiftId,
            triggerTabType = triggerTabType,
            room = requiredRoom,
            panelBuildMetadata = ExtraParams(
                event?.extraId,
                selectionIds.gameGiftStarted,
                selectionIds.minuteGameId,
                selectionIds.channelGiftId,
                ""
            ),
        )
        // Passes the constructor's raw pages; the next line shadows that name with the assembled
        // list.
        val assembled = assembler.assemble(pages, room, openParams)
        val pages = assembled.pages
        val snapshot = assembled.snapshot

        // When assembly leaves no pages, tabType and selectedGiftId on the ids object are left
        // untouched.
        if (pages.isNotEmpty()) {
            // Select default tab
            val keepDefaultTab = giftConfig.getFeatureValue()
            val defaultPage = PreferenceCache.getInt(ResourceUtils.getContext(), 1)
            val selection = pageSelector.selectTab(pages, openParams, keepDefaultTab, defaultPage)
            // The ranker gets no preferred gift and no kept tab, and animation is allowed.
            val defaultTabType = selection.tabType

            // Use GiftDefaultSelector for consistent default gift selection
            val defaultResult = giftRanker.determineDefaultGift(
                pages, defaultTabType, openParams, snapshot,
                null, null, true
            )

            selectionIds.tabType = selection.tabType
            // -1 marks that the ranker found no default gift.
            selectionIds.selectedGiftId = defaultResult.gift?.id ?: -1L
        }

        return PanelState(
            selectionIds = selectionIds,
            pages = assembled.pages,
            panelSnapshot = snapshot,
            sourceTagIndex = assembled.pageIndex
        )
    }

    companion object {
        @JvmStatic
        fun fillGiftIds(ids: GiftSelectionIds, page: GiftPage?) {
            // A null page leaves every list on the ids object unchanged.
            if (page == null) return
            val freqGifts = page.frequentlyUsedGifts
            if (freqGifts != null) {
                // Frequently used ids get a new list, while favourite and pinned ids are cleared
                // in place.
                val freqIds = freqGifts.map { it.id }.toMutableList()
                ids.frequentlyUsedIds = freqIds
            } else {
                ids.frequentlyUsedIds = java.util.ArrayList()
            }

            ids.favouriteIds.clear()
            val favGifts = page.favouriteGifts
            if (favGifts != null) {
                for (gift in favGifts) ids.favouriteIds.add(gift.id)
            }

            // Pinned ids are always emptied and never refilled from the page.
            ids.pinnedIds.clear()
        }
    }
}
