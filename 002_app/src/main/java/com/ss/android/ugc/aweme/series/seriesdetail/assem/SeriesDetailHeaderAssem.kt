/*
 * Runs the top navigation bar of a series detail screen and pages its video list as the user
 * scrolls. onViewCreated subscribes to SeriesDetailState changes in videoListViewModel and adds
 * the back, share, favorite, feedback and menu actions to navBar. From then on, each scroll of
 * scrollView calls updateHeaderOnScroll. That method asks for the next page when the list end
 * comes near, and switches the bar between a transparent look, a fading look and the themed look
 * based on scrollY. The flags isNavBarDefault and isTransparentBarActive record which look was
 * last applied, and the subscriptions and later scroll events read them.
 */
package com.ss.android.ugc.aweme.series.seriesdetail.assem

import app.ViewUtils
import app.ui.ScrollContainer
import app.ActivityLookup
import app.HierarchyDataLazy
import app.HierarchyDataProvider
import app.ui.AssemVMFactory
import app.ui.NewListFactory
import app.ui.AssemConfig
import app.AttrResolver
import app.ui.ViewVisibility
import app.ui.DarkModeChecker
import app.ui.ThemeUtils
import app.ui.DispatcherProvider
import app.ui.SubscribeHelper
import app.ScopedViewModelLazy
import app.ui.ViewModelOwnerProvider
import app.ui.AssemArgsProvider
import app.ui.PowerListView
import app.PageStateItem
import app.SuccessResult
import app.ui.NavTitle
import app.ui.NavIconAction
import app.ui.HierarchyData
import app.ui.SeriesDetailState

import android.view.View
import android.widget.Toast

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.powerlist.page.PowerPageState
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.minidrama.common.component.ab.SeriesFeedbackIntegrationURLSetting
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.refund.viewmodel.SeriesRefundRatingViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel

import online.lihon.tiktok.R

