/*
 * Message cell for the learn-more item. It creates an AIChatEditorLearnMoreAssem for its slot and
 * replaces both card-ability texts with fixed strings instead of the base defaults.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.learnmore;

import app.ui.LearnMoreItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.base.BaseAIChatEditorMessageCell;

public final class AIChatEditorLearnMoreCell extends BaseAIChatEditorMessageCell<AIChatEditorLearnMoreAssem, LearnMoreItem> {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new AIChatEditorLearnMoreAssem();
    }

    @Override
    public final String getBlocksText() {
        return "type=4087";
    }

    @Override
    public final String getItemDescription() {
        return "AIChatEditorLearnMoreCell";
    }
}
