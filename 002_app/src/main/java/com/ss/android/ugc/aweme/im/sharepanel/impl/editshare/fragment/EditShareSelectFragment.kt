package com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import common.AbilityBinder
import common.AbilityHost3
import common.AbilityLoadListener
import app.ui.AccountService2
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.ActualReceiver
import common.AssemContextProvider
import app.ui.AssemVMFactory
import app.ui.AsyncValue
import common.AttrResolver
import app.ui.BindNavCoroutine
import app.ui.ClearableInput
import app.ui.ContactEventType
import app.ui.ContactLoadEvent
import app.ui.ContactPresenter2
import app.ui.ContactReporter
import app.ui.ContactSearchEvent
import app.ui.ContactSearchHolder
import app.ui.ContactSelectEvent
import app.ui.ContactState
import app.ui.ContactSubscriber
import app.ui.ContactUpdateEvent
import common.CoroutineLauncher
import common.DefaultNavState
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EditShareExperiments
import app.ui.EnterMethod2
import common.FeatureFlags
import common.FlowScope
import app.ui.FragmentNavigator
import app.ui.FragmentUtils2
import app.ui.KeyboardVisibilityCallback
import app.ui.LifecycleOwnerHolder
import common.LifecycleTasks
import common.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import common.NavIconState
import app.ui.NavTitle
import app.ui.ProtocolRegistry
import common.ReceiverHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SearchBarHeight
import app.ui.SearchEditorActionListener
import common.SearchMode
import app.ui.SearchSubscriber
import app.ui.SearchTextWatcher7
import common.SettingsManager2
import common.ShareEntry
import common.SheetCallback
import app.ui.StringResolver3
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import common.SubscriptionHandle
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewInsetsHelper
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import common.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.util.EditShareProtocol
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.util.EditShareScope
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import Y.ACListenerS110S0200000_29_I1
import Y.ATListenerS366S0100000_29_I1
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS251S0300000_29_I1
import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import kotlinx.coroutines.flow.MutableStateFlow
import online.lihon.tiktok.R

