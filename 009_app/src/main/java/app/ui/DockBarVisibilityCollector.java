/*
 * Flow collector that, for each emitted value, asks the dock bar assem to update the given view;
 * the value is cast to Number, so other types throw, but is otherwise ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.IMRecordDockBarAssem;

import kotlin.Unit;

public final class DockBarVisibilityCollector<T> implements FlowCollector {
    public final IMRecordDockBarAssem assem;
    public final View view;

    public DockBarVisibilityCollector(IMRecordDockBarAssem iMRecordDockBarAssem, View view) {
        this.assem = iMRecordDockBarAssem;
        this.view = view;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Number) obj).intValue();
        this.assem.updateDockBar(this.view);
        return Unit.INSTANCE;
    }
}
