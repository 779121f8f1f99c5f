/*
 * Bundles many small callbacks into one Function1 class: the integer type picks the branch that
 * invoke runs, and payload and text are captured values the branches read. The constructors differ
 * only in parameter types, and each one passes its values to the private primary constructor. Some
 * branches create more instances of this class. Type 8 adds a Copy button backed by type 7. Type 5
 * passes types 14 and 16 as the refund success and failure callbacks, and those hand types 13 and
 * 15 to a view-model state update. Branches either act on the argument and return Unit, or return
 * a copied state object.
 */
package kotlin.jvm.internal

import app.ui.ViewUtils
import app.ui.PopupBuilder
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.CollectionUtils
import app.ui.EncodedText
import app.ui.EditTextUtils
import app.ui.EventTracker2
import app.ui.SparkLauncher
import app.ui.ServiceLocator7
import app.ui.GsonHolder3
import app.ui.ToastBuilder
import app.ui.Logger13
import app.ui.EventFactory
import app.ui.SuccessResult
import app.ui.ViewUtils4
import app.ui.ErrorResult
import app.ui.CustomUrlSource
import app.ui.BannerManager2
import app.ui.PlayerState3
import app.ui.LoadState3
import app.ui.TaskEventType
import app.ui.DialogBuilder4
import app.ui.DialogHolder3
import app.ui.DialogUtils3
import app.ui.ToastUtils
import app.ui.SmartImageViewHolder
import app.ui.AnalyticsParamsFiller
import app.ui.RechargeItem2
import app.ui.ProductRequest2
import app.ui.ProductLoader
import app.ui.CountdownTextHelper
import app.ui.EndPageHelperPopupListener
import app.ui.PurchaseStatus2
import app.ui.LoadingDialog3
import app.ui.UrlParam
import app.ui.SchemaSettings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.CompoundButton

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.refund.viewmodel.SeriesRefundRatingViewModel
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment
import com.ss.android.ugc.aweme.model.PaidCollectionRefundResponse
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesRefundFragment
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService

import online.lihon.tiktok.R

import org.json.JSONObject

