/*
 * Copies creation-context fields from an AigcGenerationPayload into a writable AIGC generation
 * model, leaving the model untouched for any other context type. Empty ids never overwrite
 * existing values. playId and the cameo fields are written only to the theater model subtype, and
 * the remix mode integer is converted through RemixModeMapper.
 */
package com.ss.android.ugc.aweme.theater.creation.generation.workflow;

import helpers.AigcGenerationPayload;
import app.ui.ContextProvider6;
import helpers.RemixModeMapper;

import com.ss.android.ugc.aweme.aikit.api.create.model.CreationBusinessPayloadSyncer;
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;
import com.ss.android.ugc.aweme.theater.model.WritableAITheaterGenerationModel;

public final class AITheaterCreationBusinessPayloadSyncer implements CreationBusinessPayloadSyncer {
    @Override
    public void syncBusinessPayload(ContextProvider6 contextProvider, WritableAIGCGenerationModel generationModel) {
        if (!(contextProvider instanceof AigcGenerationPayload)) return ;
        
        AigcGenerationPayload payload = (AigcGenerationPayload)contextProvider;

        if (payload == null) return ;
        
        if (payload.promptId.length() > 0) { generationModel.setPromptId(payload.promptId); }

        if (payload.playId.length() > 0 && generationModel instanceof WritableAITheaterGenerationModel) {
            ((WritableAITheaterGenerationModel)generationModel).playId = payload.playId;
        }

        if (payload.musicId.length() > 0) { generationModel.setMusicId(payload.musicId); }

        if (payload.remixMode != null) { int i = payload.remixMode.intValue(); generationModel.setRemixMode(RemixModeMapper.fromValue(i));
        }
        // The early return comes after the id and remix fields, so those sync even when cameo is
        // not ready.
        if (!payload.cameoReady) return ;

        if (!(generationModel instanceof WritableAITheaterGenerationModel)) return ;

        WritableAITheaterGenerationModel theaterModel = (WritableAITheaterGenerationModel)generationModel;

        if (theaterModel == null) return ;

        // The first ready report wins: once isCameoReady is set, later payloads cannot change
        // cameoReadyCostTimeMs.
        if (!theaterModel.isCameoReady) {
            theaterModel.isCameoReady = true;
            theaterModel.cameoReadyCostTimeMs = payload.cameoReadyCostTimeMs;
        }
    }
}
