/*
 * Companion functions open address screens from the order submit flow. They take shipping data and
 * tracking parameters from an OrderSubmitAssemViewModel and pass them on as route extras, as a
 * JSON map in CacheStore, or as URL query parameters. The pickup path caches serialized addresses
 * before routing. startAddressPage hands many order fields to AddressPageStarter. editAddress
 * builds a tracking query on an IO coroutine and attaches the saved pickup address only when its
 * ID matches the URL. startAddressPage and editAddress both set stepName to "next", refresh the
 * submit state and mark the address as changed.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import common.CacheStore
import common.ClickTracker
import common.EcTrackUtils
import common.GsonProvider
import app.ui.OspAddressState
import common.UrlRouter
import common.addParamToUrl
import common.appendQueryParams
import common.getQueryParam
import common.lane
import common.launch
import java.net.URLDecoder
import kotlin.text.b0
import kotlinx.coroutines.Dispatchers

class OspAddressViewModel : AssemViewModel<OspAddressState>() {
    companion object {
        @JvmStatic
        fun openPudoAddressPage(
            context: Context,
            url: String?,
            model: OrderSubmitAssemViewModel
        ) {
            // A null url returns before anything is cached or opened.
            url ?: return
            val data = hashMapOf<String, Any?>()
            // If billInfo is null, nothing is added, not even track_params, but the map is still
            // written to the cache below.
            model.billInfo?.apply {
                shippingAddress?.shippingAddress?.let {
                    // Each address is stored as a JSON string, so the cached JSON holds nested
                    // JSON text. createOrderInfoFromBill, by contrast, is stored as an object and
                    // serialized with the outer map.
                    data["shipping_address"] = GsonProvider.toJson(it)
                }
                pudoShippingAddress?.shippingAddress?.let {
                    data["pudo_shipping_address"] = GsonProvider.toJson(it)
                }
                pudoShippingAddress?.shippingAddress?.let {
                    data["pudo_shipping_address"] = GsonProvider.toJson(it)
                }
                createOrderInfoFromBill?.let {
                    data["create_order_info_from_bill"] = it
                }
                data["track_params"] = model.trackParamsOf(mapOf())
            }
            // The cache is written before the route opens, so the data under this key is present
            // when the page starts.
            CacheStore.of(context).put(GsonProvider.toJson(data), "ecom_pudo_address_data")
            // These extras stay empty unless the check on the next line passes, and then they
            // carry only trackParams.
            val extras = linkedMapOf<String, Any?>()
            if (b0.LJJIJIIJI(url, "/address/edit", false)) {
                extras["trackParams"] = model.trackParamsOf(mapOf())
            }
            UrlRouter
                .buildRoute(context, url, extras, false)
                .open()
        }

        @JvmStatic
        fun openAddressPage(
            context: Context,
            url: String?,
            model: OrderSubmitAssemViewModel
        ) {
            url ?: return
            // Unlike the pickup path, this data goes straight into the route extras and is not
            // cached. The tracking key here is "trackParams" rather than "track_params".
            val data = linkedMapOf<String, Any?>()
            model.billInfo?.apply {
                shippingAddress?.shippingAddress?.let {
                    data["shipping_address"] = GsonProvider.toJson(it)
                }
            }
            // Tracking parameters are added even when billInfo is null, so the route always gets
            // at least this key.
            data["trackParams"] = model.trackParamsOf(mapOf())
            UrlRouter
                .buildRoute(context, url, data, false)
                .open()
        }

        @JvmStatic
        fun startAddressPage(
            model: OspAddressViewModel,
            view: View?,
            enableAddressValidation: Boolean? = null,
            addressStringForParsingAndAutofill: String? = null,
            orderModel: OrderSubmitAssemViewModel,
            selectedAddressId: String? = null,
            editAddressCapacity: Int? = null,
            showPrimeTips: Boolean? = null
        ) {
            // A null view, or one without a context, returns before any order-model state changes.
            view ?: return
            val context = view.context ?: return
            orderModel.stepName = "next"
            AddressPageStarter.start(
                context = context,
                lane = view.lane,
                currentShippingAddress = if (enableAddressValidation == true) orderModel.selectedShippingAddress?.shippingAddress else null,
                regions = orderModel.regionList,
                trackParams = orderModel.trackParamsOf(mapOf()),
                addressEditSchema = orderModel.billInfo?.schemaInfo?.getAddressEditSchema(),
                promotionSkuList = orderModel.promotionSkus,
                addressCapacity = orderModel.getAddressLimit(),
                invalidAddressToast = orderModel.billInfo?.shippingAddress?.invalidHintMessage,
                addressInvalidType = orderModel.billInfo?.shippingAddress?.addressInvalidType,
                unformattedAddress = addressStringForParsingAndAutofill?.let {
                    // The formatter runs only for a non-null string, so a null input sends no
                    // unformatted address.
                    orderModel.addressFormatter.formatAddress(it, null)
                },
                retainingPromotionSnapInfo = orderModel.billInfo?.retentionDialogInfo?.retainingPromotionSnapInfo,
                addressSchemaType = 6,
                enableAddressValidation = enableAddressValidation == true,
                selectedAddressUid = selectedAddressId,
                addressLimit = editAddressCapacity,
                showPrimeTips = showPrimeTips,
                enableCPFVerify = orderModel.identityInfo?.getEnableAddressIdentity(),
                rightExtras = orderModel.billInfo?.schemaInfo?.getRightExtras()
            )
            // These steps run after the page has been started. The selected ID is stored even when
            // it is null, which clears any earlier selection.
            orderModel.refreshSubmitState()
            ClickTracker("top")
                .track()
            orderModel.isAddressChanged = true
            model.selectedAddressId = selectedAddressId
        }

        @JvmStatic
        fun editAddress(
            model: OspAddressViewModel,
            context: Context,
            url: String?,
            type: String? = null,
            secUid: String? = null,
            savedAddressModel: OrderSubmitAssemViewModel,
            addressCapacity: Float? = null,
            enableAddressValidation: Boolean? = null
        ) {
            // This is set synchronously, before the coroutine is launched.
            savedAddressModel.stepName = "next"
            val productId = savedAddressModel.productId
            url?.addParamToUrl {
                "default"
            }
            // 传递订单trackArgs给编辑地址
            model.launch(Dispatchers.IO) {
                val trackArgs: MutableMap<String, String> = mutableMapOf()
                // An empty productId adds no out_id.
                productId.takeIf { it.isNotEmpty() }?.apply {
                    trackArgs["out_id"] = productId
                }
                type?.apply { trackArgs["type"] = type }
                secUid?.apply { trackArgs["sec_uid"] = secUid }
                addressCapacity?.apply { trackArgs["limit_info"] = addressCapacity.toString() }
                enableAddressValidation?.let {
                    // A Boolean becomes "true" or "false". A null value leaves the key out.
                    trackArgs["enable_address_validation"] = if (enableAddressValidation) {"true"} else {"false"}
                }
                // A null url ends only the coroutine. The click tracking and model updates below
                // still run.
                val appendEditAddressUrl = url?.appendQueryParams(trackArgs) ?: return@launch
                // 跳转编辑页面
                val data = hashMapOf<String, Any?>()
                appendEditAddressUrl?.apply {
                    // Only URLs carrying response_type=default are checked for a pickup-address
                    // match. The ID is URL-decoded so that, for example, abc%3D compares as abc=
                    // with the stored secAddressId.
                    if (this.contains("response_type=default")) {
                        val addressId = this.getQueryParam("sec_user_addr_id")?.let {
                            URLDecoder.decode(it, "UTF-8")
                        }
                        savedAddressModel.billInfo?.pudoShippingAddress?.shippingAddress?.takeIf {
                            // SecAddressId为空，兼容UA表单可以不输入sec_user_addr_id
                            !it.secAddressId.isNullOrEmpty()
                        }?.apply {
                            // pudo地址编辑时, 若地址ID一致, 则标记为保存地址, 方便编辑页回显数据
                            if (this.secAddressId == addressId) {
                                // On a match the page opens with the saved address, and the return
                                // skips the second open below.
                                data["shipping_address"] = GsonProvider.toJson(this)
                                UrlRouter
                                    .buildRoute(context, appendEditAddressUrl, data, false)
                                    .open()
                                return@launch
                            }
                        }
                    }
                }
                // Every other case opens the same URL with empty extras.
                val extras = hashMapOf<String, Any?>()
                UrlRouter
                    .buildRoute(context, appendEditAddressUrl, extras, false)
                    .open()
            }
            EcTrackUtils.sendClickBusinessTrack(
                name = "edit_address",
                trackArgs = savedAddressModel.trackArgs
            )
            savedAddressModel.refreshSubmitState()
            savedAddressModel.isAddressChanged = true
        }
    }

    /**
     * The initial state is built from 0.
     */
    override fun defaultState(): OspAddressState = OspAddressState(0)

    /**
     * Only startAddressPage writes this, and it may write null.
     */
    var selectedAddressId: String? = null
}
