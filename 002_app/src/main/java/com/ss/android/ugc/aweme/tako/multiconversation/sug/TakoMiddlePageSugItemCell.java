/*
 * List cell for a single middle-page suggestion. Each createAssem call returns a new
 * TakoMiddlePageSugAssem.
 */
package com.ss.android.ugc.aweme.tako.multiconversation.sug;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoMiddlePageSugItemCell extends TakoBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TakoMiddlePageSugAssem();
    }
}
