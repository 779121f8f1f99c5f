/*
 * Click handlers for live-room screens: moderator lists and sheets, music and volume dialogs,
 * camera mute, polls, draw-and-guess, gift limits and hashtag or game pages. Each static handler
 * takes a TargetClickListener, casts its shared `target` to one UI type, then dismisses a dialog,
 * opens another page, posts an event on a data channel or event bus, or does several of these.
 * Many handlers also report analytics with the same steps: EventFactory.create with an event name,
 * attach the data channel or params, then report(). The only shared state is `target`, and it must
 * hold the type a handler casts to before that handler runs, or the cast throws.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.AlertDialogBuilder
import app.ui.ActionTarget2
import app.ui.BroadcastDialogPage
import app.ui.DataChannelProvider
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.FragmentNavigator2
import app.ui.HashtagDialogPage
import app.ui.InteractionFeatureHost
import app.ui.LayoutSettingEvent
import app.ui.LiveBusEvent
import app.ui.LiveToolbarCallbacks
import app.ui.LiveTypeMapper
import app.ui.Logger13
import app.ui.MuteVideoFragment
import app.ui.MuteVideoState
import app.ui.ReminderTracker
import app.ui.RedDotType2
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.ShowRequestEvent
import app.ui.UserNameFormatter2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import anchor.AnchorIdProvider
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel
import com.bytedance.android.live.effect.music.LiveBGMDialog
import com.bytedance.android.live.effect.music.LiveMusicDialog
import com.bytedance.android.live.effect.music.LiveVolumeDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.livesdk.chatroom.ui.LiveStickerDonationDialog
import com.bytedance.android.livesdk.chatroom.view.StickerEditFragment
import com.bytedance.android.livesdk.commonactionpanel.LiveLoadActionPanel
import com.bytedance.android.livesdk.dataChannel.BGMDismissVolumeBarEvent
import com.bytedance.android.livesdk.dataChannel.BGMMiniWidgetShowEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageCloseInternal
import com.bytedance.android.livesdk.dataChannel.HashtagDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.MultiGuestShowLayoutSettingDialogEvent
import com.bytedance.android.livesdk.dataChannel.ShowInteractionFeatureDialogEvent
import com.bytedance.android.livesdk.dataChannel.TurnOnVisualRelatedFunctionEvent
import com.bytedance.android.livesdk.game.gamelist.GameCategoryListFragmentV2
import com.bytedance.android.livesdk.game.gamelist.GameTopicSearchAssem
import com.bytedance.android.livesdk.giftlimitnotification.GiftLimitSettingAmountDialog
import com.bytedance.android.livesdk.giftlimitnotification.GiftLimitSettingDialog
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderAmountFragment
import com.bytedance.android.livesdk.hashtag.PreviewHashtagWidget2
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessAudienceSummaryDialog
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessNewStartDialog
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessRoundSummaryDialog
import com.bytedance.android.livesdk.interaction.pollandgiftvote.PollAndGiftVoteDialog
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveModeratorFaqUrlLiveSheetSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveModeratorFaqUrlSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveModeratorNewFaqUrlSetting
import com.bytedance.android.livesdk.locationservice.LocationServiceNotionSheet
import com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet
import com.bytedance.android.livesdk.moderator.AddModeratorFragment
import com.bytedance.android.livesdk.moderator.AddModeratorFragmentSheetNew
import com.bytedance.android.livesdk.moderator.ModeratorListFragment
import com.bytedance.android.livesdk.moderator.ModeratorListFragmentSheet
import com.bytedance.android.livesdk.moderator.ModeratorOpsListSheet
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet
import com.bytedance.android.livesdk.moderator.NewModeratorListSheet
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

/**
 * Open click listener whose handlers live in the companion as static functions, so Java callers
 * can send a click to one of them with the listener instance that carries the target.
 */
open class TargetClickListener : View.OnClickListener {

  // Object the click acts on; each handler casts it to the type it expects.
  @JvmField
  var target: Any? = null

