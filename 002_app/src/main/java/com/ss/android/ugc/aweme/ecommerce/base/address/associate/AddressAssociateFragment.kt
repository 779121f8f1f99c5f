package com.ss.android.ugc.aweme.ecommerce.base.address.associate

import app.ui.ActivityBinder
import shared.ActivityHost
import shared.AddressAdapter
import app.ui.AddressAuthState
import shared.AddressEditorActionListener
import app.ui.AddressInputTracker
import app.ui.AddressListenerHub
import app.ui.AddressSelectListener
import app.ui.AddressSuggestionHelper
import shared.AddressTextWatcher
import shared.AsyncValue
import shared.AttrResolver
import app.ui.BtmPageProvider
import shared.ButtonStyle
import shared.Callback3
import shared.Callback4
import shared.Callback5
import shared.Callback6
import app.ui.ClearableInput
import shared.ClearableInputBuilder
import shared.ComponentStrategyFactory
import shared.DebugFlags
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EditTextView
import shared.ErrorCode
import shared.ErrorReporter
import shared.ErrorState
import shared.FragmentCallbacks
import app.ui.ImmersionBarHelper
import shared.JediHost
import app.ui.JediReceiver
import app.ui.JediState
import app.ui.JediSubscribeHelper
import shared.JsonUtils
import shared.KClassRefs
import shared.LayoutListener
import shared.LazyFactory
import shared.LazyValue
import shared.LifecycleOwnerProvider
import app.ui.ListenerRegistry
import shared.LoadStatus
import app.ui.LocationBarView
import shared.LocationState
import shared.MapUtils
import shared.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import shared.PageCode
import shared.PageTracker
import shared.ReceiverOwner
import app.ui.RtlUtils
import shared.SensitiveApi
import shared.SensitiveApiToken
import app.ui.StateSelector
import shared.StatusModel
import shared.StatusView
import shared.StrategyConfig
import shared.StringResolver
import shared.SubscriptionConfig
import shared.SubscriptionHandle
import shared.SubscriptionReceiver
import shared.SuggestionState
import shared.TrackerDispatcher
import shared.Tuple1
import shared.Tuple2
import shared.Tuple3
import shared.Tuple4
import shared.Tuple5
import shared.ViewHider
import shared.ViewInflater
import shared.ViewModelFactoryConfig
import shared.ViewModelFactoryOwner
import shared.ViewUtils
import app.ui.VisibilityAnimator

import callbacks.ClickActionListener
import callbacks.EditClearListener
import Y.PageScrollListener
import callbacks.PrefillRunnable

import synthetic.BackClickListener

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.tools.utils.KeyboardUtils

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS126S1100000_30_I1
import kotlin.jvm.internal.AwS138S0400000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1

import online.lihon.tiktok.R

class AddressAssociateFragment : ECBaseFragment(), JediHost, ViewModelFactoryOwner<ViewModelProvider.Factory>, BtmPageProvider {

    companion object {
        @JvmField
        var instance: AddressAssociateFragment? = null

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZy43HELIOSLDcpOjx9KTY/Jiw6KTEpZw43LDcpOjwSOzYjKiYyPCAKOy40JSAiPQ=="

        @JvmStatic
        fun handleExit(fragment: AddressAssociateFragment, withResult: Boolean) {
            val keyboardUtil = fragment.keyboardVisibilityUtil
            val isKeyboardOpen = keyboardUtil != null && keyboardUtil.isKeyboardVisible()
            if (isKeyboardOpen) {
                KeyboardUtils.hideKeyboard(fragment.editText, fragment.context)
                val currentSearchType = fragment.getViewModel().previousPage
                val fillDuration = System.currentTimeMillis() - fragment.enterTimestamp
                val isFromManualShipping = fragment.enterParams?.sourcePage == 1
                
                val entranceInfo = fragment.getViewModel().trackParams?.get("entrance_info")?.toString()
                val editFrom = fragment.getViewModel().trackParams?.get("fill_type")?.toString()
                
                AddressSuggestionHelper.reportFillDuration(fillDuration, currentSearchType, entranceInfo, editFrom, isFromManualShipping)
            }
            
            fragment.getViewModel().lastAction = "return"
            if (withResult) {
                AddressInputTracker.exitFlag = true
                fragment.exitCallback?.invoke()
            } else {
                fragment.getSafeFragmentManager()?.LJLLILLLL()
            }
        }
    }

