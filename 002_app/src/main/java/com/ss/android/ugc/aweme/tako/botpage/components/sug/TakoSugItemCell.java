/*
 * A suggestion list cell whose only job is to create the TakoSugAssem it hosts.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoSugItemCell extends TakoBaseCell {
    public TakoSugItemCell() {

    }

    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoSugAssem();
    }

}
