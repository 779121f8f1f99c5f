/*
 * Runs a bottom sheet on the product detail page that shows creator content as a collapsed peek
 * strip or an expanded panel. onCreate wires everything: view-model subscriptions, event-center
 * events, a BottomSheetBehavior with its callback, a global layout listener, and touch and click
 * handlers on the sheet's tap targets. The expanded content is built once, on first expand,
 * through createWidget, which launches a hybrid kit with tracking and layout data. Peek height is
 * the bottom bar space plus the collapsed content height plus a fixed margin, recomputed when the
 * module or layout changes. The slide-in animation runs once, only after every readiness flag is
 * set and the sheet is collapsed. onDestroy undoes the registrations made in onCreate.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.creatorsheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import common.AbilityHost
import common.AbilityScope
import common.AbilityScopeOwner
import app.ui.BehaviorLayoutParams
import common.BtmBinder
import common.BtmPageInfo
import common.CornerUtils
import common.CreatorContentReadyProperty
import common.CreatorEntranceReadyProperty
import common.CreatorModuleProperty
import common.CreatorSheetBinding
import common.CreatorSheetCallback
import common.CreatorSheetEventHandler
import common.CreatorSheetKitCallback
import common.CreatorSheetLayoutListener
import common.CreatorSheetSwitches
import common.DensityUtils
import common.DimenUtils
import app.ui.DpConverter
import common.ErrorCode
import common.ErrorReporter
import common.EventCenter
import app.ui.EventHandlerBase
import common.EventSubscriber
import common.FragmentScopes
import app.ui.GradientDrawableBuilder
import common.HostActivity
import common.IPdpBottomBarAbility
import common.JsonUtils
import app.ui.KitHost
import app.ui.ListenerRegistry
import common.MonsterPluginSwitch
import common.NavBarUtils
import app.ui.PdpCreatorSheetSlideOffsetProperty
import common.PxConverter
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.ScrollState
import app.ui.ServiceLoadReporter
import common.ServiceLocator
import app.ui.SparkLauncher
import common.StorageConfig
import common.ThemeUtils
import common.TrackNodeFactory
import common.ViewOutlineUtils
import common.ViewUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxCreatorModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import java.lang.ref.WeakReference
import java.util.HashMap
import online.lihon.tiktok.R
import org.json.JSONException
import org.json.JSONObject
import track.DefaultTrackNode
import track.TrackNode
import widget.NamedView

/**
 * isFixedSheet chooses between two setups. When true, the sheet gets a standalone, non-draggable
 * behavior and the target state is collapsed. When false, the sheet uses the behavior already
 * attached to the sheet view and the target state is expanded.
 */
