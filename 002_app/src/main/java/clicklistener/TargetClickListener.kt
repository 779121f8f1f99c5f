/*
 * Handles click events for several kinds of screen by reading the target stored on the listener,
 * casting it to the type each handler expects and acting on that object. The moderator row and
 * card handlers follow one path: enforce the moderator limit on the manage page, and otherwise
 * write edit arguments into the holder's data channel before opening a permission sheet or posting
 * an edit page. The sticker handlers either show a remove-confirmation dialog or build and open a
 * report page. Both sticker handlers log analytics events around those actions. The remaining
 * handlers forward to a single method on the announcement widget, the draft fragment or the
 * count-down layout.
 */
package clicklistener

import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.effect.sticker.effecthouse.EffectInfoActionsDialog
import com.bytedance.android.live.moderator.IModeratorService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectReportUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import enterinfo.LiveEnterInfo
import kotlin.jvm.internal.AwS113S1100000_17_I1
import app.ui.BroadcastDialogPage
import live.ButtonGroup
import live.ButtonGroupBuilder
import live.CohostLogParams
import live.CountDownLayout
import live.EffectOwnership
import live.EffectReportParams
import live.EventReporter
import live.GuestLogParams
import live.LinkMicState
import live.LiveDialogBuilder
import live.LiveLogger
import live.LiveScene
import app.ui.ModeratorCardViewHolder
import live.ModeratorEditChannel
import live.ModeratorLimitChannel
import live.ModeratorLogger
import app.ui.ModeratorRowViewHolder
import live.MonitorEvent
import live.MonitorEvents
import live.MonitorParams
import live.NetworkState
import live.PermissionEditArgs
import live.PrimaryButton
import live.PrimaryButtonSpec
import live.ResUtil
import live.SchemaBuilders
import live.SecondaryButton
import live.SecondaryButtonSpec
import live.ServiceLocator
import live.SheetHosts
import app.ui.SizeUnit
import live.StickerReportInfo
import live.ToastHelper
import live.UiHelper
import live.ValueTriple
import live.ViewAnimations
import live.ViewUtils
import online.lihon.tiktok.R
import org.json.JSONObject
import java.util.Locale

