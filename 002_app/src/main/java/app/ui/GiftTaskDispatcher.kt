/*
 * Contract for scheduling named tasks: post now, later or with a callback, cancel by name, and
 * report run state. tryPost reports whether the task was accepted.
 */
package app.ui

internal interface GiftTaskDispatcher {
    fun isRunning(): Boolean
    fun tryPost(name: String, task: () -> Unit): Boolean
    fun postTask(name: String, task: () -> Unit)
    fun postImmediate(name: String, action: () -> Unit)
    fun postDelayed(delayMs: Long, name: String, action: () -> Unit)
    fun cancelTask(name: String)
    fun <T, R> postWithCallback(name: String, task: () -> T, callback: (T) -> R)
    fun observeState(onStart: () -> Unit, onPause: () -> Unit)
}
