/*
 * Card list cell for novel image cards; each createAssem call returns a new TakoNovelImageAssem to
 * render the card.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.novel.image;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoNovelImageCardCell extends TakoBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoNovelImageAssem();
    }
}
