/*
 * Assembles the feed interaction area as a view tree built in code. The root is an
 * InteractAreaRootLayout holding, in order, a hidden FrameLayout, an inflated layout, an
 * InteractCheckDrawRelativeLayout with ten children, a VerticalStackLayout, a plain ViewStub,
 * another FrameLayout, four ExperimentViewStub placeholders and a hidden CardView2. Each view is
 * created, given an id and layout params, and passed to ViewHelper.prepare. It is then added to
 * its container, and each container joins its own parent only after its children are in place.
 * Children inside a RelativeLayout are placed by id rules such as ABOVE and ALIGN_BOTTOM, so an id
 * set on one view must match the rules that name it.
 */
package com.by.andInflater;

import app.ui.CardView2;
import app.ui.ClearModeView;
import app.ui.ExperimentViewStub;
import app.ui.VerticalStackLayout;
import app.ui.ViewFactory;
import app.ui.ViewInflater;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.experiment.ViewStubOptExperimentV2;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractCheckDrawRelativeLayout;
import com.ss.android.ugc.feed.platform.componentmanager.view.InteractAreaRootLayout;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

// Builds the feed interaction area view tree in code instead of inflating it from XML.
public class common_feed_interaction_area_feed implements ViewFactory
{
	@Override
	public final View create(final Context context, final ViewGroup parent, final boolean attachToParent)
	{
		final Resources resources = context.getResources();
		final InteractAreaRootLayout interactAreaRootLayout = new InteractAreaRootLayout(context);
		interactAreaRootLayout.setId(2131402560);
		// Params for the root are built against the caller's parent rather than the root itself.
		// They are applied only at the very end, after every child has been added.
		final ViewGroup.MarginLayoutParams marginLayoutParams1 = ViewHelper.createLayoutParams(-1, -1, parent);
		final FrameLayout frameLayout2 = new FrameLayout(context);
		frameLayout2.setId(R.id.j59);
		// Visibility 8 is View.GONE, so this frame starts out taking no space in the root.
		ViewUtils.setVisibility(8, frameLayout2);
		Class<RelativeLayout.LayoutParams> layoutParams = RelativeLayout.LayoutParams.class;
		// Every rule below is guarded by an isInstance check. If these params are not
		// RelativeLayout.LayoutParams, the rule is skipped instead of throwing ClassCastException.
		final ViewGroup.MarginLayoutParams marginLayoutParams2 = ViewHelper.createLayoutParams(-1, -1, interactAreaRootLayout);
		// Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, and -1 is RelativeLayout.TRUE.
		if(layoutParams.isInstance(marginLayoutParams2))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams2).addRule(12, -1);
		}
		if(ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams2))
		{
			// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 47 dp is converted to pixels for the
			// current density. At density 3.0 that gives 141 px, truncated toward zero by the int
			// cast.
			marginLayoutParams2.bottomMargin = ((int)TypedValue.applyDimension(1, 47.0F, resources.getDisplayMetrics()));
		}
		ViewHelper.prepare(frameLayout2);
		// ViewGroup.addView throws IllegalStateException for a view that already has a parent.
		// Every add in this method is therefore guarded by a getParent check.
		if(frameLayout2.getParent()==null)
		{
			interactAreaRootLayout.addView(frameLayout2, marginLayoutParams2);
		}
		// Inflated with attach set to false, so the view is added by hand below. With no params
		// passed, addView uses the view's own params if it has any, and otherwise the root's
		// defaults.
		final View view1 = ViewInflater.inflate(context, R.layout.b7k, interactAreaRootLayout, false, R.layout.b8r);
		view1.setId(R.id.i5f);
		if(view1.getParent()==null)
		{
			interactAreaRootLayout.addView(view1);
		}
		// This relative layout holds most of the area's content. Its params are built next, but it
		// joins the root only after all of its children have been added.
		final InteractCheckDrawRelativeLayout interactCheckDrawRelativeLayout = new InteractCheckDrawRelativeLayout(context);
		interactCheckDrawRelativeLayout.setId(R.id.zma);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams3 = ViewHelper.createLayoutParams(-1, -1, interactAreaRootLayout);
		// Rule 2 is ABOVE, which places this layout above the VerticalStackLayout with id li3 that
		// is added later. RelativeLayout resolves anchor ids at layout time, so it does not matter
		// that the anchor is added afterwards.
		if(layoutParams.isInstance(marginLayoutParams3))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams3).addRule(2, R.id.li3);
		}
		final View cardView2 = new CardView2(context, null);
		cardView2.setId(R.id.videomusiccoverblock);
		// Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this card.
		cardView2.setImportantForAccessibility(2);
		layoutParams = RelativeLayout.LayoutParams.class;
		// The card is a 95 dp square; at density 2.0 that is 190 by 190 px.
		final ViewGroup.MarginLayoutParams marginLayoutParams4 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 95.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 95.0F, resources.getDisplayMetrics()), interactCheckDrawRelativeLayout);
		// Rule 21 is ALIGN_PARENT_END; combined with rule 12 below, it pins the card to the bottom
		// end corner.
		if(layoutParams.isInstance(marginLayoutParams4))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams4).addRule(21, -1);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams4))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams4).addRule(12, -1);
		}
		ViewHelper.prepare(cardView2);
		if(cardView2.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(cardView2, marginLayoutParams4);
		}
		final View frameLayout3 = new FrameLayout(context);
		frameLayout3.setId(R.id.video_caption_layout);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams5 = ViewHelper.createLayoutParams(-2, -2, interactCheckDrawRelativeLayout);
		// alignWithParent makes the ABOVE bqo rule fall back to the parent as anchor when view bqo
		// cannot be found, for example when it is GONE.
		if(layoutParams.isInstance(marginLayoutParams5))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams5).alignWithParent = true;
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams5))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams5).addRule(2, R.id.bqo);
		}
		ViewHelper.prepare(frameLayout3);
		if(frameLayout3.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(frameLayout3, marginLayoutParams5);
		}
		final View view2 = ViewInflater.inflate(context, R.layout.b6c, interactCheckDrawRelativeLayout, false, 0);
		view2.setId(R.id.c7u);
		layoutParams = RelativeLayout.LayoutParams.class;
		// Width is WRAP_CONTENT (-2) and height is MATCH_PARENT (-1). The height is still bounded
		// by the ABOVE bqo rule added below.
		final ViewGroup.MarginLayoutParams marginLayoutParams6 = ViewHelper.createLayoutParams(-2, -1, interactCheckDrawRelativeLayout);
		if(layoutParams.isInstance(marginLayoutParams6))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams6).alignWithParent = true;
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams6))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams6).addRule(2, R.id.bqo);
		}
		if(view2.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(view2, marginLayoutParams6);
		}
		final View view3 = ViewInflater.inflate(context, R.layout.b8g, interactCheckDrawRelativeLayout, false, 0);
		// This view carries id bqo, the anchor that frameLayout3 and view2 are placed ABOVE. Rule
		// 20 is ALIGN_PARENT_START, and the ABOVE rule stacks this view over frameLayout4 (id
		// r8k).
		view3.setId(R.id.bqo);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams7 = ViewHelper.createLayoutParams(-1, -2, interactCheckDrawRelativeLayout);
		if(layoutParams.isInstance(marginLayoutParams7))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams7).addRule(20, -1);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams7))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams7).addRule(2, R.id.r8k);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams7))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams7).alignWithParent = true;
		}
		if(view3.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(view3, marginLayoutParams7);
		}
		final View frameLayout4 = new FrameLayout(context);
		frameLayout4.setId(R.id.r8k);
		final ViewGroup.MarginLayoutParams marginLayoutParams8 = ViewHelper.createLayoutParams(-1, -2, interactCheckDrawRelativeLayout);
		// layoutParams still holds RelativeLayout.LayoutParams.class from its last assignment, so
		// this check behaves like the others even though it is not reassigned here.
		if(layoutParams.isInstance(marginLayoutParams8))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams8).addRule(12, -1);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams8))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams8).addRule(2, R.id.ihq);
		}
		// Rule 14 is CENTER_HORIZONTAL. This frame also carries ALIGN_PARENT_BOTTOM and ABOVE ihq
		// from the two checks above.
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams8))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams8).addRule(14, -1);
		}
		ViewHelper.prepare(frameLayout4);
		if(frameLayout4.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(frameLayout4, marginLayoutParams8);
		}
		final View frameLayout5 = new FrameLayout(context);
		frameLayout5.setId(R.id.ad_feed_card_container_v2);
		// This frame starts GONE, like the root's first frame.
		ViewUtils.setVisibility(8, frameLayout5);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams9 = ViewHelper.createLayoutParams(-2, -2, interactCheckDrawRelativeLayout);
		if(layoutParams.isInstance(marginLayoutParams9))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams9).addRule(2, R.id.ihq);
		}
		if(ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams9))
		{
			// setMarginStart follows layout direction: 12 dp is applied on the left in
			// left-to-right layouts and on the right in right-to-left layouts.
			marginLayoutParams9.setMarginStart((int)TypedValue.applyDimension(1, 12.0F, resources.getDisplayMetrics()));
		}
		ViewHelper.prepare(frameLayout5);
		if(frameLayout5.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(frameLayout5, marginLayoutParams9);
		}
		final CardView2 cardView3 = new CardView2(context, null);
		cardView3.setId(R.id.mtj);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams10 = ViewHelper.createLayoutParams(-2, -2, interactCheckDrawRelativeLayout);
		if(layoutParams.isInstance(marginLayoutParams10))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams10).addRule(14, -1);
		}
		// The inflated view goes into cardView3 rather than the relative layout. Its params are
		// built against cardView3 with wrap-content width and a fixed 30 dp height.
		final View view4 = ViewInflater.inflate(context, R.layout.b_7, cardView3, false, 0);
		view4.setId(R.id.wpv);
		final ViewGroup.MarginLayoutParams marginLayoutParams11 = ViewHelper.createLayoutParams(-2, (int)TypedValue.applyDimension(1, 30.0F, resources.getDisplayMetrics()), cardView3);
		if(view4.getParent()==null)
		{
			cardView3.addView(view4, marginLayoutParams11);
		}
		// The card joins the relative layout only after its own child is in place, matching the
		// children-first order used throughout.
		ViewHelper.prepare(cardView3);
		if(cardView3.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(cardView3, marginLayoutParams10);
		}
		final View cardView4 = new CardView2(context, null);
		cardView4.setId(R.id.j5_);
		// A full-size card that starts GONE; with no RelativeLayout rules, it would cover the
		// whole relative layout once shown.
		ViewUtils.setVisibility(cardView4, 8);
		final ViewGroup.MarginLayoutParams marginLayoutParams12 = ViewHelper.createLayoutParams(-1, -1, interactCheckDrawRelativeLayout);
		ViewHelper.prepare(cardView4);
		if(cardView4.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(cardView4, marginLayoutParams12);
		}
		final ClearModeView clearModeView = new ClearModeView(context, null);
		clearModeView.setId(R.id.lie);
		// 8388613 is Gravity.END and orientation 1 is vertical, so this view's children stack top
		// to bottom, aligned to the end edge.
		clearModeView.setGravity(8388613);
		clearModeView.setOrientation(1);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams13 = ViewHelper.createLayoutParams(-2, -2, interactCheckDrawRelativeLayout);
		if(layoutParams.isInstance(marginLayoutParams13))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams13).addRule(21, -1);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams13))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams13).addRule(12, -1);
		}
		if(ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams13))
		{
			// Sits at the bottom end corner, 78 dp above the bottom edge.
			marginLayoutParams13.bottomMargin = ((int)TypedValue.applyDimension(1, 78.0F, resources.getDisplayMetrics()));
		}
		ViewHelper.prepare(clearModeView);
		if(clearModeView.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(clearModeView, marginLayoutParams13);
		}
		final View frameLayout6 = new FrameLayout(context);
		// Id ihq is the anchor that frameLayout4 and frameLayout5 are placed ABOVE. This frame
		// itself sits at the bottom of the relative layout.
		frameLayout6.setId(R.id.ihq);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams14 = ViewHelper.createLayoutParams(-2, -2, interactCheckDrawRelativeLayout);
		if(layoutParams.isInstance(marginLayoutParams14))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams14).addRule(12, -1);
		}
		ViewHelper.prepare(frameLayout6);
		if(frameLayout6.getParent()==null)
		{
			interactCheckDrawRelativeLayout.addView(frameLayout6, marginLayoutParams14);
		}
		// Children draw in the order they were added, so later ones such as clearModeView and
		// frameLayout6 draw over earlier ones where they overlap.
		ViewHelper.prepare(interactCheckDrawRelativeLayout);
		if(interactCheckDrawRelativeLayout.getParent()==null)
		{
			// Uses marginLayoutParams3, built well before the children, which carries the ABOVE
			// li3 rule.
			interactAreaRootLayout.addView(interactCheckDrawRelativeLayout, marginLayoutParams3);
		}
		final VerticalStackLayout verticalStackLayout = new VerticalStackLayout(context, null);
		// Id li3 is the anchor for the relative layout's ABOVE rule and for frameLayout7's
		// ALIGN_BOTTOM rule.
		verticalStackLayout.setId(R.id.li3);
		verticalStackLayout.setOrientation(1);
		layoutParams = RelativeLayout.LayoutParams.class;
		// Full width, aligned to the start and bottom edges with the same 47 dp bottom margin as
		// the first frame.
		final ViewGroup.MarginLayoutParams marginLayoutParams15 = ViewHelper.createLayoutParams(-1, -2, interactAreaRootLayout);
		if(layoutParams.isInstance(marginLayoutParams15))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams15).addRule(20, -1);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams15))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams15).addRule(12, -1);
		}
		if(ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams15))
		{
			marginLayoutParams15.bottomMargin = ((int)TypedValue.applyDimension(1, 47.0F, resources.getDisplayMetrics()));
		}
		ViewHelper.prepare(verticalStackLayout);
		if(verticalStackLayout.getParent()==null)
		{
			interactAreaRootLayout.addView(verticalStackLayout, marginLayoutParams15);
		}

		final ViewStub viewStub1 = new ViewStub(context);
		viewStub1.setId(2131402389);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams32 = ViewHelper.createLayoutParams(-2, -2, interactAreaRootLayout);
		if(layoutParams.isInstance(marginLayoutParams32))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams32).addRule(21, -1);
		}
		if(RelativeLayout.LayoutParams.class.isInstance(marginLayoutParams32))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams32).addRule(12, -1);
		}
		if(ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams32))
		{
			marginLayoutParams32.bottomMargin = ((int)TypedValue.applyDimension(1, 47.0F, resources.getDisplayMetrics()));
		}
		// -1 is View.NO_ID, so when this stub inflates, it does not replace the inflated view's
		// own id.
		viewStub1.setInflatedId(-1);
		ViewHelper.prepare(viewStub1);
		if(viewStub1.getParent()==null)
		{
			interactAreaRootLayout.addView(viewStub1, marginLayoutParams32);
		}
		final View frameLayout7 = new FrameLayout(context);
		frameLayout7.setId(R.id.li_);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams16 = ViewHelper.createLayoutParams(-1, -2, interactAreaRootLayout);
		// Rule 8 is ALIGN_BOTTOM, so this full-width frame's bottom edge lines up with the bottom
		// of the li3 stack.
		if(layoutParams.isInstance(marginLayoutParams16))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams16).addRule(8, R.id.li3);
		}
		ViewHelper.prepare(frameLayout7);
		if(frameLayout7.getParent()==null)
		{
			interactAreaRootLayout.addView(frameLayout7, marginLayoutParams16);
		}
		final ExperimentViewStub experimentViewStub1 = new ExperimentViewStub(context);
		// Each of the four ExperimentViewStub placeholders gets its own ViewStubOptExperimentV2
		// instance, a stub id, an id for the inflated view and a layout resource.
		experimentViewStub1.setExperimentImplementation(new ViewStubOptExperimentV2());
		experimentViewStub1.setId(2131402339);
		experimentViewStub1.setInflatedId(R.id.fsb);
		experimentViewStub1.setLayoutResource(R.layout.bcs);
		// Zero dp converts to 0 px at any density, so these stubs take no space in the root.
		final ViewGroup.MarginLayoutParams marginLayoutParams17 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), interactAreaRootLayout);
		ViewHelper.prepare(experimentViewStub1);
		if(experimentViewStub1.getParent()==null)
		{
			interactAreaRootLayout.addView(experimentViewStub1, marginLayoutParams17);
		}
		final ExperimentViewStub experimentViewStub2 = new ExperimentViewStub(context);
		experimentViewStub2.setExperimentImplementation(new ViewStubOptExperimentV2());
		experimentViewStub2.setId(2131402395);
		experimentViewStub2.setInflatedId(R.id.tv_restrict);
		experimentViewStub2.setLayoutResource(R.layout.bcx);
		final ViewGroup.MarginLayoutParams marginLayoutParams18 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), interactAreaRootLayout);
		ViewHelper.prepare(experimentViewStub2);
		if(experimentViewStub2.getParent()==null)
		{
			interactAreaRootLayout.addView(experimentViewStub2, marginLayoutParams18);
		}
		final ExperimentViewStub experimentViewStub3 = new ExperimentViewStub(context);
		experimentViewStub3.setExperimentImplementation(new ViewStubOptExperimentV2());
		experimentViewStub3.setId(2131402398);
		experimentViewStub3.setInflatedId(R.id.txt_prohibited);
		experimentViewStub3.setLayoutResource(R.layout.bcy);
		final ViewGroup.MarginLayoutParams marginLayoutParams19 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), interactAreaRootLayout);
		ViewHelper.prepare(experimentViewStub3);
		if(experimentViewStub3.getParent()==null)
		{
			interactAreaRootLayout.addView(experimentViewStub3, marginLayoutParams19);
		}
		final ExperimentViewStub experimentViewStub4 = new ExperimentViewStub(context);
		experimentViewStub4.setExperimentImplementation(new ViewStubOptExperimentV2());
		experimentViewStub4.setId(2131402330);
		experimentViewStub4.setInflatedId(R.id.co8);
		experimentViewStub4.setLayoutResource(R.layout.bcr);
		final ViewGroup.MarginLayoutParams marginLayoutParams20 = ViewHelper.createLayoutParams((int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), (int)TypedValue.applyDimension(1, 0.0F, resources.getDisplayMetrics()), interactAreaRootLayout);
		ViewHelper.prepare(experimentViewStub4);
		if(experimentViewStub4.getParent()==null)
		{
			interactAreaRootLayout.addView(experimentViewStub4, marginLayoutParams20);
		}
		final View cardView5 = new CardView2(context, null);
		cardView5.setId(R.id.j56);
		// Full size and GONE at first, aligned to the bottom with the same 47 dp margin used by
		// the other bottom-anchored root children.
		ViewUtils.setVisibility(cardView5, 8);
		layoutParams = RelativeLayout.LayoutParams.class;
		final ViewGroup.MarginLayoutParams marginLayoutParams21 = ViewHelper.createLayoutParams(-1, -1, interactAreaRootLayout);
		if(layoutParams.isInstance(marginLayoutParams21))
		{
			((RelativeLayout.LayoutParams)marginLayoutParams21).addRule(12, -1);
		}
		if(ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams21))
		{
			marginLayoutParams21.bottomMargin = ((int)TypedValue.applyDimension(1, 47.0F, resources.getDisplayMetrics()));
		}
		ViewHelper.prepare(cardView5);
		if(cardView5.getParent()==null)
		{
			interactAreaRootLayout.addView(cardView5, marginLayoutParams21);
		}
		ViewHelper.prepare(interactAreaRootLayout);
		// The root's own params, computed at the start against the caller's parent, are applied
		// only now.
		ViewUtils.applyLayoutParams(interactAreaRootLayout, marginLayoutParams1);
		// addView(View) keeps the params the child already has, so the params applied above
		// survive when the root is attached.
		if(parent!=null && attachToParent)
		{
			parent.addView(interactAreaRootLayout);
		}
		// The root is returned whether or not it was attached; with attachToParent false or a null
		// parent, the caller must add it.
		return interactAreaRootLayout;
	}
}
