/*
 * Sets up the calendar fragment's Assembler. It adds a CalendarHierarchyDataInitializer for the
 * fragment, then a header assem binder and a list assem binder, all scoped to that same fragment.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveCalendarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NowArchiveCalendarAssemblerInit extends Lambda<Unit> implements Function1<Assembler, Unit> {
    public final NowArchiveCalendarFragment fragment;

    public NowArchiveCalendarAssemblerInit(NowArchiveCalendarFragment nowArchiveCalendarFragment) {
        super(1);
        this.fragment = nowArchiveCalendarFragment;
    }

    @Override
    public final Unit invoke(Assembler assembler) {
        NowArchiveCalendarFragment nowArchiveCalendarFragment = this.fragment;
        // The fragment is both the owner passed to addInitializer and the initializer's
        // constructor argument.
        assembler.addInitializer(nowArchiveCalendarFragment, new CalendarHierarchyDataInitializer(nowArchiveCalendarFragment));
        assembler.addAssem(this.fragment, new CalendarHeaderAssemBinder());
        // The header binder is added before the list binder.
        assembler.addAssem(this.fragment, new CalendarListAssemBinder());
        return Unit.INSTANCE;
    }
}
