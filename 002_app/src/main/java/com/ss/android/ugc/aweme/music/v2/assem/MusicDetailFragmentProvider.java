package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment;

/**
 * 具备提供音乐详情页 Fragment 的能力
 */
public interface MusicDetailFragmentProvider extends Ability2 {
    /**
     * Exposes the aweme list fragment shown on the music detail page.
     */
    MusicDetailAwemeListFragment getMusicDetailFragment();
}
