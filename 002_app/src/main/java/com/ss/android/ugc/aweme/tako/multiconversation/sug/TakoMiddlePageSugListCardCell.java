/*
 * List cell for the middle-page suggestion card, which records load tracking as it creates each
 * slot.
 */
package com.ss.android.ugc.aweme.tako.multiconversation.sug;

import common.CardLoadTracker;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoMiddlePageSugListCardCell extends TakoBaseCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        // Every slot creation overwrites the static tracker with stage 1 and the current time
        // before the assem is built.
        CardLoadTracker.stage = 1;
        CardLoadTracker.startTime = System.currentTimeMillis();
        return new TakoMiddlePageSugListCardAssem();
    }
}
