package com.ss.android.ugc.aweme.groupcreation.fragment

import adapters.ScopeLambda
import adapters.TouchListener
import adapters.VmKeyLambda
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.groupcreation.vm.UnifiedGroupCreationVM
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import helpers.AbilityBinder
import helpers.AbilityHelper
import helpers.AbilityHost3
import helpers.AbilityLoadListener
import app.ui.AccountService2
import app.ui.ActivityBinder
import helpers.ActivityHost
import helpers.ActivityScope
import app.ui.ActualReceiver
import helpers.AppBarLayoutParams
import helpers.AppBarLayoutView
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.AsyncValue
import app.ui.BaseNoticeView
import helpers.CallbackHolder
import app.ui.ChatInboxTracker
import app.ui.ConfirmCallbacks
import app.ui.ConfirmWidgetViewHolder
import app.ui.ContactItemProvider
import app.ui.EventLogger4
import helpers.FiveArgFunction
import helpers.FourArgFunction
import app.ui.InboxEvent
import helpers.ItemDisplayAware
import app.ui.KeyboardHeightTracker
import app.ui.LifecycleBinder
import helpers.LifecycleHolder
import app.ui.NewListFactory
import app.ui.NoopComponentMarker
import app.ui.NoopComponentMarkerB
import app.ui.PageAnnotation
import helpers.PageInfoProvider
import app.ui.PowerHostDispatcher
import app.ui.PublicGroupTypes
import helpers.ReceiverHolder
import helpers.SchedulerHolder
import app.ui.ScopeChecker
import helpers.ScopeHolderProvider
import helpers.ScopeLifecycleProvider
import helpers.ScopeOwnerProvider
import helpers.ScopeReceiverProvider
import helpers.ScopeStoreProvider
import app.ui.ScrollContainer
import helpers.ScrollState
import app.ui.ScrollToggleListener
import app.ui.SelectedItemsHolder
import app.ui.SelectorRefreshable
import app.ui.SelectorRepository
import app.ui.SelectorSetStore
import app.ui.SelectorTabView
import app.ui.ShareContext2
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.StatusAbility
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.TabStateProvider
import helpers.ThreeArgFunction
import helpers.Triple3
import app.ui.Tuple2
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewHeightSyncer2
import app.ui.ViewState
import helpers.ViewUtils
import helpers.listHelper
import helpers.pageRegistry

import online.lihon.tiktok.R

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

