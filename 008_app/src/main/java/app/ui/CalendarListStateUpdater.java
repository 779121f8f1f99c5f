/*
 * Registers each cell type in ItemRegistry.cellTypes with the calendar list assem's list state,
 * keyed by an integer view type. A failure on one entry is sent to ErrorReporter and does not stop
 * the remaining entries. The ListState argument is not read.
 */
package app.ui;

import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveCalendarListAssem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CalendarListStateUpdater extends Lambda<Unit> implements Function1<ListState, Unit> {
    public final NowArchiveCalendarListAssem assem;

    public CalendarListStateUpdater(NowArchiveCalendarListAssem nowArchiveCalendarListAssem) {
        super(1);
        this.assem = nowArchiveCalendarListAssem;
    }

    @Override
    public final Unit invoke(ListState listState) {
        UIListContentAssem uIListContentAssem = this.assem;
        // The cast requires cellTypes to be a LinkedHashMap. That map iterates in insertion order,
        // so types are registered in the order they were added.
        for (Object item : ((LinkedHashMap) ItemRegistry.cellTypes).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Throwable error = null;
            try {
                // The key is unboxed through Number.intValue(). A key that is not a Number, or a
                // value that is not a CellType, throws inside the try and is reported like any
                // other failure.
                uIListContentAssem.getListAssem().getState().registerCellType(((Number) entry.getKey()).intValue(), (CellType) entry.getValue());
            } catch (Throwable e) {
                error = e;
            }
            if (error != null) {
                ErrorReporter.report(error);
            }
        }
        return Unit.INSTANCE;
    }
}
