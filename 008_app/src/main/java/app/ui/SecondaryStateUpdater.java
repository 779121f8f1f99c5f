/*
 * State reducer that marks the like UI state with SuccessResult(1), the counterpart of
 * DefaultStateUpdater's SuccessResult(0).
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SecondaryStateUpdater extends LambdaBase implements Function1<NowLikeUiState, NowLikeUiState> {
    @Override
    public final Object invoke(Object o) {
        return NowLikeUiState.copy$default((NowLikeUiState) o, new SuccessResult(1), null, null, null, null, 0, 62);
    }
    
    public SecondaryStateUpdater() {
        super(1);
    }
}
