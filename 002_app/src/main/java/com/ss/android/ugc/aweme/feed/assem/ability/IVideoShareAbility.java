/*
 * Ability contract for sharing: share info, a touch hit-test, and shareAweme, which takes a
 * SuspendCallback of Boolean and returns a plain Object.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;
import app.ui.ShareInfo;
import app.ui.SuspendCallback;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface IVideoShareAbility extends Ability {

    ShareInfo getShareInfo();

    boolean isTouchOnShare(float x, float y);

    Object shareAweme(Aweme aweme, SuspendCallback<? super Boolean> callback);
}
