/*
 * Shows a SKU selection panel as a bottom-sheet fragment. On view creation it builds per-module
 * config processors in the panel view model, inflates and sizes the layout, and registers
 * screen-capture, app-background and screenshot listeners that onDestroyView removes again. It
 * also acts as an ability host: bindAbilities and unbindAbilities route five abilities through
 * bindAbility and unbindAbility, which keep each one in a typed field that getAbility reads back.
 * The ability objects come from getters that either read lazy holders, when lazyInitMode is
 * negative, or fill plain fields on first use. isScreenshotBlocked reports whether something else
 * covers the panel.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.strategy

import app.ui.AbilityBinder
import app.ui.AbilityContext
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityProvider
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppBackgroundListener
import app.ui.BundleHolder
import app.ui.ConfigServiceApi
import app.ui.ConfirmButtonView
import app.ui.DataAbility
import app.ui.DelayedExecutor
import app.ui.ErrorCode
import app.ui.ErrorReporter
import app.ui.GodaManager
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LifecycleBinder
import app.ui.PanelFlags
import app.ui.PanelLayoutListener
import app.ui.PanelSheetAbility
import app.ui.PanelStateAbility
import app.ui.PdpGodaManager
import app.ui.PermissionUtils
import app.ui.ProductPackHelper
import app.ui.PropEventTracker
import app.ui.ScopeChecker
import app.ui.ScopeHolder
import app.ui.ScopeProvider
import app.ui.ScreenCaptureCallbackFactory
import app.ui.ScreenCaptureListener
import app.ui.ScreenShotFlags
import app.ui.ScreenshotFeature
import app.ui.ScreenshotHelper
import app.ui.SellingPointView
import app.ui.ServiceLoadConfig
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator
import app.ui.StrategyLocator
import app.ui.ToastHelper
import app.ui.ViewUtils
import app.ui.WeakContextHelper

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.share.IShareDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import online.lihon.tiktok.R

/**
 * Declares one scope, SkuPanelFragmentScope, through getScopes, and answers ability lookups only
 * for the five classes handled in bindAbility.
 */
