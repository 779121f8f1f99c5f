/*
 * Hosts a payment cashier inside a bottom sheet whose content is a stack of child fragments. On
 * first view creation it adds the root cashier page, and pages are then pushed with pushPage and
 * removed through popPage, popToRoot or the back-press path. A parallel list, maxHeightStack,
 * records for each pushed page whether the sheet should be locked at maximum height, and
 * setExpandedToMaximum applies that value to both the animated wrapper view and the sheet
 * behaviour's draggable flag. Sheet events, back presses and nav bar configuration are forwarded
 * to whichever child is on top. A page bridge from the pluggable cashier service is created
 * lazily, and the height list and rootClosesSheet are kept across recreation through saved state.
 */
package com.bytedance.pipo.ttpay.cashier

import app.ui.AbilityScoped
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimatedHeightView
import app.ui.BackStackListener
import app.ui.BindType
import app.ui.BundleUtils
import app.ui.CashierArgs
import app.ui.CashierEventLogger
import app.ui.CashierNavigator
import app.ui.CashierPageBridge
import app.ui.CashierType
import app.ui.ChildCallbacks
import app.ui.CloseSheetReason
import app.ui.FragmentCallback
import app.ui.FragmentNavigator
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.SessionCallback
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService

import online.lihon.tiktok.R

import org.json.JSONObject

class TTPayCashierHostFragment : TTPayCashierSheetFragment(), NavBarProvider, CashierNavigator {

    /**
     * Can be set directly; if it is still null in onCreate, it is read from the arguments.
     * onViewCreated and getOrCreateCashierSession return early while it is null.
     */
    var payRequest: CashierArgs? = null
    /**
     * Passed to the root cashier page as an empty string when null, and passed unchanged to
     * requestOrder.
     */
    var basicInfoJson: String? = null

    // One entry per pushed page: whether that page expands the sheet to maximum height
    val maxHeightStack = ArrayList<Boolean>()
    /**
     * Both listeners are registered on the child fragment manager in onCreate and removed in
     * onDestroy, so they live exactly as long as this fragment.
     */
    val childCallbacks = ChildCallbacks(this)
    val backStackListener = BackStackListener(this)
    /**
     * True when replaceTopPage installed the selection root with showButton; popping or going back
     * from it then dismisses the whole sheet, and the nav bar shows a close icon instead of a back
     * chevron. popToRoot resets it.
     */
    var rootClosesSheet: Boolean = false
    /**
     * Created once by getOrCreateCashierSession and reused; onDestroy detaches and clears it.
     */
    var cashierPage: CashierPageBridge? = null
    val sessionCallback = SessionCallback(this)

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs8ID88ZjE4OS4qZiYtOiHELIOSc6LTdiHRsDKTwPKDw7ISA+ASAgPAM+KCg+LSs4"

