/*
 * Shows a paged list of DiggInfo entries, each tied to a user, for one notification target such as
 * a post, an effect, an add-yours topic or a mix, and logs taps on those rows. onCreate builds the
 * toolbar, RecyclerView and IMInboxAdapter, puts the status view into its loading state, then
 * calls refreshList. The ListPresenter fetches pages and reports back through onRefreshResult,
 * onRefreshEmpty, onRefreshError and the onLoadMore callbacks. A page type taken from the biz_type
 * or digg_type route argument chooses the presenter, the header, the back icon and extra logging
 * fields. The adapter, presenter, account type and page type are each built once and kept either
 * in lazy delegates or in nullable cache fields, depending on LazyInitConfig.mode.
 */
package com.ss.android.ugc.aweme.notification

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.ActionHandler
import app.ui.helpers.ActiveStatusObserver
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene
import app.ui.ActiveStatusScene2
import app.ui.ActivityStatusSource
import app.ui.helpers.AddYoursPresenter
import app.ui.helpers.AppContextProvider
import app.ui.helpers.AttrResolver
import app.ui.helpers.AwemeListScene
import app.ui.helpers.BasePresenter
import app.ui.helpers.ButtonTypeResolver
import app.ui.DarkModeChecker
import app.ui.helpers.DelayedTask
import app.ui.helpers.EffectUsePresenter
import app.ui.helpers.ErrorRetryAction
import app.ui.helpers.EventKind
import app.ui.helpers.EventLogger
import app.ui.helpers.EventParams3
import app.ui.helpers.EventTracker
import app.ui.helpers.FavoriteListPresenter
import app.ui.helpers.FollowStatusHelper
import app.ui.helpers.HeaderAwemeParams
import app.ui.helpers.IMInboxAdapter
import app.ui.helpers.IMInboxParams
import app.ui.IMServiceProvider
import app.ui.helpers.ItemChangeAnimator
import app.ui.helpers.LazyInitConfig
import app.ui.helpers.LikeListPresenter
import app.ui.helpers.ListDividerDecoration
import app.ui.helpers.ListPresenter
import app.ui.helpers.ListScrollListener
import app.ui.LoadMoreListener
import app.ui.helpers.NetworkChecker
import app.ui.helpers.NoNetworkContinuation
import app.ui.helpers.RefreshMessageButtonEvent
import app.ui.helpers.RelationServiceHolder
import app.ui.helpers.ScreenUtils2
import app.ui.StandardStatusUi
import app.ui.helpers.StatusModel
import app.ui.helpers.StatusModelHelper
import app.ui.helpers.StatusRetryAction
import app.ui.helpers.StatusView
import app.ui.helpers.StringUtils2
import app.ui.helpers.SubscribeEvent
import app.ui.helpers.ThemeFlags
import app.ui.helpers.ThemeVersion
import app.ui.helpers.ThemeVersionProvider
import app.ui.TuxIconParams
import app.ui.helpers.ViewUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent
import com.ss.android.ugc.aweme.notification.bean.DiggInfo
import com.ss.android.ugc.aweme.notification.model.AddYoursParticipantsModel
import com.ss.android.ugc.aweme.notification.model.EffectUseListModel
import com.ss.android.ugc.aweme.notification.model.FavoriteUserListModel
import com.ss.android.ugc.aweme.notification.model.LikeListModel
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * Acts as the presenter's view, as the adapter's load-more listener and action handler, and as the
 * source of active-status request parameters, so list results and row actions all come back into
 * this one activity.
 */
