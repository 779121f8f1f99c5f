/*
 * Builds in code a small view tree: an outer frame holding a vertical column with a 50dp icon
 * frame above a centered count label. createView makes every view, sets its id, focus,
 * accessibility and size, and creates each view's layout params against the view that will hold
 * it. Views are created top-down but attached bottom-up, so each holder gets its full subtree
 * before joining its own parent. All views below the root use a themed context, so theme
 * attributes such as the text color resolve from one style. The root joins the caller's parent
 * only when asked and is returned either way.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ShadowTextView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractLinearLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractRelativeLayout;

import binder.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * Implements ViewFactory so a caller can get this layout from createView without XML inflation; it
 * holds no fields, so each call builds a fresh, independent tree.
 */
public class common_feed_layout_video_comment_count implements ViewFactory {
  /**
   * parent serves twice: it is the reference for the root's layout params and, with attachToRoot,
   * the attach target.
   */
  @Override
  public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
    Resources resources = context.getResources();
    InteractFrameLayout root = new InteractFrameLayout(context);
    root.setId(R.id.eor);
    ViewGroup.MarginLayoutParams rootParams;
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; the params are made
    // against the caller's parent, which may be null.
    rootParams = ViewHelper.createLayoutParams(-2,-2,parent);

    ContextThemeWrapper themedContext;
    // Every view below the root is created with this wrapper, so theme lookups such as R.attr.es
    // for the text colors resolve against style R.style.hi layered on the caller's theme.
    themedContext = new ContextThemeWrapper(context,R.style.hi);
    Resources themedResources;
    themedResources = themedContext.getResources();
    InteractLinearLayout container;
    container = new InteractLinearLayout(themedContext);
    container.setId(R.id.eos);
    // The column is the single focus target, marked important for accessibility (1, YES), while
    // iconFrame (4, NO_HIDE_DESCENDANTS) and both count texts (2, NO) drop out, so a screen reader
    // lands on this one node.
    container.setFocusable(true);
    container.setFocusableInTouchMode(true);
    container.setImportantForAccessibility(1);
    container.setClipChildren(false);
    // Orientation 1 is VERTICAL, stacking iconFrame above countContainer in add order;
    // clipChildren false lets children draw past the column's bounds.
    container.setOrientation(1);
    Class<LinearLayout.LayoutParams> containerParamsType;
    containerParamsType = LinearLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams containerParams;
    // 8388613 is Gravity.END, which follows layout direction, so the column hugs the right edge in
    // LTR and the left edge in RTL.
    containerParams = ViewHelper.createLayoutParams(-2,-2,root);
    // Gravity is only set on the layout param types that support it
    if(containerParamsType.isInstance(containerParams)) ((LinearLayout.LayoutParams)containerParams).gravity=8388613;
    if(FrameLayout.LayoutParams.class.isInstance(containerParams)) ((FrameLayout.LayoutParams)containerParams).gravity=8388613;
    if(GravityFrameLayout.LayoutParams.class.isInstance(containerParams)) ((GravityFrameLayout.LayoutParams)containerParams).gravity=8388613;
    InteractFrameLayout iconFrame;
    iconFrame = new InteractFrameLayout(themedContext);
    iconFrame.setBackgroundResource(R.drawable.bb_);
    // All four paddings are 0dp, which converts to 0 px at any density, so the frame has no inset
    // from its background.
    iconFrame.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0F,themedResources.getDisplayMetrics()),(int)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0F,themedResources.getDisplayMetrics()),(int)TypedValue.applyDimension
            (TypedValue.COMPLEX_UNIT_DIP,0F,themedResources.getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0F,themedResources.getDisplayMetrics
            ()));
    iconFrame.setId(R.id.eip);
    iconFrame.setFocusable(false);
    iconFrame.setFocusableInTouchMode(false);
    iconFrame.setImportantForAccessibility(4);
    Class<LinearLayout.LayoutParams> iconFrameParamsType;
    iconFrameParamsType = LinearLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams iconFrameParams;
    // The 50dp square is converted to pixels and truncated by the int cast; at density 2.0 it is
    // 100 px per side.
    iconFrameParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50F,resources.getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50F,resources.getDisplayMetrics()),container);
    if(iconFrameParamsType.isInstance(iconFrameParams)) ((LinearLayout.LayoutParams)iconFrameParams).gravity=8388613;
    if(FrameLayout.LayoutParams.class.isInstance(iconFrameParams)) ((FrameLayout.LayoutParams)iconFrameParams).gravity=8388613;
    if(GravityFrameLayout.LayoutParams.class.isInstance(iconFrameParams)) ((GravityFrameLayout.LayoutParams)iconFrameParams).gravity=8388613;
    InteractFrameLayout iconHolder;
    iconHolder = new InteractFrameLayout(themedContext);
    iconHolder.setId(R.id.ek6);
    ViewGroup.MarginLayoutParams iconHolderParams;
    // -1 is MATCH_PARENT, so iconHolder fills the whole 50dp frame.
    iconHolderParams = ViewHelper.createLayoutParams(-1,-1,iconFrame);
    AppCompatImageView iconView;
    iconView = new AppCompatImageView(themedContext);
    iconView.setId(R.id.ejy);
    iconView.setFocusable(false);
    iconView.setFocusableInTouchMode(false);
    iconView.setImageResource(R.drawable.cit);
    Class<LinearLayout.LayoutParams> iconViewParamsType;
    iconViewParamsType = LinearLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams iconViewParams;
    // A 40dp icon centered (17 is Gravity.CENTER) in the 50dp holder leaves 5dp on each side; at
    // density 2.0 that is 80 px inside 100 px, 10 px at each edge.
    iconViewParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40F,resources.getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40F,resources.getDisplayMetrics()),iconHolder);
    if(iconViewParamsType.isInstance(iconViewParams)) ((LinearLayout.LayoutParams)iconViewParams).gravity=17;
    if(FrameLayout.LayoutParams.class.isInstance(iconViewParams)) ((FrameLayout.LayoutParams)iconViewParams).gravity=17;
    if(GravityFrameLayout.LayoutParams.class.isInstance(iconViewParams)) ((GravityFrameLayout.LayoutParams)iconViewParams).gravity=17;
    ViewHelper.prepareView(iconView);
    // addView throws IllegalStateException for a view that already has a parent, so this add and
    // each one below is skipped when the view is already attached.
    if(iconView.getParent()==null) iconHolder.addView(iconView,iconViewParams);
    AppCompatImageView badgeView;
    badgeView = new AppCompatImageView(themedContext);
    badgeView.setId(R.id.ejt);
    badgeView.setImageResource(R.drawable.c2a);
    // 8 is View.GONE's value, so the badge takes no space until its visibility is changed; its
    // 20dp square sits at END gravity inside the holder, over the icon.
    ViewUtils.setVisibility(8,badgeView);
    Class<LinearLayout.LayoutParams> badgeViewParamsType;
    badgeViewParamsType = LinearLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams badgeViewParams;
    badgeViewParams = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20F,resources.getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20F,resources.getDisplayMetrics()),iconHolder);
    if(badgeViewParamsType.isInstance(badgeViewParams)) ((LinearLayout.LayoutParams)badgeViewParams).gravity=8388613;
    if(FrameLayout.LayoutParams.class.isInstance(badgeViewParams)) ((FrameLayout.LayoutParams)badgeViewParams).gravity=8388613;
    if(GravityFrameLayout.LayoutParams.class.isInstance(badgeViewParams)) ((GravityFrameLayout.LayoutParams)badgeViewParams).gravity=8388613;
    ViewHelper.prepareView(badgeView);
    if(badgeView.getParent()==null) iconHolder.addView(badgeView,badgeViewParams);
    ViewHelper.prepareView(iconHolder);
    // iconHolder joins iconFrame only after both its images, and before overlayText, so the text
    // draws above the images.
    if(iconHolder.getParent()==null) iconFrame.addView(iconHolder,iconHolderParams);
    TuxTextView overlayText;
    overlayText = new TuxTextView(themedContext);
    overlayText.setId(R.id.ejd);
    overlayText.setGravity(17);
    // overlayText is also passed 8 (GONE) and, once shown, sits centered over the frame at its
    // wrapped size.
    ViewUtils.setVisibilityFlag(8,overlayText);
    Class<LinearLayout.LayoutParams> overlayTextParamsType;
    overlayTextParamsType = LinearLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams overlayTextParams;
    overlayTextParams = ViewHelper.createLayoutParams(-2,-2,iconFrame);
    if(overlayTextParamsType.isInstance(overlayTextParams)) ((LinearLayout.LayoutParams)overlayTextParams).gravity=17;
    if(FrameLayout.LayoutParams.class.isInstance(overlayTextParams)) ((FrameLayout.LayoutParams)overlayTextParams).gravity=17;
    if(GravityFrameLayout.LayoutParams.class.isInstance(overlayTextParams)) ((GravityFrameLayout.LayoutParams)overlayTextParams).gravity=17;
    ViewHelper.prepareView(overlayText);
    if(overlayText.getParent()==null) iconFrame.addView(overlayText,overlayTextParams);
    ViewHelper.prepareView(iconFrame);
    if(iconFrame.getParent()==null) container.addView(iconFrame,iconFrameParams);
    InteractRelativeLayout countContainer;
    countContainer = new InteractRelativeLayout(themedContext);
    countContainer.setId(R.id.eiu);
    // 0 is LAYOUT_DIRECTION_LTR, fixing this container's direction while the texts inside it use 3
    // (LAYOUT_DIRECTION_LOCALE).
    countContainer.setLayoutDirection(0);
    Class<LinearLayout.LayoutParams> countContainerParamsType;
    countContainerParamsType = LinearLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams countContainerParams;
    countContainerParams = ViewHelper.createLayoutParams(-2,-2,container);
    // Gravity 1 is CENTER_HORIZONTAL, centering the count block under the icon frame.
    if(countContainerParamsType.isInstance(countContainerParams)) ((LinearLayout.LayoutParams)countContainerParams).gravity=1;
    if(FrameLayout.LayoutParams.class.isInstance(countContainerParams)) ((FrameLayout.LayoutParams)countContainerParams).gravity=1;
    if(GravityFrameLayout.LayoutParams.class.isInstance(countContainerParams)) ((GravityFrameLayout.LayoutParams)countContainerParams).gravity=1;
    ShadowTextView countText;
    countText = new ShadowTextView(themedContext);
    // Each setShadowLayer call changes one value and reads the others back, so order matters: the
    // first sets radius 2, the second dy 2 while keeping that radius, the third the color while
    // keeping both.
    countText.setShadowLayer(2F,countText.getShadowDx(),countText.getShadowDy(),countText.getShadowColor());
    countText.setShadowLayer(countText.getShadowRadius(),countText.getShadowDx(),2F,countText.getShadowColor());
    countText.setShadowLayer(countText.getShadowRadius(),countText.getShadowDx(),countText.getShadowDy(),themedResources.getColor(R.color.mp));
    Resources.Theme countTextTheme;
    countTextTheme = themedContext.getTheme();
    int[] countTextAttrs;
    countTextAttrs = new int[]{R.attr.es};
    TypedArray countTextStyled;
    countTextStyled = countTextTheme.obtainStyledAttributes(countTextAttrs);
    // getColor falls back to 0, fully transparent, when the theme does not resolve the attribute;
    // the TypedArray is recycled right after its one read.
    countText.setTextColor(countTextStyled.getColor(0,0));
    countTextStyled.recycle();
    countText.setId(R.id.eit);
    countText.setFocusable(false);
    countText.setLayoutDirection(3);
    countText.setFocusableInTouchMode(false);
    countText.setImportantForAccessibility(2);
    // At most one line up to 70dp wide (210 px at density 3.0); longer text is cut with an
    // ellipsis at the end, set below.
    countText.setMaxWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,70F,themedResources.getDisplayMetrics()));
    countText.setMaxLines(1);
    // Only bottom padding changes, to 16dp; the other three sides keep whatever the view already
    // had.
    countText.setPadding(countText.getPaddingLeft(),countText.getPaddingTop(),countText.getPaddingRight(),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16F,themedResources.getDisplayMetrics()));
    ViewUtils.setVisibilityFlag(0,countText);
    countText.setEllipsize(TextUtils.TruncateAt.END);
    Class<RelativeLayout.LayoutParams> countTextParamsType;
    countTextParamsType = RelativeLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams countTextParams;
    countTextParams = ViewHelper.createLayoutParams(-2,-2,countContainer);
    // Rule 14 is RelativeLayout.CENTER_HORIZONTAL, and -1 is RelativeLayout.TRUE.
    if(countTextParamsType.isInstance(countTextParams)) ((RelativeLayout.LayoutParams)countTextParams).addRule(14,-1);
    // The negative top margin lifts the text by 6.4dp; at density 2.0 the result -12.8 becomes
    // -12, since the int cast truncates toward zero.
    if(ViewGroup.MarginLayoutParams.class.isInstance(countTextParams)) countTextParams.topMargin = (int)TypedValue.applyDimension(TypedValue
            .COMPLEX_UNIT_DIP,-6.4F,themedResources.getDisplayMetrics());

    new FontAttrBinder();
    // Font and a 10dp minimum text size are bound by attribute name, as the same app: attributes
    // would be set in XML.
    FontAttrBinder.bindAttr("app:tux_font",new AttrValue.StringValue("P2_Semibold"),countText);
    FontAttrBinder.bindAttr("app:tux_minTextSize",new AttrValue.DimensionValue("10","dp"),countText);
    ViewHelper.prepareView(countText);
    if(countText.getParent()==null) countContainer.addView(countText,countTextParams);
    ShadowTextView secondaryCountText;
    // Built like countText and added to the same container with the same centering rule and
    // margin, so both take the same spot; this one is passed 8 (GONE) below while countText was
    // passed 0 (VISIBLE).
    secondaryCountText = new ShadowTextView(themedContext);
    secondaryCountText.setShadowLayer(2F,secondaryCountText.getShadowDx(),secondaryCountText.getShadowDy(),secondaryCountText.getShadowColor());
    secondaryCountText.setShadowLayer(secondaryCountText.getShadowRadius(),secondaryCountText.getShadowDx(),2F,secondaryCountText.getShadowColor());
    secondaryCountText.setShadowLayer(secondaryCountText.getShadowRadius(),secondaryCountText.getShadowDx(),secondaryCountText.getShadowDy(),themedResources.getColor(R.color.mp));
    Resources.Theme secondaryCountTextTheme;
    secondaryCountTextTheme = themedContext.getTheme();
    int[] secondaryCountTextAttrs;
    secondaryCountTextAttrs = new int[]{R.attr.es};
    TypedArray secondaryCountTextStyled;
    secondaryCountTextStyled = secondaryCountTextTheme.obtainStyledAttributes(secondaryCountTextAttrs);
    secondaryCountText.setTextColor(secondaryCountTextStyled.getColor(0,0));
    secondaryCountTextStyled.recycle();
    secondaryCountText.setId(R.id.eiw);
    secondaryCountText.setFocusable(false);
    secondaryCountText.setLayoutDirection(3);
    secondaryCountText.setFocusableInTouchMode(false);
    secondaryCountText.setImportantForAccessibility(2);
    secondaryCountText.setMaxWidth((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,70F,themedResources.getDisplayMetrics()));
    secondaryCountText.setMaxLines(1);
    secondaryCountText.setPadding(secondaryCountText.getPaddingLeft(),secondaryCountText.getPaddingTop(),secondaryCountText.getPaddingRight(),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16F,themedResources.getDisplayMetrics()));
    ViewUtils.setVisibilityFlag(8,secondaryCountText);
    secondaryCountText.setEllipsize(TextUtils.TruncateAt.END);
    Class<RelativeLayout.LayoutParams> secondaryCountTextParamsType;
    secondaryCountTextParamsType = RelativeLayout.LayoutParams.class;
    ViewGroup.MarginLayoutParams secondaryCountTextParams;
    secondaryCountTextParams = ViewHelper.createLayoutParams(-2,-2,countContainer);
    if(secondaryCountTextParamsType.isInstance(secondaryCountTextParams)) ((RelativeLayout.LayoutParams)secondaryCountTextParams).addRule(14,-1);
    if(ViewGroup.MarginLayoutParams.class.isInstance(secondaryCountTextParams)) secondaryCountTextParams.topMargin = (int)TypedValue.applyDimension(TypedValue
            .COMPLEX_UNIT_DIP,-6.4F,themedResources.getDisplayMetrics());

    new FontAttrBinder();
    // Only the font is bound here; unlike countText, no minimum text size is set.
    FontAttrBinder.bindAttr("app:tux_font",new AttrValue.StringValue("P2_Semibold"),secondaryCountText);
    ViewHelper.prepareView(secondaryCountText);
    if(secondaryCountText.getParent()==null) countContainer.addView(secondaryCountText,secondaryCountTextParams);
    ViewHelper.prepareView(countContainer);
    // countContainer is added after iconFrame, which the vertical orientation places below the
    // icon.
    if(countContainer.getParent()==null) container.addView(countContainer,countContainerParams);
    ViewHelper.prepareView(container);
    if(container.getParent()==null) root.addView(container,containerParams);
    ViewHelper.prepareView(root);
    // rootParams, made against the caller's parent at the start, are applied to root here whether
    // or not it is attached.
    ViewUtils.attachParams(root,rootParams);
    // The root joins parent only when parent is non-null and attachToRoot is true; otherwise the
    // detached root is returned for the caller to add.
    if(parent!=null&&attachToRoot) parent.addView(root);
    return root;
  }
}
