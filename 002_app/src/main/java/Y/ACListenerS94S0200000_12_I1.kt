/*
 * Handles clicks for many unrelated views by switching on an integer tag and casting its two
 * untyped slots, l0 and l1, to whatever that branch expects. Most branches build a URI from
 * settings, battle state and user data and pass it to an action handler or hybrid container
 * resolved through ServiceLocator. Other branches forward a team, banner or schema value to a
 * callback held in l0, launch a coroutine on a lifecycle scope, or open a user profile. Several
 * branches send an analytics event after navigating. Whoever creates the listener must pair the
 * tag with objects of the matching types, because a mismatch fails only at click time with a
 * ClassCastException.
 */
package Y

import X.BattleFeatureHelper
import X.BattleServices
import X.BannerEvent2
import X.BottomMessageModel
import X.CardEffectTracker
import X.ContextOwners
import X.CoHostWindowView
import X.Dispatchers2
import X.DataChannelProvider
import X.CoroutineLauncher
import X.EventFactory
import X.EventTracker31
import X.GiftSwitchAction
import X.OpsAdapter
import X.OptionPanel
import X.ParamsBuilder3
import X.PreviewChannelPresenter
import X.ServiceLocator
import X.SwitchView2
import X.TakoGuideBindContinuation
import X.TimedCompetitionScoreBarManager
import X.UnknownStateException
import X.ViewUtils4

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multilive.model.InRoomMultiGuestBanner
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDSAUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaMainSchemaSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFanHammerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemCardLynxUrlSetting
import com.bytedance.android.livesdk.model.RoomStickerAuditInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.UriProtector

import lu2.AnchorIdProvider

import alrelin.api.anchor.AdminOperationRecordItem

