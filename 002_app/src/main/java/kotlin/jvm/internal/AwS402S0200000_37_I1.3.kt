package kotlin.jvm.internal

import adapters.MergedClickListener
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import app.ui.ActionResult4
import app.ActivityHost
import app.ui.AmberAlertCardPresenter
import app.AmberAlertHelper
import app.ui.AppSettingsHolder
import app.ui.AssemClass
import app.ui.AutoRotationState
import app.ui.AwemeDisplayUtils
import app.BannerEvent
import app.ui.BindingParams
import app.CloseBannerController
import app.ui.CommentEvent2
import app.CommentEvent3
import app.ui.CommentEventTracker
import app.ui.ComposerPresenter
import app.CopyrightDialogState
import app.ui.DarkModeItem
import app.ui.Dismissable
import app.EmojiGameHelper
import app.ui.EventBuilder2
import app.ui.EventConfig
import app.ui.EventTracker2
import app.ui.FragmentUtils3
import app.HostActivity
import app.LambdaBase
import app.ui.ListLoadState
import app.ui.ListenerConfig
import app.PageBindingState
import app.ui.ParamBuilder
import app.PlayerViewState
import app.ProfileBannerPrefs
import app.SessionParamsHelper
import app.SideBarTrackHelper
import app.SubscribeMode
import app.TypeRefs
import app.ui.UpvoteCommentItem
import app.UserBadgeHelper
import app.ViewBindConfig
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment
import com.ss.android.ugc.aweme.compliance.api.model.AmberAlertCardInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.GroupFilterStruct
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarBoxItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarCellItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarItemAssem
import com.ss.android.ugc.aweme.sidebar.components.list.SideBarRowItemAssem
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell

/*
 * Lambda holding two captured values; the functions in the companion are its bodies.
 */
