/*
 * Runs the like button in the right-side area of a feed video cell. It wires the icon, count and
 * container views to click, touch and long-press handlers, and sends each like request to
 * VideoDiggVM, which tracks likes still in progress and applies state updates. The bound
 * VideoItemParams supplies the aweme; its isLike and userDigg fields decide whether the video
 * counts as liked. Brand like effects are preloaded on bind and downloaded or replayed on a like.
 * Helper objects come either from lazy delegates or from hand-cached fields, depending on
 * lazyInitMode.
 */
package com.ss.android.ugc.aweme.feed.assem.digg

import X.Ability
import X.AbilityProvider
import X.AbilityRegistry
import X.AccountServices
import X.AssemKeys
import X.AssemSubscriptions
import X.AssemViewModelDelegates
import X.AsyncSubscribeSettings
import X.AsyncTaskInfo
import X.AsyncTaskRunner
import X.AwemeGroupIds
import X.BackgroundExecutor
import X.ClickListenerBinder
import X.ComponentNames
import X.CoroutineLauncher
import X.CurrentUserIdInitializer
import X.DescBottomVMInitializer
import X.DiggActionTracker
import X.DiggAnimationSwitch
import X.DiggAreaViewDelegate
import X.DiggAssemInitializer
import X.DiggClickListener
import X.DiggDrawableHelper
import X.DiggError
import X.DiggIconCallbackImpl
import X.DiggIconImageView
import X.DiggLogger
import X.DiggLoggerInitializer
import X.DiggLongPressConfig
import X.DiggLongPressFilter
import X.DiggLongPressRestriction
import X.DiggMonitor
import X.DiggResultCallback
import X.DiggSubscribeTask
import X.DiggSupervisorParams
import X.DiggTimeTracker
import X.DiggTouchListener
import X.DiggVMFactory
import X.DiggVMInitializer
import X.DiggViewHolder
import X.DiggViewPostTask
import X.EffectDownloadListener
import X.EventBusHelper
import X.EventReporter
import X.FeedLog
import X.HapticHelper
import X.HierarchyVMOwner
import X.InteractAbilityInitializer
import X.ItemChangeEvent
import X.LazyInitExperiment
import X.LikeEffectChecker
import X.LikeEffectPlayCallback
import X.LikeEffectPreloadCallback
import X.LikeEffectServiceProvider
import X.LogUtils
import X.LongPressLikeSwitch
import X.MainDispatcher
import X.MainHandlerInitializer
import X.NoNetDiggStartupTask
import X.NoNetDiggTask
import X.NumberParser
import X.PriorityGroup
import X.RealRepostExperiment
import X.RepostPanelEvent
import X.RightAreaStateObserver
import X.RightAreaStateSelector
import X.RightAreaVMFactory
import X.RightAreaVMInitializer
import X.SelfVMOwner
import X.SlotAnimation
import X.SlotConfig
import X.SlotLayoutParams
import X.StartupStage
import X.StartupState
import X.StartupTaskRegistry
import X.StatePassingVMFactory
import X.StatePassingVMInitializer
import X.SupervisorLookup
import X.SupervisorProperty
import X.SyncDiggIconBlock
import X.TaggedDiggLogger
import X.TaskPriority
import X.TaskRunnable
import X.TouchAreaConfigs
import X.TouchAreaHelper
import X.TouchAreaSpec
import X.UpdateAwemeReducer
import X.UpvoteManager
import X.UserService
import X.VMStoreStrategies
import X.VibeDiggAbilityInitializer
import X.VideoEventVMInitializer
import X.VideoPlayVMInitializer
import X.VideoVMInitializer
import X.ViewRectUtils
import X.ViewTouchHelper
import X.WorldCupHelper
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.api.brand.likeeffect.ILikeEffectService
import com.ss.android.ugc.aweme.commercialize.model.SimpleUriAndUrl
import com.ss.android.ugc.aweme.feed.VideoViewCellRootView
import com.ss.android.ugc.aweme.feed.ab.FeedDiggNoNetExp
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.StatePassingVM
import com.ss.android.ugc.aweme.feed.assem.container.RightAreaContainerVM
import com.ss.android.ugc.aweme.feed.assem.desc.bottom.DescBottomViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.vibefeed.ability.IVibeDiggAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.ability.VideoDiggAssemAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import compat.ViewDelegateHelper
import kotlin.Pair
import kotlin.text.b0
import online.lihon.tiktok.R

