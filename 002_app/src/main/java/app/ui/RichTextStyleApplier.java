/*
 * Applies a map of style values to the renderer's board item and redraws it. The map comes from
 * the value holder passed as the second argument; the first argument is ignored. Merging goes top
 * down: the board item's root style, then each row section's style, then each paragraph style
 * within that row. The renderer is then refreshed with the item, its resolved styles and its
 * current render state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;
import com.bytedance.android.livesdk.model.RichTextStyle;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RichTextStyleApplier extends LambdaBase implements Function2 {
    public final DecorationTextEditContentAssem contentAssem;

    public RichTextStyleApplier(DecorationTextEditContentAssem recv) {
        super(2);
        this.contentAssem = recv;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Map styleMap = (Map) ((ValueHolder) arg2).getValue();
        if (styleMap != null) {
            DslRenderer renderer = this.contentAssem.getRenderer();
            if (renderer != null) {
                // An empty map or a renderer with no rows skips the whole update, including the
                // refresh.
                if (!(styleMap.isEmpty() || renderer.rows.isEmpty())) {
                    RichTextDsl boardItem = renderer.boardItem;
                    if (boardItem != null) {
                        RichTextStyle rootStyle = boardItem.style;
                        if (rootStyle != null) {
                            // A null root or paragraph style is skipped; a row section's style
                            // goes to applyStyleMap without a null check.
                            DslRenderer.applyStyleMap(rootStyle, styleMap);
                        }
                        Iterator<RowStyleSection> iterator = boardItem.rowStyles.iterator();
                        while (iterator.hasNext()) {
                            RowStyleSection row = iterator.next();
                            DslRenderer.applyStyleMap(row.style, styleMap);
                            Iterator<ParagraphStyleNode> iterator2 = row.paragraphStyles.iterator();
                            while (iterator2.hasNext()) {
                                ParagraphStyleNode para = iterator2.next();
                                RichTextStyle paraStyle = para.style;
                                if (paraStyle != null) {
                                    DslRenderer.applyStyleMap(paraStyle, styleMap);
                                }
                            }
                        }
                        // resolveStyles is called only after all merges, so it works from the
                        // updated values.
                        renderer.refresh(boardItem, boardItem.resolveStyles(), renderer.renderState);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
