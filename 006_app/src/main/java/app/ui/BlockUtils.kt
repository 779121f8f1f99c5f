/*
 * Reads block metadata and text, parses a JSON template description from a block list, and derives
 * the material phases that plan messages have reached. The other helpers and the grouper use
 * metadataValue for their lookups.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockContentComponent
import com.ss.android.ugc.aweme.im.streaming.api.BlockUIData
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.answer.parsing.AIChateditorTemplateInfo

object BlockUtils {
    /**
     * Returns the value of the first metadata entry whose key matches, or null when no entry has
     * that key.
     */
    fun metadataValue(data: BlockUIData, key: String): String? =
        data.metadata.entries.firstOrNull { it.key == key }?.value

    fun hasNleTemplateInfo(data: BlockUIData): Boolean {
        val contentType = metadataValue(data, "content_type").orEmpty()
        return contentType == "nle_template_info"
    }

    fun textOf(data: BlockUIData): String =
        when (val content = data.content) {
            is StreamBlockContentComponent.Markdown -> content.markdownStreamBlock.text
            is StreamBlockContentComponent.Text -> content.textStreamBlock.text
            else -> ""
        }

    /**
     * Parses the text of the first template-info block whose text is non-empty; returns null when
     * there is no such block or parsing throws, because runCatching turns the failure into null.
     */
    fun parseTemplateInfo(blocks: List<BlockUIData>): AIChateditorTemplateInfo? {
        val json = blocks
            .firstOrNull { hasNleTemplateInfo(it) && textOf(it).isNotEmpty() }
            ?.let { textOf(it) }
            ?: return null
        return runCatching {
            JsonParser.fromJson(json, AIChateditorTemplateInfo::class.java)
        }.getOrNull()
    }

    /**
     * Each phase is added at most once, if any plan message carries the matching phase string;
     * order of messages does not matter.
     */
    fun getMaterialPhases(messages: List<ChatMessage>): Set<MaterialPhase> {
        val planMessages = messages.filterIsInstance<PlanMessage>()
        return buildSet {
            if (planMessages.any { it.phase == "analyzing" }) {
                add(MaterialPhase.MATERIAL_ANALYZING)
            }
            if (planMessages.any { it.phase == "planning" }) {
                add(MaterialPhase.PLAN_GENERATING)
            }
            if (planMessages.any { it.phase == "planning_completed" }) {
                add(MaterialPhase.PLAN_READY)
            }
        }
    }

    fun hasTemplateBlock(blocks: List<BlockUIData>): Boolean =
        blocks.any { metadataValue(it, "content_type").orEmpty() == "nle_template" }
}
