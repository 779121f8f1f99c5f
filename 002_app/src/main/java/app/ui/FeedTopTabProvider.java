/*
 * Registers the feed top tab touch point with TouchPointDataProvider. It names FeedTopTab as the
 * parse target and gives id 55. It builds a FeedTopTabViewModel through a lazy wrapper bound to
 * ViewModelOwnerHost.INSTANCE.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.FeedTopTab;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.FeedTopTabViewModel;

public final class FeedTopTabProvider extends TouchPointDataProvider<FeedTopTab> {
    @Override
    public Class<FeedTopTab> getModelClass() {
        return FeedTopTab.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(FeedTopTabViewModel.class);
        FeedTopTabViewModelInitializer initializer = new FeedTopTabViewModelInitializer();
        // Resolved at once via getValue(). The owner's default factory is passed only if the owner
        // implements HasDefaultViewModelProviderFactory; otherwise null takes its place.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * No other provider here returns 55.
     */
    @Override
    public int getTouchPointId() {
        return 55;
    }
}
