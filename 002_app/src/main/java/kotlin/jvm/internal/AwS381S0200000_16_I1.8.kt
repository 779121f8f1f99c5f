/*
 * Static handler bodies each take a holder object and one argument. Each reads the two values
 * captured in the holder's l0 and l1 fields and casts them to the types that handler needs. Most
 * handlers either add tracking keys to a LaneParams map, or take a SkuState snapshot and then
 * refresh widgets, change the quantity, report a button, or open a route or fragment. Every
 * handler returns Unit except invoke$137. A holder whose fields hold other types than the chosen
 * handler casts to fails with ClassCastException.
 */
package kotlin.jvm.internal

import app.ActivityResolver
import app.AddressFormatter
import app.BoolToInt
import app.BooleanRef
import app.ui.ButtonClickEvent
import app.ClickFromParser
import app.ui.ContextProvider2
import app.CpfNormalizer
import app.FeedbackToastBuilder
import app.FragmentActivity
import app.ui.FragmentLauncher
import app.GsonProvider3
import app.IntRef
import app.ui.ItemView
import app.LambdaBase
import app.ListUtils4
import app.LoadStatus
import app.ObjectRef
import app.OptionSelector
import app.ui.PriceData
import app.ui.PurchaseInfoView
import app.QuantityRange
import app.SkuEvent
import app.SkuItem2
import app.SkuPanelDataSource
import app.ui.SkuShareLauncher
import app.SkuTrackHelper
import app.SkuUpdateState
import app.SourceTypeParser
import app.UrlRouter
import app.ViewBinder3
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PaymentPromotionBottomSheetTitleSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CutPriceSKUPanel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButtonActionBuy
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButtonShareAction
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuProductLinkageReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSupply
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSpecSelectionBasePowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SeaSkuPanelHeaderWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

