/*
 * Debounced click handler that reports a fail action tagged generate_aitheater_video_server_fail
 * with the model's conversation id. It then opens the creation launcher with enter parameters
 * built from the model and the stored keyframe list.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot;

import java.util.List;

public final class AigcVideoServerFailClickB extends DebouncedClickListener2 {
    public final AIGCSocialModel model;
    public final List list;
    public final AITheaterSocialGeneratingReusedUISlot slot;

    @Override
    public final void doClick(View view) {
        AIGCSocialModel aigcSocialModel = this.model;
        // A null model reports a null conversation id instead of throwing.
        String conversationId = aigcSocialModel == null ? null : aigcSocialModel.conversationId;
        TaskReporter2.reportFailAction(1, conversationId, "generate_aitheater_video_server_fail");
        // The report happens before the parameters are built. The second argument is false, the
        // list is passed along, and the parameters are not recorded before launching.
        IAITheaterCreationLauncher.EnterParams enterParams = TaskReporter2.buildEnterParams(this.model, false, this.list, true);
        this.slot.openCreationLauncher(enterParams);
    }

    public AigcVideoServerFailClickB(AIGCSocialModel model, List keyframeUrlList, AITheaterSocialGeneratingReusedUISlot slot) {
        this.model = model;
        this.list = keyframeUrlList;
        this.slot = slot;
    }
}
