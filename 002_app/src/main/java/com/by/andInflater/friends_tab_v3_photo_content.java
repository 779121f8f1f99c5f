/*
 * Builds a vertical column whose first row is a FrameLayout stacking four views: a horizontal
 * list, a photo recycler holding a horizontal row, a single photo view, and a hidden 10dp dot. A
 * separately inflated layout sits below the frame. FrameLayout draws later children over earlier
 * ones, so the dot is drawn on top. The list, the recycler's inner row, the single photo and the
 * inflated layout are each offset 68dp at the start, so their content lines up at one start edge.
 * Root params are built from parent first and applied last, and the root is attached only when
 * parent is non-null and attach is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.PhotoRecyclerView;
import app.ui.PowerListView;
import app.ui.SinglePhotoView;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.widget.RadiusLayout;

import views.ViewHelper;

import online.lihon.tiktok.R;

/**
 * Builds the friends_tab_v3_photo_content layout in code instead of inflating XML.
 */
public class friends_tab_v3_photo_content implements ViewFactory {
  @Override
  public final View create(Context ctx, ViewGroup parent, boolean attach) {
    ViewGroup root;

    Resources res = ctx.getResources();

    LinearLayout rootLayout = new LinearLayout(ctx);
    rootLayout.setId(R.id.o6i);
    // clipChildren false, here and on the photo frame, lets children draw outside their parent's
    // bounds. The bottom padding comes from a dimension resource.
    rootLayout.setClipChildren(false);
    rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), (int) res.getDimension(R.dimen.ty));
    rootLayout.setOrientation(1);

    root = rootLayout;

    final ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(-2, -2, parent);

    FrameLayout photoFrameLayout = new FrameLayout(ctx);
    photoFrameLayout.setId(R.id.r5m);
    photoFrameLayout.setClipChildren(false);

    final FrameLayout photoFrame = photoFrameLayout;
    final ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);

    // The list is horizontal and, with clipToPadding false, its content is drawn through the
    // padding area instead of being clipped at the padding edge.
    PowerListView powerListView = new PowerListView(ctx, null);
    powerListView.setId(R.id.r78);
    powerListView.setClipToPadding(false);
    powerListView.setOrientation(0);
    // 68dp left padding is 136px at density 2.0. The second call keeps that left value while
    // setting the right padding from a dimension resource.
    powerListView.setPadding((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()), powerListView.getPaddingTop(), powerListView.getPaddingRight(), powerListView.getPaddingBottom());
    powerListView.setPadding(powerListView.getPaddingLeft(), powerListView.getPaddingTop(), (int) res.getDimension(R.dimen.u5), powerListView.getPaddingBottom());

    View listView = powerListView;
    // The list is 200dp tall and wraps its width.
    final ViewGroup.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 200.0f, res.getDisplayMetrics()));

    ViewHelper.prepareView(listView);
    if (listView.getParent() == null) {
      photoFrame.addView(listView, layoutParams3);
    }

    // The recycler gets the same 200dp height as the list, and both are direct children of the
    // frame, so they cover the same area, with the recycler drawn over the list.
    PhotoRecyclerView recyclerView = new PhotoRecyclerView(ctx, null, 6);
    recyclerView.setId(R.id.k_y);
    recyclerView.setClipToPadding(false);

    final PhotoRecyclerView recycler = recyclerView;
    final ViewGroup.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, (int) TypedValue.applyDimension(1, 200.0f, res.getDisplayMetrics()));

    LinearLayout innerLayout = new LinearLayout(ctx);
    innerLayout.setId(R.id.k_g);
    innerLayout.setClipToPadding(false);
    innerLayout.setOrientation(0);
    // The inner row copies the list's padding: 68dp on the left and the same end dimension on the
    // right, with clipToPadding false.
    innerLayout.setPadding((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()), innerLayout.getPaddingTop(), innerLayout.getPaddingRight(), innerLayout.getPaddingBottom());
    innerLayout.setPadding(innerLayout.getPaddingLeft(), innerLayout.getPaddingTop(), (int) res.getDimension(R.dimen.u5), innerLayout.getPaddingBottom());

    LinearLayout inner = innerLayout;
    // These params come from ViewHelper with the recycler passed in. The row is added to the
    // recycler before the recycler is added to the frame.
    final ViewGroup.LayoutParams layoutParams5 = ViewHelper.createLayoutParams(-2, -2, recycler);

    ViewHelper.prepareView(inner);
    if (inner.getParent() == null) {
      recycler.addView(inner, layoutParams5);
    }

    ViewHelper.prepareView(recycler);
    if (recycler.getParent() == null) {
      photoFrame.addView(recycler, layoutParams4);
    }

    SinglePhotoView singlePhotoView = new SinglePhotoView(ctx);
    singlePhotoView.setId(R.id.wgi);

    View singlePhoto = singlePhotoView;
    final ViewGroup.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(-2, -2);

    // The single photo wraps its content, with a 68dp start margin and a 16dp end margin.
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams6)) {
      ((ViewGroup.MarginLayoutParams) layoutParams6).setMarginStart((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
    }

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams6)) {
      ((ViewGroup.MarginLayoutParams) layoutParams6).setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()));
    }

    ViewHelper.prepareView(singlePhoto);
    if (singlePhoto.getParent() == null) {
      photoFrame.addView(singlePhoto, layoutParams6);
    }

    RadiusLayout dotLayout = new RadiusLayout(ctx);
    dotLayout.setId(R.id.me_);
    // 8 is the value of View.GONE, passed with the dot to ViewUtils.setVisibility.
    ViewUtils.setVisibility(8, dotLayout);

    View dot = dotLayout;
    final ViewGroup.LayoutParams layoutParams7 = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 10.0f, res.getDisplayMetrics()));

    // The dot is a 10dp square, and 8388659 is Gravity.START | Gravity.TOP, which pins it to the
    // frame's top-start corner.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams7)) {
      ((LinearLayout.LayoutParams) layoutParams7).gravity = 8388659;
    }
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams7)) {
      ((FrameLayout.LayoutParams) layoutParams7).gravity = 8388659;
    }
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams7)) {
      ((GravityFrameLayout.LayoutParams) layoutParams7).gravity = 8388659;
    }

    ViewHelper.prepareView(dot);
    if (dot.getParent() == null) {
      photoFrame.addView(dot, layoutParams7);
    }

    // The frame goes into the root only after all four children are in it, which makes it the
    // root's first row.
    ViewHelper.prepareView(photoFrame);
    if (photoFrame.getParent() == null) {
      root.addView(photoFrame, layoutParams2);
    }

    // Inflation is given root with attach set to false, and the getParent guard adds the view only
    // if it has no parent yet. It is added with MATCH_PARENT width, WRAP_CONTENT height and a 68dp
    // start margin, below the frame.
    View inflatedView = ViewInflater.inflate(ctx, R.layout.ce6, root, false, R.layout.cdd);
    final ViewGroup.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, -2);

    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8)) {
      ((ViewGroup.MarginLayoutParams) layoutParams8).setMarginStart((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
    }

    if (inflatedView.getParent() == null) {
      root.addView(inflatedView, layoutParams8);
    }

    // The root params built at the start are applied only after every child is in place.
    ViewHelper.prepareView(root);
    ViewUtils.applyLayoutParams(root, layoutParams);

    View view3 = root;
    if (parent != null && attach) {
      parent.addView(view3);
    }

    return view3;
  }
}
