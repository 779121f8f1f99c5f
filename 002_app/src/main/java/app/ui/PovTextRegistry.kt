/*
 * Keeps generated-text state for each edit model: one generator, the set of AI-produced texts,
 * and, for each such text, the map and extra string that came with it. Every map is a WeakHashMap
 * keyed by the edit model, and the methods here synchronize on the map they touch. putTexts
 * records a result, getAiTexts merges those texts with unchanged AI stickers, and buildParams uses
 * that set to keep AI texts out of request parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import java.util.WeakHashMap

object PovTextRegistry {
    val generators = WeakHashMap<VideoPublishEditModel, PovGenerationManager>()
    val textMaps = WeakHashMap<VideoPublishEditModel, Map<String, ExtraValue2>>()
    val aiTextSets = WeakHashMap<VideoPublishEditModel, Set<String>>()
    val extraTexts = WeakHashMap<VideoPublishEditModel, Map<String, String>>()
    val nestedTextMaps = WeakHashMap<VideoPublishEditModel, Map<String, Map<String, ExtraValue2>>>()

    fun putTextMap(videoEditModel: VideoPublishEditModel, map: Map<String, ExtraValue2>) {
        synchronized(textMaps) {
            textMaps[videoEditModel] = map
        }
    }

    fun putTexts(
        videoEditModel: VideoPublishEditModel,
        povResult: CachedResult,
        textMap: Map<String, ExtraValue2>
    ) {
        // Item texts and group texts are flattened into one list, then blanks are dropped and
        // duplicates collapse: items "a", "" with group ["a","b"] give {"a","b"}.
        val texts = povResult.items.map { it.text } + povResult.groups.flatMap { it.texts }
        val normalized = texts.filter { it.isNotBlank() }.toSet()
        // Each lock is taken on its own, so a reader can see a text in the AI set before its map
        // or extra text is stored.
        synchronized(aiTextSets) {
            val old = aiTextSets[videoEditModel] ?: emptySet()
            aiTextSets[videoEditModel] = CollectionDiffUtils.combine(old, normalized)
        }
        synchronized(nestedTextMaps) {
            // The stored map is copied and the copy is written back, so a map handed out earlier
            // is not changed.
            val current = nestedTextMaps[videoEditModel]?.toMutableMap() ?: mutableMapOf()
            // Every text of this result points at the same textMap, and a text seen in an earlier
            // result is overwritten by the later one.
            normalized.forEach { current[it] = textMap }
            nestedTextMaps[videoEditModel] = current
        }
        synchronized(extraTexts) {
            val current = extraTexts[videoEditModel]?.toMutableMap() ?: mutableMapOf()
            normalized.forEach { current[it] = povResult.extraText }
            extraTexts[videoEditModel] = current
        }
    }

    fun generatorFor(videoEditModel: VideoPublishEditModel): PovGenerationManager {
        return synchronized(generators) {
            // Created once per model with argument 0, so later calls return the same instance.
            generators.getOrPut(videoEditModel) { PovGenerationManager(0) }
        }
    }

    fun containsAiText(videoEditModel: VideoPublishEditModel, text: String?): Boolean {
        // Null or blank text never counts as AI text.
        if (text.isNullOrBlank()) return false
        return getAiTexts(videoEditModel).contains(text)
    }

    fun getExtraText(videoEditModel: VideoPublishEditModel, text: String): String? {
        return synchronized(extraTexts) {
            extraTexts[videoEditModel]?.get(text)
        }
    }

    fun getAiTexts(videoEditModel: VideoPublishEditModel): Set<String> {
        val result = buildSet<String> {
            synchronized(aiTextSets) {
                addAll(aiTextSets[videoEditModel] ?: emptySet())
            }
        }
        // Text stickers also count when their scene is "ai_text" and their text still equals
        // originalPovText, so an edited sticker drops out.
        val orphanAiTexts = ContentSourceUtils.getTextStickers(videoEditModel)
            .filter { stickerModel: TextStickerModel ->
                val original = stickerModel.compatModel.originalPovText
                val isAiText = stickerModel.compatModel.povScene == "ai_text" && !original.isNullOrBlank()
                isAiText && stickerModel.textStr == original
            }
            .map { it.textStr }
        return result + orphanAiTexts
    }

    fun buildParams(
        videoEditModel: VideoPublishEditModel,
        current: String?,
        extra: String?,
        isRecord: Boolean
    ): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        videoEditModel.mShootWay?.let { way ->
            if (way.isNotBlank()) {
                params["shoot_way"] = TextValue(way)
            }
        }
        // Outside record mode only shoot_way can be set.
        if (isRecord) {
            val aiTexts = getAiTexts(videoEditModel)
            // panel_text is sent only when the current text is not an AI text.
            if (!current.isNullOrBlank() && !aiTexts.contains(current)) {
                params["panel_text"] = TextValue(current)
            }
            val others = ContentSourceUtils.getTextStickers(videoEditModel)
                .filterNot { aiTexts.contains(it.textStr) }
                .map { it.textStr }
                .filter { it.isNotBlank() }
                .toMutableList()
            // remove drops only the first match: ["x","y","x"] with extra "x" leaves ["y","x"].
            if (!extra.isNullOrBlank()) {
                others.remove(extra)
            }
            if (others.isNotEmpty()) {
                params["other_texts"] = NumberValue(others)
            }
        }
        return params
    }
}
