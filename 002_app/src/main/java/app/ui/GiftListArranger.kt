/*
 * Reorders nullable gift lists in place and computes the slots that pinned, forced, level-up and
 * goal gifts move to. Callers pass LinkedLists that the functions edit directly, mostly by
 * removing one entry and reinserting it at a computed index. No state is kept between calls, but
 * each function reads positions from the list as it stands, so an earlier move shifts the targets
 * a later one finds. fixedSlotOffset supplies the base offset used by moveForceInsertGift and
 * moveGiftAtIndex. buildForceInsertMap reads positions through a GiftIndex rather than moving
 * anything.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings
import com.bytedance.android.livesdk.livesetting.performance.LiveGiftHighlightGoalEnabledSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedList

object GiftListArranger {

    fun moveLocalCurrencyGiftFirst(favoriteGiftList: LinkedList<GiftItem<*>?>) {
        // Nothing moves when there is no local currency gift info, when it has no id, or when no
        // entry in the list matches that id.
        val targetGiftId = LocalCurrencyGiftUtils.getLocalCurrencyGiftInfo()?.giftId ?: return
        val sourceIndex = favoriteGiftList.indexOfFirst { it?.idInt == targetGiftId }
        if (sourceIndex == -1) return
        // A leading special item keeps the first slot
        val now = favoriteGiftList.getOrNull(0)
        // For example, with a CartItemKindThree at index 0 and the gift at index 4, the gift is
        // moved to index 1.
        val targetPos = if (now is CartItemKindTwo || now is CartItemKindThree || now is CartItemKindFour) 1 else 0
        if (sourceIndex == targetPos) return
        val fastLiveNowGift = favoriteGiftList[sourceIndex]
        favoriteGiftList.removeAt(sourceIndex)
        favoriteGiftList.add(targetPos, fastLiveNowGift)
    }

    fun sortGiftsByPriority(
        favoriteGiftList: LinkedList<GiftItem<*>?>,
        mergedFavouriteGiftIndex: Map<Long, Int>,
    ) {
        val indexedFavoriteGiftList = favoriteGiftList.withIndex()
        // Only entries whose model is a Gift with an id present in the map, and not mapped to -1,
        // take part, and every other entry stays where it is.
        val favoriteGiftItems = indexedFavoriteGiftList
            .filter { mergedFavouriteGiftIndex.containsKey((it.value?.model as? Gift)?.id) && (mergedFavouriteGiftIndex[(it.value?.model as? Gift)?.id] ?: Int.MIN_VALUE) != -1 }
        // sortedWith is stable, so gifts with the same rank keep their current relative order.
        val sortedFavoriteGiftItems = favoriteGiftItems.sortedWith(
            compareBy { mergedFavouriteGiftIndex[(it.value?.model as? Gift)?.id] }
        )


        val orderedFavoriteGifts = sortedFavoriteGiftItems.map { it.value }
        val temp = sortedFavoriteGiftItems.map { it.index }
        // Sorted gifts are written back into the slots the matching gifts occupied
        val indices = temp.sorted()
        val iterator = orderedFavoriteGifts.iterator()

        indices.forEach { index ->
            favoriteGiftList[index.toInt()] = iterator.next()
        }
    }

    fun fixedSlotOffset(
        favoriteGiftList: LinkedList<GiftItem<*>?>,
        forceInsertGifts: List<Long>,
        forceInsertLiveGiftIds: List<Long>,
    ): Int {
        // With a CartItemKindOne present, the offset is 1 if both forced lists are empty and 5
        // otherwise. Without one, it is 4 if forceInsertGifts is non-empty and 0 otherwise, and
        // forceInsertLiveGiftIds is not consulted.
        val position = favoriteGiftList.firstOrNull { it is CartItemKindOne }?.let {
            if (forceInsertGifts.isEmpty() && forceInsertLiveGiftIds.isEmpty()) 1 else 5
        } ?: if (forceInsertGifts.isNotEmpty()) 4 else 0
        return position
    }

    fun forceInsertLevelUpGift(
        giftPage: GiftPage,
        commonUsedGiftList: LinkedList<GiftItem<*>?>,
        createGiftItem: (Gift) -> GiftItem<*>,
    ) {
        // Insertion is skipped when the strategy setting takes over this insert or when the gift
        // service declines it.
        if (LiveGiftClientForceInsertMigrateSettings.enableStrategyForceInsertLevelUpGame()) return
        if (!ServiceLocator7.getService(IGiftService::class.java).shouldForceInsertLevelUpGift()) return

        val userLevelUpgradeGift = GiftManager.getInstance().userLevelUpgradeGift ?: return
        // The list must already hold at least two entries, because LinkedList.add throws for an
        // index past its size.
        commonUsedGiftList.add(2, createGiftItem(userLevelUpgradeGift))
        // The favourite gift with the same id is flagged as displayed on the panel.
        giftPage.favouriteGifts?.let { page ->
            page.firstOrNull { it.id == userLevelUpgradeGift.id }?.isDisplayedOnPanel = true
        }
    }

    fun pinDefaultDialogGifts(
        commonUsedGiftList: LinkedList<GiftItem<*>?>,
        recommendGiftList: LinkedList<GiftItem<*>?>,
        frequentlyUsedIds: List<Long>,
    ): List<Long> {
        // The id list is reordered in place and returned
        val processingFrequentlyUsedIds = frequentlyUsedIds as ArrayList<Long>
        // An empty id list or common list returns a new empty list, and neither input is changed.
        if (processingFrequentlyUsedIds.isEmpty() || commonUsedGiftList.isEmpty()) {
            return arrayListOf()
        }

        val existingGiftIds = processingFrequentlyUsedIds.toMutableSet()
        val commonGiftIds = commonUsedGiftList.filterNotNull().mapNotNull {
            it.idLong
        }.toSet()

        val recommendGiftIds = recommendGiftList.filterNotNull().mapNotNull {
            it.idLong
        }.toSet()
        // A stored id of 0 means no default dialog item, and an id that is in the recommend list
        // is not pinned.
        val defaultDialogItemId: Long = PreferenceCache2.getLong(
            ResourceUtils.getContext(),
            "default_dialog_item"
        )

        if (defaultDialogItemId != 0L && !recommendGiftIds.contains(defaultDialogItemId)) {
            // An id already in the list is moved to the front. Otherwise it is prepended only if
            // the common list holds it.
            if (existingGiftIds.contains(defaultDialogItemId)) {
                val defaultDialogItem = processingFrequentlyUsedIds.firstOrNull {
                    it == defaultDialogItemId
                }
                defaultDialogItem?.let {
                    processingFrequentlyUsedIds.remove(it)
                    ListProtector.add(processingFrequentlyUsedIds, 0, it)
                    existingGiftIds.add(defaultDialogItemId)
                }
            } else if (commonGiftIds.contains(defaultDialogItemId)) {
                val defaultDialogItem = commonUsedGiftList.firstOrNull {
                    it != null && it.idLong == defaultDialogItemId
                }
                defaultDialogItem?.let {
                    ListProtector.add(processingFrequentlyUsedIds, 0, it.idLong)
                    existingGiftIds.add(defaultDialogItemId)
                }
            }
        }

        // Only the first four ids are kept, so the pinned default item survives the trim.
        while (processingFrequentlyUsedIds.size > 4) {
            val removedGiftId = processingFrequentlyUsedIds.removeLast()
            existingGiftIds.remove(removedGiftId)
        }

        // Walk backwards so that inserting at the head keeps the id order
        processingFrequentlyUsedIds.asReversed().forEach { value: Long ->
            var giftItem = commonUsedGiftList.firstOrNull {
                it != null && it.idLong == value
            }
            if (giftItem != null) {
                commonUsedGiftList.remove(giftItem)
            } else {
                giftItem = recommendGiftList.firstOrNull {
                    it != null && it.idLong == value
                }
            }
            commonUsedGiftList.add(0, giftItem)
        }

        return processingFrequentlyUsedIds
    }

    fun moveForceInsertGift(
        favoriteGiftList: LinkedList<GiftItem<*>?>,
        forceInsertGifts: List<Long>,
        forceInsertLiveGiftIds: List<Long>,
        commonGiftIds: List<Long>,
        forceInsertGiftId: Long?,
    ) {
        // The move is skipped for a null or zero id and for ids that already belong to either
        // forced list.
        if (forceInsertGiftId == null || forceInsertGiftId == 0L || forceInsertGifts.contains(forceInsertGiftId) || forceInsertLiveGiftIds.contains(forceInsertGiftId)) return

        val sourceIndex = favoriteGiftList.indexOfFirst { it?.idInt == forceInsertGiftId }
        if (sourceIndex == -1) return
        val base = fixedSlotOffset(favoriteGiftList, forceInsertGifts, forceInsertLiveGiftIds)
        // For example, a CartItemKindOne, empty forced lists and non-empty commonGiftIds give 1 +
        // 6 = 7. A CartItemKindSeven at 7 makes that 8, and a CartItemKindTwo, Three or Four at
        // the result adds one more.
        val startIndex = base + if (commonGiftIds.isNotEmpty()) 6 else 0
        var targetPos = if (favoriteGiftList.getOrNull(startIndex) is CartItemKindSeven) {
            startIndex + 1
        } else {
            startIndex
        }
        // Nothing moves when the target slot lies past the end of the list.
        val targetItem = favoriteGiftList.getOrNull(targetPos) ?: return
        if (targetItem is CartItemKindTwo || targetItem is CartItemKindThree || targetItem is CartItemKindFour) targetPos++
        if (sourceIndex == targetPos) return
        val item = favoriteGiftList.getOrNull(sourceIndex) ?: return
        favoriteGiftList.removeAt(sourceIndex)
        favoriteGiftList.add(targetPos, item)
    }

    fun moveGiftAtIndex(
        favoriteGiftList: LinkedList<GiftItem<*>?>,
        forceInsertGifts: List<Long>,
        forceInsertLiveGiftIds: List<Long>,
        commonGiftIds: List<Long>,
        forceInsertAtIndexEnabled: Boolean,
        targetGiftId: Long,
    ) {
        if (!forceInsertAtIndexEnabled) return
        // The move runs only when the flag is set and the gift is found, and it never touches
        // gifts in either forced list.
        val sourceIndex = MinuteGameUtils.findGiftIndex(targetGiftId, favoriteGiftList)
        if (sourceIndex == -1) return

        val item = favoriteGiftList.getOrNull(sourceIndex) ?: return
        if (item.idInt in forceInsertGifts || item.idInt in forceInsertLiveGiftIds) return

        val base = fixedSlotOffset(favoriteGiftList, forceInsertGifts, forceInsertLiveGiftIds)
        val startIndex = base + if (commonGiftIds.isNotEmpty()) 6 else 0
        val targetPos = if (favoriteGiftList.getOrNull(startIndex) is CartItemKindSeven) {
            startIndex + 1
        } else {
            startIndex
        }.let { if (favoriteGiftList[it] is CartItemKindTwo || favoriteGiftList[it] is CartItemKindThree || favoriteGiftList[it] is CartItemKindFour) it + 1 else it }

        if (sourceIndex == targetPos) return

        val fastLiveNowGift2 = favoriteGiftList[sourceIndex]
        favoriteGiftList.removeAt(sourceIndex)
        favoriteGiftList.add(targetPos, fastLiveNowGift2)
    }

    fun moveLiveGoalGift(
        favoriteGiftList: LinkedList<GiftItem<*>?>,
        recommendGiftList: LinkedList<GiftItem<*>?>,
        forceInsertGifts: List<Long>,
        forceInsertLiveGiftIds: List<Long>,
        forceInsertLiveGoalGifts: List<Long>,
        goalEntranceShowEnable: Boolean,
    ) : Long {
        // The target is goalPosition plus the count of CartItemKindOne, GiftGroupItem,
        // CartItemKindSix and CartItemKindSeven entries plus the number of live goal forced gifts.
        // For example, 2 + 3 + 1 gives 6.
        val gPosition = LiveGiftHighlightGoalEnabledSetting.getValue().goalPosition
        if (LiveGiftClientForceInsertMigrateSettings.enableStrategyForceInsertLiveGoal()) {
            return -1
        }
        val liveGoalGiftImpl =
            GiftGoalManager.getInstance().goalGetInfo ?: return -1L
        val liveDataGift = liveGoalGiftImpl.getGoalGift() ?: return -1L
        val liveGoalGiftId = liveDataGift.giftId
        val giftGroupItemsNum = favoriteGiftList.count { (it is CartItemKindOne) || (it is GiftGroupItem) || (it is CartItemKindSix) || it is CartItemKindSeven }
        val gOffsetPosition = gPosition + giftGroupItemsNum + forceInsertLiveGoalGifts.size

        // The result is -1 whenever nothing is moved for these reasons: strategy handling, missing
        // goal data, a forced goal gift, or a gift already at the target.
        if (forceInsertGifts.contains(liveGoalGiftId) || forceInsertLiveGiftIds.contains(liveGoalGiftId)) return  -1L

        // Items of type 17 are not taken as the goal gift
        val index1 = favoriteGiftList.indexOfFirst { it != null && it.idLong == liveGoalGiftId && it.type != 17 }
        if (index1 == gOffsetPosition) return -1L
        // When the gift is missing from the list, or the goal entrance is shown, the recommend
        // list's item replaces it. If the recommend list lacks the gift, the id is returned with
        // no move.
        if (index1 == -1 || goalEntranceShowEnable) {
            val liveGoalItem = recommendGiftList.firstOrNull { it?.idLong == liveGoalGiftId }
                ?: return liveGoalGiftId
            if (index1 != -1)  favoriteGiftList.removeAt(index1)
            favoriteGiftList.add(gOffsetPosition, liveGoalItem)
        } else {
            val fastLiveNowGift5 = favoriteGiftList[index1]
            favoriteGiftList.removeAt(index1)
            favoriteGiftList.add(gOffsetPosition, fastLiveNowGift5)
        }
        return liveGoalGiftId
    }

    fun buildForceInsertMap(
        favoriteGiftList: LinkedList<GiftItem<*>?>,
        forceInsertGifts: List<Long>?,
        forceInsertLiveGiftIds: List<Long>?,
        commonGiftIds: List<Long>?,
        forceInsertGiftId: Long,
        forceInsertLiveGoalGifts: List<Long>?,
        unusualGiftCache: List<Long>?,
        giftIndex: GiftIndex?,
    ): Map<Long, Int> {
        // A caller-supplied index is reused, and otherwise one is built from the current list.
        val gHub = giftIndex ?: GiftIndexBuilder.buildGiftIndex(favoriteGiftList)
        val map = mutableMapOf<Long, Int>()

        // Live forced ids are recorded only when commonGiftIds is non-null and does not contain
        // them.
        forceInsertLiveGiftIds?.forEach {
            if (commonGiftIds != null && !commonGiftIds.contains(it)) {
                val gPosition = gHub?.indexOfGift(it) ?: -1
                // Only positions above 0 are stored, so a gift at index 0 or not found is left
                // out.
                if (gPosition > 0) {
                    map[it] = gPosition
                }
            }
        }
        forceInsertGifts?.forEach {
            val gPosition = gHub?.indexOfGift(it) ?: -1
            if (gPosition > 0) {
                map[it] = gPosition
            }
        }
        if (forceInsertGiftId > 0) {
            val gPosition = gHub?.indexOfGift(forceInsertGiftId) ?: -1
            if (gPosition > 0) {
                map[forceInsertGiftId] = gPosition
            }
        }
        if (!forceInsertLiveGoalGifts.isNullOrEmpty()) {
            forceInsertLiveGoalGifts.forEach { giftId ->
                val gPosition = gHub?.indexOfGift(giftId) ?: -1
                if (gPosition > 0) {
                    map[giftId] = gPosition
                }
            }
        }
        // Categories are written in order, live, forced, single forced id, live goal, then unusual
        // cache, so a later category overwrites an earlier position for the same id.
        unusualGiftCache?.forEach {
            val gPosition = gHub?.indexOfGift(it) ?: -1
            if (gPosition > 0) {
                map[it] = gPosition
            }
        }
        return map
    }
}
