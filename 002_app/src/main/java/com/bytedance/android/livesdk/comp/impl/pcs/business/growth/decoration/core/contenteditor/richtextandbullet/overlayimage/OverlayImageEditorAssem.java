/*
 * UI slot assem for the overlay image editor inside the customized board scope. It declares
 * CustomizedBoardScope as its only parent scope and lazily binds the shared
 * FullyCustomizedBoardEditPageViewModel and a DecorationBottomBarHeightViewModel through
 * AssemVMFactory, each with its own scope arguments. It reads the AssemState4 hierarchy data
 * through its own lazy value. Once its view exists, it binds a lifecycle callback, hands a
 * ViewPostTask to the view, asks the edit-page view model to load content, and reports an art-text
 * show event built from the hierarchy state.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.overlayimage;

import app.ui.ActivityScope;
import app.ui.AssemState4;
import app.ui.AssemVMFactory;
import app.ui.BottomBarScopeInitializer;
import app.ui.BottomBarViewModelFactory;
import app.ui.DecorationEventReporter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.KClassRef;
import app.ui.KProperty;
import app.ui.LazyValue3;
import app.ui.LifecycleBinder;
import app.ui.LifecycleCallback;
import app.ui.NoopComponentMarker;
import app.ui.PageScopeInitializer;
import app.ui.PageViewModelFactory;
import app.ui.PropertyReference;
import app.ui.Reflection;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ViewModelFactory2;
import app.ui.ViewPostTask;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationBottomBarHeightViewModel;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

public final class OverlayImageEditorAssem extends UISlotAssem implements ScopeProvider {

    /**
     * Property references in a fixed order: index 0 describes editPageViewModel and index 1
     * bottomBarHeightViewModel, with their getter signatures given as JVM descriptors.
     */
    public static final KProperty<Object>[] viewModelProperties;

    public final AssemVMLazy bottomBarHeightViewModel;

    public final AssemVMLazy editPageViewModel;

    public final LazyValue3 hierarchyData;

    static {
        KProperty[] kPropertyArr = new KProperty[2];
        kPropertyArr[0] = new PropertyReference(OverlayImageEditorAssem.class, "editPageViewModel", "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;", 0);
        kPropertyArr[1] = new PropertyReference(OverlayImageEditorAssem.class, "bottomBarHeightViewModel", "getBottomBarHeightViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/editorpreview/DecorationBottomBarHeightViewModel;", 0);
        viewModelProperties = kPropertyArr;
    }

    public OverlayImageEditorAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef editPageClass = Reflection.kotlinClass(FullyCustomizedBoardEditPageViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.DEFAULT;
        PageViewModelFactory pageViewModelFactory = new PageViewModelFactory(editPageClass);
        PageScopeInitializer pageScopeInitializer = PageScopeInitializer.INSTANCE;
        // Keyed by this assem and the model class, and built with NoopComponentMarker,
        // PageViewModelFactory and PageScopeInitializer. The bottom-bar model below uses
        // ActivityScope with its own factory and initializer; both pass null and true as the last
        // two arguments.
        this.editPageViewModel = AssemVMFactory.viewModelLazy(this, AssemVMFactory.viewModelKey(this, editPageClass), noopComponentMarker, dslBuilder, pageViewModelFactory, pageScopeInitializer, null, true);
        ActivityScope activityScope = ActivityScope.INSTANCE;
        KClassRef bottomBarClass = Reflection.kotlinClass(DecorationBottomBarHeightViewModel.class);
        BottomBarViewModelFactory bottomBarViewModelFactory = new BottomBarViewModelFactory(bottomBarClass);
        BottomBarScopeInitializer bottomBarScopeInitializer = BottomBarScopeInitializer.INSTANCE;
        this.bottomBarHeightViewModel = AssemVMFactory.viewModelLazy(this, AssemVMFactory.viewModelKey(this, bottomBarClass), activityScope, dslBuilder, bottomBarViewModelFactory, bottomBarScopeInitializer, null, true);
        // The view models in this package pass true here, but this first argument is the result of
        // checkSupervisorPrepared() at construction time.
        this.hierarchyData = new LazyValue3(checkSupervisorPrepared(), new ViewModelFactory2(this, AssemState4.class, "FullCustomizedBoardHierarchyData"));
    }

    @Override
    public final List getParentScopes() {
        // A new list is built on each call.
        ArrayList arrayList = new ArrayList();
        arrayList.add(CustomizedBoardScope.class);
        return arrayList;
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.g8t;
    }

    @Override
    public final void checkParentScope() {
        // Names the same single scope as getParentScopes; keep the two in agreement if the parent
        // scope changes.
        ScopeChecker.checkScopes(this, new Class[]{CustomizedBoardScope.class});
    }

    @Override
    public final void onViewCreated(View view) {
        // The base class runs first, before any binding below.
        super.onViewCreated(view);
        LifecycleBinder.bind(this, new LifecycleCallback(this));
        // Handed to HandlerHook.viewPost together with the view rather than run directly here.
        HandlerHook.viewPost(view, new ViewPostTask(this, view));
        FullyCustomizedBoardEditPageViewModel fullyCustomizedBoardEditPageViewModel = (FullyCustomizedBoardEditPageViewModel) this.editPageViewModel.getValue();
        KProperty<Object>[] properties = viewModelProperties;
        // Getting the value creates or retrieves the edit-page view model, which then loads the
        // board item's text into its state as the view appears.
        fullyCustomizedBoardEditPageViewModel.loadContent();
        // The hierarchy value is read three times, for entrance source, sticker scene and
        // changeAvatarApi. The action name is "show" and the last two arguments are null and true.
        DecorationEventReporter.reportArtTextShow("show", ((AssemState4) this.hierarchyData.getValue()).entranceSource, ((AssemState4) this.hierarchyData.getValue()).editStickerScene, ((AssemState4) this.hierarchyData.getValue()).changeAvatarApi, null, true);
    }
}
