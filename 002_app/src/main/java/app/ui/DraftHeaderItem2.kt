/*
 * Header row of the draft list. Its id is always "header", so all headers are equal and hash
 * alike, and a diff treats them as one unchanged item.
 */
package app.ui

class DraftHeaderItem2(): DraftItemBase() {
    override val id: String
        get() = "header"

    override val type: DraftItemType
        get() = DraftItemType.HEADER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftHeaderItem2) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "StoryThoughtDraftHeaderItem(id=$id)"
    }
}
