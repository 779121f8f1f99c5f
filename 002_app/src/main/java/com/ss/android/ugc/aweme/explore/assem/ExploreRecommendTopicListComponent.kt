package com.ss.android.ugc.aweme.explore.assem

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.AbilityLocator
import app.ui.AnimationHelper
import app.ui.AnimationSpringBounds
import app.ui.AnimationValues
import app.ui.BackgroundBuilder
import app.ui.BannerBuilder
import app.ui.BannerClosable
import app.ui.ButtonView
import app.ui.ConsumeTouchListener2
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.FeatureFlagProvider
import app.ui.FloatValue
import app.ui.FooterParent
import app.ui.FragmentUtils3
import app.ui.GuideHoleView
import app.ui.HapticHelper
import app.ui.IconParams
import app.ui.ListConfig
import app.ui.ListItemStateAccessor
import app.ui.ListItemStateProperty
import app.ui.NetworkState
import app.ui.NetworkUtils2
import app.ui.OwnerResolver
import app.ui.RecommendTopicListState
import app.ui.RecommendTopicListStates
import app.ui.RecommendTopicSettings
import app.ui.RecommendTopicStateInitializer
import app.ui.RefreshStateProperty7
import app.ui.ReportHelper
import app.ui.ScreenUtils3
import app.ui.SharedPendingState
import app.ui.SharedViewModelLazy
import app.ui.SpringAnimator
import app.ui.StatusModel
import app.ui.SubscribeHelper
import app.ui.SuccessResult
import app.ui.ToastBuilder
import app.ui.TopicClickDebouncer
import app.ui.TopicListContract
import app.ui.TopicPosition
import app.ui.TopicShowReportTask
import app.ui.TopicStatus
import app.ui.ViewModelArgsProviders
import app.ui.ViewModelHelper
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelScopeConfig
import app.ui.ViewModelScopeDefault
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import app.ui.applyMargins
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility
import com.ss.android.ugc.aweme.explore.ability.FirstScreenCheckingAbility
import com.ss.android.ugc.aweme.explore.ability.MiddleBridgeCellAbility
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.explore.scope.ExploreFeedComponentScope
import com.ss.android.ugc.aweme.explore.scope.ExploreFragmentContainerScope
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment
import com.ss.android.ugc.aweme.explore.vm.ExploreRecommendTopicListViewModel
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicFeedSharedVM
import Y.ACListenerS159S0100000_32_I1
import Y.ACListenerS161S0100000_34_I1
import Y.ACListenerS413S0100000_28_I1
import Y.AObjectS97S0100000_32_I1
import Y.AObserverS222S0100000_34_I1
import Y.ARunnableS6S2100000_24_I1
import Y.ARunnableS81S0200000_30_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS108S0110000_34_I1
import kotlin.jvm.internal.AwS17S0111000_34_I1
import kotlin.jvm.internal.AwS225S0300000_34_I1
import kotlin.jvm.internal.AwS399S0200000_34_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

class ExploreRecommendTopicListComponent : ExploreTopicGeneralFeedListComponent(), TopicListContract {

    private var middleBridgeAbility: MiddleBridgeCellAbility? = null
    private var mainHandler: Handler? = null
    private var manageTabAbility: ExploreManageTabAbility? = null
    private var overlayView: View? = null
    var topicInfoBaseY = 0
    var firstShowTime = 0L
    var bannerBuilder: BannerBuilder? = null
    var pinGuideShown = false
    var topicInfoAnimator: SpringAnimator? = null
    var topicSnackBar: ToastBuilder? = null
    var guideHoleView: GuideHoleView? = null

    val topicInfoObserver = AObserverS222S0100000_34_I1(this, 14)
    val pinGuideRunnable = Runnable {
        showPinGuide()
    }
    var pinGuideDelay = 10000L

    val sharedVmHolder = SharedViewModelLazy(
        ExploreTopicFeedSharedVM::class,
        AwS537S0100000_34_I1(this, 323),
        ViewModelKeyFactory(),
        ViewModelHelper.storeOwnerOf(this),
        OwnerResolver.resolve(this),
        AFwS209S0000000_34_I1.`get$arr$`(80),
        AwS535S0100000_32_I1(this, 376),
        ViewModelScopeConfig(this, true, true),
        ViewModelStoreProvider(this)
    )

