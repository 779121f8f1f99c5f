/*
 * Turns a fetched effect channel into voice anchor entries on the scene's edit model. onSuccess
 * walks each id in callback.element and each effect whose speaker id matches it through
 * scene.matchesSpeaker. For each match it builds a CapcutVoiceAnchorModel from the effect and puts
 * it into ttsAnchorModels under that id; failures are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.audio.CapcutVoiceAnchorModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;

import java.util.List;

public final class VoiceAnchorFetchListener implements IFetchEffectChannelListener {

    public final ValueHolder<List<String>> callback;

    public final CapcutVoiceSyncScene scene;

    public VoiceAnchorFetchListener(ValueHolder<List<String>> callback, CapcutVoiceSyncScene scene) {
        this.callback = callback;
        this.scene = scene;
    }

    @Override
    public final void onFail(ExceptionResult result) {
    }

    @Override
    public final void onSuccess(Object result) {
        EffectChannelResponse response = (EffectChannelResponse) result;
        List<Effect> effects;
        // A null response or a null effect list ends the call without changes.
        if (response == null || (effects = response.getAllCategoryEffects()) == null) {
            return;
        }

        for (String targetCb : callback.element) {
            for (Effect effect : effects) {
                if (scene.matchesSpeaker(VoiceCloneCodec.getSpeakerId(effect), targetCb)) {
                    // When several effects match one id, each match calls put under that same key,
                    // in effect order.
                    CapcutVoiceAnchorModel anchorModel = new CapcutVoiceAnchorModel(null, null, null, null, null, null);
                    ReadTextEffectBean readTextEffectBean = ReadTextEffectParser.parse(effect);

                    anchorModel.effectId = effect.getEffectId();
                    // The name falls back to "" when the parsed bean, its speaker or its anchor
                    // name is null.
                    String effectName = "";
                    if (readTextEffectBean != null && readTextEffectBean.mSpeaker != null) {
                        effectName = readTextEffectBean.mSpeaker.ttsAnchorName;
                        if (effectName == null) {
                            effectName = "";
                        }
                    }

                    anchorModel.effectName = effectName;
                    anchorModel.speakerId = VoiceCloneCodec.getSpeakerId(effect);

                    // Uses the first icon URL, or "" when getOrNull returns null for index 0.
                    String iconUrl = (String) ListUtils3.getOrNull(0, effect.getIconUrl().getUrlList());
                    anchorModel.effectIconUrl = iconUrl != null ? iconUrl : "";

                    anchorModel.resourceId = effect.getResourceId();
                    anchorModel.creatorUid = VoiceCloneCodec.getCreatorUid(effect);

                    scene.getVideoPublishEditModel2().creativeModel.capcutVcTTSModel.ttsAnchorModels.put(targetCb, anchorModel);
                }
            }
        }
    }
}
