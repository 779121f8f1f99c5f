// Stand-in for the maker's Assem UI library: a view model that holds one immutable state, replaced
// through reducers, and a coroutine scope that ends with it.
package com.bytedance.assem.arch.viewModel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class AssemViewModel<S : Any> : ViewModel() {
    private val mutableState by lazy { MutableStateFlow(defaultState()) }

    abstract fun defaultState(): S

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /** Disposes [disposable] when this view model is cleared. */
    fun disposeOnClear(disposable: io.reactivex.disposables.Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** The current state and each one after it, for subscribers. */
    val stateFlow: StateFlow<S>
        get() = mutableState

    val state: S
        get() = mutableState.value

    val assemVMScope: CoroutineScope
        get() = viewModelScope

    fun setState(reducer: S.() -> S) {
        mutableState.update(reducer)
    }

    fun withState(block: (S) -> Unit) {
        block(state)
    }

    /**
     * Calls the handlers on the main thread with the value that [prop] reads from the state, now and
     * at each change, until [owner] is destroyed: onChange with each value, and onLoading, onSuccess
     * or onError by its kind.
     */
    fun <T> asyncSubscribe(
        prop: (S) -> Async<T>,
        owner: LifecycleOwner,
        onError: ((Throwable) -> Unit)? = null,
        onLoading: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onChange: ((Async<T>) -> Unit)? = null,
    ) {
        collectUntilDestroyed(stateFlow.map(prop).distinctUntilChanged(), owner) { value ->
            onChange?.invoke(value)
            when (value) {
                is Loading -> onLoading?.invoke()
                is Success -> onSuccess?.invoke(value.value as T)
                is Fail -> onError?.invoke(value.error)
                else -> Unit
            }
        }
    }

    /** Collects [flow] on the main thread, from now until [owner] is destroyed. */
    fun <T> collectUntilDestroyed(flow: Flow<T>, owner: LifecycleOwner, collector: (T) -> Unit) {
        val job = assemVMScope.launch(Dispatchers.Main.immediate) { flow.collect { collector(it) } }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) job.cancel()
        })
    }
}
