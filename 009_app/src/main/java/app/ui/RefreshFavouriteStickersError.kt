/*
 * Turns a failed favourite-stickers refresh into a Failed state on the repository, unless
 * favourites are already shown.
 */
package app.ui

internal class RefreshFavouriteStickersError(
    private val repo: StickersRepoImpl
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        when (val currentState = repo.favouriteStickersState.value) {
            is LoadingResult, is Failed -> {
                // A loading or already failed state has nothing worth keeping, so the new error
                // replaces it.
                repo.favouriteStickersState.emit(Failed(throwable))
            }
            is SuccessResult -> {
                // Only report the failure when nothing has been loaded yet
                if (currentState.data.isEmpty()) {
                    repo.favouriteStickersState.emit(Failed(throwable))
                }
            }
        }
    }
}
