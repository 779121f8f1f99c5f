/*
 * Callback run against an Assembler to attach children to a CustomizedBoardEditPageAssem. The text
 * edit content is always bound, and the text size slider is bound only when the current
 * BoardEditState2 enables text size. The bottom edit configurer is bound unless boardType is 4 or
 * 7.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.CustomizedBoardEditPageAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class CustomizedBoardEditPageConfigurator extends _02pH implements Function1 {
    public final CustomizedBoardEditPageAssem assem;

    public CustomizedBoardEditPageConfigurator(CustomizedBoardEditPageAssem assem) {
        super(1);
        this.assem = assem;
    }

    public final Object invoke(Object p1) {
        Assembler receiver = (Assembler) p1;
        receiver.bindChild(assem, new CustomizedBoardTextEditContentBinder3());
        // hierarchyData is read and cast to BoardEditState2 separately here and below, so each
        // check sees the value current at that moment.
        if (((BoardEditState2) assem.hierarchyData.getValue()).isTextSizeEnabled()) {
            receiver.bindChild(assem, new TextSizeSliderBinder3());
        }
        // For example, boardType 2 passes both checks below and binds BottomEditAssemConfigurer,
        // while boardType 7 binds nothing more.
        int style = ((BoardEditState2) assem.hierarchyData.getValue()).boardType;
        // Board types 4 and 7 get no bottom edit assem
        if (style != 4) {
            if (style != 7) {
                receiver.bindChild(assem, new BottomEditAssemConfigurer());
            }
        }
        return Unit.INSTANCE;
    }
}
