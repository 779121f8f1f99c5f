/*
 * Builds the item-type adapter for the recommendation list. It registers playbook items plus
 * compact card and empty rows. Loading, anchor, entrance and status items are not registered here,
 * unlike in the dialog's adapter.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

import kotlin.jvm.functions.Function0;

public final class RecommendListRegistryFactory extends LambdaBase implements Function0 {
    public final RecommendListFragment fragment;

    public RecommendListRegistryFactory(RecommendListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ItemTypeAdapter adapter = new ItemTypeAdapter();
        adapter.register(PlaybookItem.class, new PlaybookItemBinder(this.fragment.playbookCallback,
                PlaybookListType.RECOMMENDATIONS_TYPE, this.fragment.dataChannel, 8));
        // Compact true makes the card binder use hi6 and the empty binder use hi5.
        adapter.register(CardItem.class, new PlaybookCardViewBinder(this.fragment.playbookCallback, true));
        adapter.register(EmptyItem.class, new PlaybookEmptyViewBinder(true));
        return adapter;
    }
}
