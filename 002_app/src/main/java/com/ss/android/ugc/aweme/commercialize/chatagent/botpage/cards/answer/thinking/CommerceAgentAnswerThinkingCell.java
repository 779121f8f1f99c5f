package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.thinking;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseCell;

/**
 * A cell that renders the AI assistant thinking item.
 */
public final class CommerceAgentAnswerThinkingCell extends CommerceAgentBaseCell {

    /**
     * Creates the Assem responsible for this cell.
     *
     * @return A new thinking assem.
     */
    @Override
    public final ReusedUISlotAssem createAssem() {
        // A new assem is made on each call. This cell has no V2 variant and ignores the layout
        // flag.
        return new CommerceAgentAnswerThinkingAssem();
    }
}
