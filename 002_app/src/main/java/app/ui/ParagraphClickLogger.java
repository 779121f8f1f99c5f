/*
 * Handles a paragraph tap on a rendered board. The hit index is mapped through the renderer's
 * resolveIndex, and a diagnostic line is logged with the editor mode, the paragraph count and each
 * paragraph's notEditable flag. The resolved index is then forwarded to onParagraphClick.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.Paragraph;
import com.bytedance.android.livesdk.model.RichTextContent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParagraphClickLogger extends Lambda implements Function1 {
    public final DslRenderer renderer;
    public final RenderBoard board;
    public final Function1<Integer, Unit> onParagraphClick;

    public ParagraphClickLogger(DslRenderer dslRenderer, RenderBoard renderBoard, Function1<? super Integer, Unit> function1) {
        super(1);
        this.renderer = dslRenderer;
        this.board = renderBoard;
        this.onParagraphClick = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer hitIndex = (Integer) obj;
        // The callback receives this resolved index, not the raw hit index.
        int resolveIndex = this.renderer.resolveIndex(hitIndex);
        StringBuilder stringBuilder = new StringBuilder("[1-Click] hitIdx=");
        stringBuilder.append(hitIndex);
        stringBuilder.append(" resolvedIdx=");
        stringBuilder.append(resolveIndex);
        stringBuilder.append(" editorMode=");
        BoardItem boardItem = this.board.getBoardItem();
        // A missing board item or content is logged as null rather than skipped, so the line
        // always carries every field.
        stringBuilder.append(boardItem != null ? Integer.valueOf(boardItem.editorMode) : null);
        stringBuilder.append(" paragraphs=");
        RichTextContent richTextContent = this.board.getRichTextContent();
        List<Paragraph> paragraphs = richTextContent != null ? richTextContent.paragraphs : null;
        stringBuilder.append(paragraphs != null ? Integer.valueOf(paragraphs.size()) : null);
        stringBuilder.append(" notEditable=");
        ArrayList<Boolean> notEditable = null;
        RichTextContent richTextContent1 = this.board.getRichTextContent();
        if (richTextContent1 != null) {
            List<Paragraph> list = richTextContent1.paragraphs;
            if (list != null) {
                // Flags are listed in paragraph order, giving [false, true] for two paragraphs
                // where only the second cannot be edited.
                notEditable = new ArrayList<>(CollectionUtils.capacityFor(list, 10));
                for (Paragraph paragraph : list) {
                    notEditable.add(Boolean.valueOf(paragraph.notEditable));
                }
            }
        }
        Logger7.log("Decoration_edit_content", stringBuilder.append(notEditable).toString());
        // The callback runs after logging, whether or not the board content was available.
        this.onParagraphClick.invoke(resolveIndex);
        return Unit.INSTANCE;
    }
}
