/*
 * A horizontal package list inside a campaign panel shows recharge and exchange cells, with a
 * title and subtitle taken from touch point data or from settings and an optional wallet tab
 * picker. The touch point, package list and panel host abilities come from the host found for
 * CampaignPanelScope and are cached on first use. onViewCreated runs the setup in order: it finds
 * the views, writes the entrance flag into the view model, picks the cell mapping, binds the
 * exchange entrance, title, tab picker and banner styling, subscribes to list and refresh state,
 * and then starts the first refresh. bindAbilities and unbindAbilities register and remove the
 * view model as the PackageListAbility of that host.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityBinder
import app.ui.AbilityScope
import app.ui.AbilityScopeHost
import app.ui.AnalyticsParamsFiller
import app.ui.AssemProps
import app.ui.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableLoader
import app.ui.EventFactory
import app.ui.ExchangeRepository
import app.ui.ExchangeUtil
import app.ui.IconTextView
import app.ui.LinkMovementHelper
import app.ui.ListConfig
import app.ui.LiveLogger
import app.ui.MapUtils2
import app.ui.NoticeBoardFormatter
import app.ui.PackageListArgumentsAcceptor
import app.ui.PanelExchangeSetting
import app.ui.PopupCancelProperty
import app.ui.PowerListView
import app.ui.RechargeResetObserver
import app.ui.RefreshStateProperty
import app.ui.ResourceUtils
import app.ui.RightSpaceDecoration
import app.ui.RoundCornerLayout
import app.ui.ScopeAware
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.SubscribeHelper
import app.ui.TextFormatter
import app.ui.TouchPointExperiment
import app.ui.ViewHelper
import app.ui.ViewModelFactoryCache
import app.ui.ViewUtils4
import app.ui.VMOwnerProviders

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PackageListAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PanelHostAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util.PanelUIUtil
import com.bytedance.ext_power_list.UIListContentAssem

import online.lihon.tiktok.R

import webcast.data.FirstRechargeModel
import webcast.data.TPClickableText

/**
 * Acts as the list content assem and also as the binder that exposes its view model to the scope
 * host as PackageListAbility.
 */
