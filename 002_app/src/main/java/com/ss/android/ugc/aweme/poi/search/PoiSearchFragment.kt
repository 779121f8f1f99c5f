/*
 * Hosts the place (POI) search page. During creation it copies route arguments and activity intent
 * extras into PoiSearchVM. Once the view exists, it publishes itself as the IPoiSearchAbility of
 * the activity scope and registers two IPoiSearchProvider instances in its own fragment scope. On
 * destroy it undoes those registrations, logs a timing event built from the search VM's state and
 * then resets that VM and PoiSearchCreatorVM. onViewCreated reads isRefine and onDestroy reads the
 * timing and selection fields, so both depend on the values onCreate and onCreateView wrote
 * earlier.
 */
package com.ss.android.ugc.aweme.poi.search

import common.Ability
import common.AbilityBinder
import app.ui.AbilityHost2
import common.AbilityInvokeHandler
import common.AbilityLoadListener
import common.AbilityLocator
import common.AbilityScopes
import common.ActivityHelper
import common.ActivityResults
import app.ui.ActualReceiver
import app.ui.AssemEventLogger
import common.BaseActivity
import app.ui.BtmPageProvider
import app.ui.BtmTokenBuilder
import common.Callback3
import common.Callback4
import common.Callback5
import common.Callback6
import app.ui.ContextUtils
import common.DefaultVmConfig
import app.ui.EventTracker2
import common.FragmentUtils
import app.ui.GsonFactory
import common.HostActivity
import common.IdGenerator
import app.ui.LifecycleOwnerHolder
import common.MapUtils
import app.ui.PageAnnotation
import common.PageEventObserver
import common.PageViewModelHolder
import app.ui.PerfEvent
import app.ui.PerfTracker3
import app.ui.ProtocolRegistry
import common.ReceiverHolder
import common.ResultEntry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SearchPageHost
import common.SourceDefaultData
import app.ui.SourceRegistry
import app.ui.StateSelector
import common.StateSubscription
import common.StringChecks
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import app.ui.ViewModelHost
import app.ui.ViewState
import common.ViewUtils
import common.VmExtrasProvider
import common.VmFactoryProvider
import common.VmOwners
import common.VmScopes
import common.VmStoreProvider

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.system.TuxImmersionBar
import com.google.gson.s
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorVM
import com.ss.android.ugc.aweme.poi.creator.vm.PoiSearchCreatorVM
import com.ss.android.ugc.aweme.poi.search.eventtrack.IPoiSearchProvider
import com.ss.android.ugc.aweme.poi.search.eventtrack.PoiSearchCreationProvider
import com.ss.android.ugc.aweme.poi.search.eventtrack.PoiSearchMobProvider
import com.ss.android.ugc.aweme.poi.utils.PageDurationObserver

import java.lang.reflect.Proxy

import scene.BaseDelegate

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import online.lihon.tiktok.R

/**
 * Acts as its own ability host, receiver holder and lifecycle-owner holder: most of those getters
 * return this fragment, null or a fixed list, and the listener hooks do nothing.
 */
@PageAnnotation
class PoiSearchFragment : BasePage(), IPoiSearchAbility, ViewModelHost, SearchPageHost, BtmPageProvider, AbilityHost2, ScopeProvider {
    /**
     * Filled from the intent extra "use_creator_ui" in onCreateView and false before that, so a
     * hideKeyboard call made earlier does nothing; it also decides which PoiMobParam becomes
     * isRefine.
     */
    var creatorUi = false
    /**
     * Both providers are stored so onDestroy can unregister the exact instances registered in
     * onViewCreated; they stay null if no view was ever created, and then those unregister calls
     * are skipped.
     */
    var creationProvider: PoiSearchCreationProvider? = null
    var mobProvider: PoiSearchMobProvider? = null

    /**
     * Each optionalArg reads its key from the fragment arguments when value is read and yields
     * null when the key is absent.
     */
    val poiMobParamArg = RouteArgExtension.optionalArg(this, { arguments }, "poi_mob_param", PoiMobParam::class.java)

    val aidArg = RouteArgExtension.optionalArg(this, { arguments }, "aid", String::class.java)

    val pageSceneArg = RouteArgExtension.optionalArg(this, { arguments }, "page_scene", BaseDelegate::class.java)

    val mediaLocationJsonArg = RouteArgExtension.optionalArg(this, { arguments }, "media_location_meta_data_list_json", String::class.java)

    val retagEnterMethodArg = RouteArgExtension.optionalArg(this, { arguments }, "retag_enter_method", String::class.java)

