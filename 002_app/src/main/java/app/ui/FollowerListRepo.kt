/*
 * Wires a paged follower list to the shared user store. Init takes the user store from
 * IUserService, then adds three bindings: follower request results flow into the list owner, the
 * owner's list feeds the user store, and user store changes flow back into the owner.
 * fetchFollowers only builds FollowListParams and returns the follower store's request stream.
 */
package app.ui

import com.ss.android.ugc.aweme.following.model.FollowerItemList
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.IUserService

/**
 * <pre>
 * description : 粉丝列表
 * </pre>
 */
class FollowerListRepo : RepoBinder() {

    val followerStore = FollowerStore()
    val userStore: PairSource<String, User>

    init {
        // One KeyHolder serves as the list owner for all three bindings, so they meet on the same
        // list data source.
        val key = KeyHolder()
        userStore = ServiceManager.get().getService(IUserService::class.java).userStore
        bindRequestToFlow(followerStore, key) {}
        bindStoreToFlow(userStore, key) {}
        bindStoreToFlowAlt(userStore, key) {}
    }

    fun fetchFollowers(
            uid: String,
            secUid: String,
            minTime: Long,
            scene: Int,
            pageSize: Int,
            pageIndex: Int,
            pageSource: Int,
            enterMethod: String?,
            reqFrom: String?
    ): Observable2<FollowerItemList> {
        // FollowListParams is positional: enterMethod and reqFrom take the sixth and seventh
        // slots, the two nulls fill the slots the following repo uses for push data, and the last
        // slot is the constant 0.
        return followerStore.request(FollowListParams(
                uid,
                scene,
                pageSize,
                minTime,
                secUid,
                enterMethod,
                reqFrom,
                null,
                null,
                pageIndex,
                pageSource,
                0
        ))
    }
}