class PackageListAssem :
    UIListContentAssem<PackageListViewModel>(),
    AbilityBinder,
    ScopeAware
    {

    // Filled by the rechargeBanner getter when touchPointMode is not negative. A null result is
    // not remembered, so the ability is queried again on the next read.
    var rechargeBannerCache: FirstRechargeModel.RechargeBanner? = null
    // Filled by the touchPointText getter in the same way: it is used only when touchPointMode is
    // not negative, and a null result is looked up again.
    var touchPointTextCache: TPClickableText? = null
    var titleView: TextView? = null
    var subTitleView: TextView? = null
    var leadingMaskView: View? = null
    var trailingMaskView: View? = null
    // Stays null until setupTabPicker finds a wallet tab config. updateWalletTabPickerVisibility
    // treats null as "not set up yet" and retries the setup.
    var walletTabPickerContainer: ConstraintLayout? = null
    var emptyStateGroup: ViewGroup? = null
    var iconTextView: IconTextView? = null
    // Set from the wallet tab config. When false, the picker container is always kept gone.
    var hasWalletTab = false

    // Volatile so that the unlocked first read in the getter sees a value written inside another
    // thread's synchronized block.
    @Volatile
    var touchPointAbilityCache: TouchPointAbility? = null

    @Volatile
    var packageListAbilityCache: PackageListAbility? = null

    @Volatile
    var panelHostAbilityCache: PanelHostAbility? = null

    // Holds the factory built once by getDefaultViewModelProviderFactory under the same
    // double-checked pattern as the ability caches.
    var viewModelFactory: ViewModelFactoryCache? = null
    var abilityScope: AbilityScope? = null
    var abilityHostCache: AbilityScopeHost? = null

    // Read once per instance. A negative value sends rechargeBanner and touchPointText through the
    // one-shot lazies instead of the retrying cache fields.
    val touchPointMode: Int = TouchPointExperiment.VALUE

    // Creates the view model through AssemVMFactory with a key derived from this assem and the
    // class, and uses the class name as the name supplier.
    private val vmLazy = PackageListViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            DefaultVMScope,
            VMOwnerProviders.DEFAULT,
            { vmClass.java.name },
            PackageListArgumentsAcceptor,
            null,
            true
        )
    }

    // Looks the list up inside the container on first access only, so listAssem must not be read
    // before the view exists.
    private val listViewLazy = lazy { getListAssem2().findViewById<PowerListView>(packageListContainerId) }

    // Starts as "google_play". It is replaced by the config's defaultChannel and by each picker
    // selection, and bindChannelData chooses the subtitle from it.
    var channel: String = "google_play"

    // With a negative mode the touch point data is read once through these lazies instead of the cached fields.
    private val rechargeBannerLazy =
        if (touchPointMode < 0) lazy { touchPointAbility?.touchPointData?.rechargeBanner } else null
    private val touchPointTextLazy =
        if (touchPointMode < 0) lazy { touchPointAbility?.touchPointData?.exchangeEntranceText } else null

    // Resolves the scope once and then the CampaignPanelScope host. A null host is not cached, so
    // later calls search again.
    fun getAbilityHost(): AbilityScopeHost? {
        var host = abilityHostCache
        if (host == null) {
            var scope = abilityScope
            if (scope == null) {
                scope = ScopeProvider.getScope(this)
                abilityScope = scope
            }
            host = ScopeProvider.findHost(scope, arrayOf<Class<*>>(CampaignPanelScope::class.java))
            abilityHostCache = host
        }
        return host
    }

    // In negative mode the lazy value is computed once and kept even when it is null. Otherwise
    // the cache field is refilled while it is null.
    val touchPointText: TPClickableText?
        get() {
            if (touchPointMode < 0) {
                return touchPointTextLazy!!.value
            }
            var text = touchPointTextCache
            if (text == null) {
                text = touchPointAbility?.touchPointData?.exchangeEntranceText
                touchPointTextCache = text
            }
            return text
        }

    // Double-checked locking: the cache is read once without the lock and again inside it, so the
    // host is queried at most once after success. When the host is missing, null is stored and the
    // next read retries.
    val packageListAbility: PackageListAbility?
        get() {
            val cached = packageListAbilityCache
            if (cached != null) return cached
            synchronized(this) {
                val current = packageListAbilityCache
                if (current != null) return current
                val host = getAbilityHost()
                val ability = if (host != null) {
                    val found = host.getAbility(PackageListAbility::class.java) as PackageListAbility?
                    ScopeProvider.checkAbility(found, PackageListAbility::class.java)
                    found
                } else {
                    null
                }
                packageListAbilityCache = ability
                return ability
            }
        }

    // Follows the same locking and retry rules as packageListAbility, but for PanelHostAbility.
    val panelHostAbilities: PanelHostAbility?
        get() {
            val cached = panelHostAbilityCache
            if (cached != null) return cached
            synchronized(this) {
                val current = panelHostAbilityCache
                if (current != null) return current
                val host = getAbilityHost()
                val ability = if (host != null) {
                    val found = host.getAbility(PanelHostAbility::class.java) as PanelHostAbility?
                    ScopeProvider.checkAbility(found, PanelHostAbility::class.java)
                    found
                } else {
                    null
                }
                panelHostAbilityCache = ability
                return ability
            }
        }

    // Follows the same mode split as touchPointText. All banner-based title, subtitle, background
    // and radius bindings read through this getter.
    val rechargeBanner: FirstRechargeModel.RechargeBanner?
        get() {
            if (touchPointMode < 0) {
                return rechargeBannerLazy!!.value
            }
            var banner = rechargeBannerCache
            if (banner == null) {
                banner = touchPointAbility?.touchPointData?.rechargeBanner
                rechargeBannerCache = banner
            }
            return banner
        }

    // Returns true when the "always_show_exchange_entrance" prop is true, or when
    // PanelExchangeSetting is anything but true (false or null). For example, with the prop false
    // and the setting true it returns false, and exchange cells go into the list instead.
    fun shouldShowExchangeEntrance(): Boolean =
        ViewUtils4.isTrue(AssemProps.getSetting(this, "always_show_exchange_entrance") as Boolean?) ||
            PanelExchangeSetting.INSTANCE.getValue() != true

    // Uses the same double-checked caching as the other ability getters, but returns the host's
    // ability without calling checkAbility.
    val touchPointAbility: TouchPointAbility?
        get() {
            val cached = touchPointAbilityCache
            if (cached != null) return cached
            synchronized(this) {
                val current = touchPointAbilityCache
                if (current != null) return current
                val ability = getAbilityHost()?.getAbility(TouchPointAbility::class.java) as TouchPointAbility?
                touchPointAbilityCache = ability
                return ability
            }
        }

    override val vm: PackageListViewModel
        get() = vmLazy.value

    // Sets LinkMovementHelper as the movement method so clickable spans in the builder react to
    // taps. It then reports a page show and a "livesdk_exchange_preview" event, which carries the
    // first-recharge flag and task_type 11.
    fun showTaskSubtitle(builder: SpannableStringBuilder) {
        subTitleView?.let { view ->
            view.text = builder
            view.movementMethod = LinkMovementHelper.INSTANCE
        }
        ExchangeRepository.INSTANCE.rechargeTaskService
            .pageShowEvent(11, 15, "recharge_task_page", "recharge_task_page")
        val event = EventFactory.create("livesdk_exchange_preview")
        event.putParam(AnalyticsParamsFiller.isFirstRecharge(), "is_first_recharge")
        event.putParam(11, "task_type")
        event.send()
    }

    // Returns before touching any field when there is no wallet tab config, so the container stays
    // null and a later call retries.
    fun setupTabPicker() {
        val config = packageListAbility!!.walletTabConfig ?: return
        hasWalletTab = config.isWalletTab
        channel = config.defaultChannel
        walletTabPickerContainer = getListAssem2().findViewById(R.id.e67)
        if (hasWalletTab) {
            titleView?.let { ViewUtils4.show(it) }
            subTitleView?.let { ViewUtils4.show(it) }
            val layoutParams = listAssem.layoutParams
            // Shortens the list by 8dp to make room for the title rows that are shown above.
            layoutParams.height -= DimenUtils.toPx(DpConverter.toDp(8))
            ViewHelper.updateLayoutParams(listAssem, layoutParams)
            val walletTabPicker = walletTabPickerContainer?.let {
                ServiceLocator7.get(IWalletService::class.java).getWalletTabPicker(
                    it,
                    channel,
                    { selectedChannel: String ->
                        channel = selectedChannel
                        bindChannelData()
                    },
                    true
                )
            }
            // Clears the container first so that it holds only the newly created picker.
            walletTabPickerContainer?.let { container ->
                ViewHelper.removeAllViews(container)
                if (walletTabPicker != null) {
                    container.addView(walletTabPicker)
                }
            }
        }
    }

    // Called with true on refresh success, which hides the empty-state group, and with false on
    // error, which shows it. In both cases the retry view leaves its loading look and becomes
    // clickable again.
    fun updateLoadingState(isLoading: Boolean) {
        emptyStateGroup?.let { ViewHelper.setVisibility(if (isLoading) View.GONE else View.VISIBLE, it) }
        iconTextView?.resetLoading()
        iconTextView?.isClickable = true
        SubscribeHelper.clear()
        MapUtils2.clear()
    }

    // Reads the periodic-payout flag before the early return. The order of choice is: the default
    // text when useDefault is set, then the built task subtitle when input params are present and
    // PanelUIUtil returns one, and finally a text chosen by whether isPeriodicPayout equals 1.
    fun bindExchangeSubTitle(useDefault: Boolean) {
        val isPeriodicPayout = panelHostAbilities!!.getInputParams()?.exchangeParams?.isPeriodicPayout == 1
        if (useDefault) {
            subTitleView?.text = ResourceUtils.get(2131852689)
            return
        }
        if (!ExchangeUtil.isEmptyParams(panelHostAbilities!!.getInputParams())) {
            val exchangeSubTitle = PanelUIUtil.buildSubtitle(context)
            if (exchangeSubTitle != null) {
                showTaskSubtitle(exchangeSubTitle)
                return
            }
        }
        subTitleView?.text = ResourceUtils.get(if (isPeriodicPayout) 2131852688 else 2131852687)
    }

    // Chooses the recharge or the exchange subtitle from the banner. It returns true only when the
    // formatted text is non-empty, so the caller can fall back to another subtitle.
    fun bindTouchPointSubTitle(isRecharge: Boolean): Boolean {
        if (rechargeBanner == null) {
            return false
        }
        val subTitle = if (isRecharge) {
            TextFormatter.format(rechargeBanner?.rechargeSubTitle, rechargeBanner?.rechargeSubTitle?.defaultPattern)
        } else {
            TextFormatter.format(rechargeBanner?.exchangeSubTitle, rechargeBanner?.exchangeSubTitle?.defaultPattern)
        }
        if (!subTitle.isNullOrEmpty()) {
            subTitleView?.text = subTitle
            return true
        }
        return false
    }

    // Any channel other than exactly "google_play" gets the second text.
    fun bindChannelData() {
        if (channel == "google_play") {
            subTitleView?.text = ResourceUtils.get(2131852694)
        } else {
            subTitleView?.text = ResourceUtils.get(2131852695)
        }
    }

    override fun checkParentScope() {
        ScopeProvider.checkParentScope(this, arrayOf<Class<*>>(CampaignPanelScope::class.java))
    }

    // Returns false when there is no banner or the formatted title is empty. onViewCreated then
    // uses the prop-driven title instead.
    fun bindTouchPointData(): Boolean {
        if (rechargeBanner == null) {
            return false
        }
        val title = TextFormatter.format(rechargeBanner?.rechargeTitle, rechargeBanner?.rechargeTitle?.defaultPattern)
        if (!title.isNullOrEmpty()) {
            titleView?.text = title
            LiveLogger.i("PackageListAssem", "setTitleByTouchPointData: $title")
            return true
        }
        return false
    }

    // Sets up the picker on first use. The container is visible only when a wallet tab exists and
    // isExchangePage is true.
    fun updateWalletTabPickerVisibility(isExchangePage: Boolean) {
        if (walletTabPickerContainer == null) {
            setupTabPicker()
        }
        if (hasWalletTab) {
            walletTabPickerContainer?.let {
                ViewHelper.applyVisibility(if (isExchangePage) View.VISIBLE else View.GONE, it)
            }
        } else {
            walletTabPickerContainer?.let { ViewHelper.applyVisibility(View.GONE, it) }
        }
    }

    // Builds the default factory on every call, but wraps it only once. The wrapper maps
    // PackageListViewModel to its constructor and falls back to the default for other classes.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) return cached
        synchronized(this) {
            val current = viewModelFactory
            if (current != null) return current
            val factory = ViewModelFactoryCache(
                arrayOf<Any>(PackageListViewModel::class.java, { PackageListViewModel() }),
                defaultFactory
            )
            viewModelFactory = factory
            return factory
        }
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(CampaignPanelScope::class.java)

    // Removes exactly the binding that bindAbilities added to the required CampaignPanelScope
    // host.
    override fun unbindAbilities(scope: AbilityScope) {
        ScopeProvider.requireHost(scope, arrayOf<Class<*>>(CampaignPanelScope::class.java))
            .unbindAbility(vm, PackageListAbility::class.java)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        titleView = getListAssem2().findViewById(R.id.tv_package_title)
        subTitleView = getListAssem2().findViewById(R.id.tv_package_subtitle)
        emptyStateGroup = getListAssem2().findViewById(R.id.hr3)
        val retryView = getListAssem2().findViewById<IconTextView>(R.id.d1d)
        iconTextView = retryView
        if (retryView != null) {
            retryView.setIconAttr(R.attr.csc)
            retryView.setIconSize(DimenUtils.toPx(DpConverter.toDp(20)))
            retryView.setTextColor(ResourceUtils.getColorByAttr(R.attr.f4u, retryView.context))
            retryView.setText(ResourceUtils.get(2131852684))
            retryView.resetLoading()
            retryView.isClickable = true
            // Tapping the retry view starts a new list refresh through the view model.
            ViewHelper.setOnClick({ vm.manualListRefresh() }, retryView)
        }
        leadingMaskView = getListAssem2().findViewById(R.id.jl5)
        trailingMaskView = getListAssem2().findViewById(R.id.jl4)
        val model = vm
        val showEntrance = shouldShowExchangeEntrance()
        // The entrance flag is written into view model state once, at view creation.
        model.setState { copy(showExchangeEntrance = showEntrance) }

        val listView = listAssem
        listView.itemAnimator = null
        listView.addItemDecoration(RightSpaceDecoration(DimenUtils.toPx(DpConverter.toDp(8))))
        // Orientation 0 is the value RecyclerView uses for horizontal layout.
        listView.setOrientation(0)
        // Exchange cells go into the list only when the separate exchange entrance is not shown.
        if (!shouldShowExchangeEntrance()) {
            if (ExchangeUtil.hasExchange(panelHostAbilities!!.getInputParams()?.exchangeParams)) {
                listView.mapping(RechargeCellStyle2::class.java, ExchangeCellStyle2::class.java)
            } else {
                listView.mapping(RechargeCellStyle1::class.java)
            }
        } else {
            listView.mapping(RechargeCellStyle1::class.java)
        }
        // The leading mask shows while the list can still scroll back toward the start (-1), and
        // the trailing mask shows while it can scroll toward the end (1).
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                leadingMaskView?.visibility =
                    if (recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
                trailingMaskView?.visibility =
                    if (recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
            }
        })

        val viewExchangeBox = getListAssem2().findViewById<View>(R.id.cwt)
        if (viewExchangeBox != null) {
            val viewExchange = getListAssem2().findViewById<TextView>(R.id.cwu)
            if (viewExchange != null) {
                // The entrance box appears only under the opposite condition to the exchange
                // cells: the entrance is allowed and exchange params exist. Each time it is shown,
                // an entrance-show event is logged.
                if (shouldShowExchangeEntrance() &&
                    ExchangeUtil.hasExchange(panelHostAbilities!!.getInputParams()?.exchangeParams)
                ) {
                    ViewUtils4.show(viewExchangeBox)
                    val panelInputParams = panelHostAbilities!!.getInputParams()
                    val logExtra = touchPointAbility?.getLogExtra()
                    val event = EventFactory.create("livesdk_exchange_entrance_show")
                    AnalyticsParamsFiller.fill(event, panelInputParams, logExtra, true)
                    event.send()
                    // Uses the touch point entrance text, formatted, when one exists. Otherwise it
                    // uses a resource string followed by " >".
                    val entranceTxt = touchPointText?.text
                        ?.let { NoticeBoardFormatter.format(NoticeBoardFormatter.INSTANCE, it) }
                        ?: "${ResourceUtils.get(2131843268)} >"
                    viewExchange.text = entranceTxt
                    // Tapping the entrance reveals the wallet tab picker, when one exists.
                    ViewHelper.setOnClick({ updateWalletTabPickerVisibility(true) }, viewExchangeBox)
                } else {
                    ViewUtils4.hide(viewExchangeBox)
                }
            }
        }

        // Banner title first. Without it, the "prop_show_title" prop decides between hiding both
        // rows and showing the fixed texts.
        if (!bindTouchPointData()) {
            if (!ViewUtils4.isTrue(AssemProps.getSetting(this, "prop_show_title") as Boolean?)) {
                titleView?.let { ViewUtils4.hide(it) }
                subTitleView?.let { ViewUtils4.hide(it) }
            } else {
                titleView?.text = ResourceUtils.get(2131852690)
                subTitleView?.text = ResourceUtils.get(2131852689)
            }
        }
        // Runs after the title step. With a wallet tab, it shows the title and subtitle again even
        // if they were just hidden.
        setupTabPicker()
        // The banner's light background color replaces the container background. The radius
        // applies only when the container is a RoundCornerLayout.
        rechargeBanner?.backgroundColor?.light?.let { light ->
            getListAssem2().background = DrawableLoader.load(light)
        }
        rechargeBanner?.let { banner ->
            val borderRadius = banner.borderRadius
            val container = getListAssem2()
            if (container is RoundCornerLayout) {
                container.setRadius(DpConverter.toDp(borderRadius))
            }
        }
        val listStateData = vm.listStateData
        actualLifecycleOwner
        // Every list state change scrolls the list back to the first item.
        listStateData.observe(this, Observer { listAssem.scrollToPosition(0) })
        // The loading callback does nothing, so the empty-state group and retry view change only
        // when a refresh ends.
        vm.asyncSubscribe(
            RefreshStateProperty,
            this,
            onError = { updateLoadingState(false) },
            onLoading = { },
            onSuccess = { updateLoadingState(true) }
        )
        val countDownLiveData = packageListAbility!!.countDownLiveData
        actualLifecycleOwner
        // The package list ability's countdown updates go to RechargeResetObserver for as long as
        // this assem's lifecycle lasts.
        countDownLiveData.observe(this, RechargeResetObserver)
        // Each PopupCancelProperty value is passed as isExchangePage and sets the picker's
        // visibility.
        AssemSubscriptions.selectSubscribe(
            this,
            vm,
            PopupCancelProperty,
            null,
            { isExchangePage: Boolean -> updateWalletTabPickerVisibility(isExchangePage) },
            6
        )
        // Called last, after every observer is registered, so the first result reaches all of
        // them.
        vm.manualListRefresh()
    }

    // Requires the CampaignPanelScope host and publishes the view model there as
    // PackageListAbility.
    override fun bindAbilities(scope: AbilityScope) {
        ScopeProvider.requireHost(scope, arrayOf<Class<*>>(CampaignPanelScope::class.java))
            .bindAbility(vm, PackageListAbility::class.java)
    }

    override val listAssem: PowerListView
        get() = listViewLazy.value

    // Returns a new config on each read: no item animation, no paging, 3dp start padding, and the
    // "recharge_panel" data source.
    override val listConfig: ListConfig
        get() = ListConfig().apply {
            shouldAnimateItems = false
            isPagingEnabled = false
            paddingStartDp = 3
            dataSourceId = "recharge_panel"
        }

    companion object {
        /**
         * This is the id listViewLazy searches for inside the container.
         */
        @JvmField
        val packageListContainerId: Int = R.id.twe
    }

}
