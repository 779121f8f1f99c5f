/*
 * Applies a selected index to a collection list assem in order: the selector view is updated to
 * show the index first, then the same index is pushed to the assem's selected-index subject for
 * its observers.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionSelectionHandler extends LambdaBase implements Function2<NowOtherCollectionListAssem, Integer, Unit> {
    @Override
    public final Unit invoke(NowOtherCollectionListAssem assem, Integer selectedIndex) {
        int index = selectedIndex.intValue();
        CollectionSelectorView selector = assem.selectorView;
        selector.setSelectedIndex(index);
        assem.getSelectedIndexSubject().onNext(index);
        return Unit.INSTANCE;
    }

    public CollectionSelectionHandler() {
        super(2);
    }
}
