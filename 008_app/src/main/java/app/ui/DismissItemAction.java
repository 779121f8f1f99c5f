/*
 * Calls ActivityLauncher.dismiss with the position captured at construction. ComposeRowContent
 * remembers one per index as its dialog's dismiss callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissItemAction extends LambdaBase
        implements Function0<Unit> {
    public final int position;

    public DismissItemAction(int position) {
        super(0);
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        ActivityLauncher.dismiss(position);
        return Unit.INSTANCE;
    }
}
