/*
 * Dispatches on `$r8$classId` to one of six UI tasks, and each task casts `$networkState` to the
 * type it needs. `$skipRequestCode` serves as text, a file path, an interact id or a flag,
 * depending on the case. Every case runs between TraceLogger.begin and TraceLogger.end with the
 * same name. A Throwable is swallowed only when ExceptionFilter.shouldIgnore accepts it; otherwise
 * it is rethrown before end is reached. Case 5 hands off to refreshNetworkState, which shows or
 * hides an avatar's network-state icon using the item view's networkStateHidden flag, and an id
 * outside 0 to 5 does nothing.
 */
package Y

import android.app.Activity
import android.view.View
import app.ui.AvatarItemView
import app.ui.ButtonState3
import app.ui.ExceptionFilter
import app.ui.GuestMaskDelegate
import app.ui.PanelCountChecker
import app.ui.RoomIdProvider
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

// Runs one of several tasks on an object and a string, selected by `$r8$classId`, each inside a trace section.
class ARunnableS9S1100000_18_I1(var `$networkState`: Any, var `$skipRequestCode`: String, val `$r8$classId`: Int) : Runnable {

    /**
     * Shows the icon again when the nickname, follow-status and mute views don't overlap, and
     * either PanelCountChecker rejects the current room or the icon has no Int tag. Otherwise it
     * hides a visible icon. networkStateHidden records that this method hid the icon, so only an
     * icon hidden here is brought back.
     */
    private fun refreshNetworkState() {
        val itemView = `$networkState` as AvatarItemView
        // Only an Int stored under R.id.hyn counts; any other value, or no tag, gives null, which
        // by itself satisfies the panel part of the condition.
        val tag = itemView.networkStateImageView.getTag(R.id.hyn)
        val oldState = if (tag is Int) tag else null
        // Visibility is read before any change, so the else branch hides the icon only while it is
        // showing.
        val isFollowChange = ViewUtils4.isVisible(itemView.networkStateImageView)
        if (!AvatarItemView.isOverlapping(itemView.nickNameFromXml, itemView.followStatusV1FromXml) && !AvatarItemView.isOverlapping(itemView.followStatusV1FromXml, itemView.onlinePlayerMuteFromXml) && (!PanelCountChecker.check(RoomIdProvider.current()) || oldState == null)) {
            // There is nothing to restore when the icon was never hidden here, and the
            // "showLiveShowOrder" value keeps a hidden icon hidden.
            if (!itemView.networkStateHidden || `$skipRequestCode` == "showLiveShowOrder") {
                return
            }
            if (itemView.networkStateHidden) {
                ViewVisibility.setVisibility(View.VISIBLE, itemView.networkStateImageView)
                itemView.networkStateHidden = false
                // Once the icon is visible again, a follow-up runnable built with id 55 on the
                // same item view is handed to HandlerHook.viewPost for the icon.
                HandlerHook.viewPost(itemView.networkStateImageView, ARunnableS114S0100000_18_I1(itemView, 55))
                return
            }
        } else if (isFollowChange) {
            // Hide the network state icon while it overlaps other views
            ViewUtils.updateVisibility(itemView.networkStateImageView, 8)
            // Setting the flag lets a later run, once the overlap has cleared, show the icon
            // again.
            itemView.networkStateHidden = true
        }
    }

    override fun run() {
        when (`$r8$classId`) {
            0 -> {
                TraceLogger.begin("ScoreBizViewElement@17eb.updateTicketCountWithOutAnimation\$1")
                try {
                    // The text changes only while the view is attached to a parent; a null
                    // ticketCountView throws from !! and goes to the exception filter.
                    if ((`$networkState` as ButtonState3).ticketCountView!!.parent != null) {
                        (`$networkState` as ButtonState3).ticketCountView!!.text = `$skipRequestCode`
                        // Alpha 0 together with VISIBLE leaves the view laid out with the new
                        // count but fully transparent.
                        ViewUtils.setAlpha((`$networkState` as ButtonState3).ticketCountView, 0.0f)
                        ViewVisibility.setVisibility(View.VISIBLE, (`$networkState` as ButtonState3).ticketCountView)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ScoreBizViewElement@17eb.updateTicketCountWithOutAnimation\$1")
            }

            1 -> {
                TraceLogger.begin("BaseMultiGuestV3Mask@1640.updateTicketCountWithOutAnimation\$1")
                try {
                    // Follows the same steps as case 0, on the guest mask's onlineTicket view.
                    if ((`$networkState` as GuestMaskDelegate).onlineTicket!!.parent != null) {
                        (`$networkState` as GuestMaskDelegate).onlineTicket!!.text = `$skipRequestCode`
                        ViewUtils.setAlpha((`$networkState` as GuestMaskDelegate).onlineTicket, 0.0f)
                        ViewVisibility.setVisibility(View.VISIBLE, (`$networkState` as GuestMaskDelegate).onlineTicket)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BaseMultiGuestV3Mask@1640.updateTicketCountWithOutAnimation\$1")
            }

            2 -> {
                TraceLogger.begin("MultiGuestCreateAvatarFragment@ace6.transferOriginalPicture\$upload\$2")
                // A null avatarPreview turns the call into a no-op, while a failed cast goes to
                // the exception filter.
                try {
                    (`$networkState` as MultiGuestCreateAvatarFragment).avatarPreview?.setOriginPath(`$skipRequestCode`)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MultiGuestCreateAvatarFragment@ace6.transferOriginalPicture\$upload\$2")
            }

            3 -> {
                TraceLogger.begin("VoiceChatUserInfoFragment@8dfc.onCreateView\$11\$1")
                try {
                    val voiceChatUserInfoFragment = `$networkState` as VoiceChatUserInfoFragment
                    // position counts every adapter item, not only LinkPlayerInfo ones, so it
                    // tracks the adapter index; for items [header, playerA, playerB] with
                    // playerB's id this gives notifyItemChanged(2).
                    var position = 0
                    val iterator: MutableIterator<*> = voiceChatUserInfoFragment.adapter.items.iterator()

                    // Refresh the row of the player whose interact id matches
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is LinkPlayerInfo && item.mInteractIdStr == `$skipRequestCode`) {
                            if (position != -1) {
                                voiceChatUserInfoFragment.adapter.notifyItemChanged(position)
                            }
                            // Only the first matching row is refreshed, and when no item matches
                            // nothing is notified.
                            break
                        }
                        ++position
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("VoiceChatUserInfoFragment@8dfc.onCreateView\$11\$1")
            }

            4 -> {
                TraceLogger.begin("PasskeyErrorHandler@84be.showErrorToast\$1\$1\$1")
                try {
                    // `$networkState` must be an Activity for this cast, and `$skipRequestCode`
                    // becomes the toast's message text.
                    val builder = ToastBuilder(`$networkState` as Activity)
                    builder.setMessage(`$skipRequestCode`)
                    builder.setDuration(3500L)
                    builder.show()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PasskeyErrorHandler@84be.showErrorToast\$1\$1\$1")
            }

            5 -> {
                TraceLogger.begin("MultiGuestV3GuestMask@c123.checkNickNameWidthIsEnough\$runnable\$1")
                try {
                    refreshNetworkState()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MultiGuestV3GuestMask@c123.checkNickNameWidthIsEnough\$runnable\$1")
            }
        }
    }

    /**
     * Puts the case id in front of the default Object string, for example "4_" followed by the
     * class name and hash, so logs show which case a queued runnable will run.
     */
    override fun toString(): String {
        return "${`$r8$classId`}_${super.toString()}"
    }
}
