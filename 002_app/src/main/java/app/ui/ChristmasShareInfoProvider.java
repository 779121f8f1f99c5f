/*
 * Declares the Christmas share info touch point for TouchPointDataProvider. It names
 * ChristmasShareInfo as the parse target and gives id 72. It builds a ChristmasShareInfoViewModel
 * through a lazy wrapper bound to ViewModelOwnerHost.INSTANCE.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.ChristmasShareInfo;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.ChristmasShareInfoViewModel;

public final class ChristmasShareInfoProvider extends TouchPointDataProvider<ChristmasShareInfo> {
    @Override
    public Class<ChristmasShareInfo> getModelClass() {
        return ChristmasShareInfo.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(ChristmasShareInfoViewModel.class);
        ChristmasShareInfoViewModelInitializer initializer = new ChristmasShareInfoViewModelInitializer();
        // getValue() is taken at once, so each call resolves the view model immediately. The
        // owner's default factory is passed only if the owner implements
        // HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 72 is not returned by any other provider here.
     */
    @Override
    public int getTouchPointId() {
        return 72;
    }
}
