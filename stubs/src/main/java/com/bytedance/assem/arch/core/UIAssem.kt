// Stand-in for the maker's Assem UI library: an assem that owns a view of its host's page (a fragment or
// an activity), and follows the host's lifecycle from the moment it is attached.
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
