/*
 * Returns the ViewModelStore of the publishing activity, so view models obtained through it live
 * at the scope of that activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgCreatorV2Activity;

import kotlin.jvm.functions.Function0;

public final class PublishActivityStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final EffectImgCreatorV2Activity this$0;

    public PublishActivityStoreGetter(EffectImgCreatorV2Activity effectImgCreatorV2Activity) {
        super(0);
        this.this$0 = effectImgCreatorV2Activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Looked up again on each call; the cast requires the activity to be a ComponentActivity.
        return ((ComponentActivity) this.this$0).getViewModelStore();
    }
}
