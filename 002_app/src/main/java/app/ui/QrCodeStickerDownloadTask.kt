/*
 * Starts a QR-code sticker download through the pluggable scan service. It returns Unit when the
 * service exists, and null when it is absent, so the caller can tell whether a download was
 * started.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.qrcode.presenter.QrCodeScanService
import com.ss.android.ugc.aweme.services.IExternalService

/**
 * 二维码贴纸下载任务；没有扫码服务时返回 null。
 */
class QrCodeStickerDownloadTask(
    val externalService: IExternalService,
    val stickerId: String,
    val stickerType: String,
    val activity: Activity,
) : () -> Unit? {
    override fun invoke(): Unit? {
        // This config flag is passed to the helper unchanged as its enabled argument.
        val enabled = externalService.configService().avsettingsConfig()
            .downloadEffectOrMusicAfterEnterCamera()
        val service = pluggableSpi(QrCodeScanService::class.java)
        if (service != null) {
            service.downloadStickerHelper(stickerId, stickerType, activity, enabled, QrCodeStickerDownloadListener())
            return Unit
        }
        return null
    }
}
