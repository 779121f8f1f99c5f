package com.ss.android.ugc.aweme.story.feed.immersive.component

import shared.AbilityHost
import shared.AbilityRegistry
import shared.ActivityLauncher
import shared.ArchiveStoryConfig
import shared.AssemDelegates
import shared.AssemSubscriber
import shared.AvatarStackLoader
import shared.AvatarStackOptions
import shared.AwemeChecks
import shared.AwemeDeletedEvent
import shared.ColorResolver
import shared.ComponentScopes
import shared.DimensionUtils
import shared.EnterPositionResolver
import shared.EnterViewListEvent
import shared.EntranceStateProperty
import shared.EventHandler
import shared.EventPoster
import app.ui.ExposureTracker
import shared.FeedEvent
import shared.FeedParamUtils
import shared.IntentInterceptor
import shared.LaunchToken
import shared.LayoutConfig
import shared.LayoutPreloader
import shared.LazyFactory
import shared.LazyValues
import shared.ListChange
import shared.ListChangeType
import shared.ListItem
import shared.LoadHandle
import shared.MutualStructMapper
import shared.ParamPolicies
import shared.PixelRounding
import shared.ServiceAccessMode
import shared.StoryAwemeFilter
import shared.StoryGalleryParams
import shared.StoryListPicker
import shared.TrackingServices
import shared.UiSchedulers
import shared.VideoStateProperty
import shared.VideoVmConfig
import shared.ViewHelper
import shared.ViewVisibility
import shared.ViewerAvatarConfig
import shared.ViewerEntranceRules
import shared.ViewerEntranceState
import shared.ViewerEntranceVmConfig
import shared.ViewerInsertData
import shared.ViewerInsightHintStore
import shared.ViewerInsightSettings
import shared.ViewerListPerf
import app.ui.ViewerListTypeResolver
import shared.ViewerMobParams
import shared.VmKeys
import shared.VmScopes
import callbacks.ViewModelFactoryLambda
import Y.AwemeResultConsumer
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.crash.Npth
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IAdapterAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.friends.model.MutualUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.ability.StoryViewerEntranceBridgeAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryActivity
import com.ss.android.ugc.aweme.story.feed.immersive.vm.StoryViewerEntranceViewModel
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import app.ui.click.ClickDispatcher2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS134S0400000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

open class StoryViewerEntranceComponent : BaseCellSlotComponent(), StoryViewerEntranceBridgeAbility {
    var storyThoughtManager: IStoryThoughtMyDataManager? = null
    var viewerCountView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var avatarView: SmartImageView? = null
    var rootLayout: ConstraintLayout? = null
    var fallbackCallback: ViewerInsertData? = null
    var disposable: LoadHandle? = null
    var lastAid: String? = null

    val flagValue = ServiceAccessMode.value

    val videoViewModelLazy = AssemDelegates.viewModel(this, VideoViewModel::class, VideoVmConfig.INSTANCE)

    val viewerEntranceVM: StoryViewerEntranceViewModel by AssemDelegates.stateViewModel(
        this,
        VmKeys.keyOf(this, StoryViewerEntranceViewModel::class),
        null,
        VmScopes.DEFAULT,
        ViewModelFactoryLambda(StoryViewerEntranceViewModel::class, 182),
        null,
        ViewerEntranceVmConfig.INSTANCE
    )

    val collectionLazy = LazyFactory.of(AwS529S0100000_26_I1(this, 976))
    val adapterLazy = LazyFactory.of(AwS529S0100000_26_I1(this, 977))
    val abilityOwnerLazy = LazyFactory.of(AwS529S0100000_26_I1(this, 974))

    // Only created for a negative access mode; otherwise the note callback comes from ServiceManager.
    val storyNoteLazy = if (flagValue < 0) LazyValues.create(AFwS149S0000000_26_I1.`get$arr$`(367)) else null

    final override fun canShowEntrance(params: VideoItemParams): Boolean {
        return ViewerEntranceRules.isEligible(params.getAweme())
    }

    final override fun onBind(o: Any) {
        val params = o as VideoItemParams
        if (params.getAweme().getAid() != lastAid) {
            val aid = params.getAweme().getAid()
            if (aid != null) {
                val storyViewerEntranceViewModel = viewerEntranceVM
                val pair = StoryViewerEntranceViewModel.getViewerPreview(params.getAweme())
                val previewAid = pair.aid
                if (previewAid != null) {
                    loadViewerAvatars(
                        previewAid,
                        pair.users,
                        params.getAweme(),
                        pair.count,
                        pair.maxCount
                    )
                } else {
                    loadViewerAvatars(aid, emptyList(), params.getAweme(), null, null)
                }
            }
            lastAid = params.getAweme().getAid()

            val storyViewerEntranceViewModel0 = viewerEntranceVM
            val state0 = viewerEntranceVM.state as ViewerEntranceState
            StoryViewerEntranceViewModel.applyState(state0, params)

            viewerEntranceVM.bindState(viewerEntranceVM.state as ViewerEntranceState, params)

            showViewerInsightHint()

            lastAid == null
        }
    }

