/*
 * Builds a welcome-video layout in code. The root is a RelativeLayout that fills its parent and
 * holds two full-size layers. The first is a video container whose only child is a cover image.
 * The second is a poster image that starts out gone (visibility 8, View.GONE) and has a fitCenter
 * scale type set through an attribute binder. Each view is prepared before it is added, and the
 * root is attached to viewGroup only when attach is true and viewGroup is non-null.
 */
package com.by.andInflater;

import app.ui.AvatarImageView2;
import app.ui.ViewFactory;
import shared.ViewUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrbind.AppContextHolder6;
import attrs.AttrValue;

public class widget_welcome_video implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup viewGroup, boolean attach) {
        context.getResources();
        RelativeLayout root = new RelativeLayout(context);
        // The root params are created against viewGroup and applied at the end through
        // attachLayout.
        ViewGroup.MarginLayoutParams lp_root = ViewHelper.createParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, viewGroup);
        {
            RelativeLayout videoContainer = new RelativeLayout(context);
            videoContainer.setId(R.id.video_container);
            // The container fills the root, and the cover inside it fills the container.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            {
                AvatarImageView2 cover = new AvatarImageView2(context);
                cover.setId(R.id.cover);
                RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewHelper.prepareView(cover);
                if (cover.getParent() == null) {
                    // The cover is prepared and added before the container itself is prepared and
                    // added to the root.
                    videoContainer.addView(cover, lp0);
                }
            }
            ViewHelper.prepareView(videoContainer);
            if (videoContainer.getParent() == null) {
                root.addView(videoContainer, lp);
            }
        }
        {
            AvatarImageView2 poster = new AvatarImageView2(context);
            poster.setId(R.id.x59);
            // The poster takes no space and draws nothing until it is made visible.
            ViewUtils.setVisibilityCompat(8, poster);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            {
                // setProperty records the actualImageScaleType value of fitCenter for the poster,
                // and applyTo is called afterwards so that the recorded value is present when it
                // is applied.
                AppContextHolder6 attrBinder = new AppContextHolder6();
                attrBinder.setProperty("fresco:actualImageScaleType", new AttrValue.StringValue("fitCenter"), poster);
                attrBinder.applyTo(poster);
            }
            ViewHelper.prepareView(poster);
            if (poster.getParent() == null) {
                // Added after the video container, the poster draws above it, because a
                // RelativeLayout draws later children on top.
                root.addView(poster, lp);
            }
        }
        ViewHelper.prepareView(root);
        // attachLayout gives the root its params, whether or not it is attached below.
        ViewUtils.attachLayout(root, lp_root);
        if (viewGroup != null && attach) {
            viewGroup.addView(root);
        }
        return root;
    }
}
