/*
 * Reports TTS voice use for a TTSFragment, one report for each text effect bean whose position is
 * listed. For each such bean it gathers the speaker id, the effect's from_tag extra and the effect
 * id. It also checks whether the voice was cloned by the signed-in user, builds common params from
 * the fragment's publish edit model, and calls TtsReporter.reportVoiceUse. A bean is not reported
 * when the fragment has no publish edit model.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.ui.TTSFragment

/**
 * TTSFragment 的 TTS 使用上报回调
 * useTtsIndexList 中的序号从 1 开始，对应列表下标 + 1
 */
class TtsReportListener(
    private val fragment: TTSFragment
) : ReportListener {

    override fun reportTtsUsage(ttsType: Int, useTtsIndexList: List<Int>) {
        var idx = 0
        val list = fragment.textEffectBeans
        for (item in list) {
            // For example, the third bean has idx 2, so it is reported when the list contains 3.
            val index = idx + 1
            val index2 = idx
            if (useTtsIndexList.contains(index)) {
                // Reads the same bean again through ListProtector at its 0-based index.
                val voiceData = ListProtector.get(fragment.textEffectBeans, index2)
                val speakerId = voiceData.mSpeaker?.speakreID ?: ""
                val effect = voiceData.effect
                val fromTag = if (effect != null) {
                    EffectExtraParser.getExtra(effect, "from_tag") ?: ""
                } else ""
                val effect2 = voiceData.effect
                val clonePattern = if (effect2 != null) {
                    VoiceCloneCodec.getOwnerUserId(effect2)
                } else null
                // own is 1 when the effect's clone owner id equals the signed-in user's id; when
                // both are null they also compare equal.
                val own = if (clonePattern == (AccountServiceHolder.getUserService() as UserInfoProvider).curUserId) 1 else 0
                val ttsModel = fragment.getPublishEditModel()
                if (ttsModel != null) {
                    val commonParams = ShortVideoCommonParams(
                        ttsModel.mShootWay,
                        ContentSourceUtils.getContentSource(ttsModel),
                        ContentSourceUtils.getContentType(ttsModel),
                        ttsModel.creationId,
                        0, 0, 0, 0, "", null, "", "", ""
                    )
                    // The user's own cloned voice is reported under the fixed name "AI voice"
                    // instead of the effect name.
                    val effectName = if (own == 1) "AI voice" else voiceData.effect.name
                    val ttsReporter = TtsReporter.INSTANCE
                    val effect3 = voiceData.effect
                    val effectId = effect3?.effectId ?: ""
                    val ttsModel2 = fragment.getPublishEditModel()
                    // True only when every link down to pugcTemplateData exists and it marks the
                    // data as from a created template; any missing link gives false.
                    val isCreateTemplate = ttsModel2?.creativeModel?.pugcTemplateData?.isFromCreateTemplate == true
                    TtsReporter.reportVoiceUse(ttsReporter, speakerId, commonParams, "1", fromTag, own, effectId, "default", "", effectName, isCreateTemplate, 516)
                }
            }
            idx = index
        }
    }
}
