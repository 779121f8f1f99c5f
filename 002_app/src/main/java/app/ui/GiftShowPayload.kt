/*
 * Groups read-only values about shown gifts, including session, positions, counts, ids, prices,
 * flags, and goal, series and community details.
 */
package app.ui

/**
 * As a data class, its equality, hashCode and copy cover every constructor property.
 */
data class GiftShowPayload(
    val panelSessionId: String?,
    val showGiftPosition: String,
    val showGiftCnt: Int,
    val giftIdSet: List<Long>,
    val ifInteractiveSet: String,
    val containerGiftId: String,
    val giftSubtypeSet: List<String>,
    val giftPosition: String,
    val giftPricesSet: String,
    val recommendInfoSet: String,
    val isFrequentlyUsedIds: String,
    val resourceId: String,
    val isInfrequentlyUsedGiftArea: Boolean,
    val forceInsertGifts: Map<Long, GiftStatus>,
    val favGiftIds: List<Long>,
    val favGiftAutoFillIds: List<Long>,
    val giftPageType: Int,
    val goalGetInfo: GoalGetInfo?,
    val isGoalGiftList: String,
    val isGoalLabelList: String,
    val strategyEvents: List<String>,
    val seriesGiftParams: List<ExposureExtra>,
    val communityGiftStatuses: List<String>,
    val communityHeartMeGiftId: String?,
    val isCommunityHeartMeGift: String?,
    val seriesEntrance: SeriesEntrancePayload?,
    val iconLoadGiftIds: List<Long>,
)
