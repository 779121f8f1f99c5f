/*
 * List cell for an answer message that supplies the two card-ability strings declared by the base
 * cell. getBlocksText converts the blocks of the item's current streaming snapshot to JSON and
 * puts "blocks: " in front. getItemDescription builds a one-line summary of the item's uuid,
 * streaming flag, text length and whether a streaming holder exists. The bind and attach overrides
 * only delegate to the base class.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.answer;

import app.ui.AnswerItem;
import app.ui.ChatStreamSnapshot;
import app.ui.DownloadTask2;
import app.ui.JsonHelper;
import app.ui.ListItem;
import app.ui.StreamingHolder;
import app.ui.StringBuilderUtils;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.base.BaseAIChatEditorMessageCell;

import java.util.List;

public final class AIChatEditorAnswerReferenceCell extends BaseAIChatEditorMessageCell<AIChatEditorAnswerAssem, AnswerItem> {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new AIChatEditorAnswerAssem();
    }

    @Override
    public final String getBlocksText() {
        AnswerItem item = getItem();
        // A cell with no bound item returns an empty string.
        if (item == null) {
            return "";
        }
        try {
            StreamingHolder streamingHolder = item.streamingHolder;
            DownloadTask2 flow;
            ChatStreamSnapshot value;
            List blocks;
            String str;
            // The chain goes from holder to flow, to current snapshot, to blocks. A null at any
            // step sets str to null, and StringBuilder then appends the literal text, so the
            // result is "blocks: null".
            if (streamingHolder != null && (flow = streamingHolder.flow) != null
                    && (value = (ChatStreamSnapshot) flow.getValue()) != null && (blocks = value.getBlocks()) != null) {
                String json = JsonHelper.toJson(blocks);
                // A failed conversion is replaced by a fixed message, so the output still shows
                // that blocks were present.
                if (json == null) {
                    json = "block to json failed";
                }
                str = json;
            } else {
                str = null;
            }
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("blocks: ");
            builder.append(str);
            return StringBuilderUtils.build(builder);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public final String getItemDescription() {
        AnswerItem item = getItem();
        if (item == null) {
            // With no item, this falls back to the base description, which is the simple class
            // name.
            return super.getItemDescription();
        }
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("AIChatEditorAnswerItem(uuid=");
        builder.append(item.uuid);
        builder.append(", isStreaming=");
        builder.append(item.isStreaming);
        builder.append(", textLen=");
        // item.text is read without a null check, so it must be non-null. For example, uuid a1,
        // streaming true, a 12-character text and a holder give AIChatEditorAnswerItem(uuid=a1,
        // isStreaming=true, textLen=12, hasStreamingFlow=true).
        builder.append(item.text.length());
        builder.append(", hasStreamingFlow=");
        builder.append(item.streamingHolder != null);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final void onBindItemView(ListItem listItem) {
        super.onBindItemView(listItem);
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
    }
}
