/*
 * Creates the small thought bubble as a view tree in code: a SocialThoughtBaseBubbleBackgroundView
 * that starts hidden and holds one TuxEllipsizeTextView. The text is limited to one line and cut
 * with an ellipsis at the end. The text view is configured, given params from ViewHelper based on
 * the background view, styled through FontAttrBinder, passed to onInflated and added. The
 * background then goes through onInflated and gets its own parent-based params last. The root is
 * attached to parent only when parent is non-null and attachToRoot is true, and is returned in
 * every case.
 */
package com.by.andInflater;

import app.ui.TuxEllipsizeTextView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.social.thought.view.SocialThoughtBaseBubbleBackgroundView;

import tuxattr.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

// Builds the small thought bubble layout in code instead of inflating XML.
public class im_layout_thought_bubble_small implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToRoot) {
        Resources resources = context.getResources();
        SocialThoughtBaseBubbleBackgroundView layout;
        TuxEllipsizeTextView layout2;


        layout = new SocialThoughtBaseBubbleBackgroundView(context);
        if (true){
            int id = R.id.z1c;
            layout.setId(id);

        }
        if (true){
            // 8 is View.GONE, so the bubble takes up no space until its visibility is changed.
            int visibility = 8;
            ViewUtils.setVisibility(visibility, layout);

        }
        {
            int width = -2;
            int height = -2;
            // -2 is WRAP_CONTENT for both sides. These params are applied to the root only after
            // its child is in place.
            ViewGroup.MarginLayoutParams layoutParams = ViewHelper.createLayoutParams(width, height, parent);


            {
                // The text view is built with a null AttributeSet and defStyle 6, then configured
                // directly.
                layout2 = new TuxEllipsizeTextView(context, null, 6);
                if (true){
                    int id = R.id.z1d;
                    layout2.setId(id);

                }
                if (true){
                    // The end ellipsis works with the one-line limit below: text wider than the
                    // view shows its beginning followed by an ellipsis.
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    layout2.setEllipsize(truncateAt);

                }
                if (true){
                    int maxLines = 1;
                    layout2.setMaxLines(maxLines);

                }
                // Padding is 8dp left and right and 4dp top and bottom. Each block changes one
                // side and keeps the rest. At density 3 that is 24 px and 12 px.
                if (true){
                    int unit = TypedValue.COMPLEX_UNIT_DIP;
                    float value = 8f;
                    float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
                    int dimensionPixelSize = (int)result;
                    int paddingLeft = dimensionPixelSize;
                    int paddingTop = layout2.getPaddingTop();
                    int paddingRight = layout2.getPaddingRight();
                    int paddingBottom = layout2.getPaddingBottom();
                    layout2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                }
                if (true){
                    int unit = TypedValue.COMPLEX_UNIT_DIP;
                    float value = 4f;
                    float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
                    int dimensionPixelSize = (int)result;
                    int paddingLeft = layout2.getPaddingLeft();
                    int paddingTop = dimensionPixelSize;
                    int paddingRight = layout2.getPaddingRight();
                    int paddingBottom = layout2.getPaddingBottom();
                    layout2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                }
                if (true){
                    int unit = TypedValue.COMPLEX_UNIT_DIP;
                    float value = 8f;
                    float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
                    int dimensionPixelSize = (int)result;
                    int paddingLeft = layout2.getPaddingLeft();
                    int paddingTop = layout2.getPaddingTop();
                    int paddingRight = dimensionPixelSize;
                    int paddingBottom = layout2.getPaddingBottom();
                    layout2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                }
                if (true){
                    int unit = TypedValue.COMPLEX_UNIT_DIP;
                    float value = 4f;
                    float result = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
                    int dimensionPixelSize = (int)result;
                    int paddingLeft = layout2.getPaddingLeft();
                    int paddingTop = layout2.getPaddingTop();
                    int paddingRight = layout2.getPaddingRight();
                    int paddingBottom = dimensionPixelSize;
                    layout2.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                }
                // The text color comes from a theme attribute, defaulting to 0 (transparent) if
                // the theme lacks it. The TypedArray is recycled immediately after reading.
                if (true){
                    int[] attrSet = {R.attr.a2b};
                    Resources.Theme theme = context.getTheme();
                    TypedArray array = theme.obtainStyledAttributes(attrSet);
                    int defValue = 0;
                    int index = 0;
                    int componentColor = array.getColor(index, defValue);
                    layout2.setTextColor(componentColor);
                    array.recycle();

                }
                {
                    int width2 = -2;
                    int height2 = -2;
                    // The child's params come from ViewHelper with the background view as the
                    // parent, so their type follows that container; both sides wrap the content.
                    ViewGroup.MarginLayoutParams layoutParams2 = ViewHelper.createLayoutParams(width2, height2, layout);


                    // The font is passed by name for FontAttrBinder to apply to the text view.
                    new FontAttrBinder();
                    {
                        String name = "app:tux_font";
                        String value = "SmallText1_Regular";
                        AttrValue.StringValue value2 = new AttrValue.StringValue(value);
                        View view = layout2;
                        FontAttrBinder.bind(name, value2, view);

                    }
                    {
                        View view = layout2;
                        ViewHelper.onInflated(view);

                    }
                    {
                        // The child is added only if it has no parent yet, since addView throws
                        // for a view that is already attached elsewhere.
                        View view = layout2;
                        ViewGroup viewGroup = layout;
                        if (view.getParent() == null) {
                            viewGroup.addView(view, layoutParams2);
                        }

                    }

                }

            }

            {
                // The root is handed to onInflated only after its child is inside it.
                View view = layout;
                ViewHelper.onInflated(view);

            }

            {
                ViewUtils.applyLayoutParams(layout, layoutParams);

            }

        }

        // A null parent or attachToRoot false leaves the returned root detached.
        if (parent != null && attachToRoot) {
            parent.addView(layout);
        }

        return layout;
    }
}
