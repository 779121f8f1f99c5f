/*
 * A grid-style suggestion cell that only supplies a new TakoSugGridAssem for the base cell to
 * host.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoSugGridItemCell extends TakoBaseCell {
    public TakoSugGridItemCell() {

    }

    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoSugGridAssem();
    }

}