    fun loadViewerAvatars(
        storyAid: String?,
        users: List<User>,
        aweme: Aweme?,
        count: Long?,
        maxCount: Long?,
    ) {
        if (storyAid == null) return

        val listType = ViewerListTypeResolver.resolve(aweme)
        val subList = users.subList(0, minOf(users.size, 3))
        val fallbackAction = AwS134S0400000_26_I1(this, maxCount, listType, count, 1)

        if (storyAid != (contentHolder?.params as VideoItemParams).getAweme().getAid()) return

        if (subList.isNotEmpty()) {
            val size = subList.size
            val currentAweme = (contentHolder?.params as VideoItemParams).getAweme()
            if (!ViewerAvatarConfig.isEnabled() || !StoryAwemeFilter.matches(currentAweme) || size >= 3) {
                val context = getContext() ?: return

                if (disposable != null && disposable?.isDisposed() == false) {
                    disposable?.dispose()
                }

                val interactionUsers = ArrayList<MutualUser>(subList.size)
                for (user in subList) {
                    val avatarMedium = user.getAvatarMedium()
                    interactionUsers.add(MutualUser(
                        user.getSecUid(),
                        user.getNickname(),
                        avatarMedium,
                        user.getAvatarThumb(),
                        user.getUid(),
                        null
                    ))
                }

                val interaction = MutualStruct(
                    0,
                    subList.size,
                    interactionUsers,
                    0
                )

                val loadOptions = AvatarStackOptions(
                    PixelRounding.round(DimensionUtils.dp(24)),
                    PixelRounding.round(DimensionUtils.dp(2)),
                    null,
                    0,
                    3,
                    0.8f,
                    0.0f,
                    0,
                    0,
                    LayoutConfig.isRtl(),
                    null,
                    true,
                    true,
                    false,
                    null,
                    235324
                )

                disposable = AvatarStackLoader(context, MutualStructMapper.map(interaction), loadOptions)
                    .load()
                    .observeOn(UiSchedulers.main())
                    .subscribe(AwemeResultConsumer(this, fallbackAction, 28)) as LoadHandle
                return
            }
        }

        avatarView?.let { ViewVisibility.hide(it) }
        fallbackAction.invoke()
        fadeInEntrance()
    }

    final override fun initLayout() {
        LayoutPreloader.load(this, "story_layout_viewer_entrance", true) {
            super.initLayout()
        }
    }

    final override fun onPrepare() {
        runCatching {
            ViewVisibility.show(getView())
        }
    }

    final override fun bindContent() {
        runCatching {
            ViewVisibility.hide(getView())
        }
    }

    fun isSingleStoryMode(): Boolean {
        val from = getHierarchyData().feedContext?.pageParams?.param?.getFrom()
        return when (from) {
            "STORY_ENTRANCE_DEFAULT" -> true
            "STORY_ENTRANCE_ARCHIVE" -> !ArchiveStoryConfig.isEnabled()
            null -> true
            else -> false
        }
    }

    fun fadeInEntrance() {
        if (getView().getVisibility() == View.VISIBLE) return

        ViewHelper.setAlphaValue(getView(), 0.0f)
        ViewVisibility.show(getView())
        getView()
            .animate()
            .alpha(1.0f)
            .setDuration(150L)
            .setInterpolator(android.view.animation.LinearInterpolator())
            .start()
    }

    fun setViewerCountColor(tone: Int) {
        viewerCountView?.let { view ->
            ColorResolver.resolve(tone, view.getContext())?.apply {
                view.setTextColor(toInt())
            }
        }
    }

    final override fun getLayoutResId(): Int {
        return R.layout.fkb
    }

    final override fun onBeforeResume() {
        val params = contentHolder?.params as VideoItemParams?
        if (params != null) {
            val aweme = params.getAweme()
            if (aweme != null && aweme.getAid() != null) {
                val model = viewerEntranceVM
                model.refresh((contentHolder?.params as VideoItemParams).getAweme())
            }
        }

        showViewerInsightHint()
    }

