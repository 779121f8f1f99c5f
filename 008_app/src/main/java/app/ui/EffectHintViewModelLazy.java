/*
 * Lazily resolves the EffectHintViewModel for the host's activity, giving null when no activity is
 * attached.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel;

import kotlin.jvm.functions.Function0;

public final class EffectHintViewModelLazy extends LambdaBase implements Function0<EffectHintViewModel> {
    public final EffectHintHost host;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ActivityHost activityHost = this.host.activity;
        // ViewModelProvider scopes the instance to the activity, so repeated calls for the same
        // activity get the same view model.
        if (activityHost != null) {
            return new ViewModelProvider(activityHost).get(EffectHintViewModel.class);
        }
        return null;
    }

    public EffectHintViewModelLazy(EffectHintHost effectHintHost) {
        super(0);
        this.host = effectHintHost;
    }
}
