/*
 * Ability contract through which the album-mix list hands out the shared top-videos view model,
 * the same type that IPoiAlbumMixPageAbility returns.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel;

public interface IPoiAlbumMixPageListAbility extends Ability2 {
  PoiHeaderTopVideosSharedViewModel getTopVideosViewModel();
}