class SkuPanelAssemFragment : BaseSkuFragment<SkuPanelAssemVM>(), ScopeProvider, AbilityHost, AbilityProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTHELIOSYpZzw4PWs/PT0yPCArMGEAIzAcKCE2JAQ/Oio+DjctLiI2JjE="
    }

    /**
     * Holds the result of panelRoot's lookup. clearFromXmlViewCache resets it, so a recreated view
     * is searched again.
     */
    var cachedView: View? = null

    // A negative mode creates the abilities through lazy holders instead of caching them directly
    val lazyInitMode: Int = LazyInitConfig.mode

    /**
     * In non-lazy mode getScreenshotHelper stores its result here. A null result (feature off) is
     * stored too, but the null check makes the next call read the feature flag again.
     */
    var debugScoreView: ScreenshotHelper? = null
    /**
     * Exists only when lazyInitMode is negative, which is the only case where the getter
     * dereferences it with !!. lazyInitMode is a val, so the check and the holder cannot disagree.
     */
    val debugScoreViewLazy = if (lazyInitMode < 0) LazyFactory.create {
        if (ScreenshotFeature.enabled.value as Boolean) ScreenshotHelper() else null
    } else null
    /**
     * Non-lazy store for the BundleHolder that getBundleAbility returns as the DataAbility.
     */
    var FLAG_BITS: BundleHolder? = null
    val delegatedProperties = if (lazyInitMode < 0) LazyFactory.create {
        BundleHolder()
    } else null
    /**
     * Non-lazy store for the PdpGodaManager. The same instance is bound as both PanelStateAbility
     * and PropEventTracker.
     */
    var darkTextColors: PdpGodaManager? = null
    /**
     * Lazy counterpart of getPdpGodaManager's non-lazy branch. It wires the manager to the same
     * screenshot helper and panel scope holder, so both modes build an equivalent object.
     */
    val emptyCallbacks = if (lazyInitMode < 0) LazyFactory.create {
        if (PanelFlags.isEnabled()) {
            PdpGodaManager().also {
                it.screenshotHelper = getScreenshotHelper()
                it.scopeHolder = panelScopeHolder
            }
        } else {
            null
        }
    } else null
    /**
     * Non-lazy store for panelScopeHolder, filled the first time bindAbilities or unbindAbilities
     * needs the PanelSheetAbility.
     */
    var scopeHolder: ScopeHolder? = null
    val lifecycleHelper = if (lazyInitMode < 0) LazyFactory.create {
        panelScopeHolder
    } else null

    /**
     * These view references are dropped in clearFromXmlViewCache together with cachedView.
     */
    var isRefine: TuxTextView? = null
    var aimeRepository: ConfirmButtonView? = null
    var adData: SellingPointView? = null

    /**
     * Called from onDestroyView after super. It resets every cached view reference, including
     * apiComponent, so nothing points into a destroyed view hierarchy.
     */
    override fun clearFromXmlViewCache() {
        this.apiComponent = null
        isRefine = null
        aimeRepository = null
        adData = null
        cachedView = null
    }

    /**
     * Returns true when the panel is not in front: another activity is on top, another fragment is
     * the last visible one, or the view model is paused. Any Throwable is reported under
     * ERR_SKU_SCREENSHOT_10019 and also yields true, so a failure counts as blocked.
     */
    fun isScreenshotBlocked(): Boolean {
        try {
            val service: IECommerceHostService?
            if (ServiceLoadConfig.isMonsterPluginEnabled()) {
                ServiceLocator.instance.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java) as IECommerceHostService?
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                ServiceLocator.instance.ensureInitialized()
                service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
            }
            // A null at any step (monitor, top page or context) leaves currentActivity null, which
            // skips the activity check.
            val context = (service as IApplicationDependencyService).rootPageMonitor?.top?.context
            val currentActivity: Activity? =
                if (context != null) WeakContextHelper.findActivity(context) else null
            // Another activity is on top of the one hosting this panel
            if (currentActivity != null && currentActivity != getActivity()) {
                return true
            }
            // Another visible fragment lies above this panel
            if (promptText.parentFragmentManager.fragments
                    .filter { it.isAdded && it.isVisible }
                    .lastOrNull() != promptText
            ) return true
            // Reached only when this activity and this fragment are both on top, so the paused
            // flag alone decides.
            return getPanelViewModel().isPaused
        } catch (e: Throwable) {
            ErrorReporter.report(ErrorCode.ERR_SKU_SCREENSHOT_10019, e, null)
            return true
        }
    }

    val feedView = BPEAHandler(Looper.getMainLooper())

    /**
     * These ability slots are written only by bindAbility, cleared by unbindAbility and read by
     * getAbility.
     */
    var propEventTracker: PropEventTracker? = null
    var panelSheetAbility: PanelSheetAbility? = null
    var dataAbility: DataAbility? = null
    var panelStateAbility: PanelStateAbility? = null
    var godaManager: GodaManager? = null
    /**
     * Matches the class by equality, not by subtype. An unlisted class leaves every field alone
     * but is still forwarded to AbilityBinder.bind. An impl that is not of the matched type throws
     * ClassCastException at the cast.
     */
    override fun bindAbility(impl: Any?, abilityClz: Class<*>?) {
        when (abilityClz) {
            DataAbility::class.java -> {
                this.dataAbility = impl as DataAbility?
            }
            GodaManager::class.java -> {
                this.godaManager = impl as GodaManager?
            }
            PanelSheetAbility::class.java -> {
                this.panelSheetAbility = impl as PanelSheetAbility?
            }
            PanelStateAbility::class.java -> {
                this.panelStateAbility = impl as PanelStateAbility?
            }
            PropEventTracker::class.java -> {
                this.propEventTracker = impl as PropEventTracker?
            }
        }
        AbilityBinder.bind(this, impl, abilityClz)
    }

    /**
     * Returns null for any unlisted class and for a listed one whose slot has not been bound.
     */
    override fun getAbility(abilityClz: Class<*>?): Any? =
        when (abilityClz) {
            DataAbility::class.java -> dataAbility
            GodaManager::class.java -> godaManager
            PanelSheetAbility::class.java -> panelSheetAbility
            PanelStateAbility::class.java -> panelStateAbility
            PropEventTracker::class.java -> propEventTracker
            else -> null
        }

    /**
     * Clears the slot for the class whatever impl is passed. The impl only matters for the
     * AbilityBinder.unbind call.
     */
    override fun unbindAbility(impl: Any?, abilityClz: Class<*>?) {
        when (abilityClz) {
            DataAbility::class.java -> {
                this.dataAbility = null
            }
            GodaManager::class.java -> {
                this.godaManager = null
            }
            PanelSheetAbility::class.java -> {
                this.panelSheetAbility = null
            }
            PanelStateAbility::class.java -> {
                this.panelStateAbility = null
            }
            PropEventTracker::class.java -> {
                this.propEventTracker = null
            }
        }
        AbilityBinder.unbind(this, impl, abilityClz)
    }

    /**
     * Listener registration is ignored here, so no load events come from this host.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) = Unit
    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) = Unit

    var editModel: Boolean = false

    /**
     * Rebuilds the view model's module processors before inflating, so they are ready when the
     * view's children look them up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = context
        getPanelViewModel().run {
            // The btm token is null when mainImage is absent.
            panelScope.attach(this@SkuPanelAssemFragment, mainImage?.sourceBtmToken)
            // Clearing first keeps a recreated view from adding the same processors twice.
            processors.clear()
            moduleMap.clear()
            // Each key becomes a BizIdentity with the config's bizType and bizScene. Keys with no
            // ConfigServiceApi strategy are skipped, and found ones go into both the list and the
            // map. A key listed twice adds two list entries, but only one map entry survives.
            moduleKeys.forEach { moduleName ->
                panelConfig.let {
                    StrategyLocator.find(
                        ConfigServiceApi::class.java, BizIdentity(moduleName, it.bizType, it.bizScene)
                    )
                }?.apply {
                    processors.add(this)
                    moduleMap[moduleName] = this
                }
            }
            // Moves a processor found under the legacy key to the style_1 key, replacing any entry
            // already there. The processors list is left as it is.
            moduleMap.remove("sku_panel_selection_legacy_style_1")?.let {
                moduleMap.put("sku_panel_selection_style_1", it)
            }
        }

        // Both branches inflate R.layout.b0g against the container. The context path goes through
        // ToastHelper, and the fallback uses the given inflater without attaching.
        val view = if (context != null) {
            ToastHelper.inflate(context, R.layout.b0g, container)
        } else {
            ViewUtils.inflate(inflater, R.layout.b0g, container, false)
        }

        // Sets the view-tree owners so lookups from child views find this fragment's view
        // lifecycle, ViewModel store and saved-state registry. runCatching swallows any failure,
        // and the view is returned anyway.
        view?.runCatching {
            ViewTreeLifecycleOwner.set(this, this@SkuPanelAssemFragment.viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(this, this@SkuPanelAssemFragment)
            this.setTag(R.id.view_tree_saved_state_registry_owner, this@SkuPanelAssemFragment)

            ActivityBinder.bind(activity as? ActivityHost)
        }

        return view
    }

    /**
     * params must be a HashMap because of the cast. page_name is set before the super check, so it
     * is present on every path. Example: super rejects, and sn9 has 3 children at height 800, so
     * the result is false. If sn9 is missing, empty or 0 high, blank_type becomes empty_view and
     * the result is true.
     */
    override fun validateParams(params: MutableMap<String, String>): Boolean {
        val map = params as HashMap<String, String>
        map["page_name"] = "sku"
        if (super.validateParams(params)) return true
        val group = view?.findViewById<ViewGroup>(R.id.sn9)
        if (group != null && group.childCount > 0 && group.height > 0) return false
        map["blank_type"] = "empty_view"
        return true
    }

    /**
     * Clears the background of the view's parent once the activity exists. A parent that is not a
     * View is left alone.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.view?.parent?.let {
            (it as? View)?.apply {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Undoes the registrations made in onViewCreated. The background and screenshot listeners are
     * removed unconditionally, although adding them depended on a context and on ScreenShotFlags.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
        ToastHelper.cache = null
        // UPSIDE_DOWN_CAKE is API 34, the level where Activity.ScreenCaptureCallback exists.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The safe cast means that a holder value which is not a callback leads to nothing
            // being unregistered.
            val callback = screenCaptureLazy.value as? Activity.ScreenCaptureCallback
            if (callback != null) {
                getActivity()?.unregisterScreenCaptureCallback(callback)
            }
        }
        val activityStackService: IECommerceHostService?
        if (ServiceLoadConfig.isMonsterPluginEnabled()) {
            ServiceLocator.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            activityStackService = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                activityStackService?.javaClass?.name, activityStackService != null
            )
        } else {
            ServiceLocator.instance.ensureInitialized()
            activityStackService = ServiceLocator.registry.getService(IActivityStackDependencyService::class.java)
        }
        (activityStackService as IActivityStackDependencyService)
            .removeAppBackGroundListener(appBackgroundLazy.value as AppBackgroundListener)
        val shareService: IECommerceHostService?
        if (ServiceLoadConfig.isMonsterPluginEnabled()) {
            ServiceLocator.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IShareDependencyService::class.java.name,
                shareService?.javaClass?.name, shareService != null
            )
        } else {
            ServiceLocator.instance.ensureInitialized()
            shareService = ServiceLocator.registry.getService(IShareDependencyService::class.java)
        }
        (shareService as IShareDependencyService).removeScreenShotListener(screenShotListener)
    }

    /**
     * Found in onViewCreated, which then sets its height from the screen height and the cart
     * params' ratio.
     */
    var panelContainer: RelativeLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panelCache = getPanelViewModel().getPanelCache()
        val layoutListener = PanelLayoutListener(panelCache, view)
        // The listener gets the view model's panel cache. It is removed by the delayed task below
        // if it is still attached.
        ViewUtils.addOnGlobalLayoutListener(view.viewTreeObserver, layoutListener)
        // Remove the layout listener after 10 s at the latest
        DelayedExecutor.postDelayed(10000L) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }

        panelContainer = view.findViewById(R.id.wky)
        // Only when the dialog has R.id.g1i: the bottom sheet opens fully expanded, and
        // skipCollapsed makes a hide go straight to hidden instead of stopping collapsed.
        dialog?.findViewById<View>(R.id.g1i)?.let {
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        val layout = panelContainer
        if (layout != null) {
            val layoutParams = layout.layoutParams
            if (layoutParams != null) {
                // The height is truncated to an int. For example, a 2400 px screen with a 0.75
                // ratio gives 1800 px.
                layoutParams.height =
                    (ProductPackHelper.getScreenHeight() * getPanelViewModel().getCartParams().getPanelHeightRatio()).toInt()
            }
            ViewUtils.setLayoutParams(layout, layoutParams)
        }

        val context = context
        if (context != null) {
            // Registered on the main executor; onDestroyView unregisters the same holder value on
            // the same API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val callback = screenCaptureLazy.value as? Activity.ScreenCaptureCallback
                if (callback != null) {
                    val executor = PermissionUtils.getMainExecutor(context)
                    getActivity()?.registerScreenCaptureCallback(executor, callback)
                }
            }
            // Same two-path lookup as in isScreenshotBlocked. The background listener is added
            // only when a context exists.
            val activityStackService: IECommerceHostService?
            if (ServiceLoadConfig.isMonsterPluginEnabled()) {
                ServiceLocator.instance.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                activityStackService = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                    activityStackService?.javaClass?.name, activityStackService != null
                )
            } else {
                ServiceLocator.instance.ensureInitialized()
                activityStackService = ServiceLocator.registry.getService(IActivityStackDependencyService::class.java)
            }
            (activityStackService as IActivityStackDependencyService)
                .addAppBackGroundListener(appBackgroundLazy.value as AppBackgroundListener)
        }
        // The screenshot listener is added only while ScreenShotFlags is enabled.
        if (ScreenShotFlags.isEnabled()) {
            val shareService: IECommerceHostService?
            if (ServiceLoadConfig.isMonsterPluginEnabled()) {
                ServiceLocator.instance.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                shareService = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IShareDependencyService::class.java.name,
                    shareService?.javaClass?.name, shareService != null
                )
            } else {
                ServiceLocator.instance.ensureInitialized()
                shareService = ServiceLocator.registry.getService(IShareDependencyService::class.java)
            }
            (shareService as IShareDependencyService).addScreenShotListener(screenShotListener)
        }

        // The panel is dismissed whenever LifecycleBinder invokes this callback for this fragment.
        LifecycleBinder.observe(this) {
            dismiss()
        }
    }

    /**
     * onViewCreated adds and onDestroyView removes the listener read from this holder. A change in
     * either direction (to background or foreground) calls onDismiss on the screenshot helper, if
     * one exists.
     */
    val appBackgroundLazy = LazyFactory.create {
        object : AppBackgroundListener() {
            override fun onAppBackgroundChanged(isBackground: Boolean) {
                getScreenshotHelper()?.onDismiss()
            }
        }
    }

    override fun onVisibilityChanged(visibility: Int) {
    }

    /**
     * Created together with the fragment, so the instance added in onViewCreated is the one
     * removed in onDestroyView.
     */
    val screenShotListener = ScreenCaptureListener(this)

    /**
     * Built by a factory given this fragment. Its value is cast to Activity.ScreenCaptureCallback
     * where it is used.
     */
    val screenCaptureLazy = LazyFactory.create(ScreenCaptureCallbackFactory(this))

    /**
     * Walks the same five ability/class pairs as bindAbilities. In non-lazy mode the getters may
     * create their objects here even if none exist yet.
     */
    override fun unbindAbilities(abilityContext: AbilityContext) {
        ScopeChecker.findAbilityHost(abilityContext, arrayOf<Class<*>>(SkuPanelFragmentScope::class.java)).run {
            unbindAbility(getBundleAbility(), DataAbility::class.java)
            unbindAbility(getScreenshotHelper(), GodaManager::class.java)
            // The PanelSheetAbility is panelScopeHolder itself, taken from the lazy holder or
            // memoized in scopeHolder.
            val value = if (lazyInitMode < 0) {
                lifecycleHelper!!.value
            } else {
                scopeHolder ?: panelScopeHolder.also { scopeHolder = it }
            }
            unbindAbility(value, PanelSheetAbility::class.java)
            unbindAbility(getPdpGodaManager(), PanelStateAbility::class.java)
            unbindAbility(getPdpGodaManager(), PropEventTracker::class.java)
        }
    }

    /**
     * The PdpGodaManager is bound under two classes. When PanelFlags is off, getPdpGodaManager
     * yields null and null is bound for both.
     */
    override fun bindAbilities(abilityContext: AbilityContext) {
        ScopeChecker.findAbilityHost(abilityContext, arrayOf<Class<*>>(SkuPanelFragmentScope::class.java)).run {
            bindAbility(getBundleAbility(), DataAbility::class.java)
            bindAbility(getScreenshotHelper(), GodaManager::class.java)
            val value = if (lazyInitMode < 0) {
                lifecycleHelper!!.value
            } else {
                scopeHolder ?: panelScopeHolder.also { scopeHolder = it }
            }
            bindAbility(value, PanelSheetAbility::class.java)
            bindAbility(getPdpGodaManager(), PanelStateAbility::class.java)
            bindAbility(getPdpGodaManager(), PropEventTracker::class.java)
        }
    }

    /**
     * Lazy mode defers to debugScoreViewLazy. Otherwise the helper is created on first need, only
     * while ScreenshotFeature is enabled.
     */
    fun getScreenshotHelper(): ScreenshotHelper? {
        if (lazyInitMode < 0) {
            return debugScoreViewLazy!!.value as ScreenshotHelper?
        }
        var helper = debugScoreView
        if (helper == null) {
            helper = if (ScreenshotFeature.enabled.value as Boolean) {
                ScreenshotHelper()
            } else {
                null
            }
            debugScoreView = helper
        }
        return helper
    }

    /**
     * The non-lazy branch always returns a BundleHolder, creating and storing one on the first
     * call.
     */
    fun getBundleAbility(): DataAbility? {
        if (lazyInitMode < 0) {
            return delegatedProperties!!.value as DataAbility?
        }
        var holder = FLAG_BITS
        if (holder == null) {
            holder = BundleHolder()
            FLAG_BITS = holder
        }
        return holder
    }

    /**
     * Builds the manager only while PanelFlags is enabled, after fetching the screenshot helper,
     * so the helper may be created here as a side effect.
     */
    fun getPdpGodaManager(): PdpGodaManager? {
        if (lazyInitMode < 0) {
            return emptyCallbacks!!.value as PdpGodaManager?
        }
        var manager = darkTextColors
        if (manager == null) {
            if (PanelFlags.isEnabled()) {
                manager = PdpGodaManager()
                val helper = getScreenshotHelper()
                val holder = panelScopeHolder
                manager.screenshotHelper = helper
                manager.scopeHolder = holder
            } else {
                manager = null
            }
            darkTextColors = manager
        }
        return manager
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf(SkuPanelFragmentScope::class.java)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(
            this,
            arrayOf<Class<*>>(SkuPanelFragmentScope::class.java, SkuPanelFragmentScope::class.java)
        )
    }

    /**
     * Returns the same class list that checkParentScope passes to ScopeChecker.
     */
    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(SkuPanelFragmentScope::class.java, SkuPanelFragmentScope::class.java)
    }

    /**
     * The fragment itself. isScreenshotBlocked uses it for the parent fragment manager and for the
     * top-fragment comparison.
     */
    val promptText = this

    /**
     * Looks up R.id.wmh once and reuses it. A null result, such as before the view exists, is not
     * kept, so the next read searches again.
     */
    val panelRoot: View?
        get() {
            var root = cachedView
            if (root == null) {
                root = view?.findViewById<View>(R.id.wmh)
                cachedView = root
            }
            return root
        }
}
