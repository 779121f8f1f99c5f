/*
 * Listener for the end of a panel operation: it always clears the editor loading state, then shows
 * an error toast when the Boolean result is false.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelErrorToastListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final GanPanelFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        boolean success = (Boolean) o;
        // Runs before the success check, so loading ends whether the operation succeeded or
        // failed.
        CKEffectEditorContext.updateLoadingState(CKEffectEditorContext.INSTANCE, null, false, null, 62);
        if (!success) {
            // requireContext throws if the fragment is no longer attached when the callback fires.
            ToastHelper.INSTANCE.showToast(this.fragment.requireContext(), this.fragment.requireContext().getString(2131834548));
        }
        return Unit.INSTANCE;
    }

    public PanelErrorToastListener(GanPanelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
