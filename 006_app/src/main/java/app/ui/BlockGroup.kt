/*
 * Holds one rendered group of stream blocks: its kind, joined markdown and thinking-section
 * status.
 */
package app.ui

data class BlockGroup(
    val id: String,
    val kind: BlockKind,
    val markdown: String,
    val cotTitle: String? = null,
    val cotPhase: String? = null,
    val cotCancelledTitle: String? = null,
    val cotHasThinkingEnd: Boolean = false,
)
