/*
 * Holds static click handlers, each of which casts the listener's shared target field to one kind
 * of widget, dialog, sheet, banner, layout or web view and acts on it. Most handlers mix three
 * steps: closing or hiding that UI, writing or publishing values on its data channel so other
 * subscribers react, and building and reporting an analytics event. Several also resolve a service
 * from ServiceManager to open a schema, URL, browser page or playbook. target must already hold
 * the type a handler expects, because every handler casts it without checking.
 */
package Y

import X.AnchorIdProvider
import X.BrowserLauncher
import X.BrowserRequest
import X.CollapsibleLayout
import X.ConvertFromChannel
import X.ConvertModeChannel
import X.CoverEditLogger
import X.EventBuilder
import X.EventFactory
import X.GameDropsRouter
import X.GameEventBannerStore
import X.ImageUtils
import X.InteractScene
import X.InteractSource
import X.LivePreferences
import X.LiveModeUtils
import X.LiveStudioEntryHelper
import X.LiveStudioMessage
import X.LiveStudioMessageChannel
import X.LiveStudioTracker
import X.MapUtils
import X.PlaybookStartParams
import X.ResourceUtils
import X.RoomDataKey
import X.ServiceManager
import X.SourceChannel
import X.SparkCloseHandler
import X.StringBuilderPool
import X.TakePageGuideFlagChannel
import X.UrlUtils
import X.ValueParser
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bytedance.android.live.SwitchLiveModeChannel
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewNrVoiceChatGuideWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewProbationBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewRevisionCoverTitleWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.CppUnlockGuideDialog
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.CppUnlockGuideDialogV2
import com.bytedance.android.livesdk.broadcast.preview.widget.livestudio.PreviewLiveStudioPageWidgetV2
import com.bytedance.android.livesdk.broadcast.preview.widget.livestudio.PreviewLiveStudioTipsWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.notify.PreviewGameContentSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameDropsPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameEventPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.partnership.GameGpppaPreviewBanner
import com.bytedance.android.livesdk.broadcast.preview.widget.playbook.PlaybookBannerWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.replay.EEALiveReplayPromptDialog
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.dataChannel.CppSeeDetailsClickEvent
import com.bytedance.android.livesdk.dataChannel.GameGuideChangeLiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcaseAnchorLevelUpPanelLinkSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveOnboardingProgramPanelSchema
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipGpppaHelpCenterSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import online.lihon.tiktok.R

// Click handlers, each acting on the widget or dialog kept in target.
class ACListenerS144S0100000_17_I1 : View.OnClickListener {

  /**
   * The object a handler acts on. Each handler casts it to its own expected type, so a null or
   * mismatched value makes that cast throw before any work is done.
   */
  @JvmField
  var target: Any? = null

  /**
   * Handlers are static and receive the listener instance, so one listener class can serve many
   * unrelated widgets through its target.
   */
  companion object {

    @JvmStatic
    fun `onClick$119`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // The click is logged even when dataChannel is null; only the mode switch request depends on
      // the channel.
      PreviewNrVoiceChatGuideWidget.logEvent("click")
      val dataChannel = (i.target as PreviewNrVoiceChatGuideWidget).dataChannel
      if (dataChannel != null) {
        // Publishing LIVE_VOICE on SwitchLiveModeChannel leaves the actual switch to whoever
        // subscribes; this handler changes no mode itself.
        dataChannel.publish(SwitchLiveModeChannel::class.java, LiveMode.LIVE_VOICE)
      }
    }

