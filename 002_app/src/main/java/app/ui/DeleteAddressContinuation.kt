/*
 * Deletes the view model's current address and sets the page state once before the request and
 * once more for each outcome. The request carries addressId as a one-item list. A non-OK response
 * code, a success and a thrown exception each map to their own state, and exceptions are also
 * reported.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeleteRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import java.util.Collections

/**
 * 删除当前地址，并按请求结果更新页面状态。
 */
internal suspend fun AddressEditViewModel.deleteAddress() {
    setState (AddressEditActions.getArray(495))
    try {
        val addressApi: AddressApi = AddressApi.retrofit.create(
            AddressApi::class.java
        )
        val deleteRequest = DeleteRequest(Collections.singletonList(this.addressId), this.addressType, DeleteRequestExtra.DEFAULT)
        val awaitResponse = addressApi.delete(deleteRequest)
        if (!awaitResponse.isCodeOK) {
            setState (AddressEditActions.getArray(496))
        } else {
            // Success work runs before the final state is set.
            onDeleteSucceeded()
            setState (AddressEditActions.getArray(497))
        }
    } catch (e: Exception) {
        setState (AddressEditActions.getArray(498))
        ErrorReporter.report(ErrorCode.ERR57, e, null)
    }
}
