/*
 * Builds the ordered item list for an exclusive gift page, along with the count of leading items
 * that stay pinned. buildExclusivePanel turns each gift into an item through GiftItemFactory and
 * runs applyLockRules on it, which copies team-rank sale windows and sub info onto the item and
 * pins locked gifts. When no gift resolves to a nonzero group through groupInTabOf, the page is
 * returned flat with a pin count of 0. Otherwise items are bucketed by group and ordered by the
 * server's groups_in_tab list, then passed through GroupDemotionHelper with GuardianStore's
 * settings, and each titled group gets a header item in front.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import java.util.LinkedList

object GiftPanelBuilder2 {
    /**
     * A gift keeps its own group unless that group is 0 and the gift is fallback eligible. In that
     * case it moves to group 5 only if the page lists group 5 in groupsInTab; otherwise it stays
     * at 0.
     */
    fun groupInTabOf(page: GiftPage, gift: Gift): Int =
        if (gift.groupInTab != 0 || !gift.isFallbackGroupEligible()) gift.groupInTab
        else if (page.groupsInTab.orEmpty().any { it?.groupInTab == 5 }) 5
        else gift.groupInTab

    /**
     * Mutates the item and, through its content, the Gift. It copies the limited-reward sale
     * window and the server sub info from the team rank manager when present, then sets isPinned
     * when any lock condition holds; nothing here clears isPinned.
     */
    fun applyLockRules(item: GiftItem<*>, gift: Gift, fansProgressList: ArrayList<Double>?, levelScales: Set<Double>, consumeTeamRankData: Boolean) {
        val giftManager = GiftManager.inst()
        giftManager.teamRankManager?.let { teamRankManager ->
            teamRankManager.limitedRewardGifts[gift.id]?.let { info ->
                item.saleStart = info.validStart.toLong()
                item.saleEnd = info.validEnd.toLong()
            }
            teamRankManager.giftsById[item.key]?.let { serverInfo ->
                val content = item.content
                if (content is Gift) {
                    content.giftSubInfo = serverInfo.giftSubInfo
                    content.giftPanelBanner = serverInfo.giftPanelBanner
                }
                // When consumeTeamRankData is set, the server entry is removed after use, so a
                // later build with the same key no longer overwrites the sub info.
                if (consumeTeamRankData) teamRankManager.giftsById.remove(item.key)
            }
        }
        // Both lists are matched against the gift id converted to Double, and a null
        // fansProgressList never matches.
        val targetLevelScale = gift.giftSubInfo?.takeIf { levelScales.contains(gift.id.toDouble()) }
        val targetFansGuard = gift.giftSubInfo?.takeIf { fansProgressList?.contains(gift.id.toDouble()) == true }
        // The gift is locked if any check hits: lock type 3 with a level-scale match, lock type 4
        // with a fans match, the id in the team rank locked set, or the id in GiftLockChecker with
        // lock type 8.
        val lockGift = (targetLevelScale != null && targetLevelScale.mLockType == 3)
                || (targetFansGuard != null && targetFansGuard.mLockType == 4)
                || GiftManager.inst().teamRankManager?.let { it.lockedIds?.contains(gift.id) == true } ?: false
                || (GiftLockChecker.lockedIds.contains(gift.id) && gift.giftSubInfo?.mLockType == 8)
        if (lockGift) item.isPinned = true
    }

    fun buildExclusivePanel(page: GiftPage, consumeTeamRankData: Boolean): ExclusivePanelBuildResult {
        // The grouped path runs only when at least one gift resolves to a nonzero group.
        val groupsInTab = page.gifts?.any { groupInTabOf(page, it) != 0 }
        if (!groupsInTab.isTrue()) {
            // 旧的方案
            val allFansProgressList = ServiceLocator.getService<IFansClubService?>()?.fansProgressList
            val allLevelScales = ServiceLocator.getService<IUserLevelService>().levelScales
            val allItems = page.gifts.orEmpty().map {
                GiftItemFactory.create(it).also { item -> applyLockRules(item, it, allFansProgressList, allLevelScales, consumeTeamRankData) }
            }
            // Flat path: every gift in page order, with no headers and a pin count of 0.
            return ExclusivePanelBuildResult(0, LinkedList<GiftItem<*>?>().apply { addAll(allItems) })
        }
        // 新的方案
        val fansProgressList = ServiceLocator.getService<IFansClubService?>()?.fansProgressList
        val levelScales = ServiceLocator.getService<IUserLevelService>().levelScales
        val groupsInTabGroups = LinkedHashMap<Int, LinkedList<GiftItem<*>?>>()
        page.gifts.orEmpty().forEach { g ->
            val groupInTab = groupInTabOf(page, g)
            // Gifts whose group resolves to 0 or below are left out of the grouped panel entirely.
            if (groupInTab > 0) {
                val item: GiftItem<*> = GiftItemFactory.create(g).also { item -> applyLockRules(item, g, fansProgressList, levelScales, consumeTeamRankData) }
                groupsInTabGroups.getOrPut(groupInTab) { LinkedList() }.add(item)
            }
        }

        val priorityV1 = LinkedHashMap<Int, Any>()
        // Maps each group id to its position in the server list; if a group id repeats, toMap
        // keeps the last index.
        val groupOrder = page.groupsInTab
            .orEmpty()
            .mapIndexedNotNull { index, groupInTab -> groupInTab?.let { it.groupInTab to index } }
            .toMap()
        val orderedGroups = if (groupOrder.isEmpty()) {
            Logger.i(
                "ExclusivePanelBuildHelper",
                "[GIFT_PANEL_ORDER] no groups_in_tab from server, fallback to legacy LinkedHashMap order; client groups=${groupsInTabGroups.keys}, page_type=${page.pageType}"
            )
            groupsInTabGroups.entries.toList()
        } else {
            groupsInTabGroups
                .entries
                .sortedWith(compareBy({ groupOrder[it.key] ?: Int.MAX_VALUE }, { it.key }))
                .also {
                    Logger.i(
                        "ExclusivePanelBuildHelper",
                        "[GIFT_PANEL_ORDER] groups_in_tab order=${groupOrder.entries.sortedBy { e -> e.value }.map { e -> e.key }}, rendered_order=${it.map { e -> e.key }}, page_type=${page.pageType}"
                    )
                }
        }

        orderedGroups
            .forEach { priorityV1[it.key] = it.value }

        // The result of this call, not priorityV1, is what gets rendered; it depends on the
        // guardian select count and the pinned-top setting.
        val tg = GroupDemotionHelper.resolve(
            priority = priorityV1,
            count = GuardianStore.selectCount(),
            pinned = GuardianStore.isPinnedTopEnabled(),
        )

        // The demoted state is persisted per user only when pinned-top is off.
        if (tg.demoted && !GuardianStore.isPinnedTopEnabled()) {
            GuardianStore.demoted = true
            GuardianStore.storeFlag("guardian_group_demoted_", true)
        }
        val priority = tg.groups
        var totalCount = 0
        var pinCount = 0
        priority.forEach { (groupInTab, value) ->
            val title = GiftTitleResolver.forGroup(groupInTab, page)
            // A group with an empty title gets no header, yet its items are still counted and
            // still emitted, so later pin counts include them.
            if (title.key.isEmpty()) {
                Logger.w(
                    "ExclusivePanelBuildHelper",
                    "[GIFT_PANEL_ORDER] skip empty-title header for group_in_tab=$groupInTab, page_type=${page.pageType}"
                )
                totalCount += value.size
                return@forEach
            }
            // group items plus the header inserted in front of them
            val exclusiveSize = value.size +  1
            // pinCount covers every item up to and including the first titled group 1, headers
            // included. For example, group 2 with 3 items followed by group 1 with 2 items gives 4
            // + 3 = 7.
            if (pinCount == 0 && groupInTab == 1) {
                pinCount = totalCount + exclusiveSize
            }
            // addFirst mutates the group's list in place, and that same list is flattened into the
            // result below.
            value.addFirst(GiftGroupItem(title).apply { groupInTabV1 = groupInTab })
            totalCount += exclusiveSize
        }

        return ExclusivePanelBuildResult(
            pinCount,
            LinkedList<GiftItem<*>?>().apply {
                addAll(priority.entries.flatMap { it.value })
            }
        )
    }

}
