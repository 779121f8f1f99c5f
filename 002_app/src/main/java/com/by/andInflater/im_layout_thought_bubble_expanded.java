/*
 * Creates the expanded thought bubble as a view tree in code. The tree is a FrameLayout root
 * holding a SocialThoughtBaseBubbleBackgroundView, which holds a ConstraintLayout with three
 * children: an icon-and-text label, a BubbleTextView for the main text, and a capsule
 * ActionButton2. The tree is built from the inside out: each child is configured, given layout
 * params, passed to ViewHelper.onInflated and only then added to its container, and each container
 * goes through the same steps after its children. Text colors are read from theme attributes at
 * build time. Tux font, icon and button styling is handed to FontAttrBinder and ButtonAttrBinder
 * by attribute name. The root is attached to parent only when parent is non-null and attachToRoot
 * is true, and it is returned either way.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import app.ui.ActivityContextProvider;
import app.ui.BubbleTextView;
import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.social.thought.view.SocialThoughtBaseBubbleBackgroundView;

import tuxattr.ButtonAttrBinder;
import tuxattr.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the expanded thought bubble layout in code instead of inflating XML.
public class im_layout_thought_bubble_expanded implements ViewFactory {
    /**
     * Returns the FrameLayout root rather than parent. Every view is created fresh on each call,
     * so two calls never share children.
     */
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        Resources resources = context.getResources();
        FrameLayout layout;
        SocialThoughtBaseBubbleBackgroundView layout2;
        ConstraintLayout layout3;
        ActivityContextProvider layout4;
        BubbleTextView layout5;
        ActionButton2 layout6;

		// The outer FrameLayout only gets an id here; its size comes from the params made just
		// below.
		layout = new FrameLayout(context);
		if (true){
			int id = R.id.z1e;
			layout.setId(id);

		}
		{
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The root's params are made from parent
			// now but are applied to the root only at the very end, after the whole subtree
			// exists.
			int width = -2;
			int height = -2;
			ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(width, height, parent);

			layout2 = new SocialThoughtBaseBubbleBackgroundView(context);
			if (true){
				int id = R.id.z1_;
				layout2.setId(id);

			}
			{
				// -1 is MATCH_PARENT, so the background fills the root's width and wraps its
				// height. Plain FrameLayout params fit here because the root is a FrameLayout.
				int width2 = -1;
				int height2 = -2;
				FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width2, height2);

				layout3 = new ConstraintLayout(context);
				if (true){
					int id = R.id.z1a;
					layout3.setId(id);

				}
				// Each of the four padding blocks sets one side and reads the other three back
				// from the view, so sides set by earlier blocks survive. Values are dp converted
				// with the display density and truncated by the int cast: at density 2.625, 12dp
				// is 31.5 and becomes 31 px.
				if (true){
					int unit = TypedValue.COMPLEX_UNIT_DIP;
					float value = 12f;
					float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
					int dimensionPixelSize = (int)result;
					int paddingLeft = layout3.getPaddingLeft();
					int paddingTop = dimensionPixelSize;
					int paddingRight = layout3.getPaddingRight();
					int paddingBottom = layout3.getPaddingBottom();
					layout3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

				}
				if (true){
					int unit = TypedValue.COMPLEX_UNIT_DIP;
					float value = 12f;
					float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
					int dimensionPixelSize = (int)result;
					int paddingLeft = layout3.getPaddingLeft();
					int paddingTop = layout3.getPaddingTop();
					int paddingRight = layout3.getPaddingRight();
					int paddingBottom = dimensionPixelSize;
					layout3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

				}
				// Left and right get 16dp (42 px at density 2.625) against 12dp for top and
				// bottom. setPadding takes absolute left and right, so these sides do not swap in
				// a right-to-left layout.
				if (true){
					int unit = TypedValue.COMPLEX_UNIT_DIP;
					float value = 16f;
					float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
					int dimensionPixelSize = (int)result;
					int paddingLeft = dimensionPixelSize;
					int paddingTop = layout3.getPaddingTop();
					int paddingRight = layout3.getPaddingRight();
					int paddingBottom = layout3.getPaddingBottom();
					layout3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

				}
				if (true){
					int unit = TypedValue.COMPLEX_UNIT_DIP;
					float value = 16f;
					float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
					int dimensionPixelSize = (int)result;
					int paddingLeft = layout3.getPaddingLeft();
					int paddingTop = layout3.getPaddingTop();
					int paddingRight = dimensionPixelSize;
					int paddingBottom = layout3.getPaddingBottom();
					layout3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

				}
				// With clipping off, each child may draw outside its own bounds instead of being
				// clipped to them.
				if (true){
					layout3.setClipChildren(false);

				}
				{
					// These params come from ViewHelper with the background view as parent, so
					// their type follows that container. The width matches the background and the
					// height wraps the three children.
					int width3 = -1;
					int height3 = -2;
					ViewGroup.MarginLayoutParams layoutParams3 = ViewHelper.createLayoutParams(width3, height3, layout2);

					{
						// The label row: an ActivityContextProvider that gets a text color, a
						// start icon and a small font.
						layout4 = new ActivityContextProvider(context);
						if (true){
							int id = R.id.z1f;
							layout4.setId(id);

						}
						// The color is read from a theme attribute. If the theme does not define
						// it, getColor returns the default 0, which is fully transparent text. The
						// TypedArray is recycled right after the read and must not be touched
						// afterwards.
						if (true){
							int[] attrSet = {R.attr.a2d};
							Resources.Theme theme = context.getTheme();
							TypedArray array = theme.obtainStyledAttributes(attrSet);
							int defValue = 0;
							int index = 0;
							int componentColor = array.getColor(index, defValue);
							layout4.setTextColor(componentColor);
							array.recycle();

						}
						{
							int width4 = -2;
							int height4 = -2;
							ConstraintLayoutParams layoutParams4 = new ConstraintLayoutParams(width4, height4);

							// 0 is ConstraintLayout's parent id, so the label is pinned to the
							// container's start and top edges.
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								int startToStart = 0;
								((ConstraintLayoutParams)layoutParams4).startToStart = startToStart;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								int topToTop = 0;
								((ConstraintLayoutParams)layoutParams4).topToTop = topToTop;
							}
							new FontAttrBinder();
							{
								// Tux styling is passed as an attribute name plus a value object:
								// a number with a unit for dimensions, a plain string for fonts,
								// and a decimal id string with a raw or attr tag for resource
								// references.
								String name = "app:tux_iconPadding";
								String number = "4";
								String unitStr = "dp";
								AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr);
								View view = layout4;
								FontAttrBinder.bind(name, value, view);

							}
							{
								String name = "app:tux_font";
								String value = "SmallText1_Regular";
								AttrValue.StringValue value2 = new AttrValue.StringValue(value);
								View view = layout4;
								FontAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_iconStart";
								String value = "2130773863";
								String tag = "raw";
								AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag);
								View view = layout4;
								FontAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_tintColorStart";
								String value = "2131100655";
								String tag = "attr";
								AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag);
								View view = layout4;
								FontAttrBinder.bind(name, value2, view);

							}
							{
								// The start icon is given 12dp for both height and width, so it
								// stays square.
								String name = "app:tux_iconHeightStart";
								String value = "12";
								String unitStr = "dp";
								AttrValue.DimensionValue value2 = new AttrValue.DimensionValue(value, unitStr);
								View view = layout4;
								FontAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_iconWidthStart";
								String value = "12";
								String unitStr = "dp";
								AttrValue.DimensionValue value2 = new AttrValue.DimensionValue(value, unitStr);
								View view = layout4;
								FontAttrBinder.bind(name, value2, view);

							}
							{
								// onInflated runs after all attributes are bound and before the
								// view joins layout3. Every view in this tree follows the same
								// order.
								View view = layout4;
								ViewHelper.onInflated(view);

							}
							{
								View view = layout4;
								ViewGroup viewGroup = layout3;
								// addView throws IllegalStateException when the child already has
								// a parent, so the add is skipped in that case.
								if (view.getParent() == null) {
									viewGroup.addView(view, layoutParams4);
								}

							}

						}

					}

					{
						// The main text view is built with no AttributeSet and defStyle 6. Its id
						// and text color are then set directly on it.
						int defStyle = 6;
						AttributeSet attrs = null;
						layout5 = new BubbleTextView(context, attrs, defStyle);
						if (true){
							int id = R.id.z19;
							layout5.setId(id);

						}
						if (true){
							int[] attrSet = {R.attr.a2a};
							Resources.Theme theme = context.getTheme();
							TypedArray array = theme.obtainStyledAttributes(attrSet);
							int defValue = 0;
							int index = 0;
							int componentColor = array.getColor(index, defValue);
							layout5.setTextColor(componentColor);
							array.recycle();

						}
						{
							int width4 = -2;
							int height4 = -2;
							ConstraintLayoutParams layoutParams4 = new ConstraintLayoutParams(width4, height4);

							// A 12dp end margin keeps the text off the button, and a 4dp top
							// margin separates it from the label. At density 2 these are 24 px and
							// 8 px.
							if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
								int unit = TypedValue.COMPLEX_UNIT_DIP;
								float value = 12f;
								float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
								int marginEnd = (int)result;
								((ViewGroup.MarginLayoutParams)layoutParams4).setMarginEnd(marginEnd);
							}
							if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
								int unit = TypedValue.COMPLEX_UNIT_DIP;
								float value = 4f;
								float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
								int topMargin = (int)result;
								((ViewGroup.MarginLayoutParams)layoutParams4).topMargin = topMargin;
							}
							// With constrainedWidth, a wrap_content width is still limited by the
							// start and end constraints, so long text wraps instead of running
							// under the button. A horizontalBias of 0 keeps shorter text against
							// the start edge.
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								boolean constrainedWidth = true;
								((ConstraintLayoutParams)layoutParams4).constrainedWidth = constrainedWidth;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								// R.id.z1u is the id given to the ActionButton2 further down, so
								// the text ends where the button starts. ConstraintLayout resolves
								// such references by id at layout time, so adding the button after
								// this view still works.
								int endToStart = R.id.z1u;
								((ConstraintLayoutParams)layoutParams4).endToStart = endToStart;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								float horizontalBias = 0f;
								((ConstraintLayoutParams)layoutParams4).horizontalBias = horizontalBias;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								int startToStart = 0;
								((ConstraintLayoutParams)layoutParams4).startToStart = startToStart;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								// R.id.z1f is the label's id, which places the main text directly
								// beneath the label.
								int topToBottom = R.id.z1f;
								((ConstraintLayoutParams)layoutParams4).topToBottom = topToBottom;
							}
							new FontAttrBinder();
							{
								String name = "app:tux_font";
								String value = "Headline_Regular";
								AttrValue.StringValue value2 = new AttrValue.StringValue(value);
								View view = layout5;
								FontAttrBinder.bind(name, value2, view);

							}
							{
								View view = layout5;
								ViewHelper.onInflated(view);

							}
							{
								View view = layout5;
								ViewGroup viewGroup = layout3;
								if (view.getParent() == null) {
									viewGroup.addView(view, layoutParams4);
								}

							}

						}

					}

					{
						Context context2 = context;
						// The action button is built with the same context as every other view.
						layout6 = new ActionButton2(context2);
						if (true){
							int id = R.id.z1u;
							layout6.setId(id);

						}
						// Padding is 8dp left and right and 6dp top and bottom. At density 2.625
						// that gives 21 px, and 15.75 px truncated to 15 px.
						if (true){
							int unit = TypedValue.COMPLEX_UNIT_DIP;
							float value = 8f;
							float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
							int dimensionPixelSize = (int)result;
							int paddingLeft = dimensionPixelSize;
							int paddingTop = layout6.getPaddingTop();
							int paddingRight = layout6.getPaddingRight();
							int paddingBottom = layout6.getPaddingBottom();
							layout6.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

						}
						if (true){
							int unit = TypedValue.COMPLEX_UNIT_DIP;
							float value = 6f;
							float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
							int dimensionPixelSize = (int)result;
							int paddingLeft = layout6.getPaddingLeft();
							int paddingTop = dimensionPixelSize;
							int paddingRight = layout6.getPaddingRight();
							int paddingBottom = layout6.getPaddingBottom();
							layout6.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

						}
						if (true){
							int unit = TypedValue.COMPLEX_UNIT_DIP;
							float value = 8f;
							float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
							int dimensionPixelSize = (int)result;
							int paddingLeft = layout6.getPaddingLeft();
							int paddingTop = layout6.getPaddingTop();
							int paddingRight = dimensionPixelSize;
							int paddingBottom = layout6.getPaddingBottom();
							layout6.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

						}
						if (true){
							int unit = TypedValue.COMPLEX_UNIT_DIP;
							float value = 6f;
							float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
							int dimensionPixelSize = (int)result;
							int paddingLeft = layout6.getPaddingLeft();
							int paddingTop = layout6.getPaddingTop();
							int paddingRight = layout6.getPaddingRight();
							int paddingBottom = dimensionPixelSize;
							layout6.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

						}
						if (true){
							// The label is a string resource id passed straight to setText(int).
							int text = 2131851878;
							layout6.setText(text);

						}
						if (true){
							// This is the same theme attribute used for the BubbleTextView, so the
							// button text and the main text share one color. A missing attribute
							// again gives transparent text.
							int[] attrSet = {R.attr.a2a};
							Resources.Theme theme = context.getTheme();
							TypedArray array = theme.obtainStyledAttributes(attrSet);
							int defValue = 0;
							int index = 0;
							int componentColor = array.getColor(index, defValue);
							layout6.setTextColor(componentColor);
							array.recycle();

						}
						{
							int width4 = -2;
							int height4 = -2;
							ConstraintLayoutParams layoutParams4 = new ConstraintLayoutParams(width4, height4);

							// The button is constrained to the parent's top, bottom and end. Being
							// tied to both top and bottom centers it vertically at the container's
							// end.
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								int bottomToBottom = 0;
								((ConstraintLayoutParams)layoutParams4).bottomToBottom = bottomToBottom;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								int endToEnd = 0;
								((ConstraintLayoutParams)layoutParams4).endToEnd = endToEnd;
							}
							if (ConstraintLayoutParams.class.isInstance(layoutParams4)) {
								int topToTop = 0;
								((ConstraintLayoutParams)layoutParams4).topToTop = topToTop;
							}
							new ButtonAttrBinder();
							{
								// Capsule shape, small size, secondary variant and font are plain
								// strings for ButtonAttrBinder. The 14dp start icon, its padding
								// and its attr-based tint follow in the same form.
								String name = "app:tux_buttonCapsule";
								String value = "true";
								AttrValue.StringValue value2 = new AttrValue.StringValue(value);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_buttonSize";
								String value = "small";
								AttrValue.StringValue value2 = new AttrValue.StringValue(value);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_buttonVariant";
								String value = "secondary";
								AttrValue.StringValue value2 = new AttrValue.StringValue(value);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_font";
								String value = "P2_Semibold";
								AttrValue.StringValue value2 = new AttrValue.StringValue(value);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_iconHeightStart";
								String value = "14";
								String unitStr = "dp";
								AttrValue.DimensionValue value2 = new AttrValue.DimensionValue(value, unitStr);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_iconPadding";
								String number = "4";
								String unitStr = "dp";
								AttrValue.DimensionValue value = new AttrValue.DimensionValue(number, unitStr);
								View view = layout6;
								ButtonAttrBinder.bind(name, value, view);

							}
							{
								String name = "app:tux_iconStart";
								String value = "2130772476";
								String tag = "raw";
								AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_iconWidthStart";
								String value = "14";
								String unitStr = "dp";
								AttrValue.DimensionValue value2 = new AttrValue.DimensionValue(value, unitStr);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								String name = "app:tux_tintColorStart";
								String value = "2131100652";
								String tag = "attr";
								AttrValue.ResourceValue value2 = new AttrValue.ResourceValue(value, tag);
								View view = layout6;
								ButtonAttrBinder.bind(name, value2, view);

							}
							{
								View view = layout6;
								ViewHelper.onInflated(view);

							}
							{
								View view = layout6;
								ViewGroup viewGroup = layout3;
								if (view.getParent() == null) {
									viewGroup.addView(view, layoutParams4);
								}

							}

						}

					}

					{
						// The ConstraintLayout is finished only after all three children are in
						// it. It is then added to the background view with the params made before
						// its children.
						View view = layout3;
						ViewHelper.onInflated(view);

					}
					{
						View view = layout3;
						ViewGroup viewGroup = layout2;
						if (view.getParent() == null) {
							viewGroup.addView(view, layoutParams3);
						}

					}

				}

				{
					// The background view is finished and added to the root only after its whole
					// subtree is built.
					View view = layout2;
					ViewHelper.onInflated(view);

				}
				{
					View view = layout2;
					ViewGroup viewGroup = layout;
					if (view.getParent() == null) {
						viewGroup.addView(view, layoutParams2);
					}

				}

			}

			{
				View view = layout;
				ViewHelper.onInflated(view);

			}

			{
				// The root's parent-derived params are applied now, at the end, rather than when
				// they were created.
				ViewUtils.applyLayoutParams(layout, layoutParams);

			}

		}

		// Both conditions must hold for the root to be attached; a null parent or attachToRoot
		// false leaves the tree detached for the caller to add.
		if (parent != null && attachToRoot) {
			parent.addView(layout);
		}

		return layout;
	}
}
