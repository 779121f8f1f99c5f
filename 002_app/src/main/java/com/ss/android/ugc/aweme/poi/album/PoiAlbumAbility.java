/*
 * Ability contract whose single callback signals that the album preload is ready.
 */
package com.ss.android.ugc.aweme.poi.album;

import app.ui.Ability2;

public interface PoiAlbumAbility extends Ability2 {
  void onPreloadReady();
}
