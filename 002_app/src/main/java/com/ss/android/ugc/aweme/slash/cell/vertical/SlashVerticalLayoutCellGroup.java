/*
 * Binds a group's child cell models into its content view by passing both to
 * SlashCellBinder.bindCells. getLayoutId supplies that content view's layout.
 */
package com.ss.android.ugc.aweme.slash.cell.vertical;

import app.ui.SlashCellBinder;
import app.ui.VerticalCellData;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellGroup;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel;

import java.util.List;

import online.lihon.tiktok.R;

public final class SlashVerticalLayoutCellGroup extends SlashCellGroup<VerticalCellData> {
    public SlashVerticalLayoutCellGroup() {
    }

    @Override
    public final void bind(SlashCellModel cellModel) {
        // Reads getCellData() rather than the cellModel argument. A null group, or a null or empty
        // child list, skips bindCells entirely.
        SlashCellModel groupData = this.getCellData();
        if (groupData != null) {
            List<SlashCellModel> cells = groupData.cells;
            if (cells != null && !cells.isEmpty()) {
                // The content view must be a ViewGroup, or this cast throws ClassCastException.
                SlashCellBinder.bindCells(this, cells, (ViewGroup) this.getContentView());
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fer;
    }
}
