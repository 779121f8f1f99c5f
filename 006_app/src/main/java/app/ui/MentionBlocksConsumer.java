/*
 * Reacts to a new list of input blocks by refreshing the recommend strip, the input box's blocks
 * and the mention controller's state and list, all inside one trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.ArrayList;
import java.util.List;

public final class MentionBlocksConsumer<T> implements Consumer2<List<InputBlock>> {
    public final AICreationInputLogicComponent component;

    public MentionBlocksConsumer(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void accept(List<InputBlock> list) {
        TraceLogger.beginSection("AICreationInputLogicComponent@741f.initObserve$11");
        List<InputBlock> list2 = list;
        // collect the mentioned users referenced by the input blocks
        ArrayList arrayList = new ArrayList();
        // The list itself must be non-null because it is iterated directly; blocks whose userItem
        // is null are skipped, so a list of plain text blocks collects nothing.
        for (InputBlock inputBlock : list2) {
            MentionDataItem mentionDataItem = inputBlock.userItem;
            if (mentionDataItem != null) {
                arrayList.add(mentionDataItem);
            }
        }
        CollectionUtils.toCollection(arrayList);
        this.component.refreshRecommendStrip();
        MentionController mentionController = this.component.getMentionController();
        // Order matters here: the input box refreshes its blocks before the controller updates
        // mention state, and the mention list is refreshed last.
        this.component.getInputBoxView().refreshInputBlocks();
        mentionController.updateMentionState();
        this.component.getMentionController().refreshMentionList();
        // Uses the same label as the begin call so the trace section closes.
        TraceLogger.endSection("AICreationInputLogicComponent@741f.initObserve$11");
    }
}
