/*
 * Card list cell that binds QuestionnaireItem rows; each createAssem call returns a new
 * TakoQuestionnaireAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire;

import app.ui.ActualReceiver;
import app.ui.QuestionnaireItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TakoQuestionnaireCell extends AssemPowerCell<ReusedUISlotAssem<ActualReceiver>, QuestionnaireItem> {
    @Override
    public final ReusedUISlotAssem<ActualReceiver> createAssem() {
        return new TakoQuestionnaireAssem();
    }
}
