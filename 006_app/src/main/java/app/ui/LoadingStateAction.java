/*
 * No-argument action that switches the logic component's loading state on through its loading
 * state API. It only ever sets true, and does nothing when that API is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingStateAction extends LambdaBase implements Function0<Unit> {
    public final GenerationLogicComponent this$0;

    public LoadingStateAction(GenerationLogicComponent component) {
        super(0);
        this.this$0 = component;
    }

    @Override
    public final Unit invoke() {
        LoadingStateApi loadingStateApi = this.this$0.getLoadingStateApi();
        if (loadingStateApi != null) {
            loadingStateApi.setLoading(true);
        }
        return Unit.INSTANCE;
    }
}
