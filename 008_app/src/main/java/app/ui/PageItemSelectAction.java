/*
 * Selects an item in the page fragment's prefab adapter when given an index.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageItemSelectAction extends LambdaBase implements Function1<Integer, Unit> {
    public final AnimationPageFragment fragment;

    public PageItemSelectAction(AnimationPageFragment animationPageFragment) {
        super(1);
        this.fragment = animationPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is read as any Number and narrowed to an int.
        int intValue = ((Number) obj).intValue();
        PrefabItemAdapter access$getPrefabAdapter = this.fragment.prefabAdapter;
        // When prefabAdapter is null, the index is dropped and nothing is selected.
        if (access$getPrefabAdapter != null) {
            access$getPrefabAdapter.selectItem(intValue);
        }
        return Unit.INSTANCE;
    }
}
