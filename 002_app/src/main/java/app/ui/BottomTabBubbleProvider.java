/*
 * Registers the bottom tab bubble touch point with TouchPointDataProvider. It parses data as
 * BottomTabBubble, uses id 36, and builds a BottomTabBubbleViewModel owned by the shared
 * ViewModelOwnerHost.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.BottomTabBubble;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.BottomTabBubbleViewModel;

public final class BottomTabBubbleProvider extends TouchPointDataProvider<BottomTabBubble> {
    @Override
    public Class<BottomTabBubble> getModelClass() {
        return BottomTabBubble.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(BottomTabBubbleViewModel.class);
        BottomTabBubbleViewModelInitializer initializer = new BottomTabBubbleViewModelInitializer();
        // The lazy wrapper is resolved at once through getValue(). A default factory is supplied
        // only when the owner implements HasDefaultViewModelProviderFactory; otherwise null is
        // passed in its place.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 36 is unique among the providers in this package.
     */
    @Override
    public int getTouchPointId() {
        return 36;
    }
}
