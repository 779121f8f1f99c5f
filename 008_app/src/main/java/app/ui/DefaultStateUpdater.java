/*
 * State reducer that marks the like UI state with SuccessResult(0); SecondaryStateUpdater does the
 * same with SuccessResult(1).
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultStateUpdater extends LambdaBase implements Function1<NowLikeUiState, NowLikeUiState> {
    @Override
    public final Object invoke(Object o) {
        return NowLikeUiState.copy$default((NowLikeUiState) o, new SuccessResult(0), null, null, null, null, 0, 62);
    }
    
    public DefaultStateUpdater() {
        super(1);
    }
}
