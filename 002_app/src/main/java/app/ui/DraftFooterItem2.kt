/*
 * Footer row of the draft list. Its id is always "footer", so all footers are equal and hash
 * alike, and a diff treats them as one unchanged item.
 */
package app.ui

class DraftFooterItem2(): DraftItemBase(){
    override val id: String
        get() = "footer"

    override val type: DraftItemType
        get() = DraftItemType.FOOTER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftFooterItem2) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "StoryThoughtDraftFooterItem(id=$id)"
    }
}
