/*
 * Routes a button click on a LiveDialog to one of 31 static handlers, chosen by the integer kind
 * fixed at construction. Each handler casts host to the one type it expects, so whoever builds the
 * handler must pair kind and host correctly; a mismatch throws ClassCastException only when the
 * button is clicked. Handlers run host callbacks, send tracking events and then dismiss a dialog.
 * Usually that is the clicked dialog, but the task-panel and incentive-gift handlers dismiss the
 * host's own dialog and notify DialogDismisser, and kind 12 leaves dismissal to the host. The only
 * state is host and kind.
 */
package Y

import X.DialogAction
import X.AndroidUtils
import X.Result2
import X.EmptyList
import X.ComputationScheduler
import X.SchedulerProvider
import X.ServiceLocator3
import X.FragmentFinder
import X.DialogDismisser
import X.FeatureToggles2
import X.BridgeResults
import X.ApiErrorCodeException
import X.PromptException
import X.RechargeTracker
import X.GiftPanelState3
import X.RechargeParams
import X.ItemSelectTracker
import X.GiftFavoriteDispatcher
import X.IncentiveGiftParams
import X.FavoriteItemType
import X.FavoriteGiftItem
import X.GiftFavoritePanelState
import X.PollEventType
import X.PollEventSender
import X.SuccessResult7
import X.CancelResult
import X.ErrorReportInfo
import X.DialogActionState
import X.DismissReporter
import X.GiftSendTracker2
import X.IncentiveGiftModel
import X.ExchangeTaskPanel
import X.TaskTracker
import X.TaskPanelState
import X.CallbackHolderA
import X.OptionalCallbackHolder
import X.CallbackHolderB
import X.ConfirmTask
import X.ConfirmDialogState2
import X.UserFollowRequestBuilder
import X.FollowRequest
import X.CallbackWrapper4
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.chatroom.widget.followguide.LiveShareUserFollowGuideSheetFragment
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoriteViewModel
import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog
import com.bytedance.android.livesdk.interaction.poll.ui.giftwidget.AbsPollWidget
import com.bytedance.android.livesdk.microom.LiveMicRoomInfoDialog
import com.bytedance.android.livesdk.qa.CloseQuestionEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.util.LinkedList
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

/**
 * Handles a [LiveDialog] button click; [kind] selects which action runs against [host].
 */
open class DialogClickHandler(@JvmField var host: Any?, @JvmField val kind: Int) : DialogAction {

    /**
     * Sealed against overriding so the kind-to-handler table stays in one place; a kind outside
     * 0–30 matches no branch, so the click does nothing and the dialog stays open.
     */
    final override fun onDialogClick(dialog: LiveDialog) {
        when (kind) {
            0 -> onCancelDismiss(this, dialog)
            1 -> onPollDismiss(this, dialog)
            2 -> onPollCloseConfirm(this, dialog)
            3 -> onPollCancel(this, dialog)
            4 -> onPrimaryCtaClick(this, dialog)
            5 -> onErrorDismiss(this, dialog)
            6 -> onUgConsumeClick(this, dialog)
            7 -> onUgTaskClose(this, dialog)
            8 -> onTaskClick(this, dialog)
            9 -> onTaskDismiss(this, dialog)
            10 -> onGiftSecondCancel(this, dialog)
            11 -> onFollowGuideClick(this, dialog)
            12 -> onDialogConfirmed(this, dialog)
            13 -> onNotAllowedClick(this, dialog)
            14 -> onFavoritePanelUpdate(this, dialog)
            15 -> onMicRoomRefresh(this, dialog)
            16 -> onWishesSettingsClose(this, dialog)
            17 -> onInvokeCallback(this, dialog)
            18 -> onCompletionCancel(this, dialog)
            19 -> onOptionalCallbackClick(this, dialog)
            20 -> onFirstCallback(this, dialog)
            21 -> onSecondCallback(this, dialog)
            22 -> onExtraCallback(this, dialog)
            23 -> onExtraCallbackRetry(this, dialog)
            24 -> onThirdCallback(this, dialog)
            25 -> onContinueConfirm(this, dialog)
            26 -> onContinueCancel(this, dialog)
            27 -> onFunctionClick(this, dialog)
            28 -> onStarCommentPay(this, dialog)
            29 -> onIncentiveGiftSend(this, dialog)
            30 -> onIncentiveGiftCancel(this, dialog)
        }
    }

