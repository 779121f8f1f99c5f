/*
 * Wraps one content assem. When it is handed an Assembler, it binds a child component to that
 * assem, configured by a BoardTextEditContentDescriptionConfigurer.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTextEditContentBuilder2 extends BaseLambda implements Function1 {
    public final CustomizedBoardTextEditContentAssem contentAssem;

    public BoardTextEditContentBuilder2(CustomizedBoardTextEditContentAssem contentAssem) {
        // Arity 1 matches invoke's single Assembler argument; the Unit result only satisfies the
        // Function1 contract.
        super(1);
        this.contentAssem = contentAssem;
    }

    @Override
    public final Object invoke(Object o) {
        ((Assembler) o).bindComponent(this.contentAssem, new BoardTextEditContentDescriptionConfigurer());
        return Unit.INSTANCE;
    }
}
