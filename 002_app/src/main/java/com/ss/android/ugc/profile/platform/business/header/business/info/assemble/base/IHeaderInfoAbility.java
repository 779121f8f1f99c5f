/*
 * Ability contract for binding header info into a parent view, given an item position and a tag
 * string.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.assemble.base;

import app.ui.Ability2;

import android.view.View;

public interface IHeaderInfoAbility extends Ability2 {
    void bindInfo(int position, View parentView, String assemTag);
}
