/*
 * Turns a player-state callback into entry into a full-page detail view for the current photo
 * post. invoke checks the lifecycle, the state's canEnter flag, the view model's isInFullPage
 * flag, a per-item feature switch and the entrance mechanism. It then collects player, session,
 * layout, scene and notice data from the assem and its abilities into a PostModeDetailParams,
 * marks the photo view model as in full page, and passes everything to
 * ComponentProvider.openDetail. Before gathering, ensureCommentFinished preloads comments, limited
 * by an experiment value or by a time-and-item throttle kept in fields of the assem. All item data
 * is read through the currentItemParams extension, which casts the holder's item on every access.
 */
package app.ui

import app.runnable.PhotoNavigateRunnable
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.bytedance.als.extensions.runAfterDelay
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility
import com.ss.android.ugc.aweme.feed.assem.music.InteractInfoMusicTitleAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.fromGroupId
import com.ss.android.ugc.aweme.feed.ui.GetRemainingWordCountWithoutHashtagAbility
import com.ss.android.ugc.aweme.model.PhotoMatrixState
import com.ss.android.ugc.aweme.model.PhotoModeIngressEtData
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEgressEtData
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoNavigateAssem
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility

// =====================================================
// ENTER FULL PAGE MODE (NAVIGATION)
// =====================================================
class PhotoModeEnterHandler(
    val assem: PhotoNavigateAssem,
    val mechanism: PostModeEntranceMechanism
) : (PlayerState) -> Unit {
    /**
     * 处理进入全屏模式，控制页面跳转与过渡。
     */
    override fun invoke(state: PlayerState) {
        // Nothing happens until the owning lifecycle has reached at least CREATED, so a state that
        // arrives before the assem is created is ignored.
        if (assem.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val canEnter = state.canEnter
            val isInFullPage = assem.photoViewModel().isInFullPage
            // Entry needs the incoming state to allow it and the view model not yet in full page.
            // Once isInFullPage is set further down, later callbacks on the same view model stop
            // here.
            if (canEnter && !isInFullPage) {
                val aweme = assem.currentItemParams.aweme
                // The feature switch is checked per item. When ComponentProvider reports it off
                // for this aweme, the callback does nothing, and the delayed runnable is not
                // scheduled either.
                if (ComponentProvider.instance.isFeatureOn(aweme)) {
                    // Only mechanisms outside the four listed in the first branch go on to build
                    // params and open the detail. The listed ones fall into an empty branch and
                    // schedule nothing.
                    when (mechanism) {
                        PostModeEntranceMechanism.TAP_PHOTO,
                        PostModeEntranceMechanism.PINCH,
                        PostModeEntranceMechanism.SWIPE_LEFT_LAST_IMAGE,
                        PostModeEntranceMechanism.SLIDE_LEFT -> {
                            // 这些入口不在此处进入全屏
                        }
                        else -> {
                            if (mechanism == PostModeEntranceMechanism.SLIDE_LEFT) {
                                assem.photoViewModel().enteredBySlideLeft = true
                            }
                            // enterArgs takes a snapshot of the view models, page id, item, panel
                            // ability, session, page state and transition listener. The later
                            // guard and the openDetail call read from this snapshot instead of
                            // asking the assem again.
                            val enterArgs = FullPageEnterArgs(
                                assem.photoViewModel(),
                                assem.photoSharedViewModel.value,
                                assem.getPageAbility().getPageId(),
                                AssemItems.item(assem) as VideoItemParams,
                                assem.getPanelPlatformAbility(),
                                assem.getSessionData(),
                                assem,
                                assem.pageState,
                                assem.assemContext.containerInfo?.transitionListener
                            )

                            // 当前轮播图的位图，获取失败时为空
                            var bitmap: Bitmap? = null
                            // Any exception from the image loader is swallowed. A failed capture
                            // only means openDetail gets a null bitmap; the entry still goes
                            // ahead.
                            try {
                                bitmap = assem.getPhotoSlidesAbility()?.getImageLoader()?.getCurrentBitmap()
                            } catch (e: Exception) {
                            }

                            // When no host is found, the comment preload, prepareEnter and
                            // openDetail are all skipped. The delayed runnable after this block is
                            // still scheduled.
                            val host = FragmentUtils.find(assem)
                            if (host != null) {
                                ensureCommentFinished(assem)
                                assem.prepareEnter()
                                // A null autoPlay counts as true; only an explicit false turns
                                // auto play off.
                                val autoPlay = state.autoPlay != false

                                // 确定音量状态
                                val playerController: PlayerController = if (assem.abilityLookupMode < 0) {
                                    assem.playerControllerLazy.value
                                } else {
                                    assem.playerControllerCache
                                        ?: (assem.getPlayerComponentAbility()?.getPlayerManager() ?: PlayerManagers.getDefault())
                                            .also { assem.playerControllerCache = it }
                                }
                                // A negative abilityLookupMode takes the controller from the lazy
                                // delegate. Otherwise the cache is used, filled on first use from
                                // the player component's manager or from
                                // PlayerManagers.getDefault(). The mute flag is read here, before
                                // navigation, and sent as userVolumeMute.
                                val muteVolume = playerController.isMute

                                // The state's position and matchInfo are copied onto the shared
                                // view model before the detail opens. The detail also receives
                                // that shared view model through enterArgs.
                                assem.photoSharedViewModel.value.changeAvatarApi = state.position
                                assem.photoSharedViewModel.value.debugMatcherView = state.matchInfo

                                // 埋点与一致性参数
                                val sessionId = assem.getSessionData()?.getSessionId()
                                val sessionMeta = assem.getSessionData()
                                // Photo duration adds the time since the session's enterTime to
                                // the stored photo-mode duration; post duration is passed through
                                // unchanged. For example, photoModeDuration 3000 ms, enterTime
                                // 10000 and now 12500 give 5500 ms. Without a session, both
                                // durations become 0 in ingressEtData.
                                val durationInfo: DurationInfo? = if (sessionMeta != null) {
                                    val elapsed = System.currentTimeMillis() - sessionMeta.enterTime
                                    val egressEtData: PostModeEgressEtData = sessionMeta.egressEtData
                                    DurationInfo(egressEtData.photoModeDuration + elapsed, egressEtData.postModeDuration)
                                } else {
                                    null
                                }

                                // The first flag is true when the slides player is inactive. A
                                // missing session, source tag, text ratio or word-count ability
                                // falls back to 0, an empty string, 0.0 or 0. The timestamp uses
                                // elapsedRealtime, not the wall clock used for the durations, and
                                // the explore aid is filled only for the "homepage_explore" event
                                // type.
                                val ingressEtData = PhotoModeIngressEtData(
                                    !assem.photoViewModel().slidesPlayer.active,
                                    sessionId ?: 0L,
                                    durationInfo?.photoDuration ?: 0L,
                                    durationInfo?.postDuration ?: 0L,
                                    assem.getSessionData()?.sourceTag ?: "",
                                    assem.getSessionData()?.textAreaRatio ?: 0.0,
                                    Abilities.find(
                                        Abilities.storeOf(assem),
                                        GetRemainingWordCountWithoutHashtagAbility::class.java,
                                        null
                                    )?.getRemainingWordCount() ?: 0,
                                    SystemClock.elapsedRealtime(),
                                    if (assem.currentItemParams.mEventType == "homepage_explore") PageStateProvider.of(assem.context).aid else ""
                                )

                                // 读取照片列表锚点
                                var infoPair: Pair<Int, Rect>? = null
                                val photoListFloatAbility = assem.getPhotoListFloatAbility()
                                // Without a photo list float ability, infoPair stays null.
                                // targetIndex then becomes 0, and both targetMediaRect and the
                                // matrix anchorRect are null.
                                if (photoListFloatAbility != null) {
                                    // This uses the same lazy-or-cache choice as the player
                                    // controller. A null store lookup writes null back into the
                                    // cache, so the next call searches again.
                                    val photoModeAbility: IPhotoModeAbility? = if (assem.abilityLookupMode < 0) {
                                        assem.photoModeAbilityLazy.value
                                    } else {
                                        assem.photoModeAbilityCache
                                            ?: Abilities.find(Abilities.storeOf(assem), IPhotoModeAbility::class.java, null)
                                                .also { assem.photoModeAbilityCache = it }
                                    }
                                    // The anchor is resolved for the photo mode ability's current
                                    // index, or for index 0 when that ability is missing.
                                    infoPair = photoListFloatAbility.resolveAnchor(photoModeAbility?.getCurrentIndex() ?: 0)
                                }

                                val aid = assem.currentItemParams.aweme.aid
                                val enterFrom = assem.currentItemParams.mEventType
                                val pageType = assem.currentItemParams.mPageType
                                val eventType = assem.currentItemParams.mEventType
                                val fromGroupId = assem.currentItemParams.aweme.fromGroupId
                                val originMethod = assem.currentItemParams.mEnterMethodValue
                                val targetIndex = infoPair?.first ?: 0
                                val targetMediaRect = infoPair?.second
                                val mediaRect = assem.getPhotoSlidesAbility()?.getImageRect()
                                // These take the root's laid-out height and width. The matrix
                                // state below uses the measured width and height of the same view.
                                val screenHeight = assem.safeRoot.height
                                val screenWidth = assem.safeRoot.width
                                val position = state.position
                                // bottomSpace is true only when a panel UI ability exists and
                                // reports itself interactive; a missing ability gives false.
                                val bottomSpace = Abilities.find(
                                    Abilities.storeOf(assem),
                                    IPanelUIAbility::class.java,
                                    null
                                )?.isInteractive() == true
                                // needToDetectExit is set whenever the state is not the first one,
                                // or when the mechanism is slide-left.
                                val needToDetectExit = !state.isFirst || mechanism == PostModeEntranceMechanism.SLIDE_LEFT
                                val photoPlayTime = assem.photoViewModel().photoPlayTime
                                val tabName = assem.currentItemParams.baseFeedPageParams?.param?.tabName
                                // The line count is title lines plus description lines from the
                                // layout info, so 2 and 3 give 5. It is 0 when the ability or its
                                // layout info is absent.
                                val titleLines = assem.getPhotoListFloatAbility()?.getLayoutInfo()
                                    ?.let { info -> info.titleLines + info.descriptionLines } ?: 0

                                val itemParams = assem.photoViewModel().itemParams
                                // This uses the same lookup-mode choice as above. The bottom bar
                                // ability may be null when it is passed, together with the photo
                                // view model's item params, to shouldHideBottomBar.
                                val bottomBarAbility: BottomBarPriorityAbility? = if (assem.abilityLookupMode < 0) {
                                    assem.bottomBarPriorityLazy.value
                                } else {
                                    assem.bottomBarPriorityCache
                                        ?: Abilities.find(Abilities.storeOf(assem), BottomBarPriorityAbility::class.java, null)
                                            .also { assem.bottomBarPriorityCache = it }
                                }
                                val hideNavController = FeedViewUtils.shouldHideBottomBar(itemParams, bottomBarAbility)

                                val musicTitleAbility: InteractInfoMusicTitleAbility? = if (assem.abilityLookupMode < 0) {
                                    assem.musicTitleAbilityLazy.value
                                } else {
                                    assem.musicTitleAbilityCache
                                        ?: Abilities.find(Abilities.storeOf(assem), InteractInfoMusicTitleAbility::class.java, null)
                                            .also { assem.musicTitleAbilityCache = it }
                                }
                                // A missing music title ability counts as shown. isMusicTextHide
                                // is true only when the ability exists and reports the title as
                                // not shown.
                                val isMusicTextHide = musicTitleAbility != null && !musicTitleAbility.isMusicTitleShown()
                                val isPreviousClose = mechanism == PostModeEntranceMechanism.SWIPE_LEFT_LAST_IMAGE

                                val noticeId = PageStateProvider.of(assem.context).noticeIdForComment
                                val inboxLogExtra = PageStateProvider.of(assem.context).inboxLogExtra
                                // The account type is null when the page has no inbox log extra or
                                // the map has no "account_type" entry.
                                val noticeAccountType = inboxLogExtra?.get("account_type")
                                val navArgModel = PageStateProvider.of(assem.context).navArgModel
                                val noticeTemplateId = navArgModel?.noticeTemplateIdForComment
                                var exploreAid = ""
                                // exploreAid stays empty except for the "homepage_explore" event
                                // type, the same rule used for the last field of ingressEtData.
                                if (assem.currentItemParams.mEventType == "homepage_explore") {
                                    exploreAid = PageStateProvider.of(assem.context).aid
                                }
                                val playSessionId = assem.getPlayerComponentAbility()?.getPlaySessionId()
                                val isPreSoundActive = state.isPreSoundActive
                                val matrixUrl = assem.getStickerStateAbility().getMatrixUrl()
                                val soundInfo = assem.getStickerStateAbility().getSoundInfo()
                                val preloadEnabled = assem.getStickerStateAbility().preloadEnabled
                                val privateBundle = assem.getPhotoSlidesAbility()?.getExtraBundle()

                                // 转场用的图片矩阵状态
                                val measuredWidth = assem.safeRoot.measuredWidth
                                val measuredHeight = assem.safeRoot.measuredHeight
                                val anchorRect = infoPair?.second
                                val imageRect = assem.getPhotoSlidesAbility()?.getImageRect()
                                val layoutInfo = assem.getPhotoListFloatAbility()?.getLayoutInfo()
                                val scaleType = assem.getPhotoSlidesAbility()?.getScaleType()
                                // The matrix state repeats the anchor rect and image rect already
                                // sent as targetMediaRect and mediaRect. It adds the measured root
                                // size, the layout info and the scale type for the transition.
                                val matrixState = PhotoMatrixState(
                                    anchorRect,
                                    imageRect,
                                    measuredWidth,
                                    measuredHeight,
                                    layoutInfo,
                                    scaleType
                                )

                                // The assem's countDrawable fills the params' bitmap field. The
                                // slide bitmap captured earlier goes to openDetail as a separate
                                // argument.
                                val countBitmap = assem.countDrawable
                                val extraMap = assem.getStickerStateAbility().extraMap
                                val playMode = assem.getPlayerMode(assem.currentItemParams.aweme)
                                val isLivePhoto = assem.getPhotoSlidesAbility()?.getLivePhotoController()?.isLivePhoto() == true
                                // isTopActivity needs both a preload-scene event type and the
                                // found host being the top activity in ActivityStack.
                                val isTopActivity = EventSceneMatcher.matchesPreloadScene(assem.currentItemParams.mEventType) &&
                                    FragmentUtils.find(assem) == ActivityStack.getTopActivity()
                                val inPrimaryScene = EventSceneMatcher.matchesPrimaryScene(assem.currentItemParams.mEventType)
                                val inSecondaryScene = EventSceneMatcher.matchesSecondaryScene(assem.currentItemParams.mEventType)
                                val isFromViewPostEntry = PageStateProvider.of(assem.context).navArgModel?.isFromViewPostEntry == true

                                // 构建参数
                                val modeParams = PostModeDetailParams(
                                    eventType = eventType,
                                    tabId = tabName,
                                    aid = aid,
                                    position = position,
                                    targetIndex = targetIndex,
                                    targetMediaRect = targetMediaRect,
                                    mediaRect = mediaRect,
                                    screenWidth = screenWidth,
                                    screenHeight = screenHeight,
                                    enterFrom = enterFrom,
                                    pageType = pageType,
                                    fromGroupId = fromGroupId,
                                    originMethod = originMethod,
                                    autoPlay = autoPlay,
                                    ingressEtData = ingressEtData,
                                    bottomSpace = bottomSpace,
                                    userVolumeMute = muteVolume,
                                    photoPlayTime = photoPlayTime,
                                    entranceMechanism = mechanism,
                                    isPreviousClose = isPreviousClose,
                                    isPreSoundActive = isPreSoundActive,
                                    needToDetectExit = needToDetectExit,
                                    extraMap = extraMap,
                                    titleLines = titleLines,
                                    isMusicTextHide = isMusicTextHide,
                                    hideNavController = hideNavController,
                                    privateBundle = privateBundle,
                                    matrixState = matrixState,
                                    noticeId = noticeId,
                                    noticeAccountType = noticeAccountType,
                                    noticeTemplateId = noticeTemplateId,
                                    exploreAid = exploreAid,
                                    playSessionId = playSessionId,
                                    matrixUrl = matrixUrl,
                                    soundInfo = soundInfo,
                                    bitmap = countBitmap,
                                    preloadEnabled = preloadEnabled,
                                    playMode = playMode,
                                    isLivePhoto = isLivePhoto,
                                    isTopActivity = isTopActivity,
                                    inPrimaryScene = inPrimaryScene,
                                    inSecondaryScene = inSecondaryScene,
                                    isFromViewPostEntry = isFromViewPostEntry
                                )

                                // These are the load params of the current image, or null when
                                // there is no slides ability or loader. openDetail receives them
                                // alongside the captured bitmap.
                                val request: SlidesImageLoadParams? = assem.getPhotoSlidesAbility()?.getImageLoader()?.getLoadParams()

                                // The guard runs again on the enterArgs snapshot, after the
                                // comment preload and prepareEnter. The detail opens only if the
                                // item is still not in full page and the feature is still on for
                                // it.
                                if (!enterArgs.photoViewModel.isInFullPage &&
                                    ComponentProvider.instance.isFeatureOn(enterArgs.itemParams.aweme)
                                ) {
                                    enterArgs.session?.enteredFullPage = true
                                    // The ad state manager's player manager is replaced by the
                                    // panel ability's manager, which may be null when either the
                                    // panel ability or its player ability is missing.
                                    AdStateManager.getInstance().playerManager =
                                        enterArgs.panelAbility?.getPlayerAbility()?.getPlayerManager()
                                    val viewModel = enterArgs.photoViewModel
                                    // isInFullPage is set before the event dispatch and the
                                    // reducer. Anything reacting to them, and any later invoke,
                                    // already sees the full-page flag.
                                    viewModel.isInFullPage = true
                                    viewModel.dispatch(PhotoPageEvent.ENTER_FULL_PAGE)
                                    viewModel.setState(EnterFullPageReducer())
                                    val slidesPlayer = viewModel.slidesPlayer
                                    // The slides player records the current index as pending
                                    // before the detail page is opened.
                                    slidesPlayer.pendingIndex = viewModel.currentIndex
                                    if (!viewModel.isInFullPage) {
                                        slidesPlayer.start()
                                    }
                                    // openDetail receives the host, item params, built params,
                                    // shared view model, captured bitmap and load request. The
                                    // last two arguments are always null here.
                                    ComponentProvider.instance.openDetail(
                                        host,
                                        enterArgs.itemParams,
                                        modeParams,
                                        enterArgs.sharedViewModel,
                                        bitmap,
                                        request,
                                        null,
                                        null
                                    )
                                }
                            }

                            // 延迟 100ms 执行后续任务
                            assem.runAfterDelay(100L, PhotoNavigateRunnable(assem, 195))
                        }
                    }
                }
            }
        }
    }
}

