/*
 * Inflates the artistic-text edit page and, once its view exists, reads the shared board hierarchy
 * data to decide whether the page uses the fully customized layout. In that layout it hides one
 * bottom panel. It then hands itself and the same flag to ArtisticTextEditPageConfigurator through
 * AssemLoader.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext;

import android.view.View;

import app.ui.ArtisticTextEditPageConfigurator;
import app.ui.AssemLoader;
import app.ui.BoardHierarchyData;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory2;
import app.ui.ViewUtils;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

/**
 * 艺术字编辑页 root 组件
 */
public final class ArtisticTextEditPageAssem extends UISlotAssem {

    /**
     * Lazily resolves BoardHierarchyData under the key "FullCustomizedBoardHierarchyData", built
     * with the same class and key string as the other board assems in this package.
     */
    public final LazyValue3 hierarchyData = new LazyValue3<>(checkSupervisorPrepared(),
            new ViewModelFactory2(this, BoardHierarchyData.class, "FullCustomizedBoardHierarchyData"));

    @Override
    public final int getLayoutId() {
        return R.layout.h5y;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        // Read once and reused, so the panel hiding and the configurator work from the same layout
        // choice.
        final boolean isFullLayout = ((BoardHierarchyData) hierarchyData.getValue()).isFullCustomized();

        if (isFullLayout) {
            View bottomPanel = view.findViewById(R.id.yxm);
            // findViewById returns null when the inflated layout has no such id; hiding is then
            // skipped.
            if (bottomPanel != null) {
                ViewUtils.setVisibility(View.GONE, bottomPanel);
            }
        }

        AssemLoader.load(this, new ArtisticTextEditPageConfigurator(this, isFullLayout));
    }
}
