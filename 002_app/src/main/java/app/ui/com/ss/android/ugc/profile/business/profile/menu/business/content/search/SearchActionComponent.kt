package com.ss.android.ugc.profile.business.profile.menu.business.content.search

import X._03Sq
import app.ui.ViewUtils
import app.ui.StringBuilderUtils
import app.ui.CollectionUtils
import app.ui.AppLogger
import app.ui.AbilityHost
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineLauncher
import app.ui.DimensionUtils
import app.ui.AbilityScope
import app.ui.AbilityBinder
import app.ui.IconDrawableBuilder
import app.ui.AssemLazyValue
import app.ui.BoardParamKey
import app.ui.HostViewModelScope
import app.ui.DefaultViewModelArgs
import app.ui.AssemViewModelFactory
import app.ui.AbilityLocator
import app.ui.ScopeLocator
import app.ui.DensityUtils
import app.ui.FragmentFinder
import app.ui.AssemScopes
import app.ui.AssemEventBinder
import app.ui.BulletinRecyclerView
import app.ui.CachedViewModelFactory
import app.ui.ComponentDataParam
import app.ui.ComponentInitConfig
import app.ui.ClearableInput
import app.ui.ProfileComponentParser
import app.ui.ProfileColorScheme
import app.ui.ProfileColorSchemes
import app.ui.SearchResultSelector
import app.ui.SearchActiveLogTask
import app.ui.SearchResultLogTask
import app.ui.SearchExitLogTask
import app.ui.SearchTextWatcher
import app.ui.SearchPageChangeListener
import app.ui.MenuScrollListener
import app.ui.SearchState
import app.ui.SearchExitMethod
import app.ui.SearchEditorActionListener
import app.ui.SearchFocusChangeListener
import app.ui.SearchResult
import app.ui.SearchInputFilter
import app.ui.MenuStateInitializer
import app.ui.MenuScrollContainer

import Y.ACListenerS138S0100000_11_I1
import Y.ACListenerS58S0300000_11_I1
import Y.AObjectS41S0000000_11_I1
import Y.AObjectS77S0100000_11_I1
import Y.ARunnableS107S0100000_11_I1
import Y.AsS28S0100000_11_I1

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.bytedance.hox.Hox
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.profile.business.cd.IMenuAbility
import com.ss.android.ugc.profile.business.profile.menu.view.SearchableMenuCell
import com.ss.android.ugc.profile.business.profile.menu.viewmodel.ProfileMenuViewModel
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents

import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS576S0100000_11_I1

import online.lihon.tiktok.R