// One class for several click and state lambdas; `type` selects the behaviour.
@Suppress("UNCHECKED_CAST")
public open class ClickLambda private constructor(
    @JvmField public val type: Int,
    @JvmField public var payload: Any?,
    @JvmField public var text: String?
) : LambdaBase<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each secondary constructor only fixes the static type of the payload. The type value must
     * match what that branch casts payload to, or invoke throws ClassCastException.
     */
    public constructor(request: ProductRequest2?, text: String?, type: Int) : this(type, request, text)

    public constructor(context: Context?, text: String?, type: Int) : this(type, context, text)

    public constructor(user: User?, text: String?, type: Int) : this(type, user, text)

    public constructor(dialog: RechargeDialogNew?, text: String?, type: Int) : this(type, dialog, text)

    public constructor(viewModel: SeriesRefundRatingViewModel?, text: String?, type: Int) : this(type, viewModel, text)

    public constructor(fragment: MinisOnePanelFragment?, text: String?, type: Int) : this(type, fragment, text)

    public constructor(response: PaidCollectionRefundResponse?, text: String?, type: Int) : this(type, response, text)

    /**
     * extraText is accepted but not stored; only fragment and text reach the fields.
     */
    public constructor(fragment: SeriesRefundFragment?, text: String?, extraText: String?, type: Int) : this(type, fragment, text)

    public constructor(text: String?, holder: SmartImageViewHolder?, type: Int) : this(type, holder, text)

    public constructor(text: String?, helper: CountdownTextHelper?, type: Int) : this(type, helper, text)

    public constructor(text: String?, list: List<*>?, type: Int) : this(type, list, text)

    public constructor(text: String?, map: Map<*, *>?, type: Int) : this(type, map, text)

    public constructor(error: Throwable?, text: String?, type: Int) : this(type, error, text)

    public companion object {
        // JvmStatic lets Java callers reach this without the Companion instance. Branch 7 uses it
        // to write the copied text.
        @JvmStatic
        public fun setPrimaryClipSafely(clipboardManager: ClipboardManager, clip: ClipData) {
            // An Exception thrown while writing the clip is caught and logged here, so it does not
            // reach the click handler.
            try {
                EditTextUtils.setPrimaryClip(
                    clipboardManager,
                    clip,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3Y8fXUxf6SuZprK3zNz54YN2+TqAWu/cyw5999CZzHLxP8mISMRUlPAUm764WOeWR1++GijX4UkOQxn3Tv9DxCmzDoCxNJmSDUFRs6UjMGznfuAWcuV0CgWte2VHxnMfoDLpiyhlold/hVf3RoVtmjer+EivG45+CZjMKPhJswJBXn57a9AYgRHC826Ibs++bey120blvQLRK+ka+iVRatnJJOi5b6SXOPeSmInEQ0NjzBrhfDEJzf3EQdn0dW0x7xh0PbJzxZM/oDjFVCv+TJM9czt6mMq6LO3CF0pXvFonLbtm96S/7MncwnsZPl14fdPvCrmpi5y9BkBv9JnO8hT5A==",
                        null
                    )
                )
            } catch (e: Exception) {
                // Logs under the tag ClipboardLancet with the exception's localized message, which
                // may be null.
                CrashlyticsWrapperService.getInstance()
                    .log("ClipboardLancet", e.getLocalizedMessage())
            }
        }
    }

    /**
     * Dispatches on type. The expected class of arg differs per branch, and an unknown type
     * returns null rather than throwing.
     */
    final override fun invoke(arg: Any?): Any? {
        when (this.type) {
            0 -> {
                val sparkContext = arg as SparkContext
                // Parameters are set only when text is non-empty. text!! throws
                // NullPointerException on a null text, so type 0 needs a non-null string.
                if (this.text!!.isNotEmpty()) {
                    sparkContext.setUrlParam(UrlParam(this.text))
                    // payload is read as a map of extra params, merged after the URL param is set.
                    sparkContext.putAllParams(this.payload as Map<String, Any?>)
                }
                return Unit
            }

            1 -> {
                var state = arg as PlayerState3
                // A state is rewritten only when its banner label, trimmed, equals text. Otherwise
                // the incoming state is returned unchanged, and a null label matches only a null
                // text.
                val bannerInfo = state.bannerInfo
                val label = bannerInfo?.label?.trim()
                if (label == this.text) {
                    // A null or empty payload list turns the state into the ERROR load state; a
                    // non-empty list makes it READY.
                    val list = this.payload as List<*>?
                    if (list == null || list.isEmpty()) {
                        // The last argument is the default-argument mask of the copy.
                        return PlayerState3.copyState(state, null, null, 0L, 0L, 0, "", "", 0.0f, 0, LoadState3.ERROR, 31)
                    }
                    val readyState =
                        PlayerState3.copyState(state, null, null, 0L, 0L, 0, null, null, 0.0f, 0, LoadState3.READY, 1023)
                    // startTime comes from the original state and endTime from the READY copy.
                    // updateRange then applies that range to the copy.
                    val startTime = state.startTime
                    val endTime = readyState.endTime
                    state = BannerManager2.updateRange(readyState, startTime, endTime)
                }
                return state
            }

            // Builds the recharge package list for the payload dialog's view model from the
            // diamonds that the source returns for text.
            2 -> {
                val source = arg as CustomUrlSource?
                val viewModel = (this.payload as RechargeDialogNew).getViewModel()
                val products = source?.getDiamonds(this.text)
                // A null source or null diamonds gives null items, which are still passed on.
                // Otherwise the list is presized with sizeOrDefault(diamonds, 10).
                val items =
                    products?.let { diamonds ->
                        val arrayList = ArrayList<RechargeItem2?>(
                            CollectionUtils.sizeOrDefault(diamonds, 10)
                        )
                        // Each diamond becomes a RechargeItem2 built from its id and the diamond
                        // itself.
                        for (diamond in diamonds) {
                            arrayList.add(RechargeItem2(diamond.id, diamond))
                        }
                        arrayList
                    }
                // The selected flag passes through orFalse, so a null source still yields a
                // Boolean argument.
                return viewModel.buildPackageList(
                    this.text, items, ViewUtils4.orFalse(source?.isSelected()), true
                )
            }

            // text becomes event_id, enter_from is fixed to end_live, and the payload countdown
            // helper is wrapped as the popup listener.
            3 -> {
                val sparkContext = arg as SparkContext
                sparkContext.putParam("event_id", this.text)
                sparkContext.putParam("enter_from", "end_live")
                sparkContext.setListener(EndPageHelperPopupListener(this.payload as CountdownTextHelper))
                return Unit
            }

            4 -> {
                val number = arg as Number
                number.toInt()
                // Opens text as a URL in a fresh SparkContext. The launch is skipped when the
                // fragment has no view or the view has no context.
                val sparkContext = SparkContext()
                sparkContext.setUrl(this.text)
                val view = (this.payload as MinisOnePanelFragment).view
                if (view != null) {
                    val context = view.context
                    if (context != null) {
                        SparkLauncher(context, sparkContext).launch()
                    }
                }
                return Unit
            }

            // Refund submit: shows a loading dialog that cannot be cancelled, finds the chosen
            // rating, submits the refund and logs the submit event.
            5 -> {
                val seriesRefundFragment = (this.payload as SeriesRefundFragment)
                val context = seriesRefundFragment.context
                if (context != null) {
                    // The dialog is stored in the fragment's loadingDialog field. None is created
                    // when the fragment has no context, but the submit below still runs.
                    val loadingDialog = LoadingDialog3(context)
                    loadingDialog.setMessage(R.string.v4f)
                    loadingDialog.setCancelable(false)
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.setCancelableOnBack(false)
                    seriesRefundFragment.loadingDialog = loadingDialog
                    DialogUtils3.showDialog(loadingDialog)
                }
                val refundFragment = this.payload as SeriesRefundFragment
                val str = this.text
                // checkedIndex ends as the index of the last checked button, or -1 when none is
                // checked. For example, buttons unchecked, checked, unchecked give 1.
                var index = 0
                var checkedIndex = -1
                for (obj in refundFragment.ratingButtons as ArrayList<*>) {
                    val nextIndex = index + 1
                    // This guard fires only if the Int counter wraps past Int.MAX_VALUE into
                    // negatives.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow()
                    }
                    if ((obj as CompoundButton).isChecked()) {
                        checkedIndex = index
                    }
                    index = nextIndex
                }
                val refundRatingViewModel =
                    refundFragment.refundViewModel.value as SeriesRefundRatingViewModel
                val arguments = refundFragment.arguments
                // A missing arguments bundle gives collection id 0.
                val collectionId = arguments?.getLong("collection_id") ?: 0L
                // Without a registered MiniDramaPaymentService nothing is submitted, but the
                // submit event below is still logged.
                val miniDramaPaymentService =
                    pluggableSpi(MiniDramaPaymentService::class.java) as MiniDramaPaymentService?
                if (miniDramaPaymentService != null) {
                    // Success and failure go to new instances of types 14 and 16, which capture
                    // the rating view model and the same text.
                    val disposable = miniDramaPaymentService.submitRefund(
                        collectionId,
                        checkedIndex,
                        str,
                        DetailCallbackA(refundRatingViewModel, 733),
                        ClickLambda(refundRatingViewModel, str, 14) as (PaidCollectionRefundResponse) -> Unit,
                        ClickLambda(refundRatingViewModel, str, 16) as (Throwable) -> Unit
                    )
                    // A returned disposable is registered with disposeOnClear on the view model; a
                    // null one is skipped.
                    if (disposable != null) {
                        refundRatingViewModel.disposeOnClear(disposable)
                    }
                }
                (this.payload as SeriesRefundFragment).logEvent("collection_refund_confirmation_submit")
                return Unit
            }

            // Returns a copy of the loader whose request is a copy of the payload request. That
            // request carries text, a flag that is true only when text is non-null, and the
            // payload request's extra.
            6 -> {
                val productLoader = arg as ProductLoader
                return ProductLoader.copyLoader(
                    productLoader,
                    null,
                    ProductRequest2.copyRequest(
                        this.payload as ProductRequest2,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        this.text,
                        this.text != null,
                        (this.payload as ProductRequest2).extra,
                        131071
                    ),
                    null,
                    null,
                    13
                )
            }

            // Turns off auto-dismiss on the dialog and copies text, labelled nearby_card_debug,
            // when a clipboard manager is available. The Copied toast is shown in every case.
            7 -> {
                val dialogHolder = arg as DialogHolder3
                dialogHolder.autoDismiss = false
                val systemService = ViewUtils.getSystemService(this.payload as Context, "clipboard")
                // A system service that is not a ClipboardManager counts as absent: the copy is
                // skipped but the toast still appears.
                val clipboardManager = if (systemService is ClipboardManager) {
                    systemService
                } else {
                    null
                }
                if (clipboardManager != null) {
                    setPrimaryClipSafely(clipboardManager, ClipData.newPlainText("nearby_card_debug", this.text))
                }
                val toast = ToastBuilder(dialogHolder.getContext())
                toast.setText("Copied")
                toast.show()
                return Unit
            }

            // Adds a Copy button at index 0 whose action is a type 7 instance with the same
            // context and text. The Close button at index 1 has no action.
            8 -> {
                val dialogBuilder = arg as DialogBuilder4
                dialogBuilder.addButton(
                    0,
                    "Copy",
                    ClickLambda(this.payload as Context, this.text, 7) as (DialogHolder3) -> Unit
                )
                dialogBuilder.addButton(1, "Close", null)
                return Unit
            }

            // Serializes the payload user to JSON with Gson and adds it as the to_user param. A
            // serialization or JSON failure is passed to the cached error callback instead of
            // propagating.
            9 -> {
                val sparkContext = arg as SparkContext
                val errorCallback = ErrorCallback.cached(255)
                val user = this.payload as User
                val result = runCatching {
                    sparkContext.putJsonParam(JSONObject(GsonHolder3.gson.toJson(user)), "to_user")
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    errorCallback.invoke(error)
                }
                // This log runs whether or not the param was added.
                Logger13.info("LiveGiftSchemeEntranceHelper", "open fe page by scheme: scheme=" + this.text)
                return Unit
            }

            // Looks up task group 11. If its status orders before TASK_EXIT, logs a preview click
            // and hands text to the action handler; otherwise it shows a toast. A missing group or
            // status does nothing.
            10 -> {
                val taskGroup =
                    ServiceLocator7.getService(IRevenueStrategyService::class.java).getTaskManager()
                        .getTaskGroup(11)
                val taskEventType = taskGroup?.getStatus()
                if (taskEventType != null) {
                    // compareTo on the enum follows declaration order, so any status declared
                    // before TASK_EXIT takes the click path.
                    if (taskEventType.compareTo(TaskEventType.TASK_EXIT) < 0) {
                        val event = EventFactory.create("livesdk_exchange_preview_click")
                        event.put(AnalyticsParamsFiller.isFirstRecharge(), "is_first_recharge")
                        event.put(11, "task_type")
                        event.send()
                        ServiceLocator7.getService(IActionHandlerService::class.java).handle(
                            this.payload as Context,
                            this.text
                        )
                    } else {
                        ToastUtils.showToast(R.string.b4i, this.payload as Context)
                    }
                }
                return Unit
            }

            // Launches the URL from the claim_store setting, or an empty URL when the setting is
            // absent, from the payload context. It then records the popup result with text as
            // enter_from.
            11 -> {
                val storeType = SchemaSettings.getString(0, "claim_store")
                SparkLauncher(
                    this.payload as Context,
                    SparkContext().also { it.setUrl(storeType ?: "") }
                ).launch()
                // LinkedHashMap keeps enter_from before action in insertion order.
                val hashMap = LinkedHashMap<String?, Any?>()
                hashMap["enter_from"] = this.text
                hashMap["action"] = "switch"
                EventTracker2.onEvent("claim_store_popup_result", hashMap)
                return Unit
            }

            // The title is derived from text through SettingLookup, the click goes to a handler
            // over the payload holder, and applyOptions sets the remaining popup options.
            12 -> {
                val popupBuilder = arg as PopupBuilder
                popupBuilder.title = SettingLookup(this.text, 2)
                popupBuilder.setOnClick(
                    AssemActionHandler((this.payload as SmartImageViewHolder), 278)
                )
                PopupBuilder.applyOptions(popupBuilder, true, false, 0.75f, 0, null, null, null, 122)
                return Unit
            }

            // Refund success state: copies the status with both flags true and the response's web
            // purchase price. It adds a SuccessResult wrapping the response, plus text.
            13 -> return PurchaseStatus2.copyStatus(
                arg as PurchaseStatus2,
                true,
                true,
                (this.payload as PaidCollectionRefundResponse).webPurchasePrice,
                SuccessResult(this.payload as PaidCollectionRefundResponse),
                this.text,
                12
            )

            // Refund success callback built by type 5. arg is the response, which is wrapped with
            // text into a type 13 reducer and passed to setState.
            14 -> {
                (this.payload as SeriesRefundRatingViewModel).setState(
                    ClickLambda(arg as PaidCollectionRefundResponse?, this.text, 13) as (PurchaseStatus2) -> PurchaseStatus2
                )
                return Unit
            }

            // Refund failure state: both flags false, no price, and an ErrorResult wrapping the
            // payload throwable, plus text.
            15 -> return PurchaseStatus2.copyStatus(
                arg as PurchaseStatus2,
                false,
                false,
                null,
                ErrorResult(this.payload as Throwable?),
                this.text,
                30
            )

            // Refund failure callback built by type 5. The throwable becomes the payload of a type
            // 15 reducer passed to setState.
            16 -> {
                (this.payload as SeriesRefundRatingViewModel).setState(
                    ClickLambda(arg as Throwable?, this.text, 15) as (PurchaseStatus2) -> PurchaseStatus2
                )
                return Unit
            }

            else -> return null
        }
    }
}
