/*
 * Reducer that sets the sixth field of NowLikeUiState to the stored int.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NowIntUpdater extends Lambda implements Function1 {
    public final int value;

    @Override
    public final Object invoke(Object obj) {
        // Mask 31 (binary 11111) keeps the first five fields, so their nulls are ignored.
        return NowLikeUiState.copy$default((NowLikeUiState) obj, null, null, null, null, null, this.value, 31);
    }

    public NowIntUpdater(int i) {
        super(1);
        this.value = i;
    }
}
