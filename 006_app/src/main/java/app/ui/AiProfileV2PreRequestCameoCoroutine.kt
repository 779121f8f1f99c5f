/*
 * Passes its key, false and null to the V2 repository's requestCameoInfoIfCacheAbsent when run.
 */
package app.ui

class AiProfileV2PreRequestCameoCoroutine(
    private val repository: AITheaterProfileRepositoryImplV2,
    private val cameoKey: String
) {

    suspend fun run() {
        repository.requestCameoInfoIfCacheAbsent(cameoKey, false, null)
    }
}
