/*
 * Builds a fixed view tree in code and returns its root, an InterceptingConstraintLayout. The root
 * is padded 8dp top and bottom. About half of its seventeen children are ViewStubs, and most
 * children are positioned by id-based constraints relative to f4d, the GestureHandler4 container.
 * Two BarrierLines follow two edges: f5m tracks the start edge of f4d, and pcd tracks the top of
 * the pcc/lay stub at the bottom. Between f4d and pcd, a zero-height Space ozn sits above the
 * FrameLayout p02. Every child goes through ViewHelper.prepareView and is added only if it has no
 * parent. The root's own params are built from the caller's parent and applied last.
 */
package com.by.andInflater;

import ui.ConstraintLayoutParams;
import app.ui.GravityFrameLayout;
import ui.PlaceholderView;
import app.ui.ViewFactory;
import app.ui.BarrierLine;
import app.ui.GestureHandler4;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import com.ss.android.ugc.aweme.views.InterceptingConstraintLayout;

import views.ViewHelper;

import online.lihon.tiktok.R;

import barrier.AppContextHolder6;

import attrs.AttrValue;

/**
 * Has no fields, so each createView call builds an independent tree and one instance can serve any
 * number of calls.
 */
public class im_item_msg_send_skeleton implements ViewFactory {
    @Override // app.ui.ViewFactory
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        // Every dp size below goes through applyDimension with unit 1 (dip), which multiplies by
        // the display density. The (int) casts then truncate the result: 8dp at density 2.625 is
        // exactly 21px, while 4dp at 2.625 is 10.5 and becomes 10px.
        Resources resources = context.getResources();
        InterceptingConstraintLayout interceptingConstraintLayout = new InterceptingConstraintLayout(context);
        // The first call changes only the bottom padding. The second call reads the current
        // paddings back and changes only the top, so it keeps the bottom value set just before.
        // Both values end up at 8dp only because each call preserves the sides it does not set.
        interceptingConstraintLayout.setPadding(interceptingConstraintLayout.getPaddingLeft(), interceptingConstraintLayout.getPaddingTop(), interceptingConstraintLayout.getPaddingRight(), (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
        interceptingConstraintLayout.setPadding(interceptingConstraintLayout.getPaddingLeft(), (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()), interceptingConstraintLayout.getPaddingRight(), interceptingConstraintLayout.getPaddingBottom());
        interceptingConstraintLayout.setId(R.id.wjh);
        // With clipping off for both children and padding, children are not cut at the root's
        // bounds or at its 8dp padding.
        interceptingConstraintLayout.setClipChildren(false);
        interceptingConstraintLayout.setClipToPadding(false);
        // These are the root's own params, sized -1 by -2 (match width, wrap height). They are
        // built against the caller's parent, but they are only attached at the end through
        // ViewUtils.applyLayoutParams.
        MarginLayoutParams generateLayoutParams = ViewHelper.createLayoutParams(-1, -2, parent);
        // This stub has id xy2 while unexpanded and xy1 once inflated, and it has layout cuc
        // preset. Its size is 24dp square, for example 72px at density 3.
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.xy2);
        viewStub.setInflatedId(R.id.xy1);
        viewStub.setLayoutResource(R.layout.cuc);
        MarginLayoutParams generateLayoutParams2 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()), interceptingConstraintLayout);
        // createLayoutParams can return different MarginLayoutParams subclasses depending on the
        // container passed in. For that reason, each margin or constraint is written only when the
        // object has the matching class, and is silently skipped otherwise.
        if (MarginLayoutParams.class.isInstance(generateLayoutParams2)) {
            MarginLayoutParams lp = (MarginLayoutParams) generateLayoutParams2;
            int dimension = (int) resources.getDimension(R.dimen.a5g);
            lp.setMarginEnd(dimension);
        }
        // The top, bottom and end of this stub all name f4d, placing the 24dp square against f4d's
        // end edge and inset by the a5g dimension.
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams2)) {
            ((ConstraintLayoutParams) generateLayoutParams2).bottomToBottom = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams2)) {
            ((ConstraintLayoutParams) generateLayoutParams2).endToEnd = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams2)) {
            ((ConstraintLayoutParams) generateLayoutParams2).topToTop = R.id.f4d;
        }
        ViewHelper.prepareView(viewStub);
        // Android's addView throws IllegalStateException for a child that already has a parent, so
        // every add in this method is guarded by this check.
        if (viewStub.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub, generateLayoutParams2);
        }
        // This stub uses toj as both its id and its inflated id, so the user_name stub's
        // bottomToTop toj constraint resolves whether or not this stub has been inflated. No
        // layout resource is set here. The platform ViewStub refuses to inflate until a layout
        // resource is set.
        ViewStub viewStub2 = new ViewStub(context);
        viewStub2.setId(R.id.toj);
        viewStub2.setInflatedId(R.id.toj);
        MarginLayoutParams generateLayoutParams3 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams3)) {
            ((ConstraintLayoutParams) generateLayoutParams3).bottomToTop = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams3)) {
            ((ConstraintLayoutParams) generateLayoutParams3).endToEnd = R.id.f4d;
        }
        ViewHelper.prepareView(viewStub2);
        if (viewStub2.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub2, generateLayoutParams3);
        }
        // This barrier has a start direction and references only f4d. The ksd FrameLayout below
        // aligns its end to the barrier's start (endToStart f5m), so it follows f4d's start edge
        // with an 8dp gap.
        BarrierLine barrierLine = new BarrierLine(context);
        barrierLine.setId(R.id.f5m);
        MarginLayoutParams generateLayoutParams4 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        new AppContextHolder6();
        AppContextHolder6.bindAttribute("app:barrierDirection", new AttrValue.StringValue("start"), barrierLine);
        barrierLine.setReferencedIds(new int[]{R.id.f4d});
        ViewHelper.prepareView(barrierLine);
        if (barrierLine.getParent() == null) {
            interceptingConstraintLayout.addView(barrierLine, generateLayoutParams4);
        }
        // This stub's id becomes user_name after inflation. It sits directly above toj, with an
        // 8dp start margin and a 4dp bottom margin, and its end is aligned with f4d. The drx stub
        // further down uses topToTop user_name, an id that only exists once this stub has been
        // inflated.
        ViewStub viewStub3 = new ViewStub(context);
        viewStub3.setId(R.id.user_name_stub);
        viewStub3.setInflatedId(R.id.user_name);
        MarginLayoutParams generateLayoutParams5 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (MarginLayoutParams.class.isInstance(generateLayoutParams5)) {
            MarginLayoutParams lp2 = (MarginLayoutParams) generateLayoutParams5;
            int dimension2 = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
            lp2.setMarginStart(dimension2);
        }
        if (MarginLayoutParams.class.isInstance(generateLayoutParams5)) {
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) generateLayoutParams5;
            marginLayoutParams.bottomMargin = (int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics());
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams5)) {
            ((ConstraintLayoutParams) generateLayoutParams5).bottomToTop = R.id.toj;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams5)) {
            ((ConstraintLayoutParams) generateLayoutParams5).endToEnd = R.id.f4d;
        }
        ViewHelper.prepareView(viewStub3);
        if (viewStub3.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub3, generateLayoutParams5);
        }
        // opn is 12dp wide and 0dp tall, and 0dp is 0px at any density. It hangs below f4d,
        // aligned to f4d's start. Its only role in this tree is as an anchor: the 72dp arq stub
        // aligns its own bottom and end to opn's bottom and end.
        PlaceholderView placeholderView = new PlaceholderView(context, null);
        placeholderView.setId(R.id.opn);
        MarginLayoutParams generateLayoutParams6 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams6)) {
            ((ConstraintLayoutParams) generateLayoutParams6).topToBottom = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams6)) {
            ((ConstraintLayoutParams) generateLayoutParams6).startToStart = R.id.f4d;
        }
        ViewHelper.prepareView(placeholderView);
        if (placeholderView.getParent() == null) {
            interceptingConstraintLayout.addView(placeholderView, generateLayoutParams6);
        }
        // f4d is the reference point most other children are placed against. The -1dp translationZ
        // is a float, so it is not truncated (for example -2.75px at density 2.75). It lowers
        // f4d's Z, so siblings with the default Z draw above it.
        GestureHandler4 gestureHandler4 = new GestureHandler4(context);
        gestureHandler4.setId(R.id.f4d);
        gestureHandler4.setTranslationZ(TypedValue.applyDimension(1, -1.0f, resources.getDisplayMetrics()));
        gestureHandler4.setClipChildren(false);
        gestureHandler4.setClipToPadding(false);
        MarginLayoutParams generateLayoutParams7 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (MarginLayoutParams.class.isInstance(generateLayoutParams7)) {
            MarginLayoutParams lp3 = (MarginLayoutParams) generateLayoutParams7;
            int dimension3 = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
            lp3.setMarginEnd(dimension3);
        }
        // f4d's bottom is attached to the top of the zero-height ozn line, and its end is 12dp in
        // from the end reference 0. verticalBias 1.0 is the bottom extreme of the bias range.
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams7)) {
            ((ConstraintLayoutParams) generateLayoutParams7).bottomToTop = R.id.ozn;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams7)) {
            ((ConstraintLayoutParams) generateLayoutParams7).endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams7)) {
            ((ConstraintLayoutParams) generateLayoutParams7).verticalBias = 1.0f;
        }
        ViewHelper.prepareView(gestureHandler4);
        if (gestureHandler4.getParent() == null) {
            interceptingConstraintLayout.addView(gestureHandler4, generateLayoutParams7);
        }
        // This stub has id arq, inflated id arp and layout crh preset. It is 72dp square, for
        // example 216px at density 3, and is positioned by its constraints to opn.
        ViewStub viewStub4 = new ViewStub(context);
        viewStub4.setId(R.id.arq);
        viewStub4.setInflatedId(R.id.arp);
        viewStub4.setLayoutResource(R.layout.crh);
        MarginLayoutParams generateLayoutParams8 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 72.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 72.0f, resources.getDisplayMetrics()), interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams8)) {
            ((ConstraintLayoutParams) generateLayoutParams8).bottomToBottom = R.id.opn;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams8)) {
            ((ConstraintLayoutParams) generateLayoutParams8).endToEnd = R.id.opn;
        }
        ViewHelper.prepareView(viewStub4);
        if (viewStub4.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub4, generateLayoutParams8);
        }
        // ksd spans f4d's vertical extent, from f4d's top to f4d's bottom. Its end sits 8dp before
        // the f5m barrier, so it stays beside f4d's start side.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.ksd);
        MarginLayoutParams generateLayoutParams9 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (MarginLayoutParams.class.isInstance(generateLayoutParams9)) {
            MarginLayoutParams lp4 = (MarginLayoutParams) generateLayoutParams9;
            int dimension4 = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
            lp4.setMarginEnd(dimension4);
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams9)) {
            ((ConstraintLayoutParams) generateLayoutParams9).bottomToBottom = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams9)) {
            ((ConstraintLayoutParams) generateLayoutParams9).endToStart = R.id.f5m;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams9)) {
            ((ConstraintLayoutParams) generateLayoutParams9).topToTop = R.id.f4d;
        }
        ViewHelper.prepareView(frameLayout);
        if (frameLayout.getParent() == null) {
            interceptingConstraintLayout.addView(frameLayout, generateLayoutParams9);
        }
        // The stub's height comes from the a4y dimension; getDimension already returns pixels,
        // which the (int) cast truncates. Gravity 8388613 is the platform's END value. That
        // gravity is written only if the params are LinearLayout, FrameLayout or
        // GravityFrameLayout params, while the constraint fields below apply only if they are
        // ConstraintLayoutParams.
        ViewStub viewStub5 = new ViewStub(context);
        viewStub5.setId(R.id.o2v);
        viewStub5.setInflatedId(R.id.o2t);
        MarginLayoutParams generateLayoutParams10 = ViewHelper.createLayoutParams(-2, (int) resources.getDimension(R.dimen.a4y), interceptingConstraintLayout);
        if (LinearLayout.LayoutParams.class.isInstance(generateLayoutParams10)) {
            ((LinearLayout.LayoutParams) generateLayoutParams10).gravity = 8388613;
        }
        if (FrameLayout.LayoutParams.class.isInstance(generateLayoutParams10)) {
            ((FrameLayout.LayoutParams) generateLayoutParams10).gravity = 8388613;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(generateLayoutParams10)) {
            ((GravityFrameLayout.LayoutParams) generateLayoutParams10).gravity = 8388613;
        }
        if (MarginLayoutParams.class.isInstance(generateLayoutParams10)) {
            MarginLayoutParams lp5 = (MarginLayoutParams) generateLayoutParams10;
            int dimension5 = (int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics());
            lp5.setMarginEnd(dimension5);
        }
        // The stub's bottom is aligned to the ozn line and its end to f4d, with a 4dp end margin.
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams10)) {
            ((ConstraintLayoutParams) generateLayoutParams10).bottomToBottom = R.id.ozn;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams10)) {
            ((ConstraintLayoutParams) generateLayoutParams10).endToEnd = R.id.f4d;
        }
        ViewHelper.prepareView(viewStub5);
        if (viewStub5.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub5, generateLayoutParams10);
        }
        // ozn is a zero-height line placed directly above p02 (bottomToTop p02). Both f4d
        // (bottomToTop) and the o2v stub (bottomToBottom) attach to this line rather than to p02
        // itself.
        Space space = new Space(context);
        space.setId(R.id.ozn);
        MarginLayoutParams generateLayoutParams11 = ViewHelper.createLayoutParams(-2, (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams11)) {
            ((ConstraintLayoutParams) generateLayoutParams11).bottomToTop = R.id.p02;
        }
        ViewHelper.prepareView(space);
        if (space.getParent() == null) {
            interceptingConstraintLayout.addView(space, generateLayoutParams11);
        }
        // p02 sits directly above the pcd barrier, with its end aligned to f4d. The ozd stub is
        // placed beneath it through topToBottom p02.
        FrameLayout frameLayout2 = new FrameLayout(context);
        frameLayout2.setId(R.id.p02);
        MarginLayoutParams generateLayoutParams12 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams12)) {
            ((ConstraintLayoutParams) generateLayoutParams12).bottomToTop = R.id.pcd;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams12)) {
            ((ConstraintLayoutParams) generateLayoutParams12).endToEnd = R.id.f4d;
        }
        ViewHelper.prepareView(frameLayout2);
        if (frameLayout2.getParent() == null) {
            interceptingConstraintLayout.addView(frameLayout2, generateLayoutParams12);
        }
        // setInflatedId(-1) passes the platform's NO_ID, so an inflated view keeps whatever id its
        // own layout gives it. This call comes after the params are built but before the stub is
        // added, and that order does not matter because it changes only the stub itself.
        ViewStub viewStub6 = new ViewStub(context);
        viewStub6.setId(R.id.ozd);
        MarginLayoutParams generateLayoutParams13 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams13)) {
            ((ConstraintLayoutParams) generateLayoutParams13).topToBottom = R.id.p02;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams13)) {
            ((ConstraintLayoutParams) generateLayoutParams13).endToEnd = R.id.f4d;
        }
        viewStub6.setInflatedId(-1);
        ViewHelper.prepareView(viewStub6);
        if (viewStub6.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub6, generateLayoutParams13);
        }
        // This stub's top is aligned to user_name, an id that appears only after the user_name
        // stub has been inflated. Its start constraint is 0 rather than a sibling id.
        ViewStub viewStub7 = new ViewStub(context);
        viewStub7.setId(R.id.drx);
        viewStub7.setInflatedId(R.id.drw);
        MarginLayoutParams generateLayoutParams14 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams14)) {
            ((ConstraintLayoutParams) generateLayoutParams14).startToStart = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams14)) {
            ((ConstraintLayoutParams) generateLayoutParams14).topToTop = R.id.user_name;
        }
        ViewHelper.prepareView(viewStub7);
        if (viewStub7.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub7, generateLayoutParams14);
        }
        // This barrier has a top direction and lists both pcc, the stub's own id, and lay, its
        // inflated id. It therefore follows the top of that bottom section both before and after
        // the stub is inflated, and p02 stacks on it.
        BarrierLine barrierLine2 = new BarrierLine(context);
        barrierLine2.setId(R.id.pcd);
        MarginLayoutParams generateLayoutParams15 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        new AppContextHolder6();
        AppContextHolder6.bindAttribute("app:barrierDirection", new AttrValue.StringValue("top"), barrierLine2);
        barrierLine2.setReferencedIds(new int[]{R.id.pcc, R.id.lay});
        ViewHelper.prepareView(barrierLine2);
        if (barrierLine2.getParent() == null) {
            interceptingConstraintLayout.addView(barrierLine2, generateLayoutParams15);
        }
        // pcc is full width (-1). Its bottom, start and end constraints are all 0 rather than
        // sibling ids, and it has a 12dp end margin.
        ViewStub viewStub8 = new ViewStub(context);
        viewStub8.setId(R.id.pcc);
        viewStub8.setInflatedId(R.id.lay);
        MarginLayoutParams generateLayoutParams16 = ViewHelper.createLayoutParams(-1, -2, interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams16)) {
            ((ConstraintLayoutParams) generateLayoutParams16).bottomToBottom = 0;
        }
        if (MarginLayoutParams.class.isInstance(generateLayoutParams16)) {
            MarginLayoutParams lp6 = (MarginLayoutParams) generateLayoutParams16;
            int dimension6 = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
            lp6.setMarginEnd(dimension6);
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams16)) {
            ((ConstraintLayoutParams) generateLayoutParams16).endToEnd = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams16)) {
            ((ConstraintLayoutParams) generateLayoutParams16).startToStart = 0;
        }
        ViewHelper.prepareView(viewStub8);
        if (viewStub8.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub8, generateLayoutParams16);
        }
        // kvt is wrap-sized. Its top and start constraints are 0 rather than sibling ids, and it
        // has a 12dp start margin.
        ViewStub viewStub9 = new ViewStub(context);
        viewStub9.setId(R.id.kvt);
        viewStub9.setInflatedId(R.id.kvs);
        MarginLayoutParams generateLayoutParams17 = ViewHelper.createLayoutParams(-2, -2, interceptingConstraintLayout);
        if (MarginLayoutParams.class.isInstance(generateLayoutParams17)) {
            MarginLayoutParams lp7 = (MarginLayoutParams) generateLayoutParams17;
            int dimension7 = (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics());
            lp7.setMarginStart(dimension7);
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams17)) {
            ((ConstraintLayoutParams) generateLayoutParams17).topToTop = 0;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams17)) {
            ((ConstraintLayoutParams) generateLayoutParams17).startToStart = 0;
        }
        ViewHelper.prepareView(viewStub9);
        if (viewStub9.getParent() == null) {
            interceptingConstraintLayout.addView(viewStub9, generateLayoutParams17);
        }
        // kwi has a -2dp elevation, kept as a float (for example -5.25 at density 2.625). Its size
        // is 0px in both directions. Its top, bottom and start constraints name f4d, and its end
        // constraint is 0 with an 8dp end margin, so its extent comes only from those constraints.
        View view = new View(context);
        view.setId(R.id.kwi);
        view.setElevation(TypedValue.applyDimension(1, -2.0f, resources.getDisplayMetrics()));
        MarginLayoutParams generateLayoutParams18 = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), interceptingConstraintLayout);
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams18)) {
            ((ConstraintLayoutParams) generateLayoutParams18).topToTop = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams18)) {
            ((ConstraintLayoutParams) generateLayoutParams18).bottomToBottom = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams18)) {
            ((ConstraintLayoutParams) generateLayoutParams18).startToStart = R.id.f4d;
        }
        if (ConstraintLayoutParams.class.isInstance(generateLayoutParams18)) {
            ((ConstraintLayoutParams) generateLayoutParams18).endToEnd = 0;
        }
        if (MarginLayoutParams.class.isInstance(generateLayoutParams18)) {
            MarginLayoutParams lp8 = (MarginLayoutParams) generateLayoutParams18;
            int dimension8 = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
            lp8.setMarginEnd(dimension8);
        }
        ViewHelper.prepareView(view);
        if (view.getParent() == null) {
            interceptingConstraintLayout.addView(view, generateLayoutParams18);
        }
        // The root is prepared only after all its children are in place, and only then given its
        // params. It is added to the parent only when a parent exists and attachToRoot is true.
        // Otherwise the root is returned unattached, still carrying params built for that parent.
        ViewHelper.prepareView(interceptingConstraintLayout);
        ViewUtils.applyLayoutParams(interceptingConstraintLayout, generateLayoutParams);
        if (parent != null && attachToRoot) {
            parent.addView(interceptingConstraintLayout);
        }
        return interceptingConstraintLayout;
    }
}
