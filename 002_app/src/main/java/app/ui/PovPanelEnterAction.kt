package app.ui

/** Enters the pure page for the POV panel on the given edit view. */
class PovPanelEnterAction(private val editView: TextStickerEditView2) : () -> Unit {
    override fun invoke() {
        editView.resetPanels()
        val next = {}
        // Text is marked pending before the queued step leaves editing. Next is a no-op.
        editView.abilityContainer.isTextPending = true
        editView.enqueue({ editView.setEditing(false); next() }, toEdit = false, toNotPanel = false)
    }
}
