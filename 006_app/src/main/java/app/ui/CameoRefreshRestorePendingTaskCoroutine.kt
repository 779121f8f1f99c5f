/*
 * When run, checks for a locally stored task and then a current user id, logging and returning
 * early if either is missing. Otherwise it asks the coordinator to refresh that user's cameo info
 * with allowNoCache set to true.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CameoRefreshRestorePendingTaskCoroutine(
    private val coordinator: CameoRefreshCoordinator
) {

    suspend fun run() {
        val task = CameoTaskStore.getLocalTask()
        if (task == null) {
            CameoLogger.log("CameoRefreshCoordinator", "restorePendingTaskOnColdStart skip, no local task")
            return
        }
        val accountService = pluggableSpi(IAccountService::class.java)
        // A missing account service, user service or user id all become an empty string, which
        // takes the skip branch below.
        val uid = accountService?.userService()?.curUserId.orEmpty()
        if (uid.isEmpty()) {
            CameoLogger.log("CameoRefreshCoordinator", "restorePendingTaskOnColdStart skip, no uid, task=$task")
            return
        }
        CameoLogger.log("CameoRefreshCoordinator", "restorePendingTaskOnColdStart task=$task, server-gated restore")
        coordinator.refreshSelfCameoInfo(uid = uid, allowNoCache = true)
    }
}
