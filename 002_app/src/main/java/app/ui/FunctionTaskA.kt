/*
 * Wraps a lambda as a PendingTask; each execute call runs it.
 */
package app.ui

/**
 * 执行时调用所持有的回调的任务。
 */
class FunctionTaskA(val action: () -> Unit) : PendingTask() {

    override fun execute(): Unit {
        action.invoke()
    }
}
