/*
 * Supplies the draft box dialog touch point to TouchPointDataProvider. It uses the DynamicDialog
 * model, which PostDialogProvider also uses, along with id 67 and a DraftBoxDialogViewModel.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.DynamicDialog;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.DraftBoxDialogViewModel;

public final class DraftBoxDialogProvider extends TouchPointDataProvider<DynamicDialog> {
    @Override
    public Class<DynamicDialog> getModelClass() {
        return DynamicDialog.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(DraftBoxDialogViewModel.class);
        DraftBoxDialogViewModelInitializer initializer = new DraftBoxDialogViewModelInitializer();
        // The view model comes from a lazy wrapper owned by ViewModelOwnerHost.INSTANCE and is
        // resolved immediately via getValue(). The owner's default factory is used only when the
        // owner implements HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * 67 is what separates this provider from PostDialogProvider, whose model class is the same
     * DynamicDialog.
     */
    @Override
    public int getTouchPointId() {
        return 67;
    }
}
