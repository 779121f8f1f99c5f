/*
 * Card list cell for novel text cards; each createAssem call returns a new TakoNovelTextAssem to
 * render the card.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.novel.text;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoNovelTextCardCell extends TakoBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoNovelTextAssem();
    }
}
