/*
 * Hands out its prompt once: the first take returns it and every later take returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;

public final class SingleUsePrompt {

    public final PromptModel prompt;

    public boolean isTaken;

    public SingleUsePrompt(PromptModel prompt) {
        this.prompt = prompt;
    }

    /**
     * If the prompt itself is null, the first take also returns null.
     */
    public final PromptModel take() {
        if (this.isTaken) {
            return null;
        }
        this.isTaken = true;
        return this.prompt;
    }
}