    val viewModelLazy = ViewModelHelper.createLazy(
        this,
        ViewModelHelper.keyOf(this, ExploreRecommendTopicListViewModel::class),
        ViewModelScopeDefault.INSTANCE,
        ViewModelArgsProviders.DEFAULT,
        AObjectS97S0100000_32_I1(ExploreRecommendTopicListViewModel::class, 102),
        RecommendTopicStateInitializer.INSTANCE,
        null,
        true
    )

    val animators = mutableListOf<SpringAnimator>()
    val topicInfoWidth = DimenUtils.getPxValue(DpConverter.getDpValue(52))
    val topicInfoSpacing = DimenUtils.getPxValue(DpConverter.getDpValue(20))
    var topicEnabled = true
    var guideVisible = true
    var topicShowReportPending = true

    // Full-screen overlay placed over the content while the pin animations run.
    fun getOverlayView(): View {
        return overlayView ?: View(context).also {
            ViewUtils.setLayoutParams(it, ViewGroup.LayoutParams(-1, -1))
            it.setOnTouchListener(ConsumeTouchListener2.INSTANCE)
            overlayView = it
        }
    }

    fun removeOverlayView() {
        val overlay = getOverlayView()
        val content: ViewGroup? = LJJIZ().rootView.findViewById(android.R.id.content)
        if (content != null) {
            ViewUtils.removeFromParent(overlay, content)
        }
    }

    fun addOverlayToContent() {
        val overlay = getOverlayView()
        val content: ViewGroup? = LJJIZ().rootView.findViewById(android.R.id.content)
        content?.addView(overlay)
    }

    fun getRelativeRect(view: View, parent: ViewGroup): Rect {
        val location1 = IntArray(2)
        view.getLocationOnScreen(location1)
        val location2 = IntArray(2)
        parent.getLocationOnScreen(location2)
        location1[0] -= location2[0]
        location1[1] -= location2[1]
        val rect = Rect(location1[0], location1[1], location1[0] + view.width, location1[1] + view.height)
        return rect
    }

    fun animateTopicInfo(show: Boolean) {
        if (show == guideVisible) return
        topicInfoAnimator?.cancel()
        val text = LJJIZ().findViewById<View>(R.id.zmn) ?: return
        guideVisible = show
        val targetY = topicInfoBaseY - topicInfoOffset
        val values = AnimationValues(
            alphaFrom = text.alpha,
            alphaTo = if (!show) 1f else 0f
        )
        if (!show) {
            val hole: View? = LJJIZ().findViewById(R.id.vu3)
            if (hole != null) {
                ViewUtils.setVisibility(View.GONE, hole)
            }
        }
        val animator = AnimationHelper.animate(
            "topic_info_animation_tag",
            safeContext,
            text,
            topicInfoBounds,
            values,
            AwS17S0111000_34_I1(show, this, targetY, 1),
            AwS108S0110000_34_I1(show, this, 1)
        )
        topicInfoAnimator = animator
        animator?.start(true)
    }

    fun animatePinIcon(show: Boolean) {
        val from = if (!show) 0f else 1f
        val to = if (!show) 1f else 0f
        val pinIcon = this.pinIconView ?: return
        val unpinIcon = LJJIZ().findViewById<View?>(R.id.unpin_icon) ?: return
        val topicTextView = this.topicTextView ?: return
        val values = AnimationValues(alphaFrom = from, alphaTo = to)
        val reversedValues = AnimationValues(alphaFrom = to, alphaTo = from)
        AnimationHelper.animate(
            "pin_icon_animation_tag",
            safeContext,
            pinIcon,
            topicInfoBounds,
            values,
            AwS108S0110000_34_I1(show, this, 2),
            AwS568S0100000_34_I1(this, 117)
        )?.also { anim ->
            animators.add(anim)
        }
        AnimationHelper.animate(
            "unpin_icon_animation_tag",
            safeContext,
            unpinIcon,
            topicInfoBounds,
            reversedValues,
            null,
            AwS108S0110000_34_I1(show, this, 3)
        )?.also { anim ->
            animators.add(anim)
        }
        AnimationHelper.animate(
            "unpin_icon_animation_tag",
            safeContext,
            topicTextView,
            topicInfoBounds,
            values,
            null,
            AwS568S0100000_34_I1(this, 118)
        )?.also { anim ->
            animators.add(anim)
        }
    }