        // ROOT_TAG marks the page added by replaceTopPage, whose transaction is named
        // SELECTION_BACK_STACK so popToRoot can return to it; pushed pages are tagged with the
        // prefix plus their back stack depth.
        private const val ROOT_TAG = "ttpay_cashier_selection_root"
        private const val SELECTION_BACK_STACK = "ttpay_cashier_selection"
        private const val CASHIER_ROOT_TAG = "ttpay_cashier_root"
        private const val PAGE_TAG_PREFIX = "ttpay_cashier_page_"
        private val CONTAINER_ID = R.id.ttpay_cashier_page_container
        private const val ARG_CASHIER_ARGS = "ttpay_cashier_args"
        private const val ARG_BASIC_INFO_JSON = "ttpay_cashier_basic_info_json"
        private const val STATE_MAX_HEIGHT_STACK = "ttpay_cashier_page_maximum_height_stack"
        private const val STATE_ROOT_CLOSES = "ttpay_cashier_root_closes_sheet"
    }

    override fun onSheetDismissed() {
        CashierEventLogger().log("pipo_standalone_cashier_closed", "{}")
    }

    /**
     * Saves the height list and root flag so onCreate can rebuild them after the fragment is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_ROOT_CLOSES, rootClosesSheet)
        outState.putBooleanArray(STATE_MAX_HEIGHT_STACK, maxHeightStack.toBooleanArray())
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis operator keeps a value assigned before onCreate and falls back to the
        // arguments only when none was set.
        payRequest = payRequest ?: (arguments?.getSerializable(ARG_CASHIER_ARGS) as? CashierArgs)
        basicInfoJson = basicInfoJson ?: arguments?.getString(ARG_BASIC_INFO_JSON)
        rootClosesSheet = savedInstanceState?.getBoolean(STATE_ROOT_CLOSES) ?: false
        // Restored entries are appended to a list that is still empty on a new instance, so page
        // order is kept.
        savedInstanceState?.getBooleanArray(STATE_MAX_HEIGHT_STACK)?.let { stored ->
            maxHeightStack.addAll(stored.toList())
        }
        // Registered before onViewCreated adds the root page, so that transaction is observed as
        // well.
        childFragmentManager.registerFragmentLifecycleCallbacks(childCallbacks, false)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Builds a full-size page container inside an AnimatedHeightView that wraps its content;
     * setExpandedToMaximum casts the root view to AnimatedHeightView, so the wrapper must stay
     * outermost.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val container = FragmentCallback(requireContext()).apply {
            id = CONTAINER_ID
            ViewUtils.prepareLayout(this)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        val wrapper = AnimatedHeightView(requireContext()).apply {
            ViewUtils.prepareLayout(this)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            addView(container)
        }
        return wrapper.apply {
            // Makes the wrapper the view tree owner for lifecycle, view models and saved state, so
            // views in child pages can look them up; a throwable here is caught and the view is
            // still returned.
            try {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@TTPayCashierHostFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@TTPayCashierHostFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            } catch (_: Throwable) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only runs when there are no children yet; after recreation the child manager has
        // restored its fragments, so the root is not added twice.
        if (childFragmentManager.fragments.isEmpty()) {
            // Without a request the whole method returns here, so neither the root page nor the
            // posted height update is set up.
            val cashierArgs = payRequest ?: return
            val fragment = TTPayCashierFragment()
            val fragmentArgs = Bundle()
            // The root page gets the request and basic info under the same keys this fragment
            // reads in onCreate.
            BundleUtils.putSerializable(fragmentArgs, ARG_CASHIER_ARGS, cashierArgs)
            BundleUtils.putString(ARG_BASIC_INFO_JSON, basicInfoJson.orEmpty(), fragmentArgs)
            fragment.arguments = fragmentArgs
            childFragmentManager.beginTransaction().apply {
                LJIJI(CONTAINER_ID, fragment, CASHIER_ROOT_TAG)
                LJJI(fragment)
                LJIILIIL()
            }
            // Requests the order through the bridge. If the sheet data has no payment method
            // display info, the bridge's cashier fragment replaces the root, and showButton=true
            // makes it close the sheet.
            context?.let { ctx ->
                getOrCreateCashierSession(ctx)?.let { bridge ->
                    bridge.requestOrder(
                        basicInfoJson,
                        BindType.DEFAULT,
                        null
                    )
                    val relevantData = bridge.createSheet(false)
                    if (relevantData?.paymentMethodDisplayInfo == null) {
                        val cashierFragment = bridge.cashierFragment
                        if (cashierFragment != null) {
                            replaceTopPage(cashierFragment, showButton = true)
                        }
                    }
                }
            }
        }
        // Posted to the view's queue so it runs after the current pass; an empty list gives true,
        // meaning maximum height and not draggable.
        HandlerHook.viewPost(view) {
            setExpandedToMaximum(maxHeightStack.lastOrNull() ?: true)
        }
    }

    /**
     * Undoes the registrations from onCreate, then releases the bridge: its callback is cleared
     * and interaction is re-enabled before the reference is dropped.
     */
    override fun onDestroy() {
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childCallbacks)
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        cashierPage?.setCallback(null)
        cashierPage?.setInteractive(true)
        cashierPage = null
        super.onDestroy()
    }

    /**
     * Prefers the primary navigation fragment; otherwise it takes the last child that is added and
     * not hidden, which skips pages hidden beneath a pushed one.
     */
    fun getTopFragment(): Fragment? {
        return childFragmentManager.primaryNavigationFragment
            ?: childFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden }
    }

    /**
     * Sheet callbacks reach only the top page, and only if that page implements AbilityScoped.
     */
    override fun onSheetStateChanged(cashierSheet: TuxSheet, newState: Int) {
        (getTopFragment() as? AbilityScoped)?.onSheetStateChanged(cashierSheet, newState)
    }

    override fun onSheetSlide(cashierSheet: TuxSheet, slideOffset: Float) {
        (getTopFragment() as? AbilityScoped)?.onSheetSlide(cashierSheet, slideOffset)
    }

    /**
     * Returns false for fragments this host does not own and true for any child, but only the top
     * child with at least one back stack entry actually pops.
     */
    override fun onChildPop(fragment: Fragment): Boolean {
        if (fragment.getParentFragment() !== this) return false
        if (getTopFragment() !== fragment) return true
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.LJLLL()
            return true
        }
        return true
    }

    /**
     * Returns the cached bridge, or creates one; it returns null without caching when there is no
     * request or no service or page. Extra params carry product_type only for QR or P2P:
     * product_type=QR sends {"product_type":"QR"}, while any other value sends nothing.
     */
    fun getOrCreateCashierSession(context: Context): CashierPageBridge? {
        if (cashierPage != null) return cashierPage
        val request = payRequest ?: return null
        val service = pluggableSpi(IPIPOCashierService::class.java)
        val bridge = service?.createCashierPage(
            context,
            request.payRequestId,
            "",
            CashierType.TTPAY_CASHIER
        )?.apply {
            val productType = request.eventMap["product_type"]
            val extra: Map<String, Any> = if (productType != null && (productType == "QR" || productType == "P2P")) {
                mapOf("product_type" to productType)
            } else {
                emptyMap()
            }
            if (extra.isNotEmpty()) {
                setExtraParams(JSONObject(extra))
            }
        } ?: return null
        // Cached before the listeners are attached, so later calls reuse it; a close request from
        // the bridge dismisses the sheet.
        cashierPage = bridge
        bridge.setListener(sessionCallback)
        bridge.onCloseRequest = {
            FragmentNavigator.dismissSheet(this, CloseSheetReason)
        }
        return bridge
    }

    /**
     * Pushes only when current is on top and LJLJJI is false; otherwise it just reports whether
     * current is a child. The height entry is added first so it stays aligned with the back stack,
     * so with 2 entries the new page is tagged ttpay_cashier_page_3.
     */
    override fun pushPage(current: Fragment, newPage: Fragment, maximumHeight: Boolean): Boolean {
        if (getTopFragment() !== current || childFragmentManager.LJLJJI()) {
            return current.getParentFragment() === this
        }
        maxHeightStack.add(maximumHeight)
        setExpandedToMaximum(maximumHeight)
        val tag = PAGE_TAG_PREFIX + (childFragmentManager.backStackEntryCount + 1)
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.n_,
                R.anim.na,
                R.anim.n_,
                R.anim.na
            )
            LJIILLIIL(current)
            // The covered page is capped at STARTED: it stays alive but is not resumed while
            // underneath.
            setMaxLifecycle(current, Lifecycle.State.STARTED)
            LIZJ(CONTAINER_ID, newPage, tag)
            LJJI(newPage)
            addToBackStack(tag)
            LJIIJJI()
        }
        return true
    }

    /**
     * With more than one entry, the top entry is popped. With one or none, the sheet is dismissed
     * if the root closes it, and otherwise popToRoot runs. Non-children get false, and non-top
     * children get true with no change.
     */
    override fun popPage(current: Fragment): Boolean {
        if (current.getParentFragment() !== this) return false
        if (getTopFragment() !== current) return true
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.LJLLL()
            return true
        }
        if (rootClosesSheet) {
            FragmentNavigator.dismissSheet(this, CloseSheetReason)
            return true
        }
        popToRoot()
        return true
    }

    /**
     * The top page gets the first chance to handle back. Otherwise a non-cashier top either
     * dismisses the sheet (when the root closes it and at most one entry remains) or is popped via
     * onChildPop. With the cashier page on top, false leaves back to the caller.
     */
    override fun onBackPress(): Boolean {
        val top = getTopFragment()
        val handled = (top as? AbilityScoped)?.onBackPress() == true
        if (handled) return true
        if (top != null && top !is TTPayCashierFragment) {
            if (rootClosesSheet && childFragmentManager.backStackEntryCount <= 1) {
                FragmentNavigator.dismissSheet(this, CloseSheetReason)
                return true
            }
            onChildPop(top)
            return true
        }
        return false
    }

    /**
     * The cashier page supplies its own bar. At depth zero or one, the top page's bar (or an empty
     * one) gets a start icon: close when rootClosesSheet, otherwise a chevron that calls
     * popToRoot. Deeper pages return their own config, which may be null.
     */
    override fun buildNavBarConfig(): NavActionsBuilder? {
        val top = getTopFragment()
        if (top is TTPayCashierFragment) {
            return top.buildNavBarConfig()
        }
        if (childFragmentManager.backStackEntryCount <= 1) {
            val topConfig = (top as? NavBarProvider)?.buildNavBarConfig()
                ?: NavActionsBuilder()
            val action = if (rootClosesSheet) {
                NavIconAction().apply {
                    applyDefaultStyle()
                    setIconX = R.raw.icon_x_mark
                    onlyInSoftAlert = true
                    onClick { FragmentNavigator.dismissSheet(this@TTPayCashierHostFragment, CloseSheetReason) }
                }
            } else {
                NavIconAction().apply {
                    applyDefaultStyle()
                    setIconX = R.raw.icon_chevron_left_ltr
                    onlyInSoftAlert = true
                    onClick { popToRoot() }
                }
            }
            topConfig.addStartAction(action)
            return topConfig
        }
        return (top as? NavBarProvider)?.buildNavBarConfig()
    }

    /**
     * Swaps the cashier root for newPage. It is skipped when the fragment is not added, when
     * LJLJJI is true, when newPage is already on top, or when the top is not the cashier page. The
     * height list restarts empty and not maximized.
     */
    fun replaceTopPage(newPage: Fragment, showButton: Boolean) {
        if (!isAdded || childFragmentManager.LJLJJI()) return
        val current = getTopFragment()
        if (current === newPage) return
        if (current !is TTPayCashierFragment) return
        rootClosesSheet = showButton
        maxHeightStack.clear()
        setExpandedToMaximum(false)
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.n_,
                R.anim.na,
                R.anim.n_,
                R.anim.na
            )
            LJIILLIIL(current)
            setMaxLifecycle(current, Lifecycle.State.STARTED)
            LIZJ(CONTAINER_ID, newPage, ROOT_TAG)
            LJJI(newPage)
            // This name is what popToRoot pops back to.
            addToBackStack(SELECTION_BACK_STACK)
            LJIIJJI()
        }
    }

    /**
     * Reapplies the top height entry on the view's next queued message; it does nothing without a
     * view.
     */
    fun postSheetLayoutUpdate() {
        view?.let {
            HandlerHook.viewPost(it) {
                setExpandedToMaximum(maxHeightStack.lastOrNull() ?: true)
            }
        }
    }

    /**
     * Clears the heights and unlocks the sheet, pops to SELECTION_BACK_STACK with flag 1, then
     * resets root close mode; the posted update then sees an empty list and applies true.
     */
    fun popToRoot() {
        if (childFragmentManager.backStackEntryCount == 0) return
        maxHeightStack.clear()
        setExpandedToMaximum(false)
        childFragmentManager.LJLZ(
            1,
            SELECTION_BACK_STACK
        )
        rootClosesSheet = false
        postSheetLayoutUpdate()
    }

    /**
     * Removes entries until the list holds one fewer than the back stack count, never below 0, so
     * 3 entries keep 2 heights. Here an empty list gives false and unlocks the sheet.
     */
    fun trimMaxHeightStack() {
        val targetIndex = (childFragmentManager.backStackEntryCount - 1).coerceAtLeast(0)
        while (maxHeightStack.size > targetIndex) {
            ListProtector.remove(maxHeightStack, maxHeightStack.lastIndex)
        }
        setExpandedToMaximum(maxHeightStack.lastOrNull() == true)
    }

    /**
     * Applies one mode to the wrapper and its inverse to the sheet, so maximum height makes the
     * sheet non-draggable; other behaviour types, or a missing behaviour, are left unchanged.
     */
    fun setExpandedToMaximum(value: Boolean) {
        (view as? AnimatedHeightView)?.setExpandToMaximumHeight(value)
        val draggable = !value
        when (val behavior = FragmentNavigator.getSheetBehavior(this)) {
            is TuxSheetBehavior<*> -> behavior.draggable = draggable
            is BottomSheetBehavior<*> -> behavior.setDraggable(draggable)
        }
    }

}
