/*
 * Chooses the retry card view for each cell: the V2 assem when the botConfig feature flag is
 * enabled, otherwise the original assem. The flag is read each time createAssem runs.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry;

import app.ui.AgentFeature;
import app.ui.FeatureFlagReader;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseCell;

public final class CommerceAgentAnswerRetryCell extends CommerceAgentBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        if (FeatureFlagReader.isEnabled(AgentFeature.botConfig)) {
            return new CommerceAgentAnswerRetryV2Assem();
        }
        return new CommerceAgentAnswerRetryAssem();
    }
}
