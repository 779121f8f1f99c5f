/*
 * Ties the fallback message assem to the list and gives two text views of its item: a one-line
 * debug description and the raw text of its blocks. Both read the cell's current item and cope
 * with it being absent.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.AIChatEditorUnknownPowerItem;
import app.ui.StringBuilderUtils;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.base.BaseAIChatEditorMessageCell;

public final class AIChatEditorUnknownCell extends BaseAIChatEditorMessageCell<AIChatEditorUnknownAssem, AIChatEditorUnknownPowerItem> {
    public final ReusedUISlotAssem createAssem() {
        return new AIChatEditorUnknownAssem();
    }

    @Override
    public final String getItemDescription() {
        AIChatEditorUnknownPowerItem item = (AIChatEditorUnknownPowerItem) getItem();
        if (item == null) {
            return super.getItemDescription();
        }
        StringBuilder append = StringBuilderUtils.obtain().append("AIChatEditorUnknownPowerItem(uuid=");
        append.append(item.uuid).append(", ");
        append.append("isSentBySelf=").append(item.isSentBySelf).append(", ");
        append.append("rawContentLen=");
        String str = item.rawContent;
        // A null rawContent is reported as length 0, so a missing body prints rawContentLen=0
        // instead of failing.
        append.append(str != null ? str.length() : 0);
        append.append(')');
        return StringBuilderUtils.finish(append);
    }

    @Override
    public final String getBlocksText() {
        String content;
        AIChatEditorUnknownPowerItem item = (AIChatEditorUnknownPowerItem) ((PowerCell) this).getItem();
        // Yields an empty string when either the item or its raw content is null, and otherwise
        // returns the raw content unchanged.
        return (item == null || (content = item.rawContent) == null) ? "" : content;
    }
}
