/*
 * Empty marker ability: it adds nothing to Ability2 and serves only as a distinct type.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem;

import app.ui.Ability2;

public interface IPoiAlbumMixPageTabClickAbility extends Ability2
{
  
}
