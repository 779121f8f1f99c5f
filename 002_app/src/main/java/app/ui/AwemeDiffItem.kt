/*
 * Adapts an Aweme into a stable list diff item, exposed through a BindingHolder built from a
 * lambda that returns that Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeDiffItem(aweme: Aweme) : DiffableItem {
    private val wrapper = BindingHolder { aweme }

    override val item: BindingHolder
        get() = wrapper

    override fun isStable(): Boolean {
        return true
    }

    /**
     * With no equals override, `==` means identity, so any other instance differs, even one
     * wrapping the same Aweme.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun areItemTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
