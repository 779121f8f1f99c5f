/*
 * Observes mention item lists, hands each list to the input box view and then refreshes the
 * recommend strip, so the strip is rebuilt after the view already holds the new items.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public final class MentionListObserver2<T> implements Observer<List<? extends MentionDataItem>> {
    public final AICreationInputLogicComponent component;

    public MentionListObserver2(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(List<? extends MentionDataItem> list) {
        List<? extends MentionDataItem> list2 = list;
        this.component.getInputBoxView().setMentionItems(list2);
        this.component.refreshRecommendStrip();
    }
}
