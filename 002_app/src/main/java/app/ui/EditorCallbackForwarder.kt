/*
 * Implements EditorCallback by passing each editor event on to a SlotPresenter2, which does the
 * real work. Close and apply go through the presenter's popup window and layout api and do nothing
 * when these are null. Submit also logs an event, but only when an edit model and an editor host
 * are present.
 */
package app.ui

class EditorCallbackForwarder(private val presenter: SlotPresenter2) : EditorCallback {
    override fun onClose() {
        presenter.getPopupWindow()?.close()
    }

    override fun onCancel() {
        // Cancel and submit call update with the two flags swapped: (true, false) here and (false,
        // true) on submit.
        presenter.getController().update(true, false)
    }

    override fun onSubmit() {
        presenter.getController().update(false, true)
        // Any null in this chain leaves o null, which the o == true check below treats as false.
        val o = presenter.getFilterApi()?.getInitData()?.getValue()?.isTemplateCreate
        val logger = presenter.getEditModel()
        if (logger != null) {
            // Submit is logged only when both the edit model and the editor host exist.
            presenter.getEditorHost()?.let {
                EditorLogger.logSubmit(logger, it, (o == true))
            }
        }
    }

    override fun onItemChanged(
        index: Int,
        newIsSelect: Boolean,
        newName: AdjustItemData,
        screenWidth: Int,
        screenHeight: Boolean
    ) {
        presenter.changeItem(index, newIsSelect, newName, screenWidth, screenHeight)
    }

    override fun onItemReset(index: Int, newName: AdjustItemData) {
        presenter.resetItem(newName, index)
    }

    override fun onEffectTypeChanged(effectType: EffectType2, index: Int) {
        presenter.changeType(effectType, index)
    }

    override fun onItemUpdated(index: Int, newName: AdjustItemData) {
        presenter.updateItem(index, newName)
    }

    override fun onItemSelected(index: AdjustItemData) {
        presenter.selectItem(index)
    }

    override fun onApply() {
        presenter.getLayoutApi()?.commit()
        presenter.showMessage { }
    }

    override fun onRefresh() {
        presenter.refresh()
    }
}
