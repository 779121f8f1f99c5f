/*
 * Writes entry metadata and request fields onto explore feed items in place and flags the jump
 * target item.
 */
package app.ui

fun updateFeedItems(
    items: List<ExploreAwemeItem>,
    subEnterMethods: Set<String>?,
    subEnterMethod: Long?,
    shapedCardTriggerType: String?,
    requestId: String?,
    groupId: String?,
    enterFrom: String?,
    interestId: String?,
    jumpAwemeId: String?
) {
    val shouldUpdateMetadata = subEnterMethod != null
    // The id set is used only when requestId is non-null and the set is non-empty; otherwise no
    // item gets request, group or interest ids.
    val idSet = if (subEnterMethods != null && requestId != null && subEnterMethods.isNotEmpty()) {
        subEnterMethods
    } else {
        emptySet()
    }
    for (item in items) {
        val itemAwemeId = item.aweme.aid
        // A non-null subEnterMethod also overwrites the other two fields, even with null.
        if (shouldUpdateMetadata) {
            item.subEnterMethod = subEnterMethod
            item.shapedCardTriggerType = shapedCardTriggerType
            item.enterFrom = enterFrom
        }
        if (itemAwemeId != null && idSet.contains(itemAwemeId)) {
            item.requestId = requestId
            item.groupId = groupId
            item.interestId = interestId
        }
        // Every item whose aid equals jumpAwemeId is flagged, so duplicates are all marked.
        if (jumpAwemeId != null && itemAwemeId == jumpAwemeId) {
            item.isJumpTarget = true
        }
    }
}
