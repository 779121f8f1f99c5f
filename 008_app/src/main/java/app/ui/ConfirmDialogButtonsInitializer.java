/*
 * Sets up a dialog builder with OK and Cancel buttons that share one continuation. OK resumes it
 * with true and Cancel resumes it with false, so a suspended caller receives the user's choice as
 * a Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogButtonsInitializer extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    public final CancellableContinuation2<Boolean> continuation;

    @Override
    public final Object invoke(Object builderObj) {
        DialogBuilder4 builder = (DialogBuilder4) builderObj;
        builder.setPositiveButton(R.string.med_ok, new ResumeTrueCallback(this.continuation));
        builder.setNegativeButton(R.string.med_cancel, new ResumeFalseCallback(this.continuation));
        return Unit.INSTANCE;
    }

    public ConfirmDialogButtonsInitializer(CancellableContinuation3 continuation) {
        super(1);
        this.continuation = (CancellableContinuation2<Boolean>) continuation;
    }
}
