/*
 * Builds a merged prompt from the state and a new prompt, then returns a copy of the composer
 * state whose first flag is derived from that merged text.
 */
package app.ui;

import kotlin.text.b0;

/**
 * 根据输入与 prompt 更新输入框状态。
 */
public final class PromptUpdater {
    public static ComposerState2 applyPrompt(ComposerState2 composerState2, String prompt) {
        String mergedPrompt;
        // When shouldAppend holds, the normalized existing prompt text and the new prompt are
        // combined with b0.LJJJLL; otherwise the new prompt is used as it is.
        if (composerState2.shouldAppend()) {
            mergedPrompt = b0.LJJJLL(CanvasInputUtils.normalize(composerState2.promptText), prompt);
        } else {
            mergedPrompt = prompt;
        }
        // hasPrompt is the negation of b0.LJJJJIZL on the merged text.
        boolean hasPrompt = !b0.LJJJJIZL(mergedPrompt);
        return ComposerState2.copy$default(composerState2, hasPrompt, null, null, null, composerState2.hasUserEditedPrompt, null, null, false, false, null, null, null, null, 32750);
    }
}
