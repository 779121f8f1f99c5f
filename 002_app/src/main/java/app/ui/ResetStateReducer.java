/*
 * State reducer that puts a new LoadingResult into the upsert state, through the same copyWith
 * call the other reducers use.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStateReducer extends FunctionBlock implements Function1 {
    public ResetStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return BoardUpsertState.copyWith((BoardUpsertState) o, new LoadingResult<>(), null, 6);
    }
}
