/*
 * No-argument action that launches a CutoutModelEmitter coroutine in the view model's scope and
 * returns Unit without waiting, so the work stops when that scope is cancelled.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageCutoutViewModelAction extends FunctionBase implements Function0<Unit> {
    /**
     * The view model whose scope runs the emitter and which the emitter receives.
     */
    public final AMEImageCutoutViewModel $receiver;

    public ImageCutoutViewModelAction(AMEImageCutoutViewModel aMEImageCutoutViewModel) {
        super(0);
        this.$receiver = aMEImageCutoutViewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.$receiver), null, null, new CutoutModelEmitter(this.$receiver, null), 3);
        return Unit.INSTANCE;
    }
}
