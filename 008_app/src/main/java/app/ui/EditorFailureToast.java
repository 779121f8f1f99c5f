/*
 * Handles a boolean outcome for the prefab panel. It resets the shared effect editor context in
 * both cases, then shows an error toast only when the outcome is false.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPanelFragment;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorFailureToast extends Lambda implements Function1<Boolean, Unit> {
    public final PrefabPanelFragment fragment;

    public EditorFailureToast(PrefabPanelFragment prefabPanelFragment) {
        super(1);
        this.fragment = prefabPanelFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The reset comes before the check, so the editor context is cleared whether or not the
        // outcome was a success.
        CKEffectEditorContext.reset$default(CKEffectEditorContext.INSTANCE, null, false, null, 62);
        if (!booleanValue) {
            // getContext returns null once the fragment is detached; in that case the failure
            // passes without a toast.
            Context context = this.fragment.getContext();
            if (context != null) {
                ToastUtils.INSTANCE.showToast(context, context.getString(2131834548));
            }
        }
        return Unit.INSTANCE;
    }
}
