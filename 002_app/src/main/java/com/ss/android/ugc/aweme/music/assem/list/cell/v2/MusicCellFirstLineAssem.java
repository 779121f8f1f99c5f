/*
 * Keeps the default first-line behavior but inflates R.layout.enk instead.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.v2;

import online.lihon.tiktok.R;

public final class MusicCellFirstLineAssem extends DefaultFirstLineAssem {
    @Override
    public final int getLayoutId() {
        return R.layout.enk;
    }
}
