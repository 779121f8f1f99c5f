/*
 * A debug list cell titled "Comment Control Set" that fills its content layout with eight action
 * buttons. Each button, when tapped, passes this cell to the show method of a different view-model
 * object. They appear in the order they are added below.
 */
package com.ss.android.ugc.aweme.commentv2.debug.control

import app.ui.ControlCellModel
import com.ss.android.ugc.aweme.commentv2.debug.CommentDebugBaseCell

class CommentControlCell : CommentDebugBaseCell<ControlCellModel>() {

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        titleView?.text = "Comment Control Set"

        // One variable is reused for every button. Each button is added before the reference moves
        // on, and nothing is added when contentLayout is null.
        var actionButton = createActionButton("clear sticker quick save tip control") {
            StickerQuickSaveViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("clear quick comment control") {
            StickerQuickCommentViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("clear intention control") {
            IntentionViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("clear survey control") {
            CommentSurveyViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("show/hide Focus mask view") {
            FocusViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("clear photo zoom guide control") {
            PhotoZoomGuideViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("clear duplicate photo post control") {
            DuplicatePhotoPostViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

        actionButton = createActionButton("clear poll guide control") {
            PollGuideViewModel.show(this)
        }
        contentLayout?.addView(actionButton)

    }

}
