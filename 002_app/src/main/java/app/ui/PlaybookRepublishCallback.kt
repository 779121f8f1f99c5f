/*
 * Handles a republish request. On success it replaces the view model's playbook with the one in
 * the response and then runs the supplied action; on failure it only logs.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookRepublishResponse
import com.bytedance.android.live.network.response.BaseResponse
import kotlin.jvm.internal.AwS250S0300000_28_I1

class PlaybookRepublishCallback(
    private val viewModel: PlaybookViewModel,
    private val onSuccessAction: AwS250S0300000_28_I1,
) : FetchCallback {
    override fun onSuccess(data: Any?) {
        // This is assigned before onSuccessAction runs, so the action sees the new playbook.
        viewModel.playbook =
            (data as BaseResponse<PlaybookRepublishResponse.ResponseData>).data.playbook
        onSuccessAction.invoke()
        Logger13.i("PlayBookViewModel", "RePublishAIPlaybook success")
    }

    override fun onFailed(e: Throwable) {
        Logger13.e("PlayBookViewModel", "RePublishAIPlaybook error, error=$e")
    }
}
