/*
 * Adapts show and hide notifications to one boolean callback: shown passes false, hidden passes
 * true.
 */
package app.ui

class VisibilityCallback2(
    val callback: (Boolean) -> Unit
) : BoolResultCallback {
    override fun onShown() {
        callback.invoke(false)
    }

    override fun onHidden() {
        callback.invoke(true)
    }
}
