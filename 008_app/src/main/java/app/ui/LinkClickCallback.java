/*
 * Forwards a click as callback(key, id), pairing the key fixed at construction with the id of the
 * captured ComposerUiState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkClickCallback extends LambdaBase implements Function0<Unit> {
    public final Function2<String, String, Unit> callback;
    public final String key;
    public final ComposerUiState uiState;

    @SuppressWarnings("unchecked")
    public LinkClickCallback(Function2<? super String, ? super String, Unit> function2, String str, ComposerUiState composerUiState) {
        super(0);
        this.callback = (Function2<String, String, Unit>) function2;
        this.key = str;
        this.uiState = composerUiState;
    }

    @Override
    public final Object invoke() {
        // The id is read when the callback runs, not when it is built, so it reflects the state
        // object's id at that moment.
        this.callback.invoke(this.key, this.uiState.id);
        return Unit.INSTANCE;
    }
}
