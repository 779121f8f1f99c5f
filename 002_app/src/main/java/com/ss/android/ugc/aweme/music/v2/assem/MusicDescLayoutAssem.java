package com.ss.android.ugc.aweme.music.v2.assem;

import com.ss.android.ugc.aweme.prefab.LinearLayoutAssem;

import online.lihon.tiktok.R;

/**
 * 音乐描述布局的填充区域
 */
public final class MusicDescLayoutAssem extends LinearLayoutAssem {

    /**
     * getContainerId returns this value, so content is filled into R.id.fyt.
     */
    public final int containerId = R.id.fyt;

    @Override
    public final int getContainerId() {
        return containerId;
    }
}
