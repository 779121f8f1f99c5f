/*
 * Runs the FBV status preload as a coroutine body. It checks the "fbv_info_access" decision
 * through EligibilityEvaluator and stops once a stored done flag exists. Otherwise it fetches the
 * status on the IO dispatcher, and on a zero status it moves a not-yet-determined DATA_BIO_FBV
 * consent to approved and then sets the done flag. The store and repository come from the task,
 * either from its lazy delegates or created once and cached on it. Each return path closes the
 * trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.business.fbv.FBVCheckResponse
import com.ss.android.ugc.aweme.compliance.business.fbv.FBVStatusPreloadTask
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FbvStatusPreloadCoroutine(val task: FBVStatusPreloadTask) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FBVStatusPreloadTask@24da.run\$1")
        val eligibleData = GatekeeperEngine.getDecisionMakerEligibilityData("fbv_info_access")
        LogHelper.log(LogHelper.builder().append("FBVStatusPreloadTask run eligibleData: ").append(eligibleData))
        if (!EligibilityEvaluator.evaluate(eligibleData).eligible) {
            TraceLogger.end("FBVStatusPreloadTask@24da.run\$1")
            return
        }

        // The task either holds a lazy delegate or caches the instance itself
        val store = if (task.lazyInitMode < 0) {
            task.consentStoreLazy.value as FbvConsentStore
        } else {
            task.consentStoreInstance ?: FbvConsentStore().also { task.consentStoreInstance = it }
        }
        // Because of the done flag, the preload completes once per storage, and later runs stop
        // before any network call.
        if (store.storage().contains(store.preloadDoneKey)) {
            TraceLogger.end("FBVStatusPreloadTask@24da.run\$1")
            return
        }

        val repository = if (task.lazyInitMode < 0) {
            task.repositoryLazy.value as FbvStatusRepository
        } else {
            task.repositoryInstance ?: FbvStatusRepository().also { task.repositoryInstance = it }
        }
        // If the response is null, the done flag stays unset, so the next run tries the fetch
        // again.
        val response: FBVCheckResponse? = withContext(Dispatchers.IO) { repository.fetchStatus() }

        if (response != null) {
            if (response.status == 0) {
                if (task.consentManager() != null) {
                    val consentType = ConsentType.DATA_BIO_FBV
                    // Only an undetermined status is migrated, so a status that is already set is
                    // left alone.
                    if (ConsentStatusManager.getStatus(consentType.key, null) == ConsentStatus.NOTDETERMINED) {
                        val params = mapOf("from" to "fbv_preload_task")
                        MonitorHelper.monitorEvent("fbv_consent_migration", JSONObject(params), null, null)
                        if (task.consentManager() != null) {
                            ConsentStatusManager.updateStatuses(
                                null,
                                "migrate_existing_record",
                                listOf(
                                    ConsentRecord(consentType.key, ConsentStatus.APPROVE, "migrate_existing_record")
                                )
                            )
                        }
                    }
                }
                val doneStore = if (task.lazyInitMode < 0) {
                    task.consentStoreLazy.value as FbvConsentStore
                } else {
                    task.consentStoreInstance ?: FbvConsentStore().also { task.consentStoreInstance = it }
                }
                // The flag is written after any zero status, whether or not a migration took
                // place.
                doneStore.storage().storeBoolean(doneStore.preloadDoneKey, true)
            }
        }
        TraceLogger.end("FBVStatusPreloadTask@24da.run\$1")
    }
}
