/*
 * Reducer that takes an AiComposerState and returns a new state with updated composer inputs. When
 * the user has not edited the prompt, it also rebuilds the image inputs and runs the copy through
 * PromptUpdater.applyPrompt with promptText. The shared BooleanBox is set to true only on that
 * second path, so any holder of the same box can read afterwards which path ran.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 应用 prompt 与输入列表的状态变更。
 */
public final class ApplyInputsReducer extends ArityLambda implements Function1 {
    public final BooleanBox $stateChanged;
    public final List<AiCanvasInput> $inputs;
    public final List<AiCanvasInput> $newInputs;
    public final MentionDelegateImpl this$0;
    public final String promptText;

    public ApplyInputsReducer(BooleanBox stateChanged, List<? extends AiCanvasInput> inputs, List<? extends AiCanvasInput> newInputs, MentionDelegateImpl action, String promptText) {
        super(1);
        this.$stateChanged = stateChanged;
        this.$inputs = (List<AiCanvasInput>) inputs;
        this.$newInputs = (List<AiCanvasInput>) newInputs;
        this.this$0 = action;
        this.promptText = promptText;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposerState2 composerState2 = ((AiComposerState) obj).composer;
        if (composerState2.hasUserEditedPrompt) {
            // If the prompt was edited by the user, only the input lists are replaced and
            // stateChanged is left alone; the current inputs fall back to $newInputs only when
            // they are empty.
            return new AiComposerState(ComposerState2.copy$default(composerState2, false, null, this.$inputs, composerState2.currentInputs.isEmpty() ? this.$newInputs : composerState2.currentInputs, false, null, null, false, false, null, null, null, null, 32755));
        }
        this.$stateChanged.element = true;
        List<AiCanvasInput> list = this.$inputs;
        List<AiCanvasInput> currentInputs = composerState2.currentInputs;
        // The copy takes $inputs, keeps the current inputs unless they are empty, and takes the
        // union of the mapped scene source inputs and the mapped $inputs, before promptText is
        // applied.
        ComposerState2 updated = PromptUpdater.applyPrompt(ComposerState2.copy$default(composerState2, false, list, EmptyInputs.INSTANCE, currentInputs.isEmpty() ? this.$newInputs : currentInputs, false,
                ListUtils3.union(ImageMapper.map(this.this$0.host.getContext().sceneArgs.sourceInputs), ImageMapper.map(list)), null, false,
                false, null, null, null, null, 32721), this.promptText);
        return new AiComposerState(updated);
    }
}
