/*
 * Builds a view tree in code, rooted at a FragmentTabHost, and returns that root from createView.
 * The tab host gets a VideoSeekBarMaskView holding a content FrameLayout, a thin theme-colored
 * divider, three ViewStubs, a bar host, five InflaterViews each given its own inflater object, and
 * two top-anchored frames. After the mask, the tab host gets two more InflaterViews sized against
 * it. Each child follows the same steps: create it, set an id, build layout params against its
 * future parent, adjust gravity and margins, then add it only if it has no parent. The mask
 * subtree is finished before it is attached, and the root joins viewGroup only on request.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.InflaterView;
import ui.SeekDurationMaskInflater;
import ui.SeekDurationInflater;
import ui.SeekBarInflater;
import ui.MaskInflater;
import ui.ThumbHostInflater;
import ui.SeekThumbInflater;
import ui.ProgressInflater;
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

import util.ViewHelper;

import online.lihon.tiktok.R;

public class homepage_common_fragment_main_page implements ViewFactory {
	/**
	 * Returns the tab host whether or not it was attached. The caller's viewGroup shapes the
	 * root's layout params, and it receives the root as a child only when it is non-null and
	 * attachToParent is true.
	 */
	@Override public final View createView(Context context, ViewGroup viewGroup, boolean attachToParent) {
		Resources res = context.getResources();

		FragmentTabHost tabHost = new FragmentTabHost (context);
		tabHost.setId(R.id.omp);

		// Root params are built against the caller's parent here but applied only at the end, once
		// the tree is complete. -1 is the platform's MATCH_PARENT value for both width and height.
		ViewGroup.MarginLayoutParams _root_lparams = ViewHelper.createLayoutParams(-1, -1, viewGroup);

		VideoSeekBarMaskView maskView = new VideoSeekBarMaskView (context,null);
		maskView.setId(R.id.om9);
		maskView.setBackgroundDrawable(null);

		// Built against tabHost, the mask's eventual parent, although the mask is only added to
		// tabHost after all its own children are in place.
		ViewGroup.MarginLayoutParams maskViewLp = ViewHelper.createLayoutParams(-1, -1, tabHost);

		FrameLayout container = new FrameLayout(context);
		container.setId(R.id.y37);

		ViewGroup.MarginLayoutParams containerLp = ViewHelper.createLayoutParams(-1, -1, maskView);

		// Detaching first means the parent check normally passes. The check matters because
		// addView throws IllegalStateException for a view that already has a parent, and here the
		// add is skipped instead.
		ViewHelper.detachFromParent(container);
		if (container.getParent() == null) {
			maskView.addView(container, containerLp);
		}
		View divider = new View(context);
		divider.setId(R.id.cnf);

		// A one-element attribute array puts the theme's resolved value at index 0, which is why
		// attrIndex stays 0.
		int[] resId = new int[1];
		TypedArray typedArray;
		int attrIndex = 0;

		resId[0] = R.attr.a01;
		typedArray = context.getTheme().obtainStyledAttributes(resId);

		// Falls back to 0, a fully transparent color, when the current theme does not define the
		// attribute.
		divider.setBackgroundColor(typedArray.getColor(attrIndex, 0));

		// The TypedArray is recycled right after its single read, so nothing may be read from it
		// past this point.
		typedArray.recycle();

		// Unit 1 is the platform's density-independent pixel unit, and the int cast truncates. At
		// density 2.0 the height is 0.5 × 2.0 = 1 px, but at density 1.5 it is 0.75, which becomes
		// 0 px.
		ViewGroup.MarginLayoutParams dividerLp = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 0.5f, res.getDisplayMetrics()), maskView);

		// The helper's LayoutParams subclass depends on the parent passed in, so gravity is set on
		// whichever of three known types matched; with none, gravity stays unset. 80 is the
		// platform's bottom gravity.
		if (dividerLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) dividerLp).gravity = 80;
		}

		if (dividerLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) dividerLp).gravity = 80;
		}
		if (dividerLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) dividerLp).gravity = 80;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(dividerLp)) {
			// Lifts the divider 47 dp above the mask's bottom edge, for example 141 px at density
			// 3.0.
			dividerLp.bottomMargin = (int) TypedValue.applyDimension(1, 47f, res.getDisplayMetrics());
		}

		ViewHelper.detachFromParent (divider);
		if (divider.getParent () == null) {
			maskView.addView (divider, dividerLp);
		}

		ViewStub bottomEndStub = new ViewStub (context);
		bottomEndStub.setId (R.id.fbx);
		bottomEndStub.setLayoutResource (R.layout.cfj);
		ViewGroup.MarginLayoutParams bottomEndStubParams = ViewHelper.createLayoutParams (-2, -2, maskView);
		ViewGroup.MarginLayoutParams bottomEndStubLp = bottomEndStubParams;

		// 8388693 is bottom combined with the layout-direction-aware end side, so the stub sits in
		// the bottom-end corner and flips sides in right-to-left layouts.
		if (bottomEndStubLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) bottomEndStubLp).gravity = 8388693;
		}

		if (bottomEndStubLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) bottomEndStubLp).gravity = 8388693;
		}
		if (bottomEndStubLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) bottomEndStubLp).gravity = 8388693;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(bottomEndStubLp)) {
			bottomEndStubLp.bottomMargin = (int) TypedValue.applyDimension(1, 45.0f, res.getDisplayMetrics());
		}
		if (ViewGroup.MarginLayoutParams.class.isInstance(bottomEndStubLp)) {
			ViewGroup.MarginLayoutParams marginLp = bottomEndStubLp;
			// setMarginEnd follows layout direction, matching the end gravity above, so the 13 dp
			// gap stays on the same side as the stub.
			marginLp.setMarginEnd((int) TypedValue.applyDimension(1, 13.0f, res.getDisplayMetrics()));
		}

		// -1 is View.NO_ID, so on inflation the inflated root keeps the id its own layout gives it
		// rather than taking one from the stub.
		bottomEndStub.setInflatedId (-1);

		ViewHelper.detachFromParent (bottomEndStub);
		if (bottomEndStub.getParent () == null) {
			maskView.addView (bottomEndStub, bottomEndStubLp);
		}
		BarHost barHost = new BarHost (context);
		barHost.setId(R.id.om4);

		// getDimension returns pixels as a float, truncated by the cast. The bottom gravity set
		// below pins the bar host to the mask's bottom edge.
		ViewGroup.MarginLayoutParams barHostLp = ViewHelper.createLayoutParams(-1, (int) res.getDimension(R.dimen.a6n), maskView);

		if (barHostLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) barHostLp).gravity = 80;
		}

		if (barHostLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) barHostLp).gravity = 80;
		}
		if (barHostLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) barHostLp).gravity = 80;
		}

		ViewHelper.detachFromParent (barHost);
		if (barHost.getParent() == null) {
			maskView.addView(barHost, barHostLp);
		}
		InflaterView progressView = new InflaterView(context);
		progressView.setId(R.id.l5v);
		progressView.setInflater(new ProgressInflater ());

		ViewGroup.MarginLayoutParams progressLp = ViewHelper.createLayoutParams(-1, (int) res.getDimension(R.dimen.up), maskView);

		if (progressLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) progressLp).gravity = 80;
		}

		if (progressLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) progressLp).gravity = 80;
		}
		if (progressLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) progressLp).gravity = 80;
		}

		// These InflaterViews skip detachFromParent because they were created just above, so their
		// parent is null and the add always happens.
		if (progressView.getParent() == null) {
			maskView.addView(progressView, progressLp);
		}
		InflaterView durationMaskView = new InflaterView(context);
		durationMaskView.setId(R.id.video_seek_duration_mask);
		durationMaskView.setInflater(new SeekDurationMaskInflater ());

		// No gravity or margin is set here, so this 99 dp tall view takes whatever position the
		// mask gives a child with default params.
		ViewGroup.MarginLayoutParams durationMaskLp = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 99f, res.getDisplayMetrics()), maskView);

		if (durationMaskView.getParent() == null) {
			maskView.addView(durationMaskView, durationMaskLp);
		}

		InflaterView durationView = new InflaterView(context);

		durationView.setId(R.id.video_seek_duration);
		durationView.setInflater(new SeekDurationInflater ());

		// 8388691 is bottom combined with the start side. The 240 dp tall area ends 116 dp above
		// the mask's bottom.
		ViewGroup.MarginLayoutParams durationLp = ViewHelper.createLayoutParams(-1, (int) TypedValue.applyDimension(1, 240.0f, res.getDisplayMetrics()), maskView);

		if (durationLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) durationLp).gravity = 8388691;
		}

		if (durationLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) durationLp).gravity = 8388691;
		}
		if (durationLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) durationLp).gravity = 8388691;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(durationLp)) {
			durationLp.bottomMargin = (int) TypedValue.applyDimension(1, 116.0f, res.getDisplayMetrics());
		}

		// Registers four ids on the duration view before it is attached; InflaterView decides what
		// they are used for.
		durationView.addChildId(R.id.fnb);
		durationView.addChildId(R.id.fnc);
		durationView.addChildId(R.id.ckr);
		durationView.addChildId(R.id.zo0);


		if (durationView.getParent() == null) {
			maskView.addView(durationView, durationLp);
		}

		InflaterView seekBarv = new InflaterView (context);

		seekBarv.setId (R.id.video_seek_bar);
		seekBarv.setInflater (new SeekBarInflater ());

		// When the bottom gravity is honored, this 18 dp bar spans from 36 dp to 54 dp above the
		// mask's bottom. That places it below the duration area, whose bottom edge is 116 dp up.
		// At density 2.0 it is 36 px tall with a 72 px margin.
		ViewGroup.MarginLayoutParams seekBarvLayoutP = ViewHelper.createLayoutParams (-1, (int) TypedValue.applyDimension (1, 18, res.getDisplayMetrics ()), maskView);

		if (seekBarvLayoutP instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) seekBarvLayoutP).gravity = 8388691;
		}

		if (seekBarvLayoutP instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) seekBarvLayoutP).gravity = 8388691;
		}
		if (seekBarvLayoutP instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) seekBarvLayoutP).gravity = 8388691;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(seekBarvLayoutP)) {
			seekBarvLayoutP.bottomMargin = (int) TypedValue.applyDimension(1, 36.0f, res.getDisplayMetrics());
		}

		if (seekBarv.getParent () == null) {
			maskView.addView (seekBarv, seekBarvLayoutP);
		}
		InflaterView overlayView = new InflaterView(context);
		overlayView.setId(R.id.a_v);
		overlayView.setInflater(new MaskInflater ());

		// The overlay fills the whole mask and is added after the bottom widgets, so it comes
		// later in the mask's child order.
		ViewGroup.MarginLayoutParams overlayLp = ViewHelper.createLayoutParams(-1, -1, maskView);

		if (overlayView.getParent() == null) {
			maskView.addView(overlayView, overlayLp);
		}

		ViewStub bottomCenterStub = new ViewStub (context);
		bottomCenterStub.setId (R.id.d4i);
		bottomCenterStub.setLayoutResource (R.layout.cfu);


		ViewGroup.MarginLayoutParams bottomCenterStubParams = ViewHelper.createLayoutParams (-2, -2, maskView);
		ViewGroup.MarginLayoutParams bottomCenterStubLp = bottomCenterStubParams;

		// 81 is bottom with horizontal centering, and the 44 dp bottom margin lifts the stub off
		// the edge.
		if (bottomCenterStubLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) bottomCenterStubLp).gravity = 81;
		}

		if (bottomCenterStubLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) bottomCenterStubLp).gravity = 81;
		}
		if (bottomCenterStubLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) bottomCenterStubLp).gravity = 81;
		}
		if (ViewGroup.MarginLayoutParams.class.isInstance(bottomCenterStubLp)) {
			bottomCenterStubLp.bottomMargin = (int) TypedValue.applyDimension(1, 44.0f, res.getDisplayMetrics());
		}

		bottomCenterStub.setInflatedId (-1);

		ViewHelper.detachFromParent (bottomCenterStub);
		if (bottomCenterStub.getParent () == null) {
			maskView.addView (bottomCenterStub, bottomCenterStubLp);
		}

		ViewStub hiddenStub = new ViewStub (context);
		// Uses a literal numeric id instead of an R.id constant.
		hiddenStub.setId (2131402342);
		hiddenStub.setLayoutResource (R.layout.b7b);

		ViewUtils.setVisibility (hiddenStub,View.GONE);

		// No gravity or margins are set: the stub fills the mask and stays GONE until it is
		// inflated.
		ViewGroup.MarginLayoutParams hiddenStubLp = ViewHelper.createLayoutParams(-1,-1,maskView);

		hiddenStub.setInflatedId (-1);

		ViewHelper.detachFromParent (hiddenStub);
		if (hiddenStub.getParent () == null) {
			maskView.addView (hiddenStub, hiddenStubLp);
		}
		FrameLayout topFrame = new FrameLayout(context);
		topFrame.setId(R.id.q2d);

		ViewGroup.MarginLayoutParams topFrameParams = ViewHelper.createLayoutParams(-1, -2, maskView);
		ViewGroup.MarginLayoutParams topFrameLp = topFrameParams;

		// 49 is top with horizontal centering. Since the height is -2, wrap content, the frame
		// sizes to its contents 112 dp below the mask's top.
		if (topFrameLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) topFrameLp).gravity = 49;
		}

		if (topFrameLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) topFrameLp).gravity = 49;
		}
		if (topFrameLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) topFrameLp).gravity = 49;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(topFrameLp)) {
			topFrameLp.topMargin = (int) TypedValue.applyDimension(1, 112.0f, res.getDisplayMetrics());
		}

		ViewHelper.detachFromParent (topFrame);
		if (topFrame.getParent () == null) {
			maskView.addView (topFrame, topFrameLp);
		}
		// Reusing the variables drops only the local reference, because the first frame is already
		// attached. The second frame gets identical params, so both occupy the same top-centered
		// spot.
		topFrame = new FrameLayout (context);
		topFrame.setId (R.id.azk);


		topFrameParams = ViewHelper.createLayoutParams (-1, -2, maskView);
		topFrameLp = topFrameParams;

		if (topFrameLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) topFrameLp).gravity = 49;
		}

		if (topFrameLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) topFrameLp).gravity = 49;
		}
		if (topFrameLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) topFrameLp).gravity = 49;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(topFrameLp)) {
			topFrameLp.topMargin = (int) TypedValue.applyDimension(1, 112.0f, res.getDisplayMetrics());
		}

		ViewHelper.detachFromParent(topFrame);
		if (topFrame.getParent() == null) {
			maskView.addView(topFrame, topFrameLp);
		}
		// The mask joins the tab host only after all thirteen of its children have been added.
		ViewHelper.detachFromParent(maskView);
		if (maskView.getParent() == null) {
			tabHost.addView(maskView, maskViewLp);
		}
		InflaterView thumbHostView = new InflaterView(context);
		thumbHostView.setId(2131402441);
		thumbHostView.setInflater(new ThumbHostInflater());

		// The thumb host fills the tab host and is added after the mask.
		ViewGroup.MarginLayoutParams lParams = ViewHelper.createLayoutParams(-1, -1, tabHost);

		if (thumbHostView.getParent() == null) {
			tabHost.addView(thumbHostView, lParams);
		}

		InflaterView thumbView = new InflaterView(context);
		thumbView.setId(R.id.video_seek_thum);
		thumbView.setInflater(new SeekThumbInflater());

		// A fixed 88 × 140 dp size that does not scale with the parent, for example 264 × 420 px
		// at density 3.0. 17 is center gravity, and the 90 dp bottom margin is applied on top of
		// it.
		ViewGroup.MarginLayoutParams thumbLp = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(1, 88.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 140.0f, res.getDisplayMetrics()), tabHost);

		if (thumbLp instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) thumbLp).gravity = 17;
		}

		if (thumbLp instanceof android.widget.FrameLayout.LayoutParams) {
			((android.widget.FrameLayout.LayoutParams) thumbLp).gravity = 17;
		}
		if (thumbLp instanceof GravityFrameLayout.LayoutParams) {
			((GravityFrameLayout.LayoutParams) thumbLp).gravity = 17;
		}

		if (ViewGroup.MarginLayoutParams.class.isInstance(thumbLp)) {
			thumbLp.bottomMargin = (int) TypedValue.applyDimension(1, 90.0f, res.getDisplayMetrics());
		}

		if (thumbView.getParent() == null) {
			tabHost.addView(thumbView, thumbLp);
		}
		// The root is detached before the caller's params from the start are applied to it.
		ViewHelper.detachFromParent(tabHost);
		ViewUtils.setLayoutParams(tabHost,_root_lparams);
		if (viewGroup != null && attachToParent) {
			// addView is called without params, so the params just set on tabHost are the ones
			// used.
			viewGroup.addView(tabHost);
		}
		return tabHost;
	}
}
