package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.Ability2;

/**
 * 音乐详情页编辑页相关能力
 */
public interface MusicEditPageAbility extends Ability2 {
    /**
     * Lets implementers react once the edit page has been shown.
     */
    void onEditPageShown();
}
