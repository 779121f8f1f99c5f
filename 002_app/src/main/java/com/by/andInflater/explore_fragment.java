/*
 * Builds a screen's view tree in code rather than from XML, and returns its vertical LinearLayout
 * root. The root stacks a plain top view, two hidden ViewStubs, a weighted BaseNoticeView and a
 * plain bottom view, in that order. Inside the notice view sit a hidden AppBarLayoutHost holding a
 * card container, a FooterView, and a hidden floating icon-and-text button. Each view is created
 * and configured, then filled with its own children, and only then added to its parent, so the
 * tree is assembled from the inside out. Layout params for the root come from the caller's parent
 * and are applied last.
 */
package com.by.andInflater;

import app.ui.AppBarLayoutHost;
import app.ui.BaseNoticeView;
import app.ui.BehaviorLayoutParams;
import widget.CardContainer;
import widget.CardOverlay;
import widget.FooterView;
import app.ui.GravityFrameLayout;
import app.ui.NavLayoutParams;
import app.ui.ViewFactory;
import widget.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import icon.IconAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * Holds no fields, so each createView call builds a new, independent tree from the context it is
 * given.
 */
public class explore_fragment implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean attachToRoot) {
        // Every size below is converted with applyDimension using unit 1 (COMPLEX_UNIT_DIP). For
        // example, 16f on a display with density 2.0 gives 32 px, and the int cast truncates any
        // fraction.
        Resources resources = context.getResources();
        LinearLayout view = new LinearLayout(context);
        view.setId(R.id.hx_);
        // Orientation 1 is vertical, so children stack top to bottom in the order they are added.
        view.setOrientation(1);
        // The -1, -1 (MATCH_PARENT) params are made from the caller's parent now, but they are
        // only applied to the root at the end, after the whole tree exists.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.createLayoutParams(-1, -1, viewGroup);
        View view2 = new View(context);
        view2.setId(R.id.zlc);
        // MATCH_PARENT width and WRAP_CONTENT height. This view has no content of its own.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(-1, -2);
        ViewHelper.detachFromParent(view2);
        // The add happens only if the view has no parent after the helper call. A view can have
        // only one parent, and addView on a view that already has one throws
        // IllegalStateException. The same guard precedes every addView below.
        if (view2.getParent() == null) {
            view.addView(view2, viewParams);
        }
        ViewStub view3 = new ViewStub(context);
        view3.setId(2131402346);
        ViewUtils.setStubVisibility(view3, 8);
        // The layout is inflated only when the stub is inflated or made visible. Until then the
        // stub takes no space in the column.
        view3.setLayoutResource(R.layout.c7w);
        LinearLayout.LayoutParams stubParams = new LinearLayout.LayoutParams(-1, -2);
        // -1 is View.NO_ID, so an inflated view keeps the id declared in its own layout instead of
        // being given a replacement id.
        view3.setInflatedId(-1);
        ViewHelper.detachFromParent(view3);
        if (view3.getParent() == null) {
            view.addView(view3, stubParams);
        }
        ViewStub viewStub2 = new ViewStub(context);
        viewStub2.setId(2131402378);
        viewStub2.setLayoutResource(R.layout.c7r);
        ViewUtils.setStubVisibility(viewStub2, 8);
        // The params are typed as MarginLayoutParams so that all four margins can be set. Start
        // and end margins follow the layout direction, so they swap sides in right-to-left
        // locales.
        ViewGroup.MarginLayoutParams stubParams2 = new LinearLayout.LayoutParams(-1, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(stubParams2)) {
            stubParams2.setMarginStart((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(stubParams2)) {
            stubParams2.topMargin = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(stubParams2)) {
            stubParams2.setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(stubParams2)) {
            stubParams2.bottomMargin = (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics());
        }
        viewStub2.setInflatedId(-1);
        ViewHelper.detachFromParent(viewStub2);
        if (viewStub2.getParent() == null) {
            view.addView(viewStub2, stubParams2);
        }
        BaseNoticeView baseNoticeView = new BaseNoticeView(context, null);
        baseNoticeView.setId(R.id.om7);
        baseNoticeView.setClipChildren(false);
        baseNoticeView.setClipToPadding(false);
        // A height of 0 with weight 1 gives this child all the height left after the other
        // children are measured. For example, with an 800 px column and 100 px used by the other
        // children, the notice view gets 700 px.
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(-1, (int)TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        if(LinearLayout.LayoutParams.class.isInstance(noticeParams)){
            noticeParams.weight=1;
        }
        // Visibility value 8 is View.GONE, so the whole app-bar branch takes no space until
        // something shows it.
        AppBarLayoutHost appBarLayoutHost = new AppBarLayoutHost(context, null);
        appBarLayoutHost.setId(R.id.hws);
        ViewUtils.setVisibility(appBarLayoutHost, 8);
        appBarLayoutHost.setBackgroundColor(resources.getColor(R.color.dr));
        appBarLayoutHost.setClipChildren(false);
        appBarLayoutHost.setClipToPadding(false);
        // These params are held until the host is added to baseNoticeView further down.
        BehaviorLayoutParams behaviorLayoutParams = new BehaviorLayoutParams(-1, -2);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.hwt);
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        NavLayoutParams navLayoutParams= new NavLayoutParams(-2);
        FrameLayout frameLayout2 = new FrameLayout(context);
        frameLayout2.setId(R.id.hxp);
        // Starts GONE. As the first child of frameLayout, it is drawn beneath the card container
        // that is added later.
        ViewUtils.changeVisibility(8, frameLayout2);
        frameLayout2.setClipChildren(false);
        frameLayout2.setClipToPadding(false);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(-1, -2);
        ViewHelper.detachFromParent(frameLayout2);
        if (frameLayout2.getParent() == null) {
            frameLayout.addView(frameLayout2, frameParams);
        }
        CardContainer cardContainer = new CardContainer(context, null, 6);
        cardContainer.setId(R.id.hxm);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, -2);
        View cardOverlay = new CardOverlay(context, null, 6);
        cardOverlay.setId(R.id.hxn);
        // The params come from a helper given cardContainer as the parent, so their concrete class
        // is decided there. That is why gravity below is set through type checks.
        ViewGroup.MarginLayoutParams marginLayoutParams = ViewHelper.createLayoutParams(-1, -2, cardContainer);
        ViewHelper.detachFromParent(cardOverlay);
        if (cardOverlay.getParent() == null) {
            cardContainer.addView(cardOverlay, marginLayoutParams);
        }
        // A clickable, focusable horizontal row holding an icon and then a label. Gravity 16 is
        // CENTER_VERTICAL, which lines both children up on the row's middle.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.hwu);
        linearLayout.setClickable(true);
        linearLayout.setFocusable(true);
        linearLayout.setGravity(16);
        linearLayout.setOrientation(0);
        // setPadding has no single-side form. Each of these two calls re-reads the other sides, so
        // the first sets left to 12dp and the second sets right to 12dp while keeping the new
        // left. These are absolute sides, not start and end.
        linearLayout.setPadding((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), linearLayout.getPaddingTop(), linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), linearLayout.getPaddingBottom());
        ViewUtils.changeVisibility(8, linearLayout);
        // The row is 32dp high and wraps its content in width.
        ViewGroup.MarginLayoutParams actionParams = ViewHelper.createLayoutParams(-2, (int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()), cardContainer);
        // 8388629 is END | CENTER_VERTICAL, which places the row at the end edge, vertically
        // centered. It is set on whichever of these types the params turn out to be.
        if (LinearLayout.LayoutParams.class.isInstance(actionParams)) {
            ((LinearLayout.LayoutParams) actionParams).gravity = 8388629;
        }
        if (FrameLayout.LayoutParams.class.isInstance(actionParams)) {
            ((FrameLayout.LayoutParams) actionParams).gravity = 8388629;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(actionParams)) {
            ((GravityFrameLayout.LayoutParams) actionParams).gravity = 8388629;
        }
        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setId(R.id.hwv);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the icon and the label
        // beside it carries the meaning.
        tuxIconView.setImportantForAccessibility(2);
        // A 16dp square, which matches the icon height and width bound just below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        // The new instance is not kept. bindAttr is called on the class, and its first argument
        // names an XML-style attribute.
        new IconAttrBinder();
        // Resource references are passed as decimal id strings together with a type tag.
        // Dimensions are passed as a number string plus a unit.
        IconAttrBinder.bindAttr("app:tux_icon", new AttrValue.ResourceValue("2130772445", "raw"), tuxIconView);
        IconAttrBinder.bindAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131099781", "attr"), tuxIconView);
        IconAttrBinder.bindAttr("app:tux_iconHeight", new AttrValue.DimensionValue("16", "dp"), tuxIconView);
        IconAttrBinder.bindAttr("app:tux_iconWidth", new AttrValue.DimensionValue("16", "dp"), tuxIconView);
        ViewHelper.detachFromParent(tuxIconView);
        if (tuxIconView.getParent() == null) {
            linearLayout.addView(tuxIconView, layoutParams);
        }
        TuxTextView tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.hww);
        tuxTextView.setMaxLines(1);
        tuxTextView.setText(2131852371);
        // Resolves a theme attribute to a color. getColor falls back to 0, which is fully
        // transparent, if the attribute does not resolve. recycle must come after the read, and
        // the array must not be used after recycle.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
        tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(textParams)) {
            textParams.setMarginStart((int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()));
        }
        ViewHelper.detachFromParent(tuxTextView);
        if (tuxTextView.getParent() == null) {
            linearLayout.addView(tuxTextView, textParams);
        }
        // The row is attached only now, after its icon and label are inside it.
        ViewHelper.detachFromParent(linearLayout);
        if (linearLayout.getParent() == null) {
            cardContainer.addView(linearLayout, actionParams);
        }
        TuxIconView tuxIconView2 = new TuxIconView(context);
        tuxIconView2.setId(R.id.hxe);
        tuxIconView2.setImportantForAccessibility(2);
        // A 40dp square slot that holds an icon bound to draw at 20dp. It gets the same END |
        // CENTER_VERTICAL gravity as the row, plus an 8dp start margin.
        ViewGroup.MarginLayoutParams marginLayoutParams2 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()), cardContainer);
        if (LinearLayout.LayoutParams.class.isInstance(marginLayoutParams2)) {
            ((LinearLayout.LayoutParams) marginLayoutParams2).gravity = 8388629;
        }
        if (FrameLayout.LayoutParams.class.isInstance(marginLayoutParams2)) {
            ((FrameLayout.LayoutParams) marginLayoutParams2).gravity = 8388629;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(marginLayoutParams2)) {
            ((GravityFrameLayout.LayoutParams) marginLayoutParams2).gravity = 8388629;
        }
        new IconAttrBinder();
        IconAttrBinder.bindAttr("app:tux_icon", new AttrValue.ResourceValue("2130773691", "raw"), tuxIconView2);
        IconAttrBinder.bindAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), tuxIconView2);
        IconAttrBinder.bindAttr("app:tux_iconHeight", new AttrValue.DimensionValue("20", "dp"), tuxIconView2);
        IconAttrBinder.bindAttr("app:tux_iconWidth", new AttrValue.DimensionValue("20", "dp"), tuxIconView2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams2)) {
            marginLayoutParams2.setMarginStart((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        }
        ViewHelper.detachFromParent(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            cardContainer.addView(tuxIconView2, marginLayoutParams2);
        }
        // The attachments now run outward: cardContainer into frameLayout, frameLayout into the
        // app-bar host, and the host into baseNoticeView. Each uses params created earlier.
        ViewHelper.detachFromParent(cardContainer);
        if (cardContainer.getParent() == null) {
            frameLayout.addView(cardContainer, cardParams);
        }
        ViewHelper.detachFromParent(frameLayout);
        if (frameLayout.getParent() == null) {
            appBarLayoutHost.addView(frameLayout, navLayoutParams);
        }
        ViewHelper.detachFromParent(appBarLayoutHost);
        if (appBarLayoutHost.getParent() == null) {
            baseNoticeView.addView(appBarLayoutHost, behaviorLayoutParams);
        }
        FooterView footerView = new FooterView(context, null);
        footerView.setId(R.id.hxx);
        footerView.setClipChildren(false);
        footerView.setClipToPadding(false);
        // The footer fills the notice view, minus a 4dp top margin.
        ViewGroup.MarginLayoutParams noticeChildParams = new BehaviorLayoutParams(-1, -1);
        if (ViewGroup.MarginLayoutParams.class.isInstance(noticeChildParams)) {
            noticeChildParams.topMargin = (int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics());
        }
        ViewHelper.detachFromParent(footerView);
        if (footerView.getParent() == null) {
            baseNoticeView.addView(footerView, noticeChildParams);
        }
        LinearLayout scanButtonView = new LinearLayout(context);
        scanButtonView.setId(R.id.hxu);
        scanButtonView.setBackgroundResource(R.drawable.bti);
        scanButtonView.setClickable(true);
        // Because the icon inside is hidden from accessibility, this description is what screen
        // readers announce for the button.
        scanButtonView.setContentDescription(context.getResources().getString(2131823504));
        // The 4dp elevation gives the button a shadow and draws it above siblings that have lower
        // elevation.
        scanButtonView.setElevation(TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
        scanButtonView.setFocusable(true);
        scanButtonView.setGravity(16);
        scanButtonView.setOrientation(0);
        // These four calls set left to 6dp, top to 6dp, right to 14dp and bottom to 6dp in turn,
        // each keeping the sides already set.
        scanButtonView.setPadding((int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()), scanButtonView.getPaddingTop(), scanButtonView.getPaddingRight(), scanButtonView.getPaddingBottom());
        scanButtonView.setPadding(scanButtonView.getPaddingLeft(), (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()), scanButtonView.getPaddingRight(), scanButtonView.getPaddingBottom());
        scanButtonView.setPadding(scanButtonView.getPaddingLeft(), scanButtonView.getPaddingTop(), (int) TypedValue.applyDimension(1, 14.0f, resources.getDisplayMetrics()), scanButtonView.getPaddingBottom());
        scanButtonView.setPadding(scanButtonView.getPaddingLeft(), scanButtonView.getPaddingTop(), scanButtonView.getPaddingRight(), (int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()));
        ViewUtils.changeVisibility(8, scanButtonView);
        // Reusing the variable does not affect the footer, which keeps the params object it was
        // already given.
        noticeChildParams = new BehaviorLayoutParams(-2, -2);
        // 8388691 is START | BOTTOM. Together with the 16dp start margin and 48dp bottom margin
        // set below, this places the button near the bottom-start corner, provided the parent
        // applies gravity to these params.
        if (LinearLayout.LayoutParams.class.isInstance(noticeChildParams)) {
            ((LinearLayout.LayoutParams) noticeChildParams).gravity = 8388691;
        }
        if (FrameLayout.LayoutParams.class.isInstance(noticeChildParams)) {
            ((FrameLayout.LayoutParams) noticeChildParams).gravity = 8388691;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(noticeChildParams)) {
            ((GravityFrameLayout.LayoutParams) noticeChildParams).gravity = 8388691;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(noticeChildParams)) {
            noticeChildParams.setMarginStart((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(noticeChildParams)) {
            noticeChildParams.bottomMargin = (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics());
        }
        // Reusing the variable leaves the earlier icon in place, since that icon is already
        // attached to cardContainer.
        tuxIconView2 = new TuxIconView(context);
        tuxIconView2.setId(R.id.hxv);
        tuxIconView2.setImportantForAccessibility(2);
        layoutParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 28.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 28.0f, resources.getDisplayMetrics()));
        new IconAttrBinder();
        IconAttrBinder.bindAttr("app:tux_icon", new AttrValue.ResourceValue("2130772433", "raw"), tuxIconView2);
        IconAttrBinder.bindAttr("app:tux_iconHeight", new AttrValue.DimensionValue("28", "dp"), tuxIconView2);
        IconAttrBinder.bindAttr("app:tux_iconWidth", new AttrValue.DimensionValue("28", "dp"), tuxIconView2);
        IconAttrBinder.bindAttr("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), tuxIconView2);
        ViewHelper.detachFromParent(tuxIconView2);
        if (tuxIconView2.getParent() == null) {
            scanButtonView.addView(tuxIconView2, layoutParams);
        }
        tuxTextView = new TuxTextView(context);
        tuxTextView.setId(R.id.hxw);
        tuxTextView.setMaxLines(1);
        tuxTextView.setText(R.string.efq);
        obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2a});
        tuxTextView.setTextColor(obtainStyledAttributes.getColor(0, 0));
        obtainStyledAttributes.recycle();
        // Unit 2 is COMPLEX_UNIT_SP, so 15 scales with the user's font setting. Style 1 selects
        // the bold default typeface.
        tuxTextView.setTextSize(2, 15.0f);
        tuxTextView.setTypeface(Typeface.defaultFromStyle(1));
        textParams = new LinearLayout.LayoutParams(-2, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(textParams)) {
            textParams.setMarginStart((int) TypedValue.applyDimension(1, 6.0f, resources.getDisplayMetrics()));
        }
        ViewHelper.detachFromParent(tuxTextView);
        if (tuxTextView.getParent() == null) {
            scanButtonView.addView(tuxTextView, textParams);
        }
        ViewHelper.detachFromParent(scanButtonView);
        if (scanButtonView.getParent() == null) {
            baseNoticeView.addView(scanButtonView, noticeChildParams);
        }
        // Added after the two stubs and before the bottom view, so the weighted notice view sits
        // between them.
        ViewHelper.detachFromParent(baseNoticeView);
        if (baseNoticeView.getParent() == null) {
            view.addView(baseNoticeView, noticeParams);
        }
        // The bottom view's background comes from a theme attribute and falls back to transparent
        // if that attribute is unset. Its height wraps content, and it has no content.
        View view7 = new View(context);
        view7.setId(R.id.cn_);
        int[] attrs = new int[]{R.attr.c3};
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs);
        view7.setBackgroundColor(styledAttributes.getColor(0, 0));
        styledAttributes.recycle();
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-1,-2);
        ViewHelper.detachFromParent(view7);
        if(view7.getParent()==null){
            view.addView(view7,bottomParams);
        }
        ViewHelper.detachFromParent(view);
        // The root params are applied only once the tree is complete.
        ViewUtils.applyLayoutParams(view, rootParams);
        // The root is attached only when a parent is given and attachToRoot is true. Otherwise the
        // caller gets a detached root that already carries its params and can be added later.
        if (viewGroup != null && attachToRoot) {
            viewGroup.addView(view);
        }
        // Returns the root in both cases, never the parent.
        return view;
    }
}
