/*
 * Ability contract for switching the album-mix footer between loading and footer display.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem;

import app.ui.Ability2;

public interface IPoiAlbumMixPageFooterAbility extends Ability2 {
  void hideLoading();

  void showLoading();

  void showFooter();
}
