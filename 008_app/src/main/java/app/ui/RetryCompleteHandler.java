/*
 * Completes a retry by running the done callback and then resetting the scene state's first flag
 * through ResetFlagState on the preview view model.
 */
package app.ui;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryCompleteHandler extends LambdaBase implements Function1<Integer, Unit> {
    public final Function0<Unit> onDone;
    public final AiMeEditPreviewViewModel viewModel;

    public RetryCompleteHandler(Function0<Unit> onDone, AiMeEditPreviewViewModel viewModel) {
        super(1);
        this.onDone = onDone;
        this.viewModel = viewModel;
    }

    /**
     * The Integer argument is not read, so any value, null included, leads to the same two steps
     * in the same order.
     */
    @Override
    public Object invoke(Object p1) {
        this.onDone.invoke();
        ((JediViewModel) viewModel).setState(new ResetFlagState());
        return Unit.INSTANCE;
    }
}
