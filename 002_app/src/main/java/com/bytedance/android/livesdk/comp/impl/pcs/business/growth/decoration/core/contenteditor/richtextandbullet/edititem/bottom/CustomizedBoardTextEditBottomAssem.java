/*
 * Container for the customized board's bottom edit bar; it overrides no layout id and, once its
 * view exists, delegates building its content to BottomEditAssemBuilder through AssemLoader.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom;

import android.view.View;

import app.ui.AssemLoader;
import app.ui.BoardHierarchyData;
import app.ui.BottomEditAssemBuilder;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory2;

import com.bytedance.assem.arch.view.UIContentAssem;

/**
 * 定制板底部编辑栏容器
 */
public final class CustomizedBoardTextEditBottomAssem extends UIContentAssem {

    public final LazyValue3 hierarchyData = new LazyValue3<>(checkSupervisorPrepared(),
            new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        AssemLoader.load(this, new BottomEditAssemBuilder(this));
    }
}
