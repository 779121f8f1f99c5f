/*
 * Moves the selection model to a paragraph chosen by absolute index, but only when the renderer
 * has an editable paragraph with that index. The index arrives as a Number and is looked up across
 * all rows in order. It is then handed to a SelectionStateReducer through the model's withState,
 * which sets a new state only when the index differs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.ParagraphSelectionViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParagraphSelectionHandler extends LambdaBase implements Function1 {
    public final DecorationTextEditContentAssem contentAssem;

    public ParagraphSelectionHandler(DecorationTextEditContentAssem recv) {
        super(1);
        this.contentAssem = recv;
    }

    @Override
    public final Object invoke(Object arg1) {
        int index = ((Number)arg1).intValue();
        DslRenderer renderer = this.contentAssem.getRenderer();
        if (renderer != null) {
            final List<ParagraphView> allParagraphs = new ArrayList<>();
            for (TextRow row : renderer.rows) {
                ListUtils.addAll(allParagraphs, row.getParagraphs());
            }
            Iterator<ParagraphView> iterator = allParagraphs.iterator();
            ParagraphView targetParagraph = null;
            while (iterator.hasNext()) {
                final ParagraphView paragraph = iterator.next();
                if (paragraph.getAbsoluteIndex() == index) {
                    targetParagraph = paragraph;
                    break;
                }
            }
            // A missing or not-editable paragraph leaves the selection unchanged.
            if (targetParagraph != null && !targetParagraph.getNotEditable()) {
                ParagraphSelectionViewModel model = this.contentAssem.getSelectionModel();
                int targetIdx = index;
                // Clamps a negative index to 0, e.g. -1 becomes 0; this can only apply when a
                // paragraph reports a negative absolute index, since the index already matched
                // one.
                if (targetIdx < 0) {
                    targetIdx = 0;
                }
                model.withState(new SelectionStateReducer(targetIdx, model));
            }
        }
        return Unit.INSTANCE;
    }
}
