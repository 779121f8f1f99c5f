/*
 * State updater used by the go-back action. It returns RetentionDialogConfig.copy of the state
 * with false, a null text config and 5, matching the dismiss and skip updaters.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("all")
public final class ResetGoBackConfigUpdater extends LambdaBase
        implements Function1<RetentionDialogConfig, RetentionDialogConfig> {

    public ResetGoBackConfigUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        RetentionDialogConfig state = (RetentionDialogConfig) p1;
        return RetentionDialogConfig.copy(state, false, null, 5);
    }
}
