/*
 * Creates a FrameLayout in code that holds a 40dp avatar and a follow badge. The badge starts GONE
 * and sits in the frame's bottom end corner. The avatar is added before the badge, so the badge
 * draws over it. The root's params are created first and applied last, and the root is attached to
 * viewGroup only when attachToRoot is set.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.FollowBadgeView;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatar.AvatarAttrs;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

// Builds the avatar with a badge in its bottom end corner in code.
public class friends_tab_v3_avatar_layout implements ViewFactory {


    @Override

    public final View createView(Context ctx, ViewGroup viewGroup, boolean attachToRoot) {

        Resources res = ctx.getResources();

        FrameLayout root = new FrameLayout(ctx);

        root.setId(R.id.bm3);

        // Turning off clipChildren and clipToPadding lets children draw beyond the frame's bounds
        // and padding instead of being cut off.
        root.setClipChildren(false);

        root.setClipToPadding(false);

        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-2, -2, viewGroup);

        

        AvatarComponentView avatarView = new AvatarComponentView(ctx);

        avatarView.setId(R.id.blf);

        avatarView.setClipChildren(false);

        

        // The avatar is 40dp square, for example 120 pixels at density 3. The start margin comes
        // from a dimension resource, read in pixels and truncated to int.
        ViewGroup.MarginLayoutParams avatarParams = new FrameLayout.LayoutParams ((int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()) ,(int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()) );

        if (ViewGroup.MarginLayoutParams.class.isInstance(avatarParams)){

            avatarParams.setMarginStart((int) res.getDimension(R.dimen.u5));

        }

        new AvatarAttrs();

        AvatarAttrs.bind(new AttrValue.StringValue("size40"), avatarView);

        ViewHelper.bind(avatarView);

        if (avatarView.getParent() == null) {

            root.addView(avatarView, avatarParams);

        }

        

        // The badge is created with a null AttributeSet and then hidden with visibility 8, which
        // is GONE.
        View badgeView = new FollowBadgeView(ctx, null);

        badgeView.setId(R.id.iwg);

        ViewUtils.setVisibility(8, badgeView);

 

        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams (-2 ,-2 );

        if (LinearLayout.LayoutParams.class.isInstance(badgeParams)){

            ((LinearLayout.LayoutParams) (Object) badgeParams).gravity = 8388693;

        }

        // 8388693 is Gravity.END (8388613) plus Gravity.BOTTOM (80), which places the badge at the
        // bottom end corner; that corner moves to the left in right-to-left layouts.
        if (FrameLayout.LayoutParams.class.isInstance(badgeParams)){

            badgeParams.gravity = 8388693;

        }

        if (GravityFrameLayout.LayoutParams.class.isInstance(badgeParams)){

            ((GravityFrameLayout.LayoutParams) (Object) badgeParams).gravity = 8388693;

        }

        ViewHelper.bind(badgeView);

        if (badgeView.getParent() == null) {

            root.addView(badgeView, badgeParams);

        }

        

        ViewHelper.bind(root);

        ViewUtils.applyLayoutParams(root, rootParams);

        // When viewGroup is null or attachToRoot is false, the caller gets back the root
        // unattached.
        if (viewGroup != null && attachToRoot) {

            viewGroup.addView(root);

        }

        

        return root;

    }

}
