/*
 * Claims cells whose cellKey is cell_story_immersive_collection and binds two cards to the
 * component through CardBinder, in a fixed order.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.config

import app.CardBinder
import app.CellParams
import app.ChatContentType
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StoryCollectionConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

class StoryImmersiveCollectionConfig : StoryCollectionConfigurationProtocol {

    override fun isApplicable(cellParams: CellParams): Boolean {
        // Matches on cellKey, while the guide-upload and reveal-promo configs compare cellType().
        // The comparison is exact, so any other key is rejected.
        return cellParams.cellKey == "cell_story_immersive_collection"
    }

    override fun bindCell(component: BaseCellContentComponent<out ChatContentType>, cellParams: CellParams) {
        // This first binding captures both the component and this config. The later one captures
        // only the component.
        CardBinder.bind(component, null, AwS391S0200000_26_I1(component, this, 80))
        component.getHierarchyData()
        CardBinder.bind(component, null, AwS560S0100000_26_I1(component, 413))
    }
}
