/*
 * Shows a search-page shopping cart entrance, made of an icon and a count badge, and keeps it in
 * sync with cart state held in SearchCartVM. onCreate subscribes to the two event bus events,
 * publishes this object as ISearchCartAbility and adds an account listener. onViewCreated binds
 * the views, reads the enter info from the context ability, subscribes to three state fields and
 * starts the first cart load. Every later change to enableEntranceShow, dataState or cartCount
 * runs refreshCartView, which sets visibility and the badge and may report an exposure event.
 * onDestroy undoes the registrations made in onCreate.
 */
package com.ss.android.ugc.aweme.ecommerce.search.cart

import android.graphics.PointF
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AccountEventListener
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CartBadgeView
import app.ui.CartEmptyState
import app.ui.CartFetchSuccess
import app.ui.CartRefreshReason
import app.ui.ClickDebounce
import app.ui.CommonUtils
import app.ui.ContextUtils
import app.ui.DpConverter
import app.ui.EcLogger
import app.ui.EventBus
import app.ui.EventTracker
import app.ui.ExperimentHelper
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.JsEvent
import app.ui.JsEventSubscriber
import app.ui.JsParamsConverter
import app.ui.JsonUtils
import app.ui.LoginRequest
import app.ui.LoginRequestBuilder
import app.ui.ParamBuilder
import app.ui.RefreshEventParser
import app.ui.SearchCartHelper
import app.ui.SearchEnterInfo
import app.ui.SubscribeHelper
import app.ui.ThemeUtils
import app.ui.VMStrategies
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartState
import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartVM
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.cart.ISearchCartAbility
import com.ss.android.ugc.aweme.search.ecommerce.cart.ISearchCartContextAbility
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Implements the event bus subscriber, the account listener and the cart ability, so the same
 * instance is passed to EventBus, IAccountService and AbilityLocator.
 */
