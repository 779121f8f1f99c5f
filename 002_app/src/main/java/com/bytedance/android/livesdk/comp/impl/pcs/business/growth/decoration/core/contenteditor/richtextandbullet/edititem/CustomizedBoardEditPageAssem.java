/*
 * Inflates the customized board edit page layout and, after view creation, passes itself to
 * CustomizedBoardEditPageConfigurator through AssemLoader. MinimalBoardEditPageAssem uses the same
 * layout, but this class reads no layout flag and hides no panel here.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem;

import android.view.View;

import app.ui.AssemLoader;
import app.ui.BoardHierarchyData;
import app.ui.CustomizedBoardEditPageConfigurator;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory2;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

/**
 * 定制板编辑页 root(h60) 精细化 Assem
 */
public final class CustomizedBoardEditPageAssem extends UISlotAssem {

    public final LazyValue3 hierarchyData = new LazyValue3<>(checkSupervisorPrepared(),
            new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));

    @Override
    public final int getLayoutId() {
        return R.layout.h60;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        AssemLoader.load(this, new CustomizedBoardEditPageConfigurator(this));
    }
}
