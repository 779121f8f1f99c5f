/*
 * List cell for the video-list answer card; each createAssem call returns a new
 * TakoAnswerVideoListAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.video;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.tako.arch.protocol.TakoBaseCell;

public final class TakoAnswerVideoListCell extends TakoBaseCell {
    @Override
    public ReusedUISlotAssem createAssem() {
        return new TakoAnswerVideoListAssem();
    }
}
