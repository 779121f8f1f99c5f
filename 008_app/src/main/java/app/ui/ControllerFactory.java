/*
 * Builds and wires the photo fetcher for an album picker repository, choosing the type from the
 * picker mode. Single mode gets a SingleFetcher. Multi mode gets a TutorialFetcher only when a
 * config source exists, is enabled and is ready, and an AlbumPickerLoadState otherwise. Any other
 * mode throws UnknownStateException. The chosen fetcher is then initialised with the mode and the
 * repository scope, and bound to the state source of the repository's state provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ControllerFactory extends LambdaBase implements Function0<AlbumPhotoFetcher> {
    public final AlbumPickerRepository owner;

    public ControllerFactory(AlbumPickerRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final AlbumPhotoFetcher invoke() {
        PickerMode mode = owner.config.mode;
        AlbumPhotoFetcher fetcher;
        if (mode instanceof SingleMode) {
            fetcher = new SingleFetcher();
        } else {
            if (!(mode instanceof MultiMode)) {
                throw new UnknownStateException();
            }

            TutorialConfigSource source = EffectConfigProvider.get();
            if (source != null && source.isEnabled() && source.isReady()) {
                fetcher = new TutorialFetcher();
            } else {
                fetcher = new AlbumPickerLoadState();
            }
        }

        AlbumPickerRepository repository = owner;
        fetcher.init(new PhotoFetcherArgs(repository.config.mode, repository.scope));
        // Binding happens after init, so the fetcher already has its mode and scope when the state
        // source is attached.
        fetcher.bindState(((StateProvider) repository.stateProvider.getValue()).getStateSource());
        return fetcher;
    }
}
