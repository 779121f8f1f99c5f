/*
 * Forwards each item action to the lambda given at construction.
 */
package app.ui

class ActionListenerAdapter(val action: (PanelActionHost, Int) -> Unit) : ItemActionListener {
    override fun onItemAction(host: PanelActionHost, position: Int) {
        action(host, position)
    }
}
