/*
 * Builds the preview sticker layer when run. It gets a container view from a ViewStub or from an
 * existing FrameLayout, sizes it from position, and attaches it to the shared sticker canvas
 * controller as a preview container. It then feeds the canvas the publish model's stickers in z
 * order after filtering. All three model providers return the same VideoPublishEditModel, and the
 * time bounds stay behind the supplied lambdas. run wraps the work in a trace and lets a crash
 * guard decide whether an error propagates.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.StickerContainerService
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import online.lihon.tiktok.R

/**
 * 把预览区贴纸容器挂载到画布上，并把发布模型中的贴纸过滤后交给预览容器。
 */
class StickerLayoutRunnable(
    val scale: Float,
    val stub: ViewStub?,
    val position: FrameLayout.LayoutParams,
    val container: FrameLayout?,
    val host: HostActivity,
    val lifecycleOwner: LifecycleOwner,
    val model: VideoPublishEditModel,
    val pageName: String?,
    val startTimeProvider: () -> Long,
    val endTimeProvider: () -> Long,
    val onLayoutReady: ((View) -> Unit)?
) : Runnable {

    fun buildSticker() {
        // —— 1) inflate stub，或显示已有容器 ——
        val containerView: FrameLayout
        // The stub takes priority over container; if the inflated view or the container is null,
        // the method returns before attaching anything and onLayoutReady is not called.
        if (stub != null) {
            stub.setLayoutResource(R.layout.sticker_preview_container)
            containerView = ViewUtil.inflate(stub) as FrameLayout? ?: return
        } else {
            containerView = container ?: return
            // 0 is View.VISIBLE, so a hidden container is shown.
            ViewUtil.setVisibility(0, containerView)
        }

        // —— 2) 为容器赋位置尺寸（保持 position 的 margin） ——
        val lp = FrameLayout.LayoutParams(position.width, position.height).apply {
            // Width, height, the four margins and marginStart are taken from position so the
            // container sits where position places it.
            topMargin = position.topMargin
            leftMargin = position.leftMargin
            rightMargin = position.rightMargin
            bottomMargin = position.bottomMargin
            marginStart = position.marginStart
        }
        val stickerContainer = StickerContainerService
            .get()
            .stickerCanvasController
        ViewUtil.setLayoutParams(containerView, lp)

        // —— 3) 挂画布 ——
        val optimizationEnabled = StickerPreviewExperiment.isEnabled()
        // The canvas gets the container, its size with scale, and the host; the time providers are
        // passed as lambdas, so they are evaluated when the canvas asks for them, not here.
        stickerContainer.attach(
            InteractStickerCommonParam(
                InteractContainerType.PREVIEW,
                containerView,
                StickerSizeParams(position.width, position.height, scale),
                host,
                StickerActionHolder(
                    editModelProvider = { model },
                    canvasModelProvider = { model },
                    previewModelProvider = { model },
                    enableOptimization = optimizationEnabled
                ),
                startTime = startTimeProvider,
                endTime = endTimeProvider,
                hostProvider = { host },
                previewHostProvider = { host },
                lifecycleOwner = lifecycleOwner
            )
        )

        // —— 4) 发布数据 → 过滤 → 刷新 ——
        val stickers = ListUtils
            .sort(
                compareBy<StickerModel> { it.baseStickerModel.zIndex },
                ProductStickerExtractorHelper.extractSticker(model.creativeModel.stickerModel)
            )
            .filter { it !is TextStickerModel || !it.isVERenderSticker }
            .let {
                // ADD_YOURS stickers are dropped only when the setting is nonzero and the page is
                // the post preview page; the cast throws if the setting value is not a Number.
                if ((ConfigHolder.setting.value as Number).toInt() != 0 && pageName == "video_post_page_preview_page") {
                    it.filter { m -> m.stickerType != StickerType.ADD_YOURS }
                } else {
                    it
                }
            }

        // structs keeps the order of stickers, so refresh gets two parallel lists; for zIndex 3, 1
        // and 2 where the zIndex 2 one is a text sticker with isVERenderSticker set, both lists
        // hold zIndex 1 then zIndex 3.
        val structs = stickers.map { it.interactStickerStruct }
        stickerContainer.refresh(structs, stickers, null, null)

        // Reached only after refresh, with the container that was inflated or reused.
        onLayoutReady?.invoke(containerView)
    }

    override fun run() {
        // begin and end use the same label string, passed as it stands.
        TraceLogger.begin("NewEnginePublishKtBridge@78c0.buildSticker\$1")
        try {
            buildSticker()
        } catch (e: Throwable) {
            // An error the guard handles is swallowed and run returns normally; any other error is
            // rethrown.
            if (!CrashGuard.handle(e)) {
                throw e
            }
        }
        TraceLogger.end("NewEnginePublishKtBridge@78c0.buildSticker\$1")
    }
}