    /**
     * Each handler takes the handler as self and re-reads self.host through a fresh cast at every
     * use, so it always sees the current value of the mutable host field.
     */
    companion object {
        @JvmStatic
        fun onCancelDismiss(self: DialogClickHandler, dialog: LiveDialog) {
            // The cancel report is sent before the dialog closes.
            DismissReporter.report("cancel", self.host as ErrorReportInfo)
            dialog.dismiss()
        }

        @JvmStatic
        fun onPollDismiss(self: DialogClickHandler, dialog: LiveDialog) {
            dialog.dismiss()
            // The dialog closes first; then a CLOSE poll event with argument 0 goes out on the
            // widget's data channel.
            PollEventSender.send((self.host as AbsPollWidget).dataChannel, PollEventType.CLOSE, 0)
        }

        @JvmStatic
        fun onPollCloseConfirm(self: DialogClickHandler, dialog: LiveDialog) {
            // If the widget has no data channel, the observer is skipped, but the confirm click is
            // still reported and the dialog still closes.
            val widget = self.host as AbsPollWidget
            (widget.dataChannel)?.observe(
                CloseQuestionEvent::class.java,
                AwS556S0100000_22_I1(widget, 168)
            )
            (self.host as AbsPollWidget).reportCloseDialogClick("confirm")
            dialog.dismiss()
        }

        @JvmStatic
        fun onPollCancel(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as AbsPollWidget).reportCloseDialogClick("cancel")
            dialog.dismiss()
        }

