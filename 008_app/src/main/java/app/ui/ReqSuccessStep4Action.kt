/*
 * When invoked, asks the repository for page 2 and does nothing else.
 */
package app.ui

class ReqSuccessStep4Action(private val repo: OfficialRepoImpl) {
    suspend fun invoke() {
        repo.requestPage(2)
    }
}
