/*
 * Builds a ConstraintLayout card: a text line across the top, a 114 by 140 dp cover image below
 * it, and a plain overlay view of the same size pinned over the image. Two hidden icons, 32 dp and
 * 70 dp, are centred on the image. Children are created and added top to bottom, each with
 * ConstraintLayoutParams tied to the parent (id 0) or to another child's id. The ids set on the
 * text and cover must therefore stay in step with the constraints that name them. Later children
 * draw above earlier ones, so the overlay and icons paint over the cover. The root gets its params
 * last and is attached to root only when asked.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import layout.LayoutAttrBinder;

import binder.FontAttrBinder;
import binder.IconAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class im_group_chat_item_msg_center_aweme_card implements ViewFactory {
  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    final Resources resources = context.getResources();
    final ConstraintLayout view0 = new ConstraintLayout(context);
    view0.setId(R.id.f16);
    ViewUtils.setViewVisibility(0, view0);
    // Only top and bottom padding come from the dimension; left and right keep the view's existing
    // padding.
    view0.setPadding(
        view0.getPaddingLeft(),
        (int) resources.getDimension(R.dimen.uo),
        view0.getPaddingRight(),
        (int) resources.getDimension(R.dimen.uo)
    );
    // The foreground drawable is set only on API 26 and above; on older versions the card has no
    // foreground.
    if (Build.VERSION.SDK_INT >= 26) view0.setForeground(context.getResources().getDrawable(R.drawable.cdp));
    // MATCH_PARENT width and WRAP_CONTENT height, so the card's height comes from its constrained
    // children.
    ViewGroup.MarginLayoutParams layoutParams0 = ViewHelper.createLayoutParams(-1, -2, root);
    new LayoutAttrBinder();
    LayoutAttrBinder.bindLayoutAttr("android:layout_marginHorizontal", new AttrValue.ResourceValue("2131296987", "dimen"), view0);
    final TuxTextView view1 = new TuxTextView(context);
    view1.setId(R.id.lax);
    view1.setGravity(17);
    int[] obtainStyledAttributes0 = {R.attr.a2d};
    TypedArray typedArray0 = context.getTheme().obtainStyledAttributes(obtainStyledAttributes0);
    view1.setTextColor(typedArray0.getColor(0, 0));
    typedArray0.recycle();
    // 4 dp of padding above and below the text; at density 2.0 that is 8 px on each side.
    view1.setPadding(
        view1.getPaddingLeft(),
        (int) TypedValue.applyDimension(
            1, 4.0f,
            resources.getDisplayMetrics()),
        view1.getPaddingRight(),
        (int) TypedValue.applyDimension(
            1, 4.0f,
            resources.getDisplayMetrics())
    );
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the text line.
    ConstraintLayoutParams layoutParams1 = new ConstraintLayoutParams(-1, -2);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams1)) ((LinearLayout.LayoutParams) (Object) layoutParams1).gravity = 17;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams1)) ((FrameLayout.LayoutParams) (Object) layoutParams1).gravity = 17;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams1)) ((GravityFrameLayout.LayoutParams) (Object) layoutParams1).gravity = 17;
    // 0 is ConstraintLayout's parent id, so the text is pinned to the parent's start, end and top
    // edges.
    if (ConstraintLayoutParams.class.isInstance(layoutParams1)) layoutParams1.startToStart = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams1)) layoutParams1.endToEnd = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams1)) layoutParams1.topToTop = 0;
    new FontAttrBinder();
    FontAttrBinder.bindFontAttr("app:tux_font", new AttrValue.StringValue("P3_Regular"), view1);
    ViewHelper.finishView(view1);
    if (view1.getParent() == null) view0.addView(view1, layoutParams1);
    final SmartImageView view2 = new SmartImageView(context);
    view2.setId(R.id.video_cover);
    view2.setContentDescription(context.getResources().getString(R.string.video));
    view2.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Visibility 0 is View.VISIBLE, so the cover is shown from the start.
    ViewUtils.setImageVisibility(0, view2);
    ConstraintLayoutParams layoutParams2 = new ConstraintLayoutParams((int) TypedValue.applyDimension(
        1, 114.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 140.0f,
            resources.getDisplayMetrics()));
    // A 4 dp top margin leaves a gap between the cover and the text it is constrained below.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) layoutParams2.topMargin = (int) TypedValue.applyDimension(
        1, 4.0f,
        resources.getDisplayMetrics());
    if (ConstraintLayoutParams.class.isInstance(layoutParams2)) layoutParams2.startToStart = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams2)) layoutParams2.endToEnd = 0;
    // The cover hangs below the text view through the text's id. If that id changes without
    // updating this constraint, the cover loses its vertical anchor.
    if (ConstraintLayoutParams.class.isInstance(layoutParams2)) layoutParams2.topToBottom = R.id.lax;
    // With its top tied to the text and its bottom to the parent, the fixed-height cover sits
    // between them. The wrap_content card grows to fit the text plus the cover.
    if (ConstraintLayoutParams.class.isInstance(layoutParams2)) layoutParams2.bottomToBottom = 0;
    ViewHelper.finishView(view2);
    if (view2.getParent() == null) view0.addView(view2, layoutParams2);
    // A bare View with the cover's exact size, tied to video_cover's top and bottom and centred
    // horizontally, lies directly over the image. It is added after the cover, so it draws above
    // it.
    final View view3 = new View(context);
    view3.setId(R.id.video_overlay_cover);
    ViewUtils.setViewVisibility(0, view3);
    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, and focus is disabled, so screen readers and keyboard
    // focus skip this layer; both icons below do the same.
    view3.setImportantForAccessibility(2);
    view3.setFocusable(false);
    ConstraintLayoutParams layoutParams3 = new ConstraintLayoutParams((int) TypedValue.applyDimension(
        1, 114.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 140.0f,
            resources.getDisplayMetrics()));
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) layoutParams3.startToStart = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) layoutParams3.endToEnd = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) layoutParams3.topToTop = R.id.video_cover;
    if (ConstraintLayoutParams.class.isInstance(layoutParams3)) layoutParams3.bottomToBottom = R.id.video_cover;
    ViewHelper.finishView(view3);
    if (view3.getParent() == null) view0.addView(view3, layoutParams3);
    final TuxIconView view4 = new TuxIconView(context);
    view4.setId(R.id.lz5);
    // Visibility 8 is View.GONE, so the icon starts hidden. It is tied to video_cover on all four
    // sides, so once shown the 32 dp icon sits centred on the image.
    ViewUtils.setIconVisibility(view4, 8);
    view4.setImportantForAccessibility(2);
    view4.setFocusable(false);
    ConstraintLayoutParams layoutParams4 = new ConstraintLayoutParams(
        (int) TypedValue.applyDimension(
            1, 32.0f,
            resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 32.0f,
            resources.getDisplayMetrics()));
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams4)) ((LinearLayout.LayoutParams) (Object) layoutParams4).gravity = 17;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams4)) ((FrameLayout.LayoutParams) (Object) layoutParams4).gravity = 17;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams4)) ((GravityFrameLayout.LayoutParams) (Object) layoutParams4).gravity = 17;
    new IconAttrBinder();
    IconAttrBinder.bindIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130774541", "raw"), view4);
    IconAttrBinder.bindIconAttr("app:tux_iconShadow", new AttrValue.StringValue("true"), view4);
    IconAttrBinder.bindIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), view4);
    // Constraint fields are set after the icon attributes are bound, but they take effect only
    // when the params are passed to addView below.
    if (ConstraintLayoutParams.class.isInstance(layoutParams4)) layoutParams4.startToStart = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams4)) layoutParams4.endToEnd = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams4)) layoutParams4.topToTop = R.id.video_cover;
    if (ConstraintLayoutParams.class.isInstance(layoutParams4)) layoutParams4.bottomToBottom = R.id.video_cover;
    ViewHelper.finishView(view4);
    if (view4.getParent() == null) view0.addView(view4, layoutParams4);
    // The second icon is built like the first but is 70 dp square. Both start GONE and share the
    // cover's centre, and this one is added last, so it draws on top if both are shown.
    final TuxIconView view5 = new TuxIconView(context);
    view5.setId(R.id.z39);
    ViewUtils.setIconVisibility(view5, 8);
    view5.setImportantForAccessibility(2);
    view5.setFocusable(false);
    ConstraintLayoutParams layoutParams5 = new ConstraintLayoutParams((int) TypedValue.applyDimension(
        1, 70.0f,
        resources.getDisplayMetrics()),
        (int) TypedValue.applyDimension(
            1, 70.0f,
            resources.getDisplayMetrics()));
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams5)) ((LinearLayout.LayoutParams) (Object) layoutParams5).gravity = 17;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams5)) ((FrameLayout.LayoutParams) (Object) layoutParams5).gravity = 17;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams5)) ((GravityFrameLayout.LayoutParams) (Object) layoutParams5).gravity = 17;
    new IconAttrBinder();
    IconAttrBinder.bindIconAttr("app:tux_icon", new AttrValue.ResourceValue("2130772229", "raw"), view5);
    IconAttrBinder.bindIconAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131099671", "attr"), view5);
    if (ConstraintLayoutParams.class.isInstance(layoutParams5)) layoutParams5.startToStart = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams5)) layoutParams5.endToEnd = 0;
    if (ConstraintLayoutParams.class.isInstance(layoutParams5)) layoutParams5.topToTop = R.id.video_cover;
    if (ConstraintLayoutParams.class.isInstance(layoutParams5)) layoutParams5.bottomToBottom = R.id.video_cover;
    ViewHelper.finishView(view5);
    if (view5.getParent() == null) view0.addView(view5, layoutParams5);
    // The root is finished only after all five children are in place, and its params are attached
    // last.
    ViewHelper.finishView(view0);
    ViewUtils.applyLayoutParams(view0, layoutParams0);
    if (root != null && attachToRoot) {
      root.addView(view0);
    }
    return view0;
  }
}
