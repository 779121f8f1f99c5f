/*
 * Supplies a ViewModelProvider.Factory on demand. The constructor only stores the
 * EffectImgCreatorActivity, and each invoke reads that activity's default factory at call time.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.effectimgcreator.EffectImgCreatorActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryGetter2 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final EffectImgCreatorActivity activity;

    @Override
    public final Object invoke() {
        // The cast to ComponentActivity is what exposes getDefaultViewModelProviderFactory on the
        // stored activity.
        return ((ComponentActivity) this.activity).getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryGetter2(EffectImgCreatorActivity activity) {
        super(0);
        this.activity = activity;
    }
}