  /**
   * Every handler takes the listener and the clicked view. Only onClick176 reads the view. The
   * others act through `listener.target`.
   */
  companion object {
    @JvmStatic
    fun onClick204(listener: TargetClickListener, view: View?) {
      // Opens the add-moderator sheet before reporting and calls AT(true) last. The report is sent
      // only when zT() returns true.
      val dialog = (listener.target as NewModeratorListSheet)
      dialog.LLLFZ.LJIIJ(AddModeratorFragmentSheetNew::class.java, "add_moderator", null, null)
      if (dialog.zT()) {
        val builder = EventFactory.create("livesdk_moderator_manage_click")
        builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
        builder.appendParam(UserService.getInstance().user().currentUserId, "anchor_id")
        val roomId = ViewUtils4.getRoomId(DataChannelProvider.getDataChannel(dialog))
        // A room id of 0 or less is sent as an empty string. For example, getRoomId returning 0
        // adds "" under room_id, and 7 adds 7.
        builder.appendParam(if (roomId > 0L) roomId else "", "room_id")
        builder.appendParam("moderator_setting_page", "click_page")
        builder.report()
      }
      dialog.AT(true)
    }

    @JvmStatic
    fun onClick203(listener: TargetClickListener, view: View?) {
      // Unlike onClick204, the records event is reported before ModeratorOpsListSheet is opened
      // through the same LLLFZ.LJIIJ call with the "moderator_ops" tag.
      val dialog = (listener.target as NewModeratorListSheet)
      if (dialog.zT()) {
        val builder = EventFactory.create("livesdk_moderator_records_click")
        builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
        builder.appendParam(UserService.getInstance().user().currentUserId, "anchor_id")
        // getRoomId is evaluated twice here with the same channel. A positive result is sent
        // as-is, and any other result becomes "".
        builder.appendParam(if (ViewUtils4.getRoomId(DataChannelProvider.getDataChannel(dialog)) > 0L) ViewUtils4.getRoomId(DataChannelProvider.getDataChannel(dialog)) else "", "room_id")
        builder.appendParam("moderator_setting_page", "click_page")
        builder.report()
      }
      dialog.LLLFZ.LJIIJ(ModeratorOpsListSheet::class.java, "moderator_ops", null, null)
    }

    @JvmStatic
    fun onClick202(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as NewModeratorListSheet)
      val service = ServiceLocator7.getService(IActionHandlerService::class.java)
      // With no context the handler returns before handling the FAQ URL, so no faq_click event is
      // reported either.
      val context = dialog.context ?: return
      service.handle(context, LiveModeratorNewFaqUrlSetting.INSTANCE.value)
      val builder = EventFactory.create("livesdk_moderator_faq_click")
      builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
      builder.report()
    }

