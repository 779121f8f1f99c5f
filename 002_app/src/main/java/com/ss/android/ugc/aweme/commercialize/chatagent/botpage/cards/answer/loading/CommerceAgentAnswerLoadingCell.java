/*
 * Cell for the loading card; each call to createAssem builds a new CommerceAgentAnswerLoadingAssem
 * to render the LoadingCardData item.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.loading;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentBaseCell;

public final class CommerceAgentAnswerLoadingCell extends CommerceAgentBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new CommerceAgentAnswerLoadingAssem();
    }
}
