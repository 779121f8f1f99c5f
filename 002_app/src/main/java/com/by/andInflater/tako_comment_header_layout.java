/*
 * Builds a header as a full-width vertical LinearLayout holding one horizontal row. In order, the
 * row contains a hidden 14dp icon, a hidden one-line text, an 8dp image, and a nested horizontal
 * group of a hidden weighted text plus a hidden 8dp icon. As set up here, only the 8dp image takes
 * space, because every other leaf starts as GONE. Construction runs from the outside in, but
 * attaching runs from the inside out. Each leaf is finished with ViewHelper.onInflated and added
 * to its parent; then linearLayout4 goes into the row, the row into the root, and the root to
 * viewGroup only when one is given and attachToViewGroup is true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import attrbinder.IconAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class tako_comment_header_layout implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToViewGroup) {
        Resources res=context.getResources();
        LinearLayout linearLayout2 = new LinearLayout(context);
        int id = R.id.muw;
        linearLayout2.setId(id);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // Width -1 and height -2 make the header span its parent's width and be as tall as its
        // content.
        ViewGroup.MarginLayoutParams linearLayout_Params = ViewHelper.createLayoutParams(-1,-2,viewGroup);

        LinearLayout linearLayout3 = new LinearLayout(context);
        int id1 = R.id.gdp;
        linearLayout3.setId(id1);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // The row's margins are 12dp start, 8dp top, 12dp end and 0dp bottom. Start and end follow
        // layout direction, so they swap physical sides in right-to-left layouts.
        ViewGroup.MarginLayoutParams linearLayout3_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams=ViewGroup.MarginLayoutParams.class;
            linearLayout3_Params=new LinearLayout.LayoutParams(-2, -2);
            if(classOfViewGroupMarginLayoutParams.isInstance(linearLayout3_Params)){
                float marginStartDp = 12.0f;
                int marginStart = (int)TypedValue.applyDimension(1, marginStartDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)linearLayout3_Params).setMarginStart(marginStart);
            }if(ViewGroup.MarginLayoutParams.class.isInstance(linearLayout3_Params)){
                float topMarginDp = 8.0f;
                int topMargin = (int)TypedValue.applyDimension(1, topMarginDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)linearLayout3_Params).topMargin=topMargin;
            }if(ViewGroup.MarginLayoutParams.class.isInstance(linearLayout3_Params)){
                float marginEndDp = 12.0f;
                int marginEnd = (int)TypedValue.applyDimension(1, marginEndDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)linearLayout3_Params).setMarginEnd(marginEnd);
            }if(ViewGroup.MarginLayoutParams.class.isInstance(linearLayout3_Params)){
                // 0dp converts to 0px at any density, so the bottom margin is explicitly zero.
                float bottomMarginDp = 0.0f;
                int bottomMargin = (int)TypedValue.applyDimension(1, bottomMarginDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)linearLayout3_Params).bottomMargin=bottomMargin;
            }
        

        TuxIconView tuxIconView = new TuxIconView(context);
        int id2 = R.id.kfh;
        tuxIconView.setId(id2);
        // Hidden with GONE, the icon takes no width in the row. Its gravity and 3dp end margin
        // below only matter once it is shown.
        ViewUtils.setVisibility(tuxIconView, View.GONE);
        // The icon is excluded from accessibility, so screen readers skip it even when it is
        // visible.
        tuxIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        LinearLayout.LayoutParams tuxIconView_Params;
            Class<LinearLayout.LayoutParams> classOfLinearLayoutParams=LinearLayout.LayoutParams.class;
            float iconWidthDp = 14.0f;
            int width = (int)TypedValue.applyDimension(1, iconWidthDp, res.getDisplayMetrics());
            float iconHeightDp = 14.0f;
            int height = (int)TypedValue.applyDimension(1, iconHeightDp, res.getDisplayMetrics());
            tuxIconView_Params=new LinearLayout.LayoutParams(width, height);
            // layout_gravity CENTER_VERTICAL centers the 14dp icon vertically within the row's
            // height.
            if(classOfLinearLayoutParams.isInstance(tuxIconView_Params))
                tuxIconView_Params.gravity=Gravity.CENTER_VERTICAL;
        if(FrameLayout.LayoutParams.class.isInstance(tuxIconView_Params))
                ((FrameLayout.LayoutParams)(Object)tuxIconView_Params).gravity=Gravity.CENTER_VERTICAL;
        if(GravityFrameLayout.LayoutParams.class.isInstance(tuxIconView_Params))
                ((GravityFrameLayout.LayoutParams)(Object)tuxIconView_Params).gravity=Gravity.CENTER_VERTICAL;
        if(ViewGroup.MarginLayoutParams.class.isInstance(tuxIconView_Params)){
                float iconMarginEndDp = 3.0f;
                // The 3dp end margin becomes 3px at density 1.0, or 7px at 2.625 after 7.875 is
                // truncated. It separates the icon from the text that follows it.
                int marginEnd1 = (int)TypedValue.applyDimension(1, iconMarginEndDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)tuxIconView_Params).setMarginEnd(marginEnd1);
            }
        

        IconAttrBinder iconAttrBinder = new IconAttrBinder();
        // The icon and its tint reach IconAttrBinder as numeric resource ids in string form,
        // tagged raw and attr.
        iconAttrBinder.applyAttribute("app:tux_icon", new AttrValue.ResourceValue("2130774904", "raw"), tuxIconView);
        iconAttrBinder.applyAttribute("app:tux_tintColor", new AttrValue.ResourceValue("2131100655", "attr"), tuxIconView);
        ViewHelper.onInflated(tuxIconView);
        if(tuxIconView.getParent()==null)
            linearLayout3.addView(tuxIconView,tuxIconView_Params);

        TuxTextView tuxTextView2 = new TuxTextView(context);
        int id3 = R.id.k0d;
        tuxTextView2.setId(id3);
        // With one line and an end ellipsis, a long value is cut short instead of wrapping.
        tuxTextView2.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView2.setMaxLines(1);
        float paddingTopDp = 8.0f;
        int padding = (int)TypedValue.applyDimension(1, paddingTopDp, res.getDisplayMetrics());
        // The vertical padding is 8dp on each side. Each setPadding call keeps the sides set
        // earlier, so the top value survives the bottom update.
        tuxTextView2.setPadding(tuxTextView2.getPaddingLeft(),padding,tuxTextView2.getPaddingRight(),tuxTextView2.getPaddingBottom());
        float paddingBottomDp = 8.0f;
        int padding1 = (int)TypedValue.applyDimension(1, paddingBottomDp, res.getDisplayMetrics());
        tuxTextView2.setPadding(tuxTextView2.getPaddingLeft(),tuxTextView2.getPaddingTop(),tuxTextView2.getPaddingRight(),padding1);
        // 8 is View.GONE, the same hidden state the icons get through ViewUtils.setVisibility. No
        // text is assigned here, so the text starts both hidden and empty.
        ViewUtils.applyVisibility(8, tuxTextView2);LinearLayout.LayoutParams tuxTextView2_Params;
            
            tuxTextView2_Params=new LinearLayout.LayoutParams(-2, -2);
            

        
        ViewHelper.onInflated(tuxTextView2);
        if(tuxTextView2.getParent()==null)
            linearLayout3.addView(tuxTextView2,tuxTextView2_Params);

        // The variable is declared only as View, so only View methods are used on it here: its id,
        // its size and its margin are the only things set.
        View imageView = new TuxIconView(context);
        int id4 = R.id.kf5;
        imageView.setId(id4);
        ViewGroup.MarginLayoutParams imageView_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams1=ViewGroup.MarginLayoutParams.class;
            float imageWidthDp = 8.0f;
            int width1 = (int)TypedValue.applyDimension(1, imageWidthDp, res.getDisplayMetrics());
            float imageHeightDp = 8.0f;
            int height1 = (int)TypedValue.applyDimension(1, imageHeightDp, res.getDisplayMetrics());
            // An 8dp square with an 8dp top margin puts its top at the same offset as the texts'
            // 8dp top padding. At density 2.0 this is a 16px square placed 16px down.
            imageView_Params=new LinearLayout.LayoutParams(width1, height1);
            if(classOfViewGroupMarginLayoutParams1.isInstance(imageView_Params)){
                float imageTopMarginDp = 8.0f;
                int topMargin1 = (int)TypedValue.applyDimension(1, imageTopMarginDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)imageView_Params).topMargin=topMargin1;
            }
        
        ViewHelper.onInflated(imageView);
        if(imageView.getParent()==null)
            linearLayout3.addView(imageView,imageView_Params);

        // The nested group sits in the row with wrap-content size, so while both of its children
        // are GONE it measures zero wide.
        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayout4_Params;
            
            linearLayout4_Params=new LinearLayout.LayoutParams(-2, -2);
            

        TuxTextView tuxTextView3 = new TuxTextView(context);
        int id5 = R.id.mr8;
        tuxTextView3.setId(id5);
        tuxTextView3.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView3.setMaxLines(1);
        float paddingTopDp1 = 8.0f;
        int padding2 = (int)TypedValue.applyDimension(1, paddingTopDp1, res.getDisplayMetrics());
        tuxTextView3.setPadding(tuxTextView3.getPaddingLeft(),padding2,tuxTextView3.getPaddingRight(),tuxTextView3.getPaddingBottom());
        float paddingBottomDp1 = 8.0f;
        int padding3 = (int)TypedValue.applyDimension(1, paddingBottomDp1, res.getDisplayMetrics());
        tuxTextView3.setPadding(tuxTextView3.getPaddingLeft(),tuxTextView3.getPaddingTop(),tuxTextView3.getPaddingRight(),padding3);
        ViewUtils.applyVisibility(8, tuxTextView3);LinearLayout.LayoutParams tuxTextView3_Params;
            Class<LinearLayout.LayoutParams> classOfLinearLayoutParams1=LinearLayout.LayoutParams.class;
            // Width 0 with weight 1 leaves this text's width to LinearLayout's weight distribution
            // inside linearLayout4. 0dp converts to 0px at any density.
            float textWidthDp = 0.0f;
            int width2 = (int)TypedValue.applyDimension(1, textWidthDp, res.getDisplayMetrics());
            tuxTextView3_Params=new LinearLayout.LayoutParams(width2, -2);
            if(classOfLinearLayoutParams1.isInstance(tuxTextView3_Params))
                tuxTextView3_Params.weight=1;
            if(ViewGroup.MarginLayoutParams.class.isInstance(tuxTextView3_Params)){
                float textMarginStartDp = 4.0f;
                // The 4dp start margin separates this text from whatever precedes linearLayout4 in
                // the row.
                int marginStart1 = (int)TypedValue.applyDimension(1, textMarginStartDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)tuxTextView3_Params).setMarginStart(marginStart1);
            }
        

        ViewHelper.onInflated(tuxTextView3);
        if(tuxTextView3.getParent()==null)
            linearLayout4.addView(tuxTextView3,tuxTextView3_Params);

        TuxIconView tuxIconView1 = new TuxIconView(context);
        int id6 = R.id.kf4;
        tuxIconView1.setId(id6);
        // This icon also starts GONE. Like the image in the row it is an 8dp square, here with a
        // 2dp start margin and an 8dp top margin.
        ViewUtils.setVisibility(tuxIconView1, View.GONE);
        ViewGroup.MarginLayoutParams tuxIconView1_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams2=ViewGroup.MarginLayoutParams.class;
            float icon1WidthDp = 8.0f;
            int width3 = (int)TypedValue.applyDimension(1, icon1WidthDp, res.getDisplayMetrics());
            float icon1HeightDp = 8.0f;
            int height2 = (int)TypedValue.applyDimension(1, icon1HeightDp, res.getDisplayMetrics());
            tuxIconView1_Params=new LinearLayout.LayoutParams(width3, height2);
            if(classOfViewGroupMarginLayoutParams2.isInstance(tuxIconView1_Params)){
                float icon1MarginStartDp = 2.0f;
                int marginStart2 = (int)TypedValue.applyDimension(1, icon1MarginStartDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)tuxIconView1_Params).setMarginStart(marginStart2);
            }if(ViewGroup.MarginLayoutParams.class.isInstance(tuxIconView1_Params)){
                float icon1TopMarginDp = 8.0f;
                int topMargin2 = (int)TypedValue.applyDimension(1, icon1TopMarginDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)tuxIconView1_Params).topMargin=topMargin2;
            }
        
        ViewHelper.onInflated(tuxIconView1);
        if(tuxIconView1.getParent()==null)
            linearLayout4.addView(tuxIconView1,tuxIconView1_Params);
        
        // Nesting completes from the inside out: linearLayout4 is finished only after both its
        // children are in, then the row, then the root. Each addView is guarded by a parent check,
        // since addView throws IllegalStateException for a child that already has a parent.
        ViewHelper.onInflated(linearLayout4);
        if(linearLayout4.getParent()==null)
            linearLayout3.addView(linearLayout4,linearLayout4_Params);
        
        ViewHelper.onInflated(linearLayout3);
        // The row joins the root with the margin params built for it near the top.
        if(linearLayout3.getParent()==null)
            linearLayout2.addView(linearLayout3,linearLayout3_Params);
        
        ViewHelper.onInflated(linearLayout2);
        // The root's params come last, and addView(View) below reuses the root's current params if
        // it has any.
        ViewUtils.applyLayoutParams(linearLayout2,(ViewGroup.MarginLayoutParams)linearLayout_Params);
        // The root is attached only when there is a parent and the flag is true, and it is
        // returned either way.
        if(viewGroup!=null)if(attachToViewGroup)
            viewGroup.addView(linearLayout2);
        return linearLayout2;
    }
}
