/*
 * Builds a vertical LinearLayout that fills its parent and holds a single RelationButton labeled
 * Follow. The button is created under theme overlay y0 and given the capsule button attribute
 * through ButtonAttrBinder. It is finished with ViewHelper.onInflated before it is added. The root
 * then gets its layout params and is attached to viewGroup only when one is passed and
 * attachToViewGroup is true.
 */
package com.by.andInflater;

import app.ui.ViewFactory;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

import attrbinder.ButtonAttrBinder;

import pipController.ViewHelper;

import online.lihon.tiktok.R;

import attrvalue.AttrValue;

public class story_video_follow implements ViewFactory {
    @Override
    public final View inflate(Context context, ViewGroup viewGroup, boolean attachToViewGroup) {
        context.getResources();
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams linearLayout_Params = ViewHelper.createLayoutParams(-1,-1,viewGroup);

        // Only the button uses the y0 overlay; the root LinearLayout is built from the plain
        // context.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context,R.style.y0);
        RelationButton button = new RelationButton(themedContext);
        int id = R.id.ium;
        button.setId(id);
        button.setText("Follow");
        
        LinearLayout.LayoutParams button_Params;
        // -1 is MATCH_PARENT in both directions, so the button fills the whole root.
        button_Params=new LinearLayout.LayoutParams(-1, -1);
        ;

        ButtonAttrBinder buttonAttrBinder = new ButtonAttrBinder();
        buttonAttrBinder.applyAttribute("app:tux_buttonCapsule", new AttrValue.StringValue("true"), button);
        ViewHelper.onInflated(button);
        if(button.getParent()==null)
            linearLayout2.addView(button,button_Params);
        
        ViewHelper.onInflated(linearLayout2);
        ViewUtils.applyLayoutParams(linearLayout2,(ViewGroup.MarginLayoutParams)linearLayout_Params);
        if(viewGroup!=null)if(attachToViewGroup)
            viewGroup.addView(linearLayout2);
        return linearLayout2;
    }
}
