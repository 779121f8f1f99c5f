/*
 * Builds the view tree for a story cell in code: a ConstraintLayout holding an avatar view with a
 * one-line name label below it. create() makes each child, sets its id and its ConstraintLayout
 * anchors, and adds it to the cell. Only after that does the cell get the 88×122dp params made
 * against imRoot, and only then is it attached, if asked.
 */
package com.by.andInflater;

import app.ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import avatar.AvatarAttrs;

import font.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class feed_skylight_story_cell_layout
  implements ViewFactory {

  @Override // app.ui.ViewFactory
  public final View create(Context context, ViewGroup imRoot,
      boolean attachToParent) {
    View root = null;
    Resources resources = context.getResources();
    ConstraintLayout skylight_story_cell_root = new ConstraintLayout(context);
    // Only the bottom padding changes (to 8dp); left, top and right keep their current values.
    // applyDimension multiplies dp by display density and the int cast truncates, so at density
    // 2.75 this is 22px.
    skylight_story_cell_root.setPadding(
        skylight_story_cell_root.getPaddingLeft(),
        skylight_story_cell_root.getPaddingTop(),
        skylight_story_cell_root.getPaddingRight(),
        (int)TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()));
    // These params are made against imRoot, because they describe the cell inside whatever parent
    // receives it. They are applied only at the end. At density 2.75, 88dp by 122dp becomes 242 by
    // 335px (335.5 truncated).
    ViewGroup.MarginLayoutParams titleLayoutParams = ViewHelper
        .createParams(
            (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88,
                resources.getDisplayMetrics()), (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 122, resources.getDisplayMetrics()),
            imRoot);
    // Only the avatar is built from this themed wrapper, so the styled defaults it reads come from
    // R.style.z6 layered over the caller's theme. The label uses the plain context.
    Context styleContext = new ContextThemeWrapper(context, R.style.z6);
    AvatarComponentView dropdown_menu = new AvatarComponentView(styleContext);
    dropdown_menu.setId(R.id.wnc);
    ConstraintLayoutParams dropdown_menuLayoutParams = new ConstraintLayoutParams(
        (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
            resources.getDisplayMetrics()), (int)TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80, resources.getDisplayMetrics()));
    // 0 is ConstraintLayout's parent id, so top, start and end anchor to the cell. An 80dp avatar
    // in an 88dp-wide cell is pulled equally from both sides, leaving 4dp on each side.
    if (ConstraintLayoutParams.class.isInstance(dropdown_menuLayoutParams)) {
      dropdown_menuLayoutParams.topToTop = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(dropdown_menuLayoutParams)) {
      dropdown_menuLayoutParams.startToStart = 0;
    }
    if (ConstraintLayoutParams.class.isInstance(dropdown_menuLayoutParams)) {
      dropdown_menuLayoutParams.endToEnd = 0;
    }
    new AvatarAttrs();
    AvatarAttrs.applyAttrs(new AttrValue.StringValue("size64"), dropdown_menu);
    ViewHelper.prepareView(dropdown_menu);
    if (dropdown_menu.getParent() == null) {
      skylight_story_cell_root.addView(dropdown_menu, dropdown_menuLayoutParams);
    }
    TuxTextView name = new TuxTextView(context);
    name.setId(R.id.wnd);
    name.setMaxWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        72, resources.getDisplayMetrics()));
    name.setMaxLines(1);
    name.setEllipsize(TextUtils.TruncateAt.END);
    // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), which centres the text in
    // the label's bounds.
    name.setGravity(17);
    Resources.Theme theme = context.getTheme();
    int[] themeAttrs = new int[] {R.attr.er};
    // getColor(0, 0) falls back to 0, which is fully transparent, if the theme does not resolve
    // R.attr.er. The TypedArray is recycled right after use.
    TypedArray styledAttributes = theme.obtainStyledAttributes(themeAttrs);
    name.setTextColor(styledAttributes.getColor(0, 0));
    styledAttributes.recycle();
    ConstraintLayoutParams nameLayoutParams = new ConstraintLayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    new FontAttrBinder();
    FontAttrBinder.bindFont("app:tux_font", new AttrValue.StringValue("P3_Semibold"), name);
    // Start and end both anchor to the avatar's id, which centres the label under the 80dp avatar.
    // The 72dp max width keeps it inside that span, and longer text is cut to one line with a
    // trailing ellipsis. bottomToBottom = 0 pins the label to the cell's bottom, just above the
    // 8dp padding.
    if (ConstraintLayoutParams.class.isInstance(nameLayoutParams)) {
      nameLayoutParams.startToStart = R.id.wnc;
    }
    if (ConstraintLayoutParams.class.isInstance(nameLayoutParams)) {
      nameLayoutParams.endToEnd = R.id.wnc;
    }
    if (ConstraintLayoutParams.class.isInstance(nameLayoutParams)) {
      nameLayoutParams.bottomToBottom = 0;
    }
    ViewHelper.prepareView(name);
    if (name.getParent() == null) {
      skylight_story_cell_root.addView(name, nameLayoutParams);
    }
    ViewHelper.prepareView(skylight_story_cell_root);
    ViewUtils.setLayoutParams(skylight_story_cell_root, titleLayoutParams);
    root = skylight_story_cell_root;
    // With a null imRoot the cell is never attached. In both cases the cell itself is returned,
    // not imRoot.
    if (imRoot != null && attachToParent) {
      imRoot.addView(root);
    }
    return root;
  }
}
