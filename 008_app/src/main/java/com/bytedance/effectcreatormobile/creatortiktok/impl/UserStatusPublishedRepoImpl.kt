/*
 * Caches the current user's creation status and decides when a SubmitUserStatus coroutine must run
 * to refresh it. The cache lives in a companion field, so every instance shares it. Each instance
 * has its own coroutine scope and keeps a handle to its last launched job. submit compares the
 * current user id and the cached status before it launches work. The suspend helpers read the
 * status from disk on the IO dispatcher or from the network endpoint. SubmitUserStatus is given
 * this repository along with the user id.
 */
package com.bytedance.effectcreatormobile.creatortiktok.impl

import shared.CachedUserStatus
import app.ui.CoroutineJob
import shared.CoroutineLauncher
import shared.CoroutineScope2
import shared.CoroutineScopeFactory
import app.ui.CurrentUserIdProvider
import shared.DiskStatusFetch
import app.ui.Dispatchers2
import app.ui.Logger41
import shared.NetworkService
import shared.RequestPath
import app.ui.SerializedName
import shared.ServiceLocator3
import shared.SubmitUserStatus
import shared.UserStatusRepo

import com.bytedance.effectcreatormobile.infrastructure.network.interceptor.EPRequestInterceptor
import com.bytedance.effectcreatormobile.infrastructure.network.model.BaseResponse

import java.util.Collections

class UserStatusPublishedRepoImpl : UserStatusRepo {
    companion object {
        /**
         * Set once, when the companion is first loaded, to the user id at that moment and status
         * 0. Being shared, a status written by one instance is seen by all of them.
         */
        @JvmField
        var cachedStatus: CachedUserStatus = CachedUserStatus(CurrentUserIdProvider.getCurrentUserId(), 0)
    }

    /**
     * Last job launched by submit. It is used to skip duplicate requests and to cancel stale work
     * when the user changes.
     */
    @JvmField
    var currentJob: CoroutineJob? = null

    @JvmField
    val scope: CoroutineScope2 = CoroutineScopeFactory.create()

    override fun getUserStatus(): CachedUserStatus {
        return cachedStatus
    }

    /**
     * Trace with cached user "a": an empty current id returns at once. A current id of "b" cancels
     * the running job and relaunches. Id "a" with status 2 returns. Id "a" with an active job
     * returns. Otherwise a new job is launched.
     */
    override fun submit() {
        val curUid = CurrentUserIdProvider.getCurrentUserId()
        if (curUid.isEmpty()) {
            return
        }
        // submit never writes cachedStatus. Until something else sets its userId to the current
        // user, each call for that user cancels the previous job and starts over.
        if (cachedStatus.userId.isEmpty() || curUid != cachedStatus.userId) {
            // UserId changed, cancel previous request
            currentJob?.cancel(null)
            currentJob = CoroutineLauncher.launch(
                scope = scope,
                block = SubmitUserStatus(this, curUid, null)
            )
            return
        }

        if (cachedStatus.status == 2) {
            Logger41.debug("UserStatusPublishedRepoImpl", "submitted before and in memory, no need to req net.")
            return
        }

        // A null job compares as not true, so the first call falls through and launches.
        if (currentJob?.isActive == true) {
            Logger41.debug("UserStatusPublishedRepoImpl", "currentJob is active, no need to req dup.")
            return
        }
        currentJob = CoroutineLauncher.launch(
            scope = scope,
            block = SubmitUserStatus(this, curUid, null)
        )
    }

    suspend fun fetchUserStatusDisk(userId: String): Int? {
        // Returns DiskStatusFetch's Int? unchanged, possibly null. The value is only logged.
        val result = CoroutineLauncher.withContext(Dispatchers2.IO, DiskStatusFetch(userId, null))
        Logger41.info("UserStatusPublishedRepoImpl", "fetchUserStatusDisk(), return $result")
        return result
    }

    /**
     * Never throws an Exception. A missing NetworkService yields a failure carrying
     * IllegalAccessException, and any exception from building or sending the request yields a
     * failure too. A success may hold null when the response has no user_business_info or no
     * status.
     */
    suspend fun fetchUserStatusNet(): Result<Int?> {
        Logger41.info("UserStatusPublishedRepoImpl", "fetchUserStatusNet(), ")
        return try {
            val service = ServiceLocator3.instance().resolve(NetworkService::class.java)
                ?: return Result.failure(IllegalAccessException())
            val requestService = service.createService(service.getApiHost(), ITTAppUserRequest::class.java, Collections.singletonList(EPRequestInterceptor()))

            val resp = requestService.req()
            Result.success(resp.userBusinessInfo?.userStatusForAmeCreation)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Hands this instance's scope to CoroutineScopeFactory.cancel. Neither currentJob nor the
     * shared cachedStatus is reset.
     */
    override fun clear() {
        CoroutineScopeFactory.cancel(scope, null)
    }

    interface ITTAppUserRequest {
        /**
         * The path is resolved against service.getApiHost(), and calls go through the
         * EPRequestInterceptor passed in fetchUserStatusNet.
         */
        @RequestPath("/tiktok/v1/effect/api/ttapp/user")
        suspend fun req(): TTAppUserResponse
    }

    /**
     * Maps the JSON key user_business_info. Both levels are nullable, so a missing object or field
     * reads as null rather than failing.
     */
    data class TTAppUserResponse(
        @SerializedName("user_business_info")
        val userBusinessInfo: UserBusinessInfo?
    ) : BaseResponse(-1, -1, null, null, null, null, null) {
        class UserBusinessInfo(
            @JvmField
            @SerializedName("user_status_for_ame_creation")
            val userStatusForAmeCreation: Int?
        )
    }
}