    @JvmStatic
    fun `onClick$12`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // get() on contextRef may give null, and a null context or spark view makes the click do
      // nothing.
      val context = (i.target as SparkCloseHandler).contextRef.get()
      if (context != null) {
        val sparkView = context.getSparkView()
        if (sparkView != null) {
          sparkView.close()
        }
      }
    }

    /**
     * The close control only hides the probation banner; nothing is published or logged here.
     */
    @JvmStatic
    fun `onClick$120`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as PreviewProbationBannerWidget).hide()
    }

    /**
     * This control and the one handled next both open the same details, so changing one usually
     * means changing both.
     */
    @JvmStatic
    fun `onClick$121`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as PreviewProbationBannerWidget).openDetails()
    }

    @JvmStatic
    fun `onClick$122`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as PreviewProbationBannerWidget).openDetails()
    }

    @JvmStatic
    fun `onClick$123`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // The title click is reported before the cover editor is asked to open, so the event is sent
      // even if no channel exists to open it.
      val widget = i.target as PreviewRevisionCoverTitleWidget
      val event = EventFactory.create("livesdk_title_click")
      event.withDataChannel(widget.dataChannel)
      event.param("outside", "position")
      val dataChannel = widget.dataChannel
      // Falls back to VIDEO when the channel is null or holds no mode; for example a null channel
      // makes live_type the log type of LiveMode.VIDEO.
      val mode = (dataChannel?.get(LiveModeChannel::class.java) as LiveMode?) ?: LiveMode.VIDEO
      event.param(LiveModeUtils.getLogType(mode), "live_type")
      event.report()
      // A second, separate log tagged "title" records the click as a cover edit action.
      CoverEditLogger.logEditClick((i.target as PreviewRevisionCoverTitleWidget).dataChannel, "title")
      val coverDataChannel = (i.target as PreviewRevisionCoverTitleWidget).dataChannel
      if (coverDataChannel != null) {
        // Publishing true asks the cover edit UI to become visible; with no channel the events are
        // still reported but nothing opens.
        coverDataChannel.publish(PreviewCoverEditVisibilityChannel::class.java, true)
      }
    }

    /**
     * This and the next handler only dismiss the dialog.
     */
    @JvmStatic
    fun `onClick$124`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as CppUnlockGuideDialog).dismiss()
    }

    @JvmStatic
    fun `onClick$125`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as CppUnlockGuideDialog).dismiss()
    }

    @JvmStatic
    fun `onClick$126`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as CppUnlockGuideDialog).dismiss()
      // The dialog is dismissed first, then a schema is built from the setting's level-up panel
      // link with "&room_id=" and the room id from the dialog's own channel appended.
      val levelUpPanelFromGuideDialogSchema =
          LiveBroadcaseAnchorLevelUpPanelLinkSetting.INSTANCE.getLevelUpPanelFromGuideDialogSchema()
      // The builder comes from StringBuilderPool, and release at the end yields the finished
      // string used as the schema.
      val builder = StringBuilderPool.acquire().append(levelUpPanelFromGuideDialogSchema).append("&room_id=")
      val dataChannel = (i.target as CppUnlockGuideDialog).dataChannel
      val room = dataChannel?.get(RoomChannel::class.java) as Room?
      val roomId: Long? = room?.id
      val schema = StringBuilderPool.release(builder.append(roomId))
      // The action handler service resolves the schema using the dialog's context.
      ServiceManager.getService(IActionHandlerService::class.java)
          .handle((i.target as CppUnlockGuideDialog).context, schema)
      val eventDataChannel = (i.target as CppUnlockGuideDialog).dataChannel
      if (eventDataChannel != null) {
        // Subscribers to CppSeeDetailsClickEvent are notified only when the dialog has a channel.
        eventDataChannel.publishEvent(CppSeeDetailsClickEvent::class.java)
      }
      val dialog = i.target as CppUnlockGuideDialog
      // The analytics values come from the global store rather than the dialog's channel, so
      // anchor id, room id and live type each become null when no room is stored.
      val global = DataChannelGlobal.INSTANCE
      val ownerRoom = global.get(RoomDataKey::class.java) as Room?
      val anchorId: Long? = ownerRoom?.ownerUserId
      val currentRoom = global.get(RoomDataKey::class.java) as Room?
      val currentRoomId: Long? = currentRoom?.id
      val streamRoom = global.get(RoomDataKey::class.java) as Room?
      var liveType: String? = null
      // live_type stays null unless both the room and its stream type exist.
      if (streamRoom != null) {
        val streamType = streamRoom.streamType
        if (streamType != null) {
          liveType = streamType.logStreamingType
        }
      }
      // The event is reported only when the dialog has an eventDecorator and that decorator
      // returns a non-null EventBuilder, so the decorator can add parameters or suppress the
      // report.
      val eventDecorator = dialog.eventDecorator
      if (eventDecorator != null) {
        val event = EventFactory.create("livesdk_cpp_gray_out_pop_up_click")
        event.param(anchorId, "anchor_id")
        event.param(currentRoomId, "room_id")
        event.param(liveType, "live_type")
        val decorated = eventDecorator.invoke(event) as EventBuilder?
        if (decorated != null) {
          decorated.report()
        }
      }
    }

    /**
     * Only dismisses the V2 dialog.
     */
    @JvmStatic
    fun `onClick$127`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as CppUnlockGuideDialogV2).dismiss()
    }

    @JvmStatic
    fun `onClick$128`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as CppUnlockGuideDialogV2).dismiss()
      // The onboarding panel link comes from a setting value, with enter_from fixed to
      // "live_take_detail" and live_type added next.
      val builder = UriProtector.parse(LiveOnboardingProgramPanelSchema.INSTANCE.getValue()).buildUpon()
          .appendQueryParameter("enter_from", "live_take_detail")
      val global = DataChannelGlobal.INSTANCE
      val room = global.get(RoomDataKey::class.java) as Room?
      val streamType = room?.streamType
      // live_type is derived through LiveModeUtils from the stored room's stream type and is null
      // when there is no room or stream type.
      val logType: String? = if (streamType != null) LiveModeUtils.getLogType(streamType) else null
      val schema = builder.appendQueryParameter("live_type", logType).build().toString()
      ServiceManager.getService(IActionHandlerService::class.java)
          .handle((i.target as CppUnlockGuideDialogV2).context, schema)
      // Same reporting rule as the earlier dialog: the three values come from the global room
      // store and the event goes out only through a non-null decorator result.
      val dialog = i.target as CppUnlockGuideDialogV2
      val ownerRoom = global.get(RoomDataKey::class.java) as Room?
      val anchorId: Long? = ownerRoom?.ownerUserId
      val currentRoom = global.get(RoomDataKey::class.java) as Room?
      val currentRoomId: Long? = currentRoom?.id
      val streamRoom = global.get(RoomDataKey::class.java) as Room?
      var liveType: String? = null
      if (streamRoom != null) {
        val roomStreamType = streamRoom.streamType
        if (roomStreamType != null) {
          liveType = roomStreamType.logStreamingType
        }
      }
      val eventDecorator = dialog.eventDecorator
      if (eventDecorator != null) {
        val event = EventFactory.create("livesdk_cpp_gray_out_pop_up_click")
        event.param(anchorId, "anchor_id")
        event.param(currentRoomId, "room_id")
        event.param(liveType, "live_type")
        val decorated = eventDecorator.invoke(event) as EventBuilder?
        if (decorated != null) {
          decorated.report()
        }
      }
    }

    @JvmStatic
    fun `onClick$129`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // Reports the detail click first, with from_message as "1" or "0" from the widget's
      // fromMessage flag.
      val widget = i.target as PreviewLiveStudioPageWidgetV2
      val fromMessage = widget.fromMessage
      val dataChannel = widget.dataChannel
      // Defaults to "0" so that a missing channel, message or count leads to the plain download
      // link.
      var messageCount = "0"
      val fromMessageFlag = if (fromMessage) "1" else "0"
      val event = EventFactory.create("livesdk_live_studio_detail_click")
      if (dataChannel != null) {
        val convertMode = dataChannel.get(ConvertModeChannel::class.java)
        // convert_from is added only when the convert mode is LIVE_STUDIO and the stored source
        // text is non-empty.
        if (convertMode != null && convertMode == LiveMode.LIVE_STUDIO) {
          val convertFrom = dataChannel.get(ConvertFromChannel::class.java) as String?
          if (!TextUtils.isEmpty(convertFrom)) {
            event.param(convertFrom, "convert_from")
          }
        }
      }
      event.param(AnchorIdProvider.getAnchorId(), "anchor_id")
      event.param(fromMessageFlag, "from_message")
      event.report()
      val messageDataChannel = widget.dataChannel
      if (messageDataChannel != null) {
        val message = messageDataChannel.get(LiveStudioMessageChannel::class.java) as LiveStudioMessage?
        if (message != null) {
          val count = message.messageCount
          if (count != null) {
            messageCount = count
          }
        }
      }
      // Example: a message count of "3" parses to 3, so the link gains download_source=message and
      // the source from SourceChannel; "0" or no message keeps the plain link.
      val unreadCount = ValueParser.parseInt(messageCount)
      var url = "https://www.tiktok.com/studio/download"
      // Pending messages switch the download link to its message-tracked form
      if (unreadCount > 0) {
        val builder = UriProtector.parse("https://www.tiktok.com/studio/download").buildUpon()
            .appendQueryParameter("download_source", "message")
        val sourceDataChannel = widget.dataChannel
        url = builder.appendQueryParameter(
            "source",
            if (sourceDataChannel != null) sourceDataChannel.get(SourceChannel::class.java) as String? else null
        ).build().toString()
      }
      // The tracker is told the download page is opening before the browser is launched.
      LiveStudioTracker.getInstance().onDownloadPageOpen()
      val context = widget.getContext()
      val request = BrowserRequest(url)
      // The page opens in an in-app browser whose title comes from a string resource and which
      // hides the more button.
      request.title = ResourceUtils.getString(2131844138)
      request.showMoreButton = false
      BrowserLauncher.open(context, request)
    }

    @JvmStatic
    fun `onClick$13`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // Goes back only when the web view has history; otherwise the click is ignored.
      if ((i.target as WebKitView).canGoBack()) {
        (i.target as WebKitView).goBack()
      }
    }

    @JvmStatic
    fun `onClick$130`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // Opening live studio is done while holding the helper's monitor, so concurrent callers
      // synchronizing on the same helper run one at a time.
      val entryHelper = LiveStudioEntryHelper.INSTANCE
      val widget = i.target as PreviewLiveStudioTipsWidget
      val context = widget.context
      val dataChannel = widget.dataChannel
      synchronized(entryHelper) {
        entryHelper.openLiveStudio(dataChannel, context, "ls_banner")
      }
      // The click is stored as true in preferences under the widget's own key.
      val bannerClicked = LivePreferences.LIVE_STUDIO_BANNER_CLICKED
      val preferenceKey = (i.target as PreviewLiveStudioTipsWidget).preferenceKey
      bannerClicked.setValue(true, preferenceKey)
      // The banner is dismissed after the click only when the uniform style setting is enabled;
      // otherwise it stays visible.
      if (AnchorPreviewUniformStyleABSetting.INSTANCE.enable()) {
        (i.target as PreviewLiveStudioTipsWidget).dismissBanner()
      }
    }

    /**
     * This and the next close control both close the sheet with the same argument the convert
     * button uses.
     */
    @JvmStatic
    fun `onClick$131`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as PreviewGameContentSheet).close(1)
    }

    @JvmStatic
    fun `onClick$132`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as PreviewGameContentSheet).close(1)
    }

    @JvmStatic
    fun `onClick$133`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // With no convertInfo the sheet still closes and the click is still reported, but no channel
      // values are written.
      val sheet = i.target as PreviewGameContentSheet
      val info = sheet.convertInfo
      if (info != null) {
        // acuType 1 stores "takepage_guide_highacu" and 2 stores "takepage_guide_lowacu" as the
        // convert source; any other value leaves ConvertFromChannel unchanged.
        val acuType = info.acuType
        if (acuType != 1) {
          if (acuType == 2) {
            val channel = sheet.sheetChannel
            if (channel != null) {
              channel.put(ConvertFromChannel::class.java, "takepage_guide_lowacu")
            }
          }
        } else {
          val channel = sheet.sheetChannel
          if (channel != null) {
            channel.put(ConvertFromChannel::class.java, "takepage_guide_highacu")
          }
        }
        // convertType 1 targets LIVE_STUDIO and 2 targets SCREEN_RECORD with the guide flag set;
        // other values change no mode.
        val convertType = info.convertType
        if (convertType == 1) {
          val channel = sheet.sheetChannel
          if (channel != null) {
            // The convert mode is stored before the mode change is published, so it is already in
            // place when subscribers react.
            channel.put(ConvertModeChannel::class.java, LiveMode.LIVE_STUDIO)
          }
          val modeChannel = sheet.sheetChannel
          if (modeChannel != null) {
            modeChannel.publish(GameGuideChangeLiveModeChannel::class.java, LiveMode.LIVE_STUDIO)
          }
        } else if (convertType == 2) {
          val channel = sheet.sheetChannel
          if (channel != null) {
            channel.put(ConvertModeChannel::class.java, LiveMode.SCREEN_RECORD)
          }
          val flagChannel = sheet.sheetChannel
          if (flagChannel != null) {
            flagChannel.put(TakePageGuideFlagChannel::class.java, true)
          }
          val modeChannel = sheet.sheetChannel
          if (modeChannel != null) {
            modeChannel.publish(GameGuideChangeLiveModeChannel::class.java, LiveMode.SCREEN_RECORD)
          }
        }
      }
      // The event always reports live_type "video_live", and adds the target live type and guide
      // content only when they are non-empty.
      sheet.close(1)
      val event = EventFactory.create("livesdk_takepage_video_convertion_guide_click")
      event.param(sheet.getAnchorId(), "anchor_id")
      event.param("video_live", "live_type")
      if (!TextUtils.isEmpty(sheet.getTargetLiveType())) {
        event.param(sheet.getTargetLiveType(), "target_live_type")
      }
      if (!TextUtils.isEmpty(sheet.getGuideContent())) {
        event.param(sheet.getGuideContent(), "guide_content")
      }
      event.report()
    }

    @JvmStatic
    fun `onClick$134`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // The drops page opens only when the partnership service has drops info, but the click is
      // reported with the banner id either way.
      val banner = i.target as GameDropsPreviewBanner
      if (ServiceManager.getService(IGamePartnershipService::class.java).getDropsInfo() != null) {
        GameDropsRouter.openDropsPage(banner.context, MapUtils.singletonMap(Pair("source_page", "live_take_page")))
      }
      val event = EventFactory.create("livesdk_drops_banner_click")
      event.param((i.target as GameDropsPreviewBanner).bannerId, "banner_id")
      event.report()
      // Under the uniform style setting the banner is dismissed after the click.
      if (AnchorPreviewUniformStyleABSetting.INSTANCE.enable()) {
        (i.target as GameDropsPreviewBanner).dismissBanner()
      }
    }

    @JvmStatic
    fun `onClick$135`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // The banner's game tag id is marked as clicked in the shared store before the event page
      // opens; a null gameEvent puts a null key.
      val clickedEvents = GameEventBannerStore.INSTANCE.getClickedEvents()
      val clickedEvent = (i.target as GameEventPreviewBanner).gameEvent
      clickedEvents.put(clickedEvent?.gameTagId, true)
      (i.target as GameEventPreviewBanner).openEventPage("live_start")
      val banner = i.target as GameEventPreviewBanner
      val event = EventFactory.create("livesdk_gamepad_btn_click")
      event.addCommonParams()
      event.param("live_start", "page_name")
      event.param(banner.liveType, "live_type")
      event.param("activity_banner", "btn_name")
      val nameEvent = banner.gameEvent
      // A missing event gives an empty game name, while both ids are passed through the banner's
      // formatId before reporting.
      val gameName = nameEvent?.gameName ?: ""
      event.param(gameName, "game_name")
      val idEvent = banner.gameEvent
      event.param(banner.formatId(idEvent?.gameIdStr), "game_id")
      val taskEvent = banner.gameEvent
      event.param(banner.formatId(taskEvent?.taskIdStr), "game_task_id")
      event.report()
      // Dismissal follows the same uniform style setting as the other banners.
      if (AnchorPreviewUniformStyleABSetting.INSTANCE.enable()) {
        (i.target as GameEventPreviewBanner).dismissBanner()
      }
    }

    @JvmStatic
    fun `onClick$136`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // Hiding and clearing showing together keep the banner's flag in step with what is on
      // screen.
      val banner = i.target as GameEventPreviewBanner
      banner.hide()
      banner.showing = false
    }

    @JvmStatic
    fun `onClick$137`(i: ACListenerS144S0100000_17_I1, view: View?) {
      val banner = i.target as GameGpppaPreviewBanner
      // The help center opens only for a valid URL from the setting, but the uniform style
      // dismissal below runs either way.
      val helpCenterUrl = GameLivePartnershipGpppaHelpCenterSetting.INSTANCE.getHelpCenterUrl()
      if (UrlUtils.isValidUrl(helpCenterUrl)) {
        ServiceManager.getService(IHybridContainerService::class.java).openUrl(banner.context, helpCenterUrl, null)
      }
      if (AnchorPreviewUniformStyleABSetting.INSTANCE.enable()) {
        (i.target as GameGpppaPreviewBanner).dismissBanner()
      }
    }

    /**
     * The close control passes true to closeBanner.
     */
    @JvmStatic
    fun `onClick$138`(i: ACListenerS144S0100000_17_I1, view: View?) {
      (i.target as GameGpppaPreviewBanner).closeBanner(true)
    }

    @JvmStatic
    fun `onClick$139`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // The playbook starts only when the playbook, its content and the controller for the
      // widget's channel are all present; otherwise the click does nothing.
      val widget = i.target as PlaybookBannerWidget
      val playbook = widget.playbook
      if (playbook != null) {
        val playbookId = playbook.playbookId
        val content = playbook.content
        if (content != null) {
          val playbookContentId = content.playbookContentId
          val controller = ServiceManager.getService(IInteractService::class.java)
              .getPlaybookController(widget.dataChannel)
          if (controller != null) {
            // The start call uses the fixed source "live_take_page_banner" in the INTERACT scene.
            controller.startPlaybook(
                PlaybookStartParams(playbookId, playbookContentId),
                "live_take_page_banner",
                InteractSource("live_take_page_banner", false),
                InteractScene.INTERACT,
                true
            )
          }
        }
      }
    }

    @JvmStatic
    fun `onClick$14`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // Flips expanded, updates the icon to match, then requests layout so the view is measured
      // again with the new state.
      val layout = i.target as CollapsibleLayout
      layout.expanded = !layout.expanded
      // The icon view is cast to ImageView, so the lookup must find an ImageView in contentView.
      val iconView = layout.contentView.findViewById<View>(R.id.kfs)
      val currentLayout = i.target as CollapsibleLayout
      val icon = iconView as ImageView
      // The icon is chosen after the toggle, so it always reflects the new expanded state.
      ImageUtils.setImageResource(if (currentLayout.expanded) R.drawable.eyg else R.drawable.eyh, icon)
      (i.target as CollapsibleLayout).requestLayout()
    }

    @JvmStatic
    fun `onClick$140`(i: ACListenerS144S0100000_17_I1, view: View?) {
      // A set onResult callback receives false before the dialog is dismissed;
      // dismissAllowingStateLoss lets dismissal go ahead even after state is saved, and the click
      // is logged with "1" last.
      val onResult = (i.target as EEALiveReplayPromptDialog).onResult
      if (onResult != null) {
        onResult.invoke(false)
      }
      (i.target as EEALiveReplayPromptDialog).dismissAllowingStateLoss()
      (i.target as EEALiveReplayPromptDialog).logClick("1")
    }
  }
}
