/*
 * Shows the moderator's invite guide on a viewer's empty guest window when a guide message arrives
 * on the data channel. It picks the window whose position matches the message, or else the
 * lowest-numbered one. It inflates the guide views, resizes the hint for narrow windows when a
 * setting is on, and binds the invitee's avatar and click handlers. A hide runnable restores the
 * normal invite view after a 10-second timer. Each hide runnable is kept in pendingTasks and each
 * timer in disposables, so runAndClear can end every guide at once; a dismiss event,
 * stopForAutoAccept and destroy all call it. The helper also registers itself as
 * LinkMicEventReporter.inviteGuideHelper.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestModeratorGuideProfileInviteEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.MultiGuestLayoutLayerAddPaneSizeTechSetting
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCellDismissEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.model.message.MultiGuestGuideMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * 观众侧主播邀请连麦引导
 */
class ModeratorInviteGuideHelper(private val channel: DataChannel) : LinkMicEventReporter {

  private var count = 0

  // 使用异步或延时执行的任务集合引用
  private val pendingTasks: ArrayList<Runnable> = arrayListOf()
  /**
   * Holds the countdown timers, so clearing it cancels every pending automatic hide.
   */
  private val disposables = DisposableBag()

  private var lastMessage: MultiGuestGuideMessage? = null

  init {
    // destroy resets this shared slot only while it still points at this instance, so a newer
    // helper keeps its registration.
    LinkMicEventReporter.inviteGuideHelper = this
    // 注册引导相关的订阅监听
    channel
      .v53(
        MultiGuestModeratorGuideProfileInviteEvent::class.java,
        this,
      ) {
        // Payloads that are not MultiGuestGuideMessage are ignored.
        if (it is MultiGuestGuideMessage) {
          show(it)
        }
      }
    channel.v53(
      MultiGuestOperationCellDismissEvent::class.java,
      this,
    ) {
      // Dismissing the operation cell ends every guide that is still showing.
      runAndClear()
    }
  }

  override fun stopForAutoAccept() {
    // Only acts while the auto-accept no-seat guide is active.
    if (!AutoAcceptController.isNoSeatGuideActive) return
    Logger.i(TAG, "stopForAutoAcceptPriority size:${pendingTasks.size}")
    runAndClear()
  }

  fun runAndClear() {
    // Timers are cancelled first so none of them fires a hide after this call; every hide then
    // runs immediately.
    disposables.clear()
    // Iterates over a copy, so a runnable that changes pendingTasks cannot disturb the loop.
    pendingTasks.toList().forEach { it.run() }
    pendingTasks.clear()
  }

  override fun destroy() {
    Logger.i(TAG, "destroy size:${pendingTasks.size}")
    if (LinkMicEventReporter.inviteGuideHelper == this) {
      LinkMicEventReporter.inviteGuideHelper = null
    }
    disposables.dispose()
    runAndClear()
    channel.s53(this)
  }

  /**
   * Windows without a numeric position identity sort last; for identities "5", "2" and null,
   * minByOrNull picks "2".
   */
  private fun posOf(t: ActiveGuestItem) = t.window.posIdentity?.value?.toIntOrNull() ?: Int.MAX_VALUE

