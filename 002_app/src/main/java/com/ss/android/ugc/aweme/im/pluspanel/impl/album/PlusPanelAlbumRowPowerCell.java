package com.ss.android.ugc.aweme.im.pluspanel.impl.album;

import app.ui.PlusPanelAlbumRowCellContract;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

/**
 * Album row cell powered by assem, wiring reused UI slot assem.
 */
public final class PlusPanelAlbumRowPowerCell extends AssemPowerCell implements PlusPanelAlbumRowCellContract {

    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PlusPanelAlbumRowReusedUISlotAssem();
    }
}
