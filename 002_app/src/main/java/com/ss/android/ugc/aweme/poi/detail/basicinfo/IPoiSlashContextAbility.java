/*
 * Ability exposing the slash visibility state, the current session info and whether slash is
 * enabled.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo;

import app.ui.Ability2;
import app.ui.PoiVisibilityState;

import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo;

public interface IPoiSlashContextAbility extends Ability2 {

    PoiVisibilityState getSlashContext();

    PoiCurrentSessionInfo getSessionInfo();

    boolean isSlashEnabled();
}
