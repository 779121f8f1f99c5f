/*
 * Forwards a selection event to the list assem's selection-event subject, so anything observing
 * that subject receives the event passed in. The assem is given per call, not stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionItemPublisher extends LambdaBase implements Function2<NowOtherCollectionListAssem, CollectionSelectionEvent, Unit> {
    @Override
    public final Unit invoke(NowOtherCollectionListAssem assem, CollectionSelectionEvent event) {
        ((ValueSubject) assem.getSelectionEventSubject()).onNext(event);
        return Unit.INSTANCE;
    }

    public CollectionItemPublisher() {
        super(2);
    }
}
