/*
 * Picks which content layout the board text editor shows. It reads the board hierarchy data shared
 * under a fixed key. Once the view is created, it loads one of two content builders into this
 * assem depending on the board type.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content;

import shared.AssemDataFinder;
import shared.AssemLoader;
import app.ui.AssemVMFactory;
import shared.BoardHierarchyData;
import app.ui.BoardTextEditContentBuilder;
import shared.BoardTextEditDefaultContentBuilder;
import shared.ClassHandle;
import shared.ClassReflection;
import shared.DelegatedProperty;
import shared.DelegatedPropertyReference;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import shared.EditPageKeySupplier;
import shared.EditPageStateMapper;
import app.ui.NoopComponentMarker;
import shared.SupervisedLazy;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardEditPageViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;

public final class CustomizedBoardTextEditContentAssem extends UIContentAssem {

    public static final DelegatedProperty<Object>[] PROPERTIES;
    /**
     * Looked up from assem data by type and key string, under the supervisor checked at
     * construction. The value is read only in onViewCreated.
     */
    public final SupervisedLazy hierarchyData = new SupervisedLazy<>(checkSupervisorPrepared(),
            new AssemDataFinder(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        properties[0] = new DelegatedPropertyReference(CustomizedBoardTextEditContentAssem.class, "customizedBoardEditPageViewModel",
                "getCustomizedBoardEditPageViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardEditPageViewModel;",
                0);
        PROPERTIES = properties;
    }

    public CustomizedBoardTextEditContentAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        ClassHandle viewModelClass = ClassReflection.classOf(FullyCustomizedBoardEditPageViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        // Sets up the edit page view model lazy with its own key supplier and state mapper. The
        // returned handle is not kept in a field.
        AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, viewModelClass), marker, builder, new EditPageKeySupplier(viewModelClass), EditPageStateMapper.INSTANCE, null, true);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Board type 5 gets the dedicated text edit content builder and returns early. Every other
        // type, including any unknown value, falls through to the default builder.
        if (((BoardHierarchyData) hierarchyData.getValue()).boardType == 5) {
            AssemLoader.loadAssem(this, new BoardTextEditContentBuilder(this));
            return;
        }
        AssemLoader.loadAssem(this, new BoardTextEditDefaultContentBuilder(this));
    }

}
