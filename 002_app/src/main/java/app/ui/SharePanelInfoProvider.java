/*
 * Declares the share panel info touch point for TouchPointDataProvider. It uses the SharePanelInfo
 * model, id 33, and a SharePanelInfoViewModel bound to the shared ViewModelOwnerHost.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.SharePanelInfo;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.SharePanelInfoViewModel;

public final class SharePanelInfoProvider extends TouchPointDataProvider<SharePanelInfo> {
    @Override
    public Class<SharePanelInfo> getModelClass() {
        return SharePanelInfo.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(SharePanelInfoViewModel.class);
        SharePanelInfoViewModelInitializer initializer = new SharePanelInfoViewModelInitializer();
        // getValue() is taken at once, so the view model is resolved on each call. The owner's
        // default factory is passed only when the owner implements
        // HasDefaultViewModelProviderFactory.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 33 is unique among the providers in this package.
     */
    @Override
    public int getTouchPointId() {
        return 33;
    }
}
