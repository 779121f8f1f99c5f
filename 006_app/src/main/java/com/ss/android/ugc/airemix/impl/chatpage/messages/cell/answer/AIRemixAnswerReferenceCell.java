/*
 * List cell for a referenced answer in the AI remix chat. It keeps the last bound item and uses a
 * new AIRemixAnswerReferenceAssem as its UI slot. The item's current stream snapshot, read from
 * the answer state's StateFlow, feeds two text dumps: getBlocksJson serialises the snapshot's
 * blocks, and debugInfo describes the stream state with its raw response data. Both read the
 * flow's current value each time they are called, so they show the latest streamed state and not
 * the state at bind time.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer;

import app.ui.AnswerReferenceItem;
import app.ui.AnswerState;
import app.ui.ChatMessage2;
import app.ui.ChatStreamSnapshot;
import app.ui.CompleteState2;
import app.ui.CoTContentB;
import app.ui.ErrorState25;
import app.ui.ExtraData;
import app.ui.FormatUtils;
import app.ui.GenerationPayload;
import app.ui.JsonParser2;
import app.ui.ListItem2;
import app.ui.StateFlow2;
import app.ui.StreamDataFormatter;
import app.ui.StringBuilderUtils;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.BaseMessageCell;
import com.ss.android.ugc.aweme.im.streaming.api.StreamingResponseData;

import java.util.List;

public final class AIRemixAnswerReferenceCell extends BaseMessageCell {
    /**
     * Set in onBindItemView; it stays null until the first bind, and every getter here checks for
     * that.
     */
    public AnswerReferenceItem item;

    public final ReusedUISlotAssem createSlotAssem() {
        return new AIRemixAnswerReferenceAssem();
    }

    @Override
    public final ChatMessage2 getChatMessage() {
        // Follows item to payload to message; if the item or its payload is missing it returns
        // null rather than throwing.
        GenerationPayload m;
        AnswerReferenceItem yr = this.item;
        if (yr == null || (m = yr.payload) == null) {
            return null;
        }
        return m.message;
    }

    @Override
    public final String getBlocksJson() {
        // Walks item, answer state, flow, snapshot and blocks, and stops at the first null. A null
        // link yields "blocks: null", because StringBuilder writes a null String as "null". A
        // failed serialisation yields "blocks: block to json failed". Any exception thrown along
        // the way returns an empty string.
        String str;
        try {
            AnswerReferenceItem yr = this.item;
            ChatStreamSnapshot value;
            if (yr == null) {
                str = null;
            } else {
                AnswerState eg = yr.answerState;
                if (eg == null) {
                    str = null;
                } else {
                    StateFlow2 fw = eg.stateFlow;
                    if (fw == null) {
                        str = null;
                    } else {
                        value = (ChatStreamSnapshot) fw.getValue();
                        if (value == null) {
                            str = null;
                        } else {
                            List list = value.getBlocks();
                            if (list == null) {
                                str = null;
                            } else {
                                str = JsonParser2.toJson(list);
                                if (str == null) {
                                    str = "block to json failed";
                                }
                            }
                        }
                    }
                }
            }
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("blocks: ");
            sb.append(str);
            return StringBuilderUtils.finish(sb);
        } catch (Exception unused) {
            return "";
        }
    }

    @Override
    public final void onBindItemView(ListItem2 u) {
        AnswerReferenceItem yr = (AnswerReferenceItem) u;
        // The superclass binds first; the item is stored afterwards for the getters to use.
        super.onBindItemView(yr);
        this.item = yr;
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Turns off haptic feedback on the item view each time it is attached, so the long presses
        // wired in the assem give no vibration through the view's own feedback.
        this.itemView.setHapticFeedbackEnabled(false);
    }

    @Override
    public final String debugInfo() {
        // When item, state, flow or snapshot is null, the report shows "Streaming: null".
        // Otherwise it holds the snapshot's state, its log id and a description.
        String str;
        String str2;
        AnswerReferenceItem yr = this.item;
        ChatStreamSnapshot value;
        if (yr == null) {
            str = null;
        } else {
            AnswerState eg = yr.answerState;
            if (eg == null) {
                str = null;
            } else {
                StateFlow2 fw = eg.stateFlow;
                if (fw == null || (value = (ChatStreamSnapshot) fw.getValue()) == null) {
                    str = null;
                } else {
                    // Only three snapshot types carry a description, and each includes the raw
                    // response data as JSON. The CoT branch formats its text with formatBlock,
                    // while the complete and error branches use trimLines. Any other type leaves
                    // the description empty.
                    if (value instanceof CoTContentB) {
                        StringBuilder sb = StringBuilderUtils.obtain();
                        sb.append("\n                ");
                        sb.append("|rawData: ");
                        sb.append(StreamDataFormatter.toRawJson((StreamingResponseData) ((CoTContentB) value).response.data));
                        sb.append("\n            ");
                        str2 = FormatUtils.formatBlock(StringBuilderUtils.finish(sb));
                    } else if (value instanceof CompleteState2) {
                        StringBuilder sb2 = StringBuilderUtils.obtain();
                        sb2.append("\n                ");
                        sb2.append("|rawData: ");
                        sb2.append(StreamDataFormatter.toRawJson((StreamingResponseData) ((CompleteState2) value).response.data));
                        sb2.append("\n            ");
                        str2 = FormatUtils.trimLines(StringBuilderUtils.finish(sb2));
                    } else if (value instanceof ErrorState25) {
                        StringBuilder sb3 = StringBuilderUtils.obtain();
                        sb3.append("\n                ");
                        sb3.append("|Exception: ");
                        ErrorState25 kx = (ErrorState25) value;
                        // The error branch puts the error message ahead of the raw data so the
                        // failure cause reads first.
                        sb3.append(kx.errorMessage);
                        sb3.append("\n                |rawData: ");
                        sb3.append(StreamDataFormatter.toRawJson((StreamingResponseData) kx.response.data));
                        sb3.append("\n            ");
                        str2 = FormatUtils.trimLines(StringBuilderUtils.finish(sb3));
                    } else {
                        str2 = "";
                    }
                    StringBuilder sb4 = StringBuilderUtils.obtain();
                    sb4.append("\n        ");
                    sb4.append("|state: ");
                    sb4.append(StreamDataFormatter.describeState(value));
                    sb4.append("\n        ");
                    sb4.append("|logid: ");
                    // Reads the log id from the snapshot's extra data without a null check. An
                    // exception here is not caught, unlike in getBlocksJson.
                    sb4.append(((ExtraData) value.getExtraData().data).logId);
                    sb4.append("\n        ");
                    sb4.append("|desc: \n        ");
                    sb4.append("|");
                    sb4.append(str2);
                    sb4.append("\n    ");
                    str = FormatUtils.trimLines(StringBuilderUtils.finish(sb4));
                }
            }
        }
        // Each line starts with "|" and the text goes through trimLines, so the nested indented
        // literals end up as the final layout.
        StringBuilder sb5 = StringBuilderUtils.obtain();
        sb5.append("\n            ");
        sb5.append("|");
        sb5.append("AIRemixAnswerReferenceCell");
        sb5.append("\n            ");
        sb5.append("|Streaming: ");
        sb5.append(str);
        sb5.append("\n        ");
        return FormatUtils.trimLines(StringBuilderUtils.finish(sb5));
    }
}
