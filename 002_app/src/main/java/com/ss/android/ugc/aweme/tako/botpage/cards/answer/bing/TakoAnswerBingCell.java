/*
 * List cell for the type 2 answer card; the base cell gets a new TakoAnswerBingAssem from each
 * call to createAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.bing;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerBingCell extends TakoBaseCell {

    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoAnswerBingAssem();
    }
}
