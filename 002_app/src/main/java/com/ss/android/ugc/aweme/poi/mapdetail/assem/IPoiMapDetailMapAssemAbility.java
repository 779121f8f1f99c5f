/*
 * Ability through which sibling components drive the map. They can read its bounds and loaded
 * state, steer the camera, reload or clear its markers, and subscribe to map changes through a
 * callback that takes a Boolean.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IPoiMapDetailMapAssemAbility extends Ability2 {
    void clearMapMarkers();

    MapBounds getMapBounds(boolean flag);

    boolean isMapLoaded();

    void moveToCurrentLocation();

    void refreshMapData();

    void setCameraZoom(int zoom);

    void setMapChangeListener(Function1<? super Boolean, Unit> listener);
}
