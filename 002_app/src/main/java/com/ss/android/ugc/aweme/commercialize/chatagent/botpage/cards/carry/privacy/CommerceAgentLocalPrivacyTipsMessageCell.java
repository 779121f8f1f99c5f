package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.privacy;

import app.ui.AgentFeature;
import app.ui.FeatureFlagReader;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseCell;

/**
 * Wrapper for the privacy text message cell.
 */
public final class CommerceAgentLocalPrivacyTipsMessageCell extends CommerceAgentBaseCell {

    /**
     * Factory method to provide the correct UI implementation based on a feature flag.
     *
     * @return The assem instance to be used for this cell.
     */
    @Override
    public final ReusedUISlotAssem createAssem() {
        // This is the same flag the text answer cell checks, so both cells switch layouts together
        // whenever an assem is created.
        if (FeatureFlagReader.isEnabled(AgentFeature.V2_LAYOUT)) {
            return new CommerceAgentLocalPrivacyTipsV2Assem();
        }
        return new CommerceAgentLocalPrivacyTipsAssem();
    }
}
