/*
 * Calls owner.onContentLayoutChanged on each relayout of the content view, if one exists when
 * bindListener runs.
 */
package app.ui

import Y.LayoutChangeAdapter

class OwnerLayoutBindTask(private val owner: ComponentHost3) : DataChangeObserver() {
    override fun bindListener() {
        owner.contentView?.let {
            it.addOnLayoutChangeListener(LayoutChangeAdapter(it, { owner.onContentLayoutChanged() }, 2))
        }
    }
}
