/*
 * State reducer used by UpsertResponseHandler when the response has no data; it stores an
 * ErrorResult holding a new NullPointerException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UpsertNullResponseState extends FunctionBlock implements Function1 {
    public UpsertNullResponseState() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return BoardUpsertState.copyWith((BoardUpsertState) o, new ErrorResult<>(new NullPointerException()), null, 6);
    }
}
