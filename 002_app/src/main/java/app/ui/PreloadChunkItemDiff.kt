/*
 * Lets the list differ match correction items: the same item means equal meta typeId and tag, and
 * the same content means equal uncorrected text and corrected keyword. Another item class, or
 * missing or mismatched meta, compares as different.
 */
package app.ui

class PreloadChunkItemDiff : ChunkListItem() {
    override fun areContentsTheSame(item: ListItem): Boolean {
        if (item !is PreloadChunkItemDiff) return false
        val self = meta as? CorrectionData ?: return false
        val other = item.meta as? CorrectionData ?: return false
        return self.uncorrectedText == other.uncorrectedText && self.correctKeyword == other.correctKeyword
    }

    override fun areItemTheSame(item: ListItem): Boolean {
        if (item !is PreloadChunkItemDiff) return false
        val self = meta ?: return false
        val other = item.meta ?: return false
        return self.typeId == other.typeId && self.tag == other.tag
    }
}
