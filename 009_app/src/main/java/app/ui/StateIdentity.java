package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Reducer that returns the given StickerSetRefreshState unchanged, null included, so applying it
 * leaves the state as it was.
 */
public final class StateIdentity extends Lambda implements Function1<StickerSetRefreshState, StickerSetRefreshState> {
    public StateIdentity() {
        super(1);
    }

    @Override
    public StickerSetRefreshState invoke(StickerSetRefreshState stickerSetRefreshState) {
        return stickerSetRefreshState;
    }
}
