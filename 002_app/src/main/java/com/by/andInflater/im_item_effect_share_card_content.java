/*
 * Builds a share card in code. A vertical RoundingCornerLayoutLL, 180 units wide after display
 * scaling, wraps a padded ConstraintLayout. Inside it, a 56-unit square SmartImageView is pinned
 * to the top and centered across the width. Below it come a two-line title, a description, and an
 * ActionButton2 that is pinned to the bottom. The title and description constrain to each other
 * both ways, which forms a vertical chain with the title as its head. Each child is configured,
 * passed through attribute binders and then ViewHelper.applyAttrs, and added to content. Content
 * is then added to the rounded layout, which gets the caller-derived params and is attached only
 * when requested.
 */
package com.by.andInflater;

import app.ui.ActionButton2;
import ui.ConstraintLayoutParams;
import app.ui.ViewFactory;
import ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutLL;

import binding.ButtonAttrBinder;
import binding.FontAttrBinder;

import image.ImageAttrBinder;

import inflate.ViewHelper;

import online.lihon.tiktok.R;

import attr.AttrValue;

/**
 * Every call constructs fresh views, and the class has no fields.
 */
public class im_item_effect_share_card_content implements ViewFactory {
    @Override
    public final View createView(Context context, ViewGroup parent, boolean attachToParent) {
        Resources res = context.getResources();

        RoundingCornerLayoutLL round = new RoundingCornerLayoutLL(context);
        round.setId(R.id.f5z);
        round.setOrientation(LinearLayout.VERTICAL);
        // The width of 180 is scaled by the display metrics with unit code 1, and the height wraps
        // its content.
        ViewGroup.MarginLayoutParams rootLp = ViewHelper.createMarginParams(
            (int) TypedValue.applyDimension(1, (float) 180.0f, res.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT, parent);
        
            ConstraintLayout content = new ConstraintLayout(context);
                // All four sides use the same dimension resource u1, truncated from float to int.
                content.setPadding(
                (int) res.getDimension(R.dimen.u1), 
                (int) res.getDimension(R.dimen.u1), 
                (int) res.getDimension(R.dimen.u1),
                (int) res.getDimension(R.dimen.u1)
                );
    
            
            // lp is built against round, so it fits the rounded layout that content is added to at
            // the end.
            ViewGroup.MarginLayoutParams lp = ViewHelper.createMarginParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, round);
        SmartImageView image = new SmartImageView(context);
        image.setId(R.id.h_0);
        // Both sides use the same scaled 56, so the image is square.
        ConstraintLayoutParams imageLp = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, (float) 56.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, (float) 56.0f, res.getDisplayMetrics()));
        
            // In ConstraintLayout, 0 in a constraint field is the parent id. With start, end and
            // top all tied to the parent, the image is centered horizontally at the top.
            if (ConstraintLayoutParams.class.isInstance(imageLp)) {
                imageLp.endToEnd = 0;
            }
            
            if (ConstraintLayoutParams.class.isInstance(imageLp)) {
                imageLp.startToStart = 0;
            }
            
            if (ConstraintLayoutParams.class.isInstance(imageLp)) {
                imageLp.topToTop = 0;
            }
        {
                        
            // The two fresco attributes are collected as resource values, each given by a numeric
            // string and a type. apply then pushes them onto the image, so both bind calls must
            // come before it.
            ImageAttrBinder imageBinder = new ImageAttrBinder();
            imageBinder.bind("fresco:placeholderImage", new AttrValue.ResourceValue("2130972407", "drawable"), image);
            imageBinder.bind("fresco:roundedCornerRadius", new AttrValue.ResourceValue("2131296289", "dimen"), image);
            imageBinder.apply(image);
            
            ViewHelper.applyAttrs(image);
            
            if (image.getParent() == null) {
                content.addView(image, imageLp);
            }
        }
                // The title shows at most two lines and ends with an ellipsis when cut.
                TuxTextView title = new TuxTextView(context);
        title.setId(R.id.za1);
        title.setEllipsize(android.text.TextUtils.TruncateAt.END);
        title.setGravity(17);
        title.setMaxLines(2);
        
            // Horizontal padding comes from dimen uo, and the vertical padding is left as it was.
            title.setPadding((int) res.getDimension(R.dimen.uo), title.getPaddingTop(), (int) res.getDimension(R.dimen.uo), title.getPaddingBottom());
            int[] titleAttrs = new int[]{R.attr.a2a};
            // The color comes from theme attribute a2a, defaulting to 0 when it is unresolved, and
            // the array is recycled after reading.
            TypedArray ta = context.getTheme().obtainStyledAttributes(titleAttrs);
            title.setTextColor(ta.getColor(0, 0));
            ta.recycle();
            // A width of 0 scales to 0 at any density. With start and end tied to the parent,
            // ConstraintLayout sizes the title to the space between those constraints.
            ConstraintLayoutParams titleLp = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()), -2);
        {
                                    
                    
                    if (ViewGroup.MarginLayoutParams.class.isInstance(titleLp)) {
                        ((ViewGroup.MarginLayoutParams) titleLp).topMargin = (int) res.getDimension(R.dimen.u1);
                    }
                    // The title's bottom links to the description's top, and the description's top
                    // links back to the title's bottom. This two-way link makes them a vertical
                    // chain.
                    if (ConstraintLayoutParams.class.isInstance(titleLp)) {
                        titleLp.bottomToTop = R.id.g0_;
                    }
                    if (ConstraintLayoutParams.class.isInstance(titleLp)) {
                        titleLp.endToEnd = 0;
                    }
                    
                    if (ConstraintLayoutParams.class.isInstance(titleLp)) {
                        titleLp.startToStart = 0;
                    }
                    if (ConstraintLayoutParams.class.isInstance(titleLp)) {
                        titleLp.topToBottom = R.id.h_0;
                    }
                    
                    // The chain style takes effect on the chain's head, which is the title here
                    // because its top hangs from the image.
                    if (ConstraintLayoutParams.class.isInstance(titleLp)) {
                        ((ConstraintLayoutParams) titleLp).verticalChainStyle = 2;
                    }
                    
                            
                    new FontAttrBinder();
                    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("Headline_Semibold"), title);
                    // Extra spacing 0 with multiplier 1 is set after the font is bound.
                    title.setLineSpacing(0.0f, 1.0f);
                    
                    ViewHelper.applyAttrs(title);
                    
                    if (title.getParent() == null) {
                        content.addView(title, titleLp);
                    }
        }
                TuxTextView desc = new TuxTextView(context);
        desc.setId(R.id.g0_);
        desc.setGravity(8388627);
        desc.setTextAlignment(5);
        int[] descAttrs = new int[]{R.attr.a2d};
        TypedArray descTa = context.getTheme().obtainStyledAttributes(descAttrs);
        desc.setTextColor(descTa.getColor(0, 0));
        descTa.recycle();
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, which this file also uses by
        // name.
        ConstraintLayoutParams descLp = new ConstraintLayoutParams(-2, -2);
        {
                                    
                    
                    // A top margin of 4 is scaled by the display metrics.
                    if (ViewGroup.MarginLayoutParams.class.isInstance(descLp)) {
                        ((ViewGroup.MarginLayoutParams) descLp).topMargin = (int) TypedValue.applyDimension(1, (float) 4.0f, res.getDisplayMetrics());
                    }
                    if (ConstraintLayoutParams.class.isInstance(descLp)) {
                        descLp.endToEnd = 0;
                    }
                    
                    if (ConstraintLayoutParams.class.isInstance(descLp)) {
                        descLp.startToStart = 0;
                    }
                    if (ConstraintLayoutParams.class.isInstance(descLp)) {
                        // Only the top of the description is constrained; the button, in turn,
                        // hangs below it.
                        descLp.topToBottom = R.id.za1;
                    }
                            
                    new FontAttrBinder();
                    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P3_Regular"), desc);
                    
                    ViewHelper.applyAttrs(desc);
                    
                    if (desc.getParent() == null) {
                        content.addView(desc, descLp);
                    }
        }
                ActionButton2 button = new ActionButton2(context);
        button.setId(R.id.use_effect_btn);
        button.setGravity(17);
        // The label is set from a numeric string resource id.
        button.setText(2131860512);
        // Width 0 spans between the start and end constraints, and the height is a scaled 32.
        ConstraintLayoutParams buttonLp = new ConstraintLayoutParams((int) TypedValue.applyDimension(1, 0.0f, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, (float) 32.0f, res.getDisplayMetrics()));
        
            if (ViewGroup.MarginLayoutParams.class.isInstance(buttonLp)) {
                ((ViewGroup.MarginLayoutParams) buttonLp).topMargin = (int) res.getDimension(R.dimen.u1);
            }
            
            // With its bottom tied to the parent and its top tied to the description, the button
            // sits at the bottom of content, below the text.
            if (ConstraintLayoutParams.class.isInstance(buttonLp)) {
                buttonLp.bottomToBottom = 0;
            }
            if (ConstraintLayoutParams.class.isInstance(buttonLp)) {
                buttonLp.endToEnd = 0;
            }
            if (ConstraintLayoutParams.class.isInstance(buttonLp)) {
                buttonLp.startToStart = 0;
            }
            
            if (ConstraintLayoutParams.class.isInstance(buttonLp)) {
                buttonLp.topToBottom = R.id.g0_;
            }
        {
            new ButtonAttrBinder();
        // The button variant and the font are applied through ButtonAttrBinder's static bind, one
        // attribute per call.
        ButtonAttrBinder.bind("app:tux_buttonVariant", new AttrValue.StringValue("secondary"), button);
        ButtonAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"), button);
        
                ViewHelper.applyAttrs(button);
                
                if (button.getParent() == null) {
                    content.addView(button, buttonLp);
                }
        }
        
        
        // Content gets its attributes only after all four children are added.
        ViewHelper.applyAttrs(content);
        if (content.getParent() == null) {
            // The guard skips addView when content already has a parent, which would otherwise
            // throw.
            round.addView(content, lp);
        }

        ViewHelper.applyAttrs(round);
        // rootLp is set directly on round, so the card keeps its 180-unit width even when it is
        // not attached here.
        ViewUtils.applyLayoutParams(round, rootLp);
        if ((parent != null) && attachToParent) {
            parent.addView(round);
        }
        // The rounded layout is returned whether or not it was added to parent.
        return round;
    }
}
