/*
 * Returns the ViewModelStore of the stored EffectImgCreatorActivity each time it is invoked. The
 * activity is captured at construction, but the store is looked up only when a caller invokes
 * this.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.effectcreatormobile.effectimgcreator.EffectImgCreatorActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreGetter extends LambdaBase implements Function0<ViewModelStore> {
    public final EffectImgCreatorActivity activity;

    @Override
    public final Object invoke() {
        return ((ComponentActivity) this.activity).getViewModelStore();
    }

    public ActivityViewModelStoreGetter(EffectImgCreatorActivity activity) {
        super(0);
        this.activity = activity;
    }
}