    final override fun onBeforeDestroy() {
        disposable?.dispose()
        EventBus.getDefault().unregister(this)
        val owner = abilityOwnerLazy.value as AbilityHost?
        if (owner != null) {
            AbilityRegistry.unregister(owner, StoryViewerEntranceBridgeAbility::class.java, null)
        }
    }

    final override fun onParentSet() {
        super.onParentSet()
        val owner = abilityOwnerLazy.value as AbilityHost?
        if (owner != null) {
            AbilityRegistry.register(owner, this, StoryViewerEntranceBridgeAbility::class.java, null, null)
        }
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        viewerCountView = view.findViewById(R.id.tv_viewer_count)
        iconView = view.findViewById(R.id.kfn)
        avatarView = view.findViewById(R.id.view_entrance_avatar_view)
        rootLayout = view.findViewById(R.id.e45)

        ViewHelper.runOnView(ClickDispatcher2(this, 30, 42), view)

        AssemSubscriber.subscribe(
            this,
            videoViewModelLazy.value as AssemViewModel<*>,
            VideoStateProperty.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(66),
            6
        )

        hashCode()
        ExposureTracker.track()
        AssemSubscriber.subscribe(
            this,
            viewerEntranceVM,
            EntranceStateProperty.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(67),
            6
        )

        EventBus.getDefault().register(this)
    }

    fun showViewerInsightHint() {
        val params = contentHolder?.params as VideoItemParams?
        val aweme = params?.getAweme() ?: return
        val context = getContext() ?: return
        if (!ViewerInsightSettings.get().enableViewerInsightOverlay || !ViewerEntranceRules.isEligible(aweme)) return
        val pendingAid = ViewerInsightHintStore.pendingAid
        if (pendingAid == null || pendingAid != aweme.getAid()) return

        ViewerInsightHintStore.pendingAid = null
        openViewerEntrance(context, "top_cell_viewlist_hint", null)
    }

    @EventHandler
    fun onViewerListAwemeDeleted(event: AwemeDeletedEvent) {
        if (event.source != "story_views_list_panel") return

        val deletedAweme = event.aweme ?: return

        if (AwemeChecks.isStoryNote(deletedAweme)) {
            if (flagValue < 0) {
                (storyNoteLazy!!.value as StoryNoteStatusChangeCallback).onStoryNoteDelete()
            } else {
                if (storyThoughtManager == null) {
                    storyThoughtManager = ServiceManager.get().getService(IStoryThoughtMyDataManager::class.java)
                }
                storyThoughtManager!!.onStoryNoteDelete()
            }
        }

        if (getHierarchyData().feedContext?.enterFrom == "story_archive") {
            if (deletedAweme.getAid() == (contentHolder?.params as VideoItemParams).getAweme().getAid()) {
                getHierarchyData().feedContext?.eventChannel?.emit(
                    FeedEvent(60, ListChange(ListChangeType.DELETE_ITEM, ListItem(deletedAweme, -1)))
                )
                return
            }
        }

        val adapter = adapterLazy.value as IAdapterAbility?
        if (adapter != null) {
            adapter.removeItem(deletedAweme.getAid() ?: "")
        }

        EventPoster.post(
            FeedEvent(2, deletedAweme.getAid())
        )
    }

