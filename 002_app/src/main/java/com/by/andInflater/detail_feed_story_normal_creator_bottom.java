/*
 * Builds one horizontal row in code and returns it: a clickable, focusable LinearLayout with 5 dp
 * top and bottom padding whose children are vertically centered. Two weighted children, an empty
 * frame and a group holding a 16 dp image and a fixed-width text view, share the spare width. A
 * hidden text label and a 24 dp icon follow them at the end. Each child is fully configured before
 * it is added, and the row joins the caller's parent only when a parent is given and isMaterial is
 * true.
 */
package com.by.andInflater;

import app.ui.GravityFrameLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import hin.FontAttrBinder;
import hin.IconAttrBinder;

import helpers.ViewHelper;

import online.lihon.tiktok.R;

import values.AttrValue;

/**
 * Builds the detail_feed_story_normal_creator_bottom view hierarchy in code.
 */
public class detail_feed_story_normal_creator_bottom implements ViewFactory{
    @Override
    public final View createView(Context context, ViewGroup parent, boolean isMaterial) {
    final Resources res = context.getResources();
    LinearLayout linearLayout0;
    linearLayout0 = new LinearLayout(context);
    linearLayout0.setClickable(true);
    linearLayout0.setFocusable(true);
    // Gravity 16 is CENTER_VERTICAL and orientation 0 is HORIZONTAL, so the children sit in one
    // row, centered from top to bottom.
    linearLayout0.setGravity(16);
    linearLayout0.setOrientation(0);
    // The two calls set the top padding and then the bottom padding to 5 dp while keeping the
    // other sides. The second call reads back the top value set by the first, so both stick, and
    // at density 2.0 each becomes 10 px.
    linearLayout0.setPadding(linearLayout0.getPaddingLeft(),(int)TypedValue.applyDimension(1,5.0f,res.getDisplayMetrics()),linearLayout0.getPaddingRight(),linearLayout0.getPaddingBottom());
    linearLayout0.setPadding(linearLayout0.getPaddingLeft(),linearLayout0.getPaddingTop(),linearLayout0.getPaddingRight(),(int)TypedValue.applyDimension(1,5.0f,res.getDisplayMetrics()));
    final ViewGroup.MarginLayoutParams layoutParams1 = ViewHelper.createLayoutParams(-1,-2,parent);
    // If the caller's parent yields RelativeLayout params, rule 15 (CENTER_VERTICAL) with -1
    // (RelativeLayout.TRUE) centers the row vertically in that parent.
    if (RelativeLayout.LayoutParams.class.isInstance(layoutParams1)) 
        ((RelativeLayout.LayoutParams)layoutParams1).addRule(15, -1);
    final FrameLayout frameLayout2;
    frameLayout2 = new FrameLayout(context);
    frameLayout2.setId(R.id.video_view_entrance_container);
    // A width of 0 with weight 1 makes LinearLayout size this frame from leftover space. Since
    // linearLayout4 also has weight 1, the two split it equally, so 300 px left over gives each
    // 150 px.
    final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1,0.0f,res.getDisplayMetrics()),-1);
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams3)) 
        layoutParams3.weight = 1;
    ViewHelper.prepareView(frameLayout2);
    if (frameLayout2.getParent() == null)
        linearLayout0.addView(frameLayout2,layoutParams3);
    final LinearLayout linearLayout4;
    linearLayout4 = new LinearLayout(context);
    linearLayout4.setId(R.id.o6n);
    // 8388627 is START | CENTER_VERTICAL, so the image and text line up at the leading edge,
    // centered vertically.
    linearLayout4.setGravity(8388627);
    linearLayout4.setOrientation(0);
    final LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1,0.0f,res.getDisplayMetrics()),-2);
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) 
        layoutParams5.setMarginStart((int)TypedValue.applyDimension(1,16.0f,res.getDisplayMetrics()));
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams5)) 
        layoutParams5.weight = 1;
    final AppCompatImageView appCompatImageView6;
    appCompatImageView6 = new AppCompatImageView(context);
    appCompatImageView6.setImageResource(R.drawable.bj7);
    final LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1,16.0f,res.getDisplayMetrics()),(int)TypedValue.applyDimension(1,16.0f,res.getDisplayMetrics()));
    ViewHelper.prepareView(appCompatImageView6);
    if (appCompatImageView6.getParent() == null)
        linearLayout4.addView(appCompatImageView6,layoutParams7);
    final TuxTextView tuxTextView8;
    tuxTextView8 = new TuxTextView(context);
    tuxTextView8.setId(R.id.ttv_play_count);
    // The text color comes from the theme. A missing attribute yields 0, and the array must be
    // recycled after the read.
    final TypedArray typedArray9 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.eu});
    tuxTextView8.setTextColor(typedArray9.getColor(0,0));
    typedArray9.recycle();
    ViewUtils.setVisibility(0,tuxTextView8);
    // The text is fixed at 100 dp wide, whatever its length, with a 4 dp gap after the 16 dp
    // image.
    final LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1,100.0f,res.getDisplayMetrics()),-2);
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams10)) 
        layoutParams10.setMarginStart((int)TypedValue.applyDimension(1,4.0f,res.getDisplayMetrics()));
    new FontAttrBinder();
    // The font style is set by name through FontAttrBinder rather than by a setter.
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("H4_Semibold"),tuxTextView8);
    ViewHelper.prepareView(tuxTextView8);
    if (tuxTextView8.getParent() == null)
        linearLayout4.addView(tuxTextView8,layoutParams10);
    ViewHelper.prepareView(linearLayout4);
    if (linearLayout4.getParent() == null)
        linearLayout0.addView(linearLayout4,layoutParams5);
    final TuxTextView tuxTextView11;
    tuxTextView11 = new TuxTextView(context);
    tuxTextView11.setId(R.id.xe0);
    tuxTextView11.setGravity(17);
    // The label's width may range from 88 dp to 130 dp. applyMinWidth handles text views and
    // setMinimumWidth handles any other view.
    tuxTextView11.setMaxWidth((int)TypedValue.applyDimension(1,130.0f,res.getDisplayMetrics()));
    if (TextView.class.isInstance(tuxTextView11)) 
        ViewHelper.applyMinWidth((int)TypedValue.applyDimension(1,88.0f,res.getDisplayMetrics()),tuxTextView11);
    else 
        tuxTextView11.setMinimumWidth((int)TypedValue.applyDimension(1,88.0f,res.getDisplayMetrics()));
    tuxTextView11.setText(2131851092);
    final TypedArray typedArray12 = context.getTheme().obtainStyledAttributes(new int[]{R.attr.er});
    tuxTextView11.setTextColor(typedArray12.getColor(0,0));
    typedArray12.recycle();
    // Hidden with View.GONE (8), the label takes no width, and the weighted children share the
    // space it would use.
    ViewUtils.setVisibility(8,tuxTextView11);
    final LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(-2,-2);
    // 8388629 is END | CENTER_VERTICAL; in a horizontal LinearLayout only the vertical part moves
    // the child.
    if (LinearLayout.LayoutParams.class.isInstance(layoutParams13)) 
        layoutParams13.gravity = 8388629;
    if (FrameLayout.LayoutParams.class.isInstance(layoutParams13)) 
        ((FrameLayout.LayoutParams)(Object)layoutParams13).gravity = 8388629;
    if (GravityFrameLayout.LayoutParams.class.isInstance(layoutParams13)) 
        ((GravityFrameLayout.LayoutParams)(Object)layoutParams13).gravity = 8388629;
    new FontAttrBinder();
    FontAttrBinder.bind("app:tux_font", new AttrValue.StringValue("P1_Semibold"),tuxTextView11);
    ViewHelper.prepareView(tuxTextView11);
    if (tuxTextView11.getParent() == null)
        linearLayout0.addView(tuxTextView11,layoutParams13);
    final TuxIconView tuxIconView14;
    tuxIconView14 = new TuxIconView(context);
    tuxIconView14.setId(R.id.zav);
    // The icon is 24 dp with margins of 12 dp start, 16 dp end and 8 dp top and bottom. It
    // therefore claims 24 + 12 + 16 = 52 dp of the row's width and 24 + 8 + 8 = 40 dp of height.
    final ViewGroup.MarginLayoutParams layoutParams15 = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(1,24.0f,res.getDisplayMetrics()),(int)TypedValue.applyDimension(1,24.0f,res.getDisplayMetrics()));
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams15)) 
        layoutParams15.setMarginStart((int)TypedValue.applyDimension(1,12.0f,res.getDisplayMetrics()));
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams15)) 
        layoutParams15.topMargin = (int)TypedValue.applyDimension(1,8.0f,res.getDisplayMetrics());
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams15)) 
        layoutParams15.setMarginEnd((int)TypedValue.applyDimension(1,16.0f,res.getDisplayMetrics()));
    if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams15)) 
        layoutParams15.bottomMargin = (int)TypedValue.applyDimension(1,8.0f,res.getDisplayMetrics());
    new IconAttrBinder();
    // The icon and its tint are supplied as resource references through IconAttrBinder.
    IconAttrBinder.bind("app:tux_icon", new AttrValue.ResourceValue("2130774833","raw"),tuxIconView14);
    IconAttrBinder.bind("app:tux_tintColor",new AttrValue.ResourceValue("2131099781","attr"),tuxIconView14);
    ViewHelper.prepareView(tuxIconView14);
    if (tuxIconView14.getParent() == null)
        linearLayout0.addView(tuxIconView14,layoutParams15);
    ViewHelper.prepareView(linearLayout0);
    // The params made for the caller's parent at the start are passed to attachLayout together
    // with the finished row.
    ViewUtils.attachLayout(linearLayout0,layoutParams1);
    // Without a parent, or with isMaterial false, the row is returned unattached for the caller to
    // add.
    if (parent!=null&&isMaterial)
        parent.addView(linearLayout0);
    return linearLayout0;
    }
}
