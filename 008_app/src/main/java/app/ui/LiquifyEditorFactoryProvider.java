/*
 * Creates the ViewModel factory for the liquify editor from the fragment's pass-through params,
 * init data and parent fragment manager.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.TTLiquifyFragmentV2;

import kotlin.jvm.functions.Function0;

public final class LiquifyEditorFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final TTLiquifyFragmentV2 fragment;

    public LiquifyEditorFactoryProvider(TTLiquifyFragmentV2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // A fresh factory is made per call. getInitData may be null here, and
        // getParentFragmentManager throws if the fragment is not attached.
        return new LiquifyEditorViewModelFactory(PassThroughParamsReader.readParams(this.fragment), this.fragment.getInitData(), ((Fragment) this.fragment).getParentFragmentManager());
    }
}
