/*
 * Drives the list content of the POI reviews landing page: a list assem that owns a RecyclerView,
 * a list view model for this assem and a shared landing view model. It also serves as the review
 * cell ability and the list ability for its fragment. onViewCreated binds the views, copies
 * hierarchy and shared state into contentVM, registers cells, abilities and state subscriptions,
 * and attaches the scroll helper; onDestroy detaches the scroll helper and the LiveCardRecycler
 * registration. Review events (posted, updated, like or dislike status, filter changes) arrive
 * through the ability interfaces and reach contentVM only when they target the loaded POI, and for
 * posts and edits only on the TikTok tab.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.Ability
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemLifecycleHelper
import app.ui.AssemViewModelFactory
import app.ui.BackgroundBuilder
import app.ui.BulletinRecyclerView
import app.ui.CaptionLoadingPanel
import app.ui.CellType
import app.ui.DefaultViewModelHooks
import app.ui.DeleteReviewEvent
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ExperimentFlags
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.HierarchyDataDelegate
import app.ui.HierarchyDataLoader
import app.ui.IconDrawableBuilder2
import app.ui.InteractionReviewEvent
import app.ui.LcpTracker
import app.ui.ListConfig
import app.ui.ListScrollHelper
import app.ui.ListSettings
import app.ui.ListState3
import app.ui.LiveCardRecycler
import app.ui.LocalViewModelScope
import app.ui.PoiReviewCache
import app.ui.PoiReviewLandingView
import app.ui.PoiReviewSummaryView
import app.ui.PoiReviewTab
import app.ui.PoiReviewVendorTab
import app.ui.ProgressView
import app.ui.RefactorCellRegistry
import app.ui.ReviewActions
import app.ui.ReviewCellConfig
import app.ui.ReviewEventListener
import app.ui.ReviewFilterSettings
import app.ui.ReviewHeaderView
import app.ui.ReviewHierarchy
import app.ui.ReviewLayoutMode
import app.ui.ReviewPlaceholderView
import app.ui.ReviewScene
import app.ui.SecondaryReviewView
import app.ui.SettingsManager2
import app.ui.SharedViewModelScope
import app.ui.ShowMoreView
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.Subscribe
import app.ui.SubscribeHelper
import app.ui.SubscriberConfigs
import app.ui.TaggedView
import app.ui.TextChecks
import app.ui.UiUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.VisibilityAnimator
import app.ui.WriteReviewEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewsListAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsNpsItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTabelogReviewCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTripAdvisorReviewCell
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

/**
 * Registered with the fragment's ability host as the review cell ability on every tab and, on the
 * TikTok tab, as the list ability, so other components reach it through AbilityLocator.
 */
class PoiReviewsContentAssem : UIListContentAssem(), PoiReviewsListItemCell.PoiReviewCellVAbility, PoiReviewsListAbility, ReviewEventListener {

    /**
     * View references looked up in onViewCreated. They stay null until then, and subscription
     * callbacks reach them through safe calls.
     */
    var landingView: PoiReviewLandingView? = null
    var secondaryView: SecondaryReviewView? = null
    var placeholderView: ReviewPlaceholderView? = null
    var emptyView: PoiReviewSummaryView? = null
    var headerView: ReviewHeaderView? = null
    var statusView: StatusView? = null
    var bottomBar: ProgressView? = null
    var tagsView: ShowMoreView? = null
    var iconView: TuxIconView? = null
    var textView: TuxTextView? = null
    var footerLayout: LinearLayout? = null
    var loadingStatusView: StatusView? = null
    /**
     * disclaimerInfo and brandLogo are filled from each list state only on the Tabelog tab and
     * read back by the disclaimer and iconUrl getters.
     */
    var disclaimerInfo: PoiReviewsApi.PoiReviewDisclaimer? = null
    var brandLogo: UrlModel? = null
    /**
     * Flipped on each tap of the hint header and decides whether innerGroup is shown. The scroll
     * listener and the floatingHint subscription also set innerGroup's visibility without changing
     * this flag.
     */
    var hintExpanded = false
    var inflatedView: ViewGroup? = null
    var innerGroup: ViewGroup? = null
    var hintView: View? = null
    var loadingPanel: CaptionLoadingPanel? = null

