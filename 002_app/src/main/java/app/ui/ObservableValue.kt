/*
 * Pairs a LiveData used for observing with separate functions for reading and writing the value.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class ObservableValue<T>(
    // 为了观察使用
    val data: LiveData<T>,
    // 为了on get 使用
    val getValueFn: () -> T,
    // 为了on set 使用
    val setValueFn: (T) -> Unit
) :
    ModelObservable<T> {

    override fun observe(owner: LifecycleOwnerRef, observer: Observer<T>) {
        data.observe(owner) { observer.onChanged(it) }
    }

    /**
     * value and latestValue both call getValueFn, and setValue calls only setValueFn, so neither
     * reads nor writes data directly.
     */
    val value get() = getValueFn()
    val latestValue get() = getValueFn()
    fun setValue(value: T) {
        setValueFn(value)
    }
}