class EditShareSelectFragment : BaseFragment(), ViewModelHost, SheetCallback, AbilityHost3, ScopeProvider {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw7KTcpOS49LSliICIjJGHELIOSspLSYnOy0tOyp9LjctLiI2JjFiDCs6PBYkKD02GyAgLCwnDjctLiI2JjE="
    }

    var navIcon: NavIconAction? = null
    var searchHolder: ContactSearchHolder? = null
    var searchBar: ClearableInput? = null
    var titleTextView: TuxTextView? = null
    var contentContainer: ConstraintLayout? = null
    var navBar: TuxNavBar? = null
    var navTitleView: TuxTextView? = null
    var closeAction: AwS532S0100000_29_I1? = null
    var dismissAction: AwS532S0100000_29_I1? = null
    var selectAction: AwS394S0200000_29_I1? = null
    var shareEntry: ShareEntry? = null
    var sendAction: AwS251S0300000_29_I1? = null
    var cancelAction: AwS532S0100000_29_I1? = null
    var reportExtras: AwS563S0100000_29_I1? = null
    var contactListener: AwS594S0100000_29_I1? = null
    var searchBarHeightValue: Int? = null
    var isSearchMode: Boolean = false
    var emptyFriendsList: Boolean = false
    var lowFriendsList: Boolean = false
    var showKeyboardOnLoad: Boolean = false
    var enterFromFlag: Boolean = false
    var extraMarginFlag: Boolean = false
    var searchFlag: Boolean = false
    var topMarginFlag: Boolean = false
    var pendingQuery: ((Boolean) -> Unit)? = null
    var pendingQueryText: String? = null
    var pendingQueryLabel: String? = null
    var flowId: String? = null
    var hasPendingSearch: Boolean = false
    var isPhotoPost: Boolean = false

    // Negative values resolve the nav state holders through lazies.
    val lazyThreshold: Int = FeatureFlags.lazyInitMode

    val viewModelLazy: Lazy<ContactSelectVM> = ViewModelLazy2(
        ContactSelectVM::class,
        AwS532S0100000_29_I1(AwS532S0100000_29_I1(this, 707), 711),
        AssemVMFactory(),
        ViewModelOwnerProvider.get(this),
        AssemContextProvider.get(this),
        AFwS201S0000000_29_I1.`get$arr$`(100),
        null,
        null,
        null
    )

    var isFirstShow: Boolean = true

    var defaultNavState: DefaultNavState? = null

    val defaultLazy: Lazy<Any?>? =
        if (lazyThreshold < 0) lazy(AFwS154S0000000_29_I1.`get$arr$`(235)) else null

    val defaultNavStateLazy: Lazy<Any?>? =
        if (lazyThreshold < 0) lazy(LazyThreadSafetyMode.NONE, AwS532S0100000_29_I1(this, 710)) else null

    val searchNavStateLazy: Lazy<Any?>? =
        if (lazyThreshold < 0) lazy(LazyThreadSafetyMode.NONE, AwS532S0100000_29_I1(this, 708)) else null

    // Current nav icon state; switched to the search holder in search mode.
    val navState: MutableStateFlow<Any?> = MutableStateFlow(
        if (lazyThreshold < 0) {
            defaultNavStateLazy!!.value
        } else {
            defaultNavState ?: DefaultNavState(this).also { defaultNavState = it }
        }
    )

    val navIconLazy: Lazy<Any?>? =
        if (lazyThreshold < 0) lazy(LazyThreadSafetyMode.NONE, AFwS154S0000000_29_I1.`get$arr$`(236)) else null

    val leadingActionLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, AwS532S0100000_29_I1(this, 709))

    val contactViewModel: ContactSelectVM
        get() = viewModelLazy.value

    fun getSearchNavState(): NavIconState {
        if (lazyThreshold < 0) {
            return searchNavStateLazy!!.value as NavIconState
        }
        return searchHolder ?: ContactSearchHolder(this).also { searchHolder = it }
    }

    fun getNavIcon(): NavIconAction {
        if (lazyThreshold < 0) {
            return navIconLazy!!.value as NavIconAction
        }
        return navIcon ?: NavIconAction().also { navIcon = it }
    }

    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val manager = view.context?.let { ViewUtils.getSystemService(it, "input_method") } as? InputMethodManager
        if (manager != null && manager.isActive) {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun setupSearchBar(searchBar: ClearableInput?) {
        searchBar?.setSearchBarHeight(SearchBarHeight.HIGH)
        val hintColor = activity?.let { AttrResolver.getColor(R.attr.a2d, it) }
        if (searchBar != null) {
            if (hintColor != null) {
                searchBar.editTextView?.setHintTextColor(hintColor)
            }
            searchBar.editTextView?.addTextChangedListener(SearchTextWatcher7(this))
            searchBar.editTextView?.setOnEditorActionListener(SearchEditorActionListener(this))
            searchBar.editTextView?.setOnTouchListener(ATListenerS366S0100000_29_I1(this, 2))
        }
        if (showKeyboardOnLoad && searchBar != null) {
            searchBar.editTextView?.let { editText ->
                editText.requestFocus()
                val manager = context?.let { ViewUtils.getSystemService(it, "input_method") } as? InputMethodManager
                manager?.showSoftInput(editText, 0)
            }
        }
    }

    override fun onSlide(sheet: TuxSheet, offset: Float) {}

    override fun onStateChanged(sheet: TuxSheet, state: Int) {}

    fun onGoToSearchClick() {
        val friendCount = AccountService2.get().currentUser?.friendCount ?: 0
        val selectedCount = (contactViewModel.getState_2() as ContactState).selectedList.size
        ContactReporter.report(
            contactViewModel.enterFrom,
            ContactEventType.CLICK_GO_TO_SEARCH,
            contactViewModel.enterMethod,
            contactViewModel.scenario,
            friendCount,
            selectedCount,
            null,
            reportExtras,
            320
        )
        applyPanelState(SearchMode.SEARCH)
    }

    fun applyPanelState(mode: SearchMode) {
        when (mode) {
            SearchMode.VERTICAL_NONE -> {
                searchBar?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                navTitleView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                navTitleView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }
            SearchMode.VERTICAL_LOW -> {
                searchBar?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                navTitleView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }
            SearchMode.VERTICAL_NORMAL -> {
                searchBar?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                navTitleView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }
            SearchMode.SEARCH -> {
                if (EditShareExperiments.isEnabled() && searchBarHeightValue != null) {
                    contentContainer?.layoutParams?.let {
                        it.height = (ScreenUtils.getScreenHeight(context) * 0.95f).toInt()
                    }
                }
                setupSearchBar(searchBar)
                if (!hasPendingSearch) {
                    hasPendingSearch = true
                    LifecycleTasks.launch(this, false, null, AwS549S0100000_15_I1(this, 814), 3)
                }
                ProtocolRegistry.getAll(
                    FragmentUtils2.findScope(this, null), EditShareProtocol::class.java, false
                )?.forEach { (it as EditShareProtocol).onEnterSearch() }
                contactViewModel.also { vm ->
                    vm.verticalMode.set(false)
                    vm.setSearching(true)
                    vm.refreshList()
                }
                searchBar?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
                contentContainer?.setBackgroundColor(StringResolver3.resolveColor(R.attr.a23))
                navBar?.setNavBackground(StringResolver3.resolveColor(R.attr.a23))
                navState.value = getSearchNavState()
                navBar?.LJJ(AwS563S0100000_29_I1(this, 137), "leading_icon")
            }
        }
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(
            EditShareScope::class.java))
    }

    override fun getAbility(clazz: Class<*>?): Any? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getParentScopes(): List<Class<*>> = arrayListOf(
        EditShareScope::class.java)

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getScopes(): List<Class<*>> = arrayListOf(EditShareScope::class.java)

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onBackPress(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = if (showKeyboardOnLoad) R.layout.ckk else R.layout.ckj
        val view: View? = ViewUtils.inflate(inflater, layout, container, false)
        runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        contactViewModel.exposure.tracker?.start()
    }

    override fun onStop() {
        super.onStop()
        contactViewModel.exposure.tracker?.stop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        ViewUtils.setOnClickListener(ACListenerS110S0200000_29_I1(this, view, 10), view)
        val method = arguments?.getString("enter_method")
            ?: EnterMethod2.MAIN_POSTING_CAMERA_ICON.value
        val enterFromVal = arguments?.getString("enter_from", "") ?: ""
        flowId = arguments?.getString("flow_id")
        pendingQueryText = arguments?.getString("scenario", null)
        isPhotoPost = arguments?.getBoolean("is_photo_post") ?: false

        contactViewModel.enterMethod = method
        contactViewModel.enterFrom = enterFromVal
        contactViewModel.scenario = pendingQueryText

        searchBar = view.findViewById(R.id.v_y)
        titleTextView = view.findViewById(R.id.q1v)
        contentContainer = view.findViewById(R.id.uuy)
        navTitleView = view.findViewById(R.id.q0l)
        navBar = view.findViewById(R.id.prm)

        val bar = navBar
        if (bar != null) {
            bar.setNavBackground(StringResolver3.resolveColor(R.attr.a25))
            val actions = NavActionsBuilder()
            val leading = leadingActionLazy.value
            if (leading != null) {
                actions.addLeading(leading as NavAction)
            }
            val icon = getNavIcon()
            icon.tag = "trailing_icon"
            icon.setIcon((navState.value as NavIconState).getIcon())
            icon.setOnClick(AwS532S0100000_29_I1(this, 712))
            actions.addTrailing(arrayOf<NavAction>(icon))
            val title = NavTitle()
            title.text = requireNotNull(bar.context).getString(2131848291)
            actions.title = title
            actions.showDivider = false
            bar.setNavActions(actions)
            CoroutineLauncher.launch(lifecycleScope, null, null, BindNavCoroutine(this, bar, null), 3)
        }

        view.findViewById<View>(R.id.ui_slot_content_list)?.apply {
            val bottomPadding = DimenUtils.roundToInt(DpConverter.dpToPx(24))
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }

        isSearchMode = arguments?.getBoolean("is_search_mode", false) ?: false
        emptyFriendsList = arguments?.getBoolean("empty_friends_list", false) ?: false
        lowFriendsList = arguments?.getBoolean("low_friends_list", false) ?: false

        if (SettingsManager2.getInstance().getIntValue(
                31744, 1, "studio_edit_share_panel_edge2edge", true) > 0
        ) {
            val sheetPageId = TuxSheet._pnsPageId
            FragmentNavigator.enableEdgeToEdge(this)
            // Keep the panel content above the navigation bar.
            contentContainer?.let { container ->
                container.fitsSystemWindows = false
                val bottomInset = ScreenUtils.getNavigationBarHeightHooked(container.context)
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop,
                    container.paddingRight,
                    bottomInset)
            }
        }

        if (EditShareExperiments.isEnabled()) {
            if (emptyFriendsList) {
                val baseHeight: Int? = DimenUtils.roundToInt(DpConverter.dpToPx(224))
                searchBarHeightValue = baseHeight

                if (extraMarginFlag && baseHeight != null) {
                    searchBarHeightValue = baseHeight + DimenUtils.roundToInt(DpConverter.dpToPx(30))
                }
                if (topMarginFlag) {
                    searchBarHeightValue = searchBarHeightValue?.let {
                        it + (DimenUtils.roundToInt(DpConverter.dpToPx(70)))
                    }
                }
                contentContainer?.layoutParams?.height = searchBarHeightValue!!
            } else if (lowFriendsList) {
                contentContainer?.layoutParams?.height = searchBarHeightValue!!
            }
        }
        val expandMode = when {
            isSearchMode || !showKeyboardOnLoad -> SearchMode.SEARCH
            emptyFriendsList -> SearchMode.VERTICAL_NONE
            lowFriendsList -> SearchMode.VERTICAL_LOW
            else -> SearchMode.VERTICAL_NORMAL
        }

        if (expandMode == SearchMode.SEARCH) {
            navBar?.let { navBarView ->
                val lp = navBarView.layoutParams as ConstraintLayout.LayoutParams
                lp.height = (DimenUtils.roundToInt(DpConverter.dpToPx(48)))
                ViewUtils.setLayoutParams(navBarView, lp)
            }
        }

        LifecycleTasks.launch(this, false, null, AwS394S0200000_29_I1(this, expandMode, 50), 3)

        applyPanelState(expandMode)

        val vm = contactViewModel
        val listener = contactListener
        if (vm.contactPresenter == null) {
            val presenter = ContactPresenter2(vm.viewModelScope, this, vm.enterMethod, listener)
            vm.contactPresenter = presenter
            presenter.onDataChanged = AwS532S0100000_29_I1(vm, 1194)
        }

        val fromGroupId = arguments?.getString("from_group_id")
        SubscribeHelper.selectSubscribeDefault(
            this,
            contactViewModel,
            ContactUpdateEvent.INSTANCE,
            DispatcherProvider.defaultConfig(),
            AwS594S0100000_29_I1(this, 99),
            4
        )
        SubscribeHelper.selectSubscribeDefault(
            this,
            contactViewModel,
            ContactSearchEvent.INSTANCE,
            DispatcherProvider.defaultConfig(),
            ContactSubscriber(this, fromGroupId, method, enterFromVal),
            4
        )
        SubscribeHelper.selectSubscribeDefault(
            this,
            contactViewModel,
            ContactLoadEvent.INSTANCE,
            DispatcherProvider.defaultConfig(),
            SearchSubscriber(this, enterFromVal, method),
            4
        )
        SubscribeHelper.selectSubscribeDefault(
            this,
            contactViewModel,
            ContactSelectEvent.INSTANCE,
            DispatcherProvider.defaultConfig(),
            AwS580S0100000_15_I1(this, 241),
            4
        )
        if (showKeyboardOnLoad && expandMode != SearchMode.SEARCH) {
            contactViewModel.also { model ->
                model.verticalMode.set(true)
                model.initList(true)
            }
        } else {
            setupSearchBar(searchBar)
            contactViewModel.also { model ->
                model.initList(false)
                model.refreshList()
            }
        }

        ViewInsetsHelper.setOnApplyWindowInsetsListener(view.rootView, KeyboardVisibilityCallback(this))
    }

    override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener?) {}

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        s: FlowScope<S, out A>,
        s2: FlowScope<S, out B>,
        s3: FlowScope<S, out C>,
        s4: FlowScope<S, out D>,
        s5: FlowScope<S, out E>,
        ak: SubscribeConfig2<Tuple52<A, B, C, D, E>>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function6<ActualReceiver, A, B, C, D, E, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(
            this, viewModel, s, s2, s3, s4, s5, ak, errorHandler, subscriber
        )
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        s: FlowScope<S, out A>,
        s2: FlowScope<S, out B>,
        s3: FlowScope<S, out C>,
        s4: FlowScope<S, out D>,
        ak: SubscribeConfig2<Tuple4<A, B, C, D>>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function5<ActualReceiver, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(
            this, viewModel, s, s2, s3, s4, ak, errorHandler, subscriber
        )
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        s: FlowScope<S, out A>,
        s2: FlowScope<S, out B>,
        s3: FlowScope<S, out C>,
        ak: SubscribeConfig2<Tuple3<A, B, C>>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function4<ActualReceiver, A, B, C, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(
            this, viewModel, s, s2, s3, ak, errorHandler, subscriber
        )
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        s: FlowScope<S, out A>,
        s2: FlowScope<S, out B>,
        ak: SubscribeConfig2<Tuple2<A, B>>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function3<ActualReceiver, A, B, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(
            viewModel, this, ak, errorHandler, subscriber, s, s2
        )
    }

    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        s: FlowScope<S, out A>,
        ak: SubscribeConfig2<AsyncValue<A>>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function2<ActualReceiver, A, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(
            this, viewModel, s, ak, errorHandler, subscriber
        )
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        s: FlowScope<S, out A>,
        ak: SubscribeConfig2<AsyncValue<A>>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function2<ActualReceiver, A, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(
            this, viewModel, s, ak, errorHandler, subscriber
        )
    }

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        ak: SubscribeConfig2<S>,
        errorHandler: Function1<Throwable, Unit>,
        subscriber: Function2<ActualReceiver, S, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(
            this, viewModel, ak, errorHandler, subscriber
        )
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(abilityLoadListener: AbilityLoadListener?) {}
}
