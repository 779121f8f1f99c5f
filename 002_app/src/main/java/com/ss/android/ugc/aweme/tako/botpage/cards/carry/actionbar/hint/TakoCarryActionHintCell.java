/*
 * Cell for carry hint cards; each createAssem call returns a new TakoCarryActionHintAssem that
 * caches and fills the hint text view.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.hint;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoCarryActionHintCell extends TakoBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoCarryActionHintAssem();
    }
}
