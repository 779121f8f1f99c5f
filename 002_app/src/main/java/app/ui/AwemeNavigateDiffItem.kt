/*
 * Wraps the Aweme handed to navigation as a stable diff item; content and identity checks both
 * reduce to instance identity, and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeNavigateDiffItem(aweme: Aweme) :
    DiffableItem {

    private val wrapper = BindingHolder { aweme }

    override val item: BindingHolder
        get() = wrapper

    override fun isStable(): Boolean {
        return true
    }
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
