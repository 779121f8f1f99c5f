/*
 * Uploads a guardian signature PNG and reports submission outcomes as events. uploadWithRetry
 * uploads only with an unexpired cached uploadToken; otherwise it calls
 * refreshTokenAndRetryUpload, which queries the server again with an incremented attempt, and once
 * attempt reaches 2 it gives up through reportFailure. reportFailure sends a fail event through
 * submitResult before running the caller's callback.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.guardian.api.GuardianApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.bduploader.BDImageXUploader
import alrelin.api.persona.PrivilegeImageXUploadedToken

class GuardianAutographPresenter(
    private val dataChannel: DataChannel?
) {
    /**
     * Owner, room and user ids are read once at construction and fall back to 0 when the data
     * channel or room is missing.
     */
    val anchorId: Long = dataChannel?.Rk0(RoomChannel::class.java)?.ownerUserId ?: 0L
    val roomId: Long = dataChannel?.Rk0(RoomChannel::class.java)?.id ?: 0L
    val currentUserId: Long = UserService.getInstance().user().currentUserId

    var uploadToken: PrivilegeImageXUploadedToken? = null

    fun submitResult(result: String, auditStatus: Int? = null, errorCode: Int? = null) {
        // Audit codes 10, 20 and 30 map to names; any other value, or null, sends null.
        val status = when (auditStatus) {
            10 -> "pending"
            20 -> "approved"
            30 -> "rejected"
            else -> null
        }
        // Ids are read again here rather than taken from the properties, so they reflect the
        // values at reporting time.
        val anchorUserId = dataChannel?.Rk0(RoomChannel::class.java)?.ownerUserId?.toString()
        val currentUserId = UserService.getInstance().user().currentUserId.toString()
        val event = EventFactory.create("livesdk_guardian_sign_submit_result")
        event.withDataChannel(dataChannel)
        event.putParam(result, "result")
        event.putParam(anchorUserId, "anchor_id")
        event.putParam(currentUserId, "user_id")
        event.putParam(status, "audit_status")
        event.putParam(errorCode, "error_code")
        event.report()
    }

    fun reportFailure(request: Int, finish: () -> Unit) {
        submitResult(result = "fail", errorCode = request)
        finish.invoke()
    }

    fun refreshTokenAndRetryUpload(
        context: Context,
        pngData: ByteArray,
        attempt: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        Logger.info(
            "GuardianAutographPresenter",
            "refreshTokenAndRetryUpload: re-fetching upload token, attempt=$attempt"
        )

        // Fetches autograph data for this user and anchor; the result goes to TokenRefreshHandler
        // with the same upload arguments, and errors go to TokenRefreshErrorHandler with
        // onFailure.
        ServiceLocator.getInstance().createApi(GuardianApi::class.java)
            .queryGuardianAutograph(currentUserId.toString(), anchorId.toString())
            .LJLI(SchedulerProvider.provide())
            .LJJJZ(IoScheduler.get())
            .LJJZ(
                TokenRefreshHandler(this, context, pngData, attempt, onSuccess, onFailure),
                TokenRefreshErrorHandler(onFailure, this)
            )
    }

    fun uploadWithRetry(
        context: Context,
        pngData: ByteArray,
        attempt: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val token = uploadToken
        // The token counts as valid only if expiredTime parses as epoch seconds later than now; a
        // null or non-numeric value reads as 0 and is treated as expired.
        val isTokenValid = token != null &&
                (token.expiredTime?.toLongOrNull() ?: 0L) > System.currentTimeMillis() / 1000
        if (!isTokenValid) {
            Logger.info(
                "GuardianAutographPresenter",
                "uploadWithRetry: cached token missing or expired, attempt=$attempt"
            )
            // Starting from attempt 0, expired tokens trigger refreshes with attempts 1 and 2; at
            // attempt 2 the log says 3 attempts and failure is reported with code -1.
            if (attempt < 2) {
                refreshTokenAndRetryUpload(context, pngData, attempt + 1, onSuccess, onFailure)
            } else {
                Logger.error(
                    "GuardianAutographPresenter",
                    "upload retries exhausted after ${attempt + 1} attempts"
                )
                reportFailure(request = -1, finish = onFailure)
            }
            return
        }

        val imageLoader = ImageXUploadClient(context, uploadToken ?: PrivilegeImageXUploadedToken())
        val uploadCallback = UploadCallback(attempt, this, imageLoader, onSuccess, onFailure, context, pngData)
        val uploader: BDImageXUploader? = imageLoader.uploader
        // UploadCallback is handed to the initialization callback instead of being run directly
        // here.
        if (uploader == null) {
            // 上传器尚未创建，先初始化
            imageLoader.initUploader(UploaderInitCallback(uploadCallback))
            return
        }
        // With an uploader ready, the upload task runs on the client's executor.
        imageLoader.executor.execute(UploadTask(imageLoader, uploader, pngData, uploadCallback))
    }
}
