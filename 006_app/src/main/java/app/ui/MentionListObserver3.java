/*
 * Collects the mention items from a list of input blocks, removes duplicates, and keeps those for
 * which MentionUtils.isSelfMention returns true under the preview config's forceMySelfAvailable
 * and selfUid. It then hands the result to setMentionItems.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.List;

public final class MentionListObserver3<T> implements Consumer2 {
    public final InputBoxLayoutComponent viewModel;

    public MentionListObserver3(InputBoxLayoutComponent inputBoxComponent) {
        this.viewModel = inputBoxComponent;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AICreationPreviewComponent@40c6.onCreate$3");
        List blocks = (List) obj;
        ArrayList mentionItems = new ArrayList<>();
        // Blocks without a userItem are skipped, so an empty list or one with no mentions ends in
        // setMentionItems with an empty list.
        for (InputBlock block : (List<InputBlock>) blocks) {
            MentionDataItem userItem = block.userItem;
            if (userItem != null) {
                mentionItems.add(userItem);
            }
        }
        // Duplicates are removed before filtering, so each item is checked once, with equality as
        // CollectionUtils.distinct applies it.
        List distinctItems = CollectionUtils.distinct(mentionItems);
        InputBoxLayoutComponent inputBoxComponent = viewModel;
        ArrayList filteredItems = new ArrayList<>();
        for (Object item : distinctItems) {
            if (MentionUtils.isSelfMention((MentionDataItem) item,
                    inputBoxComponent.previewConfig.getForceMySelfAvailable$tools_ai_uikit_df_release(),
                    inputBoxComponent.previewConfig.getSelfUid$tools_ai_uikit_df_release())) {
                filteredItems.add(item);
            }
        }
        viewModel.setMentionItems(filteredItems);
        TraceLogger.end("AICreationPreviewComponent@40c6.onCreate$3");
    }
}
