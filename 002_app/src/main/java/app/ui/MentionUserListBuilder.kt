package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.model.MentionRecommendResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse
import com.ss.android.ugc.aweme.search.service.ISearchUserService
import kotlin.jvm.internal.AFwS157S0000000_32_I1

/**
 * Utility builder for constructing mention user item lists and paging info
 * from search/recommend API responses.
 */
object MentionUserListBuilder {

    var followingLoaded = false
    var friendsLoaded = false
    val seenUids = mutableSetOf<String>()

    val searchUserService: LazyValue<ISearchUserService?> =
        LazyFactory.create(AFwS157S0000000_32_I1.`get$arr$`(303))

    fun buildPagingInfo(
        response: MentionRecommendResponse
    ): MentionPagingState {
        // Recent paging is always empty
        val recentPaging = Pair(0L, false)

        val friendUserList = response.friendUserList
        val friendsPaging = Pair(
            friendUserList?.offset ?: 0L,
            friendUserList?.hasMore ?: false
        )

        val followingPaging = if (friendUserList != null && friendUserList.hasMore) {
            Pair(0L, false)
        } else {
            if (followingLoaded) {
                val followingUserList = response.followingUserList
                Pair(
                    followingUserList?.offset ?: 0L,
                    followingUserList?.hasMore ?: false
                )
            } else {
                Pair(0L, true)
            }
        }

        val mentionUserList = response.mentionedUserList
        val mentionPaging = Pair(
            mentionUserList?.offset ?: 0L,
            mentionUserList?.hasMore ?: false
        )

        return MentionPagingState(recentPaging, friendsPaging, followingPaging, mentionPaging)
    }

    fun buildRecommendItems(
        initialLoad: Boolean,
        response: MentionRecommendResponse
    ): List<Any> {
        val result = mutableListOf<Any>()

        if (initialLoad) {
            val recentUserList = response.recentUserList
            if (recentUserList != null) {
                if (recentUserList.userList.isNotEmpty()) {
                    result.add(MentionSectionHeader("recent"))
                }
                val recentItems = ListUtils2.limit(recentUserList.userList, 10).map { user ->
                    MentionUserItem(user, "recent", 2)
                }
                result.addAll(recentItems)
                seenUids.addAll(recentItems.map { it.user.uid })
            }
        }

        val friendUserList = response.friendUserList
        val filteredFriends: List<User> = if (friendUserList?.userList != null) {
            friendUserList.userList.filter { !seenUids.contains(it.uid) }
        } else {
            emptyList()
        }

        if (!friendsLoaded && filteredFriends.isNotEmpty()) {
            result.add(MentionSectionHeader("friends"))
            friendsLoaded = true
        }

        result.addAll(filteredFriends.map { user ->
            MentionUserItem(user, "friends", 2)
        })

        val friendsHasUsers = friendUserList?.userList?.isNotEmpty() == true
        if (!friendsHasUsers) {
            val followingUserList = response.followingUserList
            if (followingUserList != null) {
                if (!followingLoaded && followingUserList.userList.isNotEmpty()) {
                    result.add(MentionSectionHeader("following"))
                    followingLoaded = true
                }
                val filteredFollowing = followingUserList.userList.filter { !seenUids.contains(it.uid) }
                result.addAll(filteredFollowing.map { user ->
                    MentionUserItem(user, "following", 2)
                })
            }
        }

        return result
    }

    fun buildSearchItems(
        append: Boolean,
        keyword: String,
        response: SearchUserSugResponse
    ): List<Any> {
        val result = mutableListOf<Any>()
        val sugList = response.sugList ?: return result

        var followingHeaderAdded = false
        var allUserHeaderAdded = false

        for (entity in sugList) {
            if (append) {
                val searchService = searchUserService.value
                if (searchService != null && searchService.isSearchEnabled()) {
                    if (!followingHeaderAdded) {
                        val extra = entity.sugExtraInfo
                        if (extra != null && extra.hasUserRelation) {
                            result.add(MentionSectionHeader("following"))
                            followingHeaderAdded = true
                        }
                    }
                    if (!allUserHeaderAdded) {
                        val extra = entity.sugExtraInfo
                        if (extra != null && !extra.hasUserRelation) {
                            result.add(MentionSectionHeader("all_user"))
                            allUserHeaderAdded = true
                        }
                    }
                } else {
                    if (!allUserHeaderAdded) {
                        val extra = entity.sugExtraInfo
                        if (extra != null && !extra.hasUserRelation) {
                            result.add(MentionSectionHeader("all_user"))
                            allUserHeaderAdded = true
                        }
                    }
                }
            }

            val sugExtraInfo = entity.sugExtraInfo ?: continue
            val user = User()
            user.uid = sugExtraInfo.userId ?: ""
            user.secUid = sugExtraInfo.secUserId ?: ""

            val avatarModel = UrlModel()
            avatarModel.uri = sugExtraInfo.userAvatarUri
            avatarModel.urlList = listOf(sugExtraInfo.userAvatarUri, sugExtraInfo.userAvatarUri)
            user.avatarThumb = avatarModel

            val mediumModel = UrlModel()
            mediumModel.uri = sugExtraInfo.userAvatarUri
            mediumModel.urlList = listOf(sugExtraInfo.userAvatarUri, sugExtraInfo.userAvatarUri)
            user.avatarMedium = mediumModel

            user.followStatus = sugExtraInfo.followStatus
            user.followerStatus = sugExtraInfo.followerStatus
            user.nickname = sugExtraInfo.userNickname ?: ""
            user.uniqueId = sugExtraInfo.username ?: ""
            user.customVerify = if (sugExtraInfo.isVerifiedUser) "verified" else ""

            result.add(MentionUserItem(user, keyword, "all_user"))
        }

        return result
    }
}
