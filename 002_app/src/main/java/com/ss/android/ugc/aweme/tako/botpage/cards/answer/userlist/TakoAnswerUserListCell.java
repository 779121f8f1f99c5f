/*
 * List cell for the user-list answer card; each createAssem call returns a new
 * TakoAnswerUserListAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlist;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerUserListCell extends TakoBaseCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoAnswerUserListAssem();
    }
}
