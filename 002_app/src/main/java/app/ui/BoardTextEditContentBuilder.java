/*
 * Wraps one content assem. When it is handed an Assembler, it binds a child component to that
 * assem and lets a DecorationTextEditContentConfigurer fill in which class and view the component
 * uses.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTextEditContentBuilder extends BaseLambda implements Function1 {
    public final CustomizedBoardTextEditContentAssem contentAssem;

    public BoardTextEditContentBuilder(CustomizedBoardTextEditContentAssem contentAssem) {
        // Arity 1 matches the single Assembler argument that invoke casts and uses.
        super(1);
        this.contentAssem = contentAssem;
    }

    @Override
    public final Object invoke(Object o) {
        ((Assembler) o).bindComponent(this.contentAssem, new DecorationTextEditContentConfigurer());
        return Unit.INSTANCE;
    }
}
