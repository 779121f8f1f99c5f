/*
 * Hosts a mention list inside a fragment and drives it through a VideoCaptionMentionStateViewModel
 * that is resolved lazily on first use. The fragment implements ViewModelHost by returning itself
 * as lifecycle owner, receiver and holder, and null for the host-related members. onCreateView
 * inflates the layout and attaches the fragment's owners to the root view. onViewCreated then
 * records a start time, pushes three state updates, subscribes a handler to the selected state and
 * binds a lifecycle callback, so the view model is first built there.
 */
package com.ss.android.ugc.aweme.mention.ui.page

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.AssemVMProviders
import app.ui.FragmentScope
import app.ui.HostScope
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.MentionListStateInitializer
import app.ui.MentionListStateSelector
import app.ui.ReceiverHolder
import app.ui.ReceiverHolderProducer
import app.ui.ReceiverProducer
import app.ui.StartTimeHolder
import app.ui.SubscribeConfigs
import app.ui.ViewModelHost
import app.ui.ViewModelOwnerProducer
import app.ui.ViewModelStoreProducer
import app.ui.ViewUtils

import lambdas.CapturedObjectLambda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionStateViewModel
import com.ss.android.ugc.aweme.profile.model.User

import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

class VideoMentionListPanel : BaseFragment(),
    ViewModelHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZigpJzs6JyHELIOStiPCZ9OCQrLGEFISEpJgI2JjElJiEfITY4GS49LSk="
    }

    @JvmField
    var onUserSelected: ((User) -> Unit)? = null

    // The owners and producers used for the view model depend on the scope it is bound to
    val videoCaptionMentionStateVM: VideoCaptionMentionStateViewModel by run {
        // The scope is fixed here, so the branch taken below depends only on how
        // FragmentScope.INSTANCE compares with the cases.
        val scope: Any = FragmentScope.INSTANCE
        val viewModelClass = VideoCaptionMentionStateViewModel::class
        val keyProducer = CapturedObjectLambda(viewModelClass, 272)
        val stateInitializer = MentionListStateInitializer.INSTANCE
        when {
            // Cases are checked in order, so the fragment branch is reached only if the scope is
            // neither ActivityScope.INSTANCE nor a HostScope. Any other scope throws when the view
            // model is first accessed.
            scope == ActivityScope.INSTANCE -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, viewModelClass), keyProducer, AssemVMFactory(),
                ViewModelOwnerProducer(this, true), ViewModelStoreProducer(this, true),
                CapturedObjectLambda(this, 273), stateInitializer, LifecycleOwnerProducer(this, true),
                ReceiverProducer(this, true), ReceiverHolderProducer(this, true)
            )
            // The host scope path takes its host from a producer and passes null for the three
            // trailing arguments.
            scope is HostScope -> {
                val hostProducer = CapturedObjectLambda(this, 274)
                AssemVMLazyFactory.create(
                    this, scope, AssemVMProviders.viewModelClass(this, viewModelClass), keyProducer,
                    hostProducer, stateInitializer, null, null, null
                )
            }
            // Unlike the activity branch, this uses the default owner and store producers and
            // passes false to the lifecycle and receiver producers.
            scope == FragmentScope.INSTANCE -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, viewModelClass), keyProducer, AssemVMFactory(),
                AssemVMProviders.defaultOwnerProducer(this), AssemVMProviders.defaultStoreProducer(this),
                CapturedObjectLambda(this, 275), stateInitializer, LifecycleOwnerProducer(this, false),
                ReceiverProducer(this, false), ReceiverHolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * The fragment itself serves as lifecycle owner, receiver and both holders.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    /**
     * No host lifecycle owner or host receiver is supplied, matching the fragment-bound view
     * model.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base fragment is initialised before the page is
        // configured.
        configurePage(AwS549S0100000_15_I1(this, 369))
        // If the fragment is not attached, getActivity() returns null and the soft input mode
        // stays unchanged.
        getActivity()?.window?.setSoftInputMode(32)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // endMethod is called only when beginMethod returned true, keeping begin and end calls
        // paired.
        val traced = MethodIDManager.beginMethod(202246)
        // The view is inflated with attachToRoot false. If the result is not a View, the cast
        // gives null, the wiring is skipped and null is returned.
        val id = ViewUtils.inflate(inflater, R.layout.dr1, container, false) as? View
        try {
            id?.apply {
                    // Setting the owners on the root lets descendant views look them up. The
                    // lifecycle follows the view's lifecycle rather than the fragment's.
                    ViewTreeLifecycleOwner.set(this, this@VideoMentionListPanel.viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(this, this@VideoMentionListPanel)
                    setTag(R.id.view_tree_saved_state_registry_owner, this@VideoMentionListPanel)

                    // If the activity is not an ActivityHost, bind receives null.
                    ActivityBinder.bind(activity as? ActivityHost)
                }

        } catch (t: Throwable) {
            // Failures while wiring the view tree owners are ignored; the view is still returned
        }
        // This check sits after the try/catch, so tracing ends even when wiring throws.
        if (traced) {
            MethodIDManager.endMethod()
        }
        return id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StartTimeHolder.startTime = System.currentTimeMillis().toString()
        // These are the first accesses to the view model, so the lazy delegate builds it here,
        // after the view exists. The three updates are applied in this order.
        videoCaptionMentionStateVM.setState(AwS14S0010000_15_I1(false, 32))
        videoCaptionMentionStateVM.setState(AwS14S0010000_15_I1(33))
        videoCaptionMentionStateVM.setState(AwS14S0010000_15_I1(31))

        val model = videoCaptionMentionStateVM
        // The handler captures the fragment and is wrapped again before being passed as the
        // subscriber.
        val stateHandler = AwS549S0100000_15_I1(this, 370)
        model.selectSubscribe(
            MentionListStateSelector.INSTANCE, SubscribeConfigs.defaultConfig(),
            subscriber = AwS549S0100000_15_I1(stateHandler, 689)
        )
        // The trailing int is a default-argument mask
        LifecycleBinder.bind(this, false, null, AwS549S0100000_15_I1(this, 371), 3)
    }

}
