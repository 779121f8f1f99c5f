/*
 * Maps a PlayerState17 to a copy$default copy with true as the first argument, with mask 30
 * choosing which arguments replace receiver fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetProcessingStateMapper extends LambdaBase implements Function1<PlayerState17, PlayerState17> {
    public SetProcessingStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return PlayerState17.copy$default((PlayerState17) receiver, true, false, 0.0f, null, null, 30);
    }
}
