/*
 * Tells the detail page which view models to share. getShareVMs builds a new map on each call with
 * a single entry keyed music_spotlight, made from DetailViewModelKeys with 5.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.vm;

import app.ui.DetailViewModelKeys;
import app.ui.ViewModelKeyProvider3;

import com.ss.android.ugc.aweme.IDetailPageShareVMService;

import java.util.HashMap;

public final class SpotlightProfileDetailShareVMService implements IDetailPageShareVMService {
    @Override // com.ss.android.ugc.aweme.IDetailPageShareVMService
    public final HashMap<String, ViewModelKeyProvider3> getShareVMs() {
        HashMap<String, ViewModelKeyProvider3> map = new HashMap<>();
        map.put("music_spotlight", new DetailViewModelKeys(5));
        return map;
    }
}
