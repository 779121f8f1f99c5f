/*
 * Builds a feed screen's view tree in code: a FeedSwipeRefreshLayout root holds a FeedRootLayout,
 * which stacks a centred frame, a vertical column around a VerticalViewPager, several lazily
 * inflated ViewStubs, an inflated layout, a container, a themed StatusView and a hidden frame.
 * Each view is created, given an id and layout params, then added to its parent. Inner groups are
 * filled before they are attached. Gravity on params whose class comes from
 * ViewHelper.createParams is set through isInstance checks. The root is added to viewGroup only
 * when attach is true, and is returned either way.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;
import app.ui.ContainerView;
import app.ui.FeedRootLayout;
import app.ui.StatusView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout;

import binder.FixedHeightBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

public class common_feed_fragment_feed_base_opt implements ViewFactory {
    /**
     * Returns the swipe-refresh root; viewGroup supplies the root's params and becomes its parent
     * only when attach is true, so attach false yields a detached tree.
     */
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup, final boolean attach) {
        Resources resources = context.getResources();
        // Get view param
        FeedSwipeRefreshLayout view2 = new FeedSwipeRefreshLayout(context, null);
        view2.setId(R.id.u3x);
        // While the root is shown in a visible window, the screen will not turn off on its own.
        view2.setKeepScreenOn(true);
        // The root's params are built against viewGroup here but applied only at the very end,
        // after the whole tree exists.
        MarginLayoutParams result = ViewHelper.createParams(-1, -1, viewGroup);
        MarginLayoutParams pz_dj = result;

        // Get view param
        FeedRootLayout view3 = new FeedRootLayout(context, null);
        view3.setId(R.id.od5);
        // The ed theme attribute is resolved to a color, with 0 (transparent) when the theme lacks
        // it. The TypedArray is recycled right after its single read. The same lookup repeats for
        // each tinted view below.
        TypedArray tArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        view3.setBackgroundColor(tArray.getColor(0, 0));
        tArray.recycle();
        MarginLayoutParams pz_yfh = ViewHelper.createParams(-1, -1,view2);

        // Get view param
        View view4 = new FrameLayout(context);
        view4.setId(R.id.i10);
        Class<LinearLayout.LayoutParams> cls = LinearLayout.LayoutParams.class;
        MarginLayoutParams pz2 = ViewHelper.createParams(-1, -1, view3);
        // Gravity 1 (center_horizontal) is written through whichever of the three LayoutParams
        // classes the object turns out to be; a class matching none of them keeps its default
        // gravity.
        if (cls.isInstance(pz2)) {
            ((LinearLayout.LayoutParams) pz2).gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pz2)) {
            ((FrameLayout.LayoutParams) pz2).gravity = 1;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pz2)) {
            ((GravityFrameLayout.LayoutParams) pz2).gravity = 1;
        }
        // Add view
        ViewHelper.detachFromParent(view4);
        if (view4.getParent() == null) view3.addView(view4,pz2);

        // Get view param
        View view5 = new LinearLayout(context);
        // Vertical column holding, top to bottom, a zero-height strip, the pager wrapper, an
        // overlapping stub and another zero-height strip.
        view5.setId(R.id.viewpager_container);
        ((LinearLayout)view5).setOrientation(1);
        MarginLayoutParams pz_jh = ViewHelper.createParams(-1, -1,view3);

        // Get view param
        View view6 = new View(context);
        view6.setId(R.id.zlc);
        TypedArray tArray2 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        view6.setBackgroundColor( tArray2.getColor(0, 0));
        tArray2.recycle();
        // Unit 1 is dip, and 0 dp is 0 px at any density, so this strip has no height but keeps
        // its id and background in the tree.
        LinearLayout.LayoutParams result2 = new LinearLayout.LayoutParams(-1, (int) android.util.TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        LinearLayout.LayoutParams pz_hcj = result2;

        ViewHelper.detachFromParent(view6);
        if (view6.getParent() == null) ((LinearLayout)view5).addView(view6,pz_hcj);

        // Get view param
        View view7 = new FrameLayout(context);
        view7.setId(R.id.view_pager_layout_wrapper);
        Class<LinearLayout.LayoutParams> cls2 = LinearLayout.LayoutParams.class;
        // pz_hcj now points to a new object, while view6 keeps its own. Height 0 with weight 1
        // lets the wrapper take whatever height the column has left. For a 1920 px column with
        // zero-height strips and a stub of zero net size, that is all 1920 px.
        pz_hcj = new LinearLayout.LayoutParams(-1, (int) android.util.TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        if (cls2.isInstance(pz_hcj)) {
            ((LinearLayout.LayoutParams) pz_hcj).weight = 1;
        }
        if (LinearLayout.LayoutParams.class.isInstance(pz_hcj)) {
            ((LinearLayout.LayoutParams) pz_hcj).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pz_hcj)) {
            ((FrameLayout.LayoutParams) (Object) pz_hcj).gravity = 48;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pz_hcj)) {
            ((GravityFrameLayout.LayoutParams) (Object) pz_hcj).gravity = 48;
        }

        // Get view param
        View view8 = new FrameLayout(context);
        view8.setId(R.id.wgx);
        // findViewWithTag can locate this frame by its tag string. It starts GONE (visibility 8),
        // so it takes no space until shown.
        view8.setTag("single_surface_view_container_object_tag");
        ViewUtils.setVisibility(8, view8);
        FrameLayout.LayoutParams pz_lifwa = new FrameLayout.LayoutParams(-1, -1);
        ViewHelper.detachFromParent(view8);
        if (view8.getParent() == null) ((FrameLayout)view7).addView(view8,pz_lifwa);

        //VerticalViewPager
        View view9 = new VerticalViewPager(context);
        // Added after the hidden frame, the pager is drawn above it; both fill the wrapper.
        view9.setId(R.id.viewpager);
        Class<LinearLayout.LayoutParams> cls3 = LinearLayout.LayoutParams.class;
        pz_lifwa = new FrameLayout.LayoutParams(-1, -1);
        if (cls3.isInstance(pz_lifwa)) {
            ((LinearLayout.LayoutParams) (Object) pz_lifwa).gravity = 48;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pz_lifwa)) {
            ((FrameLayout.LayoutParams) pz_lifwa).gravity = 48;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pz_lifwa)) {
            ((GravityFrameLayout.LayoutParams) (Object) pz_lifwa).gravity = 48;
        }
        ViewHelper.detachFromParent(view9);
        if (view9.getParent() == null) ((FrameLayout)view7).addView(view9,pz_lifwa);

        // The wrapper joins the column only after its two children, landing between the first
        // strip and the stub.
        ViewHelper.detachFromParent(view7);
        if (view7.getParent() == null) ((LinearLayout)view5).addView(view7,pz_hcj);

        View view10 = new ViewStub(context);
        // When inflated, the stub is replaced by layout b84, whose root gets id pyn and takes over
        // the stub's column params.
        view10.setId(R.id.pyo);
        ((ViewStub)view10).setInflatedId(R.id.pyn);
        ((ViewStub)view10).setLayoutResource(R.layout.b84);
        // Height and top margin cancel out. At density 2.0, 54 dp gives a 108 px height and a -108
        // px margin, so the stub adds no net height and overlaps the bottom 108 px of the wrapper
        // above.
        MarginLayoutParams result3 = new LinearLayout.LayoutParams(-1, (int) android.util.TypedValue.applyDimension(1, 54.0f, resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(result3)) {
            result3.topMargin = (int) android.util.TypedValue.applyDimension(1, -54.0f, resources.getDisplayMetrics());
        }
        ViewHelper.detachFromParent(view10);
        if (view10.getParent() == null) ((LinearLayout)view5).addView(view10, result3);

        View view11 = new View(context);
        view11.setId(R.id.cn_);
        TypedArray tArray3 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.ed});
        view11.setBackgroundColor(tArray3.getColor(0, 0));
        tArray3.recycle();
        // A final zero-height strip closes the column below the stub.
        LinearLayout.LayoutParams result4 = new LinearLayout.LayoutParams(-1, (int) android.util.TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()));
        ViewHelper.detachFromParent(view11);
        if (view11.getParent() == null) ((LinearLayout)view5).addView(view11,result4);

        // The column enters the root layout after all four children, using params built against
        // view3 earlier.
        ViewHelper.detachFromParent(view5);
        if (view5.getParent() == null) ((FeedRootLayout)view3).addView(view5,pz_jh);

        // Stub whose id is given as a raw resource value
        ViewStub view12 = new ViewStub(context);
        // The id is a literal integer. setInflatedId(-1), which is View.NO_ID, leaves an inflated
        // view's own id unchanged.
        view12.setId(2131402390);
        Class<LinearLayout.LayoutParams> cls_stub = LinearLayout.LayoutParams.class;
        MarginLayoutParams pz_stub = ViewHelper.createParams(-2, -2, view3);
        // Gravity 8388693 is bottom|end. With the 47 dp bottom margin, the stub sits in the
        // bottom-end corner, 94 px above the bottom edge at density 2.0.
        if (cls_stub.isInstance(pz_stub)) {
            ((LinearLayout.LayoutParams) pz_stub).gravity = 8388693;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pz_stub)) {
            ((FrameLayout.LayoutParams) pz_stub).gravity = 8388693;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pz_stub)) {
            ((GravityFrameLayout.LayoutParams) pz_stub).gravity = 8388693;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(pz_stub)) {
            pz_stub.bottomMargin = (int) android.util.TypedValue.applyDimension(1, 47.0f, resources.getDisplayMetrics());
        }
        view12.setInflatedId(-1);
        ViewHelper.detachFromParent(view12);
        if (view12.getParent() == null) view3.addView(view12, pz_stub);

        ViewStub view13 = new ViewStub(context);
        // This stub and the next are full-width, wrap-content placeholders for layouts b82 and
        // b83; each takes its inflated id once inflated.
        view13.setId(R.id.gg2);
        view13.setInflatedId(R.id.gg1);
        view13.setLayoutResource(R.layout.b82);
        MarginLayoutParams pz_vgy = ViewHelper.createParams(-1, -2, view3);
        ViewHelper.detachFromParent(view13);
        if (view13.getParent() == null) view3.addView(view13, pz_vgy);

        ViewStub view16 = new ViewStub(context);
        view16.setId(R.id.ggg);
        view16.setInflatedId(R.id.ggf);
        view16.setLayoutResource(R.layout.b83);
        MarginLayoutParams pz_our = ViewHelper.createParams(-1, -2, view3);
        ViewHelper.detachFromParent(view16);
        if (view16.getParent() == null) view3.addView(view16, pz_our);

        ViewStub view14 = new ViewStub(context);
        view14.setId(R.id.a25);
        view14.setInflatedId(R.id.a24);
        view14.setLayoutResource(R.layout.b5o);
        // getDimension already returns pixels. The horizontally centered stub is then pushed down
        // by the c3 dimension, truncated to whole pixels by the int cast.
        view14.setElevation(resources.getDimension(R.dimen.uo));
        Class<LinearLayout.LayoutParams> cls4 = LinearLayout.LayoutParams.class;
        MarginLayoutParams pz_nei = ViewHelper.createParams(-2, -2,view3);
        if (cls4.isInstance(pz_nei)) {
            ((LinearLayout.LayoutParams) pz_nei).gravity = 1;
        }
        if (FrameLayout.LayoutParams.class.isInstance(pz_nei)) {
            ((FrameLayout.LayoutParams) pz_nei).gravity = 1;
        }
        if (app.ui.GravityFrameLayout.LayoutParams.class.isInstance(pz_nei)) {
            ((GravityFrameLayout.LayoutParams) pz_nei).gravity = 1;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(pz_nei)) {
            pz_nei.topMargin = (int) resources.getDimension(R.dimen.c3);
        }
        ViewHelper.detachFromParent(view14);
        if (view14.getParent() == null) view3.addView(view14, pz_nei);

        // Layout b80 is inflated straight into the root with attach true, so its views follow the
        // four stubs and precede the container; by default a ViewGroup draws later children above
        // earlier ones.
        ViewInflater.inflate(context, R.layout.b80, (ViewGroup) view3, true, 0);

        View view15 = new ContainerView(context);
        view15.setId(R.id.g6j);
        Class<RelativeLayout.LayoutParams> cls_pos = RelativeLayout.LayoutParams.class;
        MarginLayoutParams pz = ViewHelper.createParams(-1, -1, view3);
        // Rule 13 with -1 is CENTER_IN_PARENT set to true. It is applied only if createParams
        // returned RelativeLayout params; otherwise the container simply fills the root.
        if (cls_pos.isInstance(pz)) {
            ((RelativeLayout.LayoutParams) pz).addRule(13, -1);
        }
        // Add container to parent
        ViewHelper.detachFromParent(view15);
        if (view15.getParent() == null) view3.addView(view15,pz);

        // Wrapping the context with style y0 gives the StatusView that style's theme, while the
        // rest of the tree keeps the caller's theme.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.y0);

        Resources themedResources = themedContext.getResources();
        StatusView view17 = new StatusView(themedContext);
        view17.setId(R.id.tux_status_view);
        Class<ViewGroup.MarginLayoutParams> cls5 = ViewGroup.MarginLayoutParams.class;
        pz = ViewHelper.createParams(-1, -1, view3);
        if (cls5.isInstance(pz)) {
            // The margins leave 112 dp above and 115 dp below. At density 3.0 that is 336 px and
            // 345 px, so in a 2400 px root the view gets 1719 px.
            pz.topMargin = (int) android.util.TypedValue.applyDimension(1, 112.0f, themedResources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(pz)) {
            pz.bottomMargin = (int) android.util.TypedValue.applyDimension(1, 115.0f, themedResources.getDisplayMetrics());
        }
        // StatusView

        new FixedHeightBinder();
        // The fixed_height attribute key is bound to the status view before it is added to the
        // root.
        FixedHeightBinder.bind(new AttrValue.Key("fixed_height"), view17);

        ViewHelper.detachFromParent(view17);
        if (view17.getParent() == null) view3.addView(view17,pz);

        // Get view param
        View view18 = new FrameLayout(context);
        view18.setId(R.id.y64);
        // As the last child of the root, this full-size frame is drawn after the others once it is
        // made visible; it starts GONE.
        ViewUtils.setVisibility(8, view18);
        pz = ViewHelper.createParams(-1, -1, view3);
        ViewHelper.detachFromParent(view18);
        if (view18.getParent() == null) view3.addView(view18,pz);

        // Fill parent layout
        ViewHelper.detachFromParent(view3);
        // The root layout enters the swipe-refresh view only when fully built, with the params
        // made against view2 near the top.
        if (view3.getParent() == null) view2.addView(view3,pz_yfh);

        ViewHelper.detachFromParent(view2);
        // pz_dj goes on the root first because addView(View) without params keeps a child's
        // existing params; with attach false, the caller gets the root already carrying them.
        ViewUtils.applyLayoutParams(view2, pz_dj);
        // Call add root to parent
        if (viewGroup!= null && attach) viewGroup.addView(view2);
        return view2;
    }
}