open class AwS402S0200000_37_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value; its meaning and type depend on which companion body the instance is
     * used with, for example a page state, a sidebar item or a presenter.
     */
    @JvmField
    var captured0: Any? = null
    /**
     * Second captured value, read by the same bodies; it is usually the collaborator that receives
     * the result, such as a dismissable dialog, a click callback or a route builder.
     */
    @JvmField
    var captured1: Any? = null

    /**
     * Every body takes the capturing instance plus one argument and returns either Unit or a new
     * state object; none of them stores anything back into the captured fields.
     */
    public companion object {
        @JvmStatic
        public fun bindPlayerState(self: AwS402S0200000_37_I1, arg: Any?): Any {
            val result = arg as ActionResult4?
            val sendEvents = result as? PlayerViewState
            val pageState = self.captured0 as PageBindingState
            // Assigned before any checks, so a null or mismatched result clears the page's player
            // state.
            pageState.playerState = sendEvents
            // Prefers the page's own context and falls back to the captured one only when the page
            // has none.
            val context = pageState.context ?: (self.captured1 as Context?)
            val binding = pageState.binding
            // The player state is wired only when the state, the binding and a context all exist;
            // otherwise it is stored but left unbound.
            if (sendEvents != null && binding != null && context != null) {
                sendEvents.binding = binding
                sendEvents.context = context
                // Only an Activity context is also exposed as the activity, so a non-activity
                // context leaves that field untouched.
                if (context is Activity) {
                    sendEvents.activity = context
                }
            }
            return Unit
        }

        @JvmStatic
        public fun closeCopyrightDialog(self: AwS402S0200000_37_I1, arg: Any?): Any {
            (arg as Number).toInt()
            (self.captured0 as Dismissable).dismiss()
            // The dialog is dismissed before any logging, so dismissal happens even if the close
            // log is skipped.
            val dialogState = self.captured1 as CopyrightDialogState
            // A caller can set skipCloseLog to suppress exactly one close event; the flag is
            // cleared below whichever branch runs.
            if (!dialogState.skipCloseLog) {
                // Despite its name, this holds the music id string, or null when the item has no
                // music.
                var subscribeMode: String? = null
                val aid = dialogState.aweme.getAid()
                val music = dialogState.aweme.getMusic()
                if (music != null) {
                    subscribeMode = music.getIdStr()
                }
                val reason = if (CopyrightDialogState.isCopyrightMuted(dialogState.aweme)) "copyright" else "other"
                SideBarTrackHelper.logBannerClick(
                    aid,
                    subscribeMode,
                    "close",
                    reason
                )
            }
            // Resetting here means the suppression lasts for one close only; the next close logs
            // normally.
            dialogState.skipCloseLog = false
            return Unit
        }

        @JvmStatic
        public fun clickCopyrightDetail(self: AwS402S0200000_37_I1, arg: Any?): Any {
            var subscribeMode: String? = null
            // The numeric argument selects the outcome: 2 opens the violation detail entrance, and
            // any other value logs a banner click.
            val clickType = (arg as Number).toInt()
            (self.captured0 as Dismissable).dismiss()
            val dialogState = self.captured1 as CopyrightDialogState
            // Example: an argument of 2 logs click_violation_detail_page_entrance with the item's
            // group id, its music id (null without music) and a mute reason.
            if (clickType == 2) {
                val aweme = dialogState.aweme
                val params = ParamBuilder()
                params.putEncoded("enter_from", "personal_homepage")
                params.putEncoded("enter_method", "banner")
                params.putEncoded("group_id", aweme.getAid())
                val music = aweme.getMusic()
                params.putObject(if (music != null) music.getId() else null, "music_id")
                params.putEncoded("mute_reason", if (AwemeDisplayUtils.isCopyrightReason(aweme)) "copyright" else "other")
                EventTracker2.logEvent("click_violation_detail_page_entrance", params.values)
            } else {
                val aid = dialogState.aweme.getAid()
                val music = dialogState.aweme.getMusic()
                if (music != null) {
                    subscribeMode = music.getIdStr()
                }
                // The logged action comes from the dialog state, so different banners can report
                // different actions through the same body.
                val action = dialogState.bannerAction
                val reason = if (CopyrightDialogState.isCopyrightMuted(dialogState.aweme)) "copyright" else "other"
                AwemeDisplayUtils.getMuteReason(dialogState.aweme)
                SideBarTrackHelper.logBannerClick(aid, subscribeMode, action, reason)
            }
            return Unit
        }

        @JvmStatic
        public fun swipeAmberAlertPicture(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // The argument is the index of the picture that was swiped to, forwarded into the
            // tracking callback together with the presenter and the card.
            val index = (arg as Number).toInt()
            val cardInfo = self.captured0 as AmberAlertCardInfo
            val callback = AwS104S0201000_37_I1(self.captured1 as AmberAlertCardPresenter, cardInfo, index, 5)
            AmberAlertHelper.trackEvent(
                cardInfo,
                "tt_amber_alert_picture_swipe",
                callback
            )
            return Unit
        }

        @JvmStatic
        public fun clickSectionBox(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Section and root view model are looked up by key in the item's extra params; a
            // missing or wrongly typed value becomes null through the safe casts.
            val parentConfig = ((self.captured0 as SideBarBoxItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("parent_config")
            val config = parentConfig as? SideBarSectionComponentConfig
            val sectionId = config?.sectionId
            val rootVmValue = ((self.captured0 as SideBarBoxItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("root_vm")
            val rootVm = rootVmValue as? SideBarRootVM
            // The scene id changes only when the section is one of the root's known items, and
            // this happens before the click callback runs, so the callback sees the updated scene.
            if (sectionId != null && rootVm != null && rootVm.getItems().contains(sectionId)) {
                rootVm.sceneId = sectionId
            }
            val onClick = self.captured1 as Function2<Any?, Any?, Any?>
            // The captured callback receives the click argument and the same extra params map that
            // was read above.
            onClick.invoke(arg, (self.captured0 as SideBarBoxItemAssem).getExtraParams())
            val assem: SideBarItemAssem = self.captured0 as SideBarBoxItemAssem
            val uiData = assem.getUiData()
            // Reports with null event params when the item has no UI data.
            assem.reportEvent("click", uiData?.eventParams)
            return Unit
        }

        @JvmStatic
        public fun clickSectionBoxRoute(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Mirrors the box click body, but navigates instead of invoking a callback.
            val parentConfig = ((self.captured0 as SideBarBoxItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("parent_config")
            val config = parentConfig as? SideBarSectionComponentConfig
            val sectionId = config?.sectionId
            val rootVmValue = ((self.captured0 as SideBarBoxItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("root_vm")
            val vm = rootVmValue as? SideBarRootVM
            if (sectionId != null && vm != null && vm.getItems().contains(sectionId)) {
                vm.sceneId = sectionId
            }
            val context = (self.captured0 as SideBarBoxItemAssem).getAssemContext()
            // A null Uri builder passes a null route string to the router.
            SmartRouter.buildRoute(context, (self.captured1 as Uri.Builder?)?.build()?.toString())
                .open()
            val assem: SideBarItemAssem = self.captured0 as SideBarBoxItemAssem
            val bindData = assem.getUiData()
            assem.reportEvent("click", bindData?.eventParams)
            return Unit
        }

        @JvmStatic
        public fun cellClick(self: AwS402S0200000_37_I1, arg: Any?): Any {
            val thisObj = self.captured0 as SideBarCellItemAssem
            // Copies the red dot state into the extra params before the prepare and handle hooks
            // run, so the callback below receives it.
            thisObj.getExtraParams().put("sidebar_actual_red_dot", thisObj.actualRedDot)
            thisObj.onClickPrepared()
            thisObj.onClickHandled()
            val fragment = FragmentUtils3.findFragment(thisObj)
            // The fragment entry is written only when a fragment is found; otherwise the key keeps
            // whatever value it already had.
            if (fragment != null) {
                thisObj.getExtraParams().put("sidebar_fragment", fragment)
            }
            val onClick = self.captured1 as Function2<Any?, Any?, Any?>
            // The callback runs after both hooks and after the params are filled in.
            onClick.invoke(arg, thisObj.getExtraParams())
            val assem: SideBarItemAssem = thisObj
            val bindData = assem.getUiData()
            assem.reportEvent("click", bindData?.eventParams)
            return Unit
        }

        @JvmStatic
        public fun cellRouteClick(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Unlike the cell click body, this route variant neither updates the root scene nor
            // writes anything into the extra params.
            val cellAssem = self.captured0 as SideBarCellItemAssem
            cellAssem.onClickPrepared()
            cellAssem.onClickHandled()
            val context = cellAssem.getAssemContext()
            SmartRouter.buildRoute(context, (self.captured1 as Uri.Builder?)?.build()?.toString())
                .open()
            val assem: SideBarItemAssem = cellAssem
            val bindData = assem.getUiData()
            assem.reportEvent("click", bindData?.eventParams)
            return Unit
        }

        @JvmStatic
        public fun applyPhotoTranslation(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Returns a copy of the incoming binding params that carries a merged click listener
            // built from the translation panel and the push settings; the final integer is the
            // mask passed to copyWith alongside the placeholder arguments.
            return BindingParams.copyWith(
                arg as BindingParams,
                null,
                MergedClickListener(
                    self.captured0 as PhotoTranslationPanelFragment,
                    self.captured1 as PushSettings,
                    10
                ),
                false,
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                16777211
            )
        }

        @JvmStatic
        public fun rowClick(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Same lookup and scene update as the box click body, applied to a row item.
            val parentConfig = ((self.captured0 as SideBarRowItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("parent_config")
            val config = parentConfig as? SideBarSectionComponentConfig
            val sectionId = config?.sectionId
            val rootVmValue = ((self.captured0 as SideBarRowItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("root_vm")
            val rootVm = rootVmValue as? SideBarRootVM
            if (sectionId != null && rootVm != null && rootVm.getItems().contains(sectionId)) {
                rootVm.sceneId = sectionId
            }
            val onClick = self.captured1 as Function2<Any?, Any?, Any?>
            // The row's extra params map is handed to the captured callback after the scene
            // update.
            onClick.invoke(arg, (self.captured0 as SideBarRowItemAssem).getExtraParams())
            val assem: SideBarItemAssem = self.captured0 as SideBarRowItemAssem
            val uiData = assem.getUiData()
            assem.reportEvent("click", uiData?.eventParams)
            return Unit
        }

        @JvmStatic
        public fun rowRouteClick(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Row counterpart of the box route body: scene update, navigation, then the click
            // report.
            val parentConfig = ((self.captured0 as SideBarRowItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("parent_config")
            val config = parentConfig as? SideBarSectionComponentConfig
            val sectionId = config?.sectionId
            val rootVmValue = ((self.captured0 as SideBarRowItemAssem).getExtraParams() as LinkedHashMap<*, *>).get("root_vm")
            val vm = rootVmValue as? SideBarRootVM
            if (sectionId != null && vm != null && vm.getItems().contains(sectionId)) {
                vm.sceneId = sectionId
            }
            // The route string is built from the captured Uri builder at click time, so later
            // changes to the builder affect the next click.
            SmartRouter.buildRoute(
                (self.captured0 as SideBarRowItemAssem).getAssemContext(),
                (self.captured1 as Uri.Builder?)?.build()?.toString()
            ).open()
            val assem: SideBarItemAssem = self.captured0 as SideBarRowItemAssem
            val uiData = assem.getUiData()
            assem.reportEvent("click", uiData?.eventParams)
            return Unit
        }

        @JvmStatic
        public fun bannerShow(self: AwS402S0200000_37_I1, arg: Any?): Any {
            val presenter = self.captured0 as ComposerPresenter
            // The default banner event is sent only when the presenter is active and the app
            // settings allow its target; otherwise nothing happens.
            if (presenter.isActive && AppSettingsHolder.INSTANCE.shouldShow(presenter.target)) {
                (self.captured1 as EventBuilder2).onEvent(BannerEvent.DEFAULT)
            }
            return Unit
        }

        @JvmStatic
        public fun subscribeBanner(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Configures a subscription for CommentEvent2 in default mode and registers a new
            // instance of this class, built from the same builder and presenter, as the receiver.
            val config = arg as ListenerConfig
            config.mode = SubscribeMode.DEFAULT
            config.eventType = TypeRefs.classOf(CommentEvent2::class.java)
            val presenter = self.captured0 as ComposerPresenter
            config.onReceive(AwS402S0200000_37_I1(self.captured1 as EventBuilder2, presenter, 122))
            return Unit
        }

        @JvmStatic
        public fun receiveEvent(self: AwS402S0200000_37_I1, arg: Any?): Any {
            val config = arg as EventConfig
            // Same pattern as the subscription body, for CommentEvent3 and through onEvent.
            config.eventType = TypeRefs.classOf(CommentEvent3::class.java)
            val presenter = self.captured0 as ComposerPresenter
            config.onEvent(AwS402S0200000_37_I1(self.captured1 as EventBuilder2, presenter, 123))
            return Unit
        }

        @JvmStatic
        public fun bindView(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Both the owner and the view may be null; they are copied onto the config as they
            // are.
            val config = arg as ViewBindConfig
            config.owner = self.captured0 as AssemClass?
            config.view = self.captured1 as View?
            return Unit
        }

        @JvmStatic
        public fun closeBannerAction(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Actions 1 and 2 log the close button, record the close time and set the quit flag;
            // action 3 records only the time; any other value writes nothing.
            val action = (arg as Number).toInt()
            if (action != 1 && action != 2) {
                if (action == 3) {
                    (self.captured0 as CloseBannerController).prefs.keva.storeLong("last_click_close_time", System.currentTimeMillis())
                }
            } else {
                // The click is logged before the preference writes.
                CloseBannerController.logClick("close_button")
                (self.captured0 as CloseBannerController).prefs.keva.storeLong("last_click_close_time", System.currentTimeMillis())
                (self.captured0 as CloseBannerController).prefs.keva.storeBoolean("is_click_quit", true)
            }
            (self.captured1 as Dismissable).dismiss()
            // The captured dialog is dismissed for every action value, including ones that write
            // nothing.
            return Unit
        }

        @JvmStatic
        public fun filterUpdate(self: AwS402S0200000_37_I1, arg: Any?): Any {
            val loadState = arg as ListLoadState
            // The selected index is the filter's position in the view model's list, or -1 when
            // that filter is not in it.
            val filters = (self.captured0 as NotificationFragmentV2ViewModel).groupFilters
            val filter = self.captured1 as GroupFilterStruct
            // Returns a copy of the load state with the new index and selected filter; the
            // trailing integer is the mask handed to copyWith.
            return ListLoadState.copyWith(
                loadState,
                (filters as ArrayList<GroupFilterStruct>).indexOf(filter),
                self.captured1 as GroupFilterStruct,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1020
            )
        }

        @JvmStatic
        public fun emojiGameShow(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Nothing is logged when the argument is false or when analytics are blocked for this
            // chat session.
            if ((arg as Boolean) && !(self.captured0 as SessionInfo).isChatroomAnalyticsBlocked()) {
                // The social game service may be absent, in which case the body does nothing.
                val service = pluggableSpi(ISocialGameService::class.java) as ISocialGameService?
                if (service != null) {
                    val gameInfo = self.captured1 as EmojiGameInfo
                    if (service.shouldShowEmojiGame(self.captured0 as SessionInfo, gameInfo)) {
                        val emojiType = (self.captured1 as EmojiGameInfo).emojiType
                        var addParam = ""
                        // Emoji type 0 maps to "emoji", 1 to "sticker", and null or any other
                        // value to an empty string.
                        val enterMethod = if (emojiType != null) {
                            if (emojiType == 0) {
                                "emoji"
                            } else if (emojiType == 1) {
                                "sticker"
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                        val emojiInfo = self.captured1 as EmojiGameInfo
                        val singleChatFromUserId = (self.captured0 as SessionInfo).getSingleChatFromUserId()
                        // Example: an emoji type of 1 and a matching item config with id 42
                        // produce enter_method "sticker" and game_id "42"; without a config or an
                        // id, game_id stays empty.
                        val gameItemConfig = EmojiGameHelper.findItemConfig(emojiInfo, singleChatFromUserId)
                        if (gameItemConfig != null) {
                            val id = gameItemConfig.id
                            if (id != null) {
                                addParam = id.toString()
                            }
                        }
                        val sessionParams = ParamBuilder()
                        val session = self.captured0 as SessionInfo
                        sessionParams.putString("enter_from", "chat")
                        sessionParams.putString("enter_method", enterMethod)
                        sessionParams.putString("game_id", addParam)
                        // The session's own parameters are added after the fixed keys.
                        sessionParams.putAll2(SessionParamsHelper.buildParams(session))
                        EventTracker2.logEvent("ttsocial_chat_emoji_game_show", sessionParams.values)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        public fun profileBannerAction(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Action 0 counts a cancel, actions 1 and 2 mark a click or close and log it, and
            // other values only dismiss.
            val action = (arg as Number).toInt()
            if (action != 0) {
                if (action == 1 || action == 2) {
                    (ProfileBannerPrefs.kevaLazy.getValue() as Keva).storeBoolean("key_has_click_or_close_action", true)
                    EventTracker2.onEventV3("tiktok_studio_promotion_profile_banner_close")
                }
            } else {
                val kevaLazy = ProfileBannerPrefs.kevaLazy
                // The counter defaults to 0 when the key is absent, so the first cancel stores 1
                // and a stored 2 becomes 3.
                val cancelCount = (kevaLazy.getValue() as Keva).getInt("key_cancel_profile_guide_time", 0)
                (kevaLazy.getValue() as Keva).storeInt("key_cancel_profile_guide_time", cancelCount + 1)
            }
            (self.captured1 as Dismissable).dismiss()
            // Only the second captured value is used here; the dialog is dismissed on every path.
            return Unit
        }

        @JvmStatic
        public fun applyCaptions(self: AwS402S0200000_37_I1, arg: Any?): Any {
            // Returns a copy of the rotation state that carries a merged click listener built from
            // the dark mode item and the captions panel; the last integer is the copyWith mask.
            return AutoRotationState.copyWith(
                arg as AutoRotationState,
                false,
                null,
                MergedClickListener(
                    self.captured0 as DarkModeItem,
                    self.captured1 as CaptionsPanelFragment,
                    11
                ),
                false,
                null,
                false,
                false,
                false,
                false,
                null,
                false,
                131067
            )
        }

        @JvmStatic
        public fun repostClick(self: AwS402S0200000_37_I1, arg: Any?): Any {
            (self.captured0 as CommentRepostPanelCell).logItemEvent(self.captured1 as UpvoteCommentItem, "click")
            // The click is logged first, so it is recorded even when the checks below stop the
            // note flow.
            val cell = self.captured0 as CommentRepostPanelCell
            // The note flow needs the cell's item, its current item, and a context that is an
            // ActivityHost; if any of them is missing, only the click log happens.
            val upvoteItem = cell.getItem() as UpvoteCommentItem?
            if (upvoteItem != null) {
                val aweme = cell.getCurrentAweme()
                if (aweme != null) {
                    val context = cell.itemView.getContext()
                    if (context is ActivityHost) {
                        val activity = context as HostActivity?
                        if (activity != null) {
                            val commentInfo = upvoteItem.upvote.commentInfo
                            val user = commentInfo?.comment?.getUser()
                            val upvote = upvoteItem.upvote
                            // A missing carrier id is sent as an empty string, and a missing
                            // comment user sends a null uid.
                            val carrierId = upvote.carrierId ?: ""
                            val upvoteId = upvote.upvoteId
                            val params = cell.getVideoItemParams()
                            CommentEventTracker.INSTANCE.handleAddNote(
                                activity,
                                aweme,
                                carrierId,
                                upvoteId,
                                params?.mEventType,
                                "recommend_panel_add_note",
                                null,
                                user?.getUid(),
                                UserBadgeHelper.fromUser(user)
                            )
                        }
                    }
                }
            }
            // Returns Unit on every path, whether or not the add-note handler was reached.
            return Unit
        }
    }
}
