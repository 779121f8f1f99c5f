/*
 * Turns pending gift exposure records plus a panel snapshot into one payload. Each pending record
 * is first given its count, recommend info, frequently-used flag, material id and strategy. The
 * records are then sorted by position and spread into parallel list fields, so most list fields
 * line up index by index on the same gift. Snapshot-only fields pass straight through.
 */
package app.ui

internal object GiftShowFlushSnapshotBuilder {
    /**
     * pendingItems may be empty; then each list string field becomes "[]", resId is empty and
     * clientExposureCount is 0.
     */
    fun build(
        pendingItems: List<PendingGiftShowRecord>,
        contConsecShowCntMap: Map<Long, Int>,
        resStrategyMap: Map<Long, String>,
        snapshot: GiftShowFlushSnapshot,
    ): GiftShowPayload {

        val items = pendingItems.map { pending ->
            val cnt = contConsecShowCntMap[pending.giftId] ?: 0
            val recommend = snapshot.recommendInfoByGiftId[pending.giftId] ?: "{}"
            val frequentlyUsed = if (snapshot.frequentlyUsedGiftIds.contains(pending.giftId)) 1 else 0
            val materialId = snapshot.resourceIdByGiftId[pending.giftId] ?: 0L
            val strategy = resStrategyMap[pending.giftId] ?: "{}"

            GiftExposureRecord(
                giftId = pending.giftId,
                position = pending.showPos,
                ifInteractive = pending.ifInteractive,
                count = cnt,
                recommendInfoRaw = recommend,
                frequentlyUsedGift = frequentlyUsed,
                materialId = materialId,
                strategy = strategy,
                subtype = pending.subtype,
                communityGiftStatus = pending.communityGiftStatus
            )
        }

        // More than one of the shown gifts is a frequently used one.
        val isAnyMoveToContainer = items.count {
            // For flags [1, 0, 1] the count is 2, giving true; a single flagged gift gives false.
            it.frequentlyUsedGift == 1
        } > 1
        // Lists become their toString form, so giftPositions [0, 4] becomes "[0, 4]"; a null
        // series entrance leaves the payload field null.
        val seriesEntranceInfo = snapshot.seriesEntrance?.let {
            SeriesEntrancePayload(
                giftIdSet = it.giftIdSet,
                giftPosition = "${it.giftPositions}",
                giftSeriesCount = "${it.giftCounts}",
            )
        }
        // The sort is stable, so gifts sharing a position keep their pending order; positions [3,
        // 1, 2] give resGroupStrategy "[1, 2, 3]".
        val list = items.sortedWith(compareBy { it.position })
        // All list fields except subtype and extId follow the sorted order; those two, and
        // clientExposureCount, come from pendingItems in their original order. resId joins ids
        // without spaces, as in "7,9", while the toString fields read "[7, 9]".
        return GiftShowPayload(
            panelGroupId = snapshot.panelSessionId,
            resGroupStrategy = list.map { it.position }.toString(),
            clientExposureCount = pendingItems.size,
            materialId = list.map { it.giftId },
            resId = list.joinToString(",") { it.giftId.toString() },
            subtype = pendingItems.map { it.containerGiftId }.toString(),
            itemId = list.map { it.subtype },
            subtitle = snapshot.currentVisiblePositions.toString(),
            showPosition = list.map { it.count }.toString(),
            resStrategy = list.map { it.recommendInfoRaw }.toString(),
            count = list.map { it.frequentlyUsedGift }.toString(),
            timestampMap = list.map { it.materialId }.toString(),
            isAnyMoveToContainer = isAnyMoveToContainer,
            forceInsertGifts = snapshot.forceInsertGifts,
            favGiftIds = snapshot.favGiftIds,
            favGiftAutoFillIds = snapshot.favGiftAutoFillIds,
            giftPage = snapshot.giftPageType,
            goalGetInfo = snapshot.goalGetInfo,
            ifGoalGift = snapshot.currentVisibleIsGoalGift.map { if (it) 1 else 0 }.toString(),
            ifGoalLabel = snapshot.currentVisibleIsGoalLabel.map { if (it) 1 else 0 }.toString(),
            ifInteractive = list.map { it.strategy },
            extId = pendingItems.map { it.series },
            extra = list.map { it.communityGiftStatus },
            impressionId = snapshot.communityHeartMeGiftId,
            communityGiftShowInfo = snapshot.isCommunityHeartMeGift,
            seriesEntrance = seriesEntranceInfo,
            iconLoadGiftIds = snapshot.iconLoadGiftIds,
        )
    }
}
