/*
 * Builds a permission guide UI slot around a PermissionVM that it reaches through an AssemVMLazy.
 * Once the view exists, it sets the label text, configures the action button and attaches a
 * PermissionGuideClickListener holding this assem. It then subscribes to the view model's
 * camera-granted value, so that PermissionStateCallback receives changes to that flag.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission;

import app.ui.ActionButton;
import app.ui.AssemVMFactory;
import app.ui.ButtonClickConfig;
import app.ui.CameraIsCameraGrantedGetter;
import app.ui.ClassContainer;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeatureCacheHolder;
import app.ui.KClass;
import app.ui.KProperty;
import app.ui.NoopComponentMarker;
import app.ui.PermissionDslConfig;
import app.ui.PermissionGuideClickListener;
import app.ui.PermissionStateCallback;
import app.ui.PermissionVMFactory;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.SubscribeHelper;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

public final class PermissionGuideAssem extends UISlotAssem {
    /**
     * Property metadata for the delegated permissionVM getter. The index 0 given as the last
     * argument is its position in this array.
     */
    public static final KProperty<Object>[] propertyRefs = new KProperty[]{new PropertyReference(PermissionGuideAssem.class, "permissionVM", "getPermissionVM()Lcom/ss/android/ugc/aweme/search/pages/visualsearch/takephoto/permission/PermissionVM;", 0)};
    public final AssemVMLazy permissionVM;

    public PermissionGuideAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        DslBuilder dslBuilder = DslBuilderHolder.buildDslBuilderWithArgument(new PermissionDslConfig());
        KClass kClass = Reflection.kClassOf(PermissionVM.class);
        PermissionVMFactory factory = new PermissionVMFactory(kClass);
        FeatureCacheHolder cache = FeatureCacheHolder.featureEnabledCache;
        // The key combines this assem with the PermissionVM class. PermissionVMFactory builds the
        // instance with the DSL config and feature cache set up above.
        permissionVM = AssemVMFactory.createLazy(this, AssemVMFactory.createKey(this, (ClassContainer) kClass), marker, dslBuilder, factory, cache, null, true);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Both views are found by id and null-checked, so a layout without either one simply skips
        // that part of the setup.
        TextView textView = (TextView) view.findViewById(2131385220);
        if (textView != null) {
            textView.setText(view.getContext().getString(2131860838));
        }
        ActionButton actionButton = (ActionButton) view.findViewById(2131361934);
        if (actionButton != null) {
            actionButton.setClickConfig(new ButtonClickConfig());
            ViewUtils.bindClickListener(new PermissionGuideClickListener(this), actionButton);
        }
        // Only the camera-granted field chosen by CameraIsCameraGrantedGetter is watched here. The
        // album and storage flags in the same state do not trigger the callback.
        SubscribeHelper.subscribe(this, this.permissionVM.getViewModel(), CameraIsCameraGrantedGetter.INSTANCE, null, new PermissionStateCallback(), 6);
    }

    @Override
    public final int getLayoutId() {
        return 2114125828;
    }
}
