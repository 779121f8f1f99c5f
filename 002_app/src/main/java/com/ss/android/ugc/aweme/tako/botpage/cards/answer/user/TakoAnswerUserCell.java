/*
 * List cell for the single-user answer card; each createAssem call returns a new
 * TakoAnswerUserAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.user;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerUserCell extends TakoBaseCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoAnswerUserAssem();
    }
}
