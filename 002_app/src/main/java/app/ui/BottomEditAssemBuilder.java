/*
 * Builds the children of the bottom edit assem. The font assem is bound on every call. A
 * text-colour selection component is added only when the bottom assem's hierarchy state reports
 * the font option enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextEditBottomAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomEditAssemBuilder extends BaseLambda implements Function1 {
    public final CustomizedBoardTextEditBottomAssem bottomAssem;

    public BottomEditAssemBuilder(CustomizedBoardTextEditBottomAssem bottomAssem) {
        super(1);
        this.bottomAssem = bottomAssem;
    }

    @Override
    public final Object invoke(Object o) {
        Assembler assembler = (Assembler) o;
        // This runs first and unconditionally, so the font assem is bound before the optional
        // colour component is considered.
        assembler.bindAssem(this.bottomAssem, new BoardTextFontConfigurer());
        if (((AssemState4) this.bottomAssem.hierarchyData.getValue()).isFontEnabled()) {
            assembler.bindComponent(this.bottomAssem, new TextSelectColorConfigurer());
        }
        return Unit.INSTANCE;
    }
}
