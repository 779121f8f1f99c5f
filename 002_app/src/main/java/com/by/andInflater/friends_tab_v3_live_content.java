/*
 * Builds a live-stream card as a tree of views. A FrameLayout root holds a vertical column (title,
 * a rounded panel, publish time) and a text label laid over it. The panel holds, in order, an
 * empty FrameLayout, an avatar frame with a hidden centred message, an inflated layout at
 * top-start and an inflated 54 dp footer at the bottom. Each child is built, coloured from theme
 * attributes, passed to ViewHelper.prepareView and added to its parent before that parent is
 * itself added, so the tree is assembled leaves first. The root gets its params last and is
 * attached only on request.
 */
package com.by.andInflater;

import app.ui.ViewUtils;
import app.ui.ViewInflater;
import app.ui.ViewFactory;
import app.ui.AvatarImageView2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

import attrbinding.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import imageattrs.AppContextHolder6;

import attrvalues.AttrValue;

public class friends_tab_v3_live_content implements ViewFactory {

  @Override
  public final View createView(Context context, ViewGroup root, boolean attachToRoot) {
    Resources res = context.getResources();
    FrameLayout rootView;
    rootView = new FrameLayout(context);
    rootView.setId(R.id.imt);
    // The width fills the parent and the height wraps content. The end margin set next insets the
    // whole card from its parent's end edge.
    ViewGroup.MarginLayoutParams rootView_layoutParams = ViewHelper.createLayoutParams(-1, -2, root);
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(rootView_layoutParams)) {
      rootView_layoutParams.setMarginEnd((int) res.getDimension(R.dimen.u5));
    }

    LinearLayout infoWrapper;
    infoWrapper = new LinearLayout(context);
    infoWrapper.setId(R.id.o2_);
    // Orientation 1 is vertical, so the title, panel and publish time stack top to bottom in the
    // order they are added.
    infoWrapper.setOrientation(1);
    FrameLayout.LayoutParams infoWrapper_layoutParams = new FrameLayout.LayoutParams(-1, -2);

