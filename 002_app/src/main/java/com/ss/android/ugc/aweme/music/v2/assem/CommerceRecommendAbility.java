/*
 * Ability interface whose one method returns a CommerceRecommendInfo to callers.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.Ability2;
import app.ui.CommerceRecommendInfo;

/**
 * 具备提供商业化推荐的能力
 */
public interface CommerceRecommendAbility extends Ability2 {
    CommerceRecommendInfo getCommerceRecommend();
}
