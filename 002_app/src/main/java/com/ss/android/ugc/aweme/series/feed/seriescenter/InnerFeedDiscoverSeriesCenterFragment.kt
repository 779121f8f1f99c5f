/*
 * Hosts a drama picks list inside a full-screen page with a back-button nav bar, and acts as a
 * feed ability host in the ability scope tree under DramaTopTabMainFragmentScope. A single
 * NavHandler is made during construction. It receives the fragment's state restore, view creation,
 * view destruction and resume calls, and it is the object bound to the parent scope as
 * ContentAbility. onCreateView builds a FrameLayout root that holds the inflated layout with a nav
 * bar overlay, then sets the view tree owners on that root. bindAbility, unbindAbility and
 * getAbility share three nullable fields keyed by ability class.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter

import X._01DW
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AbilityBinder
import app.ui.AbilityEvent
import app.ui.AbilityHelper
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityScope
import app.ui.ActivityHostBinder
import app.ui.AlbumPageMarker
import app.ui.AttrResolver
import app.ui.ContentAbility
import app.ui.ContextChecker
import app.ui.DataFetcher
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DramaDataFetcher
import app.ui.ErrorRetry
import app.ui.ErrorTipType
import app.ui.ErrorViewClickHandler
import app.ui.ExtraAbility
import app.ui.FeatureFlags9
import app.ui.FeedAbilityHost
import app.ui.FeedItemAware
import app.ui.HostActivity
import app.ui.InsetsPaddingListener
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.NavHandler
import app.ui.PageState
import app.ui.PageType10
import app.ui.PreloadSettings
import app.ui.SceneUtils
import app.ui.ScopeAware
import app.ui.SeriesCenterFlag
import app.ui.SeriesCenterHost
import app.ui.StatusView
import app.ui.ViewAttachHelper
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaTopTabMainFragmentScope
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksFragment
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import online.lihon.tiktok.R

@AlbumPageMarker
class InnerFeedDiscoverSeriesCenterFragment :
        BaseFragment(),
        FeedAbilityHost,
        FeedItemAware,
        SeriesCenterHost,
        AbilityScope,
        ScopeAware {

    /**
     * Read once per instance; a negative value makes getPresenter use the lazy delegate, and any
     * other value makes it use the nullable presenter field.
     */
    private val presenterMode = FeatureFlags9.type
    /**
     * Only created when presenterMode is negative, so the !! in getPresenter holds, because
     * presenterMode is a val and cannot change.
     */
    private val lazyPresenter = if (presenterMode < 0) lazy { NavHandler(this, this) } else null
    private var presenter: NavHandler? = null
    /**
     * Both branches cache the NavHandler, so every call on one instance returns the same object.
     */
    fun getPresenter(): NavHandler {
        return if (presenterMode < 0) lazyPresenter!!.value as NavHandler else {
            presenter ?: NavHandler(this, this).also { presenter = it }
        }
    }

    /**
     * Declared after presenter, so the presenter field's null initializer has already run and
     * cannot overwrite the cached instance; bindScope and unbindScope pass this same NavHandler,
     * so the parent host receives one object for both calls.
     */
    private val defaultPresenter = getPresenter()
    private val abilityOwner = this

    private var feedAbilityHost: FeedAbilityHost? = null
    private var contentAbility: ContentAbility? = null
    private var extraAbility: ExtraAbility? = null

    companion object {

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2sqLCo3ZjYpOyY2OyHELIOSYpJzs2OmsFJyE2OgMpLCsXITYvJjk2OhYpOyY2OwYpJzs2OgM+KCg+LSs4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AbilityHelper.attach runs before super.onCreate, and the saved state reaches the
        // presenter only after page setup and the performance mark.
        AbilityHelper.attach(this)
        super.onCreate(savedInstanceState)
        setupPage { }
        MiniDramaPagePerformanceMonitor.markPage(
                PageType10.TOP_TAB
        )
        getPresenter().restoreState(savedInstanceState)
    }

    override fun createContentFragment(): DramaPicksFragment {
        // The child fragment gets a new Bundle built only from this fragment's enter_from
        // argument, not a copy of all its arguments.
        val enterFromArgs = Bundle()
        ViewUtils.putString("enter_from", arguments?.getString("enter_from"), enterFromArgs)
        val fragmentArgs = Bundle()
        ViewUtils.putAll(fragmentArgs, enterFromArgs)
        return DramaPicksFragment().apply { arguments = fragmentArgs }
    }

    /**
     * Returns an empty string when there are no arguments or no enter_from entry.
     */
    override fun getEnterFrom(): String = arguments?.getString("enter_from") ?: ""

    /**
     * Returns null when the fragment has no context; otherwise the view is themed by isNightMode,
     * and its error action calls onRetry.retry().
     */
    override fun createErrorView(
            e: Throwable,
            isNightMode: Boolean,
            onRetry: ErrorRetry,
    ): StatusView? =
            context?.let { ctx ->
                StatusView(
                        ContextThemeWrapper(
                                ctx,
                                if (isNightMode) R.style.z6 else R.style.zf,
                        ),
                )
                        .apply {
                            ErrorViewClickHandler.bindErrorAction(this, ErrorTipType.DEFAULT, e) {
                                onRetry.retry()
                            }
                        }
            }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val context = requireContext()
        val root = FrameLayout(context)
        // The layout is inflated only when the presenter's context is an Activity; otherwise the
        // root gets no content and no nav bar, only the view tree owners.
        val inflated =
                getPresenter().context.let { if (it is Activity) it else null }?.let {
                    PreloadSettings.inflate(R.layout.bpo, it, root, false)
                }
        inflated?.let {
            // -1 is MATCH_PARENT for both width and height, so the content fills the root.
            root.addView(it, FrameLayout.LayoutParams(-1, -1))
            _01DW.LJIILIIL(
                    it,
                    InsetsPaddingListener(it.paddingBottom, 9),
            )
            ViewAttachHelper.attach(it)
            // Added after the content, so the FrameLayout draws the nav bar above it; the bar is
            // 44dp tall, pinned with gravity 48 (TOP) and pushed down by the status bar height,
            // the same sum getNavBarHeight returns.
            TuxNavBar(context).apply {
                val backIcon = NavBarIconConfig()
                backIcon.applyDefaults()
                backIcon.iconRes = R.raw.icon_chevron_left_ltr
                backIcon.autoMirrored = true
                // Does nothing when the fragment is no longer attached to an activity.
                backIcon.setOnClick { activity?.onBackPressed() }
                setStartIcon(backIcon)
                showDivider(false)
                val titleItem = NavBarItemModel()
                titleItem.title = this.context.getString(R.string.fte)
                setTitleItem(titleItem)
                // The background attribute depends on SeriesCenterFlag; when the attribute
                // resolves to null, the nav bar keeps its own background.
                AttrResolver.resolveAttr(
                                if (SeriesCenterFlag.isEnabled()) R.attr.a0_ else R.attr.bx,
                                context
                        )
                        ?.let { setNavBackground(it) }
                root.addView(
                        this,
                        FrameLayout.LayoutParams(
                                        -1,
                                        DimensionUtils.roundToPx(DensityUtils.dpToPx(44)),
                                        48
                                )
                                .apply { topMargin = SceneUtils.statusBarHeight(context) },
                )
            }
        }
        // View tree owners are attached best-effort; failures are ignored.
        runCatching {
            // Views inside the root that look up the view tree find the view lifecycle, and they
            // find the fragment itself as ViewModelStoreOwner and under the saved state registry
            // tag.
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? HostActivity)
        }
        return root
    }

    /**
     * In onViewCreated, onDestroyView and onResume, the presenter call comes after super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getPresenter().onViewDestroyed()
    }

    override fun onResume() {
        super.onResume()
        getPresenter().onResumed()
    }

    override fun onPause() {
        super.onPause()
        // Only makes sure the presenter exists.
        getPresenter()
    }

    /**
     * False for a null context, or for one that ContextChecker reports as unavailable.
     */
    override fun canShowIn(context: Context?): Boolean =
            context != null && !ContextChecker.isUnavailable(context)

    /**
     * Adds the 44dp nav bar height to the status bar height, matching the bar's height and top
     * margin in onCreateView; with no context, only the bar height is returned.
     */
    override fun getNavBarHeight(): Float {
        val navBarHeight: Float = DimensionUtils.roundToPx(DensityUtils.dpToPx(44)).toFloat()
        val context = this.context
        return navBarHeight + (context?.let { SceneUtils.statusBarHeight(it) } ?: 0)
    }

    override fun onPageShow() {
    }

    override fun onPageHide() {
    }

    override fun getPageState(): PageState? {
        return null
    }

    override fun onPageRelease() {
    }

    override fun onTextChanged(text: String?) {
    }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Returns the same object that bindScope registers as FeedAbilityHost.
     */
    override fun getFeedAbility(): FeedAbilityHost {
        return this
    }

    override fun onPageReselected() {
    }

    override fun onAbilityEvent(event: AbilityEvent?) {
    }

    override fun onPageRefresh() {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun isStandalone(): Boolean {
        return true
    }

    /**
     * 绑定parent ability服务
     */
    override fun bindScope(abilityHost: AbilityHost) {
        // Registers this fragment as FeedAbilityHost, and the presenter made at construction as
        // ContentAbility, on the DramaTopTabMainFragmentScope host found from abilityHost.
        val host = AbilityHelper.findHost(abilityHost, DramaTopTabMainFragmentScope::class.java)
        //feed 层
        host.bindAbility(abilityOwner, FeedAbilityHost::class.java)
        host.bindAbility(defaultPresenter, ContentAbility::class.java)
    }

    /**
     * 解绑parent service
     */
    override fun unbindScope(abilityHost: AbilityHost) {
        // Passes the same two instances used in bindScope, so the host can match what it
        // registered.
        val host = AbilityHelper.findHost(abilityHost, DramaTopTabMainFragmentScope::class.java)
        host.unbindAbility(abilityOwner, FeedAbilityHost::class.java)
        host.unbindAbility(defaultPresenter, ContentAbility::class.java)
    }

    /**
     * Only the three known classes are stored in fields, and a later bind for one of them replaces
     * the stored object; any other class, or a null clazz, is only forwarded to
     * AbilityBinder.onBind.
     */
    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == FeedAbilityHost::class.java) {
            feedAbilityHost = ability as FeedAbilityHost?
        } else if (clazz == ContentAbility::class.java) {
            contentAbility = ability as ContentAbility?
        } else if (clazz == ExtraAbility::class.java) {
            extraAbility = ability as ExtraAbility?
        }
        AbilityBinder.onBind(this, ability, clazz)
    }

    /**
     * Clears the field for the class whatever instance is passed, then forwards to
     * AbilityBinder.onUnbind.
     */
    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        if (clazz == FeedAbilityHost::class.java) {
            feedAbilityHost = null
        } else if (clazz == ContentAbility::class.java) {
            contentAbility = null
        } else if (clazz == ExtraAbility::class.java) {
            extraAbility = null
        }
        AbilityBinder.onUnbind(this, ability, clazz)
    }

    /**
     * Returns what bindAbility last stored for the class, or null for classes that are unbound or
     * unknown.
     */
    override fun getAbility(clazz: Class<*>?): Any? {
        if (clazz == FeedAbilityHost::class.java) {
            return feedAbilityHost
        }
        if (clazz == ContentAbility::class.java) {
            return contentAbility
        }
        if (clazz == ExtraAbility::class.java) {
            return extraAbility
        }
        return null
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * Each call builds a new list holding the single parent scope that checkParentScope checks
     * against.
     */
    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(DramaTopTabMainFragmentScope::class.java)
        }
    }

    override fun checkParentScope() {
        //检查parent scope是否符合预期。
        AbilityHelper.checkScopes(this, DramaTopTabMainFragmentScope::class.java)
    }

    /**
     * Holds the same single entry as getParentScopes, in a separate new list.
     */
    override fun getScopes(): List<Class<*>?> {
        return mutableListOf<Class<*>>().apply {
            add(DramaTopTabMainFragmentScope::class.java)
        }
    }

    override fun getPageTag(): String {
        return ""
    }

    /**
     * Each call returns a new DramaDataFetcher.
     */
    override fun createPresenter(): DataFetcher =
            DramaDataFetcher()
}
