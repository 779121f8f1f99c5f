package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import java.util.Collections
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import online.lihon.tiktok.R

class LiveLinkLayerSpec(ctx: LayeredElementContext) : LayerSpecImpl(ctx) {
    init {
        groupableElement(R.id.liy, AFwS189S0000000_22_I1.`get$arr$`(323))
        element(R.id.ttlive_link_layout_layer_root_anchor_point)
        element(R.id.li2)
        element(R.id.q35)
        groupableElement(R.id.rd2, AFwS189S0000000_22_I1.`get$arr$`(324))

        val top1 = GroupableElementSpecImpl(R.id.qmi).apply {
            bindGroup(CommonGroups.EXTENDED_SCREEN)
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.LANDSCAPE, LinkGroups.LINK_MIC, CommonGroups.ANIMATION)))
        }
        registerElement(top1)
        val top2 = GroupableElementSpecImpl(R.id.vs6).apply {
            bindGroups(CommonGroups.DEFAULT_GROUPS)
            bindGroups(Collections.singletonList(LinkGroups.LINK_MIC))
        }
        registerElement(top2)

        val gift = GroupableElementSpecImpl(R.id.nuo).apply {
            bindGroup(CommonGroups.EXTENDED_SCREEN)
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, LinkGroups.LINK_MIC, CommonGroups.ANIMATION)))
        }
        registerElement(gift)
        val sticker = GroupableElementSpecImpl(R.id.nkm).apply {
            bindGroup(CommonGroups.EXTENDED_SCREEN)
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, LinkGroups.LINK_MIC, CommonGroups.ANIMATION)))
        }
        registerElement(sticker)
        val mic = GroupableElementSpecImpl(R.id.nm7).apply {
            bindGroup(CommonGroups.EXTENDED_SCREEN)
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, LinkGroups.LINK_MIC, CommonGroups.ANIMATION)))
        }
        registerElement(mic)
        val more = GroupableElementSpecImpl(R.id.nwk).apply {
            bindGroup(CommonGroups.EXTENDED_SCREEN)
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, LinkGroups.LINK_MIC, CommonGroups.ANIMATION)))
        }
        registerElement(more)
        groupableElement(R.id.j2_, AFwS189S0000000_22_I1.`get$arr$`(325))
    }
}
