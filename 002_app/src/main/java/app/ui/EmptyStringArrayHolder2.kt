/*
 * Exposes a shared empty string array, directly and through a lazy wrapper.
 */
package app.ui

object EmptyStringArrayHolder2 {

    val EMPTY: Array<String> = arrayOf()

    val emptyLazy: LazyVisibleValue<Array<String>> = LazyFactory.createCurrent {
        EMPTY
    }
}
