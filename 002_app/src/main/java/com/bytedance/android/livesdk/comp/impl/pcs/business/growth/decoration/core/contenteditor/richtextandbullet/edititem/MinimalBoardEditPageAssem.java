/*
 * Uses the same layout as CustomizedBoardEditPageAssem, but after view creation it checks the
 * shared hierarchy data for the fully customized layout. In that case it hides one bottom panel.
 * It then passes itself and the flag to MinimalBoardEditPageConfigurator through AssemLoader.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem;

import android.view.View;

import app.ui.AssemLoader;
import app.ui.BoardHierarchyData;
import app.ui.LazyValue3;
import app.ui.MinimalBoardEditPageConfigurator;
import app.ui.ViewModelFactory2;
import app.ui.ViewUtils;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

/**
 * 极简/精简定制板编辑页 root(h60) 精细化 Assem
 */
public final class MinimalBoardEditPageAssem extends UISlotAssem {

    public final LazyValue3 hierarchyData = new LazyValue3<>(checkSupervisorPrepared(),
            new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));

    @Override
    public final int getLayoutId() {
        return R.layout.h60;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        // Computed once so the panel hiding and the configurator agree on the layout.
        final boolean isFullLayout = ((BoardHierarchyData) hierarchyData.getValue()).isFullCustomized();

        if (isFullLayout) {
            View bottomPanel = view.findViewById(R.id.yxm);
            // Null when the inflated layout lacks that id; hiding is then skipped.
            if (bottomPanel != null) {
                ViewUtils.setVisibility(View.GONE, bottomPanel);
            }
        }

        AssemLoader.load(this, new MinimalBoardEditPageConfigurator(this, isFullLayout));
    }
}
