/*
 * Applies a new effect name to the view model's current effect and then refreshes the editor
 * session.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GanEffectNameHandler extends LambdaBase implements Function1<String, Unit> {
    public final GanViewModel model;

    @Override
    public final Unit invoke(String string) {
        AdjustEffectHandle adjustEffectHandle = this.model.effectHandle;
        if (adjustEffectHandle != null) {
            // A null name keeps the effect's current name. If that is also null, the name becomes
            // an empty string.
            if (string == null) {
                string = FeatureUtils.getEffectName(adjustEffectHandle);
                if (string == null) {
                    string = "";
                }
            }
            FeatureUtils.setEffectName(adjustEffectHandle, string);
        }
        // The session refresh runs even when there is no effect handle. It is skipped only when no
        // session exists.
        EffectEditorSession effectEditorSession0 = CKEffectEditorContext.getSession();
        if (effectEditorSession0 != null) {
            effectEditorSession0.refresh();
        }
        return Unit.INSTANCE;
    }

    public GanEffectNameHandler(GanViewModel viewModel) {
        super(1);
        this.model = viewModel;
    }
}
