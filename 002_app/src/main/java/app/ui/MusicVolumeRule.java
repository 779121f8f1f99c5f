/*
 * Decides whether a music volume rule applies. The rule is considered only when no recording with
 * volume exists, voice volume is exactly 0, music is present with volume above 0, and
 * MusicRuleExperiment is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

/**
 * 音乐音量规则
 * 根据录制原声、音量和音乐状态判断规则是否适用
 */
public final class MusicVolumeRule {

    public static final boolean shouldApply(VideoPublishEditModel editModel) {
        // 无带音量的录制、原声音量为 0、有音乐且音乐音量大于 0，且实验未开启
        if (!editModel.hadRecordWithVolume() && editModel.getVoiceVolume() == 0.0F && editModel.hasMusic()
                && editModel.getMusicVolume() > 0.0F && !MusicRuleExperiment.isEnabled()) {
            // 检查音乐 ID
            String musicId = editModel.getMusicId();
            if (musicId != null && musicId.length() != 0) {
                // 检查音乐状态 Map
                Map<String, Integer> statusMap = EditModelChecker.musicStatusMap;
                if (statusMap.containsKey(editModel.getMusicId())) {
                    // 检查音乐状态
                    Integer status = statusMap.get(editModel.getMusicId());
                    // A status of 1 or 2 for this music id blocks the rule. A null or empty id, an
                    // absent entry, or any other status such as 3 falls through to true.
                    if (status != null && status.intValue() == 1) {
                        return false;
                    }

                    Integer currentStatus = statusMap.get(editModel.getMusicId());
                    if (currentStatus != null && currentStatus.intValue() == 2) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
