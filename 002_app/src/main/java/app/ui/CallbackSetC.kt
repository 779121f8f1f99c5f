/*
 * Holds the three ChildStateScope callbacks, for completion, errors and next-item lists, and
 * returns them unchanged through the ActionProvider3 getter methods.
 */
package app.ui

class CallbackSetC(
  @JvmField val onComplete: ChildStateScope.() -> Unit,
  @JvmField val onError: ChildStateScope.(Throwable) -> Unit,
  @JvmField val onNext: ChildStateScope.(List<Any>) -> Unit
) : ActionProvider3<Any, ChildStateScope> {
  override fun getOnError(): (ChildStateScope.(Throwable) -> Unit) = onError
  override fun getOnNext(): (ChildStateScope.(List<Any>) -> Unit) = onNext
  override fun getOnComplete(): (ChildStateScope.() -> Unit) = onComplete
}
