/*
 * Ability contract exposing the album-mix page's shared top-videos view model.
 */
package com.ss.android.ugc.aweme.poi.albummix;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel;

public interface IPoiAlbumMixPageAbility extends Ability2 {
  PoiHeaderTopVideosSharedViewModel getTopVideosViewModel();
}
