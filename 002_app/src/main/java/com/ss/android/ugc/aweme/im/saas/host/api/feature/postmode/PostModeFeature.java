/*
 * Declares the "post_mode" feature contract: a boolean enabled check and a lookup that maps a
 * given View to a PostModeView.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.postmode;

import app.ui.PostModeFeatureHolder;
import app.ui.PostModeView;

import android.view.View;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "post_mode", name = "PostMode")
public interface PostModeFeature {
    public static final PostModeFeatureHolder Companion = PostModeFeatureHolder.INSTANCE;

    boolean isPostModeEnabled();

    PostModeView getPostModeView(View view);
}
