/*
 * Callback taking a boolean flag. Each call starts a CutoutFlagSetter coroutine in the view
 * model's scope with that flag and returns Unit at once, without waiting for the coroutine.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutBooleanHandler extends FunctionBase implements Function1<Boolean, Unit> {
    public final AMEImageCutoutViewModel viewModel;

    public CutoutBooleanHandler(AMEImageCutoutViewModel aMEImageCutoutViewModel) {
        super(1);
        this.viewModel = aMEImageCutoutViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException before anything is launched.
        boolean changeCutout = (Boolean) obj;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new CutoutFlagSetter(this.viewModel, changeCutout, null), 3);
        return Unit.INSTANCE;
    }
}
