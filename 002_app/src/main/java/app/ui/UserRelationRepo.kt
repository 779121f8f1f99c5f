/*
 * Repository for user relation pages, wired like the follower and following repos. Init links a
 * RelationStore, the user store from IUserService and a RelationKeyHolder with three bindings.
 * fetchRelation packs its seven arguments into RelationParams in order and chains
 * fallbackTo(EmptyApiCall.EMPTY) onto the request.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.IUserService

class UserRelationRepo : RepoBinder() {
    val relationStore = RelationStore()
    val userStore: PairSource<String, User>

    init {
        val key = RelationKeyHolder()
        userStore = ServiceManager.get()
                .getService(IUserService::class.java)
                .userStore
        bindRequestToFlow(relationStore, key) {}
        bindStoreToFlow(userStore, key) {}
        bindStoreToFlowAlt(userStore, key) {}
    }

    fun fetchRelation(
        first_uid: String,
        enter_from: String,
        listCount: Long,
        init: Int,
        type: Int,
        cursor: Int,
        pageSize: Int
    ): ApiCall<*> {
        return relationStore.request(RelationParams(first_uid, enter_from, listCount, init, type, cursor, pageSize))
            .fallbackTo(EmptyApiCall.EMPTY)
    }
}
