/*
 * Shows a minimal rich text editor as a slot under CustomizedBoardScope. The constructor prepares
 * lazies for edit page, font and text style view models, also calls the factory for a fragment
 * view model without keeping the result, and sets up named BoardHierarchyData state. onViewCreated
 * finds the content view, builds a loading holder, attaches a layout listener and posts a layout
 * task, then initialises the three view models and reports a show event with entry data from the
 * hierarchy. onDestroy undoes the view-side setup: it detaches the listener, releases the holder
 * and clears both fields.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import android.view.View;

import app.ui.AssemVMFactory;
import app.ui.BoardHierarchyData;
import app.ui.ComponentMarker;
import app.ui.DecorationEventReporter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.LayoutChangeListener;
import app.ui.LifecycleBinder;
import app.ui.MinimalRichTextEditorConfigurator;
import app.ui.MinimalRichTextEditorLayoutTask;
import app.ui.NamedStateProvider;
import app.ui.ResourceUtils;
import app.ui.RichTextEditFontInitializer;
import app.ui.RichTextEditFontKey;
import app.ui.RichTextEditPageInitializer;
import app.ui.RichTextEditPageKey;
import app.ui.RichTextFragmentInitializer;
import app.ui.RichTextFragmentKey;
import app.ui.RichTextStyleInitializer;
import app.ui.RichTextStyleKey;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SupervisedLazy;
import app.ui.ViewportHeightHolder;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardEditFragmentViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.List;

public final class MinimalRichTextEditorAssem extends UISlotAssem implements ScopeProvider {
    /**
     * Four entries; entry 3 names editFragmentViewModel, for which this class keeps no field.
     */
    public static final _02qL<Object>[] delegatedProperties;
    /**
     * Set in onViewCreated from findViewById, so it stays null if the layout lacks that id;
     * cleared in onDestroy.
     */
    public View contentView;
    /**
     * Built in onViewCreated whether or not the content view is found, then released and set to
     * null in onDestroy.
     */
    public ViewportHeightHolder loadingView;
    public final AssemVMLazy editPageViewModel;
    public final AssemVMLazy fontViewModel;
    public final AssemVMLazy richTextStyleEditViewModel;
    /**
     * Read three times in onViewCreated to fill the show event's entry fields.
     */
    public final SupervisedLazy hierarchyData;
    /**
     * A single instance is created in the constructor so that onDestroy removes the exact listener
     * that onViewCreated added; removeOnLayoutChangeListener matches the listener it is given.
     */
    public final LayoutChangeListener layoutChangeListener;

    // Property references backing the delegated view model properties.
    static {
        _02qL[] properties = new _02qL[4];
        properties[0] = new _02qU(MinimalRichTextEditorAssem.class, "editPageViewModel",
                "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;",
                0);
        properties[1] = new _02qU(MinimalRichTextEditorAssem.class, "fontViewModel",
                "getFontViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditFontViewModel;",
                0);
        properties[2] = new _02qU(MinimalRichTextEditorAssem.class, "richTextStyleEditViewModel",
                "getRichTextStyleEditViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/text/RichTextStyleEditViewModel;",
                0);
        properties[3] = new _02qU(MinimalRichTextEditorAssem.class, "editFragmentViewModel",
                "getEditFragmentViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/contract/CustomizedBoardEditFragmentViewModel;",
                0);
        delegatedProperties = properties;
    }

    @Override
    public final void checkParentScope() {
        // Must stay in step with getParentScopes, which names the same single class.
        ScopeChecker.check(this, new Class[]{CustomizedBoardScope.class});
    }

    @Override
    public final List getParentScopes() {
        // A new list is built on each call, so callers can change it freely.
        ArrayList scopes = new ArrayList<>();
        scopes.add(CustomizedBoardScope.class);
        return scopes;
    }

    @Override
    public final void onDestroy() {
        // The base teardown runs before the view references are released.
        super.onDestroy();
        View view = this.contentView;
        // The view can be null if the id was not found or if onViewCreated never ran.
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
        // Dropping the reference keeps the destroyed view from being held by this assem.
        this.contentView = null;
        ViewportHeightHolder holder = this.loadingView;
        // The holder is null if onViewCreated never ran, so release is skipped in that case.
        if (holder != null) {
            holder.release();
        }
        this.loadingView = null;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        LifecycleBinder.bind(this, new MinimalRichTextEditorConfigurator(this));
        // findViewById returns null when the id is absent; the calls below only touch this view
        // inside the null check.
        View view2 = view.findViewById(online.lihon.tiktok.R.id.h2q);
        this.contentView = view2;
        // The holder takes its context from the root view and gets a theme attribute and a message
        // string before it is stored.
        ViewportHeightHolder viewportHeightHolder = new ViewportHeightHolder(view.getContext());
        viewportHeightHolder.themeAttr = online.lihon.tiktok.R.attr.dz3;
        viewportHeightHolder.message = ResourceUtils.getString(online.lihon.tiktok.R.string.h7k);
        this.loadingView = viewportHeightHolder;
        // The listener and the layout task are only attached when the content view exists; the
        // view model setup below runs either way.
        if (view2 != null) {
            view2.addOnLayoutChangeListener(this.layoutChangeListener);
            // Hands the layout task, which holds this assem, the content view and the root view,
            // to HandlerHook.viewPost.
            HandlerHook.viewPost(view2, new MinimalRichTextEditorLayoutTask(this, view2, view));
        }
        ((FullyCustomizedBoardEditPageViewModel) this.editPageViewModel.getValue()).initEditPage();
        ((FullyCustomizedBoardEditFontViewModel) this.fontViewModel.getValue()).initFonts();
        ((RichTextStyleEditViewModel) this.richTextStyleEditViewModel.getValue()).initStyles();
        // Calls getValue on the hierarchy lazy once for each of enterFrom, enterMethod and
        // boardType, then passes null and false for the last two arguments.
        DecorationEventReporter.report("show", ((BoardHierarchyData) this.hierarchyData.getValue()).enterFrom, ((BoardHierarchyData) this.hierarchyData.getValue()).enterMethod, ((BoardHierarchyData) this.hierarchyData.getValue()).boardType, null, false);
    }

    @Override
    public final int getLayoutId() {
        // The same layout id is returned by FullyCustomizedBoardItemEditAssem, so this editor
        // builds on that item edit layout.
        return online.lihon.tiktok.R.layout.g8t;
    }

    public MinimalRichTextEditorAssem() {
        ComponentMarker marker = ComponentMarker.INSTANCE;
        _02qc editPageVmClass = _02qW.LIZ(FullyCustomizedBoardEditPageViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        // All four factory calls share one marker and one builder, and each uses its own key and
        // initializer; the three kept lazies are read in onViewCreated.
        this.editPageViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, editPageVmClass), marker, builder, new RichTextEditPageKey(editPageVmClass), RichTextEditPageInitializer.INSTANCE, null, true);
        _02qc fontVmClass = _02qW.LIZ(FullyCustomizedBoardEditFontViewModel.class);
        this.fontViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, fontVmClass), marker, builder, new RichTextEditFontKey(fontVmClass), RichTextEditFontInitializer.INSTANCE, null, true);
        _02qc styleVmClass = _02qW.LIZ(RichTextStyleEditViewModel.class);
        this.richTextStyleEditViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, styleVmClass), marker, builder, new RichTextStyleKey(styleVmClass), RichTextStyleInitializer.INSTANCE, null, true);
        _02qc fragmentVmClass = _02qW.LIZ(CustomizedBoardEditFragmentViewModel.class);
        // The fragment view model is created for its side effects only; its lazy is not kept.
        AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, fragmentVmClass), marker, builder, new RichTextFragmentKey(fragmentVmClass), RichTextFragmentInitializer.INSTANCE, null, true);
        // checkSupervisorPrepared is evaluated when the object is constructed. The state is
        // identified by the BoardHierarchyData class together with this name string.
        this.hierarchyData = new SupervisedLazy<>(checkSupervisorPrepared(), new NamedStateProvider(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));
        // The listener is given this assem, and the same instance is used for both adding and
        // removing.
        this.layoutChangeListener = new LayoutChangeListener(this);
    }
}
