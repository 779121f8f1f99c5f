/*
 * Rebuilds the text sticker models of a CreativeModel from an NLE model. applyTextStickers repairs
 * each text sticker segment the converter cannot restore itself, by matching its font and
 * effect-style ids against the segment's resources. It writes the rich content back and then
 * converts all tracks on a canvas sized from the screen width. resolveEffect looks effects up
 * locally and, failing that, fetches them through the repository, suspending in awaitCondition.
 */
package com.ss.android.ugc.aweme.service

import X.CreativeLogger
import X.DiagLog
import X.EffectManagerProvider
import X.EffectRepository
import X.EffectStore
import X.NleDataHelper
import X.NleTextStickerConverter
import X.ResourceIdResolver
import X.TextStickerLazyConfig
import X.UrsHashParser
import android.util.Size
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.interfaces.INLETextStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class NLETextStickerServiceImpl : INLETextStickerService {
    @JvmField
    var effectRepository: EffectRepository? = null

    @JvmField
    var cachedEditorConfig: EffectStore? = null

    // A negative value selects the lazy delegates, otherwise the instances are cached by hand.
    @JvmField
    val featureFlag: Int = TextStickerLazyConfig.mode

    @JvmField
    val editorConfigLazy: Lazy<EffectStore>? =
        if (featureFlag < 0) lazy { EffectManagerProvider.editorConfig } else null

    @JvmField
    val effectRepositoryLazy: Lazy<EffectRepository>? =
        if (featureFlag < 0) lazy { EffectRepository(getEditorConfig()) } else null

    /**
     * featureFlag and the lazy fields are fixed at construction, so a negative flag guarantees the
     * lazy is non-null and the !! cannot fail.
     */
    fun getEditorConfig(): EffectStore {
        if (featureFlag < 0) return editorConfigLazy!!.value
        return cachedEditorConfig ?: (EffectManagerProvider.editorConfig).also {
            cachedEditorConfig = it
        }
    }

    /**
     * The repository is built from getEditorConfig, so asking for the repository first also
     * creates the editor config.
     */
    fun getEffectRepository(): EffectRepository {
        if (featureFlag < 0) return effectRepositoryLazy!!.value
        return effectRepository ?: EffectRepository(getEditorConfig()).also {
            effectRepository = it
        }
    }

    // Suspends until the started request reports its result; resumes with false when it could not be started.
    private suspend fun awaitCondition(
        resume: ((Boolean) -> Unit) -> Boolean
    ): Boolean = suspendCancellableCoroutine { cont ->
        val resumed = AtomicBoolean(false)
        val onResult: (Boolean) -> Unit = { success -> resumeOnce(resumed, cont, success) }
        // Cancellation sets the flag, so a result that arrives afterwards is dropped instead of
        // resuming a cancelled continuation.
        cont.invokeOnCancellation { resumed.set(true) }
        // A false return means the fetch was not started and no result will come, so the coroutine
        // resumes with false at once.
        if (!resume(onResult)) {
            resumeOnce(resumed, cont, false)
        }
    }

    suspend fun resolveEffect(ursHash: String): Effect? {
        if (ursHash.isBlank()) return null
        val panelInfo = UrsHashParser.parsePanelAndResourceId(ursHash)
        val panel = panelInfo?.first
        val resId = panelInfo?.second
        val effectId = UrsHashParser.parseEffectId(ursHash)
        // Prefers the panel-and-resource lookup and falls back to the effect id only when that
        // lookup is impossible or finds nothing; a hash that yields a panel but an empty resource
        // id goes straight to getEffectById.
        fun find(): Effect? =
            (if (!panel.isNullOrEmpty() && !resId.isNullOrEmpty()) {
                getEditorConfig().getEffectByResource(panel, resId)
            } else null)
                ?: (if (!effectId.isNullOrEmpty()) getEditorConfig().getEffectById(effectId) else null)

        find()?.let { return it }
        if (!panel.isNullOrEmpty() && !resId.isNullOrEmpty()) {
            // The Boolean from awaitCondition is not read; the fetch counts as useful only if find
            // returns an effect afterwards.
            awaitCondition { onResult ->
                getEffectRepository().fetchByResource(panel, resId, onResult)
            }
            find()?.let { return it }
        }
        if (!effectId.isNullOrEmpty()) {
            awaitCondition { onResult ->
                getEffectRepository().fetchById(effectId, onResult)
            }
            find()?.let { return it }
        }
        DiagLog.info(
            CreativeLogger.INSTANCE,
            "AutoPickTextDiag",
            "applyTextStickersFromNLE effectResolveFail ursHash=${NleDataHelper.hash(ursHash)} panel=${panel.orEmpty()}" +
                " resId=${resId.orEmpty()} effectId=${effectId.orEmpty()}"
        )
        return null
    }

    override suspend fun applyTextStickers(
        model: NLEModel,
        creativeModel: CreativeModel,
        screenWidth: Int,
    ) {
        DiagLog.info(
            CreativeLogger.INSTANCE,
            "AutoPickTextDiag",
            "applyTextStickersFromNLE start screenWidth=$screenWidth ${NleDataHelper.describeModel(model, 6)} " +
                NleDataHelper.describeList(8, creativeModel.stickerModel.textStickerModels)
        )
        val idResolver = ResourceIdResolver(this)
        // A non-positive width falls back to 1080; with a canvas ratio of 0.5625 the height is
        // 1080 / 0.5625 = 1920, truncated by toInt.
        val width = screenWidth.takeIf { it > 0 } ?: 1080
        val height = (width / model.getCanvasRatio()).toInt()
        val canvasSize = Size(width, height)
        // A track counts as text only when the main segment of its first slot is a text sticker; a
        // track with no slots is skipped.
        val textTracks = model.getTracks().filter { track ->
            NLESegmentTextSticker.dynamicCast(track.getSlots().getOrNull(0)?.getMainSegment()) != null
        }
        for (track in textTracks) {
            for (slot in track.getSortedSlots()) {
                val segment = NLESegmentTextSticker.dynamicCast(slot.getMainSegment()) ?: continue
                val content = NLETextRichContent.fromJsonStr(segment.getRichContent())
                // An exception from restoreResources is treated like a null result, so the segment
                // falls through to the manual repair below.
                val reverse = try {
                    NleTextStickerConverter.restoreResources(segment, idResolver, content.richText)
                } catch (_: Exception) {
                    null
                }
                // A non-null result means the converter restored the resources itself, and the
                // segment is left untouched.
                if (reverse != null) continue
                // Each id comes from the parsed rich text data first, and from the raw label
                // attribute only when that is blank.
                var fontId = content.richTextData.font?.first?.trim().orEmpty()
                if (fontId.isBlank()) {
                    fontId = NleTextStickerConverter.extractAttribute(content.richText, "font")
                }
                var effectId = content.richTextData.effectStyle?.first?.trim().orEmpty()
                if (effectId.isBlank()) {
                    effectId = NleTextStickerConverter.extractAttribute(content.richText, "effectStyle")
                }
                val targetFontId = idResolver.resolve(fontId)
                val targetEffectId = idResolver.resolve(effectId)
                val resources = segment.getRichContentResources()
                // Both sides are resolved before comparing, so a resource with a different raw id
                // that resolves to the same target still matches; one resource can set both font
                // and effect style.
                resources?.forEach { resource ->
                    val resolved = idResolver.resolve(resource.getResourceId())
                    if (targetFontId == resolved) {
                        content.richTextData.setFont(Pair(fontId, resource.getResourceFile()))
                    }
                    if (targetEffectId == resolved) {
                        content.richTextData.setEffectStyle(Pair(effectId, resource.getResourceFile()))
                    }
                }
                // The rich content is written back before conversion because the converter reads
                // these segments again through model.getTracks().
                content.richText = content.richTextData.toLabelStr()
                segment.setRichContent(content.toJsonStr())
            }
        }
        // Conversion takes every track of the model, not only the filtered text tracks.
        val textStickerModels =
            NleTextStickerConverter.convertToTextStickerModels(canvasSize, model.getTracks(), idResolver)
        creativeModel.stickerModel.textStickerModels = ArrayList(textStickerModels)
        DiagLog.info(
            CreativeLogger.INSTANCE,
            "AutoPickTextDiag",
            "applyTextStickersFromNLE end ${NleDataHelper.describeList(8, textStickerModels)}"
        )
    }
}

/**
 * compareAndSet lets only the first of success, start failure or cancellation take effect, so the
 * continuation resumes at most once.
 */
private fun resumeOnce(resumed: AtomicBoolean, cont: CancellableContinuation<Boolean>, value: Boolean) {
    if (resumed.compareAndSet(false, true)) {
        cont.resume(value)
    }
}
