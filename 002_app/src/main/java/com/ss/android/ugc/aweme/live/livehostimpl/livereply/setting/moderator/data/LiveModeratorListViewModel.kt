/*
 * Loads the current user's moderator list from a callback-based user-manage service and changes
 * one moderator's status through the same service, turning each callback into a suspend call with
 * suspendCoroutine. onRefresh fills the moderatorItems cache and reports progress through
 * setState. setModeratorStatus sends a permission update and, on success, patches the matching
 * cached row. onLoadMore adds nothing, so the whole list comes from one refresh.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.data

import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.live.usermanage.model.AdminUserBean
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ext_power_list.AssemListViewModel
import common.ListState
import common.LoadFailure
import common.LoadResult
import common.LoadSuccess
import common.ModeratorItem
import common.ModeratorListCallback
import common.ModeratorListState
import common.ModeratorRepository
import common.ModeratorStatusCallback
import common.ServiceLocator
import kotlin.coroutines.suspendCoroutine

class LiveModeratorListViewModel : AssemListViewModel<ModeratorListState, ModeratorItem, Long>() {

    private val moderatorRepository = ModeratorRepository()
    /**
     * Holds the loaded rows; onRefresh returns this same list object, and setModeratorStatus edits
     * its items in place.
     */
    private val moderatorItems = mutableListOf<ModeratorItem>()

    override fun defaultState(): ModeratorListState = ModeratorListState(0)

    override suspend fun onRefresh(): LoadResult<ModeratorItem> {
        // Once the cache holds rows, a refresh returns them without calling the service, so in
        // this class the list is fetched only while empty.
        if (moderatorItems.isNotEmpty()) return LoadSuccess(moderatorItems)
        setState {
            copy(status = LOADING)
        }
        return try {
            val api = moderatorRepository.api
            val ownerId = UserService.getInstance().user().currentUserId
            val owner = api.repository
            // Bridges the callback based service into the coroutine
            val response = suspendCoroutine<AdminUserBean?> { continuation ->
                ServiceLocator.getService(IUserManageService::class.java)
                    .getAdminList(ModeratorListCallback(continuation, owner), ownerId)
            }
            // A null response or a null res becomes a LoadFailure, and this branch makes no state
            // update.
            val moderatorInfo = response?.res
            if (moderatorInfo != null) {
                setState {
                    copy(status = LOAD_MORE_COMPLETE, moderatorInfo = moderatorInfo)
                }
                moderatorItems.clear()
                // Each entry becomes one ModeratorItem, so a response with 3 entries yields 3
                // rows.
                moderatorItems.addAll(moderatorInfo.map {
                    ModeratorItem(it)
                })
                LoadSuccess(moderatorItems)
            } else {
                LoadFailure(Exception("empty list"))
            }
        } catch (e: Exception) {
            setState {
                copy(status = ERROR, e = e)
            }
            LoadFailure(e)
        }
    }

    /**
     * Always an empty page, so paging never adds rows.
     */
    override suspend fun onLoadMore(page: Long): LoadResult<ModeratorItem> =
        LoadSuccess(emptyList())

    /**
     * On success, operation is stored under key 17 of the row's flag map, and the cell shows the
     * switch as on only when that value is 1; the service's success flag is returned.
     */
    suspend fun setModeratorStatus(
        operation: Int,
        moderatorId: Long,
        moderatorSecUid: String
    ): Boolean {
        val api = moderatorRepository.api
        val ownerId = UserService.getInstance().user().currentUser.id
        val ownerSecUid = UserService.getInstance().user().currentUser.secUid
        val owner = api.repository

        // Permission type 17 is also the key of the moderator flag in the user's permission map
        val isSuccess = suspendCoroutine<Boolean> { continuation ->
            ServiceLocator.getService(IUserManageService::class.java).updateAdminPermission(
                ModeratorStatusCallback(continuation, owner),
                17,
                operation,
                moderatorId,
                ownerId,
                0L,
                ownerSecUid,
                moderatorSecUid
            )
        }
        // A failed update leaves the cache and the list untouched.
        if (isSuccess) {
            moderatorItems.firstOrNull {
                it.info.userId == moderatorId
            }?.apply {
                // The map is copied into a new LinkedHashMap before key 17 is set, so {17=1} with
                // operation 0 becomes {17=0}; a null map stays null, and the switch then shows as
                // off.
                info.moderatorFlags = info.moderatorFlags?.let {
                    LinkedHashMap(it).apply {
                        put(17, operation)
                    }
                }
                listSetItem(this)
            }
        }
        return isSuccess
    }

    /**
     * Copies each list state change into the listState field of ModeratorListState.
     */
    override fun newState(state: ListState) = setState { copy(listState = state) }
}
