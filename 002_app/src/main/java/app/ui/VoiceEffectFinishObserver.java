/*
 * Listens for play-status events and reacts only to voice-effect finishes. It parses the current
 * playEntity's config JSON into a VoiceEntityConfig and applies that config to the condition with
 * false.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.VoiceEffectFinishSettingCondition;
import com.bytedance.android.live.effect.playentity.VoiceEntityConfig;

public final class VoiceEffectFinishObserver implements PlayStatusListener {
    /**
     * Mutable and set from outside; while it is null, finishes are ignored.
     */
    public CoHostSession playEntity;
    public final VoiceEffectFinishSettingCondition condition;

    public VoiceEffectFinishObserver(VoiceEffectFinishSettingCondition condition) {
        this.condition = condition;
    }

    @Override
    public void onStart(ApplyType applyType, ApplyStatus2 applyStatus2) {
    }

    @Override
    public void onFinish(ApplyType applyType, ApplyStatus2 applyStatus2) {
        // Finishes of any other apply type are ignored.
        if (applyType != ApplyType.VOICE_EFFECTS) return;

        CoHostSession playEntity = this.playEntity;
        if (playEntity != null) {
            // new VoiceEntityConfig(null) is passed as the default argument to parseOrDefault.
            VoiceEntityConfig config = PropHelper.parseOrDefault(
                    VoiceEntityConfig.class,
                    playEntity.configJson,
                    new VoiceEntityConfig(null)
            );
            condition.applyConfig(config, false);
        }
    }
}
