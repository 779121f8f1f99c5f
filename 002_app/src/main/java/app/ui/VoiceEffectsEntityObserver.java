/*
 * Listens for play-status events and reacts only to voice-effect finishes. It parses the current
 * playEntity's config JSON into a VoiceEntityConfig and starts play on the VoiceEffectsEntity with
 * that config.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.VoiceEffectsEntity;
import com.bytedance.android.live.effect.playentity.VoiceEntityConfig;

public final class VoiceEffectsEntityObserver implements PlayStatusListener {
    /**
     * Mutable and set from outside; while it is null, finishes are ignored.
     */
    public CoHostSession playEntity;
    public final VoiceEffectsEntity entity;

    public VoiceEffectsEntityObserver(VoiceEffectsEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onStart(ApplyType applyType, ApplyStatus2 applyStatus2) {
    }

    @Override
    public void onFinish(ApplyType applyType, ApplyStatus2 applyStatus2) {
        if (applyType != ApplyType.VOICE_EFFECTS) {
            return;
        }
        CoHostSession playEntity = this.playEntity;
        if (playEntity != null) {
            // new VoiceEntityConfig(null) is passed as the default argument to parseOrDefault.
            VoiceEntityConfig config = PropHelper.parseOrDefault(
                    VoiceEntityConfig.class,
                    playEntity.configJson,
                    new VoiceEntityConfig(null)
            );
            this.entity.startPlay(config);
        }
    }
}
