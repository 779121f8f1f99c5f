/*
 * Callback run against an Assembler to set up a FullyCustomizedBoardItemEditAssem.
 * CustomizedBoardEditPageBinder fills its content slot, and the title back, title done and
 * keyboard placeholder binders become its children. No branch is taken, so every call binds all
 * four.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class FullyCustomizedBoardItemEditConfigurator extends _02pH implements Function1 {
    public final FullyCustomizedBoardItemEditAssem assem;

    public FullyCustomizedBoardItemEditConfigurator(FullyCustomizedBoardItemEditAssem assem) {
        super(1);
        this.assem = assem;
    }

    public final Object invoke(Object p1) {
        Assembler receiver = (Assembler) p1;
        // The content is bound before the children. Each call builds fresh binder instances, so
        // nothing is shared between runs.
        receiver.bindContent(assem, new CustomizedBoardEditPageBinder());
        receiver.bindChild(assem, new CustomizedBoardTitleBackBinder2());
        receiver.bindChild(assem, new CustomizedBoardTitleDoneBinder2());
        receiver.bindChild(assem, new KeyboardPlaceHolderBinder3());
        return Unit.INSTANCE;
    }
}
