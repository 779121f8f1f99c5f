/*
 * Builds a translation text container in code. The root is a FrameLayout with one centered,
 * end-ellipsized AppCompatTextView. Both are set to visibility 4, the value of View.INVISIBLE, so
 * they keep their layout space but draw nothing until other code shows them. The root's params
 * come from viewGroup, and the root is attached only when attach is true and viewGroup is
 * non-null.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import shared.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

public class view_text_translate implements ViewFactory {
    @Override
    public final View create(Context context, ViewGroup viewGroup, boolean attach) {
        // The returned Resources object is not kept.
        context.getResources();
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.uu_);
        ViewUtils.setVisibility(4, root);
        ViewGroup.MarginLayoutParams lp_root = ViewHelper.createParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewGroup);
        {
            AppCompatTextView view0 = new AppCompatTextView(context, null);
            view0.setId(R.id.yyl);
            // Reads theme attribute ed as the text color, defaulting to 0 (transparent), then
            // recycles the array after use.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
            view0.setTextColor(typedArray.getColor(0, 0));
            typedArray.recycle();
            ViewUtils.setVisibility(4, view0);
            view0.setGravity(17);
            // Text too long for the view is cut at the end and followed by an ellipsis.
            view0.setEllipsize(TextUtils.TruncateAt.END);
            // The params are created directly as FrameLayout.LayoutParams to match the FrameLayout
            // root, so the FrameLayout branch below is the one that centers the text.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (LinearLayout.LayoutParams.class.isInstance(lp)) {
                ((LinearLayout.LayoutParams) (Object) lp).gravity = Gravity.CENTER;
            }
            if (FrameLayout.LayoutParams.class.isInstance(lp)) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
            }
            if (GravityFrameLayout.LayoutParams.class.isInstance(lp)) {
                ((GravityFrameLayout.LayoutParams) (Object) lp).gravity = Gravity.CENTER;
            }
            ViewHelper.prepareView(view0);
            // addView would throw if prepareView had already given the view a parent, so the add
            // is skipped in that case.
            if (view0.getParent() == null) {
                root.addView(view0, (ViewGroup.LayoutParams) lp);
            }
        }
        ViewHelper.prepareView(root);
        ViewUtils.attachLayout(root, lp_root);
        // Without attach, the root is returned with its params set but no parent.
        if (viewGroup != null && attach) {
            viewGroup.addView(root);
        }
        return root;
    }
}
