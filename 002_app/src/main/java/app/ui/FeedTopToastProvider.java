/*
 * Declares the feed top toast touch point for TouchPointDataProvider. Its model class,
 * FeedIncentiveToast, differs from the class name's wording. It uses id 35 and a
 * FeedTopToastViewModel.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.FeedIncentiveToast;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.FeedTopToastViewModel;

public final class FeedTopToastProvider extends TouchPointDataProvider<FeedIncentiveToast> {
    @Override
    public Class<FeedIncentiveToast> getModelClass() {
        return FeedIncentiveToast.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(FeedTopToastViewModel.class);
        FeedTopToastViewModelInitializer initializer = new FeedTopToastViewModelInitializer();
        // The view model is taken from a lazy wrapper owned by ViewModelOwnerHost.INSTANCE and
        // resolved immediately. The owner's default factory is used only when the owner implements
        // HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 35 is distinct from every other id in this package.
     */
    @Override
    public int getTouchPointId() {
        return 35;
    }
}
