/*
 * Callback that runs an optional action and then launches ViewLifecycleCoroutine with the held
 * view state in the fragment's view lifecycle scope. Unlike AigcCompletionAction, which uses the
 * fragment's own scope, this coroutine is cancelled when the fragment's view is destroyed.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewLifecycleAction extends LambdaBase implements Function0 {

    public final Function0 callback;
    public final Fragment fragment;
    public final CreatorViewState viewState;

    public ViewLifecycleAction(Function0 function0, Fragment fragment, CreatorViewState viewState) {
        super(0);
        this.callback = function0;
        this.fragment = fragment;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.callback;
        if (action != null) {
            action.invoke();
        }
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while the view exists.
        LifecycleOwner viewOwner = this.fragment.getViewLifecycleOwner();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(viewOwner);
        ViewLifecycleCoroutine coroutine = new ViewLifecycleCoroutine(this.viewState, null);
        CoroutineLauncher.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
