/*
 * Ability that returns top and bottom container views and takes a container height as an int.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.Ability2;

import android.view.View;

/**
 * 具备提供音乐详情页头部和底部 container 的能力
 */
public interface ShootContainerProviderAbility extends Ability2 {
    View getBottomContainer();

    View getTopContainer();

    void setContainerHeight(int containerHeightPx);
}
