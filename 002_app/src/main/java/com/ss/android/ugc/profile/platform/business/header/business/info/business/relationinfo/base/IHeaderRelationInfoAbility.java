/*
 * Ability contract for relation info: binding it into a parent view with a position and a tag, and
 * resetting it.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.relationinfo.base;

import app.ui.Ability2;

import android.view.View;

public interface IHeaderRelationInfoAbility extends Ability2 {
    void bindInfo(int position, View parentView, String assemTag);

    void resetRelationInfo();
}
