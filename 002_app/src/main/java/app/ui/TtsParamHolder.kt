/*
 * Presents a TextStickerData as a TTSAudioParam by copying each field from the sticker data into
 * one cached param object on every getParam, and back again on setParam. The sticker data holds
 * the state, and the param object is a reused view of it. Callers are expected to get the param,
 * change it, then pass it to setParam so the changes reach the data.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.gamora.editor.audio.tts.base.model.TTSAudioParam

/**
 * TTS parameter holder that proxies getters/setters between a [TextStickerData]
 * and a [TTSAudioParam].
 */
class TtsParamHolder(
    private val data: TextStickerData
) : TtsParamProvider<TTSAudioParam, TextStickerData> {

    /**
     * Created on the first getParam and reused after that, so every call returns the same instance
     * and refills it from data, overwriting any edits that were not written back through setParam.
     */
    private var _param: TTSAudioParam? = null

    override fun getParam(): TTSAudioParam {
        // These defaults apply only when the object is first built and are all overwritten by the
        // copy below, so callers never see them.
        val param = _param ?: TTSAudioParam(
            startTime = 0,
            endTime = 0,
            audioTrackDuration = 0,
            audioTrackIndex = -1,
            audioTrackFilePath = null,
            nleUuid = "",
            hasReadTextAudio = false,
            audioPathList = ArrayList(),
            audioText = null,
            voiceAnchorName = null,
            voiceEffectId = null,
            ttsAnchorReleaseDate = 0L,
            speakerID = null,
            ttsHashTagIds = ArrayList()
        ).also { _param = it }

        param.startTime = data.startTime
        param.endTime = data.endTime
        param.audioTrackDuration = data.audioTrackDuration
        param.audioTrackIndex = data.audioTrackIndex
        param.audioTrackFilePath = data.audioTrackFilePath
        param.nleUuid = data.nleUuid
        param.hasReadTextAudio = data.hasReadTextAudio
        param.audioPathList = data.audioPathList
        param.audioText = data.audioText
        param.voiceAnchorName = data.voiceAnchorName
        param.voiceEffectId = data.voiceEffectId
        param.ttsAnchorReleaseDate = data.ttsAnchorReleaseDate
        param.speakerID = data.speakerID
        param.ttsHashTagIds = data.ttsHashTagIds

        return param
    }

    /**
     * Writes every field back into data, then may force hasReadTextAudio to true no matter what
     * the param carried.
     */
    override fun setParam(param: TTSAudioParam) {
        data.startTime = param.startTime
        data.endTime = param.endTime
        data.audioTrackDuration = param.audioTrackDuration
        data.audioTrackIndex = param.audioTrackIndex
        data.audioTrackFilePath = param.audioTrackFilePath
        data.nleUuid = param.nleUuid
        data.hasReadTextAudio = param.hasReadTextAudio
        data.audioPathList = param.audioPathList
        data.audioText = param.audioText
        data.voiceAnchorName = param.voiceAnchorName
        data.voiceEffectId = param.voiceEffectId
        data.ttsAnchorReleaseDate = param.ttsAnchorReleaseDate
        data.speakerID = param.speakerID
        data.ttsHashTagIds = param.ttsHashTagIds

        // Mark the TTS read as active if both audio track and speaker are present
        val audioTrackFilePath = param.audioTrackFilePath
        // Example: a path of "a.mp3" with speaker "s1" sets hasReadTextAudio to true even if the
        // param held false; if either value is null or fails StringUtils.hasText, the value copied
        // from the param stays.
        if (audioTrackFilePath != null && StringUtils.hasText(audioTrackFilePath)) {
            val speakerID = param.speakerID
            if (speakerID != null && StringUtils.hasText(speakerID)) {
                data.hasReadTextAudio = true
            }
        }
    }

    /**
     * Returns the wrapped instance itself, so anything written by setParam can be seen through it.
     */
    override fun getData(): TextStickerData = data
}
