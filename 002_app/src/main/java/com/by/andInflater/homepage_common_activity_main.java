/*
 * Builds a full-screen frame whose children stack in adding order. From bottom to top they are a
 * pager filling the screen, a bottom bar drawn by a primary inflater, an inflated layer, five
 * full-size view stubs, and a second bottom bar drawn by a secondary inflater. The stubs cost
 * nothing until inflated, and each then puts its layout into the same full-size slot, above the
 * pager and the first bar. The root joins the caller's parent only when inflate is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.InflaterView;
import app.ui.PagerView;
import app.ui.PrimaryBottomInflater;
import app.ui.SecondaryBottomInflater;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import helper.ViewHelper;

import online.lihon.tiktok.R;

public class homepage_common_activity_main implements ViewFactory {

    @Override
    public final View createView(final Context context, ViewGroup parent, boolean inflate) {
        final Resources res = context.getResources();
        FrameLayout view = new FrameLayout(context);
        view.setId(R.id.jiv);
        final ViewGroup.MarginLayoutParams rootParams = ViewHelper.generateLayoutParams(-1, -1, parent);
        // The pager is added first, so every later child draws above it.
        View pagerView = new PagerView(context, null);
        pagerView.setId(R.id.viewpager);
        final FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.finishInflate(pagerView);
        if (pagerView.getParent() == null) {
            view.addView(pagerView, pagerParams);
        }
        InflaterView inflaterView = new InflaterView(context);
        inflaterView.setId(R.id.olp);
        // The bar's content comes from the inflater object set here. Its height is a dimension
        // resource, and bottom gravity keeps it on the frame's bottom edge.
        inflaterView.setInflater(new PrimaryBottomInflater());
        final FrameLayout.LayoutParams inflaterParams = new FrameLayout.LayoutParams(-1, (int)res.getDimension(R.dimen.a6n));
        if (LinearLayout.LayoutParams.class.isInstance(inflaterParams)) ((LinearLayout.LayoutParams) (Object) inflaterParams).gravity = Gravity.BOTTOM;
        if (inflaterParams instanceof FrameLayout.LayoutParams) inflaterParams.gravity = Gravity.BOTTOM;
        if (GravityFrameLayout.LayoutParams.class.isInstance(inflaterParams)) ((GravityFrameLayout.LayoutParams) (Object) inflaterParams).gravity = Gravity.BOTTOM;
        if (inflaterView.getParent() == null) {
            view.addView(inflaterView, inflaterParams);
        }
        // Added without params, so this layer keeps whatever layout params its inflation produced,
        // or the frame's defaults if none.
        View inflaterView2 = ViewInflater.inflate(context, R.layout.cfv, view, false, R.layout.cfg);
        if (inflaterView2.getParent() == null) {
            view.addView(inflaterView2);
        }
        // A ViewStub is invisible and zero-sized until inflate is called. It then replaces itself
        // at this index with its layout, passing on these MATCH_PARENT params.
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.aa2);
        viewStub.setLayoutResource(R.layout.b61);
        final FrameLayout.LayoutParams stubParams = new FrameLayout.LayoutParams(-1, -1);
        // NO_ID leaves the inflated layout's root with its own id instead of assigning a new one.
        // Once the stub is replaced, a lookup by the stub's id no longer finds it.
        viewStub.setInflatedId(View.NO_ID);
        ViewHelper.finishInflate(viewStub);
        if (viewStub.getParent() == null) {
            view.addView(viewStub, stubParams);
        }
        // This stub gets no layout resource here, so one must be set before inflate is called,
        // which otherwise throws.
        ViewStub viewStub2 = new ViewStub(context);
        viewStub2.setId(R.id.a_t);
        final FrameLayout.LayoutParams stubParams2 = new FrameLayout.LayoutParams(-1, -1);
        viewStub2.setInflatedId(View.NO_ID);
        ViewHelper.finishInflate(viewStub2);
        if (viewStub2.getParent() == null) {
            view.addView(viewStub2, stubParams2);
        }
        ViewStub viewStub3 = new ViewStub(context);
        viewStub3.setId(R.id.aa0);
        viewStub3.setLayoutResource(R.layout.cfh);
        final FrameLayout.LayoutParams stubParams3 = new FrameLayout.LayoutParams(-1, -1);
        viewStub3.setInflatedId(View.NO_ID);
        ViewHelper.finishInflate(viewStub3);
        if (viewStub3.getParent() == null) {
            view.addView(viewStub3, stubParams3);
        }
        ViewStub viewStub4 = new ViewStub(context);
        viewStub4.setId(R.id.ewq);
        viewStub4.setLayoutResource(R.layout.b71);
        final FrameLayout.LayoutParams stubParams4 = new FrameLayout.LayoutParams(-1, -1);
        viewStub4.setInflatedId(View.NO_ID);
        ViewHelper.finishInflate(viewStub4);
        if (viewStub4.getParent() == null) {
            view.addView(viewStub4, stubParams4);
        }
        ViewStub viewStub5 = new ViewStub(context);
        viewStub5.setId(R.id.l8e);
        viewStub5.setLayoutResource(R.layout.dj2);
        final FrameLayout.LayoutParams stubParams5 = new FrameLayout.LayoutParams(-1, -1);
        viewStub5.setInflatedId(View.NO_ID);
        ViewHelper.finishInflate(viewStub5);
        if (viewStub5.getParent() == null) {
            view.addView(viewStub5, stubParams5);
        }
        InflaterView inflaterView3 = new InflaterView(context);
        inflaterView3.setId(R.id.gqi);
        inflaterView3.setInflater(new SecondaryBottomInflater());
        // The second bottom bar is added last, so it draws above the pager, the first bar and any
        // inflated stub content; its height comes from a separate dimension.
        final FrameLayout.LayoutParams inflaterParams2 = new FrameLayout.LayoutParams(-1, (int)res.getDimension(R.dimen.tw));
        if (LinearLayout.LayoutParams.class.isInstance(inflaterParams2)) ((LinearLayout.LayoutParams) (Object) inflaterParams2).gravity = Gravity.BOTTOM;
        if (inflaterParams2 instanceof FrameLayout.LayoutParams) inflaterParams2.gravity = Gravity.BOTTOM;
        if (GravityFrameLayout.LayoutParams.class.isInstance(inflaterParams2)) ((GravityFrameLayout.LayoutParams) (Object) inflaterParams2).gravity = Gravity.BOTTOM;
        if (inflaterView3.getParent() == null) {
            view.addView(inflaterView3, inflaterParams2);
        }
        ViewHelper.finishInflate(view);
        ViewUtils.applyLayoutParams(view, rootParams);
        if (parent != null && inflate){
            parent.addView(view);
        }
        return view;
    }
}