/**
 * 预加载当前作品的评论。
 */
private fun ensureCommentFinished(assem: PhotoNavigateAssem) {
    // Without a host, no preload of either kind takes place.
    val host = FragmentUtils.find(assem) ?: return
    // Outside preload scenes, the preload depends on an experiment value. Inside them, it is
    // throttled by elapsed time and by item instead.
    if (!EventSceneMatcher.matchesPreloadScene(assem.currentItemParams.mEventType)) {
        try {
            // Only the experiment values 2 and 3 let the preload go ahead. Any other value, or any
            // throwable from the lookup, returns without preloading.
            val isNestedMode: Int = ExperimentManager.getInstance()
                .getIntValue(31744, 0, "tt_comment_preload_multi_scenario_v1", true)
            if (isNestedMode != 2 && isNestedMode != 3) {
                return
            }
        } catch (ignored: Throwable) {
            return
        }
        // preloadComments is called with the host, the item's fragment, its aweme and its event
        // type.
        val commentService: CommentService = CommentServiceProvider.get()
        val feedFragment = assem.currentItemParams.fragment
        val videoAweme = assem.currentItemParams.aweme
        commentService.preloadComments(host, feedFragment, videoAweme, assem.currentItemParams.mEventType)
    } else {
        // 限制预加载频率，同一作品不重复预加载
        val commentPreloadDur = CommentPreloadSettings.get().commentPreloadDur
        // A commentPreloadDur of zero or less turns off preloading in preload scenes entirely.
        if (commentPreloadDur > 0L) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Say dur is 1000 and the last preload was aid A at 5000. Aid B at 5500 is skipped by
            // this window, and at 6200 it goes on to the aid check.
            if (elapsedRealtime - assem.lastCommentPreloadTime >= commentPreloadDur) {
                val lastAid = assem.lastCommentPreloadAid
                // A repeat of the last preloaded aid returns without updating the time, so the
                // same item is never preloaded twice in a row. Continuing the example, aid B again
                // at 7500 is skipped here.
                if (lastAid != null && lastAid == assem.currentItemParams.aweme.aid) {
                    return
                }
                // Time and aid are recorded before the service call, so a call that throws still
                // counts as the last preload.
                assem.lastCommentPreloadTime = elapsedRealtime
                assem.lastCommentPreloadAid = assem.currentItemParams.aweme.aid
                val commentService: CommentService = CommentServiceProvider.get()
                val feedFragment = assem.currentItemParams.fragment
                val videoAweme = assem.currentItemParams.aweme
                // Unlike the other branch, preloadCommentList gets a fixed numeric argument, the
                // event type twice and two false flags.
                commentService.preloadCommentList(
                    host,
                    feedFragment,
                    videoAweme,
                    300000,
                    assem.currentItemParams.mEventType,
                    assem.currentItemParams.mEventType,
                    false,
                    false
                )
            }
        }
    }
}

/**
 * Each access re-reads itemHolder and casts its item. A null holder, a null item or a
 * non-VideoItemParams item throws instead of yielding null, and invoke and ensureCommentFinished
 * read this many times per call.
 */
private val PhotoNavigateAssem.currentItemParams: VideoItemParams
    get() = itemHolder?.item as VideoItemParams
