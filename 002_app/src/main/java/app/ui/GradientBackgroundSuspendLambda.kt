/*
 * Builds a top-to-bottom gradient image for a story background and returns it Base64-encoded
 * through the completion callback. The two colors come either from the current user's medium
 * avatar via the live event service (type 0) or from hex strings in the request (type 1), and any
 * other type fails. The live event service renders the bitmap, which is then compressed to JPEG
 * and encoded. Each return path closes the trace span opened at the start.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.io.ByteArrayOutputStream

/**
 * type = 0, 取用户头像主色
 * type = 1, 根据 gradient_data 传入的颜色生成
 * */
class GradientBackgroundSuspendLambda(
    private val request: GradientBackgroundParams,
    private val callback: CompletionBlock<GradientBackgroundResult>,
    private val handler: GetStoryGradientBackgroundImageMethod
) {

    suspend fun invokeSuspend() {

        TraceLogger.begin("GetStoryGradientBackgroundImageMethod@da0.handle\$1")

        var startColor = 0
        var endColor = 0

        when (request.type) {
            0 -> {
                val avatar = ServiceLocator.getService(IHostUser::class.java)
                    .curUser
                    .avatarMedium
                    ?: run {
                        callback.onFailure(0, "Unable to get current user avatar")
                        TraceLogger.end("GetStoryGradientBackgroundImageMethod@da0.handle\$1")
                        return
                    }
                val gradientColors = ServiceLocator.getService(ILiveEventService::class.java)
                    .getStoryStickerBgColor(avatar)
                // If no colors come back for the avatar, both stay 0, which is a fully transparent
                // color, and the gradient is still drawn.
                gradientColors?.apply {
                    startColor = first
                    endColor = second
                }
            }

            1 -> {
                // 用户传入渐变色
                try {
                    // Hex values arrive without the leading hash, so "FF0000" becomes "#FF0000"; a
                    // missing side falls back to black, and any parse failure turns both ends
                    // black.
                    startColor = Color.parseColor(request.gradientData?.topColor?.let { "#$it" } ?: "#000000")
                    endColor = Color.parseColor(request.gradientData?.bottomColor?.let { "#$it" } ?: "#000000")
                } catch (e: Exception) {
                    startColor = Color.BLACK
                    endColor = Color.BLACK
                }
            }

            else -> {
                callback.onFailure(0, "invalid type")
                TraceLogger.end("GetStoryGradientBackgroundImageMethod@da0.handle\$1")
                return
            }
        }

        val bitmap = ServiceLocator.getService(ILiveEventService::class.java)
            .createTopBottomGradientBitmap(startColor, endColor)

        bitmap?.apply {
            val bao = ByteArrayOutputStream()
            // JPEG at quality 80 drops any alpha channel, and Base64.DEFAULT output wraps lines.
            compress(Bitmap.CompressFormat.JPEG, 80, bao)
            val ba: ByteArray = bao.toByteArray()
            callback.onSuccess(
                GradientBackgroundResult::class.java.create().apply {
                    imageWithBase64 = Base64.encodeToString(ba, Base64.DEFAULT)
                }
            )
        } ?: callback.onFailure(0, "Unable to create top bottom gradient")
        TraceLogger.end("GetStoryGradientBackgroundImageMethod@da0.handle\$1")
    }

}
