/*
 * Ability contract for the basic-info row: binding it under a parent view, changing its top margin
 * and reapplying its layout constraints.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability;

import app.ui.Ability2;

import android.view.View;

public interface IHeaderUserBasicInfoAbility extends Ability2 {
    void setTopMargin(int topMargin);

    void bindInfo(int position, View parentView, String assemTag);

    void applyConstraints();
}
