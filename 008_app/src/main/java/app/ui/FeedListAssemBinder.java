/*
 * Configures a UI assem spec with NowArchiveFeedListAssem as its component and the same binding id
 * as FeedHeaderAssemBinder.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedListAssemBinder extends LambdaBase implements Function1<ActionHandler, Unit> {
    @Override
    public final Unit invoke(ActionHandler handler) {
        // The handler must really be a UIAssemSpec; any other ActionHandler fails this cast with
        // ClassCastException.
        UIAssemSpec spec = (UIAssemSpec) handler;
        ((AssemSpec) (Object) spec).component = (ClassRef) ClassRefs.of(NowArchiveFeedListAssem.class);
        spec.bindingId = 1678115309;
        return Unit.INSTANCE;
    }

    public FeedListAssemBinder() {
        super(1);
    }
}
