/*
 * Configures a UI assem spec with NowArchiveFeedHeaderAssem as its component and a fixed binding
 * id that the feed list binder shares.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedHeaderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedHeaderAssemBinder extends LambdaBase implements Function1<ActionHandler, Unit> {
    @Override
    public final Unit invoke(ActionHandler handler) {
        UIAssemSpec spec = (UIAssemSpec) handler;
        ((AssemSpec) (Object) spec).component = (ClassRef) ClassRefs.of(NowArchiveFeedHeaderAssem.class);
        // This id differs from the one the calendar header and list binders use.
        spec.bindingId = 1678115309;
        return Unit.INSTANCE;
    }

    public FeedHeaderAssemBinder() {
        super(1);
    }
}
