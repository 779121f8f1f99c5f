/*
 * Builds a mock bottom tag for verification. createTemplate fills a BottomTagSpec with fixed text
 * and a ContextClickListener. TagStyleApplier then fills a MutableTagStyle, keyed by containerId
 * and the compact flag. The result is wrapped as a TagModel inside a BottomTagButtonContainer.
 * getComponentKey and isCompactLayout return the same two fields used for styling, and
 * customClickHandlers exposes one "test_click" entry.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.verify

import android.content.Context
import app.ui.BottomTagButtonContainer
import app.ui.BottomTagSpec
import app.ui.ButtonContainer
import app.ui.EmptyContent
import app.ui.MutableTagStyle
import app.ui.TagLocation
import app.ui.TagModel
import app.ui.TagStyleApplier
import listeners.ContextClickListener
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContentV2
import com.ss.android.ugc.aweme.feed.model.standard.StandardMockClickHandlers
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.template.FcpStandardTagAssem
import kotlin.jvm.internal.AwS527S0100000_24_I1

/**
 * Verification assem that supplies a mock bottom tag and a "test_click" handler.
 */
class FcpStandardBottomTagVerifyAssem : FcpStandardTagAssem<FcpStandardBottomTagVerifyAssem>(),
    StandardMockClickHandlers {

    /**
     * Used both as the style lookup key in createTemplate and as the value of getComponentKey, so
     * changing it changes both together.
     */
    @JvmField
    val containerId: String = "bottom_tag_container_standard_verify"
    /**
     * Drives the compactLayout argument of the style step and the result of isCompactLayout; both
     * read this one field.
     */
    @JvmField
    val useCompactLayout: Boolean = true

    override fun createTemplate(context: Context): ButtonContainer<TagModel> {
        val spec = BottomTagSpec(
            text = "test bottom tag",
            listener = ContextClickListener(context, 111),
            contentType = 2
        )
        // applyTagStyle fills this builder in place, so build() further down must run after that
        // call to pick up the applied style.
        val styleBuilder = MutableTagStyle()
        TagStyleApplier.applyTagStyle(
            context = context,
            componentKey = containerId,
            compactLayout = useCompactLayout,
            styleBuilder = styleBuilder,
            location = TagLocation.TEXT,
            onLogExtra = null
        )

        // content is null only when spec.text is null, and then the TagModel carries no content.
        val content = spec.text?.let { StandardTagContentV2(it, null) }
        return BottomTagButtonContainer(
            TagModel(
                content = content,
                onButtonClick = spec.listener,
                style = styleBuilder.build(),
                tapActions = EmptyContent
            )
        )
    }

    override fun getComponentKey(): String = containerId

    override fun isCompactLayout(): Boolean = useCompactLayout

    /**
     * Custom click handlers for standard-mock-click support.
     */
    override fun customClickHandlers(): Map<String, () -> Unit> {
        // The map holds exactly one key, "test_click", and is rebuilt on every call.
        val handler = AwS527S0100000_24_I1(this, 1078)
        return mapOf("test_click" to handler)
    }
}
