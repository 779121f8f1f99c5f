// Stand-in for the maker's Assem UI library: a view model that holds one immutable state, replaced
// through reducers, and a coroutine scope that ends with it.
package com.bytedance.assem.arch.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class AssemViewModel<S : Any> : ViewModel() {
    private val mutableState by lazy { MutableStateFlow(defaultState()) }

    abstract fun defaultState(): S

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
}
