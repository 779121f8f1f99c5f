/*
 * Debounced click handler for the outdated-failure case. It builds enter parameters from the
 * model, records them through recordEnterParams, and reports a fail action tagged
 * generate_aitheater_outdate_fail. It then opens the creation launcher with the same parameters.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot;

public final class AigcOutdatedFailClickA extends DebouncedClickListener2 {
    public final AIGCSocialModel model;
    public final AITheaterSocialGeneratingReusedUISlot slot;

    @Override
    public final void doClick(View view) {
        AIGCSocialModel aigcSocialModel = this.model;
        IAITheaterCreationLauncher.EnterParams enterParams = TaskReporter2.buildEnterParams(aigcSocialModel, true, null, true);
        TaskReporter2.recordEnterParams(enterParams);
        // A null model is tolerated here and reports a null conversation id. The same model was
        // already passed to buildEnterParams without a check.
        String conversationId = aigcSocialModel == null ? null : aigcSocialModel.conversationId;
        TaskReporter2.reportFailAction(1, conversationId, "generate_aitheater_outdate_fail");
        this.slot.openCreationLauncher(enterParams);
    }

    public AigcOutdatedFailClickA(AIGCSocialModel model, AITheaterSocialGeneratingReusedUISlot slot) {
        this.model = model;
        this.slot = slot;
    }
}
