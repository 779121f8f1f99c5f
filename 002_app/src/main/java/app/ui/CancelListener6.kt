/*
 * Runs one of eleven cancel actions, picked by the `index` fixed at construction, so one listener
 * class can serve many unrelated dialogs and screens. `target` is stored untyped and cast inside
 * each branch, so whoever creates the listener must pair each index with the matching target type.
 * A mismatched pair throws on the cast only when the dialog is cancelled, not when the listener is
 * created. Indices outside 0 to 10 fall through to the empty `else` and do nothing.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity
import com.ss.android.ugc.aweme.app.PushCameraBlurActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.notification.ui.NotificationFollowDialog
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder

/**
 * `target` is a mutable, nullable field, so each branch acts on whatever object it holds at cancel
 * time. A null target reaches a non-null cast in every handled branch and throws there.
 */
class CancelListener6(@JvmField var target: Any?, @JvmField val index: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (index) {
            0 -> {
                (target as NotificationFollowDialog).params?.onCancelled()
            }
            1 -> {
                (target as PushCameraBlurActivity).finish()
            }
            // Notifies the push info first. The footer check then gates only the analytics event:
            // a null footer or one whose visibility is not `View.VISIBLE` skips the event but
            // still keeps the `onCancelled` call.
            2 -> {
                (target as NotificationLiveBottomDialog).livePushInfo?.onCancelled()
                (target as NotificationLiveBottomDialog).getFooterLayout()?.let {
                    if (it.visibility == View.VISIBLE) {
                        // The event is built from the dialog's ad data, filled with three extra
                        // parameters, and sent only after all of them are attached.
                        val event = EventBuilderFactory.newEvent(
                            "homepage_ad",
                            "otherclick",
                            (target as NotificationLiveBottomDialog).adData
                        )
                        event.putStringParam("manage_page", "refer")
                        event.putParam((target as NotificationLiveBottomDialog).enterFromKey, "enter_from")
                        event.putIntParam(2, "notification_choose_type")
                        event.send()
                    }
                }
            }
            3 -> {
                (target as CreativeLoadingDialogBuilder).getConfig().cancelListener?.onCancel(dialog)
            }
            // Indices 4 and 5 run the same controller dismiss callback.
            4 -> {
                (target as CheckoutDialogController).onDismiss.invoke()
            }
            5 -> {
                (target as CheckoutDialogController).onDismiss.invoke()
            }
            6 -> {
                // When `isFinished()` is true, the cancel is not logged as a popup event.
                if ((target as CarouselController).isFinished()) {
                    return
                }
                LiveTracker.logPopupEvent(
                    (target as CarouselController).popupContext, "live_image_popup", "cancel"
                )
            }
            7 -> {
                val pageId = TuxSheet._pnsPageId
                // Reports which sheet action dismissed the dialog.
                when(sheetDismissAction(dialog)) {
                    // Any action other than the three markers matched here is logged as
                    // `click_background`, including results that match none of them.
                    FeedbackBack -> {
                        (target as InboxSettingsViewModel).logEvent("click_back")
                    }
                    ChatPanelMarker -> {
                        (target as InboxSettingsViewModel).logEvent("click_close")
                    }
                    DialogActionCancel -> {
                        (target as InboxSettingsViewModel).logEvent("click_cancel")
                    }
                    else -> {
                        (target as InboxSettingsViewModel).logEvent("click_background")
                    }
                }
            }
            // Marks the cancellation by setting the flag's `element` to true and does nothing
            // else.
            8 -> {
                (target as CancelFlag).element = true
            }
            9 -> {
                val pageId = AuthorizeActivity._pnsPageId
                (target as AuthorizeActivity).cancelAuthorization()
                // The pending credential request is cancelled only when the service lookup returns
                // non-null. The activity finishes afterwards with result code 0, the value of
                // `Activity.RESULT_CANCELED`, and an empty `Intent`.
                pluggableSpi(ICredentialManagerService::class.java)?.cancelPendingRequest()
                (target as AuthorizeActivity).finishWithResult(0, Intent())
            }
            // Reports the dismissal with the reason `go_back`.
            10 -> {
                (target as ShortcutGuidePopup).reportDismiss("go_back")
            }
            else -> {
            }
        }
    }
}
