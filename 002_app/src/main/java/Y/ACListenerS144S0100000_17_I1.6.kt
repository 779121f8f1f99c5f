/*
 * Click handlers for many live-room screens live here as static functions, each taking the
 * listener and the clicked view. Each handler reads the listener's l0 and casts it to the one type
 * it expects. It then sends tracking events, opens dialogs or pages, or dismisses the current
 * screen. Many handlers move a dialog's page flow by sending a BroadcastDialogPage constant on a
 * data channel, and they skip that step when no channel is available. Every cast uses as, so the
 * caller must store the matching object in l0 before the click reaches the handler.
 */
package Y

import X.BroadcastDialogPage
import X.ChannelKeys
import X.ChannelRegistry
import X.CommentKeywordHelper
import X.DataChannelProvider
import X.DataChannelUtils2
import X.EffectPanelView
import X.EmoteHolder
import X.EventFactory
import X.FragmentNavigator2
import X.GuessMessageReporter
import X.GuestConnectionPresenter
import X.HighlightMomentTypes
import X.KClassLookup
import X.LiveSettings5
import X.MapUtils
import X.MultiGuestStickerTracker
import X.PanelLogger
import X.RedDotType
import X.ServiceLocator7
import X.SlotWidgetPresenter
import X.StickerPageState
import X.ViewUtils4
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.android.live.UserWannaSendMessageEvent
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.effect.api.MultiGuestClickMoreStickerEvent
import com.bytedance.android.live.slot.BottomLeftSlotWidget
import com.bytedance.android.live.slot.FrameL3SlotWidget
import com.bytedance.android.live.uikit.reddot.consumeRedDot
import com.bytedance.android.live.watchfocus.WatchFocusTrayWidget
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingDialog
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import com.bytedance.android.livesdk.adminsetting.LiveBlockKeywordsFullScreenFragment
import com.bytedance.android.livesdk.adminsetting.LiveBlockKeywordsPopUpFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveBroadcastEndAdminSettingDialog
import com.bytedance.android.livesdk.adminsetting.LiveCommentBlockKeywordsFragment
import com.bytedance.android.livesdk.adminsetting.LiveCommentBlockKeywordsOptFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveCommentEducationBlockKeywordsFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveCommentFlagFilterFragmentSheet
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesFragmentSheet
import com.bytedance.android.livesdk.broadcast.preview.PreviewLiveGrowthCenterWidget
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.gamecommon.IGamecommonService
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageCloseInternal
import com.bytedance.android.livesdk.dataChannel.LiveCenterGrowthBannerChannel
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentBlockUrlSetting
import com.bytedance.android.livesdk.model.message.GameGuessToastMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.aweme.live.skylight.nearby.NearbyLoadingActivity

/**
 * Implements View.OnClickListener; the per-screen behavior is in the companion's onClick$
 * functions, and they all read the same l0 field.
 */
class ACListenerS144S0100000_17_I1 : View.OnClickListener {
    /**
     * Typed Any?, it holds whatever object the chosen handler acts on; each handler casts it with
     * as, so a null or a different type throws at the cast.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Logs the green-screen sticker event only when panelKey differs from
         * ChannelKeys.UNTRACKED_PANEL, then always opens the gallery picker, so the picker opens
         * even for untracked panels.
         */
        @JvmStatic
        fun `onClick$390`(listener: ACListenerS144S0100000_17_I1, view: View) {
            if ((listener.l0 as EffectPanelView).panelKey != ChannelKeys.UNTRACKED_PANEL) {
                val panel = listener.l0 as EffectPanelView
                panel.javaClass
                val event = EventFactory.create("livesdk_live_sticker_greenscreen_add")
                event.put(UserService.getInstance().user().getCurrentUserId().toString(), "anchor_id")
                event.put(if (ViewUtils4.isTakeDetail()) "live_take_detail" else "live_take_page", "event_page")
                val effect = panel.selectedEffect
                // With no selected effect, effect?.effectId is null and toString() gives the text
                // "null", so sticker_id and resource_id are sent as "null" while sticker_name is
                // passed as a real null.
                event.put(effect?.effectId.toString(), "sticker_id")
                val effect2 = panel.selectedEffect
                event.put(effect2?.resourceId.toString(), "resource_id")
                val effect3 = panel.selectedEffect
                event.put(effect3?.name, "sticker_name")
                // panel_type is 2 whenever panelKey is "livebackground"; for any other key, e.g. a
                // panel whose featureEnabledCache is 1, the cached value 1 is sent instead.
                event.put(if (panel.panelKey == "livebackground") 2 else panel.featureEnabledCache, "panel_type")
                event.send()
            }
            (listener.l0 as EffectPanelView).avatarView.selectFromGallery()
        }

