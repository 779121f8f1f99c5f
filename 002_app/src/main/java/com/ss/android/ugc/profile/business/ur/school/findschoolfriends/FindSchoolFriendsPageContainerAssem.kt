/*
 * Builds and runs the school community page: a gradient background, a header nav bar with back,
 * search, menu and close actions, and a collapsing app bar above either a pager of member, group
 * and post tab fragments or, in standalone mode, one static education card with an add-school
 * button. onCreateContentView builds the view tree and keeps the views in nullable fields.
 * onViewCreated then subscribes to the two view models, launches the collector tasks and may show
 * an add-school popup. onPageResume and onPagePause stamp times and report show, back and stay
 * events. zt turns refresh-layout scroll callbacks into app-bar expand or collapse and throttled
 * swipe-up reports, and setRefreshingScroll keeps the over-scroll mode in step with scroll
 * position and refreshBlocked.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends

import app.ui.AbTestManager
import app.ui.Ability
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AddSchoolClickListener
import app.ui.AddSchoolRouter
import app.ui.AnchorBubble
import app.ui.AppBarView
import app.ui.AssemArgLazy
import app.ui.AssemArgProvider
import app.ui.AssemSubscriptions
import app.ui.AssemVMOwners
import app.ui.AssemVMScopeDefault
import app.ui.AssemVMs
import app.ui.AttachListener
import app.ui.AvatarGroupView
import app.ui.AvatarSize
import app.ui.AvatarStacking
import app.ui.BehaviorLayoutParams
import app.ui.ButtonView
import app.ui.CampusArgs
import app.ui.CampusEducationCardView
import app.ui.CampusGradientDrawable
import app.ui.CampusGroupRouter
import app.ui.CampusSource
import app.ui.CampusState
import app.ui.CampusViewHolder
import app.ui.CardObserverTask
import app.ui.ChartTab
import app.ui.ColorResolver
import app.ui.ContextLogger
import app.ui.CustomFrameView
import app.ui.DimensionUtils
import app.ui.EditResultCode
import app.ui.EmptyStateLayoutParams
import app.ui.EmptyStateView2
import app.ui.EnterFrom
import app.ui.EnterFrom2
import app.ui.EnterFromReporter
import app.ui.EventParams
import app.ui.EventReporter
import app.ui.EventSubscribe
import app.ui.FragmentDestroyPolicy
import app.ui.FragmentFinder
import app.ui.FragmentOperatorParams
import app.ui.FragmentTabLayout
import app.ui.FypAnchorPopup
import app.ui.FypAnchorPopupAb
import app.ui.FypAnchorPopupConfig
import app.ui.GroupCollectorTask
import app.ui.GroupRefreshStateTask
import app.ui.GroupScrollCallbackTask
import app.ui.GroupType
import app.ui.ImageLoader
import app.ui.ImageScaleType
import app.ui.ImageUrlList
import app.ui.MemberCollectorTask
import app.ui.MemberRefreshStateTask
import app.ui.MemberScrollCallbackTask
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavLayoutParams
import app.ui.NoDragCallback
import app.ui.OffsetChangedAdapter
import app.ui.OffsetCoordinator
import app.ui.OverScrollMode
import app.ui.PageCreated
import app.ui.PageEventCollector
import app.ui.PageEventListener
import app.ui.PageLifecycle
import app.ui.PagePaused
import app.ui.PageResumed
import app.ui.PageStayEvent
import app.ui.PanelBuilder
import app.ui.PanelBulletItem
import app.ui.ParentScopeChecker
import app.ui.PopupIllustrationSettings
import app.ui.PostCollectorTask
import app.ui.PostRefreshStateTask
import app.ui.PostScrollCallbackTask
import app.ui.PublicGroupCreateEvent
import app.ui.RedDotCountTask
import app.ui.RedDotCountType
import app.ui.RedDotPrefs
import app.ui.RefreshObserverTask
import app.ui.SchoolEventTracker
import app.ui.SchoolFrequencyStore
import app.ui.SchoolGroupLoadTask
import app.ui.SchoolPageAction
import app.ui.SchoolPostsEvent
import app.ui.SchoolSearchRouter
import app.ui.SchoolSelection
import app.ui.SchoolStayEventSender
import app.ui.SchoolStayParams
import app.ui.SchoolStayTimeEvent
import app.ui.SchoolTabFactory
import app.ui.SchoolTabName
import app.ui.ScopeChecker
import app.ui.ScopeOwner
import app.ui.ScreenInfo
import app.ui.ScrollController
import app.ui.ScrollMode
import app.ui.ShareStateEvent
import app.ui.SocialMenuItem
import app.ui.SocialMenuPopup
import app.ui.SourceFinder
import app.ui.StatusBarHeightProvider
import app.ui.SubscriptionConfigs
import app.ui.SwipeContainerView
import app.ui.TabBinder
import app.ui.TabNamesHolder
import app.ui.TopInsetLayout
import app.ui.TypefaceFactory
import app.ui.ViewDetachCleaner
import app.ui.ViewUtils

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.model.SchoolPopupConfig
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusPageAssem

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

/**
 * Serves the find-school-friends page type and implements ContainerAbility, exposing the selected
 * school, page lifecycle flow, enter-from, add result and page offset. It also hosts abilities for
 * FindSchoolFriendsScope through the binder and locator helpers.
 */
