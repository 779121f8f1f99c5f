package com.ss.android.ugc.aweme.mention.ui.page

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.AssemVMProviders
import app.ui.CaptionMentionStateInitializer
import app.ui.CaptionMentionStateSelector
import app.ui.FragmentScope
import app.ui.HostScope
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.PageAnnotation
import app.ui.ReceiverHolder
import app.ui.ReceiverHolderProducer
import app.ui.ReceiverProducer
import app.ui.StartTimeHolder
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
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
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionStateViewModel

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS14S0010000_15_I1
import kotlin.jvm.internal.AwS442S0200000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

@PageAnnotation
class VideoCaptionMentionPanel : BaseFragment(),
    ViewModelHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZigpJzs6JytiHELIOSPCZ9OCQrLGEFISEpJgwyODElJiEeLSs4ICA9GCQiLCM="
    }

    // The owners and producers used for the view model depend on the scope it is bound to
    private val videoCaptionMentionStateVM: VideoCaptionMentionStateViewModel by run {
        val scope: Any = FragmentScope.INSTANCE
        val viewModelClass = VideoCaptionMentionStateViewModel::class
        val keyProducer = CapturedObjectLambda(viewModelClass, 268)
        val stateInitializer = CaptionMentionStateInitializer.INSTANCE
        when {
            scope == ActivityScope.INSTANCE -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, viewModelClass), keyProducer, AssemVMFactory(),
                ViewModelOwnerProducer(this, true), ViewModelStoreProducer(this, true),
                CapturedObjectLambda(this, 269), stateInitializer, LifecycleOwnerProducer(this, true),
                ReceiverProducer(this, true), ReceiverHolderProducer(this, true)
            )
            scope is HostScope -> {
                val hostProducer = CapturedObjectLambda(this, 270)
                AssemVMLazyFactory.create(
                    this, scope, AssemVMProviders.viewModelClass(this, viewModelClass), keyProducer,
                    hostProducer, stateInitializer, null, null, null
                )
            }
            scope == FragmentScope.INSTANCE -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, viewModelClass), keyProducer, AssemVMFactory(),
                AssemVMProviders.defaultOwnerProducer(this), AssemVMProviders.defaultStoreProducer(this),
                CapturedObjectLambda(this, 271), stateInitializer, LifecycleOwnerProducer(this, false),
                ReceiverProducer(this, false), ReceiverHolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage(AFwS177S0000000_15_I1.`get$arr$`(349))
        getActivity()?.window?.setSoftInputMode(32)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dr2, container, false) as? View
        try {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, this@VideoCaptionMentionPanel.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@VideoCaptionMentionPanel)
                setTag(R.id.view_tree_saved_state_registry_owner, this@VideoCaptionMentionPanel)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (t: Throwable) {
            // Failures while wiring the view tree owners are ignored; the view is still returned
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val needNav = arguments?.getBoolean("need_nav", true) ?: true
        StartTimeHolder.startTime = System.currentTimeMillis().toString()

        videoCaptionMentionStateVM.setState(AwS14S0010000_15_I1(true, 32))
        videoCaptionMentionStateVM.setState(AwS14S0010000_15_I1(needNav, 34))

        // The trailing ints are default-argument masks
        SubscribeHelper.selectSubscribe(
            this, videoCaptionMentionStateVM, CaptionMentionStateSelector.INSTANCE,
            SubscribeConfigs.defaultConfig(), AwS442S0200000_15_I1(this, view, 15), 4
        )
        LifecycleBinder.bind(this, false, null, AwS549S0100000_15_I1(this, 368), 3)
    }
}
