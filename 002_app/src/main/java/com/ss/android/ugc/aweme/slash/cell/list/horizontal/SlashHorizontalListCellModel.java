/*
 * Data for a horizontal list cell: one nullable view-more config under the key "view_more_config".
 * Whether it is null decides if the cell group shows the view-more area.
 */
package com.ss.android.ugc.aweme.slash.cell.list.horizontal;

import X._02u2;

import com.ss.android.ugc.aweme.slash.cell.arc.BaseSlashCellData;

public final class SlashHorizontalListCellModel extends BaseSlashCellData {

    @_02u2("view_more_config")
    public final ViewMoreConfig viewMoreConfig;

    public SlashHorizontalListCellModel() {
        this(null);
    }

    public SlashHorizontalListCellModel(ViewMoreConfig viewMoreConfig) {
        super(null, null);
        this.viewMoreConfig = viewMoreConfig;
    }
}
