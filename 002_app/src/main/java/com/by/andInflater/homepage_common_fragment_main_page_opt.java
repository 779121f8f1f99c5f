/*
 * Builds the home page view tree in code instead of from XML. A full-size FragmentTabHost root
 * holds a full-size VideoSeekBarMaskView, which in turn stacks twelve children: a bottom line, a
 * bottom bar, seek-bar pieces, three view stubs and two top tab containers. Two more InflaterView
 * overlays are then added directly to the root. Each child goes through the same steps: create it,
 * give it an id, build layout params against its future parent, set gravity and margins, then
 * attach it only if it has no parent yet. The mask view joins the root only after all its children
 * are in, and the root joins the caller's group only on request.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.InflaterView;
import ui.LineInflater;
import ui.MaskInflater;
import ui.DurationInflater;
import ui.SeekBarInflater;
import ui.ThumbInflater;
import ui.OverlayInflater;
import ui.BarHost;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView;
import com.ss.android.ugc.aweme.ui.FragmentTabHost;

import layout.LayoutHelper;

import online.lihon.tiktok.R;

/**
 * Has no fields, so each createView call builds a fresh tree and one instance can be reused.
 */
public class homepage_common_fragment_main_page_opt implements ViewFactory {
    /**
     * Returns the FragmentTabHost root whether or not it was attached. viewGroup may be null; it
     * is then only passed to LayoutHelper.createLayoutParams and nothing is attached to it.
     */
    @Override
    public final View createView(Context context, ViewGroup viewGroup, boolean addToViewGroup) {
        Resources resources = context.getResources();
        FragmentTabHost fragmentTabHost3 = new FragmentTabHost(context);
        fragmentTabHost3.setId(R.id.omp);
        // Built against the caller's group now, but applied to the root only near the end through
        // ViewUtils.setLayoutParams, after every child is in place.
        ViewGroup.MarginLayoutParams fragmentTabHost3Params = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                viewGroup
        );

