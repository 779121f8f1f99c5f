/*
 * Deletes a sticker id from the current user's giphy and favourite tables, then announces its
 * removal through the repository's favourite updates.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class RemoveFavouriteStickerFlow(
    private val repo: StickersRepoImpl,
    private val stickerId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val dao = repo.stickerDatabase.giphyDao()
            val userId = repo.userId
            val id = stickerId
            // A failed giphy delete is caught, so the favourite delete and the remove event still
            // run.
            dao.delete(userId, id)
        } catch (e: Exception) {
            "Failed to delete giphy from db: ${e.message}"
        }
        val repository = repo
        val dao = repository.stickerDatabase.favouriteStickerDao()
        val userId = repo.userId
        val id = stickerId
        dao.delete(userId, id)

        val updates = repo.favouriteUpdates
        val updateEvent = StickerRemoveAction(stickerId)
        updates.emit(updateEvent)
    }
}
