/*
 * Handles the EDM subscribe status response for PopupInfoServiceImpl. On status 0 with data, it
 * sets whether the auth popup must show; on any other status, it logs the code and message as an
 * error.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauth.service.PopupInfoServiceImpl
import com.ss.android.ugc.aweme.unifiedauthapi.model.EdmSubscribeStatusResp
import com.ss.android.ugc.aweme.unifiedauthapi.model.SubscribeStatus

class PopupAuthStatusConsumer<T>(@JvmField val popupInfoService: PopupInfoServiceImpl) : Consumer<T> {

    override fun accept(t: T) {
        TraceLogger.begin("PopupInfoServiceImpl@d3fe.fetchEdmSubscribeStatus$1")
        // Expects t to be an EdmSubscribeStatusResp; any other type fails the cast.
        val edmSubscribeStatusResp = t as EdmSubscribeStatusResp
        // The message is built but not written to any log.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("fetchEdmSubscribeStatus([")
                .append(edmSubscribeStatusResp.status_code)
                .append(']')
                .append(edmSubscribeStatusResp.data)
                .append(')')
        )
        PushLogger.mark("PopupInfoServiceImpl")
        // Status 0 with null data changes nothing and logs nothing.
        if (edmSubscribeStatusResp.status_code == 0) {
            val data: SubscribeStatus? = edmSubscribeStatusResp.data
            if (data != null) {
                // needShowAuthPopup is compared to true, so a null flag sets false.
                popupInfoService.setNeedShowAuthPopup(data.needShowAuthPopup == true)
            }
        } else {
            PushLogger.error(
                "PopupInfoServiceImpl",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("fetchEdmSubscribeStatus() - fail(")
                        .append(edmSubscribeStatusResp.status_code)
                        .append(", ")
                        .append(edmSubscribeStatusResp.status_msg)
                        .append(")!")
                )
            )
        }
        // The trace ends on both the success path and the failure path.
        TraceLogger.end("PopupInfoServiceImpl@d3fe.fetchEdmSubscribeStatus$1")
    }
}
