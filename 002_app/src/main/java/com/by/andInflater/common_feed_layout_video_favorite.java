/*
 * Builds a feed overlay in code: a wrap-content frame holds a vertical column that stacks a 50×50
 * dip icon frame above a single-line, shadowed label. createView builds each level innermost first
 * inside scoped blocks. Each child is configured, passed through ViewHelper.prepareView, then
 * added to its parent only if it has none, so every level is complete before it is attached.
 * Children are created with a theme wrapper, so theme attributes such as the label's text color
 * resolve from R.style.hi. The root gets its layout params last, is attached to the caller's
 * parent only on request, and is returned.
 */
package com.by.andInflater;

import app.ui.BaseScaleImageView;
import app.ui.GravityFrameLayout;
import app.ui.ShadowTextView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractLinearLayout;
import com.ss.android.ugc.feed.platform.cell.interact.view.InteractRelativeLayout;

import hin.FontAttrBinder;

import helper.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * Has no fields, so every createView call returns a new, independent tree and one instance can be
 * reused.
 */
public class common_feed_layout_video_favorite implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent,
                                 boolean attachToParent) {
        Resources res = context.getResources();
        // The root uses the caller's context rather than the wrapper below, so it does not take
        // R.style.hi; only its descendants do.
        InteractFrameLayout _root = new InteractFrameLayout(context);
        _root.setId(R.id.i73);
        // Params are built against the caller's parent, which may be null; -2 is WRAP_CONTENT for
        // both sides. They are held here and applied only after the whole tree is built.
        ViewGroup.MarginLayoutParams _rootLayoutParams = ViewHelper.createLayoutParams(-2, -2, parent);
        do {
            // child views are created with the R.style.hi theme
            ContextThemeWrapper _wrapper = new ContextThemeWrapper(context, R.style.hi);
            InteractLinearLayout _container = new InteractLinearLayout(_wrapper);
            _container.setId(R.id.i74);
            _container.setClipChildren(false);
            _container.setFocusable(false);
            _container.setFocusableInTouchMode(false);
            _container.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.MarginLayoutParams _containerLayoutParams = ViewHelper.createLayoutParams(-2, -2, _root);
            // The concrete params class depends on the parent passed to createLayoutParams, so
            // only the matching branch sets anything. 8388613 is Gravity.END, which puts the
            // column on the trailing edge, the right in LTR.
            if (LinearLayout.LayoutParams.class.isInstance(_containerLayoutParams)) {
                ((LinearLayout.LayoutParams) _containerLayoutParams).gravity = 8388613;
            }
            if (FrameLayout.LayoutParams.class.isInstance(_containerLayoutParams)) {
                ((FrameLayout.LayoutParams) _containerLayoutParams).gravity = 8388613;
            }
            if (GravityFrameLayout.LayoutParams.class.isInstance(_containerLayoutParams)) {
                ((GravityFrameLayout.LayoutParams) _containerLayoutParams).gravity = 8388613;
            }
            do {
                InteractFrameLayout _iconFrame = new InteractFrameLayout(_wrapper);
                _iconFrame.setBackgroundResource(R.drawable.bb_);
                // Zero dip converts to 0 px at any density. Setting padding after the background
                // replaces any padding the drawable bb_ would otherwise impose, so this call must
                // stay after setBackgroundResource.
                _iconFrame.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, _wrapper.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, _wrapper.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, _wrapper.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, _wrapper.getResources().getDisplayMetrics()));
                _iconFrame.setId(R.id.i60);
                _iconFrame.setFocusable(false);
                _iconFrame.setFocusableInTouchMode(false);
                // The frame is a 50 dip square; applyDimension multiplies by density, e.g. 50 ×
                // 2.75 = 137.5, which the int cast truncates to 137 px.
                ViewGroup.MarginLayoutParams _iconFrameLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, res.getDisplayMetrics()), _container);
                if (LinearLayout.LayoutParams.class.isInstance(_iconFrameLayoutParams)) {
                    ((LinearLayout.LayoutParams) _iconFrameLayoutParams).gravity = 8388613;
                }
                if (FrameLayout.LayoutParams.class.isInstance(_iconFrameLayoutParams)) {
                    ((FrameLayout.LayoutParams) _iconFrameLayoutParams).gravity = 8388613;
                }
                if (GravityFrameLayout.LayoutParams.class.isInstance(_iconFrameLayoutParams)) {
                    ((GravityFrameLayout.LayoutParams) _iconFrameLayoutParams).gravity = 8388613;
                }
                do {
                    BaseScaleImageView _icon = new BaseScaleImageView(_wrapper);
                    _icon.setId(R.id.i5u);
                    _icon.setFocusable(false);
                    _icon.setFocusableInTouchMode(false);
                    // CENTER_INSIDE only scales the image down when it is larger than the 50 dip
                    // box and never scales it up.
                    _icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ViewGroup.MarginLayoutParams _iconLayoutParams = ViewHelper.createLayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, res.getDisplayMetrics()), _iconFrame);
                    // 17 is Gravity.CENTER. Because the icon and its frame are both 50 dip, the
                    // icon fills the frame exactly.
                    if (LinearLayout.LayoutParams.class.isInstance(_iconLayoutParams)) {
                        ((LinearLayout.LayoutParams) _iconLayoutParams).gravity = 17;
                    }
                    if (FrameLayout.LayoutParams.class.isInstance(_iconLayoutParams)) {
                        ((FrameLayout.LayoutParams) _iconLayoutParams).gravity = 17;
                    }
                    if (GravityFrameLayout.LayoutParams.class.isInstance(_iconLayoutParams)) {
                        ((GravityFrameLayout.LayoutParams) _iconLayoutParams).gravity = 17;
                    }
                    ViewHelper.prepareView(_icon);
                    // ViewGroup.addView throws if the child already has a parent, so the view is
                    // added only when prepareView has not attached it elsewhere.
                    if (_icon.getParent() == null) {
                        _iconFrame.addView(_icon, _iconLayoutParams);
                    }
                } while (false);
                ViewHelper.prepareView(_iconFrame);
                if (_iconFrame.getParent() == null) {
                    _container.addView(_iconFrame, _iconFrameLayoutParams);
                }
            } while (false);
            do {
                InteractRelativeLayout _labelLayout = new InteractRelativeLayout(_wrapper);
                _labelLayout.setId(R.id.i63);
                // LTR is forced on the relative layout so its centering rule is not mirrored,
                // while the label itself follows the locale.
                _labelLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                ViewGroup.MarginLayoutParams _labelLayoutLayoutParams = ViewHelper.createLayoutParams(-2, -2, _container);
                // 1 is Gravity.CENTER_HORIZONTAL, which centers the label row inside the column
                // under the end-aligned icon.
                if (LinearLayout.LayoutParams.class.isInstance(_labelLayoutLayoutParams)) {
                    ((LinearLayout.LayoutParams) _labelLayoutLayoutParams).gravity = 1;
                }
                if (FrameLayout.LayoutParams.class.isInstance(_labelLayoutLayoutParams)) {
                    ((FrameLayout.LayoutParams) _labelLayoutLayoutParams).gravity = 1;
                }
                if (GravityFrameLayout.LayoutParams.class.isInstance(_labelLayoutLayoutParams)) {
                    ((GravityFrameLayout.LayoutParams) _labelLayoutLayoutParams).gravity = 1;
                }
                do {
                    ShadowTextView _label = new ShadowTextView(_wrapper);
                    // Each setShadowLayer call replaces one component and reads the other three
                    // back from the view, so order matters. After all three calls, radius is 2, dy
                    // is 2, dx is unchanged and the color is R.color.mp.
                    _label.setShadowLayer(2.0f, _label.getShadowDx(), _label.getShadowDy(), _label.getShadowColor());
                    _label.setShadowLayer(_label.getShadowRadius(), _label.getShadowDx(), 2.0f, _label.getShadowColor());
                    _label.setShadowLayer(_label.getShadowRadius(), _label.getShadowDx(), _label.getShadowDy(), _wrapper.getResources().getColor(R.color.mp));
                    // Reads R.attr.es from the wrapper's theme; getColor falls back to 0, fully
                    // transparent, if the theme lacks it. recycle returns the array to the pool
                    // and must come after the read.
                    TypedArray _attrs = _wrapper.getTheme().obtainStyledAttributes(new int[]{R.attr.es});
                    _label.setTextColor(_attrs.getColor(0, 0));
                    _attrs.recycle();
                    _label.setId(R.id.i62);
                    _label.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                    _label.setFocusable(false);
                    // Together with END ellipsizing below, long text stays on one line and ends
                    // with an ellipsis.
                    _label.setMaxLines(1);
                    _label.setFocusableInTouchMode(false);
                    // The label is hidden from accessibility services.
                    _label.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    // Only the bottom padding changes, to 16 dip (e.g. 32 px at density 2); the
                    // other three sides keep their current values.
                    _label.setPadding(_label.getPaddingLeft(), _label.getPaddingTop(), _label.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, _wrapper.getResources().getDisplayMetrics()));
                    _label.setEllipsize(TextUtils.TruncateAt.END);
                    ViewGroup.MarginLayoutParams _labelLayoutParams = ViewHelper.createLayoutParams(-2, -2, _labelLayout);
                    // Rule 14 is RelativeLayout.CENTER_HORIZONTAL and -1 is RelativeLayout.TRUE,
                    // centering the label in its row.
                    if (RelativeLayout.LayoutParams.class.isInstance(_labelLayoutParams)) {
                        ((RelativeLayout.LayoutParams) _labelLayoutParams).addRule(14, -1);
                    }
                    // The negative margin pulls the label up toward the icon: at density 3, -3.4 ×
                    // 3 = -10.2, which the int cast truncates toward zero to -10 px.
                    if (ViewGroup.MarginLayoutParams.class.isInstance(_labelLayoutParams)) {
                        ((ViewGroup.MarginLayoutParams) _labelLayoutParams).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,-3.399999976158142f,_wrapper.getResources().getDisplayMetrics());
                    }
                    // Applies the P2_Semibold font attribute to the label before it is prepared
                    // and attached.
                    new FontAttrBinder().bind("app:tux_font", new AttrValue.StringValue("P2_Semibold"), _label);
                    ViewHelper.prepareView(_label);
                    if (_label.getParent() == null) {
                        _labelLayout.addView(_label, _labelLayoutParams);
                    }
                } while (false);
                ViewHelper.prepareView(_labelLayout);
                if (_labelLayout.getParent() == null) {
                    _container.addView(_labelLayout, _labelLayoutLayoutParams);
                }
            } while (false);
            ViewHelper.prepareView(_container);
            if (_container.getParent() == null) {
                _root.addView(_container, _containerLayoutParams);
            }
        } while (false);
        ViewHelper.prepareView(_root);
        {
            // The params are applied whether or not the root is attached, so a caller that adds
            // the root later still gets them.
            ViewUtils.applyLayoutParams(_root, _rootLayoutParams);
            if (parent != null && attachToParent) {
                // Single-argument addView keeps the layout params already set on the root, which
                // is why applyLayoutParams must run first.
                parent.addView(_root);
            }
        }
        return _root;
    }
}
