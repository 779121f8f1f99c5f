// Stand-in for the maker's Assem UI library: an assem that owns a view of its host's page (a fragment or
// an activity), follows the host's lifecycle from the moment it is attached, and subscribes to view models' states.
package com.bytedance.assem.arch.core

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.AssemHost
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

open class UIAssem : Assem(), AssemHost {
    private lateinit var host: LifecycleOwner

    lateinit var containerView: View
        private set

    /** The fragment that hosts this assem, or null when an activity does. */
    val hostFragment: Fragment?
        get() = host as? Fragment

    val hostActivity: FragmentActivity
        get() = hostFragment?.requireActivity() ?: host as FragmentActivity

    override val context: Context
        get() = containerView.context

    override fun getLifecycle(): Lifecycle = host.lifecycle

    override fun getViewModelStore(): ViewModelStore = (host as ViewModelStoreOwner).viewModelStore

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (host as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory

    /** The container view. */
    fun LJJIZ(): View = containerView

    open fun onViewCreated(view: View) {}

    /** The arguments' lazies are read from the host only once it is attached; there is nothing to wait for here. */
    fun checkSupervisorPrepared() = Unit

    fun <S : Any> withState(vm: AssemViewModel<S>, action: (S) -> Unit) = vm.withState(action)

    /** Calls [subscriber] with the whole state, now and at each change, while this assem's host lives. */
    fun <S : Any> subscribe(vm: AssemViewModel<S>, policy: Any?, config: Any?, subscriber: (S) -> Unit) =
        vm.collectUntilDestroyed(vm.stateFlow, this, subscriber)

    /** Calls [subscriber] with what [a], [b] and [c] read from the state, now and when one of them changes. */
    fun <S : Any, A, B, C> selectSubscribe(
        vm: AssemViewModel<S>, a: (S) -> A, b: (S) -> B, c: (S) -> C, policy: Any?, config: Any?, subscriber: (A, B, C) -> Unit,
    ) = vm.collectUntilDestroyed(vm.stateFlow.map { Triple(a(it), b(it), c(it)) }.distinctUntilChanged(), this) {
        subscriber(it.first, it.second, it.third)
    }

    /** The same with five values. */
    fun <S : Any, A, B, C, D, E> selectSubscribe(
        vm: AssemViewModel<S>, a: (S) -> A, b: (S) -> B, c: (S) -> C, d: (S) -> D, e: (S) -> E, policy: Any?, config: Any?,
        subscriber: (A, B, C, D, E) -> Unit,
    ) = vm.collectUntilDestroyed(vm.stateFlow.map { listOf(a(it), b(it), c(it), d(it), e(it)) }.distinctUntilChanged(), this) {
        @Suppress("UNCHECKED_CAST")
        subscriber(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E)
    }

    /** Hosts this assem in [fragment] or [activity] (one of them), in [containerView]. */
    fun attach(fragment: Fragment?, activity: FragmentActivity?, containerView: View) {
        host = fragment ?: activity!!
        this.containerView = containerView
        onParentSet()
        onCreate()
        onViewCreated(containerView)
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_STOP -> onStop()
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                else -> Unit
            }
        })
    }
}
