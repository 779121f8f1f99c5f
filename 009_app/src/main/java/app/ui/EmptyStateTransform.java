package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyStateTransform extends LambdaBase implements Function1<ResultState, ResultState> {
    public EmptyStateTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        // replaces the state with one holding the empty result
        EmptyResult empty = EmptyResult.INSTANCE;
        // Null input throws here; otherwise every call yields a state holding the shared
        // EmptyResult.
        input.getClass();
        return new ResultState(empty);
    }
}
