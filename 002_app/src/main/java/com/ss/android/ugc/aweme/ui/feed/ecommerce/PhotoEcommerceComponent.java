/*
 * Logic component tied to a lazily resolved PhotoViewModelV2. When the component is created, it
 * subscribes an event callback to that view model. bindContent and onBind are empty, so this
 * component does all of its work through that event binding.
 */
package com.ss.android.ugc.aweme.ui.feed.ecommerce;

import app.ui.AssemEventBinder;
import app.ui.AssemScopes;
import app.ui.EventCallback;
import app.ui.EventMapper;
import app.ui.LazyValue;
import app.ui.PhotoViewModelInit;
import app.ui.Reflection;
import app.ui.ViewModelLazyFactory;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent;

public class PhotoEcommerceComponent extends BaseCellLogicComponent {

    // Lazily resolved PhotoViewModelV2 of this component
    public final LazyValue photoViewModel = ViewModelLazyFactory.lazyViewModel(
            this, Reflection.classOf(PhotoViewModelV2.class), PhotoViewModelInit.INSTANCE);

    @Override
    public final void onCreate() {
        super.onCreate();
        // The parent onCreate runs first. Reading photoViewModel here resolves the lazy view
        // model, which is then bound with the event mapper on the default scope.
        AssemEventBinder.bindEvents(this, (AssemViewModel) photoViewModel.getValue(),
                EventMapper.INSTANCE, AssemScopes.defaultScope(), new EventCallback(), 4);
    }

    @Override
    public final void bindContent() {
    }

    @Override
    public final void onBind(Object entity) {
    }
}
