/*
 * Supplies one timer pendant touch point to TouchPointDataProvider. It gives TimerPendant as the
 * model class, 32 as the id, and an AdTimerPendantViewModel built through a lazy wrapper.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.TimerPendant;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.AdTimerPendantViewModel;

public final class AdTimerPendantProvider extends TouchPointDataProvider<TimerPendant> {
    @Override
    public Class<TimerPendant> getModelClass() {
        return TimerPendant.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(AdTimerPendantViewModel.class);
        AdTimerPendantViewModelInitializer initializer = new AdTimerPendantViewModelInitializer();
        // Resolved at once via getValue(), owned by ViewModelOwnerHost.INSTANCE. The owner's
        // default factory is used only if the owner implements HasDefaultViewModelProviderFactory,
        // and null is passed otherwise.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * 32 is distinct from every other id returned in this package, so it separates this provider
     * from its TimerPendant siblings.
     */
    @Override
    public int getTouchPointId() {
        return 32;
    }
}
