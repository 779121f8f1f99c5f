/*
 * Creates a LocalIconListViewModelFactory from the local icon list fragment's factoryParams and
 * context, a new one on each call.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.effectimgcreator.album.local.LocalIconListFragment;

import kotlin.jvm.functions.Function0;

public final class LocalIconListFactoryGetter extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final LocalIconListFragment this$0;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // getContext is null while the fragment is detached, so invoking this before attachment
        // passes a null context.
        return new LocalIconListViewModelFactory(this.this$0.factoryParams, this.this$0.getContext());
    }

    public LocalIconListFactoryGetter(LocalIconListFragment localIconListFragment) {
        super(0);
        this.this$0 = localIconListFragment;
    }
}
