/*
 * Supplies the incentive shortcut touch point to TouchPointArrayProvider. Unlike the other
 * providers here, its model class is an array type, IncentiveShortcut[], so a payload is parsed as
 * several shortcuts. It uses id 61 and an IncentiveShortcutViewModel.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.IncentiveShortcut;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.IncentiveShortcutViewModel;

public final class IncentiveShortcutArrayProvider extends TouchPointArrayProvider<IncentiveShortcut> {
    /**
     * The return type is Class<IncentiveShortcut[]> rather than Class<T>, because this provider
     * parses into an array of the element type.
     */
    @Override
    public Class<IncentiveShortcut[]> getModelClass() {
        return IncentiveShortcut[].class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(IncentiveShortcutViewModel.class);
        IncentiveShortcutViewModelInitializer initializer = new IncentiveShortcutViewModelInitializer();
        // Resolved at once via getValue(), owned by ViewModelOwnerHost.INSTANCE. A default factory
        // is passed only when the owner implements HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    @Override
    public int getTouchPointId() {
        return 61;
    }
}