    var componentService: IComponentStrategyService? = null
    var addressAdapter: AddressAdapter? = null
    var recyclerView: RecyclerView? = null
    var navBar: TuxNavBar? = null
    var searchBar: ClearableInput? = null
    var titleView: TuxTextView? = null
    var keyboardVisibilityUtil: KeyBoardVisibilityUtil? = null
    var statusView: StatusView? = null
    var editText: EditTextView? = null
    var loadingContainer: ViewGroup? = null
    var locationPermissionView: LocationBarView? = null
    var globalLayoutListener: LayoutListener? = null
    var isEditingLocation = false
    var exitCallback: (() -> Unit)? = null
    var enterParams: AddressPageStarter.AddressAssociateEnterParams? = null
    var isLocationRequested = false
    var enterTimestamp: Long = 0
    var isExiting = false
    val factoryMode: Int = ViewModelFactoryConfig.mode
    val factoryLazy: LazyValue<*>? = if (factoryMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 495)) else null
    val viewModelLazy: lifecycleAwareLazy<AddressAssociateViewModel>

    init {
        val modelClass = KClassRefs.of(AddressAssociateViewModel::class.java)
        val keyFactory = AwS533S0100000_30_I1(modelClass, 494)
        val stateFactory = AFwS246S0000000_30_I1.`get$arr$`(9)
        viewModelLazy = lifecycleAwareLazy(this, keyFactory, AwS138S0400000_30_I1(this, keyFactory, modelClass, stateFactory, 2))
    }

    var shouldAutoPrefill = true
    var isFirstResume = true
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val fragmentCallbacks = FragmentCallbacks(this)
    var networkStateListener: AddressSelectListener? = AddressSelectListener(this)

    // The location bar is only shown while the input is empty and location access has not been granted.
    fun refreshViewState() {
        val params = enterParams
        if (params?.locationUseBar != null && !AddressAuthState.isGranted()) {
            val input = editText
            val inputText: CharSequence? = if (input != null) SensitiveApi.getText(input,
                    SensitiveApiToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsGa2Pg4OQ5RODt+TbAv7M4T3tP1JDuI25fMsKL9ZcjPEJtzU/sphPg9KQI6qolw5NIpbQ7FQUlSc2OObntWfg",
                    null)) else null
            if (inputText != null && inputText.length != 0) {
                val currentInput = editText
                if (currentInput != null) {
                    val editable: Editable? = SensitiveApi.getText(currentInput,
                            SensitiveApiToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsGa2Pg4OQ5RODt+TbAv7M4T3tP1JDuI25fMsKL9ZcjPEJtzU/sphPg9KQI6qolw5NIpbQ7FQUlSc2OObntWfg",
                            null))
                    if (editable != null && editable.length > 3) {
                        val barView: View? = locationPermissionView
                        if (barView != null) {
                            val visibility = barView.visibility
                            barView.visibility = View.GONE
                            VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, barView)
                        }
                    }
                }
            } else {
                val barView: View? = locationPermissionView
                if (barView != null) {
                    val visibility = barView.visibility
                    barView.visibility = View.VISIBLE
                    VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, barView)
                }
                if (shouldAutoPrefill) {
                    val trackParams = getViewModel().trackParams
                    val currentFragment = instance
                    if (currentFragment != null) {
                        TrackerDispatcher().dispatch(currentFragment, AwS126S1100000_30_I1(trackParams, 27))
                    }
                    shouldAutoPrefill = false
                }
            }
        } else {
            val barView: View? = locationPermissionView
            if (barView != null) {
                val visibility = barView.visibility
                barView.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, barView)
            }
        }
        if (enterParams?.sourcePage != 2 && enterParams?.sourcePage != 1) {
            val barView: View? = locationPermissionView
            if (barView != null && barView.visibility == View.VISIBLE) {
                val listView = recyclerView
                if (listView == null || listView.visibility != View.VISIBLE) {
                    titleView?.let { ViewUtils.setVisibility(it, View.GONE) }
                    return
                }
            }
            titleView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            return
        }
        titleView?.let { ViewUtils.setVisibility(it, View.GONE) }
    }

    fun getSafeFragmentManager(): FragmentManager? {
        return try {
            if (isAdded && !isDetached) parentFragmentManager else null
        } catch (e: Exception) {
            ErrorReporter.report(ErrorCode.ERR20009, e, null)
            null
        }
    }

    fun getViewModel(): AddressAssociateViewModel {
        return (viewModelLazy as LazyValue<*>).value as AddressAssociateViewModel
    }

    override val pageInstanceId: String
        get() = this.hashCode().toString()

    override fun getBtmPageCode(): String {
        return PageCode.ADDRESS_ASSOCIATE_PAGE.getPageCode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        withState(getViewModel(), AwS564S0100000_30_I1(this, 172))
        
        val registry = AddressListenerHub.getInstance()
        val listener = networkStateListener
        if (listener != null) {
            (registry.listeners as ArrayList<Any?>).remove(listener)
        }
        networkStateListener = null
        
        getSafeFragmentManager()?.LLD(fragmentCallbacks)
        keyboardVisibilityUtil?.release()
        mainHandler.removeCallbacksAndMessages(null)
        view?.rootView?.viewTreeObserver?.let { viewTreeObserver ->
            val layoutListener = globalLayoutListener
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            ListenerRegistry.unregister(viewTreeObserver, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        globalLayoutListener = null
    }

    override fun onResume() {
        if (DebugFlags.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            PageTracker.recordNonMainPage(AddressAssociateFragment::class.java.name)
        }
        super.onResume()
        
        getViewModel().lastResumeTime = System.currentTimeMillis()
        
        if (isFirstResume) {
            if (enterParams?.sourcePage != 2 && enterParams?.address?.items?.find { it.key == "address" }?.value != null) {
                val initialAddress = enterParams?.address?.items?.find { it.key == "address" }?.value
                if (initialAddress != null) {
                    editText?.let { editText ->
                        HandlerHook.viewPost(editText, PrefillRunnable(editText, this, initialAddress, 2))
                    }
                }
            }
            withState(getViewModel(), AwS564S0100000_30_I1(this, 173))
            
            isFirstResume = false
        }
        
        refreshViewState()
    }

    fun renderState(state: LoadStatus) {
        when (state) {
            LoadStatus.LOADING -> {
                loadingContainer?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
                recyclerView?.let { ViewUtils.setRecyclerViewVisibility(it, View.GONE) }
                statusView?.let { ViewUtils.setStatusViewVisibility(it, View.GONE) }
            }

            LoadStatus.SUCCESS -> {
                statusView?.let { ViewUtils.setStatusViewVisibility(it, View.GONE) }
                loadingContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
            }

            LoadStatus.NO_RESULT -> {
                val currentContext = context
                if (currentContext != null) {
                    statusView?.apply {
                        setStatus(StatusModel().apply {
                            icon = DrawableBuilder().apply {
                                iconRes = R.drawable.nd
                            }.build(currentContext)
                            iconRes = 0
                            iconWidth = DimenUtils.toPx(DpConverter.toDp(130))
                            iconHeight = DimenUtils.toPx(DpConverter.toDp(96))
                            title = currentContext.getString(R.string.mxx)
                        })
                    }
                    recyclerView?.let { ViewUtils.setRecyclerViewVisibility(it, View.GONE) }
                    loadingContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
                    statusView?.let { ViewUtils.setStatusViewVisibility(it, View.VISIBLE) }
                    titleView?.let {
                        val barView: View? = locationPermissionView
                        val shouldShowTitle = (barView == null || barView.visibility != View.VISIBLE) &&
                                              (enterParams?.sourcePage != 2) &&
                                              (enterParams?.sourcePage != 1)
                        ViewUtils.setVisibility(it, if (shouldShowTitle) View.VISIBLE else View.GONE)
                    }
                }
            }

            LoadStatus.FAILED -> {
                val currentContext = context
                if (currentContext != null) {
                    statusView?.apply {
                        setStatus(StatusModel().apply {
                            icon = DrawableBuilder().apply {
                                iconRes = R.drawable.nq
                            }.build(currentContext)
                            iconRes = 0
                            iconWidth = DimenUtils.toPx(DpConverter.toDp(130))
                            iconHeight = DimenUtils.toPx(DpConverter.toDp(96))
                            title = currentContext.getString(R.string.mxv)
                            buttonAction = AwS395S0200000_30_I1(currentContext, this@AddressAssociateFragment, 49)
                        })
                        setButtonTopMargin(DimenUtils.toPx(DpConverter.toDp(20)))
                    }
                    recyclerView?.let { ViewUtils.setRecyclerViewVisibility(it, View.GONE) }
                    loadingContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
                    statusView?.let { ViewUtils.setStatusViewVisibility(it, View.VISIBLE) }
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        instance = this
        
        val model = getViewModel()
        val params = enterParams
        model.enterParams = params
        model.address = params?.address
        model.previousPage = params?.previousPage
        val trackParams = params?.trackParams?.let { JsonUtils.toHashMap(it) }
        model.trackParams = trackParams
        
        val tracker = model.suggestionHelper
        val previousPage = model.previousPage
        val pageName = params?.pageName
        if (pageName != null) {
            tracker.pageName = pageName
        }
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("previous_page", previousPage),
            Pair("fill_type", trackParams?.get("fill_type")),
            Pair("entrance_info", trackParams?.get("entrance_info")),
            Pair("trigger_event", "click_map_pin"),
            Pair("address_authorization_type", AddressAuthState.authType())
        )
        tracker.commonParams = MapUtils.fromPairs(pairs)
        
        getViewModel().lastResumeTime = System.currentTimeMillis()
        
        getSafeFragmentManager()?.LJFF(fragmentCallbacks)
        
        ViewUtils.bindClickListener(BackClickListener(0), view)

        val immersionBar = ImmersionBarHelper.createBar(this)
        immersionBar.setColorAttr(R.attr.bx)
        immersionBar.commit()
        
        addressAdapter = AddressAdapter(getViewModel(), this)
        recyclerView = view.findViewById<RecyclerView>(R.id.djh)
        searchBar = view.findViewById<ClearableInput>(R.id.v_y)
        titleView = view.findViewById<TuxTextView>(R.id.title)
        statusView = view.findViewById<StatusView>(R.id.x73)
        loadingContainer = view.findViewById<ViewGroup>(R.id.od2)

        recyclerView?.adapter = addressAdapter

        enterParams?.let {
            if (it.sourcePage == 2) {
                recyclerView?.addOnScrollListener(PageScrollListener(this, 1))
            }
        }

        locationPermissionView = view.findViewById<LocationBarView>(R.id.bcn)
        locationPermissionView?.bindLocationUseBar(enterParams?.locationUseBar)
        locationPermissionView?.setGrantBtnClickListener(AwS533S0100000_30_I1(this, 971))
        navBar = view.findViewById<TuxNavBar>(R.id.bco)
        
        if (enterParams?.isFullPage == 0) {
            statusView?.setLayoutVariant(1)
        }

        if (enterParams?.isFullPage == 0) {
            navBar?.let { ViewHider.show(it) }
            navBar?.setNavActions(NavActionsBuilder().apply {
                setStartActions(arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_chevron_left_ltr
                        visible = true
                        onClick(AwS533S0100000_30_I1(this@AddressAssociateFragment, 972))
                    }
                ))
                
                navTitle = NavTitle().apply {
                    title = view.context.getString(R.string.i__)
                }

                setEndActions(arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_x_mark_small
                        visible = true
                        contentDescription = StringResolver.getString(R.string.tiktok_close_view)
                        onClick(AwS533S0100000_30_I1(this@AddressAssociateFragment, 973))
                    }
                ))
            })
        } else {
            navBar?.let { ViewHider.hide(it) }

            searchBar?.let { input ->
                val startAction = ClearableInputBuilder()
                startAction.setStyle(ButtonStyle.SECONDARY)
                startAction.iconRes = R.raw.icon_chevron_left_ltr
                startAction.icon?.setIconRes(R.raw.icon_chevron_left_ltr)
                startAction.setPadding(DimenUtils.toPx(DpConverter.toDp(0)), DimenUtils.toPx(DpConverter.toDp(8)),
                    DimenUtils.toPx(DpConverter.toDp(0)), DimenUtils.toPx(DpConverter.toDp(0)))
                val clickListener = ClickActionListener(AwS564S0100000_30_I1(this, 541), 98)
                startAction.clickListener = clickListener
                startAction.icon?.let { iconView -> ViewUtils.bindListener(iconView, clickListener) }
                input.setStartAction(startAction)
            }
        }

        searchBar?.findViewById<View>(R.id.va1)?.let {
            RtlUtils.setPadding(it, DimenUtils.toPx(DpConverter.toDp(0)), DimenUtils.toPx(DpConverter.toDp(0)),
                DimenUtils.toPx(DpConverter.toDp(0)), DimenUtils.toPx(DpConverter.toDp(0)), 16)
            AttrResolver.resolveColor(R.attr.bx, it.context)?.let { color -> it.setBackgroundColor(color) }
        }

        if (enterParams?.sourcePage == 2) {
            searchBar?.let { ViewHider.hide(it) }
        }

        editText = searchBar?.getEditTextView()
        titleView?.text = context?.getString(R.string.mxy)
        
        if (enterParams?.sourcePage == 1) {
            titleView?.let { ViewHider.hide(it) }
        }
        
        if (enterParams?.sourcePage != 2) {
            activity?.let { activity ->
                keyboardVisibilityUtil = KeyBoardVisibilityUtil(activity, 16, AwS595S0100000_30_I1(this, 114))
            }
        }
        
        if (enterParams?.isFullPage == 0) {
            this.view?.let { contentView ->
                contentView.rootView?.let { rootView ->
                    val rect = Rect()
                    globalLayoutListener = LayoutListener(contentView, rect, rootView, this)
                    ViewUtils.addGlobalLayoutListener(rootView.viewTreeObserver, globalLayoutListener)
                }
            }
        }

        editText?.let { editText ->
            editText.isSaveEnabled = false
            editText.addTextChangedListener(AddressTextWatcher(editText, this))

            searchBar?.setOnClickClearListener(EditClearListener(editText, this, 76))
            
            context?.let { context ->
                editText.setHint(context.getString(R.string.mxw))
                
                if (enterParams?.sourcePage != 1 && enterParams?.sourcePage != 2) {
                    editText.setOnEditorActionListener(AddressEditorActionListener(editText, context, this))
                }
            }
        }
        
        renderState(LoadStatus.LOADING)
        JediSubscribeHelper.selectSubscribeWithDefaults(this, getViewModel(), SuggestionState.INSTANCE, AwS595S0100000_30_I1(this, 115))
        JediSubscribeHelper.selectSubscribeWithDefaults(this, getViewModel(), LocationState.INSTANCE, AwS595S0100000_30_I1(this, 116))
        JediSubscribeHelper.selectSubscribeWithDefaults(this, getViewModel(), ErrorState.INSTANCE, AwS595S0100000_30_I1(this, 117))

        val registry = AddressListenerHub.getInstance()
        val listener = networkStateListener
        if (listener != null) {
            (registry.listeners as ArrayList<Any?>).add(listener)
        }
        
        if (enterParams?.sourcePage == 1) {
            getViewModel().setState(AwS564S0100000_30_I1(LoadStatus.SUCCESS, 540))
            return
        }
        getViewModel().startInitialLoad()
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, function: (S1) -> R): R {
        return function(model.state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = if (container != null) {
            ViewInflater.inflate(inflater.context, R.layout.aif, container)
        } else {
            null
        }
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>, config: SubscriptionConfig<S>,
        function: (JediReceiver, S) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.subscribe(this, model, config, function)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>, prop1: StateSelector<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>, function: (JediReceiver, A) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe1(this, model, prop1, config, function)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>, function: Callback3<in JediReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe2(this, model, prop1, prop2, config, function)
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>, prop: StateSelector<S, out AsyncValue<out T>>,
        config: SubscriptionConfig<Tuple1<AsyncValue<T>>>,
        onError: (JediReceiver, Throwable) -> Unit, onLoading: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>, config: SubscriptionConfig<Tuple3<A, B, C>>,
        function: Callback4<in JediReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, function)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>, prop4: StateSelector<S, out D>, config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        function: Callback5<in JediReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, function)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>, prop1: StateSelector<S, out A>, prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>, prop4: StateSelector<S, out D>, prop5: StateSelector<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        function: Callback6<in JediReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, function)
    }

    override fun getPageParams(): Map<String, String>? = null

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerProvider
        get() = this

    override val receiver: SubscriptionReceiver
        get() = this

    override val receiverHolder: ReceiverOwner<JediReceiver>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    // Uses the lazily created factory when the configured mode is negative, otherwise a cached component strategy service.
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        if (factoryMode < 0) {
            return factoryLazy!!.value as ViewModelProvider.Factory
        }
        var service = componentService
        if (service == null) {
            service = ComponentStrategyFactory.createDefault(ComponentStrategyFactory.INSTANCE, this, StrategyConfig.create(null), null,
                AFwS137S0000000_16_I1.`get$arr$`(18), 6)
            componentService = service
        }
        return service
    }
}