    val afterPostDaysArg = RouteArgExtension.optionalArg(this, { arguments }, "after_post_days", String::class.java)

    /**
     * The Boolean args use the boxed type so an absent key stays null; readers compare with ==
     * true, so a missing key counts as false.
     */
    val fromFindNearbyPlaceClickArg = RouteArgExtension.optionalArg(this, { arguments }, "from_find_nearby_place_click", Boolean::class.javaObjectType)

    val skipSearchGpsShowArg = RouteArgExtension.optionalArg(this, { arguments }, "skip_search_gps_show", Boolean::class.javaObjectType)

    val showRecPoiReTagBannerArg = RouteArgExtension.optionalArg(this, { arguments }, "show_rec_poi_re_tag_banner", Boolean::class.javaObjectType)

    val editPostShowRecPoiArg = RouteArgExtension.optionalArg(this, { arguments }, "edit_post_show_rec_poi", Boolean::class.javaObjectType)

    val showBannerArg = RouteArgExtension.optionalArg(this, { arguments }, "show_banner", Boolean::class.javaObjectType)

    val sourceBtmTokenArg = RouteArgExtension.optionalArg(this, { arguments }, "source_btm_token", Void::class.java)

    /**
     * Each holder resolves its view model through owner, scope, store, factory and extras
     * providers built from this fragment, keyed by the view model's class name.
     */
    val poiSearchCreatorVmDelegate = PageViewModelHolder(
        PoiSearchCreatorVM::class,
        { PoiSearchCreatorVM::class.java.name },
        DefaultVmConfig(),
        VmOwners.of(this),
        VmScopes.of(this),
        { },
        VmStoreProvider(this, false),
        VmFactoryProvider(this, true),
        VmExtrasProvider(this),
    )

    val poiCreatorVmDelegate = PageViewModelHolder(
        PoiCreatorVM::class,
        { PoiCreatorVM::class.java.name },
        DefaultVmConfig(),
        VmOwners.of(this),
        VmScopes.of(this),
        { },
        VmStoreProvider(this, false),
        VmFactoryProvider(this, true),
        VmExtrasProvider(this),
    )

    /**
     * Every use of the search VM in this class goes through this getter, so all of them see the
     * one instance resolved by poiSearchVmDelegate.
     */
    @JvmName(name = "getSearchVM")
    fun getSearchVM(): PoiSearchVM {
        return poiSearchVmDelegate.value
    }

    val poiSearchVmDelegate = PageViewModelHolder(
        PoiSearchVM::class,
        { PoiSearchVM::class.java.name },
        DefaultVmConfig(),
        VmOwners.of(this),
        VmScopes.of(this),
        { },
        VmStoreProvider(this, false),
        VmFactoryProvider(this, true),
        VmExtrasProvider(this),
    )

    /**
     * Stays "system_exit" unless setExitReason overwrites it before getExitReason is read.
     */
    var exitReasonText = "system_exit"

    /**
     * Returns without effect when the fragment is detached; it gives the status and navigation
     * bars the same theme colour with dark icons. onResume calls it on every resume, and onStart
     * also calls it in creator UI.
     */
    fun applyImmersionBar() {
        (this@PoiSearchFragment.activity ?: return).let { activity ->
            ImmersionBar.with(activity).let { ImmersionBar ->
                TuxImmersionBar(activity, ImmersionBar).apply {
                    statusBarColor(R.attr.bx)
                    navigationBarColor(R.attr.bx)
                    darkFont(true)
                    notchSupport()
                }
            }
        }
    }

    override fun setExitReason(exitReason: String) {
        exitReasonText = exitReason
    }

    /**
     * No extra page parameters are reported for this page.
     */
    override fun getPageParams(): Map<String, String>? {
        return null
    }

    override fun getExitReason(): String {
        return exitReasonText
    }

    /**
     * Built from hashCode(), so the id is the same for as long as this object's hash code does not
     * change.
     */
    override fun getPageInstanceId(): String {
        return hashCode().toString()
    }

