/*
 * Routes many reactive and coroutine callbacks through one Consumer2: the constructor's kind picks
 * a branch of accept, and target is cast to whatever that branch needs, such as a view model,
 * helper, emitter, continuation or Context. Each branch wraps its work between TraceLogger.begin
 * and TraceLogger.end with the same label. Inside, it updates UI state through loading dialogs,
 * copy-based state updates or LiveData posts, resumes a suspended coroutine, or forwards a value
 * to an emitter. Kinds come in groups per request: usually one handles the success value and one
 * the Throwable, and some run at subscription time to show a dialog or store a Disposable. The
 * kind, the runtime type of target and the type of the incoming value must agree, because every
 * cast here fails with an exception on a mismatch. A kind outside 0 to 43 does nothing.
 */
package Y

import app.ui.AddressHolder
import app.ui.AuctionPreAuthHelper
import app.ui.BackupPaymentUtils
import app.ui.BindHelper
import app.ui.BundleItemTypeToken
import app.ui.CacheMode2
import app.ui.CallbackOptHelper
import app.ui.CancellableContinuation2
import app.ui.ChallengeLogger
import app.ui.CollectionUtils6
import app.ui.Consumer2
import app.ui.ContextUtils
import app.ui.DataContext
import app.ui.Disposable2
import app.ui.Emitter3
import app.ui.ErrorCode
import app.ui.ErrorReporter11
import app.ui.GodaFeature
import app.ui.GsonHolder2
import app.ui.LoadResult2
import app.ui.LoadingDialog3
import app.ui.Logger5
import app.ui.MembershipCashierLauncher
import app.ui.MembershipPaymentHandler
import app.ui.PageInfo6
import app.ui.PayHelper
import app.ui.PdpPreloadManager
import app.ui.PdpReviewManager
import app.ui.ProductPairLoader
import app.ui.ProductRequestException
import app.ui.ReviewImageItem
import app.ui.SkuPanelContract
import app.ui.SkuPanelUtils
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TaskWrapper
import app.ui.ToastBuilder3
import app.ui.TraceLogger
import app.ui.ViewUtils

import android.content.Context

import com.bytedance.goda.v2.model.dto.GodaV2Data
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindingPollingManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindStatusCode
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindStatusResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.PreAuthenRenderResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.StoredMethodVerificationResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopReviewEntry
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListReviewData
import com.ss.android.ugc.aweme.ecommerce.base.review.sea.SeaReviewLynxViewModel

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.Continuation

/**
 * Consumer shared by several callbacks: [kind] selects the callback and [target]
 * holds the object that callback works on.
 */
