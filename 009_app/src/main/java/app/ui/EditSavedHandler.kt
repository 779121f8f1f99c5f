package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

/**
 * Handler for an edit saved from the browseAll view.
 *
 * Always forwards the new path; when the media has an id, it also logs the old and
 * new paths and syncs the catalog entry for that id.
 */
class EditSavedHandler(
  private val mediaModel: TikTokMediaModel,
  private val updateOriginalPath: (String, Boolean) -> Unit,
  private val syncCatalogCard: (id: String, path: String, isImage: Boolean) -> Unit
) : Function2<String, Boolean, Unit> {

  override fun invoke(newPath: String, isImage: Boolean) {
    val mediaId = mediaModel.id
    // Without an id there is no catalog entry to sync, so only the path is updated.
    if (mediaId.isNullOrEmpty()) {
      Logger26.warn("IMCameraAlbumFragment", "browseAll edit saved but mediaId is empty, skip catalog sync")
      updateOriginalPath(newPath, isImage)
      return
    }

    // Read before updateOriginalPath runs, so the log keeps the pre-edit path.
    val oldPath = mediaModel.path
    updateOriginalPath(newPath, isImage)
    Logger26.info("IMCameraAlbumFragment", "browseAll edit saved: id=$mediaId isImage=$isImage oldPath=$oldPath newPath=$newPath")
    syncCatalogCard(mediaId, newPath, isImage)
  }
}
