/*
 * Supplies the sunshine pendant touch point to TouchPointDataProvider. It uses the SunshinePendant
 * model, id 80, and a SunshinePendantViewModel. It is the only provider shown that overrides
 * shouldRetain.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.SunshinePendant;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.SunshinePendantViewModel;

public final class SunshinePendantProvider extends TouchPointDataProvider<SunshinePendant> {
    @Override
    public Class<SunshinePendant> getModelClass() {
        return SunshinePendant.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(SunshinePendantViewModel.class);
        SunshinePendantViewModelInitializer initializer = new SunshinePendantViewModelInitializer();
        // Resolved right away via getValue() and owned by ViewModelOwnerHost.INSTANCE. The owner's
        // default factory is supplied only if the owner implements
        // HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 80 is distinct from every other id returned in this package.
     */
    @Override
    public int getTouchPointId() {
        return 80;
    }

    /**
     * Reports true for shouldRetain. No other provider here overrides it, so this is the one touch
     * point flagged this way.
     */
    @Override
    public boolean shouldRetain() {
        return true;
    }
}
