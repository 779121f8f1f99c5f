/*
 * Creates the state provider for an album picker repository. Single mode gets a
 * SingleStateProvider over the repository's data source. Multi mode gets a MultiStateProvider that
 * can also trigger a reload of that repository. Any other mode throws UnknownStateException.
 * Either provider is then given the repository's scope, state flow, config and a cancel-load
 * action, so it works on the repository's shared state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateProviderFactory extends LambdaBase
implements Function0<StateProvider> {
    public final AlbumPickerRepository owner;

    public StateProviderFactory(AlbumPickerRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final StateProvider invoke() {
        AlbumPickerRepository repository = this.owner;
        PickerMode mode = repository.config.mode;
        StateProvider stateProvider;
        if (mode instanceof SingleMode) {
            stateProvider = new SingleStateProvider(repository.dataSource);
        } else {
            if (!(mode instanceof MultiMode)) {
                throw new UnknownStateException();
            }
            repository = this.owner;
            stateProvider = new MultiStateProvider(repository.dataSource,
                    new AlbumPickerReloadAction(repository));
        }

        repository = this.owner;
        stateProvider.scope = repository.scope;
        // The cast requires the repository's state flow to be a MutableStateStream, otherwise
        // ClassCastException is thrown here.
        stateProvider.stateFlow = (MutableStateStream) repository.stateFlow;
        stateProvider.config = repository.config;
        stateProvider.cancelAction = new AlbumPickerCancelLoadAction(repository);
        return stateProvider;
    }
}
