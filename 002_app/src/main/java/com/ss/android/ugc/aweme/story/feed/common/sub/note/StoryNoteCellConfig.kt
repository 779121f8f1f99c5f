/*
 * Attaches StoryNoteComponent as a slot to cells whose BannerContext reports the type
 * "cell_story_note", the same name StoryNoteViewHolder gives its cell.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.note

import app.ui.AssemUtils
import app.ui.BannerContext
import app.ui.ChatContentType
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StorySubCellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryNoteCellConfig : StorySubCellConfigurationProtocol {
    override fun takeIf(ae: BannerContext): Boolean {
        return ae.getCellType() == "cell_story_note"
    }

    override fun filter(
        component: BaseCellContentComponent<out ChatContentType>,
        ae: BannerContext,
    ) {
        // Each filter call assembles the component with a fresh StoryNoteComponent instance.
        AssemUtils.assemble(component, null) {
            component.addSlot(StoryNoteComponent())
        }
    }
}
