/*
 * Sets up an Assembler for the board item edit dialog. It registers the dialog's hierarchy data
 * and then binds a slot assem to the same dialog. The dialog, item, content and slot class come in
 * through the constructor and are reused on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.view.UISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogAssemblerRegistrar extends LambdaBase implements Function1 {

    public final FullyCustomizedBoardItemEditContainerDialog dialog;


    public final BoardItem item;

    public final RichTextContent content;

    public final AssemClass<? extends UISlotAssem> slot;

    public DialogAssemblerRegistrar(FullyCustomizedBoardItemEditContainerDialog dialog,
                                         BoardItem item,
                                         RichTextContent content,
                                         KClassRef slot) {
        super(1);
        this.dialog = dialog;
        this.item = item;
        this.content = content;
        // The slot reference is cast to AssemClass, so a KClassRef of any other class fails here
        // with ClassCastException.
        this.slot = (AssemClass<? extends UISlotAssem>) slot;
    }


    @Override
    public final Object invoke(Object obj) {
        invoke((Assembler) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Assembler assembler) {
        // Hierarchy data is provided before the slot is bound. BoardHierarchyInitializer is handed
        // the same item, dialog and content and builds the state only when the assembler invokes
        // it.
        assembler.provideHierarchyData(dialog, new BoardHierarchyInitializer(item, dialog, content));
        assembler.bindSlotAssem(dialog, new SlotBinder(slot));
    }
}
