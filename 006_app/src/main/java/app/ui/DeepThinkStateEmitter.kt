/*
 * Renders each emitted chat stream snapshot into the deep-think panel of a DeepThinkContentAssem.
 * Streaming, complete and cancelled snapshots supply their own blocks, and an error snapshot falls
 * back to previousBlocks. CoTContentA only toggles the LJJIZ view. From the blocks it picks the
 * header title and expanded state, joins the thinking markdown into panel text and binds it to the
 * assem, reporting analysis start and finish events along the way.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.deepthink.DeepThinkContentAssem
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockContentComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamReplyTypeComponent
import com.ss.android.ugc.aweme.im.streaming.api.BlockUIData
import kotlinx.coroutines.flow.FlowCollector

internal class DeepThinkStateEmitter<T>(
    val message: ChatItem4,
    val assem: DeepThinkContentAssem,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as ChatStreamSnapshot).bindState()
    }


    suspend fun ChatStreamSnapshot.bindState() {
        val blocks = when (this) {
            is CoTContentB -> this.blocks
            is CompleteState2 -> this.blocks
            is CancelledState -> this.blocks
            is ErrorState25 -> {
                // An error does not clear the panel; the blocks received before it are shown
                // again.
                ChatLogger.e(
                    "DeepThinkContentAssem",
                    "onBind msg(${(message as ContentItemModel).itemId}) error: state=$this, display previous received blocks",
                    null
                )
                previousBlocks
            }
            // CoTContentA hides LJJIZ and shows it again, with the thinking title and no icon,
            // only for the streaming mind-chain scene; nothing else is bound.
            CoTContentA -> {
                ViewUtils.setVisibility(View.GONE, assem.LJJIZ())
                if (message.payload()?.message?.scene == "ic_remix_ai_mind_chain_streaming") {
                    assem.setTitle(assem.context?.getString(R.string.ait_deep_think_reasoning_panel_thinking_title) ?: "")
                    assem.iconView?.let { ViewUtils.setVisibility(View.GONE, it) }
                    ViewUtils.setVisibility(View.VISIBLE, assem.LJJIZ())
                }
                return
            }
        }

        // Without deep-think blocks these defaults stay, so the panel is collapsed with an empty
        // header, yet the content is still bound below.
        var isExpanded = false
        var headerTextTemplate = ""

        val hasBlocks = blocks.hasDeepThinkBlocks()
        // Finished means at least one THINKING block holds the end marker, in either text or
        // markdown form.
        val isFinished = hasBlocks &&
            blocks.filter { it.replyType == StreamReplyTypeComponent.THINKING }.any { it.isThinkingEnd() }

        if (hasBlocks) {
            if (this is CoTContentB) {
                // The panel auto-expands once, on the first streaming snapshot that has blocks;
                // later streaming snapshots reuse lastExpanded.
                if (!assem.panelShown) {
                    assem.panelShown = true
                    assem.panel.value?.expandPanel()
                }
                isExpanded = (assem.lastExpanded == true)

                // While streaming, the title switches from thinking to complete as soon as any
                // ANSWER block appears.
                headerTextTemplate = if (blocks.isEmpty().not() && blocks.any { it.replyType == StreamReplyTypeComponent.ANSWER }) {
                    assem.context?.getString(R.string.ait_deep_think_reasoning_panel_complete_title) ?: ""
                } else {
                    assem.context?.getString(R.string.ait_deep_think_reasoning_panel_thinking_title) ?: ""
                }
            } else {
                // Non-streaming snapshots restore the saved expanded state for the message and
                // always show the complete title.
                isExpanded = assem.loadExpandedState(message.payload()?.message)
                headerTextTemplate = assem.context?.getString(R.string.ait_deep_think_reasoning_panel_complete_title) ?: ""
            }

            assem.iconView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            assem.reportStartAnalysis(message.payload()?.message)
        }

        val deepThoughtBuilder = StringBuilder()
            for (block in blocks) {
                // Only markdown thinking blocks contribute text, and a block whose whole text is
                // the end marker is dropped.
                if (!(block.blockType == StreamBlockTypeComponent.MARKDOWN && block.replyType == StreamReplyTypeComponent.THINKING)) continue

                val thinkText = when (val component = block.content) {
                    is StreamBlockContentComponent.Markdown -> component.markdownStreamBlock?.text ?: ""
                    else -> ""
                }
                if (thinkText == "<thinking_end>") continue

                deepThoughtBuilder.append(thinkText)
            }

            val deepThoughtContent = deepThoughtBuilder.toString()
            val html = if (deepThoughtContent.isEmpty()) {
                deepThoughtContent
            } else {
                // Each line goes through ThinkingLineTransform and is rejoined with newlines;
                // empty content skips the transform.
                deepThoughtContent.lineSequence().joinToString("\n", transform = ThinkingLineTransform())
            }
            assem.bindWithData(
                message,
                html,
                headerTextTemplate,
                this is CoTContentB,
                isExpanded
            )
            // Finish is reported when the end marker is seen or a complete snapshot has deep-think
            // blocks; a cancelled snapshot without the marker reports nothing here.
            if (isFinished || (this is CompleteState2 && hasBlocks)) {
                assem.reportFinishAnalysis(message.payload()?.message, "print_all")
            }
    }

    /**
     * Text and markdown blocks match if the end marker appears anywhere in their text; other block
     * types never end thinking.
     */
    private fun BlockUIData.isThinkingEnd(): Boolean {
        return when (this.blockType) {
            StreamBlockTypeComponent.TEXT ->
                (this.content as? StreamBlockContentComponent.Text)?.textStreamBlock?.text?.contains("<thinking_end>") == true
            StreamBlockTypeComponent.MARKDOWN ->
                (this.content as? StreamBlockContentComponent.Markdown)?.markdownStreamBlock?.text?.contains("<thinking_end>") == true
            else -> false
        }
    }

}
