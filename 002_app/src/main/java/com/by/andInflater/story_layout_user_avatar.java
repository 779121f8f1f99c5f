/*
 * Builds a single 32dp square avatar view with no container and returns it as the root. The view
 * is created under a ContextThemeWrapper, so it resolves theme attributes from R.style.y1 layered
 * over the caller's theme. Its size variant is applied through AvatarAttrs before its layout
 * params are set.
 */
package com.by.andInflater;

import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatar.AvatarAttrs;

import views.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

public class story_layout_user_avatar implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup parent, boolean attachToParent) {
        Resources resources = context.getResources();
        // Only views created with themeContext see R.style.y1, and the caller's own context is
        // left unchanged.
        Context themeContext = new ContextThemeWrapper(context, R.style.y1);
        AvatarComponentView avatar = new AvatarComponentView(themeContext);
        avatar.setId(R.id.bnj);
        int width = (int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics());
        // The params are generated against parent with the 32dp pixel size, which is 96px at
        // density 3.
        ViewGroup.MarginLayoutParams avatarLp = ViewHelper.generateLayoutParams(width, height, parent);
        new AvatarAttrs();
        AttrValue.StringValue sizeValue = new AttrValue.StringValue("size32");
        AvatarAttrs.apply(sizeValue, avatar);
        ViewHelper.prepareChild(avatar);
        ViewUtils.setViewLayoutParams(avatar, avatarLp);
        // The avatar itself is attached, and only when parent is non-null and attachToParent is
        // true.
        if (parent != null && attachToParent) {
            parent.addView(avatar);
        }
        return avatar;
    }
}
