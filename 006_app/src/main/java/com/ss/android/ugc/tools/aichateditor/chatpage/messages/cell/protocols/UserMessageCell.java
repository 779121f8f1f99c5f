/*
 * Ties the user message assem to the list and exposes a debug description and a joined text of the
 * message's segments. Both fall back when the item is absent.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.ChangeAwareListItem;
import app.ui.ListUtils3;
import app.ui.StringBuilderUtils;
import app.ui.UserMessageJoin;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.base.BaseAIChatEditorMessageCell;

import java.util.List;

public final class UserMessageCell extends BaseAIChatEditorMessageCell<UserMessageAssem, ChangeAwareListItem> {
    public final ReusedUISlotAssem createAssem() {
        return new UserMessageAssem();
    }

    @Override
    public final String getItemDescription() {
        ChangeAwareListItem item = (ChangeAwareListItem) getItem();
        if (item == null) {
            return super.getItemDescription();
        }
        StringBuilder append = StringBuilderUtils.obtain().append("UserMessagePowerItem(uuid=");
        append.append(item.id).append(", ");
        // segments and secondDetail are cast to List and sized, so both must be non-null whenever
        // an item is present.
        append.append("segments=").append(((List) item.segments).size()).append(", ");
        append.append("materials=").append(((List) item.secondDetail).size()).append(", ");
        append.append("msgStatus=").append(item.state);
        append.append(')');
        return StringBuilderUtils.finish(append);
    }

    @Override
    public final String getBlocksText() {
        ChangeAwareListItem item = (ChangeAwareListItem) getItem();
        // Segments are joined one per line, each mapped to text by UserMessageJoin, and a missing
        // item gives an empty string.
        return item == null ? "" : ListUtils3.joinToString(item.segments, "\n", null, null, 0, null, new UserMessageJoin(), 30);
    }
}