    @JvmStatic
    fun onClick201(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorPermissionEditFragmentSheet)
      // BT("show") runs before the confirmation dialog is built.
      dialog.BT("show")
      val builder = AlertDialogBuilder(dialog.context)
      val user = dialog.LLLJ
      builder.setMessage(ResourceUtils.getString(2131844457, UserNameFormatter2.format(user.nickname, user.displayId)))
      // The dialog cannot be cancelled, so it closes only through the positive or negative button.
      // Each button forwards to ActionClickListener on the same sheet with its own action code.
      builder.cancelable = false
      builder.setPositiveButton(2131844456, ActionClickListener(dialog, 42))
      builder.setNegativeButton(2131842382, ActionClickListener(dialog, 43))
      ViewUtils.showDialog(builder.create())
    }

    @JvmStatic
    fun onClick200(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorPermissionEditFragment)
      dialog.CS()
    }

    @JvmStatic
    fun onClick20(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LiveVolumeDialog)
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick2(listener: TargetClickListener, view: View?) {
      val fragment = (listener.target as MuteVideoFragment)
      // Sends the state change out before updating the fragment's own state. A bus event goes
      // first, then a mute-video state tagged with a click source, then a request to turn on
      // visual functions.
      EventBus7.getInstance().post(LiveBusEvent(40))
      fragment.dataChannel.wI0(MultiLiveAnchorMuteVideoEvent::class.java, MuteVideoState(true, "business_mute_click_visual_related_toast"))
      fragment.dataChannel.wI0(TurnOnVisualRelatedFunctionEvent::class.java, true)
      // updateMuteState(false) runs only after both data-channel events have been sent.
      fragment.updateMuteState(false)
      ViewUtils.setViewVisibility(0, fragment.contentView.findViewById<View>(R.id.zbm))
      ServiceLocator7.getService(IInteractService::class.java).cU0()
      // The shortcut click is always reported under the "live_take_detail" page with action_name
      // "turn_on_camera".
      val builder = EventFactory.create("livesdk_tips_shortcut_click")
      builder.withDataChannel(fragment.dataChannel)
      builder.withEventPage("live_take_detail")
      builder.appendParam("turn_on_camera", "action_name")
      builder.report()
    }

    @JvmStatic
    fun onClick199(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragmentSheet)
      val service = ServiceLocator7.getService(IActionHandlerService::class.java)
      // A null context skips both the FAQ action and its analytics event.
      val context = dialog.context ?: return
      service.handle(context, LiveModeratorFaqUrlLiveSheetSetting.INSTANCE.value)
      val builder = EventFactory.create("livesdk_moderator_faq_click")
      builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
      builder.report()
    }

    @JvmStatic
    fun onClick198(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragmentSheet)
      dialog.BT(true)
    }

    @JvmStatic
    fun onClick197(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragment)
      // BS() gates only the analytics. KS(true) runs on every click.
      if (dialog.BS()) {
        val builder = EventFactory.create("livesdk_moderator_manage_click")
        builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
        builder.appendParam(UserService.getInstance().user().currentUserId, "anchor_id")
        val roomId = ViewUtils4.getRoomId(DataChannelProvider.getDataChannel(dialog))
        // Same room_id rule as onClick204: a non-positive id is sent as "".
        builder.appendParam(if (roomId > 0L) roomId else "", "room_id")
        builder.appendParam("moderator_setting_page", "click_page")
        builder.report()
      }
      dialog.KS(true)
    }

    @JvmStatic
    fun onClick196(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragment)
      if (dialog.BS()) {
        val builder = EventFactory.create("livesdk_moderator_records_click")
        builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
        builder.appendParam(UserService.getInstance().user().currentUserId, "anchor_id")
        // The room id is appended as returned, without mapping non-positive values to "".
        builder.appendParam(ViewUtils4.getRoomId(DataChannelProvider.getDataChannel(dialog)), "room_id")
        builder.appendParam("moderator_setting_page", "click_page")
        builder.report()
      }
      // The ops list opens through the parent fragment manager whether or not BS() let the event
      // be reported.
      FragmentNavigator2.showSheet(dialog.parentFragmentManager, ModeratorOpsListSheet::class.java, "moderator_ops", null, null)
    }

    @JvmStatic
    fun onClick195(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragment)
      // The tip view is looked up lazily and cached in LLJJIJIIJIL. If the fragment's view is null
      // or has no R.id.oo4, the handler returns and the cache stays null, so the next click looks
      // it up again.
      var tipView = dialog.LLJJIJIIJIL
      if (tipView == null) {
        tipView = dialog.view?.findViewById<View>(R.id.oo4)
        dialog.LLJJIJIIJIL = tipView
        if (tipView == null) {
          return
        }
      }
      ViewUtils4.showView(tipView)
    }

    @JvmStatic
    fun onClick194(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragment)
      val service = ServiceLocator7.getService(IActionHandlerService::class.java)
      val context = dialog.context ?: return
      service.handle(context, LiveModeratorFaqUrlSetting.INSTANCE.value)
      val builder = EventFactory.create("livesdk_moderator_faq_click")
      builder.withDataChannel(DataChannelProvider.getDataChannel(dialog))
      // event_page is added only when LLJJJJJIL equals "multi_guest_panel". Other sources report
      // the event without it.
      if (dialog.LLJJJJJIL == "multi_guest_panel") {
        builder.appendParam("multi_guest_panel", "event_page")
      }
      builder.report()
    }

    @JvmStatic
    fun onClick193(listener: TargetClickListener, view: View?) {
      // The cast allows a null target. If no data channel is found, nothing is sent.
      val dialog = (listener.target as ModeratorListFragment?)
      val channel = DataChannelProvider.getDataChannel(dialog)
      if (channel != null) {
        val page = BroadcastDialogPage.GUIDE
        // pre() is called on the GUIDE page before it is sent on BroadcastDialogPageChannel.
        page.pre()
        channel.k00(BroadcastDialogPageChannel::class.java, page)
      }
    }

    @JvmStatic
    fun onClick192(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as ModeratorListFragment?)
      val liveDataChannel = DataChannelProvider.getDataChannel(dialog)
      // The layout-setting event is sent before the DISMISS page. Each send is skipped on its own
      // if the channel lookup returns null.
      liveDataChannel?.wI0(MultiGuestShowLayoutSettingDialogEvent::class.java, LayoutSettingEvent(false, false, 3))
      val channel = DataChannelProvider.getDataChannel(dialog)
      channel?.k00(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.DISMISS)
    }

    @JvmStatic
    fun onClick191(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as AddModeratorFragment)
      // The keyboard is hidden for AS() before the page changes.
      ViewUtils4.hideKeyboard(dialog.AS())
      val liveDataChannel = DataChannelProvider.getDataChannel(dialog)
      if (liveDataChannel != null) {
        // pre() is called on MODERATOR_LIST before it is sent, as GUIDE is in onClick193.
        val page = BroadcastDialogPage.MODERATOR_LIST
        page.pre()
        liveDataChannel.k00(BroadcastDialogPageChannel::class.java, page)
      }
      // Only when LLJJJJJIL is "from_broadcast_end" is BroadcastDialogPageCloseInternal also sent
      // with true, after the page change.
      if (dialog.LLJJJJJIL == "from_broadcast_end") {
        val channel = DataChannelProvider.getDataChannel(dialog)
        channel?.wI0(BroadcastDialogPageCloseInternal::class.java, true)
      }
    }

    @JvmStatic
    fun onClick190(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as MarkedViewerListFragmentSheet)
      // Records "click_add" through vT before calling xT(). onClick189 calls xT() alone.
      dialog.vT("click_add")
      dialog.xT()
    }

    @JvmStatic
    fun onClick19(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LiveMusicDialog)
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick189(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as MarkedViewerListFragmentSheet)
      dialog.xT()
    }

    @JvmStatic
    fun onClick188(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LocationServiceNotionSheet)
      dialog.close(1)
    }

    @JvmStatic
    fun onClick187(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as PollAndGiftVoteDialog)
      // LLJLILLLLZIIL is true only while dismiss() and the optional event run, and it is reset to
      // false before the handler returns.
      dialog.LLJLILLLLZIIL = true
      dialog.dismiss()
      val source = dialog.LLJL
      // The interaction-feature dialog is requested again only when the poll was opened from
      // "toolbar_interact" or "more_top".
      if (source == "toolbar_interact" || source == "more_top") {
        val channel = dialog.dataChannel
        channel?.y53(ShowInteractionFeatureDialogEvent::class.java)
      }
      dialog.LLJLILLLLZIIL = false
    }

    @JvmStatic
    fun onClick186(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as DrawGuessNewStartDialog)
      val roundDialog: DialogFragment = DrawGuessRoundSummaryDialog()
      // Without a fragment manager the handler returns early. Then no summary dialog is shown, and
      // this dialog is neither flagged nor dismissed.
      val manager = ViewUtils4.getFragmentManager(dialog.dataChannel) ?: return
      // The round summary is shown under the tag "DrawGuessNewStartDialog". LLJJJJ is set to true
      // before this dialog is dismissed.
      roundDialog.show(manager, "DrawGuessNewStartDialog")
      dialog.LLJJJJ = true
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick185(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as DrawGuessAudienceSummaryDialog)
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick184(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as InteractionFeatureHost)
      dialog.handleClick()
      // The red dot is hidden after handleClick() runs, and only when redDotShown is false at that
      // point.
      if (!dialog.redDotShown) {
        RedDotType2.INTERACTION_FEATURES.hideRedDot(dialog.diContainer)
      }
    }

    @JvmStatic
    fun onClick183(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as PreviewHashtagWidget2)
      val dataChannel = dialog.dataChannel
      // liveMode is null when there is no data channel or no LiveModeChannel value, and that null
      // is passed on to LiveTypeMapper.
      val liveMode = dataChannel?.Rk0(LiveModeChannel::class.java) as LiveMode?
      val builder = EventFactory.create("livesdk_live_takepage_component_click")
      builder.appendParam(AnchorIdProvider.getAnchorId().toString(), "anchor_id")
      builder.appendParam("topic", "component_name")
      builder.appendParam(LiveTypeMapper.getLiveType(liveMode), "live_type")
      builder.report()
      // S(null) runs only after the topic component click has been reported.
      dialog.S(null)
    }

    @JvmStatic
    fun onClick182(listener: TargetClickListener, view: View?) {
      val source = (listener.target as LiveGiftReminderAmountFragment)
      // The list entry at the picker's current position is read as a Number only for the log line.
      // This read happens before the isAdded and host checks.
      val channelId = (ListProtector.get(source.LLJJI, source.AS().mCurrentPositon) as Number).toInt()
      Logger13.log("LiveGiftReminderAmountFragment", "stall selected===>" + channelId)
      // If the fragment is detached or has no host, the selection is logged but not passed to
      // ReminderTracker.
      if (!source.isAdded || source.host == null) {
        return
      }
      // The same entry is read again and passed on uncast, with fixed values for the other tracker
      // arguments.
      val itemId = ListProtector.get(source.LLJJI, source.AS().mCurrentPositon)
      ReminderTracker.onAmountSelected(1, itemId, -1, "-1", true, source)
    }

    @JvmStatic
    fun onClick181(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as GiftLimitSettingDialog)
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick180(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as GiftLimitSettingAmountDialog)
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick18(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LiveBGMDialog)
      // The volume bar is always told to close. The mini widget is asked to show only when the
      // playlist model's LLJJ.LJI is non-null. Both events are sent before dismiss().
      dialog.dataChannel?.y53(BGMDismissVolumeBarEvent::class.java)
      val model: BGMPlaylistViewModel = dialog.LLJJ
      if (model.LLJJ.LJI != null) {
        dialog.dataChannel?.y53(BGMMiniWidgetShowEvent::class.java)
      }
      dialog.dismiss()
    }

    @JvmStatic
    fun onClick179(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as GameTopicSearchAssem)
      // Focus is cleared only when vr() is focusable.
      if (dialog.vr().isFocusable) {
        dialog.vr().clearFocus()
      }
    }

    @JvmStatic
    fun onClick178(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as GameCategoryListFragmentV2?)
      val channel = DataChannelProvider.getDataChannel(dialog)
      // Sends GO_BACK on the hashtag page channel. A null target or missing channel means nothing
      // is sent.
      channel?.wI0(HashtagDialogPageChannel::class.java, HashtagDialogPage.GO_BACK)
    }

    @JvmStatic
    fun onClick177(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LiveLoadActionPanel)
      val loadingView = dialog.LLLJ
      // LLLJ and LLLJIL are each null-checked, so a panel without either view still reaches tT().
      if (loadingView != null) {
        ViewUtils.setLoadingVisibility(loadingView, 8)
      }
      val textView = dialog.LLLJIL
      if (textView != null) {
        ViewUtils.setTextVisibility(textView, 0)
      }
      dialog.tT()
    }

    @JvmStatic
    fun onClick176(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LiveToolbarCallbacks)
      // Passes the clicked view on to the toolbar callbacks unchanged. This is the only handler
      // that uses `view`.
      dialog.onClick(view)
    }

    @JvmStatic
    fun onClick175(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as StickerEditFragment)
      // CS is called with false and the fragment's current LLJJIJIL value.
      dialog.CS(false, dialog.LLJJIJIL)
    }

    @JvmStatic
    fun onClick174(listener: TargetClickListener, view: View?) {
      val dialog = (listener.target as LiveStickerDonationDialog)
      // dismissAllowingStateLoss lets the dialog close even after its host has saved instance
      // state, which a plain dismiss() would reject.
      dialog.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun onClick173(listener: TargetClickListener, view: View?) {
      listener.target as ActionTarget2
    }

    @JvmStatic
    fun onClick172(listener: TargetClickListener, view: View?) {
      listener.target as ActionTarget2
    }

    @JvmStatic
    fun onClick171(listener: TargetClickListener, view: View?) {
      // Ignores both `target` and `view` and only posts a new ShowRequestEvent on the bus.
      EventBus7.getInstance().post(ShowRequestEvent())
    }
  }
}
