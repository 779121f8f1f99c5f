/*
 * Acts as a feed cell that hosts a pager of story pages and passes lifecycle, visibility,
 * playback, touch and card callbacks to whichever page the pager ability reports as current. When
 * it is built, it registers itself with the ability host resolved from itself under six ability
 * interfaces, and onDestroyView removes the same six. The collection aweme, the id of the last
 * played sub aweme and the story index are kept in fields that are updated by switch, select and
 * bind events. A negative recycle policy makes the view models and card state come from shared
 * lazy values, while any other value caches one instance per holder. Playback start and end are
 * reported to StoryCoverExtractor under one session id per holder.
 */
package com.ss.android.ugc.aweme.story.feed.common.collection

import android.graphics.SurfaceTexture
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityOwnerResolver
import app.ui.ActionResult
import app.ui.AdAbility
import app.ui.AutoScrollConfig
import app.ui.AutoScrollConfigProvider
import app.ui.AwemeConverter
import app.ui.AwemeProvider
import app.ui.AwemeState2
import app.ui.AwemeUtils
import app.ui.BooleanExt
import app.ui.BottomToastConfig
import app.ui.BottomToastVMProvider
import app.ui.CardModel
import app.ui.CellHolder
import app.ui.CellLifecycleState
import app.ui.CellPageHost
import app.ui.ChangeEvent
import app.ui.EmptyAdAbility
import app.ui.EnterMethodHolder
import app.ui.FcpHost
import app.ui.FeatureFlags9
import app.ui.FeedCell
import app.ui.FeedCellCallbacks
import app.ui.FeedClearModeEvent
import app.ui.FeedEventBus
import app.ui.FirstFrameInfo
import app.ui.FollowStatusHelper
import app.ui.FragmentHolder
import app.ui.GestureType
import app.ui.LazyFactory
import app.ui.LazyImplFactory
import app.ui.LazyValue
import app.ui.PageRefreshHolder
import app.ui.PerformanceTracer
import app.ui.PlayError
import app.ui.PlayProgressEvent
import app.ui.PlayStateResetReducer
import app.ui.PlaybackInfo
import app.ui.ProgressData2
import app.ui.SkylightRepo
import app.ui.StoryCoverExtractor
import app.ui.StoryFollowButtonConfig
import app.ui.StoryPagerLayout
import app.ui.StorySwitchEvent
import app.ui.StoryThoughtMyDataManagerProvider
import app.ui.StoryViewerListConfig
import app.ui.StoryViewerListPopup
import app.ui.StringBuilderUtils
import app.ui.SubAwemeSelectEvent
import app.ui.VideoPlayViewModelProvider
import app.ui.VideoViewModelProvider
import app.ui.ViewFinder
import app.ui.ViewStubHelper
import app.ui.ViewUtils
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.bottom.BottomToastVM
import com.ss.android.ugc.aweme.feed.collection.collection.ability.CollectionVHAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionPlayerViewAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.FeedPlayerViewInitAbility
import com.ss.android.ugc.aweme.feed.collection.story.ability.PlayEventDispatchAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SubCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.story.ability.IStoryBubbleListAbility
import com.ss.android.ugc.aweme.story.api.IStoryCurrentSubAwemeAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.aweme.story.note.IStoryThoughtMyDataManager
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback
import online.lihon.tiktok.R

/**
 * Most overrides pass the call to getCurrentChildCell, which is the pager ability's current page,
 * so those calls do nothing while no pager ability can be found.
 */
