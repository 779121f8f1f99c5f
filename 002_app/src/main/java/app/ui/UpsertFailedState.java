/*
 * State reducer that stores the captured Throwable as an ErrorResult in BoardUpsertState;
 * UpsertErrorContinuation passes it to setState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UpsertFailedState extends FunctionBlock implements Function1 {
    public final Throwable error;

    public UpsertFailedState(Throwable error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(Object o) {
        return BoardUpsertState.copyWith((BoardUpsertState) o, new ErrorResult<>(this.error), null, 6);
    }
}
