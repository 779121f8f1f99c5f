/*
 * Draft row of the draft list, holding an id, a selection state and draft data. equals and
 * hashCode cover all three fields, so two items with the same id but a different selection or
 * different data count as changed contents in a diff.
 */
package app.ui

class DraftItem4(override val id: String, val selectState: SelectState, val data: DraftData2): DraftItemBase() {
    override val type: DraftItemType
        get() = DraftItemType.DRAFT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftItem4) return false

        if (id != other.id) return false
        if (selectState != other.selectState) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + selectState.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoryThoughtDraftDraftItem(id=$id, selectState=$selectState, data=$data)"
    }
}