// Click listener that dispatches to moderator rows and cards, count-down views,
// announcement widgets, sticker info dialogs and draft lists.
class TargetClickListener : View.OnClickListener {
    /**
     * Object the handlers act on; it must be set before a handler runs, and its runtime type must
     * match the cast inside that handler, or the cast throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onClick350(listener: TargetClickListener, view: View?) {
            // The data channel here is nullable, so every access below uses a safe call and falls
            // back when it is missing.
            val holder = listener.target as ModeratorRowViewHolder
            val channel = holder.dataChannel
            // Moderator limit falls back to 30 when the channel has none.
            val limit = channel?.get(ModeratorLimitChannel::class.java) as Int? ?: 30
            // The limit applies only on the manage-moderator page; for example, with a limit of
            // 30, a count of 30 or more blocks the add and shows a toast instead.
            if (holder.dialogPage == BroadcastDialogPage.MANAGE_MODERATOR && holder.getModeratorCount() >= limit) {
                ToastHelper.showText(ResUtil.formatString(2131842389, holder.titleView.text))
                val count = holder.getModeratorCount()
                // The count already reached the limit, so this is 0 when it equals the limit and 1
                // when it exceeds it: 30 of 30 reports 0, while 31 of 30 reports 1.
                val aboveLimit = if (holder.getModeratorCount() <= limit) 0 else 1
                val event = EventReporter.create("livesdk_moderator_limit_popup")
                event.withCommonParams()
                event.put("add_button", "click_position")
                event.put(if (LiveScene.isTakePage()) "live_take_page" else "live_take_detail", "event_page")
                event.put(count, "moderator_number")
                event.put(aboveLimit, "is_above_limit")
                event.put("moderator_add", "toast_situation")
                event.put("show", "action_type")
                event.send()
            } else {
                // The page, moderator and edit arguments are stored before either UI is opened, so
                // they are already in the channel when the sheet is shown or the page is posted.
                holder.dataChannel?.put(
                    ModeratorEditChannel::class.java,
                    ValueTriple(holder.dialogPage, holder.moderator, PermissionEditArgs(true, holder.permissionConfig))
                )
                // A sheet host found from the row's view is preferred; without one, the handler
                // falls back to posting the edit page through the channel.
                val sheetHost = SheetHosts.find(holder.itemView)
                if (sheetHost != null) {
                    val sheet = ServiceLocator.getService(IModeratorService::class.java).createPermissionEditSheet()
                    // If the service returns no sheet, nothing is shown and the page is not posted
                    // either.
                    if (sheet != null) {
                        sheetHost.show(sheet, "moderator_permission_edit")
                    }
                } else {
                    holder.dataChannel?.post(
                        BroadcastDialogPageChannel::class.java,
                        BroadcastDialogPage.EDIT_MODERATOR_PERMISSION
                    )
                }
            }
        }

        @JvmStatic
        fun onClick351(listener: TargetClickListener, view: View?) {
            val holder = listener.target as ModeratorRowViewHolder
            // Any exception from the network check is swallowed, and the default false then treats
            // the network as unavailable.
            var networkAvailable = false
            try {
                networkAvailable = NetworkState.INSTANCE.isAvailable()
            } catch (e: Exception) {
            }
            // With no network, only a toast is shown, but the cancel-click event at the end is
            // still sent.
            if (!networkAvailable) {
                ToastHelper.showRes(2131844391, holder.contentView)
            } else {
                val moderator = holder.moderator
                // 0 and 8 are View.VISIBLE and View.GONE, so the loading view replaces the remove
                // button while the request runs.
                UiHelper.setVisibility(0, holder.loadingView)
                UiHelper.setVisibilityIfChanged(8, holder.removeButton)
                // The flag passed is the inverse of the moderator's current state, so the call
                // toggles moderator status for this user.
                ServiceLocator.getService(IUserManageService::class.java).setModerator(
                    holder,
                    !moderator.isModerator,
                    moderator,
                    holder.manageCallback,
                    holder.eventPage,
                    holder.eventSource
                )
                // Both the toast click and the toast show events are sent right after the request
                // starts, without waiting for its result.
                val clickEvent = EventReporter.create("livesdk_anchor_admin_cancel_toast_click")
                clickEvent.withCommonParams()
                clickEvent.put(holder.moderator.userId, "user_id")
                clickEvent.put("yes", "action_type")
                clickEvent.send()
                val showEvent = EventReporter.create("livesdk_anchor_admin_cancel_toast_show")
                showEvent.withCommonParams()
                showEvent.put(holder.moderator.userId, "user_id")
                showEvent.send()
            }
            // This event is sent on every click, whether or not the network was available.
            val event = EventReporter.create("livesdk_anchor_admin_cancel_click")
            event.withCommonParams()
            // Falls back to 0 when there is no moderator, and the same moderator id fills both
            // user_id and to_user_id.
            event.put(holder.moderator?.userId ?: 0L, "user_id")
            event.put(holder.moderator?.userId ?: 0L, "to_user_id")
            event.put("remove_button", "click_position")
            event.put(holder.getModeratorCount(), "moderator_number")
            event.put(if (LiveScene.isTakePage()) "live_take_page" else "live_take_detail", "event_page")
            event.send()
        }

        /**
         * These three row handlers are identical, which lets several views in one row share the
         * same behaviour.
         */
        @JvmStatic
        fun onClick352(listener: TargetClickListener, view: View?) = (listener.target as ModeratorRowViewHolder).handleRowClick()

        @JvmStatic
        fun onClick353(listener: TargetClickListener, view: View?) = (listener.target as ModeratorRowViewHolder).handleRowClick()

        @JvmStatic
        fun onClick354(listener: TargetClickListener, view: View?) = (listener.target as ModeratorRowViewHolder).handleRowClick()

        /**
         * These three card handlers are likewise identical and call the card's own row-click
         * method.
         */
        @JvmStatic
        fun onClick355(listener: TargetClickListener, view: View?) = (listener.target as ModeratorCardViewHolder).handleRowClick()

        @JvmStatic
        fun onClick356(listener: TargetClickListener, view: View?) = (listener.target as ModeratorCardViewHolder).handleRowClick()

        @JvmStatic
        fun onClick357(listener: TargetClickListener, view: View?) = (listener.target as ModeratorCardViewHolder).handleRowClick()

