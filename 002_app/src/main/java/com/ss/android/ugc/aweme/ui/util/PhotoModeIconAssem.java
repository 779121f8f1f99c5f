/*
 * Shows or hides a reusable slot view on a feed item, depending on whether the bound post is a
 * photo post, and inflates it from the layout given by getLayoutResId.
 */
package com.ss.android.ugc.aweme.ui.util;

import app.ui.AwemeHolder5;
import shared.ViewUtils;

import com.ss.android.ugc.aweme.detail.prefab.videos.CollisionAwareReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import online.lihon.tiktok.R;

public final class PhotoModeIconAssem extends CollisionAwareReusedUISlotAssem {
  @Override
  public void onBind(Object holder) {
    // The holder passed to onBind must be an AwemeHolder5; any other type fails this cast before
    // the visibility is touched.
    Aweme aweme = ((AwemeHolder5) holder).getAweme();
    // VISIBLE for photo posts, GONE otherwise
    int visible = AwemeExtKt.isPhotoMode(aweme) ? 0 : 8;
    ViewUtils.setVisibility(visible, getContentView());
  }
  
  @Override
  public int getLayoutResId() {
    return R.layout.egm;
  }
}
