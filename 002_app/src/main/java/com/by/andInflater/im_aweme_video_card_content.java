/*
 * Assembles a fixed card view tree by hand rather than from XML. Each child is created, given an
 * id, sized in dp converted to pixels, styled through the attribute binder helpers and added to a
 * rounded-corner root. Children are built in this order: a full-size cover image, a centered
 * status column with an icon and text, several icons and a spinner, a shade image, a top view
 * stub, an info column with two stubs and an author row, a hidden action button and a bottom bar.
 * Layout rules take effect only when the params returned for the root have a matching type.
 * Several children anchor to the bottom bar and the shade image by id, so those ids must stay
 * stable.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import app.ui.AvatarView3;
import app.ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutCL;

import tuxattrs.ButtonAttrBinder;
import tuxattrs.FontAttrBinder;
import tuxattrs.IconAttrBinder;

import imageattrs.ImageAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attrs.AttrValue;

/** Builds the video card content view hierarchy in code instead of inflating XML. */
public class im_aweme_video_card_content implements ViewFactory {
  /**
   * Builds and returns the root card. When parent is non-null and attachToParent is true, the root
   * is also added to parent; otherwise attaching it is left to the caller. The returned view
   * carries layout params produced against parent, so a caller that adds it to a different
   * container may need to replace them.
   */
  @Override
  public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
    // Every dp size below goes through TypedValue.applyDimension with these display metrics and is
    // then truncated by the int cast. At density 2.75, for example, 162dp gives 445.5 and ends up
    // as 445 pixels.
    Resources resources = context.getResources();
    RoundingCornerLayoutCL cardLayout = new RoundingCornerLayoutCL(context);
    cardLayout.setId(R.id.f5z);
    // The card is 162 by 216 dp. These params are created against parent rather than the card, and
    // they are attached to the card only at the end, through bindLayoutParams.
    MarginLayoutParams cardParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 162.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 216.0F, resources.getDisplayMetrics()), parent);
    SmartImageView coverImage = new SmartImageView(context);
    coverImage.setId(R.id.fes);
    // Cover params are created against cardLayout, so their runtime type is whatever the helper
    // returns for the card. The isInstance checks below depend on that type.
    MarginLayoutParams coverParams = ViewHelper.createLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT, cardLayout);
    ImageAttrBinder imageAttrs = new ImageAttrBinder();
    // Scale types are passed as attribute-name and string-value pairs that mirror XML attributes.
    // The same binder then applies them to the cover image further down.
    imageAttrs.bindAttr("app:actualImageScaleType", new AttrValue.StringValue("centerCrop"), coverImage);
    // Each constraint is set only if the params are ConstraintLayoutParams. With any other params
    // type these blocks do nothing, and the image still fills the card through MATCH_PARENT.
    if(ConstraintLayoutParams.class.isInstance(coverParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) coverParams;
      layoutParams.bottomToTop = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(coverParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) coverParams;
      layoutParams.topToTop = 0;
    }
    imageAttrs.bindAttr("app:placeholderImageScaleType", new AttrValue.StringValue("centerCrop"), coverImage);
    imageAttrs.apply(coverImage);
    ViewHelper.prepare(coverImage);
    // addView throws if the child already has a parent, so every child in this file is added only
    // while it is unattached, after ViewHelper.prepare has run on it.
    if(coverImage.getParent() == null) cardLayout.addView(coverImage,coverParams);
    // The status column stacks an icon above a line of text, centered within it. It is pinned to
    // all four card edges, so it sits in the middle of the card.
    LinearLayout statusLayout = new LinearLayout(context);
    statusLayout.setId(R.id.v1u);
    statusLayout.setOrientation(LinearLayout.VERTICAL);
    statusLayout.setGravity(Gravity.CENTER);
    // All four sides get 12dp padding, which keeps the icon and text 12dp clear of the column's
    // own bounds.
    statusLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()));
    MarginLayoutParams statusParams = ViewHelper.createLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.MATCH_PARENT, cardLayout);
    if(ConstraintLayoutParams.class.isInstance(statusParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) statusParams;
      layoutParams.bottomToBottom = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(statusParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) statusParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(statusParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) statusParams;
      layoutParams.startToStart = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(statusParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) statusParams;
      layoutParams.topToTop = 0;
    }
    TuxIconView statusIcon = new TuxIconView(context);
    statusIcon.setId(R.id.f5o);
    // The status icon is a fixed 40dp square. LinearLayout params are used here because its parent
    // is the status column, not the card.
    LinearLayout.LayoutParams statusIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, resources.getDisplayMetrics()));
    new IconAttrBinder();
    // Icon and tint are passed as numeric resource id strings tagged with a resource kind. Every
    // icon in this file takes the same form.
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774131", "raw"), statusIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131100660", "attr"), statusIcon);
    ViewHelper.prepare(statusIcon);
    if(statusIcon.getParent() == null) statusLayout.addView(statusIcon,statusIconParams);
    TuxTextView statusText = new TuxTextView(context);
    statusText.setId(R.id.f5p);
    statusText.setGravity(Gravity.CENTER);
    // The text color comes from a theme attribute. The TypedArray returned by
    // obtainStyledAttributes is recycled right after the color is read. getColor falls back to 0,
    // fully transparent, if the theme does not resolve the attribute.
    TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2c});
    statusText.setTextColor(styledAttrs.getColor(0, 0));
    styledAttrs.recycle();
    // These are declared as MarginLayoutParams but built as LinearLayout params to suit the status
    // column. The 12dp top margin set below separates the text from the icon above it.
    MarginLayoutParams statusTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    if(MarginLayoutParams.class.isInstance(statusTextParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) statusTextParams;
      layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Regular"), statusText);
    ViewHelper.prepare(statusText);
    if(statusText.getParent() == null) statusLayout.addView(statusText,statusTextParams);
    // The column is prepared and added only after both of its children are in place.
    ViewHelper.prepare(statusLayout);
    if(statusLayout.getParent() == null) cardLayout.addView(statusLayout,statusParams);
    TuxIconView cornerIcon = new TuxIconView(context);
    cornerIcon.setId(R.id.r75);
    // Visibility 8 is View.GONE, so the corner icon takes no space until it is shown.
    // Accessibility value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps it out of screen reader
    // navigation.
    ViewUtils.setVisibility(cornerIcon, 8);
    cornerIcon.setImportantForAccessibility(2);
    // An 18dp square with 12dp end and top margins, anchored to the card's top and end edges, so
    // it sits 12dp in from the top-end corner.
    MarginLayoutParams cornerIconParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, resources.getDisplayMetrics()), cardLayout);
    if(MarginLayoutParams.class.isInstance(cornerIconParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) cornerIconParams;
      layoutParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()));
    }
    if(MarginLayoutParams.class.isInstance(cornerIconParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) cornerIconParams;
      layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
    }
    if(MarginLayoutParams.class.isInstance(cornerIconParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) cornerIconParams;
      layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    }
    if(ConstraintLayoutParams.class.isInstance(cornerIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) cornerIconParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(cornerIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) cornerIconParams;
      layoutParams.topToTop = 0;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774038", "raw"), cornerIcon);
    // The shadow flag is a string "true" because the binder takes XML-style values. The overlay
    // icon below uses the same shadow and tint.
    IconAttrBinder.bind("app:tux_iconShadow", new AttrValue.StringValue("true"), cornerIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), cornerIcon);
    ViewHelper.prepare(cornerIcon);
    if(cornerIcon.getParent() == null) cardLayout.addView(cornerIcon,cornerIconParams);
    TuxSpinner spinner = new TuxSpinner(context);
    spinner.setId(R.id.ocq);
    // A 36dp spinner constrained on all four sides, which centers it in the card. It is added
    // after the status column, so under default ViewGroup drawing order it is drawn above it.
    MarginLayoutParams spinnerParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0F, resources.getDisplayMetrics()), cardLayout);
    if(ConstraintLayoutParams.class.isInstance(spinnerParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) spinnerParams;
      layoutParams.bottomToBottom = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(spinnerParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) spinnerParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(spinnerParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) spinnerParams;
      layoutParams.startToStart = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(spinnerParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) spinnerParams;
      layoutParams.topToTop = 0;
    }
    ViewHelper.prepare(spinner);
    if(spinner.getParent() == null) cardLayout.addView(spinner,spinnerParams);
    TuxIconView centerIcon = new TuxIconView(context);
    centerIcon.setId(R.id.z39);
    centerIcon.setImportantForAccessibility(2);
    // The 100dp center icon declares centering twice. A gravity is set for linear, frame or
    // GravityFrameLayout params, and four parent-edge constraints are set for
    // ConstraintLayoutParams. Only the blocks that match the runtime params type take effect, so
    // the icon stays centered whichever type createLayoutParams returns.
    MarginLayoutParams centerIconParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, resources.getDisplayMetrics()), cardLayout);
    if(LinearLayout.LayoutParams.class.isInstance(centerIconParams)) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centerIconParams;
      layoutParams.gravity = Gravity.CENTER;
    }
    if(FrameLayout.LayoutParams.class.isInstance(centerIconParams)) {
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) centerIconParams;
      layoutParams.gravity = Gravity.CENTER;
    }
    if(GravityFrameLayout.LayoutParams.class.isInstance(centerIconParams)) {
      GravityFrameLayout.LayoutParams layoutParams = (GravityFrameLayout.LayoutParams) centerIconParams;
      layoutParams.gravity = Gravity.CENTER;
    }
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130772229", "raw"), centerIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099671", "attr"), centerIcon);
    if(ConstraintLayoutParams.class.isInstance(centerIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) centerIconParams;
      layoutParams.bottomToBottom = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(centerIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) centerIconParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(centerIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) centerIconParams;
      layoutParams.startToStart = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(centerIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) centerIconParams;
      layoutParams.topToTop = 0;
    }
    ViewHelper.prepare(centerIcon);
    if(centerIcon.getParent() == null) cardLayout.addView(centerIcon,centerIconParams);
    TuxIconView overlayIcon = new TuxIconView(context);
    overlayIcon.setId(R.id.mek);
    overlayIcon.setImportantForAccessibility(2);
    // A 32dp overlay icon. It is excluded from accessibility and, like the corner icon, has a
    // shadow and tint.
    MarginLayoutParams overlayIconParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics()), cardLayout);
    new IconAttrBinder();
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774541", "raw"), overlayIcon);
    IconAttrBinder.bind("app:tux_iconShadow", new AttrValue.StringValue("true"), overlayIcon);
    IconAttrBinder.bind("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), overlayIcon);
    if(ConstraintLayoutParams.class.isInstance(overlayIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) overlayIconParams;
      // The bottom anchor is R.id.chl, the id given to shadeImage below. The icon therefore sits
      // vertically between the card top and the shade's bottom edge, centered from start to end.
      // Changing the shade id breaks this anchor.
      layoutParams.bottomToBottom = R.id.chl;
    }
    if(ConstraintLayoutParams.class.isInstance(overlayIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) overlayIconParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(overlayIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) overlayIconParams;
      layoutParams.startToStart = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(overlayIconParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) overlayIconParams;
      layoutParams.topToTop = 0;
    }
    ViewHelper.prepare(overlayIcon);
    if(overlayIcon.getParent() == null) cardLayout.addView(overlayIcon,overlayIconParams);
    AppCompatImageView shadeImage = new AppCompatImageView(context);
    // This id is the anchor for the overlay icon above. The shade draws a background drawable over
    // a 180 by 40 dp area.
    shadeImage.setId(R.id.chl);
    shadeImage.setBackgroundResource(R.drawable.cbl);
    MarginLayoutParams shadeParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, resources.getDisplayMetrics()), cardLayout);
    if(ConstraintLayoutParams.class.isInstance(shadeParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) shadeParams;
      // R.id.b2o is the id given later to bottomBar. The shade's bottom edge therefore rests on
      // the top of the bottom bar, centered horizontally. The info column and the action button
      // use the same anchor.
      layoutParams.bottomToTop = R.id.b2o;
    }
    if(ConstraintLayoutParams.class.isInstance(shadeParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) shadeParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(shadeParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) shadeParams;
      layoutParams.startToStart = 0;
    }
    ViewHelper.prepare(shadeImage);
    if(shadeImage.getParent() == null) cardLayout.addView(shadeImage,shadeParams);
    // The stub holds a layout resource that is inflated only on demand. It sits at the card's
    // top-start corner with 12dp start and top margins.
    ViewStub topStub = new ViewStub(context);
    topStub.setId(R.id.zlp);
    topStub.setLayoutResource(R.layout.chy);
    MarginLayoutParams topStubParams = ViewHelper.createLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT, cardLayout);
    if(MarginLayoutParams.class.isInstance(topStubParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) topStubParams;
      layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()));
    }
    if(MarginLayoutParams.class.isInstance(topStubParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) topStubParams;
      layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
    }
    if(ConstraintLayoutParams.class.isInstance(topStubParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) topStubParams;
      layoutParams.topToTop = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(topStubParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) topStubParams;
      layoutParams.startToStart = 0;
    }
    // View.NO_ID leaves the inflated view with the id from its own layout, instead of replacing it
    // with a stub-assigned id.
    topStub.setInflatedId(View.NO_ID);
    ViewHelper.prepare(topStub);
    if(topStub.getParent() == null) cardLayout.addView(topStub,topStubParams);
    // The info column spans the card width minus a 12dp start margin. Its bottom sits 12dp above
    // the bottom bar. Vertically it holds two stubs followed by the author row.
    LinearLayout infoLayout = new LinearLayout(context);
    infoLayout.setId(R.id.cih);
    infoLayout.setOrientation(LinearLayout.VERTICAL);
    MarginLayoutParams infoParams = ViewHelper.createLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT, cardLayout);
    if(MarginLayoutParams.class.isInstance(infoParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) infoParams;
      layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics()));
    }
    if(MarginLayoutParams.class.isInstance(infoParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) infoParams;
      layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
    }
    if(ConstraintLayoutParams.class.isInstance(infoParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) infoParams;
      layoutParams.bottomToTop = R.id.b2o;
    }
    if(ConstraintLayoutParams.class.isInstance(infoParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) infoParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(infoParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) infoParams;
      layoutParams.startToStart = 0;
    }
    // When a ViewStub inflates, it replaces itself in its parent at the same index. The order
    // stub, stub, author row therefore holds after either stub is inflated.
    ViewStub firstInfoStub = new ViewStub(context);
    firstInfoStub.setId(R.id.v85);
    firstInfoStub.setLayoutResource(R.layout.ci0);
    LinearLayout.LayoutParams firstInfoStubParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    firstInfoStub.setInflatedId(View.NO_ID);
    ViewHelper.prepare(firstInfoStub);
    if(firstInfoStub.getParent() == null) infoLayout.addView(firstInfoStub,firstInfoStubParams);
    ViewStub secondInfoStub = new ViewStub(context);
    secondInfoStub.setId(R.id.n3a);
    secondInfoStub.setLayoutResource(R.layout.ci1);
    LinearLayout.LayoutParams secondInfoStubParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    secondInfoStub.setInflatedId(View.NO_ID);
    ViewHelper.prepare(secondInfoStub);
    if(secondInfoStub.getParent() == null) infoLayout.addView(secondInfoStub,secondInfoStubParams);
    // A horizontal row, vertically centered, holding a 16dp avatar followed by the author name.
    LinearLayout authorRow = new LinearLayout(context);
    authorRow.setId(R.id.bfx);
    authorRow.setGravity(Gravity.CENTER_VERTICAL);
    authorRow.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams authorRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    AvatarView3 authorAvatar = new AvatarView3(context);
    authorAvatar.setId(R.id.f4z);
    LinearLayout.LayoutParams authorAvatarParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, resources.getDisplayMetrics()));
    ViewHelper.prepare(authorAvatar);
    if(authorAvatar.getParent() == null) authorRow.addView(authorAvatar,authorAvatarParams);
    TuxTextView authorName = new TuxTextView(context);
    authorName.setId(R.id.f6e);
    authorName.setEllipsize(TextUtils.TruncateAt.END);
    authorName.setGravity(8388627);
    // The name is one line, ellipsized at the end, with a fixed 116dp width and a 4dp start gap,
    // so long names are cut instead of widening the row. Gravity 8388627 equals Gravity.START |
    // Gravity.CENTER_VERTICAL.
    authorName.setMaxLines(1);
    authorName.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    // As with the status text, a theme color is read, the TypedArray is recycled, and 0 is used
    // when the attribute is missing.
    TypedArray styledAttrs1 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
    authorName.setTextColor(styledAttrs1.getColor(0, 0));
    styledAttrs1.recycle();
    MarginLayoutParams authorNameParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116.0F, resources.getDisplayMetrics()), LinearLayout.LayoutParams.WRAP_CONTENT);
    if(MarginLayoutParams.class.isInstance(authorNameParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) authorNameParams;
      layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, resources.getDisplayMetrics()));
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), authorName);
    ViewHelper.prepare(authorName);
    if(authorName.getParent() == null) authorRow.addView(authorName,authorNameParams);
    ViewHelper.prepare(authorRow);
    if(authorRow.getParent() == null) infoLayout.addView(authorRow,authorRowParams);
    ViewHelper.prepare(infoLayout);
    if(infoLayout.getParent() == null) cardLayout.addView(infoLayout,infoParams);
    ActionButton2 actionButton = new ActionButton2(context);
    actionButton.setId(R.id.flw);
    // The action button starts hidden with value 8, View.GONE. Once shown, it is a 138 by 32 dp
    // small secondary capsule button that sits 12dp above the bottom bar, centered horizontally.
    ViewUtils.applyVisibility(8, actionButton);
    MarginLayoutParams actionButtonParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 138.0F, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F, resources.getDisplayMetrics()), cardLayout);
    new ButtonAttrBinder();
    ButtonAttrBinder.bind("app:tux_buttonSize", new AttrValue.StringValue("small"), actionButton);
    ButtonAttrBinder.bind("app:tux_buttonVariant", new AttrValue.StringValue("secondary"), actionButton);
    ButtonAttrBinder.bind("app:tux_buttonCapsule", new AttrValue.StringValue("true"), actionButton);
    if(MarginLayoutParams.class.isInstance(actionButtonParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) actionButtonParams;
      layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, resources.getDisplayMetrics());
    }
    if(ConstraintLayoutParams.class.isInstance(actionButtonParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) actionButtonParams;
      layoutParams.bottomToTop = R.id.b2o;
    }
    if(ConstraintLayoutParams.class.isInstance(actionButtonParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) actionButtonParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(actionButtonParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) actionButtonParams;
      layoutParams.startToStart = 0;
    }
    ViewHelper.prepare(actionButton);
    if(actionButton.getParent() == null) cardLayout.addView(actionButton,actionButtonParams);
    LinearLayout bottomBar = new LinearLayout(context);
    // This is the shared anchor id R.id.b2o that the shade image, info column and action button
    // constrain to. The bar itself is 42dp high and pinned to the card's bottom, start and end.
    bottomBar.setId(R.id.b2o);
    bottomBar.setGravity(Gravity.CENTER_VERTICAL);
    bottomBar.setOrientation(LinearLayout.HORIZONTAL);
    // Each setPadding call replaces one side and reads the other three back from the getters. The
    // net padding is therefore R.dimen.u1 on left and right and 10dp on top and bottom. Within the
    // 42dp height, that leaves 22dp for the icon and text.
    bottomBar.setPadding((int) resources.getDimension(R.dimen.u1), bottomBar.getPaddingTop(), bottomBar.getPaddingRight(), bottomBar.getPaddingBottom());
    bottomBar.setPadding(bottomBar.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()), bottomBar.getPaddingRight(), bottomBar.getPaddingBottom());
    bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(), (int) resources.getDimension(R.dimen.u1), bottomBar.getPaddingBottom());
    // The bar background is a theme color, falling back to 0, transparent, when the attribute does
    // not resolve.
    TypedArray styledAttrs2 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.c3});
    bottomBar.setBackgroundColor(styledAttrs2.getColor(0, 0));
    styledAttrs2.recycle();
    bottomBar.setPadding(bottomBar.getPaddingLeft(), bottomBar.getPaddingTop(), bottomBar.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
    MarginLayoutParams bottomBarParams = ViewHelper.createLayoutParams(MarginLayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0F, resources.getDisplayMetrics()), cardLayout);
    if(ConstraintLayoutParams.class.isInstance(bottomBarParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) bottomBarParams;
      layoutParams.bottomToBottom = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(bottomBarParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) bottomBarParams;
      layoutParams.endToEnd = 0;
    }
    if(ConstraintLayoutParams.class.isInstance(bottomBarParams)) {
      ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) bottomBarParams;
      layoutParams.startToStart = 0;
    }
    SmartImageView bottomIcon = new SmartImageView(context);
    bottomIcon.setId(R.id.b2y);
    // The icon size comes from R.dimen.u7. getDimension returns pixels as a float, and the cast
    // truncates it.
    LinearLayout.LayoutParams bottomIconParams = new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.u7), (int) resources.getDimension(R.dimen.u7));
    ViewHelper.prepare(bottomIcon);
    if(bottomIcon.getParent() == null) bottomBar.addView(bottomIcon,bottomIconParams);
    TuxTextView bottomText = new TuxTextView(context);
    bottomText.setId(R.id.b3y);
    bottomText.setGravity(8388627);
    bottomText.setEllipsize(TextUtils.TruncateAt.END);
    bottomText.setMaxLines(1);
    bottomText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    TypedArray styledAttrs3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2a});
    bottomText.setTextColor(styledAttrs3.getColor(0, 0));
    styledAttrs3.recycle();
    // Zero width together with weight 1 gives the text whatever width remains after the bar
    // padding, the icon and the 6dp start margin. Text beyond that width is ellipsized on its
    // single line.
    MarginLayoutParams bottomTextParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, resources.getDisplayMetrics()), LinearLayout.LayoutParams.WRAP_CONTENT);
    if(MarginLayoutParams.class.isInstance(bottomTextParams)) {
      MarginLayoutParams layoutParams = (MarginLayoutParams) bottomTextParams;
      layoutParams.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, resources.getDisplayMetrics()));
    }
    if(LinearLayout.LayoutParams.class.isInstance(bottomTextParams)) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomTextParams;
      layoutParams.weight = 1;
    }
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Semibold"), bottomText);
    ViewHelper.prepare(bottomText);
    if(bottomText.getParent() == null) bottomBar.addView(bottomText,bottomTextParams);
    ViewHelper.prepare(bottomBar);
    if(bottomBar.getParent() == null) cardLayout.addView(bottomBar,bottomBarParams);
    // The root's params are bound before the optional addView. addView without explicit params
    // then reuses them, so the 162 by 216 dp size applies whether or not the view is attached
    // here.
    ViewHelper.prepare(cardLayout);
    ViewUtils.bindLayoutParams(cardLayout, cardParams);
    if(parent != null && attachToParent) parent.addView(cardLayout);
  return cardLayout;
  }
}
