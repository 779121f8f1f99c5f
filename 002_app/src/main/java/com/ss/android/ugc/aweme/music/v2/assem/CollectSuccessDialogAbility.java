/*
 * Ability reporting whether a collect succeeded and whether its dialog was shown.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.Ability2;

/**
 * 收藏成功弹窗显示能力
 */
public interface CollectSuccessDialogAbility extends Ability2 {
    boolean isCollectSuccess();

    boolean isCollectDialogShown();
}
