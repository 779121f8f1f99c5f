/*
 * Hosts the item edit page of a fully customized board as a slot that must sit under a
 * CustomizedBoardScope parent. The constructor creates lazies for an edit page view model and a
 * font view model; both share one component marker and one DSL builder but use separate keys and
 * initializers. onViewCreated binds a configurator to the lifecycle, then asks the edit page view
 * model and the font view model, in that order, to initialise.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page;

import X._02qL;
import X._02qU;
import X._02qW;
import X._02qc;

import android.view.View;

import app.ui.AssemVMFactory;
import app.ui.ComponentMarker;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FullyCustomizedBoardItemEditConfigurator;
import app.ui.ItemEditFontInitializer;
import app.ui.ItemEditFontKey;
import app.ui.ItemEditPageInitializer;
import app.ui.ItemEditPageKey;
import app.ui.LifecycleBinder;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.contract.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditFontViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

public final class FullyCustomizedBoardItemEditAssem extends UISlotAssem implements ScopeProvider {
    /**
     * Entry 0 names editPageViewModel and entry 1 names fontViewModel, matching the field order.
     */
    public static final _02qL<Object>[] delegatedProperties;
    public final AssemVMLazy editPageViewModel;
    public final AssemVMLazy fontViewModel;

    // Property references backing the delegated view model properties.
    static {
        _02qL[] properties = new _02qL[2];
        properties[0] = new _02qU(FullyCustomizedBoardItemEditAssem.class, "editPageViewModel",
                "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;",
                0);
        properties[1] = new _02qU(FullyCustomizedBoardItemEditAssem.class, "fontViewModel",
                "getFontViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditFontViewModel;",
                0);
        delegatedProperties = properties;
    }

    @Override
    public final void checkParentScope() {
        // Checks against the same single scope class that getParentScopes returns; if a parent
        // scope is added to one method, it must also be added to the other.
        ScopeChecker.check(this, new Class[]{CustomizedBoardScope.class});
    }

    @Override
    public final List getParentScopes() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // results.
        ArrayList scopes = new ArrayList<>();
        scopes.add(CustomizedBoardScope.class);
        return scopes;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // The configurator is bound after the base view setup and before either view model is
        // first read through getValue.
        LifecycleBinder.bind(this, new FullyCustomizedBoardItemEditConfigurator(this));
        ((FullyCustomizedBoardEditPageViewModel) editPageViewModel.getValue()).initEditPage();
        ((FullyCustomizedBoardEditFontViewModel) fontViewModel.getValue()).initFonts();
    }

    public FullyCustomizedBoardItemEditAssem() {
        ComponentMarker marker = ComponentMarker.INSTANCE;
        _02qc editPageVmClass = _02qW.LIZ(FullyCustomizedBoardEditPageViewModel.class);
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        // Creates the edit page view model lazy with its own key and initializer; the font view
        // model below reuses the same marker and builder.
        this.editPageViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, editPageVmClass), marker, builder, new ItemEditPageKey(editPageVmClass), ItemEditPageInitializer.INSTANCE, null, true);
        _02qc fontVmClass = _02qW.LIZ(FullyCustomizedBoardEditFontViewModel.class);
        this.fontViewModel = AssemVMFactory.create(this, AssemVMFactory.resolveScope(this, fontVmClass), marker, builder, new ItemEditFontKey(fontVmClass), ItemEditFontInitializer.INSTANCE, null, true);
    }

    @Override
    public final int getLayoutId() {
        // The same layout id is returned by MinimalRichTextEditorAssem.
        return online.lihon.tiktok.R.layout.g8t;
    }
}
