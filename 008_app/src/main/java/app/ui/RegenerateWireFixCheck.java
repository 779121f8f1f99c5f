/*
 * Optionally asks the store to regenerate, then navigates to the CREATE screen.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegenerateWireFixCheck extends LambdaBase implements Function0<Unit> {
    public final ChatStateHolder2 store;
    public final ComposeNavigator navigator;
    public final StateFlowHolder<GenerationUiState> stateHolder;

    public RegenerateWireFixCheck(ChatStateHolder2 store, ComposeNavigator navigator, MutableStateHolder stateHolder) {
        super(0);
        this.store = store;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // The regenerate step runs only when the ame_aige_regenerate_wire_fix_enable setting is on
        // and the generation state has no latest version; with the setting off, only navigation
        // happens.
        boolean flagEnabled = SettingsManager2.getInstance().getBoolean(31744, "ame_aige_regenerate_wire_fix_enable", true, true);
        if (flagEnabled) {
            GenerationUiState state = (GenerationUiState) stateHolder.getValue();
            if (!state.hasLatestVersion) {
                store.handleEvent(RegenerateEvent.INSTANCE);
            }
        }
        // Navigation follows every path, so the CREATE screen opens even when no regenerate event
        // is sent.
        navigator.navigate(ComposeScreenType.CREATE);
        return Unit.INSTANCE;
    }
}
