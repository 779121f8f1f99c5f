/*
 * Builds and opens the share sheet for an AI canvas image, and keeps the per-session watermark
 * work that the sheet may need later. openShare picks the source image through
 * WatermarkService.chosenSource, chooses one of four send tasks (sticker, deferred watermark,
 * picture card or plain) and wraps it in an AiCanvasSharePackage with panel extras. It then adds
 * save and chat items, records contextId in ActiveSession and asks ShareFeature for the sheet.
 * With watermark on, a WatermarkPreparation is stored under contextId in preparations;
 * resumePreparation starts it at most once, and cancelSession drops it.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.ai.canvas.share.AiCanvasSharePackage
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateDynamicTask
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import okio.ByteString

/**
 * AI 画布分享面板打开器。
 * 负责构建并弹出分享面板，支持水印异步准备和动态分享任务。
 */
object AiCanvasShareOpener {

    /**
     * Keyed by contextId and written only by openShare when watermark is true. A second openShare
     * with the same contextId replaces the entry, and only cancelSession removes it.
     */
    val preparations = ConcurrentHashMap<Int, WatermarkPreparation>()

    /**
     * The session is cleared only when it still points at this contextId, so cancelling an older
     * context leaves a newer active session in place.
     */
    fun cancelSession(contextId: Int) {
        preparations.remove(contextId)
        val sessionContextId = ActiveSession.contextId
        if (sessionContextId != null && sessionContextId == contextId) {
            ActiveSession.contextId = null
        }
    }

    /**
     * Returns false only when no preparation is registered, for example when watermark was off or
     * the session was cancelled. It returns true both when it launches the work and when that work
     * was already started, so callers cannot tell these two cases apart.
     */
    fun resumePreparation(
        contextId: Int,
        callback: ((BaseSharePackage?) -> Unit)?,
        scope: LifecycleCoroutineScope,
    ): Boolean {
        val prep = preparations[contextId] ?: return false
        // 每个准备任务只启动一次
        synchronized(prep) {
            // The check and the set happen under one lock, so of two concurrent calls only the one
            // that flips the flag goes on to launch.
            if (prep.prepareStarted) return true
            prep.prepareStarted = true
        }
        CoroutineLauncher.launch(
            scope,
            Dispatchers2.default,
            block = PreparedCallbackAction(prep, callback),
        )
        return true
    }

