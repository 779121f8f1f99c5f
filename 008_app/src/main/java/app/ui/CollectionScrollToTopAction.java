/*
 * Scrolls the collection list's RecyclerView back to position 0. The state holder passed in is
 * never read, so every state emission routed here simply resets the list to its first item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionScrollToTopAction extends LambdaBase implements Function2<NowOtherCollectionListAssem, ValueHolder<? extends CollectionItemEntry>, Unit> {
    @Override
    public final Unit invoke(NowOtherCollectionListAssem assem, ValueHolder<? extends CollectionItemEntry> state) {
        RecyclerView recyclerView = assem.recyclerView;
        recyclerView.scrollToPosition(0);

        return Unit.INSTANCE;
    }

    public CollectionScrollToTopAction() {
        super(2);
    }
}
