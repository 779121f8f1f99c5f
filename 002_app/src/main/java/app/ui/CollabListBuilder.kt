/*
 * Turns an Aweme's collaborator info into the rows of a collaborator list. The author row comes
 * first, then accepted collaborators, then a section of pending entries that only the author or an
 * invited current user sees. A divider separates that section when the viewer is the author. The
 * newer path behind CollabListFlags drops duplicate and empty uids and matches the current user by
 * either the user object or the stored id. The older path keeps duplicates and compares only
 * curUserId. buildCreatorPostList caps a creator's strip at four tiles.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CollaboratorInfo
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.profile.model.User

object CollabListBuilder {
    /**
     * Returns an empty list when aweme or its collabInfo is null. Example with the flag on, author
     * A viewing, collaborators [A status 2, B status 2, C status 1]: A becomes the type 0 row, the
     * loop skips A as already seen, B becomes a type 1 row and C becomes a pending row, which
     * gives [A, B, divider, C].
     */
    fun buildCollaboratorList(aweme: Aweme?): List<ListItem2> {
        if (CollabListFlags.enabled.value) {
            val currentCollabInfo = aweme?.collabInfo ?: return emptyList()
            val authorUser = aweme.author
            val authorId = aweme.getAuthorUid()
            val hasPendingInvite = containsPendingInviteForCurrentUser(currentCollabInfo.collaborators)
            val isCurrentUserAuthor = authorUser != null && isCurrentUser(authorUser)

            val resultList = mutableListOf<ListItem2>()
            val checkedCollaboratorsList = mutableListOf<ListItem2>()
            val authorPostList = mutableListOf<ListItem2>()
            // Keeps every uid that already has a row, so one user yields at most one row on this
            // path.
            val uniqueCollaborators = LinkedHashSet<String>()

            // The author row is built from aweme.author, not from the collaborator list, and only
            // when the author uid is non-empty.
            if (authorUser != null && authorId.isNotEmpty()) {
                checkedCollaboratorsList.add(CollabFeedInvitedListItem(0, authorUser, shouldShowPostList(aweme), aweme, false))
                uniqueCollaborators.add(authorId)
            }

            for (collaborator in currentCollabInfo.collaborators) {
                val uid = collaborator.user.uid
                if (uid.isNullOrEmpty() || uniqueCollaborators.contains(uid)) continue

                // Accepted collaborators get type 2 when they are the viewer and type 1 otherwise.
                if (collaborator.collabStatus == 2) {
                    checkedCollaboratorsList.add(CollabFeedInvitedListItem(
                        if (isCurrentUser(collaborator.user)) 2 else 1,
                        collaborator.user,
                        aweme,
                        false
                    ))
                    uniqueCollaborators.add(uid)
                    continue
                }

                // Only the author sees status 1 collaborators, as pending rows with isPending
                // true.
                if (isCurrentUserAuthor && collaborator.collabStatus == 1) {
                    authorPostList.add(CollabFeedInvitedListItem(1, collaborator.user, aweme, true))
                    uniqueCollaborators.add(uid)
                    continue
                }

                // A viewer who is not the author sees their own pending invite as a
                // CollabPendingInviteItem.
                if (hasPendingInvite && isCurrentUser(collaborator.user) && !isCurrentUserAuthor) {
                    authorPostList.add(CollabPendingInviteItem(aweme, collaborator.user))
                    uniqueCollaborators.add(uid)
                }
            }

            // Accepted rows always come before the pending section, and the divider is added only
            // for the author.
            resultList.addAll(checkedCollaboratorsList)
            if (authorPostList.isNotEmpty()) {
                if (isCurrentUserAuthor) resultList.add(CollabCreatorPostDividerItem(0))
                resultList.addAll(authorPostList)
            }

            return resultList
        } else {
            // Here the author row comes from the collaborator entry whose uid matches the author
            // and is inserted at index 0. Nothing is deduplicated, and a status 2 author entry
            // also falls through to the accepted check below.
            val currentCollabInfo = aweme?.collabInfo ?: return emptyList()
            val hasPendingInvite = containsPendingInviteForCurrentUser(currentCollabInfo.collaborators)
            val authorUser = aweme.author
            val isCurrentUserAuthor = authorUser != null && isCurrentUserId(authorUser)

            val resultList = mutableListOf<ListItem2>()
            val checkedCollaboratorsList = mutableListOf<ListItem2>()
            val authorPostList = mutableListOf<ListItem2>()

            for (collaborator in currentCollabInfo.collaborators) {
                if (collaborator.user.uid == aweme.getAuthorUid()) {
                    ListProtector.add(checkedCollaboratorsList, 0, CollabFeedInvitedListItem(0, collaborator.user, shouldShowPostList(aweme), aweme, false))
                    continue
                }

                if (collaborator.collabStatus == 2) {
                    checkedCollaboratorsList.add(CollabFeedInvitedListItem(
                        if (isCurrentUserId(collaborator.user)) 2 else 1,
                        collaborator.user,
                        aweme,
                        false
                    ))
                }

                if (isCurrentUserAuthor && collaborator.collabStatus == 1) {
                    authorPostList.add(CollabFeedInvitedListItem(1, collaborator.user, aweme, true))
                }

                if (hasPendingInvite && isCurrentUserId(collaborator.user) && !isCurrentUserAuthor) {
                    authorPostList.add(CollabPendingInviteItem(aweme, collaborator.user))
                }
            }

            resultList.addAll(checkedCollaboratorsList)
            if (authorPostList.isNotEmpty()) {
                if (isCurrentUserAuthor) resultList.add(CollabCreatorPostDividerItem(0))
                resultList.addAll(authorPostList)
            }

            return resultList
        }
    }

    /**
     * Empty or null uids never match. Either the current user object's uid or the stored current
     * id is enough for a match.
     */
    fun isCurrentUser(user: User): Boolean {
        val uid = user.uid
        if (uid.isNullOrEmpty()) return false
        val userService = ServiceLocator3.getUserService() as UserService2
        return uid == userService.curUser.uid || uid == userService.curUserId
    }

    /**
     * True when any entry has the current user's uid with status 1.
     */
    fun containsPendingInviteForCurrentUser(list: List<CollaboratorInfo>): Boolean {
        val currentUser = (ServiceLocator3.getUserService() as UserService2).curUser
        return list.any { it.user.uid == currentUser.uid && it.collabStatus == 1 }
    }

    fun isCurrentUserId(user: User): Boolean {
        val userService = ServiceLocator3.getUserService() as UserService2
        return userService.curUserId == user.uid
    }

    /**
     * The post list is shown only when the viewer is not the author, display style 3 is set and
     * isPad() does not return 1.
     */
    fun shouldShowPostList(aweme: Aweme): Boolean {
        val author = aweme.author
        return (author == null || !isCurrentUserId(author)) &&
                CollabSettings.getDisplayStyle() == 3 &&
                ServiceHub.getHostService().getDeviceInfo().isPad() != 1
    }

    /**
     * With fewer than four posts every post becomes a plain tile. With four or more, for example
     * five, posts 0 to 2 become plain tiles, post 3 becomes the more-posts tile and post 4 is not
     * shown.
     */
    fun buildCreatorPostList(creator: User, posts: List<Aweme>): List<ListItem2> {
        if (posts.isEmpty()) return emptyList()

        if (posts.size < 4) {
            val result = mutableListOf<ListItem2>()
            for (post in posts) {
                result.add(CollabFeedCreatorPostItem(post, creator, false))
            }
            return result
        } else {
            val list2 = mutableListOf<ListItem2>()
            val allExceptLast = ListUtils.take(posts, 3)
            val items1 = mutableListOf<ListItem2>()
            for (post in allExceptLast) {
                items1.add(CollabFeedCreatorPostItem(post, creator, false))
            }
            list2.addAll(items1)
            list2.add(CollabFeedCreatorPostItem(ListProtector.get(posts, 3) as Aweme, creator, true))
            return list2
        }
    }
}
