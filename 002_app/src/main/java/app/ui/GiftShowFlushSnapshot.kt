/*
 * Holds panel state captured for one exposure flush; the builder looks up its gift-id maps for
 * each pending record and copies its visible-gift lists into the payload unchanged.
 */
package app.ui

internal data class GiftShowFlushSnapshot(
    val panelSessionId: String?,
    val giftPageType: Int,
    val recommendInfoByGiftId: Map<Long, String>,
    val resourceIdByGiftId: Map<Long, Long>,
    val frequentlyUsedGiftIds: List<Long>,
    val forceInsertGifts: Map<Long, GiftStatus>,
    val favGiftIds: List<Long>,
    val favGiftAutoFillIds: List<Long>,
    val goalGetInfo: GoalGetInfo?,
    val currentVisiblePositions: List<Int>,
    val currentVisibleIsGoalGift: List<Boolean>,
    val currentVisibleIsGoalLabel: List<Boolean>,
    val iconLoadGiftIds: List<Long>,
    val communityHeartMeGiftId: String?,
    val isCommunityHeartMeGift: String?,
    val seriesEntrance: SeriesEntranceSnapshot?,
)
