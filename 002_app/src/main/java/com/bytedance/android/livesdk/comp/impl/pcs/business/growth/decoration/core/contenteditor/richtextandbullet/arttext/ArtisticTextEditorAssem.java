/*
 * Hosts the artistic text editor under a customized-board parent scope. On view creation it starts
 * ArtisticTextEditorLoadTask, then checks the shared hierarchy data. Only when the board is fully
 * customized does it keep the toolbar view, build a ViewportHeightHolder tip, and attach a
 * layout-change listener and a posted layout task to that toolbar. Last, it asks the edit page
 * view model to load content and tells the rich text style view model the page is shown. onDestroy
 * removes the toolbar listener and releases the tip, so toolbarView and tipView hold values only
 * between these two callbacks.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext;

import android.view.View;

import app.ui.ArtisticEditorLayoutTask;
import app.ui.ArtisticTextEditorLayoutListener;
import app.ui.ArtisticTextEditorLoadTask;
import app.ui.AssemLoader;
import app.ui.AssemTagNameProvider;
import app.ui.AssemTagNameProvider2;
import app.ui.AssemVMFactory;
import app.ui.BoardHierarchyData;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.IdentityTransform22;
import app.ui.IdentityTransform4;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.ResourceUtils;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ViewModelFactory2;
import app.ui.ViewportHeightHolder;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import online.lihon.tiktok.R;

public final class ArtisticTextEditorAssem extends UISlotAssem implements ScopeProvider {
    /**
     * Kotlin property references for the two view-model delegates, in field order, each with the
     * property name and getter signature.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ArtisticTextEditorAssem.class, "editPageViewModel", "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;", 0)), Reflection.property1(new PropertyReference1Impl(ArtisticTextEditorAssem.class, "richTextStyleEditViewModel", "getRichTextStyleEditViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/text/RichTextStyleEditViewModel;", 0))};
    public final AssemVMLazy editPageViewModel;
    public final AssemVMLazy richTextStyleEditViewModel;
    /**
     * Set only in the fully customized layout; stays null otherwise, which onDestroy checks before
     * removing the listener.
     */
    public View toolbarView;
    /**
     * Also set only in the fully customized layout, even when the toolbar id is missing; onDestroy
     * releases it whenever it is non-null.
     */
    public ViewportHeightHolder tipView;
    public final LazyValue3 hierarchyData;
    /**
     * Created once in the constructor, so the object removed in onDestroy is the same one added to
     * the toolbar in onViewCreated.
     */
    public final ArtisticTextEditorLayoutListener layoutChangeListener;

    @Override
    public final void checkParentScope() {
        // Declares CustomizedBoardScope as the single allowed parent scope; getParentScopes
        // returns the same single class, so the two must change together.
        ScopeChecker.check(this, new Class[]{CustomizedBoardScope.class});
    }

    @Override
    public final List getParentScopes() {
        // A new one-element list is built on each call.
        ArrayList scopes = new ArrayList();
        scopes.add(CustomizedBoardScope.class);
        return scopes;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against layouts where onViewCreated never stored a toolbar.
        if (this.toolbarView != null) {
            View view = this.toolbarView;
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
        // Cleared after cleanup, so a repeated onDestroy finds null and does nothing.
        this.toolbarView = null;
        if (this.tipView != null) {
            ViewportHeightHolder viewportHeightHolder = this.tipView;
            viewportHeightHolder.release();
        }
        this.tipView = null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.g8t;
    }

    public ArtisticTextEditorAssem() {
        NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FullyCustomizedBoardEditPageViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        IdentityTransform4 identityTransform4 = IdentityTransform4.INSTANCE;
        // For each view model, the Kotlin class is resolved and a key is derived from this assem
        // and that class. The no-op scope marker, the default DSL builder, a tag provider for the
        // class and an identity transform are then passed to AssemVMFactory.create, which returns
        // the lazy holder stored in the field.
        this.editPageViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveKey(this, viewModelClass), scope, builder, new AssemTagNameProvider(viewModelClass), identityTransform4, null, true);
        NoopComponentMarker styleScope = NoopComponentMarker.INSTANCE;
        KClass styleViewModelClass = Reflection.getOrCreateKotlinClass(RichTextStyleEditViewModel.class);
        DslBuilder styleBuilder = DslBuilderHolder.DEFAULT;
        IdentityTransform22 identityTransform22 = IdentityTransform22.INSTANCE;
        this.richTextStyleEditViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveKey(this, styleViewModelClass), styleScope, styleBuilder, new AssemTagNameProvider2(styleViewModelClass), identityTransform22, null, true);
        // Same BoardHierarchyData class and key as the other board assems.
        this.hierarchyData = new LazyValue3<>(checkSupervisorPrepared(), new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
        this.layoutChangeListener = new ArtisticTextEditorLayoutListener(this);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Started before the layout check, so it runs in every layout.
        AssemLoader.load(this, new ArtisticTextEditorLoadTask(this));
        BoardHierarchyData hierarchy = (BoardHierarchyData) this.hierarchyData.getValue();
        // Non-fully-customized layouts skip the toolbar and tip setup and go straight to loading
        // content.
        if (hierarchy.isFullCustomized()) {
            View toolbar = view.findViewById(R.id.h2q);
            this.toolbarView = toolbar;
            ViewportHeightHolder viewportHeightHolder = new ViewportHeightHolder(view.getContext());
            // The tip holder is built from the root view's context; its height attribute and
            // string resource are assigned directly on its fields.
            viewportHeightHolder.heightAttr = R.attr.dz3;
            viewportHeightHolder.text = ResourceUtils.getString(2131853234);
            this.tipView = viewportHeightHolder;
            // Without the toolbar id in this layout, the tip still exists and is released later,
            // but no listener or layout task is attached.
            if (toolbar != null) {
                toolbar.addOnLayoutChangeListener(this.layoutChangeListener);
                // Besides the listener for later layout changes, ArtisticEditorLayoutTask is
                // handed this assem, the toolbar and the root view and queued through
                // HandlerHook.viewPost on the toolbar.
                HandlerHook.viewPost(toolbar, new ArtisticEditorLayoutTask(this, toolbar, view));
            }
        }
        ((FullyCustomizedBoardEditPageViewModel) this.editPageViewModel.getValue()).loadContent();
        ((RichTextStyleEditViewModel) this.richTextStyleEditViewModel.getValue()).onPageShown();
    }
}
