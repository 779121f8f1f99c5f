/*
 * List cell for the type 52 chat reply card; the base cell gets a new TakoAnswerChatReplyAssem
 * from each call to createAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.chatreply;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerChatReplyCell extends TakoBaseCell {

    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoAnswerChatReplyAssem();
    }
}
