/*
 * Holds static handlers that each read two captured values from an instance and react to one
 * input. They build and cache a settings panel view, sync and toggle its two switches, set layout
 * params and positions, and pass invite, link-player and guest-row events to listeners or metrics
 * reporters. Each handler gets the instance as self and casts l0 and l1 to the types it expects.
 * All of them return Unit except the panel builder, which returns the view. The builder creates
 * new instances that carry the panel context and a switch for its two buttons, so those click
 * handlers share that context.
 */
package kotlin.jvm.internal

import X._00qo
import X._01ZA
import X._02y1
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.ui.ActionBuilder
import app.ui.AnchorPanelContext
import app.ui.ApplyHandler
import app.ui.ApplyRequest
import app.ui.ChatEvent2
import app.ui.CheckResult
import app.ui.CheckStatus
import app.ui.ComposableSlot
import app.ui.ConstraintLayoutParams
import app.ui.DensityScope2
import app.ui.ErrorItem
import app.ui.ErrorItemHolder
import app.ui.GroupInviteHolder
import app.ui.GuestRowHolder
import app.ui.InviteAction2
import app.ui.InviteCallbacks
import app.ui.InviteErrorCode
import app.ui.InviteEvent3
import app.ui.InviteMetricsReporter
import app.ui.InviteReason
import app.ui.InviteRecord
import app.ui.InviteResultUtil
import app.ui.InviteStage
import app.ui.InviteViewHolder
import app.ui.ItemState2
import app.ui.LambdaBase
import app.ui.LayoutBizView
import app.ui.LayoutReporter2
import app.ui.LayoutResult
import app.ui.LinkPlayerAdapter
import app.ui.LiveShowServiceHelper
import app.ui.MultiGuestInviteTracker
import app.ui.PanelCountChecker
import app.ui.ResourceUtils
import app.ui.ResponseChecker
import app.ui.RoomIdProvider
import app.ui.SwitchView
import app.ui.ToastUtils
import app.ui.ValueHolder
import app.ui.ViewHolderRef
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import online.lihon.tiktok.R

// A lambda class that carries two captured values and runs one of several
// UI callbacks: view creation, switch state sync, layout and invite handling.
public open class AwS383S0200000_18_I1 : LambdaBase(), Function1<Any?,Any?> {