    /**
     * Loads the ReviewHierarchy stored under the key PoiReviewHierarchyData; hierarchyData reads
     * it through this delegate.
     */
    val hierarchyProvider = HierarchyDataDelegate(checkSupervisorPrepared(),
        HierarchyDataLoader(this, ReviewHierarchy::class.java, "PoiReviewHierarchyData"))

    /**
     * List model scoped to this assem through LocalViewModelScope. It also backs viewModel,
     * cellStyle and all list state subscriptions.
     */
    val contentVM: PoiReviewsListViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerFor(this, PoiReviewsListViewModel::class),
        LocalViewModelScope,
        DefaultViewModelHooks.hook,
        { PoiReviewsListViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Landing model from SharedViewModelScope. Here it is only read, to seed contentVM with the
     * pinned review ids, tag ids and the selected tag id.
     */
    val globalVM: PoiReviewsLandingViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerFor(this, PoiReviewsLandingViewModel::class),
        SharedViewModelScope,
        DefaultViewModelHooks.hook,
        { PoiReviewsLandingViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Built on first access from requireView().context, so it must not be touched before the view
     * exists.
     */
    override val listAssem: BulletinRecyclerView by lazy {
        BulletinRecyclerView(requireView().context)
    }

    /**
     * The lambdas read poiId and tabName from contentVM at call time, so the values set later in
     * onViewCreated are the ones the helper sees.
     */
    val scrollHelper = ListScrollHelper("poi_reviews", { contentVM.poiId }, { contentVM.tabName },
        { emptyMap<String, String>() })

    var autoLoad = true

    /**
     * 4dp converted to whole pixels, used as the left margin of the tag chip built in
     * onViewCreated.
     */
    val leftMarginPx = DensityUtils.roundToInt(DimensionUtils.dpToPx(4))

    /**
     * Read anew through the delegate on each access, so callers copy it to a local before testing
     * it and reading its fields.
     */
    val hierarchyData: ReviewHierarchy?
        get() = hierarchyProvider.value

    /**
     * False when hierarchy data is missing, because a null tabType never equals the Tabelog value.
     */
    val isTabelogTab: Boolean
        get() = hierarchyData?.tabType == PoiReviewVendorTab.POI_REVIEW_TABELOG_TAB.value

    // Shows the "no reviews" status when the list is empty and no folded reviews remain
    fun updateEmptyStatus(statusView: StatusView) {
        // Builds a diagnostic text about whether items is empty and hands it back to
        // StringBuilderUtils. The text does not feed into the status decision below.
        val builder = StringBuilderUtils.obtain().append("StatusAssem - onSuccess, listItemState is Empty: ")
        val list = (contentVM.state as ListState3).listParams.items
        StringBuilderUtils.release(builder.append(list?.isEmpty()))
        val items = (contentVM.state as ListState3).listParams.items
        // The empty status needs all of the following: a non-null, empty item list; a response;
        // foldedHasMore exactly false, since null does not count; and contentVM not in a local
        // service key category. Example: empty items with foldedHasMore true means folded reviews
        // can still load, so the status is hidden instead.
        if (items != null && items.isEmpty()) {
            val response = (contentVM.state as ListState3).response
            if (response != null && response.foldedHasMore == false && !contentVM.localServiceKeyCategory) {
                val status = StatusModel()
                val drawableBuilder = IconDrawableBuilder2()
                drawableBuilder.iconRes = R.drawable.na
                val drawable = drawableBuilder.build(statusView.context)
                status.mode = 2
                status.message = drawable
                // The status image box is 130 by 96 dp, rounded to whole pixels.
                val width = DensityUtils.roundToInt(DimensionUtils.dpToPx(130))
                val height = DensityUtils.roundToInt(DimensionUtils.dpToPx(96))
                status.width = width
                status.height = height
                status.title = context?.getString(2131848125) ?: ""
                statusView.setStatus(status)
                // Visibility 0 is View.VISIBLE, so the bottom bar is shown together with the empty
                // status.
                bottomBar?.let { ViewUtils.applyVisibility(it, 0) }
                ViewUtils.updateVisibility(statusView, 0)
                return
            }
        }
        // Every other case hides the status view (8 is View.GONE), skipping the call when it is
        // already gone, and hides the bottom bar too.
        if (statusView.visibility != 8) {
            ViewUtils.updateVisibility(statusView, 8)
        }
        bottomBar?.let { ViewUtils.applyVisibility(it, 8) }
    }

    /**
     * A new ReviewCellConfig on every read. cellStyle hands cells contentVM itself as their
     * actions object.
     */
    override val cellConfig: ReviewCellConfig
        get() = ReviewCellConfig()

    /**
     * Reloads contentVM for the new tag in its viewModelScope and clears the cached tag and POI
     * selection without waiting for the reload to finish. Unlike onFilterChangedWithCheck, it does
     * not compare poiId with contentVM.poiId, and it takes its arguments in (tagId, poiId) order.
     */
    override fun onFilterChanged(tagId: String, poiId: String) {
        val model = contentVM
        model.viewModelScope.launch { model.reloadWithFilter(poiId, tagId) }
        PoiReviewCache.selectedTagId = null
        PoiReviewCache.selectedPoiId = null
    }

    override val cellStyle: ReviewActions
        get() = contentVM

    /**
     * Applies a newly posted review only when nid matches the loaded POI and the tab is the TikTok
     * tab. After that, each change of postedReview scrolls the list to the top.
     */
    override fun onReviewPosted(model: PoiReviewsApi.PoiReviewModel, nid: String) {
        if (nid == contentVM.poiId) {
            val data = hierarchyData
            if (data != null && data.tabType == PoiReviewTab.POI_REVIEW_TAB_TIKTOK.value) {
                contentVM.onReviewUpdated(model)
                SubscribeHelper.selectSubscribe(this, contentVM, ListState3::postedReview) { _ ->
                    listAssem.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Non-null only on the Tabelog tab, where it returns the disclaimer last taken from the list
     * response.
     */
    override val disclaimer: PoiReviewsApi.PoiReviewDisclaimer?
        get() = if (isTabelogTab) disclaimerInfo else null

    /**
     * Works like onReviewPosted without the POI check: on the TikTok tab it updates the review in
     * contentVM and redraws the list whenever interactedReview changes.
     */
    override fun onReviewUpdated(model: PoiReviewsApi.PoiReviewModel) {
        val data = hierarchyData
        if (data != null && data.tabType == PoiReviewTab.POI_REVIEW_TAB_TIKTOK.value) {
            contentVM.onReviewUpdated(model)
            SubscribeHelper.selectSubscribe(this, contentVM, ListState3::interactedReview) { _ ->
                listAssem.invalidate()
            }
        }
    }

    override val iconUrl: UrlModel?
        get() = if (isTabelogTab) brandLogo else null

    /**
     * These event handlers are marked Subscribe on ThreadMode.MAIN, and each one forwards
     * explicitly to the ReviewEventListener implementation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeleteReviewEvent(deleteEvent: DeleteReviewEvent) {
        super<ReviewEventListener>.onDeleteReviewEvent(deleteEvent)
    }

    /**
     * Undoes two steps of onViewCreated: the LiveCardRecycler registration and the scroll helper's
     * listener. Clearing recyclerView and trackedState leaves the helper with no list reference,
     * so a later attach starts fresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (LiveCardRecycler.isRegistered(this)) {
            LiveCardRecycler.unregister(this)
        }
        val helper = scrollHelper
        helper.recyclerView?.removeOnScrollListener(helper.scrollListener)
        helper.recyclerView = null
        helper.trackedState = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onInteractionReviewEvent(event: InteractionReviewEvent) {
        super<ReviewEventListener>.onInteractionReviewEvent(event)
    }

    /**
     * Binds views, then copies POI, tab and tag parameters into contentVM before cells and
     * subscriptions are set up. The TikTok tab also gets ability registration, header, hint,
     * filter and footer setup, while the Tabelog tab gets only a state subscription for the
     * disclaimer and logo.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        landingView = requireView().findViewById(R.id.s96)
        secondaryView = requireView().findViewById(R.id.s97)
        headerView = requireView().findViewById(R.id.s_2)
        placeholderView = requireView().findViewById(R.id.s9n)
        emptyView = requireView().findViewById(R.id.s9o)
        statusView = requireView().findViewById(R.id.x73)
        bottomBar = requireView().findViewById(R.id.x75)
        tagsView = requireView().findViewById(R.id.l64)
        iconView = requireView().findViewById(R.id.wua)
        textView = requireView().findViewById(R.id.wub)
        footerLayout = requireView().findViewById(R.id.wu_)
        loadingStatusView = requireView().findViewById(R.id.jiy)

        // False when there is no hierarchy data.
        val isTiktokTab = hierarchyData?.let { hintData ->
            hintData.tabType == PoiReviewTab.POI_REVIEW_TAB_TIKTOK.value
        } ?: false

        if (isTiktokTab) {
            val fragment = FragmentFinder.findFragment(this)
            if (fragment != null) {
                val abilityHost = FragmentUtils.abilityHostOf(fragment, null)
                // Unregisters this ability again when the assem is destroyed
                val addObserver = { lifecycle.addObserver(LoadAbilityObserver(abilityHost, this, null)) }
                // Off the main thread the addition is posted, so the destroy observer may be
                // attached after the ability registration below.
                if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
                    addObserver()
                } else {
                    UiUtils.runOnMainThread(Runnable { addObserver() })
                }
                // Registers under a null id, the same id LoadAbilityObserver later removes. If
                // nothing is registered, this assem registers directly. If an AbilityInvokeHandler
                // proxy is already registered, this assem joins its targets so calls reach every
                // target. Anything else falls to the catch.
                val registered = AbilityLocator.find(abilityHost, PoiReviewsListAbility::class.java, null)
                if (registered == null) {
                    AbilityLocator.register(abilityHost, this, PoiReviewsListAbility::class.java, null, null)
                } else {
                    try {
                        // getInvocationHandler throws IllegalArgumentException for an object that
                        // is not a proxy, and a proxy with another handler throws the same below,
                        // so both reach the catch.
                        val invocationHandler = Proxy.getInvocationHandler(registered)
                        if (invocationHandler !is AbilityInvokeHandler<*>) {
                            throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                        }
                        @Suppress("UNCHECKED_CAST")
                        (invocationHandler as AbilityInvokeHandler<Any>).targets.add(this)
                    } catch (e: IllegalArgumentException) {
                        // Another ability is already registered: dispatch to both through one proxy
                        val classLoader = PoiReviewsListAbility::class.java.classLoader
                        val handler = AbilityInvokeHandler<Any>()
                        handler.targets.add(this)
                        handler.targets.add(registered)
                        // The proxy implements only PoiReviewsListAbility but is registered as an
                        // Ability. On destroy, LoadAbilityObserver removes this assem from the
                        // handler's targets.
                        val proxy = Proxy.newProxyInstance(classLoader,
                            arrayOf(PoiReviewsListAbility::class.java), handler) as PoiReviewsListAbility
                        AbilityLocator.register(abilityHost, proxy as Ability, PoiReviewsListAbility::class.java, null, null)
                    }
                }
            }
            // On the TikTok tab the list requests a layout on each host callback and jumps to the
            // top on each refreshEvent.
            AssemLifecycleHelper.observeHost(this) { _ -> listAssem.requestLayout() }
            SubscribeHelper.selectSubscribe(this, contentVM, ListState3::refreshEvent) { _ ->
                listAssem.scrollToPosition(0)
            }
        }

        // Registered as the cell ability on every tab, unlike the list ability above. The fragment
        // is looked up again because the earlier lookup only exists inside the TikTok branch.
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            AbilityLocator.register(FragmentUtils.abilityHostOf(fragment, null), this,
                PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null, null)
        }

        // When hierarchyData is null, all four of these fields are set to null.
        contentVM.poiId = hierarchyData?.poiId
        contentVM.localServiceCategories = hierarchyData?.tabType
        contentVM.enterTimeMillis = hierarchyData?.enterFrom
        contentVM.tabName = hierarchyData?.tabName
        contentVM.pinReviewIds = globalVM.pinReviewIds
        contentVM.tagIds = globalVM.tagIds
        val listModel = contentVM
        // A non-empty tag id becomes a one-element tagIdList and also the mobSessionId. An empty
        // one leaves both fields as they were.
        val tagId = globalVM.tagId
        listModel.tagId = tagId
        if (TextChecks.isNotEmpty(tagId)) {
            listModel.tagIdList = listOf(tagId)
            listModel.mobSessionId = tagId
        }
        contentVM.pageFinder = PageFinder.via(requireView())

        LcpTracker.startTrack(this, "poi_reviews")
        LcpTracker.setEndpoint(this) { _ -> listAssem }

        val list = listAssem
        list.setLifecycleOwner(this)
        // Refactored cells are used only when RefactorTTReviewCell is enabled. The Tabelog and
        // TripAdvisor vendor types are registered under fixed type ids only inside that branch, so
        // the other path registers just PoiReviewsListItemCell. The NPS cell is registered in both
        // cases.
        if (RefactorCellRegistry.isEnabled(RefactorTTReviewCell::class.java)) {
            list.registerCell(RefactorTTReviewCell::class.java)
            if (RefactorCellRegistry.isEnabled(RefactorTabelogReviewCell::class.java)) {
                list.registerCellType(CellType(50101, RefactorTabelogReviewCell::class.java))
            }
            if (RefactorCellRegistry.isEnabled(RefactorTripAdvisorReviewCell::class.java)) {
                list.registerCellType(CellType(50102, RefactorTripAdvisorReviewCell::class.java))
            }
        } else {
            list.registerCell(PoiReviewsListItemCell::class.java)
        }
        list.registerCell(PoiReviewsNpsItemCell::class.java)
        val listContext = list.context
        list.layoutManager = LinearLayoutManager(listContext)
        // With no item animator, item replacements such as listSetItemAt in onReviewStatusUpdated
        // show without RecyclerView's default change animation.
        list.itemAnimator = null
        // One-shot flag captured by the listener. The first scroll after which the list can scroll
        // upward, meaning it has left the very top, hides innerGroup once; later scrolls do
        // nothing.
        var hasScrolled = false
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!hasScrolled && list.canScrollVertically(-1)) {
                    hasScrolled = true
                    innerGroup?.let { ViewUtils.setVisibilityTo(8, it) }
                }
            }
        })

        // placeholderView, emptyView and headerView start gone, and VisibilityAnimator is given
        // the old and new visibility of the first two.
        placeholderView?.let {
            val visibility = it.visibility
            it.visibility = 8
            VisibilityAnimator.onVisibilityChanged(visibility, 8, it)
        }
        emptyView?.let {
            val visibility = it.visibility
            it.visibility = 8
            VisibilityAnimator.onVisibilityChanged(visibility, 8, it)
        }
        headerView?.let { ViewUtils.setViewVisibility(it, 8) }

        val data = hierarchyData
        if (data != null && data.tabType == PoiReviewTab.POI_REVIEW_TAB_TIKTOK.value) {
            // ExperimentFlags chooses between the tag chip header and the landing or secondary
            // header view.
            if (ExperimentFlags.isEnabled()) {
                val ctx = context
                // Built only when context is non-null. It uses wrap-content size with a 4dp left
                // margin, hides the prefix and suffix, and pads the label 3dp more on each side
                // and 7dp top and bottom. It also gets a chevron icon and a background with 5dp
                // corners. Tapping it lifts the tagsView limit from 2 lines to Int.MAX_VALUE.
                val taggedView = ctx?.let {
                    TaggedView(it).apply {
                        val params = ViewGroup.MarginLayoutParams(-2, -2)
                        params.leftMargin = leftMarginPx
                        ViewUtils2.applyStyle(this)
                        layoutParams = params
                        ViewUtils.setVisibilityIfChanged(prefixView, 8)
                        ViewUtils.setVisibilityIfChanged(suffixView, 8)
                        labelView.setPaddingRelative(labelView.paddingLeft + DensityUtils.roundToInt(
                            DimensionUtils.dpToPx(3)),
                            DensityUtils.roundToInt(DimensionUtils.dpToPx(7)),
                            labelView.paddingRight + DensityUtils.roundToInt(
                                DimensionUtils.dpToPx(3)),
                            DensityUtils.roundToInt(DimensionUtils.dpToPx(7)))
                        UiUtils.setMargins(arrowIcon, 0, 0, 0, 0)
                        arrowIcon.setIconRes(R.raw.icon_chevron_down)
                        background = BackgroundBuilder().apply {
                            colorAttr = R.attr.a0d
                            cornerRadius = DimensionUtils.dpToPx(5)
                        }.build(context)
                        ViewUtils.setClickListener(View.OnClickListener {
                            tagsView?.setMaxTagLines(Int.MAX_VALUE)
                        }, this)
                    }
                }
                tagsView?.setGravity(-1)
                tagsView?.setMaxTagLines(2)

                // The chip is visible only while headerTags is non-null.
                SubscribeHelper.selectSubscribe(this, contentVM, ListState3::headerTags) { tags ->
                    taggedView?.let { ViewUtils.setViewVisibility(it, if (tags == null) 8 else 0) }
                }
            } else {
                // Layout modes 1 and 2 use secondaryView bound to contentVM, and any other mode
                // uses landingView in the landing page scene. Whichever view is chosen starts gone
                // and is shown only while its header field in the state is non-null.
                val layoutMode = ReviewLayoutMode.mode
                if (layoutMode.value != 1 && layoutMode.value != 2) {
                    landingView?.setVm(contentVM)
                    landingView?.setCurrScene(ReviewScene.REVIEW_LANDING_PAGE)
                    landingView?.let {
                        val visibility = it.visibility
                        it.visibility = 8
                        VisibilityAnimator.onVisibilityChanged(visibility, 8, it)
                    }
                    SubscribeHelper.selectSubscribe(this, contentVM, ListState3::landingHeader) { header ->
                        landingView?.let { ViewUtils.setViewVisibility(it, if (header == null) 8 else 0) }
                    }
                } else {
                    secondaryView?.setVm(contentVM)
                    secondaryView?.let {
                        val visibility = it.visibility
                        it.visibility = 8
                        VisibilityAnimator.onVisibilityChanged(visibility, 8, it)
                    }
                    SubscribeHelper.selectSubscribe(this, contentVM, ListState3::secondaryHeader) { header ->
                        secondaryView?.let { ViewUtils.setViewVisibility(it, if (header == null) 8 else 0) }
                    }
                }
            }

            // Inflated without attaching to the list (last argument false), then added as a list
            // header instead.
            val hintContainer =
                ViewUtils.inflate(ViewUtils.layoutInflaterOf(listAssem.context), R.layout.ed9, listAssem, false)
            inflatedView = hintContainer as? ViewGroup
            innerGroup = inflatedView?.findViewById(R.id.s98)
            hintView = inflatedView?.findViewById(R.id.s9_)
            loadingPanel = inflatedView?.findViewById(R.id.s99)
            listAssem.addHeaderView(inflatedView)
            // innerGroup starts hidden, and each tap on the header toggles it based on
            // hintExpanded.
            inflatedView?.let { group ->
                innerGroup?.let { ViewUtils.setVisibilityTo(8, it) }
                ViewUtils.setOnClick(group, View.OnClickListener {
                    hintExpanded = !hintExpanded
                    innerGroup?.let { ViewUtils.setVisibilityTo(if (hintExpanded) 0 else 8, it) }
                })
            }

            SubscribeHelper.selectSubscribe(this, contentVM, ListState3::floatingHint) { hint ->
                innerGroup?.let { ViewUtils.setVisibilityTo(if (hint == null) 8 else 0, it) }
            }

            // Runs only when the filter entry switch is 1. Tags are shown on a successful
            // filterStatus and hidden on an error, while loading changes nothing.
            if (ReviewFilterSettings.entrySwitch.value == 1) {
                contentVM.asyncSubscribe(ListState3::filterStatus,
                    onError = { _ -> tagsView?.let { ViewUtils.setViewVisibility(it, 8) } },
                    onLoading = { },
                    onSuccess = { _ -> tagsView?.let { ViewUtils.setViewVisibility(it, 0) } })
            }

            // hostOf is resolved once here, and a footer tap scrolls smoothly to the top only if
            // that host was non-null.
            val abilityHost = AbilityLocator.hostOf(this)
            if (ExperimentFlags.isEnabled()) {
                footerLayout?.let { ViewUtils.changeVisibility(0, it) }
                textView?.setText(2131848126)
                footerLayout?.let {
                    ViewUtils.setDebouncedClickListener(it, View.OnClickListener {
                        if (abilityHost != null) {
                            listAssem.smoothScrollToPosition(0)
                        }
                    })
                }
            }

            // When this setting is 1, every state change rebinds all items through
            // notifyDataSetChanged. Otherwise the list is only invalidated, which redraws it
            // without rebinding.
            if (SettingsManager2.getInstance().getIntValue(31744, 0, "poi_review_new_rating_style", false) == 1) {
                subscribe(contentVM, SubscriberConfigs.forReusedScene(contentVM.usedInReusedScene), null) { _: ListState3 ->
                    listAssem.adapter?.notifyDataSetChanged()
                }
            } else {
                subscribe(contentVM, SubscriberConfigs.forReusedScene(contentVM.usedInReusedScene), null) { _: ListState3 ->
                    listAssem.invalidate()
                }
            }
        } else if (isTabelogTab) {
            // The Tabelog tab keeps the latest disclaimer and brand logo from each state, and a
            // null response sets both to null.
            subscribe(contentVM, SubscriberConfigs.forReusedScene(contentVM.usedInReusedScene), null) { state: ListState3 ->
                disclaimerInfo = state.response?.disclaimer
                brandLogo = state.response?.brandLogo
            }
        }

        // Attaches the scroll helper only when its list differs: the old listener is removed and
        // the tracked state reset, so the helper never listens on two lists. Running this again
        // with the same list changes nothing.
        val helper = scrollHelper
        val recyclerView: RecyclerView = listAssem
        val previous = helper.recyclerView
        if (previous !== recyclerView) {
            previous?.removeOnScrollListener(helper.scrollListener)
            helper.trackedState = null
            helper.recyclerView = recyclerView
            recyclerView.addOnScrollListener(helper.scrollListener)
        }

        // The loading status view is hidden once hintAvatar loads successfully or when the list
        // state's liveData emits, whichever comes first; errors leave it as it is.
        contentVM.asyncSubscribe(ListState3::hintAvatar,
            onError = { _ -> },
            onLoading = { },
            onSuccess = { _ -> loadingStatusView?.let { ViewUtils.setViewVisibility(it, 8) } })

        listAssem.state?.liveData?.observe(this, Observer<Any?> {
            loadingStatusView?.let { ViewUtils.setViewVisibility(it, 8) }
        })

        contentVM.asyncSubscribe(ListState3::summary,
            onError = { _ -> },
            onLoading = { },
            onSuccess = { _ -> })

        // Every loadStatus change re-evaluates the empty status through updateEmptyStatus.
        SubscribeHelper.selectSubscribe(this, contentVM, ListState3::loadStatus) { _ ->
            statusView?.let { updateEmptyStatus(it) }
        }

        // Guarded so a repeated onViewCreated does not register twice; onDestroy unregisters.
        if (!LiveCardRecycler.isRegistered(this)) {
            LiveCardRecycler.register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onWriteReviewEvent(writeEvent: WriteReviewEvent) {
        super<ReviewEventListener>.onWriteReviewEvent(writeEvent)
    }

    /**
     * Built fresh on each read, with load-more using LoadingFooterCell and a preload distance that
     * cannot go below 0. Example: a setting of -3 gives 0, and 4 gives 4.
     */
    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.enableLoadMore = true
            config.loadMoreCell = LoadingFooterCell::class.java
            val intValue: Int = ListSettings.preloadCount.value
            config.preloadDistance = if (intValue < 0) 0 else intValue
            return config
        }

    /**
     * Ignores changes for another POI. The arguments come in (poiId, tagId) order, the reverse of
     * onFilterChanged.
     */
    override fun onFilterChangedWithCheck(poiId: String, tagId: String) {
        if (poiId != contentVM.poiId) {
            return
        }
        val model = contentVM
        model.viewModelScope.launch { model.reloadWithFilter(poiId, tagId) }
        PoiReviewCache.selectedTagId = null
        PoiReviewCache.selectedPoiId = null
    }

    /**
     * Finds the first review with this reviewId and poiId and replaces it with a copy that has
     * likeCount as diggCount and the new like state. It then returns from the method, since the
     * return inside forEachIndexed is non-local. Status 0 clears like and dislike, 1 sets like,
     * and 2 sets dislike; any other status changes nothing but still ends the search. A null
     * statistics or userStatus stays null. Example: status 1 with likeCount 12 gives diggCount 12,
     * diggStatus true and dislikeStatus false.
     */
    override fun onReviewStatusUpdated(
        status: Int,
        nid: String,
        likeCount: Long,
        reviewId: String
    ) {
        if (nid != contentVM.poiId) {
            return
        }
        val model = contentVM
        (model.state as ListState3).listParams?.items?.forEachIndexed { index, item ->
            if (item is PoiReviewsApi.PoiReviewModel) {
                val review = item
                if (review.reviewId == reviewId && review.poiId == nid) {
                    when (status) {
                        0 -> {
                            model.listSetItemAt(
                                index,
                                review.copy(
                                    poiId = review.poiId,
                                    reviewId = review.reviewId,
                                    author = review.author,
                                    content = review.content,
                                    basicInfo = review.basicInfo,
                                    statistics = review.statistics?.copy(diggCount = likeCount),
                                    userStatus = review.userStatus?.copy(
                                        diggStatus = false,
                                        dislikeStatus = false
                                    ),
                                    source = review.source,
                                    brandName = review.brandName,
                                    brandLogo = review.brandLogo,
                                    darkModeBrandLogo = review.darkModeBrandLogo,
                                    externalUrl = review.externalUrl,
                                    status = review.status,
                                    serverParam = review.serverParam,
                                    isAnonymous = review.isAnonymous,
                                    hasFoldedReviews = review.hasFoldedReviews,
                                    verifiedDisplay = review.verifiedDisplay
                                )
                            )
                        }

                        1 -> {
                            model.listSetItemAt(
                                index,
                                review.copy(
                                    poiId = review.poiId,
                                    reviewId = review.reviewId,
                                    author = review.author,
                                    content = review.content,
                                    basicInfo = review.basicInfo,
                                    statistics = review.statistics?.copy(diggCount = likeCount),
                                    userStatus = review.userStatus?.copy(
                                        diggStatus = true,
                                        dislikeStatus = false
                                    ),
                                    source = review.source,
                                    brandName = review.brandName,
                                    brandLogo = review.brandLogo,
                                    darkModeBrandLogo = review.darkModeBrandLogo,
                                    externalUrl = review.externalUrl,
                                    status = review.status,
                                    serverParam = review.serverParam,
                                    isAnonymous = review.isAnonymous,
                                    hasFoldedReviews = review.hasFoldedReviews,
                                    verifiedDisplay = review.verifiedDisplay
                                )
                            )
                        }

                        2 -> {
                            model.listSetItemAt(
                                index,
                                review.copy(
                                    poiId = review.poiId,
                                    reviewId = review.reviewId,
                                    author = review.author,
                                    content = review.content,
                                    basicInfo = review.basicInfo,
                                    statistics = review.statistics?.copy(diggCount = likeCount),
                                    userStatus = review.userStatus?.copy(
                                        diggStatus = false,
                                        dislikeStatus = true
                                    ),
                                    source = review.source,
                                    brandName = review.brandName,
                                    brandLogo = review.brandLogo,
                                    darkModeBrandLogo = review.darkModeBrandLogo,
                                    externalUrl = review.externalUrl,
                                    status = review.status,
                                    serverParam = review.serverParam,
                                    isAnonymous = review.isAnonymous,
                                    hasFoldedReviews = review.hasFoldedReviews,
                                    verifiedDisplay = review.verifiedDisplay
                                )
                            )
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Points the list base class at contentVM, the same model the subscriptions observe.
     */
    override val viewModel: AssemListViewModel
        get() = contentVM
}