        /**
         * Notifies the guest connection's data channel of a more-stickers click, then reports the
         * click event; a null channel skips the notification, but the event is still created and
         * reported.
         */
        @JvmStatic
        fun `onClick$391`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = (listener.l0 as GuestConnectionPresenter).dataChannel
            channel?.notifyEvent(MultiGuestClickMoreStickerEvent::class.java)
            val tracker = MultiGuestStickerTracker.INSTANCE
            val channel1 = (listener.l0 as GuestConnectionPresenter).dataChannel
            val event = EventFactory.create("livesdk_guest_connection_sticker_panel_more_click")
            event.withDataChannel(channel1)
            event.withFlag(false)
            // Falls back to an empty string when there is no current StickerPageState or it has no
            // eventPage, so the event_page key is always present.
            val eventPage = StickerPageState.current?.eventPage ?: ""
            event.put(eventPage, "event_page")
            event.report()
        }

        /**
         * Hides the growth-center preview widget, then clears the ChannelRegistry entry keyed by
         * the LiveCenterGrowthBannerChannel class.
         */
        @JvmStatic
        fun `onClick$4`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as PreviewLiveGrowthCenterWidget).hide()
            val registry = ChannelRegistry.INSTANCE
            ChannelRegistry.clear(KClassLookup.of(LiveCenterGrowthBannerChannel::class.java))
        }

        /**
         * Runs the slot's action if the slot model has one, and otherwise opens the model's scheme
         * in the host's live browser; with neither an action nor a non-empty scheme, the click
         * does nothing.
         */
        @JvmStatic
        fun `onClick$40`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val action = ((listener.l0 as AObserverS179S0200000_17_I1).l1 as FrameL3SlotWidget).slotModel.getAction()
            if (action != null) {
                // The second argument labels the click as happening "during_live" for the action.
                action.perform(((listener.l0 as AObserverS179S0200000_17_I1).l1 as FrameL3SlotWidget).containerView, "during_live")
            } else if (!TextUtils.isEmpty(((listener.l0 as AObserverS179S0200000_17_I1).l1 as FrameL3SlotWidget).slotModel.scheme)) {
                // TextUtils.isEmpty treats both null and "" as empty, so this path needs an actual
                // scheme string.
                ServiceLocator7.getService(IHostAction::class.java)
                    .openLiveBrowser(((listener.l0 as AObserverS179S0200000_17_I1).l1 as FrameL3SlotWidget).slotModel.scheme,
                        Bundle(), ((listener.l0 as AObserverS179S0200000_17_I1).l1 as FrameL3SlotWidget).context)
                return
            }
        }

        /**
         * Only reports the button click with true; it changes no slot state.
         */
        @JvmStatic
        fun `onClick$41`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val widget = listener.l0 as BottomLeftSlotWidget
            val slotItems = BottomLeftSlotWidget.slotItems
            widget.reportButtonClick(true)
        }

        /**
         * Makes the same choice as onClick$40, but reads the action and scheme from the
         * presenter's diContainer and takes the container and context from avatarView.
         */
        @JvmStatic
        fun `onClick$42`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val action = (listener.l0 as SlotWidgetPresenter).diContainer.getAction()
            if (action != null) {
                action.perform((listener.l0 as SlotWidgetPresenter).avatarView.containerView, "during_live")
            } else if (!TextUtils.isEmpty((listener.l0 as SlotWidgetPresenter).diContainer.scheme)) {
                ServiceLocator7.getService(IHostAction::class.java)
                    .openLiveBrowser((listener.l0 as SlotWidgetPresenter).diContainer.scheme, Bundle(),
                        (listener.l0 as SlotWidgetPresenter).avatarView.context)
                return
            }
        }

        /**
         * Sends an empty emote request marked fromWatchFocus through the widget's data channel;
         * then, when highlight-moment state is cached, reports a broadcast click as an audience
         * user.
         */
        @JvmStatic
        fun `onClick$43`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val widget: LiveWidget = listener.l0 as WatchFocusTrayWidget
            widget.javaClass
            val defaultType = 0
            // With zero and empty strings, this emote holder carries no content; the
            // fromWatchFocus flag set next marks where the request came from.
            val emoteHolder = EmoteHolder(0, "", "", false)
            emoteHolder.fromWatchFocus = true
            val dataChannel = widget.dataChannel
            dataChannel?.putValue(UserWannaSendMessageEvent::class.java, emoteHolder)
            val trayWidget = listener.l0 as WatchFocusTrayWidget
            // featureEnabledCache holds the highlight-moment state here; when it is null no event
            // is sent, though the emote request above has already gone out.
            val highlightMomentState = trayWidget.featureEnabledCache
            if (highlightMomentState != null) {
                val message = trayWidget.diContainer
                val event = EventFactory.create("livesdk_highlight_moment_broadcast_click")
                event.withDataChannel(highlightMomentState.dataChannel)
                event.put("audience", "user_type")
                // When diContainer holds no message, the type falls back to defaultType 0 before
                // it is turned into the event value.
                event.put(HighlightMomentTypes.toEventValue(message?.messageType ?: defaultType), "highlight_moment_type")
                event.send()
            }
        }

        /**
         * Closes the admin setting dialog and does nothing else.
         */
        @JvmStatic
        fun `onClick$44`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveAdminSettingDialog).dismiss()
        }

        /**
         * Asks the game anchor service for an in-game rank dialog and shows it on the adapter's
         * editPreviewApi under a fixed tag; a null dialog means nothing is shown.
         */
        @JvmStatic
        fun `onClick$45`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val inGameRankDialog: DialogFragment? = ServiceLocator7.getService(IGameAnchorService::class.java).getInGameRankDialog()
            inGameRankDialog?.show((listener.l0 as LiveAdminSettingGuideAdapter).editPreviewApi, "GameInGameRankDialog")
        }

        /**
         * Moves the broadcast dialog to the AI summary page; without a data channel the click has
         * no effect.
         */
        @JvmStatic
        fun `onClick$46`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.AI_SUMMARY
                // next() is invoked on the shared constant before it is sent, and that same object
                // is passed to sendValue, so whatever next() sets on it travels with the page.
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Reports two click events and the adapter's own action report before opening the block
         * list page, so the tracking happens even when the channel is null and no page opens.
         */
        @JvmStatic
        fun `onClick$47`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val event = EventFactory.create("livesdk_anchor_blocked_list_click")
            event.appendCommon()
            event.send()
            val event2 = EventFactory.create("livesdk_anchor_blacklist_click")
            event2.appendCommon()
            // user_type is "anchor" when isAnchor() is true and "moderator" otherwise.
            event2.put(if ((listener.l0 as LiveAdminSettingGuideAdapter).isAnchor()) "anchor" else "moderator", "user_type")
            event2.send()
            (listener.l0 as LiveAdminSettingGuideAdapter).reportAction("click", "block_accounts")
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.BLOCK
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Opens the live gifts wrapper page through the data channel, with the same next-then-send
         * steps as the other forward pages.
         */
        @JvmStatic
        fun `onClick$48`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.LIVE_GIFTS_WRAPPER
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Opens the host's live replay settings only when the adapter's featureEnabledCache yields
         * an activity.
         */
        @JvmStatic
        fun `onClick$49`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val activity = (listener.l0 as LiveAdminSettingGuideAdapter).featureEnabledCache.getActivity()
            if (activity != null) {
                // mode is 3 on the anchor side of the data channel and 2 otherwise, so a viewer
                // passes 2 with the "liveroom_more" source.
                val mode = if (ViewUtils4.isAnchorSide((listener.l0 as LiveAdminSettingGuideAdapter).dataChannel)) 3 else 2
                ServiceLocator7.getService(IHostAction::class.java).openLiveReplaySettings(activity, mode, false, "liveroom_more")
            }
        }

        /**
         * Reports a go-back click tagged "cross", then finishes the activity.
         */
        @JvmStatic
        fun `onClick$5`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as NearbyLoadingActivity).reportGoBackClick("cross")
            (listener.l0 as NearbyLoadingActivity).finish()
        }

        /**
         * Reports the marked-viewer click first, then opens the marked viewer list page if a data
         * channel exists.
         */
        @JvmStatic
        fun `onClick$50`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveAdminSettingGuideAdapter).reportMarkedViewerClick("click")
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.MARKED_VIEWER_LIST
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Anchors send a mute-list event while others go through reportAction; in both cases the
         * mute page then opens when a channel exists.
         */
        @JvmStatic
        fun `onClick$51`(listener: ACListenerS144S0100000_17_I1, view: View) {
            if ((listener.l0 as LiveAdminSettingGuideAdapter).isAnchor()) {
                val event = EventFactory.create("livesdk_anchor_mute_list_click")
                event.appendCommon()
                event.send()
            } else {
                (listener.l0 as LiveAdminSettingGuideAdapter).reportAction("click", "mute_accounts")
            }
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.MUTE
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Reports the ranking icon click with the adapter's data channel, then opens the rank
         * switch page; the event is sent even if the channel is null.
         */
        @JvmStatic
        fun `onClick$52`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val event = EventFactory.create("livesdk_anchor_ranking_icon_click")
            event.withDataChannel((listener.l0 as LiveAdminSettingGuideAdapter).dataChannel)
            event.send()
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.LIVE_RANK_SWITCH
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Opens the guessing game panel with parameters taken from the latest guess toast, tracks
         * the click, then closes the broadcast dialog by sending DISMISS.
         */
        @JvmStatic
        fun `onClick$53`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            var showOptionIdxStr: String? = null
            // The reporter is looked up only when a channel exists; with no channel or no toast
            // message, showOptionIdxStr stays null and is turned into an empty string below.
            val guessMessageReporter = if (channel != null) DataChannelUtils2.get(channel, GuessMessageReporter::class.java) else null
            val gameGuessToastMessage: GameGuessToastMessage? = guessMessageReporter?.getGuessToastMessage()
            // LinkedHashMap keeps keys in insertion order, so open_page_time always comes last.
            val map: HashMap<String, String> = LinkedHashMap()
            if (gameGuessToastMessage != null) {
                showOptionIdxStr = gameGuessToastMessage.showOptionIdxStr
            }
            var roundId = ""
            if (showOptionIdxStr == null) {
                showOptionIdxStr = ""
            }
            // Only a non-empty option index adds show_option_idx, ui_auto_open_result_popup "1"
            // and round_id. For example, "2" with a null roundIdStr gives show_option_idx "2",
            // ui_auto_open_result_popup "1" and round_id "", while an empty index leaves only
            // open_page_time.
            if (showOptionIdxStr.length > 0) {
                map["show_option_idx"] = showOptionIdxStr
                map["ui_auto_open_result_popup"] = "1"
                if (gameGuessToastMessage != null) {
                    val roundIdStr = gameGuessToastMessage.roundIdStr
                    if (roundIdStr != null) {
                        roundId = roundIdStr
                    }
                }
                map["round_id"] = roundId
            }
            // Milliseconds since the epoch at the click, stored as a decimal string.
            map["open_page_time"] = System.currentTimeMillis().toString()
            // The game common service is started before the panel is opened with the map, the
            // adapter's data channel and its context.
            ServiceLocator7.getService(IGamecommonService::class.java).startGameCommon()
            val adapter = listener.l0 as LiveAdminSettingGuideAdapter
            PanelLogger.openPanel("moderator_setting_panel", map, adapter.dataChannel, adapter.featureEnabledCache.context)
            // The moderator guessing-game red dot is consumed on every click, whatever the panel
            // parameters were.
            consumeRedDot(RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUESSING_GAME)
            val channel1 = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            val event = EventFactory.create("livesdk_anchor_moderator_guessing_game_click")
            event.withParams(ViewUtils4.buildGameParams(channel1))
            event.withDataChannel(channel1)
            event.send()
            (listener.l0 as LiveAdminSettingGuideAdapter).reportAction("click", "guessing_game")
            val channel2 = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel2 != null) {
                // DISMISS is sent last, after the panel is open and all tracking is done.
                val page = BroadcastDialogPage.DISMISS
                page.next()
                channel2.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Opens the location scope setting page through the data channel.
         */
        @JvmStatic
        fun `onClick$54`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = (listener.l0 as LiveAdminSettingGuideAdapter).dataChannel
            if (channel != null) {
                val page = BroadcastDialogPage.LOCATION_SCOPE_SETTING
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Calls pre() on COMMENT_SETTING and sends it, then hides the keyboard from the block-word
         * edit text; the keyboard is hidden even when there is no channel.
         */
        @JvmStatic
        fun `onClick$55`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveBlockKeywordsFullScreenFragment)
            if (channel != null) {
                val page = BroadcastDialogPage.COMMENT_SETTING
                page.pre()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
            ViewUtils4.hideKeyboard((listener.l0 as LiveBlockKeywordsFullScreenFragment).getBlockKeywordsView().getBlockWordEditTextFromXml())
        }

        /**
         * Closes the pop-up sheet by calling close with 1.
         */
        @JvmStatic
        fun `onClick$56`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveBlockKeywordsPopUpFragmentSheet).close(1)
        }

        /**
         * Dismisses the end-of-broadcast admin setting dialog.
         */
        @JvmStatic
        fun `onClick$57`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveBroadcastEndAdminSettingDialog).dismiss()
        }

        /**
         * Picks the page from pageText: "fast_add_block_keywords" sends FAST_ADD_BLOCK_KEYWORDS,
         * and any other text sends COMMENT_SETTING, both after pre(); with no channel, no page is
         * sent.
         */
        @JvmStatic
        fun `onClick$58`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveCommentBlockKeywordsFragment).javaClass
            if ((listener.l0 as LiveCommentBlockKeywordsFragment).pageText == "fast_add_block_keywords") {
                val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentBlockKeywordsFragment)
                if (channel != null) {
                    val page = BroadcastDialogPage.FAST_ADD_BLOCK_KEYWORDS
                    page.pre()
                    channel.sendValue(BroadcastDialogPageChannel::class.java, page)
                }
            } else {
                val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentBlockKeywordsFragment)
                if (channel != null) {
                    val page = BroadcastDialogPage.COMMENT_SETTING
                    page.pre()
                    channel.sendValue(BroadcastDialogPageChannel::class.java, page)
                    return
                }
            }
        }

        /**
         * Hands the comment block URL setting to the action handler service, then logs a keyword
         * help click with entrance "view_keywords".
         */
        @JvmStatic
        fun `onClick$59`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val service = ServiceLocator7.getService(IActionHandlerService::class.java)
            // A sheet with no context returns here, so the URL is not handled and the event is not
            // logged.
            val context: Context = (listener.l0 as LiveCommentBlockKeywordsOptFragmentSheet).context ?: return
            service.handle(context, LiveCommentBlockUrlSetting.getValue())
            val helper = CommentKeywordHelper.INSTANCE
            // With no room, the user counts as anchor; otherwise the value of isAnchorLazy is cast
            // to Boolean and used.
            val isAnchor = if ((listener.l0 as LiveCommentBlockKeywordsOptFragmentSheet).getRoom() == null) true
                else ((listener.l0 as LiveCommentBlockKeywordsOptFragmentSheet).isAnchorLazy.value as Boolean)
            val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentBlockKeywordsOptFragmentSheet)
            val map = MapUtils.mapOf(Pair("entrance", "view_keywords"))
            helper.javaClass
            CommentKeywordHelper.logEvent(channel, "keyword_help_text_click", map, isAnchor)
        }

        /**
         * Reports a go-back click tagged "goback", then finishes the activity; apart from that tag
         * it matches onClick$5.
         */
        @JvmStatic
        fun `onClick$6`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as NearbyLoadingActivity).reportGoBackClick("goback")
            (listener.l0 as NearbyLoadingActivity).finish()
        }

        /**
         * Closes the education block-keywords sheet with close(1).
         */
        @JvmStatic
        fun `onClick$60`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveCommentEducationBlockKeywordsFragmentSheet).close(1)
        }

        /**
         * Closes the flag filter sheet with close(1).
         */
        @JvmStatic
        fun `onClick$61`(listener: ACListenerS144S0100000_17_I1, view: View) {
            (listener.l0 as LiveCommentFlagFilterFragmentSheet).close(1)
        }

        /**
         * Consumes the mute rule red dot before showing a new mute rules sheet under the
         * "live_mute_rules_dialog" tag on the fragment's fragmentManager.
         */
        @JvmStatic
        fun `onClick$62`(listener: ACListenerS144S0100000_17_I1, view: View) {
            consumeRedDot(RedDotType.LIVE_BROADCAST_PREVIEW_MUTE_RULE)
            FragmentNavigator2.show((listener.l0 as LiveCommentSettingFragment).fragmentManager, LiveMuteRulesFragmentSheet(),
                "live_mute_rules_dialog", null, 0)
        }

        /**
         * When avatarView equals "from_tns_onboarding_capsule", the dialog is told to close by
         * putting true on BroadcastDialogPageCloseInternal; otherwise GUIDE is sent after pre().
         */
        @JvmStatic
        fun `onClick$63`(listener: ACListenerS144S0100000_17_I1, view: View) {
            if ((listener.l0 as LiveCommentSettingFragment).avatarView == "from_tns_onboarding_capsule") {
                val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentSettingFragment)
                channel?.putValue(BroadcastDialogPageCloseInternal::class.java, true)
            } else {
                val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentSettingFragment)
                if (channel != null) {
                    val page = BroadcastDialogPage.GUIDE
                    page.pre()
                    channel.sendValue(BroadcastDialogPageChannel::class.java, page)
                    return
                }
            }
        }

        /**
         * Chooses the optimized or the regular block keywords page using
         * CommentKeywordHelper.useOptimizedPage on the channel, and sends nothing when the channel
         * is null.
         */
        @JvmStatic
        fun `onClick$64`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentSettingFragment)
            if (channel != null) {
                val helper = CommentKeywordHelper.INSTANCE
                val channel1 = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentSettingFragment)
                helper.javaClass
                val page: BroadcastDialogPage
                if (CommentKeywordHelper.useOptimizedPage(channel1)) {
                    page = BroadcastDialogPage.BLOCK_KEYWORDS_OPT
                    page.next()
                } else {
                    page = BroadcastDialogPage.BLOCK_KEYWORDS
                    page.next()
                }
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
        }

        /**
         * Opens the temporary mute page, then sets the temporary mute hint setting to false; the
         * hint is cleared even when no channel is available.
         */
        @JvmStatic
        fun `onClick$65`(listener: ACListenerS144S0100000_17_I1, view: View) {
            val channel = DataChannelProvider.getDataChannel(listener.l0 as LiveCommentSettingFragment)
            if (channel != null) {
                val page = BroadcastDialogPage.TEMPORARY_MUTE
                page.next()
                channel.sendValue(BroadcastDialogPageChannel::class.java, page)
            }
            LiveSettings5.temporaryMuteHint.setValue(false)
        }
    }
}