    fun openShare(
        fragment: Fragment,
        context: HostActivity,
        image: DmCanvasSendImage,
        path: String,
        displaySource: Int,
        intentType: IntentType?,
        scene: String?,
        prompt: String,
        payload: ByteString,
        watermark: Boolean,
        contextId: Int,
        messageTrackContext: CanvasSendMessageTrackContext,
        callback: ((BaseSharePackage?) -> Unit)?,
    ): Boolean {
        val result = WatermarkService.chosenSource(path, image)
        // An empty source stops the method before it logs or registers anything, so no preparation
        // is left behind.
        if (result.isEmpty()) return false

        CanvasLogger.log(
            "share",
            "open sourceType=$displaySource watermark=$watermark send=" +
                "${CanvasLogger.quote(image.prompt)} input=${CanvasLogger.quote(path)} chosen=" +
                "${CanvasLogger.quote(result)} size=${image.width}x${image.height}",
        )

        // Without a ShareFeature the method returns false, and still nothing has been registered.
        val shareFeature = ShareFeature.Companion.current() ?: return false

        // The preparation is registered before the sheet is built, so resumePreparation can find
        // it by contextId. It stays in the map even if createShareSheet fails.
        val preparation = if (watermark) {
            WatermarkPreparation(context, image, result, scene).also {
                preparations[contextId] = it
            }
        } else null

        val scope = fragment.lifecycleScope
        val builder = SharePackageBuilder()

        builder.setType("ai_canvas_image")

        val parcel = SendMessageEventParcel(
            messageTrackContext.enterFrom,
            null,
            null,
            messageTrackContext.conversationId,
            null,
            messageTrackContext.toJsonString(),
            22,
        )

        // The branches are checked in order, so a sticker intent takes the sticker task even when
        // watermark is true. In that case a preparation is still registered but goes unused by the
        // send task.
        when {
            intentType != null && intentType.isSticker() -> {
                val adapter = StickerSendAdapter(StickerSendCoroutine(image, intentType, scope))
                builder.setDynamicTask(SendMessageTemplateDynamicTask(StickerSendTask(adapter), parcel, null, null, payload, 12))
            }
            watermark -> {
                // This cannot fail, because watermark being true means a preparation was created
                // above.
                val requiredPreparation = requireNotNull(preparation)
                // The template lambda suspends on the preparation when the message is sent, so the
                // card uses the prepared image rather than the original.
                val task = SendMessageTemplateDynamicTask(
                    { text -> buildDeferredWatermarkSendTask(requiredPreparation, prompt, text) },
                    parcel, null, null, payload, 12,
                )
                task.attachmentsProvider = AwS532S0100000_29_I1(requiredPreparation, 41)
                builder.setDynamicTask(task)
            }
            // The prompt card appears only when the gate is open, the image has a
            // promptAttachment, the prompt is not blank and the send text equals the prompt
            // exactly. For example, prompt "cat" with text "cat " gives no prompt card.
            displaySource == 1802 -> {
                val attachments = WatermarkService.attachmentsFor(image)
                builder.setDynamicTask(
                    SendMessageTemplateDynamicTask(
                        { text ->
                            val canShowPromptCard = CanvasGateConfig.canShow() && image.promptAttachment != null &&
                                !prompt.isBlank() && text == prompt
                            val template = PictureCardBuilder.build(image, canShowPromptCard, MapUtils2.empty(), null)
                            Pair("canvas_ai_image", template)
                        },
                        parcel, null, attachments, payload, 4,
                    ),
                )
            }
            else -> {
                val attachments = WatermarkService.attachmentsFor(image)
                builder.setDynamicTask(SendMessageTemplateDynamicTask(PlainSendCoroutine(image), parcel, null, attachments, payload, 4))
            }
        }

        val sharePackage: BaseSharePackage = AiCanvasSharePackage(builder, result, image.width, image.height, watermark).apply {
            extras.putBoolean("cancel_story_share_toast", true)
            extras.putBoolean("key_force_share_panel_divider", true)
            extras.putBoolean("key_force_share_panel_action_compact", true)
            extras.putInt("context_id", contextId)
            if (watermark) {
                // Only watermarked shares ask the panel to wait for readiness, which matches the
                // deferred send task above.
                extras.putBoolean("key_wait_for_share_ready", true)
            }
        }

        ViewUtils.setExtra("enter_from", "chat", sharePackage.extras)
        ViewUtils.setExtra("enter_method", "detail_page_share_panel", sharePackage.extras)
        // chat_send_method is written only when the fallback is non-empty. Generation scenes and
        // displaySource 1802 use the fallback; every other case uses chatSendMethod.
        if (messageTrackContext.sendMethodFallback.isNotEmpty()) {
            val sendMethod = if (GenerationCardHelper.isGenerationScene(scene) || displaySource == 1802) {
                messageTrackContext.sendMethodFallback
            } else {
                messageTrackContext.chatSendMethod
            }
            ViewUtils.setExtra("chat_send_method", sendMethod, sharePackage.extras)
        }

        val scopeAction = AwS563S0100000_29_I1(fragment, 37)
        val items = mutableListOf<ShareItem>(
            SaveShareItem(context, scope, result, watermark, scene, scopeAction),
        )

        // The chat item is left out only when both conditions hold. For example, displaySource
        // 2002 with scene null still gets the chat item.
        if (displaySource != 2002 ||
            scene != "canvas_generate_story"
        ) {
            val promptAction = AwS563S0100000_29_I1(fragment, 36)
            items.add(
                ChatShareItem(context, scope, result, watermark, scene, promptAction),
            )
        }

        val config = DownloadController().apply {
            setSharePackage(sharePackage)
            setShowDivider(true)
            setCompactActions(false)
            getItems().addAll(items)
            setResultCallback(ShareResultCallback(callback))
        }
        val panelConfig = SharePanelConfig(config)

        // ActiveSession is set before the sheet is created and stays set even if createShareSheet
        // returns null, in which case this method returns false.
        ActiveSession.contextId = contextId
        return shareFeature.createShareSheet(context, panelConfig) != null
    }

    /**
     * Yields (null, null) when preparation produces nothing. Otherwise it builds the card from
     * prepared.image, using the same prompt-card rule as the 1802 branch.
     */
    private suspend fun buildDeferredWatermarkSendTask(
        preparation: WatermarkPreparation,
        prompt: String,
        text: Any?,
    ): Pair<String?, PictureCardTemplate?> {
        val prepared = preparation.prepare()
            ?: return Pair(null, null)

        val image = prepared.image
        val canShowPromptCard = CanvasGateConfig.canShow() && image.promptAttachment != null &&
            !prompt.isBlank() && text == prompt
        val template = PictureCardBuilder.build(image, canShowPromptCard, MapUtils2.empty(), null)
        return Pair("canvas_ai_image", template)
    }
}
