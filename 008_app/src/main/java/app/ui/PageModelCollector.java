/*
 * Uses each emission only as a trigger. It looks up the category for the fragment's
 * pendingCategoryKey in the view model and passes the result, which may be null, to the fragment's
 * selectCategory.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import kotlin.Unit;

public final class PageModelCollector<T> implements _03Fx {
    public final MakeupPageFragment fragment;
    public final _03W0 scope;

    public PageModelCollector(_03W0 coroutineScope, MakeupPageFragment makeupPageFragment) {
        this.fragment = makeupPageFragment;
        this.scope = coroutineScope;
    }

    @Override
    public final Object emit(T t, _03X3<? super Unit> continuation) {
        MakeupViewModel model = this.fragment.viewModel();
        String str = this.fragment.pendingCategoryKey;
        // A missing key is passed to the lookup as null; whatever comes back, null included, is
        // then selected.
        CategoryInfo2 category = model.findCategoryByKey(str == null ? null : str);
        this.fragment.selectCategory(category);
        return Unit.INSTANCE;
    }
}
