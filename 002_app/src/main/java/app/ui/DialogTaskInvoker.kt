/*
 * Adapts a block taking a finish callback so finishing dismisses the dialog.
 */
package app.ui

class DialogTaskInvoker(private val block: (onTaskFinish:() -> Unit) -> Unit) : (Any?, Dismissable) -> Unit {

    override fun invoke(owner: Any?, d: Dismissable) {
        block(d::dismiss)
    }

}
