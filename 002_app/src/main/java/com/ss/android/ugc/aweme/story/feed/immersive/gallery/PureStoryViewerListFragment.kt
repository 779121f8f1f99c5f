/*
 * Hosts the story viewer list: it inflates the list layout, makes itself the lifecycle and view
 * model store owner of that view, and gets StoryViewerListViewModel from a delegate built once
 * when the fragment is constructed. The model is created on first read, which may happen in
 * onStart, onStop or onViewCreated. After the view exists, onViewCreated loads the slot components
 * and then subscribes to the model's viewer type, load, retry and switch events. onStart and
 * onStop start and stop the model's optional visibility tracker, so tracking runs only while the
 * fragment is started.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import app.ui.ActivityHostBinder
import app.ui.ActivityVMScope
import app.ui.ActualReceiver
import app.ui.AssemLoader
import app.ui.AssemViewModelFactory
import app.ui.AssemVmFactory
import app.ui.DefaultVMScope
import app.ui.FragmentHostOwnerProvider
import app.ui.FragmentHostReceiverProvider
import app.ui.FragmentHostStoreProvider
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.HostActivity
import app.ui.HostVMScope
import app.ui.HostVmLazyFactory
import app.ui.LifecycleOwnerHolder
import app.ui.LoadEvent
import app.ui.ReceiverHolder
import app.ui.RetryEvent
import app.ui.SwitchEvent
import app.ui.ViewModelHost
import app.ui.ViewModelSubscriber
import app.ui.ViewUtils
import app.ui.ViewerConfig
import app.ui.ViewerListVmInitializer
import app.ui.ViewerTypeEvent

import Y.AObjectS91S0100000_26_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment

import kotlin.jvm.internal.AwS452S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

import online.lihon.tiktok.R

class PureStoryViewerListFragment : BaseFragment(), ViewModelHost, ViewModelSubscriber {

    // The view model lazy is built for the scope in use; unsupported scopes are rejected.
    val viewerListVM: StoryViewerListViewModel by run {
        // The scope is fixed to DefaultVMScope, so the first branch is taken and the fragment's
        // own providers supply the lifecycle owner, store owner and host objects.
        val scope: Any = DefaultVMScope
        val vmClass = StoryViewerListViewModel::class
        val factory = AObjectS91S0100000_26_I1(vmClass, 186)
        val initializer = ViewerListVmInitializer
        if (scope == DefaultVMScope) {
            // This branch passes true to the fragment providers, while the activity branch below
            // passes false and takes its owners from AssemViewModelFactory.
            AssemVMLazy(AssemViewModelFactory.keyOf(this, vmClass), factory, AssemVmFactory(),
                    FragmentLifecycleOwnerProvider(this, true), FragmentStoreOwnerProvider(this, true),
                    AObjectS91S0100000_26_I1(this, 187), initializer, FragmentHostOwnerProvider(this, true),
                    FragmentHostStoreProvider(this, true), FragmentHostReceiverProvider(this, true))
        } else if (scope is HostVMScope) {
            val receiverFactory = AObjectS91S0100000_26_I1(this, 188)
            HostVmLazyFactory.create(this, scope, AssemViewModelFactory.keyOf(this, vmClass), factory,
                    receiverFactory, initializer, null, null, null)
        } else {
            // The `by run` block runs during construction, so an unsupported scope throws when the
            // fragment is created, not on the first read of the model.
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(AssemViewModelFactory.keyOf(this, vmClass), factory, AssemVmFactory(),
                    AssemViewModelFactory.lifecycleOwnerOf(this), AssemViewModelFactory.storeOwnerOf(this),
                    AObjectS91S0100000_26_I1(this, 189), initializer, FragmentHostOwnerProvider(this, false),
                    FragmentHostStoreProvider(this, false), FragmentHostReceiverProvider(this, false))
        }
    }

    var initialized: Boolean = false

    var holder: ViewerConfig? = null

    /**
     * The fragment acts as its own lifecycle owner and receiver, while the host-side owner and
     * receiver below return null.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe cast turns a result that is not a View into null, which is then returned
        // unchanged.
        val view = ViewUtils.inflate(inflater, R.layout.fkz, container, false) as? View
        // Failures while wiring the view tree owners are ignored; the view is returned either way.
        runCatching {
            view?.run {
                // The view gets the view lifecycle rather than the fragment lifecycle, so anything
                // resolved from the view tree ends when the view is destroyed.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@PureStoryViewerListFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@PureStoryViewerListFragment)
                // If the activity is not a HostActivity, bind receives null.
                ActivityHostBinder.bind(this@PureStoryViewerListFragment.activity as? HostActivity)
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The tracker is nullable, so a model without one skips start here and stop in onStop.
        viewerListVM.visibilityTracker?.start()
    }

    override fun onStop() {
        super.onStop()
        viewerListVM.visibilityTracker?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The components are loaded before the subscriptions below are registered.
        AssemLoader.load(this, block = AwS560S0100000_26_I1(this, 287))
        // Each subscription is keyed by its event config, so a state change reaches only the
        // subscriber for the matching key.
        selectSubscribe(viewerListVM, ViewerTypeEvent, subscriber = AwS591S0100000_26_I1(this, 81))
        selectSubscribe(viewerListVM, LoadEvent, subscriber = AwS591S0100000_26_I1(this, 82))
        viewerListVM.asyncSubscribe(RetryEvent, onSuccess = AwS529S0100000_26_I1(this, 1030))
        // This subscriber also captures the created view, so it can act on that view when
        // SwitchEvent fires.
        selectSubscribe(viewerListVM, SwitchEvent, subscriber = AwS452S0200000_26_I1(this, view, 13))
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZiMpLCt9ISghLDHELIOS0gITMpZygyJCkpOzZ9GDA+LBwnJzc1HyY2PyA+BSYgPAM+KCg+LSs4"
    }
}