    /**
     * Theme y0 applies only when the scene is ADD_LOCATION or LOCATION_STICKER and enterFrom is
     * not "video_post_page"; a null PoiMobParam counts as not "video_post_page". Example:
     * LOCATION_STICKER with enterFrom "video_post_page" keeps the current theme but still restyles
     * the bars. An absent page_scene matches neither scene here, whereas onCreateView falls back
     * to ADD_LOCATION.
     */
    override fun applyActivityTheme(activity: Activity?) {
        if (poiMobParamArg.value?.enterFrom != "video_post_page" && (pageSceneArg.value == BaseDelegate.ADD_LOCATION || pageSceneArg.value == BaseDelegate.LOCATION_STICKER)) {
            activity?.setTheme(R.style.y0)
        }
        if (activity == null) return
        (activity as HostActivity).let { hostActivity ->
            ImmersionBar.with(hostActivity).let { ImmersionBar ->
                TuxImmersionBar(hostActivity, ImmersionBar).apply {
                    statusBarColor(R.attr.bx)
                    navigationBarColor(R.attr.bx)
                    darkFont(true)
                    notchSupport()
                }
            }
        }
    }

    /**
     * Sets result code 100 with the given ResultEntry on the host activity and finishes it; does
     * nothing when there is no host activity.
     */
    override fun exitWithDialog() {
        FragmentUtils.hostActivity(this)?.let {
            ActivityResults.setResult(
                it,
                100,
                ResultEntry("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHd2TPdrALVaog2iLZLmRYpBuWb+Wtvqxiuy+uozJm9vvKUoGci0j+33eTs0t+dfnf1syc=", null)
            )
            it.finish()
        }
    }

