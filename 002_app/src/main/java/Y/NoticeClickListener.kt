/*
 * Handles clicks for effect recommendation cards and items, live notification entries and dialog
 * buttons, choosing the action by kind. The four general fields mean different things for each
 * kind, and each branch casts them to the types it needs. Kinds 0 to 2 send a click intent with
 * the effect id and position to a view model. Kinds 3 to 5 run the owner callback first and then
 * report the notice click. Kind 6 closes a dialog and forwards the click.
 */
package Y

import X.BaseDialog
import X.ButtonDialog
import X.ClickThrottle
import X.CoroutineScopes
import X.CoroutineStarter
import X.DialogButton
import X.DialogMonitor
import X.EffectCardButtonClickIntent
import X.EffectCardClickIntent
import X.EffectItemClickIntent
import X.EffectRecommendationCard
import X.EffectRecommendationItem
import X.HostView
import X.LiveNoticeClickHandler
import X.MainDispatcher
import X.NoticeButtonUpdateTask
import X.StyledDialog
import android.view.View
import androidx.cardview.widget.CardView
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationItem
import com.ss.android.ugc.aweme.recommendationcard.data.CardContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS413S0200000_17_I1
import online.lihon.tiktok.R
import webcast.api.feed.NoticeItem

open class NoticeClickListener : View.OnClickListener {
    /**
     * Set once in either constructor; it selects the onClick branch.
     */
    val kind: Int
    var owner: Any? = null
    var item: Any? = null
    var position: Int = 0
    var holder: Any? = null

    /**
     * For kinds 3 and 4, item and holder are swapped, so holder gets the LiveNotificationItem and
     * item the NoticeItem, as those branches expect. Other kinds keep the order, which gives kind
     * 5 the reverse layout it reads.
     */
    constructor(position: Int, item: LiveNotificationItem?, owner: AwS413S0200000_17_I1?, holder: NoticeItem?, kind: Int) {
        this.kind = kind
        when (kind) {
            3, 4 -> {
                this.owner = owner
                this.position = position
                this.item = holder
                this.holder = item
            }
            else -> {
                this.owner = owner
                this.item = item
                this.position = position
                this.holder = holder
            }
        }
    }

    /**
     * Stores everything as given, so the caller must pass the types the chosen kind casts to.
     */
    constructor(owner: Any?, position: Int, item: Any?, holder: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.position = position
        this.item = item
        this.holder = holder
    }

    /**
     * A field of the wrong type for its kind throws ClassCastException here.
     */
    final override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Kinds 0 and 1 differ only in the intent: a click on the card body or on its
                // button. If the view model is null nothing happens, and if the content is null
                // the effect id is null.
                val viewModel = (this.owner as EffectRecommendationCard).cardViewModel
                viewModel?.let {
                    val num = this.position
                    it.handleIntent(EffectCardClickIntent((this.holder as CardView).context, (this.item as CardContent?)?.effect?.effectId, num))
                }
            }
            1 -> {
                val viewModel = (this.owner as EffectRecommendationCard).cardViewModel
                viewModel?.let {
                    val num = this.position
                    it.handleIntent(EffectCardButtonClickIntent((this.holder as CardView).context, (this.item as CardContent?)?.effect?.effectId, num))
                }
            }
            2 -> {
                // Repeated clicks, as ClickThrottle judges them, are dropped.
                if (!(ClickThrottle.isRepeated(view))) {
                    val viewModel = (this.owner as EffectRecommendationItem).itemViewModel
                    viewModel?.let {
                        val num = this.position
                        it.handleIntent(EffectItemClickIntent((this.holder as HostView).context, (this.item as CardContent?)?.effect?.effectId, num))
                    }
                }
            }
            // Kinds 3 and 4 differ only in the event label and the last flag, true for the head
            // and false for the body.
            3 -> {
                (this.owner as Function0<*>).invoke()
                LiveNoticeClickHandler.onNoticeClick(this.position, this.item as NoticeItem?, (this.holder as LiveNotificationItem).getContext(), "live_activity_notification_message_head", (this.holder as LiveNotificationItem).getSourceType(), true)
            }
            4 -> {
                (this.owner as Function0<*>).invoke()
                LiveNoticeClickHandler.onNoticeClick(this.position, this.item as NoticeItem?, (this.holder as LiveNotificationItem).getContext(), "live_activity_notification_message_click", (this.holder as LiveNotificationItem).getSourceType(), false)
            }
            5 -> {
                (this.owner as Function0<*>).invoke()
                // The click is reported only when no button job exists or the last one has
                // finished, so clicks made while the update task runs are not reported.
                if (((this.item as LiveNotificationItem).getNoticeView().buttonJob == null || !((this.item as LiveNotificationItem).getNoticeView().buttonJob!!.isActive))) {
                    LiveNoticeClickHandler.onNoticeClick(this.position, this.holder as NoticeItem?, (this.item as LiveNotificationItem).getContext(), "live_activity_notification_message_button", (this.item as LiveNotificationItem).getSourceType(), false)
                }
                (this.item as LiveNotificationItem).getNoticeView().also { vm ->
                    if ((vm.uiInfo?.uiType == 1) && (vm.buttonText?.visibility == 0) && (vm.uiInfo?.button?.buttonType == 1)) {
                        // This runs only for uiType 1 with a visible button (visibility 0) of
                        // buttonType 1. The stored job then blocks the report above until it ends.
                        vm.buttonText?.text = vm.getContext().getString(R.string.kcc)
                        CoroutineScopes.create(MainDispatcher.instance).let { scope ->
                            vm.buttonJob = CoroutineStarter.start(scope, null, null, NoticeButtonUpdateTask(vm, null), 3)
                        }
                    }
                }
            }
            6 -> {
                val presenter = this.owner as DialogButton
                // Unless keepDialog is set, the dialog is dismissed and the monitor is told.
                // Either way, the listener then gets the dialog and the button position.
                if (!presenter.keepDialog) {
                    val dialog: BaseDialog = this.item as StyledDialog
                    dialog.dismiss()
                    DialogMonitor.onDismissed(dialog)
                }
                presenter.clickListener?.onClick(this.holder as ButtonDialog, this.position)
            }
        }
    }
}
