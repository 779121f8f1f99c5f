/*
 * Marker ability with no members, provided by the camera gesture assem.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.camera;

import app.ui.Ability2;

public interface ICameraGestureAbility extends Ability2 {
}
