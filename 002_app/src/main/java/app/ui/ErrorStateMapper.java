/*
 * State reducer that replaces the upsert result with an ErrorResult wrapping a new
 * NullPointerException, built the same way as in UpsertNullResponseState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorStateMapper extends FunctionBlock implements Function1 {
    public ErrorStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return BoardUpsertState.copyWith((BoardUpsertState) o, new ErrorResult<>(new NullPointerException()), null, 6);
    }
}