    override fun showGuideHole(topic: ViewGroup) {
        this.getMiddleBridgeAbility()?.getRecyclerView()?.layoutManager?.let {
            if (it is ExploreStaggeredGridLayoutManager) {
                it.scrollEnabled = false
            }
        }

        val root = topic.rootView ?: return
        val content = root.findViewById<ViewGroup>(android.R.id.content) ?: return
        val anchorView = content.findViewById<View>(R.id.w86) ?: return
        guideHoleView = context?.let { GuideHoleView(it) }
        guideHoleView?.run {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            setBackgroundColor(0)
            val topicRect = getRelativeRect(topic, content)
            val navRect = getRelativeRect(anchorView, content)
            if (topicRect.top < navRect.top) {
                topicRect.top = navRect.top
            }
            if (topicRect.bottom > navRect.bottom) {
                topicRect.bottom = navRect.bottom
            }
            holeRect = topicRect
            content.addView(this)
            alpha = 0f
            animate()
                .alpha(0.9f)
                .setDuration(150)
                .start()
        }
    }

    override fun hideGuideHole(topic: View) {
        this.getMiddleBridgeAbility()?.getRecyclerView()?.layoutManager?.let {
            if (it is ExploreStaggeredGridLayoutManager) {
                it.scrollEnabled = true
            }
        }
        guideHoleView?.let { hole ->
            hole.animate()
                .alpha(0f)
                .setDuration(150)
                .withEndAction(ARunnableS81S0200000_30_I1(this, hole, 19))
                .start()
        }
    }

    override fun createEmptyStatus(): StatusModel {
        val context = safeContext
        val status = StatusModel()
        val builder = DrawableBuilder()
        builder.resId = R.drawable.na
        val drawable = builder.build(context)
        status.style = 2
        status.icon = drawable
        status.title = context.getString(2131830286)
        val width = DimenUtils.getPxValue(DpConverter.getDpValue(130))
        val height = DimenUtils.getPxValue(DpConverter.getDpValue(96))
        status.iconWidth = width
        status.iconHeight = height
        return status
    }

    override fun createErrorStatus(): StatusModel {
        val status = StatusModel()
        val builder = DrawableBuilder()
        builder.resId = R.drawable.ns
        val drawable = builder.build(safeContext)
        status.style = 2
        status.icon = drawable
        status.title = safeContext.getString(2131829789)
        status.onClick = AwS564S0100000_30_I1(this, 238)
        val width = DimenUtils.getPxValue(DpConverter.getDpValue(130))
        val height = DimenUtils.getPxValue(DpConverter.getDpValue(96))
        status.iconWidth = width
        status.iconHeight = height
        return status
    }

    fun getPinContainer(): ConstraintLayout? = LJJIZ().findViewById(R.id.lip)

    fun shouldShowPinGuide(): Boolean {
        if (!topicEnabled) return false
        val state = getViewModel().state as RecommendTopicListState
        if (RecommendTopicListStates.getListResult(state) !is SuccessResult) {
            return false
        }
        if (pinGuideShown) return false
        val manageTabAbility = getManageTabAbility()
        if (manageTabAbility?.isTopicPinned(topicId, topicName) == true) return false
        return true
    }

    override fun getViewModel(): ExploreRecommendTopicListViewModel =
        viewModelLazy.value as ExploreRecommendTopicListViewModel

