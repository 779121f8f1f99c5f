/*
 * Passes its key, false and null to the repository's requestCameoInfoIfCacheAbsent when run.
 */
package app.ui

class AiProfileRequestCameoInfoCoroutine(
    private val repository: AITheaterProfileRepositoryImpl,
    private val cameoKey: String
) {

    suspend fun run() {
        repository.requestCameoInfoIfCacheAbsent(cameoKey, false, null)
    }
}
