package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS119S1200000_25_I1

class CronetRetryErrorHandler : SlashBaseDelegate(), SlashRequestListener {

    override fun onPageResult(result: PageResult2, method: String) {}

    override fun onResponseError(throwable: Throwable, loadType: LoadTrigger, method: String) {
        AwS119S1200000_25_I1(throwable, loadType, method, 0).invoke()
        if (loadType != LoadTrigger.REQUEST) return

        if (!NetworkStatus.isAvailable()) return

        if (throwable is HttpStatusException) {
            if (throwable.cronetInternalErrorCode == -2223) {
                val msg = AFwS147S0000000_25_I1.`get$arr$`(3)
                ErrorToaster.showError(msg)
                pageHost?.refresh()
            }
        }
    }

    override fun onResponse(response: SlashApiResponse, method: String) {}

    override fun onRequest(param: SlashRequestParam, method: String) {}

    override fun onResponseSuccess(response: SlashApiResponse, method: String) {}

    override fun onPageLoaded(result: PageResult2, loadType: LoadTrigger, isEmpty: Boolean, method: String) {}

    override fun onSuccess(method: String) {}
}
