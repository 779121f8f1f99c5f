/*
 * Holds one DraftViewModel2, created on the first getViewModel call and reused after that.
 */
package app.ui

internal object DraftViewModelHolder {
    val viewModelLazy: Lazy<DraftViewModel2> = lazy {
        DraftViewModel2()
    }

    fun getViewModel(): DraftViewModel2 = viewModelLazy.value
}
