/*
 * Turns the skylight list of a lifecycle owner into an avatar source for display. resolve walks
 * the list, asks avatarFor for each follower item's image, and keeps the first two items that have
 * one, each with a ring colour chosen by cell kind. One or two hits become a single or pair
 * source. With none, it falls back to a create cell's author avatar, then to the shared story
 * entry's author avatar, and otherwise returns AvatarEmpty.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

object AvatarResolver {

    fun resolve(owner: LifecycleOwner): AvatarSource2 {
        val five = SkylightListHelper.forOwner(owner).listGetAll().orEmpty()

        // The sequence is lazy, so take(2) stops avatarFor calls once two slots are found. For
        // example, items [no avatar, NewFriend, other, more] yield a yellow slot and then a red
        // slot.
        val slots = five.asSequence()
            .mapNotNull { item ->
                val cell = item as? FollowerItem ?: return@mapNotNull null
                val avatar = avatarFor(item, cell)
                if (avatar == null) return@mapNotNull null
                val ring = when (cell.getCell()) {
                    CreatorCell.NewFriend -> RingType.YELLOW
                    CreatorCell.Anniversary -> RingType.PINK
                    else -> RingType.RED
                }
                AvatarSlot(image = avatar, ring = ring)
            }
            .take(2)
            .toList()

        return when (slots.size) {
            1 -> AvatarSingle(slots[0])
            2 -> AvatarPair(slots[0], slots[1])

            else -> {
                val shootItem = five.firstOrNull {
                    it is FollowerItem && it.cellType == "create"
                } as? StoryInboxItem

                // Falls back to the shared story entry when the list has no usable create cell.
                val avatar = shootItem?.storyCollection?.author?.avatarThumb
                    ?: StoryEntryProvider.createEntryItem()?.storyCollection?.author?.avatarThumb
                    ?: return AvatarEmpty
                return ShootAvatar(avatar)
            }
        }
    }

    // Skylight items use the template image, else the business user's avatar; other items use their user's avatar.
    fun avatarFor(item: ListItem2, cell: FollowerItem): UrlModel? {
        if (item is SkylightItem2) {
            val d: SkylightData = item.data
            return d.templateData?.imageUrl ?: d.customBizData?.user?.avatarThumb
        }

        val u = cell.user ?: return null
        return u.avatarThumb
    }
}