class FindSchoolFriendsPageContainerAssem : CampusPageAssem(CampusViewHolder.FIND_SCHOOL_FRIENDS),
    ContainerAbility, AbilityHost, ScopeOwner, ParentScopeChecker {

    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var appBarLayout: AppBarView? = null
    var tabScrollController: ScrollController? = null
    var refreshLayout: CustomFrameView? = null
    var contentLayout: FrameLayout? = null
    var scrollContainer: SwipeContainerView? = null
    var tabLayout: FragmentTabLayout? = null
    var headerLayout: FrameLayout? = null
    var navBar: TuxNavBar? = null
    var gradientView: View? = null
    var hasScrolled: Boolean = false
    var schoolGroupLayout: View? = null
    var educationCard: CampusEducationCardView? = null
    var emptyView: EmptyStateView2? = null
    /**
     * Set on each resume from the stored flag, before the flag is written, and sent as
     * is_first_time in page events.
     */
    var isFirstTime: Boolean = false
    /**
     * Filled by the hasGroupRedDot subscription; sent as group_red_dot and also returned by
     * hasMore.
     */
    var groupRedDot: Boolean = false
    /**
     * Together with backReported, this keeps at most one SHOW and one CLICK_BACK report per
     * resume; onPageResume clears both.
     */
    var showReported = false
    var backReported = false
    /**
     * Tab index captured on resume; onPagePause passes it to reportStay to name the tab whose stay
     * time is sent.
     */
    var scrollPosition = 0
    var anchorPopup: AnchorBubble? = null
    /**
     * Null until the containerVM subscription delivers a value; putObject forwards whatever is
     * held, null included.
     */
    var memberCount: Int? = null
    var groupNum: Int? = null
    var collapseProgress: Float = 0f
    var navAlpha: Float = 0f
    var pendingRefresh: Boolean = false
    /**
     * Last expanded state that zt applied to the app bar. It starts null, so the first non-zero
     * delta always differs and triggers setExpanded. setRefreshCallback sets it to true after
     * expanding.
     */
    var lastDragState: Boolean? = null
    /**
     * Earliest elapsedRealtime at which zt may call setExpanded again; each call pushes it 300 ms
     * ahead.
     */
    var nextDragTime: Long = 0L
    /**
     * Swipe-up reports in zt are held back until elapsedRealtime reaches this value; onPagePause
     * resets it to 0 so the next resume reports at once.
     */
    var debounceUntil: Long = 0L

    /**
     * Shared campus flow state: selected school, school name, enter-from, page stack, refresh
     * events and create-group permission all come from here.
     */
    val campusVM: CampusFlowViewModel by AssemVMs.lazyViewModel(
        this, AssemVMs.keyOf(this, CampusFlowViewModel::class), AssemVMScopeDefault, AssemVMOwners.DEFAULT,
        { CampusFlowViewModel::class.java.name }, { it }, null, true
    )

    /**
     * Page-level state and actions: member count, group count, red dot, group loading, red-dot
     * counting and pull-to-refresh.
     */
    val containerVM: FindSchoolFriendsPageViewModel by AssemVMs.lazyViewModel(
        this, AssemVMs.keyOf(this, FindSchoolFriendsPageViewModel::class), AssemVMScopeDefault, AssemVMOwners.DEFAULT,
        { FindSchoolFriendsPageViewModel::class.java.name }, { it }, null, true
    )

    /**
     * May be null; read through schoolArgsValue for initial tab, event params, school id and
     * school-mutual popup data.
     */
    val schoolArgs: FindSchoolFriendsArgs? by AssemArgLazy(
        checkSupervisorPrepared(), AssemArgProvider(this, FindSchoolFriendsArgs::class.java, null)
    )

    val schoolStore: SchoolFrequencyStore by lazy { SchoolFrequencyStore() }

    val logger: ContextLogger by lazy { ContextLogger.create(CampusSource.CAMPUS) }

    /**
     * Header height in flexible start mode. With navIconSize the nav bar sits scrollHeight below
     * the header top: at density 3 this is 156 minus 132, so 24 px.
     */
    val navBarHeight: Int by lazy { DimensionUtils.dp(52).roundToInt() }

    val navIconSize: Int by lazy { DimensionUtils.dp(44).roundToInt() }

    /**
     * Used as the nav bar's top margin when the page opens in flexible start mode, and as 0
     * otherwise.
     */
    val scrollHeight: Int by lazy { navBarHeight - navIconSize }

    val titleMarginStart: Int by lazy { DimensionUtils.dp(16).roundToInt() }

    val emptyTopMargin: Int by lazy { DimensionUtils.dp(0).roundToInt() }

    /**
     * Upper and lower sizes for the headline under the nav bar; small screens use 24 and 20
     * instead of 28 and 24.
     */
    val titleTextSize: Float = if (ScreenInfo.isSmallScreen) 24.0f else 28.0f

    val titleMinTextSize: Float = if (ScreenInfo.isSmallScreen) 20.0f else 24.0f

    val titleTopMargin: Int by lazy { DimensionUtils.dp(20).roundToInt() }

    val bottomPadding: Int by lazy { DimensionUtils.dp(18).roundToInt() }

    val sideMargin: Int by lazy { DimensionUtils.dp(80).roundToInt() }

    init {
        DimensionUtils.dp(17)
    }

    val tabHeight: Int by lazy { DimensionUtils.dp(40).roundToInt() }

    var isInitialState = true
    /**
     * -1 means no page stay is running. onPageResume stamps it and onPagePause consumes it;
     * tabShowTime follows the same scheme in reportStay.
     */
    var pageShowTime: Long = -1L
    var tabShowTime: Long = -1L

    /**
     * Read-only view through pageStateFlow; moves between PageResumed and PagePaused with the page
     * callbacks.
     */
    val pageState = MutableStateFlow<PageLifecycle>(PageCreated)
    val addResult = MutableStateFlow(EditResultCode.SUCCEED_ADD)
    /**
     * Starts true and is the default for setRefreshingScroll's disabled argument, so over-scroll
     * stays NONE while it holds. onTabChanged sets it false directly when the position matches
     * none of the three tab indices.
     */
    val refreshBlocked = MutableStateFlow(true)

    /**
     * Built once on first access; its order fixes every tab index used by the pager, tab bar and
     * event reports.
     */
    val tabList: List<FindSchoolFriendsTabProtocol> by lazy { SchoolTabFactory.create(this) }

    /**
     * -1 when no tab of that type exists. Position comparisons against a -1 index then never match
     * a real position, so that branch is skipped. For example, tabs USER and POST give
     * groupTabIndex -1.
     */
    val memberTabIndex: Int by lazy {
        tabs().indexOfFirst { it.tabType() == SchoolTabName.USER }
    }

    val groupTabIndex: Int by lazy {
        tabs().indexOfFirst { it.tabType() == SchoolTabName.GROUP }
    }

    val postTabIndex: Int by lazy {
        tabs().indexOfFirst { it.tabType() == SchoolTabName.POST }
    }

    /**
     * App-bar offset callback: an offset of zero or more is passed as at-top, anything negative as
     * not at top.
     */
    val offsetListener: (Int) -> Unit = { offset -> setRefreshingScroll(offset >= 0) }

    /**
     * Chooses ONLY_TOP over-scroll only when refresh is not blocked and the content is at its top,
     * and NONE otherwise. Nothing changes while a refresh is running. When atTop is omitted it is
     * computed from the swipe container: true only if a scroll target is set and it cannot scroll
     * up. So with no target yet, over-scroll stays NONE.
     */
    fun setRefreshingScroll(atTop: Boolean? = null, disabled: Boolean = refreshBlocked.value) {
        val layout = refreshLayout
        if (layout != null && !layout.refreshing) {
            val container = scrollContainer
            val top = atTop
                ?: (container != null && container.scrollTarget != null && !container.canScrollVertically(-1))
            val mode = if (!disabled && top) {
                OverScrollMode.ONLY_TOP
            } else {
                OverScrollMode.NONE
            }
            // Only writes when the mode differs, so the frequent scroll callbacks do not reapply
            // the same mode.
            if (layout.overScrollModeType != mode) {
                layout.setOverScrollMode(mode)
            }
        }
    }

    override val containerState: SchoolSelection?
        get() = campusVM.state.selectedSchool

    /**
     * With null, true only when there is exactly one tab. With a type, the single tab must also be
     * of that type. For example, tabs [POST] give true for null, true for POST and false for USER.
     * onCreateContentView hides the tab bar when the null form is true.
     */
    override fun canLoadMore(zd: SchoolTabName?): Boolean = if (zd == null) {
        tabs().size == 1
    } else {
        tabs().size == 1 && tabs().firstOrNull()?.tabType() == zd
    }

    override fun onCreateContentView() {
        // When supervisor.LLJJJJ is null the base implementation runs and nothing is built, so
        // every view field here stays null and the later null-checked calls do nothing.
        val context = supervisor.LLJJJJ ?: run {
            super.onCreateContentView()
            return
        }

        // Root coordinator with clipping turned off, so the gradient's negative top margin can
        // draw outside its bounds.
        val root = OffsetCoordinator(context, null)
        root.clipChildren = false
        root.clipToPadding = false
        attachContentView(root)

        val gradient = View(context)
        val isDark = ColorResolver.isDarkMode(context)
        val colors = if (isDark) {
            intArrayOf(
                ColorProtector.parseColor("#120B2F"), ColorProtector.parseColor("#130C2E"),
                ColorProtector.parseColor("#250727"), ColorProtector.parseColor("#260A17"),
                ColorProtector.parseColor("#27120B"), ColorProtector.parseColor("#2B1609"),
                ColorProtector.parseColor("#2E1A09")
            )
        } else {
            intArrayOf(
                ColorProtector.parseColor("#EBF3FF"), ColorProtector.parseColor("#EDF0FC"),
                ColorProtector.parseColor("#FDEAF3"), ColorProtector.parseColor("#FEEFE6"),
                ColorProtector.parseColor("#FEF4E2"), ColorProtector.parseColor("#FFEED8"),
                ColorProtector.parseColor("#FFE9D7")
            )
        }
        // Seven stops, one for each of the seven colours in either palette; both arrays must stay
        // the same length.
        val positions = floatArrayOf(0.0f, 0.25f, 0.45f, 0.61f, 0.69f, 0.9f, 1.0f)
        gradient.background = CampusGradientDrawable(colors, positions, this, context, isDark)
        gradientView = gradient
        root.addView(gradient, BehaviorLayoutParams(-1, -1))

        gradientView?.let { view ->
            val params = view.layoutParams
            if (params is BehaviorLayoutParams) {
                // Pull the gradient up behind the status bar.
                val gradientTopMargin = -StatusBarHeightProvider.get(view.context)
                // Only rewrites layout params when the margin differs, to avoid a needless layout
                // request.
                if (params.topMargin != gradientTopMargin) {
                    params.topMargin = gradientTopMargin
                    ViewUtils.updateLayoutParams(view, params)
                }
            }
        }

        // Flexible start uses the taller 52 dp header with the nav bar pushed down by
        // scrollHeight. Otherwise the header is exactly one 44 dp icon row. Content is placed
        // below whichever height is chosen.
        val navHeight = if (isFlexibleStart()) {
            navBarHeight
        } else {
            navIconSize
        }

        val topOffset = if (isFlexibleStart()) scrollHeight else 0

        val header = FrameLayout(context)
        val headerParams = BehaviorLayoutParams(-1, navHeight)
        headerParams.topMargin = 0
        root.addView(header, headerParams)
        headerLayout = header

        // Search, the create-group menu and the add-icon event only exist outside standalone mode.
        val showSearch = !isStandalone()
        // Entrance for creating a school group, shown in the top-right menu.
        val socialMenus = if (showSearch) {
            // The menu gets its single create-group item only when canCreateGroup is exactly true.
            // With no items socialMenus is null, which drops both the menu icon and its show
            // event. listOf wraps the items as one group.
            val canCreateGroup = campusVM.state.canCreateGroup == true
            val onCreateGroup: () -> Unit = { CampusGroupRouter.openCreateGroup(this) }
            val items = ArrayList<SocialMenuItem>()
            if (canCreateGroup) {
                items.add(
                    SocialMenuItem(
                        context.getString(R.string.mem_feed_create_entrance),
                        { onCreateGroup() },
                        R.raw.icon_two_person_plus
                    )
                )
            }
            if (items.isNotEmpty()) {
                listOf(items)
            } else {
                null
            }
        } else {
            null
        }

        // Icons get string tags: back, search, title_bar_menu_entrance_tag and close.
        // setTitleAlpha, setBackVisibility and setCloseVisibility later look them up through
        // navBar.LJII by those strings. Trailing icons appear in the order added: search, menu,
        // close.
        val bar = TuxNavBar(context)
        val actions = NavActions()
        val backAction = NavBarIconConfig()
        backAction.applyDefaults()
        backAction.icon = R.raw.icon_arrow_left_ltr
        backAction.tag = "back"
        backAction.onClick { onBackClicked() }
        actions.leading(backAction)
        if (showSearch) {
            val searchAction = NavBarIconConfig()
            searchAction.applyDefaults()
            searchAction.icon = R.raw.icon_magnifying_glass
            searchAction.tag = "search"
            searchAction.onClick { SchoolSearchRouter.open(context, campusVM.enterFrom) }
            actions.trailing(searchAction)
        }
        if (socialMenus != null) {
            val menuAction = NavBarIconConfig()
            menuAction.applyDefaults()
            menuAction.icon = R.raw.icon_circle_plus
            menuAction.onClick { SocialMenuPopup.show(bar, this, socialMenus) }
            menuAction.tag = "title_bar_menu_entrance_tag"
            actions.trailing(menuAction)
        }
        if (isFlexibleStart()) {
            val closeAction = NavBarIconConfig()
            closeAction.applyDefaults()
            closeAction.icon = R.raw.icon_x_mark
            closeAction.tag = "close"
            // Close runs the same back handling as the back icon, so both report CLICK_BACK once
            // and share the backReported guard.
            closeAction.onClick { onBackClicked() }
            actions.trailing(closeAction)
        }
        bar.setNavActions(actions)
        bar.setNavBackground(0)
        // Normalises the nav bar's internal icon height to navIconSize before the bar is attached.
        updateNavIconHeight(bar)
        val barParams = FrameLayout.LayoutParams(-1, navIconSize, 48)
        barParams.topMargin = topOffset
        header.addView(bar, barParams)
        // Reported once per content-view build, whenever the menu exists. tab_name is always the
        // USER value, whatever tab is later selected.
        if (socialMenus != null) {
            val enterFrom = campusVM.enterFrom
            val tabCount = tabs().size
            val tabName = SchoolTabName.USER.value
            val params = EventParams()
            EnterFromReporter.appendEnterFrom(params, enterFrom)
            params.put("enter_method", "click_profile_school")
            params.put("tab_name", tabName)
            params.putInt(tabCount, "tab_num")
            EventReporter.onEvent("ttsocial_school_page_add_icon_show", params.map)
        }
        navBar = bar

        // Nav-bar title holding the school name: one line, ellipsized at 198 dp, centred with 80
        // dp side margins on each side.
        val title = TuxTextView(context)
        title.setTextColorRes(R.attr.a2b)
        title.setTuxFont(33)
        title.maxLines = 1
        title.maxWidth = DimensionUtils.dp(198).roundToInt()
        title.ellipsize = TextUtils.TruncateAt.END
        ViewUtils.setFontScale(title, 0.0f)
        navBar?.let { group ->
            val titleParams = FrameLayout.LayoutParams(-2, -2, 17)
            titleParams.marginStart = sideMargin
            titleParams.marginEnd = sideMargin
            group.addView(title, titleParams)
        }
        titleView = title

        // Content starts navHeight below the top so it begins under the header; children are
        // clipped to it.
        val content = FrameLayout(context)
        content.clipChildren = true
        content.clipToPadding = true
        val contentParams = BehaviorLayoutParams(-1, -1)
        contentParams.topMargin = navHeight
        root.addView(content, contentParams)
        contentLayout = content

        // Pull-to-refresh wrapper: nested scrolling also applies to non-touch scrolls, stiffness
        // is 600 and over-scroll starts as ONLY_TOP. setRefreshingScroll and setRefreshing later
        // change these modes.
        val refresh = CustomFrameView(context)
        refresh.isNestedScrollingEnabled = true
        refresh.setNestedScrollEnabledWhenNonTouch(true)
        refresh.setScrollMode(ScrollMode.REFRESH)
        refresh.setOverScrollMode(OverScrollMode.ONLY_TOP)
        refresh.setSpringStiffness(600.0f)
        content.addView(refresh, FrameLayout.LayoutParams(-1, -1))
        refreshLayout = refresh

        // The header was added before the content, so it is moved to the end of the root's child
        // list to draw above the content.
        header.bringToFront()

        val swipe = SwipeContainerView(context)
        refresh.addView(swipe, FrameLayout.LayoutParams(-1, -1))
        swipe.setSwallowDisallowIntercept(isFlexibleStart())
        scrollContainer = swipe

        val inset = TopInsetLayout(context)
        // Outside flexible start this layer fits system windows and drops the top inset; in
        // flexible start both stay off.
        inset.fitsSystemWindows = !isFlexibleStart()
        inset.setRemoveTopInsets(!isFlexibleStart())
        swipe.addView(inset, FrameLayout.LayoutParams(-1, -1))

        val coordinator = OffsetCoordinator(context, null)
        coordinator.isNestedScrollingEnabled = true
        inset.addView(coordinator, FrameLayout.LayoutParams(-1, -1))

        val appBar = AppBarView(context, null)
        appBar.background = null
        appBar.elevation = 0.0f
        appBar.outlineProvider = null
        appBar.setTargetElevation(0.0f)
        appBar.isNestedScrollingEnabled = true
        appBarLayout = appBar
        // Collapse offsets feed offsetListener, which updates the refresh layout's over-scroll
        // mode.
        appBar.addOnOffsetChangedListener(OffsetChangedAdapter(offsetListener))
        val appBarParams = BehaviorLayoutParams(-1, -2)
        val behavior: AppBarView.BaseBehavior<AppBarView> = AppBarView.Behavior()
        behavior.setDragCallback(NoDragCallback())
        appBarParams.setBehavior(behavior)
        coordinator.addView(appBar, appBarParams)

        // Collapsing part of the app bar. It holds the large headline and is stored as emptyView.
        val collapsingHeader = EmptyStateView2(context, null)
        val collapsingParams = NavLayoutParams(-2)
        collapsingParams.scrollFlags = 19
        appBar.addView(collapsingHeader, collapsingParams)
        emptyView = collapsingHeader

        val textContainer = LinearLayout(context)
        textContainer.orientation = LinearLayout.VERTICAL
        textContainer.setPadding(0, 0, 0, bottomPadding)
        textContainer.isClickable = true
        // The touch listener returns true, so the container consumes every touch and none reaches
        // the views beneath it. The headline below does the same.
        textContainer.setOnTouchListener { _, _ -> true }
        val textContainerParams: FrameLayout.LayoutParams = EmptyStateLayoutParams(-2)
        textContainerParams.topMargin = emptyTopMargin
        collapsingHeader.addView(textContainer, textContainerParams)

        val headline = TuxTextView(context)
        headline.setTextColorRes(R.attr.a2b)
        headline.maxLines = 3
        headline.ellipsize = TextUtils.TruncateAt.END
        headline.typeface = TypefaceFactory.create(weight = 900, slant = 0.0f)
        // The headline gets titleTextSize through LJJJJL, and titleMinTextSize as its minimum, so
        // long names shrink within the two sizes.
        headline.LJJJJL(titleTextSize)
        headline.setMinTextSize(titleMinTextSize)
        headline.textDirection = 5
        headline.textAlignment = 5
        ViewUtils.setFontScale(headline, 1.0f)
        ViewUtils.setAccessibilityConfig(headline) { info -> info.isHeading = true }
        headline.isClickable = true
        headline.setOnTouchListener { _, _ -> true }
        val headlineParams = FrameLayout.LayoutParams(-1, -2)
        headlineParams.marginStart = titleMarginStart
        headlineParams.topMargin = titleTopMargin
        headlineParams.marginEnd = titleMarginStart
        textContainer.addView(headline, headlineParams)
        // Stored as subtitleView. The schoolName subscription writes the name to both this
        // headline and the nav-bar title.
        subtitleView = headline

        // Tab strip pinned under the headline inside the app bar. ChartTab handles selection, and
        // applyVisibility with View.GONE's value 8 hides it when only one tab exists.
        val tabBar = ScrollController(context)
        tabBar.setLayoutVariant(1)
        appBar.addView(tabBar, NavLayoutParams(tabHeight))
        tabBar.addOnTabSelectedListener(ChartTab(this, tabBar, appBar))
        if (canLoadMore(null)) {
            ViewUtils.applyVisibility(tabBar, 8)
        }
        tabScrollController = tabBar

        // Standalone pages get tab entries but no pager: a static card, description and add-school
        // button sit below the app bar instead. The method then returns before the pager, refresh
        // listener and scroll routing are set up.
        if (isStandalone()) {
            val tabController = tabScrollController
            if (tabController != null) {
                val tabCount = tabs().size
                // Selects the post tab when one exists, else the first tab. For tabs [USER, GROUP,
                // POST] the selected index is 2; with no POST tab postTabIndex is -1, so 0 is
                // used.
                val selectedIndex = if (postTabIndex >= 0 && postTabIndex < tabCount) postTabIndex else 0
                tabs().forEachIndexed { index, tab ->
                    val item = tabController.newTab()
                    item.setText(context.getString(tab.titleResId()))
                    // Appends at the current end of the list and marks only the chosen index as
                    // selected.
                    tabController.addTab(item, tabController.tabList.size, index == selectedIndex)
                }

                val groupHeader = LinearLayout(context)
                groupHeader.orientation = LinearLayout.VERTICAL
                groupHeader.gravity = 1
                val card = CampusEducationCardView(context)
                groupHeader.addView(card, LinearLayout.LayoutParams(DimensionUtils.dp(217).roundToInt(), -2))
                educationCard = card

                val desc = TuxTextView(context)
                desc.text = context.getString(R.string.profile_school_college_card_no_business_desc)
                desc.setTuxFont(23)
                desc.setTextColorRes(R.attr.a2b)
                desc.gravity = 17
                val descParams = LinearLayout.LayoutParams(DimensionUtils.dp(326).roundToInt(), -2)
                descParams.topMargin = DimensionUtils.dp(10).roundToInt()
                groupHeader.addView(desc, descParams)

                val button = ButtonView(context)
                button.setText(R.string.profile_school_college_card_no_biz_action)
                button.setButtonSize(3)
                button.setButtonVariant(0)
                ViewUtils.setOnSafeClickListener(button) { AddSchoolRouter.open(it.context) }
                val buttonParams = LinearLayout.LayoutParams(-2, DimensionUtils.dp(48).roundToInt())
                buttonParams.topMargin = DimensionUtils.dp(20).roundToInt()
                groupHeader.addView(button, buttonParams)

                val groupHeaderParams = BehaviorLayoutParams(-1, -2)
                groupHeaderParams.gravity = 49
                // Starting offset of the card block: 56 dp in flexible start, 100 dp otherwise.
                // updateSchoolGroupMargin later moves it between these two values.
                groupHeaderParams.topMargin = if (isFlexibleStart()) {
                    DimensionUtils.dp(56).roundToInt()
                } else {
                    DimensionUtils.dp(100).roundToInt()
                }
                groupHeaderParams.setBehavior(AppBarView.ScrollingViewBehavior())
                coordinator.addView(groupHeader, groupHeaderParams)
                schoolGroupLayout = groupHeader

                val arguments = schoolArgsValue()
                if (arguments != null) {
                    val pageParams = arguments.eventParams
                    // The enter event is sent only when the args carry a non-empty event-param
                    // map. Missing keys are sent as empty strings, and the tab is always
                    // posts_tab.
                    if (pageParams != null && pageParams.isNotEmpty()) {
                        val enterFrom = EnterFrom(EnterFrom2.SCHOOL_COMMUNITY_PAGE, null, null)
                        EnterFromReporter.reportEnter(
                            enterFrom, pageParams["enter_method"] ?: "", pageParams["aweme_type"] ?: "",
                            pageParams["author_id"] ?: "", pageParams["group_id"] ?: "", "posts_tab"
                        )
                    }
                }
            }
            super.onCreateContentView()
            return
        }

        val pager = FragmentTabLayout(context, null, 0)
        pager.setScrollFixView { true }
        val pagerParams = BehaviorLayoutParams(-1, -1)
        pagerParams.setBehavior(AppBarView.ScrollingViewBehavior())
        coordinator.addView(pager, pagerParams)
        tabLayout = pager

        val titles = ArrayList<String>()
        val currentPager = tabLayout
        if (currentPager != null) {
            // Fragment setup runs immediately only when the pager is already attached. Otherwise
            // AttachListener receives the same titles list, context and tab bar and handles it on
            // attach.
            if (currentPager.isAttachedToWindow) {
                val fragmentItemOperator = tabLayout?.fragmentItemOperator
                if (fragmentItemOperator != null) {
                    // Maps the requested initial tab to its index, falling back to 0 when no tab
                    // is given or the type is absent. For example, initialTab GROUP with tabs
                    // [USER, POST] gives -1, then null, then 0.
                    val startIndex = schoolArgsValue()?.initialTab?.let { tab ->
                        val index = when (tab) {
                            SchoolTabName.USER -> memberTabIndex
                            SchoolTabName.GROUP -> groupTabIndex
                            SchoolTabName.POST -> postTabIndex
                        }
                        if (index != -1 && index >= 0 && index < tabs().size) index else null
                    } ?: 0

                    val operatorParams = FragmentOperatorParams()
                    // Pager fragments are kept rather than destroyed when off-screen. The pager
                    // opens at startIndex and keeps existing data.
                    operatorParams.destroyPolicy = FragmentDestroyPolicy.FRAGMENTS_NO_DESTROY
                    operatorParams.initPosition = startIndex
                    operatorParams.skipClearData = true
                    fragmentItemOperator.configure(operatorParams)

                    titles.clear()
                    titles.addAll(tabs().map { context.getString(it.titleResId()) })

                    val fragments = tabs().mapIndexed { index, tab -> tab.createFragment(index) }
                    val state = fragmentItemOperator.state
                    // Fragments are submitted only into an empty state, so a second setup pass
                    // does not add a duplicate set.
                    if (state.items().isEmpty()) {
                        state.submitList(fragments, null)
                    }

                    tabLayout?.let { boundPager ->
                        TabBinder(tabBar, boundPager, true, TabNamesHolder(titles)).attach()
                    }

                    // Order: start the scroll callback for the first tab, then its refresh-state
                    // task. The scroll-target update is posted to the pager's queue instead of run
                    // inline, so the fragment lookup happens after the current work on that
                    // thread.
                    setupScrollCallback(startIndex)
                    onTabChanged(startIndex)
                    tabLayout?.let {
                        HandlerHook.viewPost(it, Runnable { updateScrollTarget(startIndex) })
                    }
                }
            } else {
                currentPager.addOnAttachStateChangeListener(AttachListener(currentPager, this, titles, context, tabBar))
            }
        }

        // Pull-to-refresh asks containerVM to reload. Scroll changes go to zt as scroll position,
        // delta and dragging flag.
        refresh.setOnRefreshListener { containerVM.refresh() }
        refresh.setOnScrollChangeListener { scrollY: Int, deltaY: Int, dragging: Boolean ->
            zt(scrollY, deltaY, dragging)
        }

        super.onCreateContentView()
    }

    /**
     * Stamps page and tab start times, resolves the landing tab and stores it as scrollPosition,
     * records the first-visit flag and sends one SHOW event. In pager mode it then re-arms the
     * scroll callback and scroll target for the current tab.
     */
    override fun onPageResume() {
        logger.debug("FindSchoolFriendsPage", "on page resume")
        logger.debug("FindSchoolFriendsPage", "[SwipeDebug] onPageResume: current debounceUntil=$debounceUntil")
        pageShowTime = SystemClock.elapsedRealtime()
        // Index priority: args initial tab if it maps to a real tab, then the pager's current
        // item, then 0.
        val initialTab = schoolArgsValue()?.initialTab?.let { tab ->
            val index = when (tab) {
                SchoolTabName.USER -> memberTabIndex
                SchoolTabName.GROUP -> groupTabIndex
                SchoolTabName.POST -> postTabIndex
            }
            if (index != -1 && index >= 0 && index < tabs().size) index else null
        } ?: (tabLayout?.currentItem ?: 0)

        tabShowTime = SystemClock.elapsedRealtime()
        scrollPosition = initialTab

        // On the first visit the flag is missing, so isFirstTime becomes true and the flag is
        // stored. Every later resume reads true, so isFirstTime stays false.
        isFirstTime = !schoolStore.prefs().getBoolean(SchoolSharePrefs.SP_KEY_HAS_ENTERED, false)
        if (isFirstTime) {
            schoolStore.prefs().storeBoolean(SchoolSharePrefs.SP_KEY_HAS_ENTERED, true)
        }

        showReported = false
        backReported = false
        pageState.value = PageResumed
        if (!showReported) {
            showReported = true
            showMessage(SchoolPageAction.SHOW, null)
        }

        // Gives campusVM a listener bound to this page; onPagePause and onDestroy clear it again
        // depending on the page stack.
        campusVM.pageListener = PageEventListener(this)

        if (isStandalone()) {
            return
        }
        // Without a pager this falls back to memberTabIndex, which is -1 if there is no USER tab.
        val currentItem = tabLayout?.currentItem ?: memberTabIndex

        setupScrollCallback(currentItem)
        updateScrollTarget(currentItem)
    }

    override fun pageStateFlow(): StateFlow<PageLifecycle> = pageState.asStateFlow()

    /**
     * True only when the owning fragment exists, has arguments and its flexible_start_from_panel
     * flag is set.
     */
    fun isFlexibleStart(): Boolean {
        return FragmentFinder.findFragment(this)?.arguments?.getBoolean("flexible_start_from_panel", false) == true
    }

    fun tabs(): List<FindSchoolFriendsTabProtocol> = tabList

    /**
     * Reports CLICK_BACK at most once per resume. When leaving from the post tab it also tells
     * SchoolPostAbility, if one is registered, that the posts tab is being exited. onDestroy also
     * calls this, and the guard keeps that call from reporting twice.
     */
    fun onBackClicked() {
        if (backReported) {
            return
        }
        backReported = true

        showMessage(SchoolPageAction.CLICK_BACK, null)

        if (!isStandalone()) {
            val pager = tabLayout
            if (pager != null && pager.currentItem == postTabIndex) {
                val postAbility = AbilityLocator.find(
                    AbilityLocator.storeOf(this), SchoolPostAbility::class.java, null
                )
                postAbility?.onEvent(SchoolPostsEvent.EXIT_SCHOOL_POSTS_TAB.value)
            }
        }
    }

    /**
     * Sends the time spent on a tab, then clears the start stamp. For example, a tab stamped at
     * 10,000 ms and paused at 13,500 ms sends 3,500. A zero or negative duration sends nothing.
     */
    fun reportStay(scrollPosition: Int) {
        if (tabShowTime <= 0L) {
            return
        }

        if (scrollPosition >= 0 && scrollPosition < tabs().size) {
            val duration = SystemClock.elapsedRealtime() - tabShowTime
            tabShowTime = -1L
            if (duration <= 0L) {
                return
            }

            val enterFrom = campusVM.enterFrom
            // An external enter-from value wins; otherwise the internal enter-from's parameter
            // value is sent.
            val externalEnterFrom = enterFrom.externalEnterFrom
                ?: enterFrom.internalEnterFrom.paramValue

            val tabId = tabs().getOrNull(scrollPosition)?.tabType()?.value ?: ""

            SchoolStayEventSender.send(
                SchoolStayTimeEvent(SchoolStayParams(externalEnterFrom, tabId, duration))
            )
        }
    }

    /**
     * Launches the scroll-callback task that matches the tab at targetTab. A position matching
     * none of the three indices launches nothing.
     */
    fun setupScrollCallback(targetTab: Int) {
        logger.debug(
            "FindSchoolFriendsPage",
            "[SwipeDebug] setupScrollCallbackForTab: position=$targetTab, memberTabIndex=$memberTabIndex, groupTabIndex=$groupTabIndex"
        )
        if (targetTab == memberTabIndex) {
            lifecycleScope.launch(block = MemberScrollCallbackTask(10, this, 100L, null, this))
        } else if (targetTab == groupTabIndex) {
            lifecycleScope.launch(block = GroupScrollCallbackTask(10, this, 100L, null, this))
        } else if (targetTab == postTabIndex) {
            lifecycleScope.launch(block = PostScrollCallbackTask(10, this, 100L, null, this))
        }
    }

    /**
     * Standalone means the page opened in flexible start mode from the FYP anchor; it switches the
     * page to the static card layout.
     */
    fun isStandalone(): Boolean {
        return isFlexibleStart() && campusVM.isFromFypAnchor()
    }

    /**
     * Starts the refresh and card observer tasks in the view's lifecycle scope; onViewCreated
     * calls this only in pager mode.
     */
    fun setupRefreshAndCards() {
        lifecycleScope.launch(block = RefreshObserverTask(10, this, 100L, null, this))
        lifecycleScope.launch(block = CardObserverTask(10, this, 100L, null, this))
    }

    /**
     * One collector task for each tab type, all started together so every tab's data is collected
     * regardless of the visible tab.
     */
    fun setupCollectors() {
        lifecycleScope.launch(block = MemberCollectorTask(10, this, 100L, null, this))
        lifecycleScope.launch(block = GroupCollectorTask(10, this, 100L, null, this))
        lifecycleScope.launch(block = PostCollectorTask(10, this, 100L, null, this))
    }

    /**
     * Launches the refresh-state task for a known tab. For any other position it clears
     * refreshBlocked directly so pull-to-refresh can work.
     */
    fun onTabChanged(position: Int) {
        if (position == memberTabIndex) {
            lifecycleScope.launch(block = MemberRefreshStateTask(10, this, 100L, null, this))
            return
        }
        if (position == groupTabIndex) {
            lifecycleScope.launch(block = GroupRefreshStateTask(10, this, 100L, null, this))
            return
        }
        if (position == postTabIndex) {
            lifecycleScope.launch(block = PostRefreshStateTask(10, this, 100L, null, this))
            return
        }
        refreshBlocked.value = false
    }

    /**
     * Shifts the search and menu icons to the right by up to one close-button width as alpha goes
     * from 0 to 1. For example, close width 132 px and alpha 0.5 give 66 px, and alpha 1.7 is
     * clamped to 132 px. If the close view is missing or not yet measured, navIconSize is used as
     * the width.
     */
    fun setTitleAlpha(alpha: Float) {
        val closeView = navBar?.LJII("close")
        val buttonWidth = if (closeView != null && closeView.width > 0) closeView.width else navIconSize
        val offset = buttonWidth * alpha.coerceIn(0.0f, 1.0f)

        for (id in listOf("search", "title_bar_menu_entrance_tag")) {
            navBar?.LJII(id)?.let { view ->
                ViewUtils.setTranslationXSafe(view, offset)
            }
        }
    }

    override fun bindAbility(ability: Any, ownType: Class<*>) {
        AbilityBinder.bind(this, ability, ownType)
    }

    /**
     * Shows or hides the back icon and sets its alpha; does nothing when no view is found for the
     * back tag.
     */
    fun setBackVisibility(alpha: Float, visible: Boolean) {
        navBar?.LJII("back")?.let { view ->
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, view)
            ViewUtils.setAlphaSafe(view, alpha)
        }
    }

    /**
     * Checks this assem against FindSchoolFriendsScope as its parent scope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(FindSchoolFriendsScope::class.java))
    }

    fun setCloseVisibility(alpha: Float, visible: Boolean) {
        navBar?.LJII("close")?.let { view ->
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, view)
            ViewUtils.setAlphaSafe(view, alpha)
        }
    }

    /**
     * Reads the year-filter range and popular-filter flag from SchoolUsersAbility. When the
     * ability is absent they become null and false, then go to reportPageEvent.
     */
    override fun showMessage(action: SchoolPageAction, tabName: String?) {
        val usersAbility = AbilityLocator.find(AbilityLocator.storeOf(this), SchoolUsersAbility::class.java, null)
        val yearRange = usersAbility?.yearFilterRange()
        val usersAbility1 = AbilityLocator.find(AbilityLocator.storeOf(this), SchoolUsersAbility::class.java, null)
        reportPageEvent(action, yearRange, usersAbility1?.isPopularFilterOn() ?: false, tabName)
    }

    /**
     * Turns pull-to-refresh and pager swiping on or off together. Turning off also forces
     * over-scroll to NONE, while turning on leaves over-scroll to setRefreshingScroll.
     */
    override fun setRefreshing(refreshing: Boolean) {
        refreshLayout?.isEnabled = refreshing
        refreshLayout?.setScrollMode(if (refreshing) ScrollMode.REFRESH else ScrollMode.NONE)
        if (!refreshing) {
            refreshLayout?.setOverScrollMode(OverScrollMode.NONE)
        }
        tabLayout?.setUserInputEnabled(refreshing)
    }

    /**
     * Forces the view with id psj inside the nav bar to navIconSize in height, and only writes
     * when it differs.
     */
    fun updateNavIconHeight(bar: TuxNavBar) {
        val iconView = bar.findViewById<View>(R.id.psj)
        if (iconView != null) {
            val params = iconView.layoutParams
            if (params != null && params.height != navIconSize) {
                params.height = navIconSize
                ViewUtils.updateLayoutParams(iconView, params)
            }
        }
    }

    override fun getAbility(clazz: Class<*>): Any? = null

    override val enterFrom: EnterFrom
        get() = campusVM.enterFrom

    /**
     * Both scope lists hold only FindSchoolFriendsScope; a new list is built on every call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(FindSchoolFriendsScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(FindSchoolFriendsScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Runs only while a refresh is in progress. It ends the indicator, restores REFRESH mode, runs
     * the action and expands the app bar. It then sets lastDragState to true to match the expanded
     * bar, so zt does not re-expand it. The over-scroll check is posted until the layout has
     * settled.
     */
    fun setRefreshCallback(refreshAction: () -> Unit) {
        val layout = refreshLayout
        if (layout != null && layout.refreshing) {
            layout.setRefreshing(false)
            layout.setScrollMode(ScrollMode.REFRESH)
            refreshAction()
            appBarLayout?.setExpanded(true, true, true)
            lastDragState = true
            HandlerHook.viewPost(layout, Runnable { setRefreshingScroll() })
        }
    }

    /**
     * Sets the header height and gives the content a matching top margin, so content always starts
     * where the header ends. It then applies the nav bar's icon height, gravity and vertical
     * margins, each written only when changed.
     */
    fun applyLayoutHeights(height: Int, gravity: Int, topMargin: Int, bottomMargin: Int) {
        headerLayout?.let { layout ->
            val params = layout.layoutParams
            if (params is BehaviorLayoutParams && params.height != height) {
                params.height = height
                ViewUtils.updateFrameLayoutParams(layout, params)
            }
        }

        contentLayout?.let { content ->
            val params = content.layoutParams
            if (params is BehaviorLayoutParams && params.topMargin != height) {
                params.topMargin = height
                ViewUtils.updateFrameLayoutParams(content, params)
            }
        }

        navBar?.let { bar ->
            updateNavIconHeight(bar)
            val params = bar.layoutParams
            if (params is FrameLayout.LayoutParams && (params.height != navIconSize || params.gravity != gravity ||
                    params.topMargin != topMargin || params.bottomMargin != bottomMargin)
            ) {
                params.height = navIconSize
                params.gravity = gravity
                params.topMargin = topMargin
                params.bottomMargin = bottomMargin
                ViewUtils.updateNavBarLayoutParams(bar, params)
            }
        }
    }

    fun schoolArgsValue(): FindSchoolFriendsArgs? = schoolArgs

    /**
     * Open only for FYP-anchor entries whose experiment value is 0 or less; the default of 0
     * counts as open.
     */
    override fun isFeatureOpen(): Boolean = campusVM.isFromFypAnchor() && AbTestManager.getInstance()
        .getIntValue(31744, 0, "campus_fyp_anchor_style", false) <= 0

    /**
     * Sends one school_community_page event, but only while a school is selected. SHOW events add
     * the list of tab names and the landing tab. SHOW and CLICK_BACK add the consumer type. A year
     * range adds both bounds as strings.
     */
    override fun reportPageEvent(
        action: SchoolPageAction,
        yearRange: Pair<Int, Int>?,
        popularFilterOn: Boolean,
        tabName: String?
    ) {
        if (campusVM.state.selectedSchool != null) {
            val enterFrom = campusVM.enterFrom
            val firstTime = if (isFirstTime) 1 else 0
            val currentMembers = memberCount
            val groups = groupNum
            val tabCount = tabs().size
            val tabNames = tabs().map { it.tabType().value }
            val redDot = if (groupRedDot) 1 else 0
            val verifyStatus = schoolArgsValue()?.schoolMutual?.viewerVerifyStatus
            // Viewer verify status 1 becomes verified and 2 becomes potential; any other value, or
            // none, leaves the field unset.
            val consumerType = when (verifyStatus) {
                1 -> "verified"
                2 -> "potential"
                else -> null
            }
            // Landing tab for SHOW only. Standalone pages use the post tab if one exists, then a
            // valid args initial tab, then the pager's current item or 0. For example, a
            // standalone page with tabs [USER, POST] lands on index 1, the POST tab's value.
            val landingTab = if (action == SchoolPageAction.SHOW) {
                val landingIndex = run {
                    if (isStandalone()) {
                        val size = tabs().size
                        if (postTabIndex >= 0 && postTabIndex < size) {
                            return@run postTabIndex
                        }
                    }
                    val initialTab = schoolArgsValue()?.initialTab
                    if (initialTab != null) {
                        val index = when (initialTab) {
                            SchoolTabName.USER -> memberTabIndex
                            SchoolTabName.GROUP -> groupTabIndex
                            SchoolTabName.POST -> postTabIndex
                        }
                        if (index != -1 && index >= 0 && index < tabs().size) {
                            return@run index
                        }
                    }
                    tabLayout?.currentItem ?: 0
                }
                tabs().getOrNull(landingIndex)?.tabType()?.value
            } else {
                null
            }

            val params = EventParams()
            EnterFromReporter.appendEnterFrom(params, enterFrom)
            params.put("action_type", action.paramValue)
            params.putInt(firstTime, "is_first_time")
            params.putInt(if (popularFilterOn) 1 else 0, "popular_filter_on")
            params.putObject(currentMembers, "current_member_cnt")
            params.putObject(groups, "group_num")
            // The same group count is sent under both group_num and school_group_total_cnt.
            params.putObject(groups, "school_group_total_cnt")
            params.putInt(tabCount, "tab_num")
            params.put("click_tab_name", tabName)
            params.putInt(redDot, "group_red_dot")
            // school_entrance is added only for the profile-banner and personal-homepage entry
            // points.
            when (enterFrom.internalEnterFrom) {
                EnterFrom2.PROFILE_BANNER -> params.putOptional("school_entrance", "view_college_profile_banner")
                EnterFrom2.PERSONAL_HOMEPAGE -> params.putOptional("school_entrance", "profile_school_btn")
                else -> {}
            }
            if (action == SchoolPageAction.SHOW) {
                params.putObject(tabNames, "show_tab_name")
                params.putOptional("landing_tab_name", landingTab)
            }
            if (action == SchoolPageAction.SHOW || action == SchoolPageAction.CLICK_BACK) {
                params.putOptional("school_consumer_type", consumerType)
            }
            if (yearRange != null) {
                params.putOptional("year_filter_from", yearRange.first.toString())
                params.putOptional("year_filter_end", yearRange.second.toString())
            }
            EventReporter.onEvent("school_community_page", params.map)
        }
    }

    /**
     * If this page is still the top of the campus page stack, back is reported through the guarded
     * handler and the listener is cleared. After the base destroy, any anchor popup is dismissed
     * and the EventBus registration from onViewCreated is removed.
     */
    override fun onDestroy() {
        if (campusVM.state.pageStack.lastOrNull() == pageType) {
            onBackClicked()
            campusVM.pageListener = null
        }
        super.onDestroy()
        anchorPopup?.dismiss()
        anchorPopup = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Dismisses the popup and keeps the page listener only while this page is still on top of the
     * stack. It then marks the page paused, sends page and tab stay times and resets the swipe
     * debounce.
     */
    override fun onPagePause() {
        logger.debug("FindSchoolFriendsPage", "on page pause")
        logger.debug("FindSchoolFriendsPage", "[SwipeDebug] onPagePause: resetting debounce from $debounceUntil to 0")

        anchorPopup?.dismiss()
        anchorPopup = null
        if (campusVM.state.pageStack.lastOrNull() != pageType) {
            campusVM.pageListener = null
        }
        pageState.value = PagePaused
        // For example, resumed at 5,000 ms and paused at 65,000 ms posts a stay of "60000" for
        // school_community_page; the stamp is cleared so a second pause sends nothing.
        if (pageShowTime > 0L) {
            val duration = SystemClock.elapsedRealtime() - pageShowTime
            pageShowTime = -1L
            if (duration > 0L) {
                val enterFrom = campusVM.enterFrom
                val source = enterFrom.externalEnterFrom ?: enterFrom.internalEnterFrom.paramValue
                val event = PageStayEvent()
                event.duration = duration.toString()
                event.setPage("school_community_page")
                event.enterFrom = source
                event.post()
            }
        }
        reportStay(scrollPosition)
        debounceUntil = 0L
    }

    override fun onParentSet() {
        AbilityLocator.attachParent(this)
    }

    /**
     * EventBus handler, registered only in pager mode. After a campus group is created
     * successfully it switches the pager to the group tab.
     */
    @EventSubscribe
    fun onPublicGroupCreateFinish(event: PublicGroupCreateEvent) {
        if (event.success && event.groupType == GroupType.CAMPUS_GROUP.value) {
            tabLayout?.currentItem = groupTabIndex
        }
    }

    /**
     * Wires data after the view exists: the education card's lifecycle, counts and red dot, the
     * school name and the flexible-start nav-bar animations. In pager mode it also sets up refresh
     * handling, collectors, EventBus and an optional add-school popup for FYP-anchor entries.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Only the standalone layout creates the card; it follows the owning fragment's view
        // lifecycle.
        educationCard?.let { card ->
            FragmentFinder.findFragment(this)?.viewLifecycleOwner?.let {
                card.bindLifecycle(it)
            }
        }

        var socialProof = ""
        if (!isStandalone()) {
            if (campusVM.state.canCreateGroup == true) {
                val model = containerVM
                val schoolId = campusVM.state.selectedSchool?.schoolId ?: ""
                val lastRedDotTime = RedDotPrefs.prefs().getLong("timestamp_of_red_dot", 0L)
                // A red dot is counted only when more than one day has passed since the stored
                // stamp. With no stamp stored the default 0 makes the gap huge, so
                // COUNT_WITH_RED_DOT is used.
                val redDotType = if (System.currentTimeMillis() - lastRedDotTime > TimeUnit.DAYS.toMillis(1L)) {
                    RedDotCountType.COUNT_WITH_RED_DOT
                } else {
                    RedDotCountType.COUNT
                }
                model.assemVMScope.launch(block = RedDotCountTask(model, redDotType, schoolId, null))
            }
            val groupModel = containerVM
            groupModel.assemVMScope.launch(block = SchoolGroupLoadTask(groupModel, null))
            // These fields only feed page-event parameters, so they just record the latest values.
            AssemSubscriptions.selectSubscribe(this, containerVM, FindSchoolFriendsPageState::memberCount) {
                memberCount = it
            }
            AssemSubscriptions.selectSubscribe(this, containerVM, FindSchoolFriendsPageState::groupNum) {
                groupNum = it
            }
            AssemSubscriptions.selectSubscribe(this, containerVM, FindSchoolFriendsPageState::hasGroupRedDot) {
                groupRedDot = it
            }
        }
        AssemSubscriptions.selectSubscribe(this, campusVM, CampusState::schoolName) { name ->
            titleView?.text = name
            subtitleView?.text = name
        }

        // In flexible start the back icon is hidden and close shown. Then ShareStateEvent progress
        // moves the search and menu icons, and CampusArgs progress moves the card block's margin.
        if (isFlexibleStart()) {
            setBackVisibility(0.0f, false)
            setCloseVisibility(1.0f, true)
            setTitleAlpha(0.0f)
            SourceFinder.find(AbilityLocator.storeOf(this), "source_default_key", ShareStateEvent::class.java, null)
                ?.observe { progress: Float -> setTitleAlpha(progress) }
            SourceFinder.find(AbilityLocator.storeOf(this), "source_default_key", CampusArgs::class.java, null)
                ?.observe { progress: Float -> updateSchoolGroupMargin(progress) }
        }

        // Standalone pages turn pull-to-refresh fully off and return before the refresh
        // subscription, collectors, EventBus and popup.
        if (isStandalone()) {
            refreshLayout?.isEnabled = false
            refreshLayout?.setScrollMode(ScrollMode.NONE)
            refreshLayout?.setOverScrollMode(OverScrollMode.NONE)
            return
        }

        // uniqueOnly delivers each refresh event once; the callback just ends a running refresh
        // and re-expands the app bar.
        AssemSubscriptions.selectSubscribe(
            this, campusVM, CampusState::refreshEvent, SubscriptionConfigs.uniqueOnly()
        ) {
            setRefreshCallback {}
        }
        setupRefreshAndCards()
        setupCollectors()
        lifecycleScope.launch(block = PageEventCollector(this, null))

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // FYP-anchor entries get an add-school prompt: FypAnchorPopup when its experiment is on,
        // otherwise a panel built here. Each path returns quietly if activity, fragment, context
        // or school-mutual data is missing.
        if (campusVM.isFromFypAnchor()) {
            if (FypAnchorPopupAb.isEnabled()) {
                val activity = FragmentFinder.findActivity(this) ?: return
                val fragment = FragmentFinder.findFragment(this) ?: return
                val detail = schoolArgsValue()?.schoolMutual ?: return
                val popupConfig = FypAnchorPopupConfig(
                    detail.userList,
                    detail.total,
                    { AddSchoolRouter.open(activity) },
                    { setRefreshing(true) },
                    {}
                )
                FypAnchorPopup.show(activity, fragment.viewLifecycleOwner, fragment.childFragmentManager, popupConfig)
            } else {
                val activity = FragmentFinder.findActivity(this) ?: return
                val fragment = FragmentFinder.findFragment(this) ?: return
                val popupContext = context ?: return
                val detail = schoolArgsValue()?.schoolMutual ?: return

                // Each text prefers the non-empty server popup config value and falls back to the
                // string resource.
                val title1 = popupText(R.string.mem_feed_ugc_cmnt_popup_title) { it.firstBullet }
                val title2 = popupText(R.string.mem_feed_ugc_cmnt_popup_title_2) { it.secondBullet }
                val title3 = popupText(R.string.mem_feed_ugc_cmnt_popup_title_3) { it.thirdBullet }
                val panelBuilder = PanelBuilder()
                val popupTitle = popupText(R.string.mem_university_users_title) { it.title }

                // Social proof comes from the server config first. Otherwise a plural chosen by
                // the total is used: the plain subtitle when users are listed, or the zero
                // variant, which also formats the total into the text.
                val configProof = detail.popupConfig?.socialProof
                if (configProof != null) {
                    socialProof = configProof
                }
                if (socialProof.length <= 0) {
                    val users = detail.userList
                    socialProof = if (users != null && users.isNotEmpty()) {
                        popupContext.resources.getQuantityString(R.plurals.mem_university_users_subtitle, detail.total)
                    } else {
                        popupContext.resources.getQuantityString(
                            R.plurals.mem_university_users_subtitle_zero, detail.total, detail.total
                        )
                    }
                }

                val custom = ViewUtils.inflate(R.layout.ejg, ViewUtils.inflaterOf(popupContext), null)
                ViewUtils.updateLayoutParams(custom, FrameLayout.LayoutParams(-1, -2))
                val bgView = custom.findViewById<ImageView>(R.id.dif)
                val bottomView = custom.findViewById<ImageView>(R.id.dig)
                val avatarView = custom.findViewById<AvatarComponentView>(R.id.did)
                val topView = custom.findViewById<ImageView>(R.id.dik)
                val titleText = custom.findViewById<TuxTextView>(R.id.dij)
                titleText.setTuxFont(123)
                titleText.text = popupTitle
                val proofText = custom.findViewById<TuxTextView>(R.id.dii)
                proofText.setTuxFont(51)
                proofText.text = socialProof

                // Shows up to two avatars from the first two users, with the total count and last
                // on top. It is hidden when there are no users.
                val avatars = custom.findViewById<AvatarGroupView>(R.id.die)
                avatars.setStacking(AvatarStacking.LAST_ON_TOP)
                avatars.setTotalCount(detail.total)
                avatars.setSize(AvatarSize.X_SMALL)
                avatars.setMaxImageNum(2)
                if (detail.userList.isNullOrEmpty()) {
                    ViewUtils.setVisibility(View.GONE, avatars)
                } else {
                    ViewUtils.setVisibility(View.VISIBLE, avatars)
                    detail.userList?.take(2)?.forEachIndexed { index, user ->
                        val urls = user.avatarMedium?.urlList
                        avatars.setImage(index, ImageUrlList(urls), index.toString())
                    }
                }

                val userService = pluggableSpi(IUserService::class.java)
                val currentUser = userService?.currentUser
                avatarView.config.update { it }
                avatarView.applyConfig(avatarView.config)
                val lifecycleOwner = FragmentFinder.findFragment(this)?.viewLifecycleOwner
                // The current user's avatar is bound only when a user with a uid and a fragment
                // view lifecycle are both available.
                if (currentUser != null && currentUser.uid != null && lifecycleOwner != null) {
                    avatarView.bind(lifecycleOwner, currentUser, currentUser.uid, null, false, true)
                }

                val metrics = popupContext.resources.displayMetrics
                val themeSuffix = if (ColorResolver.isDarkMode(popupContext)) "_dark" else "_light"
                val densityDpi = metrics.densityDpi
                // Density picks the asset scale. For example, 120 gives @1x.png, 480 gives @2x.png
                // and 640 or more gives @3x.png. Only the background URL also adds the dark or
                // light theme suffix.
                val scaleSuffix = if (densityDpi < 160) {
                    "@1x.png"
                } else if (densityDpi < 640) {
                    "@2x.png"
                } else {
                    "@3x.png"
                }
                val bgRequest = ImageLoader.load(
                    "${PopupIllustrationSettings.get().popupIllustrationBgUrl}$themeSuffix$scaleSuffix"
                )
                bgRequest.scaleType = ImageScaleType.FIT_XY
                bgRequest.into(bgView)
                ViewUtils.submit(bgRequest)
                val bottomRequest = ImageLoader.load(
                    "${PopupIllustrationSettings.get().popupIllustrationBottomUrl}$scaleSuffix"
                )
                bottomRequest.scaleType = ImageScaleType.CENTER_CROP
                bottomRequest.into(bottomView)
                ViewUtils.submit(bottomRequest)
                val topRequest = ImageLoader.load(
                    "${PopupIllustrationSettings.get().popupIllustrationTopUrl}$scaleSuffix"
                )
                topRequest.scaleType = ImageScaleType.CENTER_CROP
                topRequest.into(topView)
                ViewUtils.submit(topRequest)

                // If the inflated view is already attached, its parent's LinearLayout top margin
                // is zeroed and the views bxr and bxm in the grandparent are hidden. Otherwise a
                // ViewDetachCleaner is attached to it.
                if (custom.isAttachedToWindow) {
                    val parentView = custom.parent
                    if (parentView is View) {
                        val params = parentView.layoutParams
                        if (params is LinearLayout.LayoutParams) {
                            params.topMargin = 0
                            ViewUtils.updateLayoutParams(parentView, params)
                        }
                        val grandParent = parentView.parent
                        if (grandParent is ViewGroup) {
                            grandParent.findViewById<View>(R.id.bxr)?.let {
                                ViewUtils.setVisibility(View.GONE, it)
                            }
                            grandParent.findViewById<View>(R.id.bxm)?.let {
                                ViewUtils.setVisibility(View.GONE, it)
                            }
                        }
                    }
                } else {
                    custom.addOnAttachStateChangeListener(ViewDetachCleaner(custom))
                }

                panelBuilder.customView = custom
                panelBuilder.positionRes = -1
                // Three bullets in fixed order. The primary action opens add-school; the secondary
                // turns pull-to-refresh on. Any action dismisses the panel, and it cannot be
                // cancelled.
                panelBuilder.bulletItems = arrayOf(
                    PanelBulletItem(title1, R.raw.icon_person_phd),
                    PanelBulletItem(title2, R.raw.icon_two_same_person),
                    PanelBulletItem(title3, R.raw.icon_medal_tick)
                ).toList()
                panelBuilder.setPrimaryAction(popupContext.getString(2131829300), AddSchoolClickListener(activity))
                panelBuilder.setSecondaryAction(popupContext.getString(2131829301)) { setRefreshing(true) }
                panelBuilder.dismissOnAction = true
                panelBuilder.cancelable = false
                val built = panelBuilder.build()
                // The panel height is capped at 600 dp; the panel flags below are set as shown
                // before it is displayed.
                val maxHeight = DimensionUtils.dp(600).roundToInt()
                val panel = built.panel
                panel.LLJJIJIIJIL = maxHeight
                panel.LLJJJIL = false
                panel.LLJJJJ = false
                panel.LLJJJJJIL = false
                panel.lifecycle.addObserver(object : DefaultLifecycleObserver {})
                panel.show(fragment.childFragmentManager, "FypAnchorAddCollegePopup")
                // A click event for the add-school button is sent as soon as the panel is shown.
                SchoolEventTracker.reportClick("school_community_page", "feed_add_school_btn", null)
                return
            }
        }
    }

    /**
     * Maps progress from 0.73 to 1 onto a top margin from 56 dp to 100 dp, clamped at both ends.
     * At density 2 the range is 112 to 200 px, so progress 0.865 gives fraction 0.5 and a margin
     * of 156 px. Any progress at or below 0.73 stays at 112.
     */
    fun updateSchoolGroupMargin(progress: Float) {
        val view = schoolGroupLayout ?: return
        val params = view.layoutParams
        if (params is BehaviorLayoutParams) {
            val fraction = ((progress - 0.73f) / (1.0f - 0.73f)).coerceIn(0.0f, 1.0f)
            val startMargin = DimensionUtils.dp(56).roundToInt()
            val targetMargin = startMargin + ((DimensionUtils.dp(100).roundToInt() - startMargin) * fraction).toInt()
            if (params.topMargin == targetMargin) {
                return
            }
            params.topMargin = targetMargin
            ViewUtils.updateLayoutParams(view, params)
        }
    }

    override fun provideAbility(key: String): Ability? {
        // Only one ability key is served by this assem.
        if (key.hashCode() != 1615211880) {
            return null
        }
        return this
    }

    /**
     * Takes the tab fragment at position when it is a SchoolFriendsBaseFragment and uses its
     * scroll view as the swipe container's target; any other fragment clears the target.
     * Over-scroll is then recomputed, because top detection in setRefreshingScroll depends on the
     * target.
     */
    fun updateScrollTarget(position: Int) {
        val fragment = tabLayout?.fragmentItemOperator?.getFragment(position)
        val friendsFragment = fragment as? SchoolFriendsBaseFragment
        val target = friendsFragment?.getScrollTargetView()
        logger.debug("FindSchoolFriendsPage", "update scroll target $target, fragment $friendsFragment")
        scrollContainer?.setScrollTarget(target)
        setRefreshingScroll()
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun schoolId(): String? = schoolArgsValue()?.schoolId

    override fun addResultFlow(): StateFlow<EditResultCode> = addResult.asStateFlow()

    override val hasMore: Boolean
        get() = groupRedDot

    override val pageOffset: Int?
        get() = campusVM.state.pageOffset

    override fun unbindAbility(ability: Any, ownType: Class<*>) {
        AbilityBinder.unbind(this, ability, ownType)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun extraTopOffset(): Int = 0

    /**
     * The server popup text wins when it is non-empty. Otherwise the resource string is read from
     * the activity, or an empty string is returned when there is none.
     */
    fun popupText(resId: Int, textOf: (SchoolPopupConfig) -> String?): String {
        val popupConfig = schoolArgsValue()?.schoolMutual?.popupConfig
        if (popupConfig != null) {
            val text = textOf(popupConfig)
            if (text != null && text.length != 0) {
                return text
            }
        }
        val context = FragmentFinder.findActivity(this) ?: return ""
        return context.getString(resId)
    }

    /**
     * Handles each refresh-layout scroll callback with scroll position, delta and dragging flag. A
     * drag whose delta exceeds 10 sends swipe_up, then waits 500 ms before another. A non-zero
     * delta that changes the top state expands or collapses the app bar, at most once per 300 ms,
     * and collapsing also reports swipe_up. Finally over-scroll is reset from whether the position
     * is at or above 0.
     */
    fun zt(currentScrollY: Int, lastScrollY: Int, canScroll: Boolean) {
        val appBar = appBarLayout ?: return

        // Up to 5 px counts as top for expansion. For example, scroll position 4 expands the bar,
        // but over-scroll below still sees it as not at top.
        val atTop = currentScrollY <= 5
        val now = SystemClock.elapsedRealtime()
        logger.debug(
            "FindSchoolFriendsPage",
            "[SwipeDebug] scroll callback: scrollY=$currentScrollY, deltaY=$lastScrollY, isDragging=$canScroll, threshold=10"
        )
        val exceedsThreshold = lastScrollY > 10
        val beyondDebounce = now >= debounceUntil
        logger.debug(
            "FindSchoolFriendsPage",
            "[SwipeDebug] conditions: passedThreshold=$exceedsThreshold, passedDebounce=$beyondDebounce, isDragging=$canScroll, debounceRemaining=${debounceUntil - now}ms"
        )
        // Example: delta 15 while dragging, with debounceUntil at 0, reports and moves
        // debounceUntil to now plus 500. A second delta of 15 within that window is only logged. A
        // delta of 15 without dragging is logged as inertia.
        if (exceedsThreshold) {
            if (beyondDebounce) {
                if (canScroll) {
                    val enterFrom = campusVM.enterFrom
                    val tabName = ListProtector.get(tabs(), tabLayout?.currentItem ?: 0)?.tabType()?.value ?: ""
                    SchoolEventTracker.reportSwipeUp(tabs().size, enterFrom, tabName)
                    debounceUntil = now + 500L
                    logger.info(
                        "FindSchoolFriendsPage",
                        "[SwipeDebug] >>> REPORTED swipe_up, next debounce until=$debounceUntil, debounce=500ms"
                    )
                } else {
                    logger.debug("FindSchoolFriendsPage", "[SwipeDebug] BLOCKED by inertia scroll (isDragging=false)")
                }
            } else if (canScroll) {
                if (!beyondDebounce) {
                    logger.debug(
                        "FindSchoolFriendsPage",
                        "[SwipeDebug] BLOCKED by debounce, remaining=${debounceUntil - now}ms"
                    )
                }
            } else {
                logger.debug("FindSchoolFriendsPage", "[SwipeDebug] BLOCKED by inertia scroll (isDragging=false)")
            }
        }

        // A zero delta never changes the app bar. When the top state differs from the last applied
        // one and the 300 ms window has passed, the bar follows the new state.
        if (lastScrollY != 0 && lastDragState != atTop) {
            val dragTime = SystemClock.elapsedRealtime()
            if (dragTime >= nextDragTime) {
                appBar.setExpanded(atTop, true, true)
                lastDragState = atTop
                nextDragTime = dragTime + 300L
                if (!atTop) {
                    val enterFrom = campusVM.enterFrom
                    val tabName = ListProtector.get(tabs(), tabLayout?.currentItem ?: 0)?.tabType()?.value ?: ""
                    SchoolEventTracker.reportSwipeUp(tabs().size, enterFrom, tabName)
                }
            }
        }

        setRefreshingScroll(currentScrollY <= 0)
    }

    /**
     * Preference key for the first-visit flag read and written in onPageResume.
     */
    object SchoolSharePrefs {
        const val SP_KEY_HAS_ENTERED = "has_entered_find_school_friends_page"
    }
}