    TuxTextView liveTitle;
    liveTitle = new TuxTextView(context);
    liveTitle.setId(R.id.tv_live_title);
    liveTitle.setEllipsize(TextUtils.TruncateAt.END);
    liveTitle.setMaxLines(2);
    int[] liveTitle_textColorAttrs = { R.attr.a2a };
    // Resolves one theme attribute to a colour. If it does not resolve, getColor falls back to 0,
    // which is fully transparent.
    TypedArray liveTitle_textColorArray= context.getTheme().obtainStyledAttributes(liveTitle_textColorAttrs);
    liveTitle.setTextColor(liveTitle_textColorArray.getColor(0, 0));
    // The TypedArray must be recycled after reading and must not be used afterwards. The same
    // read-then-recycle pattern repeats for every themed colour below.
    liveTitle_textColorArray.recycle();
    LinearLayout.LayoutParams liveTitle_layoutParams = new LinearLayout.LayoutParams(-1, -2);
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(liveTitle_layoutParams)) {
      liveTitle_layoutParams.bottomMargin= (int) res.getDimension(R.dimen.ty);
    }
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(liveTitle_layoutParams)) {
      // A 68 dp start margin indents the title. The publish time uses the same 68 dp, so both
      // texts line up on one start edge; at density 2.0 that is 136 px.
      liveTitle_layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
    }
    ViewHelper.prepareView(liveTitle);
    if (liveTitle.getParent() == null) infoWrapper.addView(liveTitle, liveTitle_layoutParams);

    LinearLayout.LayoutParams profileWrapper_layoutParams;
    RadiusLayout profileWrapper;
    profileWrapper = new RadiusLayout(context);
    profileWrapper.setId(R.id.imq);
    int[] profileWrapper_backgroundAttrs = { R.attr.a0q };
    TypedArray profileWrapper_backgroundArray= context.getTheme().obtainStyledAttributes(profileWrapper_backgroundAttrs);
    profileWrapper.setBackgroundColor(profileWrapper_backgroundArray.getColor(0, 0));
    profileWrapper_backgroundArray.recycle();
    // The panel fills the column's width. Its bottom margin uses the same dimension as the title's
    // bottom margin, so spacing below the title and below the panel matches.
    profileWrapper_layoutParams = new LinearLayout.LayoutParams(-1, -1);
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(profileWrapper_layoutParams)) {
      profileWrapper_layoutParams.bottomMargin= (int) res.getDimension(R.dimen.ty);
    }

    FrameLayout frameLayout;
    frameLayout = new FrameLayout(context);
    frameLayout.setId(R.id.iol);
    // These params are built by ViewHelper against profileWrapper, while the avatar below uses
    // FrameLayout.LayoutParams directly.
    ViewGroup.MarginLayoutParams frameLayout_layoutParams = ViewHelper.createLayoutParams(-1, -1, profileWrapper);
    ViewHelper.prepareView(frameLayout);
    // This view is added first, so with the default child drawing order it is drawn beneath every
    // later child of the panel.
    if (frameLayout.getParent() == null) profileWrapper.addView(frameLayout, frameLayout_layoutParams);

    FrameLayout profileFrame;
    profileFrame = new FrameLayout(context);
    profileFrame.setId(R.id.ika);
    ViewGroup.MarginLayoutParams profileFrame_layoutParams = ViewHelper.createLayoutParams(-1, -1, profileWrapper);

    AvatarImageView2 avatarImage;
    avatarImage = new AvatarImageView2(context);
    avatarImage.setId(R.id.l4a);
    // The scale type is set directly here and again as an attribute below, with centerCrop in both
    // places.
    avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    FrameLayout.LayoutParams avatarImage_layoutParams = new FrameLayout.LayoutParams(-1, -1);
    AppContextHolder6 avatarImage_attrs = new AppContextHolder6();
    avatarImage_attrs.setAttribute("app:actualImageScaleType", new AttrValue.StringValue("centerCrop"), avatarImage);
    // The attribute is first recorded on the holder and then applied. Both calls name avatarImage.
    avatarImage_attrs.apply(avatarImage);
    ViewHelper.prepareView(avatarImage);
    if (avatarImage.getParent() == null) profileFrame.addView(avatarImage, avatarImage_layoutParams);

    TuxTextView emptyText;
    emptyText = new TuxTextView(context);
    emptyText.setId(R.id.nwi);
    emptyText.setText(2131857171);
    int[] emptyText_textColorAttrs = { R.attr.a02 };
    TypedArray emptyText_textColorArray= context.getTheme().obtainStyledAttributes(emptyText_textColorAttrs);
    emptyText.setTextColor(emptyText_textColorArray.getColor(0, 0));
    emptyText_textColorArray.recycle();
    emptyText.setGravity(17);
    // Each setPadding call replaces one side and re-reads the other three from the view. The four
    // calls give 40 dp left and right and 16 dp top and bottom; at density 2.0 that is 80 px and
    // 32 px.
    emptyText.setPadding((int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), emptyText.getPaddingTop(), emptyText.getPaddingRight(), emptyText.getPaddingBottom());
    emptyText.setPadding(emptyText.getPaddingLeft(), emptyText.getPaddingTop(), (int) TypedValue.applyDimension(1, 40.0f, res.getDisplayMetrics()), emptyText.getPaddingBottom());
    emptyText.setPadding(emptyText.getPaddingLeft(), (int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()), emptyText.getPaddingRight(), emptyText.getPaddingBottom());
    emptyText.setPadding(emptyText.getPaddingLeft(), emptyText.getPaddingTop(), emptyText.getPaddingRight(), (int) TypedValue.applyDimension(1, 16.0f, res.getDisplayMetrics()));
    // Visibility 8 is GONE, so the message takes no space and is not drawn until it is made
    // visible.
    ViewUtils.setVisibility(8, emptyText);
    FrameLayout.LayoutParams emptyText_layoutParams = new FrameLayout.LayoutParams(-2, -2);
    if (android.widget.LinearLayout.LayoutParams.class.isInstance(emptyText_layoutParams)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) emptyText_layoutParams).gravity= 17;
    }
    if (android.widget.FrameLayout.LayoutParams.class.isInstance(emptyText_layoutParams)) {
      // Gravity 17 is CENTER, so the wrap-content message sits in the middle of the avatar frame.
      emptyText_layoutParams.gravity= 17;
    }
    if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(emptyText_layoutParams)) {
      ((app.ui.GravityFrameLayout.LayoutParams) (Object) emptyText_layoutParams).gravity= 17;
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"), emptyText);
    ViewHelper.prepareView(emptyText);
    if (emptyText.getParent() == null) profileFrame.addView(emptyText, emptyText_layoutParams);
    ViewHelper.prepareView(profileFrame);
    // profileFrame is added after frameLayout, so the avatar and message are drawn over that empty
    // frame.
    if (profileFrame.getParent() == null) profileWrapper.addView(profileFrame, profileFrame_layoutParams);

    View followButton;
    // The layout is inflated with profileWrapper as the parent but not attached. It is added below
    // with params built here, so their margins and gravity apply.
    followButton = ViewInflater.inflate(context, R.layout.cd_, profileWrapper, false, 0);
    ViewGroup.MarginLayoutParams followButton_layoutParams = ViewHelper.createLayoutParams(-2, -2, profileWrapper);
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(followButton_layoutParams)) {
      followButton_layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics()));
    }
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(followButton_layoutParams)) {
      followButton_layoutParams.topMargin= (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics());
    }
    if (android.widget.LinearLayout.LayoutParams.class.isInstance(followButton_layoutParams)) {
      ((android.widget.LinearLayout.LayoutParams) followButton_layoutParams).gravity= 8388659;
    }
    if (android.widget.FrameLayout.LayoutParams.class.isInstance(followButton_layoutParams)) {
      ((android.widget.FrameLayout.LayoutParams) followButton_layoutParams).gravity= 8388659;
    }
    if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(followButton_layoutParams)) {
      ((app.ui.GravityFrameLayout.LayoutParams) followButton_layoutParams).gravity= 8388659;
    }
    if (followButton.getParent() == null) profileWrapper.addView(followButton, followButton_layoutParams);

    View liveFooter;
    liveFooter = ViewInflater.inflate(context, R.layout.cd8, profileWrapper, false, 0);
    // The footer fills the panel's width and is 54 dp tall.
    ViewGroup.MarginLayoutParams liveFooter_layoutParams = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 54.0f, res.getDisplayMetrics()), profileWrapper);
    if (android.widget.LinearLayout.LayoutParams.class.isInstance(liveFooter_layoutParams)) {
      ((android.widget.LinearLayout.LayoutParams) liveFooter_layoutParams).gravity= 80;
    }
    if (android.widget.FrameLayout.LayoutParams.class.isInstance(liveFooter_layoutParams)) {
      ((android.widget.FrameLayout.LayoutParams) liveFooter_layoutParams).gravity= 80;
    }
    if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(liveFooter_layoutParams)) {
      ((app.ui.GravityFrameLayout.LayoutParams) liveFooter_layoutParams).gravity= 80;
    }
    if (liveFooter.getParent() == null) profileWrapper.addView(liveFooter, liveFooter_layoutParams);
    ViewHelper.prepareView(profileWrapper);
    // The panel is added after the title, so it is second in the vertical column.
    if (profileWrapper.getParent() == null) infoWrapper.addView(profileWrapper, profileWrapper_layoutParams);

    TuxTextView liveTimeText;
    liveTimeText = new TuxTextView(context);
    liveTimeText.setId(R.id.tv_live_pubtime);
    // One line at most, unlike the title, which wraps to two lines and ends with an ellipsis.
    liveTimeText.setMaxLines(1);
    int[] liveTimeText_textColorAttrs = { R.attr.a2d };
    TypedArray liveTimeText_textColorArray= context.getTheme().obtainStyledAttributes(liveTimeText_textColorAttrs);
    liveTimeText.setTextColor(liveTimeText_textColorArray.getColor(0, 0));
    liveTimeText_textColorArray.recycle();
    LinearLayout.LayoutParams liveTimeText_layoutParams = new LinearLayout.LayoutParams(-1, -2);
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(liveTimeText_layoutParams)) {
      liveTimeText_layoutParams.topMargin= (int) res.getDimension(R.dimen.ux);
    }
    if (android.view.ViewGroup.MarginLayoutParams.class.isInstance(liveTimeText_layoutParams)) {
      liveTimeText_layoutParams.setMarginStart((int) TypedValue.applyDimension(1, 68.0f, res.getDisplayMetrics()));
    }
    ViewHelper.prepareView(liveTimeText);
    // Added last, so the publish time sits below the panel in the column.
    if (liveTimeText.getParent() == null) infoWrapper.addView(liveTimeText, liveTimeText_layoutParams);
    ViewHelper.prepareView(infoWrapper);
    // The column is added to the root before promoteText, so the label is drawn on top of the
    // column.
    if (infoWrapper.getParent() == null) rootView.addView(infoWrapper, infoWrapper_layoutParams);

    TuxTextView promoteText;
    promoteText = new TuxTextView(context);
    promoteText.setId(R.id.fsl);
    int[] promoteText_backgroundAttrs = { R.attr.ef };
    TypedArray promoteText_backgroundArray= context.getTheme().obtainStyledAttributes(promoteText_backgroundAttrs);
    promoteText.setBackgroundColor(promoteText_backgroundArray.getColor(0, 0));
    promoteText_backgroundArray.recycle();
    int[] promoteText_textColorAttrs = { R.attr.er };
    TypedArray promoteText_textColorArray= context.getTheme().obtainStyledAttributes(promoteText_textColorAttrs);
    promoteText.setTextColor(promoteText_textColorArray.getColor(0, 0));
    promoteText_textColorArray.recycle();
    FrameLayout.LayoutParams promoteText_layoutParams = new FrameLayout.LayoutParams(-2, -2);
    if (android.widget.LinearLayout.LayoutParams.class.isInstance(promoteText_layoutParams)) {
      ((android.widget.LinearLayout.LayoutParams) (Object) promoteText_layoutParams).gravity= 16;
    }
    if (android.widget.FrameLayout.LayoutParams.class.isInstance(promoteText_layoutParams)) {
      // Gravity 16 is CENTER_VERTICAL with no horizontal bit. FrameLayout therefore places the
      // label at its left edge, vertically centred over the card.
      promoteText_layoutParams.gravity= 16;
    }
    if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(promoteText_layoutParams)) {
      ((app.ui.GravityFrameLayout.LayoutParams) (Object) promoteText_layoutParams).gravity= 16;
    }
    ViewHelper.prepareView(promoteText);
    if (promoteText.getParent() == null) rootView.addView(promoteText, promoteText_layoutParams);
    ViewHelper.prepareView(rootView);
    // Params built against root are applied only now, after the whole tree is in place.
    ViewUtils.applyLayoutParams(rootView, rootView_layoutParams);
    // Attaches only when root is non-null and attachToRoot is true. The card root is returned
    // either way.
    if (root != null && attachToRoot) root.addView(rootView);
    return rootView;
  }
}
