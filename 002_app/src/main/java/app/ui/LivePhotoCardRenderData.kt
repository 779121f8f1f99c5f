/*
 * Wraps one search mix-feed item as a diffable list row, with a button-click type that can change
 * and a binding that is created lazily. Item and content checks both use equals over item and
 * buttonClickType, so changing the click type makes the row look like a different item, and no
 * change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.jvm.internal.AwS540S0100000_37_I1

class LivePhotoCardRenderData(
    val item: SearchMixFeed
) : DiffableItem {
    /**
     * Part of equals and hashCode; changing it while the row sits in a hashed collection breaks
     * lookups.
     */
    var buttonClickType: ButtonClickType = ButtonClickType.NONE

    /**
     * The binding is built on first access and then reused.
     */
    private val lazyBinding: LazyValue<BindingHolder> =
        LazyFactory.create(AwS540S0100000_37_I1(this, 33))

    override val isStableIds: Boolean = true

    override val binding: BindingHolder
        get() = lazyBinding.getValue()

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivePhotoCardRenderData) return false
        if (item != other.item) return false
        if (buttonClickType != other.buttonClickType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + buttonClickType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchAILivePhotoCardRenderData(item=$item, curButtonClickedType=$buttonClickType)"
    }
}