// Bodies of small captured lambdas that fill tracking parameters and update the SKU panel;
// l0 and l1 hold the captured values.
open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    /**
     * Second value, also a plain public field. The handlers cast it to their own second type, for
     * example SaleProp, SkuPanelDataSource or TuxIconView. invoke$135 reads it as a nullable Int.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        /**
         * Adds selection tracking keys from the captured SkuItem2 and the assem's view model.
         * select_type and is_default_pre_select both come from apiComponent: true gives "cancel"
         * and 1, false gives "select" and 0. sale_prop_status is 1 only when editStickerScene is
         * true.
         */
        @JvmStatic
        fun `invoke$134`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val p: LaneParams = arg as LaneParams
            p.plusAssign("select_type", if ((lambda.l0 as SkuItem2).apiComponent) "cancel" else "select")
            p.plusAssign("is_default_pre_select", if ((lambda.l0 as SkuItem2).apiComponent) 1 else 0)
            p.plusAssign("sub_page_name", (lambda.l1 as SkuProductLinkageReusedAssem).viewModel.getSubPageName())
            p.plusAssign("sale_prop_status", if ((lambda.l0 as SkuItem2).editStickerScene) 1 else 0)
            val json: String? = (lambda.l0 as SkuItem2).darkTextColors
            // A null darkTextColors skips parsing, and a null parse result adds nothing. Otherwise
            // every parsed entry is put after the four fixed keys.
            if (json != null) {
                val map: HashMap<String, Any>? = GsonProvider3.parseMap(json)
                map?.let { p.putAll(it) }
            }
            return Unit
        }

        /**
         * Tags the purchase_method module with one of two labels taken from the captured nullable
         * Int.
         */
        @JvmStatic
        fun `invoke$135`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val p: LaneParams = arg as LaneParams
            p.plusAssign("module_name", "purchase_method")
            val type: Int? = lambda.l1 as Int?
            val calculatePurchaseMethod =
                if ((type == null || type.toInt() == 0) || type.toInt() != 1) "one-time purchase" else "subscribe"
            p.plusAssign("purchase_method", calculatePurchaseMethod)
            return Unit
        }

        /**
         * Tracks the sku module for the captured SaleProp. It adds the sub page name, the
         * discount, a 0/1 flag for whether any value carries a recommendation tag, and the first
         * qualifying tag name.
         */
        @JvmStatic
        fun `invoke$136`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val p: LaneParams = arg as LaneParams
            p.plusAssign("module_name", "sku")
            p.plusAssign(
                "sub_page_name",
                (lambda.l0 as SkuSpecSelectionBasePowerCell).getSkuViewModel().getSubPageName()
            )
            // Falls back to the Int 0 when the view model has no skuItem, price or discount.
            val discount: Any =
                (lambda.l0 as SkuSpecSelectionBasePowerCell).getSkuViewModel().skuItem?.price?.discount ?: 0
            p.plusAssign("discount_percentage", discount)
            // filterTo copies the values that have a salePropTag into a new ArrayList. lazyList is
            // null only when salePropValueList itself is null.
            val lazyList =
                (lambda.l1 as SaleProp).salePropValueList?.filterTo(
                    ArrayList<SalePropValue>()
                ) { it.salePropTag != null }
            p.plusAssign("has_sku_recommend_tag", BoolToInt.toInt(ListUtils4.isNotEmpty(lazyList)))
            val salePropValueList = (lambda.l1 as SaleProp).salePropValueList
            if (salePropValueList != null) {
                // The first value whose tag name passes the check gives the reported tag type.
                val recommendedValue = salePropValueList.firstOrNull {
                    val tagName: String? = it.salePropTag?.tagName
                    tagName != null && CpfNormalizer.isValid(tagName)
                }
                val tagName: String? = recommendedValue?.salePropTag?.tagName
                // With no qualifying value the key is left out, not set to an empty string.
                if (tagName != null) {
                    p.plusAssign("sku_recommend_tag_type", tagName)
                }
            }
            return Unit
        }

        /**
         * Passes the argument and the captured Fragment's arguments Bundle to the captured
         * two-argument function, and returns its result unchanged. The Bundle is null when the
         * fragment has no arguments set.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$137`(lambda: AwS381S0200000_16_I1, arg: Any?): Any? {
            return (lambda.l0 as Function2<Any?, Any?, Any?>).invoke(arg, (lambda.l1 as Fragment).arguments)
        }

        /**
         * Opens the cut-price panel's buttonSchema through UrlRouter with a parameter map. Nothing
         * happens unless the state has a cutPriceSkuPanel with a non-null schema. sku_id and
         * chain_key become empty strings when missing. source_btm_token and track_params are left
         * out when their source is null.
         */
        @JvmStatic
        fun `invoke$138`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            val cutPriceSkuPanel: CutPriceSKUPanel? = state.cutPriceSkuPanel
            if (cutPriceSkuPanel != null) {
                val json: String? = cutPriceSkuPanel.buttonSchema
                if (json != null) {
                    val context = lambda.l0 as Context
                    val dataSource = lambda.l1 as SkuPanelDataSource
                    UrlRouter.buildRequest(context, json,
                        LinkedHashMap<String, Any?>().apply {
                            // productId goes in as it is, because the map accepts null values.
                            this.put("product_id", dataSource.productId)
                            var skuId: String? = dataSource.getPanelState()?.skuId
                            if (skuId == null) {
                                skuId = ""
                            }
                            this.put("sku_id", skuId)
                            var chainKey: String? = dataSource.getEnterParams()?.schemaChainKey
                            if (chainKey == null) {
                                chainKey = ""
                            }
                            this.put("chain_key", chainKey)
                            // findToken is called with null as its second argument. The token is
                            // added only when a non-null value comes back.
                            val taraBtmToken: String? = dataSource.getSkuConfigView()
                                .findToken("c1771.d90709", null)
                            if (taraBtmToken != null) {
                                this.put("source_btm_token", taraBtmToken)
                            }
                            // Only entry track params are copied, and only when the entry params
                            // exist at all.
                            val trackParams: Map<String, Any>? = dataSource.getEnterParams()?.trackParams
                            if (trackParams != null) {
                                // Keeps only the listed keys that have a non-null value, in list
                                // order. For example, keys [a, b] and trackParams {a=1, c=3} give
                                // {a=1}. A null key list still adds an empty map.
                                this.put("track_params", LinkedHashMap<String, Any>().apply {
                                    val keys: List<String>? = cutPriceSkuPanel.trackParamsKeyList
                                    if (keys != null) {
                                        for (key in keys) {
                                            val value = trackParams.get(key)
                                            if (value != null) {
                                                this.put(key, value)
                                            }
                                        }
                                    }
                                })
                            }
                        }, false).open()
                }
            }
            return Unit
        }

        /**
         * Reacts to the loading state. While the loading view shows, it sets the captured
         * BooleanRef to false. After loading, a FAIL status records blank_type as error_status in
         * the captured map. A load that ends without failure changes neither value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$139`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            if (!state.showLoadingView) {
                if (state.skuDataState == LoadStatus.FAIL) {
                    (lambda.l1 as MutableMap<String, Any>).put(
                        "blank_type",
                        "error_status"
                    )
                }
            } else {
                (lambda.l0 as BooleanRef).element = false
            }
            return Unit
        }

        /**
         * Opens the given link in a SparkNavigationFragment shown as a bottom sheet with no back
         * button. The title comes from PaymentPromotionBottomSheetTitleSettings and uses the
         * holder's item view context. Nothing is shown if no FragmentActivity is found or it has
         * no fragment manager.
         */
        @JvmStatic
        fun `invoke$14`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val link: String = arg as String
            val itemView: View = lambda.l0 as ItemView
            val holder: RecyclerView.ViewHolder = lambda.l1 as InstallmentInfosViewHolder
            val activity: FragmentActivity? = ActivityResolver.findActivity(itemView.getContext())
            if (activity != null) {
                val fragmentManager: FragmentManager? = activity.getSupportFragmentManager()
                if (fragmentManager != null) {
                    val launcher = FragmentLauncher.INSTANCE
                    FragmentLauncher.show(
                        launcher,
                        fragmentManager,
                        SparkNavigationFragment().apply {
                            // method carries the link string passed as the handler's argument.
                            this.method = link
                            this.navBarTitle =
                                PaymentPromotionBottomSheetTitleSettings.getTitle(holder.itemView.getContext())
                            this.useBottomSheet = true
                            this.showBackButton = false
                        }, null, null, false, 28
                    )
                }
            }
            return Unit
        }

        /**
         * Sends a quantity update built around the captured QuantityRange, choosing one of two
         * forms by whether the current quantity exceeds range.max. Example: with max 5, quantity 7
         * takes the first branch and quantity 5 takes the second, since equal is not above.
         */
        @JvmStatic
        fun `invoke$140`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            val currentQuantity: Int = state.currentQuantity.first.toInt()
            val quantityRange = lambda.l0 as QuantityRange
            if (currentQuantity > quantityRange.max) {
                (lambda.l1 as SkuPanelDataSource).updateQuantity(AwS550S0100000_16_I1(quantityRange, 354))
            } else {
                (lambda.l1 as SkuPanelDataSource).updateQuantity(AwS550S0100000_16_I1(quantityRange, 355))
            }
            return Unit
        }

        /**
         * Reports the buy button as unable_to_buy. It uses btm params from the card state and
         * track params built from the captured PurchaseInfoView and the parsed daInfo. The daInfo
         * map is parsed once and shared by the button info and the track params. parseMap still
         * runs, with null, when the state has no buy button.
         */
        @JvmStatic
        fun `invoke$141`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val buyButton: BuyButton? = (arg as SkuState).buyButton
            val map: HashMap<String, Any>? =
                GsonProvider3.parseMap(buyButton?.daInfo)
            val widget =
                lambda.l0 as SkuPanelBottomWidgetNew
            SkuPanelBottomWidgetNew.reportBuyButton(
                widget,
                widget.buildButtonInfo(map),
                "unable_to_buy",
                (lambda.l0 as SkuPanelBottomWidgetNew).getViewModel().cardState.getBtmParams(
                    "c1771.d3669"
                ), (lambda.l0 as SkuPanelBottomWidgetNew).buildTrackParams(
                    (lambda.l1 as PurchaseInfoView?), map
                ),
                null,
                32
            )
            return Unit
        }

        /**
         * Handles the secondary button. A buy action runs through a new holder built with the
         * widget and the button, which receives a bundle of view model, context, location,
         * fragment, button, track map and action. A share action first sends a track event and
         * then launches the share flow. With no button, or with neither action set, nothing
         * happens. Buy wins when both actions are set.
         */
        @JvmStatic
        fun `invoke$142`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val secondaryButton: SecondaryButton? = (arg as SkuState).secondaryButton
            val skuPanelViewModelNew: SeaSkuPanelViewModel =
                (lambda.l0 as SkuPanelBottomWidgetNew).getViewModel()
            val context: Context = (lambda.l1 as View).context
            val contextLocation: String =
                AddressFormatter.locationOf((lambda.l1 as View))
            val widget = lambda.l0 as SkuPanelBottomWidgetNew
            val fragment: SeaSkuPanelFragment = widget.panelFragment
            val pageType: PurchaseInfoView? = widget.purchaseInfoView
            // daInfo stays null without a button or daInfo string, and buildTrackParams still runs
            // with that null.
            val daInfo: HashMap<String, Any>? =
                secondaryButton?.daInfo?.let { GsonProvider3.parseMap(it) }
            val pageStatusMap: Map<String, Any>? = widget.buildTrackParams(pageType, daInfo)
            val buyAction = AwS381S0200000_16_I1(lambda.l0 as SkuPanelBottomWidgetNew, secondaryButton, 148)
            if (secondaryButton != null) {
                val actionBuy: PdpButtonActionBuy? = secondaryButton.actionBuy
                val actionShare: SecondaryButtonShareAction? = secondaryButton.actionShare
                if (actionBuy != null) {
                    buyAction.invoke(
                        AwS3S1600000_16_I1(
                            skuPanelViewModelNew, context, contextLocation, fragment,
                            secondaryButton, pageStatusMap, actionBuy, 0
                        )
                    )
                } else if (actionShare != null) {
                    val instance: String? = ClickFromParser.parse(
                        skuPanelViewModelNew.entrance?.clickFrom,
                        skuPanelViewModelNew.entrance?.trackParams
                    )
                    val skuId: String? = skuPanelViewModelNew.panelState?.skuId
                    // preselected is nullable. Only true gives 1, while false and null both give
                    // 0.
                    val preselectedFlag: Int = if (skuPanelViewModelNew.preselected == true) 1 else 0
                    val sourceType: String? = SourceTypeParser.parse(
                        skuPanelViewModelNew.entrance?.clickFrom,
                        skuPanelViewModelNew.entrance?.trackParams
                    )
                    val enterFrom: String? = skuPanelViewModelNew.entrance?.enterFrom
                    val btm: String? = secondaryButton.btm
                    // fbTrack is null when the button has no btm, so no btm params are looked up.
                    val fbTrack: Map<String, Any>? =
                        if (btm != null) skuPanelViewModelNew.cardState.getBtmParams(btm) else null
                    val carriedParams: Map<String, Any>? = skuPanelViewModelNew.entrance?.trackParams
                    val supply: SkuSupply? = skuPanelViewModelNew.selectedSku?.skuSupply
                    val optionSelector: OptionSelector? = skuPanelViewModelNew.getOptionSelector()
                    SkuTrackHelper.track(
                        SkuTrackHelper.INSTANCE,
                        null,
                        null,
                        instance,
                        skuId,
                        preselectedFlag,
                        sourceType,
                        "sku",
                        enterFrom,
                        null,
                        fbTrack,
                        carriedParams,
                        supply,
                        null,
                        optionSelector?.toTrackParams(),
                        GsonProvider3.parseMap(secondaryButton.daInfo),
                        null,
                        149248
                    )
                    // The track event above is already sent even when no activity is found and the
                    // share UI never opens.
                    val activity: FragmentActivity? = ActivityResolver.findActivity(context)
                    if (activity != null) {
                        val productPackStruct: ProductPackStruct? = skuPanelViewModelNew.productPackStruct
                        SkuShareLauncher.launch(
                            activity,
                            fragment,
                            productPackStruct,
                            actionShare.popupPreviewUrl,
                            actionShare.innerShareLink,
                            actionShare.outerShareLink,
                            actionShare.btm,
                            AwS412S0200000_16_I1(actionShare, skuPanelViewModelNew, 53)
                        )
                    }
                }
            }
            return Unit
        }

        /**
         * Handles the increment control against currentQuantityLimit.max. Below max it stores the
         * old quantity in lastQuantity, sets quantity + 1 and logs able_click. At max it shows the
         * SKU's purchaseLimitToast, or a resource string formatted with max. Example: quantity 3
         * and max 5 give setQuantity(4) with label 4. Quantity 5 keeps label 5 and shows the
         * toast.
         */
        @JvmStatic
        fun `invoke$143`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            // Read once before any update. This pre-change value is the one handed to the click
            // binding.
            val currentQuantity: Int = state.currentQuantity.first.toInt()
            // The label and log values are wrapped in refs and passed as objects, so the bound
            // holder sees whatever the branches below set.
            val labelOnClick = IntRef()
            labelOnClick.element = state.currentQuantity.first.toInt()
            val logStr = ObjectRef<String>()
            logStr.element = "unable_click"
            if (state.currentQuantity.first.toInt() < state.currentQuantityLimit.max) {
                labelOnClick.element = state.currentQuantity.first.toInt() + 1
                (lambda.l0 as SkuPanelCounterWidget).getViewModel().lastQuantity =
                    state.currentQuantity.first.toInt()
                (lambda.l0 as SkuPanelCounterWidget).getViewModel().setQuantity(
                    state.currentQuantity.first.toInt() + 1,
                    SkuUpdateState(false, 3)
                )
                logStr.element = "able_click"
            } else {
                val toastString: String =
                    (lambda.l0 as SkuPanelCounterWidget).getViewModel().selectedSku?.purchaseLimitToast
                        ?: ContextProvider2.getContext(lambda.l0 as SkuPanelCounterWidget).resources
                            .getString(2131833376, state.currentQuantityLimit.max)
                val toast = FeedbackToastBuilder(lambda.l1 as TuxIconView)
                toast.setText(toastString)
                toast.show()
            }
            // The icon's click is bound in every branch, including when the quantity did not
            // change.
            ViewBinder3.bind(
                lambda.l1 as TuxIconView,
                ButtonClickEvent(),
                AwS36S0301000_16_I1(
                    logStr,
                    lambda.l0 as SkuPanelCounterWidget,
                    currentQuantity,
                    labelOnClick,
                    4
                )
            )
            return Unit
        }

        /**
         * Handles the decrement control against currentQuantityLimit.min. Above min it decrements
         * and logs able_click. At min, a removable item switches the counter to its combo
         * visibility state instead of showing a toast. Otherwise a plural message for min is
         * shown. Example: quantity 1, min 1, not removable shows the toast, keeps label 1 and logs
         * unable_click.
         */
        @JvmStatic
        fun `invoke$144`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            val currentQuantity: Int = state.currentQuantity.first.toInt()
            val logStr = ObjectRef<String>()
            logStr.element = "unable_click"
            val labelOnClick = IntRef()
            labelOnClick.element = currentQuantity
            if (state.currentQuantity.first.toInt() > state.currentQuantityLimit.min) {
                labelOnClick.element = currentQuantity - 1
                (lambda.l0 as SkuPanelCounterWidget).getViewModel().lastQuantity =
                    state.currentQuantity.first.toInt()
                (lambda.l0 as SkuPanelCounterWidget).getViewModel().setQuantity(
                    state.currentQuantity.first.toInt() - 1,
                    SkuUpdateState(false, 3)
                )
                logStr.element = "able_click"
            } else if ((lambda.l0 as SkuPanelCounterWidget).getViewModel().isRemovable()) {
                (lambda.l0 as SkuPanelCounterWidget).counterState.update(
                    (lambda.l0 as SkuPanelCounterWidget).counterState.setComboVisibility
                )
            } else {
                val widget = lambda.l0 as SkuPanelCounterWidget
                val iconView = lambda.l1 as TuxIconView
                // CancellationException is rethrown so coroutine cancellation still propagates.
                // Any other failure while building or showing the toast is swallowed.
                try {
                    // min is passed both as the plural count and as the format argument.
                    val quantityString: String = ContextProvider2.getContext(widget).resources
                        .getQuantityString(
                            2131755317, state.currentQuantityLimit.min,
                            state.currentQuantityLimit.min
                        )
                    val toast = FeedbackToastBuilder(iconView)
                    toast.setText(quantityString)
                    toast.show()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // A toast that cannot be shown is skipped.
                }
            }
            // The click binding runs after every branch, as in the increment handler.
            ViewBinder3.bind(
                lambda.l1 as TuxIconView,
                ButtonClickEvent(),
                AwS36S0301000_16_I1(
                    logStr,
                    lambda.l0 as SkuPanelCounterWidget,
                    currentQuantity,
                    labelOnClick,
                    5
                )
            )
            return Unit
        }

        /**
         * Rebinds the header title with the captured PriceData, which may be null, and the state's
         * hidePriceTip flag.
         */
        @JvmStatic
        fun `invoke$145`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            (lambda.l0 as SeaSkuPanelHeaderWidget).bindTitleText(
                lambda.l1 as PriceData?,
                state.hidePriceTip
            )
            return Unit
        }

        /**
         * Rebinds the add-to-cart button first and then the buy button from the same state,
         * passing the same nullable SkuEvent to both.
         */
        @JvmStatic
        fun `invoke$146`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val state: SkuState = arg as SkuState
            (lambda.l0 as SkuPanelBottomWidgetNew).bindAddToCartButton(
                (lambda.l1 as SkuEvent?),
                state.addToCartButton
            )
            (lambda.l0 as SkuPanelBottomWidgetNew).bindBuyButton(
                lambda.l1 as SkuEvent?,
                state.buyButton
            )
            return Unit
        }

        /**
         * Works like invoke$141 but reports able_to_buy. It differs only in that status and in the
         * final integer argument.
         */
        @JvmStatic
        fun `invoke$147`(lambda: AwS381S0200000_16_I1, arg: Any?): Any {
            val buyButton: BuyButton? = (arg as SkuState).buyButton
            val map: HashMap<String, Any>? =
                GsonProvider3.parseMap(buyButton?.daInfo)
            val widget =
                lambda.l0 as SkuPanelBottomWidgetNew
            SkuPanelBottomWidgetNew.reportBuyButton(
                widget,
                widget.buildButtonInfo(map),
                "able_to_buy",
                (lambda.l0 as SkuPanelBottomWidgetNew).getViewModel().cardState.getBtmParams(
                    "c1771.d3669"
                ), (lambda.l0 as SkuPanelBottomWidgetNew).buildTrackParams(
                    (lambda.l1 as PurchaseInfoView?), map
                ),
                null,
                40
            )
            return Unit
        }
    }
}
