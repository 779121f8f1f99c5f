/*
 * Callback for a CutoutResult. Each call launches a CutoutStateSetter coroutine in the view
 * model's scope with that result and returns Unit immediately; the coroutine ends if that scope is
 * cancelled.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutResultHandler extends FunctionBase implements Function1<CutoutResult, Unit> {
    public final AMEImageCutoutViewModel viewModel;

    public CutoutResultHandler(AMEImageCutoutViewModel aMEImageCutoutViewModel) {
        super(1);
        this.viewModel = aMEImageCutoutViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any other argument type; null passes through to
        // the setter.
        CutoutResult it = (CutoutResult) obj;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new CutoutStateSetter(this.viewModel, it, null), 3);
        return Unit.INSTANCE;
    }
}
