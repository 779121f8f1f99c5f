/*
 * Holds two untyped values in l0 and l1 and provides static handlers that each cast them to the
 * types they expect and act on a single argument. The handlers serve an order-submit screen: they
 * bind or switch a payment method, open a link in a SparkNavigationFragment sheet, write
 * event-tracking fields into a caller's map, update the logistics selection and record quantity
 * changes. Each handler receives the instance explicitly along with the argument, changes state or
 * starts UI, and returns Unit. Two payment handlers build a fresh instance around the same host
 * and cell and pass it on as a callback.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionSheetNames
import app.ui.BannerState2
import app.ui.BillRow
import app.ui.CacheStore3
import app.ui.CellHost
import app.ui.ContextUtils
import app.ui.CoroutineLauncher2
import app.ui.FragmentLauncher
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.LogisticItem2
import app.ui.LogisticsSelector
import app.ui.MainDispatcher
import app.ui.MiniOspBindContinuation
import app.ui.PaymentCommuteUtils
import app.ui.PaymentSchemaRedirectLambda
import app.ui.QuantityCounterView
import app.ui.SkuInfo2
import app.ui.StringUtils4
import app.ui.SummaryInfo3
import app.ui.USCellHost
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.bonus.SeaBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationProductInfoAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Merged lambda bodies; [l0] and [l1] hold the two captured values.
 */
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Has no declared type. Every handler casts it to its own expected type and never null-checks
     * it, so the cast throws if the value is missing or of the wrong class.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Follows the same rule as l0. Handlers cast it independently, so it may hold a host, a cell,
     * a list, a map or a data object depending on the handler.
     */
    @JvmField
    var l1: Any? = null

    /**
     * The handlers are static and take the instance as a parameter, so both fields must be set
     * before any handler is called.
     */
    companion object {
        /**
         * Stores the payment tracking params, then binds the selected payment method
         * either through its schema or through the in-app flow.
         */
        @JvmStatic
        fun `invoke$56`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            // The argument must be a PaymentMethod, or this cast throws before any state is
            // written.
            val method = o as PaymentMethod

            val adData = (i1.l0 as MiniOspPaymentInfoCell2).getViewModel().adData
            // Falling back to an empty map means tracking params are written on every call, even
            // when the view model has no adData.
            val trackParams = adData ?: LinkedHashMap()

            val host = i1.l1 as CellHost
            val store = CacheStore3.forContext(host.getContext())
            val json = JsonUtils3.toJsonString(trackParams)
            // The JSON is stored under the "payment_track_params" key before either bind path is
            // chosen, so the write happens whichever branch runs.
            store.setComboVisibility(json, "payment_track_params")

            val schema = method.bindInfo?.schema
            val packageName = method.packageName

            // A null commute info leaves commuteType null. Later steps then skip the commute code
            // and fall through to the URI-redirect branch.
            val commuteInfo = method.getCommuteInfo(false)
            val commuteType = commuteInfo?.commuteType
            // A missing schema, or one that StringUtils4.hasText rejects, takes the in-app bind
            // path with no URI. Every other schema goes through the commute-type check below.
            if (schema == null || !StringUtils4.hasText(schema)) {
                val viewModel = (i1.l0 as MiniOspPaymentInfoCell2).getViewModel()
                val continuation = MiniOspBindContinuation(
                    i1.l1 as CellHost, method,
                    i1.l0 as MiniOspPaymentInfoCell2, packageName, commuteType, null
                )
                // The bind runs as a coroutine owned by the payment view model instead of inline,
                // with the cell, host, method, package name and commute type captured in the
                // continuation.
                CoroutineLauncher2.launch(viewModel, MainDispatcher.INSTANCE, continuation)
            } else {
                var commuteCode: String? = null
                if (commuteType != null) {
                    commuteCode = PaymentCommuteUtils.toCommuteCode(commuteType)
                }

                // The INTERNAL_NATIVE commute type hands the raw schema to PaymentBindHelper. None
                // of the source, commute_type or idempotency_key query parameters built in the
                // other branch are added here.
                if (commuteType == CommuteType.INTERNAL_NATIVE) {
                    // adData is read again without the empty-map fallback used above, so this path
                    // can pass null track params.
                    val bindTrackParams = (i1.l0 as MiniOspPaymentInfoCell2).getViewModel()
                        .adData
                    PaymentBindHelper.bind(
                        PaymentBindHelper.INSTANCE,
                        (i1.l1 as CellHost).getContext(),
                        "ordersubmit",
                        schema,
                        bindTrackParams,
                        null,
                        method.id,
                        null, null, null,
                        "mini_osp",
                        null, null, 7632
                    )
                } else {
                    // Builds a redirect URI from the schema. For a schema with no query, a commute
                    // code X and an idempotency key K, the result ends in
                    // ?source=order_submit&commute_type=X&idempotency_key=K.
                    val uriBuilder = UriProtector.parse(schema).buildUpon()
                    uriBuilder.appendQueryParameter("source", "order_submit")

                    // The commute_type parameter is appended only when a commute type produced a
                    // non-empty code.
                    if (commuteCode != null && commuteCode.length != 0) {
                        uriBuilder.appendQueryParameter("commute_type", commuteCode)
                    }

                    val idempotencyKey = method.getIdempotencyKey()
                    // The idempotency_key parameter is appended only when the method supplies a
                    // non-empty key. The same key is also passed to the continuation.
                    if (idempotencyKey != null && idempotencyKey.length != 0) {
                        uriBuilder.appendQueryParameter("idempotency_key", idempotencyKey)
                    }

                    val viewModel = (i1.l0 as MiniOspPaymentInfoCell2).getViewModel()
                    // The builder is handed over unbuilt, together with the method, key and
                    // package name, so the final URI is produced inside the continuation.
                    val continuation = PaymentSchemaRedirectLambda(
                        i1.l1 as CellHost, method,
                        i1.l0 as MiniOspPaymentInfoCell2, idempotencyKey, packageName,
                        uriBuilder, commuteType, null
                    )
                    CoroutineLauncher2.launch(viewModel, MainDispatcher.INSTANCE, continuation)
                }
            }

            return Unit
        }

        /** Opens the given link in a Spark bottom sheet. */
        @JvmStatic
        fun `invoke$57`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            // The argument may be null. hasText filters null and blank links, and in that case the
            // handler does nothing.
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                // The activity is looked up from the host's context. Without a host activity the
                // handler returns quietly and no sheet opens.
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as CellHost).getContext()
                ) ?: return Unit
                // A null fragment manager also ends the call silently.
                val fm = activity.getSupportFragmentManager() ?: return Unit
                // The cell supplies only the context for the title settings, while the fragment
                // manager comes from the host's activity.
                val cell: RecyclerView.ViewHolder = i1.l1 as MiniOspPaymentInfoCell2
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                // The link string itself is stored in navTitle on the new fragment.
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                // These two flags are set on every sheet opened by these handlers, and
                // dismissOnTouch is always false.
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /**
         * Runs the same steps as invoke$57, with l0 as the CellHost for the activity and l1 as the
         * MiniOspPaymentInfoCell2 for the settings context.
         */
        @JvmStatic
        fun `invoke$58`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as CellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as MiniOspPaymentInfoCell2
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /**
         * Identical to invoke$58, with the same field types and the same sheet configuration.
         */
        @JvmStatic
        fun `invoke$59`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as CellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as MiniOspPaymentInfoCell2
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /** Fills the tracking params of the bonus bubble. */
        @JvmStatic
        fun `invoke$6`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            // The caller's map is filled in place. Later put and putAll calls overwrite earlier
            // keys, so the order of the steps decides which value wins.
            val param = o as HashMap<String, Any?>

            param.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            val trackingInfo = (i1.l0 as BonusInfoCell)
                .getViewModel24()
                .trackingInfo
            // A null trackingInfo still writes the key, with a null value, because HashMap accepts
            // null values.
            param.put("enter_from_info", trackingInfo?.get("enter_from_info"))

            val trackingInfo2 = (i1.l0 as BonusInfoCell)
                .getViewModel24()
                .trackingInfo
            param.put("entrance_info", trackingInfo2?.get("entrance_info"))

            param.put("page_name", "order_submit")
            param.put("module_name", "bonus")
            val commonParams = BannerState2.commonParams
            if (commonParams != null) {
                // The common params are merged after page_name and module_name. If they contain
                // page_name, it replaces "order_submit".
                param.putAll(commonParams)
            }
            val daInfo = (i1.l1 as BonusInfo).daInfo
            if (daInfo != null) {
                // daInfo is parsed from JSON into a map and merged only when parsing yields a map.
                // Its keys can override everything written so far.
                val daParams = JsonUtils3.toMap(daInfo)
                if (daParams != null) {
                    param.putAll(daParams)
                }
            }

            // The bubble keys are written last, so neither commonParams nor daInfo can override
            // them.
            param.put("bubble_type", "benefit")
            param.put("bubble_text_type", "bonus_use_reminder")
            // The value is 1 when the popup tip has content and 0 when it does not. It is derived
            // from the same field that fills bubble_text below.
            param.put(
                "is_bubble_text_show",
                if ((i1.l1 as BonusInfo).popupTip.content != null) 1 else 0
            )
            val content = (i1.l1 as BonusInfo).popupTip.content
            // A null content still writes bubble_text, using the "" fallback, so the key is always
            // present alongside is_bubble_text_show.
            param.put("bubble_text", content ?: "")
            return Unit
        }

        /**
         * Same steps as invoke$58, repeated here for another caller.
         */
        @JvmStatic
        fun `invoke$60`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as CellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as MiniOspPaymentInfoCell2
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /** Opens the given link in a Spark bottom sheet, titled from the host view's context. */
        @JvmStatic
        fun `invoke$61`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            // l0 and l1 are both CellHost here. The title settings use the context of the host
            // held in l1, which the code treats as a View.
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as CellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                // Assigning it to View compiles only because CellHost is a View type, so
                // hostView.getContext() is the context of that host.
                val hostView: View = i1.l1 as CellHost
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    hostView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /**
         * Same steps as invoke$58, again with a CellHost and a MiniOspPaymentInfoCell2.
         */
        @JvmStatic
        fun `invoke$62`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as CellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as MiniOspPaymentInfoCell2
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$63`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val params = o as HashMap<String, Any?>
            params.put("button_name", "info")
            params.put("button_type", "bonus_instruction")
            // redeem_bonus comes from l0, which here is the BonusInfo itself and not a cell.
            params.put("redeem_bonus", (i1.l0 as BonusInfo).redeemAmountValue)
            // The SPM params are merged last, so any button_name or button_type they contain
            // overrides the two values set above.
            params.putAll(
                (i1.l1 as SeaBonusCell).getBonusViewModel().spmParams.buildParams("c1196.d93533")
            )
            return Unit
        }

        /** Marks the chosen logistics item as selected on the selector and on every item. */
        @JvmStatic
        fun `invoke$64`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val selected = o as LogisticItem2
            (i1.l0 as LogisticsSelector).currentSelectedItem = selected
            // The list in l1 must contain LogisticItem2 elements. With an empty list only the
            // selector is updated. Each item receives the same selected instance, including the
            // selected item itself.
            for (item in i1.l1 as List<LogisticItem2>) {
                item.setCurrentSelectedLogisticItem(selected)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$65`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val params = o as HashMap<String, Any?>
            params.put("button_name", "info")
            params.put("option_type", "order_summary")
            // trackExtra is parsed from JSON. If it yields no map, option_name is still written,
            // with a null value.
            val optionParams = JsonUtils3.toMap((i1.l0 as SummaryInfo3).trackExtra)
            params.put("option_name", optionParams?.get("option_name"))
            // The SPM map is merged last and can override button_name, option_type and
            // option_name.
            params.putAll(
                (i1.l1 as SummaryCell).getSummaryViewModel().spmParams.buildParams("c8433.d4711")
            )
            return Unit
        }

        /**
         * Same link-opening steps, but l0 is a USCellHost and l1 a USPaymentInfoCell.
         */
        @JvmStatic
        fun `invoke$66`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as USCellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as USPaymentInfoCell
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /**
         * Identical to invoke$66.
         */
        @JvmStatic
        fun `invoke$67`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as USCellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as USPaymentInfoCell
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /** Switches the payment method; the callback opens the returned link. */
        @JvmStatic
        fun `invoke$68`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val method = o as PaymentMethod
            // The cell supplies both the payment view model and the order view model's
            // paymentParams. The callback is a new instance built from the host in l1 and the cell
            // in l0.
            PaymentInfoViewModel.changePaymentMethodWithDefaults(
                (i1.l0 as USPaymentInfoCell).getPaymentViewModel(),
                method,
                (i1.l0 as USPaymentInfoCell).getOrderViewModel().paymentParams,
                null,
                null,
                false,
                AwS381S0200000_16_I1(i1.l1 as USCellHost, i1.l0 as USPaymentInfoCell, 67),
                28
            )
            return Unit
        }

        /**
         * Identical to invoke$66, with a USCellHost in l0 and a USPaymentInfoCell in l1.
         */
        @JvmStatic
        fun `invoke$69`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as USCellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as USPaymentInfoCell
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /** Fills the tracking params of the redeem bonus button. */
        @JvmStatic
        fun `invoke$7`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val params = o as HashMap<String, Any?>

            // Follows the same order as invoke$6: tracking info, page and module, common params,
            // daInfo. The difference is that module_name is "redeem_bonus" and no bubble keys are
            // written.
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            val trackingInfo = (i1.l0 as BonusInfoCell)
                .getViewModel24()
                .trackingInfo
            params.put("enter_from_info", trackingInfo?.get("enter_from_info"))
            val trackingInfo2 = (i1.l0 as BonusInfoCell)
                .getViewModel24()
                .trackingInfo
            params.put("entrance_info", trackingInfo2?.get("entrance_info"))
            params.put("page_name", "order_submit")
            params.put("module_name", "redeem_bonus")
            val commonParams = BannerState2.commonParams
            if (commonParams != null) {
                params.putAll(commonParams)
            }

            val daInfo = (i1.l1 as BonusInfo).daInfo
            if (daInfo != null) {
                val daParams = JsonUtils3.toMap(daInfo)
                if (daParams != null) {
                    params.putAll(daParams)
                }
            }
            // click_area is written after daInfo, so daInfo can never change it.
            params.put("click_area", "button")
            // The SPM params come from the same BonusInfoCell view model and are merged last, so
            // they override any earlier key.
            params.putAll(
                (i1.l0 as BonusInfoCell).getViewModel24().spmParams.buildParams("c5707.d14576")
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$70`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            // The selection goes through the payment view model with a new callback instance built
            // from the same host and cell.
            val method = o as PaymentMethod
            (i1.l0 as USPaymentInfoCell).getPaymentViewModel()
                .selectPaymentMethod(method, AwS381S0200000_16_I1(i1.l1 as USCellHost, i1.l0 as USPaymentInfoCell, 69))
            return Unit
        }

        /**
         * Identical to invoke$66.
         */
        @JvmStatic
        fun `invoke$71`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val link = o as String?
            if (StringUtils4.hasText(link)) {
                val activity = ContextUtils.findHostActivity(
                    (i1.l0 as USCellHost).getContext()
                ) ?: return Unit
                val fm = activity.getSupportFragmentManager() ?: return Unit
                val cell: RecyclerView.ViewHolder = i1.l1 as USPaymentInfoCell
                val launcher = FragmentLauncher.INSTANCE
                val fragment = SparkNavigationFragment()
                fragment.navTitle = link
                fragment.avatarView = PaymentPromotionBottomSheetTitleSettings.forContext(
                    cell.itemView.getContext()
                )
                fragment.editPreviewApi = true
                fragment.dismissOnTouch = false
                FragmentLauncher.`launch$default`(
                    launcher, fm,
                    fragment, null, null, false, 28
                )
            }
            return Unit
        }

        /** Tracks the "add" button; it is unclickable once the quantity reached its maximum. */
        @JvmStatic
        fun `invoke$72`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val params = o as LaneParams
            params.plusAssign("button_name", "add_num")
            val counter = i1.l0 as QuantityCounterView
            // The add button is tracked as unclickable at or above the range maximum. For example,
            // quantity 5 with max 5 gives "unable_click", and quantity 4 gives "able_click".
            params.plusAssign(
                "button_type",
                if (counter.quantity >= counter.quantityRange.max) "unable_click" else "able_click"
            )
            // The extra map from l1 is merged last and can override button_name and button_type.
            params.putAll(i1.l1 as HashMap<String, Any?>)
            return Unit
        }

        /** Tracks the "minus" button; it is unclickable once the quantity reached its minimum. */
        @JvmStatic
        fun `invoke$73`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val params = o as LaneParams
            params.plusAssign("button_name", "minus_num")
            val counter = i1.l0 as QuantityCounterView
            // The minus button is tracked as unclickable at or below the range minimum. For
            // example, quantity 1 with min 1 gives "unable_click", and quantity 2 gives
            // "able_click".
            params.plusAssign(
                "button_type",
                if (counter.quantity <= counter.quantityRange.min) "unable_click" else "able_click"
            )
            params.putAll(i1.l1 as HashMap<String, Any?>)
            return Unit
        }

        /** Records a quantity change and hands the new SKU info to the hosting fragment. */
        @JvmStatic
        fun `invoke$74`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            // A null SkuInfo2 is allowed and is stored as null on the fragment.
            val skuInfo = o as SkuInfo2?
            val viewModel = i1.l0 as OrderSubmitAssemViewModel
            viewModel.quantityChanged = true
            // refreshReasons is appended to only when present, and it must be an ArrayList at
            // runtime. Each call adds another "change_quantity" entry, so repeated changes leave
            // duplicates.
            val reasons = viewModel.refreshReasons
            if (reasons != null) {
                (reasons as ArrayList<String>).add("change_quantity")
            }
            // The two type checks are independent. A fragment of neither type keeps the quantity
            // flag and reason, but no SKU info is stored.
            val fragment = i1.l1 as Fragment
            if (fragment is USAggregationProductInfoAssemFragment) {
                fragment.lastSkuInfo = skuInfo
            }
            if (fragment is OrderSubmitFragment) {
                fragment.lastSkuInfo = skuInfo
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$75`(i1: AwS381S0200000_16_I1, o: Any?): Any? {
            val params = o as HashMap<String, Any?>
            val actionSheetType = (i1.l0 as SummaryInfo3).actionSheetType
            // The action-sheet type is mapped to a name by ActionSheetNames.nameOf before being
            // written.
            params.put("actionsheet_name", ActionSheetNames.nameOf(actionSheetType))
            val summaryText = (i1.l1 as BillRow).summaryText
            // summary_info is written only when the row has text, so a null summary leaves the key
            // absent rather than set to null.
            if (summaryText != null) {
                params.put("summary_info", summaryText)
            }
            return Unit
        }
    }
}
