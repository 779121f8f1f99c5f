/*
 * Stores a non-empty prompt on AIGESessionViewModel and then passes the prompt, whatever it is, on
 * to the wrapped callback.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Lambda */
public final class PromptUpdateCallback extends kotlin.jvm.internal.Lambda implements Function1<String, Unit> {
    public final /* synthetic */ Function1<String, Unit> $callback;
    public final /* synthetic */ AIGESessionViewModel $viewModel;
    public final /* synthetic */ boolean $updateFlag;

    public PromptUpdateCallback(Function1<? super String, Unit> function1, AIGESessionViewModel model, boolean flag) {
        super(1);
        this.$callback = (Function1<String, Unit>) function1;
        this.$viewModel = model;
        this.$updateFlag = flag;
    }

    @Override
    public final Unit invoke(String prompt) {
        // Null or empty prompts leave promptText and promptUpdated untouched. promptUpdated is
        // only ever set to TRUE here, and only when the flag given at construction is true.
        if (prompt != null && prompt.length() > 0) {
            AIGESessionViewModel model = this.$viewModel;
            boolean flag = this.$updateFlag;
            model.promptText.setValue(prompt);
            if (flag) {
                model.promptUpdated.setValue(Boolean.TRUE);
            }
        }
        // Runs for every input, including null, after any state update above.
        this.$callback.invoke(prompt);
        return Unit.INSTANCE;
    }
}
