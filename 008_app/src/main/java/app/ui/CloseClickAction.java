/*
 * Turns an AIMakeupTopHintVM receiver into a no-argument Kotlin function that starts close
 * handling as a coroutine instead of running it inline.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.aimakeup.album.AIMakeupTopHintVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseClickAction extends FunctionReferenceImpl implements Function0<Unit> {
    public CloseClickAction(Object obj) {
        super(0, obj, AIMakeupTopHintVM.class, "onCloseClick", "onCloseClick()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AIMakeupTopHintVM viewModel = (AIMakeupTopHintVM) this.receiver;
        // Hands a new CloseClickCoroutine, bound to this view model, to CoroutineLauncher.launch
        // together with the view model's viewModelScope, which ties the work to that scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CloseClickCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
