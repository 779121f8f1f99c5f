/*
 * A Function1 that passes its single argument unchanged to the wrapped callback and returns Unit,
 * whatever the callback itself returns.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the preview state pair to the wrapped callback.
 */
public final class PreviewStateCallbackAdapter extends LambdaBase
        implements Function1 {

    public final Function1<Pair<? extends StyleGenerationState, Integer>, Unit> callback;

    public PreviewStateCallbackAdapter(
            Function1<? super Pair<? extends StyleGenerationState, Integer>, Unit> callback) {
        super(1);
        this.callback = (Function1<Pair<? extends StyleGenerationState, Integer>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(Object input) {
        ((Function1) callback).invoke(input);
        return Unit.INSTANCE;
    }
}
