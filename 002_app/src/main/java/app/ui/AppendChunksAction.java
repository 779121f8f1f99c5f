/*
 * Builds a no-argument callback from a view model, an item list and an autoplay flag. When run, it
 * hands the list to FeedSkylightListViewModel.updateListItems with true, then calls
 * loadRemainingPagedRead only if autoplay is set, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppendChunksAction extends LambdaBase implements Function0 {
    public final FeedSkylightListViewModel listViewModel;
    public final List<SkylightItem> items;
    public final boolean autoplay;

    public AppendChunksAction(FeedSkylightListViewModel reflectedClass, List<? extends SkylightItem> list, boolean z) {
        super(0);
        this.listViewModel = reflectedClass;
        // The list is stored as passed in, not copied, under an unchecked cast from the wildcard
        // type.
        this.items = (List<SkylightItem>) list;
        this.autoplay = z;
    }

    @Override
    public final Object invoke() {
        listViewModel.updateListItems(this.items, true);
        if (this.autoplay) {
            listViewModel.loadRemainingPagedRead();
        }

        return Unit.INSTANCE;
    }
}
