/*
 * Controller contract for a sheet panel: show, hide, refresh, reset, dirty and loading flags, and
 * a panel model. Its run methods take a Function2 callback over two Booleans, optionally with a
 * preceding Function0 action. tryExecute reports through its boolean result whether the work went
 * ahead.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface SheetController4 extends ApiComponent {
    void executeWithCallback(Function0<Unit> function0, Function2<? super Boolean, ? super Boolean, Unit> function2);

    void hide();

    void refresh();

    void reset();

    void runAction(Function2<? super Boolean, ? super Boolean, Unit> function2, boolean z);

    void runWithConfirm(Function2<? super Boolean, ? super Boolean, Unit> function2, boolean z, boolean z2, boolean z3);

    void setDirty(boolean z);

    void setLoading(boolean z);

    boolean tryExecute(Function0<Unit> function0, Function2<? super Boolean, ? super Boolean, Unit> function2);

    void show();

    PanelModel getPanelModel();
}
