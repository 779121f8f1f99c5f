package app.ui

suspend fun StickersRepoImpl.refreshAddedStickerSetsError(e: Throwable) {
    // Only report the failure when nothing has been loaded yet
    when (val result = stickerResult.value) {
        is LoadingResult, is Failed -> stickerResult.value = Failed(e)
        is StickerFavouriteResult -> {
            // Existing stickers are kept, and only an empty list is replaced by Failed.
            if (result.stickers.isEmpty()) {
                stickerResult.value = Failed(e)
            }
        }
    }
}