        /**
         * This is the card version of the add flow. It logs the permission click first, and the
         * channel is used without null checks, so the card's channel must be non-null.
         */
        @JvmStatic
        fun onClick358(listener: TargetClickListener, view: View?) {
            val holder = listener.target as ModeratorCardViewHolder
            // Logged before the limit check, so the click is recorded even when the limit then
            // blocks the action.
            ModeratorLogger.logPermissionClick(
                true,
                holder.moderator.userId,
                UserService.getInstance().user().currentUserId,
                holder.eventPage,
                holder.eventSource,
                holder.moderator
            )
            // Moderator limit falls back to 30 when the channel has none.
            val limit = holder.dataChannel.get(ModeratorLimitChannel::class.java) as Int? ?: 30
            // Same limit rule and worked numbers as the row handler, but this one ends with early
            // returns instead of an else branch.
            if (holder.dialogPage == BroadcastDialogPage.MANAGE_MODERATOR && holder.getModeratorCount() >= limit) {
                ToastHelper.showText(ResUtil.formatString(2131842389, holder.titleView.text))
                val count = holder.getModeratorCount()
                val aboveLimit = if (holder.getModeratorCount() <= limit) 0 else 1
                val event = EventReporter.create("livesdk_moderator_limit_popup")
                event.withCommonParams()
                event.put("add_button", "click_position")
                event.put(if (LiveScene.isTakePage()) "live_take_page" else "live_take_detail", "event_page")
                event.put(count, "moderator_number")
                event.put(aboveLimit, "is_above_limit")
                event.put("moderator_add", "toast_situation")
                event.put("show", "action_type")
                event.send()
                return
            }
            // Stored before the sheet or page is opened, in the same order as in the row handler.
            holder.dataChannel.put(
                ModeratorEditChannel::class.java,
                ValueTriple(holder.dialogPage, holder.moderator, PermissionEditArgs(true, holder.permissionConfig))
            )
            val sheetHost = SheetHosts.find(holder.itemView)
            if (sheetHost != null) {
                // A null sheet ends the handler without falling back to posting the page.
                val sheet = ServiceLocator.getService(IModeratorService::class.java).createPermissionEditSheet()
                    ?: return
                sheetHost.show(sheet, "moderator_permission_edit")
                return
            }
            // Reached only when no sheet host exists for the card's view.
            holder.dataChannel.post(BroadcastDialogPageChannel::class.java, BroadcastDialogPage.EDIT_MODERATOR_PERMISSION)
        }

        /**
         * All four announcement handlers forward to the same widget method.
         */
        @JvmStatic
        fun onClick359(listener: TargetClickListener, view: View?) = (listener.target as LivePrivilegeAnnouncementWidget).onAnnouncementClick()

        /**
         * Reveals the count-down views. It swaps the pause background, sets the title, content,
         * big count and change icon to visible (0 is View.VISIBLE), and then starts the animation
         * on the count-down view.
         */
        @JvmStatic
        fun onClick36(listener: TargetClickListener, view: View?) {
            val countDown = listener.target as CountDownLayout
            countDown.pauseViewFromXml.background = ResUtil.getDrawable(R.drawable.e2m)
            ViewUtils.setVisibility(0, countDown.countDownTitleFromXml)
            ViewUtils.setVisibility(0, countDown.countDownContentFromXml)
            ViewUtils.setVisibility(0, countDown.countDownBigFromXml)
            ViewUtils.setVisibility(0, countDown.changeIconFromXml)
            ViewAnimations.play(countDown.countDownViewFromXml)
        }

        @JvmStatic
        fun onClick360(listener: TargetClickListener, view: View?) = (listener.target as LivePrivilegeAnnouncementWidget).onAnnouncementClick()

        @JvmStatic
        fun onClick361(listener: TargetClickListener, view: View?) = (listener.target as LivePrivilegeAnnouncementWidget).onAnnouncementClick()

        @JvmStatic
        fun onClick362(listener: TargetClickListener, view: View?) = (listener.target as LivePrivilegeAnnouncementWidget).onAnnouncementClick()