class ACListenerS94S0200000_12_I1(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField val `$t`: Int,
) : View.OnClickListener {
    // `$t` selects which click handler this listener runs
    override fun onClick(v0: View?) {
        // A tag with no matching branch falls through the when, and the click does nothing.
        when (`$t`) {
            // Case 0 takes the badge info from l0 and the co-host window from l1; an empty schema
            // ends the click with no navigation and no event.
            0 -> {
                val view = l0 as GiftGalleryBadgeInfo
                var schemaRight = false
                if (view.schema.length == 0) {
                    return
                }
                val hostView = l1 as CoHostWindowView
                // The room comes from the window's data channel; a missing channel or room leaves
                // isSandbox false, so the query gets is_sandbox=0.
                val room = hostView.dataChannel?.get(RoomChannel::class.java) as Room?
                val isSandbox = room?.liveTypeSandbox ?: false
                // A schema that already has a query keeps it and gains is_sandbox as one more
                // parameter.
                val url = UriProtector.parse(view.schema).buildUpon().appendQueryParameter("is_sandbox", if (isSandbox) "1" else "0").toString()
                if (url.isEmpty()) {
                    return
                }
                ServiceLocator.resolve(IActionHandlerService::class.java).handle(hostView.context, url)
                val user = hostView.user
                // Without a user, the event reports to_user_id as 0.
                val toUserId = user?.id ?: 0L
                val channel = hostView.dataChannel
                // schemaRight only sets the user_type label: anchor when ViewUtils4 reports the
                // window's channel active, otherwise user.
                if (channel != null && ViewUtils4.isChannelActive(channel)) {
                    schemaRight = true
                }
                val event = EventFactory.create("livesdk_ranking_league_label_click")
                // put takes the value first and the key second throughout this listener.
                event.put(UserService.getInstance()?.user()?.getCurrentUserId(), "user_id")
                event.put(if (schemaRight) "anchor" else "user", "user_type")
                event.put(toUserId, "to_user_id")
                event.put(view.leagueInfo?.displayText?.content, "anchor_league")
                event.put("pk_badge", "show_scene")
                event.send()
            }
            // Case 1 opens one of two pages for a bottom notice card: the fan_hammer label goes to
            // the upgrade guide, and any other label goes to the FAQ page.
            1 -> {
                val view = l0 as MatchBottomNoticeCard
                val label = (l1 as BottomMessageModel).label
                if (label == "fan_hammer") {
                    val builder = UriProtector.parse(LiveMatchFanHammerSetting.getUpgradeGuideSchema()).buildUpon()
                    // Fans-club level and status are added only when the card is not in
                    // multi-match.
                    if (!view.isMultiMatch) {
                        builder.appendQueryParameter("fans_club_level", EventTracker31.getFansClubLevel().toString())
                            .appendQueryParameter("fans_club_status", EventTracker31.getFansClubStatus().toString())
                    }
                    val url = builder.build()
                    ServiceLocator.resolve(IActionHandlerService::class.java).handle(view.getContext_2(), url)
                } else {
                    val params = ParamsBuilder3(MatchItemCardLynxUrlSetting.getMatchFaq())
                    params.addParam("enter_from_merge", AnchorIdProvider.getEnterFromMerge())
                    params.addParam("enter_method", AnchorIdProvider.getEnterMethod())
                    params.addParam("is_anchor_in_match_items_region", "1")
                    params.addParam("request_id", AnchorIdProvider.getRequestId())
                    params.addParam("video_id", AnchorIdProvider.getVideoId())
                    // The labels top2 and music scroll to index 3; any other label scrolls to
                    // index 2.
                    params.addIntParam(if (label != "top2" && label != "music") 2 else 3, "scroll_to_index")
                    params.addParam("is_team_match", if (BattleFeatureHelper.isTeamMatch()) "1" else "0")
                    params.addIntParam(BattleFeatureHelper.getBattleType(), "battle_type")
                    params.addParam("sub_match_type", BattleServices.getBattleService().getSubMatchType())
                    val url = UriProtector.parse(params.build())
                    ServiceLocator.resolve(IActionHandlerService::class.java).handle(view.getContext_2(), url)
                }
                // Both branches report the click, and they do so after navigating.
                CardEffectTracker.reportClick((l1 as BottomMessageModel).action, "new")
            }
            // Case 2 appends the violation id to the setting's URL and opens it in a hybrid page;
            // when appendQuery returns null, nothing opens.
            2 -> {
                val view = l0 as RoomStickerAuditInfo
                val urlAppend = LiveDSAUrlSetting.appendQuery("violation_id", view.violationId.toString())
                if (urlAppend != null) {
                    val presenter = l1 as PreviewChannelPresenter
                    ServiceLocator.resolve(IHybridContainerService::class.java).openHybridPage(presenter.context, urlAppend, null)
                }
            }
            // Case 3 runs the same steps as case 2.
            3 -> {
                val view = l0 as RoomStickerAuditInfo
                val urlAppend = LiveDSAUrlSetting.appendQuery("violation_id", view.violationId.toString())
                if (urlAppend != null) {
                    val presenter = l1 as PreviewChannelPresenter
                    ServiceLocator.resolve(IHybridContainerService::class.java).openHybridPage(presenter.context, urlAppend, null)
                }
            }
            // Case 4 builds the match page URI from the setting value plus the current battle
            // state; l0 is used only as a View, to supply the context.
            4 -> {
                val params = ParamsBuilder3(LiveMatchEnigmaMainSchemaSetting.value)
                val hostView = l1 as CoHostWindowView
                params.addParam("enter_from", "match_room_icon")
                // When there is no current battle, channel_id is 0.
                val channelId = BattleServices.getBattleService().getCurrentBattle(false)?.getChannelId() ?: 0L
                params.addLongParam(channelId, "channel_id")
                params.addLongParam(BattleServices.getBattleInfo().battleId, "pk_id")
                params.addParam("sub_match_type", BattleServices.getBattleService().getSubMatchType())
                val enigmaInfo = UserService.getInstance().user().getUserDetail().enigmaInfo
                // is_enigma is 1 only when the user detail reports the mask on; a null enigmaInfo
                // gives 0.
                val isEnigma = if (enigmaInfo?.isEnigmaMaskOn == true) 1 else 0
                params.addIntParam(isEnigma, "is_enigma")
                params.addLongParam(BattleServices.getBattleService().getEnigmaCount(), "enigma_count")
                params.addLongParam(BattleServices.getBattleService().getEnigmaTotalPoints(), "enigma_total_points")
                // is_opponent is the inverse of ownership: 0 when the current user owns the window
                // or is in its team, otherwise 1.
                params.addParam("is_opponent", if (hostView.isCurrentUserOwnerOrInTeam()) "0" else "1")
                val battle = BattleServices.getBattleService().getCurrentBattle(false)
                if (battle != null) {
                    val setting = battle.getEnigmaSetting()
                    // The reveal parameters are added only when a battle exists and its setting
                    // has a non-empty countdown list, which is joined with commas, so [10, 5]
                    // becomes "10,5".
                    if (setting != null && !setting.enigmaScoreRevealCountdownSec.isEmpty()) {
                        params.addParam("enigma_score_reveal_countdown_sec", setting.enigmaScoreRevealCountdownSec.joinToString(","))
                        params.addLongParam(setting.enigmaScoreRevealDurationSec, "enigma_score_reveal_duration_sec")
                    }
                }
                val uri = params.build()
                ServiceLocator.resolve(IActionHandlerService::class.java).handle((l0 as View).context, uri)
            }
            // Cases 5 and 6 pass the right team's info to the callback in l0.
            5 -> {
                (l0 as Function1<Any?, Any?>).invoke((l1 as TimedCompetitionScoreBarManager).rightTeamInfo)
            }
            6 -> {
                (l0 as Function1<Any?, Any?>).invoke((l1 as TimedCompetitionScoreBarManager).rightTeamInfo)
            }
            // Cases 7 and 8 pass the left team's info to the callback in l0.
            7 -> {
                (l0 as Function1<Any?, Any?>).invoke((l1 as TimedCompetitionScoreBarManager).leftTeamInfo)
            }
            8 -> {
                (l0 as Function1<Any?, Any?>).invoke((l1 as TimedCompetitionScoreBarManager).leftTeamInfo)
            }
            // Case 9 reads the switch state once and uses that one value for both the gift-switch
            // action and the event, so the two agree.
            9 -> {
                val checked = (l0 as SwitchView2).isChecked()
                val initializer = l1 as BasePreviewSettingMainFragmentSheetInitializer
                // GiftSwitchAction receives the checked state and the initializer, and it is
                // launched on the fragment's lifecycleScope.
                CoroutineLauncher.launch(initializer.fragment.lifecycleScope, null, null, GiftSwitchAction(checked, initializer, null), 3)
                val event = EventFactory.create("songsoflive_gift_toggle_switch")
                event.setDuration(0L)
                event.setUserId(UserService.getInstance().user().getCurrentUserId())
                // switch_to_status is on when checked and off otherwise.
                val status = if (checked) "on" else {
                    if (checked) {
                        throw UnknownStateException()
                    }
                    "off"
                }
                event.put(status, "switch_to_status")
                event.put("pre_live_setting_page", "enter_from")
                event.send()
            }
            // Case 10 first sends "close" to the callback in l0, then starts the guide-binding
            // continuation on the main dispatcher if the view's context yields a lifecycle owner;
            // without an owner, only the close call happens.
            10 -> {
                (l0 as Function1<String?, Any?>).invoke("close")
                val findLifecycleOwner = ContextOwners.findLifecycleOwner((l1 as View).context)
                if (findLifecycleOwner != null) {
                    CoroutineLauncher.launch(findLifecycleOwner.lifecycleScope, Dispatchers2.main, null, TakoGuideBindContinuation(null), 2)
                }
            }
            // Case 11 reaches the fragment through the adapter's weak-style fragmentRef; if the
            // fragment is gone or has no data channel, the click does nothing, otherwise it shows
            // the record operator's profile, which is null when commonInfo is null.
            11 -> {
                val f = (l0 as OpsAdapter).fragmentRef.get()
                if (f != null) {
                    val channel = DataChannelProvider.getChannel(f)
                    if (channel != null) {
                        OpsAdapter.showUserProfile(channel, (l1 as AdminOperationRecordItem).commonInfo?.operator)
                    }
                }
            }
            // Case 12 repeats the steps of case 11.
            12 -> {
                val f = (l0 as OpsAdapter).fragmentRef.get()
                if (f != null) {
                    val channel = DataChannelProvider.getChannel(f)
                    if (channel != null) {
                        OpsAdapter.showUserProfile(channel, (l1 as AdminOperationRecordItem).commonInfo?.operator)
                    }
                }
            }
            // Case 13 passes the banner's event id, with null as the second argument, to the
            // two-argument callback in l0.
            13 -> {
                (l0 as Function2<Any?, Any?, Any?>).invoke((l1 as BannerEvent2).eventId, null)
            }
            // Case 14 passes the banner's action schema (null when there is no action) and its id
            // as text to the panel's onBannerClick.
            14 -> {
                (l0 as OptionPanel).onBannerClick.invoke((l1 as InRoomMultiGuestBanner).action?.schema, (l1 as InRoomMultiGuestBanner).id.toString())
            }
        }
    }
}
