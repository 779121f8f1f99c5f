/*
 * Handles the done button on the board title. It reports up to two analytics events, depending on
 * edit type and board type, and then saves by one of three routes. Board type 8 saves directly
 * through the title-done view model, rich-text items run a done action against the rich-text style
 * view model's state, and all other items first copy the text color state onto the board item.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.text.b0;

public final class TitleDoneClickListener implements View.OnClickListener {
    public final CustomizedBoardTitleDoneAssem assem;

    public TitleDoneClickListener(CustomizedBoardTitleDoneAssem customizedBoardTitleDoneAssem) {
        this.assem = customizedBoardTitleDoneAssem;
    }

    @Override
    public final void onClick(View view) {
        AssemState4 hierarchyData = this.assem.getHierarchyData();
        // A save action is reported for edit type 1 or board type 8, and the final flag tells the
        // reporter whether the board type is 8.
        if (hierarchyData.editType == 1 || hierarchyData.boardType == 8) {
            DecorationEventReporter.reportEditAction("click", this.assem.getHierarchyData().decorationEntrance, this.assem.getHierarchyData().recTemplateId, this.assem.getHierarchyData().decorationSetId, "save", Integer.valueOf(this.assem.getHierarchyData().boardType).intValue() == 8);
        }
        AssemState4 hierarchyData2 = this.assem.getHierarchyData();
        // Edit type 2 also sends the art-text save event, so a board of type 8 with edit type 2
        // produces both events.
        if (hierarchyData2.editType == 2) {
            String templateId = BoardItemUtils.getTemplateId(this.assem.getHierarchyData().boardItem);
            String str = this.assem.getHierarchyData().decorationEntrance;
            String str2 = this.assem.getHierarchyData().recTemplateId;
            String str3 = this.assem.getHierarchyData().decorationSetId;
            EventBuilder3 event = EventFactory.create("livesdk_decoration_art_text_save");
            event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            event.appendParam(str, "decoration_entrance");
            event.appendParam(templateId, "art_text_template_id");
            // Optional ids are attached only when they are non-null and not rejected by the b0
            // check, so absent ids leave their keys off the event.
            if (!(str2 == null || b0.LJJJJIZL(str2))) {
                event.appendParam(str2, "rec_template_id");
            }
            if (!(str3 == null || b0.LJJJJIZL(str3))) {
                event.appendParam(str3, "decoration_set_id");
            }
            event.report();
        }
        if (this.assem.getHierarchyData().boardType == 8) {
            CustomizedBoardTitleDoneViewModel titleDoneViewModel2 = this.assem.getTitleDoneViewModel2();
            titleDoneViewModel2.withState(new SaveBoardItemAction(titleDoneViewModel2));
        } else if (this.assem.getHierarchyData().isRichText()) {
            this.assem.withState(this.assem.getRichTextStyleEditViewModel3(), new RichTextDoneAction(this.assem));
        } else {
            this.assem.withState(this.assem.textColorViewModel.getValue(), new TitleDoneStateApplier(this.assem));
        }
    }
}
