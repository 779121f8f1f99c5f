/*
 * Shows one scene's list in a PowerListView and reports a guide impression for the revisit banner
 * when conditions allow. The scene id comes from SubPageArgs hierarchy data and is part of the
 * sub-page view model key, so each scene id resolves its own SeriesHistorySubPageViewModel. The
 * banner from that view model's state is cached for building analytics parameters. The main view
 * model's currentSceneId, selectedTab and bannerVisible, plus a successful list load, all call
 * showGuideIfEligible. That method sends "guide_user_m2_show" at most once until bannerVisible
 * turns false. When sceneMode is negative, the Keva repo and the parameter and config holders are
 * created lazily rather than kept in fields.
 */
package com.ss.android.ugc.aweme.series.feed.mylist.assme.opt

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import X.ActionButton
import X.AnalyticsReporter
import X.AssemLifecycles
import X.AssemOwners
import X.AssemScope
import X.AssemSubscriber
import X.AssemViewModelLazy
import X.AvatarImageView
import X.DimenUtils
import X.DpConverter
import X.DrawableBuilder
import X.HierarchyDataDelegate
import X.HierarchyDataKey
import X.HierarchyScope
import X.HistoryState
import X.IllustrationType
import X.IntentFactory
import X.LazyInitExperiment
import X.ListConfig
import X.ParamBuilder
import X.PowerListView
import X.StatusModel
import X.StatusView
import X.SubPageArgs
import X.ViewModelFactoryProducer
import X.ViewPaddings
import X.ViewUtils
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.minidrama.common.component.model.MyListBanner
import com.ss.android.ugc.aweme.series.feed.model.MyListSceneEnum
import online.lihon.tiktok.R
import unnamed.RecyclerViewFirstDrawWatcher

class SeriesHistorySubPageAssem : UIListContentAssem<SeriesHistorySubPageViewModel>() {

    var queryParams: Map<*, *>? = null
    var bannerSchema: String? = null
    var kevaRepo: Keva? = null
    var emptyView: StatusView? = null
    var loadingView: View? = null
    var skeletonView: View? = null
    var bannerView: AvatarImageView? = null
    var titleView: TuxTextView? = null
    var descView: TuxTextView? = null
    var actionButton: ActionButton? = null
    var closeIcon: TuxIconView? = null
    var banner: MyListBanner? = null
    /**
     * visibleFlag mirrors the main view model's bannerVisible and is cleared by hideLoadingViews;
     * guideShown blocks repeat impressions and is reset only when bannerVisible becomes false.
     */
    var bannerVisible = false
    var visibleFlag = false
    var guideShown = false

    // A negative mode switches the banner helpers to lazily created instances.
    val sceneMode: Int = LazyInitExperiment.VALUE

