/*
 * Diff callback over two nullable FeedItem lists, where a null list counts as empty. Item identity
 * is decided by room id when both items have a room, otherwise by live-event fields, otherwise,
 * for type 22, by watch-later data. Content equality then checks type, link-mic apply info, the
 * shown-user count and event style. Elements are read through ListProtector.get, and isSameUserAt
 * compares the user ids at one position in the shown-user list.
 */
package app.ui

import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector

class FeedItemDiffCallback(val oldItems: List<FeedItem>?, val newItems: List<FeedItem>?) : BaseDiffCallback() {
    override fun getOldListSize(): Int {
        return if (oldItems != null) oldItems.size else 0
    }

    override fun getNewListSize(): Int {
        return if (newItems != null) newItems.size else 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = if (oldItems != null) ListProtector.get(oldItems, oldItemPosition) else null
        val newItem = if (newItems != null) ListProtector.get(newItems, newItemPosition) else null
        // Using === here means two null elements match, while a null paired with a non-null item
        // does not.
        if (oldItem == null || newItem == null) {
            return oldItem === newItem
        }
        val oldRoom = oldItem.room
        val newRoom = newItem.room
        // An item pair where only one side has a room also takes this branch.
        if (oldRoom == null || newRoom == null) {
            val oldEvent = oldItem.liveEvent
            val newEvent = newItem.liveEvent
            if (oldEvent != null && newEvent != null) {
                return oldEvent.style == newEvent.style && oldEvent.id == newEvent.id && oldEvent.duration == newEvent.duration && oldEvent.startTime == newEvent.startTime
            } else if (oldItem.type == 22) {
                // Watch-later item: compare latest room and anchors
                val oldWatchLaterInfo = oldItem.watchLaterInfo
                val newWatchLaterInfo = newItem.watchLaterInfo
                // One item carrying watch-later info while the other lacks it counts as a
                // different item.
                if ((oldWatchLaterInfo == null) != (newWatchLaterInfo == null)) {
                    return false
                } else {
                    val oldLatestRoomId = oldWatchLaterInfo?.latestRoom?.id
                    val newLatestRoomId = newWatchLaterInfo?.latestRoom?.id
                    // When both infos are null, both ids are null and the comparison continues.
                    if (oldLatestRoomId != newLatestRoomId) {
                        return false
                    }

                    val oldAnchorList = oldWatchLaterInfo?.anchorList
                    val newAnchorList = newWatchLaterInfo?.anchorList
                    // Nullable sizes compare null with null as equal, but a null list against an
                    // empty one gives null != 0, so they differ.
                    if (oldAnchorList?.size != newAnchorList?.size) {
                        return false
                    }

                    // Once the sizes match, anchors are compared by id, pairwise and in order.
                    if (oldAnchorList != null && newAnchorList != null) {
                        for (i in oldAnchorList.indices) {
                            if (ListProtector.get(oldAnchorList, i).id != ListProtector.get(newAnchorList, i).id) {
                                return false
                            }
                        }
                    }
                }
            }
            // This is also reached when neither event data nor type 22 applies. So two items that
            // both lack a room and an event, where the old item's type is not 22, count as the
            // same item.
            return true
        } else if (oldRoom.id != newRoom.id) {
            return false
        } else {
            val oldLinkMicInfo = oldItem.skylightMultiGuestApplyInfo
            val newLinkMicInfo = newItem.skylightMultiGuestApplyInfo
            // A difference in apply info matters only when both items have it; if either is null,
            // this check is skipped.
            if (oldLinkMicInfo != null && newLinkMicInfo != null && (oldLinkMicInfo.applyStatus != newLinkMicInfo.applyStatus || oldLinkMicInfo.preLinkmicId != newLinkMicInfo.preLinkmicId)) {
                return false
            }

            // A missing link-mic info or user list counts as zero shown users.
            val oldVisitedNumber = oldRoom.linkMicInfo?.showUserList?.size ?: 0
            val newVisitedNumber = newRoom.linkMicInfo?.showUserList?.size ?: 0
            return if (newVisitedNumber != oldVisitedNumber) {
                false
            } else {
                // Only the first two users are compared. For example, [A,B,C] and [A,B,D] still
                // count as the same item.
                if (oldVisitedNumber >= 2) {
                    if (!isSameUserAt(0, oldRoom, newRoom)) {
                        return false
                    }
                    if (!isSameUserAt(1, oldRoom, newRoom)) {
                        return false
                    }
                }
                true
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = if (oldItems != null) ListProtector.get(oldItems, oldItemPosition) else null
        val newItem = if (newItems != null) ListProtector.get(newItems, newItemPosition) else null
        if (oldItem == null || newItem == null) {
            return oldItem === newItem
        }
        if (oldItem.type != newItem.type) {
            return false
        }
        if (oldItem.type == 22) {
            // For watch-later items, content depends only on whether the info is present; its
            // details are handled by areItemsTheSame.
            return (oldItem.watchLaterInfo == null) == (newItem.watchLaterInfo == null)
        }
        val oldLinkMicInfo = oldItem.skylightMultiGuestApplyInfo
        val newLinkMicInfo = newItem.skylightMultiGuestApplyInfo
        if (oldLinkMicInfo != null && newLinkMicInfo != null && (oldLinkMicInfo.applyStatus != newLinkMicInfo.applyStatus || oldLinkMicInfo.preLinkmicId != newLinkMicInfo.preLinkmicId)) {
            return false
        }

        val oldRoom = oldItem.room
        val newRoom = newItem.room
        // When both items have rooms, content equality comes down to the shown-user count, and no
        // other room field is compared.
        if (oldRoom != null && newRoom != null) {
            val oldVisitedNumber = oldRoom.linkMicInfo?.showUserList?.size ?: 0
            val newVisitedNumber = newRoom.linkMicInfo?.showUserList?.size ?: 0
            return newVisitedNumber == oldVisitedNumber
        }

        val oldEvent = oldItem.liveEvent
        val newEvent = newItem.liveEvent
        // If either item lacks an event, the contents are treated as unchanged.
        return if (oldEvent != null && newEvent != null) {
            oldEvent.style == newEvent.style
        } else true
    }

    companion object {
        @JvmStatic
        fun isSameUserAt(pos: Int, oldRoom: Room, newRoom: Room): Boolean {
            val oldUser = oldRoom.linkMicInfo?.showUserList?.getOrNull(pos)
            // A missing user or list yields 0L, so two missing users match, and so does a user
            // with id 0 against a missing one.
            val oldId = oldUser?.id ?: 0L
            val newUser = newRoom.linkMicInfo?.showUserList?.getOrNull(pos)
            val newId = newUser?.id ?: 0L
            return oldId == newId
        }
    }
}
