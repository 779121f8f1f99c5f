/*
 * Card list cell that binds MultiAnswerQuestionnaireItem rows, typed directly on AssemPowerCell;
 * every createAssem call builds a new TakoMultiAnswerQuestionnaireAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire;

import app.ui.ActualReceiver;
import app.ui.MultiAnswerQuestionnaireItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoMultiAnswerQuestionnaireCell extends AssemPowerCell<ReusedUISlotAssem<ActualReceiver>, MultiAnswerQuestionnaireItem> {
    @Override
    public final ReusedUISlotAssem<ActualReceiver> createAssem() {
        return new TakoMultiAnswerQuestionnaireAssem();
    }
}
