/*
 * Reacts to a finished AIGC draft by dispatching a CAMEO_DRAFT action, but only when the draft's
 * cameo task id belongs to an AI theater task. The dispatched request combines a context model
 * built from the draft with the theater model carried on the creative model. The callback keeps
 * the stage, cameo draft and draft for whatever runs after dispatch.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;

public final class AiTheaterDraftHandler implements DraftReadyListener {
    @Override
    public final void onDraftReady(CreativeModel creativeModel, String stage, AIGCDraft draft) {
        CameoDraft cameoDraft = draft.cameoDraft;
        Keva taskRepo = AiTheaterTaskStore.repo;
        AITheaterModel theaterModel = null;
        // A draft without a cameo part passes a null task id, and the result of isTheaterTask for
        // that id decides whether anything happens.
        if (!AiTheaterTaskStore.isTheaterTask(null, cameoDraft != null ? cameoDraft.taskId : null)) {
            return;
        }
        AITheaterContextModel contextModel = AwemeTheaterHelper.toContextModel(draft);
        // The theater model stays null unless both the creative model and its AIGC business model
        // are present. ConsumptionParamsFactory therefore receives null in those cases.
        if (creativeModel != null) {
            AIGCBusinessModelSet businessModel = creativeModel.aigcBusinessModel;
            if (businessModel != null) {
                theaterModel = businessModel.aiTheaterModel;
            }
        }
        CreationRequest eventParams = ConsumptionParamsFactory.create(contextModel, theaterModel);
        ActionDispatcher6.dispatch(DraftActionType.CAMEO_DRAFT, eventParams, new CameoDraftCallback(stage, cameoDraft, draft));
    }
}
