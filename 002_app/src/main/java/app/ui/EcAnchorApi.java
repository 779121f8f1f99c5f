/*
 * Declares three endpoints by path, each annotated with _06KF or _06ul. getPublishPermission and
 * getDynamicPhotoEcommerceData take a trailing continuation and return Object, while
 * getItemProductInfo takes no continuation and returns a _016v wrapper.
 */
package app.ui;

import X._016v;
import X._03X3;
import X._06KF;
import X._06KH;
import X._06ul;
import X._0CHB;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPublishPermissionResponse;
import com.ss.android.ugc.aweme.ecommerce.model.DynamicPhotoEcommerceDataRequest;
import com.ss.android.ugc.aweme.ecommerce.model.DynamicPhotoEcommerceDataResponse;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponse;

public interface EcAnchorApi {
    @_06KF("/aweme/v1/oec/content/anchors/publish_permission")
    Object getPublishPermission(
            @_06KH("version") int version,
            _03X3<? super AnchorPublishPermissionResponse> continuation);

    /**
     * Uses the same path as SuspendAnchorApi.getAnchorProductInfo, which offers the
     * continuation-based form.
     */
    @_06ul("/api/v1/shop/item/product_info/get")
    _016v<GetItemProductInfoResponse> getItemProductInfo(
            @_0CHB GetItemProductInfoRequest request);

    /**
     * The continuation receives the result wrapped in Response, while getPublishPermission
     * receives the bare response type.
     */
    @_06ul("/api/v1/shop/dynamic_photo_text/ecommerce_data/get")
    Object getDynamicPhotoEcommerceData(
            @_0CHB DynamicPhotoEcommerceDataRequest request,
            _03X3<? super Response<DynamicPhotoEcommerceDataResponse>> continuation);
}
