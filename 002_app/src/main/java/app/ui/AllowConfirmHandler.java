/*
 * Handles the allow choice of a confirmation dialog: it marks the dialog state handled, runs the
 * stored load action, then reports an "allow" dialog action. The first argument is never read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AllowConfirmHandler extends Lambda implements Function2<Object, ConfirmDialogState, Unit> {
    public final Function0<Unit> loadAction;
    
    public AllowConfirmHandler(BoardsPageLoader loader) {
        super(2);
        this.loadAction = loader;
    }
    
    @Override
    public final Unit invoke(Object flag, ConfirmDialogState state) {
        state.handled = true;
        loadAction.invoke();
        BoardEventReporter.reportDialogAction("allow");
        return Unit.INSTANCE;
    }
}
