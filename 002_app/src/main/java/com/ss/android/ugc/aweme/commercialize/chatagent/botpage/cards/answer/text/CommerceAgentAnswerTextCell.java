package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text;

import app.ui.AgentFeature;
import app.ui.FeatureFlagReader;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseCell;

/**
 * A cell that renders AI assistant text answers.
 */
public final class CommerceAgentAnswerTextCell extends CommerceAgentBaseCell {

    /**
     * Creates the Assem responsible for this cell.
     *
     * @return The V2 assem when the flag is enabled, otherwise the default one.
     */
    @Override
    public final ReusedUISlotAssem createAssem() {
        // The flag is read on every call and not cached, so each new assem follows the current
        // flag value.
        if (FeatureFlagReader.isEnabled(AgentFeature.V2_LAYOUT)) {
            return new CommerceAgentAnswerTextV2Assem();
        }
        return new CommerceAgentAnswerTextAssem();
    }
}