class CallbackDispatcher4(
    var target: Any?,
    val kind: Int,
) : Consumer2 {

    /**
     * obj is whatever the upstream delivers to that kind: a Response, a Throwable, a parsed
     * struct, a Pair of items and page info, a Disposable, a String, or a value that is ignored.
     * None of the work is in try/finally, so an exception thrown between begin and end leaves
     * accept before TraceLogger.end runs.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            // Runs when the pre-auth open request starts. It ignores obj and only shows the
            // helper's loading dialog; kind 1 dismisses that dialog on the error path.
            0 -> {
                TraceLogger.begin("AuctionPreAuthPaymentMethodHelper@1313.open\$disposable\$1")
                ViewUtils.showDialog(
                    (target as AuctionPreAuthHelper).loadingDialogLazy.value as LoadingDialog3
                )
                TraceLogger.end("AuctionPreAuthPaymentMethodHelper@1313.open\$disposable\$1")
            }

            // Error path of the same open request. It logs the throwable through ChallengeLogger,
            // then dismisses the dialog before resetState, so the dialog is gone before the
            // helper's state is cleared.
            1 -> {
                TraceLogger.begin("AuctionPreAuthPaymentMethodHelper@1313.open\$disposable\$3")
                ChallengeLogger.log(6, obj, "AuctionPreAuth")
                (target as AuctionPreAuthHelper).dismissLoadingDialog()
                (target as AuctionPreAuthHelper).resetState()
                TraceLogger.end("AuctionPreAuthPaymentMethodHelper@1313.open\$disposable\$3")
            }

            // Handles the authorize response in two passes. For an OK response with status "2",
            // the mapping below emits isVerified=true, and the second check emits the same values
            // again. For status "3", the mapping emits isVerified=false, then the else branch logs
            // the failure and sets error to errorMessage. For a non-OK code, or a status outside 1
            // to 3, only the else branch runs.
            2 -> {
                TraceLogger.begin("AuctionPreAuthViewModel@20d8.authorize\$2")
                val r = (obj as Response)
                val v = (r.data as StoredMethodVerificationResponse?)?.verificationInfo
                var status: String? = v?.status
                // Clearing status on a non-OK code skips the mapping, even when data still carries
                // a status, so a failed call never updates isVerified.
                if (!r.isCodeOK) status = null
                if (status != null) {
                    // A null result means the status is unknown; in that case no isVerified update
                    // is emitted from this step.
                    val verified: Boolean? = when (status) {
                        "1" -> true
                        "2" -> true
                        "3" -> false
                        else -> null
                    }
                    if (verified != null) {
                        (target as AuctionPreAuthViewModel).emitState {
                            it.copy(isVerified = verified, isVerifying = false)
                        }
                    }
                }
                // This check reads v?.status again rather than the local status. For an OK
                // response the two are equal; for a non-OK response this expression is false
                // anyway.
                if (r.isCodeOK && (v?.status == "1" || v?.status == "2")) {
                    ChallengeLogger.log(4, "authorize accepted status=" + v?.status, "AuctionPreAuth")
                    (target as AuctionPreAuthViewModel).emitState { it.copy(isVerified = true, isVerifying = false) }
                } else {
                    // Any null field is concatenated as the text "null", so a missing
                    // verificationInfo still produces a log line with the code.
                    ChallengeLogger.log(
                        4,
                        "authorize fail code=" + r.code + ", status=" + v?.status + ", errorTitle=" + v?.errorTitle + ", errorMessage=" + v?.errorMessage,
                        "AuctionPreAuth"
                    )
                    (target as AuctionPreAuthViewModel).emitState {
                        // error takes errorMessage as is. When the server sends none, this null
                        // replaces any earlier error in the state.
                        it.copy(
                            isVerifying = false,
                            error = v?.errorMessage
                        )
                    }
                }
                TraceLogger.end("AuctionPreAuthViewModel@20d8.authorize\$2")
            }

            // Transport failure of authorize: logs the throwable and ends the verifying state. The
            // copy leaves error as it was, so no new message reaches the UI from this branch.
            3 -> {
                TraceLogger.begin("AuctionPreAuthViewModel@20d8.authorize\$3")
                ChallengeLogger.log(6, obj, "AuctionPreAuth")
                (target as AuctionPreAuthViewModel).emitState { it.copy(isVerifying = false, error = it.error) }
                TraceLogger.end("AuctionPreAuthViewModel@20d8.authorize\$3")
            }

            // Address list failure: sets the holder's load state, then reports the throwable under
            // ERR80 with no extra payload.
            4 -> {
                TraceLogger.begin("IAddressListViewModel@9425.getAddressList\$2")
                val e = (obj as Throwable)
                (target as AddressHolder).setLoadState(3)
                ErrorReporter11.report(ErrorCode.ERR80, e, null)
                TraceLogger.end("IAddressListViewModel@9425.getAddressList\$2")
            }

            // Bundle panel success. It takes the "virtual_bundle" entry from the product's
            // godaV2Protocol data map and parses its itemData JSON with the shared Gson. The
            // target type comes from BundleItemTypeToken. Any missing link in that chain leaves
            // bundlePackStructJson null.
            5 -> {
                TraceLogger.begin("BundlePanelVM@2892.getProductInfo\$1")
                val it = (obj as ProductPackStruct)
                val vm = (target as BundlePanelVM)
                val productId = it.productId
                val gson = GsonHolder2.get().gson
                val bundlePackStructJson =
                    (it.godaV2Protocol?.data?.get("virtual_bundle") as GodaV2Data?)?.itemData
                val bundlePackStructObj =
                    GsonProtectorUtils.fromJson(gson, bundlePackStructJson, BundleItemTypeToken().type)
                // renderParams is stored on the view model before it is emitted, so the field and
                // the emitted state hold the same object.
                vm.renderParams = BundlePanelFragment.RenderParams(productId, it, bundlePackStructObj)
                vm.emitState(vm.renderParams)
                // Disposing and then nulling the pending request marks that no request is in
                // flight. Kind 24 does the same on the error path.
                vm.pendingDisposable?.dispose()
                vm.pendingDisposable = null
                TraceLogger.end("BundlePanelVM@2892.getProductInfo\$1")
            }

            // Response to removing a bound payment method. An OK code reloads payment data; any
            // other code shows REMOVING_ERROR. Kind 7, the throwable path, sets the same state, so
            // a rejected call and a transport failure look alike to the UI.
            6 -> {
                TraceLogger.begin("PaymentViewModel@e450.removeBindMethod\$1\$2")
                if ((obj as Response).isCodeOK) {
                    PaymentViewModel.refreshPaymentData(target as PaymentViewModel)
                } else {
                    (target as PaymentViewModel).setState { it.copy(submittingState = SubmittingState.REMOVING_ERROR) }
                }
                TraceLogger.end("PaymentViewModel@e450.removeBindMethod\$1\$2")
            }

            7 -> {
                TraceLogger.begin("PaymentViewModel@e450.removeBindMethod\$1\$3")
                (target as PaymentViewModel).setState { it.copy(submittingState = SubmittingState.REMOVING_ERROR) }
                TraceLogger.end("PaymentViewModel@e450.removeBindMethod\$1\$3")
            }

            // Bind-status query failed at transport level. This only notifies the listener; the
            // handler's queued messages and the stopped flag are left as they are.
            8 -> {
                TraceLogger.begin("PaymentBindingPollingManager@a081.queryBindStatus\$disposable\$2")
                (target as PaymentBindingPollingManager).statusListener?.onFailure()
                TraceLogger.end("PaymentBindingPollingManager@a081.queryBindStatus\$disposable\$2")
            }

            // Bridges a failed payment-list request into the suspended caller. A Continuation may
            // be resumed only once, so this and its matching success callback must not both fire.
            9 -> {
                TraceLogger.begin("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$2")
                val e = (obj as Throwable)
                (target as Continuation<Any?>).resumeWith(Result.failure(e))
                TraceLogger.end("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$2")
            }

            // Same failure bridge as kind 9, for the suspended payment-data fetch in BindHelper.
            10 -> {
                TraceLogger.begin("BindHelper@eb8d.fetchPaymentData\$2\$2")
                val e = (obj as Throwable)
                (target as Continuation<Any?>).resumeWith(Result.failure(e))
                TraceLogger.end("BindHelper@eb8d.fetchPaymentData\$2\$2")
            }

            // Called when card binding is scheduled. Touch-outside cancel is turned off before the
            // dialog is shown, so a tap outside it cannot dismiss it while the work runs.
            11 -> {
                TraceLogger.begin("BindHelper@eb8d.scheduleBindCards\$1")
                val dialog = (target as BindHelper).loadingDialogLazy.value as LoadingDialog3
                dialog.setCanceledOnTouchOutside(false)
                ViewUtils.showDialog(dialog)
                TraceLogger.end("BindHelper@eb8d.scheduleBindCards\$1")
            }

            // Pre-auth render response. Success requires an OK code, non-null data and non-null
            // preAuthenContent; then render is replaced and loading ends. The log text comes from
            // a pooled builder: obtain gives it and release yields the finished text. For example,
            // a render without a primary method logs "render success hasPrimary=false".
            12 -> {
                TraceLogger.begin("AuctionPreAuthViewModel@20d8.load\$2")
                val r = (obj as Response)
                val d = (r.data as PreAuthenRenderResponse?)
                if (r.isCodeOK && d != null && d.preAuthenContent != null) {
                    val message = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("render success hasPrimary=")
                            .append(d.primaryPaymentMethod != null)
                    )
                    ChallengeLogger.log(4, message, "AuctionPreAuth")
                    (target as AuctionPreAuthViewModel).emitState {
                        it.copy(
                            render = d,
                            isLoading = false
                        )
                    }
                } else {
                    // Reached also for an OK code whose data or preAuthenContent is null, so the
                    // log can show an OK code next to "render fail". The previous render stays in
                    // state, and only isLoading is cleared.
                    val message = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("render fail code=").append(r.code).append(", message=")
                            .append(r.message)
                    )
                    ChallengeLogger.log(4, message, "AuctionPreAuth")
                    (target as AuctionPreAuthViewModel).emitState { it.copy(isLoading = false) }
                }
                TraceLogger.end("AuctionPreAuthViewModel@20d8.load\$2")
            }

            // Transport failure of the render load. It logs and clears isLoading; render and error
            // are untouched.
            13 -> {
                TraceLogger.begin("AuctionPreAuthViewModel@20d8.load\$3")
                ChallengeLogger.log(6, obj, "AuctionPreAuth")
                (target as AuctionPreAuthViewModel).emitState { it.copy(isLoading = false) }
                TraceLogger.end("AuctionPreAuthViewModel@20d8.load\$3")
            }

            // Start of the membership cashier open flow: ignores obj and shows the launcher's
            // loading dialog, which kind 15 dismisses on failure.
            14 -> {
                TraceLogger.begin("MembershipCashierLauncher@64ba.open\$5")
                ViewUtils.showDialog(
                    (target as MembershipCashierLauncher).loadingDialog.value as LoadingDialog3
                )
                TraceLogger.end("MembershipCashierLauncher@64ba.open\$5")
            }

            // Payment-list failure for the membership cashier, handled in this order: dismiss the
            // dialog, log, reset the launcher.
            15 -> {
                TraceLogger.begin("MembershipCashierLauncher@64ba.open\$7")
                val e = (obj as Throwable)
                val m = (target as MembershipCashierLauncher)
                // runCatching keeps an exception from dismissing the dialog from stopping the
                // logging and reset that follow.
                runCatching { ViewUtils.dismissDialog(m.loadingDialog.value as LoadingDialog3) }
                MembershipPaymentHandler.logError("paymentList request failed", e)
                MembershipCashierLauncher.reset(target as MembershipCashierLauncher)
                TraceLogger.end("MembershipCashierLauncher@64ba.open\$7")
            }

            // Before the payment list request, the cashier dialog is shown only when hostContext
            // resolves to an Activity that is neither finishing nor destroyed. Android fails to
            // show a window for such an activity, and a null result means there is no activity to
            // attach to.
            16 -> {
                TraceLogger.begin("PayHelper@ece4.genPaymentListObservable\$1")
                val a = ContextUtils.findActivity((target as PayHelper).hostContext)
                if (a != null && !a.isFinishing && !a.isDestroyed) {
                    val dialog = (target as PayHelper).cashierDialogLazy.value as LoadingDialog3
                    dialog.setCanceledOnTouchOutside(false)
                    ViewUtils.showDialog(dialog)
                }
                TraceLogger.end("PayHelper@ece4.genPaymentListObservable\$1")
            }

            // One poll result for the bind status of bindKey. With an OK code: BINDING schedules
            // the next poll unless polling was stopped. SUCCESS calls onSuccess. Any other status
            // calls onError when retryOnError is true and a bindingErrorCode is present, and
            // onFailure otherwise. Every one of these non-BINDING outcomes then stops polling.
            17 -> {
                TraceLogger.begin("PaymentBindingPollingManager@a081.queryBindStatus\$disposable\$1")
                val e = (obj as Response)
                val manager = (target as PaymentBindingPollingManager)
                if (e.isCodeOK) {
                    // statusCode is null when data, the map or the bindKey entry is missing. A
                    // null value is not BINDING or SUCCESS, so it ends polling through the error
                    // or failure branch.
                    val statusCode = (e.data as BindStatusResponseData?)?.bindStatusMap
                        ?.get(manager.bindKey)?.bindStatus
                    if (statusCode == BindStatusCode.BINDING) {
                        // 1: poll again
                        if (!manager.stopped) manager.handler.sendEmptyMessage(1)
                    } else {
                        if (statusCode == BindStatusCode.SUCCESS) {
                            manager.statusListener?.onSuccess()
                        } else if (manager.retryOnError == true && StringUtils4.hasText(
                                (e.data as BindStatusResponseData?)?.bindStatusMap
                                    ?.get(manager.bindKey)?.bindingErrorCode
                            )
                        ) {
                            // The code, message and pipoErrorAction all come from the same map
                            // entry, read again for each argument.
                            manager.statusListener?.onError(
                                (e.data as BindStatusResponseData?)?.bindStatusMap
                                    ?.get(manager.bindKey)?.bindingErrorCode,
                                (e.data as BindStatusResponseData?)?.bindStatusMap
                                    ?.get(manager.bindKey)?.bindingErrorMessage,
                                (e.data as BindStatusResponseData?)?.bindStatusMap
                                    ?.get(manager.bindKey)?.pipoErrorAction
                            )
                        } else {
                            manager.statusListener?.onFailure()
                        }
                        // Passing null to removeCallbacksAndMessages clears every queued message
                        // and callback on this handler. The stopped flag also keeps a late BINDING
                        // reply from rescheduling a poll.
                        manager.handler.removeCallbacksAndMessages(null)
                        manager.stopped = true
                    }
                } else {
                    // A non-OK reply notifies failure but leaves the handler queue and stopped
                    // flag alone, unlike the terminal branches above.
                    manager.statusListener?.onFailure()
                }
                TraceLogger.end("PaymentBindingPollingManager@a081.queryBindStatus\$disposable\$1")
            }

            // SKU panel product success. godaProtocolJSON is applied to the panel before it is
            // cleared below; swapping the two steps would pass null to applyExtraJson.
            18 -> {
                TraceLogger.begin("ISkuPanelViewModel@eda5.getProductInfo\$1")
                val it = (obj as ProductPackStruct)
                val b = (target as SkuPanelContract)
                b.applyExtraJson(it.godaProtocolJSON)
                // The v2 protocol is bound to the shipping info only when the feature is on and
                // the product carries one. Its localExtra goes into a DataContext built with both
                // flags false.
                if (GodaFeature.isEnabled()) {
                    val v2 = it.godaV2Protocol
                    if (v2 != null) {
                        val loc = DataContext(false, false, v2.localExtra)
                        b.getShippingInfo()?.bindProtocol(it.godaV2Protocol, loc)
                    }
                }
                val productId = it.productId
                if (productId != null) {
                    // The JSON is dropped from the struct before it is cached under
                    // LAST_USED_CACHE. The same object then goes to loadInitData2, which also sees
                    // the null. Without a productId, nothing is cached and the JSON stays.
                    it.godaProtocolJSON = null
                    ProductPairLoader.cacheProduct(productId, it, CacheMode2.LAST_USED_CACHE, null)
                }
                // After caching, the panel runs these steps in order: hide, load the initial data
                // from the struct, dispose, and clear loading.
                b.setVisible(false)
                SkuPanelUtils.loadInitData2(b, it, true)
                b.dispose()
                b.setLoading(false)
                TraceLogger.end("ISkuPanelViewModel@eda5.getProductInfo\$1")
            }

            // SKU panel load failure: hide, mark loadState FAILURE, dispose, clear loading, then
            // report FAIL through notifyLoadResult as the last step.
            19 -> {
                TraceLogger.begin("ISkuPanelViewModel@eda5.getProductInfo\$2")
                val b = (target as SkuPanelContract)
                b.setVisible(false)
                b.updateSkuState { it.copy(loadState = LoadState.FAILURE) }
                b.dispose()
                b.setLoading(false)
                SkuPanelUtils.notifyLoadResult(b, LoadResult2.FAIL)
                TraceLogger.end("ISkuPanelViewModel@eda5.getProductInfo\$2")
            }

            // First-stage review data arrived: the raw n_2 is wrapped in ReviewData, and the stage
            // moves to FIRST with error cleared. setState takes a receiver lambda here, so copy is
            // called on the current state.
            20 -> {
                TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$1")
                val reviewData = (obj as n_2)
                (target as SeaReviewLynxViewModel).setState {
                    copy(
                        requestStage = app.ui_impl.StageType.FIRST,
                        error = null,
                        reviewData = ReviewData(reviewData)
                    )
                }
                TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$1")
            }

            // First-stage failure path: the stage becomes FIRST and error is null, while
            // reviewData keeps whatever it held before.
            21 -> {
                TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$2")
                (target as SeaReviewLynxViewModel).setState {
                    copy(
                        error = null,
                        requestStage = app.ui_impl.StageType.FIRST
                    )
                }
                TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$2")
            }

            // Second-stage counterpart of kind 20: it replaces reviewData and moves the stage to
            // SECOND.
            22 -> {
                TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$3")
                val reviewData = (obj as n_2)
                (target as SeaReviewLynxViewModel).setState {
                    copy(
                        requestStage = app.ui_impl.StageType.SECOND,
                        error = null,
                        reviewData = ReviewData(reviewData)
                    )
                }
                TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$3")
            }

            // Second-stage counterpart of kind 21: stage SECOND, error null, reviewData unchanged.
            23 -> {
                TraceLogger.begin("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$4")
                (target as SeaReviewLynxViewModel).setState {
                    copy(
                        error = null,
                        requestStage = app.ui_impl.StageType.SECOND
                    )
                }
                TraceLogger.end("SeaReviewLynxViewModel@1aa7.fetchFirstScreenReviewData\$4")
            }

            // Bundle panel failure: flags isError, then releases the pending request the same way
            // kind 5 does on success.
            24 -> {
                TraceLogger.begin("BundlePanelVM@2892.getProductInfo\$2")
                (target as BundlePanelVM).setState { copy(isError = true) }
                val vm = (target as BundlePanelVM)
                vm.pendingDisposable?.dispose()
                vm.pendingDisposable = null
                TraceLogger.end("BundlePanelVM@2892.getProductInfo\$2")
            }

            // PDP preload failure. The product-info subscription is released first. A
            // ProductRequestException passes its own code, a true sixth flag and 992 to
            // applyLoadResult. Any other throwable passes a null code, all flags false and 1020.
            25 -> {
                TraceLogger.begin("PdpPreloadMgr@12da.observeProductInfoRequest\$2")
                val e = (obj as Throwable)
                val manager = (target as PdpPreloadManager)
                manager.productInfoDisposable?.dispose()
                manager.productInfoDisposable = null
                if (e is ProductRequestException) {
                    PdpViewModel.applyLoadResult(
                        manager.pdpViewModel,
                        null,
                        e.code,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        992
                    )
                } else {
                    PdpViewModel.applyLoadResult(
                        manager.pdpViewModel,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        1020
                    )
                }
                // Refreshing stops for both error types; when refreshState is null, nothing is
                // called.
                manager.pdpViewModel.refreshState?.setRefreshing(false)
                TraceLogger.end("PdpPreloadMgr@12da.observeProductInfoRequest\$2")
            }

            // Forwards obj unchanged, even when null, as the only item and then completes, so a
            // subscriber sees exactly one onNext followed by onComplete.
            26 -> {
                TraceLogger.begin("MallApi\$Companion@1496.setReminder\$1\$1")
                (target as Emitter3).onNext(obj)
                (target as Emitter3).onComplete()
                TraceLogger.end("MallApi\$Companion@1496.setReminder\$1\$1")
            }

            // PDP review data. A non-null result rebuilds productReview and shopReview and marks
            // reviewStatus. For null data, setState still runs and pushes whatever the manager
            // already held, possibly null. A null hasMore becomes false.
            27 -> {
                TraceLogger.begin("PdpReviewMgr@811a.fetchReviewData\$1\$1")
                val data = (obj as ListReviewData?)
                val manager = (target as PdpReviewManager)
                if (data != null) {
                    manager.productReview = ProductDetailReview(
                        data.rating,
                        data.reviewCount,
                        data.reviewItems,
                        null,
                        data.reviewFilter,
                        data.reviewCountStr,
                        data.reviewCountStrV2,
                        data.reviewAspectPercentageCard,
                        data.reviewABTest,
                        data.hasMore ?: false,
                        data.platformLinkInfo,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    // A missing shopReviewEntry still yields a ShopReviewEntry; its count, count
                    // text and schema are null, but it carries the product's reviewFilter.
                    val entry = data.shopReviewEntry
                    manager.shopReview = ShopReviewEntry(
                        entry?.reviewCount,
                        entry?.reviewCountStr,
                        data.reviewFilter,
                        entry?.shopSchema,
                        null
                    )
                    manager.reviewStatus = "success"
                }
                manager.viewModel.setState {
                    it.copy(productReview = manager.productReview, shopReviewEntry = manager.shopReview)
                }
                TraceLogger.end("PdpReviewMgr@811a.fetchReviewData\$1\$1")
            }

            // Backup payment page body as a String. Work happens only while the continuation is
            // active, so a cancelled or finished caller is not resumed. A body that
            // parseBackupResponse cannot parse is logged, and the caller gets null instead of an
            // exception.
            28 -> {
                TraceLogger.begin("BackupPaymentFlowCoordinator@88b3.fetchRemotePageData\$response\$1\$disposable\$1")
                val s = (obj as String)
                if ((target as CancellableContinuation2).isActive) {
                    val r = runCatching { BackupPaymentUtils.parseBackupResponse(s) }
                    // The successful Result from runCatching is passed straight through as the
                    // resume value.
                    if (r.isSuccess) (target as Continuation<Any?>).resumeWith(r)
                    r.exceptionOrNull()?.let {
                        Logger5.log(it)
                        (target as Continuation<Any?>).resumeWith(Result.success(null))
                    }
                }
                TraceLogger.end("BackupPaymentFlowCoordinator@88b3.fetchRemotePageData\$response\$1\$disposable\$1")
            }

            // A transport error is logged and turned into a null result, like a parse failure in
            // kind 28, and only while the continuation is active.
            29 -> {
                TraceLogger.begin("BackupPaymentFlowCoordinator@88b3.fetchRemotePageData\$response\$1\$disposable\$2")
                val e = (obj as Throwable)
                if ((target as CancellableContinuation2).isActive) {
                    Logger5.log(e)
                    (target as Continuation<Any?>).resumeWith(Result.success(null))
                }
                TraceLogger.end("BackupPaymentFlowCoordinator@88b3.fetchRemotePageData\$response\$1\$disposable\$2")
            }

            // Resumes the order-status poll with obj as the value, whatever its type; kind 31
            // resumes the same caller with the throwable.
            30 -> {
                TraceLogger.begin("OrderSubmitRepository@9af5.pollOrderStatus\$2\$1")
                (target as Continuation<Any?>).resumeWith(Result.success(obj))
                TraceLogger.end("OrderSubmitRepository@9af5.pollOrderStatus\$2\$1")
            }

            31 -> {
                TraceLogger.begin("OrderSubmitRepository@9af5.pollOrderStatus\$2\$2")
                val e = (obj as Throwable)
                (target as Continuation<Any?>).resumeWith(Result.failure(e))
                TraceLogger.end("OrderSubmitRepository@9af5.pollOrderStatus\$2\$2")
            }

            // Shows a toast from a fixed string resource; target must be a Context. Kind 33 is the
            // same with a different resource.
            32 -> {
                TraceLogger.begin("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1\$2\$1\$1")
                val b = ToastBuilder3(target as Context)
                b.setTextRes(2131852237)
                b.show()
                TraceLogger.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1\$2\$1\$1")
            }

            33 -> {
                TraceLogger.begin("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1\$2\$1\$2")
                val b = ToastBuilder3(target as Context)
                b.setTextRes(2131852236)
                b.show()
                TraceLogger.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus\$result\$1\$2\$1\$2")
            }

            // Same failure handling as kind 25, applied to the fragment's own disposable, view
            // model and refresh state.
            34 -> {
                TraceLogger.begin("PdpFragment@ab0c.initData\$5")
                val e = (obj as Throwable)
                val fragment = (target as PdpFragment)
                fragment.productInfoDisposable?.dispose()
                fragment.productInfoDisposable = null
                if (e is ProductRequestException) {
                    PdpViewModel.applyLoadResult(
                        fragment.pdpViewModel,
                        null,
                        e.code,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        992
                    )
                } else {
                    PdpViewModel.applyLoadResult(
                        fragment.pdpViewModel,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        1020
                    )
                }
                (target as PdpFragment).refreshState?.setRefreshing(false)
                TraceLogger.end("PdpFragment@ab0c.initData\$5")
            }

            // Ignores obj and asks the order view model to refresh its status.
            35 -> {
                TraceLogger.begin("OrderSubmitAssemViewModel@f79d.pay\$1\$job\$2")
                (target as OrderSubmitAssemViewModel).refreshOrderStatus()
                TraceLogger.end("OrderSubmitAssemViewModel@f79d.pay\$1\$job\$2")
            }

            // Bill-info chunk failure. If a bill is already ready, the skeleton is hidden.
            // Otherwise the skeleton is shown and getData is called again with the current state
            // from withState. Either way, both request flags are then cleared and the error is
            // logged.
            36 -> {
                TraceLogger.begin("MiniOspViewModel@8f4.handleBillInfoChunkAsync\$1\$2")
                val e = (obj as Throwable)
                val vm = (target as MiniOspViewModel)
                if (vm.billInfo?.billReady == true) {
                    vm.setState { it.copy(showSkeleton = false) }
                } else {
                    vm.setState { it.copy(showSkeleton = true) }
                    vm.withState { s -> vm.getData(s) }
                }
                vm.setState { it.copy(isRequestingBillInfo = false) }
                vm.setState { it.copy(isLoading = false) }
                Logger5.log(e)
                TraceLogger.end("MiniOspViewModel@8f4.handleBillInfoChunkAsync\$1\$2")
            }

            // The error handling is wrapped as a task. With the opt flag on, it is enqueued on the
            // current action bar scene's queue with true; with the flag off, it runs at once. When
            // the scene or its taskQueue is null, the safe call skips enqueue and the task never
            // runs.
            37 -> {
                TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2\$2")
                val e = (obj as Throwable)
                val vm = (target as OrderSubmitAssemViewModel)
                val errorTask = DeferredErrorRunnable(vm, e)
                if (CallbackOptHelper.isOptApiCallbackEnabled()) {
                    vm.currentActionBarScene?.taskQueue?.enqueue(TaskWrapper(errorTask, null, null), true)
                } else {
                    errorTask.run()
                }
                TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2\$2")
            }

            // Load-more result, with the Pair holding items first and PageInfo6 second. hasMore
            // and pageIndex are updated even for an empty page, but isLoadingMore is cleared only
            // when items arrived. For example, 10 images held and 5 received leave the same list
            // holding 15, which is posted again.
            38 -> {
                TraceLogger.begin("GalleryViewerViewModel@cd31.loadMoreReviewImage\$1")
                val v = (obj as Pair<*, *>)
                val vm = (target as GalleryViewerViewModel)
                // postValue delivers on the main thread later, so the LiveData value read below
                // may not yet include a pending post.
                vm.hasMoreData.postValue((v.second as PageInfo6?)?.pagination?.hasMore)
                vm.pageIndex = (v.second as PageInfo6?)?.pageIndex
                val cur = vm.reviewImages.value
                if (CollectionUtils6.isNotEmpty(v.first as Collection<*>?)) {
                    vm.isLoadingMore = false
                    if (cur != null) {
                        cur.addAll(v.first as Collection<ReviewImageItem>)
                        vm.reviewImages.postValue(cur)
                    } else {
                        // A CopyOnWriteArrayList is created when nothing is held yet, so later
                        // addAll calls append to the list that was posted.
                        vm.reviewImages.postValue(CopyOnWriteArrayList(v.first as Collection<ReviewImageItem>))
                    }
                }
                TraceLogger.end("GalleryViewerViewModel@cd31.loadMoreReviewImage\$1")
            }

            // Identical to kind 38 for the second load-more subscriber.
            39 -> {
                TraceLogger.begin("GalleryViewerViewModel@cd31.loadMoreReviewImage\$2")
                val v = (obj as Pair<*, *>)
                val vm = (target as GalleryViewerViewModel)
                vm.hasMoreData.postValue((v.second as PageInfo6?)?.pagination?.hasMore)
                vm.pageIndex = (v.second as PageInfo6?)?.pageIndex
                val cur = vm.reviewImages.value
                if (CollectionUtils6.isNotEmpty(v.first as Collection<*>?)) {
                    vm.isLoadingMore = false
                    if (cur != null) {
                        cur.addAll(v.first as Collection<ReviewImageItem>)
                        vm.reviewImages.postValue(cur)
                    } else {
                        vm.reviewImages.postValue(CopyOnWriteArrayList(v.first as Collection<ReviewImageItem>))
                    }
                }
                TraceLogger.end("GalleryViewerViewModel@cd31.loadMoreReviewImage\$2")
            }

            // Stores the subscription's Disposable so the refresh request can be cancelled later;
            // kind 42 does the same for the second refresh.
            40 -> {
                TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage\$1")
                (target as GalleryViewerViewModel).loadingDisposable = (obj as Disposable2)
                TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage\$1")
            }

            // Refresh result. Unlike kinds 38 and 39 there is no emptiness check, so isLoadingMore
            // is cleared even for an empty page. v.first must be non-null here, because the cast
            // to a non-null Collection fails on null.
            41 -> {
                TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage\$2")
                val v = (obj as Pair<*, *>)
                val vm = (target as GalleryViewerViewModel)
                vm.hasMoreData.postValue((v.second as PageInfo6?)?.pagination?.hasMore)
                vm.pageIndex = (v.second as PageInfo6?)?.pageIndex
                vm.isLoadingMore = false
                val cur = vm.reviewImages.value
                if (cur != null) {
                    cur.addAll(v.first as Collection<ReviewImageItem>)
                } else {
                    vm.reviewImages.postValue(CopyOnWriteArrayList(v.first as Collection<ReviewImageItem>))
                }
                TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage\$2")
            }

            42 -> {
                TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage\$3")
                (target as GalleryViewerViewModel).loadingDisposable = (obj as Disposable2)
                TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage\$3")
            }

            // Same handling as kind 41 for the second refresh subscriber.
            43 -> {
                TraceLogger.begin("GalleryViewerViewModel@cd31.refreshReviewImage\$4")
                val v = (obj as Pair<*, *>)
                val vm = (target as GalleryViewerViewModel)
                vm.hasMoreData.postValue((v.second as PageInfo6?)?.pagination?.hasMore)
                vm.pageIndex = (v.second as PageInfo6?)?.pageIndex
                vm.isLoadingMore = false
                val cur = vm.reviewImages.value
                if (cur != null) {
                    cur.addAll(v.first as Collection<ReviewImageItem>)
                } else {
                    vm.reviewImages.postValue(CopyOnWriteArrayList(v.first as Collection<ReviewImageItem>))
                }
                TraceLogger.end("GalleryViewerViewModel@cd31.refreshReviewImage\$4")
            }
        }
    }
}
