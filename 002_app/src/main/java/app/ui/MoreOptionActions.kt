/*
 * Implements the more-options panel callbacks by delegating to the owning EPMoreOptionComponent.
 * Each action logs a click event and tags the editor model with where the action came from. The
 * sheet controller then gets a chance to intercept leaving before anything is saved, posted or
 * dismissed. Save and post actions run performSave inside runOnSave with a mode and the matching
 * call-parameter getter, passing callbacks that dismiss the dialog and run runOnDismiss.
 */
package app.ui

/**
 * Handles the actions of the more-options panel of [EPMoreOptionComponent].
 */
class MoreOptionActions(private val owner: EPMoreOptionComponent) : MoreOptionCallbacks {

    override fun saveWithWatermark(selectedMode: MoreOptionMode) {
        EditorLogger.logEvent(owner.editModel, "click_save_with_watermark")
        owner.editModel?.editorProModel?.setActionsViaEPMoreOptions("save_local_via_more")
        val controller = owner.sheetController()
        val hasGuideMode = controller is EditorProSaveAndCancelComponent
        // Only an EditorProSaveAndCancelComponent controller can intercept; any other controller
        // yields null, which, like false, lets the save go ahead.
        val leaveFlag = if (hasGuideMode) {
            (controller as EditorProSaveAndCancelComponent).interceptLeave({}, {
                owner.dialog?.dismiss()
            }, {})
        } else {
            null
        }
        if (leaveFlag == true) {
            return
        }
        owner.runOnSave {
            owner.performSave(selectedMode, owner::saveCallParams, { owner.dialog?.dismiss() }, { owner.runOnDismiss {} })
        }
    }

    override fun saveDraft() {
        EditorLogger.logEvent(owner.editModel, "click_save_draft")
        // A missing edit model stops the draft action right after the click is logged, so
        // requireEditModel is only reached with a model present.
        if (owner.editModel == null) return
        owner.requireEditModel().editorProModel.setActionsViaEPMoreOptions("save_draft_via_more")
        owner.editModel?.editorProModel?.setActionsViaEPMoreOptions("save_draft_via_more")
        val controller = owner.sheetController()
        val hasGuideMode = controller is EditorProSaveAndCancelComponent
        val leaveFlag = if (hasGuideMode) {
            (controller as EditorProSaveAndCancelComponent).interceptLeave({}, {
                owner.dialog?.dismiss()
            }, {
                owner.runOnDismiss {}
            })
        } else {
            null
        }
        if (leaveFlag == true) {
            return
        }
        // When nothing intercepts, the draft action only dismisses the dialog and runs the dismiss
        // hook, without calling performSave.
        owner.dialog?.dismiss()
        owner.runOnDismiss {}
    }

    override fun postToStory() {
        EditorLogger.logEvent(owner.editModel, "click_post_to_story")
        owner.editModel?.editorProModel?.setActionsViaEPMoreOptions("post_via_more")
        // With no sheet controller the safe call skips the whole check, so nothing is posted or
        // dismissed.
        owner.sheetController()?.checkBeforeLeave({
            owner.runOnSave {
                owner.performSave(MoreOptionMode.POST, owner::postCallParams, { owner.dialog?.dismiss() }, { owner.runOnDismiss {} })
            }
        }, {
            owner.dialog?.dismiss()
        })
    }

    override fun postToSaveWithoutWatermark() {
        EditorLogger.logEvent(owner.editModel, "click_post_to_save_without_watermark")
        owner.editModel?.editorProModel?.setActionsViaEPMoreOptions("post_to_save_via_more")
        owner.sheetController()?.checkBeforeLeave({
            owner.runOnSave {
                owner.performSave(MoreOptionMode.POST_SAVE, owner::savePostCallParams, { owner.dialog?.dismiss() }, { owner.runOnDismiss {} })
            }
        }, {
            owner.dialog?.dismiss()
        })
    }

    override fun close() {
        owner.dialog?.dismiss()
    }
}
