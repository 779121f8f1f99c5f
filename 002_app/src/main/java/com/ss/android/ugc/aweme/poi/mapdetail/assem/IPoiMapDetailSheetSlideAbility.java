/*
 * Lets other components ask the bottom sheet to slide to an integer position.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem;

import app.ui.Ability2;

public interface IPoiMapDetailSheetSlideAbility extends Ability2 {
    void slideSheetTo(int position);
}
