/*
 * Runs the coordinator's cameo refresh, passing back the coordinator's current hasAiSelf flag.
 */
package app.ui

class CameoRefreshOnLocalGenerateDiscardedCoroutine(
    private val coordinator: CameoRefreshCoordinator
) {

    suspend fun run() {
        coordinator.refreshCameoInfoOrUpdateAiSelf(hasAiSelf = coordinator.hasAiSelf)
    }
}
