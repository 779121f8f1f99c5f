/*
 * Decides which collaborator users to show for an Aweme, and whose identity to show as its author.
 * Each list method reads collabInfo.collaborators and drops entries by collabStatus and by
 * comparing uid with the author's. Each also returns an empty list for private videos
 * (isPrivateAweme), and when FeatureFlagPsi is on while the video's shouldDisplayTag is false.
 * TagDisplayConfig and CollabListConfig switch between narrower and wider filtering.
 * hasCollaborators also reads the logged-in user from ServiceLocator, so its answer depends on who
 * is viewing. Nothing is cached; results follow the config values at call time.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isPrivateV2
import com.ss.android.ugc.aweme.profile.model.User

object CollabUserUtils {

    /**
     * 获取 collaborator 用户列表
     */
    @JvmStatic
    fun getCollaboratorUsers(aweme: Aweme): List<User> {
        // 1. 检查 collabInfo 是否存在
        val collabInfo = aweme.collabInfo ?: return emptyList()

        // 2. 检查是否是私密视频
        if (isPrivateAweme(aweme)) return emptyList()

        // 3. 检查是否应该显示标签
        if (FeatureFlagPsi.isEnabled() && !collabInfo.shouldDisplayTag) {
            // With the Psi flag on, a false shouldDisplayTag hides everyone, even collaborators
            // with status 2.
            return emptyList()
        }

        // 4. 获取作者 UID
        val authorUid = getAuthorUid(aweme)

        // 5. 过滤 collaborators（Status==2）
        val collaborators = collabInfo.collaborators
        // The primary pass keeps status-2 entries whose uid is non-empty and differs from the
        // author's; for example, author A with A(2), B(2), C(1) yields [B].
        val filtered = collaborators.filter { info ->
            val uid = info.user.uid
            uid != null && uid.isNotEmpty()
                && uid != authorUid
                && info.collabStatus == 2
        }.map { it.user }
        // A non-empty primary result is returned as is, so the wider fallback runs only when no
        // status-2 collaborator qualifies.
        if (filtered.isNotEmpty()) {
            return filtered
        }

        // 6. 检查标签显示开关
        val shouldDisplay = TagDisplayConfig.setting.value
        // filtered is empty here, so this returns an empty list when either the global
        // TagDisplayConfig or this video's shouldDisplayTag is off.
        return if (!shouldDisplay || !collabInfo.shouldDisplayTag) {
            filtered
        } else {
            // 7. 所有协作者（排除 status 3/4/5）
            val allFiltered = collaborators
                .filter { info ->
                    val uid = info.user.uid
                    // The fallback keeps any status except 3, 4 and 5; with author A and entries
                    // B(1), C(3) it returns [B].
                    uid != null && uid.isNotEmpty()
                        && uid != authorUid
                        && info.collabStatus != 3
                        && info.collabStatus != 4
                        && info.collabStatus != 5
                }
                .map { it.user }
            allFiltered
        }
    }

    /**
     * 获取 collabs 用户列表（collab 用户列表）
     */
    @JvmStatic
    fun getCollabUsers(aweme: Aweme): List<User> {
        // 1. 检查是否是私密视频
        if (isPrivateAweme(aweme)) return emptyList()

        // 2. 检查 collabInfo 和 shouldDisplayTag
        val collabInfo = aweme.collabInfo
        // A null collabInfo skips the Psi check; both paths below then return an empty list
        // anyway.
        if (collabInfo != null) {
            if (FeatureFlagPsi.isEnabled() && !collabInfo.shouldDisplayTag) {
                return emptyList()
            }
        }

        // 3. 检查是否使用新逻辑（CollabListConfig）
        val shouldUseNewLogic = CollabListConfig.setting.value

        // With CollabListConfig off, the older path filters only by status 2 and author mismatch
        // and does not check the uid for null or empty.
        if (!shouldUseNewLogic) {
            // 旧逻辑：过滤 status==2 的 collaborator 用户列表
            val users = aweme.collabInfo?.collaborators ?: return emptyList()
            val collaborators = users.filter { info ->
                info.user.uid != getAuthorUid(aweme) && info.collabStatus == 2
            }
            return collaborators.map { it.user }
        }

        // 4. 新逻辑：collabInfo 和 collaborators 存在且不为空
        val collabInfo2 = aweme.collabInfo
        // Null collabInfo or an empty collaborators list returns empty before the author uid is
        // read.
        if (collabInfo2 == null) return emptyList()
        val collaborators = collabInfo2.collaborators
        if (collaborators.isEmpty()) return emptyList()

        // 5. 过滤并映射 User 对象
        val authorUid = getAuthorUid(aweme)
        val result = mutableListOf<User>()
        for (collablist in collaborators) {
            val user = collablist.user
            if (user != null) {
                val uid = user.uid
                // This is the same rule as the primary pass in getCollaboratorUsers; entries with
                // a null user are skipped first.
                if (uid != null && uid.isNotEmpty()
                    && uid != authorUid
                    && collablist.collabStatus == 2) {
                    result.add(user)
                }
            }
        }
        return result
    }

    /**
     * 检查是否是私密视频
     */
    @JvmStatic
    fun isPrivateAweme(aweme: Aweme): Boolean {
        // Both must hold; with PrivateAwemeConfig off, no video counts as private to these
        // methods.
        return PrivateAwemeConfig.setting.value && isPrivateV2(aweme)
    }
    /**
     * 检查是否有 collaborators
     */
    @JvmStatic
    fun hasCollaborators(aweme: Aweme): Boolean {
        // 1. 检查 collabInfo 是否存在
        val collabInfo = aweme.collabInfo ?: return false

        // 2. 检查 author 是否存在
        val author = aweme.author ?: return false

        // 3. 检查是否是私密视频
        if (isPrivateAweme(aweme)) {
            return false
        }

        // 4. 检查标签显示开关
        val shouldDisplayTag = TagDisplayConfig.setting.value

        // With both tag switches on, this returns true before any collaborator is inspected, even
        // for an empty list.
        if (shouldDisplayTag && collabInfo.shouldDisplayTag) {
            // 如果开关启用且 collabInfo 应该显示标签，返回 true
            return true
        }

        // 5. 检查 Psi 开关
        if (FeatureFlagPsi.isEnabled() && !collabInfo.shouldDisplayTag) {
            return false
        }

        // 6. 检查是否是当前用户的视频
        val currentUserUid = ServiceLocator.getService().curUser.uid
        // A viewer who is not the author needs some non-author collaborator with status 2.
        if (currentUserUid != author.uid) {
            // 6.1 不是当前用户，检查是否存在非作者且状态为 2 的协作者
            for (info in collabInfo.collaborators) {
                if (info.user.uid != author.uid && info.collabStatus == 2) {
                    return true
                }
            }
            return false
        }

        // 6.2 是当前用户，排除只有作者自己一个协作者的情况
        val collaborators = collabInfo.collaborators
        if (collaborators.isEmpty()){
            return false
        }

        // On the author's own video, a list holding only the author counts as having no
        // collaborators.
        if (collaborators.size == 1) {
            val last = collaborators.last().user.uid
            if (last == author.uid) {
                return false
            }
        }

        // 6.3 检查 collaborators 是否包含非自己且状态为 2 或 1 的协作者
        for (info in collaborators) {
            val uid = info.user.uid
            if (uid != author.uid) {
                val status = info.collabStatus
                // The author's own view also accepts status 1; for example, A(2), B(1) gives true
                // for author A but false for any other viewer.
                if (status == 2 || status == 1) {
                    return true
                }
            }
        }

        return false
    }
    /**
     * 获取 collaborators，排除指定 userId
     */
    @JvmStatic
    fun getCollaboratorUsersExcept(aweme: Aweme, excludeUserId: String?): List<User> {
        // 1. 检查是否有 collab_info
        val collabInfo = aweme.collabInfo ?: return emptyList()

        // 2. 检查是否是隐私视频
        if (isPrivateAweme(aweme)) {
            return emptyList()
        }

        // 3. 检查是否应该展示 tag
        val shouldDisplayTag = FeatureFlagPsi.isEnabled()
        if (shouldDisplayTag && !collabInfo.shouldDisplayTag) {
            return emptyList()
        }

        // 4. 遍历 collaborators
        val collaborators = collabInfo.collaborators
        if (collaborators.isEmpty()) {
            return emptyList()
        }

        val result = mutableListOf<User>()
        for (collablist in collaborators) {
            // 4.1 排除指定 userId 和状态不为 2 的用户
            if (collablist.user.uid == excludeUserId){
                continue
            }
            if (collablist.collabStatus != 2){
                continue
            }

            result.add(collablist.user)
        }

        return result
    }

    /**
     * 获取展示的作者
     *
     * pageType:
     * 1. personal_homepage / others_homepage 且 currentUserId 为 collaborator，则使用该 collaborator 作为 User
     * 2. 其他情况使用 aweme.author 作为 User
     */
    @JvmStatic
    fun getDisplayAuthor(aweme: Aweme, currentUserId: String?, pageType: String?): User? {
        // 1. 检查 collab_info
        val collabInfo = aweme.collabInfo

        // Without collabInfo the author is returned whatever the pageType.
        if (collabInfo == null) {
            // 2. 没有 collab_info，直接返回 author
            return aweme.author
        }

        // 3. 有 collab_info，检查页面类型
        when (pageType) {
            "personal_homepage", "others_homepage" -> {
                // 4. 个人主页页面，遍历 collaborators
                val collaborators = collabInfo.collaborators
                // On the two homepage types, the first collaborator whose uid equals currentUserId
                // with status 2 replaces the author; a null currentUserId matches only a null uid.
                for (collablist in collaborators) {
                    // 4.1 找到当前用户且状态为 2
                    val collaborator = collablist.user
                    if (collaborator != null) {

                        if (collaborator.uid == currentUserId && collablist.collabStatus == 2) {
                            // 5. 返回 collaborator 用户
                            return collaborator
                        }

                    }

                }
            }
        }

        // 6. 其他情况，返回原始 author
        return aweme.author
    }


}
