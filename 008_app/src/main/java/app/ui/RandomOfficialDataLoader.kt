/*
 * When invoked, asks the repository for page 1 and does nothing else.
 */
package app.ui

class RandomOfficialDataLoader(private val repo: OfficialRepoImpl) {
    suspend fun invoke() {
        repo.requestPage(1)
    }
}
