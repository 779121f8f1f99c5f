/*
 * Reacts to connection state changes for an AIGESessionViewModel: every state is first published
 * to connectionState, and then two of the states trigger extra work.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Lambda */
public final class ConnectionStateListener extends kotlin.jvm.internal.Lambda implements Function1<ConnectionState4, Unit> {
    public final /* synthetic */ AIGESessionViewModel $viewModel;

    public ConnectionStateListener(AIGESessionViewModel model) {
        super(1);
        this.$viewModel = model;
    }

    @Override
    public final Unit invoke(ConnectionState4 connectionState) {
        this.$viewModel.connectionState.setValue(connectionState);
        // Falling back to polling starts the view model's poller, while CONNECTED instead launches
        // BindWsSignalsTask in viewModelScope; any other state only updates the published value.
        if (connectionState == ConnectionState4.DEGRADED_TO_POLLING) {
            this.$viewModel.startPolling();
        }
        if (connectionState == ConnectionState4.CONNECTED) {
            CoroutineLauncher.launch(this.$viewModel.viewModelScope, null, null, new BindWsSignalsTask(this.$viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
