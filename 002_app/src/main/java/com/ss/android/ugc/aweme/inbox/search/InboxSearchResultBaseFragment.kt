/*
 * Shared base for the inbox search result tabs. It observes the keyword view model, InboxSearchVM,
 * and tracks whether its page is selected. It defers a refresh of the subclass's result view model
 * until the tab is first selected while the keyword is non-empty. Subclasses supply the tab name
 * and result view model through getTabName and getSearchResultVM2. The fragment serves as its own
 * lifecycle owner and subscription receiver, and every subscribe overload delegates to
 * SubscribeHelper.
 */
package com.ss.android.ugc.aweme.inbox.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchVM
import app.ui.ActualReceiver
import app.ui.AsyncValue
import app.ui.ComponentFactory
import app.ui.DispatcherProvider
import app.ui.FeedVmFactoryA
import app.ui.FeedVmFactoryC
import app.ui.FeedVmFactoryD
import app.ui.FeedVmFactoryE
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerHost
import app.ui.Logger4
import app.ui.LogConfig
import app.ui.NewListFactory
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.ReceiverHolder
import app.ui.StateSelector
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.ViewModelHost
import app.ui.ViewModelStoreProvider
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewState
import app.ui.Function3
import app.ui.Function4
import app.ui.Function5
import app.ui.SixArgFunction
import app.ui.KeyWordStateSelector
import app.ui.SearchResultVM
import app.lambda.VmKeyLambda
import kotlin.jvm.internal.AwS586S0100000_21_I1

abstract class InboxSearchResultBaseFragment : AmeBaseFragment(), LifecycleOwnerHost, ViewModelHost {

    /**
     * Gates setUserFilter: while false, filter calls are only logged and never reach the result
     * view model. This class reads the flag but never sets it.
     */
    @JvmField
    var isInit: Boolean = false
    /**
     * Starts true so that the first onPageSelected may trigger a refresh. It is cleared on that
     * first selection whether or not a refresh actually ran.
     */
    @JvmField
    var pendingRefresh: Boolean = true
    /**
     * Set true by onPageSelected and false by onPageUnSelected; this class does not read it.
     */
    @JvmField
    var isPageSelected: Boolean = false