class StoryPlayerListViewHolder(y: CellHolder) : VideoViewCell(y), StoryCollectionCellAbility,
  CollectionVHAbility, PlayEventDispatchAbility, CommonCellAbility, CellPageHost,
  FeedPlayerViewInitAbility, IStoryBubbleListAbility, FragmentHolder {
  /**
   * Only updateAweme writes this, and only when the incoming aweme is a story collection;
   * getAweme, getHostAweme and getCollectionAweme all return it.
   */
  @JvmField
  var aweme: Aweme? = null
  /**
   * Card model used by getActiveCardModel for multi-story awemes when the recycle policy is not
   * negative, created the first time it is needed.
   */
  var storyCard: AwemeState2? = null
  /**
   * Per-holder cache filled by getVideoPlayViewModel when the recycle policy is not negative.
   */
  var vpm: VideoPlayViewModel? = null
  /**
   * Per-holder cache filled by onStorySwitched when the recycle policy is not negative.
   */
  var vm: VideoViewModel? = null
  /**
   * Written by syncLastPlaySubAweme and read back through getSyncedSubAid.
   */
  var lastPlaySubId: String? = null
  /**
   * Set from switch and sub-aweme-select events, then copied into videoItemParams by bindItem.
   */
  var storyPosition: Int = 0
  /**
   * Read once at construction; the three nullable lazies below exist only when this is negative,
   * and every `!!` on them sits behind the same negative check.
   */
  val isAbilityComponentRecyclePolicyForce: Int = FeatureFlags9.recyclePolicy

  /**
   * The lookup is deferred until the first read of value; getViewPagerAbility casts the result on
   * every call.
   */
  val vpal = LazyImplFactory.create {
    AbilityLocator.find(AbilityOwnerResolver.resolve(this), FeedCollectionViewPagerAbility::class.java, null)
  }

  val toastVM: LazyValue<BottomToastVM> = LazyFactory.create { BottomToastVMProvider.get(y) }
  /**
   * Null unless the recycle policy is negative, in which case one shared view model is produced on
   * first use.
   */
  val commonFollowPresenter: LazyValue<VideoViewModel>? =
    if (isAbilityComponentRecyclePolicyForce < 0) LazyFactory.create { VideoViewModelProvider.get(this) } else null
  val commonVpm: LazyValue<VideoPlayViewModel>? =
    if (isAbilityComponentRecyclePolicyForce < 0) LazyFactory.create { VideoPlayViewModelProvider.get(this) } else null
  val commonFep: LazyValue<AwemeState2>? =
    if (isAbilityComponentRecyclePolicyForce < 0) LazyFactory.create { AwemeState2(this) } else null
  val storyNoteRepository = LazyImplFactory.create { StoryThoughtMyDataManagerProvider.get() }
  /**
   * Built from the identity hash so that the StoryCoverExtractor start and end calls from this
   * holder share one key.
   */
  val playSessionId: String = "story_${System.identityHashCode(this)}"
  /**
   * Registration runs during construction, and each interface listed here has a matching
   * unregister in onDestroyView, so any interface added here must also be removed there.
   */
  val abilityHost: AbilityHost? = AbilityOwnerResolver.resolve(this).apply {
    AbilityLocator.register(this, this@StoryPlayerListViewHolder, StoryCollectionCellAbility::class.java, null, null)
    AbilityLocator.register(this, this@StoryPlayerListViewHolder, CollectionVHAbility::class.java, null, null)
    AbilityLocator.register(this, this@StoryPlayerListViewHolder, PlayEventDispatchAbility::class.java, null, null)
    AbilityLocator.register(this, this@StoryPlayerListViewHolder, CommonCellAbility::class.java, null, null)
    AbilityLocator.register(this, this@StoryPlayerListViewHolder, FeedPlayerViewInitAbility::class.java, null, null)
    AbilityLocator.register(this, this@StoryPlayerListViewHolder, IStoryBubbleListAbility::class.java, null, null)
  }

  /**
   * For the cancel-skip event, first looks for a SubCellAbility through the current page's aweme
   * provider; if that gives nothing, it tries the current page's own current child, then cancels
   * skip reporting on whichever handler it found.
   */
  override fun onChanged(p: ChangeEvent?) {
    super.onChanged(p)
    if (p == null) return
    when (p.type) {
      "VIDEO_CANCEL_REPORT_SKIP_BEHAVIOR" -> {
        val cell = getCurrentChildCell()
        val subHandler = (cell as? CommonCellAbility)?.getAwemeProvider()?.let {
          AbilityLocator.find(AbilityOwnerResolver.resolve(it), SubCellAbility::class.java, null)
        } ?: (cell?.getCurrentChildCell() as? CommonCellAbility)?.getAwemeProvider()?.let {
          AbilityLocator.find(AbilityOwnerResolver.resolve(it), SubCellAbility::class.java, null)
        }
        subHandler?.cancelReportSkip()
      }
    }
  }

  override fun onSurfaceTextureUpdated(texture: SurfaceTexture?) {
    // ignore
  }

  /**
   * Lets the current page react to the parent being hidden through its visibility listener, after
   * the base hide logic.
   */
  override fun onCellHidden() {
    super.onCellHidden()
    getCurrentChildCell()?.apply {
      getVisibilityListener()?.onParentHidden()
    }
  }


  override fun onCellReset() {
    super.onCellReset()
  }

  override fun onDeselected() {
    super.onDeselected()
    getCurrentChildCell()?.onDeselected()
  }

  /**
   * Only passes the flag to the current page.
   */
  override fun onUserVisibleChanged(z: Boolean) {
    getCurrentChildCell()?.onUserVisibleChanged(z)
  }


  /**
   * Calls the base show logic first, then tells the current page through its visibility listener
   * that the parent is shown.
   */
  override fun onCellShown() {
    super.onCellShown()
    getCurrentChildCell()?.apply {
      this.getVisibilityListener()?.onParentShown()
    }
  }

  /**
   * Sets the follow button visibility, then selects the page at the pager's own position (not the
   * argument), records its sub aweme and may queue the viewer list popup.
   */
  override fun onSelected(i: Int) {
    super.onSelected(i)
    val eventType = this.eventType
    val isFromNewsFeed = cellParams.itemParams.param.from == "STORY_ENTRANCE_AVATAR"
    val isFollowPage = "homepage_follow" == eventType
    val isPhotoPage = "homepage_friends" == eventType
    val isNearbyPage = "homepage_nearby" == eventType
    val isFyp = "homepage_hot" == eventType
    val isStrongUser = AwemeConverter.isStrongUser(cellAweme)
    val isCertifiedOrVerified = StoryFollowButtonConfig.isEnabled()
    val isAutoPageEnable = cellParams.itemParams.param.from == "STORY_ENTRANCE_FRIENDS_TOP_LIST" ||
      cellParams.itemParams.param.from == "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW" ||
      cellParams.itemParams.param.from == "STORY_ENTRANCE_FYP_TOP_LIST"
    // Example: opened from the avatar entrance this is true; with eventType "homepage_follow" and
    // an ordinary entrance it is false.
    val isVisibleFollowButtonForStrongUser =
      isFromNewsFeed || !(isFollowPage || isPhotoPage || isNearbyPage || isFyp) || isAutoPageEnable
    val isFakeImageAweme = AwemeUtils.isPhotoStory(cellAweme) || cellAweme?.isStoryFakeAweme() == true

    // Only photo or fake stories of strong users outside the feed tabs may hide the follow view
    run visibility@{
      if (!isFakeImageAweme) {
        ViewUtils.setVisibility(View.VISIBLE, followButton)
        return@visibility
      }

      if (isStrongUser && isCertifiedOrVerified && isVisibleFollowButtonForStrongUser) {
        val current = cellAweme
        if (BooleanExt.orDefault(current?.let { AwemeUtils.isPhotoStory(it) }, false)) {
          ViewUtils.setVisibility(View.INVISIBLE, followButton)
        } else {
          ViewUtils.setVisibility(View.VISIBLE, followButton)
        }
      } else {
        ViewUtils.setVisibility(View.VISIBLE, followButton)
      }
    }

    val ability = getViewPagerAbility()
    if (ability != null) {
      // The pager's current position is used so that the selected page and the synced sub aweme
      // match what the pager is showing.
      val position = ability.getCurrentPosition()
      getCurrentChildCell()?.onSelected(position)
      val item = getViewPagerAbility()?.getItem(position)
      if (item != null) {
        // Updates lastPlaySubId from the selected page item through the applyToAweme callback.
        AwemeUtils.applyToAweme(item) { subAweme -> syncLastPlaySubAweme(subAweme) }
        if (StoryViewerListConfig.isEnabled()) {
          // The popup gets lambdas, so it reads the display aweme and current page when it needs
          // them instead of at enqueue time.
          PopupManager.enqueue(
            StoryViewerListPopup(item, this.eventType, { getDisplayAweme() }, { getCurrentChildCell() }, null),
            true
          )
        }
      }
    }
  }

  /**
   * Deselects first and resets progress only when the old and new awemes differ; only the cell at
   * the target position takes the new aweme and reshows itself.
   */
  override fun onStorySwitched(ed: StorySwitchEvent) {
    onDeselected()
    if (!FcpHost.isSame(ed.aweme, ed.lastAweme)) {
      resetProgress()
    }
    ViewUtils.applyVisibility(bottomLayout, View.VISIBLE)
    if (ed.targetPosition == cellPosition) {
      this.storyPosition = ed.storyIndex
      this.updateAweme(ed.aweme)
      this.onCellShown()
      postSwitchStoryClearModeEvent()
    }

    // Runs after the bottom bar was made visible, so a hide decision here wins.
    if (AwemeUtils.shouldHideBottomBar(ed.aweme)) {
      ViewUtils.applyVisibility(bottomLayout, View.INVISIBLE)
    }
    // Chooses the shared view model under a negative recycle policy, otherwise the cached
    // per-holder one, then records the switch event in its state.
    val value: VideoViewModel
    if (isAbilityComponentRecyclePolicyForce < 0) {
      value = commonFollowPresenter!!.value
    } else {
      value = vm ?: VideoViewModelProvider.get(this).also { vm = it }
    }
    value.setState { withSwitchEvent(ed) }
  }

  /**
   * Ignores switches aimed at another cell position.
   */
  override fun onSubAwemeSwitched(i: Int, aweme: Aweme?) {
    if (i != cellPosition) return
    this.updateAweme(aweme)
    this.onCellShown()
    postSwitchStoryClearModeEvent()
  }

  /**
   * Multi-story awemes use a separate card state object, and every other aweme uses this holder as
   * the card model.
   */
  override fun getActiveCardModel(): CardModel {
    return if (AwemeUtils.isMultiStory(getDisplayAweme())) {
      if (isAbilityComponentRecyclePolicyForce < 0) {
        commonFep!!.value
      } else {
        storyCard ?: AwemeState2(this).also { storyCard = it }
      }
    } else this
  }

  /**
   * Posts a clear-mode event with the SWITCH_STORY gesture only when auto scroll is enabled for
   * this eventType and the skylight service reports nothing showing.
   */
  fun postSwitchStoryClearModeEvent() {
    val configLazy: LazyValue<AutoScrollConfig> = AutoScrollConfig.instance
    if (AutoScrollConfigProvider.get().isEnabled(this.eventType)) {
      if (!SkylightRepo.instance.getService().isShowing(0, activity)) {
        FeedEventBus.post(
          FeedClearModeEvent(
            false,
            GestureType.SWITCH_STORY.type,
            "",
            eventType
          )
        )
      }
    }
  }

  /**
   * Inflates the player stub and looks up the bubble container once, then takes the player view
   * from FeedCollectionPlayerViewAbility; it returns null if that ability is not found.
   */
  override fun createPlayerView(y: CellHolder): BaseFeedPlayerView? {
    val view = y.itemView
    playerStub = ViewStubHelper.inflate(view, playerStub, R.id.co8, 2131402330)

    if (bubbleContainer == null) {
      bubbleContainer = ViewFinder.find(R.id.xgs, view) as FrameLayout?
    }
    var baseFeedPlayerView: BaseFeedPlayerView? = null
    baseFeedPlayerView =
      AbilityLocator.find(AbilityOwnerResolver.resolve(this), FeedCollectionPlayerViewAbility::class.java, null)
        ?.getPlayerView()
    return baseFeedPlayerView
  }

  /**
   * Returns this holder when the matching page is the current page, so callers reach the parent
   * rather than the child; any other match is returned directly, and no match gives null.
   */
  override fun findCellBySourceId(s: String?): FeedCell? {
    val cellpage = getViewPagerAbility()?.findPageBySourceId(s)
    val current = getViewPagerAbility()?.getCurrentPage()
    if (cellpage == current && current != null) {
      return this
    }
    return cellpage
  }

  override fun onBubbleSelected(s: String?) {
  }

  /**
   * storyPosition is copied before super.bindItem so that the base binding sees the current story
   * index.
   */
  override fun bindItem(aweme: Aweme?, i: Int, z: Boolean) {
    videoItemParams?.also {
      it.storyPosition = storyPosition
    }
    super.bindItem(aweme, i, z)

  }

  /**
   * Story cells always get EmptyAdAbility, whatever view, callbacks or fragment are passed.
   */
  override fun createAdAbility(
    view: View,
    xk: FeedCellCallbacks<ActionResult>?,
    fragment: Fragment?
  ): AdAbility {
    return EmptyAdAbility()
  }

  override fun onRelease() {
    getCurrentChildCell()?.onRelease()
  }

  override fun onRecycled() {
    super.onRecycled()
    getCurrentChildCell()?.onRecycled()
  }

  override fun setDisplayMode(i: Int) {
    getCurrentChildCell()?.setDisplayMode(i)
  }


  override fun onStoryProgressStart(sw: PlayProgressEvent?) {
  }

  override fun onStoryProgressUpdate(sw: PlayProgressEvent?) {
  }

  override fun getAwemeProvider(): AwemeProvider {
    return this
  }

  override fun getBubbleContainer(): ViewGroup? {
    return bubbleContainer
  }

  /**
   * Only a current page that is also a CardModel receives the resume.
   */
  override fun onCardResume() {
    super.onCardResume()
    val card = getCurrentChildCell()
    if (card is CardModel) {
      card.onCardResume()
    }
  }

  override fun onCardPause() {
    super.onCardPause()
    val card = getCurrentChildCell()
    if (card is CardModel) {
      card.onCardPause()
    }
  }

  /**
   * Each newly bound aweme starts with the bottom bar visible; onStorySwitched may hide it later.
   */
  override fun onAwemeBound(i: Int, aweme: Aweme?) {
    super.onAwemeBound(i, aweme)
    bottomLayout?.let {
      ViewUtils.applyVisibility(it, View.VISIBLE)
    }
  }

  /**
   * If the shown aweme is a story note and the deleted id equals the user's own note aid, the note
   * repository is told first; the page is then removed from the pager in every case.
   */
  override fun onStoryDeleted(i: Int, s: String?) {
    if (AwemeUtils.isStoryNote(getDisplayAweme())) {
      val data: StoryNoteDataCollection? =
        (storyNoteRepository.value as IStoryThoughtMyDataManager).getMyNoteData(false)
      if (data?.aid == s) {
        (storyNoteRepository.value as StoryNoteStatusChangeCallback).onStoryNoteDelete()
      }
    }
    getViewPagerAbility()?.removeItem(s)
  }

  override fun onPlayProgressChange(f: Float) {
    super.onPlayProgressChange(f)
    (getCurrentChildCell() as? OnUIPlayListener)?.onPlayProgressChange(f)
  }

  override fun onItemRangeChanged(i: Int, i2: Int) {
  }

  /**
   * Progress is stored in the play view model state before it is passed to the current page, so
   * state observers and the page both see it.
   */
  override fun onPlayProgressChange(s: String?, i: Long, j: Long) {
    super.onPlayProgressChange(s, i, j)
    val progressData = ProgressData2(s, i, j)
    getVideoPlayViewModel().setState {
      withProgress(progressData)
    }
    (getCurrentChildCell() as? OnUIPlayListener)?.onPlayProgressChange(s, i, j)
  }

  override fun onRenderReady(sk: PlaybackInfo?) {
    super.onRenderReady(sk)
    (getCurrentChildCell() as? OnUIPlayListener)?.onRenderReady(sk)
  }

  /**
   * Adds the current page's cell type to the tracer (empty when the page is not a
   * FollowStatusHelper) and ends the trace before the base handling, then starts a cover session
   * for the frame's source id, or the display aid if there is none.
   */
  override fun onRenderFirstFrame(xe: FirstFrameInfo?) {
    val tracer = PerformanceTracer.instance
    tracer.addParam(
      249372176,
      (getCurrentChildCell() as? FollowStatusHelper)?.getCellType() ?: "",
      "cell_type"
    )
    tracer.end(249372176, true)
    super.onRenderFirstFrame(xe)
    (getCurrentChildCell() as? OnUIPlayListener)?.onRenderFirstFrame(xe)
    StoryCoverExtractor.onPlayStart(
      playSessionId,
      eventType,
      xe?.sourceId ?: getDisplayAweme()?.aid
    )
  }

  override fun onBuffering(z: Boolean) {
    (getCurrentChildCell() as? OnUIPlayListener)?.onBuffering(z)
  }

  override fun onPlayFailed(pk: PlayError?) {
    super.onPlayFailed(pk)
    (getCurrentChildCell() as? OnUIPlayListener)?.onPlayFailed(pk)
  }

  override fun onRetryOnError(pk: PlayError?) {
    (getCurrentChildCell() as? OnUIPlayListener)?.onRetryOnError(pk)
  }

  override fun onSeekStart(s: String?, i: Int, f: Float) {
    super.onSeekStart(s, i, f)
    (getCurrentChildCell() as? OnUIPlayListener)?.onSeekStart(s, i, f)
  }

  override fun onSeekEnd(s: String?, z: Boolean) {
    super.onSeekEnd(s, z)
    (getCurrentChildCell() as? OnUIPlayListener)?.onSeekEnd(s, z)
  }

  override fun onSpeedChanged(s: String?, f: Float) {
    super.onSpeedChanged(s, f)
    (getCurrentChildCell() as? OnUIPlayListener)?.onSpeedChanged(s, f)
  }

  /**
   * Passes the stop to the page matching the source id rather than the current page, then ends
   * this holder's cover session.
   */
  override fun onPlayStop(s: String?) {
    super.onPlayStop(s)
    (getViewPagerAbility()?.findPageBySourceId(s) as? OnUIPlayListener)?.onPlayStop(s)
    StoryCoverExtractor.onPlayEnd(playSessionId)
  }

  override fun onPlayCompleted(s: String?) {
    super.onPlayCompleted(s)
    (getCurrentChildCell() as? OnUIPlayListener)?.onPlayCompleted(s)
  }

  override fun onPlayCompletedFirstTime(s: String?) {
    super.onPlayCompletedFirstTime(s)
    (getCurrentChildCell() as? OnUIPlayListener)?.onPlayCompletedFirstTime(s)
  }

  /**
   * Like onPlayStop: the page is found by source id and the cover session is ended.
   */
  override fun onPausePlay(s: String?) {
    super.onPausePlay(s)
    (getViewPagerAbility()?.findPageBySourceId(s) as? OnUIPlayListener)?.onPausePlay(s)
    StoryCoverExtractor.onPlayEnd(playSessionId)
  }

  /**
   * Starts the cover session again with the given source id, falling back to the display aweme's
   * aid.
   */
  override fun onResumePlay(s: String?) {
    super.onResumePlay(s)
    (getCurrentChildCell() as? OnUIPlayListener)?.onResumePlay(s)
    StoryCoverExtractor.onPlayStart(
      playSessionId,
      eventType,
      s ?: getDisplayAweme()?.aid
    )
  }

  override fun onPreparePlay(s: String?) {
    super.onPreparePlay(s)
    (getCurrentChildCell() as? OnUIPlayListener)?.onPreparePlay(s)
  }

  override fun getCellType(): String {
    return "cell_story"
  }

  override fun onVideoChanged(video: Video?) {
  }

  override fun getHostAweme(): Aweme? {
    return aweme
  }

  override fun getCollectionAweme(): Aweme? {
    return aweme
  }

  override fun getSyncedSubAid(): String? {
    return lastPlaySubId
  }

  /**
   * A null aweme sets lastPlaySubId to null.
   */
  override fun syncLastPlaySubAweme(aweme: Aweme?) {
    StringBuilderUtils.release(
      StringBuilderUtils.acquire().append("syncLastPlaySubAweme: aid = ").append(aweme?.aid)
    )

    this.lastPlaySubId = aweme?.aid
  }

  override fun setTouchListener(listener: View.OnTouchListener?) {
    getCurrentChildCell()?.setTouchListener(listener)
  }

  /**
   * Only when the pager view is a StoryPagerLayout does it walk its direct children and refresh
   * each one tagged with a PageRefreshHolder.
   */
  override fun refreshPages() {
    super.refreshPages()

    val view = getViewPagerAbility()?.view
    if (view is StoryPagerLayout) {
      val group = view as ViewGroup
      val childCount = group.childCount
      for (index in 0 until childCount) {
        val tag = group.getChildAt(index).getTag(R.id.i_f)
        if (tag is PageRefreshHolder) {
          tag.refresh()
        }
      }
    }
  }

  override fun setScrollDirection(i: Int) {
    getCurrentChildCell()?.setScrollDirection(1)
  }

  override fun getTouchListener(): View.OnTouchListener? {
    return getCurrentChildCell()?.getTouchListener()
  }

  /**
   * Keeps only the first player view given and binds it once; later calls are ignored while
   * playerView is set.
   */
  override fun initPlayerView(view: BaseFeedPlayerView?) {
    if (playerView == null) {
      playerView = view
      bindPlayerView(cellParams)
    }
  }

  /**
   * With no current page, playing is allowed.
   */
  override fun canPlay(): Boolean {
    return getCurrentChildCell()?.canPlay() ?: true
  }

  /**
   * Clears the overlay first; reading toastVM creates the view model on first call, and the
   * dismiss is skipped when it has no toast controller.
   */
  override fun dismissBottomToast() {
    clearOverlay()
    val value = toastVM.value
    val style = BottomToastConfig.style
    value.toastController?.dismiss()
  }

  /** Negative recycle policy uses the lazily created shared view model, otherwise each cell caches its own. */
  fun getVideoPlayViewModel(): VideoPlayViewModel {
    if (isAbilityComponentRecyclePolicyForce < 0) {
      return commonVpm!!.value
    }
    return vpm ?: VideoPlayViewModelProvider.get(this).also { vpm = it }
  }

  fun getViewPagerAbility(): FeedCollectionViewPagerAbility? {
    return vpal.value as FeedCollectionViewPagerAbility?
  }

  override fun edit(aweme: Aweme?) {
    super.edit(aweme)
    (getCurrentChildCell() as? CardModel)?.edit(aweme)
  }

  /**
   * Ends the cover session before the base teardown, then removes every ability registered in the
   * constructor.
   */
  override fun onDestroyView() {
    StoryCoverExtractor.onPlayEnd(playSessionId)
    super.onDestroyView()

    abilityHost?.apply {
      AbilityLocator.unregister(this, StoryCollectionCellAbility::class.java, null)
      AbilityLocator.unregister(this, CollectionVHAbility::class.java, null)
      AbilityLocator.unregister(this, PlayEventDispatchAbility::class.java, null)
      AbilityLocator.unregister(this, CommonCellAbility::class.java, null)
      AbilityLocator.unregister(this, FeedPlayerViewInitAbility::class.java, null)
      AbilityLocator.unregister(this, IStoryBubbleListAbility::class.java, null)
    }
  }

  override fun onBubbleListCreated() {
  }

  /**
   * Lookup order: the current page's aweme, then the resolved collection aweme when the bound
   * aweme is null or a collection, and otherwise the bound aweme.
   */
  override fun getDisplayAweme(): Aweme? {
    val cell = getCurrentChildCell()
    if (cell != null) {
      val current = cell.getAweme()
      if (current != null) {
        return current
      }
    }
    val bound = cellAweme
    if (bound == null || AwemeUtils.isStoryCollectionAweme(bound)) {
      return AwemeUtils.resolveAweme(this.aweme)
    }
    return cellAweme
  }

  /**
   * A collection aweme replaces the stored one, and any other aweme becomes the current sub aweme
   * through IStoryCurrentSubAwemeAbility; after the base update, lastPlaySubId is synced.
   */
  override fun updateAweme(aweme: Aweme?) {
    if (AwemeUtils.isStoryCollectionAweme(aweme)) {
      this.aweme = aweme
    } else {
      AbilityLocator.find(AbilityOwnerResolver.resolve(this), IStoryCurrentSubAwemeAbility::class.java, null)
        ?.setCurrentSubAweme(aweme)
    }
    super.updateAweme(aweme)
    AwemeUtils.applyToAweme(aweme) { subAweme -> syncLastPlaySubAweme(subAweme) }
  }

  /**
   * Any page change resets the play view model state through PlayStateResetReducer.
   */
  override fun onPageChanged(i: Int, i1: Int) {
    getVideoPlayViewModel().setState(PlayStateResetReducer())
  }

  override fun getCollectionType(): Int {
    return 1
  }

  /**
   * When the bound aweme is a collection, the index is ignored and the shown aweme is returned.
   */
  override fun getAwemeAt(i: Int): Aweme? {
    if (AwemeUtils.isStoryCollectionAweme(cellAweme)) {
      return getDisplayAweme()
    }
    return super.getAwemeAt(i)
  }

  override fun getCurrentChildCell(): FeedCell? {
    return getViewPagerAbility()?.getCurrentPage()
  }

  /**
   * Only scroll states 1 and 2 are passed to the current page.
   */
  override fun onScrollStateChanged(i: Int) {
    super.onScrollStateChanged(i)
    if (i == 1 || i == 2) {
      getCurrentChildCell()?.onScrollStateChanged(i)
    }
  }

  override fun onDisplayStateChanged(i: Int) {
    super.onDisplayStateChanged(i)
    getCurrentChildCell()?.onDisplayStateChanged(i)
  }

  override fun getCardModel(): CardModel {
    return this
  }

  /**
   * Reports INITIALIZED while no page is current.
   */
  override fun getLifecycleState(): CellLifecycleState {
    return getCurrentChildCell()?.getLifecycleState() ?: CellLifecycleState.INITIALIZED
  }

  override fun asFeedCell(): FeedCell {
    return this
  }

  override fun getAweme(): Aweme? {
    return aweme
  }

  /**
   * Lookup order: the current page's type, then the bound aweme's type, and 40 when neither
   * exists.
   */
  override fun getAwemeType(): Int {
    val cell = getCurrentChildCell()
    if (cell != null) {
      return cell.getAwemeType()
    }
    val bound = cellAweme
    if (bound != null) {
      return bound.awemeType
    }
    return 40
  }

  override fun onStoryIndexChanged(i: Int) {
    (getCurrentChildCell() as? CardModel)?.onStoryIndexChanged(i)
  }

  /**
   * Sets the global enter method to "slide" before the current page handles the switch.
   */
  override fun onPageSwitched(z: Boolean) {
    super.onPageSwitched(z)
    EnterMethodHolder.enterMethod = "slide"
    getCurrentChildCell()?.onPageSwitched(z)
  }

  /**
   * Only applies when the bound aweme is a fake story aweme; position and aweme then follow the
   * selected sub aweme.
   */
  override fun onSubAwemeSelected(e: SubAwemeSelectEvent) {
    val bound = cellAweme
    if (bound != null && bound.isStoryFakeAweme()) {
      storyPosition = e.position
      updateAweme(e.subAweme)
    }
  }

  /**
   * Pauses this holder first, then the current page.
   */
  override fun onPause() {
    super.onPause()
    getCurrentChildCell()?.onPause()
  }
}
