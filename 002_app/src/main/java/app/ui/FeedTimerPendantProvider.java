package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.TimerPendant;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.FeedTimerPendantViewModel;

/**
 * Declares the feed timer pendant touch point for TouchPointDataProvider. It uses the TimerPendant
 * model shared with the other pendant providers, id 51, and a FeedTimerPendantViewModel.
 */
public final class FeedTimerPendantProvider extends TouchPointDataProvider<TimerPendant> {
    @Override
    public Class<TimerPendant> getModelClass() {
        return TimerPendant.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(FeedTimerPendantViewModel.class);
        FeedTimerPendantViewModelInitializer initializer = new FeedTimerPendantViewModelInitializer();
        // Resolved right away through getValue(), with ViewModelOwnerHost.INSTANCE as owner. The
        // owner's default factory is passed only if the owner implements
        // HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * The model class is shared, so id 51 is what distinguishes this provider from the other
     * TimerPendant providers.
     */
    @Override
    public int getTouchPointId() {
        return 51;
    }
}
