/*
 * Maps a PlayerState17 to a copy$default copy with true as the second argument and mask 29, the
 * same arguments SetPreviewReadyStateMapper passes.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSavingStateMapper extends LambdaBase implements Function1<PlayerState17, PlayerState17> {
    public SetSavingStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return PlayerState17.copy$default((PlayerState17) receiver, false, true, 0.0f, null, null, 29);
    }
}
