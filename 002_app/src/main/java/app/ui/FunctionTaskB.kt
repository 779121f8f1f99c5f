/*
 * Same as FunctionTaskA: execute simply invokes the stored lambda.
 */
package app.ui

class FunctionTaskB(val action: () -> Unit) : PendingTask() {
    override fun execute() {
        action.invoke()
    }
}
