/*
 * Topic slider row for list diffing: rows are the same item when uniqueId, title and desc match,
 * and unchanged only when every constructor field is equal.
 */
package app.ui

data class SeekBarItem(val uniqueId: Int, val title: String, val desc: String?, val progress: Float, val originStrength: ProgressHolder, val enable: Boolean, val alreadyMoved: Boolean) : DiffableItem {

    override fun areItemTheSame(other: DiffableItem): Boolean {
        val item = other as? SeekBarItem ?: return false
        return uniqueId == item.uniqueId && title == item.title && desc == item.desc
    }

    override fun areContentsTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffableItem): Any? = null
}
