/*
 * Builds a fixed view tree in code and returns its root, a relative layout 95dp tall with content
 * width. The one method creates each view and sets its id and flags. It then builds that view's
 * layout params against the parent it will join, runs InflateHelper.prepareView on it and adds it
 * to that parent, so the tree is put together from the leaves upward. Next to a thin strip and a
 * count view, the root holds a bottom-aligned container with two branches: a hidden frame of two
 * overlapping 48dp controls, and a card holding stacked avatar and placeholder views, a label and
 * a small icon. Many of these start gone or at zero alpha and stay invisible until other code
 * changes their visibility or alpha.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.ViewUtils;
import app.ui.ViewFactory;
import app.ui.CardView2;
import app.ui.AvatarView2;
import app.ui.CountTextView;
import app.ui.RoundPlaceholderView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractRelativeLayout;

import tuxattr.TuxIconAttrs;
import tuxattr.TuxTextAttrs;

import imageattr.ImageAttrs;

import inflate.InflateHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

/**
 * Builds the music cover part of the feed video layout in code instead of inflating it from XML.
 */
public class common_feed_layout_video_cover_music implements ViewFactory {

	/**
	 * Creates a new tree on each call; no state is kept between calls. Views are looked up later
	 * by the ids set here. A parent is attached to its own parent only after all of its children
	 * have been added. The root is attached to _rootParent only when that is non-null and
	 * attachToRoot is true, and the root is returned in both cases. LayoutInflater.inflate, by
	 * contrast, returns the parent when it attaches.
	 */
	@Override
    public final View createView(Context _ctx, ViewGroup _rootParent, boolean attachToRoot) {
        // These resources supply the display metrics behind every dp-to-pixel conversion below,
        // except the one negative margin near the end. A conversion is the dp value times the
        // density, truncated by the int cast: 95dp at density 2.625 is 249.375, stored as 249 px.
        Resources _res = _ctx.getResources();

        // Root of the returned tree. Every other view ends up below it, and its id is the handle
        // for the whole block.
        InteractRelativeLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1 = new InteractRelativeLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1.setId(R.id.pmr);
        // Turning off child clipping here, and on the containers below, lets children draw outside
        // their parent's bounds. The small icon with a negative margin near the end relies on
        // this.
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1.setClipChildren(false);

        // Width follows content and height is a fixed 95dp. These params are computed against
        // _rootParent now, but they are only set on the root after its whole subtree is built.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, _res.getDisplayMetrics()), _rootParent);

        View _android_view_View_2 = new View(_ctx);
        // Other siblings depend on this id: the bottom container's START_OF rule names it, so
        // changing or removing it breaks that container's horizontal position.
        _android_view_View_2.setId(R.id.pms);

        // 6dp wide and 107dp tall, which is 12dp taller than the root's 95dp height. At density
        // 2.0 that is 12 by 214 px.
        ViewGroup.MarginLayoutParams _android_view_View_2lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1);
        // Each guarded rule is applied only when the params object is a
        // RelativeLayout.LayoutParams, and is otherwise skipped with no error. Setting both END
        // and RIGHT keeps the strip on the right edge whether the layout resolves relative or
        // absolute alignment.
        if (RelativeLayout.LayoutParams.class.isInstance(_android_view_View_2lp)) {((RelativeLayout.LayoutParams) _android_view_View_2lp).addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);}
        if (RelativeLayout.LayoutParams.class.isInstance(_android_view_View_2lp)) {((RelativeLayout.LayoutParams) _android_view_View_2lp).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);}
        if (RelativeLayout.LayoutParams.class.isInstance(_android_view_View_2lp)) {((RelativeLayout.LayoutParams) _android_view_View_2lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);}
        // prepareView runs on every view just before it is added. For containers it runs after
        // their own children have been added.
        InflateHelper.prepareView(_android_view_View_2);

        // ViewGroup.addView throws if the child already has a parent, so the view is added only
        // when it has none yet. The same guard appears after every view below.
        if (_android_view_View_2.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1.addView(_android_view_View_2, _android_view_View_2lp);

        // Held as a plain View, so only View methods are used on it here.
        View _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3 = new CountTextView(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3.setId(R.id.q3u);

        // A 95 by 95dp square, the same as the root's height, pinned to the parent's end and right
        // edges.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1);
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp).addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);}
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);}
        // The relative end margin and the absolute right margin are both set to the same 21dp. The
        // gap is then 21dp whichever of the two the layout uses; at density 3.0 that is 63 px.
        if (ViewGroup.MarginLayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp)) {((ViewGroup.MarginLayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp).setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, _res.getDisplayMetrics()));}
        if (ViewGroup.MarginLayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp)) {((ViewGroup.MarginLayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp).rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, _res.getDisplayMetrics());}
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3);

        if (_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3, _com_ss_android_ugc_feed_platform_cell_interact_view_view_CountTextView_3lp);

        // Container for the interactive part of the block. It is not focusable, so focus and key
        // navigation go to its descendants or elsewhere rather than stopping here.
        InteractFrameLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4 = new InteractFrameLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.setId(R.id.pmi);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.setClipChildren(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.setClipToPadding(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.setFocusableInTouchMode(false);

        // Width and height follow content, so this container's size comes from whichever of its
        // two child branches is visible and larger.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1);
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);}
        // Places this container on the start side of the strip, found by the id set on that strip
        // earlier. It also sits on the root's bottom edge.
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4lp).addRule(RelativeLayout.START_OF, R.id.pms);}

        // Hidden frame that holds two same-sized 48dp controls in the same centered spot. It
        // starts gone and takes no space until its visibility is changed.
        InteractFrameLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5 = new InteractFrameLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.setId(R.id.po5);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.setClipChildren(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.setFocusable(false);
        // Passes 8, the platform value of View.GONE, through the ViewUtils helper.
        ViewUtils.setVisibility(8, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.setFocusableInTouchMode(false);

        // Built against the bottom container. The RelativeLayout rule below only takes effect if
        // the params come back as RelativeLayout params; the gravity lines only take effect for
        // the LinearLayout or FrameLayout kinds.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4);
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);}
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp).gravity = Gravity.END | Gravity.CENTER_VERTICAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp).gravity = Gravity.END | Gravity.CENTER_VERTICAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp).gravity = Gravity.END | Gravity.CENTER_VERTICAL;}

        // 48dp rounded control with a background drawable. Its children are an icon and a text
        // that starts at zero alpha.
        InteractFrameLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6 = new InteractFrameLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.setId(R.id.po4);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.setFocusableInTouchMode(false);
        // 12dp of padding on every side of a 48dp box leaves a 24dp content area for its children.
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, _res.getDisplayMetrics()));
        // Drawn at 90% opacity, and this applies to its children as well as its background.
        ViewUtils.setAlpha(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6, 0.9f);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.setBackgroundResource(R.drawable.csq);

        // Fixed 48 by 48dp and centered in the hidden frame, the same size and gravity as the
        // other icon added to that frame.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5);
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;}
        // All four margins are 0dp, which converts to 0 px at any density.
        if (ViewGroup.MarginLayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp)) {((ViewGroup.MarginLayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp).setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, _res.getDisplayMetrics()));}

        // Leading icon of the rounded control.
        TuxIconView _com_bytedance_tux_icon_TuxIconView_7 = new TuxIconView(_ctx);
        _com_bytedance_tux_icon_TuxIconView_7.setId(R.id.po6);

        // 20dp square, which fits inside the 24dp content area with 4dp to spare. It is centered
        // vertically on the start side.
        ViewGroup.MarginLayoutParams _com_bytedance_tux_icon_TuxIconView_7lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6);
        if (LinearLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_7lp)) {((LinearLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_7lp).gravity = Gravity.START | Gravity.CENTER_VERTICAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_7lp)) {((FrameLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_7lp).gravity = Gravity.START | Gravity.CENTER_VERTICAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_7lp)) {((GravityFrameLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_7lp).gravity = Gravity.START | Gravity.CENTER_VERTICAL;}

        new TuxIconAttrs();
        // Tint and icon are given as resource ids in string form, each tagged with its resource
        // type. TuxIconAttrs resolves them and applies them to this view.
        TuxIconAttrs.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131099786", "attr"), _com_bytedance_tux_icon_TuxIconView_7);
        TuxIconAttrs.apply("app:tux_icon", new AttrValue.ResourceValue("2130774772", "raw"), _com_bytedance_tux_icon_TuxIconView_7);

        InflateHelper.prepareView(_com_bytedance_tux_icon_TuxIconView_7);

        if (_com_bytedance_tux_icon_TuxIconView_7.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.addView(_com_bytedance_tux_icon_TuxIconView_7, _com_bytedance_tux_icon_TuxIconView_7lp);

        // Label next to the icon. It starts fully transparent, so it takes layout space but shows
        // nothing.
        TuxTextView _com_bytedance_tux_input_TuxTextView_8 = new TuxTextView(_ctx);
        _com_bytedance_tux_input_TuxTextView_8.setId(R.id.po7);
        ViewUtils.setAlpha(_com_bytedance_tux_input_TuxTextView_8, 0.0f);
        _com_bytedance_tux_input_TuxTextView_8.setGravity(Gravity.CENTER_VERTICAL);
        // The text comes from a string resource id given as a number.
        _com_bytedance_tux_input_TuxTextView_8.setText(2131839962);
        // Reads one color attribute from the base context's theme; this array holds only that
        // single attribute.
        int[] attr_color_inst_usages = new int[] {R.attr.ew};
TypedArray a_color_inst_usages = _ctx.getTheme().obtainStyledAttributes(attr_color_inst_usages);
        // Index 0 is the only attribute requested. If the theme does not define it, the fallback 0
        // gives a fully transparent color.
        _com_bytedance_tux_input_TuxTextView_8.setTextColor(a_color_inst_usages.getColor(0, 0));
        // The TypedArray is returned to the pool right after the one read. Reading from it after
        // this call is not allowed.
        a_color_inst_usages.recycle();
        _com_bytedance_tux_input_TuxTextView_8.setSingleLine(true);

        ViewGroup.MarginLayoutParams _com_bytedance_tux_input_TuxTextView_8lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6);
        // A 22dp start margin pushes the text past the 20dp icon. Inside the 24dp content area it
        // leaves 2dp of width for the text.
        if (ViewGroup.MarginLayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_8lp)) {((ViewGroup.MarginLayoutParams) _com_bytedance_tux_input_TuxTextView_8lp).setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, _res.getDisplayMetrics()));}
        if (LinearLayout.LayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_8lp)) {((LinearLayout.LayoutParams) _com_bytedance_tux_input_TuxTextView_8lp).gravity = Gravity.CENTER_VERTICAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_8lp)) {((FrameLayout.LayoutParams) _com_bytedance_tux_input_TuxTextView_8lp).gravity = Gravity.CENTER_VERTICAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_8lp)) {((GravityFrameLayout.LayoutParams) _com_bytedance_tux_input_TuxTextView_8lp).gravity = Gravity.CENTER_VERTICAL;}

        new TuxTextAttrs();
        // Sets a minimum text size of 10dp and a named font, both given as attribute values that
        // TuxTextAttrs applies.
        TuxTextAttrs.apply("app:tux_minTextSize", new AttrValue.DimensionValue("10", "dp"), _com_bytedance_tux_input_TuxTextView_8);
        TuxTextAttrs.apply("app:tux_font", new AttrValue.StringValue("P2_Semibold"), _com_bytedance_tux_input_TuxTextView_8);
        InflateHelper.prepareView(_com_bytedance_tux_input_TuxTextView_8);

        if (_com_bytedance_tux_input_TuxTextView_8.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.addView(_com_bytedance_tux_input_TuxTextView_8, _com_bytedance_tux_input_TuxTextView_8lp);
        // Prepared only now, after both children are inside it, so that the whole subtree exists
        // at this point.
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6);

        // The rounded control becomes the hidden frame's first child, so the icon added next is
        // drawn above it.
        if (_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_6lp);

        // Second control in the hidden frame. It starts gone as well, independently of the frame.
        TuxIconView _com_bytedance_tux_icon_TuxIconView_9 = new TuxIconView(_ctx);
        _com_bytedance_tux_icon_TuxIconView_9.setId(R.id.f8k);
        // 14dp of padding on a 48dp box leaves 20dp for the icon, the same as the 20dp icon in the
        // rounded control.
        _com_bytedance_tux_icon_TuxIconView_9.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, _res.getDisplayMetrics()),
        		(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, _res.getDisplayMetrics()));
        // Hidden through a different ViewUtils helper than the frame uses, with View.GONE as the
        // value.
        ViewUtils.setViewVisibility(_com_bytedance_tux_icon_TuxIconView_9, View.GONE);
        _com_bytedance_tux_icon_TuxIconView_9.setBackgroundResource(R.drawable.bdi);

        // Same 48dp size and centered gravity as the rounded control, so if both were visible this
        // icon would cover it exactly.
        ViewGroup.MarginLayoutParams _com_bytedance_tux_icon_TuxIconView_9lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5);
        if (LinearLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_9lp)) {((LinearLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_9lp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_9lp)) {((FrameLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_9lp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_9lp)) {((GravityFrameLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_9lp).gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;}

        new TuxIconAttrs();
        // Icon and tint are set in the opposite order to the first icon; each is a separate
        // attribute applied on its own.
        TuxIconAttrs.apply("app:tux_icon", new AttrValue.ResourceValue("2130774381", "raw"), _com_bytedance_tux_icon_TuxIconView_9);
        TuxIconAttrs.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131099784", "attr"), _com_bytedance_tux_icon_TuxIconView_9);

        InflateHelper.prepareView(_com_bytedance_tux_icon_TuxIconView_9);

        // Added second, so this icon is drawn over the rounded control whenever both are visible.
        if (_com_bytedance_tux_icon_TuxIconView_9.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.addView(_com_bytedance_tux_icon_TuxIconView_9, _com_bytedance_tux_icon_TuxIconView_9lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5);

        // The hidden frame becomes the first child of the bottom container. The avatar branch
        // added after it is drawn above it.
        if (_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_5lp);

        // Wraps the avatar card. It turns off clipping both of children and of padding so the
        // card's contents can overflow.
        InteractFrameLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10 = new InteractFrameLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10.setId(R.id.pmt);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10.setClipChildren(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10.setClipToPadding(false);

        // No gravity or rules are set, so this wrapper takes its parent's default placement.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4);

        // Built with a null attribute set, so no XML attributes reach it; every property comes
        // from the calls below.
        CardView2 _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11 = new CardView2(_ctx, null);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.setId(R.id.pk4);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.setClipChildren(false);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.setClipToPadding(false);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.setFocusableInTouchMode(false);
        // The card is excluded from the accessibility tree. Its descendants are not blocked by
        // this flag.
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10);
        // The card sits at the end edge of its wrapper when the params are of a gravity-carrying
        // kind.
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp).gravity = Gravity.END;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp).gravity = Gravity.END;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp).gravity = Gravity.END;}

        // Inner frame of the card. It holds the avatar stack, a label and a small icon.
        InteractFrameLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12 = new InteractFrameLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.setId(R.id.pk2);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.setClipChildren(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.setClipToPadding(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.setFocusableInTouchMode(false);

        // Built against the card. Only the params classes that actually match are changed by the
        // guarded lines below, and any other line is skipped.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11);
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);}
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp).gravity = Gravity.CENTER;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp).gravity = Gravity.CENTER;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp).gravity = Gravity.CENTER;}

        // Stack of overlapping views. Children added later are drawn over the earlier ones.
        InteractFrameLayout _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13 = new InteractFrameLayout(_ctx);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.setId(R.id.pk5);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.setClipChildren(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.setFocusableInTouchMode(false);

        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12);
        if (RelativeLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp)) {((RelativeLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);}
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp).gravity = Gravity.START | Gravity.CENTER_VERTICAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp).gravity = Gravity.START | Gravity.CENTER_VERTICAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp).gravity = Gravity.START | Gravity.CENTER_VERTICAL;}

        // Main avatar image, 48dp and centered. It is the first child of the stack, so it is drawn
        // at the bottom.
        AvatarView2 _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14 = new AvatarView2(_ctx);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14.setId(R.id.pjx);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14.setFocusableInTouchMode(false);

        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13);
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp).gravity = Gravity.CENTER;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp).gravity = Gravity.CENTER;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp).gravity = Gravity.CENTER;}

        // The placeholder is only recorded by setAttr. The later apply call is what puts it on the
        // view, so a new attribute must be set before apply runs.
        ImageAttrs _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14_image_processor = new ImageAttrs();
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14_image_processor.setAttr("app:placeholderImage", new AttrValue.ResourceValue("2130972536", "drawable"), _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14_image_processor.apply(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14);

        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14);

        if (_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.addView(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_14, _com_ss_android_ugc_feed_platform_cell_avatar_CardView_14lp);

        // The third constructor argument is passed as the number 6, as it stands. The view starts
        // gone.
        View _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15 = new RoundPlaceholderView(_ctx, null, 6);
        _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15.setId(R.id.pk7);
        _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15.setFocusableInTouchMode(false);
        ViewUtils.setVisibility(8, _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15);

        // 48dp like the main avatar. No gravity is set for it, unlike its centered siblings.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13);

        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15);

        if (_com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.addView(_com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15, _com_ss_android_ugc_feed_platform_cell_widget_RoundPlaceholderView_15lp);

        // Smaller avatar at 27dp, centered over the 48dp one. It is hidden through a third
        // ViewUtils helper.
        AvatarView2 _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16 = new AvatarView2(_ctx);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16.setId(R.id.qke);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16.setFocusable(false);
        _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16.setFocusableInTouchMode(false);
        ViewUtils.applyVisibility(8, _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16);

        // 27dp is 81 px at density 3.0, against 144 px for the 48dp avatar.
        ViewGroup.MarginLayoutParams _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13);
        if (LinearLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp)) {((LinearLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp).gravity = Gravity.CENTER;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp)) {((FrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp).gravity = Gravity.CENTER;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp)) {((GravityFrameLayout.LayoutParams) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp).gravity = Gravity.CENTER;}

        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_16);

        if (_com_ss_android_ugc_feed_platform_cell_avatar_CardView_16.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.addView(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_16, _com_ss_android_ugc_feed_platform_cell_avatar_CardView_16lp);

        // Wraps the base context with a fixed style, so views built with it resolve theme
        // attributes from that style. Dimensions still use the base resources.
        ContextThemeWrapper _x_cell_avatar_avatar_theme_context_wrapper = new ContextThemeWrapper(_ctx, R.style.y5);

        // Built with the themed wrapper, unlike its siblings.
        View _android_view_View_17 = new View(_x_cell_avatar_avatar_theme_context_wrapper);
        _android_view_View_17.setId(R.id.pk6);
        // Shown at 5% opacity over a drawable background, which gives a faint layer when visible.
        ViewUtils.setAlpha(_android_view_View_17, 0.05f);
        _android_view_View_17.setBackgroundResource(R.drawable.bb2);
        ViewUtils.setVisibility(8, _android_view_View_17);

        // 40dp and centered, so it leaves a 4dp ring of the 48dp avatar uncovered on each side.
        ViewGroup.MarginLayoutParams _android_view_View_17lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13);
        if (LinearLayout.LayoutParams.class.isInstance(_android_view_View_17lp)) {((LinearLayout.LayoutParams) _android_view_View_17lp).gravity = Gravity.CENTER;}
        if (FrameLayout.LayoutParams.class.isInstance(_android_view_View_17lp)) {((FrameLayout.LayoutParams) _android_view_View_17lp).gravity = Gravity.CENTER;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_android_view_View_17lp)) {((GravityFrameLayout.LayoutParams) _android_view_View_17lp).gravity = Gravity.CENTER;}
        InflateHelper.prepareView(_android_view_View_17);

        // Added last to the stack, so it is drawn over both avatars and the placeholder.
        if (_android_view_View_17.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.addView(_android_view_View_17, _android_view_View_17lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13);

        // The finished stack becomes the first child of the card's inner frame, below the label
        // and icon added next.
        if (_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_13lp);

        // Second label. It is both gone and at zero alpha, so showing it needs both values
        // changed.
        TuxTextView _com_bytedance_tux_input_TuxTextView_18 = new TuxTextView(_ctx);
        _com_bytedance_tux_input_TuxTextView_18.setId(R.id.ywe);
        ViewUtils.setAlpha(_com_bytedance_tux_input_TuxTextView_18, 0.0f);
        // Limited to one line; any overflow is cut with an ellipsis at the end.
        _com_bytedance_tux_input_TuxTextView_18.setEllipsize(TextUtils.TruncateAt.END);
        _com_bytedance_tux_input_TuxTextView_18.setGravity(Gravity.CENTER_VERTICAL);
        _com_bytedance_tux_input_TuxTextView_18.setMaxLines(1);
        _com_bytedance_tux_input_TuxTextView_18.setText(2131831241);
        // The color is resolved from the base context's theme, not from the themed wrapper.
        int[] attr_color_inst_usages_2 = new int[] {R.attr.er};
TypedArray a_color_inst_usages_2 = _ctx.getTheme().obtainStyledAttributes(attr_color_inst_usages_2);
        _com_bytedance_tux_input_TuxTextView_18.setTextColor(a_color_inst_usages_2.getColor(0, 0));
        a_color_inst_usages_2.recycle();
        ViewUtils.setVisibility(8, _com_bytedance_tux_input_TuxTextView_18);

        // Content width and full parent height, centered vertically in the card's inner frame.
        ViewGroup.MarginLayoutParams _com_bytedance_tux_input_TuxTextView_18lp = InflateHelper.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12);
        if (LinearLayout.LayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_18lp)) {((LinearLayout.LayoutParams) _com_bytedance_tux_input_TuxTextView_18lp).gravity = Gravity.CENTER_VERTICAL;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_18lp)) {((FrameLayout.LayoutParams) _com_bytedance_tux_input_TuxTextView_18lp).gravity = Gravity.CENTER_VERTICAL;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_input_TuxTextView_18lp)) {((GravityFrameLayout.LayoutParams) _com_bytedance_tux_input_TuxTextView_18lp).gravity = Gravity.CENTER_VERTICAL;}

        new TuxTextAttrs();
        TuxTextAttrs.apply("app:tux_font", new AttrValue.StringValue("P2_Semibold"), _com_bytedance_tux_input_TuxTextView_18);
        TuxTextAttrs.apply("app:tux_minTextSize", new AttrValue.DimensionValue("10", "dp"), _com_bytedance_tux_input_TuxTextView_18);
        InflateHelper.prepareView(_com_bytedance_tux_input_TuxTextView_18);

        if (_com_bytedance_tux_input_TuxTextView_18.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.addView(_com_bytedance_tux_input_TuxTextView_18, _com_bytedance_tux_input_TuxTextView_18lp);

        // A second wrapper with the same style, used for the icon below and for its margin
        // conversion.
        ContextThemeWrapper _x_cell_avatar_avatar_theme_context_wrapper_2 = new ContextThemeWrapper(_ctx, R.style.y5);
        Resources _res_2 = _x_cell_avatar_avatar_theme_context_wrapper_2.getResources();

        // Small badge icon drawn with the themed wrapper. It starts gone and is hidden from
        // accessibility services.
        TuxIconView _com_bytedance_tux_icon_TuxIconView_19 = new TuxIconView(_x_cell_avatar_avatar_theme_context_wrapper_2);
        _com_bytedance_tux_icon_TuxIconView_19.setId(R.id.e2e);
        _com_bytedance_tux_icon_TuxIconView_19.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The ViewUtils helper gets an elevation of 10.0f. Width and height below still convert
        // with the base resources.
        ViewUtils.setElevation(_com_bytedance_tux_icon_TuxIconView_19, 10.0f);
        ViewUtils.setViewVisibility(_com_bytedance_tux_icon_TuxIconView_19, View.GONE);

        // 18dp square at the right-bottom corner of the card's inner frame.
        ViewGroup.MarginLayoutParams _com_bytedance_tux_icon_TuxIconView_19lp = InflateHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, _res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, _res.getDisplayMetrics()), _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12);
        if (LinearLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_19lp)) {((LinearLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_19lp).gravity = Gravity.RIGHT | Gravity.BOTTOM;}
        if (FrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_19lp)) {((FrameLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_19lp).gravity = Gravity.RIGHT | Gravity.BOTTOM;}
        if (GravityFrameLayout.LayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_19lp)) {((GravityFrameLayout.LayoutParams) _com_bytedance_tux_icon_TuxIconView_19lp).gravity = Gravity.RIGHT | Gravity.BOTTOM;}
        // A -2dp right margin moves the icon 2dp past the frame's right edge. At density 2.625 it
        // is -5.25, which the int cast truncates to -5 px. The disabled clipping on its ancestors
        // keeps the overflow visible.
        if (ViewGroup.MarginLayoutParams.class.isInstance(_com_bytedance_tux_icon_TuxIconView_19lp)) {((ViewGroup.MarginLayoutParams) _com_bytedance_tux_icon_TuxIconView_19lp).rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -2, _res_2.getDisplayMetrics());}

        new TuxIconAttrs();
        TuxIconAttrs.apply("app:tux_icon", new AttrValue.ResourceValue("2130772857", "raw"), _com_bytedance_tux_icon_TuxIconView_19);
        TuxIconAttrs.apply("app:tux_tintColor", new AttrValue.ResourceValue("2131100567", "attr"), _com_bytedance_tux_icon_TuxIconView_19);

        InflateHelper.prepareView(_com_bytedance_tux_icon_TuxIconView_19);

        // Last child of the card's inner frame, so it is drawn over the avatar stack and the
        // label.
        if (_com_bytedance_tux_icon_TuxIconView_19.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.addView(_com_bytedance_tux_icon_TuxIconView_19, _com_bytedance_tux_icon_TuxIconView_19lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12);

        // From here the containers close in reverse order of creation: inner frame into card, card
        // into its wrapper, wrapper into the bottom container, and that container into the root.
        if (_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12.getParent() == null) _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_12lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_11);

        if (_com_ss_android_ugc_feed_platform_cell_avatar_CardView_11.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10.addView(_com_ss_android_ugc_feed_platform_cell_avatar_CardView_11, _com_ss_android_ugc_feed_platform_cell_avatar_CardView_11lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10);

        // The avatar wrapper is the bottom container's second child, after the hidden frame.
        if (_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_10lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4);

        // The bottom container is added after the strip it names in its START_OF rule, and after
        // the count view.
        if (_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4.getParent() == null) _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractFrameLayout_4lp);
        InflateHelper.prepareView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1);
        // The params computed at the start are put on the root only now, after its subtree is
        // complete.
        ViewUtils.setLayoutParams(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1, _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1lp);

        // The single-argument addView uses the layout params already set on the root, so the
        // setLayoutParams call above must come first.
        if (_rootParent != null && attachToRoot) _rootParent.addView(_com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1);

        // Always the root view, whether or not it was attached to _rootParent.
        return _com_ss_android_ugc_feed_platform_cell_interact_view_InteractRelativeLayout_1;
	}

}
