/*
 * LinearLayoutAssem whose getContainerId always returns R.id.fno, held in a final field.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import com.ss.android.ugc.aweme.prefab.LinearLayoutAssem;

import online.lihon.tiktok.R;

/**
 * 自定义内容填充区域
 */
public final class CustomAssem extends LinearLayoutAssem {

    public final int containerId = R.id.fno;

    @Override
    public final int getContainerId() {
        return containerId;
    }
}