    fun showTopicGuide(enterMethod: String) {
        if (!animators.isEmpty()) return
        val topicCount = getManageTabAbility()?.getCustomTopics()?.size ?: 0

        bannerBuilder?.dismiss()
        if (!topicEnabled) return
        HapticHelper(safeContext).perform(0)
        if (getManageTabAbility()?.isTopicPinned(topicId, topicName) == true) {
            addOverlayToContent()
            val id = topicId
            val name = topicName
            val rank: String? = getSearchInfo()?.rank
            val source: String? = getSearchInfo()?.source
            val isTop = getSearchInfo()?.isTop
            val index = getSearchInfo()?.index
            val pinnedCount = getManageTabAbility()?.getCustomTopics()?.size
            ReportHelper.reportPinAction(
                isTop, index, 1,
                pinnedCount,
                id,
                name,
                rank,
                enterMethod,
                source,
                TopicStatus.UNPIN.value
            )
            animatePinIcon(false)
        } else {
            if (topicCount > 15) {
                ToastBuilder(LJJIZ()).apply {
                    setMessage(safeContext.getString(2131830289))
                    setIcon(R.raw.icon_exclamation_mark_circle_fill)
                    setIconTint(R.attr.a2a)
                    show()
                }
                return
            }
            addOverlayToContent()
            topicSnackBar?.dismiss()
            val id = topicId
            val name = topicName
            val rank: String? = getSearchInfo()?.rank
            val source: String? = getSearchInfo()?.source
            val isTop = getSearchInfo()?.isTop
            val index = getSearchInfo()?.index
            val pinnedCount = getManageTabAbility()?.getCustomTopics()?.size
            ReportHelper.reportPinAction(
                isTop, index, 1,
                pinnedCount,
                id,
                name,
                rank,
                enterMethod,
                source,
                TopicStatus.PIN.value
            )
            val containerParent = FragmentUtils3.getFragment(this)?.parentFragment?.view?.parent
            if (containerParent is View) {
                val outlineView: View = containerParent
                val bitmap = AnimationHelper.captureBitmap(outlineView, 0.12f)
                val animImageView = ImageView(context)
                animImageView.clipToOutline = true
                val background = BackgroundBuilder()
                background.radius = DpConverter.getDpValue(6)
                animImageView.background = background.build(animImageView.context)
                animImageView.elevation = outlineView.elevation + 1
                animImageView.setImageBitmap(bitmap)
                val thumbnailHeight = DimenUtils.getPxValue(DpConverter.getDpValue(42)).toFloat()
                ViewUtils.setX(animImageView, outlineView.x)
                ViewUtils.setY(animImageView, outlineView.y)
                outlineView.width
                val scaledHeight = outlineView.height * 0.12f
                val offsetToCell = animImageView.translationY + DimenUtils.getPxValue(DpConverter.getDpValue(30))
                val thumbnailStartY = offsetToCell - thumbnailHeight - scaledHeight
                ViewUtils.setPivotX(animImageView, 0f)
                ViewUtils.setPivotY(animImageView, 0f)
                ViewUtils.setTranslationX(
                    animImageView,
                    animImageView.translationX + DimenUtils.getPxValue(DpConverter.getDpValue(14))
                )
                ViewUtils.setTranslationY(animImageView, offsetToCell)

                val topicInfoRect = getManageTabAbility()?.getTabRect() ?: Rect()
                val topicSize = getManageTabAbility()?.getCustomTopics()?.size ?: 1
                var diffX = topicInfoRect.right + DimenUtils.getPxValue(DpConverter.getDpValue(10))
                if (topicSize <= 1) {
                    diffX /= 2
                }
                val rootTopYInWindow = context?.let { ScreenUtils3.getStatusBarHeight(it) } ?: 0
                val diffY = topicInfoRect.centerY() -
                    (outlineView.top - DimenUtils.getPxValue(DpConverter.getDpValue(12)) - scaledHeight / 2 + rootTopYInWindow)
                val parent = outlineView.parent
                if (parent is ViewGroup) {
                    parent.addView(animImageView)
                    val appearValues = AnimationValues(
                        translationYFrom = offsetToCell,
                        translationYTo = thumbnailStartY,
                        alphaFrom = 0f,
                        alphaTo = 1f,
                        scaleXFrom = 0f,
                        scaleXTo = 1f,
                        scaleYFrom = 0f,
                        scaleYTo = 1f,
                        rotationFrom = 0f,
                        rotationTo = -5f
                    )
                    val disappearValues = AnimationValues(
                        translationXFrom = animImageView.translationX,
                        translationXTo = animImageView.translationX + diffX,
                        translationYFrom = thumbnailStartY,
                        translationYTo = thumbnailStartY + diffY,
                        alphaFrom = 1f,
                        alphaTo = 0f,
                        scaleXFrom = 1f,
                        scaleXTo = 0f,
                        scaleYFrom = 1f,
                        scaleYTo = 0f,
                        rotationFrom = -5f,
                        rotationTo = 10f
                    )
                    val disappearAnim = AnimationHelper.animate(
                        "disappear_thumbnail_animation",
                        safeContext,
                        animImageView,
                        thumbnailDisappearBounds,
                        disappearValues,
                        null,
                        AwS225S0300000_34_I1(this, parent, animImageView, 23)
                    )
                    val appearAnim = AnimationHelper.animate(
                        "appear_thumbnail_animation",
                        safeContext,
                        animImageView,
                        topicInfoAppearBounds,
                        appearValues,
                        null,
                        AwS399S0200000_34_I1(disappearAnim, this, 70)
                    )
                    if (appearAnim != null) {
                        animators.add(appearAnim)
                    }
                }
            }
            animatePinIcon(true)
        }
        animators.forEach { it.start(true) }
    }

