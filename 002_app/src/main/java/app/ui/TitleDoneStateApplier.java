/*
 * Final step of the done flow for items that are neither board type 8 nor rich text. It writes the
 * color view model's alignment, style type and color into the board item's style, then asks the
 * title-done view model to save. The save runs even when the item has no style.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneViewModel;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleDoneStateApplier extends LambdaBase implements Function1 {
    public final CustomizedBoardTitleDoneAssem assem;

    public TitleDoneStateApplier(CustomizedBoardTitleDoneAssem customizedBoardTitleDoneAssem) {
        super(1);
        this.assem = customizedBoardTitleDoneAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument is ignored, and the state is read again from the color view model.
        FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel = (FullyCustomizedBoardTextColorViewModel) this.assem.textColorViewModel.getValue();
        TextStyleState textStyleState = (TextStyleState) fullyCustomizedBoardTextColorViewModel.getState();
        BoardItemStyle boardItemStyle = fullyCustomizedBoardTextColorViewModel.getHierarchyData().boardItem.style;
        if (boardItemStyle != null) {
            boardItemStyle.alignment = textStyleState.alignment;
            boardItemStyle.styleType = textStyleState.styleType;
            String colorTheme = ColorParser3.format(textStyleState.color);
            // A color that cannot be formatted leaves the existing colorTheme as it is, while
            // alignment and style type are always overwritten.
            if (colorTheme != null) {
                boardItemStyle.colorTheme = colorTheme;
            }
        }
        CustomizedBoardTitleDoneViewModel titleDoneViewModel2 = this.assem.getTitleDoneViewModel2();
        titleDoneViewModel2.withState(new SaveBoardItemAction(titleDoneViewModel2));
        return Unit.INSTANCE;
    }
}
