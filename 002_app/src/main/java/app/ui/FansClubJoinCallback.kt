/*
 * Receives the outcome of the non-fans data request and forwards it to the
 * JoinDialogProxyViewModel, along with the superFanMode and JoinCallback fixed at construction.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel
import alrelin.api.fans.GetNonFansUserDataResponse

/**
 * 加入结果回调
 */
internal class FansClubJoinCallback(
    private val viewModel: JoinDialogProxyViewModel,
    private val superFanMode: SuperFanMode,
    private val callback: JoinCallback
) : ResponseListener {
    override fun onSuccess(
        response: ResponseHolder<GetNonFansUserDataResponse.Data>,
        joinAction: RichText2
    ) {
        // The view model call is handed to ViewUtils3.postToMain rather than made on the calling
        // thread.
        ViewUtils3.postToMain {
            viewModel.onNonFansDataLoaded(superFanMode, callback, response, joinAction)
        }
    }

    override fun onFailure() {
        ViewUtils3.postToMain {
            viewModel.onNonFansDataFailed(superFanMode, callback)
        }
    }
}
