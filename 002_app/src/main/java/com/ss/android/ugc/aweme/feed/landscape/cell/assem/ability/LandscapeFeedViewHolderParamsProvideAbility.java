package com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability;

import app.ui.Ability2;

/**
 * Ability
 * 用于提供 ViewHolder 相关参数
 * */
public interface LandscapeFeedViewHolderParamsProvideAbility extends Ability2 {}
