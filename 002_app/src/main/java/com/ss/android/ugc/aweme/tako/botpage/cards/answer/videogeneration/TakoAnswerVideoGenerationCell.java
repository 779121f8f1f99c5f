/*
 * Cell for card-type-302 answer cards; each createAssem call returns a new
 * TakoAnswerVideoGenerationAssem that drives the card's view.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.videogeneration;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerVideoGenerationCell extends TakoBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoAnswerVideoGenerationAssem();
    }
}
