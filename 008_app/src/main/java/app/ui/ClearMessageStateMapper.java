/*
 * Maps a PlayerState17 to a copy$default copy, passing an empty string as the fourth argument,
 * with mask 16 choosing the replaced fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearMessageStateMapper extends LambdaBase implements Function1<PlayerState17, PlayerState17> {
    public ClearMessageStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return PlayerState17.copy$default((PlayerState17) receiver, false, false, 0.0f, "", null, 16);
    }
}