class PdpCreatorSheetWidget(
    val fragment: PdpFragment,
    val rootView: View?,
    val isFixedSheet: Boolean,
) : JediBaseWidget(), NamedView, EventSubscriber, AbilityScopeOwner, ScopeProvider {

    /**
     * Used only when storageMode is non-negative; shakeTimes creates it on first access.
     */
    var shakeTimesKeva: Keva? = null
    var bottomBarLayout: LinearLayout? = null
    var sheetLayout: RadiusLayout? = null
    var bottomMaskView: View? = null
    var headerFrame: FrameLayout? = null
    /**
     * Set from sheetLayout in onCreate. Nearly every view lookup goes through it, so calls made
     * before onCreate find no views and do nothing.
     */
    var sheetContainer: RadiusLayout? = null
    /**
     * Built once by expandWidget. While it is non-null, later expand requests reuse it instead of
     * launching another kit.
     */
    var expandedWidget: KitHost? = null
    var collapsedWidget: KitHost? = null
    var scrimView: View? = null
    var layoutListener: CreatorSheetLayoutListener? = null
    var sheetCallback: CreatorSheetCallback? = null
    /**
     * When true, rootView is pushed down by its own height on restore and on slide-in, and
     * getCollapsedHeight reports 0 while the sheet is collapsed.
     */
    var shouldOffsetByHeight = false
    /**
     * pendingShow, hasSlidIn, isContentReady and isEntranceReady together gate
     * playSlideInAnimation; resetAnimationState clears all four.
     */
    var pendingShow = false
    var hasSlidIn = false
    var isContentReady = false
    var isEntranceReady = false
    /**
     * Holds the running slide-in animation so that a new run, a reset or onDestroy can cancel it.
     * It is cleared when the animation ends.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * While false, ec_page_scroll_state_change events are dropped before their data is parsed.
     */
    var isScrollListening = false
    var isPending = false
    var creatorModule: LynxCreatorModule? = null
    var shakeAnimator: ObjectAnimator? = null
    /**
     * Combined with the collapsed check in updateCreatorVisibility to decide whether the creator
     * view is shown.
     */
    var hasCreatorContent = false
    var statusText: String? = null

    /**
     * Volatile so the lock-free first read in bottomBarAbility sees a value written under the lock
     * by another thread.
     */
    @Volatile
    var bottomBarAbilityCache: IPdpBottomBarAbility? = null
    var abilityScope: AbilityScope? = null
    var abilityHost: AbilityHost? = null

    /**
     * A negative mode selects the lazily created repo in shakeTimesLazy; any other mode goes
     * through KevaImpl in shakeTimes.
     */
    val storageMode = StorageConfig.mode

    /**
     * Resolved on first use from the fragment's ViewModelProvider, keyed by the class name. It is
     * therefore shared with any other code in that fragment that uses the same key.
     */
    val viewModel: PdpViewModel by run {
        val viewModelClass = PdpViewModel::class
        lazy { ViewModelProvider(fragment).get(viewModelClass.java.name, viewModelClass.java) }
    }

    /**
     * A placeholder until onCreate replaces it. The hide event replaces it again with a behavior
     * that is not attached to the sheet view.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior()
    var isLayoutPending = true

    val shakeTimesLazy: Lazy<Keva>? =
        if (storageMode < 0) lazy { Keva.getRepo("pdp_creator_sheet_shake_times", 1) } else null

    /**
     * createWidget reports this as is_pdp_full_screen: 0 for collapsed, 1 otherwise.
     */
    var targetState = if (isFixedSheet) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED

    override val scope: AbilityScope
        get() = FragmentScopes.scopeOf(fragment, null)

    override val layoutId: Int
        get() = R.layout.ash

    // Looks the bottom bar ability up in the fragment scope once and caches it.
    val bottomBarAbility: IPdpBottomBarAbility?
        get() {
            // Fast path without locking once an ability has been cached.
            bottomBarAbilityCache?.let { return it }
            synchronized(this) {
                // Re-checked inside the lock so that concurrent first callers resolve the ability
                // only once.
                bottomBarAbilityCache?.let { return it }
                var host = abilityHost
                // The scope and host are cached as well, so repeat lookups skip ScopeChecker.
                if (host == null) {
                    var currentScope = abilityScope
                    if (currentScope == null) {
                        currentScope = ScopeChecker.scopeOf(this)
                        abilityScope = currentScope
                    }
                    host = ScopeChecker.findAbilityHost(currentScope, PdpFragmentScope::class.java)
                    abilityHost = host
                }
                val ability = host?.getAbility(IPdpBottomBarAbility::class.java) as IPdpBottomBarAbility?
                bottomBarAbilityCache = ability
                return ability
            }
        }

    /**
     * Returns the repo that counts how many times the sheet has shaken, creating it on first
     * access in whichever way storageMode selects.
     */
    val shakeTimes: Keva
        get() {
            if (storageMode < 0) {
                return shakeTimesLazy!!.value
            }
            var keva = shakeTimesKeva
            if (keva == null) {
                keva = KevaImpl.getRepo("pdp_creator_sheet_shake_times", 1)
                shakeTimesKeva = keva
            }
            return keva
        }

    /**
     * Subscriptions and event registrations come first, then view lookup, behavior setup, sizing
     * and listeners. The handlers below all assume sheetContainer and sheetBehavior are already
     * set.
     */
    override fun onCreate() {
        isDestroyed = false

        bottomNavView?.let { view ->
            val binding = ViewDataBinding.LIZIZ(R.layout.ash, view) as CreatorSheetBinding?
            if (binding != null) {
                val node = TrackNodeFactory.create(this, "product_detail", viewModel.parentTrackNode) as TrackNode?
                binding.setTrackNode(node ?: DefaultTrackNode())
            }
        }

        // A new creator module changes which view sets the peek content height, so the peek height
        // is recomputed.
        viewModel.subscribe({ module: LynxCreatorModule? ->
            creatorModule = module
            updatePeekHeight()
        }, CreatorModuleProperty)
        // An offset of exactly 0 means the sheet is fully collapsed, the only state in which the
        // creator view may be shown.
        viewModel.subscribe({ offset: Float ->
            updateCreatorVisibility(offset == 0f)
        }, PdpCreatorSheetSlideOffsetProperty)
        // Either readiness flag retries the slide-in. It runs only once both flags, pendingShow
        // and the collapsed state all hold.
        viewModel.subscribe({ ready: Boolean ->
            isContentReady = ready
            playSlideInAnimation()
        }, CreatorContentReadyProperty)
        viewModel.subscribe({ ready: Boolean ->
            isEntranceReady = ready
            playSlideInAnimation()
        }, CreatorEntranceReadyProperty)

        // These names must match the branches in onEvent, and onDestroy unregisters the same four.
        EventCenter.getInstance().register("ec_pdp_hide_creator_widget", this)
        EventCenter.getInstance().register("ec_pdp_fold_creator_widget", this)
        EventCenter.getInstance().register("ec_pdp_expand_creator_widget", this)
        EventCenter.getInstance().register("ec_page_scroll_state_change", this)

        // The lookup result is cached in sheetLayout, so the two references point to the same
        // view.
        sheetContainer = sheetLayout
            ?: rootWidgetLayout?.findViewById<RadiusLayout>(R.id.fi4).also { sheetLayout = it }
        scrimView = bottomMaskView
            ?: bottomNavView?.findViewById<View>(R.id.or3).also { bottomMaskView = it }

        // The standalone behavior is not obtained through from(). Turning dragging off leaves
        // toggleSheet and the events below as the only ways to change state.
        if (isFixedSheet) {
            sheetBehavior = BottomSheetBehavior()
            sheetContainer?.clearAnimation()
            sheetBehavior.isDraggable = false
        } else {
            val sheet = sheetLayout
                ?: rootWidgetLayout?.findViewById<RadiusLayout>(R.id.fi4).also { sheetLayout = it }
            // BottomSheetBehavior.from throws if the view's layout params carry no
            // BottomSheetBehavior, and the !! throws if the sheet view is missing.
            sheetBehavior = BottomSheetBehavior.from<FrameLayout>(sheet!!)
        }

        ViewOutlineUtils.setCornerRadius(
            bottomBarLayout ?: rootWidgetLayout?.findViewById<LinearLayout>(R.id.alp).also { bottomBarLayout = it },
            4.0f
        )

        sheetContainer?.background = GradientDrawableBuilder().apply {
            color = if (ThemeUtils.isDarkTheme(HostActivity.of(this@PdpCreatorSheetWidget), null)) R.attr.bz else R.attr.bx
        }.build(HostActivity.of(this@PdpCreatorSheetWidget))

        // The callback is attached to whichever behavior was chosen above; onDestroy removes it
        // from sheetBehavior.
        val callback = CreatorSheetCallback(this)
        sheetCallback = callback
        sheetBehavior.addBottomSheetCallback(callback)

        // Starts the sheet at the default 240dp height. Attaching the behavior through
        // BehaviorLayoutParams is how the standalone behavior reaches the view in fixed mode.
        sheetContainer?.layoutParams?.let { layoutParams ->
            layoutParams.height = defaultHeight
        }
        (sheetContainer?.layoutParams as? BehaviorLayoutParams)?.let { behaviorLayoutParams ->
            behaviorLayoutParams.setBehavior(sheetBehavior)
        }
        // Initial peek of 136dp, used until updatePeekHeight has a measured content height.
        sheetBehavior.peekHeight = DimenUtils.roundToPx(DpConverter.dpToPx(136))

        // The same listener instance is added to both the observer and ListenerRegistry, so
        // onDestroy can remove it from both.
        layoutListener = CreatorSheetLayoutListener(this)
        rootView?.viewTreeObserver?.let { viewTreeObserver ->
            val listener = layoutListener
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            ListenerRegistry.register(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }

        // Returning false lets the click listeners below still receive the gesture. The touch only
        // starts building the expanded content early.
        sheetContainer?.findViewById<View>(R.id.jkr)?.setOnTouchListener { v, event ->
            handleTouch(event, v)
            false
        }
        sheetContainer?.findViewById<View>(R.id.fid)?.setOnTouchListener { v, event ->
            handleTouch(event, v)
            false
        }
        // Each of these tap targets, and the scrim, toggles the sheet between collapsed and
        // expanded.
        sheetContainer?.findViewById<View>(R.id.fid)?.let {
            ViewUtils.setOnClick({ toggleSheet(null) }, it)
        }
        sheetContainer?.findViewById<View>(R.id.jkr)?.let {
            ViewUtils.setOnClick({ toggleSheet(null) }, it)
        }
        scrimView?.let {
            ViewUtils.setOnClick({ toggleSheet(null) }, it)
        }
        sheetContainer?.findViewById<View>(R.id.e_p)?.let {
            ViewUtils.setOnClick({ toggleSheet(null) }, it)
        }
    }

    /**
     * Puts the sheet back at rest and fully opaque, re-applies the root offset when
     * shouldOffsetByHeight is set, and recomputes the peek height before asking for a new layout.
     */
    fun restoreSheetPosition() {
        sheetContainer?.let { ViewUtils.setSheetTranslationY(it, 0f) }
        sheetContainer?.let { ViewUtils.setSheetAlpha(it, 1f) }
        if (shouldOffsetByHeight) {
            rootView?.let { ViewUtils.setTranslationY(it, it.height.toFloat()) }
        }
        updatePeekHeight()
        sheetContainer?.requestLayout()
    }

    /**
     * Acts only in the two settled states; dragging, settling and hidden states are ignored. The
     * callback runs only on expand.
     */
    fun toggleSheet(callback: (() -> Unit)?) {
        if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            callback?.invoke()
        } else if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * On a press while collapsed, the expanded content starts loading before the click that
     * follows expands the sheet. The release is turned into a click for accessibility.
     */
    fun handleTouch(event: MotionEvent, view: View) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    expandWidget()
                }
            }
            MotionEvent.ACTION_UP -> {
                view.performClick()
            }
            else -> {}
        }
    }

    /**
     * Does nothing if the expanded content already exists, so repeated presses and expand events
     * build it only once.
     */
    fun expandWidget() {
        if (expandedWidget != null) {
            return
        }

        // Stops any running shake so the sheet is not moving while the content is added.
        shakeAnimator?.end()

        viewModel.enterParam?.trackParams?.let { params ->
            HashMap<String, Any?>(params).also { map ->
                map["source_page_type"]?.let { originVal -> map["source_page_type"] = "c_side_$originVal" }
            }
        }

        val module = creatorModule
        // Without a creator module, the kit is launched with an empty schema and empty data.
        val widget = if (module != null) {
            val container = module.expandingContainer
            createWidget(expandedState, container?.schema, container?.data)
        } else {
            createWidget(expandedState, null, "")
        }

        expandedWidget = widget
        widget.load()

        expandedWidget?.let { expanded ->
            ViewUtils.setKitAlpha(expanded, 0f)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            sheetContainer?.addView(expanded, FrameLayout.LayoutParams(-1, -2))

            expandedWidget?.let { xlNotNull ->
                CornerUtils.setRadius(DensityUtils.dp(28.0), xlNotNull)
            }

            // When the setting is on, the fid header stays beneath the expanded content. The jkr
            // and e_p views are always raised above it so their taps still work.
            if (!SettingsManager.getInstance().getBooleanValue("eu_pdp_creator_accessibility", false)) {
                sheetContainer?.findViewById<View>(R.id.fid)?.bringToFront()
            }

            sheetContainer?.findViewById<View>(R.id.jkr)?.bringToFront()
            sheetContainer?.findViewById<View>(R.id.e_p)?.bringToFront()

            // The tracking binding holds the expanded view only weakly, so it does not keep the
            // view alive.
            val pageToken = BtmSDK.createJumpSourceBtmToken("c036552.d0", PageFinder.via(fragment), null)
            BtmBinder.bind(BtmPageInfo(WeakReference(expanded), "a2270.b6891", false, pageToken))
        }
    }

    /**
     * Copies the enter track params so the originals are not changed. For example, a
     * source_page_type of "search" becomes "c_side_search" in the copy only.
     */
    fun createWidget(type: Int, schema: String?, data: String?): KitHost {
        val trackParams = viewModel.enterParam?.trackParams?.let { params ->
            HashMap<String, Any?>(params).also { map ->
                map["source_page_type"]?.let { originVal -> map["source_page_type"] = "c_side_$originVal" }
            }
        }

        trackParams?.apply {
            this["product_category"] = viewModel.productPack?.baseInfo?.categoryName
            this["sku_id"] = viewModel.skuId
            this["is_pdp_full_screen"] = if (targetState == BottomSheetBehavior.STATE_COLLAPSED) 0 else 1
            this["type"] = "module"
            this["module_name"] = "affiliate_info_bottom_bar"
            this["page_name"] = "product_detail"
        }

        val activity = HostActivity.of(this@PdpCreatorSheetWidget)
        val context = SparkContext().apply {
            setScheme(schema ?: "")
            // With no enter track params, the safe call yields null and toString passes the text
            // "null".
            putData("trackParams", trackParams?.let { JsonUtils.toJson(it) }.toString())
            putData("product_id", viewModel.productPack?.productId ?: "")
            putData("hide_loading", "1")
            val header = headerFrame
                ?: rootWidgetLayout?.findViewById<FrameLayout>(R.id.jkr).also { headerFrame = it }
            // The header and navigation bar heights are converted from px to dp for the kit;
            // either one is 0 when its view is missing.
            val top = if (header == null) 0 else PxConverter.pxToDp(header.height)
            putIntData(top, "top_slidebar_height")
            val bottomNav = bottomNavView?.let { PxConverter.pxToDp(NavBarUtils.getNavigationBarHeight(it)) } ?: 0
            putIntData(bottomNav, "bottom_nav_bar_height")
            // type is collapsedState or expandedState, which tells the load callback and the event
            // handler which sheet state this kit serves.
            setLoadCallback(CreatorSheetKitCallback(this@PdpCreatorSheetWidget, type))
            registerService(EventHandlerBase::class.java, CreatorSheetEventHandler(type, data))
        }
        return SparkLauncher(activity, context).launch(false)
    }

    /**
     * Returns the space under the sheet that the bottom bar takes, in px. It is 0 when the
     * fragment is detached (with the switch on), when offsetting while collapsed, or when the bar
     * is hidden. Otherwise it is the root height, raised to at least 68dp; for example, 100px at
     * density 2 gives 136.
     */
    fun getCollapsedHeight(): Int {
        val checkAdded = CreatorSheetSwitches.addedCheck.value as Boolean
        if (checkAdded && !fragment.isAdded) {
            return 0
        }

        if (shouldOffsetByHeight && sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            return 0
        }
        bottomBarAbility?.let {
            if (it.isBottomBarHidden()) {
                return 0
            }
        }
        return rootView?.height?.takeIf { it > 0 }
            ?.coerceAtLeast(DimenUtils.roundToPx(DpConverter.dpToPx(68))) ?: 0
    }

    /**
     * Peek height is the bottom bar space plus content height plus 28dp. For example, 150 + 120 +
     * 56 = 326px at density 2. With no module and an unmeasured header, the previous peek is kept.
     */
    fun updatePeekHeight() {
        var contentHeight = sheetContainer?.findViewById<View>(R.id.fid)?.height ?: 0

        if (creatorModule != null) {
            // With a module, the collapsed kit's height is used, falling back to 40dp before that
            // kit exists.
            contentHeight = collapsedWidget?.height ?: DimenUtils.roundToPx(DpConverter.dpToPx(40))
        } else if (contentHeight == 0) {
            return
        }

        val collapsedHeight = getCollapsedHeight()

        sheetBehavior.peekHeight = collapsedHeight + contentHeight + DimenUtils.roundToPx(DpConverter.dpToPx(28))
        sheetBehavior.peekHeight
    }

    /**
     * slideOffset runs from 0 when collapsed to 1 when expanded. At 0.25, the header alpha is 0.75
     * and the scrim and expanded content alpha are 0.25. The scrim is gone at 0 or below.
     */
    fun onSlideOffset(slideOffset: Float) {
        sheetContainer?.findViewById<ConstraintLayout>(R.id.fid)?.let { view ->
            ViewUtils.setLayoutAlpha(view, 1 - slideOffset)
        }
        scrimView?.let {
            ViewUtils.setVisibility(if (slideOffset > 0f) {
                View.VISIBLE
            } else {
                View.GONE
            }, it)
        }
        scrimView?.let {
            ViewUtils.setAlpha(it, slideOffset)
        }
        expandedWidget?.let {
            ViewUtils.setKitAlpha(it, slideOffset)
        }
        expandedWidget?.let {
            ViewUtils.setKitVisibility(it, 0)
        }
        sheetContainer?.findViewById<TuxIconView>(R.id.jks)?.let { view ->
            ViewUtils.setIconAlpha(view, slideOffset)
        }
        sheetContainer?.findViewById<View>(R.id.jks)?.let {
            ViewUtils.setVisibility(if (slideOffset > 0f) {
                View.VISIBLE
            } else {
                View.GONE
            }, it)
        }
        sheetContainer?.findViewById<TuxIconView>(R.id.jku)?.let { view ->
            ViewUtils.setIconAlpha(view, 1 - slideOffset)
        }

        // Publishing the offset feeds PdpCreatorSheetSlideOffsetProperty, which this widget's own
        // subscription uses to toggle the creator view.
        viewModel.setState { copy(currentSlideOffset = slideOffset) }
    }

    /**
     * The creator view shows only when there is creator content and visible is true, that is, the
     * slide offset is exactly 0.
     */
    fun updateCreatorVisibility(visible: Boolean) {
        sheetContainer?.findViewById<View>(R.id.e_p)?.let {
            ViewUtils.setVisibility(if (hasCreatorContent && visible) {
                View.VISIBLE
            } else {
                View.GONE
            }, it)
        }
    }

    // Shakes the collapsed sheet a limited number of times per user.
    fun playShakeAnimation() {
        sheetContainer ?: return
        // The account service comes either from the plugin factory, with the load time and result
        // reported, or from the service registry.
        val accountService = if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator.INSTANCE.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            val service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                startTime, 1, IAccountDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
            service
        } else {
            ServiceLocator.INSTANCE.ensureInit()
            ServiceLocator.registry.getService(IAccountDependencyService::class.java)
        }
        val userId = (accountService as IAccountDependencyService).userId
        // Counts are kept per user; with no user id the key is "unknown_1".
        val key = "${if (userId.isNullOrEmpty()) "unknown" else userId}_1"
        // The count is read before it is incremented, so counts 0 to 3 still shake. That allows up
        // to four shakes per key.
        if (shakeTimes.getInt(key, 0) > 3) {
            return
        }
        shakeTimes.storeInt(key, shakeTimes.getInt(key, 0) + 1)
        // Built once: moves up 20dp and back over 700ms. After a 1s delay it plays twice, because
        // repeatCount is 1.
        if (shakeAnimator == null) {
            val container = sheetContainer ?: return
            shakeAnimator = ObjectAnimator.ofFloat(container,
                View.TRANSLATION_Y,
                0f, DensityUtils.dp(-20.0), 0f).setDuration(700)
        }
        val animator = shakeAnimator ?: return
        animator.startDelay = 1000
        animator.repeatCount = 1
        // Started from a post to the main looper, so the animator runs on the UI thread.
        ViewUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable { animator.start() })
    }

    fun playSlideInAnimation() {
        if (pendingShow && !hasSlidIn && isContentReady && isEntranceReady &&
            sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            val container = sheetContainer ?: return

            // Height is 0 before the first layout pass, so retry once laid out.
            if (container.height <= 0) {
                // Before the first layout pass the height is 0, so the call is retried on the
                // view's next post until a height exists.
                HandlerHook.viewPost(container, Runnable { playSlideInAnimation() })
                return
            }

            animatorSet?.cancel()
            animatorSet = null

            // The flags are updated before animating so that subscription callbacks arriving
            // mid-animation do not start a second run.
            pendingShow = false
            hasSlidIn = true

            updatePeekHeight()

            if (shouldOffsetByHeight) {
                rootView?.let { ViewUtils.setTranslationY(it, it.height.toFloat()) }
            }

            ViewUtils.setVisibility(View.VISIBLE, container)
            ViewUtils.setSheetAlpha(container, 0f)
            // The sheet starts 35% of its height below rest, for example 140px for a 400px sheet,
            // and rises while fading in over 300ms.
            ViewUtils.setSheetTranslationY(container, container.height * 0.35f)

            val set = AnimatorSet()
            set.duration = 300
            set.playTogether(
                ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, container.translationY, 0f),
                ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f)
            )
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after cancel, so the field is cleared
                    // either way.
                    animatorSet = null
                }
            })
            set.start()
            animatorSet = set
        }
    }

    /**
     * Sets isDestroyed first, cancels the slide-in, releases both kits, then removes the layout
     * listener, the sheet callback and the event registrations made in onCreate.
     */
    override fun onDestroy() {
        isDestroyed = true
        animatorSet?.cancel()

        collapsedWidget?.release(true)
        expandedWidget?.release(true)

        rootView?.viewTreeObserver?.let { viewTreeObserver ->
            val listener = layoutListener
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
            ListenerRegistry.unregister(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        sheetCallback?.let { sheetBehavior.removeBottomSheetCallback(it) }

        EventCenter.getInstance().unregister("ec_pdp_hide_creator_widget", this)
        EventCenter.getInstance().unregister("ec_pdp_fold_creator_widget", this)
        EventCenter.getInstance().unregister("ec_pdp_expand_creator_widget", this)
        EventCenter.getInstance().unregister("ec_page_scroll_state_change", this)
    }

    override fun onEvent(eventName: String, data: String) {
        when (eventName) {
            "ec_pdp_hide_creator_widget" -> {
                // The sheet must be hideable before STATE_HIDDEN is accepted. The fresh behavior
                // assigned afterwards is not attached to the view, so later state changes made
                // here do not move the sheet.
                sheetBehavior.isHideable = true
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                sheetBehavior = BottomSheetBehavior()
            }

            "ec_pdp_expand_creator_widget" -> {
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (expandedWidget == null) {
                        // The content is built first so it exists when the jkr click handler
                        // expands the sheet through toggleSheet.
                        expandWidget()
                    }

                    sheetContainer?.findViewById<View>(R.id.jkr)?.performClick()
                }
            }

            "ec_pdp_fold_creator_widget" -> {
                if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // A click on jkr goes through toggleSheet, which collapses the sheet because
                    // it is expanded.
                    sheetContainer?.findViewById<View>(R.id.jkr)?.performClick()
                }
            }

            "ec_page_scroll_state_change" -> {
                if (!isScrollListening) return
                try {
                    val params = JSONObject(data)
                    // A missing state key reads as 0. Only DRAG and STOP are forwarded, as
                    // scroll_start and scroll_end, and other states are ignored. Malformed data is
                    // reported, not thrown.
                    val scrollState = params.optInt("state")

                    if (scrollState == ScrollState.DRAG.value) {
                        val v = JSONObject().apply {
                            put("scroll_state", "scroll_start")
                        }
                        collapsedWidget?.sendEvent("pdp_scroll_state", v)
                    } else if (scrollState == ScrollState.STOP.value) {
                        val v = JSONObject().apply {
                            put("scroll_state", "scroll_end")
                        }
                        collapsedWidget?.sendEvent("pdp_scroll_state", v)
                    }
                } catch (e: JSONException) {
                    ErrorReporter.report(ErrorCode.ERR_JSON_EXP_ERROR, e, null)
                }
            }
        }
    }

    /**
     * Returns the sheet to a visible, settled state with all slide-in flags cleared. Another
     * slide-in can then run once the flags are set again.
     */
    fun resetAnimationState() {
        animatorSet?.cancel()
        animatorSet = null
        pendingShow = false
        hasSlidIn = false
        isContentReady = false
        isEntranceReady = false

        sheetContainer?.let { ViewUtils.setSheetTranslationY(it, 0f) }
        sheetContainer?.let { ViewUtils.setSheetAlpha(it, 1f) }

        rootView?.let { ViewUtils.setTranslationY(it, 0f) }

        sheetContainer?.findViewById<ConstraintLayout>(R.id.fid)?.let { view ->
            ViewUtils.setLayoutAlpha(view, 1.0f)
            ViewUtils.setLayoutVisibility(0, view)
            view.isClickable = true
            view.isEnabled = true
        }
    }

    override fun getViewModelOwner(): ViewModelStoreOwner = fragment

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, PdpFragmentScope::class.java)
    }

    override val lifecycle: Lifecycle
        get() = fragment.lifecycle

    /**
     * The same scope class is checked in checkParentScope and used to find the ability host in
     * bottomBarAbility.
     */
    override val parentScopes: List<Class<*>>
        get() = arrayListOf(PdpFragmentScope::class.java)

    override val viewName: String
        get() = "PdpCreatorSheetWidget"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    companion object {
        /**
         * Computed once, when the class is first loaded. collapsedState and expandedState are the
         * type values passed to createWidget.
         */
        @JvmField
        val defaultHeight = DimenUtils.roundToPx(DpConverter.dpToPx(240))
        const val collapsedState = 1
        const val expandedState = 2
    }
}