    // Picks where the view model lives depending on the configured scope.
    private val searchKeyWordVM: InboxSearchVM by run {
        // scope is fixed to NoopComponentMarkerB here, so the first branch is taken. That branch
        // uses ViewModelStoreProvider(this, true) and passes true to the A, C, D and E factories,
        // unlike the all-tab fragment, whose marker selects the third branch.
        val scope: Any = NoopComponentMarkerB
        when {
            scope == NoopComponentMarkerB -> {
                val provider = AssemVMFactory.createFactory(this, InboxSearchVM::class)
                AssemVMLazy(provider, VmKeyLambda(InboxSearchVM::class, 350), NewListFactory(), FeedVmFactoryA(this, true), ViewModelStoreProvider(this, true), VmKeyLambda(this, 351), KeyWordStateSelector, FeedVmFactoryC(this, true), FeedVmFactoryD(this, true), FeedVmFactoryE(this, true))
            }
            scope is ComponentFactory -> {
                val componentFactory = scope as ComponentFactory
                val provider = AssemVMFactory.createFactory(this, InboxSearchVM::class)
                val lazyValue = AssemVMLazyFactory.createLazy(this, componentFactory, provider, VmKeyLambda(InboxSearchVM::class, 350), VmKeyLambda(this, 352), KeyWordStateSelector, null, null, null)
                lazyValue
            }
            scope == NoopComponentMarker -> {
                val provider = AssemVMFactory.createFactory(this, InboxSearchVM::class)
                AssemVMLazy(provider, VmKeyLambda(InboxSearchVM::class, 350), NewListFactory(), AssemVMFactory.activityStoreProvider(this), AssemVMFactory.fragmentStoreProvider(this), VmKeyLambda(this, 353), KeyWordStateSelector, FeedVmFactoryC(this, false), FeedVmFactoryD(this, false), FeedVmFactoryE(this, false))
            }
            else -> {
                // Reached only when scope matches neither marker and is not a ComponentFactory.
                throw IllegalArgumentException("Do not support this scope here.")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = searchKeyWordVM
        // The dispatcher is chosen from the view model's usedInReusedScene flag, and the state
        // handler is built around this fragment.
        subscribe(vm, DispatcherProvider.provide(vm.usedInReusedScene), null, AwS586S0100000_21_I1(this, 111))
    }

    abstract fun getTabName(): String

    override fun onPageSelected(position: Int) {
        val logger = LogConfig.logLevel
        val tag = "InboxSearchResultBaseFragment"
        val builder = StringBuilderUtils.newBuilder().append("onPageSelected() - tabName = ").append(getTabName()).append(", position = ").append(position)
        Logger4.log(tag, StringBuilderUtils.toText(builder))
        isPageSelected = true
        // Example: the first selection with keyword "abc" refreshes the tab and clears the flag,
        // so later selections do not refresh. If the keyword is empty on the first selection,
        // nothing is refreshed, but the flag is still cleared, so no later selection refreshes
        // from here either.
        if (pendingRefresh) {
            val vm = searchKeyWordVM
            if (vm.keyword.length > 0) {
                getSearchResultVM2().refresh()
            }
            pendingRefresh = false
        }
    }

    override fun onPageUnSelected() {
        val logger = LogConfig.logLevel
        val tag = "InboxSearchResultBaseFragment"
        Logger4.log(tag, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onPageUnSelected() - tabName = ").append(getTabName())))
        isPageSelected = false
    }

    abstract fun getSearchResultVM2(): SearchResultVM

    /**
     * Logs the filter and the isInit value before checking it, so calls that are dropped still
     * appear in the log.
     */
    fun setUserFilter(userId: String?, userName: String?, avatarUrl: UrlModel?, isMention: Boolean) {
        val logger = LogConfig.logLevel
        val tag = "InboxSearchResultBaseFragment"
        val builder = StringBuilderUtils.newBuilder().append("setUserFilter() - uid = ").append(userId).append(", userName = ").append(userName).append(", isInit = ").append(isInit)
        Logger4.log(tag, StringBuilderUtils.toText(builder))
        if (isInit) {
            getSearchResultVM2().setUserFilter(userId, userName, avatarUrl, isMention)
        }
    }

    /**
     * No separate host owner: the fragment returns itself as the actual lifecycle owner, receiver
     * and holder in the overrides below.
     */
    final override fun getHostLifecycleOwner(): LifecycleOwner? = null

    final override fun getActualLifecycleOwner(): LifecycleOwner = this

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    final override fun getActualReceiver(): ActualReceiver = this

    final override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    /**
     * Returns null, so no receiver is offered for the host's view models.
     */
    final override fun getReceiverForHostVM(): ActualReceiver? = null

    final override fun getOwnLifecycleOwner(): LifecycleOwner = this

    final override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Every subscription override below is final and hands this fragment to SubscribeHelper as the
     * receiver, so subclasses cannot change how subscriptions are bound.
     */
    final override fun <S : ViewState, A> selectSubscribeOnAsync(viewModel: AssemViewModel<S>, selector: StateSelector<S, out A>, config: SubscribeConfig2<AsyncValue<A>>, errorHandler: ((Throwable) -> Unit)?, handler: (ActualReceiver, A) -> Unit): Subscription2 {
        return SubscribeHelper.subscribeAsyncWith1(this, viewModel, selector, config, errorHandler, handler)
    }

    final override fun <S : ViewState> subscribe(viewModel: AssemViewModel<S>, config: SubscribeConfig2<S>, errorHandler: ((Throwable) -> Unit)?, handler: (ActualReceiver, S) -> Unit): Subscription2 {
        return SubscribeHelper.subscribeModel(this, viewModel, config, errorHandler, handler)
    }

    final override fun <S : ViewState, A, B> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, config: SubscribeConfig2<Tuple2<A, B>>, errorHandler: ((Throwable) -> Unit)?, handler: Function3<in ActualReceiver, in A, in B, Unit>): Subscription2 {
        // Unlike the other helpers, subscribeWith2 takes the view model before the receiver and
        // takes the selectors last.
        return SubscribeHelper.subscribeWith2(viewModel, this, config, errorHandler, handler, selector1, selector2)
    }

    final override fun <S : ViewState, A, B, C> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, selector3: StateSelector<S, out C>, config: SubscribeConfig2<Tuple3<A, B, C>>, errorHandler: ((Throwable) -> Unit)?, handler: Function4<in ActualReceiver, in A, in B, in C, Unit>): Subscription2 {
        return SubscribeHelper.subscribeWith3(this, viewModel, selector1, selector2, selector3, config, errorHandler, handler)
    }

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, selector3: StateSelector<S, out C>, selector4: StateSelector<S, out D>, config: SubscribeConfig2<Tuple4<A, B, C, D>>, errorHandler: ((Throwable) -> Unit)?, handler: Function5<in ActualReceiver, in A, in B, in C, in D, Unit>): Subscription2 {
        return SubscribeHelper.subscribeWith4(this, viewModel, selector1, selector2, selector3, selector4, config, errorHandler, handler)
    }

    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector2: StateSelector<S, out B>, selector3: StateSelector<S, out C>, selector4: StateSelector<S, out D>, selector5: StateSelector<S, out E>, config: SubscribeConfig2<Tuple52<A, B, C, D, E>>, errorHandler: ((Throwable) -> Unit)?, handler: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>): Subscription2 {
        return SubscribeHelper.subscribeWith5(this, viewModel, selector1, selector2, selector3, selector4, selector5, config, errorHandler, handler)
    }

    /**
     * Takes the same AsyncValue config type as selectSubscribeOnAsync, but goes to subscribeWith1
     * instead of subscribeAsyncWith1.
     */
    final override fun <S : ViewState, A> selectSubscribe(viewModel: AssemViewModel<S>, selector: StateSelector<S, out A>, config: SubscribeConfig2<AsyncValue<A>>, errorHandler: ((Throwable) -> Unit)?, handler: (ActualReceiver, A) -> Unit): Subscription2 {
        return SubscribeHelper.subscribeWith1(this, viewModel, selector, config, errorHandler, handler)
    }

    /**
     * Intentionally empty: detaching needs no cleanup here.
     */
    final override fun onFragmentDetached() {}
}
