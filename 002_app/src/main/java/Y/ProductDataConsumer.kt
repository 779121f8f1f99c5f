package Y

import X.CacheMode2
import X.ChangeResult
import X.Consumer2
import X.Continuation
import X.LoadResult2
import X.LoadState12
import X.ProductPackHelper
import X.ProductPairLoader
import X.ResponseCodeException
import X.Result2
import X.SeaSkuPanelContract
import X.SkuPanelUtils2
import X.TraceLogger
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodResp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SeaSkuPanelData
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS91S0110000_16_I1

class ProductDataConsumer(
    @JvmField var target: Any?,
    @JvmField var flag: Boolean,
    @JvmField val caseIndex: Int
) : Consumer2 {
    override fun accept(value: Any?) {
        when(caseIndex) {
            0 -> fetchPaymentData(value)
            1 -> onProductInfo(value)
            2 -> onProductInfoError(value)
            3 -> onRealLoadError(value)
        }
    }

    private fun fetchPaymentData(value: Any?) {
        TraceLogger.begin("BindHelper@eb8d.fetchPaymentData\$2\$1")
        val pmd = (value as Response<ListPaymentMethodResp?>).data?.pmd
        (target as Continuation<Any?>).resumeWith(Result2.constructor_impl(ChangeResult(
            null,
            pmd,
            if (flag && pmd != null) pmd.defaultPaymentMethod() else null,
            9
        )))
        TraceLogger.end("BindHelper@eb8d.fetchPaymentData\$2\$1")
    }

    private fun onProductInfo(value: Any?) {
        TraceLogger.begin("ISeaSkuPanelViewModel@3099.getProductInfo\$1")

        var productPackStruct = value as ProductPackStruct
        val original = productPackStruct
        val helper: ProductPackHelper = ProductPackHelper.INSTANCE
        val skuPanelData = productPackStruct.skuPanelData
        // The cached copy drops the selling points bubble; the panel still gets the original
        val updated = if (skuPanelData?.sellingPointsBubble != null) {
            productPackStruct.copy(
                skuPanelData = SeaSkuPanelData(
                    null,
                    skuPanelData.headerTopLabels,
                    skuPanelData.seaCoreBizDaInfo,
                    skuPanelData.feedbackVoteData
                )
            )
        } else {
            productPackStruct
        }
        helper.javaClass
        productPackStruct = updated
        val id = productPackStruct.productId
        if (id != null) {
            productPackStruct.godaProtocolJSON = null
            ProductPairLoader.putCache(
                id,
                productPackStruct,
                CacheMode2.LAST_USED_CACHE,
                null
            )
        }
        if (flag) {
            (target as SeaSkuPanelContract).setDialogState(LoadState12.NORMAL)
        }
        SkuPanelUtils2.updateSkuPanelData(
            target as SeaSkuPanelContract,
            original,
            true,
            flag
        )
        (target as SeaSkuPanelContract).dispose()
        if (flag) {
            (target as SeaSkuPanelContract).setLoading(false)
        }
        TraceLogger.end("ISeaSkuPanelViewModel@3099.getProductInfo\$1")
    }

    private fun onProductInfoError(value: Any?) {
        TraceLogger.begin("ISeaSkuPanelViewModel@3099.getProductInfo\$2")
        (target as SeaSkuPanelContract).updateSkuState(AFwS179S0000000_16_I1.`get$arr$`(361))
        (target as SeaSkuPanelContract).dispose()
        if (flag) {
            (target as SeaSkuPanelContract).setLoading(false)
            (target as SeaSkuPanelContract).updateSkuState(
                AwS91S0110000_16_I1(
                    false,
                    LoadResult2.FAIL,
                    13
                )
            )
        }
        TraceLogger.end("ISeaSkuPanelViewModel@3099.getProductInfo\$2")
    }

    private fun onRealLoadError(value: Any?) {
        TraceLogger.begin("PdpViewModel@6cb1.realLoadProductionInfo\$1\$2")
        val error = value as Throwable
        if (!flag) {
            if (error is ResponseCodeException) {
                PdpViewModel.updateLoadState(
                    target as PdpViewModel,
                    null,
                    error.getCode(),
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
            } else {
                PdpViewModel.updateLoadState(
                    target as PdpViewModel,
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

        }
        val pdpViewModel = target as PdpViewModel
        pdpViewModel.productInfoDisposable?.dispose()
        pdpViewModel.productInfoDisposable = null
        TraceLogger.end("PdpViewModel@6cb1.realLoadProductionInfo\$1\$2")
    }
}