        /**
         * Logs the remove click, shows a confirmation dialog that cannot be cancelled, then logs
         * that the confirmation was shown. Every effect access uses !!, so a null effect throws
         * before anything is shown.
         */
        @JvmStatic
        fun onClick363(listener: TargetClickListener, view: View?) {
            val dialog = listener.target as EffectInfoActionsDialog
            val event = EventReporter.create("livesdk_live_sticker_remove_click")
            event.withDataChannel(dialog.dataChannel)
            event.withDataChannel(dialog.dataChannel)
            event.put(dialog.effect!!.effectId, "sticker_id")
            event.put(dialog.effect!!.resourceId, "resource_id")
            event.put(dialog.effect!!.name, "sticker_name")
            event.put(dialog.effect!!.source, "source")
            event.put("panel", "method")
            event.send()
            // The dialog and an integer are handed to each button's click listener, and the two
            // buttons differ only in that integer and their text.
            val primarySpec = PrimaryButtonSpec().apply {
                text = ResUtil.getString(2131845250)
                onClick = ActionClickListener(dialog, 53)
            }
            val primaryButton = PrimaryButton(primarySpec)
            val secondaryButton = SecondaryButton(SecondaryButtonSpec().apply {
                text = ResUtil.getString(2131845251)
                onClick = ActionClickListener(dialog, 54)
            })
            // The secondary button is added before the primary, so the group holds them in that
            // order.
            val buttonGroup = ButtonGroup(ButtonGroupBuilder().apply {
                add(secondaryButton)
                add(primaryButton)
                orientation = 1
            })
            LiveDialogBuilder(dialog.context).apply {
                cancelable = false
                setTitle(2131845252)
                setContent(buttonGroup)
            }.create().also {
                UiHelper.showDialog(it)
            }
            // Sent after the dialog is shown, so the click and show events bracket the dialog's
            // appearance.
            val showInfoEvent = EventReporter.create("livesdk_live_sticker_remove_confirm_show")
            showInfoEvent.withDataChannel(dialog.dataChannel)
            showInfoEvent.put(dialog.effect!!.effectId, "sticker_id")
            showInfoEvent.put(dialog.effect!!.resourceId, "resource_id")
            showInfoEvent.put(dialog.effect!!.name, "sticker_name")
            showInfoEvent.put(dialog.effect!!.source, "source")
            showInfoEvent.send()
        }

