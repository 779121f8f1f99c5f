/*
 * Supplies the data for one timer pendant touch point to TouchPointProvider. It names TimerPendant
 * as the type that raw data is parsed into and 76 as the id that selects its entries from a touch
 * point list. It also builds the view model that onTouchPoints notifies once those entries are
 * cached.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.TimerPendant;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.AdFeedTimerPendantViewModel;

public final class AdFeedTimerPendantProvider extends TouchPointProvider<TimerPendant> {
    @Override
    public Class<TimerPendant> getModelClass() {
        return TimerPendant.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(AdFeedTimerPendantViewModel.class);
        AdFeedTimerPendantViewModelInitializer initializer = new AdFeedTimerPendantViewModelInitializer();
        // Gets an AdFeedTimerPendantViewModel owned by the shared ViewModelOwnerHost.INSTANCE. The
        // owner's default factory is passed only when the owner implements
        // HasDefaultViewModelProviderFactory, and null otherwise. getValue() is called at once, so
        // the lazy wrapper is resolved on every call.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * onTouchPoints compares each incoming touchPointId with 76 and keeps only the matching
     * entries.
     */
    @Override
    public int getTouchPointId() {
        return 76;
    }
}
