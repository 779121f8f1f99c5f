/*
 * Builds a small badge: a RoundedFrameLayout with a themed background and a 2dp corner radius,
 * holding a centered horizontal row of a 14dp star icon and a one-line label. Views are created
 * from the outside in but attached from the inside out. Each child gets ViewHelper.onInflated and
 * is added to the row, and then the row is added to the frame. Finally the frame gets its params
 * and is attached to viewGroup only when one is given and attachToViewGroup is true. Most sizes
 * are literal dp values converted to pixels with the current display metrics.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.views.RoundedFrameLayout;

import attrbinder.IconAttrBinder;
import attrbinder.FontAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class sub_only_video_tag implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToViewGroup) {
        Resources res=context.getResources();
        // The null second argument is the AttributeSet, so nothing is read from XML and every
        // property comes from the calls that follow.
        RoundedFrameLayout roundedFrameLayout = new RoundedFrameLayout(context,null);
        int[] attrs = new int[]{R.attr.a03};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        // If a03 is missing from the theme, the color is 0 and the background is transparent.
        roundedFrameLayout.setBackgroundColor(typedArray.getColor(0, 0));
        typedArray.recycle();
        float borderRadiusDp = 2.0f;
        // Unit 1 is COMPLEX_UNIT_DIP. At density 3.0 the 2dp radius becomes 6px, and at 1.75 it
        // becomes 3.5px, which the int cast truncates to 3px.
        int borderRadius = (int)TypedValue.applyDimension(1, borderRadiusDp, res.getDisplayMetrics());
        roundedFrameLayout.setBorderRadius(borderRadius);
        ViewGroup.MarginLayoutParams roundedFrameLayout_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams=ViewGroup.MarginLayoutParams.class;
            roundedFrameLayout_Params=ViewHelper.createLayoutParams(-2,-2,viewGroup);
            // isInstance is false for null, so the margins are skipped if createLayoutParams
            // returns null. Otherwise each side gets 4dp, e.g. 8px per side at density 2.0.
            if(classOfViewGroupMarginLayoutParams.isInstance(roundedFrameLayout_Params)){
                float marginLeftDp = 4.0f;
                int left = (int)TypedValue.applyDimension(1, marginLeftDp, res.getDisplayMetrics());
                float marginTopDp = 4.0f;
                int top = (int)TypedValue.applyDimension(1, marginTopDp, res.getDisplayMetrics());
                float marginRightDp = 4.0f;
                int right = (int)TypedValue.applyDimension(1, marginRightDp, res.getDisplayMetrics());
                float marginBottomDp = 4.0f;
                int bottom = (int)TypedValue.applyDimension(1, marginBottomDp, res.getDisplayMetrics());
                roundedFrameLayout_Params.setMargins(left,top,right,bottom);
            }
        

        LinearLayout linearLayout2 = new LinearLayout(context);
        int id = R.id.xkx;
        linearLayout2.setId(id);
        linearLayout2.setGravity(Gravity.CENTER);
        // Gravity.CENTER centers the icon and label inside the row when the row is larger than its
        // content. The padding that follows is 5dp on the left and right and 2dp on the top and
        // bottom.
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        float paddingLeftDp = 5.0f;
        int padding = (int)TypedValue.applyDimension(1, paddingLeftDp, res.getDisplayMetrics());
        linearLayout2.setPadding(padding,linearLayout2.getPaddingTop(),linearLayout2.getPaddingRight(),linearLayout2.getPaddingBottom());
        float paddingRightDp = 5.0f;
        int padding1 = (int)TypedValue.applyDimension(1, paddingRightDp, res.getDisplayMetrics());
        linearLayout2.setPadding(linearLayout2.getPaddingLeft(),linearLayout2.getPaddingTop(),padding1,linearLayout2.getPaddingBottom());
        float paddingTopDp = 2.0f;
        int padding2 = (int)TypedValue.applyDimension(1, paddingTopDp, res.getDisplayMetrics());
        linearLayout2.setPadding(linearLayout2.getPaddingLeft(),padding2,linearLayout2.getPaddingRight(),linearLayout2.getPaddingBottom());
        float paddingBottomDp = 2.0f;
        int padding3 = (int)TypedValue.applyDimension(1, paddingBottomDp, res.getDisplayMetrics());
        linearLayout2.setPadding(linearLayout2.getPaddingLeft(),linearLayout2.getPaddingTop(),linearLayout2.getPaddingRight(),padding3);
        // These params are built against roundedFrameLayout, the row's parent, and are used when
        // the row is added to it.
        ViewGroup.MarginLayoutParams linearLayout_Params = ViewHelper.createLayoutParams(-2,-2,roundedFrameLayout);

        TuxIconView tuxIconView = new TuxIconView(context);
        tuxIconView.setContentDescription("subscription star icon");
        LinearLayout.LayoutParams tuxIconView_Params;
            float iconWidthDp = 14.0f;
            int width = (int)TypedValue.applyDimension(1, iconWidthDp, res.getDisplayMetrics());
            float iconHeightDp = 14.0f;
            int height = (int)TypedValue.applyDimension(1, iconHeightDp, res.getDisplayMetrics());
            // The icon is a fixed 14dp square, e.g. 42px by 42px at density 3.0, so its laid-out
            // size does not depend on its drawable.
            tuxIconView_Params=new LinearLayout.LayoutParams(width, height);
            ;
        

        IconAttrBinder iconAttrBinder = new IconAttrBinder();
        // The icon and its tint are passed to IconAttrBinder as numeric resource ids in string
        // form, tagged raw and attr.
        iconAttrBinder.applyAttribute("app:tux_icon", new AttrValue.ResourceValue("2130774802", "raw"), tuxIconView);
        iconAttrBinder.applyAttribute("app:tux_tintColor", new AttrValue.ResourceValue("2131100652", "attr"), tuxIconView);
        ViewHelper.onInflated(tuxIconView);
        if(tuxIconView.getParent()==null)
            linearLayout2.addView(tuxIconView,tuxIconView_Params);

        TuxTextView tuxTextView2 = new TuxTextView(context);
        int id1 = R.id.xlr;
        tuxTextView2.setId(id1);
        tuxTextView2.setContentDescription("sub only text view");
        int str_res_id = 2131850891;
        // setText(int) takes this value as a string resource id, so the label is looked up in the
        // context's resources at inflate time.
        tuxTextView2.setText(str_res_id);
        int[] attrs1 = new int[]{R.attr.dl};
        TypedArray typedArray1 = context.getTheme().obtainStyledAttributes(attrs1);
        tuxTextView2.setTextColor(typedArray1.getColor(0, 0));
        typedArray1.recycle();
        ViewGroup.MarginLayoutParams tuxTextView2_Params;
            Class<ViewGroup.MarginLayoutParams> classOfViewGroupMarginLayoutParams1=ViewGroup.MarginLayoutParams.class;
            // The params are created as LinearLayout.LayoutParams because the label's parent is
            // the LinearLayout row, even though the variable is typed as MarginLayoutParams.
            // setMarginStart places the 2dp gap on the side facing the icon in both left-to-right
            // and right-to-left layouts.
            tuxTextView2_Params=new LinearLayout.LayoutParams(-2, -2);
            if(classOfViewGroupMarginLayoutParams1.isInstance(tuxTextView2_Params)){
                float marginStartDp = 2.0f;
                int marginStart = (int)TypedValue.applyDimension(1, marginStartDp, res.getDisplayMetrics());
                ((ViewGroup.MarginLayoutParams)tuxTextView2_Params).setMarginStart(marginStart);
            }
        

        FontAttrBinder fontAttrBinder = new FontAttrBinder();
        fontAttrBinder.applyAttribute("app:tux_font", new AttrValue.StringValue("SmallText1_Semibold"), tuxTextView2);
        ViewHelper.onInflated(tuxTextView2);
        if(tuxTextView2.getParent()==null)
            linearLayout2.addView(tuxTextView2,tuxTextView2_Params);
        
        // The row is finished only after both children are inside it. It is then added to the
        // frame only if it has no parent yet, since addView throws for a view that already has
        // one.
        ViewHelper.onInflated(linearLayout2);
        if(linearLayout2.getParent()==null)
            roundedFrameLayout.addView(linearLayout2,linearLayout_Params);
        
        ViewHelper.onInflated(roundedFrameLayout);
        // The frame's params are applied last, after its subtree is complete. addView(View) below
        // reuses the frame's current params if it has any.
        ViewUtils.applyLayoutParams(roundedFrameLayout,(ViewGroup.MarginLayoutParams)roundedFrameLayout_Params);
        if(viewGroup!=null)if(attachToViewGroup)
            viewGroup.addView(roundedFrameLayout);
        return roundedFrameLayout;
    }
}
