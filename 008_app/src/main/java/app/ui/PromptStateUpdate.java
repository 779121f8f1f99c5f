/*
 * Copies an AigcState2 with its second field set to the given prompt.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PromptStateUpdate extends Lambda implements Function1<AigcState2, AigcState2> {
    public final String $prompt;

    public PromptStateUpdate(String str) {
        super(1);
        this.$prompt = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final AigcState2 invoke(AigcState2 it) {
        // Mask 509 has every low bit set except bit 1, so only the prompt is taken from the
        // arguments.
        return AigcState2.copy$default(it, null, this.$prompt, null, false, false, null, null, null, 509);
    }
}
