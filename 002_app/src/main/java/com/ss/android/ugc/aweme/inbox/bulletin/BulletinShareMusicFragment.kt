/*
 * Builds a fragment screen from the fragment_bulletin_share_music layout. onCreate reads the
 * bulletin id, enter method and unique key from the arguments. onCreateView inflates the layout
 * and attaches the fragment as the view tree's owners. onViewCreated packs the saved fields into a
 * BulletinArgs, launches work with it, subscribes to the publish panel view model and posts a
 * BulletinPanelEvent, so the arguments must already be read when that runs. The fragment acts as
 * its own lifecycle owner and receiver, and every subscribe overload hands the fragment to
 * SubscribeHelper as the host.
 */
package com.ss.android.ugc.aweme.inbox.bulletin

import adapters.ObjectSupplierLambda
import app.ui.ActivityBinder
import app.ui.ActualReceiver
import app.ui.AssemVMLazyFactory
import common.AssemVMProviders
import app.ui.AsyncValue
import app.ui.BulletinArgs
import common.BulletinPanelEvent
import common.DefaultVMParams
import common.EventBusWrapper
import common.FragmentLaunchHelper
import common.HostActivity
import common.HostLifecycleProducer
import common.HostReceiverProducer
import common.HostViewProducer
import app.ui.LifecycleOwnerHolder
import common.LogHelper
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavTitle
import common.ParentOwnerProducer
import common.ParentStoreProducer
import common.PublishPanelArgsProvider
import common.PublishPanelStateProperty
import common.ReceiverHolder
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import common.VMCustomScope
import app.ui.VMDefaultScope
import common.VMHostScope
import app.ui.ViewModelHost
import app.ui.ViewState
import common.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel

import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

import online.lihon.tiktok.R