  override fun show(message: MultiGuestGuideMessage) {
    // 自动连麦待机气泡优先级高于多人连麦邀请引导气泡
    if (AutoAcceptController.isNoSeatGuideActive && AutoAcceptController.isNoSeatGuideActive &&
      AutoAcceptController.seatGuide?.isActive() == true
    ) {
      Logger.i(TAG, "skip moderator invite guide: auto-accept seat guide has higher priority")
      return
    }

    val pos = message.displayPosition
    val noGuestWindows = LinkMicManager.instance()
      .getLinkDataChannel()
      .getWindows(ElementType.NO_GUEST, null)
      .filterIsInstance<ActiveGuestItem>()
    // Example: displayPosition 3 picks the window with identity "3"; if no window has it, the
    // lowest-numbered empty window is used.
    val defaultWindow = noGuestWindows.find { it.window.posIdentity?.value == pos.toString() }
      ?: noGuestWindows.minByOrNull(::posOf)

    // With no empty guest window, only a click event for the first invitee is sent and no guide is
    // shown.
    defaultWindow ?: run {
      val user = message.user.getOrNull(0)
      user?.let {
        ClickTracker.sendClick(
          it.id.toString(),
          null,
          "anchor_invite_guest",
        )
      }
      return
    }

    // The type check inflates the stub only while the id still resolves to a ViewStub, so a later
    // show does not inflate it a second time.
    defaultWindow.findViewById<View>(R.id.jy7)?.let { if (it is ViewStub) it.inflate() }
    val mInviteContainer = defaultWindow.findViewById<ViewGroup>(R.id.inf)
    val mInviteGuideContainer = defaultWindow.findViewById<ViewGroup>(R.id.jy3)
    val mAvatar = defaultWindow.findViewById<AnimatedImageView>(R.id.qe0)
    val mTextHint = defaultWindow.findViewById<View>(R.id.jy5)
    val mProfile = defaultWindow.findViewById<View>(R.id.jt7)
    val isAnchor = currentUserIsAnchor()
    if (MultiGuestLayoutLayerAddPaneSizeTechSetting.isEnable() &&
      PanelCountChecker.isTwoPanels(isAnchor)
    ) {
      val mlpBase = mTextHint?.layoutParams as? ViewGroup.MarginLayoutParams
      val windowShapeDescriptor = defaultWindow.window.shapeDescriptor
      val windowWidth = windowShapeDescriptor.bounds.width()
      // Top margin tiers: at least 85dp wide gives 8dp, at least 56dp gives 6dp, else 4dp; a 60dp
      // window gets 6dp.
      val topMarginDp = when {
        windowWidth >= XWidgetUtils.dp(85) -> 8
        windowWidth >= XWidgetUtils.dp(56) -> 6
        else -> 4
      }
      mlpBase?.topMargin = XWidgetUtils.dp(topMarginDp)
      // Horizontal padding tiers: at least 93dp gives 12dp, at least 85dp gives 10dp, else 8dp; a
      // 90dp window gets 10dp on both sides, and top padding is kept.
      val textPaddingDp = when {
        windowWidth >= XWidgetUtils.dp(93) -> 12
        windowWidth >= XWidgetUtils.dp(85) -> 10
        else -> 8
      }
      mTextHint?.run {
        val newPadding = XWidgetUtils.dp(textPaddingDp)
        paddingRelative(
          newPadding,
          paddingTop,
          newPadding,
        )
        // Assigning the params back applies the top margin set above.
        layoutParams = mlpBase
      }

      // 嘉宾窗口太窄时隐藏资料icon
      if (windowWidth < XWidgetUtils.dp(66)) {
        ViewVisibilityUtils.setVisible(mProfile, false)
      }
    }

    val inviteUser = message.user.getOrNull(0)
    // The avatar ruler gets the window's full bounds as the requested size, and addToRuler is
    // false.
    AvatarRulerHelper.bindAvatarRuler(
      userId = inviteUser?.id,
      dataChannel = defaultWindow.dataChannel,
      reqWidth = defaultWindow.window.shapeDescriptor.bounds.width(),
      reqHeight = defaultWindow.window.shapeDescriptor.bounds.height(),
      avatarView = mAvatar,
      addToRuler = false,
    )

    // Shared by the countdown, both click listeners and pendingTasks; it is the reverse of the
    // visibility changes made near the end of show.
    val hideGuideMessageRunnable = Runnable {
      mInviteGuideContainer?.setVisibility(View.GONE)
      mTextHint?.setVisibility(View.GONE)
      mInviteContainer?.setVisibility(View.VISIBLE)
    }

    pendingTasks.add(hideGuideMessageRunnable)
    // Runs the hide runnable after COUNT_DOWN (10) seconds unless runAndClear cancels the timer
    // first.
    val timeDisposable = RxObservable.timer(COUNT_DOWN, TimeUnit.SECONDS).map(ResponseMapper())
      .subscribe { hideGuideMessageRunnable.run() }
    disposables.add(timeDisposable)

    // 获取SessionId
    val sessionId = AudioSettings.getModeID()
    // Receives the same hide runnable and timer handle as the countdown, along with the invitee,
    // the window and the message.
    mAvatar?.setOnClickListener(
      ProfileClickListener(
        hideGuideMessageRunnable,
        timeDisposable as RxDisposable,
        inviteUser,
        sessionId,
        defaultWindow,
        message,
        this,
      ),
    )

    mTextHint?.setOnClickListener(
      ModeratorInviteGuideClickListener(
        hideGuideMessageRunnable,
        timeDisposable as RxDisposable,
        inviteUser,
        message,
        defaultWindow,
        sessionId,
      ),
    )

    // These three visibility changes are the exact opposite of the hide runnable.
    mInviteGuideContainer?.setVisibility(View.VISIBLE)
    mTextHint?.setVisibility(View.VISIBLE)
    mInviteContainer?.let { XWidgetUtils.gone(it) }

    val imageRequest = ImageLoader.instance().loadBitmap(inviteUser?.avatarMedium)
    imageRequest.placeholderResId = R.drawable.eqa
    // Falls back to 0 when the avatar view is missing.
    imageRequest.w = mAvatar?.width ?: 0
    imageRequest.h = mAvatar?.height ?: 0
    imageRequest.autoMirrorRTL = true
    imageRequest.into(mAvatar)

    // Reported as -1 when the window has no UI position.
    val position = defaultWindow.uiPos ?: -1
    ClickTracker.sendShowDiffType(
      sessionId,
      position,
      message.triggerType,
      "show",
      "",
      inviteUser,
      requestId = message.requestId,
      inviteSource = "anchor_invite_guest",
      linkerSessionId = message.linkerSessionId,
    )
  }

  companion object {
    private const val COUNT_DOWN = 10L

    private const val TAG: String = "ModeratorInviteGuideHelper"
  }
}
