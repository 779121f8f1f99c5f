/*
 * Connects the product page's cart entry in the nav bar to a cart service loaded through
 * pluggableSpi, and registers itself as the page's CartAbility. onCreate subscribes to cart count
 * updates, hands itself to the view model and tries to create the cart handle. onNavBarBound
 * retries that creation, attaches the handle to the nav bar views, requests counts and tracks the
 * show event. The exposureReported flag is shared with onResume so that the first of the two
 * launches the IO count request once. cachedItemCount is fed by CartEventHub and falls back to the
 * payload's count, then 0. onDestroy unregisters the observer and releases the handle.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.cart

import app.ui.AbilityHost
import app.ui.AbilityOwner
import app.ui.AbilityScope
import app.ui.CartAbility
import app.ui.CartEventHub
import app.ui.CartEventListener
import app.ui.CartNavBarView
import app.ui.CartResumeListener
import app.ui.CartServiceHandle
import app.ui.ConfirmButtonView
import app.ui.CoroutineLauncher2
import app.ui.Dispatchers2
import app.ui.EventCenter3
import app.ui.EventTriggerKey
import app.ui.FragmentUtils3
import app.ui.ILifecycleAbility2
import app.ui.IScopeParentsChecker
import app.ui.JSBSheetModuleAbility
import app.ui.NavBarEvent
import app.ui.PDPEventTrackingAbility
import app.ui.ParamsHelper
import app.ui.PdpAbility
import app.ui.PdpCartBenefitListener
import app.ui.PdpCartSchemaListener
import app.ui.ScopeProvider
import app.ui.ToastState
import app.ui.ViewUtils

import android.content.Context

import androidx.fragment.app.Fragment

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.IPdpNavBarAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ICartService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import org.json.JSONObject

class PdpCartLogicAssem : LogicAssem(), CartAbility, AbilityOwner, IScopeParentsChecker {

    /**
     * Volatile fields back the double-checked lazy lookups below. A null value means not yet
     * found, so the lookup is retried.
     */
    @Volatile
    private var pageAbility: PdpAbility? = null

    @Volatile
    private var eventTrackingAbility: PDPEventTrackingAbility? = null

    @Volatile
    private var lifecycleAbility: ILifecycleAbility2? = null

    @Volatile
    private var cartModuleAbility: JSBSheetModuleAbility? = null

    @Volatile
    private var navBarAbility: IPdpNavBarAbility? = null

    private var abilityScope: AbilityScope? = null

    private var pdpScopeHost: AbilityHost? = null

    // Set once the cart count request has been started for this page
    private var exposureReported: Boolean = false

    private var cartCount: Int? = null

    /**
     * Resolves PdpAbility once, then asks it for the view model on each access. Returns null while
     * the fragment scope cannot be found.
     */
    private val pdpViewModel: PdpViewModel?
        get() {
            if (pageAbility == null) {
                synchronized(this) {
                    if (pageAbility == null) {
                        pageAbility = getPdpScope()?.getAbility(PdpAbility::class.java)
                    }
                }
            }
            return pageAbility?.getViewModel()
        }

    private var cartHandle: CartServiceHandle? = null

    /**
     * This same instance is bound under CartAbility in the scope and assigned to the view model's
     * cartAbility.
     */
    private val cartAbilityImpl: PdpCartLogicAssem = this

    /**
     * Kept in a field so the identical lambda instance is passed to both register and unregister.
     */
    private val cartCountObserver = { count: Int -> cachedItemCount = count }

    private var cachedItemCount: Int?=null

    private var trackSource: String?=null

    private var productId: String?=null

    /**
     * Caches the scope and the PdpFragmentScope host after the first successful search. A null
     * result is not cached, so the search repeats. Every shown caller invokes it inside
     * synchronized(this).
     */
    private fun getPdpScope(): AbilityHost? {
        var host = pdpScopeHost
        if (host == null) {
            var scope = abilityScope
            if (scope == null) {
                scope = ScopeProvider.scopeOf(this)
                abilityScope = scope
            }
            host = ScopeProvider.findScope(scope, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            pdpScopeHost = host
        }
        return host
    }

    private fun initCartService(context: Context?) {
        val viewModel = pdpViewModel ?: return
        // This guard makes repeated calls from onCreate and onNavBarBound create only one handle.
        // If the service or createCartHandle yields null, cartHandle stays null and the next call
        // tries again.
        if (cartHandle != null) {
            return
        }
        val cartService = pluggableSpi(ICartService::class.java)
        if (cartService != null) {
            cartHandle = cartService.createCartHandle(context)?.apply {
                // The handle asks the view model for counts, and each listener holds this assem.
                setCountRequester(viewModel::requestCartCount)
                setBenefitListener(PdpCartBenefitListener(this@PdpCartLogicAssem))
                setSchemaListener(PdpCartSchemaListener(this@PdpCartLogicAssem))
                setEventListener(CartEventListener(viewModel, this@PdpCartLogicAssem))
            }
        }
    }

    override fun onNavBarBound(
        fragment: Fragment,
        event: NavBarEvent,
        view: CartNavBarView
    ) {
        val viewModel = pdpViewModel ?: return
        // Covers the case where onCreate had no fragment context or view model yet.
        initCartService(view.context)
        if (!exposureReported) {
            exposureReported = true
            // The count request runs on the IO dispatcher via the view model. The flag is set
            // before launching, so onResume will not launch a second request.
            CoroutineLauncher2.launch(viewModel, Dispatchers2.IO) { viewModel.requestCartCount() }
        }
        if (fragment is PdpFragment) {
            // The handle is attached only when the fragment is a PdpFragment. The fifth argument
            // is -3f in full screen and -4.5f otherwise.
            cartHandle?.attach(
                fragment.getRootContainer(),
                view,
                view.getTagView(),
                10f,
                if (viewModel.isFullScreen) -3f else -4.5f,
                view.getTagViewContainer(),
                null
            )


        }

        // This second request is queued on the view's handler. pdpViewModel is read again when the
        // runnable runs.
        HandlerHook.viewPost(view, Runnable { pdpViewModel?.requestCartCount() })


        // Example: a cached count of 3 gives 3. With no cached count and a payload count of 5, it
        // gives 5. With neither, it gives 0.
        val itemCount = cachedItemCount ?: event.payload.item.extraInfo?.cart?.itemCount ?: 0


        val tc = event.trackContext
        if (tc != null) {
            val etkeys = event.payload.item.eventTrackingTriggerKeys
            val show = etkeys?.get(EventTriggerKey.BUTTON_SHOW.value)
            if (show != null) {
                this.getEventTrackingAbility()
                    ?.trackEvent(tc, show, buildTrackParams(itemCount))
            }
        }
    }



    /**
     * The cart opens whenever a view model exists. Only the tracking path depends on the entrance
     * type.
     */
    override fun onCartClick(event: NavBarEvent, view: ConfirmButtonView) {
        val viewModel = pdpViewModel ?: return

        val ul = pdpViewModel
        if (ul != null) {
            val itemCount = cachedItemCount ?: event.payload.item.extraInfo?.cart?.itemCount ?: 0

            // Entrance types 1 and 2 report ec_cart_entry_click through EventCenter3 with
            // notice_number. Other types use the BUTTON_CLICK trigger key instead.
            if (ul.getEntranceType() == 1 || ul.getEntranceType() == 2) {
                EventCenter3.get()
                   .sendEvent("ec_cart_entry_click", ViewUtils.toEventParams(
                               JSONObject().apply { put("notice_number", itemCount) })
                        )


            } else {

                val tc = event.trackContext
                if (tc != null) {
                    val etkeys = event.payload.item.eventTrackingTriggerKeys
                    val clk = etkeys?.get(EventTriggerKey.BUTTON_CLICK.value)
                    if (clk != null) {

                    // Map plus lets keys from productParams override same-named keys from
                    // buildTrackParams.
                    val noticeParams = buildTrackParams(itemCount) + ParamsHelper.productParams(productId)
                    this.getEventTrackingAbility()?.trackEvent(tc, clk, noticeParams)

                    }

                }
            }
        }

        PdpViewModel.openCart(
            viewModel,
            view.context,
            event.payload.item.extraInfo?.cart?.schema,
            0x2,
        )


    }

    /**
     * Lazily resolves the nav bar ability under the lock. It returns null until that ability is
     * found.
     */
    private fun getCartNavBar(): CartNavBarView? {
        if (navBarAbility == null) {
            synchronized(this) {
                if (navBarAbility == null) {
                    navBarAbility = getPdpScope()?.getAbility(IPdpNavBarAbility::class.java)
                }
            }
        }
        return navBarAbility?.getCartView()
    }

    override fun clearCartTip() {
        // Passing null to updateBubble removes the bubble. Nothing happens before the handle
        // exists or after onDestroy.
        cartHandle?.updateBubble(null)
    }

    override fun onToastState(context: ToastState) {
        val viewModel = pdpViewModel ?: return
        val navBar = getCartNavBar() ?: return

        // The toast is anchored to the cart icon, so it is skipped while navBar.isShown is false.
        if (!navBar.isShown){
            return
        }



        PdpViewModel.showCartToast(
            navBar.context,
            context,
            navBar.cartIconView,
            )

    }

    private fun getEventTrackingAbility(): PDPEventTrackingAbility? {
        if (eventTrackingAbility == null) {
            synchronized(this) {
                if (eventTrackingAbility == null) {
                    eventTrackingAbility = getPdpScope()?.getAbility(PDPEventTrackingAbility::class.java)
                }
            }
        }
        return eventTrackingAbility
    }

    override fun checkParentScope() {
        ScopeProvider.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(PdpFragmentScope::class.java)
    }

    override fun getCartItemCount(): Int? {
        // Returns only the last count reported through CartEventHub, or null before any report.
        // Unlike the tracking paths, it has no payload fallback.
        return cachedItemCount
    }

    /**
     * The same instance is bound on bind and unbound on unbind, and requireScope must find a
     * PdpFragmentScope for both.
     */
    override fun onBindAbility(scope: AbilityScope) {
        ScopeProvider.requireScope(scope, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            .bindAbility(cartAbilityImpl, CartAbility::class.java)
    }

    override fun onUnbindAbility(scope: AbilityScope) {
        ScopeProvider.requireScope(scope, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            .unbindAbility(cartAbilityImpl, CartAbility::class.java)
    }

    /**
     * Example: a count of 2 on a full-screen page gives notice_number=2 and
     * page_show_type=full_screen. If isFullScreen is false or the view model is null, the result
     * is half_screen.
     */
    private fun buildTrackParams(
        itemCount: Int
    ): Map<String, Any> {
        return buildMap {
            put("notice_number", itemCount)

            put(
                "page_show_type",
                when (pdpViewModel?.isFullScreen) {
                    true -> "full_screen"
                    else -> "half_screen"
                },
            )

        }
    }

    override fun onCreate() {
        super.onCreate()
        // The observer is registered first so that counts reported by the count requests are
        // cached.
        CartEventHub.get().register(cartCountObserver)
        val viewModel = pdpViewModel
        if (viewModel != null) {
            viewModel.cartAbility = cartAbilityImpl
        }
        val fragment = FragmentUtils3.findFragment(this)
        if (fragment != null) {
            val context = fragment.context
            if (context != null) {
                // If no fragment context exists yet, handle creation is deferred to onNavBarBound.
                initCartService(context)
            }
        }
    }

    override fun onDestroy() {
        CartEventHub.get().unregister(cartCountObserver)
        cartHandle?.release(true)
        // Nulling the handle after release turns the later handle calls into no-ops, and lets
        // initCartService create a new one.
        cartHandle = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = pdpViewModel ?: return
        if (!exposureReported) {
            exposureReported = true
            CoroutineLauncher2.launch(viewModel, Dispatchers2.IO) { viewModel.requestCartCount() }
        }

        if (lifecycleAbility == null) {
            synchronized(this) {
                if (lifecycleAbility == null) {
                    lifecycleAbility = getPdpScope()?.getAbility(ILifecycleAbility2::class.java)
                }
            }
        }

        // A new CartResumeListener is enqueued on every resume once the lifecycle ability is
        // found.
        lifecycleAbility?.enqueue(
            CartResumeListener(this),
        )

    }


}