@PageAnnotation
class UnifiedGroupCreationFragment : AbsContactSelectorFragment(), PageInfoProvider, ItemDisplayAware,
    TabStateProvider, AbilityHost3, AbilityBinder {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiI+JjojKzcpKDs6JytiHELIOSLz0yLygpJzt9HSslLyY2LAI+JjojCzcpKDs6JysKOy40JSAiPQ=="
    }

    override fun getScrollState(): ScrollState? = listController?.scrollState

    private var uuid: String? = null
    private var pageConfig: ShareContext2? = null
    private var appBarHolder: KeyboardHeightTracker? = null
    private var searchBarController: ViewHeightSyncer2? = null
    private var listController: listHelper? = null
    private var headerHolder: ConfirmWidgetViewHolder? = null
    private var selectorRefreshable: SelectorRefreshable? = null
    private var contactItemProvider: ContactItemProvider? = null
    private var selectorRepository: SelectorRepository? = null
    private var selectorTabView: SelectorTabView? = null
    private var confirmCallbacks: ConfirmCallbacks? = null
    private var selectedItemsHolder: SelectedItemsHolder? = null
    private var selectorSetStore: SelectorSetStore? = null
    private var statusAbility: StatusAbility? = null

    // The view model is resolved according to the scope it is bound to.
    private val vmLazy: AssemVMLazy<UnifiedGroupCreationVM> = run {
        val scope: Any = NoopComponentMarker
        val vmClass = UnifiedGroupCreationVM::class
        val keyFactory = VmKeyLambda(vmClass, 23)
        val defaultHolder = CallbackHolder.DEFAULT
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                NewListFactory(),
                ScopeOwnerProvider(this, true),
                ScopeStoreProvider(this, true),
                ScopeLambda(this, 87),
                defaultHolder,
                ScopeLifecycleProvider(this, true),
                ScopeReceiverProvider(this, true),
                ScopeHolderProvider(this, true)
            )
            scope is NoopComponentMarkerB -> AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                ScopeLambda(this, 88),
                defaultHolder,
                null,
                null,
                null
            )
            scope == NoopComponentMarker -> AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                NewListFactory(),
                AssemVMFactory.ownerProvider(this),
                AssemVMFactory.storeProvider(this),
                ScopeLambda(this, 89),
                defaultHolder,
                ScopeLifecycleProvider(this, false),
                ScopeReceiverProvider(this, false),
                ScopeHolderProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val vm: UnifiedGroupCreationVM by vmLazy

    private var bizLine: String = ""
    private var bizScene: String = ""
    private var clearOnDestroy = true

    override fun onVisibilityChanged(leak: Boolean) {}

    override fun onRestoreState(saved: Bundle?) {}

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        when (clazz) {
            SelectorRefreshable::class.java -> selectorRefreshable = ability as SelectorRefreshable
            ContactItemProvider::class.java -> contactItemProvider = ability as ContactItemProvider
            SelectorRepository::class.java -> selectorRepository = ability as SelectorRepository
            SelectorTabView::class.java -> selectorTabView = ability as SelectorTabView
            ConfirmCallbacks::class.java -> confirmCallbacks = ability as ConfirmCallbacks
            SelectedItemsHolder::class.java -> selectedItemsHolder = ability as SelectedItemsHolder
            SelectorSetStore::class.java -> selectorSetStore = ability as SelectorSetStore
            StatusAbility::class.java -> statusAbility = ability as StatusAbility

        }
        AbilityHelper.bind(this, ability, clazz)
    }

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        when (clazz) {
            SelectorRefreshable::class.java -> selectorRefreshable = null
            ContactItemProvider::class.java -> contactItemProvider = null
            SelectorRepository::class.java -> selectorRepository = null
            SelectorTabView::class.java -> selectorTabView = null
            ConfirmCallbacks::class.java -> confirmCallbacks = null
            SelectedItemsHolder::class.java -> selectedItemsHolder = null
            SelectorSetStore::class.java -> selectorSetStore = null
            StatusAbility::class.java -> statusAbility = null

        }
        AbilityHelper.unbind(this, ability, clazz)
    }

    override fun checkParentScope() { ScopeChecker.check(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java)) }

    override fun getAbility(clazz: Class<*>): Any? = when (clazz) {
        SelectorRefreshable::class.java -> selectorRefreshable
        ContactItemProvider::class.java -> contactItemProvider
        SelectorRepository::class.java -> selectorRepository
        SelectorTabView::class.java -> selectorTabView
        ConfirmCallbacks::class.java -> confirmCallbacks
        SelectedItemsHolder::class.java -> selectedItemsHolder
        SelectorSetStore::class.java -> selectorSetStore
        StatusAbility::class.java -> statusAbility
        else -> null
    }

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getParentScopes(): List<Class<*>> { val parentScopes = ArrayList<Class<*>>(); parentScopes.add(ContactSelectorFragmentScope::class.java); return parentScopes }

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getScopes(): List<Class<*>> { val scopes = ArrayList<Class<*>>(); scopes.add(ContactSelectorFragmentScope::class.java); return scopes }

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun adjustSoftInputMode(activity: Activity?) { activity?.window?.setSoftInputMode(48) }

    override fun releaseHost() { PowerHostDispatcher.release(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config = pageConfig ?: return
        if (config.colors?.needsRefresh != true) return
        activityConfiguration(AFwS187S0000000_21_I1.`get$arr$`(74))
    }

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureHost(AFwS187S0000000_21_I1.`get$arr$`(75))
        val args = arguments
        uuid = args?.getString("param_uuid") ?: savedInstanceState?.getString("param_uuid") ?: ""
        bizLine = args?.getString("open_platform_biz_line") ?: savedInstanceState?.getString("open_platform_biz_line") ?: ""
        bizScene = args?.getString("open_platform_biz_scene") ?: savedInstanceState?.getString("open_platform_biz_scene") ?: ""
        pageConfig = uuid?.let { pageRegistry.pages[it] }
        EventLogger4.log(pageConfig?.colors?.source ?: "", pageConfig?.colors?.chatType?.mobValue ?: "", AccountService2.currentUserId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = ViewUtils.inflate(inflater, R.layout.clr, container, false) as? View
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        searchBarController?.let {
            it.layoutListener?.let { listener ->
                it.parentView.removeOnLayoutChangeListener(listener)
                it.layoutListener = null
            }
        }
        if (clearOnDestroy) {
            uuid?.let {
                pageRegistry.listeners.remove(it)
                pageRegistry.pages.remove(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ViewUtils.putString("open_platform_biz_line", bizLine, outState)
        ViewUtils.putString("open_platform_biz_scene", bizScene, outState)
        ViewUtils.putString("default_category", pageConfig?.colors?.chatType?.value ?: "", outState)
        clearOnDestroy = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppBarLayoutView>(R.id.unified_app_bar_layout)?.let { appBar -> appBarHolder = KeyboardHeightTracker(appBar) }
        val anchor = view.findViewById<BaseNoticeView>(R.id.swe)
        val appBar = view.findViewById<AppBarLayoutView>(R.id.unified_app_bar_layout)
        val spacer = view.findViewById<View>(R.id.sw7)
        val searchBar = view.findViewById<View>(R.id.unified_private_search_bar)
        if (anchor != null && appBar != null && spacer != null) {
            searchBarController = ViewHeightSyncer2(anchor, appBar, spacer)
        }
        view.findViewById<ScrollContainer>(R.id.tew)?.let { container ->
            val controller = listHelper(this, container)
            controller.scrollState.let { scrollState ->
                val callback = TouchListener(controller, 7)
                if (!scrollState.listeners.contains(callback)) {
                    scrollState.listeners.add(callback)
                }
            }
            container.setOnTouchListener(controller.scrollState)
            container.setOnScrollChangeListener(ScrollToggleListener(controller))
            listController = controller
        }
        val header = ConfirmWidgetViewHolder(view)
        header.privateSelected = uuid?.let { pageRegistry.pages[it] }?.colors?.privateSelected ?: false
        headerHolder = header
        val layoutParams = searchBar.layoutParams
        if (layoutParams is AppBarLayoutParams) {
            layoutParams.scrollFlags = 0
            ViewUtils.setLayoutParams(searchBar, layoutParams)
        }
        pageConfig?.let { config ->
            LifecycleBinder.launch(this, false, null, AwS380S0200000_15_I1(this, config, 242), 3)
        }
        uuid?.let { key ->
            pageRegistry.listeners[key] = AwS555S0100000_21_I1(this, 783)
        }
        SubscribeHelper.subscribeWithDefaults(this, vm, SchedulerHolder.DEFAULT, null, AwS586S0100000_21_I1(this, 293), 6)
        PublicGroupTypes.report(ChatInboxTracker, InboxEvent.OPEN_CREATE_GROUP_PANEL)
    }

    override fun onPageHidden() {}

    override fun onNewIntent(intent: Intent?) {}

    override fun <S : ViewState, K1, K2, K3, K4, K5> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out K1>, prop2: StateSelector<S, out K2>, prop3: StateSelector<S, out K3>, prop4: StateSelector<S, out K4>, prop5: StateSelector<S, out K5>, config: SubscribeConfig2<Tuple52<K1, K2, K3, K4, K5>>, onError: Function1<in Throwable, Unit>, nextCallback: SixArgFunction<in ActualReceiver, in K1, in K2, in K3, in K4, in K5, Unit>): Subscription2 = SubscribeHelper.selectSubscribe5(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, onError, nextCallback)

    override fun <S : ViewState, K1, K2, K3, K4> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out K1>, prop2: StateSelector<S, out K2>, prop3: StateSelector<S, out K3>, prop4: StateSelector<S, out K4>, config: SubscribeConfig2<Tuple4<K1, K2, K3, K4>>, onError: Function1<in Throwable, Unit>, nextCallback: FiveArgFunction<in ActualReceiver, in K1, in K2, in K3, in K4, Unit>): Subscription2 = SubscribeHelper.selectSubscribe4(this, viewModel, prop1, prop2, prop3, prop4, config, onError, nextCallback)

    override fun <S : ViewState, K1, K2, K3> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out K1>, prop2: StateSelector<S, out K2>, prop3: StateSelector<S, out K3>, config: SubscribeConfig2<Triple3<K1, K2, K3>>, onError: Function1<in Throwable, Unit>, nextCallback: FourArgFunction<in ActualReceiver, in K1, in K2, in K3, Unit>): Subscription2 = SubscribeHelper.selectSubscribe3(this, viewModel, prop1, prop2, prop3, config, onError, nextCallback)

    override fun <S : ViewState, K1, K2> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out K1>, prop2: StateSelector<S, out K2>, config: SubscribeConfig2<Tuple2<K1, K2>>, onError: Function1<in Throwable, Unit>, nextCallback: ThreeArgFunction<in ActualReceiver, in K1, in K2, Unit>): Subscription2 = SubscribeHelper.selectSubscribe2(viewModel, this, config, onError, nextCallback, prop1, prop2)

    override fun <S : ViewState, K1> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out K1>, config: SubscribeConfig2<AsyncValue<K1>>, onError: Function1<in Throwable, Unit>, nextCallback: Function2<in ActualReceiver, in K1, Unit>): Subscription2 = SubscribeHelper.selectSubscribe1(this, viewModel, prop1, config, onError, nextCallback)

    override fun <S : ViewState, K1> selectSubscribeOnAsync(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out K1>, config: SubscribeConfig2<AsyncValue<K1>>, onError: Function1<in Throwable, Unit>, nextCallback: Function2<in ActualReceiver, in K1, Unit>): Subscription2 = SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop1, config, onError, nextCallback)

    override fun <S : ViewState> subscribe(viewModel: AssemViewModel<S>, config: SubscribeConfig2<S>, onError: Function1<in Throwable, Unit>, nextCallback: Function2<in ActualReceiver, in S, Unit>): Subscription2 = SubscribeHelper.subscribe(this, viewModel, config, onError, nextCallback)

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data) }
}
