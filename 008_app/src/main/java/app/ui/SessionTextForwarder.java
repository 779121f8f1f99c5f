/*
 * Forwards text to the view model's prompt input, if one exists.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionTextForwarder extends LambdaBase implements Function1<String, Unit> {
    public final PresetEditorViewModel viewModel;

    @Override
    public final Unit invoke(String text) {
        PromptInputApi promptInputApi = this.viewModel.getPromptInput();
        // When getPromptInput returns null, the text is dropped with no error. A null text is
        // passed on as it is.
        if (promptInputApi != null) {
            promptInputApi.setPrompt(text);
        }
        return Unit.INSTANCE;
    }

    public SessionTextForwarder(PresetEditorViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