class SeriesDetailHeaderAssem : UIContentAssem() {
    /**
     * Shared data looked up under a fixed key. Its hideBackButton decides whether a back action is
     * added, and the whole object is passed to SeriesDetailMoreAction.showMenu.
     */
    val paidContentState: HierarchyData by HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, HierarchyData::class.java, "paid_content_collection_detail_hierarchy_data_key")
    )
    val videoListViewModel: SeriesDetailVideoListViewModel by ScopedViewModelLazy(
        SeriesDetailVideoListViewModel::class,
        { this@SeriesDetailHeaderAssem },
        NewListFactory(),
        AssemVMFactory.forAssem(this),
        ViewModelOwnerProvider.from(this),
        { it },
        { this@SeriesDetailHeaderAssem },
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )
    val refundRatingViewModel: SeriesRefundRatingViewModel by ScopedViewModelLazy(
        SeriesRefundRatingViewModel::class,
        { this@SeriesDetailHeaderAssem },
        NewListFactory(),
        AssemVMFactory.forAssem(this),
        ViewModelOwnerProvider.from(this),
        { it },
        { this@SeriesDetailHeaderAssem },
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )
    /**
     * Kept as a field because updateFavoriteMenu toggles the favorite item by its "favorite" tag
     * after the state changes; the other actions are built inline and not kept.
     */
    val favoriteMenuItem = NavIconAction()
    /**
     * True while the transparent look set in the 0..playerHeight scroll band is in place, and
     * false once resetNavBarStyle has run. One of the refresh callbacks updates the favorite menu
     * only while it is true.
     */
    var isNavBarDefault = true
    /**
     * The lazy view lookups read containerView, so they must not be touched before the view
     * exists; onViewCreated is the first place that uses them.
     */
    val navBar by lazy { containerView.findViewById<TuxNavBar>(R.id.nav_bar) }
    val scrollView by lazy { containerView.findViewById<ScrollContainer>(R.id.scroll_view) }
    /**
     * Set by resetNavBarStyle and cleared by the two upper scroll bands. While it is set,
     * updateHeaderOnScroll does not call resetNavBarStyle again, so the themed look is applied
     * once per entry into the lower region rather than on every scroll event.
     */
    var isTransparentBarActive = false
    val titleView by lazy { containerView.findViewById<TuxTextView>(R.id.title) }
    val listView by lazy { containerView.findViewById<PowerListView>(R.id.list) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Each successful load-more result asks refundRatingViewModel for its promotion card,
        // passing this assem.
        videoListViewModel.asyncSubscribe(SeriesDetailState::loadMoreResult, DispatcherProvider.main(), onSuccess = {
            refundRatingViewModel.seriesRefundRatingPromotionCard(this)
        })
        SubscribeHelper.selectSubscribe(this, videoListViewModel, SeriesDetailState::isFavorite, DispatcherProvider.main(), {
            updateFavoriteMenu()
        }, 4)

        SubscribeHelper.selectSubscribe(this, videoListViewModel, SeriesDetailState::toastEvent, DispatcherProvider.main(), { message ->
            context?.let { Toast.makeText(it, message.toString(), Toast.LENGTH_SHORT).show() }
        }, 4)

        // Of the two callbacks, one always refreshes the favorite icon and the other does so only
        // while the nav bar is in its default transparent look.
        videoListViewModel.asyncSubscribe(SeriesDetailState::refreshResult, DispatcherProvider.main(), {
            updateFavoriteMenu()
        }, {
            if (isNavBarDefault) {
                updateFavoriteMenu()
            }
        })
        // May be null. The back and feedback actions then use host with a safe call or pass it on
        // as it is.
        val host = ActivityLookup.getActivity(this)

        if (!paidContentState.hideBackButton) {
            navBar.LIZIZ(
                NavIconAction().apply {
                    reset()
                    iconRes = R.raw.icon_chevron_left_ltr
                    mirrorInRtl = true
                    onClick {
                        host?.onBackPressed()
                    }
                }
            )
        }

        navBar.LIZ(NavIconAction().apply {
            reset()
            iconRes = R.raw.icon_3pt_arrow_turn_up_right
            tag = "share_collection"
            tintEnabled = false
            mirrorInRtl = false
            onClick {
                videoListViewModel.shareCollection(host)
            }
        })

        favoriteMenuItem.apply {
            reset()
            iconRes = R.raw.icon_color_bookmark_shadow_alt_3
            tag = "favorite"
            tintEnabled = false
            onClick {
                videoListViewModel.toggleFavorite(videoListViewModel.collectionDetailModel?.collectionId)
            }
        }
        navBar.LIZ(
            favoriteMenuItem
        )

        val info = SeriesFeedbackIntegrationURLSetting.getValue()

        navBar.LIZ(NavIconAction().apply {
            reset()
            iconRes = R.raw.icon_bubble_ellipsis_right
            tag = "feedback"
            tintEnabled = false
            onClick {
                info.newFeedbackReporterItem(host)
            }
        })

        navBar.LIZ(NavIconAction().apply {
            reset()
            iconRes = R.raw.icon_ellipsis_horizontal
            tag = "paid_collection_menu"
            tintEnabled = false
            onClick {
                context?.let { SeriesDetailMoreAction.showMenu(it, paidContentState) }
            }
        })

        // These calls set the starting transparent look. The same style, background and color
        // calls are repeated in the 0..playerHeight band of updateHeaderOnScroll.
        navBar.LJIIZILJ(false)
        navBar.LJIJ(R.style.y1)
        navBar.setNavBackground(0x00000000)
        navBar.setBackgroundColor(0)

        scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                updateHeaderOnScroll()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        with(videoListViewModel) {
            // If the collection is already in the paid content cache, it is fed to
            // handleCollectionDetail as a SuccessResult, so cached detail is shown without waiting
            // for a new load. Nothing happens when the id or the cache entry is missing.
            collectionDetailModel?.collectionId?.let { collectionId ->
                getPaidContentService().getCollectionCache().get(collectionId)?.let {
                    handleCollectionDetail(SuccessResult(it))
                }
            }
        }
    }

    /**
     * Mirrors SeriesDetailState.isFavorite onto the nav bar item tagged "favorite" by setting its
     * selected flag. It runs after favorite changes, refreshes and every change of nav bar look.
     */
    fun updateFavoriteMenu() {
        if ((videoListViewModel.state as SeriesDetailState).isFavorite) {
            navBar.LJJ({ it.selected = true }, "favorite")
        } else {
            navBar.LJJ({ it.selected = false }, "favorite")
        }
    }

    /**
     * Applies the themed look to the nav bar: a style from ThemeUtils, a background resolved from
     * R.attr.bx and full alpha. It also sets the system bar through ImmersionBar, taking dark mode
     * into account. It returns early without changing anything when no activity is found.
     */
    fun resetNavBarStyle() {
        val host = ActivityLookup.getActivity(this) ?: return

        navBar.LJIJ(ThemeUtils.getNavBarStyle(host))

        context?.let { ctx ->
            AttrResolver.resolveColor(R.attr.bx, ctx)?.let {
                navBar.setNavBackground(it)
                navBar.setBackgroundColor(it)
            }
        }

        ViewUtils.setNavBarAlpha(navBar, 1f)

        isNavBarDefault = false
        updateFavoriteMenu()
        val immersionBar = ImmersionBar.LJIIZILJ(host)
        val tuxImmersionBar = TuxImmersionBar(host, immersionBar)
        immersionBar.LJIILIIL(!DarkModeChecker.isDarkMode(host))
        tuxImmersionBar.LJIIIIZZ(R.attr.bx)
        tuxImmersionBar.LIZ(false)
        tuxImmersionBar.LIZLLL()
        isTransparentBarActive = true
    }

    /**
     * Called on every scroll change. It first checks whether another page is needed, then sets the
     * title and the nav bar look from scrollY.
     */
    fun updateHeaderOnScroll() {
        val context = context ?: return

        // Requests the next page once the last list item has scrolled close enough into view.
        fun loadMoreVideos() {
            val state = videoListViewModel.state as SeriesDetailState
            // Returns at once when paging is disabled or the state reports no more pages.
            if (!(state.pagingConfig.enabled && state.pagingConfig.hasMore)) {
                return
            }
            // PageStateItem entries (loading or footer rows) are left out, so itemCount counts
            // only real items. A larger unfiltered size then shows that a page-state row is
            // present.
            val listItems = listView.listItems.filter { it !is PageStateItem }
            val itemCount = listItems.size
            val layoutManager = listView.layoutManager

            // If the last real item is not laid out, findViewByPosition gives null. The array then
            // stays {0, 0} and no load is triggered.
            val lastItemView = layoutManager?.findViewByPosition(itemCount - 1)
            val values = IntArray(2).apply {
                lastItemView?.getLocationOnScreen(this)
            }
            val previewItemHeight = values[1]

            if (previewItemHeight > 0) {
                val screenHeight: Int = ViewVisibility.getScreenHeight(context)
                // Loads once the top of the last item is no more than one screen height below the
                // current scroll offset. Example: item top 2600, screen 2400, scrollY 250 gives
                // 250 >= 200, so it loads.
                if (scrollView.scrollY >= previewItemHeight - screenHeight) {
                    if (videoListViewModel.hasMoreItems()) {
                        // When a page-state row exists and is already Loading, it returns so no
                        // second request is made for the same page.
                        if (listView.listItems.size != itemCount) {
                            val loading = listView.listItems.filterIsInstance<PageStateItem>().first().pageData.loadState.pageState == PowerPageState.Loading
                            if (loading) {
                                return
                            }
                        }

                        (videoListViewModel.state as SeriesDetailState).listState.items?.let {
                            // The current item count is passed to manualListLoadMore.
                            videoListViewModel.manualListLoadMore(it.size)
                        }
                    }
                }
            }
        }

        loadMoreVideos()

        // Example for a 1080 px wide screen at density 3 with a 144 px nav bar: playerHeight is
        // 1080 - 66 - 144 = 870, headerHeight is 1080 - 144 = 936, and collapsedHeaderHeight is
        // 1080 + 120 - 144 = 1056.
        val playerHeight = ViewVisibility.getScreenWidth(context) - (context.resources.displayMetrics.density * 22).toInt() - navBar.measuredHeight
        val headerHeight = ViewVisibility.getScreenWidth(context) - navBar.measuredHeight
        val collapsedHeaderHeight = ViewVisibility.getScreenWidth(context) + (context.resources.displayMetrics.density * 40).toInt() - navBar.measuredHeight
        val colorDurationRange = playerHeight..headerHeight

        // Past collapsedHeaderHeight the collection name is the nav title and titleView is fully
        // opaque. In the band from headerHeight + 16 dp to collapsedHeaderHeight the title is set
        // and titleView fades in. Anywhere else the title is cleared, but only once the detail has
        // loaded.
        if (scrollView.scrollY > collapsedHeaderHeight) {
            currentCollectionDetail()?.let {
                navBar.LJIJJ(NavTitle().apply {
                    title = it.collectionName
                })
            }
            ViewUtils.setTextAlpha(titleView, 1f)
        } else if (scrollView.scrollY in headerHeight + (context.resources.displayMetrics.density * 16).toInt()..collapsedHeaderHeight) {
            currentCollectionDetail()?.let {
                navBar.LJIJJ(NavTitle().apply { title = it.collectionName })

                // The alpha counts from headerHeight, not from the band start. With the numbers
                // above, scrollY 1020 gives (1020 - 936) / 120 = 0.7, and the band start of 984
                // already gives 0.4.
                ViewUtils.setTextAlpha(titleView, (scrollView.scrollY - headerHeight) * 1f / (collapsedHeaderHeight - headerHeight))
            }
        } else if (currentCollectionDetail() != null) {
            navBar.LJIJJ(NavTitle().apply { title = "" })
        }

        // From 0 to playerHeight the bar is transparent and isNavBarDefault is set. The bounds are
        // inclusive, so scrollY exactly equal to playerHeight falls in this branch and not in
        // colorDurationRange.
        if (scrollView.scrollY in 0..playerHeight) {
            ActivityLookup.getActivity(this)?.let { host ->
                val immersionBar = ImmersionBar.LJIIZILJ(host)
                val tuxImmersionBar = TuxImmersionBar(host, immersionBar)
                immersionBar.LJIILIIL(false)
                tuxImmersionBar.LIZ(false)
                immersionBar.LJIILL()
                tuxImmersionBar.LIZLLL()
                navBar.LJIJ(R.style.y1)
                navBar.setNavBackground(0x00000000)
                navBar.setBackgroundColor(0)
                ViewUtils.setNavBarAlpha(navBar, 1f)
                isNavBarDefault = true
                updateFavoriteMenu()
                isTransparentBarActive = false
            }
        } else if (scrollView.scrollY in colorDurationRange) {
            val host = ActivityLookup.getActivity(this)
            if (host != null) {
                this.context?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.a0b, ctx)?.let {
                        val immersionBar = ImmersionBar.LJIIZILJ(host)
                        val tuxImmersionBar = TuxImmersionBar(host, immersionBar)
                        immersionBar.LJIILIIL(!DarkModeChecker.isDarkMode(host))
                        tuxImmersionBar.LIZ(false)
                        immersionBar.LJIILL()
                        tuxImmersionBar.LIZLLL()
                    }
                }

                navBar.LJIJ(ThemeUtils.getNavBarStyle(context))

                this.context?.let { ctx ->
                    AttrResolver.resolveColor(R.attr.a0b, ctx)?.let {
                        navBar.setNavBackground(it)
                        navBar.setBackgroundColor(it)
                    }
                }

                ViewUtils.setNavBarAlpha(navBar, (scrollView.scrollY - playerHeight) * 1f / (headerHeight - playerHeight))

                isTransparentBarActive = false
                return
            }
        } else if (!isTransparentBarActive) {
            resetNavBarStyle()
        }
    }

    /**
     * Gives null until the state's collectionDetail holds a value. The title logic above uses this
     * to skip title changes before the detail has loaded.
     */
    fun currentCollectionDetail(): CollectionDetailModel? {
        return (videoListViewModel.state as SeriesDetailState).collectionDetail.getOrNull()
    }

}
