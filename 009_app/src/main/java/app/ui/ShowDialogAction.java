/*
 * Shows a toast built from the parent handler's context with one fixed string resource, then
 * returns Unit. The parent's context must be usable for showing toasts at call time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogAction extends LambdaBase implements Function0<Unit> {
    public final ExitActionHandler parent;

    public ShowDialogAction(ExitActionHandler exitActionHandler) {
        super(0);
        this.parent = exitActionHandler;
    }

    @Override
    public final Unit invoke() {
        ToastBuilder builder = new ToastBuilder(parent.context);
        builder.setText(2131827534);
        builder.show();
        return Unit.INSTANCE;
    }
}
