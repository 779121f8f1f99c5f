/*
 * Lets the list differ match title items: identity is judged by meta typeId and tag, and content
 * by the TitleData title. Items of another class, or with null or non-TitleData meta, never match.
 */
package app.ui

class PreloadChunkStreamDiff : ChunkListItem() {
    override fun areContentsTheSame(item: ListItem): Boolean {
        if (item !is PreloadChunkStreamDiff) return false
        val self = meta as? TitleData ?: return false
        val other = item.meta as? TitleData ?: return false
        return self.title == other.title
    }

    override fun areItemTheSame(item: ListItem): Boolean {
        if (item !is PreloadChunkStreamDiff) return false
        val self = meta ?: return false
        val other = item.meta ?: return false
        return self.typeId == other.typeId && self.tag == other.tag
    }
}
