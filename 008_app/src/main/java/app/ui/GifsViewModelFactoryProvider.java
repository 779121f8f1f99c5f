/*
 * Builds a fresh GifsViewModelFactory for the captured GifsFragment every time it is invoked;
 * nothing is cached.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.jvm.functions.Function0;

public final class GifsViewModelFactoryProvider extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final GifsFragment fragment;

    @Override
    public final Object invoke() {
        return new GifsViewModelFactory(this.fragment);
    }

    public GifsViewModelFactoryProvider(GifsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
