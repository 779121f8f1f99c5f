/*
 * List cell for the user landing story card; each createAssem call returns a new
 * TakoUserLandingStoryAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlanding;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoUserLandingStoryCell extends TakoBaseCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoUserLandingStoryAssem();
    }
}
