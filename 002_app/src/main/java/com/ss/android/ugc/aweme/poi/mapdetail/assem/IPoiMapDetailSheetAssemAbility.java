/*
 * Exposes the bottom sheet's three reference heights and an observable stream of its integer state
 * to other components.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem;

import app.ui.Ability2;
import app.ui.Observable2;

public interface IPoiMapDetailSheetAssemAbility extends Ability2 {
    int getSheetCollapsedHeight();

    int getSheetExpandedHeight();

    int getSheetPeekHeight();

    Observable2<Integer> getSheetStateObservable();
}