        @JvmStatic
        fun onPrimaryCtaClick(self: DialogClickHandler, dialog: LiveDialog) {
            // primaryActionType 0 runs confirmAction and then opens ctaSchema, if set, with source
            // "primary_cta"; 1 runs only confirmAction; 2 runs alternateAction. Any other value
            // runs no action, but the reporting, listener and dismissal below still happen.
            val state = self.host as DialogActionState
            when (state.primaryActionType) {
                0 -> {
                    state.confirmAction?.run()
                    val ctaState = self.host as DialogActionState
                    val schema = ctaState.ctaSchema
                    if (schema != null) {
                        ctaState.openSchema(schema, "primary_cta")
                    }
                }
                1 -> state.confirmAction?.run()
                2 -> state.alternateAction?.run()
            }
            // The recharge "dismiss"/"primary_cta" event is sent only when no ctaSchema is set and
            // errorInfo is present.
            val current = self.host as DialogActionState
            if (current.ctaSchema == null) {
                current.errorInfo?.let {
                    RechargeTracker.reportAction(it, "dismiss", "primary_cta", current.customErrorExtra, current.reportScene)
                }
            }
            // The listener hears the click after the actions and reporting and before the dialog
            // closes.
            current.listener?.onPrimaryClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun onErrorDismiss(self: DialogClickHandler, dialog: LiveDialog) {
            // Unlike the primary path, here the dismiss report and the listener call come before
            // any secondary action runs.
            val state = self.host as DialogActionState
            state.errorInfo?.let {
                RechargeTracker.reportAction(it, "dismiss", "dismiss", state.customErrorExtra, state.reportScene)
            }
            state.listener?.onDismissClick()
            val current = self.host as DialogActionState
            // Values 1 and 2 mirror the primary action types; 3 schedules a recharge flow; any
            // other value only closes the dialog.
            when (current.secondaryActionType) {
                1 -> current.confirmAction?.run()
                2 -> current.alternateAction?.run()
                3 -> {
                    // The recharge bundle records "custom_error" under "key_charge_reason".
                    val bundle = Bundle()
                    AndroidUtils.putString("key_charge_reason", "custom_error", bundle)
                    val rechargeParams = RechargeParams()
                    val errorInfo = current.errorInfo
                    // "error_code" goes into the recharge extras only when the stored error is a
                    // PromptException, as the decimal string of its errorCode.
                    if (errorInfo?.error is PromptException) {
                        val apiError = errorInfo?.error as ApiErrorCodeException
                        rechargeParams.extraParams.put("error_code", apiError.errorCode.toString())
                    }
                    // The recharge runnable is posted on a main-looper handler 500 ms later, so it
                    // runs after the dialog.dismiss() below has already taken effect.
                    AndroidUtils.postDelayed(
                        500L,
                        BPEAHandler(Looper.getMainLooper()),
                        RechargeRunnable(current, bundle, rechargeParams, 3)
                    )
                }
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun onUgConsumeClick(self: DialogClickHandler, dialog: LiveDialog) {
            // The consume is confirmed on the view model before any tracking is sent.
            val panel = self.host as TaskPanelState
            panel.viewModel().confirmConsume()
            // With a reward present, up to two click events are sent: one under the source from
            // sourceFor(1), skipped when that is null, and one keyed by rewardType, which defaults
            // to "normal".
            if (panel.exchangeInfo.reward != null) {
                val source = TaskTracker.sourceFor(1)
                if (source != null) {
                    TaskTracker.report(source, "daily_ug_consume_task", "click", panel.exchangeInfo.trackParams)
                }
            }
            val info = panel.exchangeInfo
            val reward = info.reward
            if (reward != null) {
                TaskTracker.report(reward.rewardType ?: "normal", "11", "click", info.trackParams)
            }
            // Closes the panel's own dialog rather than the dialog passed in, then notifies
            // DialogDismisser; nothing closes when panel.dialog is null.
            panel.dialog?.also {
                it.dismiss()
                DialogDismisser.notifyDismissed(it)
            }
        }

        @JvmStatic
        fun onUgTaskClose(self: DialogClickHandler, dialog: LiveDialog) {
            val panel = self.host as TaskPanelState
            // Cancels the consume with no tracking, then closes the panel dialog the same way as a
            // confirm.
            panel.viewModel().cancelConsume()
            panel.dialog?.also {
                it.dismiss()
                DialogDismisser.notifyDismissed(it)
            }
        }

        @JvmStatic
        fun onTaskClick(self: DialogClickHandler, dialog: LiveDialog) {
            // Without an exchange callback, nothing is marked, exchanged or tracked, but the panel
            // dialog still closes below.
            val panel = self.host as ExchangeTaskPanel
            val callback = panel.exchangeCallback
            if (callback != null) {
                // The task is marked consumed before the exchange request is issued.
                callback.markConsumed(panel.taskKey, true)
                callback.exchange(panel.taskKey, panel.taskParams, false, false, 112, null)
                val source = TaskTracker.sourceFor(2)
                if (source != null) {
                    TaskTracker.report(source, panel.eventName(), "click", panel.exchangeInfo.trackParams)
                }
            }
            (self.host as ExchangeTaskPanel).dialog?.also {
                it.dismiss()
                DialogDismisser.notifyDismissed(it)
            }
        }

        @JvmStatic
        fun onTaskDismiss(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as ExchangeTaskPanel).exchangeCallback?.cancel()
            (self.host as ExchangeTaskPanel).dialog?.also {
                it.dismiss()
                DialogDismisser.notifyDismissed(it)
            }
        }

        @JvmStatic
        fun onGiftSecondCancel(self: DialogClickHandler, dialog: LiveDialog) {
            // The gift id falls back to "0" when no gift is selected; the remaining value is
            // totalValue minus usedValue, so 100 and 30 are sent as "70".
            val receiverId = self.host as GiftPanelState3
            val giftId = receiverId.selectedGift?.id?.toString() ?: "0"
            ItemSelectTracker.track(
                giftId,
                (receiverId.totalValue - receiverId.usedValue).toString(),
                "cancel", "second"
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun onFollowGuideClick(self: DialogClickHandler, dialog: LiveDialog) {
            val fragment = self.host as LiveShareUserFollowGuideSheetFragment
            // The followRequested flag is set before the request and never cleared here, so later
            // clicks only close the sheet without sending a second follow.
            if (!fragment.followRequested) {
                fragment.followRequested = true
                val disposables = fragment.disposables
                val userCenter = UserService.getInstance().user()
                val builder = UserFollowRequestBuilder()
                // A missing target user yields user id 0.
                builder.setUserId((self.host as LiveShareUserFollowGuideSheetFragment).targetUser()?.getId() ?: 0L)
                builder.applyDefaults()
                // The follow runs on the computation scheduler and delivers on main; the
                // subscription joins the fragment's disposables, and the two consumers handle
                // success and error respectively.
                disposables.add(
                    userCenter.follow(FollowRequest(builder))
                        .subscribeOn(ComputationScheduler.get())
                        .observeOn(SchedulerProvider.main())
                        .subscribe(
                            ActionConsumer5(self.host as LiveShareUserFollowGuideSheetFragment, 98),
                            ActionConsumer5(self.host as LiveShareUserFollowGuideSheetFragment, 99)
                        )
                )
            }
            // The sheet closes at once, without waiting for the follow result.
            dialog.dismiss()
        }

        /**
         * Confirmation is delegated entirely to the host, which receives the dialog; this handler
         * does not dismiss it.
         */
        @JvmStatic
        fun onDialogConfirmed(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as ConfirmDialogState2).confirm(dialog)
        }

        @JvmStatic
        fun onNotAllowedClick(self: DialogClickHandler, dialog: LiveDialog) {
            val state = self.host as ConfirmDialogState2
            // The setting is turned off before the "not_allowed" result is reported.
            FeatureToggles2.allowSetting.setValue(false)
            state.reportResult("not_allowed")
            dialog.dismiss()
        }

        @JvmStatic
        fun onFavoritePanelUpdate(self: DialogClickHandler, dialog: LiveDialog) {
            // origin starts as a copy of the favorite items. Walking items from the last index
            // down and inserting each favorite or disabled-favorite at index 1, retyped as
            // OTHER_ITEM, keeps their original order: for favorites A then B, B goes in first and
            // A then lands before it. add(1, …) needs origin to hold at least one item.
            val vm = (self.host as GiftFavoritePanelAssem).favoriteViewModel()
            val origin = GiftFavoriteViewModel.copyItems((vm.getState_2() as GiftFavoritePanelState).favoriteItems)
            val newList = LinkedList<FavoriteGiftItem>()
            for (i2 in (vm.getState_2() as GiftFavoritePanelState).items.size - 1 downTo 0) {
                val itemType = ListProtector.get((vm.getState_2() as GiftFavoritePanelState).items, i2).type
                if (itemType == FavoriteItemType.FAVORITE_ITEM || itemType == FavoriteItemType.FAVORITE_DISABLED_ITEM) {
                    origin.add(1, FavoriteGiftItem.copyWith(ListProtector.get((vm.getState_2() as GiftFavoritePanelState).items, i2), FavoriteItemType.OTHER_ITEM, false, 1007))
                }
            }
            // Every entry of origin is copied once more, with its flag set to false, to form the
            // new favorites list.
            val disabledItems = origin.map { FavoriteGiftItem.copyWith(it, null, false, 895) }
            val updatedFavorites = LinkedList(disabledItems)
            GiftFavoriteViewModel.normalize(newList)
            // The new state is built from newList and updatedFavorites.
            vm.setState(AwS387S0200000_22_I1(newList, updatedFavorites, 74))

            val dispatchVm = (self.host as GiftFavoritePanelAssem).favoriteViewModel()
            // The favorite event carries the view model's current savedItems and items together
            // with an empty list.
            GiftFavoriteDispatcher.dispatchFavoriteEvent(dispatchVm.currentState().savedItems, dispatchVm.currentState().items, EmptyList)
            dialog.dismiss()
            // Besides the clicked dialog, the fragment holding the panel is dismissed too, but
            // only when it is a LiveDialogFragment.
            val fragment = FragmentFinder.findFragment(self.host as GiftFavoritePanelAssem)
            if (fragment is LiveDialogFragment) {
                (fragment as DialogFragment?)?.dismiss()
            }
        }

        @JvmStatic
        fun onMicRoomRefresh(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as LiveMicRoomInfoDialog).clickEnabled = false
            dialog.dismiss()
            val host = self.host as LiveMicRoomInfoDialog
            host.pendingUser?.let { host.refreshUser(it) }
            (self.host as LiveMicRoomInfoDialog).clickEnabled = true
        }

        @JvmStatic
        fun onWishesSettingsClose(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as ViewerWishesSettingsPage).settingContract?.discardChanges()
            dialog.dismiss()
            (self.host as ViewerWishesSettingsPage).close(1)
        }

        @JvmStatic
        fun onInvokeCallback(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as CallbackWrapper4).action.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onCompletionCancel(self: DialogClickHandler, dialog: LiveDialog) {
            // Fails the bridge call with code -100 and message "cancel", then closes the dialog.
            BridgeResults.callbackFailure(self.host as CompletionBlock<*>, -100, "cancel", null, 4)
            dialog.dismiss()
        }

        @JvmStatic
        fun onOptionalCallbackClick(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as OptionalCallbackHolder).callback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onFirstCallback(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as CallbackHolderA).callbacks.primaryCallback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondCallback(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as CallbackHolderA).callbacks.secondaryCallback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onExtraCallback(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as CallbackHolderB).callbacks.extraCallback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onExtraCallbackRetry(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as CallbackHolderB).callbacks.extraCallback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onThirdCallback(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as CallbackHolderB).callbacks.secondaryCallback?.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onContinueConfirm(self: DialogClickHandler, dialog: LiveDialog) {
            // The dialog closes before the task resumes, and the task resumes only while it is
            // still active, so it is never resumed after it has completed or been cancelled;
            // continue resumes with SuccessResult7.
            dialog.dismiss()
            val task = self.host as ConfirmTask
            if (task.isActive) {
                task.resumeWith(Result2.constructor_impl<SuccessResult7>(SuccessResult7))
            }
        }

        @JvmStatic
        fun onContinueCancel(self: DialogClickHandler, dialog: LiveDialog) {
            // Same order as the continue path, but the task resumes with CancelResult, also
            // delivered as a successful result.
            dialog.dismiss()
            val task = self.host as ConfirmTask
            if (task.isActive) {
                task.resumeWith(Result2.constructor_impl<CancelResult>(CancelResult))
            }
        }

        @JvmStatic
        fun onFunctionClick(self: DialogClickHandler, dialog: LiveDialog) {
            (self.host as () -> Unit).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onStarCommentPay(self: DialogClickHandler, dialog: LiveDialog) {
            // The balance is read fresh from the wallet service at click time.
            val currentBalance = ServiceLocator3.getService(IWalletService::class.java).walletCenter().availableBalance()
            val paymentDialog = self.host as StarCommentPaymentDialog
            // A missing payment price counts as 0.
            val price = paymentDialog.paymentPrice?.amount ?: 0L
            // The shortfall passed is price minus balance: a price of 100 with a balance of 30
            // gives 70. If the dialog handles it and returns true, no payment is submitted.
            if (paymentDialog.handleInsufficientBalance(price - currentBalance, price)) {
                dialog.dismiss()
                return
            }
            (self.host as StarCommentPaymentDialog).submitPayment(0, false)
            dialog.dismiss()
        }

        @JvmStatic
        fun onIncentiveGiftSend(self: DialogClickHandler, dialog: LiveDialog) {
            val model = self.host as IncentiveGiftModel
            // The gift request is built from the model's source and giftId and sent on the model's
            // data channel before the "send" click is logged.
            val params = IncentiveGiftParams(false, false, model.source, model.giftId, null, 48)
            ServiceLocator3.getService(IGiftService::class.java).sendIncentiveGift(params, model.dataChannel)

            GiftSendTracker2.logClick((self.host as IncentiveGiftModel).source, "send")
            (self.host as IncentiveGiftModel).dialog?.also {
                it.dismiss()
                DialogDismisser.notifyDismissed(it)
            }
        }

        @JvmStatic
        fun onIncentiveGiftCancel(self: DialogClickHandler, dialog: LiveDialog) {
            // Logs the "cancel" click, then closes the model's own dialog and notifies
            // DialogDismisser; the clicked dialog is not dismissed directly.
            GiftSendTracker2.logClick((self.host as IncentiveGiftModel).source, "cancel")
            (self.host as IncentiveGiftModel).dialog?.also {
                it.dismiss()
                DialogDismisser.notifyDismissed(it)
            }
        }
    }
}