    /**
     * First captured value; each handler casts it to its own expected type, so a value of another
     * type makes that handler throw ClassCastException.
     */
    @JvmField
    var l0: Any? = null
    /**
     * Second captured value, cast per handler in the same way as l0.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Static entry points that take the instance explicitly as self, next to the single function
     * argument as inp0.
     */
    companion object {
        /**
         * Returns the panel content view, reusing the one stored in the holder when there is one
         * and building and wiring a new one otherwise.
         */
        @JvmStatic
        fun `invoke$183`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val holder = self.l0 as ViewHolderRef
            val anchor = self.l1 as AnchorPanelContext
            val cached = holder.view
            // A cached view may still sit in the container it was last shown in, so it is detached
            // from its parent first; an Android view can have only one parent.
            if (cached != null) {
                val parent = cached.getParent()
                val vg = (if (parent is ViewGroup) parent as ViewGroup else null)
                if (vg != null) ViewUtils.removeFromParent(cached, vg)
                return cached
            }
            val ctx = ViewUtils.toContext(anchor.host)
            val view = ViewUtils.inflate(ctx, R.layout.his, null, false)
            // The new view is attached to the panel and the panel state is set to 0 before the
            // switches are looked up and wired.
            anchor.contract().attachContentView(view, null, null)
            anchor.contract().setPanelState(0)
            val sw1 = view.findViewById<SwitchView?>(R.id.myc)
            val btn1 = view.findViewById<View?>(R.id.myd)
            // Clicks are debounced with an interval of 500. Each click gets a new instance
            // carrying the panel context, the switch found beside the button and 185, or 186 for
            // the second pair. A missing button gets no listener, while a missing switch is passed
            // on as null.
            btn1?.let { ViewUtils4.setOnDebouncedClick(500L, it, AwS383S0200000_18_I1(anchor, sw1, 185)) }
            val sw2 = view.findViewById<SwitchView?>(R.id.my8)
            val btn2 = view.findViewById<View?>(R.id.my9)
            btn2?.let { ViewUtils4.setOnDebouncedClick(500L, it, AwS383S0200000_18_I1(anchor, sw2, 186)) }
            // Stored only after setup, so later calls reuse this fully wired view.
            holder.view = view
            return view
        }
        /**
         * Refreshes the panel, then syncs both switches with the settings held in l1. A switch is
         * checked only when its field equals 3, so null settings leave both unchecked. Example:
         * showAvailableSpot 3 and saveAsDefaultLayout 1 check the first switch and uncheck the
         * second.
         */
        @JvmStatic
        fun `invoke$184`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val rv = inp0 as View
            (self.l0 as AnchorPanelContext).contract().refreshPanel(null, null, null)
            val settings = (self.l1 as ValueHolder).value as MultiLiveAnchorPanelSettings?
            val sw1 = rv.findViewById<SwitchView?>(R.id.myc)
            sw1?.setChecked(settings?.showAvailableSpot == 3)
            val sw2 = rv.findViewById<SwitchView?>(R.id.my8)
            sw2?.setChecked(settings?.saveAsDefaultLayout == 3)
            return Unit
        }
        /**
         * First switch's click. It does nothing when layout operations are disabled. It shows a
         * toast and stops when the show service reports isShowAllowed as true or when a save is
         * pending. Otherwise it reports the action and dispatches the change.
         */
        @JvmStatic
        fun `invoke$185`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val anchor = self.l0 as AnchorPanelContext
            val sw = self.l1 as SwitchView?
            val checked = sw != null && sw.isChecked()
            if (!anchor.contract().isLayoutOperationEnable) return Unit
            val service = LiveShowServiceHelper.getLiveShowService()
            if (ViewUtils4.isTrue(service?.isShowAllowed())) {
                ToastUtils.showToast(2131844924)
                return Unit
            }
            val saver = anchor.saver
            if (saver != null && saver.hasPendingSave()) {
                ToastUtils.showToast(2131844924)
                return Unit
            }
            // Example: a checked switch gives code 4 and action "off", an unchecked one gives code
            // 3 and "on".
            val code = if (checked) 4 else 3
            val contract = anchor.contract()
            val action = if (checked) "off" else "on"
            LayoutReporter2.report(action, contract.logExtras())
            AnchorPanelContext.dispatch(anchor, 13, false, 9, null, AwS18S0001000_18_I1(code, 14), 10)
            return Unit
        }
        /**
         * Second switch's click. Only the layout-operation check guards it, with no toast or
         * pending-save check. The checked state, or false when the switch is null, goes into the
         * dispatched payload.
         */
        @JvmStatic
        fun `invoke$186`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val anchor = self.l0 as AnchorPanelContext
            val sw = self.l1 as SwitchView?
            val checked = sw?.isChecked() ?: false
            if (!anchor.contract().isLayoutOperationEnable) return Unit
            AnchorPanelContext.dispatch(anchor, 14, true, 10, null, AwS17S0010000_18_I1(checked, 20), 8)
            return Unit
        }
        /**
         * Converts the first child's left and right edges with toPixels, averages them and stores
         * the average minus 5 in l1. Example: edges converting to 40 and 80 give a midpoint of 60,
         * so 55 is stored.
         */
        @JvmStatic
        fun `invoke$187`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val rv = inp0 as LayoutResult
            val l = rv.getChildLeft(0)
            val center = (self.l0 as DensityScope2).toPixels(l)
            val r = rv.getChildRight(0)
            val centerRight = (self.l0 as DensityScope2).toPixels(r)
            val mid = (center + centerRight) / 2
            (self.l1 as _01ZA).setValue(_00qo(mid - 5))
            return Unit
        }
        /**
         * Only events whose content passes the text check produce a report; others are ignored.
         */
        @JvmStatic
        fun `invoke$188`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val event = inp0 as ChatEvent2
            if (ResponseChecker.isValidText(event.content)) {
                val info = self.l0 as LinkPlayerInfo
                val adapter = self.l1 as LinkPlayerAdapter
                val role = ResponseChecker.resolveRole(info, adapter.diContainer)
                val contract = adapter.diContainer
                // Large means link role 2, and busy means link status 3 or 4, both looked up by
                // the player's interact id.
                val isLarge = contract.getLinkRole(info.mInteractIdStr) == 2
                val isBusy = contract.getLinkStatus(info.mInteractIdStr) == 4 || contract.getLinkStatus(info.mInteractIdStr) == 3
                val reporter = self.l1 as LinkPlayerAdapter
                ResponseChecker.reportLinkState(reporter.roomId, role, reporter.linkSeq, isLarge, isBusy)
            }
            return Unit
        }
        /**
         * Forwards the reserved user in l1 to the holder's listener; nothing happens when no
         * listener is set.
         */
        @JvmStatic
        fun `invoke$189`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val vh = self.l0 as InviteViewHolder
            val user = self.l1 as ListByTypeResponse.ReservedUser
            vh.listener?.onReservedUser(user)
            return Unit
        }
        /**
         * Sets constraint fields and margins on the params, depending on the anchor id in l0 and
         * on whether the panel-count check is enabled for the current room.
         */
        @JvmStatic
        fun `invoke$19`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val lp = inp0 as ConstraintLayoutParams
            lp.bottomToBottom = 0
            lp.startToStart = -1
            val anchorId = self.l0 as Int?
            if (anchorId != null) {
                lp.startToEnd = anchorId
                if (PanelCountChecker.isEnabled(RoomIdProvider.getRoomId())) {
                    lp.topToTop = anchorId
                }
            }
            // Without an anchor id or with the check off, topToTop becomes -1, so it stays tied to
            // the anchor only when both conditions hold.
            if (self.l0 == null || !PanelCountChecker.isEnabled(RoomIdProvider.getRoomId())) {
                lp.topToTop = -1
            }
            lp.endToEnd = 0
            // When enabled, margins come from the room's state and are left unchanged if the room
            // reference is gone or no margins exist. Otherwise, end and bottom margins are set to
            // 4 dp converted to pixels.
            if (PanelCountChecker.isEnabled(RoomIdProvider.getRoomId())) {
                val roomRef = (self.l1 as LayoutBizView).roomRef
                val contract = roomRef.get()
                val settings = contract?.stateSubject()?.LJZ()?.margins
                settings?.let { LayoutBizView.applyLayoutMargins(lp, it) }
            } else {
                lp.setMarginEnd(ResourceUtils.dpToPx(4f).toInt())
                lp.bottomMargin = ResourceUtils.dpToPx(4f).toInt()
            }
            return Unit
        }
        /**
         * The input must be a Boolean or the cast throws; the holder in l0 then renders the error
         * held in l1.
         */
        @JvmStatic
        fun `invoke$190`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            inp0 as Boolean
            val error = self.l1 as ErrorItem
            (self.l0 as ErrorItemHolder).renderError(error)
            return Unit
        }
        /**
         * Same forwarding as invoke$189: the reserved user goes to the listener if one is set.
         */
        @JvmStatic
        fun `invoke$191`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val vh = self.l0 as InviteViewHolder
            val user = self.l1 as ListByTypeResponse.ReservedUser
            vh.listener?.onReservedUser(user)
            return Unit
        }
        /**
         * Forwards a follow click with the player info; it is skipped when no follow listener is
         * set.
         */
        @JvmStatic
        fun `invoke$192`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val adapter = self.l0 as LinkPlayerAdapter
            val info = self.l1 as LinkPlayerInfo
            adapter.followListener?.onFollowClick(info)
            return Unit
        }
        /**
         * Binds the player info in l1 through the adapter in l0.
         */
        @JvmStatic
        fun `invoke$193`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val adapter = self.l0 as LinkPlayerAdapter
            val info = self.l1 as LinkPlayerInfo
            adapter.bindPlayer(info)
            return Unit
        }
        /**
         * Hands the guest row's auto-join icon to the callback in l0.
         */
        @JvmStatic
        fun `invoke$194`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val callback = self.l0 as Function1<Any?,Unit?>
            callback.invoke((self.l1 as GuestRowHolder).autoJoinIcon)
            return Unit
        }
        /**
         * Same as invoke$192: the follow listener receives the player info if it is set.
         */
        @JvmStatic
        fun `invoke$195`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val holder = self.l0 as LinkPlayerAdapter
            val info = self.l1 as LinkPlayerInfo
            holder.followListener?.onFollowClick(info)
            return Unit
        }
        /**
         * Hands the guest row's auto-join text to the callback in l0.
         */
        @JvmStatic
        fun `invoke$196`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val callback = self.l0 as Function1<Any?,Unit?>
            callback.invoke((self.l1 as GuestRowHolder).autoJoinText)
            return Unit
        }
        /**
         * Writes the new selection flag onto the item before rendering, so the holder draws the
         * updated state.
         */
        @JvmStatic
        fun `invoke$197`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val selected = inp0 as Boolean
            val item = self.l0 as ItemState2
            item.selected = selected
            (self.l1 as GroupInviteHolder).renderItem(item)
            return Unit
        }
        /**
         * Acts only when the given uid matches the player's user id. It then sets the card state's
         * text to the string resource and enables it, and a null card state is skipped.
         */
        @JvmStatic
        fun `invoke$198`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val uid = (inp0 as Number).toLong()
            val info = self.l0 as LinkPlayerInfo
            if (uid == info.mUser.getId()) {
                val ui = (self.l1 as LinkPlayerAdapter).cardState
                ui?.setText(ResourceUtils.getString(2131843504))
                (self.l1 as LinkPlayerAdapter).cardState?.let { it.setEnabled(true) }
            }
            return Unit
        }
        /**
         * Hands the guest row's second sort icon to the callback in l0.
         */
        @JvmStatic
        fun `invoke$199`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val callback = self.l0 as Function1<Any?,Unit?>
            callback.invoke((self.l1 as GuestRowHolder).sortSecondIcon)
            return Unit
        }
        /**
         * Applies alpha from l0 and translation from l1 to the builder. Each value must be a
         * non-null Number, which is converted to Float, or the cast throws.
         */
        @JvmStatic
        fun `invoke$2`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val builder = inp0 as ActionBuilder
            val alpha = (self.l0 as ValueHolder).value
            val x = (self.l1 as ValueHolder).value
            val y = (self.l1 as ValueHolder).value
            builder.setAlpha((alpha as Number).toFloat())
            builder.setTranslationX((x as Number).toFloat())
            builder.setTranslationY((y as Number).toFloat())
            return Unit
        }
        /**
         * Stores the slot from l0 into l1 only once the layout result reports ready; otherwise
         * nothing changes.
         */
        @JvmStatic
        fun `invoke$20`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val rv = inp0 as LayoutResult
            if (rv.isReady()) {
                (self.l1 as _01ZA).setValue(self.l0 as ComposableSlot?)
            }
            return Unit
        }
        /**
         * Hands the guest row's invite list title to the callback in l0.
         */
        @JvmStatic
        fun `invoke$200`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val callback = self.l0 as Function1<Any?,Unit?>
            callback.invoke((self.l1 as GuestRowHolder).inviteListTitle)
            return Unit
        }
        /**
         * Passes the index holder's element, as read at invoke time, to the row's selection
         * callback if one is set.
         */
        @JvmStatic
        fun `invoke$201`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val callback = self.l0 as GuestRowHolder
            val idx = self.l1 as _02y1
            callback.onIndexSelected?.invoke(idx.element)
            return Unit
        }
        /**
         * Same as invoke$201, reading the element at invoke time.
         */
        @JvmStatic
        fun `invoke$202`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val callback = self.l0 as GuestRowHolder
            val idx = self.l1 as _02y1
            callback.onIndexSelected?.invoke(idx.element)
            return Unit
        }
        /**
         * Handles a precheck result. A failure is reported only when the tracker finds an invite
         * for the record. The callback in l1 runs for every result, failed or not, whenever it is
         * set.
         */
        @JvmStatic
        fun `invoke$203`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val result = inp0 as CheckResult
            val reporter = InviteMetricsReporter
            val record = self.l0 as InviteRecord
            if (result.status == CheckStatus.FAILED) {
                // Report the precheck failure with the error code matching its reason
                MultiGuestInviteTracker.findInvite(record)?.let { trace ->
                    reporter.reportPrecheck(trace, InviteStage.PRECHECK_FAILED, when (result.reason) {
                        InviteReason.ALREADY_INVITED -> InviteErrorCode.ALREADY_INVITED
                        InviteReason.TARGET_WAITING -> InviteErrorCode.TARGET_WAITING
                        InviteReason.TARGET_ALREADY_LINKED -> InviteErrorCode.TARGET_ALREADY_LINKED
                        InviteReason.MAX_LINK_REACHED -> InviteErrorCode.MAX_LINK_REACHED
                        InviteReason.FREQ_LIMITED -> InviteErrorCode.FREQUENCY_LIMITED
                        InviteReason.TARGET_PREVIOUSLY_REJECTED -> InviteErrorCode.TARGET_PREVIOUSLY_REJECTED
                        // Three reasons share the unknown code. Because this when is used as a
                        // value, a new reason without a branch stops compilation.
                        InviteReason.NONE, InviteReason.UNKNOWN, InviteReason.CHECKING_MAX_POSITION -> InviteErrorCode.UNKNOWN
                        InviteReason.INVITE_SOURCE_EMPTY -> InviteErrorCode.INVITE_SOURCE_EMPTY
                        InviteReason.IN_ROOM_MODE_DISABLED -> InviteErrorCode.IN_ROOM_MODE_DISABLED
                        InviteReason.LAYOUT_ID_MISSING -> InviteErrorCode.LAYOUT_ID_MISSING
                        InviteReason.INVALID_UID -> InviteErrorCode.INVALID_UID
                        InviteReason.MIX_MODE_NOT_AVAILABLE -> InviteErrorCode.MIX_MODE_NOT_AVAILABLE
                        InviteReason.COHOST_INVITE_IN_PROGRESS -> InviteErrorCode.COHOST_INVITE_IN_PROGRESS
                        InviteReason.COHOST_MAX_GUEST_REACHED -> InviteErrorCode.COHOST_MAX_GUEST_REACHED
                        InviteReason.COHOST_INTERCEPTED -> InviteErrorCode.VIEWER_WISHES_INTERCEPTED
                    }.getValue())
                }
            }
            (self.l1 as InviteCallbacks).onCheckResult?.invoke(result)
            return Unit
        }
        /**
         * Handles an invite API result. A metric is sent only when recording the step returns a
         * value and the tracker still finds the invite. The callback in l1 runs regardless.
         */
        @JvmStatic
        fun `invoke$204`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            val event = inp0 as InviteEvent3
            val reporter = InviteMetricsReporter
            val record = self.l0 as InviteRecord
            val tracker = MultiGuestInviteTracker
            val action = InviteAction2.INVITE_API_RESULT
            // The step is stamped with SystemClock.elapsedRealtime, which counts from boot and is
            // unaffected by wall-clock changes.
            val apiCostUs = tracker.recordStep(record, action, SystemClock.elapsedRealtime())
            if (apiCostUs != null && tracker.findInvite(record) != null) {
                // Result code, else the parsed value, else 0 on success and -1 on failure
                val code = event.resultCode ?: InviteResultUtil.parseDuration(event)?.toInt() ?: if (event.success) 0 else -1
                reporter.reportInviteResult(record, action, apiCostUs, code, event.extra)
            }
            (self.l1 as InviteCallbacks).onInviteResult?.invoke(event)
            return Unit
        }
        /**
         * The input must be a Number or the cast throws; the handler in l0 then processes the
         * request held in l1.
         */
        @JvmStatic
        fun `invoke$205`(self: AwS383S0200000_18_I1, inp0: Any?): Any? {
            (inp0 as Number).toInt()
            val request = self.l1 as ApplyRequest
            (self.l0 as ApplyHandler).handleApply(request)
            return Unit
        }
    }
}