    val subPageArgs = HierarchyDataDelegate<SubPageArgs>(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, SubPageArgs::class.java, "series_history_sub_page_key")
    )

    val historyTag = "history"
    val favoritesTag = "favorites"
    val purchasedTag = "purchased"

    /**
     * These three are non-null exactly when sceneMode is negative; since sceneMode is a val, that
     * pairing never changes for an instance.
     */
    val lazyKeva: Lazy<Keva>? = if (sceneMode < 0) lazy { Keva.getRepo("Drama_MyListBanner") } else null
    /**
     * The scene is captured at first access, and a missing argument gives scene id 0.
     */
    val lazyOutreachParams: Lazy<ParamBuilder>? =
        if (sceneMode < 0) lazy { buildOutreachParams(MyListSceneEnum.fromId(currentArgs?.sceneId ?: 0)) } else null
    val lazyConfig: Lazy<MutableMap<String, String>>? =
        if (sceneMode < 0) lazy { mutableMapOf<String, String>() } else null

    val mainViewModelDelegate = AssemViewModelLazy(
        SeriesHistoryMainPageViewModel::class,
        { SeriesHistoryMainPageViewModel::class.java.name },
        ViewModelFactoryProducer(),
        AssemOwners.viewModelStoreOwner(this),
        AssemLifecycles.owner(this),
        { it },
        { this@SeriesHistorySubPageAssem },
        HierarchyScope(this, true, true),
        AssemScope(this)
    )

    /**
     * The key adds the scene id, so sceneId 2 gives "<class name>_2", and missing arguments give
     * "<class name>_null".
     */
    val viewModelDelegate = AssemViewModelLazy(
        SeriesHistorySubPageViewModel::class,
        { "${SeriesHistorySubPageViewModel::class.java.name}_${currentArgs?.sceneId}" },
        ViewModelFactoryProducer(),
        AssemOwners.viewModelStoreOwner(this),
        AssemLifecycles.owner(this),
        { it },
        { this@SeriesHistorySubPageAssem },
        HierarchyScope(this, true, true),
        AssemScope(this)
    )

    /**
     * The lookup goes through rootAssem and is deferred until the list is first requested.
     */
    val lazyListView: Lazy<PowerListView> = lazy { rootAssem.findViewById<PowerListView>(R.id.k9b) }

    val ttmdPackage = "com.ss.android.ttmd.video"

    val currentArgs: SubPageArgs?
        get() = subPageArgs.value

    val mainViewModel: SeriesHistoryMainPageViewModel by mainViewModelDelegate

    /**
     * The !! holds because lazyKeva is created whenever sceneMode < 0; otherwise the repo is
     * fetched once and kept in kevaRepo.
     */
    val bannerKeva: Keva
        get() {
            if (sceneMode < 0) return lazyKeva!!.value
            return kevaRepo ?: run {
                Keva.getRepo("Drama_MyListBanner").also { kevaRepo = it }
            }
        }

    override fun getViewModel(): SeriesHistorySubPageViewModel = viewModelDelegate.value

    override fun getListAssem(): PowerListView = lazyListView.value

    override fun getListConfig(): ListConfig = ListConfig().apply {
        scrollEnabled = false
        spanCount = 3
    }

    /**
     * Three gates must pass: the banner is visible, this page's scene matches the main view
     * model's currentSceneId (missing arguments count as 0), and no impression was sent since the
     * banner last became hidden.
     */
    fun showGuideIfEligible() {
        if (!visibleFlag) return
        val currentSceneId = currentArgs?.sceneId ?: 0
        if (mainViewModel.state.currentSceneId != currentSceneId) return
        val mlse = MyListSceneEnum.fromId(currentSceneId)
        if (!guideShown) {
            // The flag is set before reporting, so a call arriving while this one runs will not
            // send a second impression.
            guideShown = true
            val outreachParams = buildOutreachParams(mlse)
            outreachParams.putEncoded("outreach_show_method", "show")
            AnalyticsReporter.onEventV3("guide_user_m2_show", outreachParams.params)
        }
    }

    /**
     * The content joins whichever banner keys are non-null with "_": title "a" and desc "b" give
     * "a_b", a title alone gives "a", and no banner gives an empty string.
     */
    fun buildOutreachParams(mlse: MyListSceneEnum): ParamBuilder {
        val content = listOfNotNull(banner?.starlingKeyTitle, banner?.starlingKeyDesc).joinToString("_")
        return ParamBuilder().apply {
            putEncoded("outreach_type", "drama_revisit_card")
            putEncoded(
                "outreach_key",
                when (mlse) {
                    MyListSceneEnum.MY_LIST_SCENE_COLLECTION_HISTORY -> "drama_list_history"
                    MyListSceneEnum.MY_LIST_SCENE_COLLECTION_FAVOURITE -> "drama_list_favourite"
                    else -> ""
                }
            )
            putEncoded(
                "outreach_intention",
                if (this@SeriesHistorySubPageAssem.context?.let { IntentFactory.isInstalled(it, ttmdPackage) } == true) {
                    "guide_open"
                } else {
                    "guide_download"
                }
            )
            putEncoded("outreach_to_app_id", "845221")
            putEncoded("enter_from", "series_mylist")
            putEncoded("outreach_download_method", "inner_store")
            putEncoded("outreach_content", content)
        }
    }

    /**
     * The value 8 equals View.GONE. Clearing visibleFlag makes showGuideIfEligible return early
     * until bannerVisible emits true again.
     */
    fun hideLoadingViews() {
        loadingView?.let { ViewUtils.setVisibility(8, it) }
        skeletonView?.let { ViewUtils.setVisibility(8, it) }
        visibleFlag = false
    }

    /**
     * Title and message come from the scene's own resources, and the view is pushed 200dp down;
     * the icon is set only when the illustration id is non-zero.
     */
    fun buildEmptyState(mlse: MyListSceneEnum): StatusModel {
        val view = rootAssem.findViewById<StatusView>(R.id.k9a)
        view.setTopMargin(DimenUtils.roundToInt(DpConverter.dp(200)))

        val model = StatusModel()
        model.title = view.context.getString(mlse.titleRes)
        model.message = view.context.getString(mlse.messageRes)
        val illustrationId = IllustrationType.ILLUSTRATION_EMPTY_CAT_BOOK.id()
        if (illustrationId != 0) {
            val builder = DrawableBuilder()
            builder.resId = illustrationId
            val drawable = builder.build(rootAssem.context)
            model.iconType = 0
            model.icon = drawable
        }
        return model
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        emptyView = contentView.findViewById(R.id.k9a)
        loadingView = contentView.findViewById(R.id.vv5)
        skeletonView = contentView.findViewById(R.id.nd9)
        bannerView = contentView.findViewById(R.id.vv8)
        titleView = contentView.findViewById(R.id.vva)
        descView = contentView.findViewById(R.id.vv7)
        // The button is padded 13dp, 6dp, 13dp, 6dp, each converted to whole pixels by rounding.
        actionButton = contentView.findViewById<ActionButton>(R.id.vv9)?.also {
            ViewPaddings.setPadding(
                it,
                DimenUtils.roundToInt(DpConverter.dp(13)),
                DimenUtils.roundToInt(DpConverter.dp(6)),
                DimenUtils.roundToInt(DpConverter.dp(13)),
                DimenUtils.roundToInt(DpConverter.dp(6))
            )
            it.updateIcon { }
        }
        closeIcon = contentView.findViewById(R.id.vv6)

        // Tapping the loading view or the close icon both hide the loading and skeleton views.
        loadingView?.let { ViewUtils.setOnClickListener(View.OnClickListener { hideLoadingViews() }, it) }
        closeIcon?.let { ViewUtils.setOnClickListenerSafely(it, View.OnClickListener { hideLoadingViews() }) }

        getListAssem().setLayoutManager(GridLayoutManager(context, 1))
        getListAssem().setItemAnimator(null)

        // The cached banner is what buildOutreachParams reads, so the outreach content tracks the
        // latest state.
        AssemSubscriber.subscribe(this, getViewModel(), SeriesHistorySubPageState::banner) { newBanner ->
            banner = newBanner
        }
        // A change to either the current scene or the selected tab rechecks the guide, so
        // switching to this page's scene can trigger its impression.
        AssemSubscriber.subscribe(this, mainViewModel, HistoryState::currentSceneId) {
            showGuideIfEligible()
        }
        AssemSubscriber.subscribe(this, mainViewModel, HistoryState::selectedTab) {
            showGuideIfEligible()
        }

        // Both loading and error hide the loading views, which also clears visibleFlag; success
        // only rechecks the guide.
        getViewModel().asyncSubscribe(
            SeriesHistorySubPageState::listState,
            onError = { _ -> hideLoadingViews() },
            onLoading = { hideLoadingViews() },
            onSuccess = { _ -> showGuideIfEligible() },
        )

        AssemSubscriber.subscribe(this, mainViewModel, HistoryState::bannerVisible) { isVisible ->
            visibleFlag = isVisible
            if (isVisible) {
                showGuideIfEligible()
            } else {
                // Resetting here lets the next time the banner becomes visible send a new
                // impression.
                guideShown = false
            }
        }

        val listView = getListAssem()
        RecyclerViewFirstDrawWatcher(listView) { }.start()
    }

    companion object {

        @JvmStatic
        fun appendQueryParameters(builder: Uri.Builder, map: Map<*, *>) {
            for (entry in map.entries) {
                builder.appendQueryParameter(entry.key as String?, entry.value as String?)
            }
        }
    }
}
