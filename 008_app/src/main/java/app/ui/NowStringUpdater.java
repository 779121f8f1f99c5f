/*
 * Reducer that sets the fifth field of NowLikeUiState to the stored string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NowStringUpdater extends Lambda implements Function1 {
    public final String value;

    @Override
    public final Object invoke(Object obj) {
        // Mask 47 (binary 101111) keeps every field except the fifth, so the nulls and the 0 are
        // ignored.
        return NowLikeUiState.copy$default((NowLikeUiState) obj, null, null, null, null, this.value, 0, 47);
    }

    public NowStringUpdater(String str) {
        super(1);
        this.value = str;
    }
}
