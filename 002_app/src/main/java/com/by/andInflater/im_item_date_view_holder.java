/*
 * Builds a view tree in code: a full-width, wrap-height FrameLayout root holds a wrap-sized
 * FrameLayout, which holds one StyledTextView. The text gets horizontal padding, a color from a
 * theme attribute, a font applied through FontAttrBinder, and visibility value 8. Each view is
 * finished with ViewHelper.applyAttrs before it is added to its parent, working from the innermost
 * view outward. The root's layout params are built against the caller's parent, and the root is
 * attached only when the caller asks.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import ui.StyledTextView;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import binding.FontAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * createView builds a new, separate tree on each call, and the class keeps no state between calls.
 */
public class im_item_date_view_holder implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources res = context.getResources();

        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.n1v);
        // rootLp is created from the caller's parent, which may be null, but it is only applied at
        // the end, after the children are in place.
        android.view.ViewGroup.MarginLayoutParams rootLp =
            ViewHelper.createMarginParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, parent);

                // The extra FrameLayout lets the gravity on its own layout params place the text
                // block within the root.
                FrameLayout textParent = new FrameLayout(context);
                    textParent.setId(R.id.lay);
                        FrameLayout.LayoutParams textParentLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (LinearLayout.LayoutParams.class.isInstance(textParentLp)) {
                            ((LinearLayout.LayoutParams) ((Object) textParentLp)).gravity = 17;
                        }
                        // textParentLp is created as FrameLayout.LayoutParams, so this branch sets
                        // gravity 17 for the root FrameLayout to use when it places textParent.
                        if (FrameLayout.LayoutParams.class.isInstance(textParentLp)) {
                            textParentLp.gravity = 17;
                        }
                        if (GravityFrameLayout.LayoutParams.class.isInstance(textParentLp)) {
                            ((GravityFrameLayout.LayoutParams) ((Object) textParentLp)).gravity = 17;
                        }
                            StyledTextView text = new StyledTextView(context, null, 6);
                            text.setId(R.id.pcf);
                            text.setGravity(17);
                            
                            // i and i2 become the left and right padding; the top and bottom keep
                            // whatever padding the view already has.
                            int i = (int) 12.0f;
                            int i2 = (int) 12.0f;
                                                        // applyDimension scales each value by the display
                                                        // metrics using unit code 1, and the cast then
                                                        // truncates the result to whole pixels.
                                                        text.setPadding(
                            (int) TypedValue.applyDimension(1, (float) i, res.getDisplayMetrics()),
                                                        text.getPaddingTop(), (int) TypedValue.applyDimension(1, (float) i2, res.getDisplayMetrics()), text.getPaddingBottom());
                                                        // Only one theme attribute is read, so index 0 is
                                                        // its color; if the theme does not resolve it,
                                                        // getColor returns the default 0.
                                                        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{R.attr.a2d});
                            text.setTextColor(ta.getColor(0, 0));
                            // The TypedArray must be recycled only after its color is read,
                            // because it cannot be used after recycle.
                            ta.recycle();
                            // Visibility value 8 is applied through ViewUtils before the text is
                            // attached.
                            ViewUtils.setVisibility(8, text);
                            ViewGroup.LayoutParams textLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        {
                                                        new FontAttrBinder();
                            // The font is given by attribute name and string value through
                            // FontAttrBinder's static bind.
                            FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), text);
                            
                            ViewHelper.applyAttrs(text);
                            
                            // addView throws IllegalStateException for a child that already has a
                            // parent, so the view is added only when it is unattached.
                            if (text.getParent() == null) {
                                textParent.addView(text, textLp);
                            }
                        }
                                                
                    // textParent gets its own attributes only after its child is in place.
                    ViewHelper.applyAttrs(textParent);
                    if (textParent.getParent() == null) {
                        root.addView(textParent, textParentLp);
                    }
                    
        ViewHelper.applyAttrs(root);
        // The params are set on the view directly, so the root carries them even when it is not
        // attached here.
        ViewUtils.applyLayoutParams(root, rootLp);
        // When parent is null or attachToParent is false, the caller must add the returned view
        // itself.
        if ((parent != null) && attachToParent) {
            parent.addView(root);
        }
        // The root is returned in both cases, never the parent.
        return root;
    }
}
