/*
 * Shows a school's user list as a fragment page. A chip row sits on top, and a loading skeleton, a
 * recycler list and an empty-state panel are stacked below it in one frame. The view model is
 * shared at activity scope and drives the page: a request subscription shows or hides the
 * skeleton, and a state subscription shows the empty panel and reports one show event. The list is
 * refreshed on first resume, from the load hook and from the empty-state button. Pixel sizes come
 * from dp values through per-field lazies or nullable cache fields, chosen once by the lazy mode.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers

import common.AbilityLocator
import common.AbilityOwners
import common.ActivityHost
import common.ActivityHostBinder
import common.ActivityScope
import common.AssemScopeUtils
import common.AssemScopes
import common.AssemVMParams
import common.AttrResolver
import common.BulletinRecyclerView
import common.ButtonView
import app.ui.ChipGroupView
import common.DensityUtils
import common.DimensionUtils
import common.ErrorResult
import app.ui.EventTracker16
import common.FragmentScope
import common.HierarchyScope
import common.HierarchyVMLazyFactory
import common.HostArgumentsProducer
import common.HostLifecycleProducer
import common.HostOwnerProducer
import common.HostSavedStateProducer
import common.HostStoreProducer
import common.IconDrawableBuilder2
import common.LazyFieldConfig
import common.LogConfig
import common.NestedScrollWrapper
import common.PageDebugChecker
import common.ResultState
import app.ui.RoundedBorderDrawable
import app.ui.SchoolTabName
import common.SchoolUsersListState
import common.SubscriberConfig
import common.SubscriptionHandle
import common.SuccessResult
import common.TrackAction
import common.applyLayoutParams
import common.applyVisibility
import common.assemLoad

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SchoolFriendsBaseFragment
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class SchoolUsersListFragment : SchoolFriendsBaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiOiw7JyogZyk6JiHELIOSE/Kic8JykqOyY2JiE/ZzwwICojJTogLTc/ZxwwICojJRogLTc/BSYgPAM+KCg+LSs4"

        /**
         * Reports a show event only for an error, or for a success whose items are null or empty.
         * A loading state, or a success with items, returns without tracking. For example, a
         * SuccessResult with an empty list maps to NO_CONTENT and is reported with the given track
         * info and flag.
         */
        @JvmStatic
        fun reportState(
            loadState: Any?,
            items: List<*>?,
            trackInfo: Pair<*, *>?,
            trackFlag: Boolean
        ) {
            val state = when {
                loadState is ErrorResult -> ResultState.ERROR
                loadState is SuccessResult && (items == null || items.isEmpty()) -> ResultState.NO_CONTENT
                else -> return
            }
            EventTracker16.report(TrackAction.SHOW, state, trackInfo, trackFlag, SchoolTabName.USER)
        }

        /**
         * Sets the view's width to a fraction of the screen width in pixels and leaves its height
         * alone. A null view is ignored. On a 1080 px wide screen with ratio 0.24 the width
         * becomes 259 px, because toInt truncates 259.2. If the view has no layout params,
         * wrap-content params are created before the width is set.
         */
        @JvmStatic
        fun setWidthRatio(view: View?, ratio: Float) {
            view ?: return
            val screenWidth = view.context.resources.displayMetrics.widthPixels
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.width = (screenWidth * ratio).toInt()
            view.applyLayoutParams(lp)
        }
    }

    /**
     * Nullable pixel caches used when the lazy mode is not negative. Each is filled on its first
     * read by a getter or an inline expression below. Null means the value has not been computed
     * yet.
     */
    @JvmField
    var topGapPx: Int? = null

    @JvmField
    var marginStartPx: Int? = null

    @JvmField
    var horizontalMarginPx: Int? = null

    @JvmField
    var extraGapPx: Int? = null

    @JvmField
    var contentTopPx: Int? = null

    @JvmField
    var extraPaddingPx: Int? = null

    @JvmField
    var extraOffsetPx: Int? = null

    @JvmField
    var iconHeightPx: Int? = null

    @JvmField
    var iconTopMarginPx: Int? = null

    @JvmField
    var cardGapPx: Int? = null

    @JvmField
    var subtitleBottomPx: Int? = null

    @JvmField
    var extraSpacingPx: Int? = null

    @JvmField
    var bottomGapPx: Int? = null

    @JvmField
    var iconBottomPx: Int? = null

    @JvmField
    var titleBottomPx: Int? = null

    @JvmField
    var sectionGapPx: Int? = null

    /**
     * Container ability cached by the containerAbility getter in non-lazy mode. A null lookup
     * result is not remembered, so the lookup runs again on the next read.
     */
    @JvmField
    var containerAbilityCache: ContainerAbility? = null

    /**
     * Views built in onCreateView and kept for later visibility, text and click updates. They stay
     * null until the view has been created.
     */
    @JvmField
    var chipGroup: ChipGroupView? = null

    @JvmField
    var skeletonLayout: TuxSkeletonLayout? = null

    @JvmField
    var recycler: BulletinRecyclerView? = null

    @JvmField
    var emptyData: LinearLayout? = null

    @JvmField
    var emptyImageView: ImageView? = null

    @JvmField
    var promptTextView: TuxTextView? = null

    @JvmField
    var subtitleTextView: TuxTextView? = null

    @JvmField
    var actionsButton: ButtonView? = null

    @JvmField
    var listOffset: Int = 0

    /**
     * Handle for the state subscription made in observeState. bindViews disposes it and sets it
     * back to null.
     */
    @JvmField
    var subscription: SubscriptionHandle? = null

    /**
     * Makes onResume trigger manualListRefresh only on the first resume of this instance.
     */
    @JvmField
    var hasRefreshed: Boolean = false

    /**
     * Limits the empty or error show report in observeState to one per cycle. initContent clears
     * it, so a retry can report again.
     */
    @JvmField
    var hasReportedShow: Boolean = false

    // A negative mode computes dimensions through the lazies below; otherwise they are cached in the fields above.
    @JvmField
    val lazyMode: Int = LazyFieldConfig.mode

    /**
     * The top gap depends on the container: 2 dp when it can load more for the user tab, otherwise
     * 12 dp. The value is fixed at the first read, so a later change in canLoadMore does not move
     * the chip row.
     */
    @JvmField
    val topGapLazy: Lazy<Int>? = if (lazyMode < 0) lazy {
        val ability = containerAbility
        DensityUtils.toPx(
            DimensionUtils.dp(if (ability != null && ability.canLoadMore(SchoolTabName.USER)) 2 else 12)
        )
    } else null

    @JvmField
    val bottomGapLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(2)) } else null

    @JvmField
    val sectionGapLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(40)) } else null

    @JvmField
    val marginStartLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(0)) } else null

    @JvmField
    val iconHeightLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(96)) } else null

    @JvmField
    val iconTopLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(59)) } else null

    @JvmField
    val extraGapLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(0)) } else null

    @JvmField
    val iconBottomLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(16)) } else null

    @JvmField
    val titleBottomLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(8)) } else null

    @JvmField
    val subtitleBottomLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(24)) } else null

    @JvmField
    val horizontalMarginLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(48)) } else null

    @JvmField
    val contentTopLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(6)) } else null

    @JvmField
    val extraPaddingLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(0)) } else null

    @JvmField
    val extraOffsetLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(0)) } else null

    @JvmField
    val cardGapLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(24)) } else null

    @JvmField
    val extraSpacingLazy: Lazy<Int>? = if (lazyMode < 0) lazy { DensityUtils.toPx(DimensionUtils.dp(0)) } else null

    /**
     * The scope is ActivityScope, so the model is resolved through the activity's owner and store
     * owner, keyed by the view model class name. The fragment and hierarchy branches use this
     * fragment's producers or the hierarchy factory instead. Any other scope throws
     * IllegalArgumentException when the property is built.
     */
    val schoolUsersListVM: SchoolUsersListViewModel by run {
        val scope: Any = ActivityScope
        val vmClass = SchoolUsersListViewModel::class
        val keyFactory = { vmClass.java.name }
        val lazy: AssemVMLazy<SchoolUsersListViewModel> = if (scope == FragmentScope) {
            AssemVMLazy(
                AssemScopeUtils.viewModelClass(this, vmClass), keyFactory, AssemVMParams(),
                HostOwnerProducer(this, true), HostStoreProducer(this, true), { this }, { it },
                HostLifecycleProducer(this, true), HostSavedStateProducer(this, true),
                HostArgumentsProducer(this, true)
            )
        } else if (scope is HierarchyScope) {
            HierarchyVMLazyFactory.create(
                this, scope, AssemScopeUtils.viewModelClass(this, vmClass), keyFactory, { this }, { it },
                null, null, null
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemScopeUtils.viewModelClass(this, vmClass), keyFactory, AssemVMParams(),
                AssemScopeUtils.activityOwner(this), AssemScopeUtils.activityStoreOwner(this), { this }, { it },
                HostLifecycleProducer(this, false), HostSavedStateProducer(this, false),
                HostArgumentsProducer(this, false)
            )
        }
        lazy
    }

    @JvmField
    val containerAbilityLazy: Lazy<ContainerAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.locate(AbilityOwners.of(this, null), ContainerAbility::class.java, null)
    } else null

    /**
     * In lazy mode this reads the lazy. Otherwise it looks the ability up through this fragment's
     * owners and caches only non-null results.
     */
    val containerAbility: ContainerAbility?
        get() {
            if (lazyMode < 0) {
                return containerAbilityLazy!!.value
            }
            var value = containerAbilityCache
            if (value == null) {
                value = AbilityLocator.locate(AbilityOwners.of(this, null), ContainerAbility::class.java, null)
                containerAbilityCache = value
            }
            return value
        }

    /**
     * The dimension getters share one pattern. In lazy mode they read the matching lazy; otherwise
     * the cache field is filled on the first read and reused, so a 59 dp value is converted to
     * pixels only once.
     */
    val iconTopMargin: Int
        get() {
            if (lazyMode < 0) {
                return iconTopLazy!!.value
            }
            var value = iconTopMarginPx
            if (value == null) {
                value = DensityUtils.toPx(DimensionUtils.dp(59))
                iconTopMarginPx = value
            }
            return value
        }

    val horizontalMargin: Int
        get() {
            if (lazyMode < 0) {
                return horizontalMarginLazy!!.value
            }
            var value = horizontalMarginPx
            if (value == null) {
                value = DensityUtils.toPx(DimensionUtils.dp(48))
                horizontalMarginPx = value
            }
            return value
        }

    val bottomGap: Int
        get() {
            if (lazyMode < 0) {
                return bottomGapLazy!!.value
            }
            var value = bottomGapPx
            if (value == null) {
                value = DensityUtils.toPx(DimensionUtils.dp(2))
                bottomGapPx = value
            }
            return value
        }

    val sectionGap: Int
        get() {
            if (lazyMode < 0) {
                return sectionGapLazy!!.value
            }
            var value = sectionGapPx
            if (value == null) {
                value = DensityUtils.toPx(DimensionUtils.dp(40))
                sectionGapPx = value
            }
            return value
        }

    /**
     * Makes the same 2 dp or 12 dp choice as topGapLazy. If no container ability is found at the
     * first read, 12 dp is cached and kept for later reads.
     */
    val topGap: Int
        get() {
            if (lazyMode < 0) {
                return topGapLazy!!.value
            }
            var value = topGapPx
            if (value == null) {
                val containerAbility = containerAbility
                value = DensityUtils.toPx(
                    DimensionUtils.dp(
                        if (containerAbility != null && containerAbility.canLoadMore(SchoolTabName.USER)) (2) else (12)
                    )
                )
                topGapPx = value
            }
            return value
        }

    val cardGap: Int
        get() {
            if (lazyMode < 0) {
                return cardGapLazy!!.value
            }
            var value = cardGapPx
            if (value == null) {
                value = DensityUtils.toPx(DimensionUtils.dp(24))
                cardGapPx = value
            }
            return value
        }

    /**
     * Retries loading and is the empty-state button's click handler. It marks the page loaded and
     * re-arms the one-time show report. It then sets trackFlag to false in state, so the next
     * report carries a false flag, and refreshes the list.
     */
    override fun initContent() {
        isLoaded = true
        hasReportedShow = false
        val model = schoolUsersListVM
        model.setState { copy(trackFlag = false) }
        model.manualListRefresh()
    }

    /**
     * Returns the recycler, which is null until onCreateView has run.
     */
    override fun getCustomView(): View? {
        return recycler
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The root frame holds four children. The skeleton, the list and the empty panel all sit
        // below the chips at sectionGap + topGap + bottomGap. With a container that cannot load
        // more, that is 40 + 12 + 2 = 54 dp.
        val container = FrameLayout(context)
        // The rounded background is applied only when the theme resolves the attribute; otherwise
        // the frame has no background.
        AttrResolver.resolveOptional(R.attr.a04, context)?.let { bgColor ->
            container.background = RoundedBorderDrawable(bgColor)
        }

        val chipGroup = ChipGroupView(context)
        val chipLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        chipLp.topMargin = topGap
        chipLp.marginStart = if (lazyMode < 0) sectionGapLazy!!.value else
            marginStartPx ?: DensityUtils.toPx(DimensionUtils.dp(0)).also {
                marginStartPx = it
            }
        chipLp.bottomMargin = bottomGap
        container.addView(chipGroup, chipLp)
        this.chipGroup = chipGroup

        val skeleton = TuxSkeletonLayout(context)
        // Preview rows repeat from the given item layout. Three of its views get widths of 24%,
        // 37% and 14% of the screen width. findViewById may return null here, and setWidthRatio
        // ignores a null view.
        skeleton.repeatOrientation = 1
        skeleton.previewItemRes = R.layout.ek2
        setWidthRatio(skeleton.findViewById(R.id.pzq), 0.24f)
        setWidthRatio(skeleton.findViewById(R.id.xrh), 0.37f)
        setWidthRatio(skeleton.findViewById(R.id.jkv), 0.14f)
        val skeletonLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        skeletonLp.topMargin = sectionGap + topGap + bottomGap
        container.addView(skeleton, skeletonLp)
        this.skeletonLayout = skeleton

        // The recycler is wrapped and has nested scrolling enabled, so its scrolling works with a
        // scrolling parent.
        val recyclerWrapper = NestedScrollWrapper(context)
        val recycler = BulletinRecyclerView(context, null)
        recycler.isNestedScrollingEnabled = true
        recycler.layoutManager = LinearLayoutManager(context)
        this.recycler = recycler
        recyclerWrapper.addView(
            recycler,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val recyclerLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        recyclerLp.topMargin = sectionGap + topGap + bottomGap
        container.addView(recyclerWrapper, recyclerLp)

        val emptyContainer = LinearLayout(context)
        emptyContainer.orientation = LinearLayout.VERTICAL
        // The empty panel starts hidden. observeState shows it only after a successful load with
        // no items.
        applyVisibility(View.GONE, emptyContainer)
        emptyContainer.setGravity(Gravity.CENTER_HORIZONTAL)

        val imageView = ImageView(context)
        imageView.setImageDrawable(
            IconDrawableBuilder2().apply {
                iconRes = R.drawable.ng
            }.build(context)
        )
        // The icon is 96 dp tall, and its width follows the drawable.
        val iconLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            (if (lazyMode < 0) iconHeightLazy!!.value else
                iconHeightPx ?: DensityUtils.toPx(DimensionUtils.dp(96)).also {
                    iconHeightPx = it
                })
        )
        iconLp.gravity = Gravity.CENTER_HORIZONTAL
        iconLp.topMargin = iconTopMargin
        iconLp.bottomMargin = if (lazyMode < 0) iconBottomLazy!!.value else
            iconBottomPx ?: DensityUtils.toPx(DimensionUtils.dp(16)).also {
                iconBottomPx = it
            }
        emptyContainer.addView(imageView, iconLp)
        this.emptyImageView = imageView

        val titleText = TuxTextView(context)
        titleText.setText(R.string.ksn)
        titleText.setTuxFont(32)
        titleText.setTextColorRes(R.attr.a2a)
        titleText.gravity = Gravity.CENTER_HORIZONTAL
        val titleLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleLp.bottomMargin = if (lazyMode < 0) titleBottomLazy!!.value else
            titleBottomPx ?: DensityUtils.toPx(DimensionUtils.dp(8)).also {
                titleBottomPx = it
            }
        // Title and subtitle are centered and inset by 48 dp on both sides.
        titleLp.marginStart = horizontalMargin
        titleLp.marginEnd = horizontalMargin
        emptyContainer.addView(titleText, titleLp)
        this.promptTextView = titleText

        val subtitleText = TuxTextView(context)
        subtitleText.setText(R.string.ksm)
        subtitleText.setTuxFont(51)
        subtitleText.setTextColorRes(R.attr.a2d)
        subtitleText.gravity = Gravity.CENTER_HORIZONTAL
        val subtitleLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        subtitleLp.bottomMargin = if (lazyMode < 0) subtitleBottomLazy!!.value else
            subtitleBottomPx ?: DensityUtils.toPx(DimensionUtils.dp(24)).also {
                subtitleBottomPx = it
            }
        subtitleLp.marginStart = horizontalMargin
        subtitleLp.marginEnd = horizontalMargin
        emptyContainer.addView(subtitleText, subtitleLp)
        this.subtitleTextView = subtitleText

        // Full-width action button with no text set here. onViewCreated attaches its click
        // listener, which runs initContent.
        val button = ButtonView(context)
        button.buttonSize = 2
        button.buttonVariant = 1
        button.isFullWidth = true
        emptyContainer.addView(
            button,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        this.actionsButton = button

        val emptyLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptyLp.topMargin = sectionGap + topGap + bottomGap
        container.addView(emptyContainer, emptyLp)
        this.emptyData = emptyContainer

        // Attaches the view-tree lifecycle, view model store and saved-state owners to the root
        // for children that look them up, and binds the activity host. runCatching swallows any
        // failure in these steps, so the container is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(container, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(container, this)
            container.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return container
    }

    override fun onResume() {
        // When debug checking is enabled, this logs a warning if the host activity is not the main
        // page. The resume still continues.
        if (PageDebugChecker.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            LogConfig.warn(SchoolUsersListFragment::class.java.name)
        }
        super.onResume()
        if (!hasRefreshed) {
            hasRefreshed = true
            schoolUsersListVM.manualListRefresh()
        }
        // Reports the current state on every resume. reportState itself skips loading states and
        // successes that have items.
        val state = schoolUsersListVM.getState_2() as SchoolUsersListState
        reportState(
            state.listState.loadState,
            state.listState.items,
            state.trackInfo,
            state.trackFlag
        )
    }

    /**
     * Gives the root a 6 dp top margin when its layout params support margins. It then wires the
     * load refresh, the skeleton toggling, the hint text and the button before calling super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { margin ->
            margin.topMargin = if (lazyMode < 0) contentTopLazy!!.value else
                contentTopPx ?: DensityUtils.toPx(DimensionUtils.dp(6)).also {
                    contentTopPx = it
                }
            view.applyLayoutParams(margin)
        }

        // Hands another list refresh to assemLoad.
        assemLoad {
            schoolUsersListVM.manualListRefresh()
        }

        // The skeleton is visible only while the list request is loading; both failure and success
        // hide it.
        schoolUsersListVM.asyncSubscribe(
            SchoolUsersListState::listRequest,
            this,
            onFail = {
                skeletonLayout?.visibility = View.GONE
            },
            onLoading = {
                skeletonLayout?.visibility = View.VISIBLE
            },
            onSuccess = {
                skeletonLayout?.visibility = View.GONE
            }
        )

        val model = schoolUsersListVM
        // Non-sticky subscription that copies the empty hint into the subtitle. A null hint leaves
        // the previous text. schoolName and listState are selected here but not used.
        val config = SubscriberConfig<SchoolUsersListState>()
        config.setSticky(false)
        selectSubscribe(
            model,
            SchoolUsersListState::schoolName,
            SchoolUsersListState::emptyHint,
            SchoolUsersListState::listState,
            config,
            null
        ) { _, emptyHint, _ ->
            emptyHint?.let { subtitleTextView?.text = it }
        }

        // Sets the button's click listener from a coroutine on the fragment's lifecycle scope; a
        // click retries through initContent.
        lifecycleScope.launch {
            actionsButton?.setOnClickListener { initContent() }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Disposes any subscription left from observeState and clears the handle.
     */
    override fun bindViews() {
        subscription?.dispose()
        subscription = null
    }

    /**
     * Shows the empty panel for a success with null or empty items and hides it otherwise,
     * including while loading or after an error. Only the first empty or error outcome is reported
     * until initContent clears hasReportedShow. For example, an error followed by an empty success
     * reports only the error. The subscription scope follows the model's usedInReusedScene
     * setting.
     */
    override fun observeState() {
        val model = schoolUsersListVM
        subscription = selectSubscribe(
            model,
            SchoolUsersListState::listState,
            SchoolUsersListState::trackInfo,
            SchoolUsersListState::trackFlag,
            SchoolUsersListState::schoolName,
            SchoolUsersListState::emptyHint,
            AssemScopes.scopeOf(model.usedInReusedScene),
            null
        ) { listState, trackInfo, trackFlag, _, _ ->
            val empty = listState.loadState is SuccessResult && listState.items.isNullOrEmpty()
            emptyData?.visibility = if (empty) View.VISIBLE else View.GONE
            if ((empty || listState.loadState is ErrorResult) && !hasReportedShow) {
                hasReportedShow = true
                reportState(listState.loadState, listState.items, trackInfo, trackFlag)
            }
        }
    }
}
