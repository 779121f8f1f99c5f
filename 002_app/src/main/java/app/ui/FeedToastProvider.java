/*
 * Supplies the feed toast touch point to TouchPointDataProvider. It parses data as FeedToast, uses
 * id 38, and builds a FeedToastViewModel owned by the shared ViewModelOwnerHost.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.FeedToast;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.FeedToastViewModel;

public final class FeedToastProvider extends TouchPointDataProvider<FeedToast> {
    @Override
    public Class<FeedToast> getModelClass() {
        return FeedToast.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(FeedToastViewModel.class);
        FeedToastViewModelInitializer initializer = new FeedToastViewModelInitializer();
        // getValue() is taken immediately, so the view model is resolved on every call. The
        // owner's default factory is supplied only when the owner implements
        // HasDefaultViewModelProviderFactory, and null otherwise.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 38 is unique among the providers in this package.
     */
    @Override
    public int getTouchPointId() {
        return 38;
    }
}
