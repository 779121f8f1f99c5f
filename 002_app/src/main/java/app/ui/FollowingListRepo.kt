/*
 * Repository for a paged following list, built like the follower repo. Init links a
 * FollowingStore, a KeyHolder kept as a field and the user store from IUserService with three
 * bindings. It also subscribes to every change of the user store. fetchFollowing builds
 * FollowListParams and returns the following store's request stream.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.IUserService

/**
 * <pre>
 * description : 关注列表
 * </pre>
 */
class FollowingListRepo : RepoBinder() {

    val followingStore = FollowingStore()
    val keyHolder = KeyHolder()
    val userStore: PairSource<String, User> =
        ServiceManager.get().getService(IUserService::class.java).userStore

    val name: String = "FollowingListRepo"

    init {
        bindRequestToFlow(followingStore, keyHolder) {}
        bindStoreToFlow(userStore, keyHolder) {}
        bindStoreToFlowAlt(userStore, keyHolder) {}

        userStore.pairDataSource().observeAll(true).subscribe(
            {
            },
            {
            }
        )
    }

    fun fetchFollowing(
            uid: String,
            secUid: String,
            minTime: Long,
            pageSize: Int,
            sourceType: Int,
            scene: Int,
            groupId: String,
            userRank: Int,
            isPush: String?,
            pushParams: String?
    ): Observable2<*> {
        // The second slot, which the follower repo fills with its scene, is the constant 40 here,
        // and scene moves to the eleventh slot. groupId goes to the sixth slot and the seventh
        // stays null. isPush and pushParams take the eighth and ninth, and sourceType and userRank
        // fill the tenth and twelfth.
        return followingStore.request(FollowListParams(
                uid,
                40,
                pageSize,
                minTime,
                secUid,
                groupId,
                null,
                isPush,
                pushParams,
                sourceType,
                scene,
                userRank
        ))
    }
}
