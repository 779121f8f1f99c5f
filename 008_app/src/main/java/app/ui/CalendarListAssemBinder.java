/*
 * Configures a UI assem spec with NowArchiveCalendarListAssem as its component and the same
 * binding id as the calendar header binder.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarListAssemBinder extends LambdaBase implements Function1<ActionHandler, Unit> {
    @Override
    public final Unit invoke(ActionHandler handler) {
        // The handler must really be a UIAssemSpec; any other ActionHandler fails this cast with
        // ClassCastException.
        UIAssemSpec spec = (UIAssemSpec) handler;
        ((AssemSpec) (Object) spec).component = (ClassRef) ClassRefs.of(NowArchiveCalendarListAssem.class);
        spec.bindingId = 1678115308;
        return Unit.INSTANCE;
    }

    public CalendarListAssemBinder() {
        super(1);
    }
}
