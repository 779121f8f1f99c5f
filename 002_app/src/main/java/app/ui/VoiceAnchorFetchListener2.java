/*
 * Receives an effect-channel fetch result and, for each wanted speaker ID, builds a voice-anchor
 * model from every effect that the scene's sameStream check matches to that ID. Each model is
 * stored in the edit model's vcAnchorModels map, keyed by the wanted ID. The ID list is read from
 * the shared ElementRef when the callback fires, so it reflects the reference's value at that
 * moment. A failed fetch changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.audio.CapcutVoiceAnchorModel;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class VoiceAnchorFetchListener2
implements IFetchEffectChannelListener {
    /**
     * Read through element only inside onSuccess; each entry becomes a key in vcAnchorModels.
     */
    public final ElementRef<List<String>> speakerIds;
    public final CapcutVoiceSyncScene voiceSyncScene;

    public VoiceAnchorFetchListener2(ElementRef<List<String>> elementRef, CapcutVoiceSyncScene capcutVoiceSyncScene) {
        this.speakerIds = elementRef;
        this.voiceSyncScene = capcutVoiceSyncScene;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
    }

    @Override
    public final void onSuccess(Object result) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse)result;
        // A null response or a null effect list leaves the map untouched.
        if (effectChannelResponse != null) {
            List<Effect> allCategoryEffects = effectChannelResponse.getAllCategoryEffects();
            if (allCategoryEffects != null) {
                CapcutVoiceSyncScene capcutVoiceSyncScene = this.voiceSyncScene;
                for (String speakerId : this.speakerIds.element) {
                    for (Effect effect : allCategoryEffects) {
                        // The loop runs speakers times effects; when several effects match one
                        // speaker, each put replaces the previous one, so the last matching effect
                        // wins.
                        if (!capcutVoiceSyncScene.sameStream(VoiceCloneCodec.getSpeakerId(effect), speakerId)) continue;
                        CapcutVoiceAnchorModel capcutVoiceAnchorModel = new CapcutVoiceAnchorModel(null, null, null, null, null, null);
                        capcutVoiceAnchorModel.effectId = effect.getEffectId();
                        String anchorName = EffectExtraParser.getExtraValue(effect, "vc_anchor_name");
                        String iconUrl = "";
                        // A missing anchor name and an empty URL list both fall back to empty
                        // strings, so effectName and effectIconUrl are never set to null here.
                        if (anchorName == null) {
                            anchorName = "";
                        }
                        capcutVoiceAnchorModel.effectName = anchorName;
                        // The field holds the effect's own speaker ID, while the map key stays the
                        // wanted ID from speakerIds.
                        capcutVoiceAnchorModel.speakerId = VoiceCloneCodec.getSpeakerId(effect);
                        String firstUrl = (String)MiniAppHostDefault.getOrNull(0, effect.getIconUrl().getUrlList());
                        if (firstUrl != null) {
                            iconUrl = firstUrl;
                        }
                        capcutVoiceAnchorModel.effectIconUrl = iconUrl;
                        capcutVoiceAnchorModel.resourceId = effect.getResourceId();
                        capcutVoiceAnchorModel.creatorUid = VoiceCloneCodec.getCreatorUid(effect);
                        capcutVoiceSyncScene.getVideoPublishEditModel2().creativeModel.capcutVcTTSModel.vcAnchorModels.put(speakerId, capcutVoiceAnchorModel);
                    }
                }
            }
        }
    }
}
