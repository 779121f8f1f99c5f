/*
 * Continuation-based endpoints for creator sale mode, anchor product info and two voucher claims:
 * each takes a _0CHB-annotated request and a continuation typed for its response, and returns
 * Object. The continuation classes in this package resume these calls through
 * SuspendAnchorApiCompanion.
 */
package app.ui;

import X._03X3;
import X._06ul;
import X._0CHB;

import com.ss.android.ugc.aweme.ecommerce.anchor.model.AnchorECSaleMode;
import com.ss.android.ugc.aweme.ecommerce.anchor.model.AnchorECSaleModeRequest;
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimExpansionVoucherRequest;
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimExpansionVoucherResponse;
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimVoucherRequest;
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimVoucherResponse;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponse;
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;

public interface SuspendAnchorApi {
    /**
     * Shared handle to the companion that the continuation classes call back into; its
     * getCreatorSaleMode takes four arguments rather than the two declared here.
     */
    SuspendAnchorApiCompanion Companion = SuspendAnchorApiCompanion.Companion;


    /**
     * Only this endpoint wraps its result in BaseResponse; the other three deliver their response
     * type directly.
     */
    @_06ul("/aweme/v1/oec/creator/sale_mode/get")
    Object getCreatorSaleMode(
            @_0CHB AnchorECSaleModeRequest request,
            _03X3<? super BaseResponse<AnchorECSaleMode>> continuation);

    /**
     * Uses the same path as EcAnchorApi.getItemProductInfo, but in continuation form.
     */
    @_06ul("/api/v1/shop/item/product_info/get")
    Object getAnchorProductInfo(
            @_0CHB GetItemProductInfoRequest request,
            _03X3<? super GetItemProductInfoResponse> continuation);

    @_06ul("/api/v1/shop/voucher/claim")
    Object claimVoucher(
            @_0CHB ClaimVoucherRequest request,
            _03X3<? super ClaimVoucherResponse> continuation);

    @_06ul("/api/v1/promotion/voucher/claim_expansion_voucher")
    Object claimExpansionVoucher(
            @_0CHB ClaimExpansionVoucherRequest request,
            _03X3<? super ClaimExpansionVoucherResponse> continuation);

}
