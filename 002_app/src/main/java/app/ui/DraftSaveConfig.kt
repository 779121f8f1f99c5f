/*
 * Reads an integer draft-save mode from settings and maps each DraftExitType to whether leaving
 * the editor should offer to save a draft.
 */
package app.ui

object DraftSaveConfig {
    fun getDraftSaveMode(): Int {
        val draftSaveMode = SettingsManager2.getInstance().getIntValue(
            31744,
            0,
            "story_edit_no_exit_save_draft",
            true
        )
        return draftSaveMode
    }

    /**
     * The setting is read again on each call: mode 3 gives true for every type, mode 2 gives true
     * only for UnknownExitType and StoryExitType, and any other mode gives true only for
     * VideoAlbumExitType.
     */
    fun isSaveOnExit(exitType: DraftExitType): Boolean = when (exitType) {
        EmptyAlbumExitType -> getDraftSaveMode() == 3
        ImageExitType -> getDraftSaveMode() == 3
        VideoAlbumExitType -> getDraftSaveMode() != 2
        UnknownExitType -> getDraftSaveMode() == 2 || getDraftSaveMode() == 3
        StoryExitType -> getDraftSaveMode() == 2 || getDraftSaveMode() == 3
    }
}