open class SearchCartAssem : UISlotAssem(), JsEventSubscriber, AccountEventListener,
        ISearchCartAbility {
    // 缓存的购物车入口标识（用于埋点 cart_entrance）
    private var cartNotice: String? = null

    // 购物车角标
    private var cartBadge: CartBadgeView? = null

    // icon
    private var cartIcon: TuxIconView? = null

    // 购物车界面的外层辅助ability
    private var contextAbility: ISearchCartContextAbility? = null

    // 埋点入参
    private var enterParams: SearchEnterInfo? = null

    // 加购事件坐标（窗口坐标系）
    private var cartAnchor: PointF? = null

    /**
     * Read once at construction; any negative value switches cart_entrance to the helper-computed
     * value held in noticeLazy.
     */
    private val cartFlag = FeatureFlags.searchCartMode

    /**
     * Builds the lazy view model, keyed by this assem and the SearchCartVM class and scoped to the
     * search view-model scope.
     */
    private val vmLazy = run {
        val vmClass = SearchCartVM::class
        AssemVMFactory.create(
                this,
                AssemVMFactory.keyOf(this, vmClass),
                SAFHelper.getSearchVMScope(),
                VMStrategies.DEFAULT,
                { vmClass.java.name },
                { it },
                null,
                true
        )
    }

    val vm: SearchCartVM by vmLazy

    /**
     * Computed on first use by a refresh call and reused for every later refresh from JS events or
     * view creation.
     */
    private val sourceLazy = lazy { SearchCartHelper.cartSource(this) }

    /**
     * Non-null exactly when cartFlag is negative, which is what lets getCartEntrance use it with a
     * non-null assertion.
     */
    private val noticeLazy = if (cartFlag < 0) lazy { SearchCartHelper.cartEntrance(this) } else null

    init {
        EcLogger.log("onSearchCartInit", null)
    }

    /**
     * Returns a pair keyed "cartState" with a JSON snapshot of LLJJI and two state fields, so it
     * can sit directly in a log map as refreshCartView does.
     */
    fun getCartState(): Pair<String, String> {
        val state = mapOf(
                "isViewValid" to LLJJI,
                "enableEntranceShow" to withState(vm) { it.enableEntranceShow },
                "dataState" to withState(vm) { it.dataState }
        )
        return "cartState" to JsonUtils.toJson(state)
    }

    final override fun onCreate() {
        super.onCreate()
        // Both event names are checked by name in onReceiveJsEvent; onDestroy must unregister the
        // same two names.
        EventBus.register("ec_search_cart_adding", this)
        EventBus.register("ec_cart_refresh", this)
        SAFHelper.findAbilityScope(
                FragmentUtils.fragmentOf(this),
                FragmentUtils.hostOf(this)
        )?.let { AbilityLocator.register(it, this, ISearchCartAbility::class.java, null, null) }
        // Makes onAccountResult receive login results until onDestroy removes the listener.
        ServiceManager.get().getService(IAccountService::class.java).addAccountListener(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister("ec_cart_refresh", this)
        EventBus.unregister("ec_search_cart_adding", this)
        SAFHelper.findAbilityScope(
                ViewUtils.fragmentOf(LJJIZ()),
                FragmentUtils.hostOf(this)
        )?.let {
            AbilityLocator.unregister(
                    it,
                    ISearchCartAbility::class.java,
                    null
            )
        }
        ServiceManager.get().getService(IAccountService::class.java).removeAccountListener(this)
    }

    /**
     * True only when the entrance is enabled, the last fetch succeeded and LLJJI holds; an empty
     * or failed fetch gives false.
     */
    fun isCartReady(): Boolean {
        return withState(vm) { it.enableEntranceShow } &&
                withState(vm) { it.dataState } is CartFetchSuccess && LLJJI
    }

    /**
     * 刷新购物车状态
     */
    fun refreshCartView() {
        // An empty cart hides both the entrance and the badge. For example, enableEntranceShow
        // true, a success state and cartCount 0 show the entrance but hide the badge.
        val isEntranceVisible = withState(vm) { it.enableEntranceShow } &&
                withState(vm) { it.dataState } !is CartEmptyState
        val isRedBadgeVisible = withState(vm) { it.cartCount } > 0 &&
                withState(vm) { it.dataState } !is CartEmptyState

        // 入口由隐藏变为展示且由翻页触发时上报曝光
        if (LJJIZ().visibility != View.VISIBLE && isEntranceVisible &&
                withState(vm) { it.refreshReason } == CartRefreshReason.PAGE_CHANGE) {
            val enterInfo = enterParams
            val noticeNumber = withState(vm) { it.cartCount }
            val noticeType = if (ExperimentHelper.isBlackNumber()) "black_number" else "number"
            val cartEntrance = getCartEntrance()
            val builder = ParamBuilder()
            builder.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            builder.put("page_name", enterInfo?.pageName ?: "goods_search")
            // Falls back to enterSearchFrom when previousPage is null. For example, previousPage
            // null and enterSearchFrom "homepage_hot" put "homepage_hot" into previous_page.
            val previousPage = if (enterInfo != null) {
                enterInfo.previousPage ?: enterInfo.enterSearchFrom
            } else {
                null
            }
            builder.put("previous_page", previousPage)
            builder.put("enter_from", enterInfo?.enterSearchFrom)
            builder.putInt(noticeNumber, "notice_number")
            builder.put("notice_type", noticeType)
            builder.put("cart_entrance", cartEntrance)
            // An empty string is sent when there is no last search holder or no last search.
            val searchId = ServiceManager.get().getService(ISearchService::class.java)
                    .getLastSearchHolder()?.getLastSearch()?.search_id ?: ""
            builder.put("search_id", searchId)
            EventTracker.onEvent("tiktokec_cart_entrance_show", builder.params)
        }

        // Lets the outer host react to the same visibility this method applies to the view.
        contextAbility?.onEntranceVisibilityChanged(isEntranceVisible)
        CommonUtils.setVisibility(if (isEntranceVisible) View.VISIBLE else View.GONE, LJJIZ())
        cartBadge?.apply {
            val newVisibility = if (isRedBadgeVisible) View.VISIBLE else View.GONE
            // The old visibility is captured before assignment so the animator receives both the
            // old and the new value.
            val lastVisibility = visibility
            visibility = newVisibility
            VisibilityAnimator.animate(lastVisibility, newVisibility, this)
        }

        cartBadge?.setCount(withState(vm) { it.cartCount })

        EcLogger.log(
                "onRefreshCartView",
                mapOf(
                        "isEntranceVisible" to isEntranceVisible,
                        "isRedBadgeVisible" to isRedBadgeVisible,
                        getCartState()
                )
        )
    }

    final override fun onNightModeChanged(night: Boolean) {
        // Colors are resolved against a context themed for the new night flag rather than the
        // current one; nothing is changed when there is no context.
        val themedContext = getContext_2()?.let { ThemeUtils.themedContext(it, night) }
        if (themedContext != null) {
            AttrResolver.resolveColor(R.attr.a2a, themedContext)?.let { cartIcon?.setTintColor(it) }
        }

        // Badge colors change only under the black-number experiment, matching what onViewCreated
        // applies, and each color is set only if its attribute resolves.
        if (ExperimentHelper.isBlackNumber() && themedContext != null) {
            val color = AttrResolver.resolveColor(R.attr.a2b, themedContext)
            if (color != null) {
                cartBadge?.setBadgeBackgroundColor(color)
            }
            val textColor = AttrResolver.resolveColor(R.attr.a1b, themedContext)
            if (textColor != null) {
                cartBadge?.setBadgeTextColor(textColor)
            }
        }
    }

    final override fun onReceiveJsEvent(jsEvent: JsEvent) {
        val childView = withState(vm) { it.childView }
        val containerView = withState(vm) { it.containerView }
        val eventName = jsEvent.name
        if (eventName == "ec_search_cart_adding") {
            // Cleared first so a missing container or missing params leaves no anchor from an
            // earlier event.
            cartAnchor = null
            val parentView = containerView ?: return
            val location = IntArray(2)
            parentView.getLocationInWindow(location)
            jsEvent.params?.apply {
                val x = DpConverter.dpToPx(getDouble("x"))
                val y = DpConverter.dpToPx(getDouble("y"))
                // Converts the event's dp offsets to pixels and adds the container's window
                // position. For example, if dpToPx gives 30 and the container sits at window x
                // 100, the anchor x is 130.
                cartAnchor = PointF(x + location[0], y + location[1])
            }
        } else if (eventName == "ec_cart_refresh") {
            val params = jsEvent.params ?: return
            // 解析JSB参数为购物车刷新事件
            val cartEvent = RefreshEventParser.parseParams(
                    CommonUtils.toJsonString(JsParamsConverter.toJson(params))
            ) ?: return
            // An event without a count is dropped, so even refresh == 1 then triggers no reload.
            // Early returns here also skip the log below.
            val count = cartEvent.count ?: return
            lifecycleScope.launch {
                vm.onCartRefreshed(count, cartEvent, childView)
            }
            // Passes false so a logged-out user is not sent to login; the reload is then simply
            // skipped.
            if (cartEvent.refresh == 1 && ensureLoggedIn(false)) {
                vm.refreshCart("0", sourceLazy.value)
            }
        }
        EcLogger.log(
                "onReceiveJsEvent",
                mapOf(
                        "jsEventName" to jsEvent.name,
                        "jsEventParams" to jsEvent.params?.toMap()?.toString()
                )
        )
    }

    /**
     * Opens the login view only when the user is logged out and needJump is true. The result is
     * the login state read again after that.
     */
    fun ensureLoggedIn(needJump: Boolean): Boolean {
        val accountService = ServiceManager.get().getService(IAccountService::class.java)
        if (!accountService.userService().isLogin && needJump) {
            val loginService = accountService.loginService()
            val builder = LoginRequestBuilder()
            builder.activity = getContext_2()?.let { ContextUtils.getActivity(it) }
            loginService.showLoginAndRegisterView(LoginRequest(builder))
        }
        return accountService.userService().isLogin
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val ability = AbilityLocator.findAbility(
                AbilityLocator.hostOf(this),
                ISearchCartContextAbility::class.java,
                null
        )
        contextAbility = ability
        enterParams = ability?.getCartContext()?.enterInfo
        bindViews(view)
        if (ExperimentHelper.isBlackNumber()) {
            getContext_2()?.let { AttrResolver.resolveColor(R.attr.a2b, it) }?.let {
                cartBadge?.setBadgeBackgroundColor(it)
            }
            getContext_2()?.let { AttrResolver.resolveColor(R.attr.a1b, it) }?.let {
                cartBadge?.setBadgeTextColor(it)
            }
        }

        // Any of these three fields changing reruns refreshCartView, which reads all of them
        // again.
        SubscribeHelper.selectSubscribe(this, vm, SearchCartState::enableEntranceShow) { refreshCartView() }
        SubscribeHelper.selectSubscribe(this, vm, SearchCartState::dataState) { refreshCartView() }
        SubscribeHelper.selectSubscribe(this, vm, SearchCartState::cartCount) { refreshCartView() }

        // The click listener goes on the root view passed in, so the whole slot opens the cart.
        val clickListener = View.OnClickListener { SearchCartHelper.openCart(this@SearchCartAssem) }
        // 1000ms 内防重复点击
        CommonUtils.setOnClickListener(View.OnClickListener {
            if (ClickDebounce.check(view, 1000, true)) {
                clickListener.onClick(it)
            }
        }, view)

        // try load cart
        if (ensureLoggedIn(false)) {
            // The first load happens only for logged-in users; logged-out users get a load through
            // onAccountResult after logging in.
            vm.refreshCart("1", sourceLazy.value)
        }
    }

    /**
     * Open so subclasses can bind different views; a null result leaves that feature inactive,
     * since every use is null-safe.
     */
    open fun bindViews(view: View) {
        cartIcon = view.findViewById<TuxIconView>(R.id.wbx)
        cartBadge = view.findViewById<CartBadgeView>(R.id.wbz)
    }

    final override fun onAccountResult(type: Int, success: Boolean, extra: Int, user: User?) {
        // Reloads only for a successful result of type 1, with a fixed source instead of
        // sourceLazy.
        if (type == 1 && success) {
            vm.refreshCart("2", "tiktok_ecom")
        }
    }

    fun getCartEntrance(): String {
        if (cartFlag < 0) {
            return noticeLazy!!.value
        }
        // The first resolved value is cached in cartNotice, so later changes to the context
        // ability's cartEntrance are not seen. The value falls back to "search_cart_notice" when
        // there is no context or entrance.
        var entrance = cartNotice
        if (entrance == null) {
            entrance = contextAbility?.getCartContext()?.cartEntrance ?: "search_cart_notice"
            cartNotice = entrance
        }
        return entrance
    }

    /**
     * Supplies the layout resource for this slot.
     */
    override fun ur(): Int {
        return R.layout.bsd
    }
}
