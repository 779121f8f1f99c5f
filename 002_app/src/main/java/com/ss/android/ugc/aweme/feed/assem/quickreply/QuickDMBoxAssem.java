/*
 * Cell slot component for the quick DM box. Its QuickDMViewModel comes from a view model delegate
 * keyed by this component and the view model class. Once the view exists, it subscribes a
 * QuickDMBoxBinder to that model and styles the avatar icon with fixed dp sizes.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply;

import X.AvatarIconView;
import X.DimenUtils;
import X.DpConverter;
import X.KClassLookup;
import X.KClassRef;
import X.MutablePropertyRef;
import X.PropertyDescriptor;
import X.QuickDMBoxBinder;
import X.QuickDMViewModelInitializer;
import X.QuickDMViewModelKey;
import X.RtlUtils;
import X.SubscribeConfigs;
import X.ViewModelDelegate;
import X.ViewModelKeys;
import X.ViewModelLazyFactory;
import X.ViewModelScope;
import X.ViewModelScopes;
import X.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class QuickDMBoxAssem extends BaseCellSlotComponent {
    /**
     * Single property descriptor for quickDMViewModel, passed to the delegate on every read.
     */
    public static final PropertyDescriptor<Object>[] PROPERTIES;
    public final ViewModelDelegate quickDMViewModelDelegate;

    static {
        PropertyDescriptor[] properties = new PropertyDescriptor[1];
        MutablePropertyRef ref = new MutablePropertyRef(QuickDMBoxAssem.class, "quickDMViewModel",
                "getQuickDMViewModel()Lcom/ss/android/ugc/aweme/feed/assem/quickreply/QuickDMViewModel;", 0);
        properties[0] = ref;
        PROPERTIES = properties;
    }

    public QuickDMBoxAssem() {
        KClassRef viewModelClass = KClassLookup.of(QuickDMViewModel.class);
        ViewModelScope scope = ViewModelScopes.DEFAULT;
        QuickDMViewModelKey key = new QuickDMViewModelKey(viewModelClass);
        QuickDMViewModelInitializer initializer = QuickDMViewModelInitializer.INSTANCE;
        // The delegate is built here with the default scope and QuickDMViewModelInitializer, and
        // is asked for the view model only through getQuickDMViewModel.
        quickDMViewModelDelegate = ViewModelLazyFactory.assemViewModel(this, ViewModelKeys.keyOf(this, viewModelClass), null, scope, key, null, initializer);
    }

    public final QuickDMViewModel getQuickDMViewModel() {
        return (QuickDMViewModel) quickDMViewModelDelegate.getValue(this, PROPERTIES[0]);
    }

    @Override
    public final void onBind(Object o) {}

    @Override
    public final void onViewCreated(View view) {
        AssemViewModel model = getQuickDMViewModel();
        QuickDMBoxBinder binder = new QuickDMBoxBinder(view);
        // Subscription settings depend on whether the model is used in a reused scene, and state
        // changes are delivered to the binder built on this view.
        subscribe(model, SubscribeConfigs.forScene(model.usedInReusedScene), null, binder);
        AvatarIconView iconView = (AvatarIconView) getContentView().findViewById(R.id.gd9);
        // The icon is made a 40 dp square. Both sides go through the same dp-to-pixel conversion,
        // so they match at any screen density.
        Integer size = 40;
        int heightPx = DimenUtils.toPixels(DpConverter.toDp(size));
        Integer width = DimenUtils.toPixels(DpConverter.toDp(size));
        Integer height = heightPx;
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        if (width != null) {
            layoutParams.width = width;
        }
        if (height != null) {
            layoutParams.height = height;
        }
        ViewUtils.setLayoutParams(iconView, layoutParams);
        // Padding arguments are 4, 4, 6 and 4 dp, each converted to pixels, in that argument
        // order.
        RtlUtils.setPadding(iconView, DimenUtils.toPixels(DpConverter.toDp(4)), DimenUtils.toPixels(DpConverter.toDp(4)), DimenUtils.toPixels(DpConverter.toDp(6)),
                DimenUtils.toPixels(DpConverter.toDp(4)), false, 16);
        iconView.setIconRes(R.raw.icon_color_paperplane_circle);
        // The icon and its background are both sized to 16 dp.
        iconView.setIconBackgroundSize(DimenUtils.toPixels(DpConverter.toDp(16)));
        iconView.setIconSize(DimenUtils.toPixels(DpConverter.toDp(16)));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.b9w;
    }
}
