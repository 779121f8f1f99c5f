/*
 * Creates the ViewModel factory for the liquify fragment, keyed by the featureId in its init data.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;
import com.bytedance.effectcreatormobile.creatortiktok.liquify.data.LiquefyFragmentV2InitData;

import kotlin.jvm.functions.Function0;

public final class FeatureIdFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final TTLiquifyFragmentV2 fragment;

    public FeatureIdFactoryProvider(TTLiquifyFragmentV2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        TTLiquifyFragmentV2 fragment = this.fragment;
        LiquefyFragmentV2InitData data = fragment.getInitData();
        // Missing init data and a null featureId both end up as -1. For example, featureId 42
        // gives a factory built with 42L, and no init data gives -1L.
        Long id = data != null ? data.featureId : null;
        return new FeatureIdViewModelFactory(id != null ? id.longValue() : -1L);
    }
}
