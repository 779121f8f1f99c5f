/*
 * Marks a collection row with its CollectionDetail and its shown position, so a touch handler can
 * read back which collection was picked.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail

class CollectionItemTag(
    @JvmField val detail: CollectionDetail,
    @JvmField val index: Int
) : PlaceholderBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionItemTag) return false
        if (detail != other.detail) return false
        if (index != other.index) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, matching equals, so the same detail at another index is not
        // an equal tag.
        return detail.hashCode() * 31 + index
    }

    override fun toString(): String {
        return "Detail(detail=$detail, index=$index)"
    }
}
