/*
 * Holds many small, unrelated single-argument lambda bodies as static functions in a companion
 * object. Each function receives the lambda instance and one argument, casts the argument to the
 * type it needs, and returns a result or Unit. Most bodies fall into a few groups: view factories
 * that take a Context, state copiers built on copyDefault, tracking mutators that write a stage
 * key, settings mutators, and UI actions such as toasts, routes and event posts. Any state they
 * share lives in singletons such as BitmapCacheHolder, BasicSettings and LiveSettings3, not in
 * this class.
 */
package kotlin.jvm.internal

import X._01g8
import app.ui.AdEventParams
import app.ui.AccessibilityUtils
import app.ui.AnalyticsReporter5
import app.ui.AnchorSharedBgState
import app.ui.AnimatedImageView
import app.ui.AppContextHolder3
import app.ui.AudioSettings
import app.ui.BasicSettings
import app.ui.BitmapCacheHolder
import app.ui.CloseRoomEvent
import app.ui.CountDownSettings
import app.ui.CountDownTracker
import app.ui.DialogHost
import app.ui.DialogKeys
import app.ui.DialogMessenger
import app.ui.DiffItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentGate15
import app.ui.EventBus7
import app.ui.FaqDetailState
import app.ui.FlagHolder
import app.ui.FlowDistributor
import app.ui.InviteEvent3
import app.ui.InviteResultUtil
import app.ui.LambdaBase
import app.ui.LinkModeChecker2
import app.ui.LiveSettings3
import app.ui.LoadingState2
import app.ui.LoadingView2
import app.ui.Logger13
import app.ui.MultiGuestHolderProvider
import app.ui.PackedValues
import app.ui.PersistentValue
import app.ui.PlayToolType
import app.ui.PlaceholderState
import app.ui.ReferralCellState
import app.ui.RecyclerStyler
import app.ui.ErrorLogger2
import app.ui.ResourceUtils
import app.ui.ScopedLinkInjector
import app.ui.SkeletonView
import app.ui.SlowMotionSoundTrackView
import app.ui.SpeedChangedEvent
import app.ui.SpeedPanelView
import app.ui.StageTrackingParams
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.TakoInfoHolder
import app.ui.ToastUtils
import app.ui.UserIdentityFactory
import app.ui.UserSession
import app.ui.ValueWrapper
import app.ui.ActionItem
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.user.SubscribeInfo
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse
import com.bytedance.android.livesdk.model.message.linkcore.Player
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.KevaImpl
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.experiment.TakoInfoModel

import java.lang.ref.Reference
import kotlin.Unit

import org.greenrobot.eventbus.EventBus

// Merged single-argument lambda bodies; each static invoke$N runs one lambda on its argument.
open class AFwS182S0000000_18_I1 : LambdaBase(), Function1<Any, Any> {
    /**
     * Every function has the same shape, with s the owning instance and obj the single argument.
     * Bodies that use obj cast it first, so a caller passing the wrong type gets a
     * ClassCastException before the body does anything else.
     */
    companion object {
        /**
         * Sets up the given view. It loads the animation from the URL held by CountDownSettings,
         * starts playback, sets repeat mode 1 and limits playback to frames 0 through 180.
         */
        @JvmStatic
        fun `invoke$411`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val lottieAnimationView: _01g8 = obj as _01g8
            lottieAnimationView.setAnimationFromUrl(CountDownSettings.getInstance().countDownAnimation)
            lottieAnimationView.playAnimation()
            lottieAnimationView.setRepeatMode(1)
            lottieAnimationView.setMinAndMaxFrame(0, 180)
            return Unit
        }

