/*
 * List cell for the strong-video answer card; each createAssem call returns a new
 * TakoAnswerStrongVideoListAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.video;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerStrongVideoListCell extends TakoBaseCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoAnswerStrongVideoListAssem();
    }
}
