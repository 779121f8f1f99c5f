/*
 * Chooses the child assems of the font assem, reading the assem's hierarchy state again for each
 * check. The isFontEnabled flag picks the button-layout assem or the description-colour assem. The
 * mode then picks the font-style component (mode 5) or the select-area assem (any other mode).
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTextFontAssemBuilder extends BaseLambda implements Function1 {
    public final CustomizedBoardTextFontAssem fontAssem;

    public BoardTextFontAssemBuilder(CustomizedBoardTextFontAssem fontAssem) {
        super(1);
        this.fontAssem = fontAssem;
    }

    @Override
    public final Object invoke(Object o) {
        Assembler assembler = (Assembler) o;
        if (((AssemState4) this.fontAssem.hierarchyData.getValue()).isFontEnabled()) {
            assembler.bindAssem(this.fontAssem, new BoardTextFontButtonLayoutConfigurer());
        }
        // This test negates the one above, so while the state stays the same exactly one of the
        // two assems is bound.
        if (!((AssemState4) this.fontAssem.hierarchyData.getValue()).isFontEnabled()) {
            assembler.bindAssem(this.fontAssem, new BoardTextFontDescriptionColorConfigurer());
        }
        // Only mode 5 binds a component rather than an assem; for example, mode 3 falls to the
        // select-area branch.
        if (((AssemState4) this.fontAssem.hierarchyData.getValue()).mode == 5) {
            assembler.bindComponent(this.fontAssem, new TextSelectFontStyleConfigurer());
        } else {
            assembler.bindAssem(this.fontAssem, new BoardTextFontSelectAreaConfigurer());
        }
        return Unit.INSTANCE;
    }
}