class BulletinShareMusicFragment : BaseFragment(), NavBarProvider, ViewModelHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZic5HELIOSJSM2PCwiZw0mJCkpPSY9Gy0tOyoePTYlKgkhKSIhLCEn"
    }

    /**
     * Filled in onCreate and read in onViewCreated; stays null when the argument is missing or
     * fails to parse.
     */
    var bulletinId: Long? = null
    /**
     * Taken as is from the "enter_method" argument and passed into BulletinArgs.
     */
    var enterMethod: String? = null
    /**
     * Taken from the "unique_key" argument and passed into BulletinArgs.
     */
    var uniqueKey: String? = null

    /**
     * The run block runs during construction and returns an AssemVMLazy that serves as the
     * delegate, so its producers capture this fragment before onCreate has run.
     */
    private val bulletinPublishPanelVM: BulletinPublishPanelViewModel by run {
        val scope: Any = VMDefaultScope.INSTANCE
        val viewModelClass = BulletinPublishPanelViewModel::class
        val keyFactory = ObjectSupplierLambda(viewModelClass, 97)
        val argumentsProvider = PublishPanelArgsProvider.INSTANCE
        // The owners and stores used for the view model depend on the scope it lives in.
        val lazy: AssemVMLazy<BulletinPublishPanelViewModel> = if (scope == VMHostScope.INSTANCE) {
            AssemVMLazy(AssemVMProviders.resolveClass(this, viewModelClass), keyFactory, DefaultVMParams(),
                    ParentOwnerProducer(this, true), ParentStoreProducer(this, true), ObjectSupplierLambda(this, 98),
                    argumentsProvider, HostLifecycleProducer(this, true), HostReceiverProducer(this, true),
                    HostViewProducer(this, true))
        } else if (scope is VMCustomScope) {
            val ownerFactory = ObjectSupplierLambda(this, 99)
            AssemVMLazyFactory.create(this, scope, AssemVMProviders.resolveClass(this, viewModelClass), keyFactory,
                    ownerFactory, argumentsProvider, null, null, null)
        } else {
            // Any scope that is neither the host scope, a VMCustomScope nor the default scope
            // stops construction with an IllegalArgumentException.
            if (scope != VMDefaultScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // Default scope: the owner and store come from AssemVMProviders defaults for this
            // fragment, and the host producers get false flags.
            AssemVMLazy(AssemVMProviders.resolveClass(this, viewModelClass), keyFactory, DefaultVMParams(),
                    AssemVMProviders.defaultOwner(this), AssemVMProviders.defaultStoreOwner(this),
                    ObjectSupplierLambda(this, 100), argumentsProvider, HostLifecycleProducer(this, false),
                    HostReceiverProducer(this, false), HostViewProducer(this, false))
        }
        lazy
    }

    /**
     * These owner and receiver getters all return the fragment itself.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    /**
     * Null host owner and host receiver mean the view model is not bound to any enclosing host.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null through the safe calls; a string such as "123" becomes
        // 123L, and any Exception thrown while parsing is logged and also yields null rather than
        // failing onCreate.
        bulletinId = try {
            arguments?.getString("bulletin_board_id")?.let { CastLongProtector.parseLong(it) }
        } catch (e: Exception) {
            LogHelper.log("BulletinShareMusicFragment onCreate getBulletinId error")
            null
        }
        enterMethod = arguments?.getString("enter_method")
        uniqueKey = arguments?.getString("unique_key")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, so the fragment manager adds the view to the
        // container.
        val view: View? = ViewUtils.inflate(inflater, R.layout.fragment_bulletin_share_music, container, false)
        // Errors while wiring the view tree are swallowed by runCatching, and the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                // Sets viewLifecycleOwner, not the fragment, as the tree's lifecycle owner, while
                // the fragment serves as the view-model store and saved-state registry owner.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = activity
                // A non-HostActivity activity reaches bind as null through the safe cast.
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the fields set in onCreate; bulletinId may be null here.
        val args = BulletinArgs(enterMethod, bulletinId, true, true, uniqueKey)
        FragmentLaunchHelper.launch(this, false, null, AwS380S0200000_15_I1(this, args, 62), 3)
        // Reading bulletinPublishPanelVM goes through the AssemVMLazy delegate; the subscription
        // watches the PublishPanelStateProperty of that model.
        SubscribeHelper.selectSubscribeDefault(this, bulletinPublishPanelVM, PublishPanelStateProperty.INSTANCE, null,
                AwS580S0100000_15_I1(this, 44), 6)
        // Posted only after the launch and the subscription are set up.
        EventBusWrapper.post(BulletinPanelEvent(null))
    }

    override fun getTopBarConfig(): NavActionsBuilder {
        val config = NavActionsBuilder()
        val title = NavTitle()
        // getString needs the fragment to be attached to a context, so this config must be
        // requested while attached.
        title.text = getString(2131828349)
        config.title = title
        return config
    }

    /**
     * Five-selector overload; forwards to SubscribeHelper.selectSubscribe5 with the fragment as
     * receiver host.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        selector4: StateSelector<S, D>,
        selector5: StateSelector<S, E>,
        subscribeConfig: SubscribeConfig2<Tuple52<A, B, C, D, E>>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B, C, D, E) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe5(this, model, selector1, selector2, selector3, selector4, selector5,
                subscribeConfig, onError, subscriber)
    }

    /**
     * Four-selector overload; forwards to selectSubscribe4 the same way.
     */
    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        selector4: StateSelector<S, D>,
        subscribeConfig: SubscribeConfig2<Tuple4<A, B, C, D>>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B, C, D) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe4(this, model, selector1, selector2, selector3, selector4,
                subscribeConfig, onError, subscriber)
    }

    /**
     * Three-selector overload; forwards to selectSubscribe3.
     */
    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        subscribeConfig: SubscribeConfig2<Tuple3<A, B, C>>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B, C) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe3(this, model, selector1, selector2, selector3, subscribeConfig,
                onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        subscribeConfig: SubscribeConfig2<Tuple2<A, B>>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B) -> Unit
    ): Subscription2 {
        // selectSubscribe2 takes the model before the host and the selectors last, unlike the
        // other helpers.
        return SubscribeHelper.selectSubscribe2(model, this, subscribeConfig, onError, subscriber, selector1, selector2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        selector: StateSelector<S, A>,
        subscribeConfig: SubscribeConfig2<AsyncValue<A>>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 {
        // Single-selector overload; the config is typed on AsyncValue of the selected value.
        return SubscribeHelper.selectSubscribe1(this, model, selector, subscribeConfig, onError, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        selector: StateSelector<S, A>,
        subscribeConfig: SubscribeConfig2<AsyncValue<A>>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 {
        // Same shape as the single-selector overload but routed to the async helper.
        return SubscribeHelper.selectSubscribeOnAsync(this, model, selector, subscribeConfig, onError, subscriber)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        subscribeConfig: SubscribeConfig2<S>?,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription2 {
        // Whole-state subscription: the subscriber gets the full state S rather than selected
        // parts.
        return SubscribeHelper.subscribe(this, model, subscribeConfig, onError, subscriber)
    }
}