    final override fun openViewerEntrance(context: Context, enterMethod: String, fallbackCallback: ViewerInsertData?) {
        val logPb = getHierarchyData().pageParams?.param

        val collectionAbility = collectionLazy.value as StoryCollectionCellAbility?
        var collectionAweme: Aweme?
        val authorUid: String?
        if (collectionAbility != null) {
            collectionAweme = collectionAbility.getCollectionAweme()
            val pickedStory = collectionAweme?.getUserStory()?.getStories()?.let { StoryListPicker.pick(it) }
            authorUid = pickedStory?.getAuthorUid()
        } else {
            collectionAweme = null
            authorUid = null
        }

        if (AwemeChecks.isCurrentUser(authorUid)) {
            collectionAweme = (collectionLazy.value as StoryCollectionCellAbility?)?.getCollectionAweme()?.clone()
        }

        val insertData = if (fallbackCallback == null) this.fallbackCallback else fallbackCallback
        val currentAweme = (contentHolder?.params as VideoItemParams).getAweme()
        val mobParams = StoryGalleryParams(
            collectionAweme,
            currentAweme,
            insertData,
            isSingleStoryMode()
        )

        val eventType = logPb?.getEventType() ?: ""
        val feedEnterFrom: String
        val currentPageFrom: String
        if (logPb == null) {
            feedEnterFrom = ""
            currentPageFrom = ""
        } else {
            feedEnterFrom = FeedParamUtils.feedEnterFrom(logPb)
            currentPageFrom = logPb.getFrom() ?: ""
        }

        val mobFeedParams = ViewerMobParams(
            eventType,
            enterMethod,
            feedEnterFrom,
            currentPageFrom,
            logPb?.getPageType() ?: 0,
            logPb?.getInboxNoticeType() ?: 0,
            logPb?.getInboxNoticeSubType() ?: 0,
            logPb?.getInnerPushType() ?: 0,
            logPb?.getGdLabel() ?: ""
        )

        val hasOtherStories = mobParams.getStoryCollectionAweme()?.getUserStory()?.getStories()?.isNotEmpty() == true

        if (!hasOtherStories) {
            val isSingleMode = isSingleStoryMode()
            val pageFrom = logPb?.getFrom() ?: ""
            val extras = hashMapOf(
                "version" to "1",
                "enter_method" to enterMethod,
                "single_story_mode" to if (isSingleMode) "1" else "0",
                "from" to pageFrom,
                "tt_story_fix_mine_stories_clear_cache" to "1"
            )
            Npth.reportBizException(
                "story_viewer_list_opening_error",
                Throwable(),
                "story_viewer_list_opening_error",
                extras
            )
        }

        val perfEnterFrom = mobFeedParams.feedEnterFrom
        val perfEnterMethod = mobFeedParams.enterMethod
        ViewerListPerf.enterFrom = perfEnterFrom
        ViewerListPerf.enterMethod = perfEnterMethod
        ViewerListPerf.startTime = System.currentTimeMillis()

        val intent = Intent(context, StoryGalleryActivity::class.java).apply {
            putExtra("id", mobParams.getStoryAweme().getAid())
            putExtra("Story_insert_user_wrapper", mobParams.getInsertUserWrapper())
            putExtra("is_single_mode", mobParams.isSingleMode())
            runCatching {
                putExtra("mob_params", mobFeedParams)
            }
        }

        StoryGalleryActivity.pendingStoryAweme = mobParams.getStoryAweme()
        StoryGalleryActivity.pendingCollectionAweme = mobParams.getStoryCollectionAweme()

        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        IntentInterceptor.process(intent, context)

        ActivityLauncher.start(
            context,
            intent,
            LaunchToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkjQC20upIj4zqP7gCU6VhK4ZS38isHjAs34gUnFzFYI4m53bXAyplBGztgufHaNJ6Bt6kZ++HZ5EFDxfm9du8zav9tWh+kDTrqupHVKoyPjZokaXeMnUOBgKifxuoLCTmF56uMWByAF1WFMh2Sir2LsFQhStjy+oJ6wvDzAfogoj1gieHgso4QYWj8BEilL5NoirvlFTwd8G3Cyq+uXGMZvlJareeJawvTAhE11ba4wu0laDHpOevJpugSLCbfQSGM5x8bMyvyFT0A+Nb4dFxBwJm/iqp+4lCBum8Ksq2qXNvOWQTnXPzaZ26nIVWxEMRjsCINF4Xd+zjB7zi5gjG/GJHe1P",
                null
            )
        )

        if (ViewerInsightSettings.get().enableViewerInsightOverlay) {
            if (ViewerEntranceRules.isEligible((contentHolder?.params as VideoItemParams).getAweme())) {
                ViewerInsightHintStore.storage().storeBoolean(ViewerInsightHintStore.hintKey(), true)
            }
        }

        val trackAweme = (contentHolder?.params as VideoItemParams).getAweme()
        val listEnterFrom = getHierarchyData().feedContext?.enterFrom
        val pageFrom = getHierarchyData().pageParams?.param?.getFrom()
        val position = getHierarchyData().feedContext?.position ?: 0
        val fragment = getHierarchyData().feedContext?.fragment
        val scope = ComponentScopes.of(this)

        if (TrackingServices.instance.eventService().shouldTrack(fragment)) {
            EnterViewListEvent().apply {
                eventName = "enter_viewlist"
                setAwemeInfo(position, trackAweme)
                enterFrom = listEnterFrom ?: ""
                val policy = ParamPolicies.DEFAULT
                appendParam("story_type", if (AwemeChecks.isStory(trackAweme)) "story" else "post", policy)
                appendParam(
                    "enter_position",
                    EnterPositionResolver.resolve(scope, listEnterFrom, pageFrom),
                    policy
                )
                post()
            }
        }

        val pagerAbility = adapterLazy.value as FeedCollectionViewPagerAbility?
        pagerAbility?.getPageTimer()?.recordOpenTime(TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
    }
}