    /**
     * Acts only in creator UI. Each link of the chain (context, activity, window, decor view,
     * token, input service) may be null, and any null ends the call silently; flag 0 passes no
     * hide options.
     */
    override fun hideKeyboard() {
        if (creatorUi) {
            context?.let { ContextUtils.findActivity(it) }?.let { it.getWindow() }?.let { it.getDecorView() }?.let { it.getWindowToken() }?.let { windowToken ->
                (context?.let { ViewUtils.getSystemService(it, "input_method") } as? InputMethodManager)?.let { inputMethodManager ->
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }
    }

    /**
     * Binding and unbinding both go to AbilityBinder with this fragment as the host.
     */
    override fun bindAbility(statusCallback: Any, abilityClass: Class<*>) {
        AbilityBinder.bind(this@PoiSearchFragment, statusCallback, abilityClass)
    }

    override fun unbindAbility(statusCallback: Any, abilityClass: Class<*>) {
        AbilityBinder.unbind(this@PoiSearchFragment, statusCallback, abilityClass)
    }

    /**
     * Returns null for every class, so ability lookups through this host find nothing.
     */
    override fun <T> getAbility(abilityClass: Class<T>): T? {
        return null
    }

    /**
     * Always reports true.
     */
    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    /**
     * Listeners passed to these two hooks are dropped and never notified.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    /**
     * The same single PoiSearchScope appears in getParentScopes, checkParentScope and getScopes,
     * so a scope change has to be made in all three.
     */
    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(PoiSearchScope::class.java)
    }

    /**
     * This fragment serves as both its own and the actual lifecycle owner; there is no host owner
     * and no receiver for a host VM.
     */
    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this@PoiSearchFragment
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this@PoiSearchFragment
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun isCreatorUi(): Boolean {
        return creatorUi
    }

    override fun checkParentScope() {
        ScopeChecker.check(this@PoiSearchFragment, arrayOf<Class<*>>(PoiSearchScope::class.java))
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(PoiSearchScope::class.java)
    }

    /**
     * After super, it registers page tracking and observers, then binds the source token under
     * this page's code. It finally stores the page id found for this fragment in the search VM's
     * livePlayer field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AssemEventLogger.trackPage(this@PoiSearchFragment, "poi_search_main", null, false, null, null, 30)
        AssemEventLogger.observePage(this@PoiSearchFragment) { }
        activityConfiguration { }
        lifecycle.addObserver(PageDurationObserver({ }, 2))
        BtmTokenBuilder.bindSourceToken(this@PoiSearchFragment, getBtmPageCode(), sourceBtmTokenArg.value as String?)
        getSearchVM().livePlayer = BtmSDK.getPageId(PageFinder.via(this@PoiSearchFragment))
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The intent of the unwrapped activity is read first, because creatorUi must be set before
        // isRefine is chosen further down.
        context?.let { ContextUtils.unwrapActivity(it) }?.let { it.getIntent() }?.run {
            this@PoiSearchFragment.creatorUi = getBooleanExtra("use_creator_ui", false)
            // Only a positive page_start_ts counts; the default -1 skips both steps. Example: a
            // start 850 ms ago records a page_open duration of 850 and keeps the start time that
            // onDestroy uses for its duration.
            getLongExtra("page_start_ts", -1L).takeIf { it > 0L }?.let<Long, Unit> { pageStartTs ->
                getSearchVM().debugMatcherView = pageStartTs
                PerfTracker3.track(PerfEvent("poi_search").apply { stage = "page_open"; recordDuration(System.currentTimeMillis() - pageStartTs) })
            }
        }
        // Falls back to ADD_LOCATION when page_scene is absent.
        getSearchVM().pageScene = pageSceneArg.value ?: BaseDelegate.ADD_LOCATION
        getSearchVM().featureEnabledCache = showRecPoiReTagBannerArg.value == true
        getSearchVM().editPostShowRecPoi = editPostShowRecPoiArg.value == true
        getSearchVM().avatarView = aidArg.value
        // A parse failure of the caught Gson type, or a result that is not a List, becomes null
        // and then an empty ArrayList, so editPreviewApi is never null. as? checks only the List
        // type and not the element type.
        getSearchVM().editPreviewApi = try {
            val parsed: Any? = GsonProtectorUtils.fromJson(
                GsonFactory.create(),
                mediaLocationJsonArg.value,
                typeOf<List<MediaLocationMetaDataModel>>().javaType
            )
            parsed as? List<MediaLocationMetaDataModel>
        } catch (e: s) {
            null
        } ?: ArrayList()
        getSearchVM().retagEnterMethod = retagEnterMethodArg.value
        getSearchVM().FLAG_BITS = afterPostDaysArg.value
        getSearchVM().darkCardColors = fromFindNearbyPlaceClickArg.value == true
        getSearchVM().skipSearchGpsShow = skipSearchGpsShowArg.value == true
        // Creator UI takes the PoiMobParam held by PoiCreatorVM; otherwise it takes the route
        // argument. onViewCreated later reads this value for the source data.
        getSearchVM().isRefine = if (creatorUi) poiCreatorVmDelegate.value.poiMobParam else poiMobParamArg.value
        // The layout is inflated without being attached; if the result is not a View, null is
        // returned.
        val view = ViewUtils.inflate(inflater, R.layout.e7g, container, false) as? View
        // Setting the view-tree owners lets code that starts from the view find this fragment's
        // lifecycle, view-model store and saved-state owner. runCatching swallows any exception
        // here, and the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@PoiSearchFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@PoiSearchFragment)
                ActivityHelper.setup(activity as? BaseActivity)
            }
        }
        return view
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onResume() {
        super.onResume()
        applyImmersionBar()
    }

    override fun onStart() {
        super.onStart()
        // The soft-input mode is set again on every start, before the optional immersion-bar call.
        activity?.run { getWindow()?.setSoftInputMode(32) }
        if (creatorUi) applyImmersionBar()
    }

    override fun onPageReady() {
    }

    /**
     * The first fragment registers itself directly. A later one is appended to the receivers of
     * the existing AbilityInvokeHandler proxy. Proxy.getInvocationHandler throws
     * IllegalArgumentException for an object that is not a proxy, and the explicit throw for a
     * foreign handler lands in the same catch. Example: a plain registration becomes a new proxy
     * over [this, existing]; a third fragment is then appended, giving three receivers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { hostActivity ->
            val activityScope = AbilityScopes.ofActivity(hostActivity, null)
            val existing = AbilityLocator.find(activityScope, IPoiSearchAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.register(activityScope, this@PoiSearchFragment, IPoiSearchAbility::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (invocationHandler as AbilityInvokeHandler<Ability>).receivers.add(this@PoiSearchFragment)
                } catch (e: IllegalArgumentException) {
                    // The registered ability is no combining proxy yet: put both behind a new one
                    val handler = AbilityInvokeHandler<Ability>()
                    handler.receivers.add(this@PoiSearchFragment)
                    handler.receivers.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        IPoiSearchAbility::class.java.classLoader,
                        arrayOf<Class<*>>(IPoiSearchAbility::class.java),
                        handler
                    ) as IPoiSearchAbility
                    AbilityLocator.register(activityScope, proxy, IPoiSearchAbility::class.java, null, null)
                }
            }
        }
        // Registers the page-event observer for this fragment.
        PageEventObserver.observe(this@PoiSearchFragment, false, null, { }, 3)
        // Source data is taken from isRefine as set in onCreateView; when it is null, every field
        // is null.
        val parentHost = AbilityScopes.ofFragment(this@PoiSearchFragment, null)
        val param = getSearchVM().isRefine
        SourceRegistry.provide(
            parentHost,
            SourceDefaultData(
                param?.creationId,
                param?.contentType,
                param?.shootWay,
                param?.enterMethod,
                param?.enterFrom,
                param?.awemeType,
                param?.searchId,
                param?.creationExtraData,
            ),
            SourceDefaultData::class.java,
            "source_default_key"
        )
        // Each provider is registered separately under IPoiSearchProvider in the fragment scope
        // and kept in its field for onDestroy.
        PoiSearchCreationProvider(parentHost).apply {
            creationProvider = this
            ProtocolRegistry.register(parentHost, IPoiSearchProvider::class.java, listOf<IPoiSearchProvider>(this))
        }
        PoiSearchMobProvider(parentHost).apply {
            mobProvider = this
            ProtocolRegistry.register(parentHost, IPoiSearchProvider::class.java, listOf<IPoiSearchProvider>(this))
        }
    }

    /**
     * Exit is reported first. The unregister call names only the activity scope and the
     * IPoiSearchAbility class, not this fragment's receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSearchVM().reportExit("exit_search")
        this@PoiSearchFragment.activity?.run {
            AbilityLocator.unregister(
                AbilityScopes.ofActivity(this, null),
                IPoiSearchAbility::class.java,
                null
            )
        }
        val parentHost = AbilityScopes.ofFragment(this@PoiSearchFragment, null)
        creationProvider?.run { ProtocolRegistry.unregister(parentHost, IPoiSearchProvider::class.java, this) }
        mobProvider?.run { ProtocolRegistry.unregister(parentHost, IPoiSearchProvider::class.java, this) }
        // LinkedHashMap keeps the parameters in insertion order.
        val params = LinkedHashMap<String, String>()
        MapUtils.putParam(params, "enter_from", poiMobParamArg.value?.enterFrom)
        MapUtils.putParam(params, "poi_id", getSearchVM().selectedPoi?.poiId)
        // A non-empty featureEnabledCache in state gives "search", otherwise "default_search";
        // session_id is added only when StringChecks.hasText accepts the same value.
        val keyword = getSearchVM().state.featureEnabledCache
        MapUtils.putParam(params, "choose_poi_type", if (!keyword.isNullOrEmpty()) "search" else "default_search")
        if (StringChecks.hasText(getSearchVM().state.featureEnabledCache)) {
            MapUtils.putParam(params, "session_id", getSearchVM().feedView.toString())
        }
        MapUtils.putParam(params, "publish_log_id", getSearchVM().cardState?.publishLogId)
        // With no recorded start time the subtraction uses 0, so duration becomes the current
        // epoch milliseconds. Example: a start 2000 ms earlier gives "2000".
        MapUtils.putParam(params, "duration", (System.currentTimeMillis() - (getSearchVM().debugMatcherView ?: 0L)).toString())
        // Whether a POI was chosen depends only on whether cardState is non-null.
        MapUtils.putParam(params, "is_choose_poi", if (getSearchVM().cardState != null) "1" else "0")
        EventTracker2.logEvent("post_search_add_location_time", params)
        // The reset runs after the event is logged. Done earlier, selectedPoi, cardState and
        // featureEnabledCache would already be cleared and the event would report no choice and
        // "default_search".
        getSearchVM().run {
            selectedPoi = null
            cardState = null
            requestId = IdGenerator.next()
            cachedItems.clear()
            creationVmLazy = true
            setState { copy(featureEnabledCache = null) }
        }
        // Marks the creator VM as exited and turns off its enabled flag.
        poiSearchCreatorVmDelegate.value.run {
            exited = true
            setState { copy(enabled = false) }
        }
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    /**
     * Constant page code, also used by bindSourceToken in onCreate.
     */
    override fun getBtmPageCode(): String {
        return "a4257.b25801"
    }

    /**
     * Each selectSubscribe overload forwards to the SubscribeHelper method of matching arity, with
     * this fragment as the receiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback6<ActualReceiver, A, B, C, D, E, Unit>,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback5<ActualReceiver, A, B, C, D, Unit>,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback4<ActualReceiver, A, B, C, Unit>,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback3<ActualReceiver, A, B, Unit>,
    ): StateSubscription {
        // This helper takes its arguments in a different order: model first, then this fragment,
        // and the selectors last.
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Same as the one-selector form, but through the helper's async variant.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Subscribes to the whole state rather than to selected properties.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    /**
     * Holds a fixed page identifier string.
     */
    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjHELIOSIGEgLSQ+Kid9GColGioyOiYkDz0yLygpJzs="
    }
}
