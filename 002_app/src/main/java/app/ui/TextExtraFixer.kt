/*
 * Repairs an editing model in place and tallies what it changed. fixAudioTracks re-reads negative
 * durations from audio files and fills missing music ids on audio-track slots.
 * fixTextStickerTracks forces the sticker/TEXT type extras on any track holding text-sticker
 * segments, then fills the slot type and text extras. Each call returns a fresh counter object.
 * Extras are read through the two string helpers, which turn a throwing or null lookup into an
 * empty string, so blank means missing. countSlotsPastMainEnd only reads the model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import java.util.concurrent.TimeUnit

/**
 * 修复草稿 model 中音频轨道与文字贴纸轨道缺失或异常的 extra 信息。
 */
object TextExtraFixer {

    fun fixAudioTracks(model: NLEModel): AIChatEditorAudioFixResult {
        val result = AIChatEditorAudioFixResult()

        model.tracks.filter { it.isAudioTrack() }.forEach { track ->
            result.audioTrackCount++
            track.slots.forEach { slot ->
                val audio = NLESegmentAudio.dynamicCast(slot.mainSegment) ?: return@forEach
                // return@forEach leaves only this slot's lambda, so the loop moves on to the next
                // slot; slots without an audio segment or file are not counted.
                val avFile = audio.avFile ?: return@forEach
                result.audioFileCount++

                // 时长为负时从音频文件重新读取（毫秒转微秒）
                if (avFile.duration < 0L) {
                    result.invalidDurationCount++
                    val durationMs = readAudioDurationMs(avFile.resourceFile)
                    if (durationMs != null) {
                        // For example, a reader result of 1500 ms becomes 1,500,000 µs; a null
                        // result is counted as a failure and the negative duration stays.
                        val durationUs = TimeUnit.MILLISECONDS.toMicros(durationMs.toLong())
                        if (durationUs > 0L) {
                            avFile.duration = durationUs
                            result.patchedDurationCount++
                        } else {
                            result.failedDurationCount++
                        }
                    } else {
                        result.failedDurationCount++
                    }
                }

                // 缺少音乐 id 时从资源 extra 或资源 id 补齐
                if (getSlotExtraString(slot, "ep_audio_music_id").isBlank()) {
                    // A throwing getExtra is treated like a blank value, and both fall back to the
                    // file's resourceId.
                    var musicId = runCatching { audio.resource?.getExtra("biz_res_id") }.getOrNull()
                    if (musicId.isNullOrBlank()) {
                        musicId = audio.avFile?.resourceId
                    }
                    // Only a non-blank normalized id is written; if normalization yields blank or
                    // null, the slot stays without an id and nothing is counted.
                    val normalizedId = MusicIdUtils.normalizeMusicId(musicId)
                    if (!normalizedId.isNullOrBlank()) {
                        slot.setExtra("ep_audio_music_id", normalizedId)
                        result.patchedMusicIdCount++
                    }
                }
            }
        }

        return result
    }

    fun fixTextStickerTracks(model: NLEModel): AIChatEditorTextExtraFixResult {
        val result = AIChatEditorTextExtraFixResult()

        // A track qualifies when at least one slot's main segment casts to a text sticker; its
        // other slots are ignored below, and tracks with none are skipped without being counted.
        model.tracks.orEmpty().forEach { track ->
            val textSlots = track.slots.orEmpty()
                .mapNotNull { slot ->
                    val sticker = NLESegmentTextSticker.dynamicCast(slot.mainSegment) ?: return@mapNotNull null
                    slot to sticker
                }
            if (textSlots.isEmpty()) return@forEach

            result.textTrackCount++
            var trackChanged = false
            var trackTypeExtraChanged = false

            // The three track-level fields are checked and rewritten independently, so one track
            // can add to several patched counters but to patchedTrackCount at most once.
            if (track.extraTrackType != NLETrackType.STICKER) {
                track.extraTrackType = NLETrackType.STICKER
                trackChanged = true
                result.patchedExtraTrackTypeCount++
            }
            if (getTrackExtraString(track, "track_type") != "sticker") {
                track.setExtra("track_type", "sticker")
                trackChanged = true
                result.patchedVeTrackTypeCount++
            }
            if (getTrackExtraString(track, "StickerTrackType") != "TEXT") {
                track.setExtra("StickerTrackType", "TEXT")
                trackChanged = true
                trackTypeExtraChanged = true
                result.patchedStickerTrackTypeCount++
            }
            if (trackTypeExtraChanged || trackChanged) {
                result.patchedTrackCount++
            }

            textSlots.forEach { (slot, sticker) ->
                result.textSlotCount++

                val typeValue = getSlotExtraString(slot, "text_slot_type")
                // Existing SUBTITLE and AI_CAPTION labels are kept; any other value, including
                // blank, becomes TEXT_STICKER.
                if (typeValue != "TEXT_STICKER" &&
                    typeValue != "SUBTITLE" &&
                    typeValue != "AI_CAPTION"
                ) {
                    slot.setExtra("text_slot_type", "TEXT_STICKER")
                    result.patchedTextSlotTypeCount++
                }

                val content = sticker.content.orEmpty()
                // Existing slot text is never overwritten; it is filled only when blank and the
                // sticker content is not blank.
                if (content.isNotBlank() &&
                    getSlotExtraString(slot, "text").isBlank()
                ) {
                    slot.setExtra("text", content)
                    result.patchedSlotTextCount++
                }
            }
        }

        return result
    }

    /**
     * 返回非主轨道中 endTime > mainTrack.maxEnd 的 slot 数量（endTime 为 -2 的不计入）。
     */
    fun countSlotsPastMainEnd(model: NLEModel): Int {
        // Without a main track there is no end to compare against, so zero is returned.
        val mainEnd = model.mainTrack?.maxEnd ?: return 0
        var count = 0
        model.tracks.filter { !it.mainTrack }.forEach { track ->
            track.slots.forEach { slot ->
                if (slot.endTime.toInt() != -2 && slot.endTime > mainEnd) {
                    count++
                }
            }
        }
        return count
    }

    fun getTrackExtraString(track: NLETrack, key: String): String =
        runCatching { track.getExtra(key) }.getOrNull().orEmpty()

    fun getSlotExtraString(slot: NLETrackSlot, key: String): String =
        runCatching { slot.getExtra(key) }.getOrNull().orEmpty()

    // 读取音频文件时长（毫秒），路径为空、读取失败或时长不为正时返回 null
    private fun readAudioDurationMs(path: String?): Int? {
        if (path.isNullOrBlank()) return null
        // Exceptions and a null reader result both collapse to 0, which takeIf then turns into
        // null.
        return runCatching { AudioFileInfoReader.read(path)?.durationMs ?: 0 }
            .getOrDefault(0)
            .takeIf { it > 0 }
    }
}