open class VideoDiggAssem : BaseCellSlotComponent(), ComponentPriorityProtocol,
    VideoDiggAssemAbility, AbilityProvider {
    /**
     * Filled by shouldShowRepostPanel on first use when lazyInitMode >= 0 and never refreshed, so
     * it keeps the user id from that first lookup.
     */
    var currentUserId: String? = null
    var descBottomViewModel: DescBottomViewModel? = null
    var cardState: IVibeDiggAbility? = null
    var cachedLogger: TaggedDiggLogger? = null
    var mainThreadHandler: Handler? = null
    var interactAbility: InteractAreaCommonAbility? = null
    /**
     * Static icon set by onBind or onViewCreated; onDiggIconUpdated compares the icon view's
     * current drawable with it by reference to detect that something else replaced the icon.
     */
    var mDiggDrawable: Drawable? = null
    /**
     * Created on demand by diggViewHolder and filled with view references in onViewCreated.
     */
    var mDigg: DiggViewHolder? = null
    var mPressIndicator: Boolean = false
    var actionTracker: DiggActionTracker? = null
    var diggFlag: Boolean = false

    // 小于 0 时各字段走 lazy 初始化，否则在首次访问时手动缓存
    val lazyInitMode: Int = LazyInitExperiment.value

    /**
     * Only one source is used per instance: when lazyInitMode < 0 these Lazy fields exist and the
     * matching hand-cached fields stay null; otherwise these are null. Every !! read is guarded by
     * the same lazyInitMode < 0 test.
     */
    val interactAbilityLazy: Lazy<*>? =
        if (lazyInitMode < 0) lazy(InteractAbilityInitializer(this)) else null
    val descBottomVMLazy: Lazy<*>? =
        if (lazyInitMode < 0) lazy(DescBottomVMInitializer(this)) else null

    private val statePassingVM: StatePassingVM by AssemViewModelDelegates.assemViewModel(
        this,
        AssemKeys.keyOf(this, StatePassingVM::class),
        SelfVMOwner.INSTANCE,
        VMStoreStrategies.DEFAULT,
        StatePassingVMFactory(StatePassingVM::class),
        null,
        StatePassingVMInitializer.INSTANCE
    )
    private val diggVM: VideoDiggVM by AssemViewModelDelegates.assemViewModel(
        this,
        AssemKeys.keyOf(this, VideoDiggVM::class),
        HierarchyVMOwner.INSTANCE,
        VMStoreStrategies.DEFAULT,
        DiggVMFactory(VideoDiggVM::class),
        null,
        DiggVMInitializer.INSTANCE
    )
    private val rightAreaVM: RightAreaContainerVM by AssemViewModelDelegates.assemViewModel(
        this,
        AssemKeys.keyOf(this, RightAreaContainerVM::class),
        HierarchyVMOwner.INSTANCE,
        VMStoreStrategies.DEFAULT,
        RightAreaVMFactory(RightAreaContainerVM::class),
        null,
        RightAreaVMInitializer.INSTANCE
    )

    val videoVMLazy: Lazy<*> =
        AssemViewModelDelegates.lazyViewModel(this, VideoViewModel::class, VideoVMInitializer.INSTANCE)
    val videoPlayVMLazy: Lazy<*> =
        AssemViewModelDelegates.lazyViewModel(this, VideoPlayViewModel::class, VideoPlayVMInitializer.INSTANCE)
    val videoEventVMLazy: Lazy<*> =
        AssemViewModelDelegates.lazyViewModel(this, VideoEventDispatchViewModel::class, VideoEventVMInitializer.INSTANCE)
    /**
     * Its value may be null; onViewCreated then substitutes an empty DiggSupervisorParams, so
     * callers never see a missing supervisor.
     */
    val supervisorLazy: SupervisorProperty<DiggSupervisorParams> =
        SupervisorProperty(checkSupervisorPrepared(), SupervisorLookup(this, DiggSupervisorParams::class.java, null))
    val lazyDispatch: Lazy<*>? =
        if (lazyInitMode < 0) lazy(VibeDiggAbilityInitializer(this)) else null
    val lazyLogger: Lazy<*>? =
        if (lazyInitMode < 0) lazy(DiggLoggerInitializer()) else null
    val lazyFeature: Lazy<*>? =
        if (lazyInitMode < 0) lazy(CurrentUserIdInitializer()) else null
    val lazyValue: Lazy<*>? =
        if (lazyInitMode < 0) lazy(MainHandlerInitializer()) else null
    val diggHelperLazy: Lazy<*> = lazy(DiggAssemInitializer(this))
    /**
     * One listener instance is bound to all four click targets in onViewCreated, so a click
     * anywhere in the like area reaches the same handler.
     */
    val diggClickListener: DiggClickListener = DiggClickListener(this)

    final override val actionViewRect: Rect?
        get() {
            // Visibility is checked on contentView, but the rectangle is measured from the icon
            // view g65 inside it. When contentView is not VISIBLE the result is null rather than
            // an empty rect.
            val actionView = contentView
            var actionViewGlobalRect: Rect? = null

            if (actionView.visibility == View.VISIBLE) {
                actionViewGlobalRect = Rect()
                contentView.findViewById<View>(R.id.g65)
                    .getGlobalVisibleRect(actionViewGlobalRect)
            }
            return actionViewGlobalRect
        }

    /**
     * Long press only ever adds a like, never removes one. For example, an aweme with isLike false
     * and userDigg 0 is liked under the name "long_press_like", while an already-liked aweme is
     * left as is.
     */
    final override fun onLongPressGesture() {
        val aweme = (itemModel?.data as VideoItemParams).aweme
        if (!isAwemeLiked(aweme)) {
            LogUtils.i("VideoDiggAssem", "Video not liked, executing digg for aweme: ${aweme.aid}")
            performDigg(contentView.findViewById(R.id.g6a), "long_press_like")
        }

        // 震动反馈
        if ((DiggLongPressConfig.hapticMode.value as Number).toInt() == 2) {
            context?.let {
                HapticHelper(it).perform(0)
            }
        }
    }

    /**
     * Reacts only when the icon holds a non-null drawable that is a different object from
     * mDiggDrawable. The sync block is launched on the main dispatcher within the view model's
     * scope, so it is cancelled along with that scope.
     */
    final override fun onDiggIconUpdated() {
        val drawable = contentView.findViewById<ImageView>(R.id.g65).drawable
        if (drawable != null && drawable != mDiggDrawable) {
            CoroutineLauncher.launch(
                diggViewModel().viewModelScope,
                MainDispatcher.dispatcher,
                null,
                SyncDiggIconBlock(this, null),
                2
            )
        }
    }

    final override fun componentName(): String {
        return ComponentNames.of(this)
    }

    final override fun onItemUnbound() {
        // Counterpart of onItemBound: clears the context handed to the view model so it is not
        // held after the item leaves.
        diggViewModel().bindContext(null)
    }

    // 当前用户已转发过该视频时不再弹出转发面板
    fun shouldShowRepostPanel(): Boolean {
        val manager = UpvoteManager.INSTANCE
        // A video that UpvoteManager says cannot be reposted never shows the panel, before any
        // upvote is checked.
        if (!manager.canRepost((itemModel?.data as VideoItemParams).aweme)) {
            return false
        }
        val list: UpvoteList? = manager.getUpvoteList((itemModel?.data as VideoItemParams).aweme.aid)
        val upvotes: List<UpvoteStruct>? = list?.upvotes
        if (upvotes != null) {
            for (struct in upvotes) {
                val user: User? = struct.user
                val uid = user?.uid
                // The current user id is asked for inside the loop, but in the cached mode it is
                // fetched once and reused for the remaining entries.
                val currentUid: Any? = if (lazyInitMode < 0) {
                    lazyFeature!!.value
                } else {
                    currentUserId ?: (AccountServices.userService() as UserService).curUserId.also {
                        currentUserId = it
                    }
                }
                // An upvote by the current user blocks the panel. With RealRepostExperiment off,
                // any such upvote returns false. With it on, only one whose isRealVideoRepost is
                // true does; a non-real one is skipped and the loop continues. An empty or null
                // upvote list returns true.
                if (uid == currentUid && !(RealRepostExperiment.isEnabled() && !struct.isRealVideoRepost)) {
                    return false
                }
            }
        }
        return true
    }

    fun diggViewModel(): VideoDiggVM {
        return diggVM
    }

    /**
     * Built once per assem. The enabled flag is computed at creation from DiggAnimationSwitch and
     * is false when there is no context; it is not recomputed later.
     */
    fun diggViewHolder(): DiggViewHolder =
        if (mDigg == null) {
            DiggViewHolder().also { mDigg = it }.apply {
                enabled = context?.let {
                    !DiggAnimationSwitch.isDisabled(it)
                } ?: false
            }
        } else {
            mDigg!!
        }

    fun videoViewModel(): VideoViewModel {
        return videoVMLazy.value as VideoViewModel
    }

    fun diggLogger(): DiggLogger {
        if (lazyInitMode < 0) {
            return lazyLogger!!.value as DiggLogger
        }
        // Same caching pattern as mainHandler: one TaggedDiggLogger is created on first call and
        // reused afterwards.
        return cachedLogger ?: TaggedDiggLogger("VideoDiggAssem").also { cachedLogger = it }
    }

    /**
     * Same rule as isAwemeLiked: isLike false with userDigg 1 still counts as liked. A missing or
     * non-VideoItemParams item throws here.
     */
    final override fun isDigged(): Boolean {
        return (itemModel?.data as VideoItemParams).aweme.isLike ||
            (itemModel?.data as VideoItemParams).aweme.userDigg != 0
    }

    final override fun onCreate() {
        super.onCreate()
        FeedLog.INSTANCE.i("common_feed", "VideoDiggAssem", "onCreate: $this")
    }

    final override fun onParentSet() {
        super.onParentSet()
        // Registration comes after super.onParentSet, so the registry sees this assem once it has
        // a parent; provideAbility then answers lookups.
        AbilityRegistry.register(this)
    }

    final override fun getDiggCount(): Long? {
        // Returns null when the count view is missing or its text is null.
        val countText = contentView.findViewById<AppCompatTextView>(R.id.g6b)?.text?.toString()
            ?: return null

        // Traced: "1234" is digits-only and is parsed to 1234. Text such as "1.2K" fails the
        // digits test and becomes 10000 when b0.LJJJJIZL returns false for it, otherwise null.
        return when {
            TextUtils.isDigitsOnly(countText) -> NumberParser.parseLong(countText)
            !b0.LJJJJIZL(countText) -> {
                // 非纯数字（如缩写后的计数）时按 10000 处理
                10000L
            }
            else -> null
        }
    }

    open fun subscribeRightArea() {
        AssemSubscriptions.subscribe(
            this,
            rightAreaVM as AssemViewModel<*>,
            RightAreaStateSelector.INSTANCE,
            null,
            RightAreaStateObserver(),
            6
        )
    }

    final override fun getDiggContainer(): View {
        return containerView
    }

    final override fun performGestureDigg(motionEventDesc: String?) {
        // A null gesture description falls back to "click_like", which performDigg then reports
        // unchanged.
        performDigg(contentView.findViewById(R.id.g6a), motionEventDesc ?: "click_like")
    }

    final override fun onItemBound(param: VideoItemParams?) {
        diggViewModel().bindContext(context)
    }

    /**
     * Subscription work is queued on AsyncTaskRunner rather than run inline; the enabled flag from
     * AsyncSubscribeSettings is passed into the task info with async priority.
     */
    final override fun onAsyncSubscribe(view: View) {
        val enabled = AsyncSubscribeSettings.enabled.value as Boolean
        val task = DiggSubscribeTask(this)
        val info = AsyncTaskInfo("VideoDiggAssem_SubscribeAsync", enabled, TaskPriority.ASYNC_PRIORITY, -20)
        AsyncTaskRunner.INSTANCE.submit(info, null, TaskRunnable(task))
    }

    /**
     * Returns true when the press was consumed: panel shown, like sent, or already liked. Returns
     * false when long press is disabled or any step throws.
     */
    fun handleLongPress(view: View): Boolean {
        try {
            if (!isLongPressEnabled()) {
                LogUtils.i("VideoDiggAssem", "filter disable long press")
                return false
            }

            // Haptic feedback is on for any mode above 0 and may be turned off again below when
            // the video is already liked.
            view.isHapticFeedbackEnabled = (DiggLongPressConfig.hapticMode.value as Number).toInt() > 0

            val aweme = (itemModel?.data as VideoItemParams).aweme

            LogUtils.i(
                "VideoDiggAssem",
                "Long press detected on digg button for aweme: ${aweme.aid}, view: ${view::class.simpleName}, current like = ${isAwemeLiked(aweme)}"
            )

            if (shouldShowRepostPanel()) {
                // 展示转发面板
                val pairs = arrayOf(
                    Pair((itemModel?.data as VideoItemParams).mEventType, "enter_from"),
                    Pair(-1, "reposted"),
                    Pair("long_press_like_panel", "panel_source"),
                    Pair(AwemeGroupIds.groupIdOf((itemModel?.data as VideoItemParams).aweme), "group_id"),
                    Pair(
                        if (WorldCupHelper.isWorldCupAweme((itemModel?.data as VideoItemParams).aweme)) "fifa_world_cup" else "normal",
                        "scene"
                    )
                )
                EventReporter.report("repost_button_show", pairs)

                // The panel is opened by posting an event with the aweme id; this method returns
                // right after, so no like is sent in this case.
                EventBusHelper.post(RepostPanelEvent(aweme.aid, 1))

                return true
            }

            // Without a panel, a long press on an unliked video acts like a tap and sends a like
            // reported as click_like.
            if (!isAwemeLiked(aweme)) {
                LogUtils.i("VideoDiggAssem", "long press rollback to click like: ${aweme.aid}")
                performDigg(contentView.findViewById(R.id.g6a), "long_press_like")
                return true
            }

            // 已点赞时关闭长按震动
            view.isHapticFeedbackEnabled = false

            return true
        } catch (ignored: Exception) {
            return false
        }
    }

    fun eventChangeAweme(eo: ItemChangeEvent<out VideoItemParams>?) {
        // A null event is ignored. A null item is still passed to the reducer as a null aweme
        // after logging nulls.
        if (eo == null) {
            return
        }
        val vm = diggViewModel()
        val aweme: Aweme? = eo.item?.aweme
        vm.logger().log("updateAweme: aid: ${aweme?.aid}, userDigg: ${aweme?.isLike}, diggCount: ${aweme?.statistics?.diggCount}")
        vm.setState(UpdateAwemeReducer(vm, aweme))
    }

    final override fun onBind(item: Any?) {
        val param = item as VideoItemParams
        FeedLog.INSTANCE.i("common_feed", "VideoDiggAssem", "onBind: $this, item: $param")
        val statistics: AwemeStatistics? = param.aweme.statistics
        diggLogger().log("onBind containerView : ${containerView.visibility} contentView : ${contentView.visibility} aid: ${param.aweme.aid ?: ""} userDigg: ${param.aweme.isLike}, diggCount: ${statistics?.diggCount ?: 0L}")
        // With a like effect, the effect service loads and sets the icon, so mDiggDrawable is not
        // set on this path. hasDiggAction is raised when the view model's current item, not the
        // newly bound one, is already liked.
        if (LikeEffectChecker.hasLikeEffect(param.aweme)) {
            (diggViewModel().item as VideoItemParams?)?.aweme?.let {
                if (it.isLike) {
                    diggViewModel().hasDiggAction = true
                }
            }
            val callback = LikeEffectPreloadCallback(this, param)
            val service: ILikeEffectService? = LikeEffectServiceProvider.getService()
            service?.loadEffect(context, param.aweme, false, callback)
        } else {
            // Caches the drawable before setting it so onDiggIconUpdated can tell this icon from
            // one set elsewhere.
            mDiggDrawable = DiggDrawableHelper.getDiggDrawable(context, param.aweme)
            contentView.findViewById<DiggIconImageView>(R.id.g65).setImageDrawable(mDiggDrawable)
        }
        val ability: InteractAreaCommonAbility?
        if (lazyInitMode < 0) {
            // The lazy lookup result is not cached in interactAbility, so the field stays null in
            // this mode.
            ability = interactAbilityLazy!!.value as InteractAreaCommonAbility?
        } else {
            val cached = interactAbility
            // Once an ability has been found, later binds reuse it and skip the registry search. A
            // failed lookup leaves the field null, so the search repeats on the next bind.
            if (cached != null) {
                cached.attachDigg(this)
                return
            }
            ability = AbilityRegistry.find(
                AbilityRegistry.scopeOf(this),
                InteractAreaCommonAbility::class.java,
                null
            )
            interactAbility = ability
        }
        ability?.attachDigg(this)
    }

    final override fun onViewCreated(view: View) {
        FeedLog.INSTANCE.i("common_feed", "VideoDiggAssem", "onViewCreated: $this")

        // super.onViewCreated runs first so containerView and contentView are ready before they
        // are read below.
        super.onViewCreated(view)

        val vm = diggViewModel()
        val supervisor = supervisorLazy.value ?: DiggSupervisorParams()
        // The global UI callback from the supervisor wins; only when it is null is the feed
        // context's duration provider used instead.
        val requestCallback = supervisor.globalRequestUICallback ?: feedContext().durationProvider
        vm.supervisorParams = DiggSupervisorParams(
            supervisor.videoRequestUICallback,
            supervisor.videoRequestMemCallback,
            supervisor.videoCoverBindCallback,
            supervisor.videoCoverClearCallback,
            supervisor.videoEnterCallback,
            supervisor.videoExitCallback,
            requestCallback
        )

        // Uses the view's context rather than the assem's; onBind may later replace this drawable.
        mDiggDrawable = DiggDrawableHelper.getDiggDrawable(view.context, (itemModel?.data as VideoItemParams).aweme)
        // The holder must be filled before any like runs, since the view model reaches these views
        // through it.
        diggViewHolder().apply {
            containerView = this@VideoDiggAssem.containerView
            diggAreaView = this@VideoDiggAssem.contentView
            diggIconView = this@VideoDiggAssem.contentView.findViewById(R.id.g6a)
            diggIcon = this@VideoDiggAssem.contentView.findViewById(R.id.g65)
            diggTextView = this@VideoDiggAssem.contentView.findViewById<TuxTextView>(R.id.g6b)
        }
        // The icon, count, g6o row and container all share diggClickListener, so a tap on any of
        // them triggers the same like.
        ClickListenerBinder.bindFrameLayout(contentView.findViewById<FrameLayout>(R.id.g6a), diggClickListener)
        ViewDelegateHelper.setDelegate(contentView.findViewById(R.id.g6o), DiggAreaViewDelegate())
        ClickListenerBinder.bindTextView(contentView.findViewById<TuxTextView>(R.id.g6b), diggClickListener)
        ClickListenerBinder.bindLinearLayout(contentView.findViewById<LinearLayout>(R.id.g6o), diggClickListener)
        ClickListenerBinder.bindContainer(diggClickListener, containerView)

        // DiggViewPostTask is posted to contentView, so it runs on the main thread after this
        // method returns.
        HandlerHook.viewPost(contentView, DiggViewPostTask(this))

        // All four views get the same touch expansion spec, read from TouchAreaConfigs.diggArea.
        val touchArea = TouchAreaConfigs.diggArea
        TouchAreaHelper.expand(contentView.findViewById(R.id.g6a), touchArea.value as TouchAreaSpec)
        TouchAreaHelper.expand(contentView.findViewById(R.id.g6b), touchArea.value as TouchAreaSpec)
        TouchAreaHelper.expand(contentView.findViewById(R.id.g6o), touchArea.value as TouchAreaSpec)
        TouchAreaHelper.expand(containerView, touchArea.value as TouchAreaSpec)

        // 向上查找所在的 VideoViewCellRootView
        var root: ViewParent? = containerView.parent
        // The walk stops at the first VideoViewCellRootView or at the top of the hierarchy; if
        // none is found, no icon callback is installed.
        while (root != null && root !is VideoViewCellRootView) {
            root = root.parent
        }
        if (root is VideoViewCellRootView) {
            root.setDiggIconCallback(DiggIconCallbackImpl(this))
        }

        // Each view gets its own DiggTouchListener; a missing view or null container is simply
        // skipped.
        contentView.findViewById<View>(R.id.g6a)?.let {
            ViewTouchHelper.attach(it, DiggTouchListener(it, this))
        }
        contentView.findViewById<View>(R.id.g6b)?.let {
            ViewTouchHelper.attach(it, DiggTouchListener(it, this))
        }
        contentView.findViewById<View>(R.id.g6o)?.let {
            ViewTouchHelper.attach(it, DiggTouchListener(it, this))
        }
        containerView?.let {
            ViewTouchHelper.attach(it, DiggTouchListener(it, this))
        }

        // The no-net like task only runs when the config exists and enable is exactly 1. Before
        // startup finishes it is registered as a startup task; afterwards it runs on the
        // background executor.
        val config = FeedDiggNoNetExp.getConfig()
        if (config != null && config.enable == 1) {
            if (!StartupState.isFinished()) {
                StartupTaskRegistry.register(StartupStage.SATRTUP, NoNetDiggStartupTask())
                return
            }
            BackgroundExecutor.execute(NoNetDiggTask())
        }
    }

    /**
     * Answers only while long press is enabled and contentView is both VISIBLE and attached to a
     * window; otherwise every touch is outside.
     */
    final override fun isTouchInDiggArea(touchX: Float, touchY: Float): Boolean {
        if (!isLongPressEnabled()) {
            return false
        }
        if (contentView.visibility == View.VISIBLE) {
            if (!contentView.isAttachedToWindow) {
                return false
            }
            // A failure while measuring is treated as no rect, so the touch counts as outside
            // rather than throwing.
            val actionViewGlobalRect = runCatching {
                ViewRectUtils.getGlobalRect(contentView)
            }.getOrNull() as Rect?
            return actionViewGlobalRect != null &&
                actionViewGlobalRect.contains(touchX.toInt(), touchY.toInt())
        }
        return false
    }

    /**
     * The monitor sees every attempt, even ones blocked below. The name is reported as is unless
     * it is "click_like" or "long_press_like", e.g. "double_click" stays "double_click".
     */
    fun performDigg(view: View?, name: String) {
        val aweme = (itemModel?.data as VideoItemParams).aweme
        val eventType = (diggViewModel().item as VideoItemParams?)?.mEventType ?: ""
        // 长按点赞同样按 click_like 上报
        val indicator = if (name != "click_like" && name != "long_press_like") name else "click_like"
        DiggMonitor.onDiggClick(aweme, eventType, indicator)
        // Blocks a second like on the same aid while one is still in progress and reports it with
        // error code 3012. The timer and request are skipped in that case.
        if (diggViewModel().isDigging((itemModel?.data as VideoItemParams).aweme.aid)) {
            DiggMonitor.onDiggBlocked(
                (itemModel?.data as VideoItemParams).aweme,
                DiggError(3012, "video is digging")
            )
            return
        }
        // The timer starts only for requests that actually go out; DiggResultCallback receives the
        // view and the original, unmapped name.
        DiggTimeTracker.start()
        diggViewModel().performDigg(DiggResultCallback(this, view, name))
    }

    /**
     * 命中点赞特效时处理特效：已有缓存直接交给特效服务并返回 false，否则加载特效资源并返回 true。
     */
    fun playLikeEffect(
        aweme: Aweme?,
        animationView: View?,
        diggDrawableHelper: DiggDrawableHelper?,
        enterFrom: String,
        isVibeFeed: Boolean
    ): Boolean {
        // hasDiggAction is raised on every call, including ones that return false without touching
        // any effect.
        diggViewModel().hasDiggAction = true
        // The effect path needs a helper, an aweme that has a like effect, and either not yet
        // liked or a vibe feed. For example, a liked aweme in a vibe feed still qualifies, while
        // the same aweme outside a vibe feed returns false.
        if (diggDrawableHelper != null && aweme != null && (!aweme.isLike || isVibeFeed) &&
            LikeEffectChecker.hasLikeEffect(aweme)
        ) {
            val animationContext: Context? = animationView?.context
            val service: ILikeEffectService? = LikeEffectServiceProvider.getService()
            // When the service already holds a cached effect for this context and aweme, it is
            // handed over directly and no download starts.
            if (service != null && service.getCachedEffect(animationContext, aweme) != null) {
                LikeEffectServiceProvider.handleCachedEffect(aweme, enterFrom)
                return false
            }
            val startTime = System.currentTimeMillis()
            val oContext = context
            val likeListener = LikeEffectPlayCallback(startTime, aweme, enterFrom, this, diggDrawableHelper, animationView)
            val oSimpleUriAndUrl: SimpleUriAndUrl? = LikeEffectChecker.getEffectResource(aweme)
            var oUrl: String? = null
            var oUri: String? = null
            if (oSimpleUriAndUrl != null) {
                oUrl = oSimpleUriAndUrl.url
                oUri = oSimpleUriAndUrl.uri
            }
            // The download starts only with a context and a non-empty url and uri. The method
            // still returns true when it is skipped, so true means the effect path was taken, not
            // that a download began.
            if (oContext != null && oUrl != null && oUrl.isNotEmpty() && oUri != null && oUri.isNotEmpty()) {
                LikeEffectServiceProvider.getService()
                    ?.downloadEffect(oContext, oUrl, oUri, EffectDownloadListener(likeListener))
            }
            return true
        }
        return false
    }

    /**
     * The slot hooks below return fixed values: no slot config, animation, layout params or
     * priority group, and not high priority, lazy or preloaded. setPreloaded ignores its argument.
     */
    final override fun getSlotConfig(): SlotConfig? {
        return null
    }

    final override fun isHighPriority(): Boolean {
        return false
    }

    final override fun setPreloaded(preloaded: Boolean) {}

    final override fun getSlotAnimation(): SlotAnimation? {
        return null
    }

    override fun layoutResId(): Int {
        return R.layout.ba2
    }

    final override fun slotName(): String {
        // The fixed name of this slot in the right container.
        return "right_container_digg"
    }

    final override fun getPriorityGroup(): PriorityGroup? {
        return null
    }

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Returns a handler on the main looper: the lazy delegate's in lazy mode, otherwise one
     * created on first call and cached in mainThreadHandler.
     */
    fun mainHandler(): Handler {
        if (lazyInitMode < 0) {
            return lazyValue!!.value as Handler
        }
        return mainThreadHandler ?: Handler(Looper.getMainLooper()).also { mainThreadHandler = it }
    }

    final override fun getSlotLayoutParams(): SlotLayoutParams? {
        return null
    }

    final override fun isLazyLoad(): Boolean {
        return false
    }

    /**
     * Only the hash code of the requested class name is compared with a fixed value; a match
     * returns this assem as the ability and any other name returns null.
     */
    final override fun provideAbility(abilityClass: String): Ability? {
        if (abilityClass.hashCode() != -429318727) {
            return null
        }
        return this
    }

    final override fun isPreload(): Boolean {
        return false
    }

    companion object {

        /**
         * All four gates must pass, checked in order: the filter's block, the enabled config, the
         * restriction check, then the switch. The first failing gate returns false.
         */
        @JvmStatic
        fun isLongPressEnabled(): Boolean {
            if (DiggLongPressFilter.shouldBlock()) {
                return false
            }

            if (!(DiggLongPressConfig.enabled.value as Boolean)) {
                return false
            }

            if (DiggLongPressRestriction.isRestricted())
                return false

            if (!LongPressLikeSwitch.isOn()) {
                return false
            }

            return true
        }

        /**
         * Either flag is enough: isLike true, or any non-zero userDigg, counts as liked.
         */
        @JvmStatic
        fun isAwemeLiked(aweme: Aweme): Boolean {
            return aweme.isLike || aweme.userDigg != 0
        }
    }
}
