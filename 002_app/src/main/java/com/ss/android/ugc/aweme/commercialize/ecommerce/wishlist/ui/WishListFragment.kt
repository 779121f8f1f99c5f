/*
 * Hosts a wish list inside a Spark page nested in a tab, and swaps between that page and a status
 * view for empty or offline states. The view is built in onCreateView and wired in onViewCreated,
 * which creates the Spark fragment and context and subscribes to the presenter's streams. Any
 * refresh, shared or update event then switches back to the content. Tab and visibility callbacks
 * drive enter and exit tracking events and the first SKU preview. The presenter is created lazily,
 * shared by every callback and torn down in onDestroy.
 */
package com.ss.android.ugc.aweme.commercialize.ecommerce.wishlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.ApiConfig
import app.ui.DebugConfig
import common.DebugFlags
import common.EmptyStateCallback
import common.EncodedText
import common.ErrorPolicies
import common.EventStream
import app.ui.EventTracker2
import common.ForestProvider
import common.ForestProviderImpl
import common.FragmentErrorHandler
import common.HiddenStream
import app.ui.HookCallBuilder
import app.ui.HookConfig
import common.IdentityMapper
import app.ui.IoScheduler
import common.LogConfig
import common.NetworkStateMonitor
import common.PresenterErrorHandler
import app.ui.ProfileTabReporter
import common.SchedulerProvider
import common.SharedStreams
import app.ui.SparkContextRegistry
import common.StatusBinder
import common.StatusModel
import common.StatusRefreshable
import common.StatusView
import common.StreamSource
import common.StringUtils
import common.TabPage
import app.ui.TuxIconParams
import common.ViewUtils
import app.ui.WishListApi
import common.WishListFilters
import app.ui.WishListPresenter
import common.WishListSettings
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.commercialize.ecommerce.service.ShoppingAdsServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.spark.AdSparkUtils
import online.lihon.tiktok.R

/**
 * Acts as a tab page whose state is split between lateinit views assigned in onViewCreated and
 * flags updated by the lifecycle and visibility callbacks.
 */
