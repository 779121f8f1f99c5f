/*
 * Requests the next page of the fragment's makeup category when the feature gate is on and no load
 * is already running. It looks the category up by the fragment's key and logs what it found. It
 * calls loadNextPage only when the category exists and still reports more items; the two failure
 * cases are logged instead.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MakeupPageLoadMoreAction extends Lambda implements Function0<Unit> {
    public final MakeupPageFragment fragment;

    @Override
    public final Unit invoke() {
        // If the gate is off or isLoadingMore is set, the action returns without logging anything.
        if (FeatureGate.isEnabled()
             && !fragment.getViewModel().isLoadingMore) {
            MakeupViewModel viewModel = fragment.getViewModel();
            String str = fragment.categoryKey;
            if (str == null) {
                str = null;
            }
            CategoryInfo2 categoryInfo3 = viewModel.findCategoryByKey(str);
            Logger41.info("BindingBaseFragment", StringBuilderUtils.recycle(StringBuilderUtils.obtain().append("get load more info:").append(categoryInfo3)));
            // A key that matches no category is logged as an error that includes the key, which
            // may be null.
            if (categoryInfo3 == null) {
                StringBuilder builder = StringBuilderUtils.obtain().append("load more failed search load more info error categoryKey:");
                String str2 = fragment.categoryKey;
                if (str2 == null) {
                    str2 = null;
                }
                Logger41.error("BindingBaseFragment", StringBuilderUtils.recycle(builder.append(str2)));
            } else if (!categoryInfo3.hasMore) {
                Logger41.warn("BindingBaseFragment", "load more failed no more");
            } else {
                StringBuilder builder = StringBuilderUtils.obtain().append("nextPage categoryInfo:");
                String str3 = fragment.categoryKey;
                // The cursor, sorting position and version are logged before the request, so the
                // paging state at the time of the call can be traced.
                Logger41.info("BindingBaseFragment", StringBuilderUtils.recycle(builder.append(str3 != null ? str3 : null).append(" cursor:").append(categoryInfo3.cursor).append(" sortingPos:").append(categoryInfo3.sortingPosition).append(" version:").append(categoryInfo3.version)));
                fragment.loadNextPage();
            }
        }
        return Unit.INSTANCE;
    }

    public MakeupPageLoadMoreAction(MakeupPageFragment makeupPageFragment) {
        super(0);
        this.fragment = makeupPageFragment;
    }
}