        /**
         * Opens a report page for the dialog's sticker, logs the report, and always dismisses the
         * dialog at the end, even when the URL is empty or there is no activity.
         */
        @JvmStatic
        fun onClick364(listener: TargetClickListener, view: View?) {
            val dialog = listener.target as EffectInfoActionsDialog
            val event = EventReporter.create("livesdk_live_sticker_report_click")
            event.withDataChannel(dialog.dataChannel)
            event.put(dialog.effect!!.effectId, "sticker_id")
            event.put(dialog.effect!!.resourceId, "resource_id")
            event.put(dialog.effect!!.name, "sticker_name")
            event.put(dialog.effect!!.source, "source")
            event.send()
            val effectInfo = dialog.effect
            val params = EffectReportParams(effectInfo)
            // The room id falls back to 0 when the channel, or the room inside it, is missing.
            params.roomId = (dialog.dataChannel?.get(RoomChannel::class.java) as Room?)?.id ?: 0L
            params.scene = ServiceLocator.getService(IUserManageService::class.java).getReportScene()
            // Seventy percent of the screen height, truncated; for example, a 2400 px screen gives
            // 1680 px.
            params.height = (ResUtil.getScreenHeight() * 0.7).toInt()
            LiveScene.isTakePage()
            params.eventPage = if (LiveScene.isTakePage()) "live_take_page" else "live_take_detail"
            params.enterFromMerge = LiveEnterInfo.getEnterFromMerge()
            params.enterMethod = LiveEnterInfo.getEnterMethod()
            val activity = dialog.activity
            // Creator effects and official effects use separate report URL settings.
            val url: String? =
                if (EffectOwnership.isCreatorEffect(effectInfo)) LiveEffectReportUrlSetting.reportCreatorUrl else LiveEffectReportUrlSetting.reportOfficialUrl
            // An empty URL produces a monitor error event with error code -1, and no page is
            // opened.
            if (TextUtils.isEmpty(url)) {
                val errorEvent = MonitorEvent("ttlive_report_user_error")
                errorEvent.setLevel(3)
                MonitorParams.addCommon(errorEvent)
                errorEvent.put(-1L, "error_code")
                errorEvent.putString("error_msg", "live report url is empty")
                errorEvent.isError = true
                errorEvent.report()
            } else {
                val reportUrl = if (url.isNullOrEmpty()) {
                    ""
                } else {
                    val currentUser = UserService.getInstance().user().currentUser
                    // Query parameters carry the room id, the current user as anchor, the sticker
                    // fields from StickerReportInfo and the page and entry context gathered above.
                    UriProtector.parse(url)
                        .buildUpon()
                        .appendQueryParameter("room_id", params.roomId.toString())
                        .appendQueryParameter("anchor_id", currentUser.id.toString())
                        .appendQueryParameter("report_type", "report_effect")
                        .appendQueryParameter("page_style", "half_screen")
                        .appendQueryParameter("sticker_name", StickerReportInfo.stickerName.toString())
                        .appendQueryParameter("sticker_id", StickerReportInfo.stickerId.toString())
                        .appendQueryParameter("resource_id", StickerReportInfo.resourceId.toString())
                        .appendQueryParameter("effect_user_id", StickerReportInfo.effectUserId.toString())
                        .appendQueryParameter("source", StickerReportInfo.source.toString())
                        .appendQueryParameter("event_page", params.eventPage)
                        .appendQueryParameter("enter_from_merge", params.enterFromMerge)
                        .appendQueryParameter("enter_method", params.enterMethod)
                        .appendQueryParameter("request_page", "effect_image")
                        .appendQueryParameter("scene", params.scene)
                        .toString()
                }
                // Without an activity, nothing is opened or logged, but the dialog is still
                // dismissed.
                if (activity != null) {
                    // https pages open as a half-screen popup anchored bottom-right.
                    val openUrl = if (reportUrl.lowercase(Locale.ROOT).startsWith("https://", false)) {
                        val schema = SchemaBuilders.from(reportUrl)
                        schema.setRadius(8, SizeUnit.DP)
                        val height = params.height
                        // The 70% height with a 100% cap is used only when the computed height
                        // truncated to 0; otherwise the pixel height is converted to dp.
                        if (height != 0) {
                            schema.setHeight(ResUtil.pxToDp(height).toInt(), SizeUnit.DP)
                        } else {
                            val percent = SizeUnit.PERCENT
                            schema.setHeight(70, percent)
                            schema.setMaxHeight(100, percent)
                        }
                        schema.setLayoutMode(1)
                        schema.setOffset(ResUtil.pxToDp(ResUtil.getDimensionPixelSize(R.dimen.auu)).toInt(), SizeUnit.DP)
                        val percent = SizeUnit.PERCENT
                        schema.setWidth(100, percent)
                        schema.setPositionUnit(percent)
                        schema.setAnchor("right")
                        schema.setVerticalAlign("bottom")
                        schema.setGravity("right")
                        schema.setMaskAlpha(0)
                        schema.build().toString()
                    } else {
                        reportUrl
                    }
                    // Non-https URLs are opened unchanged, while the callback always receives the
                    // unwrapped report URL together with the params.
                    ServiceLocator.getService(IHybridContainerService::class.java)
                        .openHybridPopup(activity, openUrl, AwS113S1100000_17_I1(reportUrl, params, 9))
                    // Extra parameters are collected once and reused for both the analytics event
                    // and the JSON log below.
                    val extraParams = HashMap<String, Any?>()
                    extraParams["event_page"] = params.eventPage
                    extraParams["report_type"] = "report_effect"
                    extraParams["report_click_time"] = System.currentTimeMillis().toString()
                    val xrHelper =
                        ServiceLocator.getService(ILiveHostCrossRoomEventHelper::class.java)
                    extraParams["cohost_from_request_id"] = xrHelper.getFromRequestId()
                    extraParams["cohost_from_room_id"] = xrHelper.getFromRoomId()
                    extraParams.putAll(CohostLogParams.getParams())
                    extraParams.putAll(GuestLogParams.getParams())
                    val linkMicState = LinkMicState.getInstance()
                    // Reads "1" only when a link-mic state exists and has at least one guest; a
                    // missing state counts as no guest connection.
                    extraParams["is_guest_connection"] =
                        if (linkMicState != null && linkMicState.guestCount > 0) {
                            "1"
                        } else {
                            "0"
                        }
                    // The scene is added after the extra parameters, so it replaces any scene
                    // entry those maps supplied.
                    val reportEvent = EventReporter.create("livesdk_live_user_report")
                    reportEvent.putAll(extraParams)
                    reportEvent.put(params.scene, "scene")
                    reportEvent.withCommonParams()
                    reportEvent.send()
                    // The monitor event records the full report URL that was built, not the
                    // schema-wrapped one.
                    val monitorEvent = MonitorEvents.create("ttlive_report_user")
                    monitorEvent.putString("report_url", reportUrl)
                    monitorEvent.report()
                    // The fixed keys are written first, and entries from extraParams are written
                    // last, so they replace any same-named key set here.
                    val extraJson = JSONObject()
                    extraJson.put("enter_from", params.enterFromMerge)
                    extraJson.put("enter_method", params.enterMethod)
                    extraJson.put("use_spark", true)
                    extraJson.put("report_url", reportUrl)
                    for ((key, value) in extraParams) {
                        extraJson.put(key, value)
                    }
                    LiveLogger.logJson(0, "ttlive_live_report_click", extraJson)
                }
            }
            (listener.target as EffectInfoActionsDialog).dismiss()
        }

        /**
         * Both draft handlers open the same delete dialog.
         */
        @JvmStatic
        fun onClick365(listener: TargetClickListener, view: View?) = (listener.target as DraftFragment).showDeleteDialog()

        @JvmStatic
        fun onClick366(listener: TargetClickListener, view: View?) = (listener.target as DraftFragment).showDeleteDialog()
    }
}
