/*
 * Maps a PlayerState17 to a copy$default copy with false, zero and null arguments, with mask 29
 * choosing which arguments replace receiver fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetPreviewStateMapper extends LambdaBase implements Function1<PlayerState17, PlayerState17> {
    public ResetPreviewStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return PlayerState17.copy$default((PlayerState17) receiver, false, false, 0.0f, null, null, 29);
    }
}
