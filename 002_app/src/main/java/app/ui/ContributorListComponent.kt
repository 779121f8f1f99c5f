/*
 * Drives the battle MVP contributor list inside a match widget. onLoad must run first: it stores
 * the widget and its data channel and registers two event handlers. getContributorView then builds
 * the presenter lazily on its first successful call. It binds eight channel and event types to
 * handlers on the BattleMvpContainer and keeps the resulting observer in an ObserverViewManager.
 * show refreshes both lists, team data and visibility, and during the punishment phase it also
 * sets the self-team-win flag. dismiss hides the panel, and onUnload drains every observer and,
 * unless a setting disables it, drops the presenter.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.UserWannaSendMessageEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusContainerChangeEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsCurrentWinChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpContainerViewShowEventForReductionPhase2
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpLeftListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpRightListChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionLayoutNewEventSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class ContributorListComponent : BaseWidgetComponent() {
  /**
   * Copied from the widget in onLoad and stays null before that; handed to the ObserverViewManager
   * built in getContributorView.
   */
  @JvmField var dataChannel: DataChannel? = null
  /**
   * A non-null value means setup has already run, so getContributorView skips rebuilding. Only
   * onUnload sets it back to null, and only when the reset setting is on.
   */
  @JvmField var viewManager: ContributorListPresenter? = null
  @JvmField var widget: MatchBaseWidget? = null
  /**
   * Whenever it is non-null, onEvent, dismiss and onUnload call LJJIJLIJ()?.close() on it and then
   * null it.
   */
  @JvmField var mContext: SparkContext? = null
  /**
   * Holds the observers list that onUnload walks and empties.
   */
  @JvmField var observerManager: ObserverViewManager? = null

  /**
   * Returns null without caching anything when no widget is loaded or its contentView is null, so
   * a later call retries the setup. Throws IllegalStateException if the manager has no root view.
   */
  fun getContributorView(): View? {
    var curViewManager = viewManager
    if (curViewManager == null) {
      val contributorWidget = widget ?: return null
      val contentView = contributorWidget.contentView
      if (contentView == null) {
        logger.warn("contributorListComponent", "getContentView: contentView is null, skip initializing observer view manager")
        return null
      }

      // region setup引入的持有关系，统一在onUnload中删除
      // 绑定初始化view或者初始化datachannel观察者
      val manager = ObserverViewManager(contentView, dataChannel)
      observerManager = manager
      val contributorListObserverView = ContributorListPresenter()
      val rootView = manager.rootView
        ?: throw IllegalStateException("Unable to find view by id due to null root view.")
      // The view found by R.id.n2l is cast to BattleMvpContainer later, so that id must resolve to
      // one.
      val builder = ObserverViewBuilder<BattleMvpContainer>(
        manager.dataChannel,
        rootView.findViewById(R.id.n2l),
        manager
      )
      builder.widgetBinder = WidgetBinder(contributorWidget)
      builder.owner = contributorWidget
      val boundBuilder = builder
        .bind(BattleMvpLeftListChannel::class.java, MvpLeftHandler)
        .bind(BattleMvpRightListChannel::class.java, MvpRightHandler)
        .bind(BattleIsCurrentWinChannel::class.java, CurrentWinHandler)
        .bind(
          BattleBonusContainerChangeEvent::class.java,
          BonusHandler
        )
        .bind(
          BattleTop2CardEffectChannel::class.java,
          Top2CardHandler
        )
        .bind(
          BattleTop3CardEffectChannel::class.java,
          Top3CardHandler
        )
        .bind(BattleTop2DebuffChannel::class.java, Top2DebuffHandler)
        .bind(BattleTop3DebuffChannel::class.java, Top3DebuffHandler)
      // The observer is added to the manager's list so onUnload can reach it, and it is also
      // stored on the presenter.
      val observer = DataObserverView(boundBuilder.view, boundBuilder.handlers, boundBuilder.dataChannel)
      boundBuilder.manager.observers?.add(observer)
      contributorListObserverView.observer = observer
      logger.info("BattleMvpListObserverView", ("BattleMvpListNewObserverView start, view = " + (contributorListObserverView.observer.view)).toString())
      val mvpContainer = contributorListObserverView.observer.view as BattleMvpContainer
      mvpContainer.setup()
      // endregion

      val clickCallback = { showMvpDetailDialog(contributorWidget) }
      val oldContainer = contributorListObserverView.observer.view as BattleMvpContainer
      oldContainer.setClickCallback(clickCallback)
      // viewManager is assigned only after every step above succeeds. If the root-view check
      // throws, observerManager is already set but viewManager stays null.
      viewManager = contributorListObserverView
      curViewManager = contributorListObserverView
      if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
        viewManager?.getContentView()?.setTag("biz_contributor")
      }
    }
    return curViewManager.getContentView()
  }

  /**
   * For each observer, calls s53 on its own channel and clears its runningAnimators, then empties
   * the list, so a repeated onUnload finds nothing to drain.
   */
  override fun onUnload() {
    super.onUnload()
    dataChannel?.s53(this)
    observerManager?.let { manager ->
      manager.observers?.let {
        for (possiblyUnmanagedObserver in it) {
          possiblyUnmanagedObserver.dataChannel.s53(possiblyUnmanagedObserver)
          possiblyUnmanagedObserver.runningAnimators.clear()
        }
        manager.observers?.clear()
      }
    }
    // The setting defaults to true. When it reads false, viewManager and mContext are kept, and
    // the next getContributorView reuses the old presenter instead of rebuilding it.
    if (SettingsManager.getBooleanValue("live_match_audience_mvp_reset_enable", true)) {
      viewManager?.hideMvpPanel()
      viewManager?.getContentView()?.let {
        ViewUtils.setVisibility(View.GONE, it)
      }
      viewManager?.onCleared()
      viewManager = null
      mContext?.LJJIJLIJ()?.close()
      mContext = null
    }
  }

  /**
   * When the layout setting is on, the getContributorView call here can build the view early,
   * because widget is already assigned.
   */
  override fun onLoad(widget: MatchBaseWidget) {
    super.onLoad(widget)
    this.widget = widget
    this.dataChannel = widget.dataChannel
    logger.info("contributorListComponent", "contributorList onLoad")
    if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
      getContributorView()?.setTag("biz_contributor")
    }
    // Both handlers are registered with the widget passed to u53.
    dataChannel?.u53(widget, BattleMvpContainerViewShowEventForReductionPhase2::class.java) { handleShowMvpEntry(it) }
    dataChannel?.u53(widget, UserWannaSendMessageEvent::class.java) { handleMvpBadge(it) }
  }

  override fun reset() {
  }

  override fun show(matchModel: MatchData) {
    logger.info("contributorListComponent", "contributionList#show, " + (dataChannel == null) + ", model = " + matchModel)
    // Runs first so that viewManager is non-null before the list updates below.
    getContributorView()
    // The values Rk0 returns are cast unchecked to nullable UserInfo lists; a null value reaches
    // the presenter as null.
    viewManager?.updateLeftList(dataChannel?.Rk0(BattleMvpLeftListChannel::class.java) as List<UserInfo>?)
    viewManager?.updateRightList(dataChannel?.Rk0(BattleMvpRightListChannel::class.java) as List<UserInfo>?)
    viewManager?.bindTeamData(
      isV2to1Match(),
      isMatchFriendType(dataChannel),
      dataChannel
    )
    // The Boolean may be null, and the decision for that case is left to shouldShowMvpContainer.
    val battleMvpContainerEvent = dataChannel?.Rk0(BattleMvpContainerViewShowEventForReductionPhase2::class.java) as Boolean?
    val shouldShowMvpContainer = shouldShowMvpContainer(battleMvpContainerEvent)
    getContributorView()?.let {
      ViewUtils.setVisibility(if (shouldShowMvpContainer) View.VISIBLE else View.GONE, it)
    }
    // Only while the pk state is PUNISH_START.
    if (MatchServices.instance().getPkState(false) == PkState.PUNISH_START) {
      // 惩罚阶段
      val ownerId = (dataChannel?.Rk0(RoomChannel::class.java) as Room?)
        ?.owner
        ?.id
      val teamList =
        MatchServices.instance().getBattleInfo(false)
          ?.getTeamListLiveData()
          ?.value as List<LinkDataPacket>?
      val selfTeamWin = teamList?.any {
        val containOwner = ownerId != null && it.items?.any { user ->
          user.id == ownerId
        } ?: false
        containOwner && it.status == 0
      } ?: false
      // A true flag is always pushed, but a false flag is pushed only when the audience match
      // controller is enabled.
      if (selfTeamWin || isAudienceMatchControllerEnabled()) {
        viewManager?.setSelfTeamWin(selfTeamWin)
      }
      logger.info(
        "contributorListComponent",
        "selfTeamWin = " + selfTeamWin + ", is1VNMatch = " + (MatchServices.instance().getMatchType() == MatchType.MATCH_TYPE_1VN)
      )
    }
  }

  /**
   * Every event clears the container's state. EnlargedLayoutState additionally closes and drops
   * mContext first.
   */
  override fun onEvent(widgetEvent: MatchWidgetEvent) {
    if (widgetEvent is EnlargedLayoutState) {
      mContext?.LJJIJLIJ()?.close()
      mContext = null
    }
    (viewManager?.getContentView() as? BattleMvpContainer)?.clearState()
  }

  /**
   * Unlike onUnload, this keeps viewManager and the observers, so a later show reuses the same
   * presenter.
   */
  override fun dismiss() {
    viewManager?.hideMvpPanel()
    viewManager?.getContentView()?.let {
      ViewUtils.setVisibility(View.GONE, it)
    }
    viewManager?.onCleared()
    mContext?.LJJIJLIJ()?.close()
    mContext = null
  }
}
