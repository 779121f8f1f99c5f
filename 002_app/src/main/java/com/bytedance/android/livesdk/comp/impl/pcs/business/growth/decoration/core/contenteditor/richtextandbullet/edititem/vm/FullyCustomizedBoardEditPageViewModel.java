/*
 * Edit-page view model that loads a board item's text into view state and keeps a flag saying
 * whether there is content. In rich-text mode, loadContent builds a RichTextDsl from the item's
 * richTextContent and takes the section at the hierarchy state's apiComponent index. It copies
 * that section's text into a SpannableStringBuilder and stores the builder on the shared
 * AssemState4, so updateContentState and other readers of the "FullCustomizedBoardHierarchyData"
 * channel see the same builder. In plain mode it pushes the fullyCustomizedContent string instead.
 * onEditingVisibilityChanged pushes the visibility flag and, in rich-text mode, logs a close
 * click.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm;

import app.ui.AssemState4;
import app.ui.DialogEvents;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ChannelValueProvider;
import app.ui.FeatureFlags52;
import app.ui.FullyCustomizedModelStateProvider;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LazyValue3;
import app.ui.ListUtils3;
import app.ui.RichTextContentBuilder;
import app.ui.RichTextDsl;
import app.ui.RichTextFlagUpdater;
import app.ui.RichTextFlagUpdaterAlt;
import app.ui.RichTextStringUpdater;
import app.ui.RowStyleSection;
import app.ui.SpannableBuilderUpdater;
import app.ui.ViewState;

import android.text.SpannableStringBuilder;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.text.b0;

public final class FullyCustomizedBoardEditPageViewModel extends AssemViewModel {
    public BoardItem boardItem;

    public final int featureFlagValue;

    public final LazyValue3 hierarchyData;

    public final LazyValue lazyItem;

    public FullyCustomizedBoardEditPageViewModel() {
        this.featureFlagValue = FeatureFlags52.value;
        this.hierarchyData = new LazyValue3(true, new ChannelValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));
        this.lazyItem = this.featureFlagValue < 0 ? LazyFactory.create(new FullyCustomizedModelStateProvider(this)) : null;
    }

    @Override 
    public final ViewState defaultState() {
        return new DialogEvents(0);
    }

    public final void loadContent() {
        SpannableStringBuilder newSpannableStringBuilder;
        if (getHierarchyData().isRichTextMode()) {
            RichTextContent richTextContent = getBoardItem().richTextContent;
            if (richTextContent != null) {
                RichTextDsl richTextDsl = new RichTextContentBuilder(richTextContent).build();
                // apiComponent is used as the index into the DSL sections. A null section, or a
                // section with null text, leads to an empty builder below.
                RowStyleSection rowStyleSection = (RowStyleSection) ListUtils3.getOrNull(getHierarchyData().apiComponent, richTextDsl.sections);
                String strText;
                if (rowStyleSection != null && (strText = rowStyleSection.text()) != null) {
                    newSpannableStringBuilder = new SpannableStringBuilder(strText);
                } else {
                    newSpannableStringBuilder = new SpannableStringBuilder();
                }
                // Must be stored before updateContentState runs, because that method measures the
                // builder through the hierarchy state rather than through the local variable.
                getHierarchyData().richTextBuilder = newSpannableStringBuilder;
                updateContentState();
                setState(new SpannableBuilderUpdater(newSpannableStringBuilder));
            }
        } else {
            String str = getBoardItem().fullyCustomizedContent;
            // Plain mode leaves the shared richTextBuilder untouched.
            setState(new RichTextStringUpdater(str));
        }
        // Runs in both modes, so the rich-text path computes the flag twice. It also runs when
        // richTextContent is null and nothing was loaded.
        updateContentState();
    }

    public final void updateContentState() {
        boolean z = false;
        // The flag is true for contentType 8 alone. Otherwise rich-text mode needs a nonzero
        // aiLivePhotoApi, or a non-empty builder whose b0.LJLJI result is also non-empty. Plain
        // mode needs a non-empty fullyCustomizedContent whose b0.LJLJI result is non-empty.
        // Example: contentType 3 in plain mode with content "" fails the first length test, so
        // false is pushed.
        if (getHierarchyData().contentType == 8 || (getHierarchyData().isRichTextMode() ? getHierarchyData().aiLivePhotoApi != 0 || getHierarchyData().richTextBuilder.length() > 0 && b0.LJLJI(getHierarchyData().richTextBuilder).length() > 0 : getBoardItem().fullyCustomizedContent.length() > 0 && b0.LJLJI(getBoardItem().fullyCustomizedContent).toString().length() > 0)) {
            z = true;
        }
        setState(new RichTextFlagUpdater(z));
    }

    public final BoardItem getBoardItem() {
        // Same resolution as the font view model: a negative flag uses lazyItem; otherwise the
        // hierarchy item is read once and cached.
        if (this.featureFlagValue < 0) {
            return (BoardItem) this.lazyItem.getValue();
        }
        BoardItem boardItem = this.boardItem;
        if (boardItem != null) {
            return boardItem;
        }
        BoardItem boardItem2 = getHierarchyData().boardItem;
        this.boardItem = boardItem2;
        return boardItem2;
    }

    public final AssemState4 getHierarchyData() {
        return (AssemState4) this.hierarchyData.getValue();
    }

    public final void onEditingVisibilityChanged(boolean isContentHidden) {
        // Pushed first and unconditionally; only the event below depends on the mode and the
        // argument.
        setState(new RichTextFlagUpdaterAlt(isContentHidden));
        // The event is sent only in rich-text mode and only when the argument is false.
        if (getHierarchyData().isRichTextMode() && !isContentHidden) {
            EventBuilder3 event = EventFactory.create("livesdk_decoration_text_item_editing_page");
            // Records the current user id as anchor_id and the hierarchy state's entranceSource as
            // decoration_entrance, with fixed values click for action_type and close for
            // click_position.
            event.addCommonParamUser(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            event.addParam(getHierarchyData().entranceSource, "decoration_entrance");
            event.addParam("click", "action_type");
            event.addParam("close", "click_position");
            event.send();
        }
    }
}
