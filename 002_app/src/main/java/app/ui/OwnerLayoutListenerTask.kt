/*
 * Forwards anchor view relayouts to owner.onAnchorLayoutChanged with layoutCallback. Without an
 * anchor view at bind time, nothing is registered.
 */
package app.ui

import Y.LayoutChangeAdapter

class OwnerLayoutListenerTask(private val owner: ComponentHost3, private val layoutCallback: LayoutCallback3) : DataChangeObserver() {
    override fun bindListener() {
        owner.anchorView?.let {
            it.addOnLayoutChangeListener(LayoutChangeAdapter(it, { owner.onAnchorLayoutChanged(layoutCallback) }, 2))
        }
    }
}
