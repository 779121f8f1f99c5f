package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyStateProvider extends LambdaBase implements Function0<Video2StickerTopBarViewStates> {
    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a new default state on every call.
        return new Video2StickerTopBarViewStates(0);
    }
}
