/*
 * Zero-argument callback that first runs an optional caller-supplied action and then starts
 * AigcSubmitCoroutine with the held view state and AIGC info. The coroutine runs in the fragment's
 * own lifecycle scope, so it is tied to the fragment's lifecycle and not to its view's.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcCompletionAction extends LambdaBase implements Function0 {

    public final Function0 callback;
    public final Fragment fragment;
    public final CreatorViewState viewState;
    public final AIGCInfo info;

    public AigcCompletionAction(Function0 function0, Fragment fragment, CreatorViewState viewState, AIGCInfo aIGCInfo) {
        super(0);
        this.callback = function0;
        this.fragment = fragment;
        this.viewState = viewState;
        this.info = aIGCInfo;
    }

    @Override
    public final Object invoke() {
        // The optional callback is invoked before the coroutine is launched, so its effects come
        // first; a null callback is skipped and the launch still happens.
        Function0 action = this.callback;
        if (action != null) {
            action.invoke();
        }
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        AigcSubmitCoroutine coroutine = new AigcSubmitCoroutine(this.viewState, this.info, null);
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
