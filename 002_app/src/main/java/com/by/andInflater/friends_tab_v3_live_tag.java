/*
 * Builds a compact horizontal tag, 21 dp tall, and returns it. Children are added in row order: a
 * "LIVE" label, a hidden "Friends watching" label, and a group holding a 12 dp icon and the
 * viewer-count text. Every text takes its colour from the same theme attribute, and each one gets
 * the same font binding. The root gets its layout params last and is attached to root only when
 * root is non-null and attachToRoot is true.
 */
package com.by.andInflater;

import app.ui.ViewUtils;
import app.ui.ViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import attrbinding.IconAttrBinder;
import attrbinding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalues.AttrValue;

public class friends_tab_v3_live_tag implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    Resources res = context.getResources();
    LinearLayout rootView;
    rootView = new LinearLayout(context);
    rootView.setId(R.id.nx9);
    // Orientation 0 is horizontal. Gravity 16 centres each child vertically within the 21 dp
    // height.
    rootView.setOrientation(0);
    rootView.setGravity(16);
    rootView.setBackgroundResource(R.drawable.bvj);
    // The width wraps the children. The height is 21 dp converted and truncated, so 42 px at
    // density 2.0 or 57 px at 2.75 (from 57.75).
    ViewGroup.MarginLayoutParams rootView_layoutParams = ViewHelper.createLayoutParams(-2, (int) TypedValue.applyDimension(1, 21.0f, res.getDisplayMetrics()), root);

    TuxTextView liveLabel;
    liveLabel = new TuxTextView(context);
    liveLabel.setId(R.id.tv_live_label);
    // The two setPadding calls set only the left and right sides to 6 dp, each re-reading the
    // other sides. The watching label and count group repeat this pattern.
    liveLabel.setPadding((int) TypedValue.applyDimension(1, 6.0f, res.getDisplayMetrics()), liveLabel.getPaddingTop(), liveLabel.getPaddingRight(), liveLabel.getPaddingBottom());
    liveLabel.setPadding(liveLabel.getPaddingLeft(), liveLabel.getPaddingTop(), (int) TypedValue.applyDimension(1, 6.0f, res.getDisplayMetrics()), liveLabel.getPaddingBottom());
    liveLabel.setBackgroundResource(R.drawable.bvk);
    // The text is a fixed literal here, not a string resource.
    liveLabel.setText("LIVE");
    int[] liveLabel_textColorAttrs = { R.attr.er };
    TypedArray liveLabel_textColorArray= context.getTheme().obtainStyledAttributes(liveLabel_textColorAttrs);
    liveLabel.setTextColor(liveLabel_textColorArray.getColor(0, 0));
    liveLabel_textColorArray.recycle();
    LinearLayout.LayoutParams liveLabel_layoutParams = new LinearLayout.LayoutParams(-2, -2);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), liveLabel);
    ViewHelper.prepareView(liveLabel);
    if (liveLabel.getParent() == null) rootView.addView(liveLabel, liveLabel_layoutParams);

    TuxTextView watchingLabel;
    watchingLabel = new TuxTextView(context);
    watchingLabel.setId(R.id.tv_friends_watching_label);
    watchingLabel.setPadding((int) TypedValue.applyDimension(1, 6.0f, res.getDisplayMetrics()), watchingLabel.getPaddingTop(), watchingLabel.getPaddingRight(), watchingLabel.getPaddingBottom());
    watchingLabel.setPadding(watchingLabel.getPaddingLeft(), watchingLabel.getPaddingTop(), (int) TypedValue.applyDimension(1, 6.0f, res.getDisplayMetrics()), watchingLabel.getPaddingBottom());
    watchingLabel.setText("Friends watching");
    int[] watchingLabel_backgroundAttrs = { R.attr.zy };
    TypedArray watchingLabel_backgroundArray= context.getTheme().obtainStyledAttributes(watchingLabel_backgroundAttrs);
    // The background comes from the same theme attribute as the count group's, so the two segments
    // share one fill colour.
    watchingLabel.setBackgroundColor(watchingLabel_backgroundArray.getColor(0, 0));
    watchingLabel_backgroundArray.recycle();
    int[] watchingLabel_textColorAttrs = { R.attr.er };
    TypedArray watchingLabel_textColorArray= context.getTheme().obtainStyledAttributes(watchingLabel_textColorAttrs);
    watchingLabel.setTextColor(watchingLabel_textColorArray.getColor(0, 0));
    watchingLabel_textColorArray.recycle();
    // GONE, so this label takes no width. The visible row is "LIVE" followed directly by the count
    // group until the label is shown.
    ViewUtils.setVisibility(8, watchingLabel);
    LinearLayout.LayoutParams watchingLabel_layoutParams = new LinearLayout.LayoutParams(-2, -2);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), watchingLabel);
    ViewHelper.prepareView(watchingLabel);
    if (watchingLabel.getParent() == null) rootView.addView(watchingLabel, watchingLabel_layoutParams);

    LinearLayout countWrapper;
    countWrapper = new LinearLayout(context);
    countWrapper.setPadding((int) TypedValue.applyDimension(1, 6.0f, res.getDisplayMetrics()), countWrapper.getPaddingTop(), countWrapper.getPaddingRight(), countWrapper.getPaddingBottom());
    countWrapper.setPadding(countWrapper.getPaddingLeft(), countWrapper.getPaddingTop(), (int) TypedValue.applyDimension(1, 6.0f, res.getDisplayMetrics()), countWrapper.getPaddingBottom());
    countWrapper.setOrientation(0);
    int[] countWrapper_backgroundAttrs = { R.attr.zy };
    TypedArray countWrapper_backgroundArray= context.getTheme().obtainStyledAttributes(countWrapper_backgroundAttrs);
    countWrapper.setBackgroundColor(countWrapper_backgroundArray.getColor(0, 0));
    countWrapper_backgroundArray.recycle();
    countWrapper.setGravity(16);
    // A MATCH_PARENT height stretches the group to the full 21 dp, so its background fills the
    // tag's height while its width wraps the icon and count.
    LinearLayout.LayoutParams countWrapper_layoutParams = new LinearLayout.LayoutParams(-2, -1);

    TuxIconView liveIcon;
    liveIcon = new TuxIconView(context);
    // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the icon and the
    // count text beside it carries the meaning.
    liveIcon.setImportantForAccessibility(2);
    // 12 dp square, which is 24 px by 24 px at density 2.0.
    LinearLayout.LayoutParams liveIcon_layoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12.0f, res.getDisplayMetrics()));
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774472", "raw"), liveIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), liveIcon);
    ViewHelper.prepareView(liveIcon);
    if (liveIcon.getParent() == null) countWrapper.addView(liveIcon, liveIcon_layoutParams);

    TuxTextView viewerCount;
    viewerCount = new TuxTextView(context);
    // No text is set here. The id is what lets the count view be found and filled.
    viewerCount.setId(R.id.tv_viewer_count);
    int[] viewerCount_textColorAttrs = { R.attr.er };
    TypedArray viewerCount_textColorArray= context.getTheme().obtainStyledAttributes(viewerCount_textColorAttrs);
    viewerCount.setTextColor(viewerCount_textColorArray.getColor(0, 0));
    viewerCount_textColorArray.recycle();
    LinearLayout.LayoutParams viewerCount_layoutParams = new LinearLayout.LayoutParams(-2, -2);
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Semibold"), viewerCount);
    ViewHelper.prepareView(viewerCount);
    if (viewerCount.getParent() == null) countWrapper.addView(viewerCount, viewerCount_layoutParams);
    ViewHelper.prepareView(countWrapper);
    // The group is added last, so it ends the row after both labels.
    if (countWrapper.getParent() == null) rootView.addView(countWrapper, countWrapper_layoutParams);
    ViewHelper.prepareView(rootView);
    ViewUtils.applyLayoutParams(rootView, rootView_layoutParams);
    // Attaches only on request. The tag root is returned either way.
    if (root != null && attachToRoot) root.addView(rootView);
    return rootView;
  }
}
