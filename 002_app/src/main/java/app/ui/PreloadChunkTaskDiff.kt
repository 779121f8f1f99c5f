/*
 * Lets the list differ match tip dialog items: identity is judged by meta typeId and tag, and
 * content by the TipDialogData title and content together. Other classes, or null or mismatched
 * meta, never match.
 */
package app.ui

class PreloadChunkTaskDiff : ChunkListItem() {
    override fun areContentsTheSame(item: ListItem): Boolean {
        if (item !is PreloadChunkTaskDiff) return false
        val self = meta as? TipDialogData ?: return false
        val other = item.meta as? TipDialogData ?: return false
        return self.title == other.title && self.content == other.content
    }

    override fun areItemTheSame(item: ListItem): Boolean {
        if (item !is PreloadChunkTaskDiff) return false
        val self = meta ?: return false
        val other = item.meta ?: return false
        return self.typeId == other.typeId && self.tag == other.tag
    }
}
