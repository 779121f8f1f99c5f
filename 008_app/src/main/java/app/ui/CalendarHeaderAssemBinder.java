/*
 * Configures a UI assem spec: the component class is set to NowArchiveCalendarHeaderAssem and the
 * binding id to a fixed value.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarHeaderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarHeaderAssemBinder extends LambdaBase implements Function1<ActionHandler, Unit> {
    @Override
    public final Unit invoke(ActionHandler handler) {
        UIAssemSpec spec = (UIAssemSpec) handler;
        ((AssemSpec) (Object) spec).component = (ClassRef) ClassRefs.of(NowArchiveCalendarHeaderAssem.class);
        // This is the same id that CalendarListAssemBinder uses, so header and list bind to one
        // id.
        spec.bindingId = 1678115308;
        return Unit.INSTANCE;
    }

    public CalendarHeaderAssemBinder() {
        super(1);
    }
}
