package com.ss.android.ugc.aweme.inbox.workbench

import X._03Sq
import X._03XA
import X._03zp
import adapters.ObjectLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.ActualReceiver
import app.CardsUpdateEvent
import app.CustomVMScope
import app.DefaultVMScope
import app.FragmentHostOwnerProducer
import app.FragmentLifecycleOwnerProducer
import app.FragmentReceiverProducer
import app.FragmentStoreOwnerProducer
import app.FragmentSubscriberProducer
import app.HostVMScope
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.PageAnnotation
import app.ReceiverHolder
import app.ScopedVMLazyFactory
import app.ui.SubscribeHelper
import app.UpdateCardsTask
import app.VMArgumentsAcceptor
import app.VMOwnerResolver
import app.ui.ViewModelHost
import app.ViewModelSelector
import app.ViewUtils
import app.WorkBenchStateFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

@PageAnnotation
class WorkBenchMainFragment : BaseFragment(), ViewModelHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjHELIOSIjOyQxLSsvIWEEJzcnCyo9Ky0BKCY9DjctLiI2JjE="
    }

    // Builds the view model lazy for the scope it is bound to
    private val vmLazy: AssemVMLazy<WorkBenchViewModel> = run {
        val scope: Any = DefaultVMScope
        val vmClass = WorkBenchViewModel::class
        val vmClassLambda = ObjectLambda(vmClass, 248)
        val stateFactory = WorkBenchStateFactory
        when {
            scope == DefaultVMScope -> AssemVMLazy(
                VMOwnerResolver.resolveKey(this, vmClass), vmClassLambda, VMArgumentsAcceptor(),
                FragmentStoreOwnerProducer(this, true), FragmentLifecycleOwnerProducer(this, true),
                ObjectLambda(this, 249), stateFactory, FragmentReceiverProducer(this, true),
                FragmentHostOwnerProducer(this, true), FragmentSubscriberProducer(this, true)
            )
            scope is CustomVMScope -> {
                val hostLambda = ObjectLambda(this, 250)
                ScopedVMLazyFactory.create(
                    this, scope, VMOwnerResolver.resolveKey(this, vmClass), vmClassLambda, hostLambda,
                    stateFactory, null, null, null
                )
            }
            scope == HostVMScope -> AssemVMLazy(
                VMOwnerResolver.resolveKey(this, vmClass), vmClassLambda, VMArgumentsAcceptor(),
                VMOwnerResolver.storeOwnerProducer(this), VMOwnerResolver.lifecycleOwnerProducer(this),
                ObjectLambda(this, 251), stateFactory, FragmentReceiverProducer(this, false),
                FragmentHostOwnerProducer(this, false), FragmentSubscriberProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val vm by vmLazy

    private val filterType = RouteArgExtension.optionalArgNotNull(
        this, AFwS177S0000000_15_I1.`get$arr$`(325), "filter_type", Int::class.javaObjectType
    )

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
        setPageId(AFwS177S0000000_15_I1.`get$arr$`(326))
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(327))
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.a9u, container, false)?.apply {
            kotlin.runCatching {
                ViewTreeLifecycleOwner.set(this, this@WorkBenchMainFragment.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@WorkBenchMainFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@WorkBenchMainFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onUpdateCards(event: CardsUpdateEvent) {
        if (event.ids.isNotEmpty()) {
            val viewModel = vm
            val list = event.ids
            if (list.isNotEmpty()) {
                _03XA.LIZLLL(viewModel.assemVMScope, _03Sq.LIZJ, null, UpdateCardsTask(viewModel, list, null), 2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bind(this, false, null, AwS549S0100000_15_I1(this, 352), 3)
        SubscribeHelper.selectSubscribe(this, vm, ViewModelSelector, null, AwS580S0100000_15_I1(this, 95), 6)
    }

}
