/*
 * Produces compact diagnostic strings about NLE data for logging without dumping raw content. JSON
 * is reduced to its length and a hash, and a model is reduced to counts plus per-sticker samples
 * of its text tracks. describeNleJson restores JSON into a throwaway NLEEditor and combines both
 * views, while describeCloneDiff compares the text-sticker uuids of two models.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker

object NleDataHelper {
    /**
     * For a 12-character string the output is jsonLen=12 followed by ,jsonHash= and the jsonHash
     * value.
     */
    fun describeJson(json: String?): String {
        if (json.isNullOrEmpty()) return "json=nullOrEmpty"
        return StringBuilderUtils.newBuilder()
            .append("jsonLen=")
            .append(json.length)
            .append(",jsonHash=")
            .append(jsonHash(json))
            .finish()
    }

    fun jsonHash(json: String?): String {
        if (json.isNullOrEmpty()) return "empty"
        // String.hashCode in lowercase hex without leading zeros: for "a", the hash 97 becomes 61.
        // Equal strings give equal hashes, but different strings can collide.
        return Integer.toHexString(json.hashCode())
    }

    /**
     * Walks every slot of every track in track order. A text-sticker slot with a null uuid
     * contributes an empty string, so the list length still equals the sticker count.
     */
    fun collectStickerUuids(model: NLEModel?): List<String> {
        val result = ArrayList<String>()
        model?.tracks.orEmpty().forEach { track ->
            val uuids = track.slots.orEmpty()
                .filter { NLESegmentTextSticker.dynamicCast(it.mainSegment) != null }
                .map { it.uuid.orEmpty() }
            result.addAll(uuids)
        }
        return result
    }

    /**
     * Only the first 8 uuids of each side are printed, but same compares the full lists in order,
     * so the same ids in a different order give same=false.
     */
    fun describeCloneDiff(source: NLEModel?, clone: NLEModel?): String {
        val sourceIds = collectStickerUuids(source)
        val cloneIds = collectStickerUuids(clone)
        return StringBuilderUtils.newBuilder()
            .append("cloneDiff(source=")
            .append(sourceIds.size)
            .append(':')
            .append(sourceIds.take(8))
            .append(",clone=")
            .append(cloneIds.size)
            .append(':')
            .append(cloneIds.take(8))
            .append(",same=")
            .append(sourceIds == cloneIds)
            .append(')')
            .finish()
    }

    fun describeNleJson(maxSamples: Int, json: String?): String {
        if (json.isNullOrEmpty()) return "nleJson=nullOrEmpty"
        // A new editor is made for each call and is used only to parse the JSON.
        val editor = NLEEditor()
        return try {
            editor.restore(json)
            StringBuilderUtils.newBuilder()
                .append("nleJson(")
                .append(describeJson(json))
                .append("),")
                .append(describeNle(editor.model, maxSamples))
                .finish()
        } catch (e: Throwable) {
            // Any Throwable from restoring or describing ends up here, and the result keeps the
            // length and hash and adds the exception class and message.
            StringBuilderUtils.newBuilder()
                .append("nleJson(")
                .append(describeJson(json))
                .append("),restoreError=")
                .append(e.javaClass.simpleName)
                .append(':')
                .append(e.message)
                .finish()
        }
    }

    /**
     * maxSamples must not be negative, since take throws for a negative count.
     */
    fun describeNle(model: NLEModel?, maxSamples: Int): String {
        if (model == null) return "nle=null"
        // A track counts as a text track when its first slot holds a text sticker
        val textTracks = model.tracks.orEmpty().filter {
                NLESegmentTextSticker.dynamicCast(it.slots.getOrNull(0)?.mainSegment) != null
            }
        // All text-sticker slots of a selected track become entries. A track whose first slot is
        // not text is skipped even if later slots are text, and an empty track is also skipped.
        val entries = textTracks.flatMap { track ->
            track.slots.orEmpty()
                .mapNotNull { slot ->
                    NLESegmentTextSticker.dynamicCast(slot.mainSegment)?.let { TextStickerEntry(track, slot, it) }
                }
        }

        // templateType and templateId come from the main track's extras and print empty when there
        // is no main track or no such extra.
        val builder = StringBuilderUtils.newBuilder()
            .append("nle(textTracks=")
            .append(textTracks.size)
            .append(",textSlots=")
            .append(entries.size)
            .append(",templateType=")
            .append(model.mainTrack?.getExtra("using_template_type").orEmpty())
            .append(",templateId=")
            .append(model.mainTrack?.getExtra("using_template_id").orEmpty())
            .append(",samples=")
            .append(
                entries.take(maxSamples).joinToString(";", "[", "]") { entry ->
                    val slot = entry.slot
                    val sticker = entry.sticker
                    // Absent text, text info and timeline source print -1, which is distinct from
                    // a length of 0, while absent effect info prints 0, the same as an empty list.
                    StringBuilderUtils.newBuilder()
                        .append("start=")
                        .append(slot.startTime)
                        .append(",duration=")
                        .append(slot.duration)
                        .append(",kfc=")
                        .append(sticker.keyframes.size)
                        .append(",chars=")
                        .append(sticker.textContent?.length ?: -1)
                        .append(",textInfo=")
                        .append(sticker.textInfo?.length ?: -1)
                        .append(",effect=")
                        .append(sticker.stickerEffectInfo?.size ?: 0)
                        .append(",timeline=")
                        .append(sticker.extra?.getInt("nle_sticker_ui_timeline_source_type", -1) ?: -1)
                        .append(",trackCustom=")
                        .append(entry.track.getExtra("custom_sticker_uuid").orEmpty())
                        .finish()
                }
            )
            .append(')')

        return builder.finish()
    }

    fun describeTextModels(maxSamples: Int, textModels: Collection<*>?): String {
        // Each sampled element is appended as an object after text=, and only a null collection,
        // not an empty one, gives textModels=null.
        if (textModels == null) return "textModels=null"
        return StringBuilderUtils.newBuilder()
            .append("textModels(count=")
            .append(textModels.size)
            .append(",samples=")
            .append(
                textModels.take(maxSamples).joinToString(";", "[", "]") { model ->
                    StringBuilderUtils.newBuilder()
                        .append("text=")
                        .append(model)
                        .finish()
                }
            )
            .append(')')
            .finish()
    }
}
