/*
 * Builds a tab fragment's view tree in code. A FrameLayout root holds, in order, a full-size
 * frame, a TabContainerView filled from an inflated layout, a hidden horizontally centred frame,
 * and a zero-height bottom strip. Each child is sized with FrameLayout.LayoutParams and added in
 * that order, so later children paint over earlier ones. The root's params, made against imRoot,
 * are applied last, and the root is attached only when imRoot is non-null and attachToParent is
 * true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.TabContainerView;
import app.ui.ViewInflater;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

public class friends_tab_social_friends_tab_fragment_layout
  implements ViewFactory {

  @Override // app.ui.ViewFactory
  public final View create(Context context, ViewGroup imRoot,
      boolean attachToParent) {
    View root = null;
    Resources resources = context.getResources();
    FrameLayout top_tab_layout_fragmentRoot = new FrameLayout(context);
    top_tab_layout_fragmentRoot.setId(R.id.i_q);
    // fitsSystemWindows lets the platform's default inset handling pad the root by the system
    // window insets.
    top_tab_layout_fragmentRoot.setFitsSystemWindows(true);
    ViewGroup.MarginLayoutParams fragmentLayoutParams = ViewHelper.createParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, imRoot);
    View top_tab_layout_tabLayout = new FrameLayout(context);
    top_tab_layout_tabLayout.setId(R.id.wn9);
    // The parent is a known FrameLayout, so children get FrameLayout.LayoutParams directly instead
    // of going through createParams.
    FrameLayout.LayoutParams tabLayoutLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    ViewHelper.prepareView(top_tab_layout_tabLayout);
    if (top_tab_layout_tabLayout.getParent() == null) {
      top_tab_layout_fragmentRoot.addView(top_tab_layout_tabLayout, tabLayoutLayoutParams);
    }
    TabContainerView top_tab_layout_tabLayoutContainer = new TabContainerView(context, null, 6);
    top_tab_layout_tabLayoutContainer.setId(R.id.evh);
    FrameLayout.LayoutParams tabLayoutContainerLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // Inflated from R.layout.b7y with the container as parent but not attached, then added only if
    // the inflate left it parentless. The container is filled before it joins the root.
    View tabContent = ViewInflater.inflate(context, R.layout.b7y, top_tab_layout_tabLayoutContainer, false, 0);
    if (tabContent.getParent() == null) {
      top_tab_layout_tabLayoutContainer.addView(tabContent);
    }
    ViewHelper.prepareView(top_tab_layout_tabLayoutContainer);
    if (top_tab_layout_tabLayoutContainer.getParent() == null) {
      top_tab_layout_fragmentRoot.addView(top_tab_layout_tabLayoutContainer, tabLayoutContainerLayoutParams);
    }
    FrameLayout top_tab_layout_clickLayout = new FrameLayout(context);
    top_tab_layout_clickLayout.setId(R.id.wms);
    // 8 is View.GONE, so this frame is hidden and takes no space until shown.
    ViewUtils.setVisibility(8, top_tab_layout_clickLayout);
    FrameLayout.LayoutParams clickLayoutLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    // FrameLayout.LayoutParams and LinearLayout.LayoutParams are separate subclasses of
    // MarginLayoutParams, so the LinearLayout test is false for this object. The casts go through
    // Object because a direct cast between the two types would not compile. The FrameLayout branch
    // is the one that centres the frame horizontally.
    if (LinearLayout.LayoutParams.class.isInstance(clickLayoutLayoutParams)) {
      ((LinearLayout.LayoutParams) (Object) clickLayoutLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    }
    if (FrameLayout.LayoutParams.class.isInstance(clickLayoutLayoutParams)) {
      clickLayoutLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(clickLayoutLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) (Object) clickLayoutLayoutParams).gravity = Gravity.CENTER_HORIZONTAL;
    }
    ViewHelper.prepareView(top_tab_layout_clickLayout);
    if (top_tab_layout_clickLayout.getParent() == null) {
      top_tab_layout_fragmentRoot.addView(top_tab_layout_clickLayout, clickLayoutLayoutParams);
    }
    View top_tab_layout_tabBottomDecorate = new View(context);
    top_tab_layout_tabBottomDecorate.setId(R.id.wmr);
    Resources.Theme theme = context.getTheme();
    // The strip colour comes from R.attr.ed and is 0, meaning transparent, if unresolved. The
    // TypedArray is recycled at once.
    int[] themeAttrs = new int[] {R.attr.ed};
    TypedArray styledAttributes = theme.obtainStyledAttributes(themeAttrs);
    top_tab_layout_tabBottomDecorate.setBackgroundColor(styledAttributes.getColor(0, 0));
    styledAttributes.recycle();
    // Full width and 0dp tall, which is 0px at any density. The FrameLayout branch below pins it
    // to the bottom.
    FrameLayout.LayoutParams tabBottomDecorateLayoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 0, resources.getDisplayMetrics()));
    if (LinearLayout.LayoutParams.class.isInstance(tabBottomDecorateLayoutParams)) {
      ((LinearLayout.LayoutParams) (Object) tabBottomDecorateLayoutParams).gravity = Gravity.BOTTOM;
    }
    if (FrameLayout.LayoutParams.class.isInstance(tabBottomDecorateLayoutParams)) {
      tabBottomDecorateLayoutParams.gravity = Gravity.BOTTOM;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(tabBottomDecorateLayoutParams)) {
      ((GravityFrameLayout.LayoutParams) (Object) tabBottomDecorateLayoutParams).gravity = Gravity.BOTTOM;
    }
    ViewHelper.prepareView(top_tab_layout_tabBottomDecorate);
    if (top_tab_layout_tabBottomDecorate.getParent() == null) {
      top_tab_layout_fragmentRoot.addView(top_tab_layout_tabBottomDecorate, tabBottomDecorateLayoutParams);
    }
    ViewHelper.prepareView(top_tab_layout_fragmentRoot);
    // The root gets its params after its children are added. It is returned whether or not it was
    // attached to imRoot.
    ViewUtils.setLayoutParams(top_tab_layout_fragmentRoot, fragmentLayoutParams);
    root = top_tab_layout_fragmentRoot;
    if (imRoot != null && attachToParent) {
      imRoot.addView(root);
    }
    return root;
  }
}