        @JvmStatic
        fun `invoke$412`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        /**
         * Stores Unit under AUDIO_SPEED_CURVE_POP_UP_LATCH only when both AccessibilityUtils and
         * ExperimentGate15 report enabled. Unit serves only as a marker value. If either check is
         * false, the host is left untouched.
         */
        @JvmStatic
        fun `invoke$413`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val dialogHost: DialogHost = obj as DialogHost
            if (AccessibilityUtils.isEnabled() && ExperimentGate15.isEnabled()) {
                val properties = DialogMessenger.delegatedProperties
                dialogHost.put(DialogKeys.AUDIO_SPEED_CURVE_POP_UP_LATCH, Unit)
            }
            return Unit
        }

        /**
         * Opens the help page only when TakoInfoHolder's model has a non-empty help URL; otherwise
         * nothing is opened and Unit is returned.
         */
        @JvmStatic
        fun `invoke$414`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            val tako_info: TakoInfoModel = TakoInfoHolder.model
            if (StringUtils.isNotEmpty(tako_info.helpPageUrl)) {
                // Builds two URLs. First, bot_name is appended as a query parameter to the help
                // URL. Then that whole string becomes the url query parameter of the webview
                // route, which SmartRouter opens with the given Context.
                SmartRouter.buildRoute(context, UriProtector.parse("aweme://webview/")
                    .buildUpon()
                    .appendQueryParameter("url", UriProtector.parse(tako_info.helpPageUrl)
                        .buildUpon()
                        .appendQueryParameter("bot_name", tako_info.botName)
                        .build()
                        .toString())
                        .build()
                        .toString()
                ).open()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$415`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return null
        }

        /**
         * Clears the cached reference only when it points at this exact object, compared by
         * identity with ===; a reference to any other object is kept. With no stored reference, or
         * with a referent already cleared, the check compares null with obj, so it passes only for
         * a null argument.
         */
        @JvmStatic
        fun `invoke$416`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val callback: Reference<*>? = BitmapCacheHolder.currentReference
            if (callback?.get() === obj) {
                BitmapCacheHolder.currentReference = null
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$417`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return PlaceholderState()
        }

        /**
         * Creates a new SpeedPanelView for the given Context on every call; nothing is cached.
         */
        @JvmStatic
        fun `invoke$418`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            return SpeedPanelView(context)
        }

        @JvmStatic
        fun `invoke$419`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        /**
         * Returns a FlowDistributor copied through copyDefault. A new LoadingState2 is created on
         * each call and passed into the copy.
         */
        @JvmStatic
        fun `invoke$42`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return FlowDistributor.copyDefault(obj as FlowDistributor, null, 0, 0, null, null, null, LoadingState2(), 63)
        }

        /**
         * Joins the item's id and behavior with one space, so id 7 and behavior "click" give "7
         * click".
         */
        @JvmStatic
        fun `invoke$420`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val actionItem: ActionItem = obj as ActionItem
            val append: StringBuilder = StringBuilderUtils.newBuilder().append(actionItem.getId()).append(' ').append(actionItem.getBehavior())
            return StringBuilderUtils.build(append)
        }

        @JvmStatic
        fun `invoke$421`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return (obj as PlayToolType).getToolName()
        }

        /**
         * Returns a FaqDetailState copied through copyDefault with fixed arguments; the input must
         * be a FaqDetailState.
         */
        @JvmStatic
        fun `invoke$422`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return FaqDetailState.copyDefault(obj as FaqDetailState, null, null, 2, false, 11)
        }

        /**
         * Shows a toast from a string resource and ignores its argument.
         */
        @JvmStatic
        fun `invoke$423`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            ToastUtils.showRes(2131853735)
            return Unit
        }

        @JvmStatic
        fun `invoke$424`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            return AnimatedImageView(context)
        }

        /**
         * Only checks that the argument is a Number: converting to Long fails on any other type,
         * and the result is dropped.
         */
        @JvmStatic
        fun `invoke$425`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun `invoke$426`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        /**
         * Sends the "iconExpand" message to the given DialogHost.
         */
        @JvmStatic
        fun `invoke$427`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            DialogMessenger.send(obj as DialogHost, "iconExpand")
            return Unit
        }

        @JvmStatic
        fun `invoke$428`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        /**
         * Returns its argument unchanged, including null.
         */
        @JvmStatic
        fun `invoke$429`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return obj
        }

        /**
         * Logs the Throwable under the tag "StateApi"; an argument that is not a Throwable fails
         * the cast instead.
         */
        @JvmStatic
        fun `invoke$43`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            ErrorLogger2.log("StateApi", obj as Throwable)
            return Unit
        }

        @JvmStatic
        fun `invoke$430`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return obj
        }

        /**
         * Writes stage = end into the params map in place. The sibling bodies below write start,
         * end_fail and end_success to the same key, so whichever runs last decides the value left
         * in the map.
         */
        @JvmStatic
        fun `invoke$431`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as StageTrackingParams).params.put("stage", "end")
            return Unit
        }

        @JvmStatic
        fun `invoke$432`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as StageTrackingParams).params.put("stage", "start")
            return Unit
        }

        @JvmStatic
        fun `invoke$433`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as StageTrackingParams).params.put("stage", "end_fail")
            return Unit
        }

        @JvmStatic
        fun `invoke$434`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as StageTrackingParams).params.put("stage", "start")
            return Unit
        }

        @JvmStatic
        fun `invoke$435`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as StageTrackingParams).params.put("stage", "end_success")
            return Unit
        }

        /**
         * Creates a new SlowMotionSoundTrackView for the given Context; invoke$437 is the body
         * that calls release on such a view.
         */
        @JvmStatic
        fun `invoke$436`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            return SlowMotionSoundTrackView(context)
        }

        @JvmStatic
        fun `invoke$437`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as SlowMotionSoundTrackView).release()
            return Unit
        }

        /**
         * Sets allowViewerReq to 3 and onlyAllowFollowerReq to 4 on the settings object in place.
         * invoke$439 sets both fields to 3, and invoke$440 sets only allowViewerReq, to 4.
         */
        @JvmStatic
        fun `invoke$438`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val multiLiveAnchorPanelSettings: MultiLiveAnchorPanelSettings =
                obj as MultiLiveAnchorPanelSettings
            multiLiveAnchorPanelSettings.allowViewerReq = 3
            multiLiveAnchorPanelSettings.onlyAllowFollowerReq = 4
            return Unit
        }

        @JvmStatic
        fun `invoke$439`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val multiLiveAnchorPanelSettings: MultiLiveAnchorPanelSettings =
                obj as MultiLiveAnchorPanelSettings
            multiLiveAnchorPanelSettings.allowViewerReq = 3
            multiLiveAnchorPanelSettings.onlyAllowFollowerReq = 3
            return Unit
        }

        @JvmStatic
        fun `invoke$44`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun `invoke$440`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as MultiLiveAnchorPanelSettings).allowViewerReq = 4
            return Unit
        }

        /**
         * Unwraps a ValueWrapper and returns its value as it is, which may be null.
         */
        @JvmStatic
        fun `invoke$441`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return (obj as ValueWrapper).value
        }

        @JvmStatic
        fun `invoke$442`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return null
        }

        /**
         * Returns true unless the view is GONE (8), so an INVISIBLE view still counts.
         */
        @JvmStatic
        fun `invoke$443`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return (obj as View).getVisibility() != 8
        }

        /**
         * Returns true whenever the view is not VISIBLE (0), meaning either INVISIBLE or GONE.
         */
        @JvmStatic
        fun `invoke$444`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return (obj as View).getVisibility() != 0
        }

        @JvmStatic
        fun `invoke$445`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$446`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun `invoke$447`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$448`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        /**
         * Returns an AnchorSharedBgState copy from copyDefault with fixed arguments. invoke$453
         * and invoke$454 make the same call, and invoke$455 and invoke$457 differ only in the last
         * argument, 195 instead of 67.
         */
        @JvmStatic
        fun `invoke$449`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return AnchorSharedBgState.copyDefault(obj as AnchorSharedBgState, false, false, null, "", "", false, 0, 67)
        }

        @JvmStatic
        fun `invoke$45`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun `invoke$450`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$451`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$452`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$453`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return AnchorSharedBgState.copyDefault(obj as AnchorSharedBgState, false, false, null, "", "", false, 0, 67)
        }

        @JvmStatic
        fun `invoke$454`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return AnchorSharedBgState.copyDefault(obj as AnchorSharedBgState, false, false, null, "", "", false, 0, 67)
        }

        @JvmStatic
        fun `invoke$455`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return AnchorSharedBgState.copyDefault(obj as AnchorSharedBgState, false, false, null, "", "", false, 0, 195)
        }

        @JvmStatic
        fun `invoke$456`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$457`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return AnchorSharedBgState.copyDefault(obj as AnchorSharedBgState, false, false, null, "", "", false, 0, 195)
        }

        /**
         * Tells whether a gift-score list entry belongs to the logged-in user. It takes the
         * entry's user id and the current user id from UserService; each becomes null when any
         * link on the way to it is null.
         */
        @JvmStatic
        fun `invoke$458`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val user: User? =
                (obj as ListByTypeResponse.GiftScoreAppliedUser).listUser?.mUser
            val valueOf: Long? = if (user != null) {
                user.getId()
            } else {
                null
            }
            val liveUserService: UserService? = UserService.getInstance()
            var userService: UserSession? = null
            val valueOf2: Long? = if (liveUserService != null) {
                userService = liveUserService.user()
                if (userService != null) {
                    userService.getCurrentUserId()
                } else {
                    null
                }
            } else {
                null
            }
            // Intrinsics.areEqual treats two nulls as equal. An entry with no user, checked while
            // there is no user service or session, therefore also yields true.
            return Intrinsics.areEqual(valueOf, valueOf2)
        }

        /**
         * Shows a toast only for a succeeded InviteEvent3; a failed event does nothing.
         */
        @JvmStatic
        fun `invoke$459`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            if ((obj as InviteEvent3).succeeded) {
                ToastUtils.showRes(2131844062)
            }
            return Unit
        }

        /**
         * Returns true only when the argument is a DiffItem; null gives false.
         */
        @JvmStatic
        fun `invoke$46`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return obj is DiffItem
        }

        @JvmStatic
        fun `invoke$460`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$461`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$462`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        @JvmStatic
        fun `invoke$463`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toLong()
            return Unit
        }

        /**
         * Turns on the main, sub and extra flags and turns off the base flag. invoke$465 sets only
         * main and sub, and leaves extra and base as they were.
         */
        @JvmStatic
        fun `invoke$464`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val flagHolder: FlagHolder = obj as FlagHolder
            flagHolder.mainEnabled = true
            flagHolder.subEnabled = true
            flagHolder.extraEnabled = true
            flagHolder.baseEnabled = false
            return Unit
        }

        @JvmStatic
        fun `invoke$465`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val flagHolder: FlagHolder = obj as FlagHolder
            flagHolder.mainEnabled = true
            flagHolder.subEnabled = true
            return Unit
        }

        /**
         * Returns true for any Number. A non-number still fails the cast before true is returned.
         */
        @JvmStatic
        fun `invoke$466`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toInt()
            return true
        }

        @JvmStatic
        fun `invoke$467`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            (obj as Number).toInt()
            return true
        }

        /**
         * For a succeeded invite, sends one report per successful entry in the response's
         * inviteResultList. A failed event, a null response or a null list sends nothing.
         */
        @JvmStatic
        fun `invoke$468`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val inviteEvent: InviteEvent3 = obj as InviteEvent3
            if (inviteEvent.succeeded) {
                // The data holder is fetched once, before the loop, and may be null. In that case
                // null report params are passed to every report.
                val data: MultiGuestDataHolder? =
                    ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
                val batchInvite: InviteResponse? = inviteEvent.response
                if (batchInvite != null) {
                    val inviteResultList = batchInvite.inviteResultList
                    if (inviteResultList != null) {
                        for (inviteResultInfo in inviteResultList) {
                            if (InviteResultUtil.isSuccess(inviteResultInfo)) {
                                val player: Player? = inviteResultInfo.player
                                // An entry with no player is reported with uid 0 instead of being
                                // skipped.
                                val uid: Long = player?.uid ?: 0L
                                val lazySettings = AudioSettings.lazyInstance
                                // Each report gets the same fixed source "batch_invite" plus the
                                // uid. Both identity arguments are built from that uid, against
                                // the full result list and against the whole event.
                                AnalyticsReporter5.reportInvite(uid, AudioSettings.getMode(), "batch_invite", "", "", 0, 0,
                                    UserIdentityFactory.fromInviteResults(uid, inviteEvent.response?.inviteResultList, false), -1, data?.getReportParams(), false, false, "0", false,
                                    UserIdentityFactory.fromInviteEvent(uid, inviteEvent), null, true)
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Toggles the guest panel effect, but only when LinkModeChecker2 is not active and the
         * multi-guest holder reports enabled as true. A null holder counts as not enabled.
         */
        @JvmStatic
        fun `invoke$469`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            if (!LinkModeChecker2.isActive()) {
                val multiGuestDataHolder: MultiGuestDataHolder? =
                    MultiGuestHolderProvider.getHolder()
                if (ViewUtils4.isTrue(multiGuestDataHolder?.isEnabled)) {
                    val persistentValue: PersistentValue<Int?> = LiveSettings3.guestPanelEffect
                    val current: Int? = persistentValue.getValue()
                    // Flips the stored value. 1 becomes 0 with one toast, and any other value,
                    // including null, becomes 1 with another toast. For example, a stored 1 gives
                    // 0, and a later call gives 1 again.
                    if (current != null && current == 1) {
                        ToastUtils.showRes(2131842305)
                        persistentValue.setValue(0)
                    } else {
                        ToastUtils.showRes(2131843032)
                        persistentValue.setValue(1)
                    }
                    // Runs after the persistent value is written, so code handling the
                    // CloseRoomEvent or the tracking call sees the new setting.
                    EventBus7.getInstance().post(CloseRoomEvent(2))
                    CountDownTracker.track("effect_for_guest_panel")
                }
            }
            return Unit
        }

        /**
         * Returns true only when the player's user has subscribe info and that info says it is
         * subscribed to the current anchor. Missing subscribe info gives false.
         */
        @JvmStatic
        fun `invoke$47`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val subscribeInfo: SubscribeInfo? = (obj as LinkPlayerInfo).mUser.getSubscribeInfo()
            return if (subscribeInfo != null && subscribeInfo.isSubscribedToCurrentAnchor()) {
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun `invoke$470`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            // The low 32 bits of the packed value hold a float.
            val value: Int = java.lang.Float.intBitsToFloat(
                (PackedValues.packedValue(obj as AdEventParams) and 0xffffffffL).toInt()
            ).toInt()
            // The float is truncated toward zero by toInt: low bits 0x3FC00000 give 1.5f and then
            // 1, and NaN becomes 0. The setting is written before the event is posted, so readers
            // of BasicSettings.currentValue during delivery already see the new value.
            BasicSettings.currentValue = value
            EventBus.getDefault().LJIJ(SpeedChangedEvent(value))
            return Unit
        }

        /**
         * Does the same as invoke$470: it decodes the low 32 bits as a float, truncates it to Int,
         * stores it in BasicSettings and then posts a SpeedChangedEvent.
         */
        @JvmStatic
        fun `invoke$471`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val value: Int = java.lang.Float.intBitsToFloat(
                (PackedValues.packedValue(obj as AdEventParams) and 0xffffffffL).toInt()
            ).toInt()
            BasicSettings.currentValue = value
            EventBus.getDefault().LJIJ(SpeedChangedEvent(value))
            return Unit
        }

        /**
         * Shows a toast with text resolved from a string resource; the argument is ignored.
         */
        @JvmStatic
        fun `invoke$472`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            ToastUtils.showText(ResourceUtils.getString(2131844349))
            return Unit
        }

        @JvmStatic
        fun `invoke$473`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            ToastUtils.showText(ResourceUtils.getString(2131844342))
            return Unit
        }

        @JvmStatic
        fun `invoke$474`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return null
        }

        /**
         * Creates a new SmartImageView for the given Context; invoke$478 does the same.
         */
        @JvmStatic
        fun `invoke$475`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            return SmartImageView(context)
        }

        /**
         * Creates a SkeletonView for the Context with the fixed constructor arguments shown, sets
         * its skeleton width to -1 and returns it.
         */
        @JvmStatic
        fun `invoke$476`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            val skeletonView: SkeletonView = SkeletonView(context, null, 6)
            skeletonView.setSkeletonWidth(-1)
            return skeletonView
        }

        /**
         * Makes the loading view visible through ViewUtils, switches it into the loading state and
         * sets a 500 ms animation duration. The view is changed in place and Unit is returned.
         */
        @JvmStatic
        fun `invoke$477`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val loadingView: LoadingView2 = obj as LoadingView2
            ViewUtils.applyVisibility(0, loadingView)
            loadingView.setLoading(true)
            loadingView.setAnimationDuration(500L)
            return Unit
        }

        @JvmStatic
        fun `invoke$478`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            return SmartImageView(context)
        }

        /**
         * Returns a copy whose badge flag is the inverse of the stored "referral_code_badge"
         * boolean. When the key is absent, the default false gives a shown badge; once it is
         * stored as true, the badge is off.
         */
        @JvmStatic
        fun `invoke$479`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            return ReferralCellState.copyWithBadge(
                obj as ReferralCellState,
                !KevaImpl.getRepoFromSp(AppContextHolder3.getContext(), "referral_code", 0)
                    .getBoolean("referral_code_badge", false)
            )
        }

        /**
         * Logs a download-cancel message under a fixed tag and ignores its argument.
         */
        @JvmStatic
        fun `invoke$48`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            Logger13.info("BaseAigcWallpaperViewModel", "download cancel")
            return Unit
        }

        /**
         * Builds a RecyclerView that is MATCH_PARENT (-1) wide and WRAP_CONTENT (-2) high, then
         * applies padding, clipping and the shared style before returning it.
         */
        @JvmStatic
        fun `invoke$480`(s: AFwS182S0000000_18_I1?, obj: Any?): Any? {
            val context: Context = obj as Context
            val recyclerView: RecyclerView = RecyclerView(context)
            ViewUtils.setLayoutParams(recyclerView,
                ViewGroup.LayoutParams(-1, -2)
            )
            // Sets start, top and end padding to 16 dp and bottom padding to 8 dp, each converted
            // to pixels and rounded.
            recyclerView.setPaddingRelative(
                DimenUtils.roundToPx(
                    DpConverter.dpToPx(16)
                ), DimenUtils.roundToPx(
                    DpConverter.dpToPx(16)
                ), DimenUtils.roundToPx(
                    DpConverter.dpToPx(16)
                ), DimenUtils.roundToPx(
                    DpConverter.dpToPx(8)
                )
            )
            // Lets items draw into the padding area while scrolling instead of being clipped at
            // the padded edge.
            recyclerView.setClipToPadding(false)
            RecyclerStyler.applyStyle(recyclerView, false)
            return recyclerView
        }
    }

}
