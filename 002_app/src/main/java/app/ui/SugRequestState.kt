/*
 * Mutable state for one suggestion request: its disposable, text and index. It also holds a lazily
 * built BeanInner, which exists only when the settings flag is negative.
 */
package app.ui

class SugRequestState(val callback: SugRequestCallback) {
    var requestDisposable: RequestDisposable? = null
    val flag: Int = SugRequestSettings.value
    val lazyBean: LazyValue<BeanInner>? = if (flag < 0) LazyFactory.create { BeanInner() } else null
    var text: String? = null
    var index: Int = 0
}
