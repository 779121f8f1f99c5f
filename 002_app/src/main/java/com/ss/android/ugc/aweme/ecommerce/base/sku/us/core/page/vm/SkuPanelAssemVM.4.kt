/*
 * Holds the data of a SKU selection panel and turns it into SkuState updates. Callers fill the
 * mutable fields (product pack, SKU info, enter params, coordinator, stock and quantity), then
 * call the methods that read them. updateSkuImages rebuilds the image gallery from the selected
 * sale property values. selectSku records the chosen SKU and, when it changes, refreshes the
 * remembered subscription period. setPaymentInfo rebuilds the bill model from the coordinator's
 * bill info. The SkuPanelContract overrides expose the same fields to the panel's other parts, and
 * every missing field falls back to null, zero or an empty list instead of failing.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.ArrayUtils
import app.ui.BillModelFactory
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.OneClickPayController
import app.ui.PanelConfig
import app.ui.PaySummaryHelper
import app.ui.PeriodChecks
import app.ui.ProductPackHelper
import app.ui.PurchaseMethod
import app.ui.SkuPanelContract
import app.ui.SkuPanelDelegate
import app.ui.TextChecks
import app.ui.TrackEvent
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.util.concurrent.ConcurrentHashMap

class SkuPanelAssemVM : AssemViewModel<SkuState>(), SkuPanelContract<SkuPanelAssemVM> {

    @JvmField
    var skuInfo: SkuInfo? = null
    @JvmField
    var panelConfig: PanelConfig? = null
    @JvmField
    var skuEnterParams: SkuPanelStarter.SkuEnterParams? = null
    @JvmField
    var paymentInfo: PaymentInfo? = null
    @JvmField
    var skuPanelState: SkuPanelState? = null
    @JvmField
    var selectedImage: Image? = null
    @JvmField
    var skuPanelCoordinator: OneClickPayController? = null
    /**
     * Insurance details keyed by SKU id, read by the insuranceInfo getter for the current skuId.
     */
    @JvmField
    val insuranceInfoMap = ConcurrentHashMap<String, InsuranceInfo>()
    @JvmField
    var productPackStruct: ProductPackStruct? = null
    /**
     * Stays 0 until a caller sets it; stockCount and quantity return these two values unchanged.
     */
    @JvmField
    var stockNum: Int = 0
    @JvmField
    var quantityNum: Int = 0
    @JvmField
    val skuPanelDelegate = SkuPanelDelegate()

    /**
     * Picks one of three image sources in order: SKC info, then a SKU-specific image, then sale
     * props. The result is written in a single state update.
     */
    fun updateSkuImages(skuId: Array<String?>) {
        val newImageList = arrayListOf<Image>()
        // Starts true, and only the sale-prop branch can clear it, so observers can skip a redraw
        // when the selected image did not change.
        var notifyStateChanged = true
        val baseImageList = productPackStruct?.baseInfo?.images ?: emptyList()


        var finalSelectedImage: Image? = null

        // Concatenates the images of each SKC whose id matches a non-empty selected id, in the
        // order of skuId. This branch never touches selectedImage.
        if (productPackStruct?.skcInfo != null) {
            skuId.forEach { id ->
                if (TextChecks.isNotEmpty(id)) {
                    val skcInfo = productPackStruct?.skcInfo
                    val skcList = skcInfo?.skcList
                    val firstSkcId = skcList?.find { it.skcId == id }
                    firstSkcId?.skcImages?.let {
                        if (it.isNotEmpty()) {
                            newImageList.addAll(it)
                        }
                    }
                }
            }
            // Used only when no selected SKC had images. If the default SKC has none either, the
            // first SKC with any images is used.
            if (newImageList.size == 0) {
                // Fall back to the default SKC, then to the first SKC that has images
                val skcInfo = productPackStruct?.skcInfo
                val skcList = skcInfo?.skcList
                val skcImage =
                    skcList?.find { it.skcId == productPackStruct?.skcInfo?.defaultSkcId }
                val defaultImages = skcImage?.skcImages
                if (!defaultImages.isNullOrEmpty()) {
                    newImageList.addAll(defaultImages)
                } else {
                    val skcInfo = productPackStruct?.skcInfo
                    val skcList = skcInfo?.skcList
                    skcList?.find { !it.skcImages.isNullOrEmpty() }?.apply {
                        skcImages?.let {
                            newImageList.addAll(it)
                        }
                    }
                }
            }

        } else if (skuInfo?.supportsSkuImage(skuEnterParams?.bizType) == true) {
            skuInfo?.let {
                val extraImage = ProductPackHelper.getSkuImage(
                    ArrayUtils.toList(skuId), false, it.salePropList, it.skuList
                )
                extraImage?.let {
                    newImageList.add(it)
                    finalSelectedImage = it
                }
            }
            newImageList.addAll(baseImageList)
            if (newImageList.isNotEmpty()) {
                selectedImage = finalSelectedImage
                notifyStateChanged = true
            }

        } else {
            // For example, with base [B1,B2] and one image prop whose values are V1 (image A) and
            // selected V2 (image C): V1 is appended and C is inserted at 0, giving [C,B1,B2,A],
            // with C selected. When several props have a selected value, the last one processed
            // ends up first and selected.
            if (productPackStruct?.saleProps != null) {
                newImageList.addAll(baseImageList)

                for (prop in productPackStruct?.saleProps ?: emptyList()) {
                    if (prop.hasImage != true)
                        continue
                    for (value in prop.salePropValueList ?: emptyList()) {
                        // A value counts as selected when its id appears anywhere in skuId.
                        if (ArrayUtils.indexOf(value.propValueId, skuId) >= 0) {
                            // Selected values go to the front of the list
                            if (prop.hasExtendImages == true && skuEnterParams?.bizType == 0) {
                                // Extended images are inserted before the value image is inserted
                                // at 0, so the value image ends up first, followed by its extended
                                // images.
                                newImageList.addAll(0, value.extendedImages ?: emptyList())
                            }
                            value.image?.also {
                                ListProtector.add(newImageList, 0, it)
                                finalSelectedImage = it
                            }
                        } else if (prop.hasExtendImages != true) {
                            value.image?.also {
                                newImageList.add(it)
                            }
                        }
                    }
                }


                // An empty list leaves selectedImage as it was, and the flag stays true.
                if (newImageList.isNotEmpty()) {
                    if (selectedImage != finalSelectedImage) {
                        selectedImage = finalSelectedImage
                    } else {
                        notifyStateChanged = false
                    }
                }
            } else {
                // Without sale props, only the base images are shown, and selectedImage is left
                // unchanged.
                newImageList.addAll(baseImageList)
            }
        }

        setStateImmediate {
            copy(
                imageList = newImageList,
                notifyStateChanged = notifyStateChanged
            )
        }
    }

    override val stockCount: Int
        get() = stockNum

    fun onCouponClaimed(event: CouponClaimedEvent) {
        setStateImmediate {
            copy(couponSetStr = event.method.couponSetStr)
        }
    }

    override fun setPaymentInfo(paymentInfo: PaymentInfo?) {
        this.paymentInfo = paymentInfo
        // The summary comes from the given payment info and the coordinator's payment methods. The
        // bill model stays null when there is no coordinator or bill info.
        val (hasCod, prefixText, costTextColor) = PaySummaryHelper.getPaySummary(paymentInfo, skuPanelCoordinator?.billInfo?.paymentMethods, true, true)
        val billModel = skuPanelCoordinator?.billInfo?.let {
            BillModelFactory.createBillModel(
                billInfoData = it,
                orderTotal = prefixText,
                hasCod = hasCod,
                costTextColor = costTextColor
            )
        }
        // Payment info and bill model go out in one state update, so observers never see one
        // without the other.
        setStateImmediate {
            copy(
                paymentInfo = paymentInfo,
                billModel = billModel
            )
        }
    }

    override val quantity: Int
        get() = quantityNum

    override fun setLoading(newLoading: Boolean) {
        updateSkuState {
            copy(isLoading = newLoading)
        }
    }

    override fun observeState(onChange: (SkuState) -> Unit) {
        withState {
            onChange.invoke(it)
        }
    }

    /**
     * Reads through getSkuController() rather than the skuPanelCoordinator field.
     */
    override val paymentMethods: PaymentMethodsData?
        get() = getSkuController()?.billInfo?.paymentMethods

    /**
     * Inside copy, the names refer to the current SkuState, so the values are written back
     * unchanged, but the update still goes through updateSkuState.
     */
    fun refreshSkuState() {
        updateSkuState {
            copy(
                skuId = skuId,
                purchaseMethod = purchaseMethod,
                notifyStateChanged = notifyStateChanged
            )
        }
    }

    override val dataSource: PanelConfig?
        get() = panelConfig

    /**
     * The tracker passes the event back, and the common parameters are appended from the current
     * state's skuPanelParams.
     */
    override fun setListener(event: TrackEvent) {
        EventTracker.track(event, "lib_track_builtin_lane_business") { trackEvent ->
            withState {
                trackEvent.appendCommonTrackParams(it.skuPanelParams)
            }
        }
    }

    fun selectSku(skuId: String?) {
        // A missing SKU id is stored as "" only when the flag is on
        val skuId = if (skuId == null && FeatureFlags.isEmptySkuIdEnabled()) "" else skuId
        // Null and "" count as the same SKU. For example, a stored "" and an incoming null with
        // the flag off is no change, yet the stored id becomes null.
        val skuChanged = (skuId ?: "") != (skuPanelState?.skuId ?: "")
        skuPanelState?.skuId = skuId
        // The period is recomputed only on a real change, for a product that supports periods and
        // has a remembered period. The panel state and SkuState both receive it.
        if (skuChanged && PeriodChecks.supportsPeriod(productPackStruct) && skuPanelState?.snsPeriodMemory != null) {
            val selectedPeriod = getSnsPeriodInfo()
            skuPanelState?.selectedPeriod = selectedPeriod
            skuPanelState?.periodText = selectedPeriod?.periodText
            setStateImmediate { copy(selectedPeriod = selectedPeriod) }
        }
    }

    override val insuranceInfo: InsuranceInfo?
        get() = insuranceInfoMap[skuId]

    /**
     * False when skuState is null or the purchase method is anything but subscribe.
     */
    override val isEditable: Boolean
        get() = skuState?.purchaseMethod == PurchaseMethod.SUBSCRIBE.value

    override val delegate: SkuPanelDelegate
        get() = skuPanelDelegate

}
