/*
 * Recognises the guide-upload story card by its cell type and binds one card to the component
 * through CardBinder, passing null as the middle argument.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.config

import app.CardBinder
import app.CellParams
import app.ChatContentType
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StoryImmersiveGuideUploadCardProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.jvm.internal.AwS560S0100000_26_I1

class StoryImmersiveGuideUploadCardConfig : StoryImmersiveGuideUploadCardProtocol {

    override fun isApplicable(cellParams: CellParams): Boolean {
        // This is an exact, case-sensitive match, so every other cell type leaves this config
        // unapplied.
        return cellParams.cellType() == "cell_story_guide_upload_card"
    }

    override fun bindCell(component: BaseCellContentComponent<out ChatContentType>, cellParams: CellParams) {
        CardBinder.bind(component, null, AwS560S0100000_26_I1(component, 281))
    }
}
