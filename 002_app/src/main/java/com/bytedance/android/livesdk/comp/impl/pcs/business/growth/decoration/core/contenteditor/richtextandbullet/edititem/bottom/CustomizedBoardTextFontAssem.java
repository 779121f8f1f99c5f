/*
 * Component for the customized board text font area. Its constructor calls AssemVMFactory.create
 * for FullyCustomizedBoardEditPageViewModel. That call uses the same key scheme, no-op scope
 * marker and default DSL builder as the other board assems, with its own tag supplier and identity
 * mapper. After view creation it hands itself to BoardTextFontAssemBuilder through AssemLoader, so
 * the builder runs only once super.onViewCreated has finished.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom;

import android.view.View;

import app.ui.AssemLoader;
import app.ui.AssemTagSupplier3;
import app.ui.AssemVMFactory;
import app.ui.BoardHierarchyData;
import app.ui.BoardTextFontAssemBuilder;
import app.ui.DslBuilderHolder;
import app.ui.IdentityMapper10;
import app.ui.LazyValue3;
import app.ui.NoopComponentMarker;
import app.ui.ViewModelFactory2;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

/**
 * 定制板文字字体组件
 */
public final class CustomizedBoardTextFontAssem extends UIContentAssem {
    /**
     * Kotlin property reference giving the editPageViewModel property name and its getter
     * signature.
     */
    public static final KProperty<Object>[] delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CustomizedBoardTextFontAssem.class, "editPageViewModel", "getEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;", 0))};

    /**
     * Same BoardHierarchyData class and key as the other board assems.
     */
    public final LazyValue3 hierarchyData = new LazyValue3<>(checkSupervisorPrepared(),
            new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));

    public CustomizedBoardTextFontAssem() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FullyCustomizedBoardEditPageViewModel.class);
        // The key comes from this assem and the resolved Kotlin class, so it matches the key that
        // other assems derive for the same view model class.
        AssemVMFactory.create(this, AssemVMFactory.resolveKey(this, viewModelClass),
                NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT,
                new AssemTagSupplier3(viewModelClass),
                IdentityMapper10.INSTANCE, null, true);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        AssemLoader.load(this, new BoardTextFontAssemBuilder(this));
    }
}
