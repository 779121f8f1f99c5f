/*
 * Builds a feed video's title area in code and returns its root. createView creates a
 * constraint-layout root and fills a horizontal row with a weighted title text and a series of
 * optional items: icons, labels, a dot, a stub, tag and badge groups, and the post time. Most of
 * these items start hidden. It then adds the row, plus a tag view placed below the row, to the
 * root, and attaches the root to the caller's parent only when asked. Each child gets its id,
 * theme-resolved colors, dp-converted margins and font tokens before it is added, and the order of
 * the addView calls fixes the start-to-end order in the row. Apart from the returned root,
 * children are reachable only through the ids set here, and the row's id also serves as a
 * constraint target, so ids and constraints must stay in step.
 */
package com.by.andInflater;

import X.ConstraintLayoutParams;
import X.GravityFrameLayout;
import X.ViewUtils;
import X.ViewFactory;
import X.TitleTextView;
import X.SocialTagView;
import X.LivePhotoTagView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractConstraintLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractLinearLayout;

import hin.IconAttrBinder;
import hin.FontAttrBinder;

import n.ViewHelper;

import online.lihon.tiktok.R;

import yb.AttrValue;

/**
 * Builds the title row of a feed video item in code instead of inflating it from XML.
 */
public class common_feed_layout_video_title implements ViewFactory {
    /**
     * Always returns the fully built root. The root is added to parent only when parent is
     * non-null and attachToParent is true, so a caller can pass a parent with false to get params
     * generated for that parent without attaching.
     */
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        // Two resource handles are kept. The caller context's resources convert a few sizes: the
        // title width, icon sizes and badge height. The themed wrapper's resources convert most
        // margins and paddings. Both turn dp into pixels through their display metrics.
        Resources resources = context.getResources();
        // All children except the label and subtitle resolve theme attributes through this wrapper
        // of R.style.hi. The label and subtitle use a further wrapper that applies R.style.y0 on
        // top of it.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.hi);
        Resources themedResources = themedContext.getResources();
        InteractConstraintLayout root = new InteractConstraintLayout(themedContext);
        root.setId(R.id.iaq);
        // Generated against the caller's parent at the start, but applied to the root only at the
        // end, just before the optional attach.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-2, -2, parent);
        InteractLinearLayout titleRow = new InteractLinearLayout(themedContext);
        titleRow.setId(R.id.uuy);
        // With baseline alignment, row children that set no vertical gravity of their own (title,
        // label, subtitle, dot, post time) line up on their text baselines. Children whose params
        // set gravity 16 (CENTER_VERTICAL) are centered in the row instead.
        titleRow.setBaselineAligned(true);
        // Orientation 0 is HORIZONTAL, so children are laid out from start to end in the order
        // they are added below.
        titleRow.setOrientation(0);
        Class<ConstraintLayoutParams> titleRowParamsType = ConstraintLayoutParams.class;
        // The helper returns MarginLayoutParams whose concrete class depends on the container
        // passed in. Each isInstance guard below sets a field only when the returned object is of
        // that class, and otherwise skips the setting without error.
        ViewGroup.MarginLayoutParams titleRowParams = ViewHelper.generateLayoutParams(-2, -2, root);
        // Pins the row's top and start to target 0. The bottom tag added later is constrained to
        // this row through its id uuy.
        if (titleRowParamsType.isInstance(titleRowParams)) {
            ((ConstraintLayoutParams) titleRowParams).topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(titleRowParams)) {
            ((ConstraintLayoutParams) titleRowParams).startToStart = 0;
        }
        TuxIconView leadingIcon = new TuxIconView(themedContext);
        leadingIcon.setId(R.id.anx);
        // Passes 8 (View.GONE), so the icon takes no space in the row until it is shown.
        // Importance 2 (NO) keeps it out of accessibility.
        ViewUtils.setIconVisibility(leadingIcon, 8);
        leadingIcon.setImportantForAccessibility(2);
        Class<ViewGroup.MarginLayoutParams> leadingIconParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams leadingIconParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (leadingIconParamsType.isInstance(leadingIconParams)) {
            // Unit 1 is dp, so the value scales with density. At density 3.0, 4dp becomes 12 px,
            // and the int cast drops any fraction: density 2.625 gives 10.5, stored as 10.
            leadingIconParams.setMarginEnd((int) TypedValue.applyDimension(1, 4.0F, themedResources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(leadingIconParams)) {
            leadingIconParams.topMargin = (int) TypedValue.applyDimension(1, 2.0F, themedResources.getDisplayMetrics());
        }
        // Every child follows this remove-then-add pattern. The view is detached from any parent,
        // then added only if its parent is now null, because addView on a view that still has a
        // parent throws IllegalStateException.
        ViewHelper.removeFromParent(leadingIcon);
        if (leadingIcon.getParent() == null) {
            titleRow.addView(leadingIcon, leadingIconParams);
        }
        TitleTextView titleView = new TitleTextView(themedContext, null, 6);
        // The check depends only on the fixed method id and reports through MethodIDManager. The
        // view takes no part in it and no result is kept.
        if (MethodIDManager.isMethodIdHit(202358)) {
            MethodIDManager.reportHit();
        }
        titleView.setId(R.id.title);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Gravity 16 is CENTER_VERTICAL, centering the single line of text inside the view.
        // Turning font padding off removes the extra top and bottom space around the glyphs.
        titleView.setGravity(16);
        titleView.setIncludeFontPadding(false);
        titleView.setMaxLines(1);
        // Each of the three setShadowLayer calls reads back the current value of every part but
        // one, so each call changes a single component. First the color comes from attribute zt,
        // then dy becomes 1, then the radius becomes 1, while dx keeps whatever the view already
        // had.
        titleView.setShadowLayer(titleView.getShadowRadius(), titleView.getShadowDx(), titleView.getShadowDy(),
                ViewHelper.resolveColor(R.attr.zt, themedContext));
        titleView.setShadowLayer(titleView.getShadowRadius(), titleView.getShadowDx(), 1.0F, titleView.getShadowColor());
        titleView.setShadowLayer(1.0F, titleView.getShadowDx(), titleView.getShadowDy(), titleView.getShadowColor());
        int[] titleColorAttrs = {R.attr.er};
        // Resolves only attribute er, so index 0 is that entry. The default 0, fully transparent,
        // is used if the theme does not define it. The TypedArray has to be recycled after
        // reading, as the next lines do.
        TypedArray titleColors = themedContext.getTheme().obtainStyledAttributes(titleColorAttrs);
        titleView.setTextColor(titleColors.getColor(0, 0));
        titleColors.recycle();
        Class<LinearLayout.LayoutParams> titleParamsType = LinearLayout.LayoutParams.class;
        // A width of 0dp (always 0 px) with weight 1 gives the title whatever width is left after
        // the other visible children and their margins. For example, a 1080 px row whose other
        // items use 300 px leaves 780 px, and longer text is cut with an end ellipsis on its one
        // line. The weight applies only if the params are LinearLayout params.
        ViewGroup.MarginLayoutParams titleParams = ViewHelper.generateLayoutParams((int) TypedValue.applyDimension(1, 0.0F,
                resources.getDisplayMetrics()), -2, titleRow);
        if (titleParamsType.isInstance(titleParams)) {
            ((LinearLayout.LayoutParams) titleParams).weight = 1;
        }
        new FontAttrBinder();
        // Passes the attribute name and the token H4_Semibold to FontAttrBinder.apply for this
        // view. The same call shape gives the label H4_Regular and the tag and badge texts
        // P3_Semibold.
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("H4_Semibold"), titleView);
        ViewHelper.removeFromParent(titleView);
        if (titleView.getParent() == null) {
            titleRow.addView(titleView, titleParams);
        }
        // An empty FrameLayout reachable by id xfl, hidden with GONE, 2dp after the title and
        // vertically centered when the params type allows.
        View extraContainer = new FrameLayout(themedContext);
        extraContainer.setId(R.id.xfl);
        ViewUtils.setVisibility(8, extraContainer);
        Class<ViewGroup.MarginLayoutParams> extraContainerParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams extraContainerParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (extraContainerParamsType.isInstance(extraContainerParams)) {
            extraContainerParams.setMarginStart((int) TypedValue.applyDimension(1, 2.0F, themedResources.getDisplayMetrics()));
        }
        // The three gravity branches cover the params classes the helper might return. Whichever
        // one matches sets gravity 16 (CENTER_VERTICAL), and the others are skipped. The same
        // pattern recurs for later row items.
        if (LinearLayout.LayoutParams.class.isInstance(extraContainerParams)) {
            ((LinearLayout.LayoutParams) extraContainerParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(extraContainerParams)) {
            ((FrameLayout.LayoutParams) extraContainerParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(extraContainerParams)) {
            ((GravityFrameLayout.LayoutParams) extraContainerParams).gravity = 16;
        }
        ViewHelper.removeFromParent(extraContainer);
        if (extraContainer.getParent() == null) {
            titleRow.addView(extraContainer, extraContainerParams);
        }
        // Wraps the already themed context with R.style.y0, applied on top of R.style.hi.
        // Attributes read through labelContext, here a2d, therefore take any values y0 overrides.
        ContextThemeWrapper labelContext = new ContextThemeWrapper(themedContext, R.style.y0);
        Resources labelResources = labelContext.getResources();
        TuxTextView labelView = new TuxTextView(labelContext);
        labelView.setId(R.id.any);
        labelView.setMaxLines(1);
        int[] labelColorAttrs = {R.attr.a2d};
        TypedArray labelColors = labelContext.getTheme().obtainStyledAttributes(labelColorAttrs);
        labelView.setTextColor(labelColors.getColor(0, 0));
        labelColors.recycle();
        // Sets text from a fixed string resource id, then hides the label with GONE so it takes no
        // space until shown.
        labelView.setText(2131829259);
        ViewUtils.setVisibility(8, labelView);
        Class<ViewGroup.MarginLayoutParams> labelParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams labelParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (labelParamsType.isInstance(labelParams)) {
            labelParams.setMarginStart((int) TypedValue.applyDimension(1, 4.0F, labelResources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(labelParams)) {
            labelParams.setMarginEnd((int) TypedValue.applyDimension(1, 4.0F, labelResources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("H4_Regular"), labelView);
        ViewHelper.removeFromParent(labelView);
        if (labelView.getParent() == null) {
            titleRow.addView(labelView, labelParams);
        }
        // A separate wrapper with the same style as the label. The subtitle reads er through y0,
        // while the title reads er through hi alone, so the two colors can differ.
        ContextThemeWrapper subtitleContext = new ContextThemeWrapper(themedContext, R.style.y0);
        Resources subtitleResources = subtitleContext.getResources();
        TuxTextView subtitleView = new TuxTextView(subtitleContext);
        subtitleView.setId(R.id.anz);
        subtitleView.setMaxLines(1);
        int[] subtitleColorAttrs = {R.attr.er};
        TypedArray subtitleColors = subtitleContext.getTheme().obtainStyledAttributes(subtitleColorAttrs);
        subtitleView.setTextColor(subtitleColors.getColor(0, 0));
        subtitleColors.recycle();
        // setSingleLine, on top of maxLines 1, keeps the subtitle on one unwrapped line.
        subtitleView.setSingleLine(true);
        subtitleView.setGravity(16);
        // Same three-step shadow setup as the title: color from zt, then dy 1, then radius 1.
        subtitleView.setShadowLayer(subtitleView.getShadowRadius(), subtitleView.getShadowDx(), subtitleView.getShadowDy(),
                ViewHelper.resolveColor(R.attr.zt, subtitleContext));
        subtitleView.setShadowLayer(subtitleView.getShadowRadius(), subtitleView.getShadowDx(), 1.0F, subtitleView.getShadowColor());
        subtitleView.setShadowLayer(1.0F, subtitleView.getShadowDx(), subtitleView.getShadowDy(), subtitleView.getShadowColor());
        ViewUtils.setVisibility(8, subtitleView);
        Class<ViewGroup.MarginLayoutParams> subtitleParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams subtitleParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (subtitleParamsType.isInstance(subtitleParams)) {
            subtitleParams.setMarginEnd((int) TypedValue.applyDimension(1, 4.0F, subtitleResources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("H4_Semibold"), subtitleView);
        ViewHelper.removeFromParent(subtitleView);
        if (subtitleView.getParent() == null) {
            titleRow.addView(subtitleView, subtitleParams);
        }
        TuxTextView dotView = new TuxTextView(themedContext);
        dotView.setId(R.id.y66);
        int[] dotColorAttrs = {R.attr.eu};
        TypedArray dotColors = themedContext.getTheme().obtainStyledAttributes(dotColorAttrs);
        dotView.setTextColor(dotColors.getColor(0, 0));
        dotColors.recycle();
        // A middle-dot separator colored from attribute eu and hidden until needed. Its 6dp start
        // margin sets the gap after the preceding visible item.
        dotView.setText("\u00b7");
        dotView.setMaxLines(1);
        ViewUtils.setVisibility(8, dotView);
        Class<ViewGroup.MarginLayoutParams> dotParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams dotParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (dotParamsType.isInstance(dotParams)) {
            dotParams.setMarginStart((int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("H4_Semibold"), dotView);
        ViewHelper.removeFromParent(dotView);
        if (dotView.getParent() == null) {
            titleRow.addView(dotView, dotParams);
        }
        // A placeholder kept in the row under id y67. Height -1 (MATCH_PARENT) makes it span the
        // row's height once the row is measured.
        ViewStub stub = new ViewStub(themedContext);
        stub.setId(R.id.y67);
        Class<ViewGroup.MarginLayoutParams> stubParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams stubParams = ViewHelper.generateLayoutParams(-2, -1, titleRow);
        if (stubParamsType.isInstance(stubParams)) {
            stubParams.setMarginStart((int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()));
        }
        // -1 is View.NO_ID, so a view inflated from this stub keeps its own id instead of taking a
        // new one.
        stub.setInflatedId(-1);
        ViewHelper.removeFromParent(stub);
        if (stub.getParent() == null) {
            titleRow.addView(stub, stubParams);
        }
        // A horizontal LinearLayout (the default orientation) grouping an icon, a text and a
        // SocialTagView. The group is hidden, and its children are added to it before the group
        // itself joins the row.
        LinearLayout socialTagLayout = new LinearLayout(themedContext);
        socialTagLayout.setId(R.id.wt5);
        // Each setPadding call reads back the three sides it does not change. Together the two
        // calls give 6dp on the left and right, while top and bottom keep their existing padding.
        // These are absolute left and right, not start and end.
        socialTagLayout.setPadding((int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()),
                socialTagLayout.getPaddingTop(), socialTagLayout.getPaddingRight(), socialTagLayout.getPaddingBottom());
        socialTagLayout.setPadding(socialTagLayout.getPaddingLeft(), socialTagLayout.getPaddingTop(),
                (int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()), socialTagLayout.getPaddingBottom());
        ViewUtils.setVisibility(8, socialTagLayout);
        socialTagLayout.setGravity(16);
        Class<ViewGroup.MarginLayoutParams> socialTagLayoutParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams socialTagLayoutParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (socialTagLayoutParamsType.isInstance(socialTagLayoutParams)) {
            socialTagLayoutParams.setMarginStart((int) TypedValue.applyDimension(1, 8.0F, themedResources.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(socialTagLayoutParams)) {
            ((LinearLayout.LayoutParams) socialTagLayoutParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(socialTagLayoutParams)) {
            ((FrameLayout.LayoutParams) socialTagLayoutParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(socialTagLayoutParams)) {
            ((GravityFrameLayout.LayoutParams) socialTagLayoutParams).gravity = 16;
        }
        TuxIconView socialTagIcon = new TuxIconView(themedContext);
        socialTagIcon.setImportantForAccessibility(2);
        // The icon size is fixed at 12dp by 12dp using the caller context's metrics. The params
        // are built directly as LinearLayout params for the plain LinearLayout parent, so no guard
        // is needed for the size.
        LinearLayout.LayoutParams socialTagIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0F,
                resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
        new IconAttrBinder();
        // The vertical margin, icon and tint go to IconAttrBinder.apply as an attribute name plus
        // a typed value, one attribute per call. The icon and tint are fixed resource ids written
        // as strings with their resource type.
        IconAttrBinder.apply("android:layout_marginVertical", new AttrValue.DimensionValue("6", "dp"), socialTagIcon);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceValue("2130774472", "raw"), socialTagIcon);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), socialTagIcon);
        ViewHelper.removeFromParent(socialTagIcon);
        if (socialTagIcon.getParent() == null) {
            socialTagLayout.addView(socialTagIcon, socialTagIconParams);
        }
        TuxTextView socialTagText = new TuxTextView(themedContext);
        socialTagText.setId(R.id.wt4);
        socialTagText.setMaxLines(1);
        int[] socialTagColorAttrs = {R.attr.er};
        TypedArray socialTagColors = themedContext.getTheme().obtainStyledAttributes(socialTagColorAttrs);
        socialTagText.setTextColor(socialTagColors.getColor(0, 0));
        socialTagColors.recycle();
        Class<ViewGroup.MarginLayoutParams> socialTagTextParamsType = ViewGroup.MarginLayoutParams.class;
        // Built directly as LinearLayout params, which extend MarginLayoutParams, so both guards
        // below always pass: the start margin becomes 2dp and the weight 1.
        LinearLayout.LayoutParams socialTagTextParams = new LinearLayout.LayoutParams(-2, -2);
        if (socialTagTextParamsType.isInstance(socialTagTextParams)) {
            socialTagTextParams.setMarginStart((int) TypedValue.applyDimension(1, 2.0F, themedResources.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(socialTagTextParams)) {
            socialTagTextParams.weight = 1;
        }
        new FontAttrBinder();
        // The break strategy simple and the font P3_Semibold each go through their own binder
        // call.
        FontAttrBinder.apply("android:breakStrategy", new AttrValue.StringValue("simple"), socialTagText);
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("P3_Semibold"), socialTagText);
        ViewHelper.removeFromParent(socialTagText);
        if (socialTagText.getParent() == null) {
            socialTagLayout.addView(socialTagText, socialTagTextParams);
        }
        // A hidden SocialTagView at the end of the tag group, 2dp after the text. Its params are
        // LinearLayout params, so the margin guard always applies.
        View socialTagExtra = new SocialTagView(themedContext, null, 6);
        socialTagExtra.setId(R.id.wt3);
        ViewUtils.setVisibility(8, socialTagExtra);
        Class<ViewGroup.MarginLayoutParams> socialTagExtraParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams socialTagExtraParams = new LinearLayout.LayoutParams(-2, -2);
        if (socialTagExtraParamsType.isInstance(socialTagExtraParams)) {
            socialTagExtraParams.setMarginStart((int) TypedValue.applyDimension(1, 2.0F, themedResources.getDisplayMetrics()));
        }
        ViewHelper.removeFromParent(socialTagExtra);
        if (socialTagExtra.getParent() == null) {
            socialTagLayout.addView(socialTagExtra, socialTagExtraParams);
        }
        // The tag group joins the row only after all three of its children are in place.
        ViewHelper.removeFromParent(socialTagLayout);
        if (socialTagLayout.getParent() == null) {
            titleRow.addView(socialTagLayout, socialTagLayoutParams);
        }
        // Built like the tag group above, but containing a 16dp icon, a text and a hidden end
        // icon.
        LinearLayout badgeLayout = new LinearLayout(themedContext);
        badgeLayout.setId(R.id.ed7);
        badgeLayout.setPadding((int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()),
                badgeLayout.getPaddingTop(), badgeLayout.getPaddingRight(), badgeLayout.getPaddingBottom());
        badgeLayout.setPadding(badgeLayout.getPaddingLeft(), badgeLayout.getPaddingTop(),
                (int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()), badgeLayout.getPaddingBottom());
        ViewUtils.setVisibility(8, badgeLayout);
        badgeLayout.setGravity(16);
        Class<ViewGroup.MarginLayoutParams> badgeLayoutParamsType = ViewGroup.MarginLayoutParams.class;
        // The group's height is fixed at 22dp rather than wrap content. At density 2.0 that is 44
        // px, which its vertically centered children share.
        ViewGroup.MarginLayoutParams badgeLayoutParams = ViewHelper.generateLayoutParams(-2,
                (int) TypedValue.applyDimension(1, 22.0F, resources.getDisplayMetrics()), titleRow);
        if (badgeLayoutParamsType.isInstance(badgeLayoutParams)) {
            badgeLayoutParams.setMarginStart((int) TypedValue.applyDimension(1, 6.0F, themedResources.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(badgeLayoutParams)) {
            ((LinearLayout.LayoutParams) badgeLayoutParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(badgeLayoutParams)) {
            ((FrameLayout.LayoutParams) badgeLayoutParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(badgeLayoutParams)) {
            ((GravityFrameLayout.LayoutParams) badgeLayoutParams).gravity = 16;
        }
        TuxIconView badgeIcon = new TuxIconView(themedContext);
        badgeIcon.setId(R.id.ed8);
        badgeIcon.setImportantForAccessibility(2);
        LinearLayout.LayoutParams badgeIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0F,
                resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, 16.0F, resources.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.apply("android:layout_marginVertical", new AttrValue.DimensionValue("4", "dp"), badgeIcon);
        IconAttrBinder.apply("app:tux_icon", new AttrValue.ResourceValue("2130772986", "raw"), badgeIcon);
        IconAttrBinder.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), badgeIcon);
        ViewHelper.removeFromParent(badgeIcon);
        if (badgeIcon.getParent() == null) {
            badgeLayout.addView(badgeIcon, badgeIconParams);
        }
        TuxTextView badgeText = new TuxTextView(themedContext);
        badgeText.setId(R.id.ed9);
        badgeText.setMaxLines(1);
        int[] badgeColorAttrs = {R.attr.er};
        TypedArray badgeColors = themedContext.getTheme().obtainStyledAttributes(badgeColorAttrs);
        badgeText.setTextColor(badgeColors.getColor(0, 0));
        badgeColors.recycle();
        Class<ViewGroup.MarginLayoutParams> badgeTextParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams badgeTextParams = new LinearLayout.LayoutParams(-2, -2);
        if (badgeTextParamsType.isInstance(badgeTextParams)) {
            badgeTextParams.setMarginStart((int) TypedValue.applyDimension(1, 2.0F, themedResources.getDisplayMetrics()));
        }
        new FontAttrBinder();
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("P3_Semibold"), badgeText);
        ViewHelper.removeFromParent(badgeText);
        if (badgeText.getParent() == null) {
            badgeLayout.addView(badgeText, badgeTextParams);
        }
        // A hidden trailing icon of the badge group, reachable by id ed4 and 2dp after the badge
        // text.
        TuxIconView badgeEndIcon = new TuxIconView(themedContext);
        badgeEndIcon.setId(R.id.ed4);
        ViewUtils.setIconVisibility(badgeEndIcon, 8);
        Class<ViewGroup.MarginLayoutParams> badgeEndIconParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams badgeEndIconParams = new LinearLayout.LayoutParams(-2, -2);
        if (badgeEndIconParamsType.isInstance(badgeEndIconParams)) {
            badgeEndIconParams.setMarginStart((int) TypedValue.applyDimension(1, 2.0F, themedResources.getDisplayMetrics()));
        }
        ViewHelper.removeFromParent(badgeEndIcon);
        if (badgeEndIcon.getParent() == null) {
            badgeLayout.addView(badgeEndIcon, badgeEndIconParams);
        }
        ViewHelper.removeFromParent(badgeLayout);
        if (badgeLayout.getParent() == null) {
            titleRow.addView(badgeLayout, badgeLayoutParams);
        }
        // A LivePhotoTagView inside the row, not hidden here and vertically centered. A second one
        // is placed below the row later.
        View inlineTag = new LivePhotoTagView(themedContext, null);
        inlineTag.setId(R.id.y71);
        Class<LinearLayout.LayoutParams> inlineTagParamsType = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams inlineTagParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (inlineTagParamsType.isInstance(inlineTagParams)) {
            ((LinearLayout.LayoutParams) inlineTagParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(inlineTagParams)) {
            ((FrameLayout.LayoutParams) inlineTagParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(inlineTagParams)) {
            ((GravityFrameLayout.LayoutParams) inlineTagParams).gravity = 16;
        }
        ViewHelper.removeFromParent(inlineTag);
        if (inlineTag.getParent() == null) {
            titleRow.addView(inlineTag, inlineTagParams);
        }
        // An empty FrameLayout near the end of the row, visible and wrap content, so it takes no
        // width until content is added.
        View trailingContainer = new FrameLayout(themedContext);
        trailingContainer.setId(R.id.vcf);
        Class<LinearLayout.LayoutParams> trailingContainerParamsType = LinearLayout.LayoutParams.class;
        ViewGroup.MarginLayoutParams trailingContainerParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (trailingContainerParamsType.isInstance(trailingContainerParams)) {
            ((LinearLayout.LayoutParams) trailingContainerParams).gravity = 16;
        }
        if (FrameLayout.LayoutParams.class.isInstance(trailingContainerParams)) {
            ((FrameLayout.LayoutParams) trailingContainerParams).gravity = 16;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(trailingContainerParams)) {
            ((GravityFrameLayout.LayoutParams) trailingContainerParams).gravity = 16;
        }
        ViewHelper.removeFromParent(trailingContainer);
        if (trailingContainer.getParent() == null) {
            titleRow.addView(trailingContainer, trailingContainerParams);
        }
        // The post time uses start gravity (8388611), view-start text alignment (5) and locale
        // text direction (5). It stays on one line with an end ellipsis, takes its color from eu,
        // and has a shadow with dy 2 and radius 2.
        TuxTextView postTimeView = new TuxTextView(themedContext);
        postTimeView.setId(R.id.tv_post_time);
        postTimeView.setGravity(8388611);
        postTimeView.setShadowLayer(postTimeView.getShadowRadius(), postTimeView.getShadowDx(), postTimeView.getShadowDy(),
                ViewHelper.resolveColor(R.attr.zt, themedContext));
        postTimeView.setShadowLayer(postTimeView.getShadowRadius(), postTimeView.getShadowDx(), 2.0F, postTimeView.getShadowColor());
        postTimeView.setShadowLayer(2.0F, postTimeView.getShadowDx(), postTimeView.getShadowDy(), postTimeView.getShadowColor());
        postTimeView.setTextAlignment(5);
        int[] postTimeColorAttrs = {R.attr.eu};
        TypedArray postTimeColors = themedContext.getTheme().obtainStyledAttributes(postTimeColorAttrs);
        postTimeView.setTextColor(postTimeColors.getColor(0, 0));
        postTimeColors.recycle();
        postTimeView.setMaxLines(1);
        postTimeView.setTextDirection(5);
        postTimeView.setEllipsize(TextUtils.TruncateAt.END);
        Class<ViewGroup.MarginLayoutParams> postTimeParamsType = ViewGroup.MarginLayoutParams.class;
        ViewGroup.MarginLayoutParams postTimeParams = ViewHelper.generateLayoutParams(-2, -2, titleRow);
        if (postTimeParamsType.isInstance(postTimeParams)) {
            postTimeParams.setMarginStart((int) TypedValue.applyDimension(1, 4.0F, themedResources.getDisplayMetrics()));
        }
        // Both the start margin and the plain left margin are set to 4dp. In a left-to-right
        // layout they name the same side, giving a single 4dp gap.
        if (ViewGroup.MarginLayoutParams.class.isInstance(postTimeParams)) {
            postTimeParams.leftMargin = (int) TypedValue.applyDimension(1, 4.0F, themedResources.getDisplayMetrics());
        }
        new FontAttrBinder();
        FontAttrBinder.apply("app:tux_font", new AttrValue.StringValue("H4_Semibold"), postTimeView);
        ViewHelper.removeFromParent(postTimeView);
        if (postTimeView.getParent() == null) {
            titleRow.addView(postTimeView, postTimeParams);
        }
        // The row joins the root only after all twelve children are in place. The order in which
        // they were built above is their on-screen order from start to end.
        ViewHelper.removeFromParent(titleRow);
        if (titleRow.getParent() == null) {
            root.addView(titleRow, titleRowParams);
        }
        View bottomTag = new LivePhotoTagView(themedContext, null);
        bottomTag.setId(R.id.edg);
        Class<ConstraintLayoutParams> bottomTagParamsType = ConstraintLayoutParams.class;
        ViewGroup.MarginLayoutParams bottomTagParams = ViewHelper.generateLayoutParams(-2, -2, root);
        // Constrains this tag's top to the bottom of view uuy, the row above, and its start to
        // target 0, with a 4dp top gap. Changing the row's id without updating this breaks the
        // placement.
        if (bottomTagParamsType.isInstance(bottomTagParams)) {
            ((ConstraintLayoutParams) bottomTagParams).topToBottom = R.id.uuy;
        }
        if (ConstraintLayoutParams.class.isInstance(bottomTagParams)) {
            ((ConstraintLayoutParams) bottomTagParams).startToStart = 0;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(bottomTagParams)) {
            bottomTagParams.topMargin = (int) TypedValue.applyDimension(1, 4.0F, themedResources.getDisplayMetrics());
        }
        ViewHelper.removeFromParent(bottomTag);
        if (bottomTag.getParent() == null) {
            root.addView(bottomTag, bottomTagParams);
        }
        // Detaches the root, then sets the params generated at the start. addView(root) without
        // params uses the root's own params, so they must be set before the attach.
        ViewHelper.removeFromParent(root);
        ViewUtils.setLayoutParams(root, rootParams);
        // The root is attached only when both conditions hold. In every case it is returned fully
        // built to the caller.
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
