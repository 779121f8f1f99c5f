/*
 * List cell for the top-one answer card; each createAssem call returns a new Top1TakoAnswerAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class Top1TakoAnswerCell extends TakoBaseCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new Top1TakoAnswerAssem();
    }
}
