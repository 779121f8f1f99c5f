/*
 * Lets other header parts hand a view to the avatar slot for placement.
 */
package com.ss.android.ugc.profile.platform.business.header.business.avatar.base;

import app.ui.Ability2;

import android.view.View;

public interface IHeaderAvatarAbility extends Ability2 {
    void bindInfo(int cellType, View view, String str);
}
