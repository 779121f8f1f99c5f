/*
 * Builds an AIEffectReeditPageFragment from the fragment's preview view model, its sceneProvider
 * and the fragment; the view model is taken from viewModelLazy at call time, and each call makes a
 * new object.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.reedit.AIEffectV2VReeditFragment;

import kotlin.jvm.functions.Function0;

public final class V2VReeditViewModelLambda extends LambdaBase implements Function0<AIEffectReeditPageFragment> {
    public final AIEffectV2VReeditFragment fragment;

    public V2VReeditViewModelLambda(AIEffectV2VReeditFragment aIEffectV2VReeditFragment) {
        super(0);
        this.fragment = aIEffectV2VReeditFragment;
    }

    @Override
    public final Object invoke() {
        return new AIEffectReeditPageFragment((AIEffectPreviewViewModel) this.fragment.viewModelLazy.getValue(), this.fragment.sceneProvider, this.fragment);
    }
}
