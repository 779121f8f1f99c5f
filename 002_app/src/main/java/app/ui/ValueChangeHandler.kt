/*
 * Calls function with a pair's two values only when the pair differs by equals from the stored
 * one, then stores it; a null previous makes the first call fire.
 */
package app.ui

class ValueChangeHandler(
    val function: Function2<Any?, Any?, Unit>?,
    val previous: ObjectRef<Tuple2<Any?, Any?>?>
) : Function1<Tuple2<Any?, Any?>, Unit> {
    override fun invoke(current: Tuple2<Any?, Any?>) {
        if (current != previous.element) {
            function?.invoke(current.first, current.second)
            previous.element = current
        }
    }
}
