/*
 * Holds two untyped captured values and exposes static handlers that each take the holder plus one
 * argument, cast the captures to the types that handler expects, and act on them. The tracking
 * handlers fill a caller-supplied HashMap of event parameters. The payment handlers update a
 * backup-payment checked flag on a view model and then forward the flag to an optional callback.
 * The voucher handlers refill a caller's list and request an order update. The rest adjust
 * address-list state or lane parameters, or show bookmark feedback, and every handler except
 * markReachableAddress returns Unit.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.lifecycle.lifecycleScope
import X.AddressHolder
import X.BackupPaymentHost
import X.BackupPaymentInfo
import X.BackupPaymentState
import X.BackupPaymentTracker
import X.BookmarkCoroutine
import X.BooleanHolder
import X.BundleInfoCallbackC
import X.ChangeType
import X.ECStringUtils
import X.FavoriteGuideStore
import X.IconToastBuilder
import X.JsonUtils
import X.LambdaBase
import X.ListCallback
import X.ListUtils
import X.ParamsHelper
import X.PaymentStateEvent
import X.PopupPosition
import X.ThemeColorUtils
import X.TipPopupBuilder
import X.TrackParamsStore
import X.ValueHolder
import X.VoucherStateHolder
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderSubmitRefreshEventParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.PdpHeadNavBarWidget
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

// Lambda helper that holds two captured values and runs the tracking, payment-state, voucher,
// address and bookmark-feedback handlers for the order and product screens.
open class CapturedLambda2 : LambdaBase, Function1<Any?, Any?> {

    /**
     * First captured value; each handler casts it to its own expected type, so a holder must only
     * be routed to a handler whose casts match what it captured, or a ClassCastException follows.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value, cast the same way; several handlers treat it as a nullable callback
     * and invoke it last, skipping it when null.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Static entry points; each reads its captures through the explicit lambda parameter rather
     * than this.
     */
    companion object {
        /**
         * Fills the event map d for a tap on the redeem-bonus info area. Fixed keys are written
         * first, then common params and the decoded daInfo are merged with putAll, so a same-named
         * key from either source overwrites the fixed value, while click_area, written last,
         * always wins.
         */
        @JvmStatic
        fun trackRedeemBonusInfo(lambda: CapturedLambda2, d: Any?): Any {
            (d as HashMap<String, Any?>).apply {
                this["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                // Copied from the half-page view model's trackParams; when trackParams is null the
                // key is still written, with a null value.
                this["enter_from_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("enter_from_info")
                this["entrance_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("entrance_info")
                this["page_name"] = "order_submit"
                this["module_name"] = "redeem_bonus"
                // Skipped entirely when no common params are stored.
                TrackParamsStore.commonParams?.let {
                    putAll(it)
                }
                (lambda.capturedSecond as BonusInfo).daInfo?.let {
                    // daInfo is converted to a map; when it is null or the conversion yields null,
                    // nothing is merged.
                    JsonUtils.toMap(it)?.let { params ->
                        putAll(params)
                    }
                }
                this["click_area"] = "info"
            }
            return Unit
        }
        /**
         * Builds the same base parameters as trackRedeemBonusInfo but with module bonus, then
         * appends fields describing the bonus popup tip.
         */
        @JvmStatic
        fun trackBonusBubble(lambda: CapturedLambda2, d: Any?): Any {
            (d as HashMap<String, Any?>).apply {
                this["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                this["enter_from_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("enter_from_info")
                this["entrance_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("entrance_info")
                this["page_name"] = "order_submit"
                this["module_name"] = "bonus"
                TrackParamsStore.commonParams?.let {
                    putAll(it)
                }
                (lambda.capturedSecond as BonusInfo).daInfo?.let {
                    JsonUtils.toMap(it)?.let { params ->
                        putAll(params)
                    }
                }
                this["bubble_type"] = "benefit"
                this["bubble_text_type"] = "bonus_use_reminder"
                // Example: tip content "Use it" gives is_bubble_text_show 1 and bubble_text "Use
                // it"; null content gives 0 and an empty string, so bubble_text is never null.
                this["is_bubble_text_show"] =
                    if ((lambda.capturedSecond as BonusInfo).popupTip.content != null) 1 else 0
                this["bubble_text"] =
                    (lambda.capturedSecond as BonusInfo).popupTip.content ?: ""
            }
            return Unit
        }
        /**
         * Same as trackRedeemBonusInfo except that click_area is set to button.
         */
        @JvmStatic
        fun trackRedeemBonusButton(lambda: CapturedLambda2, d: Any?): Any {
            (d as HashMap<String, Any?>).apply {
                this["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                this["enter_from_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("enter_from_info")
                this["entrance_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("entrance_info")
                this["page_name"] = "order_submit"
                this["module_name"] = "redeem_bonus"
                TrackParamsStore.commonParams?.let {
                    putAll(it)
                }
                (lambda.capturedSecond as BonusInfo).daInfo?.let {
                    JsonUtils.toMap(it)?.let { params ->
                        putAll(params)
                    }
                }
                this["click_area"] = "button"
            }
            return Unit
        }
        /**
         * Builds the redeem-bonus base parameters and daInfo only; common params are not merged
         * and no click_area is written.
         */
        @JvmStatic
        fun trackRedeemBonusEvent(lambda: CapturedLambda2, d: Any?): Any {
            (d as HashMap<String, Any?>).apply {
                this["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                this["enter_from_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("enter_from_info")
                this["entrance_info"] =
                    (lambda.capturedFirst as USHalfPageBonusCell).getHalfPageViewModel().trackParams?.get("entrance_info")
                this["page_name"] = "order_submit"
                this["module_name"] = "redeem_bonus"
                (lambda.capturedSecond as BonusInfo).daInfo?.let {
                    JsonUtils.toMap(it)?.let { params ->
                        putAll(params)
                    }
                }
            }
            return Unit
        }
        /**
         * Applies the Boolean p as the backup-payment checked flag. The state is rebuilt only when
         * p differs from the tracker's checkedState (a null tracker counts as different); the
         * optional callback in capturedSecond receives p either way.
         */
        @JvmStatic
        fun applyCheckedState(lambda: CapturedLambda2, p: Any?): Any {
            // p must be a non-null Boolean; anything else throws here before any state changes.
            val s = p as Boolean
            (lambda.capturedFirst as PaymentViewModel).let { vm ->
                if (
                    vm.checkoutTracker?.checkedState != s
                ) {
                    // When the tracker or its paymentInfo is null, updatedInfo is null and the new
                    // state carries no payment info.
                    val updatedInfo = vm.checkoutTracker?.paymentInfo?.let {
                        BackupPaymentInfo.withChecked(it, s)
                    }
                    val newState = BackupPaymentState(s, updatedInfo)
                    // The same state object is stored on the view model and on its enter params,
                    // so both read identical values.
                    vm.checkoutTracker = newState
                    vm.enterParams?.backupPaymentState = newState
                    val holder = ValueHolder<Any?>()
                    // One holder is handed to both the withState and setState lambdas, linking the
                    // two calls in this order.
                    vm.withState(CapturedFlagLambda(holder, vm, s, 2))
                    vm.setState(CapturedSingleLambda(holder, 221))
                    // The event is posted only for the ordersubmit page source; it carries a fresh
                    // state with the same flag and info.
                    if (vm.currentPageSource == "ordersubmit") {
                        EventBus.LIZLLL().LJIILL(
                            PaymentStateEvent(
                                BackupPaymentState(s, updatedInfo)
                            )
                        )
                    }
                }
                (lambda.capturedSecond as Function1<Any?, Any?>?)?.invoke(s)
            }
            return Unit
        }
        /**
         * Records backup_payment_on for the host before passing arg unchanged to the non-null
         * callback, so the event is tracked even if the callback throws.
         */
        @JvmStatic
        fun backupPaymentAndForward(lambda: CapturedLambda2, arg: Any?): Any {
            BackupPaymentTracker.trackEvent(lambda.capturedFirst as BackupPaymentHost, "backup_payment_on", "order_submit")
            (lambda.capturedSecond as Function1<Any?, Any?>).invoke(arg)
            return Unit
        }
        /**
         * Maps the address-list status onto a captured flag and a tracking map that the caller
         * reads afterwards.
         */
        @JvmStatic
        fun updateAddressList(lambda: CapturedLambda2, state: Any?): Any {
            state as AddressListState
            when (state.status) {
                // Status 0 only clears the flag and leaves the map untouched.
                0 -> {
                    (lambda.capturedFirst as BooleanHolder).element = false
                }
                else -> {
                    (lambda.capturedSecond as MutableMap<String, Any?>)["content_list_size"] = "${state.addressItems?.size}"
                    // Example: status 1 with four items stores content_list_size "4" and leaves
                    // the flag as it was; status 2 or 3 also sets blank_type and raises the flag.
                    // A null item list is stored as the text "null".
                    if (state.status == 2 || state.status == 3) {
                        (lambda.capturedSecond as MutableMap<String, Any?>)["blank_type"] = "error_status"
                        (lambda.capturedFirst as BooleanHolder).element = true
                    }
                }
            }
            return Unit
        }
        /**
         * Same compare-and-replace as applyCheckedState, but on promptText of
         * OrderSubmitAssemViewModel, with no enter-params copy, state update or event; the
         * optional callback still receives p whether or not the flag changed.
         */
        @JvmStatic
        fun applyChangeInfo(lambda: CapturedLambda2, p: Any?): Any {
            val s = p as Boolean
            (lambda.capturedFirst as OrderSubmitAssemViewModel).let { tracker ->
                if (
                    tracker.promptText?.checkedState != s
                ) {
                    val updatedInfo = tracker.promptText?.paymentInfo?.let {
                        BackupPaymentInfo.withChecked(it, s)
                    }
                    tracker.promptText = BackupPaymentState(s, updatedInfo)
                }
                (lambda.capturedSecond as Function1<Any?, Any?>?)?.invoke(s)
            }
            return Unit
        }
        /**
         * Posts a page-refresh event whose JSON body carries the default change type, then tracks
         * and forwards arg as backupPaymentAndForward does; when no IEventCenter is found only the
         * post is skipped.
         */
        @JvmStatic
        fun refreshOrderSubmitPage(lambda: CapturedLambda2, arg: Any?): Any {
            (pluggableSpi(IEventCenter::class.java) as IEventCenter?)?.also {
                it.postEvent("ec_order_submit_page_refresh", JsonUtils.toJson(
                    OrderSubmitRefreshEventParams(
                        ChangeType.DEFAULT.value
                    )
                ))
            }
            BackupPaymentTracker.trackEvent(lambda.capturedFirst as BackupPaymentHost, "backup_payment_on", "order_submit")
            (lambda.capturedSecond as Function1<Any?, Any?>).invoke(arg)
            return Unit
        }
        /**
         * Hands callback p a null first argument, the view model's refreshGiftList parsed by
         * ECStringUtils, and the captured voucher list.
         */
        @JvmStatic
        fun reportVoucherList(lambda: CapturedLambda2, p: Any?): Any {
            (p as ListCallback).update(null, ECStringUtils.parse((lambda.capturedSecond as OrderSubmitAssemViewModel).refreshGiftList), lambda.capturedFirst as List<VoucherInfoNew>)
            return Unit
        }
        /**
         * Replaces the contents of the caller's list in place, so every holder of that list sees
         * the captured vouchers, then asks the view model to update the order with a
         * select-voucher change.
         */
        @JvmStatic
        fun applyVoucherSelection(lambda: CapturedLambda2, list: Any?): Any {
            list as MutableList<VoucherInfoNew>
            // Clearing before addAll makes the list an exact copy of the captured vouchers instead
            // of an append.
            list.clear()
            list.addAll(lambda.capturedFirst as List<VoucherInfoNew>)
            // The last argument marks which parameters keep their default values.
            OrderSubmitAssemViewModel.updateOrder((lambda.capturedSecond as VoucherStateHolder).viewModel, false, false, null, false, false, false, null, null, false, null, null, ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null), null, null, null, null, null, null, null, null, null, null, false, 33546239)
            return Unit
        }
        /**
         * Same call as reportVoucherList.
         */
        @JvmStatic
        fun reportVoucherIds(lambda: CapturedLambda2, p: Any?): Any {
            (p as ListCallback).update(null, ECStringUtils.parse((lambda.capturedSecond as OrderSubmitAssemViewModel).refreshGiftList), lambda.capturedFirst as List<VoucherInfoNew>)
            return Unit
        }
        /**
         * The caller's list keeps only captured vouchers with costType 2 and a non-null
         * promotionId, while the order update receives the promotion ids and voucher metadata of
         * all captured vouchers, unfiltered.
         */
        @JvmStatic
        fun collectVoucherSelection(lambda: CapturedLambda2, list: Any?): Any {
            list as MutableList<VoucherInfoNew>
            list.clear()
            list.addAll((lambda.capturedFirst as List<VoucherInfoNew>).filter {
                it.costType == 2 && it.promotionId != null
            })
            // The last argument marks which parameters keep their default values.
            OrderSubmitAssemViewModel.updateOrder((lambda.capturedSecond as VoucherStateHolder).viewModel, false, false, null, false, false, false, null, null, false, (lambda.capturedFirst as List<VoucherInfoNew>).mapNotNull { it.promotionId }, (lambda.capturedFirst as List<VoucherInfoNew>).map {
                VoucherMeta(null, null, null)
                // Each meta takes voucherTypeId, voucherId and the instanceKey of the first
                // instanceInfoList entry, or null when that list or its first entry is missing.
                // Example: a voucher with two instances contributes the first one's key.
                VoucherMeta(
                    it.voucherTypeId,
                    it.voucherId,
                    it.instanceInfoList?.let { info ->
                        ListUtils.firstOrNull(info)
                    }?.instanceKey,
                )
            }, ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null), null, null, null, null, null, null, null, null, null, null, false, 33540095)
            return Unit
        }
        /**
         * Runs the captured action first, then reports "delete" to the optional callback; the
         * argument i is ignored.
         */
        @JvmStatic
        fun deleteItem(lambda: CapturedLambda2, i: Any?): Any {
            (lambda.capturedFirst as Function0<Any?>).invoke()
            (lambda.capturedSecond as Function1<Any?, Any?>?)?.invoke("delete")
            return Unit
        }
        /**
         * Identical to deleteItem.
         */
        @JvmStatic
        fun deleteItemAgain(lambda: CapturedLambda2, i: Any?): Any {
            (lambda.capturedFirst as Function0<Any?>).invoke()
            (lambda.capturedSecond as Function1<Any?, Any?>?)?.invoke("delete")
            return Unit
        }
        /**
         * Both steps write into the same LaneParams object: the callback fills it from the bundle
         * first, then the static bundle fill runs on it.
         */
        @JvmStatic
        fun bindBundleParams(lambda: CapturedLambda2, d: Any?): Any {
            val params = d as LaneParams
            (lambda.capturedFirst as BundleInfoCallbackC).fillParams(params, lambda.capturedSecond as BundleInfo)
            BundleInfoCallbackC.fillBundleParams(params, lambda.capturedSecond as BundleInfo)
            return Unit
        }
        /**
         * Adds the live item's daInfo through ParamsHelper and the seller id under shop_id to the
         * given params.
         */
        @JvmStatic
        fun bindShopParams(lambda: CapturedLambda2, p: Any?): Any {
            p as LaneParams
            ParamsHelper.putDaInfo(p, (lambda.capturedFirst as LiveInfo).daInfo)
            p.plusAssign("shop_id", (lambda.capturedSecond as SellerInfo).sellerId)
            return Unit
        }
        /**
         * Returns a new AddressListState instead of Unit. Status, policy, address state and toast
         * are kept; the items are rebuilt from the holder's reachable addresses, each marked
         * selected when its address id equals the captured address id, and that id is recorded as
         * the selection. Example: ids a and b with b captured marks only b.
         */
        @JvmStatic
        fun markReachableAddress(lambda: CapturedLambda2, state: Any?): Any {
            state as AddressListState
            val selected = lambda.capturedSecond as Address
            return state.copy(state.status, (lambda.capturedFirst as AddressHolder).getReachableAddresses().map { ReachableAddress.withSelected(it, null, it.address?.id == selected.id, 64511) }, (lambda.capturedSecond as Address).id, state.policyItemVO, state.addressState, state.changeOnOrderToast)
        }
        /**
         * Gives feedback after a bookmark is saved: the filled icon is set in both branches, then
         * either a tip popup or a toast appears, and in both cases BookmarkCoroutine is launched
         * on the widget's lifecycle.
         */
        @JvmStatic
        fun showBookmarkFeedback(
            lambda: CapturedLambda2,
            p: Any?
        ): Any {
            p as Boolean
            val widget = lambda.capturedFirst as PdpHeadNavBarWidget
            val view = lambda.capturedSecond as View
            // Resolved from the view's context, so the text follows that context's resources.
            val savedText = view.context.getString(R.string.melis_oversea_base_saved)
            val guideStore = FavoriteGuideStore.INSTANCE
            // When the guide store asks for the guide, a tip anchored below the view is shown and
            // the store is then told the guide was shown; otherwise an icon toast is used.
            if (
                guideStore.shouldShowGuide()
            ) {
                widget.setBookmarkIcon(R.raw.icon_bookmark_fill, view)
                val popupBuilder = TipPopupBuilder(view.context)
                val config = popupBuilder.config
                config.anchorView = view
                popupBuilder.text = savedText
                config.position = PopupPosition.BOTTOM
                config.canceledOnTouchOutside = true
                config.dismissOnInside = true
                // The same 1000 ms value is used for the toast duration and passed to
                // BookmarkCoroutine.
                config.dismissDelay = 1000L
                // Clicking the popup invokes a new CapturedLambda2 that captures the same widget
                // and view.
                popupBuilder.setOnPopupClick(CapturedLambda2(widget, view, 332))
                popupBuilder.build().show()
                guideStore.markGuideShown()
            } else {
                widget.setBookmarkIcon(R.raw.icon_bookmark_fill, view)
                val toastBuilder = IconToastBuilder(view)
                toastBuilder.setText(savedText)
                toastBuilder.setIcon(R.raw.icon_tick)
                toastBuilder.setIconTint(ThemeColorUtils.resolveColor(R.attr.er, view.context))
                toastBuilder.setDuration(1000L)
                toastBuilder.setOnIconClick(PairCapturingLambda(widget, view, 115))
                toastBuilder.show()
            }
            // launchWhenResumed starts the coroutine only once the widget's lifecycle is at least
            // RESUMED and suspends it whenever the lifecycle drops below that state.
            widget.lifecycleScope.launchWhenResumed(BookmarkCoroutine(1000L, widget, view, null))
            return Unit
        }
    }
}
