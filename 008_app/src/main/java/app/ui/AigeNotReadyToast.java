/*
 * Either sends an export event to the chat store or shows a toast, depending on the create state
 * read at the moment the lambda runs.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigeNotReadyToast extends LambdaBase implements Function0<Unit> {
    public final ChatStateHolder2 store;
    public final Context context;
    public final StateFlowHolder<CreateUiState> stateHolder;

    public AigeNotReadyToast(ChatStateHolder2 store, Context context, MutableStateHolder stateHolder) {
        super(0);
        this.store = store;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        CreateUiState state = (CreateUiState) stateHolder.getValue();
        // Export needs both conditions: effectReady equal to READY and hasRealVersion true; READY
        // without a real version, or any other status, falls through to the toast.
        if ((state.effectReady == BundleStatus.READY) && state.hasRealVersion) {
            store.handleEvent(ExportEvent.INSTANCE);
        } else {
            ToastUtils2.INSTANCE.showToast(context, context.getString(2131826756));
        }
        return Unit.INSTANCE;
    }
}
