/*
 * Handles a click on the board editor's title back control. When the edit state is 1 or the mode
 * is 8, it first reports a "close" click event with the art id, type and source. On every click it
 * then tells the edit page view model to hide editing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleBackAssem;

public final class TitleBackClickListener implements View.OnClickListener {
    public final CustomizedBoardTitleBackAssem titleBackAssem;

    public TitleBackClickListener(CustomizedBoardTitleBackAssem customizedBoardTitleBackAssem) {
        this.titleBackAssem = customizedBoardTitleBackAssem;
    }

    @Override
    public final void onClick(View view) {
        // The flag starts true and is cleared for any edit state other than 1.
        boolean editStateActive = true;
        if (((AssemState4) this.titleBackAssem.hierarchyData.getValue()).editState != 1) {
            editStateActive = false;
        }
        if (editStateActive || ((AssemState4) this.titleBackAssem.hierarchyData.getValue()).mode == 8) {
            // The last argument is true only in mode 8. For example, edit state 1 with mode 3
            // reports false, and edit state 0 with mode 3 reports nothing.
            DecorationEventReporter.reportArtTextEdit3("click", ((AssemState4) this.titleBackAssem.hierarchyData.getValue()).artId, ((AssemState4) this.titleBackAssem.hierarchyData.getValue()).artType, ((AssemState4) this.titleBackAssem.hierarchyData.getValue()).artSource, "close", ((AssemState4) this.titleBackAssem.hierarchyData.getValue()).mode == 8);
        }
        ((FullyCustomizedBoardEditPageViewModel) this.titleBackAssem.editPageViewModel.getValue()).onEditingVisibilityChanged(false);
    }
}