class WishListFragment : AmeBaseFragment(),
    StatusRefreshable,
    EmptyStateCallback,
    TabPage {

    private lateinit var statusView: StatusView
    private lateinit var sparkContainer: FrameLayout
    private lateinit var sparkFragment: SparkFragment
    /**
     * Set once the tab has been shown, so that an exit event is only sent after a matching enter
     * event.
     */
    private var hasEnteredTab = false
    /**
     * Stays false until the first onResume completes, so the first resume after creation sends no
     * enter event of its own.
     */
    private var resumed = false
    /**
     * Holds a SKU preview requested before sparkFragment existed; onViewCreated runs it once and
     * clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Read from the fragment arguments in onCreate and passed unchanged to previewFirstSku; it
     * stays null when the arguments carry no data.
     */
    private var wishListLocation: String? = null
    /**
     * Caches the first scrollable view found, or a fallback ScrollView, so later calls return the
     * same instance.
     */
    private var contentView: View? = null

    override fun hideStatus() {
        statusView.reset()
        ViewUtils.setVisibility(View.GONE, sparkContainer)
    }

    /**
     * Searches sparkContainer depth first on the first call. When nothing scrollable is found yet,
     * a new empty ScrollView is cached and kept for good, even if the Spark page adds a list
     * later.
     */
    override fun getContentView(): View? {
        contentView?.let { return it }
        val view = findScrollableView(sparkContainer) ?: run {
            return ScrollView(context).also { contentView = it }
        }
        contentView = view
        return view
    }

    override fun onTabLeave() {
        setUserVisibleHint(false)
    }

    /**
     * A failing network check counts as offline. When online, the status view is hidden and the
     * Spark container shown. Offline, a network error state is shown whose button retries
     * loadWishList, and the container stays hidden.
     */
    override fun showContent() {
        val networkAvailable = try {
            NetworkStateMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (networkAvailable) {
            ViewUtils.applyVisibility(statusView, View.GONE)
            ViewUtils.setVisibility(View.VISIBLE, sparkContainer)
            return
        }
        statusView.setStatus(StatusModel().also { StatusBinder.applyNetworkError(it) { getPresenter().loadWishList() } })
        ViewUtils.setVisibility(View.GONE, sparkContainer)
    }

    /**
     * Disposes every presenter subscription and clears the preload state before releasing the
     * shared streams, so no stream callback reaches this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        resumed = false
        val currentPresenter = getPresenter()
        currentPresenter.disposables.dispose()
        currentPresenter.preloadService.resetPreload()
        SharedStreams.release()
    }

    /**
     * Sends an exit event only while the page is marked visible to the user, which keeps
     * background pauses out of the tab tracking.
     */
    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            EventTracker2.onEventV3("ads_wishlist_tab_exit")
        }
    }

    /**
     * On a later resume of a visible page, an enter event is sent, mirroring the exit event sent
     * from onPause.
     */
    override fun onResume() {
        if (DebugFlags.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            LogConfig.logFragment(WishListFragment::class.java.name)
        }
        super.onResume()
        if (userVisibleHint && resumed) {
            EventTracker2.onEventV3("ads_wishlist_tab_enter")
        }
        if (!resumed) {
            resumed = true
        }
    }

    /**
     * When online, shows an empty state with a no-access icon and a retry button. When offline,
     * shows the same network error state used by showContent. Both retry through loadWishList and
     * hide the Spark container.
     */
    override fun showStatus() {
        val networkAvailable = try {
            NetworkStateMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (networkAvailable) {
            val model = StatusModel()
            val icon = TuxIconParams()
            icon.iconRes = R.raw.icon_large_no_access
            icon.iconColorRes = R.attr.a2i
            model.type = 0
            model.icon = icon
            model.title = getString(R.string.bgh)
            model.onButtonClick = { getPresenter().loadWishList() }
            statusView.setStatus(model)
        } else {
            statusView.setStatus(StatusModel().also { StatusBinder.applyNetworkError(it) { getPresenter().loadWishList() } })
        }
        ViewUtils.applyVisibility(statusView, View.VISIBLE)
        ViewUtils.setVisibility(View.GONE, sparkContainer)
    }

    /**
     * Kept volatile so the unsynchronized first check in getPresenter sees a fully published
     * instance.
     */
    @Volatile
    private var presenter: WishListPresenter? = null

    /**
     * Lazily creates the presenter with double-checked locking. It is built with a WishListApi
     * from the e-commerce Retrofit config and the ad landing page preload service, so each call
     * returns the same instance.
     */
    fun getPresenter(): WishListPresenter =
        presenter ?: synchronized(this) {
            presenter ?: WishListPresenter(
                api = ServiceManager.get()
                    .getService(IRetrofitFactory::class.java)
                    .createBuilder(ApiConfig.ECOMMERCE_API)
                    .build()
                    .retrofit.create(WishListApi::class.java),
                preloadService = ServiceManager.get()
                    .getService(IAdLandPagePreloadService::class.java),
            ).also { presenter = it }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<ShoppingAdsServiceImpl.WishListFragmentData>("power_viewpager_default_key")?.let {
            wishListLocation = it.location
        }
    }

    /**
     * Turns tab selection into a visible hint, which triggers the preview and enter tracking
     * below.
     */
    override fun onPageSelected(index: Int) {
        setUserVisibleHint(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // An installed hook may skip this call or replace its argument
        val hookResult = HookCallBuilder().intercept(
            10502,
            "com/ss/android/ugc/aweme/commercialize/ecommerce/wishlist/ui/WishListFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any>(visible),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMvWL3nTqFA8Y7bEqOFJapDidGZoYQX/PS+EucYHT1Piq1V+uu22C0jBkiDOzLRnaQN+yzjXk8zGbqNTTQr10=",
                    null,
                ),
            )
        )
        if (hookResult.intercepted) {
            return
        }
        // A hook may replace the argument; the first replaced argument must be a Boolean, or the
        // cast throws.
        hookResult.args?.get(0)?.let { visible = it as Boolean }
        super.setUserVisibleHint(visible)
        // Whenever the page becomes visible it previews the first SKU and sends an enter event.
        // Becoming hidden sends an exit event only if the tab was entered before.
        if (visible) {
            if (::sparkFragment.isInitialized) {
                getPresenter().previewFirstSku(sparkFragment, wishListLocation)
            } else {
                // The Spark page is not created yet; run once onViewCreated has attached it
                pendingAction = { getPresenter().previewFirstSku(sparkFragment, wishListLocation) }
            }
            hasEnteredTab = true
            EventTracker2.onEventV3("ads_wishlist_tab_enter")
        } else if (hasEnteredTab) {
            EventTracker2.onEventV3("ads_wishlist_tab_exit")
        }
        if (!DebugConfig.isReleaseBuild() && DebugConfig.isFragmentDebug && visible) {
            ProfileTabReporter.report(WishListFragment::class.java)
        }
    }

    /**
     * Walks the view tree depth first in child order and returns the first RecyclerView or
     * ScrollView. A container that is both is returned itself, and a null or leaf view gives null.
     */
    fun findScrollableView(view: View?): View? {
        if (view is RecyclerView) return view
        if (view is ScrollView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = findScrollableView(view.getChildAt(i))
                if (child != null) return child
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views must be assigned before anything can call showContent, showStatus
        // or hideStatus, since those use them without checks.
        statusView = view.findViewById(R.id.wish_list_status)
        sparkContainer = view.findViewById(R.id.wish_list_nest_spark)

        val ctx = view.context
        val fragment =
            (AdSparkUtils.getInstance()?.createSparkFragment(true) ?: SparkFragment())
        val sparkContext =
            (AdSparkUtils.getInstance()?.createSparkContext(ctx, null, null, null, false) ?: SparkContext())

        // An access key is looked up for the lynx_feed channel; a missing service or key gives an
        // empty string, and then no Forest setup or access_key extra is added.
        val accessKey = ServiceManager.get()
            .getService(IAdLandPagePreloadService::class.java)?.getAccessKey("lynx_feed").orEmpty()
        if (StringUtils.isNotEmpty(accessKey)) {
            if (WishListSettings.get().enableLynxWishList) {
                sparkContext.putBooleanExtra("use_forest", true)
            }
            sparkContext.putStringExtra("access_key", accessKey)
            sparkContext.registerService(ForestProvider::class.java, ForestProviderImpl(accessKey))
        }

        val args = Bundle()
        // The context is registered before its containerId is written into the fragment arguments,
        // so the id handed to the Spark fragment names a registered context.
        SparkContextRegistry.register(sparkContext)
        ViewUtils.putString("SparkContextContainerId", sparkContext.containerId, args)
        fragment.setArguments(args)
        sparkFragment = fragment

        // commit() schedules the transaction rather than running it at once, so the nested Spark
        // page is attached after this method returns.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.wish_list_nest_spark, sparkFragment, null)
            commit()
        }

        // This first subscription reloads the wish list for each refresh event that passes
        // WishListFilters, on the main thread.
        val currentPresenter = getPresenter()
        currentPresenter.disposables.add(
            HiddenStream(currentPresenter.refreshSubject)
                .filter(WishListFilters.INSTANCE)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ currentPresenter.loadWishList() }, PresenterErrorHandler.INSTANCE)
        )
        // A second view of refreshSubject, so a refresh both reloads the list and, through the
        // merge below, shows the content.
        val refreshStream = HiddenStream(currentPresenter.refreshSubject)
        currentPresenter.preloadService.resetPreload()
        val sharedStream = SharedStreams.observe()
        // Merges refresh requests, shared events and presenter updates into one stream
        currentPresenter.disposables.add(
            EventStream.fromArray(
                arrayOf<StreamSource<*>>(refreshStream, sharedStream, HiddenStream(currentPresenter.updateSubject))
            )
                .flatMap(3, IdentityMapper.INSTANCE, ErrorPolicies.DEFAULT, false)
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(IoScheduler.get())
                .subscribe({ showContent() }, FragmentErrorHandler.INSTANCE)
        )
        // Starts the first load after both subscriptions exist, then runs any preview that
        // setUserVisibleHint deferred; sparkFragment is assigned by now.
        getPresenter().loadWishList()
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * Inflates the layout and, if that yields a View, attaches lifecycle, ViewModel store, saved
     * state owner and activity binding to it. runCatching swallows any failure in that setup, so
     * the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.cb8, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@WishListFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@WishListFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onTabReselected() {
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiHELIOSLCw8JSgpOyw2ZjIlOic/ITY4Zzo6ZhIlOicfITY4Dz0yLygpJzs="
    }
}
