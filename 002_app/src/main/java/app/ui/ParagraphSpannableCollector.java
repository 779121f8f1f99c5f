/*
 * Collects the text of every paragraph in the renderer as one flat list, in row order and then
 * paragraph order within each row. Each entry is the paragraph's Editable when it is a Spannable
 * and null otherwise, so the list keeps one slot per paragraph and its positions line up with the
 * flattened paragraphs.
 */
package app.ui;

import android.text.Editable;
import android.text.Spannable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.DecorationTextEditContentAssem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ParagraphSpannableCollector extends LambdaBase implements Function0 {
    public final DecorationTextEditContentAssem contentAssem;

    public ParagraphSpannableCollector(DecorationTextEditContentAssem cur) {
        super(0);
        this.contentAssem = cur;
    }

    @Override
    public final Object invoke() {
        DslRenderer renderer = this.contentAssem.getRenderer();
        if (renderer != null) {
            List<TextRow> rows = renderer.rows;
            Collection allParagraphs = new ArrayList<>();
            for (TextRow row : rows) {
                List<ParagraphView> paragraphs = row.getParagraphs();
                Collection destination = new ArrayList<>(CollectionUtils.sizeOrDefault(paragraphs, 10));
                for (ParagraphView para : paragraphs) {
                    Editable it = TextReadHook.getText(para.getEditText(),
                            new HookCallSite("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kSbU/nGP7C2f8XgsfKRbP5EzbQ9Oe5GLCceWrElzvRbLwwIP24ghMvJExyBoRNxTI+Ih7vU9BCaCSSho=",
                                    null));
                    // null is kept rather than skipped, so a paragraph without Spannable text
                    // still takes its position.
                    destination.add(it instanceof Spannable ? it : null);
                }
                ListUtils.addAll(allParagraphs, destination);
            }
            return allParagraphs;
        } else {
            // Without a renderer, the shared EmptyItems instance is returned in place of a new
            // list.
            return EmptyItems.INSTANCE;
        }
    }
}
