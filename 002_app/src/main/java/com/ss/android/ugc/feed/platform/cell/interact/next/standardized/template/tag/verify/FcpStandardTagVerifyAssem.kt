/*
 * Builds a mock high tag for verification, parallel to the bottom-tag variant. createTemplate
 * makes a TagSpec with fixed text and a ContextClickListener and lets TagStyleApplier fill a
 * MutableTagStyle under componentKey with compact layout off. The built style, listener and
 * content go into a TagModel inside a TagButtonContainer. getComponentKey, isCompactLayout and
 * customClickHandlers report the same key, the same non-compact setting and a single "test_click"
 * entry.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.verify

import android.content.Context
import app.ui.ButtonContainer
import app.ui.MutableTagStyle
import app.ui.TagButtonContainer
import app.ui.TagLocation
import app.ui.TagModel
import app.ui.TagSpec
import app.ui.TagStyleApplier
import app.ui.EmptyContent
import listeners.ContextClickListener
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContentV2
import com.ss.android.ugc.aweme.feed.model.standard.StandardMockClickHandlers
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.template.FcpStandardTagAssem
import kotlin.jvm.internal.AwS527S0100000_24_I1

/**
 * Verification assem that supplies a mock high tag and a "test_click" handler.
 */
class FcpStandardTagVerifyAssem : FcpStandardTagAssem<FcpStandardTagVerifyAssem>(),
    StandardMockClickHandlers {

    /**
     * Shared by the style step in createTemplate and by getComponentKey, so the style lookup and
     * the reported key always match.
     */
    @JvmField
    val componentKey: String = "high_tag_standard_verify"

    override fun createTemplate(context: Context): ButtonContainer<TagModel> {
        val spec = TagSpec(
            text = "test tag",
            listener = ContextClickListener(context, 112),
            contentType = 2
        )
        val styleBuilder = MutableTagStyle()
        // compactLayout is the literal false here and isCompactLayout also returns false; changing
        // one without the other would make the style disagree with what the assem reports.
        TagStyleApplier.applyTagStyle(
            context = context,
            componentKey = componentKey,
            compactLayout = false,
            styleBuilder = styleBuilder,
            location = TagLocation.TEXT,
            onLogExtra = null
        )

        // Yields null content only if spec.text is null.
        val content = spec.text?.let { StandardTagContentV2(it, null) }
        return TagButtonContainer(
            TagModel(
                content = content,
                onButtonClick = spec.listener,
                style = styleBuilder.build(),
                tapActions = EmptyContent
            )
        )
    }

    override fun getComponentKey(): String = componentKey

    override fun isCompactLayout(): Boolean = false

    /**
     * Custom click handlers for standard-mock-click support.
     */
    override fun customClickHandlers(): Map<String, () -> Unit> {
        // Rebuilt on each call; the only key is "test_click".
        val handler = AwS527S0100000_24_I1(this, 1079)
        return mapOf("test_click" to handler)
    }
}
