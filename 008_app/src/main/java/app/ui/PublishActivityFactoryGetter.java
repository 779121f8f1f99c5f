/*
 * Returns the default ViewModelProvider.Factory of the publishing activity itself, resolved on
 * each invoke call.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgCreatorV2Activity;

import kotlin.jvm.functions.Function0;

public final class PublishActivityFactoryGetter extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final EffectImgCreatorV2Activity this$0;

    public PublishActivityFactoryGetter(EffectImgCreatorV2Activity effectImgCreatorV2Activity) {
        super(0);
        this.this$0 = effectImgCreatorV2Activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The cast relies on EffectImgCreatorV2Activity being a ComponentActivity; no fragment
        // attachment is involved here.
        return ((ComponentActivity) this.this$0).getDefaultViewModelProviderFactory();
    }
}