    override fun onLoadEmpty() {
    }

    override fun onSetupEmpty() {
    }

    override fun onChange(oldState: NetworkState, newState: NetworkState) {
        if (oldState != newState) {
            if (newState != NetworkState.AVAILABLE) {
                topicEnabled = false
                updateStyle(false)
                return
            }
            topicEnabled = true
            updateStyle(true)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LJJIZ().findViewById<TuxTextView>(R.id.zmn)?.apply {
            val rank = getSearchInfo()?.rank ?: "0"
            // Falls back to the digits of the rank text when it is not a plain number.
            val rankInt = rank.toIntOrNull() ?: rank.filter { it.isDigit() }.toIntOrNull()
            when (rankInt) {
                0 -> {
                    ViewUtils.setViewVisibility(this, View.INVISIBLE)
                }
                null -> {
                    if (rank == "1") {
                        text = context.resources.getQuantityString(2131755203, 1, rank)
                    } else {
                        text = context.resources.getQuantityString(2131755203, 2, rank)
                    }
                }
                else -> {
                    text = context.resources.getQuantityString(2131755203, rankInt, rank)
                }
            }
        }
        LJJIZ().findViewById<ButtonView>(R.id.e_h)?.let { close ->
            ViewUtils.setOnClickListener(close, ACListenerS159S0100000_32_I1(this, 55))
        }

        topicInfoLayout?.run {
            val manageTabAbility = getManageTabAbility()
            if (manageTabAbility?.isTopicPinned(topicId, topicName) == true) {
                pinIconView?.let { ViewUtils.setAlpha(it, 0f) }
                val unpinIcon = LJJIZ().findViewById<TuxIconView?>(R.id.unpin_icon)
                unpinIcon?.let { ViewUtils.setAlpha(it, 1f) }
                val width = topicInfoWidth
                val params = layoutParams
                params.width = width
                ViewUtils.setLayoutParams(this, params)
            } else {
                pinIconView?.let { ViewUtils.setAlpha(it, 1f) }
                val unpinIcon = LJJIZ().findViewById<TuxIconView?>(R.id.unpin_icon)
                unpinIcon?.let { ViewUtils.setAlpha(it, 0f) }
            }
            val position = TopicPosition.TOP.value
            ViewUtils.bindClickListener(TopicClickDebouncer(this@ExploreRecommendTopicListComponent, position), this)
            topicEnabled = NetworkUtils2.isNetworkAvailable(context)
            updateStyle(topicEnabled)
        }
        topicTextView?.addOnLayoutChangeListener(ACListenerS413S0100000_28_I1(this, 8))

        SubscribeHelper.observeState(
            this,
            getViewModel(),
            ListItemStateAccessor.INSTANCE,
            DispatcherProvider.uiDispatcher(),
            AwS599S0100000_34_I1(this, 66),
            4
        )
        getManageTabAbility()?.apply {
            val id = topicId
            val name = topicName
            setCurrentTopic(ExploreCustomTopicResponse(name, id, false, null))
        }
    }

    fun showStatus(isError: Boolean) {
        val status = statusView
        if (status != null) {
            ViewUtils.setStatusViewVisibility(status, 0)
            ViewUtils.updateVisibility(getContentView(), 8)
            val content = getContentView()
            content.scaleX = 0f
            val content1 = getContentView()
            content1.scaleY = 0f
            status.setStatus(if (isError) createErrorStatus() else createEmptyStatus())
            val titleView = status.findViewById<View>(R.id.x78)
            if (titleView != null) {
                val start = (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                val top = (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val end = (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                titleView.applyMargins(start, top, end, DimenUtils.getPxValue(DpConverter.getDpValue(144)))
            }
        }
    }

    override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.enableDiff = false
        config.footerComponent = ExploreRecommendTopicFooterCell::class.java
        config.anim = (RecommendTopicSettings.anim.value as Number).toInt()
        config.autoLoadMore = FooterParent.value > 0
        config.title = "homepage_explore_topic_sheet"
        return config
    }

    fun updateStyle(enableShow: Boolean) {
        val resId: Int
        if (enableShow) {
            resId = R.attr.a2a
            topicInfoLayout?.let {
                val position = TopicPosition.TOP.value
                ViewUtils.bindClickListener(TopicClickDebouncer(this, position), it)
            }
        } else {
            resId = R.attr.a2d
            topicInfoLayout?.let {
                ViewUtils.setClickListener(it, null)
            }
        }
        topicTextView?.setTextColorRes(resId)
        pinIconView?.setTintColorRes(resId)

        val context = safeContext
        kotlin.runCatching {
            topicInfoLayout?.let {
                val builder = BackgroundBuilder()
                builder.bgColor = R.attr.a0q
                builder.radius = context.resources.getDimension(R.dimen.b4)
                it.background = builder.build(context)
            }
        }
    }

    fun getMiddleBridgeAbility(): MiddleBridgeCellAbility? {
        return middleBridgeAbility ?: AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            MiddleBridgeCellAbility::class.java,
            "0"
        ).also {
            middleBridgeAbility = it
        }
    }

    val topicName: String
        get() = getTopicInfo()?.name ?: ""

    val topicId: Long
        get() = getTopicInfo()?.id ?: -1L

    fun getMainHandler(): Handler {
        return mainHandler ?: Handler(Looper.getMainLooper()).also {
            mainHandler = it
        }
    }

    val safeContext: Context
        get() = context ?: LJJIZ().context

    val topicInfoLayout: ConstraintLayout?
        get() = LJJIZ().findViewById(R.id.hxk)

    val pinIconView: TuxIconView?
        get() = LJJIZ().findViewById(R.id.r_q)

    val topicTextView: TuxTextView?
        get() = LJJIZ().findViewById(R.id.ra8)

    fun getManageTabAbility(): ExploreManageTabAbility? {
        return manageTabAbility ?: AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            ExploreManageTabAbility::class.java,
            null
        ).also {
            manageTabAbility = it
        }
    }

    override fun getParentExploreFeedFragment(): BaseExploreFeedFragment? {
        val parentFragment = FragmentUtils3.getFragment(this)?.parentFragment?.parentFragment?.parentFragment
        return parentFragment as? BaseExploreFeedFragment
    }

    fun reportTopicShow() {
        if (!topicShowReportPending) return
        topicShowReportPending = false
        val name = topicName
        val id = topicId.toString()
        val rank = getSearchInfo()?.rank
        ReportHelper.runAsync(TopicShowReportTask(id, name, rank))
    }

    override fun registerScopes() {
        val topicIdText = getTopicInfo()?.id?.toString()
        FragmentUtils3.getFragment(this)?.let { fragment ->
            AbilityLocator.register(
                fragment,
                ExploreFeedComponentScope::class.java,
                this,
                FirstScreenCheckingAbility::class.java,
                this,
                "$topicIdText${getSearchInfo()?.id}"
            )
        }
        FragmentUtils3.getFragment(this)?.let { fragment ->
            AbilityLocator.register(
                fragment,
                ExploreFragmentContainerScope::class.java,
                this,
                MiddleBridgeCellAbility::class.java,
                this,
                "$topicIdText${getSearchInfo()?.id}"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        val data = SharedPendingState.pendingTopic
        if (data.value != null) {
            val parentFragment = FragmentUtils3.getFragment(this)?.parentFragment
            if (parentFragment is TuxSheet) {
                (parentFragment as DialogFragment).dialog?.window?.setDimAmount(0f)
            }
            data.observeForever(topicInfoObserver)
        }
        FeatureFlagProvider.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        FeatureFlagProvider.register(this)
    }

    override fun unregisterScopes() {
        val manageTabAbility = getManageTabAbility()
        if (manageTabAbility?.isTopicPinned(topicId, topicName) == true) return
        FragmentUtils3.getFragment(this)?.let { fragment ->
            AbilityLocator.unregister(
                fragment,
                ExploreFeedComponentScope::class.java,
                FirstScreenCheckingAbility::class.java,
                "${getTopicInfo()?.id?.toString()}${getSearchInfo()?.id}"
            )
        }
        FragmentUtils3.getFragment(this)?.let { fragment ->
            AbilityLocator.unregister(
                fragment,
                ExploreFragmentContainerScope::class.java,
                MiddleBridgeCellAbility::class.java,
                "${getTopicInfo()?.id?.toString()}${getSearchInfo()?.id}"
            )
        }
    }

    override fun onDestroy() {
        animators.forEach {
            it.cancel()
        }
        val manageTabAbility = getManageTabAbility()
        if (manageTabAbility?.isTopicPinned(topicId, topicName) == true) {
            getMiddleBridgeAbility()?.handlePinnedTopic(topicId, topicName)
            getManageTabAbility()?.refreshTabs()
        }
        SharedPendingState.pendingTopic.removeObserver(topicInfoObserver)
        getManageTabAbility()?.setCurrentTopic(null)
        super.onDestroy()
    }

    fun showPinGuide() {
        if (!shouldShowPinGuide()) return
        pinGuideShown = true
        getMainHandler().removeCallbacks(pinGuideRunnable)

        LJJIZ().let {
            if (it is ViewGroup) {
                if (FragmentUtils3.getFragment(this) != null) {
                    val banner = BannerBuilder(it)
                    banner.config.title = safeContext.getString(2131830288)
                    val icon = IconParams()
                    icon.iconRes = R.raw.icon_pin
                    icon.iconTintId = R.attr.a2d
                    banner.setIcon(icon)
                    banner.config.description = LJJIZ().context.getString(2131830290)
                    banner.config.marginTop = DimenUtils.getPxValue(DpConverter.getDpValue(8))
                    banner.config.marginStart = 0
                    banner.config.marginEnd = 0
                    banner.config.isSticky = false
                    banner.config.showFloor = true
                    banner.config.isClosable = BannerClosable.INSTANCE
                    banner.config.onClick = ACListenerS161S0100000_34_I1(this, 49)
                    banner.config.ack = AwS568S0100000_34_I1(this, 116)
                    bannerBuilder = banner
                    banner.show()
                    ReportHelper.runAsync(
                        ARunnableS6S2100000_24_I1(getTopicInfo()?.id, getTopicInfo()?.name, getSearchInfo()?.rank, 1)
                    )
                }
                return
            }
        }
    }

    override fun subscribeState() {
        getViewModel().asyncSubscribe(
            RefreshStateProperty7.INSTANCE,
            this,
            onError = AwS568S0100000_34_I1(this, 119),
            onLoading = AwS537S0100000_34_I1(this, 326),
            onSuccess = AwS568S0100000_34_I1(this, 121)
        )
    }

    override fun subscribeEvents() {
        super.subscribeEvents()
        SubscribeHelper.observeEvent(
            this,
            getViewModel(),
            ListItemStateProperty.INSTANCE,
            DispatcherProvider.uiDispatcher(),
            AwS595S0100000_30_I1(this, 96),
            4
        )
    }

    companion object {
        private val topicInfoBounds = AnimationSpringBounds(FloatValue(322.27f), FloatValue(32.31f))
        private val topicInfoAppearBounds = AnimationSpringBounds(FloatValue(438.65f), FloatValue(29.32f))
        private val thumbnailDisappearBounds = AnimationSpringBounds(FloatValue(194.96f), FloatValue(25.13f))
        private val topicInfoOffset = DimenUtils.getPxValue(DpConverter.getDpValue(52))
    }
}
