/*
 * State reducer that copies a BoardUpsertState with a SuccessResult wrapping the captured request;
 * UpsertResponseHandler passes it to setState after a response with data.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardSavedState extends FunctionBlock implements Function1 {
    public final UpsertRequest request;

    public BoardSavedState(UpsertRequest upsertRequest) {
        super(1);
        this.request = upsertRequest;
    }

    @Override
    public final Object invoke(Object o) {
        return BoardUpsertState.copyWith((BoardUpsertState) o, new SuccessResult<>(this.request), null, 6);
    }
}
