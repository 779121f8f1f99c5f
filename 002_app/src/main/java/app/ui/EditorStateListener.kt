/*
 * Forwards editor change, refresh and end events as requestSave(false) calls, and onEditEnded
 * prepares the draft before saving.
 */
package app.ui

class EditorStateListener(
    val editor: EditAutoSaveDraftComponent,
) : EditorListener {

    override fun onEditChanged() {
        editor.requestSave(false)
    }

    override fun onEditRefreshed() {
        // A null text edit mode counts as off, so the refresh still saves.
        if (editor.getEditStickerApi4().textEditMode().value == true) {
            return
        }
        editor.requestSave(false)
    }

    override fun onEditEnded() {
        editor.prepareDraft()
        editor.requestSave(false)
    }
}
