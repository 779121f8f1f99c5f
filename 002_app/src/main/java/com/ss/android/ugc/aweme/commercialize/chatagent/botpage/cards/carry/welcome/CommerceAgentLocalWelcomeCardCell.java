package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.welcome;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseCell;

/**
 * Wrapper for the welcome card view.
 */
public final class CommerceAgentLocalWelcomeCardCell extends CommerceAgentBaseCell {

    /**
     * Factory method for the actual UI.
     *
     * @return The assem for the welcome card.
     */
    @Override
    public final ReusedUISlotAssem createAssem() {
        // This cell has a single layout. Unlike the text and privacy cells, it does not check the
        // V2 flag.
        return new CommerceAgentLocalWelcomCardAssem();
    }
}