class UserListActivity : BaseActivity(), LoadMoreListener, ActionHandler<DiggInfo>,
    ActivityStatusSource {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjHELIOSPSY1ISYtPSY8JmsZOiohBCw/PQ4wPCw6IDsq"

        /**
         * Top padding for the list container, 8dp converted to pixels once from the application
         * context; onRefreshResult applies it only when the presenter reports list type 0.
         */
        @JvmField
        val HEADER_PADDING_TOP: Int = ScreenUtils2.dpToPx(8.0f, AppContextProvider.getContext()).toInt()
    }

    /**
     * Used only when lazyMode is zero or more; convert fills it on its first call.
     */
    var adapter: IMInboxAdapter? = null
    /**
     * Cached result of computePageType on the non-lazy path; null until getPageType first runs.
     */
    var displayPageTypeCache: Int? = null
    /**
     * Cached result of createPresenter on the non-lazy path, stored untyped and cast in
     * getPresenter.
     */
    var presenterCache: BasePresenter<*, *>? = null
    /**
     * Despite its name, holds the cached result of computeAccountType on the non-lazy path.
     */
    var avatarView: String? = null
    /**
     * View caches filled on first lookup; each lookup assumes setContentView has already run, so
     * none of these may be read before onCreate sets the layout.
     */
    var titleViewCache: TuxTextView? = null
    var recyclerViewCache: RecyclerView? = null
    var statusViewCache: StatusView? = null
    var backIconCache: TuxIconView? = null
    var listContainerCache: FrameLayout? = null
    /**
     * Created in onCreate and registered on the adapter; onStart, onStop and onDestroy drive its
     * controller, and all of them tolerate null.
     */
    var activeStatusObserver: ActiveStatusObserver? = null
    /**
     * The raw, unfiltered list from the most recent refresh or load-more page;
     * logFoldedMessageEvent reads message times and per-position entries from it.
     */
    var diggList: List<DiggInfo>? = null

    // A negative mode keeps the cached values in lazy delegates instead of the fields above
    val lazyMode: Int = LazyInitConfig.mode
    /**
     * Null when lazyMode is zero or more, so the matching getter must check lazyMode before
     * touching it. LazyThreadSafetyMode.NONE means the first access is not synchronized.
     */
    val adapterLazy: Lazy<IMInboxAdapter>? =
        if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) { createAdapter() } else null
    val presenterLazy: Lazy<ListPresenter>? =
        if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) { createPresenter() as ListPresenter } else null
    /**
     * Reads the raw extra instead of titleArg, so the value may be a String or an Int resource id;
     * a missing extra becomes -1. Unlike the other delegates, this one exists in both modes.
     */
    val titleLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get("title") ?: -1 }
    val accountTypeLazy: Lazy<String?>? =
        if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) { computeAccountType() } else null
    val pageTypeLazy: Lazy<Int>? =
        if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE) { computePageType() } else null

    /**
     * Each delegate reads the named routing argument on access; the lambda supplies the value when
     * the argument is absent.
     */
    val nid: String? by RouteArgExtension.optionalArg(this, { null }, "nid", String::class.java)
    val awemeIdArg: String? by RouteArgExtension.optionalArg(this, { null }, "aweme_id", String::class.java)
    val refIdArg: String? by RouteArgExtension.optionalArg(this, { null }, "ref_id", String::class.java)
    val diggTypeArg: Int by RouteArgExtension.optionalArgNotNull(this, { 0 }, "digg_type", Int::class.javaObjectType)
    /**
     * The default of -1 marks a missing biz_type, and computePageType then falls back to
     * digg_type.
     */
    val bizTypeArg: Int by RouteArgExtension.optionalArgNotNull(this, { -1 }, "biz_type", Int::class.javaObjectType)
    val isNewArg: Boolean by RouteArgExtension.optionalArgNotNull(this, { false }, "is_new", Boolean::class.javaObjectType)
    val lastReadTimeArg: Long by RouteArgExtension.optionalArgNotNull(this, { 0L }, "last_read_time", Long::class.javaObjectType)
    val secondTitle: String? by RouteArgExtension.optionalArg(this, { null }, "second_title", String::class.java)
    val cover: UrlModel? by RouteArgExtension.optionalArg(this, { null }, "cover", UrlModel::class.java)
    val coverUrl: String? by RouteArgExtension.optionalArg(this, { null }, "cover_url", String::class.java)
    val darkModeCoverUrl: String? by RouteArgExtension.optionalArg(this, { null }, "dark_mode_cover_url", String::class.java)
    val tabName: String? by RouteArgExtension.optionalArg(this, { null }, "tab_name", String::class.java)
    val isFavoriteArg: Int? by RouteArgExtension.optionalArg(this, { null }, "is_favorite", Int::class.javaObjectType)
    val isStoryArg: Boolean by RouteArgExtension.optionalArgNotNull(this, { false }, "is_story", Boolean::class.javaObjectType)
    val isTextPost: Boolean by RouteArgExtension.optionalArgNotNull(this, { false }, "is_text_post", Boolean::class.javaObjectType)
    val subType: String? by RouteArgExtension.optionalArg(this, { null }, "sub_type", String::class.java)
    val authorId: String? by RouteArgExtension.optionalArg(this, { null }, "author_id", String::class.java)
    val followStatus: Int? by RouteArgExtension.optionalArg(this, { null }, "follow_status", Int::class.javaObjectType)
    val titleArg: String? by RouteArgExtension.optionalArg(this, { null }, "title", String::class.java)
    val accountTypeArg: String? by RouteArgExtension.optionalArg(this, { null }, "account_type", String::class.java)
    val topic: Long? by RouteArgExtension.optionalArg(this, { null }, "topic", Long::class.javaObjectType)
    val passThrough: String? by RouteArgExtension.optionalArg(this, { null }, "pass_through", String::class.java)
    val awemeInfo: Serializable? by RouteArgExtension.optionalArg(this, { null }, "aweme_info", Serializable::class.java)
    val awemeType: Int? by RouteArgExtension.optionalArg(this, { null }, "aweme_type", Int::class.javaObjectType)
    val sortOptionName: String? by RouteArgExtension.optionalArg(this, { null }, "sort_option_name", String::class.java)
    val notificationTabName: String? by RouteArgExtension.optionalArg(this, { null }, "notification_tab_name", String::class.java)
    val inboxLogExtra: HashMap<*, *>? by RouteArgExtension.optionalArg(this, { null }, "inbox_log_extra", HashMap::class.java)
    val secUserIdsArg: String? by RouteArgExtension.optionalArg(this, { null }, "sec_user_ids", String::class.java)
    val businessExtra: String? by RouteArgExtension.optionalArg(this, { null }, "business_extra", String::class.java)
    val showAddAsPostCid: String? by RouteArgExtension.optionalArg(this, { null }, "show_add_as_post_cid", String::class.java)
    val effectIdArg: String? by RouteArgExtension.optionalArg(this, { null }, "effect_id", String::class.java)
    val effectName: String? by RouteArgExtension.optionalArg(this, { null }, "effect_name", String::class.java)
    val mixId: String? by RouteArgExtension.optionalArg(this, { null }, "mix_id", String::class.java)

    /**
     * Called when a refresh returns no entries. Page type 17 shows a title-only status and returns
     * early, so it neither touches the footer nor reports to EventTracker.
     */
    override fun onRefreshEmpty() {
        if (getPageType() == 17) {
            ViewUtils.setVisibility(getStatusView(), 0)
            val statusView = getStatusView()
            val status = StatusModel()
            status.title = getString(2131839314)
            statusView.setStatus(status)
            return
        }
        // A visible footer is hidden, redrawn and set to its no-more state; setShowFooter(false)
        // is called again after showLoadMoreEmpty so the footer stays hidden even if that call
        // shows it.
        if (convert().mShowFooter) {
            convert().setShowFooter(false)
            convert().notifyDataSetChanged()
            convert().showLoadMoreEmpty()
            convert().setShowFooter(false)
        }
        // 如果是空态，展示空页面，而不是无更多
        if (convert().itemCount == 0) {
            ViewUtils.setVisibility(getStatusView(), 0)
            val statusView = getStatusView()
            val status = StatusModel()
            status.title = getString(2131836621)
            status.description = getString(2131836620)
            statusView.setStatus(status)
        }
        // Reports zero loaded items for the empty result.
        EventTracker.onLoadFinished(0)
    }

    override fun showLoading() {
        // 0 is View.VISIBLE; the status view stays visible until onRefreshResult hides it.
        ViewUtils.setVisibility(getStatusView(), 0)
        getStatusView().showLoading()
    }

    /**
     * Starts a refresh through the presenter, or shows the offline state when there is no network.
     * A failing network check counts as offline.
     */
    fun refreshList() {
        val networkAvailable = try {
            NetworkChecker.instance.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (networkAvailable) {
            // The loading spinner covers only an empty list, so rows already shown stay visible
            // while a refresh runs.
            if (convert().itemCount == 0) {
                ViewUtils.setVisibility(getStatusView(), 0)
                getStatusView().showLoading()
            }
            getPresenter().refresh()
            // The refresh start is recorded only when a tracker session exists.
            EventTracker.session?.let { it.onRefreshStart() }
            return
        }
        // Without network, the empty list shows the error state after a short delay
        if (convert().itemCount == 0) {
            DelayedTask.delay(100L).continueWith(NoNetworkContinuation(this), DelayedTask.UI_THREAD_EXECUTOR, null)
        }
        // Offline, no refresh is started, so the tracker session is dropped.
        EventTracker.session = null
    }

    /**
     * Returns the account type used for the adapter and for event logging, computing it at most
     * once through whichever store lazyMode selects.
     */
    fun getAccountType(): String? {
        if (lazyMode < 0) {
            return accountTypeLazy!!.value
        }
        var type = avatarView
        if (type == null) {
            type = computeAccountType()
            avatarView = type
        }
        return type
    }

    /**
     * A non-empty account_type argument wins. Otherwise is_favorite == 1 gives "favorite", then
     * page types 6, 7, 17 and 51 map to their own names, and any other type gives "like". Example:
     * no account_type, is_favorite absent, biz_type absent and digg_type 7 give page type 7 and
     * "friends_effect".
     */
    private fun computeAccountType(): String? {
        val accountType = accountTypeArg
        if (!TextUtils.isEmpty(accountType)) {
            return accountType
        }
        val isFavorite = getIsFavorite()
        return if (isFavorite != null && isFavorite == 1) {
            "favorite"
        } else if (getPageType() == 6) {
            "upvote"
        } else if (getPageType() == 7) {
            "friends_effect"
        } else if (getPageType() == 17) {
            "join_add_yours_title"
        } else if (getPageType() == 51) {
            "pgc_playlist_favorite_ui"
        } else {
            "like"
        }
    }

    /**
     * Returns the single list adapter and creates it on first use. Creating it reads the account
     * type and effect id, so the first call, made in onCreate, needs the launch intent.
     */
    fun convert(): IMInboxAdapter {
        if (lazyMode < 0) {
            return adapterLazy!!.value
        }
        var listAdapter = adapter
        if (listAdapter == null) {
            listAdapter = createAdapter()
            adapter = listAdapter
        }
        return listAdapter
    }

    /**
     * The activity is passed as both the first and third constructor arguments. A null account
     * type or effect id becomes an empty string.
     */
    private fun createAdapter(): IMInboxAdapter {
        return IMInboxAdapter(
            this, businessExtra,
            this, IMInboxParams(getAccountType() ?: "", getEffectId() ?: "")
        )
    }

    fun getBizType(): Int {
        return bizTypeArg
    }

    /**
     * The dark-mode URL is used only when it is non-empty and the activity is in dark mode;
     * otherwise cover_url is returned, which may be null.
     */
    fun getDisplayCoverUrl(): String? {
        val value = darkModeCoverUrl
        if (value != null && value.length != 0 && DarkModeChecker.isDarkMode(this)) {
            return darkModeCoverUrl
        }
        return coverUrl
    }

    fun getEffectId(): String? {
        return effectIdArg
    }

    fun getAwemeId(): String? {
        return awemeIdArg
    }

    fun getDiggType(): Int {
        return diggTypeArg
    }

    fun getIsFavorite(): Int? {
        return isFavoriteArg
    }

    fun isNew(): Boolean {
        return isNewArg
    }

    fun getLastReadTime(): Long {
        return lastReadTimeArg
    }

    fun getRefId(): String? {
        return refIdArg
    }

    /**
     * Finds the list view once and caches it. The cast throws if the layout has no RecyclerView
     * with that id.
     */
    fun getRecyclerView(): RecyclerView {
        var view: View? = recyclerViewCache
        if (view == null) {
            view = findViewById(R.id.q6c)
            recyclerViewCache = view as RecyclerView
        }
        return view as RecyclerView
    }

    /**
     * The stored BasePresenter is cast to ListPresenter on every call, so a presenter of another
     * type would throw ClassCastException here.
     */
    fun getPresenter(): ListPresenter {
        if (lazyMode < 0) {
            return presenterLazy!!.value
        }
        var listPresenter = presenterCache
        if (listPresenter == null) {
            listPresenter = createPresenter()
            presenterCache = listPresenter
        }
        return listPresenter as ListPresenter
    }

    /**
     * is_favorite == 1 takes precedence over the page type and yields a FavoriteListPresenter
     * keyed by aweme id. Every branch sets view to this activity, which routes results back to the
     * onRefresh and onLoadMore callbacks.
     */
    private fun createPresenter(): BasePresenter<*, *> {
        val isFavorite = getIsFavorite()
        if (isFavorite == null || isFavorite != 1) {
            return when (getPageType()) {
                // Page type 6 keys the like list by ref_id and falls back to aweme_id. Example:
                // ref_id absent and aweme_id "123" give LikeListModel("123", ...).
                6 -> LikeListPresenter().also {
                    it.bindModel(
                        LikeListModel(
                            getRefId() ?: getAwemeId() ?: "", isNew(),
                            getPageType(), getLastReadTime(), getSecUserIds()
                        )
                    )
                    it.view = this
                }
                // Add-yours participants are fetched by topic id and pass_through, both of which
                // may be null.
                17 -> AddYoursPresenter().also {
                    it.bindModel(AddYoursParticipantsModel(topic, passThrough))
                    it.view = this
                }
                22 -> EffectUsePresenter().also {
                    it.bindModel(EffectUseListModel(getEffectId() ?: ""))
                    it.view = this
                }
                // Page type 51 keys the like list by mix_id instead of ref_id.
                51 -> LikeListPresenter().also {
                    it.bindModel(
                        LikeListModel(
                            mixId ?: "", isNew(),
                            getPageType(), getLastReadTime(), getSecUserIds()
                        )
                    )
                    it.view = this
                }
                else -> LikeListPresenter().also {
                    it.bindModel(
                        LikeListModel(
                            getRefId() ?: "", isNew(),
                            getPageType(), getLastReadTime(), getSecUserIds()
                        )
                    )
                    it.view = this
                }
            }
        }
        return FavoriteListPresenter().also {
            it.bindModel(FavoriteUserListModel(getAwemeId() ?: "", getLastReadTime()))
            it.view = this
        }
    }

    fun getSecUserIds(): String? {
        return secUserIdsArg
    }

    /**
     * Finds the status view once and caches it; it must be called after setContentView.
     */
    fun getStatusView(): StatusView {
        var view: View? = statusViewCache
        if (view == null) {
            view = findViewById(R.id.x73)
            statusViewCache = view as StatusView
        }
        return view as StatusView
    }

    fun isStory(): Boolean {
        return isStoryArg
    }

    /**
     * Builds the header data on demand; the adapter calls it through headerParamsProvider, so it
     * runs only when the header is shown. An explicit aweme_info argument is preferred; otherwise
     * one is built from the story flag, aweme type, display cover, author and aweme id.
     */
    fun buildHeaderParams(): HeaderAwemeParams {
        val value: Serializable? = if (awemeInfo != null) {
            awemeInfo
        } else {
            IMServiceProvider.get().imNudgeAndStreakService.buildAwemeInfo(
                isStory(), awemeType, getDisplayCoverUrl(), authorId, getAwemeId(),
                FallbackStatusComponent.UNKNOWN, 0L
            )
        }
        val diggType = getDiggType()
        val awemeId = getAwemeId()
        // Page type 21 gives the repost scene. Otherwise is_favorite == 1 chooses the favourite
        // scene, and anything else, including a missing flag, chooses the like scene.
        val scene = if (getPageType() == 21) {
            AwemeListScene.ACTIVITY_AGGREGATED_REPOST_LIST
        } else {
            val isFavorite = getIsFavorite()
            if (isFavorite != null && isFavorite == 1) AwemeListScene.ACTIVITY_AGGREGATED_FAVOURITE_LIST
            else AwemeListScene.ACTIVITY_AGGREGATED_LIKE_LIST
        }
        return HeaderAwemeParams(value, diggType, awemeId, scene)
    }

    /**
     * Builds the active-status request for this subpage, carrying the current page type.
     */
    override fun getActivityStatusParams(): ActiveStatusRequest {
        val request = ActiveStatusRequest(this)
        request.setScene(ActiveStatusScene2.LIKE_NOTIFICATION_SUBPAGE)
        request.enterFrom = "notification_page"
        request.pageType = getPageType()
        return request
    }

    override fun loadMore() {
        getPresenter().loadMore()
    }

    /**
     * Detaches the activity from the presenter and undoes the EventBus registration made in
     * onCreate, then destroys the active-status controller if onCreate got far enough to create
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPresenter().unbindView()
        EventBus.getDefault().unregister(this)
        activeStatusObserver?.controller?.destroy()
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onStart", true)
        super.onStart()
        // The active-status controller runs only between onStart and onStop.
        activeStatusObserver?.controller?.start()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        activeStatusObserver?.controller?.stop()
        // Pre-draw listeners on the decor view are dispatched by hand, and any Throwable is
        // swallowed so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (ignored: Throwable) {
        }
    }

    override fun showLoadMoreLoading() {
        convert().showLoadMoreLoading()
    }

    /**
     * Resources are refreshed right after the base context is attached, and any failure is ignored
     * so the activity still starts.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Puts the footer back into its pull-up state after a failed page.
     */
    override fun onLoadMoreError(e: Exception?) {
        convert().showPullUpLoadMore()
    }

    /**
     * Order matters here: activity configuration runs before super.onCreate, setContentView runs
     * before any cached view lookup, and the adapter is fully configured and attached before
     * refreshList can deliver data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onCreate", true)
        activityConfiguration { it }
        super.onCreate(savedInstanceState)
        EventTracker.start(EventKind.DETAIL_TYPE_LIKE_LIST, getDiggType(), nid)
        setContentView(R.layout.a5o)
        val titleValue = titleLazy.value
        // The title is either a text or a string resource id; -1 means none
        if (titleValue != -1 && titleValue != null) {
            // The title view is looked up lazily in both branches and shares the titleViewCache
            // field.
            if (titleValue is String) {
                var view: View? = titleViewCache
                if (view == null) {
                    view = findViewById(R.id.z_t)
                    titleViewCache = view as TuxTextView
                }
                (view as TextView).text = titleValue
            }
            if (titleValue is Int) {
                var view: View? = titleViewCache
                if (view == null) {
                    view = findViewById(R.id.z_t)
                    titleViewCache = view as TuxTextView
                }
                (view as TextView).setText(titleValue)
            }
        }
        (getRecyclerView().itemAnimator as ItemChangeAnimator).supportsChangeAnimations = false
        getRecyclerView().layoutManager = LinearLayoutManager(this)
        // Adds a 1dp divider between rows.
        getRecyclerView().addItemDecoration(ListDividerDecoration(1, ScreenUtils2.dpToPx(1.0f, this).toInt(), 0))
        getRecyclerView().addOnScrollListener(ListScrollListener(this))
        // Page type 22 uses a different back icon from every other page type.
        val iconId = if (getPageType() == 22) R.raw.icon_chevron_left_offset_ltr
        else R.raw.icon_arrow_left_ltr
        getPageType()
        var view: View? = backIconCache
        if (view == null) {
            view = findViewById(R.id.bs7)
            backIconCache = view as TuxIconView
        }
        val backIcon = view as TuxIconView
        ViewUtils.setOnClickListener(backIcon, View.OnClickListener { finish() })
        val iconParams = TuxIconParams()
        iconParams.iconRes = iconId
        iconParams.tintColorRes = R.attr.a2a
        backIcon.setTuxIcon(iconParams)
        // The post header, with its cover, second title and lazily built header params, appears
        // only when the page type is not 22 and an aweme id is present; otherwise the header is
        // turned off.
        if (getPageType() != 22 && !getAwemeId().isNullOrEmpty()) {
            convert().cover = cover
            convert().coverUrl = getDisplayCoverUrl()
            convert().secondTitle = secondTitle
            convert().headerParamsProvider = { buildHeaderParams() }
        } else {
            convert().showHeader = false
        }
        // Relation buttons are hidden on page type 22 and shown everywhere else.
        convert().showRelationButton = getPageType() != 22
        convert().setLoadMoreListener(this)
        // The footer starts visible in its no-more state until the first refresh result resets it.
        convert().setShowFooter(true)
        convert().showLoadMoreEmpty()
        getRecyclerView().adapter = convert()
        ViewUtils.setVisibility(getStatusView(), 0)
        getStatusView().showLoading()
        val scene = ActiveStatusScene.LIKE_NOTIFICATION_SUBPAGE
        // The observer watches adapter data changes; its controller is started later, in onStart.
        val observer = ActiveStatusObserver(this, scene)
        activeStatusObserver = observer
        convert().registerAdapterDataObserver(observer)
        refreshList()
        // Any relation change redraws every row. The observation is tied to this activity's
        // lifecycle, so it needs no manual removal.
        RelationServiceHolder.instance.getRelationService().relationObservable.observe(this) {
            convert().notifyDataSetChanged()
        }
        // Registers for onRefreshMessageButton; onDestroy unregisters.
        EventBus.getDefault().register(this)
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        val tuxImmersionBar = TuxImmersionBar(this, immersionBar)
        tuxImmersionBar.LJIIIIZZ(R.attr.bx)
        tuxImmersionBar.LJ(R.attr.bx)
        tuxImmersionBar.LIZ(true)
        tuxImmersionBar.LIZLLL()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onCreate", false)
    }

    /**
     * Delivered on the main thread; redraws all rows so their message buttons reflect the new
     * state.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onRefreshMessageButton(event: RefreshMessageButtonEvent) {
        convert().notifyDataSetChanged()
    }

    /**
     * Layers overlay styles onto the theme after the base theme is set. When ThemeFlags mode is
     * non-zero and the incoming style is not one of the four overlays, day or night and spring or
     * plain overlays are chosen from two theme attributes. Example: g5f resolving to Color.WHITE
     * and g5g to Color.TRANSPARENT apply a_1, then a9z.
     */
    override fun setTheme(reason: Int) {
        super.setTheme(reason)
        if (ThemeFlags.getMode() != 0) {
            //判定包含的reason是我们指定的
            if (!listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(reason)) {
                val isDay = AttrResolver.resolve(
                    R.attr.g5f,
                    this
                ) == Color.WHITE
                val useSpringColor = AttrResolver.resolve(
                    R.attr.g5g,
                    this
                ) != Color.TRANSPARENT
                if (isDay) {
                    //apply一个style
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (useSpringColor) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }

        // A version overlay is applied in every case: a_4 for V1, a_5 for V2, and none for any
        // other version.
        val type = ThemeVersionProvider.getVersion()
        if (type == ThemeVersion.V1) {
            theme.applyStyle(R.style.a_4, true)
        } else if (type == ThemeVersion.V2) {
            theme.applyStyle(R.style.a_5, true)
        }
    }

    /**
     * Any visible footer is hidden after a failed refresh. The error status appears only when the
     * list is empty, so rows already loaded stay on screen.
     */
    override fun onRefreshError(e: Exception?) {
        if (convert().mShowFooter) {
            convert().setShowFooter(false)
            convert().notifyDataSetChanged()
        }
        if (convert().itemCount == 0) {
            ViewUtils.setVisibility(getStatusView(), 0)
            val standardStatusUI = StandardStatusUi.instance
            // The standard status UI shows its own view and network tips with a retry action;
            // otherwise a plain network-error status with a retry action is used.
            if (standardStatusUI.isStandardUIEnable()) {
                standardStatusUI.setStatusView(
                    getStatusView(),
                    "inbox_like_list",
                    StatusRetryAction(this),
                    e
                )
                standardStatusUI.triggerNetworkTips(
                    this, "inbox_like_list", e,
                    getStatusView()
                )
            } else {
                val statusView = getStatusView()
                val status = StatusModel()
                StatusModelHelper.applyNetworkError(status, ErrorRetryAction(this))
                statusView.setStatus(status)
            }
        }
        EventTracker.onLoadFinished(0)
    }

    /**
     * Stores the raw list, then sets the footer: with no more pages it shows the no-more state and
     * hides, and otherwise its load-more state is reset.
     */
    override fun onRefreshResult(list: List<DiggInfo>?, hasMore: Boolean) {
        diggList = list
        convert().setShowFooter(true)
        if (!hasMore) {
            convert().showLoadMoreEmpty()
            convert().setShowFooter(false)
        } else {
            convert().resetLoadMoreState()
        }
        // List type 0 gets the header padding; any other type gets none. The adapter receives the
        // same list type.
        val paddingTop = if (getPresenter().getListType() == 0) HEADER_PADDING_TOP else 0
        var view: View? = listContainerCache
        if (view == null) {
            view = findViewById(R.id.q5z)
            listContainerCache = view as FrameLayout
        }
        view.setPadding(0, paddingTop, 0, 0)
        convert().listType = getPresenter().getListType()
        // Entries without a user are dropped before display, but the count sent to EventTracker is
        // the raw size. Example: 10 entries with 2 null users show 8 rows and report 10.
        convert().setData(
            if (list != null) ArrayList(list.filter { it.user != null }) else ArrayList()
        )
        // 8 is View.GONE, which hides the loading or error state once data arrives.
        ViewUtils.setVisibility(getStatusView(), 8)
        EventTracker.onLoadFinished(if (list != null) list.size else 0)
    }

    /**
     * Loading continues only when the page is non-empty and hasMore is true; an empty page ends
     * loading even if hasMore is true.
     */
    override fun onLoadMoreResult(info: List<DiggInfo>?, hasMore: Boolean) {
        if (info != null && info.isNotEmpty() && hasMore) {
            convert().resetLoadMoreState()
        } else {
            convert().showLoadMoreEmpty()
            convert().setShowFooter(false)
        }
        convert().listType = getPresenter().getListType()
        // Appends the new page with null-user entries removed, then replaces diggList with this
        // page alone.
        convert().addData(
            if (info != null) ArrayList(info.filter { it.user != null }) else ArrayList()
        )
        diggList = info
    }

    /**
     * Logs a tap on a folded-message row. Fields come from the routing arguments, the tapped user,
     * and the diggList entry that matches the user or the position.
     */
    fun logFoldedMessageEvent(position: Int, user: User?, actionType: String?) {
        val eventParams = EventParams3()
        eventParams.appendParam("action_type", actionType)
        eventParams.appendParam("enter_from", "notification_page")
        eventParams.appendParam("account_type", getAccountType())
        eventParams.appendIntParam(position, "client_order")
        eventParams.appendParam("tab_name", tabName)
        var aweme: Aweme? = null
        eventParams.appendParam("from_user_id", user?.getUid())
        eventParams.appendParam("button_type", ButtonTypeResolver.resolve(this, user))
        eventParams.appendParam("group_id", getAwemeId())
        // The message time comes from the first stored entry whose user uid equals the tapped
        // user's uid, and is null when none matches.
        val messageTime: Long? = diggList?.firstOrNull { digg ->
            digg.user?.getUid() == user?.getUid()
        }?.timestamp
        eventParams.appendObjectParam(messageTime, "message_time")
        eventParams.appendParam("sub_type", subType)
        eventParams.appendParam("author_id", authorId)
        eventParams.appendObjectParam(followStatus, "follow_status")
        eventParams.appendObjectParam(user?.getFollowStatus(), "follow_status_to_user")
        eventParams.appendParam("story_type", if (isStory()) "story" else "post")
        if (StringUtils2.isNotEmpty(sortOptionName)) {
            eventParams.appendParam("sort_option_name", sortOptionName)
        }
        if (StringUtils2.isNotEmpty(notificationTabName)) {
            eventParams.appendParam("notification_tab_name", notificationTabName)
        }
        // Values from inbox_log_extra are appended after the route arguments with the same keys,
        // so both may be added for one event.
        val logExtra = inboxLogExtra
        if (logExtra != null) {
            val name = logExtra["sort_option_name"] as String?
            if (name != null) eventParams.appendParam("sort_option_name", name)
        }
        val tabLogExtra = inboxLogExtra
        if (tabLogExtra != null) {
            val notificationTabName = tabLogExtra["notification_tab_name"] as String?
            if (notificationTabName != null) eventParams.appendParam("notification_tab_name", notificationTabName)
        }
        // Biz type 7 adds the user's own follow status under follow_status and the ref id as
        // prop_id.
        if (getBizType() == 7) {
            eventParams.appendObjectParam(user?.getFollowStatus(), "follow_status")
            eventParams.appendParam("prop_id", getRefId())
        }
        // position indexes diggList directly; an out-of-range position gives null, and the follow
        // status and group id for that entry are skipped.
        if (getPageType() == 17) {
            val matchDiggInfo: DiggInfo? = diggList?.getOrNull(position)
            eventParams.appendObjectParam(topic, "add_yours_id")
            eventParams.appendParam("add_yours_title", titleArg)
            if (matchDiggInfo != null) {
                eventParams.appendIntParam(FollowStatusHelper.getFollowStatus(matchDiggInfo.user), "follow_status")
                val matchAweme = matchDiggInfo.aweme
                eventParams.appendParam("group_id", matchAweme?.getAid())
            }
        }
        if (getPageType() == 22 && StringUtils2.isNotEmpty(getEffectId())) {
            eventParams.appendParam("prop_id", getEffectId())
        }
        // The entry at position supplies the aweme. It counts as a social post if it is a story,
        // has aweme type 250 or has soc post 1, or if the page itself is a story. story_type is
        // then appended a second time: type 250 gives "post" even when isStory is true. Example:
        // aweme type 250 on a story page logs "1" and "post".
        if (SocialExpressionPostEventTracking.isEnabled()) {
            val theDiggList: List<DiggInfo>? = diggList
            if (theDiggList != null) {
                val info = theDiggList.getOrNull(position)
                if (info != null) {
                    aweme = info.aweme
                }
            }
            val isSocialPost = (aweme != null && aweme.getIsTikTokStory()) || isStory() ||
                    (aweme != null && (aweme.getAwemeType() == 250 || aweme.getSocPost() == 1))
            eventParams.appendParam("is_social_expression_post", if (isSocialPost) "1" else "0")
            val postEnter = if (aweme != null && aweme.getAwemeType() == 250) {
                "post"
            } else if (aweme != null && aweme.getIsTikTokStory()) {
                "story"
            } else if (!isStory()) {
                "post"
            } else {
                "story"
            }
            eventParams.appendParam("story_type", postEnter)
        }
        EventLogger.logEvent("notification_message_folded_message", eventParams.paramMap)
    }

    /**
     * The insert callbacks are not used by this list and do nothing.
     */
    override fun showInsertLoading() {
    }

    /**
     * Returns the page type, computed at most once through whichever store lazyMode selects.
     */
    fun getPageType(): Int {
        if (lazyMode < 0) {
            return pageTypeLazy!!.value
        }
        var type = displayPageTypeCache
        if (type == null) {
            type = computePageType()
            displayPageTypeCache = type
        }
        return type
    }

    /**
     * biz_type wins unless it is missing (-1). Example: biz_type absent and digg_type 6 give 6,
     * while biz_type 22 gives 22 whatever digg_type is.
     */
    private fun computePageType(): Int {
        return if (getBizType() != -1) getBizType() else getDiggType()
    }

    override fun onInsertEmpty() {
    }

    override fun showLoadLatestLoading() {
        throw NullPointerException()
    }

    override fun onInsertError(e: Exception?) {}

    override fun onResume() {
        // The start and end trace markers wrap super.onResume.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.notification.UserListActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Insert results are ignored; only the refresh and load-more paths fill the list.
     */
    override fun onInsertResult(list: List<DiggInfo>?, hasMore: Boolean) {}
}
