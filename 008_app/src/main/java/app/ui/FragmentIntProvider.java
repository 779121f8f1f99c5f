/*
 * Reads the fragment's pageIndex at every invoke and boxes it, so callers get the current value
 * rather than one captured when this supplier was created.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.AbstractPrefabFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentIntProvider extends Lambda implements Function0<Integer> {
    public final AbstractPrefabFragment fragment;

    public FragmentIntProvider(AbstractPrefabFragment abstractPrefabFragment) {
        super(0);
        this.fragment = abstractPrefabFragment;
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(this.fragment.pageIndex);
    }
}
