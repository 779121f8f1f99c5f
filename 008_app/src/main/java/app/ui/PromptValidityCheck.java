/*
 * Decides whether the chat state holds a usable prompt: true when the text passes the b0 check or
 * a non-empty suffix is present.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public final class PromptValidityCheck extends LambdaBase implements Function0<Boolean> {
    public final ChatStateHolder2 chatStateHolder;

    public PromptValidityCheck(ChatStateHolder2 chatStateHolder) {
        super(0);
        this.chatStateHolder = chatStateHolder;
    }

    @Override
    public final Object invoke() {
        GenerationStateCopier state = (GenerationStateCopier) chatStateHolder.chatState.getValue();
        String text = state.text;
        // The text counts when b0.LJJJJIZL returns false for it; a non-empty suffix makes the
        // result true whatever the text is.
        boolean hasText = !b0.LJJJJIZL(text);
        boolean hasSuffix = (state.suffix != null && state.suffix.length() > 0);
        return hasText || hasSuffix;
    }
}
