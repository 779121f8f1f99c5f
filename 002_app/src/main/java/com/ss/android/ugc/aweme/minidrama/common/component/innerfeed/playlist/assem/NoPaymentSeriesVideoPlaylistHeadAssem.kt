/*
 * Builds the navigation bar of the series playlist panel: a close action, share and more-menu
 * actions that the collection detail can suppress, and a title with an optional subtitle.
 * Collection details are looked up from the playlist service by the seriesId in the shared page
 * params each time they are needed. It registers with the paid-series block service while the view
 * exists. When the blocked user matches the creator, it marks the creator as blocked on the detail
 * the service returns.
 */
package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem

import android.text.TextUtils
import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemDataProvider
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.ElementTracker
import app.ui.HostFinder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MiniDramaPlayListServiceHolder
import app.ui.NavIconAction
import app.ui.NavStateKey
import app.ui.NavTitle
import app.ui.NonEmptyChecker
import app.ui.PageParams
import app.ui.PaidSeriesBlockListener
import app.ui.PaidSeriesBlockServiceHolder
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesVideoPlaylistHeadAssem
import online.lihon.tiktok.R

open class NoPaymentSeriesVideoPlaylistHeadAssem : UIContentAssem(), PaidSeriesBlockListener {

    /**
     * Reads the same page params key as the square panel assem.
     */
    val hierarchyDataHolder: SupervisedLazy<PageParams> = SupervisedLazy(
        checkSupervisorPrepared(),
        AssemDataProvider(this, PageParams::class.java, "series_video_playlist_hierarchy_data"),
    )

    /**
     * Here the view model is used only for the NavStateKey subscription.
     */
    val viewModelDelegate: AssemViewModelLazy<SeriesPanelSquareViewModel> = AssemViewModelLazy(
        SeriesPanelSquareViewModel::class,
        { javaClass.name + "_" + SeriesPanelSquareViewModel::class.java.name },
        AssemVMFactory(),
        AssemHost.storeOwnerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )

    val navBarHolder: LazyValue<TuxNavBar> = LazyFactory.create {
        containerView.findViewById<TuxNavBar>(R.id.nav_bar_series_detail)
    }

    val navBar: TuxNavBar
        get() = navBarHolder.value

    /**
     * Unregisters the listener registered in onViewCreated.
     */
    final override fun onDestroy() {
        super.onDestroy()
        PaidSeriesBlockServiceHolder.service?.unregisterListener(this)
    }

    /**
     * Returns null when the service is absent or has no detail for this seriesId.
     */
    fun getCollectionDetail(): CollectionDetailModel? {
        // 从层级数据的seriesId获取剧集数据
        return MiniDramaPlayListServiceHolder.get()?.getCollectionDetail(hierarchyData.seriesId)
    }

    val hierarchyData: PageParams
        get() = hierarchyDataHolder.value

    /**
     * TextUtils.equals treats two nulls as equal, so a null uid matches a detail with no creator
     * uid. The detail is then fetched again, and the flag is set only if a creator exists.
     */
    final override fun onUserBlocked(uId: String?) {
        val collectionDetailModel = getCollectionDetail()
        if (TextUtils.equals(uId, collectionDetailModel?.collectionCreator?.uid)) {
           getCollectionDetail()?.collectionCreator?.let {
               it.isBlock = true
           }
        }
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 注册屏蔽监听
        PaidSeriesBlockServiceHolder.service?.registerListener(this)

        // Nav actions are added only when a host exists; the close click looks the host up again
        // when clicked and finishes it.
        val host = HostFinder.findHost(this)
        if (host != null) {
            val bar = navBar
            val closeAction = NavIconAction()
            closeAction.key = "close"
            closeAction.applyIconStyle()
            closeAction.iconRes = R.raw.icon_x_mark_small
            closeAction.onClick { HostFinder.findHost(this)?.finish() }
            bar.addStartAction(closeAction)
            updateTitle(getCollectionDetail())

            // This requires the instance to be a SeriesVideoPlaylistHeadAssem; otherwise the cast
            // throws ClassCastException.
            val assem = this as SeriesVideoPlaylistHeadAssem
            // 当前隐藏转点的情况下，需要将的新版本的转发按钮也做一个是否开启的判断
            if (assem.getCollectionDetail()?.shouldHideShareButton != true) {
                // Also reached when no detail is loaded yet, since a null detail does not count as
                // hidden.
                val shareBar = assem.navBar
                val shareAction = NavIconAction()
                shareAction.applyIconStyle()
                shareAction.iconRes = R.raw.icon_3pt_arrow_turn_up_right
                shareAction.key = "share_collection"
                shareAction.tintable = true
                shareAction.showDivider = true
                shareAction.onClick { assem.shareCollection(host) }
                shareBar.addEndAction(shareAction)
            }

            // The key paid_collection_menu is the one looked up for tracking at the end of this
            // method.
            if (assem.getCollectionDetail()?.shouldHideReportButton != true) {
                val menuBar = assem.navBar
                val menuAction = NavIconAction()
                menuAction.applyIconStyle()
                menuAction.iconRes = R.raw.icon_ellipsis_horizontal
                menuAction.key = "paid_collection_menu"
                menuAction.tintable = true
                menuAction.onClick { assem.showCollectionMenu() }
                menuBar.addEndAction(menuAction)
            }
        }

        // Each nav state emission rebuilds the title from a fresh detail lookup.
        SubscribeHelper.selectSubscribe(this, viewModelDelegate.value, NavStateKey) {
            updateTitle(getCollectionDetail())
        }

        // Tracking binds to views found by action key, so these keys must match the ones set on
        // the actions above.
        ElementTracker.bind(navBar.findActionView("close"), "drama_episode_panel_close_btn_elem") { }
        ElementTracker.bind(navBar.findActionView("paid_collection_menu"), "drama_episode_panel_more_btn_elem") { }
    }

    /**
     * Example: an empty collectionName with fallbackTitle "Episodes" gives the title "Episodes".
     * If both are empty or null, the bar keeps its current title. The subtitle comes only from the
     * detail, never from the page params.
     */
    fun updateTitle(collectionDetail: CollectionDetailModel?) {
        var title: String? = collectionDetail?.collectionName
        if (collectionDetail == null || title == null || !NonEmptyChecker.isNotEmpty(title)) {
            title = hierarchyData.fallbackTitle
            if (!NonEmptyChecker.isNotEmpty(title) || title == null) {
                return
            }
        }
        val bar = navBar
        val navTitle = NavTitle()
        navTitle.title = title
        navTitle.key = "drama_playlist_title"
        if (NonEmptyChecker.isNotEmpty(collectionDetail?.episodePanelSubtitle)) {
            navTitle.subtitle = collectionDetail?.episodePanelSubtitle ?: ""
        }
        bar.setNavTitle(navTitle)
        // After the new title is set, a layout request is posted through HandlerHook.viewPost.
        HandlerHook.viewPost(navBar, Runnable { navBar.requestLayout() })
    }
}
