/*
 * Callback run against an Assembler to set up a MinimalRichTextEditorAssem.
 * MinimalBoardEditPageBinder fills its content slot, and the title back, title done and keyboard
 * placeholder binders become its children. No branch is taken, so every call binds all four.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.MinimalRichTextEditorAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class MinimalRichTextEditorConfigurator extends _02pH implements Function1 {
    public final MinimalRichTextEditorAssem assem;

    public MinimalRichTextEditorConfigurator(MinimalRichTextEditorAssem assem) {
        super(1);
        this.assem = assem;
    }

    public final Object invoke(Object p1) {
        Assembler receiver = (Assembler) p1;
        // Each call builds fresh binder instances, and the content is bound before the children.
        receiver.bindContent(assem, new MinimalBoardEditPageBinder());
        receiver.bindChild(assem, new CustomizedBoardTitleBackBinder());
        receiver.bindChild(assem, new CustomizedBoardTitleDoneBinder());
        receiver.bindChild(assem, new KeyboardPlaceHolderBinder2());
        return Unit.INSTANCE;
    }
}
