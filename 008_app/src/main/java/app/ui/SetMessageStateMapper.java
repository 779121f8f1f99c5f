/*
 * Maps a PlayerState17 to a copy$default copy whose fourth argument is the text fixed at
 * construction, with mask 23 choosing the replaced fields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetMessageStateMapper extends LambdaBase implements Function1<PlayerState17, PlayerState17> {
    public final String text;

    public SetMessageStateMapper(String text) {
        super(1);
        this.text = text;
    }

    @Override
    public final Object invoke(Object receiver) {
        return PlayerState17.copy$default((PlayerState17) receiver, false, false, 0.0f, text, null, 23);
    }
}