class SearchActionComponent : BaseUIComponent(), AbilityBinder {
    @JvmField
    val featureFlag = ComponentInitConfig.mode
    @JvmField
    val profileMenuViewModelLazy = ProfileMenuViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultKey(this, viewModelClass),
            HostViewModelScope,
            DefaultViewModelArgs,
            AObjectS77S0100000_11_I1(viewModelClass, 8),
            MenuStateInitializer,
            null,
            true
        )
    }
    @JvmField
    val iconConfigLazy: Lazy<ProfileColorScheme>? = if (featureFlag < 0) lazy(AFwS131S0000000_11_I1.`get$arr$`(61) as () -> ProfileColorScheme) else null
    @JvmField
    val menuAbilityLazy: Lazy<IMenuAbility>? = if (featureFlag < 0) lazy(AwS514S0100000_11_I1(this, 62) as () -> IMenuAbility) else null

    @JvmField
    var menuAbility: IMenuAbility? = null

    @JvmField
    var iconStyle: ProfileColorScheme? = null
    @JvmField
    var inputBoxLayout: LinearLayout? = null
    @JvmField
    var settingsEntryView: TuxTextView? = null
    @JvmField
    var searchInputView: ClearableInput? = null
    @JvmField
    var searchTitleView: TuxTextView? = null
    @JvmField
    var errorView: TuxTextView? = null
    @JvmField
    var resultListView: BulletinRecyclerView? = null
    @JvmField
    var statusView: MenuScrollContainer? = null

    @JvmField
    var settingsEntryEnabled: Boolean = false

    @JvmField
    var lastResultTime: Long = 0L
    @JvmField
    var resumeTime: Long = 0L

    @Volatile
    @JvmField
    var homePageViewPagerAbility: HomePageViewPagerAbility? = null

    @JvmField
    var profileViewModelFactory: CachedViewModelFactory? = null
    @JvmField
    var scopeProvider: AbilityHost? = null
    @JvmField
    var mainScope: AbilityScope? = null

    fun getStatusView(): MenuScrollContainer? {
        return statusView ?: getContentView()?.findViewById<MenuScrollContainer?>(R.id.t3e).also {
            statusView = it
        }
    }

    fun getHomePageViewPagerAbility(): HomePageViewPagerAbility? {
        if (homePageViewPagerAbility == null) {
            synchronized(this) {
                if (homePageViewPagerAbility == null) {
                    var scope: AbilityScope? = mainScope
                    if (scope == null) {
                        val host = scopeProvider ?: ScopeLocator.findHost(this).also { scopeProvider = it }
                        scope = ScopeLocator.findScope(host, arrayOf(MainActivityScope::class.java))
                        mainScope = scope
                        homePageViewPagerAbility = scope?.getAbility(HomePageViewPagerAbility::class.java) as HomePageViewPagerAbility?
                    } else {
                        homePageViewPagerAbility = scope.getAbility(HomePageViewPagerAbility::class.java) as HomePageViewPagerAbility?
                    }
                }
            }
        }
        return homePageViewPagerAbility
    }

    fun getSettingsEntryView(): TuxTextView? {
        return settingsEntryView ?: getContentView()?.findViewById<TuxTextView?>(R.id.v90).also {
            settingsEntryView = it
        }
    }

    fun getSearchInputView(): ClearableInput? {
        return searchInputView ?: getContentView()?.findViewById<ClearableInput?>(R.id.oyh).also {
            searchInputView = it
        }
    }

    fun getSearchTitleView(): TuxTextView? {
        return searchTitleView ?: getContentView()?.findViewById<TuxTextView?>(R.id.vak).also {
            searchTitleView = it
        }
    }

    fun getErrorView(): TuxTextView? {
        return errorView ?: getContentView()?.findViewById<TuxTextView?>(R.id.oyj).also {
            errorView = it
        }
    }

    fun getResultListView(): BulletinRecyclerView? {
        return resultListView ?: getContentView()?.findViewById<BulletinRecyclerView?>(R.id.oyk).also {
            resultListView = it
        }
    }

    fun getProfileMenuViewModel() = profileMenuViewModelLazy.value as ProfileMenuViewModel

    fun isSearchExited(): Boolean {
        val state = getSearchInputView()?.getTag(R.id.t64) as? SearchState
        return state == null || state in arrayOf(SearchState.EXIT, SearchState.CANCEL)
    }

    override fun initParams() {
        val assemTagInternal = this.assemTagInternal
        val value: ComponentDataParam? = AssemLazyValue<ComponentDataParam>(
            checkSupervisorPrepared(),
            BoardParamKey(this, ComponentDataParam::class.java, assemTagInternal)
        ).value
        componentData = value?.data as ProfileComponents?
        componentIndex = componentPosition?.index ?: -1
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        return profileViewModelFactory ?: synchronized(this) {
            profileViewModelFactory ?: CachedViewModelFactory(arrayOf<Any>(ProfileMenuViewModel::class.java, AObjectS41S0000000_11_I1(this, 1)), factory).also {
                profileViewModelFactory = it
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        componentData?.components?.forEach { component ->
            when (component.componentId) {
                "search_section_cell_input_box" -> {
                    inputBoxLayout = inputBoxLayout ?: getContentView()?.findViewById<LinearLayout?>(R.id.oyi).also {
                        inputBoxLayout = it
                    }
                    inputBoxLayout?.let {
                        // layout visible
                        ViewUtils.applyVisibility(View.VISIBLE, it)
                    }
                    getSearchInputView()?.apply {
                        editTextView.hint = context.getText(R.string.f_p)
                        editTextView.filters = arrayOf(SearchInputFilter())
                        editTextView.setOnEditorActionListener(SearchEditorActionListener(this))
                        editTextView.onFocusChangeListener = SearchFocusChangeListener(this@SearchActionComponent)
                        editTextView.addTextChangedListener(SearchTextWatcher(this@SearchActionComponent))
                        endAction = null
                        val tabIndex = getHomePageViewPagerAbility()?.getCurrentPosition() ?: 0
                        getHomePageViewPagerAbility()?.addOnPageChangeListener(SearchPageChangeListener(tabIndex, this, this@SearchActionComponent))
                    }
                    getSearchTitleView()?.let {
                        ViewUtils.setVisibility(it, View.GONE)
                    }
                    getSearchTitleView()?.text = hostContext?.getText(R.string.f_t) ?: ""

                    getSearchTitleView()?.let {
                        ViewUtils.setOnClick(it, ACListenerS138S0100000_11_I1(this, 1))
                    }

                    getResultListView()?.registerCell(SearchableMenuCell::class.java)
                    getResultListView()?.itemAnimator = null
                    getResultListView()?.addOnScrollListener(AsS28S0100000_11_I1(this, 0))

                    getStatusView()?.setOnScrollListener(MenuScrollListener(this))
                    updateSearchIconColor(false)
                }
                "search_section_cell_settings_and_privacy" -> {
                    settingsEntryEnabled = true
                    AppLogger.info(
                        "SearchActionComponent",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("initSettingEntrance = ").append(componentData).append(", ")
                                .append(componentParent)
                        )
                    )
                    val baseItem = ProfileComponentParser.parseBizData(component)
                    getSettingsEntryView()?.let {
                        ViewUtils.setVisibility(it, View.VISIBLE)
                        it.text = baseItem?.describe?.text ?: it.context?.getString(R.string.f8m) ?: "Settings"
                    }

                    hostContext?.let { localContext ->
                        if (baseItem != null) {
                            ProfileComponentParser.resolveIcon(baseItem, localContext, "content_section_cell_base_item")?.let { iconId ->
                                val icon = IconDrawableBuilder().apply {
                                    this.iconRes = iconId
                                    this.width = DensityUtils.toIntPx(DimensionUtils.dpToPx(18))
                                    this.height = DensityUtils.toIntPx(DimensionUtils.dpToPx(18))
                                    tintColor = if (featureFlag < 0) {
                                        iconConfigLazy!!.value
                                    } else {
                                        iconStyle ?: ProfileColorSchemes.current().also {
                                            iconStyle = it
                                        }
                                    }.iconColor
                                }.build(localContext)
                                getSettingsEntryView()?.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
                                getSettingsEntryView()?.compoundDrawablePadding = DensityUtils.toIntPx(DimensionUtils.dpToPx(4))
                            }
                        }

                        getSettingsEntryView()?.let { entry ->
                            ViewUtils.setOnClick(entry, ACListenerS58S0300000_11_I1(component, localContext, this, 0))
                        }
                    }
                }
            }
        }

        AssemEventBinder.selectSubscribe(this, getProfileMenuViewModel(), SearchResultSelector, AssemScopes.defaultConfig(), AwS576S0100000_11_I1(this, 7), 4)
    }

    override fun onDestroy() {
        getProfileMenuViewModel().searchEvent.emit(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.info("SearchActionComponent", "onPause")
        logSearchExit(SearchExitMethod.CLICK)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info("SearchActionComponent", "onResume")
        if (getSettingsEntryView()?.getTag(R.id.t66) == true) {
            FragmentFinder.findFragment(this)?.activity?.let {
                Hox.LLJJJJJIL.LIZ(it).M53(Bundle().apply {
                    this.putBoolean("isSmoothScroll", true)
                }, "USER", false)
            }
            getSettingsEntryView()?.setTag(R.id.t66, false)
        }
        resumeTime = System.currentTimeMillis()
    }

    fun logSearchExit(event: SearchExitMethod) {
        if (isSearchExited()) {
            return
        }
        val duration = System.currentTimeMillis() - resumeTime
        CoroutineLauncher.launch(CoroutineScopeFactory.create(_03Sq.LIZJ), null, null, SearchExitLogTask(event, duration, null), 3)
    }

    fun updateEntryVisibility(showSettingsEntry: Boolean) {
        val visibleView: TuxTextView?
        val goneView: TuxTextView?

        if (showSettingsEntry) {
            visibleView = if (settingsEntryEnabled) getSettingsEntryView() else null
            goneView = getSearchTitleView()
        } else {
            visibleView = getSearchTitleView()
            goneView = getSettingsEntryView()
        }
        goneView?.let {
            if (it.getVisibility() == View.VISIBLE) {
                ViewUtils.setVisibility(it, View.GONE)
            }
        }
        visibleView?.let {
            if (it.getVisibility() != View.VISIBLE) {
                ViewUtils.setVisibility(it, View.VISIBLE)
            }
        }
        if (showSettingsEntry) {
            getSettingsEntryView()?.setTag(R.id.t66, false)
        }
    }

    fun updateSearchIconColor(active: Boolean) {
        getSearchInputView()?.setInnerStartIconColorAttr(if (active) R.attr.a2a else R.attr.a2d)
    }

    fun onSearchStateChanged(result: SearchResult) {
        when (result.state) {
            SearchState.SUCCESS -> {
                getResultListView()?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }
                getErrorView()?.let { ViewUtils.setVisibility(it, View.GONE) }
                getStatusView()?.let { ViewUtils.changeVisibility(it, View.GONE) }
                val newCount = result.items?.size
                val oldCount = getResultListView()?.state?.itemCount()
                val countChanged = newCount != oldCount
                result.items?.let { items ->
                    getResultListView()?.state?.submit(items, null)
                }
                if (countChanged) {
                    getResultListView()?.scrollToPosition(0)
                }
                val currentTimeMillis = System.currentTimeMillis()
                val keyword = result.keyword
                val resultCount = result.items?.size ?: 0
                val itemKeys = result.items?.let { items -> CollectionUtils.toList(items.map { it.key }) }
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(_03Sq.LIZJ),
                    null,
                    null,
                    SearchResultLogTask(keyword, resultCount, itemKeys, currentTimeMillis.toString(), lastResultTime.toString(), null),
                    3
                )
                lastResultTime = currentTimeMillis
            }
            SearchState.FAIL -> {
                getResultListView()?.let { ViewUtils.updateVisibility(View.GONE, it) }
                getErrorView()?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                getStatusView()?.let { ViewUtils.changeVisibility(it, View.GONE) }
            }
            SearchState.EMPTY -> {
                getResultListView()?.let { ViewUtils.updateVisibility(View.GONE, it) }
                getErrorView()?.let { ViewUtils.setVisibility(it, View.GONE) }
                getStatusView()?.let { ViewUtils.changeVisibility(it, View.VISIBLE) }
            }
            SearchState.LOADING -> {
            }
            SearchState.CANCEL, SearchState.EXIT -> {
                getResultListView()?.let { ViewUtils.updateVisibility(View.GONE, it) }
                getErrorView()?.let { ViewUtils.setVisibility(it, View.GONE) }
                getStatusView()?.let { ViewUtils.changeVisibility(it, View.VISIBLE) }
                getSearchInputView()?.editTextView?.setText("")
                updateEntryVisibility(true)
                updateSearchIconColor(false)
                val cancelled = result.state == SearchState.CANCEL
                updatePageWidth(true, cancelled)
                logSearchExit(if (cancelled) SearchExitMethod.CLICK_CANCEL else SearchExitMethod.SLIDE)
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("exit/cancel search, reset page width to default, searchExitType = ")
                        .append(result.state)
                )
            }
            SearchState.ACTIVE -> {
                getResultListView()?.let { ViewUtils.updateVisibility(View.GONE, it) }
                getErrorView()?.let { ViewUtils.setVisibility(it, View.GONE) }
                getStatusView()?.let { ViewUtils.changeVisibility(it, View.VISIBLE) }
                updateEntryVisibility(false)
                updateSearchIconColor(true)
                updatePageWidth(false, true)
                getProfileMenuViewModel().search(null)
                resumeTime = System.currentTimeMillis()
                CoroutineLauncher.launch(CoroutineScopeFactory.create(_03Sq.LIZJ), null, null, SearchActiveLogTask(null), 3)
            }
        }
        getSearchInputView()?.setTag(R.id.t64, result.state)
    }

    // Restores the default page width ratio when leaving search, widens it to full while searching
    fun updatePageWidth(resetToDefault: Boolean, animated: Boolean) {
        val resetAction = ARunnableS107S0100000_11_I1(this, 12)
        if (resetToDefault) {
            if (animated) {
                resetAction.run()
            }
            getHomePageViewPagerAbility()?.setPageWidthRatio(0.85f, animated)
        } else {
            if (animated) {
                resetAction.run()
            }
            getHomePageViewPagerAbility()?.setPageWidthRatio(1.0f, animated)
        }
    }

    override fun onBindViews() {}

    fun getMenuAbility(): IMenuAbility? {
        if (featureFlag < 0) {
            return menuAbilityLazy!!.value
        }
        return menuAbility ?: AbilityLocator.getAbility(AbilityLocator.ownerOf(this), IMenuAbility::class.java, null).also {
            menuAbility = it
        }
    }

    override fun checkParentScope() {
        ScopeLocator.checkScope(this, arrayOf(MainActivityScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(MainActivityScope::class.java)
        return list
    }
}