        // Created with a null AttributeSet, so no XML attributes apply. This view parents most
        // children below and is attached to fragmentTabHost3 only after all of them have been
        // added.
        VideoSeekBarMaskView videoSeekBarMaskView = new VideoSeekBarMaskView(context, null);
        videoSeekBarMaskView.setId(R.id.om9);
        // Passing null removes any background, so the mask view draws none of its own.
        videoSeekBarMaskView.setBackgroundDrawable(null);
        // Built against fragmentTabHost3 here, even though the mask view is added to the tab host
        // much later, after its own children.
        ViewGroup.MarginLayoutParams videoSeekBarMaskViewParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                fragmentTabHost3
        );
        // building overlayViewContainerView
        View overlayViewContainerView = new FrameLayout(context);
        // First child added to the mask view; every later addView appends after it in child order.
        overlayViewContainerView.setId(R.id.y37);
        ViewGroup.MarginLayoutParams overlayViewContainerViewParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                videoSeekBarMaskView
        );
        LayoutHelper.prepare(overlayViewContainerView);
        // addView throws IllegalStateException for a view that already has a parent, so each
        // attach in this method is guarded by this getParent() check.
        if ((overlayViewContainerView.getParent() == null)) {
            videoSeekBarMaskView.addView(overlayViewContainerView, overlayViewContainerViewParams);
        }
        View sliderView = new View(context);
        sliderView.setId(R.id.cnf);
        // Reads a color from the current theme. getColor falls back to 0 (fully transparent) when
        // the theme does not define the attribute.
        int[] resId = new int[] {R.attr.a01};
        TypedArray a = context.getTheme().obtainStyledAttributes(resId);
        sliderView.setBackgroundColor(a.getColor(0, 0));
        // recycle returns the TypedArray for reuse, so it must come after the color is read, and
        // the array must not be used afterwards.
        a.recycle();
        // The height is 0.5dp truncated by the int cast; at density 3.0 that is 1.5 px, stored as
        // 1 px.
        ViewGroup.MarginLayoutParams sliderViewParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.getDisplayMetrics()),
                videoSeekBarMaskView
        );
        // gravity is only set on the params types that support it
        if (LinearLayout.LayoutParams.class.isInstance(sliderViewParams)) {
            ((LinearLayout.LayoutParams) sliderViewParams).gravity = 80;
        }
        // Only the branch whose class matches the actual params type takes effect. 80 is
        // Gravity.BOTTOM, which pins the line to the bottom edge.
        if (FrameLayout.LayoutParams.class.isInstance(sliderViewParams)) {
            ((FrameLayout.LayoutParams) sliderViewParams).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(sliderViewParams)) {
            ((GravityFrameLayout.LayoutParams) sliderViewParams).gravity = 80;
        }
        // This check is true whenever the params are non-null, since the variable is declared as
        // MarginLayoutParams. The 47dp bottom margin lifts the line off the bottom edge, e.g. 94
        // px at density 2.0.
        if (ViewGroup.MarginLayoutParams.class.isInstance(sliderViewParams)) {
            sliderViewParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.0f, resources.getDisplayMetrics());
        }
        LayoutHelper.prepare(sliderView);
        if ((sliderView.getParent() == null)) {
            videoSeekBarMaskView.addView(sliderView, sliderViewParams);
        }
        // The stub holds only the R.layout.cfj resource id. That layout is inflated later, when
        // the stub is inflated or made visible, and at that point the stub is replaced in its
        // parent.
        ViewStub tiktokHostNavViewStub = new ViewStub(context);
        tiktokHostNavViewStub.setId(R.id.fbx);
        tiktokHostNavViewStub.setLayoutResource(R.layout.cfj);
        ViewGroup.MarginLayoutParams tiktokHostNavViewStubParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                videoSeekBarMaskView
        );
        // 8388693 is Gravity.BOTTOM | Gravity.END, so the stub sits in the bottom end corner and
        // switches sides under a right-to-left layout direction.
        if (LinearLayout.LayoutParams.class.isInstance(tiktokHostNavViewStubParams)) {
            ((LinearLayout.LayoutParams) tiktokHostNavViewStubParams).gravity = 8388693;
        }
        if (FrameLayout.LayoutParams.class.isInstance(tiktokHostNavViewStubParams)) {
            ((FrameLayout.LayoutParams) tiktokHostNavViewStubParams).gravity = 8388693;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(tiktokHostNavViewStubParams)) {
            ((GravityFrameLayout.LayoutParams) tiktokHostNavViewStubParams).gravity = 8388693;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tiktokHostNavViewStubParams)) {
            tiktokHostNavViewStubParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, resources.getDisplayMetrics());
        }
        // The 13dp end margin keeps the stub off the end edge; at density 2.0 it is 26 px, and the
        // 45dp bottom margin becomes 90 px.
        if (ViewGroup.MarginLayoutParams.class.isInstance(tiktokHostNavViewStubParams)) {
            tiktokHostNavViewStubParams.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0f, resources.getDisplayMetrics()));
        }
        // -1 is View.NO_ID, so the inflated layout keeps the id of its own root instead of being
        // given a new one.
        tiktokHostNavViewStub.setInflatedId(-1);
        LayoutHelper.prepare(tiktokHostNavViewStub);
        if ((tiktokHostNavViewStub.getParent() == null)) {
            videoSeekBarMaskView.addView(tiktokHostNavViewStub, tiktokHostNavViewStubParams);
        }
        // No margin is set here, so the bar sits flush on the bottom edge. Its height comes from
        // R.dimen.a6n, whose float pixel size the cast truncates.
        View bottomNavigationLayout = new BarHost(context);
        bottomNavigationLayout.setId(R.id.om4);
        ViewGroup.MarginLayoutParams bottomNavigationLayoutParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.a6n),
                videoSeekBarMaskView
        );
        if (LinearLayout.LayoutParams.class.isInstance(bottomNavigationLayoutParams)) {
            ((LinearLayout.LayoutParams) bottomNavigationLayoutParams).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(bottomNavigationLayoutParams)) {
            ((FrameLayout.LayoutParams) bottomNavigationLayoutParams).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(bottomNavigationLayoutParams)) {
            ((GravityFrameLayout.LayoutParams) bottomNavigationLayoutParams).gravity = 80;
        }
        LayoutHelper.prepare(bottomNavigationLayout);
        if ((bottomNavigationLayout.getParent() == null)) {
            videoSeekBarMaskView.addView(bottomNavigationLayout, bottomNavigationLayoutParams);
        }
        // Unlike the plain views, the InflaterView children are attached without a
        // LayoutHelper.prepare call. Each one receives its own new inflater instance.
        InflaterView videoSeekbarNormalMaskView
                = new InflaterView(context);
        videoSeekbarNormalMaskView.setId(R.id.l5v);
        videoSeekbarNormalMaskView.setInflater(new LineInflater());
        ViewGroup.MarginLayoutParams videoSeekbarNormalMaskViewParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.up),
                videoSeekBarMaskView
        );
        if (LinearLayout.LayoutParams.class.isInstance(videoSeekbarNormalMaskViewParams)) {
            ((LinearLayout.LayoutParams) videoSeekbarNormalMaskViewParams).gravity = 80;
        }
        if (FrameLayout.LayoutParams.class.isInstance(videoSeekbarNormalMaskViewParams)) {
            ((FrameLayout.LayoutParams) videoSeekbarNormalMaskViewParams).gravity = 80;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(videoSeekbarNormalMaskViewParams)) {
            ((GravityFrameLayout.LayoutParams) videoSeekbarNormalMaskViewParams).gravity = 80;
        }
        if ((videoSeekbarNormalMaskView.getParent() == null)) {
            videoSeekBarMaskView.addView(videoSeekbarNormalMaskView, videoSeekbarNormalMaskViewParams);
        }

        // No gravity or margin is set on these 99dp-tall params, so the view keeps whatever
        // placement the params type has by default.
        InflaterView videoSeekbarChosenMaskView = new InflaterView(context);
        videoSeekbarChosenMaskView.setId(R.id.video_seek_duration_mask);
        videoSeekbarChosenMaskView.setInflater(new MaskInflater());
        ViewGroup.MarginLayoutParams videoSeekbarChosenMaskViewParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 99.0f, resources.getDisplayMetrics()),
                videoSeekBarMaskView
        );
        if ((videoSeekbarChosenMaskView.getParent() == null)) {
            videoSeekBarMaskView.addView(videoSeekbarChosenMaskView, videoSeekbarChosenMaskViewParams);
        }

        // This view is 240dp tall, anchored bottom-start and raised 116dp, so it spans 116dp to
        // 356dp above the mask view's bottom, e.g. 232 px to 712 px at density 2.0.
        InflaterView videoSeekDuration = new InflaterView(context);
        videoSeekDuration.setId(R.id.video_seek_duration);
        videoSeekDuration.setInflater(new DurationInflater());
        ViewGroup.MarginLayoutParams videoSeekDurationParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240.0f, resources.getDisplayMetrics()), videoSeekBarMaskView);
        if (LinearLayout.LayoutParams.class.isInstance(videoSeekDurationParams)) {
            ((LinearLayout.LayoutParams) videoSeekDurationParams).gravity = 8388691;
        }
        if (FrameLayout.LayoutParams.class.isInstance(videoSeekDurationParams)) {
            ((FrameLayout.LayoutParams) videoSeekDurationParams).gravity = 8388691;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(videoSeekDurationParams)) {
            ((GravityFrameLayout.LayoutParams) videoSeekDurationParams).gravity = 8388691;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(videoSeekDurationParams)) {
            videoSeekDurationParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116.0f, resources.getDisplayMetrics());
        }
        // Four child ids are registered on the InflaterView before it is attached to the mask
        // view.
        videoSeekDuration.addChildId(R.id.fnb);
        videoSeekDuration.addChildId(R.id.fnc);
        videoSeekDuration.addChildId(R.id.ckr);
        videoSeekDuration.addChildId(R.id.zo0);
        if ((videoSeekDuration.getParent() == null)) {
            videoSeekBarMaskView.addView(videoSeekDuration, videoSeekDurationParams);
        }
        InflaterView videoSeekbar = new InflaterView(context);
        videoSeekbar.setId(R.id.video_seek_bar);
        videoSeekbar.setInflater(new SeekBarInflater());
        // 18dp tall, with bottom-start gravity (8388691) and a 36dp bottom margin. It spans 36dp
        // to 54dp above the bottom, below the duration view's 116dp start, so the two do not
        // overlap vertically.
        ViewGroup.MarginLayoutParams videoSeekbarParams = LayoutHelper.createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, resources.getDisplayMetrics()), videoSeekBarMaskView);
        if (LinearLayout.LayoutParams.class.isInstance(videoSeekbarParams)) {
            ((LinearLayout.LayoutParams) videoSeekbarParams).gravity = 8388691;
        }
        if (FrameLayout.LayoutParams.class.isInstance(videoSeekbarParams)) {
            ((FrameLayout.LayoutParams) videoSeekbarParams).gravity = 8388691;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(videoSeekbarParams)) {
            ((GravityFrameLayout.LayoutParams) videoSeekbarParams).gravity = 8388691;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(videoSeekbarParams)) {
            videoSeekbarParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, resources.getDisplayMetrics());
        }
        if ((videoSeekbar.getParent() == null)) {
            videoSeekBarMaskView.addView(videoSeekbar, videoSeekbarParams);
        }

        // A second stub, for R.layout.cfu. 81 is Gravity.BOTTOM | CENTER_HORIZONTAL, so it is
        // centered 44dp above the bottom, and like the first stub it keeps its inflated layout's
        // own id.
        ViewStub refreshLayout = new ViewStub(context);
        refreshLayout.setId(R.id.d4i);
        refreshLayout.setLayoutResource(R.layout.cfu);
        ViewGroup.MarginLayoutParams refreshLayoutParams = LayoutHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, videoSeekBarMaskView);
        if (LinearLayout.LayoutParams.class.isInstance(refreshLayoutParams)) {
            ((LinearLayout.LayoutParams) refreshLayoutParams).gravity = 81;
        }
        if (FrameLayout.LayoutParams.class.isInstance(refreshLayoutParams)) {
            ((FrameLayout.LayoutParams) refreshLayoutParams).gravity = 81;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(refreshLayoutParams)) {
            ((GravityFrameLayout.LayoutParams) refreshLayoutParams).gravity = 81;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(refreshLayoutParams)) {
            refreshLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0f, resources.getDisplayMetrics());
        }
        refreshLayout.setInflatedId(-1);
        LayoutHelper.prepare(refreshLayout);
        if ((refreshLayout.getParent() == null)) {
            videoSeekBarMaskView.addView(refreshLayout, refreshLayoutParams);
        }
        // building topTabContainer
        View topTabContainer = new FrameLayout(context);
        topTabContainer.setId(R.id.q2d);
        ViewGroup.MarginLayoutParams topTabContainerParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                videoSeekBarMaskView
        );
        // 49 is Gravity.TOP | CENTER_HORIZONTAL. With the 112dp top margin, the container starts
        // 112dp below the mask view's top (224 px at density 2.0).
        if (LinearLayout.LayoutParams.class.isInstance(topTabContainerParams)) {
            ((LinearLayout.LayoutParams) topTabContainerParams).gravity = 49;
        }
        if (FrameLayout.LayoutParams.class.isInstance(topTabContainerParams)) {
            ((FrameLayout.LayoutParams) topTabContainerParams).gravity = 49;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(topTabContainerParams)) {
            ((GravityFrameLayout.LayoutParams) topTabContainerParams).gravity = 49;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(topTabContainerParams)) {
            topTabContainerParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112.0f, resources.getDisplayMetrics());
        }
        LayoutHelper.prepare((View) topTabContainer);
        if ((topTabContainer.getParent() == null)) {
            videoSeekBarMaskView.addView(topTabContainer, topTabContainerParams);
        }

        // Building topTabContainer2
        View topTabContainer2 = new FrameLayout(context);
        // Uses the same size, gravity and 112dp top margin as topTabContainer, so the two
        // containers occupy the same spot and differ only by id and by this one coming later in
        // child order.
        topTabContainer2.setId(R.id.azk);

        ViewGroup.MarginLayoutParams topTabContainerParams2 = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                videoSeekBarMaskView);
        if (LinearLayout.LayoutParams.class.isInstance(topTabContainerParams2)) {
            ((LinearLayout.LayoutParams) topTabContainerParams2).gravity = 49;
        }
        if (FrameLayout.LayoutParams.class.isInstance(topTabContainerParams2)) {
            ((FrameLayout.LayoutParams) topTabContainerParams2).gravity = 49;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(topTabContainerParams2)) {
            ((GravityFrameLayout.LayoutParams) topTabContainerParams2).gravity = 49;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(topTabContainerParams2)) {
            topTabContainerParams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112f, resources.getDisplayMetrics());
        }
        LayoutHelper.prepare(topTabContainer2);
        if ((topTabContainer2.getParent() == null)) {
            videoSeekBarMaskView.addView(topTabContainer2, topTabContainerParams2);
        }

        ViewStub sortingEntrance = new ViewStub(context);
        sortingEntrance.setId(R.id.fbh);
        sortingEntrance.setLayoutResource(R.layout.b7b);
        // 8 is the value of View.GONE, passed to ViewUtils.setVisibility before the stub is
        // attached. The stub has MATCH_PARENT on both axes and no gravity.
        ViewUtils.setVisibility(sortingEntrance, 8);
        ViewGroup.MarginLayoutParams sortingEntranceParams = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                videoSeekBarMaskView
        );
        sortingEntrance.setInflatedId(-1);
        LayoutHelper.prepare(sortingEntrance);
        if ((sortingEntrance.getParent() == null)) {
            videoSeekBarMaskView.addView(sortingEntrance, sortingEntranceParams);
        }
        // Attached only now, after its twelve children, so the mask view enters the tab host
        // already populated and comes before the two overlays added next.
        LayoutHelper.prepare(videoSeekBarMaskView);
        if ((videoSeekBarMaskView.getParent() == null)) {
            fragmentTabHost3.addView(videoSeekBarMaskView, videoSeekBarMaskViewParams);
        }
        // A full-size overlay added straight to the tab host. It is separate from the FrameLayout
        // overlayViewContainerView nested inside the mask view.
        InflaterView overlayViewContainer = new InflaterView(context);
        overlayViewContainer.setId(R.id.fnz);
        overlayViewContainer.setInflater(new OverlayInflater());
        ViewGroup.MarginLayoutParams overlayViewContainerParams3 = LayoutHelper.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                fragmentTabHost3);
        if ((overlayViewContainer.getParent() == null)) {
            fragmentTabHost3.addView(overlayViewContainer, overlayViewContainerParams3);
        }

        InflaterView thumbViewContainer = new InflaterView(context);
        thumbViewContainer.setId(R.id.video_seek_thum);
        thumbViewContainer.setInflater(new ThumbInflater());
        // A fixed 88dp by 140dp box, e.g. 176 by 280 px at density 2.0. 17 is Gravity.CENTER, and
        // the 90dp bottom margin is set on top of that centering.
        ViewGroup.MarginLayoutParams thumbViewContainerParams = LayoutHelper.createLayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88.0f, resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140.0f, resources.getDisplayMetrics()),
                fragmentTabHost3
        );
        if (LinearLayout.LayoutParams.class.isInstance(thumbViewContainerParams)) {
            ((LinearLayout.LayoutParams) thumbViewContainerParams).gravity = 17;
        }
        if (FrameLayout.LayoutParams.class.isInstance(thumbViewContainerParams)) {
            ((FrameLayout.LayoutParams) thumbViewContainerParams).gravity = 17;
        }
        if (GravityFrameLayout.LayoutParams.class.isInstance(thumbViewContainerParams)) {
            ((GravityFrameLayout.LayoutParams) thumbViewContainerParams).gravity = 17;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(thumbViewContainerParams)) {
            thumbViewContainerParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, resources.getDisplayMetrics());
        }
        if ((thumbViewContainer.getParent() == null)) {
            fragmentTabHost3.addView(thumbViewContainer, thumbViewContainerParams);
        }
        // The root is prepared and given its params only after the whole subtree is built.
        LayoutHelper.prepare(fragmentTabHost3);
        ViewUtils.setLayoutParams(fragmentTabHost3, fragmentTabHost3Params);
        // addView without params keeps the layout params already set on the root. When viewGroup
        // is null or addToViewGroup is false, the root is returned detached and the caller
        // attaches it.
        if (viewGroup != null && addToViewGroup) {
            viewGroup.addView(fragmentTabHost3);
        }

        return fragmentTabHost3;
    }
}
