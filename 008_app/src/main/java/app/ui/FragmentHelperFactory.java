/*
 * Creates a new FragmentHelper around the stored EffectImgCreatorFragment on each invocation. The
 * constructor only keeps the fragment, so the helper exists only once a caller invokes this.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.EffectImgCreatorFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentHelperFactory extends LambdaBase implements Function0<FragmentHelper> {
    public final EffectImgCreatorFragment fragment;

    @Override
    public final Object invoke() {
        FragmentHelper helper = new FragmentHelper(this.fragment);
        return helper;
    }

    public FragmentHelperFactory(EffectImgCreatorFragment effectImgCreatorFragment) {
        super(0);
        this.fragment = effectImgCreatorFragment;
    }
}
