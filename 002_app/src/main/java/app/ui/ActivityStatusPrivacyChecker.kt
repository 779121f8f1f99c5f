/*
 * Decides per uid whether activity status is hidden. It reads the activity setting and block flag
 * from the ActivityStatusData cache first, falls back to the user from the contact repository, and
 * writes what it learns back. It also records follow status in FollowStatusCache. In private mode,
 * either a follow status of 2 with no privacy restriction, or the other side's setting of 1 with
 * no block, makes the result false; otherwise only the latter does.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature

class ActivityStatusPrivacyChecker(
    val privacyFeature: PrivacySettingsFeature
) : ActivityStatusChecker {
    override suspend fun canShowActivityStatus(uid: String): Boolean {
        val settingCache = ActivityStatusData
        val userRepository = IMContactProvider.api?.userRepository
        // Only known when the fetched user carries a uid
        var followStatus: Int? = null
        val user = userRepository?.let {
            val imUser = it.getUser(uid, null)
            if (imUser?.uid != null) {
                followStatus = imUser.followStatus
                FollowStatusCache.update(imUser.followStatus, uid)
            }
            imUser
        }
        var activityStatus: Int? = settingCache.getSetting(uid)
        // The cached value wins, and the user's value is written back only when it is non-null, so
        // a missing setting is looked up again on the next call.
        if (activityStatus == null && user != null) {
            activityStatus = user.imUserBizInfo?.activityStatusSetting
            if (activityStatus != null) {
                settingCache.settingRepository[settingCache.cacheKey(uid)] = activityStatus
            }
        }
        var relationBlock: Boolean? = settingCache.relationBlockRepository[settingCache.cacheKey(uid)]
        // Unlike the setting, the block flag is cached even when it is false, so later calls skip
        // this fallback for the uid.
        if (relationBlock == null && user != null) {
            relationBlock = user.isBlock || user.isBlocked
            settingCache.relationBlockRepository[settingCache.cacheKey(uid)] = relationBlock
        }
        val isMutualFollow = user != null && followStatus == 2 && !PrivacyRestrictionManager.getInstance().hasPrivacyRestriction(uid)
        val isOtherPartyShowStatus = ActivityStatusFeatureFlag.isEnabled() && activityStatus == 1 && relationBlock != true
        // Example: outside private mode, with the flag on, setting 1 and no block, the inner test
        // is true and false is returned; with setting 0 it returns true.
        return !if (ActivityStatusRules.isPrivateMode(privacyFeature)) isMutualFollow || isOtherPartyShowStatus else isOtherPartyShowStatus
    }

    override suspend fun canShowActivityStatuses(uids: List<String>): Map<String, Boolean> {
        val settingCache = ActivityStatusData
        val userRepository = IMContactProvider.api?.userRepository
        // One repository call covers all uids, and a null repository gives an empty list, so every
        // uid is then judged from the cache alone.
        val usersList = userRepository?.getUsers("im_activity_status", uids, false, false, false) ?: emptyList()
        for (user: IMUser in usersList) {
            val followUid = user.uid
            if (followUid != null) {
                val followStatus = user.followStatus
                FollowStatusCache.update(followStatus, followUid)
                if (followStatus != 2 && ActivityStatusFeatureFlag.isEnabled()) {
                    IMContactProvider.api?.userRepository?.syncUser(user)
                }
            }
        }
        // If the fetched list holds a uid twice, associateBy keeps the last user; uids that are
        // absent from the list map to null.
        val usersMap = usersList.associateBy { it.uid }
        return uids.associateWith { uid ->
            val imUser = usersMap[uid]
            val followStatus = imUser?.followStatus
            var activityStatus: Int? = settingCache.getSetting(uid)
            if (activityStatus == null && imUser != null) {
                activityStatus = imUser.imUserBizInfo?.activityStatusSetting
                if (activityStatus != null) {
                    settingCache.settingRepository[settingCache.cacheKey(uid)] = activityStatus
                }
            }
            var relationBlock: Boolean? = settingCache.relationBlockRepository[settingCache.cacheKey(uid)]
            if (relationBlock == null && imUser != null) {
                relationBlock = imUser.isBlock || imUser.isBlocked
                settingCache.relationBlockRepository[settingCache.cacheKey(uid)] = relationBlock
            }
            val showStatus = imUser != null && followStatus == 2 && !PrivacyRestrictionManager.getInstance().hasPrivacyRestriction(uid)
            var otherPartShowStatus: Boolean = ActivityStatusFeatureFlag.isEnabled() && activityStatus == 1 && relationBlock != true
            if (ActivityStatusRules.isPrivateMode(privacyFeature)) {
                otherPartShowStatus = showStatus || otherPartShowStatus
            }
            !otherPartShowStatus
        }
    }
}
