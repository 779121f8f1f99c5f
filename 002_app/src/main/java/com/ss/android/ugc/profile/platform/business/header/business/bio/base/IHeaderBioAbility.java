/*
 * Contract through which bio components attach and detach their views on the header, bind content,
 * and adjust its top margin, alpha, mode and animation.
 */
package com.ss.android.ugc.profile.platform.business.header.business.bio.base;

import app.ui.Ability2;

import android.view.View;

public interface IHeaderBioAbility extends Ability2 {
    void attachView(View view);

    void bindExtra(int cellType, View view, String str);

    void bindInfo(int cellType, View view, String str);

    void clearAnimation();

    void detachView(View view);

    int getTopMargin();

    void setAlphaValue(float alphaValue);

    void setMode(int mode);

    void setTopMargin(int topMargin);
}
