/*
 * Turns a flat list of streamed blocks into the ordered chat items the UI shows. streamMessages
 * classifies each block with blockKindOf, filters and reorders the classified entries, merges runs
 * into groups through buildGroup, then maps each group to a body, thinking, error or video card
 * item. The stream state adds a synthetic error block at the start, can append a "no reply" error
 * at the end, and decides whether a thinking group still shows a spinner.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.MetadataComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockContentComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamReplyTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextStreamBlockComponent
import com.ss.android.ugc.aweme.im.streaming.api.BlockUIData

object StreamBlockGrouper {
    /**
     * Returns null for blocks that are not shown: conversation titles, template-info blocks, and
     * anything that is not the reserved error id, a template, or a markdown thinking or answer
     * block. The id check runs before the block type check, so the synthetic error block is still
     * classified even though it is a text block.
     */
    fun blockKindOf(data: BlockUIData): BlockKind? {
        val contentType = BlockUtils.metadataValue(data, "content_type")
        if (contentType == "conversation_title") return null
        if (BlockUtils.hasNleTemplateInfo(data)) return null

        return when {
            data.blockId == "_${BlockKind.ERROR.name.lowercase()}_" -> BlockKind.ERROR

            contentType == "nle_template" -> BlockKind.VIDEO_CARD

            data.blockType == StreamBlockTypeComponent.MARKDOWN -> when (data.replyType) {
                StreamReplyTypeComponent.THINKING -> BlockKind.COT
                StreamReplyTypeComponent.ANSWER -> BlockKind.BODY
                else -> null
            }

            else -> null
        }
    }

    /**
     * The group id is the first block's id, so blocks must not be empty or first() throws.
     */
    fun buildGroup(blocks: List<BlockUIData>, kind: BlockKind): BlockGroup =
        when (kind) {
            BlockKind.BODY, BlockKind.COT -> {
                var markdown = StringBuilder()
                var hasThinkingEnd = false
                var cotTitle: String? = null
                var cotPhase: String? = null
                var cotCancelledTitle: String? = null

                // Text is concatenated in block order; for thinking groups, later non-blank
                // phase_display and phase values overwrite earlier ones, so the group shows the
                // latest block that set them.
                blocks.forEach { blockUIData ->
                    // Non-markdown blocks add no text but still contribute their metadata
                    val text = (blockUIData.content as? StreamBlockContentComponent.Markdown)
                        ?.markdownStreamBlock?.text ?: ""
                    // Only a leading marker counts as the thinking end, but replace strips every
                    // occurrence in that chunk; e.g. "<thinking_end>Done" appends "Done" and sets
                    // the flag.
                    if (kind == BlockKind.COT && text.startsWith("<thinking_end>")) {
                        markdown.append(text.replace("<thinking_end>", ""))
                        hasThinkingEnd = true
                    } else {
                        markdown.append(text)
                    }

                    if (kind == BlockKind.COT) {
                        val phaseDisplay = BlockUtils.metadataValue(blockUIData, "phase_display")
                        if (!phaseDisplay.isNullOrBlank()) {
                            cotTitle = phaseDisplay
                        }
                        val phase = BlockUtils.metadataValue(blockUIData, "phase")
                        if (!phase.isNullOrBlank()) {
                            cotPhase = phase
                        }
                    }

                    // A reasoning_completed_status of "2" marks the thinking as cancelled. The
                    // title comes from phase_display, else from title, and a blank result leaves
                    // any earlier cancelled title in place.
                    if (kind == BlockKind.COT) {
                        val reasoningStatus =
                            BlockUtils.metadataValue(blockUIData, "reasoning_completed_status")
                        if (reasoningStatus == "2") {
                            val cancelledTitle =
                                BlockUtils.metadataValue(blockUIData, "phase_display")?.takeIf { it.isNotBlank() }
                                    ?: BlockUtils.metadataValue(blockUIData, "title")
                            if (!cancelledTitle.isNullOrBlank()) {
                                cotCancelledTitle = cancelledTitle
                            }
                        }
                    }
                }

                BlockGroup(
                    id = blocks.first().blockId,
                    kind = kind,
                    markdown = markdown.toString(),
                    cotTitle = cotTitle,
                    cotPhase = cotPhase,
                    cotCancelledTitle = cotCancelledTitle,
                    cotHasThinkingEnd = hasThinkingEnd,
                )
            }

            // Uses textOf so both markdown and plain-text blocks contribute, including the
            // synthetic error block's text.
            BlockKind.ERROR -> {
                BlockGroup(
                    id = blocks.first().blockId,
                    kind = kind,
                    markdown = blocks.joinToString("") { blockUIData ->
                        BlockUtils.textOf(blockUIData)
                    },
                )
            }
            // A video card carries no text; only its id is used.
            BlockKind.VIDEO_CARD -> {
                BlockGroup(
                    id = blocks.first().blockId,
                    kind = kind,
                    markdown = "",
                )
            }
        }

    fun streamMessages(blocks: List<BlockUIData>, state: StreamState, isSending: Boolean): List<ChatMessage> {
        // In the error state with no error block in the input, a synthetic text error block is
        // prepended so the error state still yields an error entry.
        val blocksToProcess = if (state == StreamState.ERROR && blocks.none { blockKindOf(it) == BlockKind.ERROR }) {
            listOf(
                BlockUIData(
                    blockId = "_${BlockKind.ERROR.name.lowercase()}_",
                    replyType = StreamReplyTypeComponent.ANSWER,
                    blockType = StreamBlockTypeComponent.TEXT,
                    content = StreamBlockContentComponent.Text(
                        TextStreamBlockComponent("Error creating video"),
                    ),
                    metadata = MetadataComponent(),
                ),
            ) + blocks
        } else {
            blocks
        }
        val entries =
            blocksToProcess
                .mapNotNull { blockUIData ->
                    blockKindOf(blockUIData)?.let { blockUIData to it }
                }
                // Only the first video card is kept
                .let { list ->
                    var firstVideoCardSeen = false
                    // The flag is set on the first video card kept, so every later card returns
                    // true and is removed.
                    list.filterNot {
                        val isVideoCard = it.second == BlockKind.VIDEO_CARD
                        if (isVideoCard && firstVideoCardSeen) {
                            true
                        } else {
                            if (isVideoCard) {
                                firstVideoCardSeen = true
                            }
                            false
                        }
                    }
                }
                // Errors are moved behind all other entries
                .let { list ->
                    if (list.any { it.second == BlockKind.ERROR }) {
                        // Stable partition: non-error entries keep their order and errors follow,
                        // e.g. [ERROR, BODY, COT] becomes [BODY, COT, ERROR].
                        val nonErrors = list.filterNot { it.second == BlockKind.ERROR }
                        val errors = list.filter { it.second == BlockKind.ERROR }
                        nonErrors + errors
                    } else {
                        list
                    }
                }
                // With an error, keep it plus everything up to the last body entry
                .let { list ->
                    val lastEntry = list.lastOrNull()
                    // The last error moves to the front and the entries trailing the last body are
                    // dropped, e.g. [BODY, COT, VIDEO_CARD, ERROR] becomes [ERROR, BODY]. Since
                    // the previous step put all errors after the last body, only one error is
                    // left.
                    if (lastEntry?.second == BlockKind.ERROR) {
                        val errorEntry = list.last()
                        val rest = list.dropLast(1)
                            .dropLastWhile { it.second != BlockKind.BODY }
                        listOf(errorEntry) + rest
                    } else {
                        list
                    }
                }

        val groups =
            if (entries.isEmpty()) {
                emptyList()
            } else {
                val groups = mutableListOf<BlockGroup>()
                val pending = mutableListOf<BlockUIData>()
                var pendingKind: BlockKind? = null
                // All thinking blocks are collected up front so they form one group no matter
                // where they appear among other entries.
                val cotBlocks = entries.filter { it.second == BlockKind.COT }.map { it.first }
                var cotGrouped = false

                // Emits the current run as one group. pendingKind is set before any block enters
                // pending, so requireNotNull holds whenever pending is non-empty.
                fun flushPending() {
                    if (pending.isEmpty()) return
                    val kind = requireNotNull(pendingKind)
                    groups.add(buildGroup(pending, kind))
                    pending.clear()
                }

                // All COT blocks form a single group placed at the first COT entry
                entries.forEach { (blockUIData, kind) ->
                    if (kind == BlockKind.COT) {
                        // A thinking entry closes the current run, e.g. [BODY, COT, BODY, COT]
                        // yields body, thinking and body groups, and the second COT adds nothing.
                        flushPending()
                        if (!cotGrouped) {
                            groups.add(buildGroup(cotBlocks, BlockKind.COT))
                            cotGrouped = true
                        }
                    } else {
                        // Consecutive entries of the same kind accumulate and a kind change closes
                        // the run. pendingKind is not reset by a flush, and after a flush pending
                        // is empty, so the next entry of the same kind simply starts a new run.
                        if (kind != pendingKind) {
                            flushPending()
                            pendingKind = kind
                        }
                        pending.add(blockUIData)
                    }
                }
                // Flushes the final run, which no later entry closed.
                flushPending()
                groups
            }
        val isTerminal = state == StreamState.COMPLETE || state == StreamState.CANCELLED || state == StreamState.ERROR

        // A counter per kind gives each item an id such as body_0, body_1 or cot_0, in display
        // order.
        val counts = mutableMapOf<BlockKind, Int>()
        return groups.map { group ->
            val index = counts[group.kind] ?: 0
            counts[group.kind] = index + 1
            val itemId = "${group.kind.name.lowercase()}_$index"
            when (group.kind) {
                // A body counts as streaming while the stream runs, and also after completion
                // while isSending is true.
                BlockKind.BODY -> MessageBody(
                    blockId = group.id,
                    id = itemId,
                    markdown = group.markdown,
                    isStreaming = state == StreamState.STREAMING || (state == StreamState.COMPLETE && isSending),
                )

                // A cancelled title takes priority. Otherwise the group shows a spinner only while
                // the state is non-terminal and no thinking-end marker has arrived, and it becomes
                // a completed item once either of these holds.
                BlockKind.COT -> if (group.cotCancelledTitle != null) {
                    CotFinishedMessage(
                        blockId = group.id,
                        id = itemId,
                        title = group.cotCancelledTitle,
                        markdown = group.markdown,
                        phase = group.cotPhase,
                    )
                } else if (!group.cotHasThinkingEnd && !isTerminal) {
                    CotAnalyzingMessage(
                        blockId = group.id,
                        id = itemId,
                        title = group.cotTitle ?: "Analyzing...",
                        markdown = group.markdown,
                        showSpinner = true,
                        phase = group.cotPhase,
                    )
                } else {
                    CotCompletedMessage(
                        blockId = group.id,
                        id = itemId,
                        title = group.cotTitle ?: "Planning Completed",
                        markdown = group.markdown,
                        phase = group.cotPhase,
                    )
                }

                BlockKind.ERROR -> ErrorItem(
                    blockId = group.id,
                    id = itemId,
                    markdown = group.markdown,
                )
                BlockKind.VIDEO_CARD -> VideoCard(
                    blockId = group.id,
                    id = itemId,
                )
            }
        }.let { mapped ->
            val hasVisibleContent = mapped.any { item ->
                !TextExtractor.needsFallback(item)
            }
            // If there are no items, or every item needs a fallback according to TextExtractor,
            // complete and error states get a "no reply" error appended. Cancelled and
            // non-terminal states return the list unchanged.
            if (mapped.isEmpty() || !hasVisibleContent) {
                if (state in StreamStates.TERMINAL_STATES && state != StreamState.CANCELLED) {
                    val extra = ErrorItem(
                        blockId = "_${BlockKind.ERROR.name.lowercase()}_",
                        id = "${BlockKind.ERROR.name.lowercase()}_0",
                        markdown = "no reply",
                    )
                    mapped + listOf(extra)
                } else {
                    mapped
                }
            } else {
                mapped
            }
        }
    }
}
