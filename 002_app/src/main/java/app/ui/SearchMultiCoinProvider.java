/*
 * Registers the search multi coin touch point with TouchPointDataProvider. Its model class is
 * SearchCoinTaskResponse, so the payload is parsed as a task response. It uses id 82 and builds a
 * SearchMultiCoinViewModel through a lazy wrapper.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.SearchCoinTaskResponse;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.SearchMultiCoinViewModel;

public final class SearchMultiCoinProvider extends TouchPointDataProvider<SearchCoinTaskResponse> {
    @Override
    public Class<SearchCoinTaskResponse> getModelClass() {
        return SearchCoinTaskResponse.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(SearchMultiCoinViewModel.class);
        SearchMultiCoinViewModelInitializer initializer = new SearchMultiCoinViewModelInitializer();
        // Resolved immediately through getValue(), with ViewModelOwnerHost.INSTANCE as owner. The
        // owner's default factory is used only if the owner implements
        // HasDefaultViewModelProviderFactory; otherwise null is passed.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 82 is not shared with any other provider here.
     */
    @Override
    public int getTouchPointId() {
        return 82;
    }
}
